package com.dorrobex.view.radio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dorrobex.engine.ui.ElementAttrs;
import com.dorrobex.engine.ui.model.FormEntry;
import com.dorrobex.engine.ui.widget.form.FormElement;
import com.dorrobex.engine.ui.widget.layout.ContainerView;
import com.dorrobex.engine.util.ViewWalker;
import com.app.xto.R;

import java.util.ArrayList;

/**
 * Container that keeps one checked RadioButton among its children, including buttons nested inside
 * child ViewGroups, and submits it under the group's name.
 */
public class RadioGroup extends ContainerView implements FormElement {

    // holds the checked id; the selection is empty by default
    private int checkedId = View.NO_ID;
    // tracks children radio buttons checked state
    private CompoundButton.OnCheckedChangeListener checkListener;
    // when true, checkListener discards events
    private boolean suppressChange = false;
    private HierarchyListener hierarchyListener;
    private ArrayList<RadioButton> buttons;
    private OnCheckedListener listener;

    public RadioGroup(Context context) {
        super(context);
        init();
    }

    @Override
    public int getType() {
        return 6;
    }

    /**
     * Sets the callback invoked when the checked radio button changes.
     */
    public void setOnCheckedListener(final OnCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Registration runs before super.addView, which then fires onChildViewAdded and wires the
        // buttons.
        if (child instanceof RadioButton) {
            registerButton((RadioButton) child);
        } else if (child instanceof ViewGroup) {
            registerChildren((ViewGroup) child);
        }
        super.addView(child, index, params);
    }

    /**
     * A button added while already checked takes over the selection, and the previously checked
     * one is unchecked without notifying the listener.
     */
    private void registerButton(RadioButton button) {
        buttons.add(button);
        if (button.isChecked()) {
            clearChecked();
            setCheckedId(button.getId());
        }
    }

    private void registerChildren(ViewGroup group) {
        ViewWalker.walk(group, new ViewWalker.Visitor<RadioButton>(RadioButton.class) {
            @Override
            public void visit(RadioButton button) {
                registerButton(button);
            }
        });
    }

    /**
     * Buttons without an id get a generated one, because the selection is stored and looked up by
     * id.
     */
    private void prepareButton(RadioButton button) {
        if (button.getId() == View.NO_ID) {
            button.setId(View.generateViewId());
        }
        // All buttons share one listener, so any of them can change the group's selection.
        button.setOnCheckedChangeListener(checkListener);
    }

    private void prepareChildren(ViewGroup group) {
        ViewWalker.walk(group, new ViewWalker.Visitor<RadioButton>(RadioButton.class) {
            @Override
            public void visit(RadioButton button) {
                prepareButton(button);
            }
        });
    }

    @Override
    public FormEntry getFormValue() {
        String key = ElementAttrs.getName(this);
        if (key == null) {
            return null;
        }
        // No checked button means the group adds nothing to the form.
        RadioButton button = this.getCheckedButton();
        if (button == null) {
            return null;
        }
        // A button without a value tag submits "on".
        String value = (String) button.getTag(R.color.secondary_text_default_material_dark);
        if (value == null) {
            value = "on";
        }
        return new FormEntry(key, value);
    }

    @Override
    public void reset() {
        // Unchecking is no new selection: the check listener ignores it and the selection empties.
        suppressChange = true;
        for (RadioButton button : buttons) {
            button.setChecked(false);
        }
        suppressChange = false;
        setCheckedId(View.NO_ID);
    }

    /**
     * With no selection the id is NO_ID, and findViewById returns null for it.
     */
    public RadioButton getCheckedButton() {
        return findViewById(getCheckedId());
    }

    /**
     * <p>
     * Returns the identifier of the selected radio button in this group. Upon
     * empty selection, the returned value is -1.
     * </p>
     *
     * @return the unique id of the selected radio button in this group
     */
    public int getCheckedId() {
        return checkedId;
    }

    private void setCheckedId(int id) {
        this.checkedId = id;
    }

    private void init() {
        checkListener = new CheckChangeListener();
        // The group installs its own hierarchy listener once; outside listeners are chained
        // through it.
        if (hierarchyListener == null) {
            super.setOnHierarchyChangeListener(hierarchyListener = new HierarchyListener());
        }
        this.buttons = new ArrayList<>();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applies the selection recorded while children were added, with events suppressed so the
        // listener is not called during inflation.
        if (checkedId != View.NO_ID) {
            suppressChange = true;
            setButtonChecked(checkedId, true);
            suppressChange = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        if (hierarchyListener == null) {
            super.setOnHierarchyChangeListener(hierarchyListener = new HierarchyListener());
        }
        // The caller's listener becomes a delegate instead of replacing the group's listener, so
        // buttons are still wired.
        hierarchyListener.listener = listener;
    }

    /**
     * Sets the checked state of the radio button with the given id, if it exists.
     */
    private void setButtonChecked(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(checked);
        }
    }

    /**
     * Unchecks the currently checked radio button without notifying the listener.
     */
    private void clearChecked() {
        // The flag makes checkListener ignore this uncheck, so it is not taken as a new selection
        // and does not recurse.
        suppressChange = true;
        if (checkedId != View.NO_ID) {
            setButtonChecked(checkedId, false);
        }
        suppressChange = false;
    }

    @Override
    public String toString() {
        return "[radio-group]";
    }

    /**
     * <p>
     * Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.
     * </p>
     */
    public interface OnCheckedListener {
        /**
         * <p>
         * Called when the checked radio button has changed.
         * </p>
         *
         * @param group  the group in which the checked radio button has changed
         * @param button the newly checked radio button
         */
        void onChecked(RadioGroup group, CompoundButton button);
    }

    private class CheckChangeListener
            implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Ignores changes made by clearChecked, reset and onFinishInflate.
            if (suppressChange) {
                return;
            }
            // An uncheck is no new selection: the selection empties.
            if (!isChecked) {
                setCheckedId(View.NO_ID);
                return;
            }
            // The previous button is unchecked using the old id before the new id is stored.
            clearChecked();
            int childId = buttonView.getId();
            setCheckedId(childId);
            if (listener != null) {
                listener.onChecked(RadioGroup.this, buttonView);
            }
        }
    }


    private class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener listener;

        @Override
        public void onChildViewAdded(View parent, View child) {
            RadioGroup group = RadioGroup.this;
            // Only direct children of this group are wired here; the delegate is told of every
            // event either way.
            if (parent == group) {
                if (child instanceof RadioButton) {
                    group.prepareButton((RadioButton) child);
                } else if (child instanceof ViewGroup) {
                    group.prepareChildren((ViewGroup) child);
                }
            }
            if (listener != null) {
                listener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            RadioGroup group = RadioGroup.this;
            RadioButton button = null;
            if (parent == group) {
                if (child instanceof RadioButton) {
                    button = (RadioButton) child;
                } else if (child instanceof ViewGroup) {
                    ViewWalker.walk((ViewGroup) child, new ViewWalker.Visitor<RadioButton>(RadioButton.class) {
                        @Override
                        public void visit(RadioButton removed) {
                            removed.setOnCheckedChangeListener(null);
                            buttons.remove(removed);
                        }
                    });
                }
            }
            if (button != null) {
                // A removed button, like each one in a removed ViewGroup, stops reporting to this group.
                button.setOnCheckedChangeListener(null);
                buttons.remove(button);
            }
            if (listener != null) {
                listener.onChildViewRemoved(parent, child);
            }
        }
    }

}

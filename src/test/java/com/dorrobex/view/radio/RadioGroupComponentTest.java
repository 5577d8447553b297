/*
 * Builds a radio-group view through RadioGroupComponent the way the engine does. It then checks
 * three things: buttons anywhere under the group, direct or in a nested layout, act as one
 * single-choice set; the group and each item submit a form value; and change and click events
 * reach the handler with the group's ElementInfo. dispatched records each event as "event data
 * info".
 */
package com.dorrobex.view.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.StateSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.app.xto.R;
import com.dorrobex.engine.ElementNode;
import com.dorrobex.engine.Engine;
import com.dorrobex.engine.node.ElementInfo;
import com.dorrobex.engine.ui.ElementAttrs;
import com.dorrobex.engine.ui.model.FormEntry;
import com.dorrobex.engine.ui.widget.layout.ContainerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RadioGroupComponentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RadioGroupComponent component = new RadioGroupComponent(new Engine(context));
    private final List<String> dispatched = new ArrayList<>();
    private final List<CompoundButton> checked = new ArrayList<>();
    private RadioGroup group;
    // a is a direct child with value "A"; b, without a value, sits in a nested layout
    private RadioButtonItem a;
    private RadioButtonItem b;

    /**
     * The button's value is stored under this tag key; a button whose value is null submits "on".
     */
    private RadioButtonItem item(String value) {
        RadioButtonItem item = new RadioButtonItem(context);
        item.setTag(R.color.secondary_text_default_material_dark, value);
        return item;
    }

    /** Builds the radio-group element as the engine does, with its name, info and event handler. */
    @Before
    public void build() {
        // createView is given an empty ElementNode; the name, info and handler are set afterwards
        // as view tags.
        group = (RadioGroup) component.createView(new ElementNode());
        ElementAttrs.setName(group, "pay");
        ElementAttrs.setElementInfo(group, new ElementInfo("#pay"));
        component.setEventHandler(group, (event, data) -> dispatched.add(event + " " + data + " " + data.getInfo()));
        a = item("A");
        b = item(null);
        ContainerView nested = new ContainerView(context);
        nested.addView(b);
        group.addView(a);
        group.addView(nested);
    }

    @Test
    public void oneButtonIsCheckedAmongDirectAndNestedOnes() {
        // Only newly checked buttons are reported, three times here.
        group.setOnCheckedListener((g, button) -> checked.add(button));
        a.setChecked(true);
        // Checking the nested button unchecks the direct one, and the other way round below.
        b.setChecked(true);
        assertFalse(a.isChecked());
        a.setChecked(true);
        assertFalse(b.isChecked());
        assertEquals(List.of(a, b, a), checked);
        assertEquals(a, group.getCheckedButton());
    }

    @Test
    public void outsideHierarchyListenerIsChainedAndButtonsStillJoin() {
        List<View> added = new ArrayList<>();
        // A hierarchy listener set from outside still gets child-added calls, and a button added
        // after it still joins the group.
        group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        RadioButtonItem c = item("C");
        group.addView(c);
        assertEquals(List.of(c), added);
        a.setChecked(true);
        c.setChecked(true);
        assertFalse(a.isChecked());
        assertEquals("C", group.getFormValue().value);
    }

    @Test
    public void formValueIsTheNameWithTheCheckedButtonsValue() {
        // With nothing checked there is no form entry; with a checked button the entry is the
        // group's name and the button's value, and with no name there is no entry.
        assertNull(group.getFormValue());
        a.setChecked(true);
        FormEntry entry = group.getFormValue();
        assertEquals("pay", entry.key);
        assertEquals("A", entry.value);
        b.setChecked(true);
        // A checked button without a value submits "on".
        assertEquals("on", group.getFormValue().value);
        ElementAttrs.setName(group, null);
        assertNull(group.getFormValue());
    }

    @Test
    public void resetEmptiesTheSelectionAndDispatchesNothing() {
        component.bindEvent("onchange", group, "change", true);
        a.performClick();
        // reset unchecks without sending a change event, so dispatched still holds only the one
        // from the click.
        group.reset();
        assertFalse(a.isChecked());
        assertNull(group.getFormValue());
        assertEquals(1, dispatched.size());
        b.performClick();
        assertEquals("on", group.getFormValue().value);
        // Resetting the checked item itself also empties the group's value.
        b.reset();
        assertNull(group.getFormValue());
        assertEquals(2, dispatched.size());
    }

    @Test
    public void itemSubmitsItsValueAndShowsItsStateInItsBackground() {
        // An item with its own name works as a form element on its own and submits only while it
        // is checked.
        ElementAttrs.setName(b, "agree");
        assertNull(b.getFormValue());
        b.setChecked(true);
        assertEquals("on", b.getFormValue().value);
        // The checked state reaches the item's background drawable while the item is checked, and
        // it is gone after reset.
        assertTrue(StateSet.stateSetMatches(new int[] {android.R.attr.state_checked}, b.getBackground().getState()));
        b.reset();
        assertFalse(b.isChecked());
        assertNull(b.getFormValue());
        assertFalse(StateSet.stateSetMatches(new int[] {android.R.attr.state_checked}, b.getBackground().getState()));
        ElementAttrs.setName(a, "agree");
        assertNull(a.getFormValue());
        a.setChecked(true);
        assertEquals("A", a.getFormValue().value);
    }

    @Test
    public void changeDispatchesTheButtonValueAndTheElementInfo() {
        component.bindEvent("onchange", group, "change", true);
        a.performClick();
        b.performClick();
        // The change event carries the button's value, an empty string rather than "on" for a
        // button without one, plus the group's info.
        assertEquals(List.of("change {value=A} #pay", "change {value=} #pay"), dispatched);
    }

    @Test
    public void unbindingChangeClearsIt() {
        component.bindEvent("onchange", group, "change", true);
        // Binding with isListener false removes the change listener: clicks still check buttons
        // but dispatch nothing.
        component.bindEvent("onchange", group, "change", false);
        a.performClick();
        assertTrue(a.isChecked());
        assertTrue(dispatched.isEmpty());
    }

    @Test
    public void clickGoesToTheBaseComponent() {
        // The click binding behaves as the base Component's: it sends empty data plus the group's
        // info, and unbinding stops it.
        component.bindEvent("onclick", group, "click", true);
        group.performClick();
        assertEquals(List.of("click {} #pay"), dispatched);
        component.bindEvent("onclick", group, "click", false);
        group.performClick();
        assertEquals(1, dispatched.size());
    }
}

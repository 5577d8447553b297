/*
 * A radio button used as a form element: its look comes from a StyleDrawable background rather
 * than the standard button graphic, and when it is checked it reports its tag value under its
 * element name.
 */
package com.dorrobex.view.radio;

import android.content.Context;
import android.widget.RadioButton;

import com.dorrobex.engine.ui.ElementAttrs;
import com.dorrobex.engine.ui.drawable.Backgrounds;
import com.dorrobex.engine.ui.drawable.style.StyleDrawable;
import com.dorrobex.engine.ui.model.FormEntry;
import com.dorrobex.engine.ui.widget.form.CheckableElement;
import com.dorrobex.engine.ui.widget.form.FormElement;
import com.dorrobex.engine.view.ViewSetup;
import com.app.xto.R;

public class RadioButtonItem extends RadioButton implements FormElement, CheckableElement {

	private StyleDrawable background;

	public RadioButtonItem(Context context) {
		super(context);
		ViewSetup.apply(this);
		// With the button drawable removed, the StyleDrawable background is the only visual for
		// the checked state.
		setButtonDrawable(null);
		background = Backgrounds.create(5);
		setBackground(background);
	}
	@Override
	public int getType() {
		return 5;
	}

	@Override
	public FormEntry getFormValue() {
		// An element with no name is never part of the submitted form.
		String key = ElementAttrs.getName(this);
		if(key == null){
			return null;
		}
		// the tag holds the value submitted for this button
		String value = (String) getTag(R.color.secondary_text_default_material_dark);
		// An unchecked button is left out of the form.
		if(!isChecked()){
			return null;
		}
		// If no value tag is set, a checked button named "agree" submits agree=on.
		if(value == null){
			value = "on";
		}
		return new FormEntry(key, value);
	}

	@Override
	public void reset() {
		// Reset only unchecks the button; the value tag and the name stay as they are.
		this.setChecked(false);
	}
	@Override
	public String toString() {
		return "[radio]";
	}
}

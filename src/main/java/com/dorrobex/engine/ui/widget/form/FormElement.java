/*
 * Contract for elements that a form reads: a type, a submitted entry or null, and reset.
 */
package com.dorrobex.engine.ui.widget.form;

import com.dorrobex.engine.ui.model.FormEntry;

/**
 * An element whose value a form submits.
 */
public interface FormElement {
	int getType();

	/**
	 * Null when the element adds nothing to the form.
	 */
	FormEntry getFormValue();

	void reset();
}

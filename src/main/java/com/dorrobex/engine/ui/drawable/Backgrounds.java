/*
 * Picks a background drawable by form element type: only type 5 gets a new StyleDrawable, and
 * every other type gets null.
 */
package com.dorrobex.engine.ui.drawable;

import com.dorrobex.engine.ui.drawable.style.StyleDrawable;

public class Backgrounds {

	/**
	 * The background of a form element of the given type; radios (type 5) are the styled ones.
	 */
	public static StyleDrawable create(int type) {
		return type == 5 ? new StyleDrawable() : null;
	}
}

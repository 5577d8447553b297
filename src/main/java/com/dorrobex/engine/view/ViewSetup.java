/*
 * Gives a view wrap-content layout params only when it has none, and leaves params that were set
 * earlier untouched.
 */
package com.dorrobex.engine.view;

import android.view.View;
import android.view.ViewGroup;

public class ViewSetup {

	/**
	 * The engine's common setup of a new element view: it wraps its content until the page lays it out.
	 */
	public static void apply(View view) {
		if (view.getLayoutParams() == null) {
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}
}

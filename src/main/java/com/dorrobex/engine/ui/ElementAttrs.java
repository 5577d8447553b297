/*
 * Stores an element's name and ElementInfo as view tags under fixed resource ids, so any code
 * holding the view can read them back; each setter replaces the previous value under its id.
 */
package com.dorrobex.engine.ui;

import android.view.View;

import com.app.xto.R;
import com.dorrobex.engine.node.ElementInfo;

/**
 * The attributes that the engine keeps on an element's view when it builds the element.
 */
public class ElementAttrs {

	public static void setName(View view, String name) {
		view.setTag(R.id.keyText, name);
	}

	/**
	 * The element's name attribute, or null without one.
	 */
	public static String getName(View view) {
		return (String) view.getTag(R.id.keyText);
	}

	public static void setElementInfo(View view, ElementInfo info) {
		view.setTag(R.id.info, info);
	}

	public static ElementInfo getElementInfo(View view) {
		return (ElementInfo) view.getTag(R.id.info);
	}
}

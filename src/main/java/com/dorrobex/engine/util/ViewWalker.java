/*
 * Recursively visits the descendants of a ViewGroup that are instances of the visitor's class,
 * depth first and in child order.
 */
package com.dorrobex.engine.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewWalker {

	/**
	 * Visits every descendant of group of the visitor's class, in nested groups too.
	 */
	public static <T extends View> void walk(ViewGroup group, Visitor<T> visitor) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (visitor.type.isInstance(child)) {
				visitor.visit(visitor.type.cast(child));
			}
			// A matching ViewGroup is visited first and then searched as well, so matches nested
			// inside it are not skipped.
			if (child instanceof ViewGroup) {
				walk((ViewGroup) child, visitor);
			}
		}
	}

	public abstract static class Visitor<T extends View> {
		private final Class<T> type;

		public Visitor(Class<T> type) {
			this.type = type;
		}

		public abstract void visit(T view);
	}
}

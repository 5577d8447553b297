package com.dorrobex.engine.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewWalker {

	/**
	 * Visits every descendant of group of the visitor's class, in nested groups too.
	 */
	public static void walk(ViewGroup group, Visitor visitor) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (visitor.type.isInstance(child)) {
				visitor.visit(child);
			}
			if (child instanceof ViewGroup) {
				walk((ViewGroup) child, visitor);
			}
		}
	}

	public abstract static class Visitor {
		private final Class<?> type;

		public Visitor(Class<?> type) {
			this.type = type;
		}

		public abstract void visit(View view);
	}
}

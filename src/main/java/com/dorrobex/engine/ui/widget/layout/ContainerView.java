/*
 * A LinearLayout that is fixed to vertical orientation at construction, so its children stack top
 * to bottom in the order they are added.
 */
package com.dorrobex.engine.ui.widget.layout;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The engine's container: lays its children out one below the other.
 */
public class ContainerView extends LinearLayout {

	public ContainerView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}
}

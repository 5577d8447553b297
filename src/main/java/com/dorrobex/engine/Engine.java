/*
 * Holds the Android Context that every Component reaches through the engine to build its views.
 */
package com.dorrobex.engine;

import android.content.Context;

/**
 * The app's UI engine: builds the elements of a page with its Components.
 */
public class Engine {
	private final Context context;

	public Engine(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}

/*
 * Base of the per-element view builders. Subclasses create the view and give the tag name, while
 * the base reaches the Context through the engine, keeps each view's EventHandler in a view tag
 * and binds click events. The click listener reads the handler and the ElementInfo from the
 * clicked view's tags only when the click happens, so setEventHandler and
 * ElementAttrs.setElementInfo may run before or after bindEvent. A click on a view with no handler
 * is dropped, and a view with no info sends data whose info is null.
 */
package com.dorrobex.engine.ui;

import android.content.Context;
import android.view.View;

import com.app.xto.R;
import com.dorrobex.engine.ElementNode;
import com.dorrobex.engine.Engine;
import com.dorrobex.engine.event.EventHandler;
import com.dorrobex.engine.node.ElementInfo;
import com.dorrobex.engine.ui.model.EventData;

/**
 * Builds the view of one kind of element and binds its events.
 */
public abstract class Component {
	private final Engine engine;

	public Component(Engine engine) {
		this.engine = engine;
	}

	public Context getContext() {
		return engine.getContext();
	}

	public abstract View createView(ElementNode node);

	/**
	 * The element's tag name, e.g. "radio-group".
	 */
	public abstract String getName();

	/**
	 * Binds the event named by value on view; the base binds "click", and clears it when isListener
	 * is false.
	 */
	public void bindEvent(String event, View view, String value, boolean isListener) {
		// Only the value "click" is handled here; any other value returns at once and leaves the
		// view's current listener as it was.
		if (!"click".equals(value)) {
			return;
		}
		view.setOnClickListener(!isListener ? null : new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventHandler handler = getEventHandler(v);
				if (handler != null) {
					EventData data = new EventData();
					ElementInfo info = ElementAttrs.getElementInfo(v);
					if (info != null) {
						data.setInfo(info);
					}
					handler.dispatch("click", data);
				}
			}
		});
	}

	/**
	 * The engine hands in the handler of the element's events.
	 */
	public void setEventHandler(View view, EventHandler handler) {
		view.setTag(R.id.actions, handler);
	}

	public EventHandler getEventHandler(View view) {
		return (EventHandler) view.getTag(R.id.actions);
	}
}

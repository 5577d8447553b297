/*
 * Declares the single callback through which a bound element's events, such as click, reach the
 * page.
 */
package com.dorrobex.engine.event;

import com.dorrobex.engine.ui.model.EventData;

/**
 * Receives the events of one element; the engine hands it in when it binds the element's events.
 */
public interface EventHandler {
	void dispatch(String event, EventData data);
}

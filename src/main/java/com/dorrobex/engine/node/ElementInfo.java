/*
 * Wraps an element id, and toString returns that id unchanged, so printed event data shows it as
 * is.
 */
package com.dorrobex.engine.node;

/**
 * What the engine tells the page of the element that an event came from.
 */
public class ElementInfo {
	private final String id;

	public ElementInfo(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}

/*
 * A HashMap of event values plus the source element's ElementInfo, which is kept as a field
 * outside the map, so toString prints only the values.
 */
package com.dorrobex.engine.ui.model;

import com.dorrobex.engine.node.ElementInfo;

import java.util.HashMap;

/**
 * The values of an event, with the element it came from.
 */
public class EventData extends HashMap<String, Object> {
	private ElementInfo info;

	public ElementInfo getInfo() {
		return info;
	}

	public void setInfo(ElementInfo info) {
		this.info = info;
	}
}

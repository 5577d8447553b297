/*
 * An immutable key/value pair whose toString joins the two as key=value.
 */
package com.dorrobex.engine.ui.model;

/**
 * One submitted form value under its field name.
 */
public class FormEntry {
	public final String key;
	public final String value;

	public FormEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public String toString() {
		return key + "=" + value;
	}
}

package com.dorrobex.engine.ui.widget.form;

/**
 * Marks a form element that is checked or not.
 */
public interface CheckableElement {
}

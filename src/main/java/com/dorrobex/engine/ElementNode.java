package com.dorrobex.engine;

/**
 * An element of the page that a Component builds a view for.
 */
public class ElementNode {
}

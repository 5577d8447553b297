/*
 * Draws a solid rectangle over its bounds whose colour follows the host view's checked state.
 * Because isStateful is true, the view pushes its drawable state in; onStateChange then swaps the
 * paint colour and asks for a redraw.
 */
package com.dorrobex.engine.ui.drawable.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

/**
 * A radio's background: a plain placeholder that fills its bounds with one light colour, light grey while
 * the view is unchecked and light blue while it is checked, so the view's dark text stays readable.
 */
public class StyleDrawable extends Drawable {
	private static final int[] CHECKED = {android.R.attr.state_checked};
	private static final int UNCHECKED_COLOR = Color.rgb(0xee, 0xee, 0xee);
	private static final int CHECKED_COLOR = Color.rgb(0xbb, 0xde, 0xfb);
	private final Paint fill = new Paint();
	private boolean checked;

	public StyleDrawable() {
		fill.setColor(UNCHECKED_COLOR);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawRect(getBounds(), fill);
	}

	@Override
	public boolean isStateful() {
		return true;
	}

	@Override
	protected boolean onStateChange(int[] state) {
		// stateSetMatches is true when state_checked appears anywhere in the view's current state
		// array.
		boolean now = StateSet.stateSetMatches(CHECKED, state);
		// Returning false when the checked flag is unchanged tells the view that no redraw is
		// needed.
		if (now == checked) {
			return false;
		}
		checked = now;
		// Paint.setColor also overwrites the alpha with the colour's own, which is opaque for
		// Color.rgb, so any alpha set through setAlpha is saved here and restored after the colour
		// change.
		int alpha = fill.getAlpha();
		fill.setColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
		fill.setAlpha(alpha);
		invalidateSelf();
		return true;
	}

	@Override
	public void setAlpha(int alpha) {
		fill.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
		fill.setColorFilter(filter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}

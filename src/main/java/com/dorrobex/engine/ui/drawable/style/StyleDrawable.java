package com.dorrobex.engine.ui.drawable.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

/**
 * A radio's background: a grey ring, with a blue dot inside while the view is checked.
 */
public class StyleDrawable extends Drawable {
	private static final int[] CHECKED = {android.R.attr.state_checked};
	private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean checked;

	public StyleDrawable() {
		ring.setStyle(Paint.Style.STROKE);
		ring.setStrokeWidth(4);
		ring.setColor(Color.GRAY);
		dot.setColor(Color.rgb(0x1e, 0x88, 0xe5));
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		float radius = Math.min(bounds.width(), bounds.height()) / 2f - ring.getStrokeWidth();
		canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, ring);
		if (checked) {
			canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius / 2, dot);
		}
	}

	@Override
	public boolean isStateful() {
		return true;
	}

	@Override
	protected boolean onStateChange(int[] state) {
		boolean now = StateSet.stateSetMatches(CHECKED, state);
		if (now == checked) {
			return false;
		}
		checked = now;
		invalidateSelf();
		return true;
	}

	@Override
	public void setAlpha(int alpha) {
		ring.setAlpha(alpha);
		dot.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
		ring.setColorFilter(filter);
		dot.setColorFilter(filter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}

/*
 * A Scroller that multiplies every requested scroll duration by durationFactor before the scroll
 * starts.
 */
package app.infographic2;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class ScaledScroller extends Scroller {
	public double durationFactor;

	@Override
	public final void startScroll(final int startX, final int startY, final int dx, final int dy, final int duration) {
		// durationFactor defaults to 0.0, so every scroll runs with duration 0 until the factor is
		// set. A factor of 2.0 turns 250 ms into 500, and the (int) cast truncates.
		super.startScroll( startX, startY, dx, dy, (int) (duration * durationFactor) );
	}

	public ScaledScroller(final Context ctx, final Interpolator interpol) {
		super(ctx, interpol);
	}
}

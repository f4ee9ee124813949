/*
 * Called by the ViewPager for each page on every scroll frame. Position is 0 for the page in view,
 * -1 for the one a full page to the left and 1 for the one to the right. Pages outside [-1, 1] are
 * hidden; the rest are pinned in place and rotated about a vertical edge.
 */
package app.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The home pager's "Gate Effect" (animation 2): each page stays in place and swings open about
 * its outer edge like a gate, the left page on its left edge and the right page on its right edge.
 */
public final class PageVariant implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        // Shifting by -position × width cancels the page's own offset, so both pages hinge in place.
        view.setTranslationX(-position * (float) view.getWidth());
        // Pages more than one page away are made fully transparent, so only the two pages taking
        // part in the swipe show.
        if (position < -1.0F) {
            view.setAlpha(0.0F);
        } else if (position <= 0.0F) {
            view.setAlpha(1.0F);
            view.setPivotX(0.0F);
            // Halfway through a swipe to the next page (position -0.5), the outgoing page turns 45
            // degrees about its left edge; at -1 it reaches 90 and stands edge-on.
            view.setRotationY(90.0F * Math.abs(position));
        } else if (position <= 1.0F) {
            view.setAlpha(1.0F);
            view.setPivotX((float) view.getWidth());
            // Negative angles turn the incoming page the other way about its right edge. At 0.5 it
            // is at -45 and opens to 0 as it settles.
            view.setRotationY(-90.0F * Math.abs(position));
        } else {
            view.setAlpha(0.0F);
        }
    }
}

/*
 * A PagerView whose touch handling can be switched off, and whose scroll animations can be
 * stretched or shortened through a ScaledScroller.
 */
package app.infographic2;

import android.content.Context;
import android.view.MotionEvent;

import pager.PagerView;

public final class PagingPager extends PagerView {

    public ScaledScroller scroller;

    public boolean pagingEnabled;

    @Override
    public final boolean onInterceptTouchEvent( final MotionEvent event ) {
        // With paging disabled, both touch methods return false without calling super, so the
        // pager neither intercepts nor consumes touches.
        return pagingEnabled && super.onInterceptTouchEvent( event );
    }

    @Override
    public final boolean onTouchEvent( final MotionEvent event ) {
        return pagingEnabled && super.onTouchEvent( event );
    }

    public void setPagingEnabled( final boolean pagingEnabled ) {
        this.pagingEnabled = pagingEnabled;
    }

    public void setScrollDurationFactor( final double scrollDurationFactor ) {
        // scroller must be assigned before this call, or it throws NullPointerException.
        scroller.durationFactor = scrollDurationFactor;
    }

    public PagingPager( final Context context ) {
        super( context );
    }


}

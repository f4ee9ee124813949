package pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvaria.infographic.launcher.utils.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's home pager: ViewPager's own steps, and the switch the app drawer uses. */
@RunWith(RobolectricTestRunner.class)
public class PagerViewTest {

    @Test
    public void theEndOfScrollStepsReachViewPager() {
        CustomViewPager pager = new CustomViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(new Pages(3));

        // androidx/activity/i_2 runs these two when a scroll ends; both are ViewPager internals.
        pager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
        pager.populate();
        pager.setCurrentItem(2);

        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void aDisabledPagerLeavesTouchesToItsPages() {
        CustomViewPager pager = new CustomViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(new Pages(3));
        // PanelStateListener turns paging off while the app drawer is expanded.
        pager.setPagingEnabled(false);

        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        down.recycle();
    }

    private static final class Pages extends PagerAdapter {
        private final int count;

        Pages(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}

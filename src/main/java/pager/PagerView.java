/*
 * Reaches ViewPager's private setScrollState and populate through reflection and makes them public
 * methods here. Each call looks the method up again on ViewPager itself rather than on the
 * subclass.
 */
package pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;

/**
 * The ViewPager the launcher's pagers extend. It opens two of ViewPager's internal steps,
 * which the pager's end-of-scroll task runs: setting the scroll state and repopulating pages.
 */
public class PagerView extends ViewPager {

    public PagerView(Context context) {
        super(context);
    }

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollState(int state) {
        invokePager("setScrollState", new Class<?>[]{int.class}, state);
    }

    public void populate() {
        invokePager("populate", new Class<?>[0]);
    }

    private void invokePager(String name, Class<?>[] types, Object... args) {
        try {
            // getDeclaredMethod on ViewPager.class finds private members declared there, so the
            // name and parameter types must match the library's ViewPager exactly.
            Method method = ViewPager.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(this, args);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible method, or an exception thrown inside it, comes back
            // wrapped in an unchecked exception, so the failure surfaces at the first call.
            throw new IllegalStateException(e);
        }
    }
}

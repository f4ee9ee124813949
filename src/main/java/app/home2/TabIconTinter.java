/*
 * Highlights the tab icon of the selected ViewPager page: each selection resets all five icons to
 * white and then tints one with "#" + colorHex.
 */
package app.home2;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

public final class TabIconTinter implements ViewPager.OnPageChangeListener {
    public final LauncherUi host;

    public final ImageView tabIcon1;

    public final ImageView tabIcon2;

    public final ImageView tabIcon3;

    public final ImageView tabIcon4;

    public final ImageView tabIcon5;

    /**
     * Hex color without the leading #; Color.parseColor throws IllegalArgumentException if the
     * combined string is not a valid color.
     */
    public final String colorHex;

    public TabIconTinter(LauncherUi host, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, String colorHex) {
        this.host = host;
        this.tabIcon1 = icon1;
        this.tabIcon2 = icon2;
        this.tabIcon3 = icon3;
        this.tabIcon4 = icon4;
        this.tabIcon5 = icon5;
        this.colorHex = colorHex;
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
    }

    @Override
    public final void onPageSelected(int position) {
        tabIcon1.setColorFilter(Color.WHITE);
        tabIcon2.setColorFilter(Color.WHITE);
        tabIcon3.setColorFilter(Color.WHITE);
        tabIcon4.setColorFilter(Color.WHITE);
        tabIcon5.setColorFilter(Color.WHITE);

        // Pages map to icons out of order: 0 to icon 5, 1 to icon 3, 2 to icon 4, 3 to icon 1, and
        // 4 to icon 2. Any other page leaves all icons white.
        switch (position) {
            case 0:
                tabIcon5.setColorFilter(Color.parseColor("#" + colorHex));
                break;
            case 1:
                tabIcon3.setColorFilter(Color.parseColor("#" + colorHex));
                break;
            case 2:
                tabIcon4.setColorFilter(Color.parseColor("#" + colorHex));
                break;
            case 3:
                tabIcon1.setColorFilter(Color.parseColor("#" + colorHex));
                break;
            case 4:
                tabIcon2.setColorFilter(Color.parseColor("#" + colorHex));
                break;
        }
    }

    @Override
    public final void onPageScrolled(int position, float fraction, int positionOffsetPixels) {
    }
}

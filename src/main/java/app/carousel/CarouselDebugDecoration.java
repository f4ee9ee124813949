/*
 * Draws one line per entry in keylines along an edge of the RecyclerView. For each entry it sets
 * the paint to a colour blended between magenta and blue. It then asks the CarouselLayoutManager's
 * G0() which branch to take. The line's start and end come from the LayoutAxisHelper read from the
 * manager, whose anchor picks which padding getters apply.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.alvaria.infographic.launcher.R;

import h1.p0_2;
import h1.s0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends p0_2 {
    /**
     * Reused for every line; each draw replaces its stroke width with a value from a dimension
     * resource.
     */
    public final Paint keylinePaint;
    public final List keylines;

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.keylinePaint = paint;
        // Wrapped as unmodifiable, so entries cannot be added through this reference.
        this.keylines = Collections.unmodifiableList(new ArrayList<>());
        paint.setStrokeWidth(5.0f);
        paint.setColor(Color.MAGENTA);
    }

    /**
     * Casts the RecyclerView's layout manager to CarouselLayoutManager, so any other manager type
     * throws ClassCastException here.
     */
    @Override
    public final void c(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.keylinePaint;
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (DebugKeyline keyline : (List<DebugKeyline>) keylines) {
            ThreadLocal colorCache = b0.d_2.a;
            // Blend from magenta towards blue
            float ratio = 1.0F - 0.0F;
            // With ratio 1 and the blue weight 0, each channel is magenta's: alpha 255, red 255,
            // green 0, blue 255.
            float startAlpha = Color.alpha(Color.MAGENTA) * ratio;
            float alpha = Color.alpha(Color.BLUE) * 0.0F + startAlpha;
            float startRed = Color.red(Color.MAGENTA) * ratio;
            float red = Color.red(Color.BLUE) * 0.0F + startRed;
            float startGreen = Color.green(Color.MAGENTA) * ratio;
            float green = Color.green(Color.BLUE) * 0.0F + startGreen;
            float startBlue = Color.blue(Color.MAGENTA) * ratio;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(Color.BLUE) * 0.0F + startBlue)));
            boolean horizontal = ((CarouselLayoutManager) recyclerView.getLayoutManager()).G0();
            int start = 0;
            if (horizontal) {
                LayoutAxisHelper helper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                // Anchor 0 leaves the top at 0; any other anchor starts at I().
                switch (helper.anchor) {
                    case 0:
                        break;
                    default:
                        start = helper.layoutManager.I();
                        break;
                }
                float top = start;
                LayoutAxisHelper endHelper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int anchor = endHelper.anchor;
                s0_2 manager = endHelper.layoutManager;
                int bottom;
                // Anchor 0 ends at the manager's o; other anchors subtract F() from o. The line is
                // drawn at x 0.
                switch (anchor) {
                    case 0:
                        bottom = manager.o;
                        break;
                    default:
                        bottom = manager.o - manager.F();
                        break;
                }
                canvas.drawLine(0.0F, top, 0.0F, bottom, paint);
                continue;
            }
            LayoutAxisHelper helper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
            // In this branch the roles flip: anchor 0 starts at G(), and other anchors start at 0.
            switch (helper.anchor) {
                case 0:
                    start = helper.layoutManager.G();
                    break;
                default:
                    break;
            }
            float left = start;
            LayoutAxisHelper endHelper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
            int anchor = endHelper.anchor;
            s0_2 manager = endHelper.layoutManager;
            int end;
            // Anchor 0 ends at n minus H(); other anchors end at n, and the line runs along y 0.
            switch (anchor) {
                case 0:
                    end = manager.n - manager.H();
                    break;
                default:
                    end = manager.n;
                    break;
            }
            float right = end;
            canvas.drawLine(left, 0.0F, right, 0.0F, paint);
        }
    }
}

/*
 * Draws the labels 1 to 4 evenly across the view. Each label is a white glyph with a copy in a
 * second colour drawn over it, slightly shifted. The constructor works out all the geometry and
 * the one shared Paint from the width and height it receives. onDraw reuses a single Path,
 * rebuilding it for each quarter of the width before drawing text along it.
 */
package app.ui.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.gesture.LauncherUtils;

import app.hiddenapps.NameComparator;

public final class RulerLabelView extends RelativeLayout {

    public Paint paint;
    public int height;

    public Path path;

    public int labelOffset;
    public int baseline;
    public int segmentWidth;


    public RulerLabelView(Context context, int width, int height) {
        super(context);
        // When width and height are both zero the constructor returns here, so path and paint stay
        // null and no geometry is set.
        if(width == 0 && height == 0) return;
        this.height = height;
        // For a 600 by 100 view this gives labelOffset 10, baseline 90, segmentWidth 150 and text
        // size 80.
        labelOffset = (width / 60);
        baseline = height*90/100;
        segmentWidth = width/4;
        path = new Path();
        NameComparator primaryOrder = LauncherUtils.PRIMARY_ORDER;
        Typeface appTypeface = Typeface.createFromAsset(context.getAssets(),"fonts/Alata-Regular.ttf");
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(appTypeface);
        paint.setTextSize(height * 80 / 100.0F);
        paint.setColor(Color.WHITE);
        // Centre alignment places each label in the middle of its quarter-width path segment.
        paint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw ruler labels.

        path.reset();
        path.moveTo(0, baseline);
        path.lineTo(segmentWidth, baseline);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawTextOnPath("1", path, 0, 0, paint);
        paint.setColor(Color.parseColor("#424642"));
        // This copy is drawn after the white label so it lies on top, shifted labelOffset along
        // the path and height/100 upward; the white glyph shows only where the two do not overlap.
        canvas.drawTextOnPath("1", path, labelOffset, -height/100.0F, paint);

        path.reset();
        path.moveTo(segmentWidth, baseline);
        path.lineTo(segmentWidth*2, baseline);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawTextOnPath("2", path, 0, 0, paint);
        paint.setColor(Color.parseColor("#424642"));
        canvas.drawTextOnPath("2", path, labelOffset, -height/100.0F, paint);

        path.reset();
        path.moveTo(segmentWidth*2, baseline);
        path.lineTo(segmentWidth*3, baseline);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawTextOnPath("3", path, 0, 0, paint);
        paint.setColor(Color.parseColor("#424642"));
        canvas.drawTextOnPath("3", path, labelOffset, -height/100.0F, paint);

        path.reset();
        path.moveTo(segmentWidth*3, baseline);
        path.lineTo(segmentWidth*4, baseline);
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawTextOnPath("4", path, 0, 0, paint);
        paint.setColor(Color.parseColor("#424642"));
        canvas.drawTextOnPath("4", path, labelOffset, -height/100.0F, paint);
    }
}

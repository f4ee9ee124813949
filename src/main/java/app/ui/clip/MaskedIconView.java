package app.ui.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;


/**
 * Masked icon view with optional custom draw.
 *
 * Description:
 * - mode 0: draws stroked chevrons within the view.
 * - mode 1: clips a bitmap using a path mask, adds border, and draws optional glow rings.
 */
public final class MaskedIconView extends RelativeLayout {
    /**
     * Holds a Path in mode 0 and the source Bitmap in mode 1. onDraw casts it by mode, so the two
     * must always match.
     */
    public final Object pathOrBitmap;
    public final int mode;

    // Field roles in mode 1:
    // pathOrBitmap = Bitmap   -> source bitmap
    // paintOrContext = Context -> the context passed to the constructor

    public final Object paintOrContext;

    public final int width;
    public final int height;
    public final String colorHex;

    // --- Mode 0: ConstructorPrimary
    // Purpose: creates a view that draws two stroked chevrons in its own coordinates.
    // Inputs: w,h (dimensions), c (context), colorRGBA6 (stroke color).
    // Role: stores geometry and paint, no bitmap.
    public MaskedIconView(int w, int h, Context c, String colorRGBA6) {
        super(c);
        setWillNotDraw(false);
        mode = 0;
        colorHex = colorRGBA6;
        // The Paint and Path are created once and reused on every draw. The Paint is reset at the
        // end of each mode 0 draw.
        paintOrContext = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        pathOrBitmap   = new android.graphics.Path();
        width = w;
        height = h;
    }

    // Mode 0 draws two stroked polylines to form chevrons, using colorHex prefixed with "#".
    // Other modes clip the bitmap via a path mask, stroke a border, then add glow rings.
    @Override public void onDraw(android.graphics.Canvas cv) {
        switch (mode) { case 0: {
            super.onDraw(cv);
            // Example: width 100 and height 80 give midX 50, midY 40, quarterX 25 and quarterY 20.
            // The stroke width is then 45 / 8 = 5 after integer division.
            int midY = height   / 2;
            int midX = width  / 2;

            int quarterX = midX / 2;
            int quarterY = midY / 2;

            Paint p  = (Paint) paintOrContext;
            Path  ph = (Path)  pathOrBitmap;

            LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, p);
            p.setStyle(android.graphics.Paint.Style.STROKE);
            p.setStrokeWidth((quarterX + quarterY) / 8);

            // outer chevron
            ph.reset();
            ph.moveTo(0, 0);
            ph.lineTo(width,   midY);
            ph.lineTo(0, height);
            cv.drawPath(ph, p);

            // inner chevron (offset by a quarter of the height)
            ph.moveTo(0, quarterY);
            ph.lineTo(midX,   midY);
            ph.lineTo(  0, height - quarterY);
            cv.drawPath(ph, p);

            p.reset();
            break;
        }
        default: {
            super.onDraw(cv);

            // This is always 100 for a nonzero width, and a width of 0 throws ArithmeticException.
            // Example for 200 x 200: inner_width 194, x_inner 3, BASE (194 + 3) / 60 = 3,
            // corner_radius 15 - 1 = 14.
            int percent = width * 100 / width;
            int inner_percent = percent - 3;
            int inner_width = (width * inner_percent) / 100;
            int inner_height = (inner_percent * height) / 100;
            int center_x = width / 2;
            int x_inner = center_x - (inner_width / 2);
            int y_inner = (height / 2) - (inner_height / 2);
            int BASE = (inner_width + x_inner) / 60;
            Paint p_outer = new Paint(Paint.ANTI_ALIAS_FLAG);
            Path path_outer = new Path();

            int half_base = BASE / 2;
            float corner_radius = (BASE * 5) - half_base;
            p_outer.setPathEffect(new CornerPathEffect(corner_radius));
            // For 200 x 200: border_width 182, x_borde 9, margin 6, y_borde 15, y_middle 106,
            // y_bottom 197 and x_right 191.
            int border_percent = percent - 9;
            int border_width = (width * border_percent) / 100;
            int border_height = (height * border_percent) / 100;
            int x_borde = center_x - (border_width / 2);
            int margin = BASE * 2;
            // the top edge is derived from the horizontal border offset
            int y_borde = x_borde + margin;
            Paint p_borde = new Paint(Paint.ANTI_ALIAS_FLAG);
            p_borde.setPathEffect(new CornerPathEffect( BASE * 7 ) );

            path_outer.reset();

            int y_middle = (border_height / 2) + y_borde;
            int y_bottom = border_height + y_borde;
            int y_inferior = y_bottom + margin;
            int x_right = border_width + x_borde;
            // The plate reaches margin beyond the border on every side. It starts and ends
            // mid-edge so that no open end falls on a corner, which lets all four corners be
            // rounded.
            path_outer.moveTo( x_borde - margin, y_middle);
            path_outer.lineTo( x_borde - margin,  y_inferior);
            path_outer.lineTo( x_right + margin ,  y_inferior);
            path_outer.lineTo( x_right + margin, y_borde - margin );
            path_outer.lineTo( x_borde - margin , y_borde - margin );
            path_outer.lineTo( x_borde - margin, y_middle );

            //DrawStroke
            p_borde.setStyle(Paint.Style.FILL);
            // A translucent white fill goes down first, then a 3 px white outline over the same
            // path.
            p_borde.setColor(Color.parseColor("#66FFFFFF"));
            cv.drawPath(path_outer,p_borde);
            p_borde.setStyle(Paint.Style.STROKE);
            p_borde.setStrokeWidth(3);
            p_borde.setColor(Color.parseColor("#FFFFFF"));
            cv.drawPath(path_outer,p_borde);
            Bitmap resultingImage = null;
            Bitmap resultingImage2 = null;
            // With no bitmap, only the plate and its outline are drawn.
            if (pathOrBitmap != null) {

// Method: clips source bitmap to the border rectangle with a notch cut into its top edge.
// Relations: composite Bitmap → SRC_IN mask → draw result into Canvas.
                Bitmap resultingImage_temp = (Bitmap) pathOrBitmap;
                // Both scratch bitmaps take the view's size, matching the border rectangle, which
                // is in view coordinates.
                resultingImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(resultingImage);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Rect rect = new Rect(0, 0, resultingImage_temp.getWidth(), resultingImage_temp.getHeight());
                RectF rectF = new RectF(x_borde, y_borde, x_right, y_bottom);
                // Scales the whole source into the border rectangle.
                canvas.drawBitmap( resultingImage_temp,rect, rectF, paint);
                resultingImage2 = Bitmap.createBitmap(resultingImage.getWidth(), resultingImage.getHeight(), Bitmap.Config.ARGB_4444);
                canvas = new Canvas(resultingImage2);
                // The top-centre notch spans mask_height, which is 45 for BASE 3. It dips
                // corner_radius below y_borde.
                float mask_height = BASE *  15;
                path_outer.reset();
                path_outer.moveTo(x_borde,  y_middle);
                path_outer.lineTo(x_borde,  y_bottom);
                path_outer.lineTo(x_right,  y_bottom);
                path_outer.lineTo(x_right, y_borde);
                path_outer.lineTo(center_x + (mask_height/2), y_borde);
                path_outer.lineTo( center_x + (mask_height/2) - (mask_height/6),  y_borde + corner_radius / 11);
                path_outer.lineTo( center_x + (mask_height/9),  y_borde + corner_radius);
                path_outer.lineTo( center_x - (mask_height/9), y_borde + corner_radius);
                path_outer.lineTo( center_x - (mask_height/2) + (mask_height/6),  y_borde + corner_radius / 11);
                path_outer.lineTo( center_x - (mask_height/2), y_borde);
                path_outer.lineTo( x_borde, y_borde);
                path_outer.lineTo( x_borde, y_middle);
                // The mask is drawn first with the plain paint. SRC_IN then keeps the scaled image
                // only where the mask is opaque.
                canvas.drawPath(path_outer, p_outer);
                p_outer.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(resultingImage, 0, 0, p_outer);
                // From here on, drawing goes straight to the view's canvas.
                canvas = cv;
                canvas.drawBitmap(resultingImage2, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));

                //DRAW_STROKE_OUTER
                p_borde.setStyle(Paint.Style.STROKE);
                p_borde.setStrokeWidth(3);
                p_borde.setColor(Color.parseColor("#FFFFFF"));
                p_borde.setPathEffect(new CornerPathEffect(corner_radius));
                int FLECHA_Y = LayoutHelpers.drawPathRatio(canvas, path_outer, p_borde, BASE, 3, 2);
                // Method: renders three concentric rings to create a glow effect.
// Relations: rings are centered horizontally and placed below the top edge by the returned radius.
                p_outer.setStyle(Paint.Style.STROKE);
                p_outer.setStrokeWidth(1);
                p_outer.setColor(Color.parseColor("#FFFFFF"));
                // Centring at y_borde plus the radius makes the outer ring touch the top edge. The
                // following rings shrink by half_base and then by BASE.
                canvas.drawCircle( center_x, FLECHA_Y + y_borde, FLECHA_Y, p_outer);
                p_outer.setStyle(Paint.Style.STROKE);
                p_outer.setColor(Color.parseColor("#000000"));
                canvas.drawCircle( center_x, FLECHA_Y + y_borde, FLECHA_Y- half_base, p_outer);
                p_outer.setStyle(Paint.Style.FILL);
                p_outer.setColor(Color.parseColor("#80FFFFFF"));
                canvas.drawCircle( center_x, FLECHA_Y + y_borde, FLECHA_Y- BASE, p_outer);
            }
            break;
        } }
    }

    // Mode 1: ConstructorPrimary
    // Purpose: binds a bitmap and its context to this view.
    // Inputs: c (context), w,h (size), bmpOrPath (Bitmap).
    // Role: stores source bitmap and sets colorHex to "#FF00FF".
    public MaskedIconView(Context c, int w, int h, Bitmap bmpOrPath) {
        super(c);
        mode = 1;
        pathOrBitmap = bmpOrPath;
        paintOrContext = c;
        width = w;
        height = h;
        colorHex = "#FF00FF";
    }
}

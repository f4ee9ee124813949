/*
 * Draws a launcher tile: a chamfered shape that is filled and outlined, an optional centred icon
 * and an optional single-line label below it. The constructor fixes every size from IconSettings
 * percentages of settings.size. onDraw reuses one Paint and one Path, first for the tile outline
 * and then for the label's baseline. icon and label are set from outside before drawing.
 */
package app.ui.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;


import app.gesture.IconSettings;
import app.gesture.LauncherUtils;

public final class GridTileView extends RelativeLayout {
    public final String type;

    public final Context context;
    public final int centerY;
    public final int centerX;
    public final int tileWidth;
    public final int tileHeight;
    public final int left;
    public final int top;
    public final int cornerSize;
    public final int strokeWidth;
    public final int iconSize;

    public final float textStartX;
    public final float textEndX;
    public final float textBaseline;

    public String label;
    public final Path path = new Path();
    public final TextPaint textPaint;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final IconSettings settings;
    public Drawable icon;

    public GridTileView(Context context, IconSettings settings, float tileScaleFactor) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.type = "GRID_TYPE";
        int tileSize = settings.size;
        this.centerX = tileSize / 2;
        this.centerY = this.centerX;

        // Width shrinks by up to 15% of the tile as widthPercent rises, while heightPercent scales
        // height directly: size 200 with widthPercent 50 gives 200 - 15 = 185, and heightPercent
        // 80 gives 160.
        this.tileWidth = tileSize - settings.widthPercent * tileSize / 100 * 15 / 100;
        this.tileHeight = (tileSize * settings.heightPercent / 100);
        // Centres the tile in the square; for the example above, left is 100 - 92 = 8 and top is
        // 100 - 80 = 20.
        this.left = centerY - (tileWidth / 2);
        this.top = centerY - (tileHeight / 2);
        this.cornerSize = tileWidth / 10;
        this.strokeWidth = tileWidth / 40;
        this.iconSize = tileSize * settings.iconPercent / 100;

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        LayoutHelpers.appendColorStroke(new StringBuilder("#"), settings.textColor, textPaint, 5.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textStartX = 0.0f;
        textEndX = tileSize;
        // The label baseline sits at 1.25 times the tile size, below the square the tile is
        // centred in, and the label path spans the full tile width.
        textBaseline = 1.25f * tileSize;
    }

    public int getIconBadgeCount() {
        return 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final Paint paint = this.paint;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);

        // Draw tile shape
        final Path path = this.path;
        // The outline starts at the square top-left corner; the top-right and bottom-right corners
        // are cut by cornerSize, and the last two points passed to lineToPair cut the bottom-left
        // one.
        path.reset();
        path.moveTo(left, top);
        path.lineTo(left + tileWidth - cornerSize, top);
        path.lineTo(left + tileWidth, top + cornerSize);
        path.lineTo(left + tileWidth, top + tileHeight - cornerSize);
        path.lineTo(left + tileWidth - cornerSize, top + tileHeight);
        LayoutHelpers.lineToPair(path, left + cornerSize, top + tileHeight, left, top + tileHeight - cornerSize);

        // Background
        StringBuilder builder = LayoutHelpers.drawPathAndBuild(canvas, path, paint, "#30");
        LayoutHelpers.setBuiltColor(builder, settings.themeColor, paint);
        canvas.drawPath(path, paint);

        // Border
        paint.setStyle(Paint.Style.STROKE);
        // Switching to stroke only after the fill draws the white border over the background; the
        // style, colour and width stay set for the corner dot below, which with radius 1 becomes a
        // small ring about strokeWidth thick at the inner corner point.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(path, paint);

        // Corner dot (top-left)
        canvas.drawCircle(left + cornerSize, top + cornerSize, 1, paint);

        // Icon — centered in tile
        if (icon != null) {
            // Integer halving drops an odd pixel, so iconSize 101 draws at 100.
            int halfIcon = iconSize / 2;
            icon.setBounds(centerX - halfIcon, centerY - halfIcon, centerX + halfIcon, centerY + halfIcon);
            icon.draw(canvas);
        }

        // Label — below tile
        if (settings.showLabel && label != null) {
            textPaint.setTypeface(settings.typeface);
            boolean isListType = type.equals("LIST_TYPE");
            if (isListType) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 15.0f, settings.fontSize));
            } else if (type.equals("GRID_TYPE")) {
                textPaint.setTextSize(LauncherUtils.scaleToDensity(context, 12.0f, settings.fontSize));
            }
            path.reset();
            path.moveTo(textStartX, textBaseline);
            path.lineTo(textEndX, textBaseline);
            // Ellipsizes to the full tile width and stores the result back into label, so later
            // draws start from the shortened text.
            CharSequence ellipsized = TextUtils.ellipsize(label, textPaint, textEndX, TextUtils.TruncateAt.END);
            label = ellipsized.toString();
            canvas.drawTextOnPath(label, path, 0.0f, 0.0f, textPaint);
        }
    }
}

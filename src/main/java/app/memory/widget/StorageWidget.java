/*
 * Shows storage figures next to an sd_storage icon in one of two layouts chosen by variant. The
 * constructor sets the final geometry (icon center, radius, text baseline) and a TextPaint, loads
 * captions, and either fills sample sizes for a preview or starts updates through scheduleUpdate,
 * which posts a ViewUpdater after 350 ms; live cards also get a CardTouchListener. onDraw puts the
 * icon on the left and draws text rows along a reused textPath, moving each row with vOffset. The
 * layouts use the value and label fields for different contents, so each layout's constructor
 * branch, refreshLabels branch and onDraw branch must stay in step.
 */
package app.memory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.clock.CardTouchListener;
import app.gesture.LauncherUtils;
import app.widget3.ViewUpdater;

public final class StorageWidget extends RelativeLayout implements InfographicItem{

    /**
     * The constructor matches case 1 and sends every other value to default, while the other
     * methods match case 0 and send every other value to default.
     */
    public final int variant;

    public StorageWidget(Context context,
                         int width,
                         int size,
                         Typeface settingsParam,
                         boolean previewFlag,
                         int variant){
        super(context);

        this.variant = variant;
        // Both branches assign every final field, which Java requires for the class to compile.
        switch (variant) {
            default:
            {
                this.context = context;
                totalValue = "";
                freeValue = "";
                usedValue = "";
                totalLabel = "";
                usedLabel = "";
                freeLabel = "";
                this.width = width;
                this.size = size;
                this.typeface = settingsParam;
                // Example: size 200 gives iconCenterY 100, radius 100, textY 64 and a text size of
                // 32.
                iconCenterY = size / 2;
                radius = size / 2;
                textY = size * 32 / 100;
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(Color.BLACK);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(size * 16 / 100.0f);
                textPath = new Path();
                totalLabel = context.getResources().getString(R.string.total);
                freeLabel = context.getResources().getString(R.string.free);
                usedLabel = context.getResources().getString(R.string.used);
                if (previewFlag) {
                    totalValue = LauncherUtils.formatFileSize(350000);
                    freeValue = LauncherUtils.formatFileSize(150000);
                    usedValue = LauncherUtils.formatFileSize(200000);
                    icon = context.getResources().getDrawable(R.drawable.sd_storage);
                } else {
                    icon = context.getResources().getDrawable(R.drawable.sd_storage);
                    scheduleUpdate();
                }
                if (!previewFlag)
                    this.setOnTouchListener(new CardTouchListener(this, context, width, size, context, 13));
                break;
            }
            case 1:
            {
                this.context = context;
                this.width = width;
                this.size = size;
                this.typeface = settingsParam;
                iconCenterY = size / 2;
                // This layout uses a smaller icon and swaps the field roles: the *Value fields
                // hold captions and the *Label fields hold sizes.
                radius = size / 3;
                textY = size * 30 / 100;
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(Color.BLACK);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(size * 18 / 100.0f);
                textPath = new Path();
                // The names cross: totalValue gets the "free" caption and freeValue the "total"
                // caption, matching onDraw, which prints freeValue before totalLabel and
                // totalValue under usedLabel.
                totalValue = context.getResources().getString(R.string.free);
                freeValue = context.getResources().getString(R.string.total);
                usedValue = context.getResources().getString(R.string.used);
                icon = context.getResources().getDrawable(R.drawable.sd_storage);
                if (previewFlag) {
                    // freeLabel is printed on the used row, totalLabel on the total row and
                    // usedLabel as the large figure above the free caption.
                    freeLabel = LauncherUtils.formatFileSize(200000);
                    totalLabel = LauncherUtils.formatFileSize(350000);
                    usedLabel = LauncherUtils.formatFileSize(150000);

                } else {
                    scheduleUpdate();
                }
                if (!previewFlag) this.setOnTouchListener(new CardTouchListener(this, context, width, size, context, 18));
                break;
            }
        }
    }



    public final int width, size;
    public final int iconCenterY;
    public final Drawable icon;
    /**
     * The label fields start as "" so that a live layout-1 card draws empty sizes until they are
     * assigned.
     */
    public String freeValue, freeLabel = "", totalValue, totalLabel = "", usedValue, usedLabel = "";
    public final Context context;

    public float barHeight, labelSpacing;
    public final TextPaint textPaint;
    public final Path textPath;
    public final int radius;
    public final int textY;
    public boolean pressed, animating;
    public long lastUpdateTime, startTime;
    public Typeface typeface;

    @Override
    public void setTypeface(Typeface typeface) {
        switch (variant) {
            case 0:
            {
                this.typeface = typeface;
                invalidate();
                break;
            }
            default:
            {
                this.typeface = typeface;
                invalidate();
                break;
            }
        }
    }

    @Override
    public void refreshLabels() {
        switch (variant) {
            case 0:
            {
                totalLabel = context.getResources().getString(R.string.total);
                freeLabel = context.getResources().getString(R.string.free);
                usedLabel = context.getResources().getString(R.string.used);
                invalidate();
                break;
            }
            default:
            {
                // Reloads the captions into the same crossed fields the constructor uses.
                totalValue = context.getResources().getString(R.string.free);
                freeValue = context.getResources().getString(R.string.total);
                usedValue = context.getResources().getString(R.string.used);
                invalidate();
                break;
            }
        }
    }

    @Override
    public void scheduleRedraw() {
        switch (variant) {
            case 0:
            {
                scheduleUpdate();
                break;
            }
            default:
            {
                scheduleUpdate();
                break;
            }
        }
    }

    public void scheduleUpdate() {
        switch (variant) {
            case 0:
            {
                // Handler() binds to the calling thread's Looper; the branches differ only in the
                // second argument given to ViewUpdater.
                Handler handler = new Handler();
                ViewUpdater r = new ViewUpdater(this, 11);
                handler.postDelayed(r, 350);
                break;
            }
            default:
            {
                Handler handler = new Handler();
                ViewUpdater r = new ViewUpdater(this, 21);
                handler.postDelayed(r, 350);
                break;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (variant) {
            case 0:
            {
                super.onDraw(canvas);
                // Layout 0 keeps the 16% text size set in the constructor; only layout 1 changes
                // the size in onDraw.
                textPaint.setTypeface(typeface);
                if(icon != null) {
                    // With width 600 and radius 100, iconCenterX is 102 and the icon spans x 2 to
                    // 202.
                    int iconCenterX = width*17/100;
                    icon.setBounds(iconCenterX-radius, iconCenterY-radius, iconCenterX+radius, iconCenterY+radius);
                    icon.draw(canvas);
                }
                textPath.reset();
                textPath.moveTo(width*52/100.0f, textY);
                textPath.lineTo(width*90/100.0f, textY);
                // LEFT alignment starts each row at 52% of the width, and vOffsets of 0, 25% and
                // 50% of size stack the total, free and used rows, for example at y 64, 114 and
                // 164 when size is 200.
                canvas.drawTextOnPath(totalLabel +" : "+ totalValue, textPath, 0,
                        0, textPaint);
                canvas.drawTextOnPath(freeLabel+" : "+ freeValue, textPath, 0,
                        size*25/100, textPaint);
                canvas.drawTextOnPath(usedLabel+" : "+ usedValue, textPath, 0,
                        size*50/100, textPaint);
                break;
            }
            default:
            {
                super.onDraw(canvas);
                if(icon != null) {
                    // Example: size 200 and width 600 give radius 66 and iconCenterX 66, so the
                    // icon spans x 0 to 132 and y 34 to 166.
                    int iconCenterX = width*11/100;
                    icon.setBounds(iconCenterX-radius, iconCenterY-radius, iconCenterX+radius, iconCenterY+radius);
                    icon.draw(canvas);
                }
                textPaint.setTypeface(typeface);
                textPaint.setTextSize(size*23/100.0f);
                // The right column runs from 67% of the width to the edge; with size 200 and textY
                // 60 its two rows sit at y 90 and 150 in 46-pixel text.
                textPath.reset();
                textPath.moveTo(width*67/100.0f, textY);
                textPath.lineTo(width, textY);
                canvas.drawTextOnPath(freeValue +" : "+ totalLabel, textPath, 0,
                        size*15/100.0f, textPaint);
                canvas.drawTextOnPath(usedValue +" : "+ freeLabel, textPath, 0,
                        size*45/100.0f, textPaint);
                // The middle column puts the usedLabel size in 30% text over the caption held in
                // totalValue, at y 110 and 160 when size is 200.
                textPath.reset();
                textPath.moveTo(width*46/100.0f, textY);
                textPath.lineTo(width*70/100.0f, textY);
                textPaint.setTextSize(size*30/100.0f);
                canvas.drawTextOnPath(usedLabel, textPath, 0,
                        size*25/100.0f, textPaint);
                textPaint.setTextSize(size*23/100.0f);
                canvas.drawTextOnPath(totalValue, textPath, 0,
                        size*50/100.0f, textPaint);
                break;
            }
        }
    }
}

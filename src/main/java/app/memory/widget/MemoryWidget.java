/*
 * Shows a memory card with free, used and total sizes in one of two drawn styles chosen by
 * variant. The constructor loads captions, sizes the drawing through setSize and either fills
 * sample values for a preview or starts live updates through scheduleUpdate, which posts a
 * ViewUpdater after 350 ms; only non-preview cards get a CardTouchListener. onDraw reads prepared
 * strings, and the styles store them differently: style 0 keeps whole "caption : size" lines in
 * the *Text fields, style 1 keeps only " : size" and adds the caption at draw time.
 */
package app.memory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.clock.CardTouchListener;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.widget3.ViewUpdater;

public final class MemoryWidget extends RelativeLayout implements InfographicItem{

    public MemoryWidget(Context context,
                        int width,
                        int height,
                        String hex,
                        Typeface settingsParam,
                        boolean previewFlag,
                        int variant){
        super(context);

        this.variant = variant;
        // Any variant other than 1 lands in default, so 0 and unlisted values share this setup.
        switch (variant) {
            default:
            {
                freeLabel = "";
                usedLabel = "";
                totalLabel = "";
                memoryLabel = "";
                freeText = "";
                usedText = "";
                totalText = "";

                this.context = context;
                colorHex = hex;
                typeface = settingsParam;
                // setSize relies on variant already being set above, and it creates the paint and
                // path that onDraw uses.
                setSize(width, height);

                freeLabel = context.getResources().getString(R.string.free);
                usedLabel = context.getResources().getString(R.string.used);
                totalLabel = context.getResources().getString(R.string.total);
                memoryLabel = context.getResources().getString(R.string.memory);
                if (previewFlag) {
                    // In preview the title comes from LauncherState.labelCache under the "MEMORY"
                    // key rather than from the string resource.
                    memoryLabel = LauncherState.labelCache.get("MEMORY").label;
                    // The sample sizes are chosen so that free plus used equals total: 150000 +
                    // 200000 = 350000.
                    freeText = freeLabel + " : " +LauncherUtils.formatFileSize(150000);
                    usedText = usedLabel + " : " +LauncherUtils.formatFileSize(200000);
                    totalText = totalLabel + " : " +LauncherUtils.formatFileSize(350000);
                }
                else{
                    scheduleUpdate();
                }
                if(!previewFlag)
                    this.setOnTouchListener(new CardTouchListener(this, context, width, height,context, 14));
                break;
            }
            case 1:
            {
                this.context = context;
                colorHex = hex;
                typeface = settingsParam;
                setSize(width, height);

                memoryLabel = context.getResources().getString(R.string.memory);
                freeLabel = context.getResources().getString(R.string.free);
                usedLabel = context.getResources().getString(R.string.used);
                totalLabel = context.getResources().getString(R.string.total);
                if (previewFlag) {
                    // onDraw puts each caption before its text, as for the live sizes.
                    freeText = " : " +LauncherUtils.formatFileSize(150000);
                    usedText = " : " +LauncherUtils.formatFileSize(200000);
                    totalText = " : " +LauncherUtils.formatFileSize(350000);
                }
                else{
                    scheduleUpdate();
                }
                if(!previewFlag)
                    this.setOnTouchListener(new CardTouchListener(this, context, width, height, context, 19));
                break;
            }
        }
    }


    public final Context context;
    public final String colorHex;
    /**
     * Field initializers run before the constructor body, so the *Text fields stay "" for a live
     * style-1 card until something assigns them.
     */
    public String freeText = "", freeLabel, usedText = "", usedLabel, totalText = "", totalLabel;
    public int width,height,centerX,gap;
    public int unit;
    public float radius,padding;
    /**
     * Byte counts that refreshLabels formats into the style-0 lines.
     */
    public long freeBytes,usedBytes,totalBytes;
    public String memoryLabel;
    public Paint paint;
    public Typeface typeface;
    public Path path;
    public boolean pressed, animating;
    /**
     * Every method below switches on it with case 0 and default, so any value other than 0 takes
     * the second branch there.
     */
    public final int variant;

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
                freeLabel = context.getResources().getString(R.string.free);
                usedLabel = context.getResources().getString(R.string.used);
                totalLabel = context.getResources().getString(R.string.total);
                memoryLabel = context.getResources().getString(R.string.memory);
                // Style 0 rebuilds whole lines from the stored byte counts, because its onDraw
                // draws the *Text fields as they are.
                freeText = freeLabel + " : " +LauncherUtils.formatFileSize(freeBytes);
                usedText = usedLabel + " : " +LauncherUtils.formatFileSize(usedBytes);
                totalText = totalLabel + " : " +LauncherUtils.formatFileSize(totalBytes);
                invalidate();
                break;
            }
            default:
            {
                // Style 1 reloads only the captions; onDraw joins them to the size text.
                memoryLabel = context.getResources().getString(R.string.memory);
                freeLabel = context.getResources().getString(R.string.free);
                usedLabel = context.getResources().getString(R.string.used);
                totalLabel = context.getResources().getString(R.string.total);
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
                // Both branches end in scheduleUpdate, which switches on variant again.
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

    public void setSize(int w, int h) {
        switch (variant) {
            case 0:
            {
                // When both sides are zero nothing is set, so paint and path keep their previous
                // values; if only one side is zero the sizes still update.
                if(w==0 && h==0) return;
                width = w;
                height = h;
                // These are integer divisions: w 300 and h 400 give unit 10, gap 10 and centerX
                // 150, while w 299 gives unit 9.
                unit = w/30;
                gap = h/40;
                // A fresh Paint and Path are made on every call that passes the zero check.
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                centerX = w/2;
                break;
            }
            default:
            {
                if(w==0 && h==0) return;
                width = w;
                height = h;
                unit = w/30;
                gap = h/40;
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                centerX = w/2;
                break;
            }
        }
    }

    public void scheduleUpdate() {
        switch (variant) {
            case 0:
            {
                // Handler() binds to the calling thread's Looper; the two branches differ only in
                // the second argument given to ViewUpdater.
                Handler handler = new Handler();
                ViewUpdater r = new ViewUpdater(this, 13);
                handler.postDelayed(r, 350);
                break;
            }
            default:
            {
                Handler handler = new Handler();
                ViewUpdater r = new ViewUpdater(this, 24);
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
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit / 3.0f);
                // colorHex is stored without the leading '#', so it must be hex digits that
                // Color.parseColor accepts once '#' is added.
                paint.setColor(Color.parseColor("#" + colorHex));

                // Header box from y = gap to height/5, inset by unit on both sides.
                path.reset();
                path.moveTo(unit, gap);
                path.lineTo(width - unit, gap);
                path.lineTo(width - unit, height / 5.0f);
                path.lineTo(unit, height / 5.0f);
                path.lineTo(unit, gap);
                canvas.drawPath(path, paint);

                // Body outline: a rectangle from height/4 to three quarters of the height whose
                // bottom narrows to a point at (centerX, height - gap).
                path.reset();
                path.moveTo(unit, height / 4.0f);
                path.lineTo(width - unit, height / 4.0f);
                path.lineTo(width - unit, height - height / 4.0f);
                path.lineTo(centerX, height - gap);
                path.lineTo(unit, height - height / 4.0f);
                path.lineTo(unit, height / 4.0f);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setTypeface(typeface);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(gap * 4);

                path.reset();
                // CENTER alignment centers the string along this line and the vOffset moves it
                // down, so with height 400 and gap 10 the title baseline lands at 40 + 20 = 60,
                // inside the header box.
                path.moveTo(unit * 3 / 2.0f, height / 10.0f);
                path.lineTo(width - unit * 3 / 2.0f, height / 10.0f);
                canvas.drawTextOnPath(memoryLabel, path, 0, gap * 2, paint);


                paint.setTextSize(gap * 3);

                // The three rows share the baseline height/3 and differ only in vOffset: with
                // height 400 and gap 10 they land at about 173, 233 and 293, above the point where
                // the body narrows at 300.
                path.reset();
                path.moveTo(unit * 3 / 2.0f, height / 3.0f);
                path.lineTo(width - unit * 3 / 2.0f, height / 3.0f);
                canvas.drawTextOnPath(freeText, path, 0, gap * 4, paint);

                path.reset();
                path.moveTo(unit * 3 / 2.0f, height / 3.0f);
                path.lineTo(width - unit * 3 / 2.0f, height / 3.0f);
                canvas.drawTextOnPath(usedText, path, 0, gap * 10, paint);

                path.reset();
                path.moveTo(unit * 3 / 2.0f, height / 3.0f);
                path.lineTo(width - unit * 3 / 2.0f, height / 3.0f);
                canvas.drawTextOnPath(totalText, path, 0, gap * 16, paint);
                break;
            }
            default:
            {
                // Any variant other than 0 draws this style.
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit/3.0f);
                paint.setColor(Color.WHITE);

                // A white rule across the top at height/8, capped at each end by a filled circle
                // of radius unit in the theme color.
                path.reset();
                path.moveTo(unit, height/8.0f);
                path.lineTo(width - unit, height/8.0f);
                canvas.drawPath(path, paint);

                paint.setColor(Color.parseColor("#"+colorHex));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(unit,height/8.0f, unit, paint);
                canvas.drawCircle(width - unit,height/8.0f, unit, paint);

                // The shape is filled in the theme color and then stroked in white with the same
                // path, so the outline lies over the fill.
                path.reset();
                path.moveTo(unit*3, height/8.0f);
                path.lineTo(width - unit*3, height/8.0f);
                path.lineTo(width - unit*3, height - height/4.0f);
                path.lineTo(centerX, height - gap);
                path.lineTo(unit*3, height - height/4.0f);
                path.lineTo(unit*3, height/8.0f);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.WHITE);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setTypeface(typeface);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(gap * 4);

                path.reset();
                path.moveTo(unit * 3 / 2.0f, height / 4.0f);
                path.lineTo(width - unit * 3 / 2.0f, height / 4.0f);
                // A vOffset of 0 puts the title baseline exactly at height/4, just below the top
                // rule.
                canvas.drawTextOnPath(memoryLabel, path, 0, 0, paint);


                paint.setTextSize(gap * 3);
                path.reset();
                path.moveTo(unit * 3 / 2.0f, height / 3.0f);
                path.lineTo(width - unit * 3 / 2.0f, height / 3.0f);
                // Captions are joined to the " : size" text here, so in this style the *Text
                // fields must not repeat the caption.
                canvas.drawTextOnPath(freeLabel+freeText, path, 0, gap * 4, paint);

                path.reset();
                path.moveTo(unit * 3 / 2.0f, height / 3.0f);
                path.lineTo(width - unit * 3 / 2.0f, height / 3.0f);
                canvas.drawTextOnPath(usedLabel+usedText, path, 0, gap * 10, paint);

                path.reset();
                path.moveTo(unit * 3 / 2.0f, height / 3.0f);
                path.lineTo(width - unit * 3 / 2.0f, height / 3.0f);
                canvas.drawTextOnPath(totalLabel+totalText, path, 0, gap * 16, paint);
                break;
            }
        }
    }
}

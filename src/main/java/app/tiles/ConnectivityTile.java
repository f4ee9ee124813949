/*
 * Draws the same four connectivity states in one of two layouts, and the constructor that runs
 * decides which. The int-size constructor builds a two-by-two grid with a network icon at the top
 * left (style 0). The float-size constructor builds a single row of four icons (style 1). Both
 * layouts share the label and icon fields, but style 1 reuses several geometry fields for other
 * quantities, so a field's meaning depends on style. Setters, refresh, scheduleRefresh and onDraw
 * all branch on style: style 0 colours icons with applyIconColor, and style 1 uses applyIconTint.
 */
package app.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import app.memory.widget.StatusIconUpdater;
import app.gesture.LauncherState;
import app.theme.IconLabel;
import app.gesture.LauncherUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import app.future.LayoutHelpers;

public final class ConnectivityTile extends RelativeLayout implements NetworkStatusCallbacks {

    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;
    public Drawable networkIcon;

    // Last tinted drawable in the grid layout, the outline paint in the single-row layout
    public Object lastPaintTarget;

    public final TextPaint textPaint;

    public final int width, height;
    public Typeface typeface;
    public final Context context;
    /**
     * Both constructors fix colorHex at 000000. applyIconColor parses it as #000000, opaque black,
     * for the enabled state.
     */
    public final String colorHex;

    public boolean isActive;

    public boolean isPressed;

    /**
     * In style 0, iconRadius is the icon radius, columnX is the left column's x, columnOffset is
     * the gap to the right column, and firstRowY and secondRowY are the two row centres. In style
     * 1, the same fields hold the first icon's x, width / 60, the icon radius, the row's y and the
     * text size.
     */
    public final int iconRadius;
    public final int columnX;
    public final int columnOffset;
    public final int firstRowY;
    public final int secondRowY;
    public final int halfWidth;

    public float ringWidth, ringHeight;

    /**
     * Style 0 adds this value to each row's y to place labels under their icons. Style 1 uses it
     * directly as the absolute baseline.
     */
    public final float textBaseline;

    public String wifiLabel = "";
    public String bluetoothLabel = "";
    public String dataLabel = "";
    public String airplaneLabel = "";

    public String enabledText, disabledText;

    // 0: two-row grid, 1: single row
    public final int style;

    /**
     * Fits the icon into a square exactly as drawIcon does. Only the style-1 branch of onDraw
     * calls it, and that branch passes columnOffset as the radius.
     */
    public static void drawScaledIcon(Canvas canvas, int cx, int cy, int radius, Drawable icon) {
        if (icon != null) {
            int left = cx - radius;
            int top = cy - radius;
            int right = cx + radius;
            int bottom = cy + radius;

            icon.setBounds(left, top, right, bottom);
            icon.draw(canvas);
        }
    }

    /**
     * Int width and height select style 0. For width 600 and height 200: unit 10, text size 50,
     * icon radius 40, rows at y 40 and 136, columns at x 300 and 492, and label baselines at 90
     * and 186.
     */
    public ConnectivityTile(Context context, int width, int height, Typeface typeface, boolean isTheme) {
        super(context);
        style = 0;
        this.context = context;
        this.width = width;
        this.height = height;
        colorHex = "000000";
        this.typeface = typeface;
        int unit = width / 60;
        halfWidth = (int) ((width / 2f));
        firstRowY = (int) ((height * 20f) / 100f);
        secondRowY = (int) ((height * 68f) / 100f);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(unit * 5);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The icon radius is a fifth of the height, so each icon's square is 40% of the tile
        // height.
        iconRadius = (int) (height / 5);
        columnOffset = (int) ((width * 32f) / 100f);
        columnX = (int) ((width * 50f) / 100f);
        textBaseline = height * 25 / 100f;
        enabledText = context.getResources().getString(R.string.enabled);
        disabledText = context.getResources().getString(R.string.disabled);
        wifiIcon = getResources().getDrawable(R.drawable.wifi);
        bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        dataIcon = getResources().getDrawable(R.drawable.data);
        airplaneIcon = getResources().getDrawable(R.drawable.airplane);
        networkIcon = getResources().getDrawable(R.drawable.network);
        if (isTheme) {
            // LauncherState.labelCache must hold WIFI, AIRPLANE, BLUETOOTH, MOBILE_DATA and CARRIER
            // entries. A missing key makes the field read throw NullPointerException.
            wifiIcon = ((IconLabel) LauncherState.labelCache.get("WIFI")).icon;
            wifiLabel = ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            DrawableCompat.setTint(wifiIcon, Color.WHITE);
            airplaneIcon = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).icon;
            airplaneLabel = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            DrawableCompat.setTint(airplaneIcon, Color.WHITE);
            bluetoothIcon = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).icon;
            bluetoothLabel = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).label;
            DrawableCompat.setTint(bluetoothIcon, Color.WHITE);
            dataIcon = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).icon;
            dataLabel = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).label;
            DrawableCompat.setTint(dataIcon, Color.WHITE);
            networkIcon = ((IconLabel) LauncherState.labelCache.get("CARRIER")).icon;

            // After loading the cached icons, the theme path at once replaces each cached label
            // with the enabled or disabled text for the current system state. Each label is
            // clipped to a quarter of the width, and enabled icons are tinted with colorHex.
            enabledText = context.getResources().getString(R.string.enabled);
            disabledText = context.getResources().getString(R.string.disabled);
            if (LauncherUtils.isWifiEnabled(context)) {
                wifiLabel = enabledText;
                applyIconColor(wifiIcon, true);
            } else {
                wifiLabel = disabledText;
                applyIconColor(wifiIcon, false);
            }
            wifiLabel = TextUtils.ellipsize(wifiLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
            if (LauncherUtils.isBluetoothEnabled()) {
                bluetoothLabel = enabledText;
                applyIconColor(bluetoothIcon, true);
            } else {
                bluetoothLabel = disabledText;
                applyIconColor(bluetoothIcon, false);
            }
            bluetoothLabel = TextUtils.ellipsize(bluetoothLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
            if (LauncherUtils.isAirplaneModeOn(context)) {
                airplaneLabel = enabledText;
                applyIconColor(airplaneIcon, true);
            } else {
                airplaneLabel = disabledText;
                applyIconColor(airplaneIcon, false);
            }
            airplaneLabel = TextUtils.ellipsize(airplaneLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
            if (LauncherUtils.isMobileDataEnabled(context)) {
                dataLabel = enabledText;
                applyIconColor(dataIcon, true);
            } else {
                dataLabel = disabledText;
                applyIconColor(dataIcon, false);
            }
            dataLabel = TextUtils.ellipsize(dataLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
        } else {
            // Non-theme tiles keep the resource icons and empty labels until the posted update
            // runs. Only these tiles get the touch listener.
            scheduleRefresh();

            this.setOnTouchListener(new ButtonTouchListener(ConnectivityTile.this, context, context, 3));
        }
    }

    public static void drawIcon(Canvas canvas, int cx, int cy, int radius, Drawable icon) {
        if (icon != null) {
            int left = cx - radius;
            int top = cy - radius;
            int right = cx + radius;
            int bottom = cy + radius;

            icon.setBounds(left, top, right, bottom);
            icon.draw(canvas);
        }
    }

    /**
     * Both branches do the same thing: store the typeface and redraw. onDraw applies the typeface
     * to textPaint.
     */
    @Override
    public void setTypeface(Typeface typeface) {
        switch (style) {
            case 0: {
                this.typeface = typeface;
                invalidate();
                break;


            }
            default: {
                this.typeface = typeface;
                invalidate();
                break;


            }
        }

    }

    /**
     * Reloads the label strings and posts another delayed update. Style 0 also redraws at once
     * with its current labels; style 1 does not invalidate here.
     */
    @Override
    public void refresh() {
        switch (style) {
            case 0: {
                enabledText = context.getResources().getString(R.string.enabled);
                disabledText = context.getResources().getString(R.string.disabled);
                scheduleRefresh();
                invalidate();
                break;


            }
            default: {
                enabledText = context.getResources().getString(R.string.enabled);
                disabledText = context.getResources().getString(R.string.disabled);
                scheduleRefresh();
                break;


            }
        }

    }

    /**
     * Style 0 colours the icon through applyIconColor, a DrawableCompat tint, and style 1 through
     * applyIconTint, a colour filter. Apart from that, both branches reload a null icon, pick the
     * state text, clip it to halfWidth / 2 and redraw.
     */
    @Override
    public void setAirplaneEnabled(boolean enabled) {
        TextPaint textPaint = this.textPaint;
        int halfWidth = this.halfWidth;
        Drawable icon;
        switch (style) {
            case 0: {
                icon = airplaneIcon;
                if (icon != null) {
                    applyIconColor(icon, enabled);
                } else {
                    airplaneIcon = getResources().getDrawable(R.drawable.airplane);
                    applyIconColor(airplaneIcon, enabled);

                }
                if (enabled) {
                    airplaneLabel = enabledText;
                } else {
                    airplaneLabel = disabledText;
                }
                airplaneLabel = TextUtils.ellipsize(airplaneLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
                invalidate();
                break;


            }
            default: {
                icon = airplaneIcon;
                if (icon != null) {
                    applyIconTint(icon, enabled);
                } else {
                    airplaneIcon = context.getResources().getDrawable(R.drawable.airplane);
                    applyIconTint(airplaneIcon, enabled);

                }
                if (enabled) {
                    airplaneLabel = enabledText;
                } else {
                    airplaneLabel = disabledText;
                }
                airplaneLabel = TextUtils.ellipsize(airplaneLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
                invalidate();
                break;


            }
        }
    }

    @Override
    public void setDataEnabled(boolean enabled) {
        TextPaint textPaint = this.textPaint;
        int halfWidth = this.halfWidth;
        Drawable icon;
        switch (style) {
            case 0: {
                icon = dataIcon;
                if (icon != null) {
                    applyIconColor(icon, enabled);
                } else {
                    dataIcon = getResources().getDrawable(R.drawable.data);
                    applyIconColor(dataIcon, enabled);

                }
                if (enabled) {
                    dataLabel = enabledText;
                } else {
                    dataLabel = disabledText;
                }
                dataLabel = TextUtils.ellipsize(dataLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
                invalidate();
                break;


            }
            default: {
                icon = dataIcon;
                if (icon != null) {
                    applyIconTint(icon, enabled);
                } else {
                    dataIcon = context.getResources().getDrawable(R.drawable.data);
                    applyIconTint(dataIcon, enabled);

                }
                if (enabled) {
                    dataLabel = enabledText;
                } else {
                    dataLabel = disabledText;
                }
                dataLabel = TextUtils.ellipsize(dataLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
                invalidate();
                break;


            }
        }
    }

    @Override
    public void setWifiEnabled(boolean enabled) {
        TextPaint textPaint = this.textPaint;
        int halfWidth = this.halfWidth;
        Drawable icon;
        switch (style) {
            case 0: {
                icon = wifiIcon;
                if (icon != null) {
                    applyIconColor(icon, enabled);
                } else {
                    wifiIcon = getResources().getDrawable(R.drawable.wifi);
                    applyIconColor(wifiIcon, enabled);

                }
                if (enabled) {
                    wifiLabel = enabledText;
                } else {
                    wifiLabel = disabledText;
                }
                wifiLabel = TextUtils.ellipsize(wifiLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
                invalidate();
                break;


            }
            default: {
                icon = wifiIcon;
                if (icon != null) {
                    applyIconTint(icon, enabled);
                } else {
                    wifiIcon = context.getResources().getDrawable(R.drawable.wifi);
                    applyIconTint(wifiIcon, enabled);

                }
                if (enabled) {
                    wifiLabel = enabledText;
                } else {
                    wifiLabel = disabledText;
                }
                wifiLabel = TextUtils.ellipsize(wifiLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
                invalidate();
                break;


            }
        }
    }

    @Override
    public void setBluetoothEnabled(boolean enabled) {
        TextPaint textPaint = this.textPaint;
        int halfWidth = this.halfWidth;
        Drawable icon;
        switch (style) {
            case 0: {
                icon = bluetoothIcon;
                if (icon != null) {
                    applyIconColor(icon, enabled);
                } else {
                    bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
                    applyIconColor(bluetoothIcon, enabled);

                }
                if (enabled) {
                    bluetoothLabel = enabledText;
                } else {
                    bluetoothLabel = disabledText;
                }
                bluetoothLabel = TextUtils.ellipsize(bluetoothLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
                invalidate();
                break;


            }
            default: {
                icon = bluetoothIcon;
                if (icon != null) {
                    applyIconTint(icon, enabled);
                } else {
                    bluetoothIcon = context.getResources().getDrawable(R.drawable.bluetooth);
                    applyIconTint(bluetoothIcon, enabled);

                }
                if (enabled) {
                    bluetoothLabel = enabledText;
                } else {
                    bluetoothLabel = disabledText;
                }
                bluetoothLabel = TextUtils.ellipsize(bluetoothLabel, textPaint, halfWidth / 2f, TextUtils.TruncateAt.END).toString();
                invalidate();
                break;


            }
        }
    }

    /**
     * Colours icons for style 1 with an SRC_ATOP colour filter. When enabled, the filter colour is
     * built from colorHex through LayoutHelpers; when disabled, it is white. A null icon is left
     * untouched.
     */
    public void applyIconTint(Drawable icon, boolean enabled) {
        if (icon != null) {
            networkIcon = icon;
            if (enabled) {
                icon.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), colorHex), PorterDuff.Mode.SRC_ATOP);
            } else {
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Colours icons for style 0 through DrawableCompat.setTint: #000000 when enabled, white when
     * disabled. It stores the icon in lastPaintTarget, so it must only run on style-0 tiles. On a
     * style-1 tile, it would replace the stroke Paint that onDraw casts back, and that cast would
     * throw ClassCastException.
     */
    public void applyIconColor(Drawable icon, boolean enabled) {
        if (icon != null) {
            lastPaintTarget = icon;
            if (enabled) {
                DrawableCompat.setTint(icon, Color.parseColor("#" + colorHex));
            } else {
                DrawableCompat.setTint(icon, Color.WHITE);
            }
        }
    }

    /**
     * Posts the style's updater to run 350 ms later on a Handler bound to the calling thread's
     * Looper. Each call posts a new updater, so repeated refresh calls queue several updates.
     */
    public void scheduleRefresh() {
        switch (style) {
            case 0: {
                android.os.Handler handler = new Handler();
                handler.postDelayed(new StatusIconUpdater(this, 13), 350L);
                break;


            }
            default: {
                android.os.Handler handler = new Handler();
                handler.postDelayed(new WidgetUpdater(this, 0), 350L);
                break;


            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        Paint textPaint = this.textPaint;
        int columnOffset = this.columnOffset;
        int firstRowY = this.firstRowY;
        int secondRowY = this.secondRowY;
        int width = this.width;
        int iconRadius = this.iconRadius;
        Drawable icon;
        int columnOffset2;
        int secondRowY2;
        switch (style) {
            case 0: {
                super.onDraw(canvas);
                textPaint.setTypeface(typeface);
                // The network icon uses three quarters of the normal radius, centred at 15% of the
                // width and a sixth of the height. For 600 by 200, that is a 60 px square centred
                // at (90, 33). It is forced white on every draw and recorded in lastPaintTarget.
                icon = networkIcon;
                if (icon != null) {
                    int cx = (int) ((width * 15f) / 100f);
                    int cy = (int) (height / 6);
                    int radius = (int) ((iconRadius * 3f) / 4f);
                    icon.setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
                    lastPaintTarget = icon;
                    DrawableCompat.setTint(icon, Color.parseColor("#ffffff"));
                    icon.draw(canvas);
                }
                icon = wifiIcon;
                drawIcon(canvas, columnX, firstRowY, iconRadius, icon);
                canvas.drawText(wifiLabel, columnX, firstRowY + textBaseline, textPaint);
                // columnOffset2 is the right column's x, and both rows reuse it.
                columnOffset2 = columnX + columnOffset;
                drawIcon(canvas, columnOffset2, firstRowY, iconRadius, bluetoothIcon);
                canvas.drawText(bluetoothLabel, columnOffset2, firstRowY + textBaseline, textPaint);

                drawIcon(canvas, columnX, secondRowY, iconRadius, dataIcon);
                canvas.drawText(dataLabel, columnX, secondRowY + textBaseline, textPaint);

                drawIcon(canvas, columnOffset2, secondRowY, iconRadius, airplaneIcon);
                canvas.drawText(airplaneLabel, columnOffset2, secondRowY + textBaseline, textPaint);
                break;


            }
            default: {
                super.onDraw(canvas);
                // Style 1 relies on lastPaintTarget still holding the stroke Paint from the float
                // constructor. That paint and colorHex are passed to LayoutHelpers.setBuiltColor
                // before anything is drawn.
                Paint paint = (Paint) lastPaintTarget;
                LayoutHelpers.setBuiltColor(new StringBuilder("#"), colorHex, paint);
                textPaint.setTypeface(typeface);
                // Example positions for width 600 and height 200: iconRadius is 50 and the text
                // size is 20. Icons of radius 30 sit at x 50, 140, 460 and 550 on y 70, with
                // labels on baseline 170. The middle two sit width / 5 plus the text size in from
                // each edge, which keeps the row symmetric.
                drawScaledIcon(canvas, iconRadius, firstRowY, columnOffset, wifiIcon);
                canvas.drawText(wifiLabel, iconRadius, textBaseline, textPaint);

                columnOffset2 = width / 5;
                secondRowY2 = secondRowY + columnOffset2;
                drawScaledIcon(canvas, secondRowY2, firstRowY, columnOffset, bluetoothIcon);
                canvas.drawText(bluetoothLabel, width / 5f + secondRowY, textBaseline, textPaint);

                secondRowY2 = width - columnOffset2 - secondRowY;
                drawScaledIcon(canvas, secondRowY2, firstRowY, columnOffset, dataIcon);
                canvas.drawText(dataLabel, width - width / 5f - secondRowY, textBaseline, textPaint);

                secondRowY2 = width - iconRadius;
                drawScaledIcon(canvas, secondRowY2, firstRowY, columnOffset, airplaneIcon);
                canvas.drawText(airplaneLabel, secondRowY2, textBaseline, textPaint);

                break;


            }
        }
    }

    /**
     * Float width and height select style 1, a single row, and the shared fields are loaded with
     * row quantities. For width 600 and height 200: columnX 10, stroke width 2.5, text size 20,
     * icon radius (columnOffset) 30, first icon x (iconRadius) 50, row y 70 and baseline 170.
     */
    public ConnectivityTile(Context context, float width, float height, Typeface typeface, boolean isTheme) {
        super(context);
        style = 1;
        enabledText = "";
        disabledText = "";
        this.context = context;
        this.width = (int) width;
        this.height = (int) height;
        colorHex = "000000";
        this.typeface = typeface;
        columnX = (int) (width / 60f);
        halfWidth = (int) (width / 2f);
        firstRowY = (int) (35f * height / 100f);
        // The stroke paint is kept only in lastPaintTarget. This class's style-1 paths never call
        // applyIconColor, which keeps the cast in onDraw valid.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lastPaintTarget = paint;
        paint.setStyle(Paint.Style.STROKE);
        ((Paint) lastPaintTarget).setStrokeWidth(columnX / 4f);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        int textSize = columnX * 2;
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        columnOffset = columnX * 3;
        secondRowY = textSize;
        iconRadius = (int) (width / 12f);
        textBaseline = height * 85f / 100f;
        enabledText = context.getResources().getString(R.string.enabled);
        disabledText = context.getResources().getString(R.string.disabled);
        // Unlike the style-0 constructor, this theme path keeps the cached labels and reads no
        // CARRIER icon. networkIcon is never assigned here, so it stays null in both branches.
        if (isTheme) {
            wifiIcon = ((IconLabel) LauncherState.labelCache.get("WIFI")).icon;
            wifiLabel = ((IconLabel) LauncherState.labelCache.get("WIFI")).label;
            DrawableCompat.setTint(wifiIcon, Color.WHITE);
            airplaneIcon = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).icon;
            airplaneLabel = ((IconLabel) LauncherState.labelCache.get("AIRPLANE")).label;
            DrawableCompat.setTint(airplaneIcon, Color.WHITE);
            bluetoothIcon = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).icon;
            bluetoothLabel = ((IconLabel) LauncherState.labelCache.get("BLUETOOTH")).label;
            DrawableCompat.setTint(bluetoothIcon, Color.WHITE);
            dataIcon = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).icon;
            dataLabel = ((IconLabel) LauncherState.labelCache.get("MOBILE_DATA")).label;
            DrawableCompat.setTint(dataIcon, Color.WHITE);
        } else {
            wifiIcon = getResources().getDrawable(R.drawable.wifi);
            bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
            dataIcon = getResources().getDrawable(R.drawable.data);
            airplaneIcon = getResources().getDrawable(R.drawable.airplane);
            scheduleRefresh();
        }
        // Style 1 attaches a TouchControlListener, which is also given the width, instead of a
        // ButtonTouchListener.
        if (!isTheme) {
            this.setOnTouchListener(new TouchControlListener(ConnectivityTile.this, context, context, width, 4));
        }
    }
}

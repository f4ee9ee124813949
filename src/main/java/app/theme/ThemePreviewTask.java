/*
 * Renders small theme previews off the UI thread for a list adapter and caches them.
 * doInBackground reads a key whose part before the first underscore is the theme number, builds
 * that theme's ThemeConfig, and fills a PanelState with sizes scaled from the width. The config
 * then builds the preview view, which renderRoundedBitmap draws. onPostExecute stores the bitmap
 * in the shared LruCache under the same key and notifies the adapter. The caller must set the
 * fields before execute, since they are read without checks.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.R;

import g2.Counter;

import androidx.recyclerview.widget.RecyclerView;

import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;

import app.widget4.WidgetFactory;

public final class ThemePreviewTask extends AsyncTask {

    public Context context;
    public Activity activity;
    public WidgetFactory provider;
    public Counter cache;
    public Prefs prefs;
    /**
     * Full render size in pixels. The returned bitmap is 40% of each dimension.
     */
    public int width;
    public int height;
    public Bitmap bitmap;
    /**
     * Notified after a new bitmap is cached. It may be null.
     */
    public RecyclerView.Adapter callback;
    /**
     * Set on the background thread and read in onPostExecute as the cache key.
     */
    public String key;

    /**
     * Lays the view out at exactly the requested size and paints a rounded rectangle. The drawing
     * cache is drawn with SRC_IN so only pixels inside the rounded shape survive, and a 5 px white
     * border is stroked over the edge. The result is then scaled to 40%. For example, 1080 x 1920
     * with a 54 px radius (1080 / 20) becomes 432 x 768.
     */
    public static Bitmap renderRoundedBitmap(RelativeLayout view, int previewWidth, int previewHeight) {
        Bitmap base = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(base);
        view.setDrawingCacheEnabled(true);
        view.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Paint paint = new Paint();
        Rect src = new Rect(0, 0, previewWidth, previewHeight);
        RectF dst = new RectF(src);
        float radius = previewWidth / 20;
        paint.setAntiAlias(true);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(dst, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(view.getDrawingCache(), src, src, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);
        canvas.drawRoundRect(dst, radius, radius, paint);
        return Bitmap.createScaledBitmap(base, (previewWidth * 40) / 100, (previewHeight * 40) / 100, true);
    }

    // Renders the preview of the theme named by the key unless the cache already holds one.
    @Override
    public final Object doInBackground(Object[] params) {
        String index = ((String[]) params)[0];
        this.key = index;
        Prefs prefs = this.prefs;
        int w = this.width;
        Bitmap rendered;
        // A cache hit skips rendering, and the method then returns the bitmap field instead.
        if (this.cache.getBitmap(index) == null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            opts.inSampleSize = 0;
            try {
                String[] parts = index.split("_");
                // Sizes scale with the width: at 1080 px a cell is 18 px and the dock panel 18 * 8
                // + 216 = 360 px. Config values are percentages. cornerRadius is a percent of the
                // width, item width and height a percent of that, and icon and card sizes a
                // percent of the item width. So cornerRadius 20 gives 216 px, and itemWidth 50
                // then gives 108 px.
                int cellSize = w / 60;
                ThemeConfig config = WidgetFactory.createActionItem(Integer.parseInt(parts[0]), this.activity, this.context, prefs);
                Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), config.fontPath);
                int panelHeight = cellSize * 8 + w / 5;
                int scaledPadding = config.cornerRadius * w / 100;
                int scaledSecondaryPadding = config.outerMargin * w / 100;
                int cellW = config.itemWidth * scaledPadding / 100;
                int cellH = scaledPadding * config.itemHeight / 100;
                int leftPad = config.iconDimensions * cellW / 100;
                int topPad = config.cardHeight * cellW / 100;
                int stripHeight = config.footerHeight * cellW / 100;
                PanelState state = new PanelState();
                state.tabIndex = w;
                state.pageIndex = this.height;
                state.itemCount = cellSize;
                state.cellWidth = cellW;
                state.cellHeight = cellH;
                state.iconImageWidth = leftPad;
                state.iconImageHeight = topPad;
                state.textSize = config.headerHeight;
                state.iconShapeColor = config.footerText;
                state.fontColor = config.title;
                state.maxLength = config.sortMode;
                state.themeColor = config.themeColor;
                state.delay = config.textSize;
                state.duration = config.iconPadding;
                state.typeface = typeface;
                state.visible = true;
                state.dockHeight = panelHeight;
                config.bindState(state);
                // Dock-style themes get a bottom-aligned panel with an upward chevron (the down
                // arrow turned 180 degrees) before the config decorates it. Other themes have
                // decorate build the view from null.
                if (config.listType.equals("THEME_APP_LIST_TYPE_DOCK")) {
                    RelativeLayout container = new RelativeLayout(this.context);
                    RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-1, panelHeight);
                    container.setLayoutParams(containerParams);
                    // It takes effect even though it is added
                    // after setLayoutParams, because the same params object is used.
                    containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    ImageView chevron = new ImageView(this.context);
                    RelativeLayout.LayoutParams chevronParams = new RelativeLayout.LayoutParams(cellSize * 2, cellSize * 2);
                    chevronParams.setMargins(0, cellSize * 3, 0, 0);
                    chevronParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    chevronParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    chevron.setLayoutParams(chevronParams);
                    chevron.setImageResource(R.drawable.arrow_down);
                    chevron.setRotation(180.0f);
                    container.addView(chevron);
                    RelativeLayout previewContainer = config.decorate(container);
                    Bitmap preview = renderRoundedBitmap(previewContainer, w, this.height);
                    this.bitmap = preview;
                    return preview;
                }
                RelativeLayout previewContainer = config.decorate(null);
                rendered = renderRoundedBitmap(previewContainer, w, this.height);
                this.bitmap = rendered;
                return rendered;
            } catch (Exception e) {
                // A failure is logged and falls through to return the bitmap field.
                Log.e("getImage", String.valueOf(e.getMessage()), e);
            }
        }
        rendered = this.bitmap;
        return rendered;
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bmp = (Bitmap) result;
        super.onPostExecute(bmp);
        // A null result leaves both the cache and the adapter untouched.
        if (bmp != null) {
            Counter cache = this.cache;
            String key = this.key;
            LruCache memoryCache = (LruCache) cache.lruCache;
            // Inserts only when the key is absent, so a preview already cached for the same key by
            // another task is kept.
            if (memoryCache != null && memoryCache.get(key) == null) {
                ((LruCache) cache.lruCache).put(key, bmp);
            }
            RecyclerView.Adapter cb = this.callback;
            if (cb != null) {
                // Rebinding the adapter's rows happens only after the cache holds the new bitmap.
                cb.notifyDataSetChanged();
            }
        }
    }
}

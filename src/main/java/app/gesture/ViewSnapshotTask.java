/*
 * Renders a widget template off the main thread into a rounded-corner bitmap and caches it under
 * its key. doInBackground skips work when the cache already holds the key; otherwise it builds the
 * template view at width by height and snapshots it. onPostExecute stores a new bitmap and tells
 * the adapter to rebind. The fields must be set before execute.
 */
package app.gesture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import g2.Counter;

import app.wallpaper.BaseView;

import app.util.AndroidUtils;

public final class ViewSnapshotTask extends AsyncTask {
    public Bitmap result;
    public Counter cache;
    public Activity activity;
    public Context context;
    public RecyclerView.Adapter callback;
    public String key;
    public String label;
    public int width;
    public int height;

    /**
     * A rounded fill serves as a mask, the view's drawing cache is drawn into it, then a one-pixel
     * outline is stroked; the corner radius is a fourteenth of pivotX, e.g. 20 px for 280.
     */
    public static Bitmap createRoundedSnapshot(BaseView baseView, int pivotX, int pivotY) {
        Bitmap bitmap = Bitmap.createBitmap(pivotX, pivotY, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        baseView.setDrawingCacheEnabled(true);
        // Measuring exactly at the canvas size and laying out at 0,0 gives the drawing cache the
        // bitmap's own size.
        baseView.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        baseView.layout(0, 0, baseView.getMeasuredWidth(), baseView.getMeasuredHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, pivotX, pivotY);
        RectF bounds = new RectF(rect);
        int cornerRadius = pivotX / 14;
        paint.setAntiAlias(true);
        paint.setColor(-12434878);
        canvas.drawRoundRect(bounds, (float)cornerRadius, (float)cornerRadius, paint);
        // Under SRC_IN the snapshot keeps its colours but takes the fill's alpha, so only the
        // rounded area shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Bitmap snapshot = baseView.getDrawingCache();
        canvas.drawBitmap(snapshot, rect, rect, paint);
        // The paint still carries SRC_IN, so the white outline lands only where the bitmap already
        // has alpha.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0F);
        canvas.drawRoundRect(bounds, (float)cornerRadius, (float)cornerRadius, paint);
        return bitmap;
    }

    public Object doInBackground(Object... resourceNames) {
        String[] arguments = (String[])resourceNames;
        this.key = arguments[0];
        if (this.cache.getBitmap(this.key) == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;
            try {
                // The template id is the key's text before the first underscore, e.g. 12 for 12_a;
                // a non-numeric prefix throws and is caught below.
                int templateId = Integer.parseInt(this.key.split("_")[0]);
                BaseView templateView = AndroidUtils.createTemplateView(templateId, this.context, this.width, this.height, this.label, this.activity, -1);
                templateView.setLayoutParams(new RelativeLayout.LayoutParams(this.width, this.height));
                templateView.setBackgroundColor(0);
                this.result = createRoundedSnapshot(templateView, this.width, this.height);
                return this.result;
            } catch (Exception e) {
                // Rendering failed; fall back to the previous result.
            }
        }

        // Reached when the key is already cached or rendering failed; result is still null then
        // unless set earlier, and onPostExecute skips a null.
        return this.result;
    }

    public void onPostExecute(Object result) {
        Bitmap bitmapResult = (Bitmap)result;

        super.onPostExecute(bitmapResult);
        if(bitmapResult != null) {
            Counter cache = this.cache;
            String key = this.key;
            LruCache memoryCache = (LruCache) cache.lruCache;
            // An existing entry is kept, not replaced.
            if (memoryCache != null && memoryCache.get(key) == null) {
                ((LruCache) cache.lruCache).put(key, bitmapResult);
            }
            if(this.callback != null) {
                this.callback.notifyDataSetChanged();
            }
        }
    }
}

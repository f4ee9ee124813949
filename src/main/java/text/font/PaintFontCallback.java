/*
 * Wraps another callback so that a loaded font is first applied to one TextPaint through
 * TextAppearance.applyTypeface and then forwarded with the same arguments, while failures are
 * forwarded unchanged; TextAppearance.applyFont creates one for each deferred load.
 */
package text.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import cache.Preconditions;

public final class PaintFontCallback extends Preconditions {
  public final Preconditions callback;

  public final TextAppearance appearance;

  public final Context context;

  public final TextPaint paint;

  public PaintFontCallback(TextAppearance textAppearance, Context c0, TextPaint tp, Preconditions updater) {
    appearance = textAppearance;
    context = c0;
    paint = tp;
    callback = updater;
  }

  @Override
  public final void onFailed(int reason) {
    callback.onFailed(reason);
  }

  @Override
  public final void onFontReady(Typeface typeface, boolean newFont) {
    appearance.applyTypeface(context, paint, typeface);
    callback.onFontReady(typeface, newFont);
  }
}

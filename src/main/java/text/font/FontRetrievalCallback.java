/*
 * Relays the result of a font request into a TextAppearance: success applies the owner's textStyle
 * to the typeface and stores it, both outcomes set fontLoaded, and only then is the wrapped
 * callback told.
 */
package text.font;

import android.graphics.Typeface;

import a0.p_2;

import cache.Preconditions;

public final class FontRetrievalCallback extends p_2 {
  public final Preconditions callback;

  public final TextAppearance owner;

  public FontRetrievalCallback(TextAppearance appearance, Preconditions delegate) {
    owner = appearance;
    callback = delegate;
  }

  @Override
  public final void onFontRetrievalFailed(int reason) {
    owner.fontLoaded = true;
    callback.onFailed(reason);
  }

  @Override
  public final void onFontRetrieved(Typeface typeface) {
    owner.typeface = Typeface.create(typeface, owner.textStyle);
    owner.fontLoaded = true;
    callback.onFontReady(owner.typeface, false);
  }
}

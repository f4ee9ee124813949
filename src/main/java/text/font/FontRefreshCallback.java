/*
 * Reports the end of a font load to the FontManager in holder.target: on failure or success,
 * unless released is set, it clears the manager's refreshing flag when shouldRefresh accepts the
 * typeface. Failure checks the typeface given at construction, while success checks the delivered
 * one.
 */
package text.font;

import android.graphics.Typeface;

import cache.Preconditions;

import holder.FontHolder;

import manager.FontManager;

public final class FontRefreshCallback extends Preconditions {
  public boolean released;

  public final FontHolder holder;

  public final Typeface typeface;

  public FontRefreshCallback(FontHolder owner, Typeface refreshedTypeface) {
    typeface = refreshedTypeface;
    holder = owner;
  }

  @Override
  public final void onFailed(int reason) {
    if (!released) {
      FontManager manager = (FontManager) holder.target;
      if (manager.shouldRefresh(typeface)) {
        manager.setRefreshing(false);
      }
    }
  }

  @Override
  public final void onFontReady(Typeface resource, boolean fromMainThread) {
    if (!released) {
      FontManager manager = (FontManager) holder.target;
      if (manager.shouldRefresh(resource)) {
        manager.setRefreshing(false);
      }
    }
  }
}

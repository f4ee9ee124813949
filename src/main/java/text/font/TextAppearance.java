/*
 * Reads a text appearance style into fields, resolves its typeface and applies size, color,
 * shadow, font and letter spacing to a TextPaint. A typeface comes from the style's font resource
 * when it resolves, else from the font family name, else from the fontFamily code, with textStyle
 * applied. fontLoaded caches the outcome: once getFont, fetchFont or FontRetrievalCallback sets
 * it, getFont returns the stored typeface without trying again. updateDrawState is the entry
 * point; it reaches applyFont, which applies a fallback face at once and may finish later through
 * PaintFontCallback.
 */
package text.font;

import a0.p_2;
import a0.s_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import attr.AttrIds;

import cache.Preconditions;

import res.ResourceUtils;

import app.util.AndroidUtils;

public
final class TextAppearance
{
    private static final String TAG = "TextAppearance";
    public float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    public final int fontFamily;
    public boolean fontLoaded = false;
    public Typeface typeface;
    public final int fontResId;
    public final String fontFamilyName;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    /**
     * Fills typeface only while it is still null: first by family name, then by code 1, 2 or 3 for
     * sans serif, serif or monospace, with any other code giving the default face.
     */
    public void ensureTypeface() {
        if (typeface == null && fontFamilyName != null) {
            typeface = Typeface.create(fontFamilyName, textStyle);
        }
        if (typeface == null) {
            switch (fontFamily) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            // The base face then gets textStyle, e.g. code 3 with BOLD gives bold monospace.
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    public
  Typeface getFont(Context context) {
        // After any earlier attempt, successful or not, the cached typeface is returned.
        if (fontLoaded) {
                return typeface;
            }
        // Exceptions from s_2.a are swallowed; ensureTypeface then supplies a fallback, and
        // fontLoaded is set either way, so this path runs only once.
        if (!context.isRestricted()) {
                try {
                        typeface = s_2.a(context, fontResId);
                        if (typeface != null) {
                                typeface = Typeface.create(typeface, textStyle);
                            }
                    } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                        // Expected if it is not a font resource.
                    } catch (Exception e) {
                        Log.d(TAG, "Error loading font " + fontFamilyName, e);
                    }
            }
        ensureTypeface();
        fontLoaded = true;
        return typeface;
    }

    public
  void fetchFont(Context context, Preconditions fontCallback)
  {
        // A font that hasFontResource can resolve is loaded now through getFont, which sets
        // fontLoaded.
        if (hasFontResource(context)) {
                getFont(context);
            } else {
                ensureTypeface();
            }
        if (fontResId == 0) {
                // If no font is being loaded, run the callback with the default typeface
                fontLoaded = true;
            }
        // When the font is already loaded, the callback fires synchronously with true.
        if (fontLoaded) {
                fontCallback.onFontReady(typeface, true);
                return;
            }
        try {
                // Otherwise the request goes through s_2.b with a FontRetrievalCallback, which
                // sets fontLoaded and reports back; a restricted context gets
                // callbackFailAsync(-4, null) instead.
                p_2 fontRetrievalCallback = new FontRetrievalCallback(this, fontCallback);
                if (context.isRestricted()) {
                        fontRetrievalCallback.callbackFailAsync(-4, null);
                    } else {
                        s_2.b(context, fontResId, new TypedValue(), 0, fontRetrievalCallback, false, false);
                    }
            } catch (Resources.NotFoundException e) {
                // Both failure branches mark the font loaded so later getFont calls return the
                // fallback, then report 1 for a missing resource or -3 for any other exception.
                fontLoaded = true;
                fontCallback.onFailed(1);
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamilyName, e);
                fontLoaded = true;
                fontCallback.onFailed(-3);
            }
    }

    public
  TextAppearance(Context context, int id)
  {
    // Use the styledAttribute
    TypedArray ta = context.obtainStyledAttributes(id, AttrIds.textAppearance);
    // Indices are positions within the AttrIds.textAppearance array, not attribute ids.
    textSize = ta.getDimension(0, 0.f);
    textColor = ResourceUtils.getColorStateList(context, ta, 3);
    ResourceUtils.getColorStateList
      (context, ta, 4);
    ResourceUtils.getColorStateList(context, ta, 5);
    textStyle = ta.getInt(2, Typeface.NORMAL);
    // With no value, fontFamily defaults to 1, which ensureTypeface maps to sans serif.
    fontFamily = ta.getInt(1, 1);
    // Slot 12 wins when present, else 10; that one slot supplies both fontResId and
    // fontFamilyName, so a plain string value gives resource id 0 plus a name.
    int fontResId =
        ta.hasValue(12) ? 12 :
          10;
    this.fontResId = ta.getResourceId(fontResId, 0);
    fontFamilyName = ta.getString(fontResId);
    ta.getBoolean(14, false);
    shadowColor = ResourceUtils.getColorStateList(context, ta, 6);
    shadowDx = ta.getFloat(7, 0.f);
    shadowDy = ta.getFloat(8, 0.f);
    shadowRadius = ta.getFloat(9, 0.f);
    // The array is recycled before the second obtainStyledAttributes and must not be read
    // afterwards.
    ta.recycle();

    ta = context.obtainStyledAttributes(id, AttrIds.letterSpacing);
    // Records whether the style set letter spacing at all, so applyTypeface leaves the paint's
    // spacing alone otherwise.
    hasLetterSpacing = ta.hasValue(0);
    letterSpacing = ta.getFloat(0, 0.f);
    ta.recycle();
  }

  public
  void updateDrawState(Context context, TextPaint tp, Preconditions fontCallback)
  {
    // Font first, then color and shadow picked for the paint's drawableState; no text color means
    // black and no shadow color means transparent.
    applyFont(context, tp, fontCallback);
    tp.setColor(textColor != null
      ? textColor.getColorForState(tp.drawableState, textColor.getDefaultColor()) : Color.BLACK);
    int shadowColorInt = shadowColor != null ? shadowColor.getColorForState(tp.drawableState, shadowColor.getDefaultColor()) : Color.TRANSPARENT;
    tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorInt);
  }

  public
  boolean hasFontResource(Context context) {
    // Returns true only when fontResId is nonzero, the context is not restricted and s_2.b returns
    // a non-null Typeface.
    Typeface fontTypeface = null;
    if (fontResId != 0) {
      if (!context.isRestricted()) {
        fontTypeface = s_2.b(context, fontResId, new TypedValue(), 0, null, false, true);
      }
    }
    return fontTypeface != null;
  }

  public
  void applyFont(Context context, TextPaint tp, Preconditions update) {
    // When the resource resolves now, it is applied directly and update is never called.
    if (hasFontResource(context)) {
      applyTypeface(context, tp, getFont(context));
      return;
    }

    // Otherwise a fallback face is applied at once so text can draw, and fetchFont applies the
    // final one through PaintFontCallback, synchronously if fontLoaded is already set.
    ensureTypeface();
    applyTypeface(context, tp, typeface);
    fetchFont(context, new PaintFontCallback(this, context, tp, update));
  }

  public
  void applyTypeface(Context context, TextPaint tp, Typeface typeface) {
    Configuration configuration = context.getResources().getConfiguration();
    // A non-null result from AndroidUtils.adjustTypefaceWeight replaces the given face; null keeps
    // it.
    Typeface typefaceWeightAdjusted = AndroidUtils.adjustTypefaceWeight(configuration, typeface);
    if (null != typefaceWeightAdjusted) {
      typeface = typefaceWeightAdjusted;
    }
    tp.setTypeface(typeface);
    // fake holds style bits requested but missing from the face: textStyle BOLD_ITALIC (3) on a
    // BOLD face (1) gives 2, so italic is faked with a -0.25 skew and bold is not.
    int fake = textStyle & (~typeface.getStyle());
    tp.setFakeBoldText((fake & Typeface.BOLD) != 0);
    tp.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
    tp.setTextSize(textSize);
    if (hasLetterSpacing) tp.setLetterSpacing(letterSpacing);
  }
}

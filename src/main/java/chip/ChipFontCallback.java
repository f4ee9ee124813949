/*
 * Handles font retrieval results for two kinds of target, chosen at construction. For a chip, a
 * retrieved font leads to re-setting its text plus a layout and redraw, and a failure is ignored.
 * For a FontRequestState, a failure or a result that was not cached marks the state failed and
 * notifies its callback if one is still referenced.
 */
package chip;

import android.graphics.Typeface;

import cache.FontRetrievalCallback;

import com.google.android.material.chip.Chip;

import font.FontLoadCallback;
import font.FontRequestState;

// kind 0: target is a Chip; any other kind: target is a FontRequestState
public final class ChipFontCallback extends FontRetrievalCallback {

    public final int kind;

    public final Object target;

    public ChipFontCallback(Object target, int kind) {
        // The target's runtime type must match kind, or the casts below throw ClassCastException.
        this.kind = kind;
        this.target = target;

    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean isCachedFont) {
        switch (kind) {
            case 0:
                {
                    Chip chip = (Chip) this.target;
                    // The text is set again, from customText when hasCustomText is set, so
                    // requestLayout and invalidate apply the new typeface to the chip's size and
                    // drawing.
                    chip.setText(
                            chip.f.hasCustomText ? chip.f.customText : chip.getText());
                    chip.requestLayout();
                    chip.invalidate();
                    break;
                }
            default:
                {
                    // A cached font leaves the state untouched; only a result that was not cached
                    // takes this path.
                    if (!isCachedFont) {
                        FontRequestState state = (FontRequestState) this.target;
                        state.failed = true;
                        FontLoadCallback fontCallback = (FontLoadCallback) state.callbackRef
                                .get();
                        if (fontCallback != null) {
                            fontCallback.onFontLoadFailed();
                        }
                    }
                    break;
                }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (kind) {
            case 0:
                {
                    break;
                }
            default:
                {
                    FontRequestState state = (FontRequestState) this.target;
                    state.failed = true;
                    // callbackRef.get() may return null, in which case only the failed flag is
                    // recorded.
                    FontLoadCallback fontCallback = (FontLoadCallback) state.callbackRef.get();
                    if (fontCallback != null) {
                        fontCallback.onFontLoadFailed();
                    }
                    break;
                }
        }
    }


}

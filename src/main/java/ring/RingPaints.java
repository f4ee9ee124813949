/*
 * Holds one Path and several paints for drawing, plus black colors at fixed alphas for a glow and
 * static gradient color and stop arrays.
 */
package ring;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/** Shared paints and path, with gradient color and stop arrays. */
public final class RingPaints {
  public final Path path = new Path();
  public final Paint clearPaint = new Paint();
  public final Paint glowPaint = new Paint();
  /**
   * (int)(0.267f * 255) is 68 here and (int)(0.079f * 255) is 20 below; outerAlpha is fully
   * transparent black.
   */
  public int glowAlpha = ColorUtils.setAlphaComponent(Color.BLACK, (int) (0.267f * 255));
  public int midAlpha = ColorUtils.setAlphaComponent(Color.BLACK, (int) (0.079f * 255));
  public int outerAlpha = ColorUtils.setAlphaComponent(Color.BLACK, 0);

  public final Paint fillPaint;
  public final Paint innerPaint;

  public RingPaints() {
    glowPaint.setColor(glowAlpha);
    clearPaint.setColor(Color.TRANSPARENT);
    fillPaint = new Paint(Paint.DITHER_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    // The copy takes fillPaint's dither flag and FILL style; the two paints change separately
    // afterwards.
    innerPaint = new Paint(fillPaint);
  }

  /**
   * Static, so all instances share these arrays; the color arrays start zeroed.
   */
  public static final int[] threeColors = new int[3];
  public static final float[] threeStops = new float[]{0f, 0.5f, 1f};
  public static final int[] fourColors = new int[4];
  public static final float[] fourStops = new float[]{0f, 0f, 0.5f, 1f};
}

/*
 * Draws an audio-reactive closed curve: knots placed on a circle drift toward targets pushed
 * outward by sample magnitudes, and a smooth cubic Bézier path is drawn through them. On the first
 * draw (radius −1), the radius and step size are derived from the view size and the knots are laid
 * on the circle. Each later frame reads rawAudioBytes, steps every knot toward its target, copies
 * knot 0 into the two trailing slots, computes control points with PathSampler.solveTridiagonal,
 * and draws the path. knots must hold at least pointCount + 2 points, and the spline's control
 * arrays must hold knots.length − 1 PointF objects.
 */
package app.visualizer;

import app.util.PathSampler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Log;

public final class SplineWaveView extends BaseAudioView {
    public int radius;
    public int pointCount;
    public PointF[] knots;
    public float offsetScale;
    public PathSampler spline;
    public Path path;
    public float angleStep;

    public SplineWaveView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Shared by both loops: the wave loop continues from the angle the setup loop reached.
        double angle = 0.0;
        if (radius == -1) {
            // Example for a 1000 × 800 view: 800 × 0.65 / 2 gives radius 260. offsetScale is
            // multiplied by the height only here, so it must start as a fraction of the height.
            radius = (int) (((getHeight() < getWidth() ? getHeight() : getWidth()) * 0.65) / 2);
            offsetScale = (getHeight() * offsetScale);
            for (int i = 0; i < pointCount; i = i + 1) {
                float posX = (float) ((getWidth() / 2) + radius * Math.cos(Math.toRadians(angle)));
                float posy = (float) ((getHeight() / 2) + radius * Math.sin(Math.toRadians(angle)));
                knots[i].set(posX, posy);
                angle = angle + angleStep;
            }
        }
        if (rawAudioBytes != null) {

            // An empty buffer returns before super.onDraw, so nothing is drawn that frame; a null
            // buffer skips straight to super.onDraw.
            if (rawAudioBytes.length == 0) {
                return;
            }

            path.rewind();
            byte[] mBytes = rawAudioBytes;


            for (int i = 0; i < pointCount; i = i + 1) {
                // length / pointCount is integer division, so for 1024 bytes and 16 points the
                // index is 64 × (i + 1). The last point reaches 1024 and keeps distance 0 because
                // of the bound check.
                int byteIndex = (int) Math.ceil((mBytes.length / pointCount) * (i + 1));
                int distance = 0;
                if (byteIndex < 1024 && byteIndex < mBytes.length) {
                    // Larger samples give smaller magnitudes: a sample of 10 gives 118, and on an
                    // 800 px tall canvas the distance is 200 × 118 / 128 = 184.
                    byte magnitude = (byte) (128 + (-Math.abs(mBytes[byteIndex])));
                    distance = canvas.getHeight() / 4 * magnitude / 128;
                }

                float posX = (float) ((getWidth() / 2) + (radius + distance) * Math.cos(Math.toRadians(angle)));
                float posy = (float) ((getHeight() / 2) + (radius + distance) * Math.sin(Math.toRadians(angle)));
                PointF point = knots[i];

                // Knots never jump to the target; each frame they move offsetScale toward it on
                // each axis, so the step size does not depend on amplitude.
                if (posX - point.x > 0.0f) {
                    point.x = point.x + offsetScale;
                } else {
                    point.x = point.x - offsetScale;
                }
                if (posy - point.y > 0.0f) {
                    point.y = point.y + offsetScale;
                } else {
                    point.y = point.y - offsetScale;
                }

                Log.d("boom", i + " posX - " + posX + "  posy - " + posy);
                angle = angle + angleStep;
            }
            // The two trailing knots repeat knot 0, so the curve ends where it starts.
            knots[pointCount].set(knots[0].x, knots[0].y);
            knots[pointCount + 1].set(knots[0].x, knots[0].y);


            // Bezier control points for a smooth curve through the knots
            PointF[] knotPoints = knots;
            if (knotPoints == null || knotPoints.length < 2) {
                throw new IllegalArgumentException("At least two knot points are required");
            }
            int segmentCount = knotPoints.length - 1;
            PointF[] firstControls = (PointF[]) spline.firstControlPoints;
            PointF[] secondControls = (PointF[]) spline.secondControlPoints;
            if (segmentCount != 1) {
                float[] rhs = new float[segmentCount];
                int lastIndex = knotPoints.length - 2;
                // Right-hand sides of the tridiagonal system are 4·K[i] + 2·K[i+1] inside, K[0] +
                // 2·K[1] first, and (8·K[n−1] + K[n]) / 2 last. They are solved separately for x
                // and y.
                for (int i = 1; i < lastIndex; i = i + 1) {
                    rhs[i] = knotPoints[i + 1].x * 2.0f + knotPoints[i].x * 4.0f;
                }
                rhs[0] = knotPoints[1].x * 2.0f + knotPoints[0].x;
                rhs[lastIndex] = (knotPoints[lastIndex].x * 8.0f + knotPoints[segmentCount].x) / 2.0f;
                float[] xs = PathSampler.solveTridiagonal(rhs);
                for (int i = 1; i < lastIndex; i = i + 1) {
                    rhs[i] = knotPoints[i + 1].y * 2.0f + knotPoints[i].y * 4.0f;
                }
                rhs[0] = knotPoints[1].y * 2.0f + knotPoints[0].y;
                rhs[lastIndex] = (knotPoints[lastIndex].y * 8.0f + knotPoints[segmentCount].y) / 2.0f;
                float[] ys = PathSampler.solveTridiagonal(rhs);
                for (int i = 0; i < segmentCount; i = i + 1) {
                    firstControls[i].x = xs[i];
                    firstControls[i].y = ys[i];
                    // Each second control point is the next first control point mirrored through
                    // the shared knot. K[i+1] is therefore their midpoint, and the curve has no
                    // corner there.
                    if (i < lastIndex) {
                        float controlX = knotPoints[i + 1].x * 2.0f - xs[i + 1];
                        float controlY = knotPoints[i + 1].y * 2.0f - ys[i + 1];
                        secondControls[i].x = controlX;
                        secondControls[i].y = controlY;
                    } else {
                        float controlX = (knotPoints[segmentCount].x + xs[lastIndex]) / 2.0f;
                        float controlY = (knotPoints[segmentCount].y + ys[lastIndex]) / 2.0f;
                        secondControls[i].x = controlX;
                        secondControls[i].y = controlY;
                    }
                }
            } else {
                // With one segment, the control points fall one third and two thirds of the way
                // from K[0] to K[1], giving a straight line.
                float firstX = (knotPoints[0].x * 2.0f + knotPoints[1].x) / 3.0f;
                float firstY = (knotPoints[0].y * 2.0f + knotPoints[1].y) / 3.0f;
                firstControls[0].x = firstX;
                firstControls[0].y = firstY;
                float secondX = firstX * 2.0f - knotPoints[0].x;
                float secondY = firstY * 2.0f - knotPoints[0].y;
                secondControls[0].x = secondX;
                secondControls[0].y = secondY;
            }

            path.moveTo(knots[0].x, knots[0].y);
            for (int i = 0; i < firstControls.length; i = i + 1) {
                path.cubicTo(firstControls[i].x, firstControls[i].y,
                        secondControls[i].x, secondControls[i].y,
                        knots[i + 1].x, knots[i + 1].y);

            }
            // Closes the shape to the view centre before drawing it with the inherited paint.
            path.lineTo(getWidth() / 2, getHeight() / 2);
            canvas.drawPath(path, paint);
        }
        super.onDraw(canvas);
    }
}

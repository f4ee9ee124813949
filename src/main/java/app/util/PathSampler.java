/*
 * Preallocates a pair of Bézier control points for each segment between knots, and separately
 * solves the first-control-point system for one coordinate. The solver is static and returns a new
 * array, so x and y each need their own call, and the caller copies the results into the points.
 */
package app.util;

import android.graphics.PointF;

/**
 * The Bézier control points of a smooth curve through a row of knots: each of the knotCount - 1
 * segments gets a first and a second control point, which the owner fills in.
 */
public final class PathSampler {
    public final PointF[] firstControlPoints;
    public final PointF[] secondControlPoints;

    public PathSampler(int knotCount) {
        // A knotCount of 1 gives empty arrays, and 0 or less throws NegativeArraySizeException.
        // Every slot gets its own PointF, so owners can set coordinates without null checks.
        firstControlPoints = new PointF[knotCount - 1];
        secondControlPoints = new PointF[knotCount - 1];
        for (int i = 0; i < knotCount - 1; i++) {
            firstControlPoints[i] = new PointF();
            secondControlPoints[i] = new PointF();
        }
    }

    /**
     * Solves, for one coordinate, the tridiagonal system of the first control points: each row is
     * 1, 4, 1 around the diagonal, except the first (2 on the diagonal) and the last (3.5). rhs
     * holds the right-hand sides. For example rhs {4, 8} gives {1, 2}, which solves 2a + b = 4
     * and a + 3.5b = 8.
     */
    public static float[] solveTridiagonal(float[] rhs) {
        // rhs needs at least one entry, since rhs[0] is read unchecked; a single entry returns
        // rhs[0] / 2.
        int n = rhs.length;
        float[] x = new float[n];
        float[] factors = new float[n];
        float diagonal = 2.0f;
        x[0] = rhs[0] / diagonal;
        // Forward elimination: each row loses its left neighbour.
        for (int i = 1; i < n; i++) {
            factors[i] = 1 / diagonal;
            // Only the last row uses 3.5. In the {4, 8} example this gives 3.5 - 0.5 = 3, so x[1]
            // = (8 - 2) / 3 = 2.
            diagonal = (i < n - 1 ? 4.0f : 3.5f) - factors[i];
            x[i] = (rhs[i] - x[i - 1]) / diagonal;
        }
        // Back substitution, from the last row up.
        for (int i = 1; i < n; i++) {
            x[n - i - 1] -= factors[n - i] * x[n - i];
        }
        return x;
    }
}

/*
 * A thin subclass whose makePath forwards to addShape, so each call replaces the path with one
 * hexagon.
 */
package shapes;

/** The same hexagon builder under the name DashGridView uses. */
public final class Counter extends ShapeBuilder {
    public Counter(int cornerRadius) {
        super(cornerRadius);
    }

    public void makePath(float x, float y, int size) {
        addShape(x, y, size);
    }
}

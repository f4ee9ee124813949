/*
 * Abstract base holding a single final int position for subclasses.
 */
package app.carousel;

public abstract class AxisHelper {
    public final int position;

    public AxisHelper(int position) {
        this.position = position;
    }
}

/*
 * Three flags that a refresh run reads to pick which widget groups to redraw; all of them start
 * false.
 */
package refresh;

/**
 * Which groups of home widgets a refresh run (androidx.activity.i_2 case 19) redraws: the clock
 * and theme widgets, the infographic widgets, and the weather and other registered widgets.
 */
public class RefreshState {
    public boolean clock;
    public boolean infographic;
    public boolean widgets;
}

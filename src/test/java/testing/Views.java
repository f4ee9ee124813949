/*
 * Helpers that drive the launcher's view tree under Robolectric. layOut and settle give the tree a
 * fixed phone size. find and textView walk it depth first. tap, pressHomeTile and waitFor act,
 * then drain the main looper so posted work has run before the test asserts. pressHomeTile reads
 * LauncherState's pager and dialogLayout, so the launcher must have started first.
 */
package testing;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.folder2.BadgeBaseView;
import app.gesture.LauncherState;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** Finding, laying out and waiting for the views that the tests look at. */
public final class Views {
    private Views() {
    }

    /** Lays the screen out at 1080 x 1920, as a phone would. */
    public static void layOut(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /** Lays the activity's screen out and runs what that posted. */
    public static void settle(Activity activity) {
        layOut(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view, or the row or key around it that takes the tap, and runs what the tap posted. */
    public static void tap(View view) {
        // The view or one of its ancestors must have a click listener; otherwise the climb leaves
        // the view tree and throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Long-presses the first home tile and taps the option (Create folder, Change app) of the menu it shows; returns the tile. */
    public static BadgeBaseView pressHomeTile(Activity launcher, int option) {
        settle(launcher);
        // This is the first BadgeBaseView in depth-first order; an empty pager makes get(0) throw
        // IndexOutOfBoundsException.
        BadgeBaseView tile = find(LauncherState.layoutConfig.pager, BadgeBaseView.class).get(0);
        tile.performLongClick();
        tap(textView(LauncherState.dialogLayout, launcher.getString(option)));
        return tile;
    }

    /** Lets background tasks finish and their results reach the main thread. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks done before each round; 400 rounds of idling and a 25 ms sleep give about 10 s. A
        // condition that never holds fails the assert instead of hanging.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // One more idle, so results posted during the last sleep run before the final check.
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** The views of the type under root, root first, then its children in order. */
    public static <T extends View> ArrayList<T> find(View root, Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        // The root is added before its children, so a parent always comes before every view inside
        // it.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The first text view under root that shows the text, or null. */
    public static TextView textView(View root, String text) {
        for (TextView view : find(root, TextView.class)) {
            // contentEquals matches any CharSequence, such as styled text, exactly and
            // case-sensitively.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }
}

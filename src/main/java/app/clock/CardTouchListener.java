/*
 * Routes touch input for one launcher card to the card's view, picking that view's class and
 * fields by the integer kind fixed at construction. onSingleTap and onLongPress each set one
 * boolean on the view, and onPreTouch clears those same two booleans on touch-down while storing
 * the down point in two float fields of the view. On touch-up, onPreTouch checks the booleans, the
 * travel from the down point and whether the down point falls inside a region derived from width
 * and height, then opens a system screen through LauncherUtils. All gesture state lives on the
 * view, not on this listener, so those view fields are shared between the view's own code and
 * these handlers. Kinds 0 to 12 open alarms, kind 20 chooses among Wi-Fi, Bluetooth and
 * airplane-mode settings, and every other kind opens storage settings.
 */
package app.clock;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;
import app.memory.widget.FreeMemoryWaveView;
import app.memory.widget.MemoryWidget;
import app.memory.widget.RamInfographicView;
import app.memory.widget.StorageLegendView;
import app.memory.widget.StorageWidget;
import app.tiles.NetworkStatusView;
import com.alvaria.infographic.launcher.Launcher;
import ram.widget.BatteryGaugeView;
import ram.widget.RamBarView2;
import ram.widget.RamCircleWidget;
import ram.widget.RamCirclesView;
import ram.widget.RamFreeView;
import ram.widget.RamGaugeWidget;
import ram.widget.RamSquareWidget;
import ram.widget.RamTextWidget;
import ram.widget.StorageInfoView;

/**
 * A GestureTouchListener whose three overrides each switch on kind. Every case casts layout to one
 * concrete view class, so layout must be an instance of the class that goes with kind; otherwise
 * the cast throws ClassCastException at the first event for that kind. Kind values outside 0 to
 * 28, negatives included, fall to the default branch and expect a RamSquareWidget. Kinds 13 and 18
 * both expect a StorageWidget, and 14 and 19 both expect a MemoryWidget; each pair differs only in
 * how onPreTouch tests the release.
 */
public final class CardTouchListener extends GestureTouchListener {

    /**
     * The card view whose fields hold the touch-down point and the two gesture flags; it is cast
     * to its concrete class afresh inside every branch rather than once.
     */
    public final RelativeLayout layout;

    /**
     * Context handed to every LauncherUtils open call; it is kept apart from the base context,
     * which goes only to the superclass constructor.
     */
    public final Context context;

    /**
     * Horizontal limit of the touch regions, compared directly with MotionEvent coordinates.
     * Because it is an int, width / 4 in the curved and ribbon text helpers divides as integers,
     * so a width of 301 gives 75, while width / 2.0F and width * 52 / 100.0F keep the fraction.
     */
    public final int width;

    /**
     * Vertical limit of the touch regions. Several kinds narrow it to the middle half, from height
     * / 4 to height minus height / 4, so a height of 400 leaves the band from 100 to 300.
     */
    public final int height;

    /**
     * Selects the view class, the pair of flag fields, the pair of point fields and the region
     * rule in all three switches; it is final, so one listener serves one card type for its whole
     * life.
     */
    public final int kind;

    /**
     * Stores the configuration unchanged and checks no argument, so a null layout or a kind that
     * does not match the layout's class only fails when the first gesture arrives.
     */
    public CardTouchListener(RelativeLayout layout,
                             Context baseContext,
                             int width,
                             int height,
                             Context context,
                             int kind) {
        // The base context goes only to the superclass; the last constructor argument is the
        // context later used to open screens.
        super(baseContext);
        this.kind = kind;
        this.layout = layout;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    /**
     * Records on the view that a single tap happened, then calls Launcher.scalePagerDown in every
     * branch. The flag set here is the first of the two flags that onPreTouch clears on
     * touch-down, so when the tap is reported before the release reaches onPreTouch, the release
     * test sees it as set.
     */
    @Override
    public final void onSingleTap() {
        // Each case sets the field that the matching onPreTouch case clears first and also passes
        // first to isTapGesture; for kind 0, DateBannerView.pressed is set here, reset by
        // onDateBannerTouch on ACTION_DOWN and passed to isTapGesture on ACTION_UP.
        switch (kind) {
            case 0:
                ((DateBannerView) layout).pressed = true;
                Launcher.scalePagerDown();
                break;
            case 1:
                ((CardPreviewView) layout).active = true;
                Launcher.scalePagerDown();
                break;
            case 2:
                ((DotClockView) layout).enabled = true;
                Launcher.scalePagerDown();
                break;
            case 3:
                ((DigitalClockView) layout).initialized = true;
                Launcher.scalePagerDown();
                break;
            case 4:
                ((PathTimeView) layout).enabled = true;
                Launcher.scalePagerDown();
                break;
            case 5:
                ((BarTimeView) layout).enabled = true;
                Launcher.scalePagerDown();
                break;
            case 6:
                ((CurvedTextView) layout).isAttached = true;
                Launcher.scalePagerDown();
                break;
            case 7:
                ((RibbonTextView) layout).isAttached = true;
                Launcher.scalePagerDown();
                break;
            case 8:
                ((BoxWidget) layout).ready = true;
                Launcher.scalePagerDown();
                break;
            case 9:
                ((AnalogClockView4) layout).animating = true;
                Launcher.scalePagerDown();
                break;
            case 10:
                ((AnalogClockView5) layout).visible = true;
                Launcher.scalePagerDown();
                break;
            case 11:
                ((DigitalClockView2) layout).pressed = true;
                Launcher.scalePagerDown();
                break;
            case 12:
                ((GreetingClockView) layout).pressed = true;
                Launcher.scalePagerDown();
                break;
            // Kinds 13 and 14 set animating, which their inline release test in onPreTouch
            // requires to be false, so a tap recorded before release stops the storage screen from
            // opening.
            case 13:
                ((StorageWidget) layout).animating = true;
                Launcher.scalePagerDown();
                break;
            case 14:
                ((MemoryWidget) layout).animating = true;
                Launcher.scalePagerDown();
                break;
            case 15:
                ((RamInfographicView) layout).animating = true;
                Launcher.scalePagerDown();
                break;
            case 16:
                ((FreeMemoryWaveView) layout).animating = true;
                Launcher.scalePagerDown();
                break;
            case 17:
                ((StorageLegendView) layout).animating = true;
                Launcher.scalePagerDown();
                break;
            // Same view class and field as kind 13; the two kinds differ only in onPreTouch, where
            // 13 writes the release test out and 18 calls isTapGesture.
            case 18:
                ((StorageWidget) layout).animating = true;
                Launcher.scalePagerDown();
                break;
            case 19:
                ((MemoryWidget) layout).animating = true;
                Launcher.scalePagerDown();
                break;
            // For the network card the single-tap flag is wifiEnabled, one of the two values that
            // case 20 of onPreTouch requires to be false before any of its three screens opens.
            case 20:
                ((NetworkStatusView) layout).wifiEnabled = true;
                Launcher.scalePagerDown();
                break;
            case 21:
                ((BatteryGaugeView) layout).pressed = true;
                Launcher.scalePagerDown();
                break;
            case 22:
                ((StorageInfoView) layout).isLoading = true;
                Launcher.scalePagerDown();
                break;
            case 23:
                ((RamFreeView) layout).spareFlag = true;
                Launcher.scalePagerDown();
                break;
            case 24:
                ((RamCirclesView) layout).isAnimating = true;
                Launcher.scalePagerDown();
                break;
            case 25:
                ((RamBarView2) layout).isPreview = true;
                Launcher.scalePagerDown();
                break;
            case 26:
                ((RamTextWidget) layout).pressed = true;
                Launcher.scalePagerDown();
                break;
            case 27:
                ((RamGaugeWidget) layout).pressed = true;
                Launcher.scalePagerDown();
                break;
            case 28:
                ((RamCircleWidget) layout).visible = true;
                Launcher.scalePagerDown();
                break;
            // Reached for any kind not listed above, including values over 28 or below 0, so
            // layout must then be a RamSquareWidget.
            default:
                ((RamSquareWidget) layout).visible = true;
                Launcher.scalePagerDown();
        }
    }

    /**
     * Records the second gesture flag on the view, the one onPreTouch clears on touch-down beside
     * the single-tap flag and passes second to isTapGesture. Unlike onSingleTap, no branch here
     * calls Launcher.scalePagerDown.
     */
    @Override
    public final void onLongPress() {
        // The field set for each kind is the second member of the pair that onPreTouch resets
        // together; for kind 24 it is isPreview and for kind 25 isAnimating, the two views using
        // the same names in opposite roles.
        switch (kind) {
            case 0: {
                ((DateBannerView) layout).dragging = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 1: {
                ((CardPreviewView) layout).attached = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 2: {
                ((DotClockView) layout).visible = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 3: {
                ((DigitalClockView) layout).visible = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 4: {
                ((PathTimeView) layout).visible = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 5: {
                ((BarTimeView) layout).visible = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 6: {
                ((CurvedTextView) layout).isRunning = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 7: {
                ((RibbonTextView) layout).isRunning = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 8: {
                ((BoxWidget) layout).running = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 9: {
                ((AnalogClockView4) layout).showSeconds = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 10: {
                ((AnalogClockView5) layout).running = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 11: {
                ((DigitalClockView2) layout).dragging = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 12: {
                ((GreetingClockView) layout).dragging = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 13: {
                ((StorageWidget) layout).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 14: {
                ((MemoryWidget) layout).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 15: {
                ((RamInfographicView) layout).touchEnabled = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 16: {
                ((FreeMemoryWaveView) layout).enabled = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 17: {
                ((StorageLegendView) layout).enabled = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            // Same view class and field as kind 13, set the same way; only the release test in
            // onPreTouch tells the two kinds apart.
            case 18: {
                ((StorageWidget) layout).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 19: {
                ((MemoryWidget) layout).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            // For the network card the long-press flag is bluetoothEnabled, the second value that
            // case 20 of onPreTouch requires to be false.
            case 20: {
                ((NetworkStatusView) layout).bluetoothEnabled = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 21: {
                ((BatteryGaugeView) layout).animating = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 22: {
                ((StorageInfoView) layout).isReady = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 23: {
                ((RamFreeView) layout).unusedFlag = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 24: {
                ((RamCirclesView) layout).isPreview = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 25: {
                ((RamBarView2) layout).isAnimating = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 26: {
                ((RamTextWidget) layout).loaded = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 27: {
                ((RamGaugeWidget) layout).loaded = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 28: {
                ((RamCircleWidget) layout).ready = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            // Any kind outside 0 to 28 lands here and needs layout to be a RamSquareWidget,
            // matching the default branches of the other two switches.
            default: {
                ((RamSquareWidget) layout).ready = true;
                Handler handler = Launcher.uiHandler;
            }
        }
    }

    // On touch-down the widget records the start point and clears its gesture flags;
    // on release inside the widget's active area the matching system screen is opened.
    @Override
    public final void onPreTouch(View view, MotionEvent event) {
        // getAction is compared whole, so
        // moves, cancels and secondary-pointer actions match neither branch and leave the stored
        // point and flags untouched. In every branch the first widget field receives the down X
        // and the second receives the down Y, whatever the field names suggest. The region tests
        // on release use the stored down point, not the release point, so a touch must start
        // inside the region. All bounds are strict, so a down point exactly at 0 or exactly at the
        // width or height never opens anything.
        switch (kind) {
            // Kinds 0 to 8 delegate to private helpers below that follow the same down-then-up
            // pattern; they end without a return, which has the same effect as the returns in
            // later cases because nothing follows the switch.
            case 0:
                onDateBannerTouch(event);
                break;
            case 1:
                onCardPreviewTouch(event);
                break;
            case 2:
                onDotClockTouch(event);
                break;
            case 3:
                onDigitalClockTouch(event);
                break;
            case 4:
                onPathTimeTouch(event);
                break;
            case 5:
                onBarTimeTouch(event);
                break;
            case 6:
                onCurvedTextTouch(event);
                break;
            case 7:
                onRibbonTextTouch(event);
                break;
            case 8:
                onBoxWidgetTouch(event);
                break;
            // Kinds 9 and 10 accept a down point anywhere strictly inside the card. With width 300
            // and height 200, a touch starting at (150, 100) whose release isTapGesture accepts
            // opens the alarms screen, while one starting at (0, 100) does not.
            case 9:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((AnalogClockView4) layout).bezelHeight = event.getX();
                    ((AnalogClockView4) layout).bezelWidth = event.getY();
                    ((AnalogClockView4) layout).animating = false;
                    ((AnalogClockView4) layout).showSeconds = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((AnalogClockView4) layout).bezelHeight, event.getX(), ((AnalogClockView4) layout).bezelWidth, event.getY(), ((AnalogClockView4) layout).animating, ((AnalogClockView4) layout).showSeconds) && ((AnalogClockView4) layout).bezelHeight > 0.0F && ((AnalogClockView4) layout).bezelHeight < this.width && ((AnalogClockView4) layout).bezelWidth > 0.0F && ((AnalogClockView4) layout).bezelWidth < this.height) {
                    // Returning here instead of breaking changes nothing, since the switch is the
                    // last statement of the method.
                    LauncherUtils.openAlarms(context);
                    return;
                }
                break;
            // Same full-card rule as kind 9, with visible and running as the two flags handed to
            // isTapGesture.
            case 10:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((AnalogClockView5) layout).outerScale = event.getX();
                    ((AnalogClockView5) layout).scale = event.getY();
                    ((AnalogClockView5) layout).visible = false;
                    ((AnalogClockView5) layout).running = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((AnalogClockView5) layout).outerScale, event.getX(), ((AnalogClockView5) layout).scale, event.getY(), ((AnalogClockView5) layout).visible, ((AnalogClockView5) layout).running) && ((AnalogClockView5) layout).outerScale > 0.0F && ((AnalogClockView5) layout).outerScale < this.width && ((AnalogClockView5) layout).scale > 0.0F && ((AnalogClockView5) layout).scale < this.height) {
                    LauncherUtils.openAlarms(context);
                    return;
                }
                break;
            // Only the lower part of the card counts: the down Y must exceed 60 percent of height.
            // With height 400 the limit is 400 * 60 / 100.0F = 240, so a down at Y 240 is rejected
            // and one at Y 241 passes if isTapGesture agrees; height * 60 is computed in int
            // before the float division.
            case 11:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((DigitalClockView2) layout).touchDownX = event.getX();
                    ((DigitalClockView2) layout).touchDownY = event.getY();
                    ((DigitalClockView2) layout).pressed = false;
                    ((DigitalClockView2) layout).dragging = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((DigitalClockView2) layout).touchDownX, event.getX(), ((DigitalClockView2) layout).touchDownY, event.getY(), ((DigitalClockView2) layout).pressed, ((DigitalClockView2) layout).dragging) && ((DigitalClockView2) layout).touchDownX > 0.0F && ((DigitalClockView2) layout).touchDownX < this.width && ((DigitalClockView2) layout).touchDownY > this.height * 60 / 100.0F && ((DigitalClockView2) layout).touchDownY < this.height) {
                    LauncherUtils.openAlarms(context);
                    return;
                }
                break;
            // Full-card rule as in kind 9, using the same touchDownX, touchDownY, pressed and
            // dragging fields as DigitalClockView2.
            case 12:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((GreetingClockView) layout).touchDownX = event.getX();
                    ((GreetingClockView) layout).touchDownY = event.getY();
                    ((GreetingClockView) layout).pressed = false;
                    ((GreetingClockView) layout).dragging = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((GreetingClockView) layout).touchDownX, event.getX(), ((GreetingClockView) layout).touchDownY, event.getY(), ((GreetingClockView) layout).pressed, ((GreetingClockView) layout).dragging) && ((GreetingClockView) layout).touchDownX > 0.0F && ((GreetingClockView) layout).touchDownX < this.width && ((GreetingClockView) layout).touchDownY > 0.0F && ((GreetingClockView) layout).touchDownY < this.height) {
                    LauncherUtils.openAlarms(context);
                    return;
                }
                break;
            // Unlike kind 18, which expects the same view, this case writes the tap test out: both
            // flags must still be false, and the release must lie within 80 units of the down
            // point on each axis, inclusive. A touch starting at (100, 50) and released at (180,
            // 130) passes, since both differences are exactly 80; released at (181, 50) it fails.
            case 13:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((StorageWidget) layout).barHeight = event.getX();
                    ((StorageWidget) layout).labelSpacing = event.getY();
                    ((StorageWidget) layout).animating = false;
                    ((StorageWidget) layout).pressed = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && !((StorageWidget) layout).animating && !((StorageWidget) layout).pressed && Math.abs(((StorageWidget) layout).barHeight - event.getX()) <= 80.0F && Math.abs(((StorageWidget) layout).labelSpacing - event.getY()) <= 80.0F && ((StorageWidget) layout).barHeight > 0.0F && ((StorageWidget) layout).barHeight < this.width && ((StorageWidget) layout).labelSpacing > 0.0F && ((StorageWidget) layout).labelSpacing < this.height) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // Inline test as in kind 13, but the down X must also stay below width minus the
            // view's unit, so with width 300 and unit 20 a down at X 285 opens nothing while one
            // at X 279 can.
            case 14:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((MemoryWidget) layout).radius = event.getX();
                    ((MemoryWidget) layout).padding = event.getY();
                    ((MemoryWidget) layout).animating = false;
                    ((MemoryWidget) layout).pressed = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && !((MemoryWidget) layout).animating && !((MemoryWidget) layout).pressed && Math.abs(((MemoryWidget) layout).radius - event.getX()) <= 80.0F && Math.abs(((MemoryWidget) layout).padding - event.getY()) <= 80.0F && ((MemoryWidget) layout).radius > 0.0F && ((MemoryWidget) layout).radius < this.width - ((MemoryWidget) layout).unit && ((MemoryWidget) layout).padding > 0.0F && ((MemoryWidget) layout).padding < this.height) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // Full-card region with the release judged by isTapGesture; animating and touchEnabled
            // are the flags passed along.
            case 15:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((RamInfographicView) layout).progressScale = event.getX();
                    ((RamInfographicView) layout).progressAlpha = event.getY();
                    ((RamInfographicView) layout).animating = false;
                    ((RamInfographicView) layout).touchEnabled = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((RamInfographicView) layout).progressScale, event.getX(), ((RamInfographicView) layout).progressAlpha, event.getY(), ((RamInfographicView) layout).animating, ((RamInfographicView) layout).touchEnabled) && ((RamInfographicView) layout).progressScale > 0.0F && ((RamInfographicView) layout).progressScale < this.width && ((RamInfographicView) layout).progressAlpha > 0.0F && ((RamInfographicView) layout).progressAlpha < this.height) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // The horizontal limit shrinks by the view's unit, as in kind 14, while the release
            // itself is judged by isTapGesture.
            case 16:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((FreeMemoryWaveView) layout).touchY = event.getX();
                    ((FreeMemoryWaveView) layout).touchX = event.getY();
                    ((FreeMemoryWaveView) layout).animating = false;
                    ((FreeMemoryWaveView) layout).enabled = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((FreeMemoryWaveView) layout).touchY, event.getX(), ((FreeMemoryWaveView) layout).touchX, event.getY(), ((FreeMemoryWaveView) layout).animating, ((FreeMemoryWaveView) layout).enabled) && ((FreeMemoryWaveView) layout).touchY > 0.0F && ((FreeMemoryWaveView) layout).touchY < this.width - ((FreeMemoryWaveView) layout).unit && ((FreeMemoryWaveView) layout).touchX > 0.0F && ((FreeMemoryWaveView) layout).touchX < this.height) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // Full-card region through isTapGesture, with the same field names as kind 16 but no
            // unit subtracted from the width.
            case 17:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((StorageLegendView) layout).touchY = event.getX();
                    ((StorageLegendView) layout).touchX = event.getY();
                    ((StorageLegendView) layout).animating = false;
                    ((StorageLegendView) layout).enabled = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((StorageLegendView) layout).touchY, event.getX(), ((StorageLegendView) layout).touchX, event.getY(), ((StorageLegendView) layout).animating, ((StorageLegendView) layout).enabled) && ((StorageLegendView) layout).touchY > 0.0F && ((StorageLegendView) layout).touchY < this.width && ((StorageLegendView) layout).touchX > 0.0F && ((StorageLegendView) layout).touchX < this.height) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // Same view class, fields and full-card region as kind 13, but the release is judged
            // by isTapGesture instead of the inline 80-unit test.
            case 18:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((StorageWidget) layout).barHeight = event.getX();
                    ((StorageWidget) layout).labelSpacing = event.getY();
                    ((StorageWidget) layout).animating = false;
                    ((StorageWidget) layout).pressed = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((StorageWidget) layout).barHeight, event.getX(), ((StorageWidget) layout).labelSpacing, event.getY(), ((StorageWidget) layout).animating, ((StorageWidget) layout).pressed) && ((StorageWidget) layout).barHeight > 0.0F && ((StorageWidget) layout).barHeight < this.width && ((StorageWidget) layout).labelSpacing > 0.0F && ((StorageWidget) layout).labelSpacing < this.height) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // Same view and unit-shortened width as kind 14, with the release judged by
            // isTapGesture instead of the inline test.
            case 19:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((MemoryWidget) layout).radius = event.getX();
                    ((MemoryWidget) layout).padding = event.getY();
                    ((MemoryWidget) layout).animating = false;
                    ((MemoryWidget) layout).pressed = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((MemoryWidget) layout).radius, event.getX(), ((MemoryWidget) layout).padding, event.getY(), ((MemoryWidget) layout).animating, ((MemoryWidget) layout).pressed) && ((MemoryWidget) layout).radius > 0.0F && ((MemoryWidget) layout).radius < this.width - ((MemoryWidget) layout).unit && ((MemoryWidget) layout).padding > 0.0F && ((MemoryWidget) layout).padding < this.height) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // The inline tap test guards all three targets; once it passes, the down point is
            // matched against three bands that share one horizontal range, 10 to 52 percent of
            // width, and stack vertically around the view's rowY. Nothing here compares the point
            // with the card's full width or height.
            case 20:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((NetworkStatusView) layout).bluetoothAlpha = event.getX();
                    ((NetworkStatusView) layout).wifiAlpha = event.getY();
                    ((NetworkStatusView) layout).wifiEnabled = false;
                    ((NetworkStatusView) layout).bluetoothEnabled = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && !((NetworkStatusView) layout).wifiEnabled && !((NetworkStatusView) layout).bluetoothEnabled && Math.abs(((NetworkStatusView) layout).bluetoothAlpha - event.getX()) <= 80.0F && Math.abs(((NetworkStatusView) layout).wifiAlpha - event.getY()) <= 80.0F) {
                    // Wi-Fi band: the quarter-height strip just above rowY. With width 500, height
                    // 400 and rowY 200, X must lie strictly between 50 and 260 and Y strictly
                    // between 100 and 200.
                    if (((NetworkStatusView) layout).bluetoothAlpha > this.width * 10 / 100.0F && ((NetworkStatusView) layout).bluetoothAlpha < this.width * 52 / 100.0F && ((NetworkStatusView) layout).wifiAlpha > ((NetworkStatusView) layout).rowY - this.height * 25 / 100.0F && ((NetworkStatusView) layout).wifiAlpha < ((NetworkStatusView) layout).rowY) {
                        LauncherUtils.openWifiSettings(context);
                        return;
                    }
                    // Bluetooth band: the quarter-height strip just below rowY, here Y strictly
                    // between 200 and 300. A down exactly at rowY lies in neither this band nor
                    // the Wi-Fi band.
                    if (((NetworkStatusView) layout).bluetoothAlpha > this.width * 10 / 100.0F && ((NetworkStatusView) layout).bluetoothAlpha < this.width * 52 / 100.0F && ((NetworkStatusView) layout).wifiAlpha > ((NetworkStatusView) layout).rowY && ((NetworkStatusView) layout).wifiAlpha < ((NetworkStatusView) layout).rowY + this.height * 25 / 100.0F) {
                        LauncherUtils.openBluetoothSettings(context);
                        return;
                    }
                    // Airplane band: the next quarter-height strip, here Y strictly between 300
                    // and 400. A down exactly on a band edge, such as 300, fails all three tests
                    // and the case ends at the break without opening anything.
                    if (((NetworkStatusView) layout).bluetoothAlpha > this.width * 10 / 100.0F && ((NetworkStatusView) layout).bluetoothAlpha < this.width * 52 / 100.0F && ((NetworkStatusView) layout).wifiAlpha > ((NetworkStatusView) layout).rowY + this.height * 25 / 100.0F && ((NetworkStatusView) layout).wifiAlpha < ((NetworkStatusView) layout).rowY + this.height * 50 / 100.0F) {
                        LauncherUtils.openAirplaneSettings(context);
                        return;
                    }
                }
                break;
            // Full-card region through isTapGesture; this kind opens storage settings like kinds
            // 13 to 19.
            case 21:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((BatteryGaugeView) layout).unused1 = event.getX();
                    ((BatteryGaugeView) layout).unused2 = event.getY();
                    ((BatteryGaugeView) layout).pressed = false;
                    ((BatteryGaugeView) layout).animating = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((BatteryGaugeView) layout).unused1, event.getX(), ((BatteryGaugeView) layout).unused2, event.getY(), ((BatteryGaugeView) layout).pressed, ((BatteryGaugeView) layout).animating) && ((BatteryGaugeView) layout).unused1 > 0.0F && ((BatteryGaugeView) layout).unused1 < this.width && ((BatteryGaugeView) layout).unused2 > 0.0F && ((BatteryGaugeView) layout).unused2 < this.height) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // Inline test as in kind 13, with the down X kept below width minus the view's
            // padding; with width 300 and padding 16 the limit is 284.
            case 22:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((StorageInfoView) layout).offsetY = event.getX();
                    ((StorageInfoView) layout).offsetX = event.getY();
                    ((StorageInfoView) layout).isLoading = false;
                    ((StorageInfoView) layout).isReady = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && !((StorageInfoView) layout).isLoading && !((StorageInfoView) layout).isReady && Math.abs(((StorageInfoView) layout).offsetY - event.getX()) <= 80.0F && Math.abs(((StorageInfoView) layout).offsetX - event.getY()) <= 80.0F && ((StorageInfoView) layout).offsetY > 0.0F && ((StorageInfoView) layout).offsetY < this.width - ((StorageInfoView) layout).padding && ((StorageInfoView) layout).offsetX > 0.0F && ((StorageInfoView) layout).offsetX < this.height) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // isTapGesture release with the horizontal limit reduced by the view's unit, as in
            // kinds 16 and 19.
            case 23:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((RamFreeView) layout).spareB = event.getX();
                    ((RamFreeView) layout).spareA = event.getY();
                    ((RamFreeView) layout).spareFlag = false;
                    ((RamFreeView) layout).unusedFlag = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((RamFreeView) layout).spareB, event.getX(), ((RamFreeView) layout).spareA, event.getY(), ((RamFreeView) layout).spareFlag, ((RamFreeView) layout).unusedFlag) && ((RamFreeView) layout).spareB > 0.0F && ((RamFreeView) layout).spareB < this.width - ((RamFreeView) layout).unit && ((RamFreeView) layout).spareA > 0.0F && ((RamFreeView) layout).spareA < this.height) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // Kinds 24 to 28 and the default accept only the middle half vertically and the full
            // width: with height 200 the down Y must lie strictly between 50 and 150, and height /
            // 4.0F keeps the fraction, so height 201 gives 50.25 to 150.75.
            case 24:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((RamCirclesView) layout).innerRadius = event.getX();
                    ((RamCirclesView) layout).spacing = event.getY();
                    ((RamCirclesView) layout).isAnimating = false;
                    ((RamCirclesView) layout).isPreview = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((RamCirclesView) layout).innerRadius, event.getX(), ((RamCirclesView) layout).spacing, event.getY(), ((RamCirclesView) layout).isAnimating, ((RamCirclesView) layout).isPreview) && ((RamCirclesView) layout).innerRadius > 0.0F && ((RamCirclesView) layout).innerRadius < this.width && ((RamCirclesView) layout).spacing > this.height / 4.0F && ((RamCirclesView) layout).spacing < this.height - this.height / 4.0F) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // isPreview is passed before isAnimating here, the reverse of kind 24; in every
            // isTapGesture call the single-tap flag comes first and the long-press flag second.
            case 25:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((RamBarView2) layout).innerRadius = event.getX();
                    ((RamBarView2) layout).spacing = event.getY();
                    ((RamBarView2) layout).isPreview = false;
                    ((RamBarView2) layout).isAnimating = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((RamBarView2) layout).innerRadius, event.getX(), ((RamBarView2) layout).spacing, event.getY(), ((RamBarView2) layout).isPreview, ((RamBarView2) layout).isAnimating) && ((RamBarView2) layout).innerRadius > 0.0F && ((RamBarView2) layout).innerRadius < this.width && ((RamBarView2) layout).spacing > this.height / 4.0F && ((RamBarView2) layout).spacing < this.height - this.height / 4.0F) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // Middle-half rule as in kind 24; pressed and loaded are cleared on down and passed to
            // isTapGesture on release.
            case 26:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((RamTextWidget) layout).baseline = event.getX();
                    ((RamTextWidget) layout).lineSpacing = event.getY();
                    ((RamTextWidget) layout).pressed = false;
                    ((RamTextWidget) layout).loaded = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((RamTextWidget) layout).baseline, event.getX(), ((RamTextWidget) layout).lineSpacing, event.getY(), ((RamTextWidget) layout).pressed, ((RamTextWidget) layout).loaded) && ((RamTextWidget) layout).baseline > 0.0F && ((RamTextWidget) layout).baseline < this.width && ((RamTextWidget) layout).lineSpacing > this.height / 4.0F && ((RamTextWidget) layout).lineSpacing < this.height - this.height / 4.0F) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // Same fields and middle-half rule as kind 26, applied to a RamGaugeWidget.
            case 27:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((RamGaugeWidget) layout).baseline = event.getX();
                    ((RamGaugeWidget) layout).lineSpacing = event.getY();
                    ((RamGaugeWidget) layout).pressed = false;
                    ((RamGaugeWidget) layout).loaded = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((RamGaugeWidget) layout).baseline, event.getX(), ((RamGaugeWidget) layout).lineSpacing, event.getY(), ((RamGaugeWidget) layout).pressed, ((RamGaugeWidget) layout).loaded) && ((RamGaugeWidget) layout).baseline > 0.0F && ((RamGaugeWidget) layout).baseline < this.width && ((RamGaugeWidget) layout).lineSpacing > this.height / 4.0F && ((RamGaugeWidget) layout).lineSpacing < this.height - this.height / 4.0F) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // Middle-half rule as in kind 24, with visible and ready as the flags.
            case 28:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((RamCircleWidget) layout).offsetY = event.getX();
                    ((RamCircleWidget) layout).offsetX = event.getY();
                    ((RamCircleWidget) layout).visible = false;
                    ((RamCircleWidget) layout).ready = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((RamCircleWidget) layout).offsetY, event.getX(), ((RamCircleWidget) layout).offsetX, event.getY(), ((RamCircleWidget) layout).visible, ((RamCircleWidget) layout).ready) && ((RamCircleWidget) layout).offsetY > 0.0F && ((RamCircleWidget) layout).offsetY < this.width && ((RamCircleWidget) layout).offsetX > this.height / 4.0F && ((RamCircleWidget) layout).offsetX < this.height - this.height / 4.0F) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
                break;
            // Any other kind, below 0 or above 28, is treated as a RamSquareWidget with the same
            // fields and middle-half rule as kind 28.
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((RamSquareWidget) layout).offsetY = event.getX();
                    ((RamSquareWidget) layout).offsetX = event.getY();
                    ((RamSquareWidget) layout).visible = false;
                    ((RamSquareWidget) layout).ready = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((RamSquareWidget) layout).offsetY, event.getX(), ((RamSquareWidget) layout).offsetX, event.getY(), ((RamSquareWidget) layout).visible, ((RamSquareWidget) layout).ready) && ((RamSquareWidget) layout).offsetY > 0.0F && ((RamSquareWidget) layout).offsetY < this.width && ((RamSquareWidget) layout).offsetX > this.height / 4.0F && ((RamSquareWidget) layout).offsetX < this.height - this.height / 4.0F) {
                    LauncherUtils.openStorageSettings(context);
                    return;
                }
        }
    }

    /**
     * Full-card region: a release that isTapGesture accepts, after a down strictly inside width by
     * height, opens alarms. Called only from case 0, so layout is a DateBannerView here.
     */
    private void onDateBannerTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((DateBannerView) layout).touchDownX = event.getX();
            ((DateBannerView) layout).touchDownY = event.getY();
            ((DateBannerView) layout).pressed = false;
            ((DateBannerView) layout).dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((DateBannerView) layout).touchDownX, event.getX(), ((DateBannerView) layout).touchDownY, event.getY(), ((DateBannerView) layout).pressed, ((DateBannerView) layout).dragging) && ((DateBannerView) layout).touchDownX > 0.0F && ((DateBannerView) layout).touchDownX < this.width && ((DateBannerView) layout).touchDownY > 0.0F && ((DateBannerView) layout).touchDownY < this.height) {
            LauncherUtils.openAlarms(context);
        }
    }

    /**
     * Called only for kind 1; the full-card rule applies, with active and attached as the flags
     * cleared on down.
     */
    private void onCardPreviewTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((CardPreviewView) layout).cornerRadius = event.getX();
            ((CardPreviewView) layout).shadowOffset = event.getY();
            ((CardPreviewView) layout).active = false;
            ((CardPreviewView) layout).attached = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((CardPreviewView) layout).cornerRadius, event.getX(), ((CardPreviewView) layout).shadowOffset, event.getY(), ((CardPreviewView) layout).active, ((CardPreviewView) layout).attached) && ((CardPreviewView) layout).cornerRadius > 0.0F && ((CardPreviewView) layout).cornerRadius < this.width && ((CardPreviewView) layout).shadowOffset > 0.0F && ((CardPreviewView) layout).shadowOffset < this.height) {
            LauncherUtils.openAlarms(context);
        }
    }

    /**
     * Middle half vertically: with height 400 the down Y must lie strictly between 100 and 300,
     * and height / 4.0F keeps fractions for odd heights.
     */
    private void onDotClockTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((DotClockView) layout).touchDownX = event.getX();
            ((DotClockView) layout).touchDownY = event.getY();
            ((DotClockView) layout).enabled = false;
            ((DotClockView) layout).visible = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((DotClockView) layout).touchDownX, event.getX(), ((DotClockView) layout).touchDownY, event.getY(), ((DotClockView) layout).enabled, ((DotClockView) layout).visible) && ((DotClockView) layout).touchDownX > 0.0F && ((DotClockView) layout).touchDownX < this.width && ((DotClockView) layout).touchDownY > this.height / 4.0F && ((DotClockView) layout).touchDownY < this.height - this.height / 4.0F) {
            LauncherUtils.openAlarms(context);
        }
    }

    /**
     * Called only for kind 3; full-card region, with initialized and visible as the flags cleared
     * on down.
     */
    private void onDigitalClockTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((DigitalClockView) layout).strokeScale = event.getX();
            ((DigitalClockView) layout).density = event.getY();
            ((DigitalClockView) layout).initialized = false;
            ((DigitalClockView) layout).visible = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((DigitalClockView) layout).strokeScale, event.getX(), ((DigitalClockView) layout).density, event.getY(), ((DigitalClockView) layout).initialized, ((DigitalClockView) layout).visible) && ((DigitalClockView) layout).strokeScale > 0.0F && ((DigitalClockView) layout).strokeScale < this.width && ((DigitalClockView) layout).density > 0.0F && ((DigitalClockView) layout).density < this.height) {
            LauncherUtils.openAlarms(context);
        }
    }

    /**
     * Upper three quarters only: down Y strictly between 0 and height * 3 / 4.0F, so with height
     * 200 the limit is 150 and the bottom quarter opens nothing.
     */
    private void onPathTimeTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((PathTimeView) layout).touchDownX = event.getX();
            ((PathTimeView) layout).touchDownY = event.getY();
            ((PathTimeView) layout).enabled = false;
            ((PathTimeView) layout).visible = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((PathTimeView) layout).touchDownX, event.getX(), ((PathTimeView) layout).touchDownY, event.getY(), ((PathTimeView) layout).enabled, ((PathTimeView) layout).visible) && ((PathTimeView) layout).touchDownX > 0.0F && ((PathTimeView) layout).touchDownX < this.width && ((PathTimeView) layout).touchDownY > 0.0F && ((PathTimeView) layout).touchDownY < this.height * 3 / 4.0F) {
            LauncherUtils.openAlarms(context);
        }
    }

    /**
     * Left half, clear of the stroke: the down X must exceed the view's strokeWidth and stay below
     * width / 2.0F. With width 300 and strokeWidth 12 that is X strictly between 12 and 150, with
     * any Y inside the card.
     */
    private void onBarTimeTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((BarTimeView) layout).touchDownX = event.getX();
            ((BarTimeView) layout).touchDownY = event.getY();
            ((BarTimeView) layout).enabled = false;
            ((BarTimeView) layout).visible = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((BarTimeView) layout).touchDownX, event.getX(), ((BarTimeView) layout).touchDownY, event.getY(), ((BarTimeView) layout).enabled, ((BarTimeView) layout).visible) && ((BarTimeView) layout).touchDownX > ((BarTimeView) layout).strokeWidth && ((BarTimeView) layout).touchDownX < this.width / 2.0F && ((BarTimeView) layout).touchDownY > 0.0F && ((BarTimeView) layout).touchDownY < this.height) {
            LauncherUtils.openAlarms(context);
        }
    }

    /**
     * The down X must exceed width / 4, an int division, so width 301 gives 75; Y is kept off both
     * edges by the view's offset, so with height 200 and offset 20 it must lie strictly between 20
     * and 180.
     */
    private void onCurvedTextTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((CurvedTextView) layout).baseSize = event.getX();
            ((CurvedTextView) layout).scale = event.getY();
            ((CurvedTextView) layout).isAttached = false;
            ((CurvedTextView) layout).isRunning = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((CurvedTextView) layout).baseSize, event.getX(), ((CurvedTextView) layout).scale, event.getY(), ((CurvedTextView) layout).isAttached, ((CurvedTextView) layout).isRunning) && ((CurvedTextView) layout).baseSize > this.width / 4 && ((CurvedTextView) layout).baseSize < this.width && ((CurvedTextView) layout).scale > ((CurvedTextView) layout).offset && ((CurvedTextView) layout).scale < this.height - ((CurvedTextView) layout).offset) {
            LauncherUtils.openAlarms(context);
        }
    }

    /**
     * Same region rule as the curved text helper, applied to a RibbonTextView for kind 7.
     */
    private void onRibbonTextTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((RibbonTextView) layout).baseSize = event.getX();
            ((RibbonTextView) layout).scale = event.getY();
            ((RibbonTextView) layout).isAttached = false;
            ((RibbonTextView) layout).isRunning = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((RibbonTextView) layout).baseSize, event.getX(), ((RibbonTextView) layout).scale, event.getY(), ((RibbonTextView) layout).isAttached, ((RibbonTextView) layout).isRunning) && ((RibbonTextView) layout).baseSize > this.width / 4 && ((RibbonTextView) layout).baseSize < this.width && ((RibbonTextView) layout).scale > ((RibbonTextView) layout).offset && ((RibbonTextView) layout).scale < this.height - ((RibbonTextView) layout).offset) {
            LauncherUtils.openAlarms(context);
        }
    }

    /**
     * Middle half vertically as in the dot clock helper, but height / 4 is int division here:
     * height 201 gives 50, so the down Y must lie strictly between 50 and 151.
     */
    private void onBoxWidgetTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((BoxWidget) layout).edgeScale = event.getX();
            ((BoxWidget) layout).cornerScale = event.getY();
            ((BoxWidget) layout).ready = false;
            ((BoxWidget) layout).running = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP && LauncherUtils.isTapGesture(((BoxWidget) layout).edgeScale, event.getX(), ((BoxWidget) layout).cornerScale, event.getY(), ((BoxWidget) layout).ready, ((BoxWidget) layout).running) && ((BoxWidget) layout).edgeScale > 0.0F && ((BoxWidget) layout).edgeScale < this.width && ((BoxWidget) layout).cornerScale > this.height / 4 && ((BoxWidget) layout).cornerScale < this.height - this.height / 4) {
            LauncherUtils.openAlarms(context);
        }
    }
}

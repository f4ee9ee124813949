/*
 * Turns raw touches on launcher widgets into launches of system screens: power usage, storage,
 * Wi-Fi, Bluetooth, mobile network, operator and airplane settings, plus one banner ad call.
 * onPreTouch picks one private handler per touchType. On ACTION_DOWN that handler stores the down
 * point and clears two boolean flags in public fields of the widget itself. On ACTION_UP it checks
 * a tap test and whether the stored down point falls inside regions scaled from viewWidth and
 * viewHeight, then calls a LauncherUtils method with launchContext. The onSingleTap and
 * onLongPress overrides set the first or second of those flags, so the widget object is the state
 * the callbacks share.
 */
package app.battery;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.future.LayoutHelpers;
import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;
import app.memory.widget.ArcGaugeView;
import app.memory.widget.BadgeView;
import app.memory.widget.MemoryBadgeView;
import app.memory.widget.MemoryBarView;
import app.memory.widget.MemoryDialView;
import app.memory.widget.MemoryGaugeView;
import app.memory.widget.MemoryIconView;
import app.memory.widget.MemoryInfoView;
import app.memory.widget.MemoryRingView;
import app.memory.widget.StorageSummaryView;
import app.memory.widget.StorageView;
import app.memory.widget.StorageView2;
import app.memory.widget.BatteryWidget;
import app.tiles.ColorBadgeView;
import app.tiles.FlightModeView;
import app.tiles.NetworkInfoView;
import app.tiles.NetworkStatusView2;
import app.tiles.NetworkStatusView3;
import app.tiles.NetworkTileView;
import app.tiles.ToggleRingView;

import com.alvaria.infographic.launcher.Launcher;

/* Routes taps on a launcher widget to the matching settings screen; touchType selects the widget kind. */
public final class TouchHandler extends GestureTouchListener {
    /**
     * Passed to every LauncherUtils open call and to showBannerAd. It is the constructor's
     * parentContext argument, not the context handed to the GestureTouchListener superclass, so
     * the two may differ.
     */
    public final Context launchContext;
    /**
     * Width that every hit region is scaled from. It is compared directly with MotionEvent.getX()
     * values, so it must be in the same coordinate space. Being final, regions keep the size given
     * at construction even if the widget is later resized.
     */
    public final float viewWidth;
    /**
     * Height counterpart of viewWidth, compared directly with MotionEvent.getY() values.
     * FlightModeView is the exception: there it bounds the down X instead.
     */
    public final float viewHeight;
    /**
     * The touched widget. Every path casts it to the concrete class chosen by touchType without an
     * instanceof check, so a mismatch throws ClassCastException on the first touch or tap
     * callback. The down point and the two gesture flags live in that object's public fields, not
     * in this listener.
     */
    public final RelativeLayout widgetLayout;
    /**
     * Selects the handler in onPreTouch and the flag written in onSingleTap and onLongPress.
     * Values 0 to 28 map to specific widget classes. Any other value, negative ones included,
     * falls to the ToggleRingView default in all three switches.
     */
    public final int touchType;

    /**
     * Stores the arguments unchanged and validates nothing. Only context goes to the superclass;
     * parentContext is kept for launching. relativeLayout must already be an instance of the class
     * matching touchType, or the casts in the handlers fail later rather than here.
     */
    public TouchHandler(RelativeLayout relativeLayout, Context context, float viewWidth, float viewHeight, Context parentContext, int touchType) {
        super(context);
        this.touchType = touchType;
        this.widgetLayout = relativeLayout;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.launchContext = parentContext;
    }

    /**
     * Handler for touchType 0. The down X goes into bottomMargin and the down Y into topMargin,
     * while visible and enabled are cleared. On the up event, LauncherUtils.isTapGesture receives
     * (downX, upX, downY, upY, visible, enabled) in that order. Only then is the stored point
     * tested against a band that excludes the outer tenth of the width on each side.
     */
    private void handleBatteryBarView2Touch(MotionEvent motionEvent) {
        // getAction() is compared with 0 (ACTION_DOWN) and 1 (ACTION_UP). Move, cancel and pointer
        // events fall to default and change nothing, so after a cancel the stored point and flags
        // stay until the next down overwrites them.
        switch (motionEvent.getAction()) {
            case 0:
                BatteryBarView2 batteryBarView2 = (BatteryBarView2) this.widgetLayout;
                batteryBarView2.bottomMargin = motionEvent.getX();
                batteryBarView2.topMargin = motionEvent.getY();
                // Clearing both flags at every down is required because onSingleTap and
                // onLongPress only ever set them to true. Without this reset, a flag from an
                // earlier gesture would still be set when this one ends.
                batteryBarView2.visible = false;
                batteryBarView2.enabled = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryBarView2 batteryBarView22 = (BatteryBarView2) this.widgetLayout;
                // The region test reads the stored down point, not the up x and y. With viewWidth
                // 500 and viewHeight 300, a down at X 60, Y 10 passes (50 < 60 < 450, 0 < 10 <
                // 300), but X 40 does not. A point exactly on 50 or 450 fails the strict
                // comparisons.
                if (LauncherUtils.isTapGesture(batteryBarView22.bottomMargin, x, batteryBarView22.topMargin, y, batteryBarView22.visible, batteryBarView22.enabled) && batteryBarView22.bottomMargin > (this.viewWidth / 10.0f) && batteryBarView22.bottomMargin < ((this.viewWidth * 9.0f) / 10.0f) && batteryBarView22.topMargin > 0.0f && batteryBarView22.topMargin < this.viewHeight) {
                    LauncherUtils.openPowerUsage(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 1. It stores the down X in sweep and the down Y in scale, and uses
     * visible and charging as the gesture flags. Instead of calling isTapGesture, it tests the tap
     * inline on the up event.
     */
    private void handleBatteryBarViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                BatteryBarView batteryBarView = (BatteryBarView) this.widgetLayout;
                batteryBarView.sweep = motionEvent.getX();
                batteryBarView.scale = motionEvent.getY();
                batteryBarView.visible = false;
                batteryBarView.charging = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryBarView batteryBarView2 = (BatteryBarView) this.widgetLayout;
                float f = batteryBarView2.sweep;
                float f2 = batteryBarView2.scale;
                // Inline tap test: both flags still false since the down, and the up point within
                // 80 of the down point on each axis separately. The test is a square, so a move of
                // 80 right and 80 down still counts. Region: X in (0, viewWidth - 8 * strokeUnit)
                // and the top half of the height. For example, viewWidth 400, strokeUnit 5 and
                // viewHeight 300 accept X in (0, 360) and Y in (0, 150).
                if (!batteryBarView2.visible && !batteryBarView2.charging && Math.abs(f - x) <= 80.0f && Math.abs(f2 - y) <= 80.0f && batteryBarView2.sweep > 0.0f && batteryBarView2.sweep < this.viewWidth - (batteryBarView2.strokeUnit * 8.0f) && batteryBarView2.scale > 0.0f && batteryBarView2.scale < this.viewHeight / 2.0f) {
                    LauncherUtils.openPowerUsage(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 2. The down X goes into outerHeight and the down Y into outerWidth,
     * names as they stand. The gesture flags are active and filled, and the same inline 80-unit
     * tap test as touchType 1 decides the launch.
     */
    private void handleBatteryIconView3Touch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                BatteryIconView3 batteryIconView3 = (BatteryIconView3) this.widgetLayout;
                batteryIconView3.outerHeight = motionEvent.getX();
                batteryIconView3.outerWidth = motionEvent.getY();
                batteryIconView3.active = false;
                batteryIconView3.filled = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryIconView3 batteryIconView32 = (BatteryIconView3) this.widgetLayout;
                float f = batteryIconView32.outerHeight;
                float f2 = batteryIconView32.outerWidth;
                // The region spans the full width but skips a top strip three strokeWidths tall.
                // With strokeWidth 4 and viewHeight 120, Y must be in (12, 120). A tap on the
                // strip itself opens nothing.
                if (!batteryIconView32.active && !batteryIconView32.filled && Math.abs(f - x) <= 80.0f && Math.abs(f2 - y) <= 80.0f && batteryIconView32.outerHeight > 0.0f && batteryIconView32.outerHeight < this.viewWidth && batteryIconView32.outerWidth > (batteryIconView32.strokeWidth * 3.0f) && batteryIconView32.outerWidth < this.viewHeight) {
                    LauncherUtils.openPowerUsage(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 3. scaleY receives the down X and scaleX the down Y, and pressed and
     * animating are the gesture flags. The tap decision is left to LauncherUtils.isTapGesture.
     */
    private void handleBatteryBarView3Touch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                BatteryBarView3 batteryBarView3 = (BatteryBarView3) this.widgetLayout;
                batteryBarView3.scaleY = motionEvent.getX();
                batteryBarView3.scaleX = motionEvent.getY();
                batteryBarView3.pressed = false;
                batteryBarView3.animating = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryBarView3 batteryBarView32 = (BatteryBarView3) this.widgetLayout;
                // Only the lower 55% of the view is accepted: Y between 45% of viewHeight and
                // viewHeight, with X anywhere inside the width. With viewHeight 200 that is Y in
                // (90, 200), so a tap at Y 90 exactly opens nothing.
                if (LauncherUtils.isTapGesture(batteryBarView32.scaleY, x, batteryBarView32.scaleX, y, batteryBarView32.pressed, batteryBarView32.animating) && batteryBarView32.scaleY > 0.0f && batteryBarView32.scaleY < this.viewWidth && batteryBarView32.scaleX > ((this.viewHeight * 45.0f) / 100.0f) && batteryBarView32.scaleX < this.viewHeight) {
                    LauncherUtils.openPowerUsage(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 4. vPad receives the down X and hPad the down Y, and animating and
     * charging are the gesture flags. The accepted area is the whole view rectangle with its edges
     * excluded, so a down at X 0 or Y 0 never launches.
     */
    private void handleBatteryBarView4Touch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                BatteryBarView4 batteryBarView4 = (BatteryBarView4) this.widgetLayout;
                batteryBarView4.vPad = motionEvent.getX();
                batteryBarView4.hPad = motionEvent.getY();
                batteryBarView4.animating = false;
                batteryBarView4.charging = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryBarView4 batteryBarView42 = (BatteryBarView4) this.widgetLayout;
                if (LauncherUtils.isTapGesture(batteryBarView42.vPad, x, batteryBarView42.hPad, y, batteryBarView42.animating, batteryBarView42.charging) && batteryBarView42.vPad > 0.0f && batteryBarView42.vPad < this.viewWidth && batteryBarView42.hPad > 0.0f && batteryBarView42.hPad < this.viewHeight) {
                    LauncherUtils.openPowerUsage(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 5. It uses the same vPad, hPad, animating and charging fields and the
     * same whole-rectangle test as touchType 4, but on a BatteryRingView cast.
     */
    private void handleBatteryRingViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                BatteryRingView batteryRingView = (BatteryRingView) this.widgetLayout;
                batteryRingView.vPad = motionEvent.getX();
                batteryRingView.hPad = motionEvent.getY();
                batteryRingView.animating = false;
                batteryRingView.charging = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryRingView batteryRingView2 = (BatteryRingView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(batteryRingView2.vPad, x, batteryRingView2.hPad, y, batteryRingView2.animating, batteryRingView2.charging) && batteryRingView2.vPad > 0.0f && batteryRingView2.vPad < this.viewWidth && batteryRingView2.hPad > 0.0f && batteryRingView2.hPad < this.viewHeight) {
                    LauncherUtils.openPowerUsage(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * scale holds the down X and margin the down Y. The accepted area is the whole view rectangle,
     * edges excluded.
     */
    private void handleBatteryArcViewTouch(MotionEvent motionEvent) {
        // Handler for touchType 6. ready is the flag onSingleTap sets and animating the one
        // onLongPress sets; both are passed to isTapGesture after the two coordinate pairs.
        switch (motionEvent.getAction()) {
            case 0:
                BatteryArcView batteryArcView = (BatteryArcView) this.widgetLayout;
                batteryArcView.scale = motionEvent.getX();
                batteryArcView.margin = motionEvent.getY();
                batteryArcView.ready = false;
                batteryArcView.animating = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryArcView batteryArcView2 = (BatteryArcView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(batteryArcView2.scale, x, batteryArcView2.margin, y, batteryArcView2.ready, batteryArcView2.animating) && batteryArcView2.scale > 0.0f && batteryArcView2.scale < this.viewWidth && batteryArcView2.margin > 0.0f && batteryArcView2.margin < this.viewHeight) {
                    LauncherUtils.openPowerUsage(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 7. dialHeight receives the down X and dialWidth the down Y. drawn and
     * animated are the gesture flags, and the whole view rectangle, edges excluded, opens power
     * usage.
     */
    private void handleBatteryDialViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                BatteryDialView batteryDialView = (BatteryDialView) this.widgetLayout;
                batteryDialView.dialHeight = motionEvent.getX();
                batteryDialView.dialWidth = motionEvent.getY();
                batteryDialView.drawn = false;
                batteryDialView.animated = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryDialView batteryDialView2 = (BatteryDialView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(batteryDialView2.dialHeight, x, batteryDialView2.dialWidth, y, batteryDialView2.drawn, batteryDialView2.animated) && batteryDialView2.dialHeight > 0.0f && batteryDialView2.dialHeight < this.viewWidth && batteryDialView2.dialWidth > 0.0f && batteryDialView2.dialWidth < this.viewHeight) {
                    LauncherUtils.openPowerUsage(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 8. It works on the same BatteryBarView2 fields with the same
     * tenth-to-nine-tenths band as handleBatteryBarView2Touch, so types 0 and 8 behave alike.
     * Changing the band in one method leaves the other unchanged.
     */
    private void handleBatteryBarView2AltTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                BatteryBarView2 batteryBarView2 = (BatteryBarView2) this.widgetLayout;
                batteryBarView2.bottomMargin = motionEvent.getX();
                batteryBarView2.topMargin = motionEvent.getY();
                batteryBarView2.visible = false;
                batteryBarView2.enabled = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryBarView2 batteryBarView22 = (BatteryBarView2) this.widgetLayout;
                if (LauncherUtils.isTapGesture(batteryBarView22.bottomMargin, x, batteryBarView22.topMargin, y, batteryBarView22.visible, batteryBarView22.enabled) && batteryBarView22.bottomMargin > (this.viewWidth / 10.0f) && batteryBarView22.bottomMargin < ((this.viewWidth * 9.0f) / 10.0f) && batteryBarView22.topMargin > 0.0f && batteryBarView22.topMargin < this.viewHeight) {
                    LauncherUtils.openPowerUsage(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 9. levelScale receives the down X and levelFactor the down Y, and
     * charging and animating are the gesture flags. The whole view rectangle, edges excluded,
     * opens power usage.
     */
    private void handleChargeStatusViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                ChargeStatusView chargeStatusView = (ChargeStatusView) this.widgetLayout;
                chargeStatusView.levelScale = motionEvent.getX();
                chargeStatusView.levelFactor = motionEvent.getY();
                chargeStatusView.charging = false;
                chargeStatusView.animating = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                ChargeStatusView chargeStatusView2 = (ChargeStatusView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(chargeStatusView2.levelScale, x, chargeStatusView2.levelFactor, y, chargeStatusView2.charging, chargeStatusView2.animating) && chargeStatusView2.levelScale > 0.0f && chargeStatusView2.levelScale < this.viewWidth && chargeStatusView2.levelFactor > 0.0f && chargeStatusView2.levelFactor < this.viewHeight) {
                    LauncherUtils.openPowerUsage(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 10, the first of the storage group. touchY receives the down X and
     * touchX the down Y, crossed as the names stand. The gesture flags are animating and enabled.
     */
    private void handleMemoryBarViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                MemoryBarView memoryBarView = (MemoryBarView) this.widgetLayout;
                memoryBarView.touchY = motionEvent.getX();
                memoryBarView.touchX = motionEvent.getY();
                memoryBarView.animating = false;
                memoryBarView.enabled = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                MemoryBarView memoryBarView2 = (MemoryBarView) this.widgetLayout;
                // Same horizontal band as touchType 0, but the target is storage settings. With
                // viewWidth 300 the down X must lie in (30, 270), and the down Y anywhere strictly
                // inside the height.
                if (LauncherUtils.isTapGesture(memoryBarView2.touchY, x, memoryBarView2.touchX, y, memoryBarView2.animating, memoryBarView2.enabled) && memoryBarView2.touchY > (this.viewWidth / 10.0f) && memoryBarView2.touchY < ((this.viewWidth * 9.0f) / 10.0f) && memoryBarView2.touchX > 0.0f && memoryBarView2.touchX < this.viewHeight) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 11. padding receives the down X and radius the down Y, and animating
     * and pressed are the gesture flags. An inline 80-unit test replaces isTapGesture.
     */
    private void handleBatteryWidgetTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                BatteryWidget batteryWidget = (BatteryWidget) this.widgetLayout;
                batteryWidget.padding = motionEvent.getX();
                batteryWidget.radius = motionEvent.getY();
                batteryWidget.animating = false;
                batteryWidget.pressed = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BatteryWidget batteryWidget2 = (BatteryWidget) this.widgetLayout;
                float f = batteryWidget2.padding;
                float f2 = batteryWidget2.radius;
                // Region: X in (0, viewWidth - 8 * unit), Y in the top half. For example,
                // viewWidth 480, unit 6 and viewHeight 200 accept X below 432 and Y below 100. A
                // move over 80 on either axis between down and up cancels the launch.
                if (!batteryWidget2.animating && !batteryWidget2.pressed && Math.abs(f - x) <= 80.0f && Math.abs(f2 - y) <= 80.0f && batteryWidget2.padding > 0.0f && batteryWidget2.padding < this.viewWidth - (batteryWidget2.unit * 8.0f) && batteryWidget2.radius > 0.0f && batteryWidget2.radius < this.viewHeight / 2.0f) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 12. margin receives the down X and padding the down Y, and enabled and
     * animating are the gesture flags. The whole rectangle, edges excluded, opens storage
     * settings.
     */
    private void handleBadgeViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                BadgeView badgeView = (BadgeView) this.widgetLayout;
                badgeView.margin = motionEvent.getX();
                badgeView.padding = motionEvent.getY();
                badgeView.enabled = false;
                badgeView.animating = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BadgeView badgeView2 = (BadgeView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(badgeView2.margin, x, badgeView2.padding, y, badgeView2.enabled, badgeView2.animating) && badgeView2.margin > 0.0f && badgeView2.margin < this.viewWidth && badgeView2.padding > 0.0f && badgeView2.padding < this.viewHeight) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 13. It uses the same margin, padding, enabled and animating fields and
     * the same whole-rectangle test as touchType 12, cast to StorageView.
     */
    private void handleStorageViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                StorageView storageView = (StorageView) this.widgetLayout;
                storageView.margin = motionEvent.getX();
                storageView.padding = motionEvent.getY();
                storageView.enabled = false;
                storageView.animating = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                StorageView storageView2 = (StorageView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(storageView2.margin, x, storageView2.padding, y, storageView2.enabled, storageView2.animating) && storageView2.margin > 0.0f && storageView2.margin < this.viewWidth && storageView2.padding > 0.0f && storageView2.padding < this.viewHeight) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 14. touchX receives the down X and touchY the down Y, and animating
     * and pressed are the gesture flags. The whole rectangle, edges excluded, opens storage
     * settings.
     */
    private void handleStorageSummaryViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                StorageSummaryView storageSummaryView = (StorageSummaryView) this.widgetLayout;
                storageSummaryView.touchX = motionEvent.getX();
                storageSummaryView.touchY = motionEvent.getY();
                storageSummaryView.animating = false;
                storageSummaryView.pressed = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                StorageSummaryView storageSummaryView2 = (StorageSummaryView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(storageSummaryView2.touchX, x, storageSummaryView2.touchY, y, storageSummaryView2.animating, storageSummaryView2.pressed) && storageSummaryView2.touchX > 0.0f && storageSummaryView2.touchX < this.viewWidth && storageSummaryView2.touchY > 0.0f && storageSummaryView2.touchY < this.viewHeight) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 15. offsetY receives the down X and offsetX the down Y. hidden and
     * visible serve only as the two gesture flags here, cleared at each down and passed to
     * isTapGesture.
     */
    private void handleArcGaugeViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                ArcGaugeView arcGaugeView = (ArcGaugeView) this.widgetLayout;
                arcGaugeView.offsetY = motionEvent.getX();
                arcGaugeView.offsetX = motionEvent.getY();
                arcGaugeView.hidden = false;
                arcGaugeView.visible = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                ArcGaugeView arcGaugeView2 = (ArcGaugeView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(arcGaugeView2.offsetY, x, arcGaugeView2.offsetX, y, arcGaugeView2.hidden, arcGaugeView2.visible) && arcGaugeView2.offsetY > 0.0f && arcGaugeView2.offsetY < this.viewWidth && arcGaugeView2.offsetX > 0.0f && arcGaugeView2.offsetX < this.viewHeight) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 16. extraY receives the down X and extraX the down Y, with hasFlag and
     * dirty as the gesture flags. The whole rectangle, edges excluded, opens storage settings.
     */
    private void handleMemoryDialViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                MemoryDialView memoryDialView = (MemoryDialView) this.widgetLayout;
                memoryDialView.extraY = motionEvent.getX();
                memoryDialView.extraX = motionEvent.getY();
                memoryDialView.hasFlag = false;
                memoryDialView.dirty = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                MemoryDialView memoryDialView2 = (MemoryDialView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(memoryDialView2.extraY, x, memoryDialView2.extraX, y, memoryDialView2.hasFlag, memoryDialView2.dirty) && memoryDialView2.extraY > 0.0f && memoryDialView2.extraY < this.viewWidth && memoryDialView2.extraX > 0.0f && memoryDialView2.extraX < this.viewHeight) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 17. It stores the point the same way as touchType 16 but uses hasFlag
     * and hasData as the flags, on a MemoryInfoView cast.
     */
    private void handleMemoryInfoViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                MemoryInfoView memoryInfoView = (MemoryInfoView) this.widgetLayout;
                memoryInfoView.extraY = motionEvent.getX();
                memoryInfoView.extraX = motionEvent.getY();
                memoryInfoView.hasFlag = false;
                memoryInfoView.hasData = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                MemoryInfoView memoryInfoView2 = (MemoryInfoView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(memoryInfoView2.extraY, x, memoryInfoView2.extraX, y, memoryInfoView2.hasFlag, memoryInfoView2.hasData) && memoryInfoView2.extraY > 0.0f && memoryInfoView2.extraY < this.viewWidth && memoryInfoView2.extraX > 0.0f && memoryInfoView2.extraX < this.viewHeight) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 18. offsetY receives the down X and offsetX the down Y, with hidden
     * and initialized as the gesture flags. The whole rectangle, edges excluded, opens storage
     * settings.
     */
    private void handleStorageView2Touch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                StorageView2 storageView2 = (StorageView2) this.widgetLayout;
                storageView2.offsetY = motionEvent.getX();
                storageView2.offsetX = motionEvent.getY();
                storageView2.hidden = false;
                storageView2.initialized = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                StorageView2 storageView22 = (StorageView2) this.widgetLayout;
                if (LauncherUtils.isTapGesture(storageView22.offsetY, x, storageView22.offsetX, y, storageView22.hidden, storageView22.initialized) && storageView22.offsetY > 0.0f && storageView22.offsetY < this.viewWidth && storageView22.offsetX > 0.0f && storageView22.offsetX < this.viewHeight) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 19. It stores the point in offsetY and offsetX, with hidden and
     * animating as the gesture flags. The whole-rectangle test opens storage settings.
     */
    private void handleMemoryRingViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                MemoryRingView memoryRingView = (MemoryRingView) this.widgetLayout;
                memoryRingView.offsetY = motionEvent.getX();
                memoryRingView.offsetX = motionEvent.getY();
                memoryRingView.hidden = false;
                memoryRingView.animating = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                MemoryRingView memoryRingView2 = (MemoryRingView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(memoryRingView2.offsetY, x, memoryRingView2.offsetX, y, memoryRingView2.hidden, memoryRingView2.animating) && memoryRingView2.offsetY > 0.0f && memoryRingView2.offsetY < this.viewWidth && memoryRingView2.offsetX > 0.0f && memoryRingView2.offsetX < this.viewHeight) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 20. It stores the point in offsetY and offsetX, with pressed and
     * animating as the flags. The whole-rectangle test opens storage settings.
     */
    private void handleMemoryGaugeViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                MemoryGaugeView memoryGaugeView = (MemoryGaugeView) this.widgetLayout;
                memoryGaugeView.offsetY = motionEvent.getX();
                memoryGaugeView.offsetX = motionEvent.getY();
                memoryGaugeView.pressed = false;
                memoryGaugeView.animating = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                MemoryGaugeView memoryGaugeView2 = (MemoryGaugeView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(memoryGaugeView2.offsetY, x, memoryGaugeView2.offsetX, y, memoryGaugeView2.pressed, memoryGaugeView2.animating) && memoryGaugeView2.offsetY > 0.0f && memoryGaugeView2.offsetY < this.viewWidth && memoryGaugeView2.offsetX > 0.0f && memoryGaugeView2.offsetX < this.viewHeight) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 21. It is identical in fields and region to touchType 20 but casts to
     * MemoryBadgeView.
     */
    private void handleMemoryBadgeViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                MemoryBadgeView memoryBadgeView = (MemoryBadgeView) this.widgetLayout;
                memoryBadgeView.offsetY = motionEvent.getX();
                memoryBadgeView.offsetX = motionEvent.getY();
                memoryBadgeView.pressed = false;
                memoryBadgeView.animating = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                MemoryBadgeView memoryBadgeView2 = (MemoryBadgeView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(memoryBadgeView2.offsetY, x, memoryBadgeView2.offsetX, y, memoryBadgeView2.pressed, memoryBadgeView2.animating) && memoryBadgeView2.offsetY > 0.0f && memoryBadgeView2.offsetY < this.viewWidth && memoryBadgeView2.offsetX > 0.0f && memoryBadgeView2.offsetX < this.viewHeight) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 22. It stores the point in offsetY and offsetX, with pressed and ready
     * as the flags. An inline 80-unit tap test is used instead of isTapGesture.
     */
    private void handleMemoryIconViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                MemoryIconView memoryIconView = (MemoryIconView) this.widgetLayout;
                memoryIconView.offsetY = motionEvent.getX();
                memoryIconView.offsetX = motionEvent.getY();
                memoryIconView.pressed = false;
                memoryIconView.ready = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                MemoryIconView memoryIconView2 = (MemoryIconView) this.widgetLayout;
                float f = memoryIconView2.offsetY;
                float f2 = memoryIconView2.offsetX;
                // As with touchType 2, a top strip three strokeWidths tall is excluded. With
                // strokeWidth 5, the down Y must exceed 15 and stay below viewHeight, with X
                // anywhere inside the width.
                if (!memoryIconView2.pressed && !memoryIconView2.ready && Math.abs(f - x) <= 80.0f && Math.abs(f2 - y) <= 80.0f && memoryIconView2.offsetY > 0.0f && memoryIconView2.offsetY < this.viewWidth && memoryIconView2.offsetX > (memoryIconView2.strokeWidth * 3.0f) && memoryIconView2.offsetX < this.viewHeight) {
                    LauncherUtils.openStorageSettings(this.launchContext);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 23. cellHeight receives the down X and cellWidth the down Y, with
     * tintEnabled and animationPending as the flags. After an inline tap test, one of five boxes
     * picks Wi-Fi, operator, airplane, Bluetooth or the banner ad.
     */
    private void handleColorBadgeViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                ColorBadgeView colorBadgeView = (ColorBadgeView) this.widgetLayout;
                colorBadgeView.cellHeight = motionEvent.getX();
                colorBadgeView.cellWidth = motionEvent.getY();
                colorBadgeView.tintEnabled = false;
                colorBadgeView.animationPending = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                ColorBadgeView colorBadgeView2 = (ColorBadgeView) this.widgetLayout;
                float f = colorBadgeView2.cellHeight;
                float f2 = colorBadgeView2.cellWidth;
                // The inline tap test gates all five box checks. The outer return fires after them
                // whether or not any box matched.
                if (!colorBadgeView2.tintEnabled && !colorBadgeView2.animationPending && Math.abs(f - x) <= 80.0f && Math.abs(f2 - y) <= 80.0f) {
                    // Top-left box, Wi-Fi. Both axes are bounded by half the size minus viewWidth
                    // / 7; the vertical bound also uses the width. With a 700 by 700 view the
                    // margin is 100, so X and Y must be in (0, 250). On a view much wider than
                    // tall, viewHeight / 2 - viewWidth / 7 can fall to zero or below, and then no
                    // top box can match.
                    if (colorBadgeView2.cellHeight > 0.0f && colorBadgeView2.cellHeight < (this.viewWidth / 2.0f) - (this.viewWidth / 7.0f) && colorBadgeView2.cellWidth > 0.0f && colorBadgeView2.cellWidth < (this.viewHeight / 2.0f) - (this.viewWidth / 7.0f)) {
                        LauncherUtils.openWifiSettings(this.launchContext);
                    }
                    // Top-right box, operator settings: X in (450, 700) and Y in (0, 250) for the
                    // 700 by 700 case. With strict comparisons the four corners and the centre
                    // strip are pairwise disjoint, so at most one fires even though these checks
                    // do not return.
                    if (colorBadgeView2.cellHeight > (this.viewWidth / 2.0f) + (this.viewWidth / 7.0f) && colorBadgeView2.cellHeight < this.viewWidth && colorBadgeView2.cellWidth > 0.0f && colorBadgeView2.cellWidth < (this.viewHeight / 2.0f) - (this.viewWidth / 7.0f)) {
                        LauncherUtils.openNetworkOperatorSettings(this.launchContext);
                    }
                    // Bottom-right box, airplane settings: X and Y both in (450, 700) for the 700
                    // by 700 case.
                    if (colorBadgeView2.cellHeight > (this.viewWidth / 2.0f) + (this.viewWidth / 7.0f) && colorBadgeView2.cellHeight < this.viewWidth && colorBadgeView2.cellWidth > (this.viewHeight / 2.0f) + (this.viewWidth / 7.0f) && colorBadgeView2.cellWidth < this.viewHeight) {
                        LauncherUtils.openAirplaneSettings(this.launchContext);
                    }
                    // Bottom-left box, Bluetooth settings: X in (0, 250) and Y in (450, 700) for
                    // the 700 by 700 case.
                    if (colorBadgeView2.cellHeight > 0.0f && colorBadgeView2.cellHeight < (this.viewWidth / 2.0f) - (this.viewWidth / 7.0f) && colorBadgeView2.cellWidth > (this.viewHeight / 2.0f) + (this.viewWidth / 7.0f) && colorBadgeView2.cellWidth < this.viewHeight) {
                        LauncherUtils.openBluetoothSettings(this.launchContext);
                    }
                    // Centre strip, which calls showBannerAd instead of a settings screen. X lies
                    // in (250, 450). Y runs from 250 to viewHeight + viewWidth / 7, which is 800
                    // in the 700 by 700 case, so the strip reaches from above the middle down past
                    // the bottom edge.
                    if (colorBadgeView2.cellHeight > (this.viewWidth / 2.0f) - (this.viewWidth / 7.0f) && colorBadgeView2.cellHeight < (this.viewWidth / 2.0f) + (this.viewWidth / 7.0f) && colorBadgeView2.cellWidth > (this.viewHeight / 2.0f) - (this.viewWidth / 7.0f) && colorBadgeView2.cellWidth < (this.viewWidth / 7.0f) + this.viewHeight) {
                        LauncherUtils.showBannerAd(this.launchContext);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 24 and the only one that takes the view, used for haptic feedback.
     * ringStep receives the down X and ringGap the down Y, with interactive and refreshing as the
     * gesture flags.
     */
    private void handleNetworkStatusView2Touch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                NetworkStatusView2 networkStatusView2 = (NetworkStatusView2) this.widgetLayout;
                networkStatusView2.ringStep = motionEvent.getX();
                networkStatusView2.ringGap = motionEvent.getY();
                networkStatusView2.interactive = false;
                networkStatusView2.refreshing = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                NetworkStatusView2 networkStatusView22 = (NetworkStatusView2) this.widgetLayout;
                float f = networkStatusView22.ringStep;
                float f2 = networkStatusView22.ringGap;
                // Inline tap test. Both flags must still be false and the up point must be within
                // 80 on each axis before any of the four cells is checked.
                if (!networkStatusView22.interactive && !networkStatusView22.refreshing && Math.abs(f - x) <= 80.0f && Math.abs(f2 - y) <= 80.0f) {
                    // Four cells around the centre lines, widened outward by the ring stroke. The
                    // right column ends at 3w/4 + stroke, the left starts at w/4 - 2 * stroke, and
                    // rows split at h/4, h/2 and 3h/4. With a 400 by 400 view and stroke 10, the
                    // upper-right cell is X in (200, 310) and Y in (100, 200), which opens Wi-Fi.
                    if (networkStatusView22.ringStep > this.viewWidth / 2.0f && networkStatusView22.ringStep < (this.viewWidth * 3.0f) / 4.0f + networkStatusView22.stroke && networkStatusView22.ringGap > this.viewHeight / 4.0f && networkStatusView22.ringGap < this.viewHeight / 2.0f) {
                        LauncherUtils.openWifiSettings(this.launchContext);
                        // Feedback is requested on the touched view right after each launch, with
                        // constant 1. Its boolean result is ignored.
                        view.performHapticFeedback(1);
                    }
                    // Lower-right cell, operator settings: X in (200, 310) and Y in (200, 300) in
                    // the 400 by 400, stroke 10 example.
                    if (networkStatusView22.ringStep > this.viewWidth / 2.0f && networkStatusView22.ringStep < (this.viewWidth * 3.0f) / 4.0f + networkStatusView22.stroke && networkStatusView22.ringGap > this.viewHeight / 2.0f && networkStatusView22.ringGap < (this.viewHeight * 3.0f) / 4.0f) {
                        LauncherUtils.openNetworkOperatorSettings(this.launchContext);
                        view.performHapticFeedback(1);
                    }
                    // Lower-left cell, Bluetooth: X in (80, 200), since 400 / 4 - 2 * 10 = 80, and
                    // Y in (200, 300). A down exactly on the centre line X 200 is in no cell.
                    if (networkStatusView22.ringStep > (this.viewWidth / 4.0f) - (networkStatusView22.stroke * 2.0f) && networkStatusView22.ringStep < this.viewWidth / 2.0f && networkStatusView22.ringGap > this.viewHeight / 2.0f && networkStatusView22.ringGap < (this.viewHeight * 3.0f) / 4.0f) {
                        LauncherUtils.openBluetoothSettings(this.launchContext);
                        view.performHapticFeedback(1);
                    }
                    // Upper-left cell, airplane settings: X in (80, 200) and Y in (100, 200) in
                    // the same example. Taps outside the middle half of the height match nothing.
                    if (networkStatusView22.ringStep > (this.viewWidth / 4.0f) - (networkStatusView22.stroke * 2.0f) && networkStatusView22.ringStep < this.viewWidth / 2.0f && networkStatusView22.ringGap > this.viewHeight / 4.0f && networkStatusView22.ringGap < this.viewHeight / 2.0f) {
                        LauncherUtils.openAirplaneSettings(this.launchContext);
                        view.performHapticFeedback(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 25. cellHeight receives the down X and cellSize the down Y, with
     * attached and active as the gesture flags. Four equal full-height columns map to Wi-Fi,
     * Bluetooth, mobile network and airplane settings.
     */
    private void handleNetworkTileViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                NetworkTileView networkTileView = (NetworkTileView) this.widgetLayout;
                networkTileView.cellHeight = motionEvent.getX();
                networkTileView.cellSize = motionEvent.getY();
                networkTileView.attached = false;
                networkTileView.active = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                NetworkTileView networkTileView2 = (NetworkTileView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(networkTileView2.cellHeight, x, networkTileView2.cellSize, y, networkTileView2.attached, networkTileView2.active)) {
                    // Columns are quarter widths. With viewWidth 400 they are Wi-Fi (0, 100),
                    // Bluetooth (100, 200), mobile network (200, 300) and airplane (300, 400). A
                    // down exactly on 100, 200 or 300 lies in no open interval and launches
                    // nothing.
                    if (networkTileView2.cellHeight > 0.0f && networkTileView2.cellHeight < this.viewWidth / 4.0f && networkTileView2.cellSize > 0.0f && networkTileView2.cellSize < this.viewHeight) {
                        LauncherUtils.openWifiSettings(this.launchContext);
                    }
                    if (networkTileView2.cellHeight > this.viewWidth / 4.0f && networkTileView2.cellHeight < this.viewWidth / 2.0f && networkTileView2.cellSize > 0.0f && networkTileView2.cellSize < this.viewHeight) {
                        LauncherUtils.openBluetoothSettings(this.launchContext);
                    }
                    if (networkTileView2.cellHeight > this.viewWidth / 2.0f && networkTileView2.cellHeight < (this.viewWidth * 3.0f) / 4.0f && networkTileView2.cellSize > 0.0f && networkTileView2.cellSize < this.viewHeight) {
                        LauncherUtils.openMobileNetworkSettings(this.launchContext);
                    }
                    if (networkTileView2.cellHeight > (this.viewWidth * 3.0f) / 4.0f && networkTileView2.cellHeight < this.viewWidth && networkTileView2.cellSize > 0.0f && networkTileView2.cellSize < this.viewHeight) {
                        LauncherUtils.openAirplaneSettings(this.launchContext);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 26. offset receives the down X and scale the down Y, with enabled and
     * selected as the flags. Only the right half of the width counts, split into three rows
     * checked in the order Bluetooth, airplane, Wi-Fi.
     */
    private void handleNetworkInfoViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                NetworkInfoView networkInfoView = (NetworkInfoView) this.widgetLayout;
                networkInfoView.offset = motionEvent.getX();
                networkInfoView.scale = motionEvent.getY();
                networkInfoView.enabled = false;
                networkInfoView.selected = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                NetworkInfoView networkInfoView2 = (NetworkInfoView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(networkInfoView2.offset, x, networkInfoView2.scale, y, networkInfoView2.enabled, networkInfoView2.selected)) {
                    // Each row is a band of plus or minus h/15 around a centre h/20 below the
                    // quarter, half or three-quarter line. With viewHeight 600, the Bluetooth row
                    // is Y in (140, 220), centred on 150 + 30. The rows sit h/4 apart and are
                    // 2h/15 tall, so they never overlap.
                    if (networkInfoView2.offset > this.viewWidth / 2.0f && networkInfoView2.offset < this.viewWidth && networkInfoView2.scale > (this.viewHeight / 4.0f) + (this.viewHeight / 20.0f) - (this.viewHeight / 15.0f) && networkInfoView2.scale < (this.viewHeight / 4.0f) + (this.viewHeight / 20.0f) + (this.viewHeight / 15.0f)) {
                        LauncherUtils.openBluetoothSettings(this.launchContext);
                    }
                    // Airplane row, centred on 3h/4 + h/20: Y in (440, 520) with viewHeight 600.
                    if (networkInfoView2.offset > this.viewWidth / 2.0f && networkInfoView2.offset < this.viewWidth && networkInfoView2.scale > ((this.viewHeight * 3.0f) / 4.0f) + (this.viewHeight / 20.0f) - (this.viewHeight / 15.0f) && networkInfoView2.scale < ((this.viewHeight * 3.0f) / 4.0f) + (this.viewHeight / 20.0f) + (this.viewHeight / 15.0f)) {
                        LauncherUtils.openAirplaneSettings(this.launchContext);
                    }
                    // Wi-Fi row, centred on h/2 + h/20: Y in (290, 370) with viewHeight 600.
                    // Although checked last, it lies between the other two rows.
                    if (networkInfoView2.offset > this.viewWidth / 2.0f && networkInfoView2.offset < this.viewWidth && networkInfoView2.scale > (this.viewHeight / 2.0f) + (this.viewHeight / 20.0f) - (this.viewHeight / 15.0f) && networkInfoView2.scale < (this.viewHeight / 2.0f) + (this.viewHeight / 20.0f) + (this.viewHeight / 15.0f)) {
                        LauncherUtils.openWifiSettings(this.launchContext);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Handler for touchType 27. inset receives the down X and spacing the down Y, with compact and
     * tinted as the flags. padding is an integer, so padding * 2 and padding * 3 are computed in
     * int arithmetic before the float cast.
     */
    private void handleNetworkStatusView3Touch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                NetworkStatusView3 networkStatusView3 = (NetworkStatusView3) this.widgetLayout;
                networkStatusView3.inset = motionEvent.getX();
                networkStatusView3.spacing = motionEvent.getY();
                networkStatusView3.compact = false;
                networkStatusView3.tinted = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                NetworkStatusView3 networkStatusView32 = (NetworkStatusView3) this.widgetLayout;
                if (LauncherUtils.isTapGesture(networkStatusView32.inset, x, networkStatusView32.spacing, y, networkStatusView32.compact, networkStatusView32.tinted)) {
                    // The X band runs from w/4 - 2 * padding up to the value of
                    // LayoutHelpers.scaleAndOffset(viewWidth, 3, 4, 2 * padding), recomputed in
                    // each check. The Bluetooth row is Y in (0, h/4 + 2 * padding), and each
                    // matched row returns at once, so later rows are not tested.
                    if (networkStatusView32.inset > (this.viewWidth / 4.0f) - (networkStatusView32.padding * 2) && networkStatusView32.inset < LayoutHelpers.scaleAndOffset(this.viewWidth, 3.0f, 4.0f, (float) (networkStatusView32.padding * 2)) && networkStatusView32.spacing > 0.0f && networkStatusView32.spacing < (this.viewHeight / 4.0f) + ((float) (networkStatusView32.padding * 2))) {
                        LauncherUtils.openBluetoothSettings(this.launchContext);
                        return;
                    }
                    // The Wi-Fi row starts at h/4 + 3 * padding, leaving a one-padding gap after
                    // the Bluetooth row; airplane follows from 60% to 90% of the height. With
                    // viewHeight 500 and padding 10: Bluetooth (0, 145), gap to 155, Wi-Fi (155,
                    // 300), airplane (300, 450). Downs in the gap or below 450 open nothing.
                    if (networkStatusView32.inset > (this.viewWidth / 4.0f) - (networkStatusView32.padding * 2) && networkStatusView32.inset < LayoutHelpers.scaleAndOffset(this.viewWidth, 3.0f, 4.0f, (float) (networkStatusView32.padding * 2)) && networkStatusView32.spacing > (this.viewHeight / 4.0f) + ((float) (networkStatusView32.padding * 3)) && networkStatusView32.spacing < (this.viewHeight * 60.0f) / 100.0f) {
                        LauncherUtils.openWifiSettings(this.launchContext);
                        return;
                    } else if (networkStatusView32.inset > (this.viewWidth / 4.0f) - (networkStatusView32.padding * 2) && networkStatusView32.inset < LayoutHelpers.scaleAndOffset(this.viewWidth, 3.0f, 4.0f, (float) (networkStatusView32.padding * 2)) && networkStatusView32.spacing > (this.viewHeight * 60.0f) / 100.0f && networkStatusView32.spacing < (this.viewHeight * 90.0f) / 100.0f) {
                        LauncherUtils.openAirplaneSettings(this.launchContext);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Handler for touchType 28. spacing receives the down X and density the down Y, with pressed
     * and enabled as the flags. In this handler the down X is bounded by viewHeight while both Y
     * bands are built from viewWidth.
     */
    private void handleFlightModeViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                FlightModeView flightModeView = (FlightModeView) this.widgetLayout;
                flightModeView.spacing = motionEvent.getX();
                flightModeView.density = motionEvent.getY();
                flightModeView.pressed = false;
                flightModeView.enabled = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                FlightModeView flightModeView2 = (FlightModeView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(flightModeView2.spacing, x, flightModeView2.density, y, flightModeView2.pressed, flightModeView2.enabled)) {
                    // Upper edge of the Wi-Fi band. With viewWidth 1200: 150 + 240 - 30 + 600 + 24
                    // - 80 = 904.
                    float f = (this.viewWidth / 8.0f) + (this.viewWidth / 5.0f) - (this.viewWidth / 40.0f) + (this.viewWidth / 2.0f) + (this.viewWidth / 50.0f) - (this.viewWidth / 15.0f);
                    // Airplane band: Y in (w/2 + w/30, w/2 + w/50 + w/5 - w/40), which is (640,
                    // 834) for viewWidth 1200, with X in (0, viewHeight).
                    if (flightModeView2.spacing > 0.0f && flightModeView2.spacing < this.viewHeight && flightModeView2.density > (this.viewWidth / 2.0f) + (this.viewWidth / 30.0f) && flightModeView2.density < (this.viewWidth / 2.0f) + (this.viewWidth / 50.0f) + (this.viewWidth / 5.0f) - (this.viewWidth / 40.0f)) {
                        LauncherUtils.openAirplaneSettings(this.launchContext);
                    }
                    // Wi-Fi band: Y from 834 to the 904 computed above, for viewWidth 1200. The
                    // two bands meet at 834, and a down exactly there opens neither.
                    if (flightModeView2.spacing > 0.0f && flightModeView2.spacing < this.viewHeight && flightModeView2.density > (this.viewWidth / 2.0f) + (this.viewWidth / 50.0f) + (this.viewWidth / 5.0f) - (this.viewWidth / 40.0f) && flightModeView2.density < f) {
                        LauncherUtils.openWifiSettings(this.launchContext);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Default handler, used for touchType 29 and any value outside 0 to 28. sectorSpan receives
     * the down X and sectorScale the down Y. wifiEnabled and airplaneEnabled act only as the
     * single-tap and long-press flags.
     */
    private void handleToggleRingViewTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                ToggleRingView toggleRingView = (ToggleRingView) this.widgetLayout;
                toggleRingView.sectorSpan = motionEvent.getX();
                toggleRingView.sectorScale = motionEvent.getY();
                toggleRingView.wifiEnabled = false;
                toggleRingView.airplaneEnabled = false;
                return;
            case 1:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                ToggleRingView toggleRingView2 = (ToggleRingView) this.widgetLayout;
                if (LauncherUtils.isTapGesture(toggleRingView2.sectorSpan, x, toggleRingView2.sectorScale, y, toggleRingView2.wifiEnabled, toggleRingView2.airplaneEnabled)) {
                    // Wi-Fi box: plus or minus iconSize around (w/3, h/7). With viewWidth 420,
                    // viewHeight 700 and iconSize 30, that is X in (110, 170) and Y in (70, 130).
                    // iconSize is cast to float before it is subtracted.
                    if (toggleRingView2.sectorSpan > (this.viewWidth / 3.0f) - ((float) toggleRingView2.iconSize) && toggleRingView2.sectorSpan < (this.viewWidth / 3.0f) + ((float) toggleRingView2.iconSize) && toggleRingView2.sectorScale > (this.viewHeight / 7.0f) - ((float) toggleRingView2.iconSize) && toggleRingView2.sectorScale < (this.viewHeight / 7.0f) + ((float) toggleRingView2.iconSize)) {
                        LauncherUtils.openWifiSettings(this.launchContext);
                    }
                    // Bluetooth box centred on (w/7, 7h/20). Its horizontal half-width is
                    // iconExtent while its vertical half-height is iconSize. In the example the
                    // centre is (60, 245), so Y must be in (215, 275).
                    if (toggleRingView2.sectorSpan > (this.viewWidth / 7.0f) - toggleRingView2.iconExtent && toggleRingView2.sectorSpan < (this.viewWidth / 7.0f) + toggleRingView2.iconExtent && toggleRingView2.sectorScale > ((this.viewHeight * 7.0f) / 20.0f) - ((float) toggleRingView2.iconSize) && toggleRingView2.sectorScale < ((this.viewHeight * 7.0f) / 20.0f) + ((float) toggleRingView2.iconSize)) {
                        LauncherUtils.openBluetoothSettings(this.launchContext);
                    }
                    // Operator box centred horizontally on w/7. Its vertical centre is the value
                    // of LayoutHelpers.subtractScaled(viewHeight, 7, 20, viewHeight), computed
                    // once for each bound, with iconSize on each side.
                    if (toggleRingView2.sectorSpan > (this.viewWidth / 7.0f) - ((float) toggleRingView2.iconSize) && toggleRingView2.sectorSpan < (this.viewWidth / 7.0f) + ((float) toggleRingView2.iconSize) && toggleRingView2.sectorScale > LayoutHelpers.subtractScaled(this.viewHeight, 7.0f, 20.0f, this.viewHeight) - ((float) toggleRingView2.iconSize) && toggleRingView2.sectorScale < LayoutHelpers.subtractScaled(this.viewHeight, 7.0f, 20.0f, this.viewHeight) + ((float) toggleRingView2.iconSize)) {
                        LauncherUtils.openNetworkOperatorSettings(this.launchContext);
                    }
                    // Airplane box centred on (w/3, h - h/7). In the example that is X in (110,
                    // 170) and Y in (570, 630). It is the only branch that returns inside the
                    // block.
                    if (toggleRingView2.sectorSpan > (this.viewWidth / 3.0f) - ((float) toggleRingView2.iconSize) && toggleRingView2.sectorSpan < (this.viewWidth / 3.0f) + ((float) toggleRingView2.iconSize) && toggleRingView2.sectorScale > (this.viewHeight - (this.viewHeight / 7.0f)) - ((float) toggleRingView2.iconSize) && toggleRingView2.sectorScale < (this.viewHeight - (this.viewHeight / 7.0f)) + ((float) toggleRingView2.iconSize)) {
                        LauncherUtils.openAirplaneSettings(this.launchContext);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Forwards every MotionEvent by touchType with no other work, so the chosen handler sees each
     * event of each gesture. Only touchType 24 also receives the view.
     */
    @Override
    public final void onPreTouch(View view, MotionEvent motionEvent) {
        switch (this.touchType) {
            case 0:
                handleBatteryBarView2Touch(motionEvent);
                return;
            case 1:
                handleBatteryBarViewTouch(motionEvent);
                return;
            case 2:
                handleBatteryIconView3Touch(motionEvent);
                return;
            case 3:
                handleBatteryBarView3Touch(motionEvent);
                return;
            case 4:
                handleBatteryBarView4Touch(motionEvent);
                return;
            case 5:
                handleBatteryRingViewTouch(motionEvent);
                return;
            case 6:
                handleBatteryArcViewTouch(motionEvent);
                return;
            case 7:
                handleBatteryDialViewTouch(motionEvent);
                return;
            case 8:
                handleBatteryBarView2AltTouch(motionEvent);
                return;
            case 9:
                handleChargeStatusViewTouch(motionEvent);
                return;
            case 10:
                handleMemoryBarViewTouch(motionEvent);
                return;
            case 11:
                handleBatteryWidgetTouch(motionEvent);
                return;
            case 12:
                handleBadgeViewTouch(motionEvent);
                return;
            case 13:
                handleStorageViewTouch(motionEvent);
                return;
            case 14:
                handleStorageSummaryViewTouch(motionEvent);
                return;
            case 15:
                handleArcGaugeViewTouch(motionEvent);
                return;
            case 16:
                handleMemoryDialViewTouch(motionEvent);
                return;
            case 17:
                handleMemoryInfoViewTouch(motionEvent);
                return;
            case 18:
                handleStorageView2Touch(motionEvent);
                return;
            case 19:
                handleMemoryRingViewTouch(motionEvent);
                return;
            case 20:
                handleMemoryGaugeViewTouch(motionEvent);
                return;
            case 21:
                handleMemoryBadgeViewTouch(motionEvent);
                return;
            case 22:
                handleMemoryIconViewTouch(motionEvent);
                return;
            case 23:
                handleColorBadgeViewTouch(motionEvent);
                return;
            case 24:
                handleNetworkStatusView2Touch(view, motionEvent);
                return;
            case 25:
                handleNetworkTileViewTouch(motionEvent);
                return;
            case 26:
                handleNetworkInfoViewTouch(motionEvent);
                return;
            case 27:
                handleNetworkStatusView3Touch(motionEvent);
                return;
            case 28:
                handleFlightModeViewTouch(motionEvent);
                return;
            // Reached for every touchType not listed, including negative values and anything above
            // 28. widgetLayout must then be a ToggleRingView.
            default:
                handleToggleRingViewTouch(motionEvent);
                return;
        }
    }

    /**
     * Sets the first gesture flag of the widget's pair, the one cleared first at ACTION_DOWN, and
     * then calls Launcher.scalePagerDown() for every type. In the inline-test handlers, once this
     * has run, the next ACTION_UP launches nothing until another ACTION_DOWN clears the flag.
     */
    @Override
    public final void onSingleTap() {
        RelativeLayout relativeLayout = this.widgetLayout;
        switch (this.touchType) {
            case 0:
                ((BatteryBarView2) relativeLayout).visible = true;
                break;
            case 1:
                ((BatteryBarView) relativeLayout).visible = true;
                break;
            case 2:
                ((BatteryIconView3) relativeLayout).active = true;
                break;
            case 3:
                ((BatteryBarView3) relativeLayout).pressed = true;
                break;
            case 4:
                ((BatteryBarView4) relativeLayout).animating = true;
                break;
            case 5:
                ((BatteryRingView) relativeLayout).animating = true;
                break;
            case 6:
                ((BatteryArcView) relativeLayout).ready = true;
                break;
            case 7:
                ((BatteryDialView) relativeLayout).drawn = true;
                break;
            // touchType 8 sets the same BatteryBarView2 flag as touchType 0, matching their shared
            // handler fields.
            case 8:
                ((BatteryBarView2) relativeLayout).visible = true;
                break;
            case 9:
                ((ChargeStatusView) relativeLayout).charging = true;
                break;
            case 10:
                ((MemoryBarView) relativeLayout).animating = true;
                break;
            case 11:
                ((BatteryWidget) relativeLayout).animating = true;
                break;
            case 12:
                ((BadgeView) relativeLayout).enabled = true;
                break;
            case 13:
                ((StorageView) relativeLayout).enabled = true;
                break;
            case 14:
                ((StorageSummaryView) relativeLayout).animating = true;
                break;
            case 15:
                ((ArcGaugeView) relativeLayout).hidden = true;
                break;
            case 16:
                ((MemoryDialView) relativeLayout).hasFlag = true;
                break;
            case 17:
                ((MemoryInfoView) relativeLayout).hasFlag = true;
                break;
            case 18:
                ((StorageView2) relativeLayout).hidden = true;
                break;
            case 19:
                ((MemoryRingView) relativeLayout).hidden = true;
                break;
            case 20:
                ((MemoryGaugeView) relativeLayout).pressed = true;
                break;
            case 21:
                ((MemoryBadgeView) relativeLayout).pressed = true;
                break;
            case 22:
                ((MemoryIconView) relativeLayout).pressed = true;
                break;
            case 23:
                ((ColorBadgeView) relativeLayout).tintEnabled = true;
                break;
            case 24:
                ((NetworkStatusView2) relativeLayout).interactive = true;
                break;
            case 25:
                ((NetworkTileView) relativeLayout).attached = true;
                break;
            case 26:
                ((NetworkInfoView) relativeLayout).enabled = true;
                break;
            case 27:
                ((NetworkStatusView3) relativeLayout).compact = true;
                break;
            case 28:
                ((FlightModeView) relativeLayout).pressed = true;
                break;
            default:
                ((ToggleRingView) relativeLayout).wifiEnabled = true;
                break;
        }
        // Runs after the switch for every touchType, the default included, whichever flag was set.
        Launcher.scalePagerDown();
    }

    /**
     * Sets the second gesture flag of each pair, the one passed last to the tap test. For the
     * inline-test handlers, a long press during the gesture therefore keeps the following
     * ACTION_UP from opening any settings screen.
     */
    @Override
    public final void onLongPress() {
        RelativeLayout relativeLayout = this.widgetLayout;
        switch (this.touchType) {
            case 0: {
                ((BatteryBarView2) relativeLayout).enabled = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 1: {
                ((BatteryBarView) relativeLayout).charging = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 2: {
                ((BatteryIconView3) relativeLayout).filled = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 3: {
                ((BatteryBarView3) relativeLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 4: {
                ((BatteryBarView4) relativeLayout).charging = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 5: {
                ((BatteryRingView) relativeLayout).charging = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 6: {
                ((BatteryArcView) relativeLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 7: {
                ((BatteryDialView) relativeLayout).animated = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 8: {
                ((BatteryBarView2) relativeLayout).enabled = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 9: {
                ((ChargeStatusView) relativeLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 10: {
                ((MemoryBarView) relativeLayout).enabled = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 11: {
                ((BatteryWidget) relativeLayout).pressed = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 12: {
                ((BadgeView) relativeLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 13: {
                ((StorageView) relativeLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 14: {
                ((StorageSummaryView) relativeLayout).pressed = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 15: {
                ((ArcGaugeView) relativeLayout).visible = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 16: {
                ((MemoryDialView) relativeLayout).dirty = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 17: {
                ((MemoryInfoView) relativeLayout).hasData = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 18: {
                ((StorageView2) relativeLayout).initialized = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 19: {
                ((MemoryRingView) relativeLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 20: {
                ((MemoryGaugeView) relativeLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 21: {
                ((MemoryBadgeView) relativeLayout).animating = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 22: {
                ((MemoryIconView) relativeLayout).ready = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 23: {
                ((ColorBadgeView) relativeLayout).animationPending = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 24: {
                ((NetworkStatusView2) relativeLayout).refreshing = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 25: {
                ((NetworkTileView) relativeLayout).active = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 26: {
                ((NetworkInfoView) relativeLayout).selected = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 27: {
                ((NetworkStatusView3) relativeLayout).tinted = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            case 28: {
                ((FlightModeView) relativeLayout).enabled = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
            default: {
                ((ToggleRingView) relativeLayout).airplaneEnabled = true;
                Handler handler = Launcher.uiHandler;
                return;
            }
        }
    }
}

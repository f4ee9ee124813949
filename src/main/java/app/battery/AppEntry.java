/*
 * Turns touches on launcher widgets of kinds 0 to 17 into taps that open a system screen when a
 * press is released inside a set region of the widget. One AppEntry wraps one RelativeLayout plus
 * an int kind, and every method switches on kind, casts target to that kind's widget class, and
 * reads or writes two coordinate fields and two boolean flags stored on the widget itself. On
 * ACTION_DOWN, onPreTouch records the down point and clears both flags; onSingleTap raises one
 * flag and onLongPress the other. On ACTION_UP, the flags, the distance moved and the down point
 * decide whether LauncherUtils opens power usage, alarms, the calendar, storage settings or
 * search. Press state therefore lives on the widget rather than on this listener, and each
 * ACTION_DOWN starts it afresh.
 */
package app.battery;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;
import app.clock.AnalogClockView2;
import app.clock.ClockFaceView;
import app.clock.ClockTimeView;
import app.clock.DateWidget;
import app.clock.TilePanel;
import app.clock2.ClockView;
import app.widget3.CalendarWidget;
import app.widget3.DialogPanel;
import app.widget3.WeekdayFrameView;
import app.memory.widget.GaugeView;
import app.memory.widget.StorageInfographicView;
import ram.widget.RamGauge;
import app.weather.widget.TemperatureCard;

/**
 * Overrides three hooks of GestureTouchListener (onPreTouch, onLongPress and onSingleTap), and all
 * three switch on the same kind value so that they touch the same pair of flags on the same
 * widget.
 */
public final class AppEntry extends GestureTouchListener {

    /**
     * kind picks the widget class that target is cast to and the branch taken in each switch.
     * width and height bound the touch regions and are compared directly with MotionEvent
     * coordinates, so they must be in the same pixel units.
     */
    public final int kind, width, height;
    /**
     * Holds no press state of its own: every down point and flag is written into fields of this
     * widget, so whatever object target refers to carries the gesture state between calls.
     */
    public final RelativeLayout target;

    /**
     * The constructor only stores its arguments after super(ctx); code 0 to 16 selects an explicit
     * case everywhere, while any other code reaches the TemperatureCard branch in onPreTouch but
     * matches a case in the other two methods only when it is 17.
     */
    public AppEntry(RelativeLayout widget, Context ctx, int w, int h, int code) {
        super(ctx);
        this.kind = code;
        this.target = widget;
        this.width = w;
        this.height = h;
    }

    /**
     * Acts only on ACTION_DOWN and ACTION_UP; any other action value matches neither if in the
     * chosen case and leaves all state unchanged. The region tests use the down point stored on
     * the widget, not the up point.
     */
    @Override
    public final void onPreTouch(View view, MotionEvent event) {
        // Each case casts w to a concrete widget class, so kind must match the runtime type of
        // target or the cast throws ClassCastException.
        RelativeLayout w = target;

        switch (kind) {
            case 0: {
                // For kind 0, innerScale holds the down X and baseScale the down Y; clearing
                // hasPreview (raised by onSingleTap) and showPreview (raised by onLongPress) makes
                // every press start with neither flag set.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    BatteryLevelView b = (BatteryLevelView) w;
                    b.innerScale = event.getX();
                    b.baseScale = event.getY();
                    b.hasPreview = false;
                    b.showPreview = false;
                    // This break sits inside the if and leaves the whole switch, so the ACTION_UP
                    // branch is never reached in the same call.
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    BatteryLevelView line = (BatteryLevelView) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    // isTapGesture receives down and up X, down and up Y, and both flags, and its
                    // result alone gates the region test, so the movement limit and flag rules for
                    // this kind are decided inside LauncherUtils.
                    if (LauncherUtils.isTapGesture(line.innerScale, currentX,
                            line.baseScale, currentY,
                            line.hasPreview, line.showPreview)) {

                        // Region is the lower half of the widget, with strict bounds: for width
                        // 400 and height 200, the down point must have x in (0, 400) and y in
                        // (100, 200), so a press at exactly y 100 opens nothing.
                        float innerSca = line.innerScale;
                        if (innerSca > 0 && innerSca < width) {
                            float baseSca = line.baseScale;
                            if (baseSca > height / 2f && baseSca < height) {
                                LauncherUtils.openPowerUsage(line.context);
                            }
                        }
                    }
                }
                break;
            }

            case 1: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Same pattern as kind 0: vPad stores the down X, hPad the down Y, animating
                    // is the flag onSingleTap raises and charging the one onLongPress raises.
                    BatteryBoltView b = (BatteryBoltView) w;
                    b.vPad = event.getX();
                    b.hPad = event.getY();
                    b.animating = false;
                    b.charging = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    BatteryBoltView line = (BatteryBoltView) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    if (LauncherUtils.isTapGesture(line.vPad, currentX,
                            line.hPad, currentY,
                            line.animating, line.charging)) {

                        float vertical = line.vPad;
                        if (vertical > 0 && vertical < width) {
                            float hor = line.hPad;
                            // Lower three quarters of the widget: with height 200 the down y must
                            // lie in (50, 200).
                            if (hor > height / 4f && hor < height) {
                                LauncherUtils.openPowerUsage(line.context);
                            }
                        }
                    }
                }
                break;
            }

            case 2: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // For kind 2, sweep holds the down X and scale the down Y; visible is raised
                    // by onSingleTap and charging by onLongPress.
                    ChargingGaugeView b = (ChargingGaugeView) w;
                    b.sweep = event.getX();
                    b.scale = event.getY();
                    b.visible = false;
                    b.charging = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ChargingGaugeView line = (ChargingGaugeView) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    if (LauncherUtils.isTapGesture(line.sweep, currentX,
                            line.scale, currentY,
                            line.visible, line.charging)) {

                        float sweepScale = line.sweep;
                        if (sweepScale > 0 && sweepScale < width) {
                            float scaler = line.scale;
                            // The whole widget counts, strictly inside its edges, so a down point
                            // at exactly 0 on either axis opens nothing.
                            if (scaler > 0 && scaler < height) {
                                LauncherUtils.openPowerUsage(line.context);
                            }
                        }
                    }
                }
                break;
            }

            case 3: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // For kind 3, padding holds the down X and spacing the down Y; visible is
                    // raised by onSingleTap and enabled by onLongPress.
                    ChargeRingView b = (ChargeRingView) w;
                    b.padding = event.getX();
                    b.spacing = event.getY();
                    b.visible = false;
                    b.enabled = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ChargeRingView line = (ChargeRingView) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    // Tap check done inline with a wider slop
                    float initX = line.padding;
                    float initY = line.spacing;

                    // Launches only when neither flag is set; if either was raised since
                    // ACTION_DOWN the block is skipped and the case ends at its break.
                    if (!line.visible && !line.enabled) {
                        float dx = Math.abs(initX - currentX);
                        float dy = Math.abs(initY - currentY);

                        // Each axis is limited on its own: a press going down at x 50 and up at x
                        // 260 moves 210 and returns, while a move of 150 still passes here. The
                        // return ends onPreTouch, which has nothing after the switch anyway.
                        if (dx > 200 || dy > 200) {
                            return; // Movement too large
                        }

                        float paddingValue = line.padding;
                        if (paddingValue > 0 && paddingValue < width) {
                            float spacingValue = line.spacing;
                            // Lower half, as for kind 0: with height 200 the down y must lie in
                            // (100, 200).
                            if (spacingValue > height / 2f && spacingValue < height) {
                                LauncherUtils.openPowerUsage(line.context);
                            }
                        }
                    }
                }
                break;
            }

            case 4: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // For kind 4, touchDownX and touchDownY hold the down point; isDragging is
                    // raised by onSingleTap and isInteractive by onLongPress.
                    AnalogClockView2 b = (AnalogClockView2) w;
                    b.touchDownX = event.getX();
                    b.touchDownY = event.getY();
                    b.isDragging = false;
                    b.isInteractive = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    AnalogClockView2 line = (AnalogClockView2) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    float downX = line.touchDownX;
                    float downY = line.touchDownY;

                    // With the tap check written inline, the rule is visible: if onSingleTap or
                    // onLongPress has raised either flag since the down, the release opens
                    // nothing.
                    if (line.isDragging || line.isInteractive) {
                        return;
                    }

                    float deltaX = Math.abs(downX - currentX);
                    float deltaY = Math.abs(downY - currentY);

                    // Slop of 80 on each axis separately: going down at (100, 100) and up at (170,
                    // 190) gives dx 70 (allowed) but dy 90, so nothing opens.
                    if (deltaX > 80 || deltaY > 80) {
                        return;
                    }

                    float gx = line.touchDownX;
                    // Any down point strictly inside the widget opens alarms.
                    if (gx > 0 && gx < width) {
                        float gy = line.touchDownY;
                        if (gy > 0 && gy < height) {
                            LauncherUtils.openAlarms(line.context);
                        }
                    }
                }
                break;
            }

            case 5: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClockFaceView b = (ClockFaceView) w;
                    b.padding = event.getX();
                    b.borderWidth = event.getY();
                    b.isDark = false;
                    b.tickScheduled = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ClockFaceView line = (ClockFaceView) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    float sx = line.padding;
                    float sy = line.borderWidth;

                    // Either flag set means onSingleTap (isDark) or onLongPress (tickScheduled)
                    // fired after the down, and the release opens nothing.
                    if (line.isDark || line.tickScheduled) {
                        return;
                    }

                    float diffX = Math.abs(sx - currentX);
                    float diffY = Math.abs(sy - currentY);

                    if (diffX > 80 || diffY > 80) {
                        return;
                    }

                    float leftPadding = line.padding;
                    Context ctx = line.context;
                    // Left half opens alarms: with width 400 the down x must lie in (0, 200).
                    if (leftPadding > 0 && leftPadding < width / 2f) {
                        float topSpacing = line.borderWidth;
                        if (topSpacing > 0 && topSpacing < height) {
                            LauncherUtils.openAlarms(ctx);
                        }
                    }

                    // Right half opens the calendar. Both tests always run, but their ranges do
                    // not overlap, so at most one screen opens; a down at exactly width / 2 opens
                    // neither.
                    leftPadding = line.padding;
                    if (leftPadding > width / 2f && leftPadding < width) {
                        float topSpacing = line.borderWidth;
                        if (topSpacing > 0 && topSpacing < height) {
                            LauncherUtils.launchCalendarApp(line.activity, ctx);
                        }
                    }
                }
                break;
            }

            case 6: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // For kind 6, offsetB holds the down X and offsetA the down Y; pending is
                    // raised by onSingleTap and running by onLongPress.
                    DateWidget b = (DateWidget) w;
                    b.offsetB = event.getX();
                    b.offsetA = event.getY();
                    b.pending = false;
                    b.running = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    DateWidget line = (DateWidget) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    if (LauncherUtils.isTapGesture(line.offsetB, currentX,
                            line.offsetA, currentY,
                            line.pending, line.running)) {

                        float padxLeft = line.offsetB;
                        // The horizontal band leaves out line.margin on both sides: with margin 20
                        // and width 400 the down x must lie in (20, 380).
                        if (padxLeft > line.margin && padxLeft < width - line.margin) {
                            float defaultSpacingY = line.offsetA;
                            // Upper three quarters opens alarms: with height 200 the down y must
                            // lie in (0, 150).
                            if (defaultSpacingY > 0 && defaultSpacingY < height * 3 / 4.0f) {
                                LauncherUtils.openAlarms(line.context);
                            }
                        }

                        padxLeft = line.offsetB;
                        if (padxLeft > line.margin && padxLeft < width - line.margin) {
                            float topSpacing = line.offsetA;
                            // Bottom quarter opens the calendar: with height 200 the down y must
                            // lie in (150, 200), so y exactly 150 opens neither screen.
                            if (topSpacing > height * 3 / 4.0f && topSpacing < height) {
                                Context ctx = line.context;
                                LauncherUtils.launchCalendarApp(line.activity, ctx);
                            }
                        }
                    }
                }
                break;
            }

            case 7: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // For kind 7, downX and downY hold the down point; moved is raised by
                    // onSingleTap and longPressed by onLongPress.
                    TilePanel b = (TilePanel) w;
                    b.downX = event.getX();
                    b.downY = event.getY();
                    b.moved = false;
                    b.longPressed = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    TilePanel line = (TilePanel) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    if (LauncherUtils.isTapGesture(line.downX, currentX,
                            line.downY, currentY,
                            line.moved, line.longPressed)) {

                        float leftPadding = line.downX;
                        // Any down point strictly inside the widget opens alarms.
                        if (leftPadding > 0 && leftPadding < width) {
                            float topSpacing = line.downY;
                            if (topSpacing > 0 && topSpacing < height) {
                                LauncherUtils.openAlarms(line.context);
                            }
                        }
                    }
                }
                break;
            }

            case 8: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClockTimeView b = (ClockTimeView) w;
                    b.downX = event.getX();
                    b.downY = event.getY();
                    b.moved = false;
                    b.longPressed = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ClockTimeView line = (ClockTimeView) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    if (LauncherUtils.isTapGesture(line.downX, currentX,
                            line.downY, currentY,
                            line.moved, line.longPressed)) {

                        float downLeft = line.downX;
                        // Only a central box opens alarms: with width 500 the down x must lie in
                        // (100, 400), and with height 600 the down y must lie in (100, 500).
                        if (downLeft > width / 5f && downLeft < width * 4 / 5f) {
                            float topLimit = line.downY;
                            if (topLimit > height / 6f && topLimit < height * 5 / 6f) {
                                LauncherUtils.openAlarms(line.context);
                            }
                        }
                    }
                }
                break;
            }

            case 9: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // For kind 9, offset holds the down X and ratio the down Y; ready is raised by
                    // onSingleTap and active by onLongPress.
                    CalendarWidget b = (CalendarWidget) w;
                    b.offset = event.getX();
                    b.ratio = event.getY();
                    b.ready = false;
                    b.active = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    CalendarWidget line = (CalendarWidget) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    if (LauncherUtils.isTapGesture(line.offset, currentX,
                            line.ratio, currentY,
                            line.ready, line.active)) {

                        float offsetLeft = line.offset;
                        // Any down point strictly inside the widget opens the calendar, using both
                        // the widget's activity and its context.
                        if (offsetLeft > 0 && offsetLeft < width) {
                            float ratioTop = line.ratio;
                            if (ratioTop > 0 && ratioTop < height) {
                                Context ctx = line.context;
                                LauncherUtils.launchCalendarApp(line.activity, ctx);
                            }
                        }
                    }
                }
                break;
            }

            case 10: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Same fields as kind 7; a release strictly inside the widget opens the
                    // calendar.
                    DialogPanel b = (DialogPanel) w;
                    b.downX = event.getX();
                    b.downY = event.getY();
                    b.moved = false;
                    b.longPressed = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    DialogPanel line = (DialogPanel) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    if (LauncherUtils.isTapGesture(line.downX, currentX,
                            line.downY, currentY,
                            line.moved, line.longPressed)) {

                        float downLeft = line.downX;
                        if (downLeft > 0 && downLeft < width) {
                            float downTop = line.downY;
                            if (downTop > 0 && downTop < height) {
                                // The context and activity are cast before the call so they match
                                // the Context and Activity parameters of launchCalendarApp.
                                Context ctx = (Context) line.context;
                                LauncherUtils.launchCalendarApp((Activity) line.activity, ctx);
                            }
                        }
                    }
                }
                break;
            }

            case 11: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // For kind 11, pressed is raised by onSingleTap and animating by onLongPress.
                    WeekdayFrameView b = (WeekdayFrameView) w;
                    b.downX = event.getX();
                    b.downY = event.getY();
                    b.pressed = false;
                    b.animating = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    WeekdayFrameView line = (WeekdayFrameView) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    if (LauncherUtils.isTapGesture(line.downX, currentX,
                            line.downY, currentY,
                            line.pressed, line.animating)) {

                        float downLeft = line.downX;
                        if (downLeft > 0 && downLeft < width) {
                            float downTop = line.downY;
                            // Top 70 percent of the widget opens the calendar: with height 300 the
                            // down y must lie in (0, 210).
                            if (downTop > 0 && downTop < height * 70 / 100.0f) {
                                LauncherUtils.launchCalendarApp(line.activity, line.context);
                            }
                        }
                    }
                }
                break;
            }

            case 12: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // For kind 12, enabled is raised by onSingleTap and showPercent by
                    // onLongPress.
                    GaugeView b = (GaugeView) w;
                    b.downX = event.getX();
                    b.downY = event.getY();
                    b.enabled = false;
                    b.showPercent = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    GaugeView line = (GaugeView) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    float downX = line.downX;
                    float downY = line.downY;

                    // Same inline rule as kind 4: either flag raised after the down means nothing
                    // opens.
                    if (line.enabled || line.showPercent) {
                        return;
                    }

                    float deltaX = Math.abs(downX - currentX);
                    float deltaY = Math.abs(downY - currentY);

                    if (deltaX > 80 || deltaY > 80) {
                        return;
                    }

                    float gx = line.downX;
                    // Any down point strictly inside the widget, after an 80 slop check, opens
                    // storage settings.
                    if (gx > 0 && gx < width) {
                        float gy = line.downY;
                        if (gy > 0 && gy < height) {
                            LauncherUtils.openStorageSettings(line.context);
                        }
                    }
                }
                break;
            }

            case 13: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // For kind 13, animating is raised by onSingleTap and touchEnabled by
                    // onLongPress.
                    StorageInfographicView b = (StorageInfographicView) w;
                    b.downX = event.getX();
                    b.downY = event.getY();
                    b.animating = false;
                    b.touchEnabled = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    StorageInfographicView line = (StorageInfographicView) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    if (LauncherUtils.isTapGesture(line.downX, currentX,
                            line.downY, currentY,
                            line.animating, line.touchEnabled)) {

                        float downLeft = line.downX;
                        if (downLeft > 0 && downLeft < width) {
                            float downTop = line.downY;
                            // Only a band between half and three quarters of the height opens
                            // storage settings: with height 400 the down y must lie in (200, 300).
                            if (downTop > height / 2f && downTop < height * 3 / 4.0f) {
                                LauncherUtils.openStorageSettings(line.context);
                            }
                        }
                    }
                }
                break;
            }

            case 14: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // For kind 14, highlighted is raised by onSingleTap and enabled by
                    // onLongPress.
                    RamGauge b = (RamGauge) w;
                    b.downX = event.getX();
                    b.downY = event.getY();
                    b.highlighted = false;
                    b.enabled = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    RamGauge line = (RamGauge) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    float downX = line.downX;
                    float downY = line.downY;

                    // Same inline flag rule and 80 slop as kind 12, and it opens the same storage
                    // settings screen.
                    if (line.highlighted || line.enabled) {
                        return;
                    }

                    float deltaX = Math.abs(downX - currentX);
                    float deltaY = Math.abs(downY - currentY);

                    if (deltaX > 80 || deltaY > 80) {
                        return;
                    }

                    float gx = line.downX;
                    if (gx > 0 && gx < width) {
                        float gy = line.downY;
                        if (gy > 0 && gy < height) {
                            LauncherUtils.openStorageSettings(line.context);
                        }
                    }
                }
                break;
            }

            case 15: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // This ClockView is the app.clock2 class imported above; ready is raised by
                    // onSingleTap and running by onLongPress.
                    ClockView b = (ClockView) w;
                    b.downX = event.getX();
                    b.downY = event.getY();
                    b.ready = false;
                    b.running = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ClockView line = (ClockView) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    if (LauncherUtils.isTapGesture(line.downX, currentX,
                            line.downY, currentY,
                            line.ready, line.running)) {

                        float downLeft = line.downX;
                        // The inset is line.unit on every edge. The lower bound is compared as a
                        // float, and width - inset is computed in int first: with unit 10 and
                        // width 200 the down x must lie in (10, 190).
                        int inset = line.unit;
                        float insetValue = inset;
                        if (downLeft > insetValue && downLeft < width - inset) {
                            float downTop = line.downY;
                            if (downTop > insetValue && downTop < height - inset) {
                                LauncherUtils.openAlarms(line.context);
                            }
                        }
                    }
                }
                break;
            }

            case 16: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A second class with the simple name ClockView is written fully qualified,
                    // because that simple name already refers to the imported app.clock2 class.
                    ui.clock.ClockView b = (ui.clock.ClockView) w;
                    b.downX = event.getX();
                    b.downY = event.getY();
                    b.moved = false;
                    b.longPressed = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ui.clock.ClockView line = (ui.clock.ClockView) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    if (LauncherUtils.isTapGesture(line.downX, currentX,
                            line.downY, currentY,
                            line.moved, line.longPressed)) {

                        float downLeft = line.downX;
                        // Central half on each axis: with width 400 the down x must lie in (100,
                        // 300), and with height 400 the down y must lie in (100, 300).
                        float quarterWidth = width / 4f;
                        if (downLeft > quarterWidth && downLeft < width - quarterWidth) {
                            float downTop = line.downY;
                            float quarterHeight = height / 4f;
                            if (downTop > quarterHeight && downTop < height - quarterHeight) {
                                LauncherUtils.openAlarms(line.context);
                            }
                        }
                    }
                }
                break;
            }

            // Handles every kind other than 0 to 16 by treating target as a TemperatureCard: shift
            // holds the down X and alpha the down Y; pressed is raised by onSingleTap and visible
            // by onLongPress.
            default: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    TemperatureCard b = (TemperatureCard) w;
                    b.shift = event.getX();
                    b.alpha = event.getY();
                    b.pressed = false;
                    b.visible = false;
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    TemperatureCard line = (TemperatureCard) w;

                    float currentX = event.getX();
                    float currentY = event.getY();

                    if (LauncherUtils.isTapGesture(line.shift, currentX,
                            line.alpha, currentY,
                            line.pressed, line.visible)) {

                        float shifty = line.shift;
                        if (shifty > 0 && shifty < width) {
                            float alphaVal = line.alpha;
                            // Upper three quarters opens search, using only the context: with
                            // height 200 the down y must lie in (0, 150).
                            if (alphaVal > 0 && alphaVal < height * 3 / 4.0f) {
                                LauncherUtils.showSearchFragment(line.context);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Raises the long-press flag that the ACTION_UP branch of the same kind checks, so a press
     * held long enough no longer launches on release. Kind 16 has a branch here and in
     * onSingleTap like the other kinds. Its flags are cleared again on ACTION_DOWN.
     */
    @Override
    public final void onLongPress() {
        RelativeLayout w = target;

        // A kind outside 0 to 17 matches no case here and raises no flag, even though onPreTouch
        // sends such a kind to its TemperatureCard branch.
        switch (kind) {
            case 0: {
                BatteryLevelView b = (BatteryLevelView) w;
                b.showPreview = true;
                break;
            }

            case 1: {
                BatteryBoltView b = (BatteryBoltView) w;
                b.charging = true;
                break;
            }

            case 2: {
                ChargingGaugeView b = (ChargingGaugeView) w;
                b.charging = true;
                break;
            }

            case 3: {
                ChargeRingView b = (ChargeRingView) w;
                b.enabled = true;
                break;
            }

            case 4: {
                AnalogClockView2 b = (AnalogClockView2) w;
                b.isInteractive = true;
                break;
            }

            case 5: {
                ClockFaceView b = (ClockFaceView) w;
                b.tickScheduled = true;
                break;
            }

            case 6: {
                DateWidget b = (DateWidget) w;
                b.running = true;
                break;
            }

            case 7: {
                TilePanel b = (TilePanel) w;
                b.longPressed = true;
                break;
            }

            case 8: {
                ClockTimeView b = (ClockTimeView) w;
                b.longPressed = true;
                break;
            }

            case 9: {
                CalendarWidget b = (CalendarWidget) w;
                b.active = true;
                break;
            }

            case 10: {
                DialogPanel b = (DialogPanel) w;
                b.longPressed = true;
                break;
            }

            case 11: {
                WeekdayFrameView b = (WeekdayFrameView) w;
                b.animating = true;
                break;
            }

            case 12: {
                GaugeView b = (GaugeView) w;
                b.showPercent = true;
                break;
            }

            case 13: {
                StorageInfographicView b = (StorageInfographicView) w;
                b.touchEnabled = true;
                break;
            }

            case 14: {
                RamGauge b = (RamGauge) w;
                b.enabled = true;
                break;
            }

            case 15: {
                ClockView b = (ClockView) w;
                b.running = true;
                break;
            }

            case 16: {
                ui.clock.ClockView b = (ui.clock.ClockView) w;
                b.longPressed = true;
                break;
            }

            // visible is the second flag that the TemperatureCard branch of onPreTouch passes to
            // isTapGesture.
            case 17: {
                TemperatureCard b = (TemperatureCard) w;
                b.visible = true;
                break;
            }
        }
    }

    /**
     * For each kind 0 to 17, raises the flag that ACTION_DOWN cleared and that onLongPress leaves
     * alone, then calls Launcher.scalePagerDown(). For kinds 3, 4, 5, 12 and 14 this flag alone
     * makes the next ACTION_UP open nothing; for the other kinds it is passed to isTapGesture.
     */
    @Override
    public final void onSingleTap() {
        RelativeLayout w = target;

        // A kind outside 0 to 17 matches no case, so neither a flag nor scalePagerDown is applied.
        switch (kind) {
            case 0: {
                BatteryLevelView b = (BatteryLevelView) w;
                b.hasPreview = true;
                // scalePagerDown is a static call on Launcher and runs in every listed case, right
                // after that kind's flag is raised.
                Launcher.scalePagerDown();
                break;
            }

            case 1: {
                BatteryBoltView b = (BatteryBoltView) w;
                b.animating = true;
                Launcher.scalePagerDown();
                break;
            }

            case 2: {
                ChargingGaugeView b = (ChargingGaugeView) w;
                b.visible = true;
                Launcher.scalePagerDown();
                break;
            }

            case 3: {
                ChargeRingView b = (ChargeRingView) w;
                b.visible = true;
                Launcher.scalePagerDown();
                break;
            }

            // isDragging is the first flag checked at the inline ACTION_UP test of kind 4, so
            // setting it here rules out a launch from this press.
            case 4: {
                AnalogClockView2 b = (AnalogClockView2) w;
                b.isDragging = true;
                Launcher.scalePagerDown();
                break;
            }

            case 5: {
                ClockFaceView b = (ClockFaceView) w;
                b.isDark = true;
                Launcher.scalePagerDown();
                break;
            }

            case 6: {
                DateWidget b = (DateWidget) w;
                b.pending = true;
                Launcher.scalePagerDown();
                break;
            }

            case 7: {
                TilePanel b = (TilePanel) w;
                b.moved = true;
                Launcher.scalePagerDown();
                break;
            }

            case 8: {
                ClockTimeView b = (ClockTimeView) w;
                b.moved = true;
                Launcher.scalePagerDown();
                break;
            }

            case 9: {
                CalendarWidget b = (CalendarWidget) w;
                b.ready = true;
                Launcher.scalePagerDown();
                break;
            }

            case 10: {
                DialogPanel b = (DialogPanel) w;
                b.moved = true;
                Launcher.scalePagerDown();
                break;
            }

            case 11: {
                WeekdayFrameView b = (WeekdayFrameView) w;
                b.pressed = true;
                Launcher.scalePagerDown();
                break;
            }

            // enabled is the first flag checked inline for kind 12, so after this call the release
            // opens no storage settings.
            case 12: {
                GaugeView b = (GaugeView) w;
                b.enabled = true;
                Launcher.scalePagerDown();
                break;
            }

            case 13: {
                StorageInfographicView b = (StorageInfographicView) w;
                b.animating = true;
                Launcher.scalePagerDown();
                break;
            }

            case 14: {
                RamGauge b = (RamGauge) w;
                b.highlighted = true;
                Launcher.scalePagerDown();
                break;
            }

            case 15: {
                ClockView b = (ClockView) w;
                b.ready = true;
                Launcher.scalePagerDown();
                break;
            }

            case 16: {
                ui.clock.ClockView b = (ui.clock.ClockView) w;
                b.moved = true;
                Launcher.scalePagerDown();
                break;
            }

            // pressed is the first flag the TemperatureCard branch of onPreTouch passes to
            // isTapGesture, the counterpart of visible set in onLongPress.
            case 17: {
                TemperatureCard b = (TemperatureCard) w;
                b.pressed = true;
                Launcher.scalePagerDown();
                break;
            }
        }
    }
}

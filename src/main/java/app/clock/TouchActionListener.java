/*
 * Turns raw touch events on one launcher widget layout into zone-based launches of the alarms
 * screen, the calendar app or a fixed package, and the integer type given at construction selects
 * both the widget class and the hit zones. On a down event the matching handler writes the down
 * point onto the layout object and clears its single-tap and long-press flags. When onSingleTap or
 * onLongPress runs, it sets one of those flags for the same type. On an up event the handler
 * checks the up point against the stored down point and the flags, and only a gesture that still
 * counts as a tap is tested against width and height and launched through LauncherUtils. The
 * layout's runtime class must match the class that the type's case casts to, or a
 * ClassCastException is thrown.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;
import app.iconview.AssistantButton;
import app.launch.LaunchRequest;
import app.search.SearchBoxView;
import app.widget3.CalendarIconView;
import app.widget3.CalendarWidget2;
import app.widget3.ClockFaceView;
import app.widget3.DateLabelView;
import app.widget3.DateTextView;
import app.widget3.DateTextWidget;
import app.widget3.DayNumberView;
import app.widget3.DialogPanel;
import app.widget3.GreetingView;
import app.widget3.GreetingWidget;
import app.widget3.InfoTextView;
import app.widget3.PathTextView;
import app.widget3.SummaryCardView;
import app.widget3.TodayDateView;
import app.widget3.WeekdayStripWidget;
import app.widget3.WelcomeCardView;
import com.alvaria.infographic.launcher.Launcher;

/**
 * Keeps no gesture state of its own. Every down coordinate and tap flag it reads lives in public
 * fields of the layout, which is why each branch first casts the layout to a concrete widget class
 * before touching them.
 */
public final class TouchActionListener extends GestureTouchListener {
    /**
     * Passed together with context to launchCalendarApp and launchApp; the alarms path needs only
     * the context.
     */
    public final android.app.Activity activity;

    /**
     * Selects the branch in onPreTouch, onSingleTap and onLongPress, and all three must agree on
     * the class. For example, 0 means a DayDateClockView handled by handleStripTouch. Types 9, 18
     * and 24 all use DialogPanel with different rules, and 28 and every value outside 0 to 28 use
     * SearchBoxView.
     */
    public final int type;

    /**
     * Right edge of the hit zones, compared with down X in the layout's own coordinates. It is
     * final, so the zones keep the size given at construction.
     */
    public final int width;

    /**
     * Bottom edge of the hit zones, compared with down Y. Like width, it is fixed at construction.
     */
    public final int height;

    /**
     * Widget whose public fields carry the down point and the two gesture flags between the down
     * event, the gesture callbacks and the up event.
     */
    public final android.widget.RelativeLayout layout;

    /**
     * Context handed to every LauncherUtils call; this is the second context argument, not the one
     * given to the superclass.
     */
    public final android.content.Context context;

    /**
     * The first context goes only to the GestureTouchListener constructor, while context2 is
     * stored and used for launches. The two may be different objects.
     */
    public TouchActionListener(android.widget.RelativeLayout layout, android.content.Context context, int width, int height, android.content.Context context2,
            android.app.Activity activity, int type) {
        super(context);
        this.type = type;
        this.layout = layout;
        this.width = width;
        this.height = height;
        this.context = context2;
        this.activity = activity;
    }

    /**
     * Type 0 handler for a DayDateClockView. The field spacing carries the down X, lineWidth
     * carries the down Y, showSeconds acts as the single-tap flag and visible as the long-press
     * flag, as set by case 0 of onSingleTap and onLongPress.
     */
    private void handleStripTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout strip = this.layout;
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; any other action leaves the
        // state untouched. Clearing both flags on every down is what lets the next up count as a
        // tap, because a flag left from an earlier gesture would block every launch.
        if (action == 0) {
            DayDateClockView clock = (DayDateClockView) strip;
            clock.spacing = event.getX();
            clock.lineWidth = event.getY();
            clock.showSeconds = false;
            clock.visible = false;
        } else if (action == 1) {
            float x = event.getX();
            float y = event.getY();
            DayDateClockView clock2 = (DayDateClockView) strip;
            float eventDownX = clock2.spacing;
            float eventDownY = clock2.lineWidth;

            // A set flag means the gesture already ended as a single tap or a long press, so the
            // up event launches nothing.
            if (!clock2.showSeconds && !clock2.visible) {
                float diffX = Math.abs(eventDownX - x);
                float diffY = Math.abs(eventDownY - y);
                float tapMaxDist = 80;
                // Tolerance is checked per axis, not as a distance. A down at (100,100) with an up
                // at (170,170) still passes although the diagonal is about 99.
                if (!(diffX > tapMaxDist) && !(diffY > tapMaxDist)) {

                    float libx = clock2.spacing;
                    float margin = clock2.margin;
                    Context context = this.context;
                    int height = this.height;
                    int width = this.width;
                    // The horizontal zone excludes a margin on each side. With width 400 and
                    // margin 20, a down X of 100 qualifies, while 10 or 390 does not.
                    if (libx > margin && libx < (width - margin)) {
                        // The product height*3 is computed as an int and then divided as float, so
                        // height 200 gives 150.0. A down Y of 100 opens alarms here.
                        if (clock2.lineWidth > 0 && clock2.lineWidth < (height * 3 / 4f)) {
                            LauncherUtils.openAlarms(context);
                        }
                    }
                    // The second zone is tested independently of the first, with no else. Because
                    // the two Y ranges are open intervals split at three quarters of height, at
                    // most one launch fires, and a down Y exactly at 150.0 (height 200) fires
                    // neither.
                    libx = clock2.spacing;
                    margin = clock2.margin;
                    if (libx > margin && libx < (width - margin)) {
                        if (clock2.lineWidth > (height * 3 / 4f) && clock2.lineWidth < height) {
                            LauncherUtils.launchCalendarApp(activity, context);
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 1 handler for a PlainCalendarView. The field textScale carries the down X, scale
     * carries the down Y, loaded is the single-tap flag and enabled the long-press flag.
     */
    private void handleHorizontalTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout horizontal = this.layout;
        if (action == 0) {
            PlainCalendarView cal = (PlainCalendarView) horizontal;
            cal.textScale = event.getX();
            cal.scale = event.getY();
            cal.loaded = false;
            cal.enabled = false;
        } else if (action == 1) {
            float x = event.getX();
            float y = event.getY();
            PlainCalendarView cal2 = (PlainCalendarView) horizontal;
            // isTapGesture receives the down and up values for each axis plus both flags, and only
            // a true result leads to a zone test.
            if (LauncherUtils.isTapGesture(cal2.textScale, x, cal2.scale,
                    y, cal2.loaded, cal2.enabled)) {
                float libx = cal2.textScale;
                Context context = this.context;
                int height = this.height;
                int width = this.width;
                // The left half opens the calendar and the right half opens alarms. With width
                // 400, a down X of 150 opens the calendar and 250 opens alarms, while exactly 200
                // falls in neither open interval.
                if (libx > 0 && libx < width / 2f) {
                    if (cal2.scale > 0 && cal2.scale < height) {
                        Activity activity = this.activity;
                        LauncherUtils.launchCalendarApp(activity, context);
                    }
                }
                if (libx > width / 2f && libx < width) {
                    if (cal2.scale > 0 && cal2.scale < height) {
                        LauncherUtils.openAlarms(context);
                    }
                }
            }
        }
    }

    /**
     * Type 2 handler for an ArcLabelView. The field endOffset carries the down X and startOffset
     * the down Y. For this type onSingleTap sets active and onLongPress sets loaded, the reverse
     * of type 7.
     */
    private void handleQuadrantTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout quad = this.layout;
        if (action == 0) {
            ArcLabelView arc = (ArcLabelView) quad;
            arc.endOffset = event.getX();
            arc.startOffset = event.getY();
            arc.active = false;
            arc.loaded = false;
        } else if (action == 1) {
            float x = event.getX();
            float y = event.getY();
            ArcLabelView arc2 = (ArcLabelView) quad;
            // The flags are passed as active then loaded, matching the roles this type gives them.
            if (LauncherUtils.isTapGesture(arc2.endOffset, x, arc2.startOffset,
                    y, arc2.active, arc2.loaded)) {
                float libx = arc2.endOffset;
                float margin = arc2.margin;
                Context context = this.context;
                int height = this.height;
                int width = this.width;
                // The zones match handleStripTouch: inside the side margins, the top three
                // quarters open alarms and the bottom quarter opens the calendar. With height 200,
                // a down Y of 120 opens alarms and 180 opens the calendar.
                if (libx > margin && libx < (width - margin)) {
                    if (arc2.startOffset > 0 && arc2.startOffset < (height * 3 / 4f)) {
                        LauncherUtils.openAlarms(context);
                    }
                }
                libx = arc2.endOffset;
                margin = arc2.margin;
                if (libx > margin && libx < (width - margin)) {
                    if (arc2.startOffset > (height * 3 / 4f) && arc2.startOffset < height) {
                        LauncherUtils.launchCalendarApp(activity, context);
                    }
                }
            }
        }
    }

    /**
     * Type 3 handler for a DateInfoView. A tap whose down point lies in the top quarter across the
     * full width opens alarms.
     */
    private void handleTopTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout top = this.layout;
        if (action == 0) {
            DateInfoView info = (DateInfoView) top;
            info.downX = event.getX();
            info.downY = event.getY();
            info.singleTapped = false;
            info.longPressed = false;
        } else if (action == 1) {
            float x = event.getX();
            float y = event.getY();
            DateInfoView info2 = (DateInfoView) top;
            if (LauncherUtils.isTapGesture(info2.downX, x, info2.downY, y, info2.singleTapped, info2.longPressed)) {
                // Any other accepted tap takes the else branch and opens the calendar, including a
                // down point outside 0 to width. With height 400 the alarms band is Y between 0
                // and 100, exclusive.
                if (info2.downX > 0 && info2.downX < width && info2.downY > 0 && info2.downY < height / 4f) {
                    Context context = this.context;
                    LauncherUtils.openAlarms(context);
                } else {
                    Activity activity = this.activity;
                    Context context = this.context;
                    LauncherUtils.launchCalendarApp(activity, context);
                }
            }
        }
    }

    /**
     * Type 4 handler. The unqualified MonthWidget here resolves to the class in this package,
     * which is distinct from app.widget3.MonthWidget used by type 13.
     */
    private void handleThirdTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout month = this.layout;
        if (action == 0) {
            MonthWidget widget = (MonthWidget) month;
            widget.downX = event.getX();
            widget.downY = event.getY();
            widget.singleTapped = false;
            widget.longPressed = false;
        } else if (action == 1) {
            float x = event.getX();
            float y = event.getY();
            MonthWidget widget2 = (MonthWidget) month;
            if (LauncherUtils.isTapGesture(widget2.downX, x, widget2.downY, y, widget2.singleTapped, widget2.longPressed)) {
                float libx = widget2.downX;
                Context context = this.context;
                int height = this.height;
                int width = this.width;
                if (libx > 0 && libx < width / 2f) {
                    // Only a middle band between one eighth and seven eighths of the height
                    // counts. With height 160 that is Y from 20 to 140, exclusive. Within it, the
                    // left half opens alarms and the right half opens the calendar.
                    if (widget2.downY > (height / 8f) && widget2.downY < (height - (height / 8f))) {
                        LauncherUtils.openAlarms(context);
                    }
                }
                if (libx > width / 2f && libx < width) {
                    if (widget2.downY > (height / 8f) && widget2.downY < (height - height / 8f)) {
                        LauncherUtils.launchCalendarApp(activity, context);
                    }
                }
            }
        }
    }

    /**
     * Type 5 handler for a StyledMonthWidget, using the same zones as type 4: a vertical band from
     * one eighth to seven eighths of the height, alarms on the left half and calendar on the
     * right.
     */
    private void handleBottomTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout month = this.layout;
        if (action == 0) {
            StyledMonthWidget styledMonth = (StyledMonthWidget) month;
            styledMonth.downX = event.getX();
            styledMonth.downY = event.getY();
            styledMonth.singleTapped = false;
            styledMonth.longPressed = false;
        } else if (action == 1) {
            float x = event.getX();
            float y = event.getY();
            StyledMonthWidget styledMonth2 = (StyledMonthWidget) month;
            if (LauncherUtils.isTapGesture(styledMonth2.downX, x, styledMonth2.downY, y, styledMonth2.singleTapped, styledMonth2.longPressed)) {
                float valX = styledMonth2.downX;
                Context context = this.context;
                int height = this.height;
                int width = this.width;
                // With width 300 and height 160, a down at (100,80) opens alarms and one at
                // (200,80) opens the calendar. A down at (100,10) lies above the band and does
                // nothing.
                if (valX > 0 && valX < width / 2f) {
                    if (styledMonth2.downY > (height / 8f) && styledMonth2.downY < (height - (height / 8f))) {
                        LauncherUtils.openAlarms(context);
                    }
                }
                if (valX > width / 2f && valX < width) {
                    if (styledMonth2.downY > (height / 8f) && styledMonth2.downY < (height - (height / 8f))) {
                        LauncherUtils.launchCalendarApp(activity, context);
                    }
                }
            }
        }
    }

    /**
     * Type 6 handler for a StyledCalendarView. The full width counts, and the split between
     * calendar and alarms is at a quarter of the height.
     */
    private void handleEdgeTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout edge = this.layout;
        if (action == 0) {
            StyledCalendarView styledCal = (StyledCalendarView) edge;
            styledCal.downX = event.getX();
            styledCal.downY = event.getY();
            styledCal.singleTapped = false;
            styledCal.longPressed = false;
        } else if (action == 1) {
            float x = event.getX();
            float y = event.getY();
            StyledCalendarView styledCal2 = (StyledCalendarView) edge;
            if (LauncherUtils.isTapGesture(styledCal2.downX, x, styledCal2.downY, y, styledCal2.singleTapped, styledCal2.longPressed)) {
                float valX = styledCal2.downX;
                Context context = this.context;
                int height = this.height;
                int width = this.width;
                if (valX > 0 && valX < width) {
                    // Because height is an int, height / 4 uses integer division, so height 202
                    // gives 50. A down Y of 50.5 opens the calendar, while exactly 50 matches
                    // neither zone.
                    if (styledCal2.downY > height / 4 && styledCal2.downY < height) {
                        LauncherUtils.launchCalendarApp(activity, context);
                    }
                }
                if (valX > 0 && valX < width) {
                    // The top strip above the quarter line opens alarms. It shares the same
                    // truncated boundary as the calendar zone above.
                    if (styledCal2.downY > 0 && styledCal2.downY < height / 4) {
                        LauncherUtils.openAlarms(context);
                    }
                }
            }
        }
    }

    /**
     * Type 7 handler on ArcLabelView with the same zones as type 2. Here onSingleTap sets loaded
     * and onLongPress sets active, so the flags reach isTapGesture in the order loaded then
     * active.
     */
    private void handleCornerTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout corner = this.layout;
        if (action == 0) {
            ArcLabelView arc = (ArcLabelView) corner;
            arc.endOffset = event.getX();
            arc.startOffset = event.getY();
            arc.loaded = false;
            arc.active = false;
        } else if (action == 1) {
            float x = event.getX();
            float y = event.getY();
            ArcLabelView arc2 = (ArcLabelView) corner;
            // The flag order here mirrors the swapped roles noted above.
            if (LauncherUtils.isTapGesture(arc2.endOffset, x, arc2.startOffset, y, arc2.loaded, arc2.active)) {
                float libx = arc2.endOffset;
                float margin = arc2.margin;
                Context context = this.context;
                int height = this.height;
                int width = this.width;
                // With width 400, margin 20 and height 200, a down at (200,100) opens alarms and
                // one at (200,170) opens the calendar.
                if (libx > margin && libx < (width - margin)) {
                    if (arc2.startOffset > 0 && arc2.startOffset < (height * 3 / 4f)) {
                        LauncherUtils.openAlarms(context);
                    }
                }
                libx = arc2.endOffset;
                margin = arc2.margin;
                if (libx > margin && libx < (width - margin)) {
                    if (arc2.startOffset > (height * 3 / 4f) && arc2.startOffset < height) {
                        LauncherUtils.launchCalendarApp(activity, context);
                    }
                }
            }
        }
    }

    /**
     * Type 8 handler for a WeekdayStripWidget. The three zone checks run in order and each returns
     * after launching, so a down point inside two zones launches only once, and the earliest
     * matching zone wins.
     */
    private void handleCenterTouch(MotionEvent event) {
        int action = event.getAction();
        RelativeLayout center = this.layout;
        if (action == 0) {
            WeekdayStripWidget strip = (WeekdayStripWidget) center;
            strip.downX = event.getX();
            strip.downY = event.getY();
            strip.singleTapped = false;
            strip.longPressed = false;
        } else if (action == 1) {
            float x = event.getX();
            float y = event.getY();
            WeekdayStripWidget strip2 = (WeekdayStripWidget) center;
            float eventDownX = strip2.downX;
            float eventDownY = strip2.downY;
            // Either flag set means the gesture was already consumed by onSingleTap or
            // onLongPress.
            if (!strip2.singleTapped && !strip2.longPressed) {
                float diffX = Math.abs(eventDownX - x);
                float diffY = Math.abs(eventDownY - y);
                float tapMaxDist = 80;
                // Same per-axis 80-pixel tolerance as handleStripTouch.
                if (!(diffX > tapMaxDist) && !(diffY > tapMaxDist)) {
                    float libx = strip2.downX;
                    Activity activity = this.activity;
                    int width = this.width;
                    Context context = this.context;
                    int height = this.height;
                    if (libx > 0 && libx < width) {
                        // The bottom band is twice textSize tall across the full width. With
                        // height 300 and textSize 20, any down Y above 260 opens the calendar.
                        if (strip2.downY > (height - (strip2.textSize * 2))
                                && strip2.downY < height) {
                            LauncherUtils.launchCalendarApp(activity, context);
                            return;
                        }
                    }
                    // The central column reaches twice textSize either side of the middle. With
                    // width 400 and textSize 20 it spans X from 160 to 240, and its lower half
                    // opens the calendar.
                    if (libx > ((width / 2) - (strip2.textSize * 2))
                            && libx < ((width / 2) + (strip2.textSize * 2))) {
                        if (strip2.downY > (height / 2) && strip2.downY < height) {
                            LauncherUtils.launchCalendarApp(activity, context);
                            return;
                        }
                    }
                    if (libx > ((width / 2) - (strip2.textSize * 2))
                            && libx < ((width / 2) + (strip2.textSize * 2))) {
                        // The upper half of the same central column opens alarms. For example, a
                        // down at (200,100) with height 300 lands here.
                        if (strip2.downY > 0 && strip2.downY < (height / 2)) {
                            LauncherUtils.openAlarms(context);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the single-tap flag of the layout for this type, which makes the handlers in onPreTouch
     * ignore the next up event until a new down clears it. Types 0, 1, 2 and 7 use showSeconds,
     * loaded, active and loaded as that flag; the rest use singleTapped.
     */
    @Override
    public final void onSingleTap() {
        int t = this.type;
        RelativeLayout layout = this.layout;
        switch (t) {
            case 0:
                ((DayDateClockView) layout).showSeconds = true;
                break;
            case 1:
                ((PlainCalendarView) layout).loaded = true;
                break;
            case 2:
                ((ArcLabelView) layout).active = true;
                break;
            case 3:
                ((DateInfoView) layout).singleTapped = true;
                break;
            case 4:
                ((MonthWidget) layout).singleTapped = true;
                break;
            case 5:
                ((StyledMonthWidget) layout).singleTapped = true;
                break;
            case 6:
                ((StyledCalendarView) layout).singleTapped = true;
                break;
            case 7:
                ((ArcLabelView) layout).loaded = true;
                break;
            case 8:
                ((WeekdayStripWidget) layout).singleTapped = true;
                break;
            case 9:
                ((DialogPanel) layout).singleTapped = true;
                break;
            case 10:
                ((DayNumberView) layout).singleTapped = true;
                break;
            case 11:
                ((TodayDateView) layout).singleTapped = true;
                break;
            case 12:
                ((GreetingWidget) layout).singleTapped = true;
                break;
            case 13:
                ((app.widget3.MonthWidget) layout).singleTapped = true;
                break;
            case 14:
                ((WelcomeCardView) layout).singleTapped = true;
                break;
            case 15:
                ((DateLabelView) layout).singleTapped = true;
                break;
            case 16:
                ((InfoTextView) layout).singleTapped = true;
                break;
            case 17:
                ((CalendarIconView) layout).singleTapped = true;
                break;
            case 18:
                ((DialogPanel) layout).singleTapped = true;
                break;
            case 19:
                ((SummaryCardView) layout).singleTapped = true;
                break;
            case 20:
                ((PathTextView) layout).singleTapped = true;
                break;
            case 21:
                ((DateTextView) layout).singleTapped = true;
                break;
            case 22:
                ((GreetingView) layout).singleTapped = true;
                break;
            case 23:
                ((ClockFaceView) layout).singleTapped = true;
                break;
            case 24:
                ((DialogPanel) layout).singleTapped = true;
                break;
            case 25:
                ((CalendarWidget2) layout).singleTapped = true;
                break;
            case 26:
                ((DateTextWidget) layout).singleTapped = true;
                break;
            case 27:
                ((AssistantButton) layout).singleTapped = true;
                break;
            case 28:
                ((SearchBoxView) layout).singleTapped = true;
                break;
            // Any type outside 0 to 28 is treated as a SearchBoxView, the same as type 28.
            default:
                ((SearchBoxView) layout).singleTapped = true;
                break;
        }
        // Called for every type once the flag is set, including the default case.
        Launcher.scalePagerDown();
    }

    /**
     * Sets the long-press flag of the layout for this type, so the up event that ends the press
     * launches nothing. Types 0, 1, 2 and 7 use visible, enabled, loaded and active; the rest use
     * longPressed. Unlike onSingleTap, it does not call scalePagerDown.
     */
    @Override
    public final void onLongPress() {
        switch (this.type) {
            case 0: {
                DayDateClockView clock = (DayDateClockView) this.layout;
                clock.visible = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 1: {
                PlainCalendarView cal = (PlainCalendarView) this.layout;
                cal.enabled = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 2: {
                ArcLabelView arc = (ArcLabelView) this.layout;
                arc.loaded = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 3: {
                DateInfoView info = (DateInfoView) this.layout;
                info.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 4: {
                MonthWidget month = (MonthWidget) this.layout;
                month.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 5: {
                StyledMonthWidget styledMonth = (StyledMonthWidget) this.layout;
                styledMonth.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 6: {
                StyledCalendarView styledCal = (StyledCalendarView) this.layout;
                styledCal.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 7: {
                ArcLabelView arc = (ArcLabelView) this.layout;
                arc.active = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 8: {
                WeekdayStripWidget strip = (WeekdayStripWidget) this.layout;
                strip.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 9: {
                DialogPanel dialog = (DialogPanel) this.layout;
                dialog.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 10: {
                DayNumberView day = (DayNumberView) this.layout;
                day.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 11: {
                TodayDateView today = (TodayDateView) this.layout;
                today.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 12: {
                GreetingWidget greeting = (GreetingWidget) this.layout;
                greeting.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 13: {
                app.widget3.MonthWidget monthGrid = (app.widget3.MonthWidget) this.layout;
                monthGrid.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 14: {
                WelcomeCardView welcome = (WelcomeCardView) this.layout;
                welcome.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 15: {
                DateLabelView label = (DateLabelView) this.layout;
                label.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 16: {
                InfoTextView infoText = (InfoTextView) this.layout;
                infoText.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 17: {
                CalendarIconView iconView = (CalendarIconView) this.layout;
                iconView.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 18: {
                DialogPanel panel = (DialogPanel) this.layout;
                panel.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 19: {
                SummaryCardView summary = (SummaryCardView) this.layout;
                summary.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 20: {
                PathTextView pathText = (PathTextView) this.layout;
                pathText.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 21: {
                DateTextView dateText = (DateTextView) this.layout;
                dateText.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 22: {
                GreetingView greetingView = (GreetingView) this.layout;
                greetingView.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 23: {
                ClockFaceView clockFace = (ClockFaceView) this.layout;
                clockFace.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 24: {
                DialogPanel dialogX = (DialogPanel) this.layout;
                dialogX.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 25: {
                CalendarWidget2 calendarWidget = (CalendarWidget2) this.layout;
                calendarWidget.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 26: {
                DateTextWidget dateWidget = (DateTextWidget) this.layout;
                dateWidget.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 27: {
                AssistantButton assistant = (AssistantButton) this.layout;
                assistant.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            case 28: {
                SearchBoxView searchBox = (SearchBoxView) this.layout;
                searchBox.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
            // Values outside 0 to 28 fall here and cast the layout to SearchBoxView.
            default: {
                SearchBoxView defaultSearch = (SearchBoxView) this.layout;
                defaultSearch.longPressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
        }
    }

    /**
     * Dispatches each event by type. Types 0 to 8 go to the private handlers, while 9 to 28 and
     * the default follow the same down-record and up-check pattern inline, using the locals read
     * here as bounds and launch arguments.
     */
    @Override
    public final void onPreTouch(View view, MotionEvent event) {
        int t = this.type;
        Context context = this.context;
        Activity activity = this.activity;
        int height = this.height;
        int width = this.width;
        switch (t) {
            case 0:
                handleStripTouch(event);
                break;
            case 1:
                handleHorizontalTouch(event);
                break;
            case 2:
                handleQuadrantTouch(event);
                break;
            case 3:
                handleTopTouch(event);
                break;
            case 4:
                handleThirdTouch(event);
                break;
            case 5:
                handleBottomTouch(event);
                break;
            case 6:
                handleEdgeTouch(event);
                break;
            case 7:
                handleCornerTouch(event);
                break;
            case 8:
                handleCenterTouch(event);
                break;
            // Type 9 on a DialogPanel does not use isTapGesture. It checks the flags and a
            // 200-pixel per-axis tolerance itself, and any down point inside the layout bounds
            // opens the calendar.
            case 9: {
                int action = event.getAction();
                // The down path sits in the else branch below; any action other than down or up
                // breaks out with no change.
                if (action != 0) {
                    if (action != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    DialogPanel panel = (DialogPanel) this.layout;
                    float eventDownX = panel.downX;
                    float eventDownY = panel.downY;
                    // The single-tap or long-press callback has already claimed this gesture.
                    if (panel.singleTapped || panel.longPressed) {
                        break;
                    }
                    // This tolerance is wider than the 80 used elsewhere. A down at (50,50) with
                    // an up at (220,60) differs by 170 and 10, so it still counts.
                    if (Math.abs(eventDownX - touchX) > 200.0 || Math.abs(eventDownY - touchY) > 200.0) {
                        break;
                    }
                    if (!(panel.downX > 0.0 && panel.downX < width)) {
                        break;
                    }
                    if (!(panel.downY > 0.0 && panel.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    DialogPanel panel = (DialogPanel) this.layout;
                    panel.downX = event.getX();
                    panel.downY = event.getY();
                    panel.singleTapped = false;
                    panel.longPressed = false;
                }
                break;
            }
            // Type 10 on a DayNumberView uses an inline 80-pixel tolerance, and only the left half
            // of the layout opens the calendar.
            case 10: {
                int action = event.getAction();
                if (action != 0) {
                    if (action != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    DayNumberView dayView = (DayNumberView) this.layout;
                    float eventDownX = dayView.downX;
                    float eventDownY = dayView.downY;
                    if (dayView.singleTapped || dayView.longPressed) {
                        break;
                    }
                    if (Math.abs(eventDownX - touchX) > 80.0 || Math.abs(eventDownY - touchY) > 80.0) {
                        break;
                    }
                    // The expression width / 2 is integer division, so width 301 gives a limit of
                    // 150.
                    if (!(dayView.downX > 0.0 && dayView.downX < (width / 2))) {
                        break;
                    }
                    // The expression height * 100 / 100.0f equals height as a float, so the whole
                    // height is accepted.
                    if (!(dayView.downY > 0.0 && dayView.downY < (height * 100 / 100.0f))) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    DayNumberView dayView = (DayNumberView) this.layout;
                    dayView.downX = event.getX();
                    dayView.downY = event.getY();
                    dayView.singleTapped = false;
                    dayView.longPressed = false;
                }
                break;
            }
            // Type 11 on a TodayDateView accepts only the middle half horizontally. With width
            // 400, a down X between 100 and 300, exclusive, opens the calendar.
            case 11: {
                int actionToday = event.getAction();
                if (actionToday != 0) {
                    if (actionToday != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    TodayDateView todayView = (TodayDateView) this.layout;
                    if (!LauncherUtils.isTapGesture(todayView.downX, touchX, todayView.downY,
                            touchY, todayView.singleTapped, todayView.longPressed)) {
                        break;
                    }
                    if (!(todayView.downX > (width / 4f)
                            && todayView.downX < (width * 3 / 4f))) {
                        break;
                    }
                    if (!(todayView.downY > 0.0 && todayView.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    TodayDateView todayView = (TodayDateView) this.layout;
                    todayView.downX = event.getX();
                    todayView.downY = event.getY();
                    todayView.singleTapped = false;
                    todayView.longPressed = false;
                }
                break;
            }
            // Type 12 on a GreetingWidget opens the calendar for taps whose down X is in the left
            // half, over the full height.
            case 12: {
                int actionGreeting = event.getAction();
                if (actionGreeting != 0) {
                    if (actionGreeting != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    GreetingWidget greetingW = (GreetingWidget) this.layout;
                    if (!LauncherUtils.isTapGesture(greetingW.downX, touchX, greetingW.downY,
                            touchY, greetingW.singleTapped, greetingW.longPressed)) {
                        break;
                    }
                    if (!(greetingW.downX > 0.0
                            && greetingW.downX < (width / 2f))) {
                        break;
                    }
                    if (!(greetingW.downY > 0.0 && greetingW.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    GreetingWidget greetingW = (GreetingWidget) this.layout;
                    greetingW.downX = event.getX();
                    greetingW.downY = event.getY();
                    greetingW.singleTapped = false;
                    greetingW.longPressed = false;
                }
                break;
            }
            // Type 13 uses app.widget3.MonthWidget, a different class from the MonthWidget of type
            // 4, and accepts the whole layout.
            case 13: {
                int actionMonth = event.getAction();
                if (actionMonth != 0) {
                    if (actionMonth != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    app.widget3.MonthWidget monthW = (app.widget3.MonthWidget) this.layout;
                    if (!LauncherUtils.isTapGesture(monthW.downX, touchX, monthW.downY,
                            touchY, monthW.singleTapped, monthW.longPressed)) {
                        break;
                    }
                    if (!(monthW.downX > 0.0 && monthW.downX < width)) {
                        break;
                    }
                    if (!(monthW.downY > 0.0 && monthW.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    app.widget3.MonthWidget monthW = (app.widget3.MonthWidget) this.layout;
                    monthW.downX = event.getX();
                    monthW.downY = event.getY();
                    monthW.singleTapped = false;
                    monthW.longPressed = false;
                }
                break;
            }
            // Type 14 on a WelcomeCardView opens the calendar for a tap anywhere strictly inside
            // the layout bounds.
            case 14: {
                int actionWelcome = event.getAction();
                if (actionWelcome != 0) {
                    if (actionWelcome != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    WelcomeCardView welcomeW = (WelcomeCardView) this.layout;
                    if (!LauncherUtils.isTapGesture(welcomeW.downX, touchX, welcomeW.downY,
                            touchY, welcomeW.singleTapped, welcomeW.longPressed)) {
                        break;
                    }
                    if (!(welcomeW.downX > 0.0 && welcomeW.downX < width)) {
                        break;
                    }
                    if (!(welcomeW.downY > 0.0 && welcomeW.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    WelcomeCardView welcomeW = (WelcomeCardView) this.layout;
                    welcomeW.downX = event.getX();
                    welcomeW.downY = event.getY();
                    welcomeW.singleTapped = false;
                    welcomeW.longPressed = false;
                }
                break;
            }
            // Type 15 on a DateLabelView accepts two zones: the top half across the full width, or
            // the bottom-right quarter.
            case 15: {
                int actionLabel = event.getAction();
                if (actionLabel != 0) {
                    if (actionLabel != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    DateLabelView labelW = (DateLabelView) this.layout;
                    if (!LauncherUtils.isTapGesture(labelW.downX, touchX, labelW.downY,
                            touchY, labelW.singleTapped, labelW.longPressed)) {
                        break;
                    }
                    // Because && binds tighter than ||, the last two tests group into one
                    // bottom-right condition. With width 400 and height 200, downs at (100,50) and
                    // (300,150) launch, while (100,150) does not.
                    if (((labelW.downX > 0.0 && labelW.downX < width)
                            && (labelW.downY > 0.0 && labelW.downY < (height / 2f)))
                            || (labelW.downX > (width / 2f) && labelW.downX < width)
                            && (labelW.downY > (height / 2f) && labelW.downY < height)) {
                        LauncherUtils.launchCalendarApp(activity, context);
                    }
                } else {
                    DateLabelView labelW = (DateLabelView) this.layout;
                    labelW.downX = event.getX();
                    labelW.downY = event.getY();
                    labelW.singleTapped = false;
                    labelW.longPressed = false;
                }
                break;
            }
            // Type 16 on an InfoTextView opens the calendar for a tap anywhere strictly inside the
            // layout.
            case 16: {
                int actionInfoText = event.getAction();
                if (actionInfoText != 0) {
                    if (actionInfoText != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    InfoTextView infoTxtW = (InfoTextView) this.layout;
                    if (!LauncherUtils.isTapGesture(infoTxtW.downX, touchX, infoTxtW.downY,
                            touchY, infoTxtW.singleTapped, infoTxtW.longPressed)) {
                        break;
                    }
                    if (!(infoTxtW.downX > 0.0 && infoTxtW.downX < width)) {
                        break;
                    }
                    if (!(infoTxtW.downY > 0.0 && infoTxtW.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    InfoTextView infoTxtW = (InfoTextView) this.layout;
                    infoTxtW.downX = event.getX();
                    infoTxtW.downY = event.getY();
                    infoTxtW.singleTapped = false;
                    infoTxtW.longPressed = false;
                }
                break;
            }
            // Type 17 on a CalendarIconView opens the calendar for a tap anywhere strictly inside
            // the layout.
            case 17: {
                int actionIcon = event.getAction();
                if (actionIcon != 0) {
                    if (actionIcon != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    CalendarIconView iconW = (CalendarIconView) this.layout;
                    if (!LauncherUtils.isTapGesture(iconW.downX, touchX, iconW.downY,
                            touchY, iconW.singleTapped, iconW.longPressed)) {
                        break;
                    }
                    if (!(iconW.downX > 0.0 && iconW.downX < width)) {
                        break;
                    }
                    if (!(iconW.downY > 0.0 && iconW.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    CalendarIconView iconW = (CalendarIconView) this.layout;
                    iconW.downX = event.getX();
                    iconW.downY = event.getY();
                    iconW.singleTapped = false;
                    iconW.longPressed = false;
                }
                break;
            }
            // Type 18 uses the same DialogPanel class as types 9 and 24, but its down branch
            // stores the axes crosswise. Every read below uses the same crossing, so the accepted
            // zone is still the whole layout.
            case 18: {
                int actionDialog = event.getAction();
                if (actionDialog != 0) {
                    if (actionDialog != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    DialogPanel dialogW = (DialogPanel) this.layout;
                    // this layout stores the x coordinate in downY and the y coordinate in downX
                    if (!LauncherUtils.isTapGesture(dialogW.downY, touchX, dialogW.downX,
                            touchY, dialogW.singleTapped, dialogW.longPressed)) {
                        break;
                    }
                    // Here downY holds the down X, which is why it is bounded by width.
                    if (!(dialogW.downY > 0.0 && dialogW.downY < width)) {
                        break;
                    }
                    if (!(dialogW.downX > 0.0 && dialogW.downX < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    // These two writes must stay crossed to match the reads in the up branch;
                    // changing only one side would test X against height.
                    DialogPanel dialogW = (DialogPanel) this.layout;
                    dialogW.downY = event.getX();
                    dialogW.downX = event.getY();
                    dialogW.singleTapped = false;
                    dialogW.longPressed = false;
                }
                break;
            }
            // Type 19 on a SummaryCardView opens the calendar for a tap anywhere strictly inside
            // the layout.
            case 19: {
                int actionSummary = event.getAction();
                if (actionSummary != 0) {
                    if (actionSummary != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    SummaryCardView summaryW = (SummaryCardView) this.layout;
                    if (!LauncherUtils.isTapGesture(summaryW.downX, touchX, summaryW.downY,
                            touchY, summaryW.singleTapped, summaryW.longPressed)) {
                        break;
                    }
                    if (!(summaryW.downX > 0.0 && summaryW.downX < width)) {
                        break;
                    }
                    if (!(summaryW.downY > 0.0 && summaryW.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    SummaryCardView summaryW = (SummaryCardView) this.layout;
                    summaryW.downX = event.getX();
                    summaryW.downY = event.getY();
                    summaryW.singleTapped = false;
                    summaryW.longPressed = false;
                }
                break;
            }
            // Type 20 on a PathTextView excludes the rightmost tenth. With width 350 the limit is
            // 315.0, computed in float because of the 100f divisor.
            case 20: {
                int actionPath = event.getAction();
                if (actionPath != 0) {
                    if (actionPath != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    PathTextView pathW = (PathTextView) this.layout;
                    if (!LauncherUtils.isTapGesture(pathW.downX, touchX, pathW.downY,
                            touchY, pathW.singleTapped, pathW.longPressed)) {
                        break;
                    }
                    if (!(pathW.downX > 0.0
                            && pathW.downX < (width * 90 / 100f))) {
                        break;
                    }
                    if (!(pathW.downY > 0.0 && pathW.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    PathTextView pathW = (PathTextView) this.layout;
                    pathW.downX = event.getX();
                    pathW.downY = event.getY();
                    pathW.singleTapped = false;
                    pathW.longPressed = false;
                }
                break;
            }
            // Type 21 on a DateTextView also excludes the rightmost tenth.
            case 21: {
                int actionDateText = event.getAction();
                if (actionDateText != 0) {
                    if (actionDateText != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    DateTextView dateTextW = (DateTextView) this.layout;
                    if (!LauncherUtils.isTapGesture(dateTextW.downX, touchX, dateTextW.downY,
                            touchY, dateTextW.singleTapped, dateTextW.longPressed)) {
                        break;
                    }
                    if (!(dateTextW.downX > 0.0
                            && dateTextW.downX < (width * 90 / 100))) {
                        break;
                    }
                    if (!(dateTextW.downY > 0.0 && dateTextW.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    DateTextView dateTextW = (DateTextView) this.layout;
                    dateTextW.downX = event.getX();
                    dateTextW.downY = event.getY();
                    dateTextW.singleTapped = false;
                    dateTextW.longPressed = false;
                }
                break;
            }
            // Type 22 on a GreetingView accepts a top-left block or a thin band near the bottom of
            // the middle half.
            case 22: {
                int actionGreetingView = event.getAction();
                if (actionGreetingView != 0) {
                    if (actionGreetingView != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    GreetingView greetingViewW = (GreetingView) this.layout;
                    if (!LauncherUtils.isTapGesture(greetingViewW.downX, touchX, greetingViewW.downY,
                            touchY, greetingViewW.singleTapped, greetingViewW.longPressed)) {
                        break;
                    }
                    // With width 400 and height 500, the first zone is X 0 to 200 and Y 0 to 100.
                    // The second is X 100 to 300 and Y 450 to 490. All bounds are exclusive.
                    if (((greetingViewW.downX > 0.0
                            && greetingViewW.downX < (width / 2f))
                            && (greetingViewW.downY > 0.0
                            && greetingViewW.downY < (height * 20 / 100f)))
                            || ((greetingViewW.downX > (width / 4f)
                            && greetingViewW.downX < (width * 3 / 4f))
                            && (greetingViewW.downY > (height * 90 / 100f)
                            && greetingViewW.downY < (height * 98 / 100f)))) {
                        LauncherUtils.launchCalendarApp(activity, context);
                    }
                } else {
                    GreetingView greetingViewW = (GreetingView) this.layout;
                    greetingViewW.downX = event.getX();
                    greetingViewW.downY = event.getY();
                    greetingViewW.singleTapped = false;
                    greetingViewW.longPressed = false;
                }
                break;
            }
            // Type 23 on a ClockFaceView accepts only a central box between one quarter and three
            // quarters of each axis. With a 400 by 200 layout that is X 100 to 300 and Y 50 to
            // 150.
            case 23: {
                int actionClockFace = event.getAction();
                if (actionClockFace != 0) {
                    if (actionClockFace != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    ClockFaceView clockFaceW = (ClockFaceView) this.layout;
                    if (!LauncherUtils.isTapGesture(clockFaceW.downX, touchX, clockFaceW.downY,
                            touchY, clockFaceW.singleTapped, clockFaceW.longPressed)) {
                        break;
                    }
                    if (!(clockFaceW.downX > (width / 4f)
                            && clockFaceW.downX < (width * 3 / 4f))) {
                        break;
                    }
                    if (!(clockFaceW.downY > (height / 4f)
                            && clockFaceW.downY < (height * 3 / 4f))) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    ClockFaceView clockFaceW = (ClockFaceView) this.layout;
                    clockFaceW.downX = event.getX();
                    clockFaceW.downY = event.getY();
                    clockFaceW.singleTapped = false;
                    clockFaceW.longPressed = false;
                }
                break;
            }
            // Type 24 shares the DialogPanel class with types 9 and 18. It keeps the axes
            // uncrossed and uses isTapGesture rather than the inline 200-pixel test of type 9.
            case 24: {
                int actionDialogX = event.getAction();
                if (actionDialogX != 0) {
                    if (actionDialogX != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    DialogPanel dialogXW = (DialogPanel) this.layout;
                    if (!LauncherUtils.isTapGesture(dialogXW.downX, touchX, dialogXW.downY,
                            touchY, dialogXW.singleTapped, dialogXW.longPressed)) {
                        break;
                    }
                    if (!(dialogXW.downX > 0.0 && dialogXW.downX < width)) {
                        break;
                    }
                    if (!(dialogXW.downY > 0.0 && dialogXW.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    DialogPanel dialogXW = (DialogPanel) this.layout;
                    dialogXW.downX = event.getX();
                    dialogXW.downY = event.getY();
                    dialogXW.singleTapped = false;
                    dialogXW.longPressed = false;
                }
                break;
            }
            // Type 25 on a CalendarWidget2 opens the calendar for a tap anywhere strictly inside
            // the layout.
            case 25: {
                int actionCalWidget = event.getAction();
                if (actionCalWidget != 0) {
                    if (actionCalWidget != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    CalendarWidget2 calWidgetW = (CalendarWidget2) this.layout;
                    if (!LauncherUtils.isTapGesture(calWidgetW.downX, touchX, calWidgetW.downY,
                            touchY, calWidgetW.singleTapped, calWidgetW.longPressed)) {
                        break;
                    }
                    if (!(calWidgetW.downX > 0.0 && calWidgetW.downX < width)) {
                        break;
                    }
                    if (!(calWidgetW.downY > 0.0 && calWidgetW.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    CalendarWidget2 calWidgetW = (CalendarWidget2) this.layout;
                    calWidgetW.downX = event.getX();
                    calWidgetW.downY = event.getY();
                    calWidgetW.singleTapped = false;
                    calWidgetW.longPressed = false;
                }
                break;
            }
            // Type 26 on a DateTextWidget repeats the inline test of type 9, with a 200-pixel
            // tolerance per axis and the whole layout as the zone.
            case 26: {
                int actionDateWidget = event.getAction();
                if (actionDateWidget != 0) {
                    if (actionDateWidget != 1) {
                        break;
                    }
                    float eventX = event.getX();
                    float eventY = event.getY();
                    DateTextWidget dateW = (DateTextWidget) this.layout;
                    float eventDownX = dateW.downX;
                    float eventDownY = dateW.downY;
                    if (dateW.singleTapped || dateW.longPressed) {
                        break;
                    }
                    if (Math.abs(eventDownX - eventX) > 200.0 || Math.abs(eventDownY - eventY) > 200.0) {
                        break;
                    }
                    if (!(dateW.downX > 0.0 && dateW.downX < width)) {
                        break;
                    }
                    if (!(dateW.downY > 0.0 && dateW.downY < height)) {
                        break;
                    }
                    LauncherUtils.launchCalendarApp(activity, context);
                } else {
                    DateTextWidget dateW = (DateTextWidget) this.layout;
                    dateW.downX = event.getX();
                    dateW.downY = event.getY();
                    dateW.singleTapped = false;
                    dateW.longPressed = false;
                }
                break;
            }
            // Type 27 on an AssistantButton uses an inline 80-pixel tolerance. Instead of the
            // calendar, it launches a fixed package through a LaunchRequest.
            case 27: {
                int actionAssistant = event.getAction();
                if (actionAssistant != 0) {
                    if (actionAssistant != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    AssistantButton assistantB = (AssistantButton) this.layout;
                    float eventDownX = assistantB.downX;
                    float eventDownY = assistantB.downY;
                    if (assistantB.singleTapped || assistantB.longPressed) {
                        break;
                    }
                    if (Math.abs(eventDownX - touchX) > 80.0 || Math.abs(eventDownY - touchY) > 80.0) {
                        break;
                    }
                    if (!(assistantB.downX > 0.0 && assistantB.downX < width)) {
                        break;
                    }
                    if (!(assistantB.downY > 0.0 && assistantB.downY < height)) {
                        break;
                    }

                    // A fresh request is built on each accepted tap; only the package name and
                    // skipRecents are set before it is handed to launchApp with a null final
                    // argument.
                    LaunchRequest launchReq = new LaunchRequest();
                    launchReq.packageName = "com.google.android.apps.maps";
                    launchReq.skipRecents = false;
                    LauncherUtils.launchApp(context, activity, launchReq, null);
                } else {
                    AssistantButton assistantB = (AssistantButton) this.layout;
                    assistantB.downX = event.getX();
                    assistantB.downY = event.getY();
                    assistantB.singleTapped = false;
                    assistantB.longPressed = false;
                }
                break;
            }
            // Type 28 on a SearchBoxView uses isTapGesture and the whole layout as its zone, then
            // launches the same fixed package as type 27.
            case 28: {
                int actionSearch2 = event.getAction();
                if (actionSearch2 != 0) {
                    if (actionSearch2 != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    SearchBoxView searchB2 = (SearchBoxView) this.layout;
                    if (!LauncherUtils.isTapGesture(searchB2.downX, touchX, searchB2.downY,
                            touchY, searchB2.singleTapped, searchB2.longPressed)) {
                        break;
                    }
                    if (!(searchB2.downX > 0.0 && searchB2.downX < width)) {
                        break;
                    }
                    if (!(searchB2.downY > 0.0 && searchB2.downY < height)) {
                        break;
                    }

                    // Built the same way as in type 27, so both types start the same package.
                    LaunchRequest launchReq = new LaunchRequest();
                    launchReq.packageName = "com.google.android.apps.maps";
                    launchReq.skipRecents = false;
                    LauncherUtils.launchApp(context, activity, launchReq, null);
                } else {
                    SearchBoxView searchB2 = (SearchBoxView) this.layout;
                    searchB2.downX = event.getX();
                    searchB2.downY = event.getY();
                    searchB2.singleTapped = false;
                    searchB2.longPressed = false;
                }
                break;
            }
            // Every type outside 0 to 28 lands here. It treats the layout as a SearchBoxView with
            // the axes stored crosswise, as in type 18, and launches the same package as types 27
            // and 28.
            default: {
                int actionSearch = event.getAction();
                if (actionSearch != 0) {
                    if (actionSearch != 1) {
                        break;
                    }
                    float touchX = event.getX();
                    float touchY = event.getY();
                    SearchBoxView searchB = (SearchBoxView) this.layout;
                    // this layout stores the x coordinate in downY and the y coordinate in downX
                    if (!LauncherUtils.isTapGesture(searchB.downY, touchX, searchB.downX,
                            touchY, searchB.singleTapped, searchB.longPressed)) {
                        break;
                    }
                    // Since downY holds the down X in this case, it is the value bounded by width.
                    if (!(searchB.downY > 0.0 && searchB.downY < width)) {
                        break;
                    }
                    if (!(searchB.downX > 0.0 && searchB.downX < height)) {
                        break;
                    }

                    LaunchRequest launchReq = new LaunchRequest();
                    launchReq.packageName = "com.google.android.apps.maps";
                    launchReq.skipRecents = false;
                    LauncherUtils.launchApp(context, activity, launchReq, null);
                } else {
                    // The crossed writes below pair with the crossed reads in the up branch above,
                    // so both must change together.
                    SearchBoxView searchB = (SearchBoxView) this.layout;
                    searchB.downY = event.getX();
                    searchB.downX = event.getY();
                    searchB.singleTapped = false;
                    searchB.longPressed = false;
                }
                break;
            }
        }
    }
}

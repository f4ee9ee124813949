/*
 * Turns touches on one of many clock and battery widgets into bookkeeping on that widget and, when
 * a press qualifies as a tap, into a launch of the alarms screen or the power-usage screen. The
 * integer variant picks the concrete class that the shared layout field is cast to in all three
 * overridden methods, so the variant and the layout's real class must agree. At ACTION_DOWN,
 * onPreTouch stores the down point on the widget and clears two boolean flags. onSingleTap and
 * onLongPress each set one of those flags, and at ACTION_UP the flags, the release point and a
 * per-variant hit area decide whether to launch. Variants 0 to 20 open power usage, while variants
 * 21 to 28 and any unlisted value open alarms.
 */
package app.battery;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.clock.AnalogClockView;
import app.clock.AnalogClockView3;
import app.clock.ClockView;
import app.clock.ClockWidget;
import app.clock.DigitalTimeView;
import app.clock.FlipClockView;
import app.clock.SecondaryBarSlot;
import app.clock.SecondsClockView;
import app.clock.StyledClockView;
import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;

import com.alvaria.infographic.launcher.Launcher;

/**
 * Every field is final and set once in the constructor. The changing gesture state, meaning the
 * down coordinates and the two flags, lives in public fields of the widget held in layout rather
 * than in this listener. That state lasts as long as that widget object, and any other code
 * holding the widget sees the same values.
 */
public final class GestureRegionListener extends GestureTouchListener
{
    /**
     * The widget whose state is read and written. Each method casts it to the class tied to
     * variant, so a layout of any other class throws ClassCastException on the first gesture that
     * reaches the switch.
     */
    public final RelativeLayout layout;
    /**
     * Right edge of the hit area, in the coordinate space of MotionEvent.getX. The int is widened
     * to float before each comparison, and all bounds are strict, so a down point with x equal to
     * 0 or to width is rejected.
     */
    public final int width;
    /**
     * Bottom edge of the hit area, in the coordinate space of MotionEvent.getY. Several variants
     * derive inner bands from it, such as quarters, tenths or sixths of the height.
     */
    public final int height;
    /**
     * The Context handed to LauncherUtils.openAlarms and LauncherUtils.openPowerUsage. It is the
     * constructor's fifth argument, not the Context given to the superclass.
     */
    public final Context context;
    /**
     * Selects the widget class and the hit-area rules. Labelled values run from 0 to 28, and any
     * other value falls to the default branches, which treat layout as a StyledClockView.
     */
    public final int variant;

    /**
     * The parameter order differs from the field order. The first Context goes only to the
     * superclass, the fifth argument is kept as context for launching screens, and kind becomes
     * variant. The width and height parameters sit between the two Context arguments.
     */
    public GestureRegionListener(RelativeLayout view, Context context, int width, int height, Context actionContext, int kind)
    {
        super(context);
        this.variant = kind;
        this.layout = view;
        this.width = width;
        this.height = height;
        this.context = actionContext;
    }

    @Override
    public final void onSingleTap()
    {
        // Each branch writes the first of the two flags that the matching onPreTouch branch clears
        // at ACTION_DOWN. The release check later passes that flag to isTapGesture as its fifth
        // argument or requires it to be false.
        switch (variant)
        {
            // For variant 28, a single tap sets ClockView.showSeconds. That field is the one the
            // variant-28 release check hands to isTapGesture right after the coordinates.
            case 28:
                ((ClockView)layout).showSeconds = true;
                // scalePagerDown runs in every branch with no hit-area test, so any single tap
                // triggers it on any variant. The screen launches in onPreTouch happen only after
                // their bounds checks.
                Launcher.scalePagerDown();
                break;
            case 19:
                ((BatteryGaugeView2)layout).charging = true;
                Launcher.scalePagerDown();
                break;
            // Variant 13 writes the same class and field as variant 0 below. The two variants
            // differ only in their release checks in onPreTouch: variant 13 trims the right edge
            // by padX, and variant 0 uses a wider drift allowance.
            case 13:
                ((BatteryStatusView)layout).charging = true;
                Launcher.scalePagerDown();
                break;
            case 1:
                ((BatteryInfoView)layout).ready = true;
                Launcher.scalePagerDown();
                break;
            case 17:
                ((BatteryIconView2)layout).animating = true;
                Launcher.scalePagerDown();
                break;
            case 27:
                ((FlipClockView)layout).enabled = true;
                Launcher.scalePagerDown();
                break;
            case 26:
                ((ClockWidget)layout).ready = true;
                Launcher.scalePagerDown();
                break;
            case 25:
                ((SecondsClockView)layout).enabled = true;
                Launcher.scalePagerDown();
                break;
            case 7:
                ((GradientBatteryView)layout).touched = true;
                Launcher.scalePagerDown();
                break;
            // Variant 12 writes the same field as variant 10. In onPreTouch the two differ only in
            // the right edge of the hit area.
            case 12:
                ((BatteryStatusView3)layout).unusedFlagA = true;
                Launcher.scalePagerDown();
                break;
            case 18:
                ((BatteryStatusView2)layout).animating = true;
                Launcher.scalePagerDown();
                break;
            case 24:
                ((DigitalTimeView)layout).enabled = true;
                Launcher.scalePagerDown();
                break;
            case 6:
                ((BatteryCircleView)layout).pressed = true;
                Launcher.scalePagerDown();
                break;
            case 14:
                ((BatteryIconView5)layout).isPreview = true;
                Launcher.scalePagerDown();
                break;
            case 23:
                ((AnalogClockView)layout).showSecondHand = true;
                Launcher.scalePagerDown();
                break;
            // The SecondaryBarSlot and BatteryGradientView branches name their flags
            // singleTapArmed and longPressArmed. These play the same roles as the differently
            // named flags of the other classes.
            case 22:
                ((SecondaryBarSlot)layout).singleTapArmed = true;
                Launcher.scalePagerDown();
                break;
            case 21:
                ((AnalogClockView3)layout).initialized = true;
                Launcher.scalePagerDown();
                break;
            case 10:
                ((BatteryStatusView3)layout).unusedFlagA = true;
                Launcher.scalePagerDown();
                break;
            case 20:
                ((BatteryGradientView)layout).singleTapArmed = true;
                Launcher.scalePagerDown();
                break;
            case 2:
                ((BatteryGaugeView)layout).active = true;
                Launcher.scalePagerDown();
                break;
            case 0:
                ((BatteryStatusView)layout).charging = true;
                Launcher.scalePagerDown();
                break;
            case 16:
                ((RoundedBatteryView)layout).animating = true;
                Launcher.scalePagerDown();
                break;
            case 9:
                ((DashedBatteryView)layout).unusedFlagA = true;
                Launcher.scalePagerDown();
                break;
            case 15:
                ((BatteryIconView)layout).animating = true;
                Launcher.scalePagerDown();
                break;
            case 3:
                ((BatteryDetailView)layout).hasPreview = true;
                Launcher.scalePagerDown();
                break;
            case 5:
                ((BatteryPercentView)layout).isDragging = true;
                Launcher.scalePagerDown();
                break;
            case 8:
                ((BatteryIconView4)layout).unusedFlag = true;
                Launcher.scalePagerDown();
                break;
            case 4:
                ((BatteryInfoView2)layout).animating = true;
                Launcher.scalePagerDown();
                break;
            case 11:
                ((BatteryStatusView4)layout).isPreview = true;
                Launcher.scalePagerDown();
                break;
            // This branch runs for any variant without its own label, including negative values
            // and values above 28. The layout must then be a StyledClockView.
            default:
                ((StyledClockView)layout).unusedFlagD = true;
                Launcher.scalePagerDown();
                break;
        }
    }

    /**
     * Sets the second flag of the pair that onPreTouch clears at ACTION_DOWN and makes no launcher
     * call. The flag stays set until the next ACTION_DOWN. Every isTapGesture branch receives it
     * as the last argument, and every inline release check requires it to be false, so a long
     * press followed by release within the same press cannot pass those inline checks.
     */
    @Override
    public final void onLongPress()
    {
        // The branches mirror onSingleTap variant by variant. Variants 0 and 13 both set
        // BatteryStatusView.animated, and variants 10 and 12 both set
        // BatteryStatusView3.unusedFlagB.
        switch (variant)
        {
            case 28:
                ((ClockView)layout).is24Hour = true;
                break;
            case 19:
                ((BatteryGaugeView2)layout).animated = true;
                break;
            case 13:
                ((BatteryStatusView)layout).animated = true;
                break;
            case 1:
                ((BatteryInfoView)layout).loaded = true;
                break;
            case 17:
                ((BatteryIconView2)layout).ready = true;
                break;
            case 27:
                ((FlipClockView)layout).visible = true;
                break;
            case 26:
                ((ClockWidget)layout).paused = true;
                break;
            case 25:
                ((SecondsClockView)layout).visible = true;
                break;
            case 7:
                ((GradientBatteryView)layout).animating = true;
                break;
            case 12:
                ((BatteryStatusView3)layout).unusedFlagB = true;
                break;
            case 18:
                ((BatteryStatusView2)layout).interactive = true;
                break;
            case 24:
                ((DigitalTimeView)layout).visible = true;
                break;
            case 6:
                ((BatteryCircleView)layout).animating = true;
                break;
            case 14:
                ((BatteryIconView5)layout).isTouchEnabled = true;
                break;
            case 23:
                ((AnalogClockView)layout).showDate = true;
                break;
            case 22:
                ((SecondaryBarSlot)layout).longPressArmed = true;
                break;
            case 21:
                ((AnalogClockView3)layout).visible = true;
                break;
            case 10:
                ((BatteryStatusView3)layout).unusedFlagB = true;
                break;
            case 20:
                ((BatteryGradientView)layout).longPressArmed = true;
                break;
            case 2:
                ((BatteryGaugeView)layout).charging = true;
                break;
            case 0:
                ((BatteryStatusView)layout).animated = true;
                break;
            case 16:
                ((RoundedBatteryView)layout).visible = true;
                break;
            case 9:
                ((DashedBatteryView)layout).unusedFlagB = true;
                break;
            case 15:
                ((BatteryIconView)layout).visible = true;
                break;
            case 3:
                ((BatteryDetailView)layout).animating = true;
                break;
            case 5:
                ((BatteryPercentView)layout).isPreview = true;
                break;
            case 8:
                ((BatteryIconView4)layout).charging = true;
                break;
            case 4:
                ((BatteryInfoView2)layout).ready = true;
                break;
            case 11:
                ((BatteryStatusView4)layout).isTouchEnabled = true;
                break;
            // As in onSingleTap, an unlisted variant falls here and needs a StyledClockView
            // layout.
            default:
                ((StyledClockView)layout).running = true;
                break;
            }
    }

    /**
     * ACTION_DOWN is the only place the two flags are reset. If a press arrives without a
     * preceding ACTION_DOWN, the release check sees the flags and down point left by the previous
     * press. The bounds in every branch test the stored down point, not the release point.
     */
    @Override
    public final void onPreTouch(View view, MotionEvent motionevent)
    {
        // Remembers the touch-down point; on release opens the widget's screen if the tap stayed inside its hit area
        switch (variant)
        {
            // This alarm variant keeps only the upper three quarters of the height. With height
            // 800, the down y must lie strictly between 0 and 600, so a press starting at y 650
            // never opens alarms.
            case 28:
            	// Only ACTION_DOWN and ACTION_UP are acted on, in this branch and every other one.
            	// Moves, cancels and any other action leave the stored point and flags as they
            	// are.
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((ClockView)layout).baseOffset = motionevent.getX();
            		((ClockView)layout).baseSize = motionevent.getY();
            		((ClockView)layout).showSeconds = false;
            		((ClockView)layout).is24Hour = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		// The release point goes only to isTapGesture, next to the stored down point.
            		// The bounds that follow look only at where the press started.
            		float f1 = motionevent.getX();
            		float f7 = motionevent.getY();
            		// isTapGesture gets the down x, up x, down y, up y, the single-tap flag and
            		// then the long-press flag. If it passes, the down point must be inside 0 < x
            		// < width and 0 < y < three quarters of height.
            		if (LauncherUtils.isTapGesture(((ClockView)layout).baseOffset, f1, ((ClockView)layout).baseSize, f7, ((ClockView)layout).showSeconds, ((ClockView)layout).is24Hour) && ((ClockView)layout).baseOffset > 0.0F && ((ClockView)layout).baseOffset < (float)width && ((ClockView)layout).baseSize > 0.0F && ((ClockView)layout).baseSize < (float)height * 3F / 4F)
            			LauncherUtils.openAlarms(context);
            	}
                break;
            // The down x is stored in offsetY and the down y in offsetX. The release check reads
            // them in the same way, so offsetY is compared with width and offsetX with height.
            case 19:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryGaugeView2)layout).offsetY = motionevent.getX();
            		((BatteryGaugeView2)layout).offsetX = motionevent.getY();
            		((BatteryGaugeView2)layout).charging = false;
            		((BatteryGaugeView2)layout).animated = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f3 = motionevent.getX();
            		float f8 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryGaugeView2)layout).offsetY, f3, ((BatteryGaugeView2)layout).offsetX, f8, ((BatteryGaugeView2)layout).charging, ((BatteryGaugeView2)layout).animated) && ((BatteryGaugeView2)layout).offsetY > 0.0F && ((BatteryGaugeView2)layout).offsetY < (float)width && ((BatteryGaugeView2)layout).offsetX > 0.0F && ((BatteryGaugeView2)layout).offsetX < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
                break;
            // Here the down y must fall in the middle half of the height. With height 400, that
            // means strictly between 100 and 300, while x may span the full width.
            case 17:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryIconView2)layout).scale = motionevent.getX();
            		((BatteryIconView2)layout).level = motionevent.getY();
            		((BatteryIconView2)layout).animating = false;
            		((BatteryIconView2)layout).ready = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f5 = motionevent.getX();
            		float f10 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryIconView2)layout).scale, f5, ((BatteryIconView2)layout).level, f10, ((BatteryIconView2)layout).animating, ((BatteryIconView2)layout).ready) && ((BatteryIconView2)layout).scale > 0.0F && ((BatteryIconView2)layout).scale < (float)width && ((BatteryIconView2)layout).level > (float)height / 4F && ((BatteryIconView2)layout).level < (float)height - (float)height / 4F)
            			LauncherUtils.openPowerUsage(context);
            	}
                break;
            // This flip-clock variant uses the full rectangle from 0 to width and from 0 to height
            // as its hit area, and opens alarms.
            case 27:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((FlipClockView)layout).touchDownX = motionevent.getX();
            		((FlipClockView)layout).touchDownY = motionevent.getY();
            		((FlipClockView)layout).enabled = false;
            		((FlipClockView)layout).visible = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f2 = motionevent.getX();
            		float f6 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((FlipClockView)layout).touchDownX, f2, ((FlipClockView)layout).touchDownY, f6, ((FlipClockView)layout).enabled, ((FlipClockView)layout).visible) && ((FlipClockView)layout).touchDownX > 0.0F && ((FlipClockView)layout).touchDownX < (float)width && ((FlipClockView)layout).touchDownY > 0.0F && ((FlipClockView)layout).touchDownY < (float)height)
            			LauncherUtils.openAlarms(context);
            	}
                break;
            // The ClockWidget stores down x in sizeScale and down y in radiusScale. The full
            // rectangle is the hit area.
            case 26:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((ClockWidget)layout).sizeScale = motionevent.getX();
            		((ClockWidget)layout).radiusScale = motionevent.getY();
            		((ClockWidget)layout).ready = false;
            		((ClockWidget)layout).paused = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f11 = motionevent.getX();
            		float f17 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((ClockWidget)layout).sizeScale, f11, ((ClockWidget)layout).radiusScale, f17, ((ClockWidget)layout).ready, ((ClockWidget)layout).paused) && ((ClockWidget)layout).sizeScale > 0.0F && ((ClockWidget)layout).sizeScale < (float)width && ((ClockWidget)layout).radiusScale > 0.0F && ((ClockWidget)layout).radiusScale < (float)height)
            			LauncherUtils.openAlarms(context);
            	}
                break;
            // This variant and variants 24, 23, 21, 0, 1 and 2 check the release inline instead of
            // calling isTapGesture.
            case 25:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((SecondsClockView)layout).touchDownX = motionevent.getX();
            		((SecondsClockView)layout).touchDownY = motionevent.getY();
            		((SecondsClockView)layout).enabled = false;
            		((SecondsClockView)layout).visible = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		// The inline test needs both flags false and a drift of at most 80 on each
            		// axis. For example, a down at (300,120) with release at (370,150) passes,
            		// while a release at (390,150) fails because 90 exceeds 80.
            		float f4 = motionevent.getX();
            		float f9 = motionevent.getY();
            		// The x band starts at a quarter of width, and y is inset by the widget's
            		// offset at top and bottom. With width 400, height 200 and offset 20, the down
            		// point needs 100 < x < 400 and 20 < y < 180.
            		if (!((SecondsClockView)layout).enabled && !((SecondsClockView)layout).visible && !(Math.abs(((SecondsClockView)layout).touchDownX - f4) > 80F) && !(Math.abs(((SecondsClockView)layout).touchDownY - f9) > 80F) && ((SecondsClockView)layout).touchDownX > (float)width / 4F && ((SecondsClockView)layout).touchDownX < (float)width && ((SecondsClockView)layout).touchDownY > ((SecondsClockView)layout).offset && ((SecondsClockView)layout).touchDownY < (float)height - ((SecondsClockView)layout).offset)
            			LauncherUtils.openAlarms(context);
            	}
                break;
            // This is the same inline test as variant 25, with the same 80 drift limit on each
            // axis, but over the full rectangle.
            case 24:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((DigitalTimeView)layout).touchDownX = motionevent.getX();
            		((DigitalTimeView)layout).touchDownY = motionevent.getY();
            		((DigitalTimeView)layout).enabled = false;
            		((DigitalTimeView)layout).visible = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f3 = motionevent.getX();
            		float f8 = motionevent.getY();
            		// Down at (10,5) with release at (60,40) passes: the drifts are 50 and 35,
            		// both within 80, and the down point lies inside.
            		if (!((DigitalTimeView)layout).enabled && !((DigitalTimeView)layout).visible && !(Math.abs(((DigitalTimeView)layout).touchDownX - f3) > 80F) && !(Math.abs(((DigitalTimeView)layout).touchDownY - f8) > 80F) && ((DigitalTimeView)layout).touchDownX > 0.0F && ((DigitalTimeView)layout).touchDownX < (float)width && ((DigitalTimeView)layout).touchDownY > 0.0F && ((DigitalTimeView)layout).touchDownY < (float)height)
            			LauncherUtils.openAlarms(context);
            	}
                break;
            // The down x is kept in scale and the down y in padding. The release check then reads
            // them as coordinates.
            case 23:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((AnalogClockView)layout).scale = motionevent.getX();
            		((AnalogClockView)layout).padding = motionevent.getY();
            		((AnalogClockView)layout).showSecondHand = false;
            		((AnalogClockView)layout).showDate = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f7 = motionevent.getX();
            		float f13 = motionevent.getY();
            		// unit insets the left, right and top edges, but not the bottom. With width
            		// 300, height 300 and unit 10, the down point needs 10 < x < 290 and 10 < y <
            		// 300.
            		if (!((AnalogClockView)layout).showSecondHand && !((AnalogClockView)layout).showDate && !(Math.abs(((AnalogClockView)layout).scale - f7) > 80F) && !(Math.abs(((AnalogClockView)layout).padding - f13) > 80F) && ((AnalogClockView)layout).scale > (float)((AnalogClockView)layout).unit && ((AnalogClockView)layout).scale < (float)width - (float)((AnalogClockView)layout).unit && ((AnalogClockView)layout).padding > (float)((AnalogClockView)layout).unit && ((AnalogClockView)layout).padding < (float)height)
            			LauncherUtils.openAlarms(context);
            	}
                break;
            // Variants 22 and 20 store the down point in startX and startY and test the full
            // rectangle. Variant 22 opens alarms and variant 20 opens power usage.
            case 22:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((SecondaryBarSlot)layout).startX = motionevent.getX();
            		((SecondaryBarSlot)layout).startY = motionevent.getY();
            		((SecondaryBarSlot)layout).singleTapArmed = false;
            		((SecondaryBarSlot)layout).longPressArmed = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f = motionevent.getX();
            		float f5 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((SecondaryBarSlot)layout).startX, f, ((SecondaryBarSlot)layout).startY, f5, ((SecondaryBarSlot)layout).singleTapArmed, ((SecondaryBarSlot)layout).longPressArmed) && ((SecondaryBarSlot)layout).startX > 0.0F && ((SecondaryBarSlot)layout).startX < (float)width && ((SecondaryBarSlot)layout).startY > 0.0F && ((SecondaryBarSlot)layout).startY < (float)height)
            			LauncherUtils.openAlarms(context);
            	}
                break;
            // This is an inline check with the 80 drift limit over the full rectangle, using
            // strokeScale for down x and density for down y.
            case 21:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((AnalogClockView3)layout).strokeScale = motionevent.getX();
            		((AnalogClockView3)layout).density = motionevent.getY();
            		((AnalogClockView3)layout).initialized = false;
            		((AnalogClockView3)layout).visible = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f10 = motionevent.getX();
            		float f16 = motionevent.getY();
            		if (!((AnalogClockView3)layout).initialized && !((AnalogClockView3)layout).visible && !(Math.abs(((AnalogClockView3)layout).strokeScale - f10) > 80F) && !(Math.abs(((AnalogClockView3)layout).density - f16) > 80F) && ((AnalogClockView3)layout).strokeScale > 0.0F && ((AnalogClockView3)layout).strokeScale < (float)width && ((AnalogClockView3)layout).density > 0.0F && ((AnalogClockView3)layout).density < (float)height)
            			LauncherUtils.openAlarms(context);
            	}
                break;
            case 20:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryGradientView)layout).startX = motionevent.getX();
            		((BatteryGradientView)layout).startY = motionevent.getY();
            		((BatteryGradientView)layout).singleTapArmed = false;
            		((BatteryGradientView)layout).longPressArmed = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f2 = motionevent.getX();
            		float f6 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryGradientView)layout).startX, f2, ((BatteryGradientView)layout).startY, f6, ((BatteryGradientView)layout).singleTapArmed, ((BatteryGradientView)layout).longPressArmed) && ((BatteryGradientView)layout).startX > 0.0F && ((BatteryGradientView)layout).startX < (float)width && ((BatteryGradientView)layout).startY > 0.0F && ((BatteryGradientView)layout).startY < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
                break;
            // The right edge is pulled in by padX. With width 500 and padX 40, a down x of 470 is
            // rejected even though it lies within width.
            case 13:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryStatusView)layout).offsetY = motionevent.getX();
            		((BatteryStatusView)layout).offsetX = motionevent.getY();
            		((BatteryStatusView)layout).charging = false;
            		((BatteryStatusView)layout).animated = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f12 = motionevent.getX();
            		float f18 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryStatusView)layout).offsetY, f12, ((BatteryStatusView)layout).offsetX, f18, ((BatteryStatusView)layout).charging, ((BatteryStatusView)layout).animated) && ((BatteryStatusView)layout).offsetY > 0.0F && ((BatteryStatusView)layout).offsetY < (float)width - (float)((BatteryStatusView)layout).padX && ((BatteryStatusView)layout).offsetX > 0.0F && ((BatteryStatusView)layout).offsetX < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
                break;
            // BatteryIconView5 keeps the down x in centerY and the down y in centerX. The right
            // edge is trimmed by strokeWidth.
            case 14:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryIconView5)layout).centerY = motionevent.getX();
            		((BatteryIconView5)layout).centerX = motionevent.getY();
                	((BatteryIconView5)layout).isPreview = false;
            		((BatteryIconView5)layout).isTouchEnabled = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f8 = motionevent.getX();
            		float f14 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryIconView5)layout).centerY, f8, ((BatteryIconView5)layout).centerX, f14, ((BatteryIconView5)layout).isPreview, ((BatteryIconView5)layout).isTouchEnabled) && ((BatteryIconView5)layout).centerY > 0.0F && ((BatteryIconView5)layout).centerY < (float)width - (float)((BatteryIconView5)layout).strokeWidth && ((BatteryIconView5)layout).centerX > 0.0F && ((BatteryIconView5)layout).centerX < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
                break;
            // This branch is like variant 14 but with no right-edge trim, so the full rectangle
            // counts.
            case 11:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryStatusView4)layout).centerY = motionevent.getX();
            		((BatteryStatusView4)layout).centerX = motionevent.getY();
                	((BatteryStatusView4)layout).isPreview = false;
            		((BatteryStatusView4)layout).isTouchEnabled = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f9 = motionevent.getX();
            		float f15 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryStatusView4)layout).centerY, f9, ((BatteryStatusView4)layout).centerX, f15, ((BatteryStatusView4)layout).isPreview, ((BatteryStatusView4)layout).isTouchEnabled) && ((BatteryStatusView4)layout).centerY > 0.0F && ((BatteryStatusView4)layout).centerY < (float)width && ((BatteryStatusView4)layout).centerX > 0.0F && ((BatteryStatusView4)layout).centerX < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
                break;
			// Although default sits among the case labels, it matches only variants that have no
			// label of their own. Its break keeps the case 0 code below from being entered by
			// fall-through.
			default:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((StyledClockView)layout).unusedOffsetC = motionevent.getX();
            		((StyledClockView)layout).unusedOffsetB = motionevent.getY();
        			((StyledClockView)layout).unusedFlagD = false;
                	((StyledClockView)layout).running = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f10 = motionevent.getX();
            		float f16 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((StyledClockView)layout).unusedOffsetC, f10, ((StyledClockView)layout).unusedOffsetB, f16, ((StyledClockView)layout).unusedFlagD, ((StyledClockView)layout).running) && ((StyledClockView)layout).unusedOffsetC > 0.0F && ((StyledClockView)layout).unusedOffsetC < (float)width && ((StyledClockView)layout).unusedOffsetB > 0.0F && ((StyledClockView)layout).unusedOffsetB < (float)height)
            			LauncherUtils.openAlarms(context);
            	}
            	break;
            // This branch shares BatteryStatusView and its fields with variant 13. Its release
            // check is inline, with a drift limit of 200 instead of 80.
            case 0:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryStatusView)layout).offsetY = motionevent.getX();
            		((BatteryStatusView)layout).offsetX = motionevent.getY();
            		((BatteryStatusView)layout).charging = false;
            		((BatteryStatusView)layout).animated = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f6 = motionevent.getX();
            		float f12 = motionevent.getY();
            		// With the 200 limit, a down at (100,50) with release at (280,60) still
            		// passes, because the 180 drift is within 200. Under the 80 limit used
            		// elsewhere, the same press would fail.
            		if (!((BatteryStatusView)layout).charging && !((BatteryStatusView)layout).animated && !(Math.abs(((BatteryStatusView)layout).offsetY - f6) > 200F) && !(Math.abs(((BatteryStatusView)layout).offsetX - f12) > 200F) && ((BatteryStatusView)layout).offsetY > 0.0F && ((BatteryStatusView)layout).offsetY < (float)width && ((BatteryStatusView)layout).offsetX > 0.0F && ((BatteryStatusView)layout).offsetX < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
                break;
            // The down x goes to spacing and the down y to margin. The right edge is trimmed by
            // unit, so with width 400 and unit 30, x must stay below 370.
            case 1:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryInfoView)layout).spacing = motionevent.getX();
            		((BatteryInfoView)layout).margin = motionevent.getY();
            		((BatteryInfoView)layout).ready = false;
            		((BatteryInfoView)layout).loaded = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f7 = motionevent.getX();
            		float f13 = motionevent.getY();
            		if (!((BatteryInfoView)layout).ready && !((BatteryInfoView)layout).loaded && !(Math.abs(((BatteryInfoView)layout).spacing - f7) > 80F) && !(Math.abs(((BatteryInfoView)layout).margin - f13) > 80F) && ((BatteryInfoView)layout).spacing > 0.0F && ((BatteryInfoView)layout).spacing < (float)width - (float)((BatteryInfoView)layout).unit && ((BatteryInfoView)layout).margin > 0.0F && ((BatteryInfoView)layout).margin < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
                break;
            // This is an inline check with the 80 limit over the full rectangle, with heightUnit
            // holding the down x and widthUnit the down y.
            case 2:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryGaugeView)layout).heightUnit = motionevent.getX();
            		((BatteryGaugeView)layout).widthUnit = motionevent.getY();
            		((BatteryGaugeView)layout).active = false;
            		((BatteryGaugeView)layout).charging = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f8 = motionevent.getX();
            		float f14 = motionevent.getY();
            		if (!((BatteryGaugeView)layout).active && !((BatteryGaugeView)layout).charging && !(Math.abs(((BatteryGaugeView)layout).heightUnit - f8) > 80F) && !(Math.abs(((BatteryGaugeView)layout).widthUnit - f14) > 80F) && ((BatteryGaugeView)layout).heightUnit > 0.0F && ((BatteryGaugeView)layout).heightUnit < (float)width && ((BatteryGaugeView)layout).widthUnit > 0.0F && ((BatteryGaugeView)layout).widthUnit < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
                break;
            // The hit area is a central box. With width 900 and height 500, the down point needs
            // 225 < x < 600, between a quarter and two thirds of the width, and 50 < y < 450,
            // inside the outer tenths of the height.
            case 4:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryInfoView2)layout).offset = motionevent.getX();
            		((BatteryInfoView2)layout).scale = motionevent.getY();
            		((BatteryInfoView2)layout).animating = false;
            		((BatteryInfoView2)layout).ready = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f1 = motionevent.getX();
            		float f5 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryInfoView2)layout).offset, f1, ((BatteryInfoView2)layout).scale, f5, ((BatteryInfoView2)layout).animating, ((BatteryInfoView2)layout).ready) && (float)((BatteryInfoView2)layout).offset > (float)width / 4F && (float)((BatteryInfoView2)layout).offset < ((float)width * 2F) / 3F && ((BatteryInfoView2)layout).scale > (float)height / 10F && ((BatteryInfoView2)layout).scale < (float)height - (float)height / 10F)
            			LauncherUtils.openPowerUsage(context);
            	}
                break;
            // This branch uses the full rectangle, with unusedOffset holding the down x and
            // unusedRatio the down y.
            case 8:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryIconView4)layout).unusedOffset = motionevent.getX();
            		((BatteryIconView4)layout).unusedRatio = motionevent.getY();
        			((BatteryIconView4)layout).unusedFlag = false;
                	((BatteryIconView4)layout).charging = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f13 = motionevent.getX();
            		float f19 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryIconView4)layout).unusedOffset, f13, ((BatteryIconView4)layout).unusedRatio, f19, ((BatteryIconView4)layout).unusedFlag, ((BatteryIconView4)layout).charging) && ((BatteryIconView4)layout).unusedOffset > 0.0F && ((BatteryIconView4)layout).unusedOffset < (float)width && ((BatteryIconView4)layout).unusedRatio > 0.0F && ((BatteryIconView4)layout).unusedRatio < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
            	break;            	
            // This is the same middle-half band on y as variant 17. With height 200, the down y
            // must lie strictly between 50 and 150.
            case 15:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryIconView)layout).offset = motionevent.getX();
            		((BatteryIconView)layout).scale = motionevent.getY();
            		((BatteryIconView)layout).animating = false;
            		((BatteryIconView)layout).visible = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f2 = motionevent.getX();
            		float f6 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryIconView)layout).offset, f2, ((BatteryIconView)layout).scale, f6, ((BatteryIconView)layout).animating, ((BatteryIconView)layout).visible) && ((BatteryIconView)layout).offset > 0.0F && ((BatteryIconView)layout).offset < (float)width && ((BatteryIconView)layout).scale > (float)height / 4F && ((BatteryIconView)layout).scale < (float)height - (float)height / 4F)
            			LauncherUtils.openPowerUsage(context);
            	}
            	break;
            // Here y must avoid the top and bottom tenths. With height 300, the down y must lie
            // strictly between 30 and 270, while x spans the full width.
            case 3:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryDetailView)layout).innerScale = motionevent.getX();
            		((BatteryDetailView)layout).baseScale = motionevent.getY();
            		((BatteryDetailView)layout).animating = false;
            		((BatteryDetailView)layout).hasPreview = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f5 = motionevent.getX();
            		float f11 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryDetailView)layout).innerScale, f5, ((BatteryDetailView)layout).baseScale, f11, ((BatteryDetailView)layout).hasPreview, ((BatteryDetailView)layout).animating) && ((BatteryDetailView)layout).innerScale > 0.0F && ((BatteryDetailView)layout).innerScale < (float)width && ((BatteryDetailView)layout).baseScale > (float)height / 10F && ((BatteryDetailView)layout).baseScale < (float)height - (float)height / 10F)
            			LauncherUtils.openPowerUsage(context);
            	}
            	break;
            // This branch uses the full rectangle, with the down point in touchDownX and
            // touchDownY.
            case 5:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryPercentView)layout).touchDownX = motionevent.getX();
            		((BatteryPercentView)layout).touchDownY = motionevent.getY();
            		((BatteryPercentView)layout).isDragging = false;
            		((BatteryPercentView)layout).isPreview = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f3 = motionevent.getX();
            		float f9 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryPercentView)layout).touchDownX, f3, ((BatteryPercentView)layout).touchDownY, f9, ((BatteryPercentView)layout).isDragging, ((BatteryPercentView)layout).isPreview) && ((BatteryPercentView)layout).touchDownX > 0.0F && ((BatteryPercentView)layout).touchDownX < (float)width && ((BatteryPercentView)layout).touchDownY > 0.0F && ((BatteryPercentView)layout).touchDownY < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
            	break;
            // Down x is kept in scaleY and down y in scaleX. The right edge is trimmed by unit.
            case 6:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryCircleView)layout).scaleY = motionevent.getX();
            		((BatteryCircleView)layout).scaleX = motionevent.getY();
            		((BatteryCircleView)layout).pressed = false;
            		((BatteryCircleView)layout).animating = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f4 = motionevent.getX();
            		float f10 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryCircleView)layout).scaleY, f4, ((BatteryCircleView)layout).scaleX, f10, ((BatteryCircleView)layout).pressed, ((BatteryCircleView)layout).animating) && ((BatteryCircleView)layout).scaleY > 0.0F && ((BatteryCircleView)layout).scaleY < (float)width - (float)((BatteryCircleView)layout).unit && ((BatteryCircleView)layout).scaleX > 0.0F && ((BatteryCircleView)layout).scaleX < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
            	break;
            // The x band runs from a tenth to two thirds of width, and y avoids the outer tenths.
            // With width 600 and height 400, the down point needs 60 < x < 400 and 40 < y < 360.
            case 7:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((GradientBatteryView)layout).textHeight = motionevent.getX();
            		((GradientBatteryView)layout).textWidth = motionevent.getY();
            		((GradientBatteryView)layout).touched = false;
            		((GradientBatteryView)layout).animating = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f7 = motionevent.getX();
            		float f13 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((GradientBatteryView)layout).textHeight, f7, ((GradientBatteryView)layout).textWidth, f13, ((GradientBatteryView)layout).touched, ((GradientBatteryView)layout).animating) && ((GradientBatteryView)layout).textHeight > (float)width / 10F && ((GradientBatteryView)layout).textHeight < ((float)width * 2F) / 3F && ((GradientBatteryView)layout).textWidth > (float)height / 10F && ((GradientBatteryView)layout).textWidth < (float)height - (float)height / 10F)
            			LauncherUtils.openPowerUsage(context);
            	}
                break;
            // This branch uses the full rectangle, with the down x in rawHeight and the down y in
            // rawWidth.
            case 9:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((DashedBatteryView)layout).rawHeight = motionevent.getX();
            		((DashedBatteryView)layout).rawWidth = motionevent.getY();
                	((DashedBatteryView)layout).unusedFlagA = false;
                	((DashedBatteryView)layout).unusedFlagB = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f8 = motionevent.getX();
            		float f14 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((DashedBatteryView)layout).rawHeight, f8, ((DashedBatteryView)layout).rawWidth, f14, ((DashedBatteryView)layout).unusedFlagA, ((DashedBatteryView)layout).unusedFlagB) && ((DashedBatteryView)layout).rawHeight > 0.0F && ((DashedBatteryView)layout).rawHeight < (float)width && ((DashedBatteryView)layout).rawWidth > 0.0F && ((DashedBatteryView)layout).rawWidth < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
            	break;
            // Variants 10 and 12 share class and fields. The only difference is the right edge:
            // the full width here, and width minus padding in variant 12.
            case 10:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryStatusView3)layout).unusedHeight = motionevent.getX();
            		((BatteryStatusView3)layout).unusedWidth = motionevent.getY();
                	((BatteryStatusView3)layout).unusedFlagA = false;
                	((BatteryStatusView3)layout).unusedFlagB = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f9 = motionevent.getX();
            		float f15 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryStatusView3)layout).unusedHeight, f9, ((BatteryStatusView3)layout).unusedWidth, f15, ((BatteryStatusView3)layout).unusedFlagA, ((BatteryStatusView3)layout).unusedFlagB) && ((BatteryStatusView3)layout).unusedHeight > 0.0F && ((BatteryStatusView3)layout).unusedHeight < (float)width && ((BatteryStatusView3)layout).unusedWidth > 0.0F && ((BatteryStatusView3)layout).unusedWidth < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
            	break;
            // The right edge is width minus the widget's padding. With width 300 and padding 25,
            // the down x must stay below 275.
            case 12:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryStatusView3)layout).unusedHeight = motionevent.getX();
            		((BatteryStatusView3)layout).unusedWidth = motionevent.getY();
                	((BatteryStatusView3)layout).unusedFlagA = false;
                	((BatteryStatusView3)layout).unusedFlagB = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f10 = motionevent.getX();
            		float f16 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryStatusView3)layout).unusedHeight, f10, ((BatteryStatusView3)layout).unusedWidth, f16, ((BatteryStatusView3)layout).unusedFlagA, ((BatteryStatusView3)layout).unusedFlagB) && ((BatteryStatusView3)layout).unusedHeight > 0.0F && ((BatteryStatusView3)layout).unusedHeight < (float)width - (float)((BatteryStatusView3)layout).padding && ((BatteryStatusView3)layout).unusedWidth > 0.0F && ((BatteryStatusView3)layout).unusedWidth < (float)height)
            			LauncherUtils.openPowerUsage(context);
            	}
            	break;
            // This branch uses the middle half of the height as its y band, like variants 15 and
            // 17.
            case 16:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((RoundedBatteryView)layout).scale = motionevent.getX();
            		((RoundedBatteryView)layout).offset = motionevent.getY();
            		((RoundedBatteryView)layout).animating = false;
            		((RoundedBatteryView)layout).visible = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f11 = motionevent.getX();
            		float f17 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((RoundedBatteryView)layout).scale, f11, ((RoundedBatteryView)layout).offset, f17, ((RoundedBatteryView)layout).animating, ((RoundedBatteryView)layout).visible) && ((RoundedBatteryView)layout).scale > 0.0F && ((RoundedBatteryView)layout).scale < (float)width && ((RoundedBatteryView)layout).offset > (float)height / 4F && ((RoundedBatteryView)layout).offset < (float)height - (float)height / 4F)
            			LauncherUtils.openPowerUsage(context);
            	}
            	break;
            // The band limits are computed in int arithmetic before the conversion to float. With
            // height 100, height / 6 is 16, so the down y must lie strictly between 16 and 84.
            // With height 5, the band runs from 0 to 5.
            case 18:
            	if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            	{
            		((BatteryStatusView2)layout).offsetY = motionevent.getX();
            		((BatteryStatusView2)layout).offsetX = motionevent.getY();
            		((BatteryStatusView2)layout).animating = false;
            		((BatteryStatusView2)layout).interactive = false;
            	}
            	else if (motionevent.getAction() == MotionEvent.ACTION_UP)
            	{
            		float f1 = motionevent.getX();
            		float f4 = motionevent.getY();
            		if (LauncherUtils.isTapGesture(((BatteryStatusView2)layout).offsetY, f1, ((BatteryStatusView2)layout).offsetX, f4, ((BatteryStatusView2)layout).animating, ((BatteryStatusView2)layout).interactive) && ((BatteryStatusView2)layout).offsetY > 0.0F && ((BatteryStatusView2)layout).offsetY < (float)width && ((BatteryStatusView2)layout).offsetX > (float)(height / 6) && ((BatteryStatusView2)layout).offsetX < (float)(height - height / 6))
            			LauncherUtils.openPowerUsage(context);
            	}
                break;
        }
    }

}

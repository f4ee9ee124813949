/*
 * Turns raw touch events on one tile view into LauncherUtils actions such as openWifiSettings,
 * openBluetoothSettings, openAirplaneSettings, openNetworkOperatorSettings, openStorageSettings or
 * showSearchFragment, chosen by where a tap lands. The constructor fixes one view, its size and a
 * mode number, and on down and up events each handler casts that view to the type the mode
 * implies. Per-gesture state lives in public fields of that view, not in this object. On
 * ACTION_DOWN onPreTouch stores the down point and clears two flags, onSingleTap and onLongPress
 * each set one of those flags, and on ACTION_UP the stored point, the up point and both flags
 * decide whether a tap happened and which rectangle of the view it fell in. Every hit rectangle is
 * tested against the stored down point, never the up point.
 */
package app.tiles;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;
import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;
import ram.widget.ArcMeterView;
import ram.widget.DialGaugeView;
import ram.widget.MemoryGaugeView;
import ram.widget.RamGaugeView;
import ram.widget.StorageGaugeView;
import app.weather.widget.CurrentConditionView;
import app.weather.widget.CurrentWeatherView;
import app.weather.widget.ForecastTextView;
import app.weather.widget.MinMaxWeatherView;
import app.weather.widget.SkyWeatherView;
import app.weather.widget.SunArcView;
import app.weather.widget.TemperatureWidgetView;
import app.weather.widget.TodayWeatherView;
import app.weather.widget.WeatherCardView;
import app.weather.widget.WeatherPathTextView;
import app.weather.widget.WeatherSentenceView;

/**
 * One instance serves a single view for its whole life: mode and state are final, so every event
 * takes the same cast and the same zone layout. If the class of state does not match what the mode
 * expects, the first down or up event throws ClassCastException.
 */
public final class ZoneTouchHandler extends GestureTouchListener {

    /**
     * Context handed to every LauncherUtils action; it is the constructor's actionContext, not
     * parentContext, which goes only to the superclass.
     */
    public final Context context;
    /**
     * Selects the view type and the zone layout. Values 0 to 23 have their own case in all three
     * switches, and any other value, negative ones included, falls to the default case, which
     * treats state as a WeatherSentenceView.
     */
    public final int mode;
    /**
     * Vertical bound of the hit rectangles, compared directly with MotionEvent.getY values, so it
     * must be in the same units as event coordinates; zones are fractions of it, e.g. height 600
     * puts a quarter-height edge at 150.
     */
    public final float height;
    /**
     * Horizontal bound of the hit rectangles, compared with getX values; it is the constructor's
     * third argument and height the fourth, so swapping them silently rotates the zones.
     */
    public final float width;
    /**
     * The view being handled; it stores the down coordinates and both flags between events, so
     * this handler keeps no gesture state of its own and must be paired with exactly one view.
     */
    public final RelativeLayout state;

    /**
     * Parameter order differs from field order: viewWidth comes before viewHeight, parentContext
     * goes to GestureTouchListener, and actionContext is the one kept for launching actions.
     */
    public ZoneTouchHandler(RelativeLayout layout, Context parentContext, float viewWidth, float viewHeight, Context actionContext, int zoneMode) {
        super(parentContext);
        mode = zoneMode;
        state = layout;
        width = viewWidth;
        height = viewHeight;
        context = actionContext;
    }

    /**
     * Mode 0 handler for StatusIconGrid: a two-by-two grid of zones in the middle of the view,
     * each action followed by haptic feedback.
     */
    private void handleZoneOneTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP do anything; ACTION_MOVE, ACTION_CANCEL and
        // secondary-pointer actions go to default and leave the stored point and flags untouched
        // until the next ACTION_DOWN.
        int id = event.getAction();
        RelativeLayout layout = state;
        float viewWidth = width;
        float viewHeight = height;
        Context context = this.context;
        switch (id) {
            default:
                break;

            // Records where the finger went down and clears both flags, so a tap or long press
            // reported during an earlier gesture cannot affect this one.
            case MotionEvent.ACTION_DOWN:
                StatusIconGrid downTarget = (StatusIconGrid) layout;
                downTarget.lastX = event.getX();
                downTarget.lastY = event.getY();
                // animating is the flag onSingleTap sets for mode 0 and pressed the one
                // onLongPress sets.
                downTarget.animating = false;
                downTarget.pressed = false;
                break;

            // The up point is used only for the tap test; the zone tests below read the down point
            // stored on ACTION_DOWN.
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                StatusIconGrid upTarget = (StatusIconGrid) layout;
                // isTapGesture receives start x, end x, start y, end y, then the two flags, in
                // that order.
                if (LauncherUtils.isTapGesture(upTarget.lastX, x, upTarget.lastY, y, upTarget.animating, upTarget.pressed)) {
                    // Each zone re-casts the same layout field, so all four local names refer to
                    // one object and see the same lastX and lastY.
                    StatusIconGrid wifiZone = (StatusIconGrid) layout;
                    // Upper-right cell: x between w/2 and 3w/4 plus strokeWidth, y between h/4 and
                    // h/2. With w = h = 400 and strokeWidth 10, a down point at (250, 150)
                    // matches, since 200 < 250 < 310 and 100 < 150 < 200.
                    if (wifiZone.lastX > viewWidth / 2.0F && wifiZone.lastX < 3F * viewWidth / 4F + wifiZone.strokeWidth && wifiZone.lastY > viewHeight / 4F && wifiZone.lastY < viewHeight / 2.0F) {
                        LauncherUtils.openWifiSettings(context);
                        // Feedback is requested on the view passed in with the event, which need
                        // not be the same object as state.
                        view.performHapticFeedback(1);
                    }
                    // The four checks are separate ifs, but the y bands (h/4..h/2, h/2..3h/4) and
                    // the x bands (w/6..w/2, w/2..3w/4+strokeWidth) do not overlap, so at most one
                    // action fires. Every comparison is strict, so a point exactly on y = h/2 or x
                    // = w/2 matches nothing.
                    StatusIconGrid operatorZone = (StatusIconGrid) layout;
                    // Lower-right cell: same x band as the previous zone, y between h/2 and 3h/4;
                    // with h = 400 that is y 200..300.
                    if (operatorZone.lastX > viewWidth / 2.0F && operatorZone.lastX < 3F * viewWidth / 4F + operatorZone.strokeWidth && operatorZone.lastY > viewHeight / 2.0F && operatorZone.lastY < 3F * viewHeight / 4F) {
                        LauncherUtils.openNetworkOperatorSettings(context);
                        view.performHapticFeedback(1);
                    }
                    StatusIconGrid bluetoothZone = (StatusIconGrid) layout;
                    // Lower-left cell, x from w/6 to w/2 and y from h/2 to 3h/4; w = h = 400 gives
                    // x 66.7..200 and y 200..300.
                    if (bluetoothZone.lastX > viewWidth / 6F && bluetoothZone.lastX < viewWidth / 2.0F && bluetoothZone.lastY > viewHeight / 2.0F && bluetoothZone.lastY < 3F * viewHeight / 4F) {
                        LauncherUtils.openBluetoothSettings(context);
                        view.performHapticFeedback(1);
                    }
                    StatusIconGrid airplaneZone = (StatusIconGrid) layout;
                    // Upper-left cell, x from w/6 to w/2 and y from h/4 to h/2; points left of w/6
                    // open nothing.
                    if (airplaneZone.lastX > viewWidth / 6F && airplaneZone.lastX < viewWidth / 2.0F && airplaneZone.lastY > viewHeight / 4F && airplaneZone.lastY < viewHeight / 2.0F) {
                        LauncherUtils.openAirplaneSettings(context);
                        view.performHapticFeedback(1);
                    }
                }
                break;
        }
    }

    /**
     * Mode 1 handler for NetworkStatusView2: the same two-by-two layout as mode 0, except the left
     * column starts at 0 and the right column reaches width plus unit.
     */
    private void handleZoneTwoTouch(View view, MotionEvent event) {
        int id = event.getAction();
        RelativeLayout layout = state;
        float viewWidth = width;
        float viewHeight = height;
        Context context = this.context;
        switch (id) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                // ringStep stores the down x and ringGap the down y; interactive and refreshing
                // are the flags that onSingleTap and onLongPress set for this mode.
                NetworkStatusView2 downTarget = (NetworkStatusView2) layout;
                downTarget.ringStep = event.getX();
                downTarget.ringGap = event.getY();
                downTarget.interactive = false;
                downTarget.refreshing = false;
                break;

            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                NetworkStatusView2 upTarget = (NetworkStatusView2) layout;
                // Start x and y come from ringStep and ringGap, matching how ACTION_DOWN stored
                // them.
                if (LauncherUtils.isTapGesture(upTarget.ringStep, x, upTarget.ringGap, y, upTarget.interactive, upTarget.refreshing)) {
                    NetworkStatusView2 wifiZone = (NetworkStatusView2) layout;
                    // The right column extends past width by unit. Example with w = 300, h = 400,
                    // unit = 20: x must lie in 150..320 and y in 100..200, so a down at (310, 120)
                    // still opens Wi-Fi settings.
                    if (wifiZone.ringStep > viewWidth / 2.0F && wifiZone.ringStep < viewWidth + wifiZone.unit && wifiZone.ringGap > viewHeight / 4F && wifiZone.ringGap < viewHeight / 2.0F) {
                        LauncherUtils.openWifiSettings(context);
                        view.performHapticFeedback(1);
                    }
                    NetworkStatusView2 operatorZone = (NetworkStatusView2) layout;
                    // Lower-right cell: right column, y between h/2 and 3h/4; h = 400 gives
                    // 200..300.
                    if (operatorZone.ringStep > viewWidth / 2.0F && operatorZone.ringStep < viewWidth + operatorZone.unit && operatorZone.ringGap > viewHeight / 2.0F && operatorZone.ringGap < 3F * viewHeight / 4F) {
                        LauncherUtils.openNetworkOperatorSettings(context);
                        view.performHapticFeedback(1);
                    }
                    NetworkStatusView2 bluetoothZone = (NetworkStatusView2) layout;
                    // Lower-left cell from x 0 to w/2; x = 0 itself is excluded by the strict
                    // comparison.
                    if (bluetoothZone.ringStep > 0.0F && bluetoothZone.ringStep < viewWidth / 2.0F && bluetoothZone.ringGap > viewHeight / 2.0F && bluetoothZone.ringGap < 3F * viewHeight / 4F) {
                        LauncherUtils.openBluetoothSettings(context);
                        view.performHapticFeedback(1);
                    }
                    NetworkStatusView2 airplaneZone = (NetworkStatusView2) layout;
                    // Upper-left cell, x 0..w/2 and y h/4..h/2; the y band does not overlap the
                    // Bluetooth band, so only one of the two can fire.
                    if (airplaneZone.ringStep > 0.0F && airplaneZone.ringStep < viewWidth / 2.0F && airplaneZone.ringGap > viewHeight / 4F && airplaneZone.ringGap < viewHeight / 2.0F) {
                        LauncherUtils.openAirplaneSettings(context);
                        view.performHapticFeedback(1);
                    }
                }
                break;
        }
    }

    /**
     * Mode 2 handler for NetworkInfoTile: three horizontal bands stacked down the right three
     * quarters of the view, with no haptic feedback.
     */
    private void handleZoneThreeTouch(MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                NetworkInfoTile downTarget = (NetworkInfoTile) state;
                // The field names are crossed: baseY receives the x coordinate and baseX the y
                // coordinate, and every later test reads them that way.
                downTarget.baseY = event.getX();
                downTarget.baseX = event.getY();
                // selected is the onSingleTap flag and dirty the onLongPress flag for this mode.
                downTarget.selected = false;
                downTarget.dirty = false;
                break;

            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                NetworkInfoTile upTarget = (NetworkInfoTile) state;
                // baseY is passed as the start x and baseX as the start y, consistent with the
                // crossed storage above.
                if (LauncherUtils.isTapGesture(upTarget.baseY, x, upTarget.baseX, y, upTarget.selected, upTarget.dirty)) {
                    NetworkInfoTile bluetoothZone = (NetworkInfoTile) state;
                    // First band centred at h/4 + h/10 with half-height h/15. With h = 600 the
                    // centre is 210 and the band 170..250; x must lie in w/4..w.
                    if (bluetoothZone.baseY > width / 4F && bluetoothZone.baseY < width && bluetoothZone.baseX > height / 4F + height / 10F - height / 15F && bluetoothZone.baseX < height / 4F + height / 10F + height / 15F) {
                        LauncherUtils.openBluetoothSettings(context);
                        // This break leaves the action switch, so once a band matches the later
                        // bands are not tested.
                        break;
                    }
                    NetworkInfoTile wifiZone = (NetworkInfoTile) state;
                    // Band centred at h/2 + h/20; h = 600 gives centre 330 and band 290..370. Down
                    // points in the gap, such as y 260, open nothing.
                    if (wifiZone.baseY > width / 4F && wifiZone.baseY < width && wifiZone.baseX > height / 2.0F + height / 20F - height / 15F && wifiZone.baseX < height / 2.0F + height / 20F + height / 15F) {
                        LauncherUtils.openWifiSettings(context);
                        break;
                    }
                    NetworkInfoTile airplaneZone = (NetworkInfoTile) state;
                    // Band centred at 3h/4; h = 600 gives 410..490. Below 490 nothing more is
                    // tested.
                    if (airplaneZone.baseY > width / 4F && airplaneZone.baseY < width && airplaneZone.baseX > 3F * height / 4F - height / 15F && airplaneZone.baseX < 3F * height / 4F + height / 15F) {
                        LauncherUtils.openAirplaneSettings(context);
                    }
                }
                break;
        }
    }

    /**
     * Mode 3 handler for NetworkInfoPanel: like mode 2, but the bands span the whole width (x from
     * 0 to w) and sit lower in the view.
     */
    private void handleZoneFourTouch(MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                NetworkInfoPanel downTarget = (NetworkInfoPanel) state;
                // baseY again takes the x coordinate and baseX the y coordinate.
                downTarget.baseY = event.getX();
                downTarget.baseX = event.getY();
                downTarget.selected = false;
                downTarget.dirty = false;
                break;

            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                NetworkInfoPanel upTarget = (NetworkInfoPanel) state;
                if (LauncherUtils.isTapGesture(upTarget.baseY, x, upTarget.baseX, y, upTarget.selected, upTarget.dirty)) {
                    NetworkInfoPanel bluetoothZone = (NetworkInfoPanel) state;
                    // The +h/15 and −h/15 cancel on the lower edge, so the band runs from h/4 +
                    // h/14 to h/4 + h/14 + 2h/15; with h = 600 that is about 192.9..272.9.
                    if (bluetoothZone.baseY > 0.0F && bluetoothZone.baseY < width && bluetoothZone.baseX > height / 4F + height / 14F + height / 15F - height / 15F && bluetoothZone.baseX < height / 4F + height / 14F + height / 15F + height / 15F) {
                        LauncherUtils.openBluetoothSettings(context);
                        // Leaves the action switch on the first matching band.
                        break;
                    }
                    NetworkInfoPanel wifiZone = (NetworkInfoPanel) state;
                    // Band from h/2 + h/20 to h/2 + h/20 + 2h/15; h = 600 gives 330..410.
                    if (wifiZone.baseY > 0.0F && wifiZone.baseY < width && wifiZone.baseX > height / 2.0F + height / 20F + height / 15F - height / 15F && wifiZone.baseX < height / 2.0F + height / 20F + height / 15F + height / 15F) {
                        LauncherUtils.openWifiSettings(context);
                        break;
                    }
                    NetworkInfoPanel airplaneZone = (NetworkInfoPanel) state;
                    // Band from 3h/4 to 3h/4 + 2h/15; h = 600 gives 450..530.
                    if (airplaneZone.baseY > 0.0F && airplaneZone.baseY < width && airplaneZone.baseX > 3F * height / 4F + height / 15F - height / 15F && airplaneZone.baseX < 3F * height / 4F + height / 15F + height / 15F) {
                        LauncherUtils.openAirplaneSettings(context);
                    }
                }
                break;
        }
    }

    /**
     * Mode 4 handler for NetworkWidget: offset stores the down x and scale the down y, with
     * animating and connected as the two flags.
     */
    private void handleZoneFiveTouch(MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                NetworkWidget downTarget = (NetworkWidget) state;
                downTarget.offset = event.getX();
                downTarget.scale = event.getY();
                downTarget.animating = false;
                downTarget.connected = false;
                break;

            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                NetworkWidget upTarget = (NetworkWidget) state;
                if (LauncherUtils.isTapGesture(upTarget.offset, x, upTarget.scale, y, upTarget.animating, upTarget.connected)) {
                    NetworkWidget bluetoothZone = (NetworkWidget) state;
                    // Here the x test is bounded by 3*width/2 and height, and the y bands are
                    // fractions of width. With w = 400 and h = 800, x must fall in 600..800 and
                    // this first band is about 128.6..181.9, from w/4 + w/14 to w/4 + w/14 +
                    // 2w/15.
                    if (bluetoothZone.offset > 3F * width / 2.0F && bluetoothZone.offset < height && bluetoothZone.scale > width / 4F + width / 14F + width / 15F - width / 15F && bluetoothZone.scale < width / 4F + width / 14F + width / 15F + width / 15F) {
                        LauncherUtils.openBluetoothSettings(context);
                        // A match leaves the action switch, so the later bands are skipped.
                        break;
                    }
                    NetworkWidget wifiZone = (NetworkWidget) state;
                    // Band from w/2 + w/20 to w/2 + w/20 + 2w/15; w = 400 gives 220..273.3.
                    if (wifiZone.offset > 3F * width / 2.0F && wifiZone.offset < height && wifiZone.scale > width / 2.0F + width / 20F + width / 15F - width / 15F && wifiZone.scale < width / 2.0F + width / 20F + width / 15F + width / 15F) {
                        LauncherUtils.openWifiSettings(context);
                        break;
                    }
                    NetworkWidget airplaneZone = (NetworkWidget) state;
                    // Band from 3w/4 to 3w/4 + 2w/15; w = 400 gives 300..353.3.
                    if (airplaneZone.offset > 3F * width / 2.0F && airplaneZone.offset < height && airplaneZone.scale > 3F * width / 4F + width / 15F - width / 15F && airplaneZone.scale < 3F * width / 4F + width / 15F + width / 15F) {
                        LauncherUtils.openAirplaneSettings(context);
                    }
                }
                break;
        }
    }

    /**
     * Marks the current gesture by setting, on the mode's view, the flag that ACTION_UP passes
     * first among the two flags to the tap test, then calls Launcher.scalePagerDown. Each case
     * returns at once, so exactly one flag is set per call, and the next ACTION_DOWN clears it.
     */
    @Override
    public final void onSingleTap() {
        // Cases 12 and 22 both set WeatherPathTextView.isPressed, and cases 20 and 21 both set
        // SkyWeatherView.moved, the same fields their onPreTouch branches clear and test.
        switch (mode) {
            case 0:
                ((StatusIconGrid) state).animating = true;
                Launcher.scalePagerDown();
                return;

            case 1:
                ((NetworkStatusView2) state).interactive = true;
                Launcher.scalePagerDown();
                return;

            case 2:
                ((NetworkInfoTile) state).selected = true;
                Launcher.scalePagerDown();
                return;

            case 3:
                ((NetworkInfoPanel) state).selected = true;
                Launcher.scalePagerDown();
                return;

            case 4:
                ((NetworkWidget) state).animating = true;
                Launcher.scalePagerDown();
                return;

            case 5:
                ((BlurredNetworkWidget) state).animating = true;
                Launcher.scalePagerDown();
                return;

            // For mode 6 the first flag is wifiOn; onPreTouch clears it on ACTION_DOWN and passes
            // it to isTapGesture on ACTION_UP like the other modes' first flags.
            case 6:
                ((NetworkInfoView2) state).wifiOn = true;
                Launcher.scalePagerDown();
                return;

            case 7:
                ((StorageGaugeView) state).animating = true;
                Launcher.scalePagerDown();
                return;

            case 8:
                ((RamGaugeView) state).animating = true;
                Launcher.scalePagerDown();
                return;

            case 9:
                ((MemoryGaugeView) state).animating = true;
                Launcher.scalePagerDown();
                return;

            // The gauge modes 10 and 11 use isLoading as their first flag.
            case 10:
                ((ArcMeterView) state).isLoading = true;
                Launcher.scalePagerDown();
                return;

            case 11:
                ((DialGaugeView) state).isLoading = true;
                Launcher.scalePagerDown();
                return;

            case 12:
                ((WeatherPathTextView) state).isPressed = true;
                Launcher.scalePagerDown();
                return;

            case 13:
                ((ForecastTextView) state).animating = true;
                Launcher.scalePagerDown();
                return;

            case 14:
                ((SunArcView) state).hasTemperature = true;
                Launcher.scalePagerDown();
                return;

            case 15:
                ((CurrentConditionView) state).enabled = true;
                Launcher.scalePagerDown();
                return;

            case 16:
                ((TemperatureWidgetView) state).animated = true;
                Launcher.scalePagerDown();
                return;

            case 17:
                ((MinMaxWeatherView) state).animated = true;
                Launcher.scalePagerDown();
                return;

            case 18:
                ((WeatherCardView) state).isPressed = true;
                Launcher.scalePagerDown();
                return;

            case 19:
                ((CurrentWeatherView) state).hasTemperature = true;
                Launcher.scalePagerDown();
                return;

            case 20:
                ((SkyWeatherView) state).moved = true;
                Launcher.scalePagerDown();
                return;

            case 21:
                ((SkyWeatherView) state).moved = true;
                Launcher.scalePagerDown();
                return;

            case 22:
                ((WeatherPathTextView) state).isPressed = true;
                Launcher.scalePagerDown();
                return;

            case 23:
                ((TodayWeatherView) state).moved = true;
                Launcher.scalePagerDown();
                return;

            // Mirrors the default branch of onPreTouch: any unlisted mode treats state as a
            // WeatherSentenceView.
            default:
                ((WeatherSentenceView) state).isPressed = true;
                Launcher.scalePagerDown();
                return;
        }
    }

    /**
     * This sets the second per-mode flag, which is the partner of the one set in onSingleTap. The
     * next ACTION_DOWN clears it again. Unlike onSingleTap, no call to Launcher.scalePagerDown is
     * made here, and only the flag changes.
     */
    @Override
    public final void onLongPress() {
        // The flag set in each case is the second one that onPreTouch clears on ACTION_DOWN and
        // passes last to the tap test: pressed, refreshing, dirty, connected, flagged, showing,
        // isLoaded, hasCity, active, showDetails or hasCondition, depending on the view type.
        switch (mode) {
            case 0: {
                ((StatusIconGrid) state).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 1: {
                ((NetworkStatusView2) state).refreshing = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 2: {
                ((NetworkInfoTile) state).dirty = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 3: {
                ((NetworkInfoPanel) state).dirty = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 4: {
                ((NetworkWidget) state).connected = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 5: {
                ((BlurredNetworkWidget) state).flagged = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 6: {
                ((NetworkInfoView2) state).showing = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 7: {
                ((StorageGaugeView) state).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 8: {
                ((RamGaugeView) state).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 9: {
                ((MemoryGaugeView) state).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 10: {
                ((ArcMeterView) state).isLoaded = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 11: {
                ((DialGaugeView) state).isLoaded = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 12: {
                ((WeatherPathTextView) state).isLoaded = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 13: {
                ((ForecastTextView) state).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 14: {
                ((SunArcView) state).hasCity = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 15: {
                ((CurrentConditionView) state).active = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 16: {
                ((TemperatureWidgetView) state).showDetails = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 17: {
                ((MinMaxWeatherView) state).showDetails = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 18: {
                ((WeatherCardView) state).isLoaded = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 19: {
                ((CurrentWeatherView) state).hasCondition = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 20: {
                ((SkyWeatherView) state).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 21: {
                ((SkyWeatherView) state).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 22: {
                ((WeatherPathTextView) state).isLoaded = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            case 23: {
                ((TodayWeatherView) state).pressed = true;
                Handler handler = Launcher.uiHandler;
                break;
            }

            // Unlisted modes again fall back to WeatherSentenceView, here setting isLoaded.
            default: {
                ((WeatherSentenceView) state).isLoaded = true;
                Handler handler = Launcher.uiHandler;
                break;
            }
        }
    }

    /**
     * Routes each event by mode: modes 0 to 4 go to the private handlers above, while mode 5
     * onward is handled inline with the same store-on-down, test-on-up pattern. The locals copy
     * the final fields and are read only by the inline branches.
     */
    @Override
    public final void onPreTouch(View view, MotionEvent event) {
        int id = mode;
        Context context = this.context;
        float viewHeight = height;
        float viewWidth = width;
        RelativeLayout layout = state;
        // state must already be an instance of the type the mode casts to; a wrong pairing throws
        // on the first ACTION_DOWN rather than at construction.
        switch (id) {
            case 0:
                handleZoneOneTouch(view, event);
                break;

            case 1:
                handleZoneTwoTouch(view, event);
                break;

            case 2:
                handleZoneThreeTouch(event);
                break;

            case 3:
                handleZoneFourTouch(event);
                break;

            case 4:
                handleZoneFiveTouch(event);
                break;

            case 5:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        // BlurredNetworkWidget keeps the down point in offset and scale; its
                        // second flag is flagged.
                        BlurredNetworkWidget downTarget = (BlurredNetworkWidget) layout;
                        downTarget.offset = event.getX();
                        downTarget.scale = event.getY();
                        downTarget.animating = false;
                        downTarget.flagged = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        BlurredNetworkWidget upTarget = (BlurredNetworkWidget) layout;
                        // Start points are offset and scale; animating and flagged are the flags
                        // set by onSingleTap and onLongPress for mode 5.
                        if (LauncherUtils.isTapGesture(upTarget.offset, x, upTarget.scale, y, upTarget.animating, upTarget.flagged)) {
                            BlurredNetworkWidget airplaneZone = (BlurredNetworkWidget) layout;
                            // Two bands across the full width. This one is centred at 3h/5 + h/20
                            // with half-height h/15: h = 600 gives centre 390 and band 350..430. A
                            // match breaks out of the action switch, skipping the second band.
                            if (airplaneZone.offset > 0.0F && airplaneZone.offset < viewWidth && airplaneZone.scale > 3F * viewHeight / 5F + viewHeight / 20F - viewHeight / 15F && airplaneZone.scale < 3F * viewHeight / 5F + viewHeight / 20F + viewHeight / 15F) {
                                LauncherUtils.openAirplaneSettings(context);
                                break;
                            }
                            BlurredNetworkWidget wifiZone = (BlurredNetworkWidget) layout;
                            // Centred at 3h/4 + h/20; h = 600 gives 480 and band 440..520. The two
                            // bands do not overlap, so the earlier break only saves a test.
                            if (wifiZone.offset > 0.0F && wifiZone.offset < viewWidth && wifiZone.scale > 3F * viewHeight / 4F + viewHeight / 20F - viewHeight / 15F && wifiZone.scale < 3F * viewHeight / 4F + viewHeight / 20F + viewHeight / 15F) {
                                LauncherUtils.openWifiSettings(context);
                            }
                        }
                        break;
                }
                break;

            case 6:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        NetworkInfoView2 downTarget = (NetworkInfoView2) layout;
                        // panelSpacing stores the down x and panelScale the down y.
                        downTarget.panelSpacing = event.getX();
                        downTarget.panelScale = event.getY();
                        downTarget.wifiOn = false;
                        downTarget.showing = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        NetworkInfoView2 upTarget = (NetworkInfoView2) layout;
                        if (LauncherUtils.isTapGesture(upTarget.panelSpacing, x, upTarget.panelScale, y, upTarget.wifiOn, upTarget.showing)) {
                            NetworkInfoView2 airplaneZone = (NetworkInfoView2) layout;
                            // Region from x 2*unit to w and y h/4 to 2h/3; with unit 10 and w = h
                            // = 300 that is x 20..300 and y 75..200.
                            if (airplaneZone.panelSpacing > 2 * airplaneZone.unit && airplaneZone.panelSpacing < viewWidth && airplaneZone.panelScale > viewHeight / 4F && airplaneZone.panelScale < 2.0F * viewHeight / 3F) {
                                LauncherUtils.openAirplaneSettings(context);
                            }
                            NetworkInfoView2 wifiZone = (NetworkInfoView2) layout;
                            // Lower-right region, x 3w/4..w and y 2h/3..h; it shares no y values
                            // with the previous test, so the two ifs cannot both fire.
                            if (wifiZone.panelSpacing > 3F * viewWidth / 4F && wifiZone.panelSpacing < viewWidth && wifiZone.panelScale > 2.0F * viewHeight / 3F && wifiZone.panelScale < viewHeight) {
                                LauncherUtils.openWifiSettings(context);
                            }
                        }
                        break;
                }
                break;

            case 7:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        StorageGaugeView downTarget = (StorageGaugeView) layout;
                        // touchX and touchY hold the down point; animating and pressed are the
                        // mode 7 flags.
                        downTarget.touchX = event.getX();
                        downTarget.touchY = event.getY();
                        downTarget.animating = false;
                        downTarget.pressed = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        StorageGaugeView upTarget = (StorageGaugeView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.touchX, x, upTarget.touchY, y, upTarget.animating, upTarget.pressed)) {
                            StorageGaugeView zone = (StorageGaugeView) layout;
                            // Only the middle 80% of the width counts, at any height inside the
                            // view; w = 500 gives x 50..450.
                            if (zone.touchX > viewWidth / 10F && zone.touchX < 9F * viewWidth / 10F && zone.touchY > 0.0F && zone.touchY < viewHeight) {
                                LauncherUtils.openStorageSettings(context);
                            }
                        }
                        break;
                }
                break;

            case 8:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        RamGaugeView downTarget = (RamGaugeView) layout;
                        downTarget.touchX = event.getX();
                        downTarget.touchY = event.getY();
                        downTarget.animating = false;
                        downTarget.pressed = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        RamGaugeView upTarget = (RamGaugeView) layout;
                        float startX = upTarget.touchX;
                        float startY = upTarget.touchY;
                        // This mode tests inline instead of calling isTapGesture: both flags must
                        // be false and the finger may move at most 80 along each axis, in event
                        // coordinate units. A down at (100, 100) with an up at (180, 150) passes;
                        // an up at (181, 100) does not.
                        RamGaugeView flagTarget = (RamGaugeView) layout;
                        if (!flagTarget.animating && !flagTarget.pressed && !(Math.abs(startX - x) > 80F) && !(Math.abs(startY - y) > 80F)) {
                            RamGaugeView zone = (RamGaugeView) layout;
                            // Top half of the view, with the right edge pulled in by eight units:
                            // w = 400 and unit 10 give x 0..320 and y 0..h/2. This reads the width
                            // and height fields directly; the locals hold the same values.
                            if (zone.touchX > 0.0F && zone.touchX < width - zone.unit * 8F && zone.touchY > 0.0F && zone.touchY < height / 2.0F) {
                                LauncherUtils.openStorageSettings(context);
                            }
                        }
                        break;
                }
                break;

            case 9:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        MemoryGaugeView downTarget = (MemoryGaugeView) layout;
                        downTarget.touchX = event.getX();
                        downTarget.touchY = event.getY();
                        downTarget.animating = false;
                        downTarget.pressed = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        MemoryGaugeView upTarget = (MemoryGaugeView) layout;
                        float startX = upTarget.touchX;
                        float startY = upTarget.touchY;
                        MemoryGaugeView flagTarget = (MemoryGaugeView) layout;
                        // Same inline test as mode 8, rejecting movement beyond 80 on either axis
                        // or either flag set.
                        if (!flagTarget.animating && !flagTarget.pressed && !(Math.abs(startX - x) > 80F) && !(Math.abs(startY - y) > 80F)) {
                            MemoryGaugeView zone = (MemoryGaugeView) layout;
                            // Middle half of the height at any x in the view: h = 400 gives y
                            // 100..300.
                            if (zone.touchX > 0.0F && zone.touchX < viewWidth && zone.touchY > viewHeight / 4F && zone.touchY < viewHeight - viewHeight / 4F) {
                                LauncherUtils.openStorageSettings(context);
                            }
                        }
                        break;
                }
                break;

            case 10:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        ArcMeterView downTarget = (ArcMeterView) layout;
                        downTarget.touchX = event.getX();
                        downTarget.touchY = event.getY();
                        // isLoading and isLoaded are the flags for mode 10; onSingleTap sets the
                        // first and onLongPress the second.
                        downTarget.isLoading = false;
                        downTarget.isLoaded = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        ArcMeterView upTarget = (ArcMeterView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.touchX, x, upTarget.touchY, y, upTarget.isLoading, upTarget.isLoaded)) {
                            ArcMeterView zone = (ArcMeterView) layout;
                            // Any down point strictly inside the view qualifies; points on an
                            // edge, such as x = 0 or y = h, do not.
                            if (zone.touchX > 0.0F && zone.touchX < viewWidth && zone.touchY > 0.0F && zone.touchY < viewHeight) {
                                LauncherUtils.openStorageSettings(context);
                            }
                        }
                        break;
                }
                break;

            case 11:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        DialGaugeView downTarget = (DialGaugeView) layout;
                        downTarget.touchX = event.getX();
                        downTarget.touchY = event.getY();
                        downTarget.isLoading = false;
                        downTarget.isLoaded = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        DialGaugeView upTarget = (DialGaugeView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.touchX, x, upTarget.touchY, y, upTarget.isLoading, upTarget.isLoaded)) {
                            DialGaugeView zone = (DialGaugeView) layout;
                            // Same whole-view zone as mode 10, for DialGaugeView.
                            if (zone.touchX > 0.0F && zone.touchX < viewWidth && zone.touchY > 0.0F && zone.touchY < viewHeight) {
                                LauncherUtils.openStorageSettings(context);
                            }
                        }
                        break;
                }
                break;

            case 12:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        WeatherPathTextView downTarget = (WeatherPathTextView) layout;
                        // offsetX and offsetY store the down point; the flags are isPressed and
                        // isLoaded.
                        downTarget.offsetX = event.getX();
                        downTarget.offsetY = event.getY();
                        downTarget.isPressed = false;
                        downTarget.isLoaded = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        WeatherPathTextView upTarget = (WeatherPathTextView) layout;
                        float startX = upTarget.offsetX;
                        float startY = upTarget.offsetY;
                        WeatherPathTextView flagTarget = (WeatherPathTextView) layout;
                        // Uses the inline 80-per-axis test as modes 8 and 9 do, rather than
                        // isTapGesture, which mode 22 uses for the same view type.
                        if (!flagTarget.isPressed && !flagTarget.isLoaded && !(Math.abs(startX - x) > 80F) && !(Math.abs(startY - y) > 80F)) {
                            WeatherPathTextView zone = (WeatherPathTextView) layout;
                            // Upper-left region, x below 2w/3 and y below 3h/4; w = 300 and h =
                            // 200 give x 0..200 and y 0..150.
                            if (zone.offsetX > 0.0F && zone.offsetX < 2.0F * width / 3F && zone.offsetY > 0.0F && zone.offsetY < 3F * height / 4F) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                        break;
                }
                break;

            case 13:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        ForecastTextView downTarget = (ForecastTextView) layout;
                        // shiftX and shiftY hold the down point for ForecastTextView.
                        downTarget.shiftX = event.getX();
                        downTarget.shiftY = event.getY();
                        downTarget.animating = false;
                        downTarget.pressed = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        ForecastTextView upTarget = (ForecastTextView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.shiftX, x, upTarget.shiftY, y, upTarget.animating, upTarget.pressed)) {
                            ForecastTextView zone = (ForecastTextView) layout;
                            // Any down point strictly inside the view opens the search fragment.
                            if (zone.shiftX > 0.0F && zone.shiftX < width && zone.shiftY > 0.0F && zone.shiftY < height) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                        break;
                }
                break;

            case 14:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        SunArcView downTarget = (SunArcView) layout;
                        // sunRadius receives the down x and strokeUnit the down y, and the zone
                        // test below reads them as those coordinates.
                        downTarget.sunRadius = event.getX();
                        downTarget.strokeUnit = event.getY();
                        downTarget.hasTemperature = false;
                        downTarget.hasCity = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        SunArcView upTarget = (SunArcView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.sunRadius, x, upTarget.strokeUnit, y, upTarget.hasTemperature, upTarget.hasCity)) {
                            SunArcView zone = (SunArcView) layout;
                            // Whole-view zone, with strict bounds on all four sides.
                            if (zone.sunRadius > 0.0F && zone.sunRadius < width && zone.strokeUnit > 0.0F && zone.strokeUnit < height) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                        break;
                }
                break;

            case 15:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        CurrentConditionView downTarget = (CurrentConditionView) layout;
                        // offset holds the down x and margin the down y; enabled and active are
                        // the mode 15 flags.
                        downTarget.offset = event.getX();
                        downTarget.margin = event.getY();
                        downTarget.enabled = false;
                        downTarget.active = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        CurrentConditionView upTarget = (CurrentConditionView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.offset, x, upTarget.margin, y, upTarget.enabled, upTarget.active)) {
                            CurrentConditionView firstZone = (CurrentConditionView) layout;
                            // The top half is tested first; because the second test sits in the
                            // else, a point in the top half never reaches it, so
                            // showSearchFragment runs at most once here.
                            if (firstZone.offset > 0.0F && firstZone.offset < width && firstZone.margin > 0.0F && firstZone.margin < height / 2.0F) {
                                LauncherUtils.showSearchFragment(context);
                            } else {
                                CurrentConditionView secondZone = (CurrentConditionView) layout;
                                // Second region spans 80..95% of width and 50..80% of height; w =
                                // 400 and h = 300 give x 320..380 and y 150..240.
                                if (secondZone.offset > 80F * width / 100F && secondZone.offset < 95F * width / 100F && secondZone.margin > 50F * height / 100F && secondZone.margin < 80F * height / 100F) {
                                    LauncherUtils.showSearchFragment(context);
                                }
                            }
                        }
                        break;
                }
                break;

            case 16:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        TemperatureWidgetView downTarget = (TemperatureWidgetView) layout;
                        // offsetY receives the down x and offsetX the down y, the reverse of what
                        // the names suggest; all tests below follow that mapping.
                        downTarget.offsetY = event.getX();
                        downTarget.offsetX = event.getY();
                        downTarget.animated = false;
                        downTarget.showDetails = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        TemperatureWidgetView upTarget = (TemperatureWidgetView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.offsetY, x, upTarget.offsetX, y, upTarget.animated, upTarget.showDetails)) {
                            TemperatureWidgetView firstZone = (TemperatureWidgetView) layout;
                            // Top half at any x, tested first.
                            if (firstZone.offsetY > 0.0F && firstZone.offsetY < width && firstZone.offsetX > 0.0F && firstZone.offsetX < height / 2.0F) {
                                LauncherUtils.showSearchFragment(context);
                            } else {
                                TemperatureWidgetView secondZone = (TemperatureWidgetView) layout;
                                // Region 80..95% of width and 50..80% of height, reached only when
                                // the top-half test fails.
                                if (secondZone.offsetY > 80F * width / 100F && secondZone.offsetY < 95F * width / 100F && secondZone.offsetX > 50F * height / 100F && secondZone.offsetX < 80F * height / 100F) {
                                    LauncherUtils.showSearchFragment(context);
                                }
                            }
                            // This third test sits outside the if/else, so it runs even when one
                            // of the first two matched. A down point at 82% of width and 75% of
                            // height satisfies both the second and third ranges and calls
                            // showSearchFragment twice.
                            TemperatureWidgetView thirdZone = (TemperatureWidgetView) layout;
                            // Bottom band spanning 15..85% of width and 70..100% of height; the
                            // 100F * height / 100F bound equals height.
                            if (thirdZone.offsetY > 15F * width / 100F && thirdZone.offsetY < 85F * width / 100F && thirdZone.offsetX > 70F * height / 100F && thirdZone.offsetX < 100F * height / 100F) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                        break;
                }
                break;

            case 17:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        MinMaxWeatherView downTarget = (MinMaxWeatherView) layout;
                        // As in mode 16, offsetY takes the down x and offsetX the down y.
                        downTarget.offsetY = event.getX();
                        downTarget.offsetX = event.getY();
                        downTarget.animated = false;
                        downTarget.showDetails = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        MinMaxWeatherView upTarget = (MinMaxWeatherView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.offsetY, x, upTarget.offsetX, y, upTarget.animated, upTarget.showDetails)) {
                            MinMaxWeatherView zone = (MinMaxWeatherView) layout;
                            // Whole-view zone using the crossed fields.
                            if (zone.offsetY > 0.0F && zone.offsetY < width && zone.offsetX > 0.0F && zone.offsetX < height) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                        break;
                }
                break;

            case 18:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        WeatherCardView downTarget = (WeatherCardView) layout;
                        // WeatherCardView also stores the down x in offsetY and the down y in
                        // offsetX; its flags are isPressed and isLoaded.
                        downTarget.offsetY = event.getX();
                        downTarget.offsetX = event.getY();
                        downTarget.isPressed = false;
                        downTarget.isLoaded = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        WeatherCardView upTarget = (WeatherCardView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.offsetY, x, upTarget.offsetX, y, upTarget.isPressed, upTarget.isLoaded)) {
                            WeatherCardView zone = (WeatherCardView) layout;
                            // Whole-view zone using the crossed fields.
                            if (zone.offsetY > 0.0F && zone.offsetY < width && zone.offsetX > 0.0F && zone.offsetX < height) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                        break;
                }
                break;

            case 19:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        CurrentWeatherView downTarget = (CurrentWeatherView) layout;
                        // touchX and touchY hold the down point; hasTemperature and hasCondition
                        // are the mode 19 flags.
                        downTarget.touchX = event.getX();
                        downTarget.touchY = event.getY();
                        downTarget.hasTemperature = false;
                        downTarget.hasCondition = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        CurrentWeatherView upTarget = (CurrentWeatherView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.touchX, x, upTarget.touchY, y, upTarget.hasTemperature, upTarget.hasCondition)) {
                            CurrentWeatherView zone = (CurrentWeatherView) layout;
                            // Any down point strictly inside the view qualifies.
                            if (zone.touchX > 0.0F && zone.touchX < width && zone.touchY > 0.0F && zone.touchY < height) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                        break;
                }
                break;

            case 20:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        SkyWeatherView downTarget = (SkyWeatherView) layout;
                        // pathY holds the down x and downX the down y in this mode; mode 21 uses
                        // downX for x instead, so the two modes share the view type but not the
                        // field layout.
                        downTarget.pathY = event.getX();
                        downTarget.downX = event.getY();
                        downTarget.moved = false;
                        downTarget.pressed = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        SkyWeatherView upTarget = (SkyWeatherView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.pathY, x, upTarget.downX, y, upTarget.moved, upTarget.pressed)) {
                            SkyWeatherView zone = (SkyWeatherView) layout;
                            // Whole-view zone, reading pathY as x and downX as y.
                            if (zone.pathY > 0.0F && zone.pathY < width && zone.downX > 0.0F && zone.downX < height) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                        break;
                }
                break;

            case 21:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        SkyWeatherView downTarget = (SkyWeatherView) layout;
                        // Here downX holds the down x and largeTextSize the down y, with the same
                        // moved and pressed flags as mode 20.
                        downTarget.downX = event.getX();
                        downTarget.largeTextSize = event.getY();
                        downTarget.moved = false;
                        downTarget.pressed = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        SkyWeatherView upTarget = (SkyWeatherView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.downX, x, upTarget.largeTextSize, y, upTarget.moved, upTarget.pressed)) {
                            SkyWeatherView zone = (SkyWeatherView) layout;
                            // Whole-view zone, reading downX as x and largeTextSize as y.
                            if (zone.downX > 0.0F && zone.downX < width && zone.largeTextSize > 0.0F && zone.largeTextSize < height) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                        break;
                }
                break;

            case 22:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        WeatherPathTextView downTarget = (WeatherPathTextView) layout;
                        downTarget.offsetX = event.getX();
                        downTarget.offsetY = event.getY();
                        downTarget.isPressed = false;
                        downTarget.isLoaded = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        WeatherPathTextView upTarget = (WeatherPathTextView) layout;
                        // Same fields and zone as mode 12, but the tap decision goes through
                        // isTapGesture instead of the inline 80-per-axis test.
                        if (LauncherUtils.isTapGesture(upTarget.offsetX, x, upTarget.offsetY, y, upTarget.isPressed, upTarget.isLoaded)) {
                            WeatherPathTextView zone = (WeatherPathTextView) layout;
                            // Upper-left region, x below 2w/3 and y below 3h/4.
                            if (zone.offsetX > 0.0F && zone.offsetX < 2.0F * width / 3F && zone.offsetY > 0.0F && zone.offsetY < 3F * height / 4F) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                        break;
                }
                break;

            case 23:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        TodayWeatherView downTarget = (TodayWeatherView) layout;
                        // downX and downY hold the down point; moved and pressed are the mode 23
                        // flags.
                        downTarget.downX = event.getX();
                        downTarget.downY = event.getY();
                        downTarget.moved = false;
                        downTarget.pressed = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        TodayWeatherView upTarget = (TodayWeatherView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.downX, x, upTarget.downY, y, upTarget.moved, upTarget.pressed)) {
                            TodayWeatherView zone = (TodayWeatherView) layout;
                            // Upper three quarters of the view across its full width; h = 400
                            // gives y 0..300.
                            if (zone.downX > 0.0F && zone.downX < width && zone.downY > 0.0F && zone.downY < 3F * height / 4F) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                        break;
                }
                break;

            // Fallback for every mode not listed, including negatives and values above 23, with
            // state handled as a WeatherSentenceView.
            default:
                switch (event.getAction()) {
                    default:
                        break;

                    case MotionEvent.ACTION_DOWN:
                        WeatherSentenceView downTarget = (WeatherSentenceView) layout;
                        // offsetX and offsetY store the down point; the flags are isPressed and
                        // isLoaded, set by onSingleTap and onLongPress in their default cases.
                        downTarget.offsetX = event.getX();
                        downTarget.offsetY = event.getY();
                        downTarget.isPressed = false;
                        downTarget.isLoaded = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        WeatherSentenceView upTarget = (WeatherSentenceView) layout;
                        if (LauncherUtils.isTapGesture(upTarget.offsetX, x, upTarget.offsetY, y, upTarget.isPressed, upTarget.isLoaded)) {
                            WeatherSentenceView zone = (WeatherSentenceView) layout;
                            // Same upper-left region as modes 12 and 22: x below 2w/3 and y below
                            // 3h/4.
                            if (zone.offsetX > 0.0F && zone.offsetX < 2.0F * width / 3F && zone.offsetY > 0.0F && zone.offsetY < 3F * height / 4F) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                        break;
                }
                break;
        }
    }
}

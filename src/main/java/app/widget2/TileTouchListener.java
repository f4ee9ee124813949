/*
 * Turns touches on any of eighteen tile view classes into actions, using kind to choose which
 * class the shared tile is cast to. On DOWN the press point is stored in the tile's own public
 * fields and two per-tile flags are cleared. A long press sets one flag; a single tap sets the
 * other and also calls Launcher.scalePagerDown. On UP a tap test (inline for kind 1, isTapGesture
 * otherwise) runs, and if the press lies in the allowed area, kind 0 starts the maps package while
 * every other kind shows the search fragment.
 */
package app.widget2;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;
import app.launch.LaunchRequest;
import app.weather.widget.CloudWeatherView;
import app.weather.widget.ConditionTextView;
import app.weather.widget.ForecastCardView;
import app.weather.widget.ForecastDetailView;
import app.weather.widget.ForecastView;
import app.weather.widget.ForecastView2;
import app.weather.widget.InfographicWeatherView;
import app.weather.widget.PathTextCardView;
import app.weather.widget.TemperatureRangeView;
import app.weather.widget.ThermometerView;
import app.weather.widget.WeatherCloudView;
import app.weather.widget.WeatherCloudView2;
import app.weather.widget.WeatherPanelRounded;
import app.weather.widget.WeatherPanelSlanted;
import app.weather.widget.WeatherSummaryView;
import app.weather.widget.WeatherTileView;
import app.weather.widget.WeekdayCircleView;

/**
 * Touch handler shared by the widget tiles; {@code kind} selects which tile type {@code tile} is.
 */
public final class TileTouchListener extends GestureTouchListener {

    /**
     * This is the constructor's last argument, not the Context handed to the superclass. Kind 0
     * casts it to Activity, and the other kinds pass it to showSearchFragment.
     */
    public final Context context;
    /**
     * width and height bound the area where a press counts. They are the sizes given at
     * construction, not values measured from the view.
     */
    public final int width;
    public final int height;
    /**
     * kind must match tile's runtime class as listed in each switch, or the casts throw
     * ClassCastException. Values outside 0 to 16 all take the WeatherTileView branch.
     */
    public final int kind;
    /**
     * All per-gesture state lives on this view, not on the listener, so each branch reads and
     * writes the tile's public fields.
     */
    public final RelativeLayout tile;

    /**
     * ctx goes only to GestureTouchListener. MapsTileView passes its own context there and its
     * Activity as context.
     */
    public TileTouchListener(RelativeLayout tile, Context ctx, int w, int h, Context context, int kind) {
        super(ctx);
        this.kind = kind;
        this.tile = tile;
        width = w;
        height = h;
        this.context = context;
    }

    /**
     * Each branch sets the tile flag that onPreTouch passes to isTapGesture as its sixth argument.
     * For kind 1 it sets visible, which the inline UP test requires to be false. Unlike
     * onSingleTap, no branch here calls Launcher.scalePagerDown.
     */
    @Override
    public void onLongPress() {
        switch (kind){
            // For MapsTileView the long-press flag is movedVertically and the single-tap flag is
            // movedHorizontally. Both are cleared again on the next DOWN.
            case 0:
                ((MapsTileView)tile).movedVertically = true;
                break;
            case 1:
                ((WeatherSummaryView)tile).visible = true;
                break;
            case 2:
                ((ThermometerView)tile).pressed = true;
                break;
            case 3:
                ((ForecastDetailView)tile).ready = true;
                break;
            case 4:
                ((ForecastCardView)tile).showDetails = true;
                break;
            case 5:
                ((ConditionTextView)tile).showDetails = true;
                break;
            case 6:
                ((PathTextCardView)tile).showDetails = true;
                break;
            case 7:
                ((WeatherCloudView)tile).flag = true;
                break;
            case 8:
                ((CloudWeatherView)tile).animated = true;
                break;
            case 9:
                ((ForecastView2)tile).hasCondition = true;
                break;
            case 10:
                ((WeekdayCircleView)tile).pressed = true;
                break;
            case 11:
                ((TemperatureRangeView)tile).pressed = true;
                break;
            case 12:
                ((WeatherPanelSlanted)tile).pressed = true;
                break;
            case 13:
                ((WeatherPanelRounded)tile).pressed = true;
                break;
            case 14:
                ((InfographicWeatherView)tile).connectionOn = true;
                break;
            case 15:
                ((WeatherCloudView2)tile).reservedFlag2 = true;
                break;
            case 16:
                ((ForecastView)tile).bordered = true;
                break;

            // Any kind other than 0 to 16, negative values included, lands here, so the tile must
            // be a WeatherTileView.
            default:
                ((WeatherTileView)tile).showTemperature = true;
                break;
        }
    }

    /**
     * Each branch first sets the tile flag that onPreTouch passes to isTapGesture as its fifth
     * argument, then calls Launcher.scalePagerDown. For kind 1 the flag is loaded, which the
     * inline UP test requires to be false.
     */
    @Override
    public void onSingleTap() {
        switch (kind){
            case 0:
                ((MapsTileView)tile).movedHorizontally = true;
                Launcher.scalePagerDown();
                break;
            case 1:
                ((WeatherSummaryView)tile).loaded = true;
                Launcher.scalePagerDown();
                break;
            case 2:
                ((ThermometerView)tile).animating = true;
                Launcher.scalePagerDown();
                break;
            case 3:
                ((ForecastDetailView)tile).loaded = true;
                Launcher.scalePagerDown();
                break;
            case 4:
                ((ForecastCardView)tile).animated = true;
                Launcher.scalePagerDown();
                break;
            case 5:
                ((ConditionTextView)tile).animated = true;
                Launcher.scalePagerDown();
                break;
            case 6:
                ((PathTextCardView)tile).animated = true;
                Launcher.scalePagerDown();
                break;
            case 7:
                ((WeatherCloudView)tile).hasTemperature = true;
                Launcher.scalePagerDown();
                break;
            case 8:
                ((CloudWeatherView)tile).ready = true;
                Launcher.scalePagerDown();
                break;
            case 9:
                ((ForecastView2)tile).hasTemperature = true;
                Launcher.scalePagerDown();
                break;
            case 10:
                ((WeekdayCircleView)tile).moved = true;
                Launcher.scalePagerDown();
                break;
            case 11:
                ((TemperatureRangeView)tile).moved = true;
                Launcher.scalePagerDown();
                break;
            case 12:
                ((WeatherPanelSlanted)tile).ready = true;
                Launcher.scalePagerDown();
                break;
            case 13:
                ((WeatherPanelRounded)tile).ready = true;
                Launcher.scalePagerDown();
                break;
            case 14:
                ((InfographicWeatherView)tile).reservedFlag = true;
                Launcher.scalePagerDown();
                break;
            case 15:
                ((WeatherCloudView2)tile).reservedFlag = true;
                Launcher.scalePagerDown();
                break;
            case 16:
                ((ForecastView)tile).animated = true;
                Launcher.scalePagerDown();
                break;

            default:
                ((WeatherTileView)tile).highlighted = true;
                Launcher.scalePagerDown();
                break;
        }
    }

    /**
     * Only ACTION_DOWN and ACTION_UP are handled. getAction() is not masked, so moves, cancels and
     * secondary-pointer actions match neither case and change nothing. In every branch the area
     * test uses the press point stored at DOWN, not the release point, so a press that starts
     * inside the area can count even if it is released elsewhere.
     */
    @Override
    public void onPreTouch(View view, MotionEvent event) {
        switch (kind){
            case 0:
                switch (event.getAction()) {
                    // Each DOWN starts a new gesture: it stores the press point on the tile and
                    // clears both flags, so flags set during an earlier gesture are gone before
                    // this one's UP.
                    case MotionEvent.ACTION_DOWN:
                        ((MapsTileView)tile).downX = event.getX();
                        ((MapsTileView)tile).downY = event.getY();
                        ((MapsTileView)tile).movedHorizontally = false;
                        ((MapsTileView)tile).movedVertically = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        // x and y are the release point. isTapGesture receives the press x,
                        // release x, press y, release y and then the two flags, in that order.
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((MapsTileView)tile).downX, x, ((MapsTileView)tile).downY, y, ((MapsTileView)tile).movedHorizontally, ((MapsTileView)tile).movedVertically)) {
                            // A failed tap test ends handling of this event without any launch.
                            return;
                        } else if (((MapsTileView)tile).downX > 0 && ((MapsTileView)tile).downX < width && ((MapsTileView)tile).downY > 0 && ((MapsTileView)tile).downY < height) {
                            // Kind 0 accepts any press strictly inside the full tile. For 300x200
                            // that is downX in (0, 300) and downY in (0, 200), so a press at
                            // exactly 0 is rejected.
                            LaunchRequest req = new LaunchRequest();
                            req.packageName = "com.google.android.apps.maps";
                            req.skipRecents = false;
                            // launchApp receives the tile's own context plus the listener's
                            // context cast to Activity. The cast throws ClassCastException if that
                            // context is not an Activity.
                            LauncherUtils.launchApp(((MapsTileView)tile).context, (Activity) context, req, null);
                        }
                }
                // Without this break, case 0 would fall into case 1 and cast a MapsTileView to
                // WeatherSummaryView.
                break;
            case 1:
                switch (event.getAction()) {
                    // This kind stores the press x in topMargin and y in leftMargin, and the UP
                    // test reads them in that same pairing.
                    case MotionEvent.ACTION_DOWN:
                        ((WeatherSummaryView)tile).topMargin = event.getX();
                        ((WeatherSummaryView)tile).leftMargin = event.getY();
                        ((WeatherSummaryView)tile).loaded = false;
                        ((WeatherSummaryView)tile).visible = false;
                        break;
                    // No isTapGesture call here. A press at (100, 50) released at (170, 120) still
                    // counts, since each axis moved 70, but a release at (181, 50) does not. The
                    // bounds are the full tile, as in kind 0.
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        // a tap: no swipe seen and the finger moved at most 80px on each axis
                        if (!((WeatherSummaryView)tile).loaded && !((WeatherSummaryView)tile).visible && !(Math.abs(((WeatherSummaryView)tile).topMargin - x) > 80) && !(Math.abs(((WeatherSummaryView)tile).leftMargin - y) > 80) && ((WeatherSummaryView)tile).topMargin > 0 && ((WeatherSummaryView)tile).topMargin < width && ((WeatherSummaryView)tile).leftMargin > 0 && ((WeatherSummaryView)tile).leftMargin < height) {
                            LauncherUtils.showSearchFragment(context);
                        }
                }
                break;
            case 2:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ThermometerView)tile).shiftX = event.getX();
                        ((ThermometerView)tile).shiftY = event.getY();
                        ((ThermometerView)tile).animating = false;
                        ((ThermometerView)tile).pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        // ThermometerView uses the inset area: x between width/8 and width minus
                        // width/8, and y above height/8 but only below the full height. For
                        // 320x160 that gives x in (40, 280) and y in (20, 160), so the top and
                        // side eighths are excluded while the bottom edge is not.
                        if (!LauncherUtils.isTapGesture(((ThermometerView)tile).shiftX, x, ((ThermometerView)tile).shiftY, y, ((ThermometerView)tile).animating, ((ThermometerView)tile).pressed)) {
                            return;
                        } else if (((ThermometerView)tile).shiftX > (width / 8.0F) && ((ThermometerView)tile).shiftY > (height / 8.0F) && ((ThermometerView)tile).shiftX < (width - (width / 8.0F)) && ((ThermometerView)tile).shiftY < height) {
                            LauncherUtils.showSearchFragment(context);
                        }
                }
                break;
            // ForecastDetailView keeps the press x in baseSize and y in unitSize, with the same
            // inset area as kind 2.
            case 3:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ForecastDetailView)tile).baseSize = event.getX();
                        ((ForecastDetailView)tile).unitSize = event.getY();
                        ((ForecastDetailView)tile).loaded = false;
                        ((ForecastDetailView)tile).ready = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((ForecastDetailView)tile).baseSize, x, ((ForecastDetailView)tile).unitSize, y, ((ForecastDetailView)tile).loaded, ((ForecastDetailView)tile).ready)){
                           return;
                        }
                        else if (((ForecastDetailView)tile).baseSize > (width / 8.0F) && ((ForecastDetailView)tile).unitSize > (height / 8.0F) && ((ForecastDetailView)tile).baseSize < (width - (width / 8.0F)) && ((ForecastDetailView)tile).unitSize < height) {
                            LauncherUtils.showSearchFragment(context);
                        }
                }
                break;
            // Here offsetY holds the press x and offsetX the press y. The tap test and the
            // full-tile bounds read them in that pairing, so swapping them would check x against
            // height.
            case 4:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ForecastCardView)tile).offsetY = event.getX();
                        ((ForecastCardView)tile).offsetX = event.getY();
                        ((ForecastCardView)tile).animated = false;
                        ((ForecastCardView)tile).showDetails = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((ForecastCardView)tile).offsetY, x, ((ForecastCardView)tile).offsetX, y, ((ForecastCardView)tile).animated, ((ForecastCardView)tile).showDetails)) {
                            return;
                        } else if (((ForecastCardView)tile).offsetY > 0 && ((ForecastCardView)tile).offsetY < width && ((ForecastCardView)tile).offsetX > 0 && ((ForecastCardView)tile).offsetX < height) {
                            LauncherUtils.showSearchFragment(context);
                         }
                }
                break;
            // Same pattern as kind 4 on a ConditionTextView: offsetY is x, offsetX is y, with
            // full-tile bounds.
            case 5:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ConditionTextView)tile).offsetY = event.getX();
                        ((ConditionTextView)tile).offsetX = event.getY();
                        ((ConditionTextView)tile).animated = false;
                        ((ConditionTextView)tile).showDetails = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((ConditionTextView)tile).offsetY, x, ((ConditionTextView)tile).offsetX, y, ((ConditionTextView)tile).animated, ((ConditionTextView)tile).showDetails)) {
                            return;
                        } else if (((ConditionTextView)tile).offsetY > 0 && ((ConditionTextView)tile).offsetY < width && ((ConditionTextView)tile).offsetX > 0 && ((ConditionTextView)tile).offsetX < height) {
                            LauncherUtils.showSearchFragment(context);
                         }
                }
                break;
            // Same pattern as kinds 4 and 5, on a PathTextCardView.
            case 6:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((PathTextCardView)tile).offsetY = event.getX();
                        ((PathTextCardView)tile).offsetX = event.getY();
                        ((PathTextCardView)tile).animated = false;
                        ((PathTextCardView)tile).showDetails = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((PathTextCardView)tile).offsetY, x, ((PathTextCardView)tile).offsetX, y, ((PathTextCardView)tile).animated, ((PathTextCardView)tile).showDetails)) {
                            return;
                        } else if (((PathTextCardView)tile).offsetY > 0 && ((PathTextCardView)tile).offsetY < width && ((PathTextCardView)tile).offsetX > 0 && ((PathTextCardView)tile).offsetX < height) {
                            LauncherUtils.showSearchFragment(context);
                         }
                }
                break;
            // WeatherCloudView stores the press point in cloudSize (x) and strokeUnit (y), so
            // after each DOWN those fields hold touch coordinates. The area is the inset one used
            // by kind 2.
            case 7:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((WeatherCloudView)tile).cloudSize = event.getX();
                        ((WeatherCloudView)tile).strokeUnit = event.getY();
                        ((WeatherCloudView)tile).hasTemperature = false;
                        ((WeatherCloudView)tile).flag = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((WeatherCloudView)tile).cloudSize, x, ((WeatherCloudView)tile).strokeUnit, y, ((WeatherCloudView)tile).hasTemperature, ((WeatherCloudView)tile).flag)) {
                            return;
                        } else if (((WeatherCloudView)tile).cloudSize > (width / 8.0F) && ((WeatherCloudView)tile).strokeUnit > (height / 8.0F) && ((WeatherCloudView)tile).cloudSize < (width - (width / 8.0F)) && ((WeatherCloudView)tile).strokeUnit < height) {
                            LauncherUtils.showSearchFragment(context);
                        }
                }
                break;
            // For CloudWeatherView, offsetX is x and offsetY is y, the reverse pairing of kinds 4
            // to 6, with full-tile bounds.
            case 8:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((CloudWeatherView)tile).offsetX = event.getX();
                        ((CloudWeatherView)tile).offsetY = event.getY();
                        ((CloudWeatherView)tile).ready = false;
                        ((CloudWeatherView)tile).animated = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((CloudWeatherView)tile).offsetX, x, ((CloudWeatherView)tile).offsetY, y, ((CloudWeatherView)tile).ready, ((CloudWeatherView)tile).animated)) {
                            return;
                        } else if (((CloudWeatherView)tile).offsetX > 0 && ((CloudWeatherView)tile).offsetX < width && ((CloudWeatherView)tile).offsetY > 0 && ((CloudWeatherView)tile).offsetY < height) {
                            LauncherUtils.showSearchFragment(context);
                         }
                }
                break;
            // ForecastView2 keeps the press x in spacing and y in scale, with full-tile bounds.
            case 9:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ForecastView2)tile).spacing = event.getX();
                        ((ForecastView2)tile).scale = event.getY();
                        ((ForecastView2)tile).hasTemperature = false;
                        ((ForecastView2)tile).hasCondition = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((ForecastView2)tile).spacing, x, ((ForecastView2)tile).scale, y, ((ForecastView2)tile).hasTemperature, ((ForecastView2)tile).hasCondition)) {
                            return;
                        } else if (((ForecastView2)tile).spacing > 0 && ((ForecastView2)tile).spacing < width && ((ForecastView2)tile).scale > 0 && ((ForecastView2)tile).scale < height) {
                            LauncherUtils.showSearchFragment(context);
                         }
                }
                break;
            // WeekdayCircleView and TemperatureRangeView (kind 11) share the downX/downY and
            // moved/pressed layout and use full-tile bounds.
            case 10:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((WeekdayCircleView)tile).downX = event.getX();
                        ((WeekdayCircleView)tile).downY = event.getY();
                        ((WeekdayCircleView)tile).moved = false;
                        ((WeekdayCircleView)tile).pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((WeekdayCircleView)tile).downX, x, ((WeekdayCircleView)tile).downY, y, ((WeekdayCircleView)tile).moved, ((WeekdayCircleView)tile).pressed)) {
                            return;
                        } else if (((WeekdayCircleView)tile).downX > 0 && ((WeekdayCircleView)tile).downX < width && ((WeekdayCircleView)tile).downY > 0 && ((WeekdayCircleView)tile).downY < height) {
                            LauncherUtils.showSearchFragment(context);
                        }
                }
                break;
            case 11:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((TemperatureRangeView)tile).downX = event.getX();
                        ((TemperatureRangeView)tile).downY = event.getY();
                        ((TemperatureRangeView)tile).moved = false;
                        ((TemperatureRangeView)tile).pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((TemperatureRangeView)tile).downX, x, ((TemperatureRangeView)tile).downY, y, ((TemperatureRangeView)tile).moved, ((TemperatureRangeView)tile).pressed)) {
                            return;
                        } else if (((TemperatureRangeView)tile).downX > 0 && ((TemperatureRangeView)tile).downX < width && ((TemperatureRangeView)tile).downY > 0 && ((TemperatureRangeView)tile).downY < height) {
                            LauncherUtils.showSearchFragment(context);
                        }
                }
                break;
            // WeatherPanelSlanted's bounds use integer division. For width 300, width / 8 is 37,
            // giving x in (37, 263), while the float form in kinds 2, 3, 7, 13, 14 and the default
            // gives (37.5, 262.5).
            case 12:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((WeatherPanelSlanted)tile).touchX = event.getX();
                        ((WeatherPanelSlanted)tile).touchY = event.getY();
                        ((WeatherPanelSlanted)tile).ready = false;
                        ((WeatherPanelSlanted)tile).pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((WeatherPanelSlanted)tile).touchX, x, ((WeatherPanelSlanted)tile).touchY, y, ((WeatherPanelSlanted)tile).ready, ((WeatherPanelSlanted)tile).pressed)) {
                            return;
                        } else if (((WeatherPanelSlanted)tile).touchX > (width / 8) && ((WeatherPanelSlanted)tile).touchY > (height / 8) && ((WeatherPanelSlanted)tile).touchX < (width - (width / 8)) && ((WeatherPanelSlanted)tile).touchY < height) {
                            LauncherUtils.showSearchFragment(context);
                        }
                }
                break;
            // WeatherPanelRounded has the same fields as kind 12 but float bounds, so for width
            // 300 the x range is (37.5, 262.5).
            case 13:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((WeatherPanelRounded)tile).touchX = event.getX();
                        ((WeatherPanelRounded)tile).touchY = event.getY();
                        ((WeatherPanelRounded)tile).ready = false;
                        ((WeatherPanelRounded)tile).pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((WeatherPanelRounded)tile).touchX, x, ((WeatherPanelRounded)tile).touchY, y, ((WeatherPanelRounded)tile).ready, ((WeatherPanelRounded)tile).pressed)) {
                            return;
                        } else if (((WeatherPanelRounded)tile).touchX > (width / 8.0F) && ((WeatherPanelRounded)tile).touchY > (height / 8.0F) && ((WeatherPanelRounded)tile).touchX < (width - (width / 8.0F)) && ((WeatherPanelRounded)tile).touchY < height) {
                            LauncherUtils.showSearchFragment(context);
                        }
                }
                break;
            // InfographicWeatherView keeps the press point in paddingX and paddingY and uses the
            // float inset area.
            case 14:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((InfographicWeatherView)tile).paddingX = event.getX();
                        ((InfographicWeatherView)tile).paddingY = event.getY();
                        ((InfographicWeatherView)tile).reservedFlag = false;
                        ((InfographicWeatherView)tile).connectionOn = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((InfographicWeatherView)tile).paddingX, x, ((InfographicWeatherView)tile).paddingY, y, ((InfographicWeatherView)tile).reservedFlag, ((InfographicWeatherView)tile).connectionOn)) {
                            return;
                        } else if (((InfographicWeatherView)tile).paddingX > (width / 8.0F) && ((InfographicWeatherView)tile).paddingY > (height / 8.0F) && ((InfographicWeatherView)tile).paddingX < (width - (width / 8.0F)) && ((InfographicWeatherView)tile).paddingY < height) {
                            LauncherUtils.showSearchFragment(context);
                        }
                }
                break;
            // WeatherCloudView2 uses paddingX and paddingY like kind 14, but its bounds use
            // integer division like kind 12.
            case 15:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((WeatherCloudView2)tile).paddingX = event.getX();
                        ((WeatherCloudView2)tile).paddingY = event.getY();
                        ((WeatherCloudView2)tile).reservedFlag = false;
                        ((WeatherCloudView2)tile).reservedFlag2 = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((WeatherCloudView2)tile).paddingX, x, ((WeatherCloudView2)tile).paddingY, y, ((WeatherCloudView2)tile).reservedFlag, ((WeatherCloudView2)tile).reservedFlag2)) {
                            return;
                        } else if (((WeatherCloudView2)tile).paddingX > (width / 8) && ((WeatherCloudView2)tile).paddingY > (height / 8) && ((WeatherCloudView2)tile).paddingX < (width - (width / 8)) && ((WeatherCloudView2)tile).paddingY < height) {
                            LauncherUtils.showSearchFragment(context);
                        }
                }
                break;
            // ForecastView follows kind 4: offsetY is x, offsetX is y, with full-tile bounds.
            case 16:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ForecastView)tile).offsetY = event.getX();
                        ((ForecastView)tile).offsetX = event.getY();
                        ((ForecastView)tile).animated = false;
                        ((ForecastView)tile).bordered = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (!LauncherUtils.isTapGesture(((ForecastView)tile).offsetY, x, ((ForecastView)tile).offsetX, y, ((ForecastView)tile).animated, ((ForecastView)tile).bordered)) {
                            return;
                        } else if (((ForecastView)tile).offsetY > 0 && ((ForecastView)tile).offsetY < width && ((ForecastView)tile).offsetX > 0 && ((ForecastView)tile).offsetX < height) {
                            LauncherUtils.showSearchFragment(context);
                         }
                }
                break;

            // WeatherTileView keeps the press point in pivotX and pivotY and uses the float inset
            // area, as kind 2 does.
            default:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((WeatherTileView)tile).pivotX = event.getX();
                        ((WeatherTileView)tile).pivotY = event.getY();
                        ((WeatherTileView)tile).highlighted = false;
                        ((WeatherTileView)tile).showTemperature = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();

                        if (!LauncherUtils.isTapGesture(((WeatherTileView)tile).pivotX, x, ((WeatherTileView)tile).pivotY, y, ((WeatherTileView)tile).highlighted, ((WeatherTileView)tile).showTemperature)) {
                            return;
                        } else if (((WeatherTileView)tile).pivotX > (width / 8.0F) && ((WeatherTileView)tile).pivotY > (height / 8.0F) && ((WeatherTileView)tile).pivotX < (width - (width / 8.0F)) && ((WeatherTileView)tile).pivotY < height) {
                            LauncherUtils.showSearchFragment(context);
                        }
                }
                break;
        }
    }

}

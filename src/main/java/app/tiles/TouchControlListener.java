/*
 * Routes touches for five status views and a weather card through one listener; its tmp value
 * picks the branch and the type that target is cast to. On ACTION_DOWN a branch stores the press
 * point and clears two flags in the target's fields, and onSingleTap and onLongPress set those
 * flags. The next ACTION_UP accepts the gesture as a tap, through LauncherUtils.isTapGesture or a
 * pixel distance limit, then hit-tests the stored press point. A hit opens wifi, bluetooth,
 * network operator or airplane settings, or the weather card's search fragment, via LauncherUtils.
 */
package app.tiles;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;
import app.weather.widget.WeatherCardView;

import com.alvaria.infographic.launcher.Launcher;

public final class TouchControlListener extends GestureTouchListener {
    /**
     * This is the context passed to the LauncherUtils calls; the other constructor context goes
     * only to the superclass.
     */
    public final Context context;
    public final RelativeLayout target;
    /**
     * Picks the branch in all three overrides: 0 to 4 for the status views, any other value for
     * WeatherCardView. target must be the type its branch casts to, or the first event throws
     * ClassCastException.
     */
    public final int tmp;
    /**
     * Width of the target in pixels, used to mirror hit zones from the right edge.
     */
    public final float width;

    @Override // app.gesture.GestureTouchListener
    public void onPreTouch(View view, MotionEvent motionEvent) {
        int variant = this.tmp;
        Context context = this.context;
        float width = this.width;
        switch (variant) {
            case 0: {
                StatusIconView statusIconView = (StatusIconView) this.target;
                int action = motionEvent.getAction();
                // Action 0 is ACTION_DOWN: the branch records where the press started and clears
                // both flags, so a tap or long press from an earlier gesture cannot affect this
                // one.
                if (action == 0) {
                    statusIconView.xPos = motionEvent.getX();
                    statusIconView.yPos = motionEvent.getY();
                    statusIconView.singleTap = false;
                    statusIconView.longPressTap = false;
                } else if (action == 1 && LauncherUtils.isTapGesture(statusIconView.xPos, motionEvent.getX(), statusIconView.yPos, motionEvent.getY(), statusIconView.singleTap, statusIconView.longPressTap)) {
                    // Action 1 is ACTION_UP; hit-testing uses the DOWN point saved in xPos and
                    // yPos, not the UP point. Zones are squares of half-side iconSize, centred at
                    // (iconOffset, iconOffset), (width - iconOffset, iconOffset), and the same two
                    // x positions at y bottomOffset - iconOffset. With iconOffset 50, iconSize 30,
                    // width 400 and bottomOffset 300, the left column spans x 20 to 80, the right
                    // x 320 to 380, the top row y 20 to 80 and the bottom row y 220 to 280.
                    float touchX = statusIconView.xPos;
                    int margin = statusIconView.iconOffset;
                    int size = statusIconView.iconSize;
                    // nearStart is the lower bound of both the left column's x test and the top
                    // row's y test, because both zones are centred at iconOffset.
                    float nearStart = margin - size;
                    if (touchX > nearStart && touchX < margin + size) {
                        float touchY = statusIconView.yPos;
                        if (touchY > nearStart && touchY < margin + size) {
                            LauncherUtils.openWifiSettings(context);
                            // Each match returns, so one tap opens at most one settings screen.
                            return;
                        }
                    }
                    float farCenter = width - margin;
                    float farStart = farCenter - size;
                    if (touchX > farStart && touchX < farCenter + size) {
                        float touchY = statusIconView.yPos;
                        if (touchY > nearStart && touchY < margin + size) {
                            LauncherUtils.openBluetoothSettings(context);
                            return;
                        }
                    }
                    int height = statusIconView.bottomOffset;
                    if (touchX > nearStart && touchX < margin + size) {
                        float touchY = statusIconView.yPos;
                        int bottomCenter = height - margin;
                        if (touchY > bottomCenter - size && touchY < bottomCenter + size) {
                            LauncherUtils.openNetworkOperatorSettings(context);
                            return;
                        }
                    }
                    if (touchX > farStart && touchX < farCenter + size) {
                        float touchY = statusIconView.yPos;
                        int bottomCenter = height - margin;
                        if (touchY > bottomCenter - size && touchY < bottomCenter + size) {
                            LauncherUtils.openAirplaneSettings(context);
                        }
                    }
                }
                // Events other than DOWN and UP, such as moves, reach this point with no effect.
                return;
            }
            case 1: {
                ToggleStatusView2 toggleStatusView2 = (ToggleStatusView2) this.target;
                int action = motionEvent.getAction();
                if (action == 0) {
                    toggleStatusView2.xPos = motionEvent.getX();
                    toggleStatusView2.yPos = motionEvent.getY();
                    toggleStatusView2.singleTap = false;
                    toggleStatusView2.longPressTap = false;
                } else if (action == 1 && LauncherUtils.isTapGesture(toggleStatusView2.xPos, motionEvent.getX(), toggleStatusView2.yPos, motionEvent.getY(), toggleStatusView2.singleTap, toggleStatusView2.longPressTap)) {
                    // Four zones sit in one row centred on y iconY, each a square of half-side
                    // iconGap. The fourth and third centres mirror the first and second about the
                    // middle: with width 600, columnX 60, spacing2 20 and iconGap 40, the centres
                    // are x 60, 220, 380 and 540, so a tap at x 230 opens bluetooth settings.
                    float touchX = toggleStatusView2.xPos;
                    int centerX = toggleStatusView2.columnX;
                    int size = toggleStatusView2.iconGap;
                    int top = toggleStatusView2.iconY;
                    if (touchX > centerX - size && touchX < centerX + size) {
                        float touchY = toggleStatusView2.yPos;
                        if (touchY > top - size && touchY < top + size) {
                            LauncherUtils.openWifiSettings(context);
                            return;
                        }
                    }
                    // third is width / 3 as a float, so the two middle centres need not fall on
                    // whole pixels.
                    float third = width / 3.0f;
                    float offset = toggleStatusView2.spacing2;
                    float secondX = third + offset;
                    float range = size;
                    if (touchX > secondX - range && touchX < secondX + range) {
                        float touchY = toggleStatusView2.yPos;
                        if (touchY > top - size && touchY < top + size) {
                            LauncherUtils.openBluetoothSettings(context);
                            return;
                        }
                    }
                    float thirdX = width - third - offset;
                    if (touchX > thirdX - range && touchX < thirdX + range) {
                        float touchY = toggleStatusView2.yPos;
                        if (touchY > top - size && touchY < top + size) {
                            LauncherUtils.openNetworkOperatorSettings(context);
                            return;
                        }
                    }
                    float lastX = width - centerX;
                    if (touchX > lastX - range && touchX < lastX + range) {
                        float touchY = toggleStatusView2.yPos;
                        if (touchY > top - size && touchY < top + size) {
                            LauncherUtils.openAirplaneSettings(context);
                        }
                    }
                }
                return;
            }
            case 2: {
                StatusRowView statusRowView = (StatusRowView) this.target;
                int action = motionEvent.getAction();
                if (action == 0) {
                    statusRowView.xPos = motionEvent.getX();
                    statusRowView.yPos = motionEvent.getY();
                    statusRowView.singleTap = false;
                    statusRowView.longPressTap = false;
                } else if (action == 1 && LauncherUtils.isTapGesture(statusRowView.xPos, motionEvent.getX(), statusRowView.yPos, motionEvent.getY(), statusRowView.singleTap, statusRowView.longPressTap)) {
                    // Same four-zone row as variant 1, with iconRadius as the half-size, leftIconX
                    // as the first centre, iconGap as the shift from the thirds lines and iconY as
                    // the row centre.
                    float touchX = statusRowView.xPos;
                    int centerWidth = statusRowView.leftIconX;
                    int radius = statusRowView.iconRadius;
                    int centerY = statusRowView.iconY;
                    if (touchX > centerWidth - radius && touchX < centerWidth + radius) {
                        float touchY = statusRowView.yPos;
                        if (touchY > centerY - radius && touchY < centerY + radius) {
                            LauncherUtils.openWifiSettings(context);
                            return;
                        }
                    }
                    float third = width / 3.0f;
                    float padding = statusRowView.iconGap;
                    float secondX = third + padding;
                    float range = radius;
                    if (touchX > secondX - range && touchX < secondX + range) {
                        float touchY = statusRowView.yPos;
                        if (touchY > centerY - radius && touchY < centerY + radius) {
                            LauncherUtils.openBluetoothSettings(context);
                            return;
                        }
                    }
                    float thirdX = width - third - padding;
                    if (touchX > thirdX - range && touchX < thirdX + range) {
                        float touchY = statusRowView.yPos;
                        if (touchY > centerY - radius && touchY < centerY + radius) {
                            LauncherUtils.openNetworkOperatorSettings(context);
                            return;
                        }
                    }
                    float lastX = width - centerWidth;
                    if (touchX > lastX - range && touchX < lastX + range) {
                        float touchY = statusRowView.yPos;
                        if (touchY > centerY - radius && touchY < centerY + radius) {
                            LauncherUtils.openAirplaneSettings(context);
                        }
                    }
                }
                return;
            }
            case 3: {
                IconStatusView iconStatusView = (IconStatusView) this.target;
                int action = motionEvent.getAction();
                if (action == 0) {
                    iconStatusView.xPos = motionEvent.getX();
                    iconStatusView.yPos = motionEvent.getY();
                    iconStatusView.singleTap = false;
                    iconStatusView.longPressTap = false;
                } else if (action == 1 && LauncherUtils.isTapGesture(iconStatusView.xPos, motionEvent.getX(), iconStatusView.yPos, motionEvent.getY(), iconStatusView.singleTap, iconStatusView.longPressTap)) {
                    // Same row layout again: iconX is the first centre, iconSize the half-size,
                    // iconGap the shift from the thirds lines and centerY the row centre.
                    float touchX = iconStatusView.xPos;
                    int iconX = iconStatusView.iconX;
                    int size = iconStatusView.iconSize;
                    int iconY = iconStatusView.centerY;
                    if (touchX > iconX - size && touchX < iconX + size) {
                        float touchY = iconStatusView.yPos;
                        if (touchY > iconY - size && touchY < iconY + size) {
                            LauncherUtils.openWifiSettings(context);
                            return;
                        }
                    }
                    float third = width / 3.0f;
                    float diffY = iconStatusView.iconGap;
                    float secondX = third + diffY;
                    float range = size;
                    if (touchX > secondX - range && touchX < secondX + range) {
                        float touchY = iconStatusView.yPos;
                        if (touchY > iconY - size && touchY < iconY + size) {
                            LauncherUtils.openBluetoothSettings(context);
                            return;
                        }
                    }
                    float thirdX = width - third - diffY;
                    if (touchX > thirdX - range && touchX < thirdX + range) {
                        float touchY = iconStatusView.yPos;
                        if (touchY > iconY - size && touchY < iconY + size) {
                            LauncherUtils.openNetworkOperatorSettings(context);
                            return;
                        }
                    }
                    float lastX = width - iconX;
                    if (touchX > lastX - range && touchX < lastX + range) {
                        float touchY = iconStatusView.yPos;
                        if (touchY > iconY - size && touchY < iconY + size) {
                            LauncherUtils.openAirplaneSettings(context);
                        }
                    }
                }
                return;
            }
            case 4: {
                ConnectivityTile connectivityTile = (ConnectivityTile) this.target;
                int action = motionEvent.getAction();
                if (action == 0) {
                    // In this branch ringHeight and ringWidth hold the press X and Y, and isActive
                    // and isPressed are the two flags.
                    connectivityTile.ringHeight = motionEvent.getX();
                    connectivityTile.ringWidth = motionEvent.getY();
                    connectivityTile.isActive = false;
                    connectivityTile.isPressed = false;
                } else if (action == 1) {
                    // Instead of LauncherUtils.isTapGesture, this branch counts the release as a
                    // tap when it lies within 200 pixels of the press on both axes; a release 250
                    // pixels to the right is ignored. Only this distance test decides.
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    float startX = connectivityTile.ringHeight;
                    float startY = connectivityTile.ringWidth;
                    boolean movedX = Math.abs(startX - x) > 200.0f;
                    boolean movedY = Math.abs(startY - y) > 200.0f;
                    if (!movedX && !movedY) {
                        float touchX = connectivityTile.ringHeight;
                        // Zones here use width / 5 instead of width / 3: iconRadius is the first
                        // centre, columnOffset the half-size, secondRowY the shift and firstRowY
                        // the row centre. With width 500, iconRadius 50 and secondRowY 30, the
                        // centres are x 50, 130, 370 and 450.
                        int padding = connectivityTile.iconRadius;
                        int size = connectivityTile.columnOffset;
                        int centerY = connectivityTile.firstRowY;
                        if (touchX > padding - size && touchX < padding + size) {
                            float touchY = connectivityTile.ringWidth;
                            if (touchY > centerY - size && touchY < centerY + size) {
                                LauncherUtils.openWifiSettings(context);
                                return;
                            }
                        }
                        float fifth = width / 5.0f;
                        float offset = connectivityTile.secondRowY;
                        float secondX = fifth + offset;
                        float range = size;
                        if (touchX > secondX - range && touchX < secondX + range) {
                            float touchY = connectivityTile.ringWidth;
                            if (touchY > centerY - size && touchY < centerY + size) {
                                LauncherUtils.openBluetoothSettings(context);
                                return;
                            }
                        }
                        float thirdX = width - fifth - offset;
                        if (touchX > thirdX - range && touchX < thirdX + range) {
                            float touchY = connectivityTile.ringWidth;
                            if (touchY > centerY - size && touchY < centerY + size) {
                                LauncherUtils.openNetworkOperatorSettings(context);
                                return;
                            }
                        }
                        float lastX = width - padding;
                        if (touchX > lastX - range && touchX < lastX + range) {
                            float touchY = connectivityTile.ringWidth;
                            if (touchY > centerY - size && touchY < centerY + size) {
                                LauncherUtils.openAirplaneSettings(context);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                WeatherCardView weatherCardView = (WeatherCardView) this.target;
                int action = motionEvent.getAction();
                if (action == 0) {
                    // Here offsetY and offsetX hold the press X and Y, and isPressed and isLoaded
                    // are the flags that onSingleTap and onLongPress set.
                    weatherCardView.offsetY = motionEvent.getX();
                    weatherCardView.offsetX = motionEvent.getY();
                    weatherCardView.isPressed = false;
                    weatherCardView.isLoaded = false;
                } else if (action == 1) {
                    // The release counts only if it stays within 80 pixels of the press on both
                    // axes and neither onSingleTap nor onLongPress has fired since the press.
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    float startX = weatherCardView.offsetY;
                    float startY = weatherCardView.offsetX;
                    boolean movedX = Math.abs(startX - x) > 80.0f;
                    boolean movedY = Math.abs(startY - y) > 80.0f;
                    if (!movedX && !movedY && !weatherCardView.isPressed && !weatherCardView.isLoaded) {
                        // The hit zone is the middle half of the width, from the top down to three
                        // times the card's padding, with strict bounds; with width 400 and padding
                        // 20, a press with x between 100 and 300 and y between 0 and 60 opens the
                        // search fragment.
                        float touchX = weatherCardView.offsetY;
                        if (touchX > width / 4.0f && touchX < (width * 3.0f) / 4.0f) {
                            float touchY = weatherCardView.offsetX;
                            if (touchY > 0.0f && touchY < weatherCardView.padding * 3.0f) {
                                LauncherUtils.showSearchFragment(context);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * General constructor: variant picks the branch; context goes to the superclass, and
     * targetContext is the one used to open settings.
     */
    public TouchControlListener(RelativeLayout relativeLayout, Context context, Context targetContext, float width, int variant) {
        super(context);
        this.tmp = variant;
        this.target = relativeLayout;
        this.context = targetContext;
        this.width = width;
    }

    /**
     * WeatherCardView constructor: it fixes the variant at 5, which falls to the default branch.
     * Its argument order differs from the general constructor, with width placed before
     * targetContext.
     */
    public TouchControlListener(WeatherCardView weatherCardView, Context context, float width, Context targetContext) {
        super(context);
        this.tmp = 5;
        this.target = weatherCardView;
        this.width = width;
        this.context = targetContext;
    }

    /**
     * The flag set here is read at the next ACTION_UP in onPreTouch. Every variant also reports
     * the tap to Launcher.scalePagerDown.
     */
    @Override // app.gesture.GestureTouchListener
    public void onSingleTap() {
        int variant = this.tmp;
        switch (variant) {
            case 0:
                ((StatusIconView) this.target).singleTap = true;
                Launcher.scalePagerDown();
                return;
            case 1:
                ((ToggleStatusView2) this.target).singleTap = true;
                Launcher.scalePagerDown();
                return;
            case 2:
                ((StatusRowView) this.target).singleTap = true;
                Launcher.scalePagerDown();
                return;
            case 3:
                ((IconStatusView) this.target).singleTap = true;
                Launcher.scalePagerDown();
                return;
            case 4:
                ((ConnectivityTile) this.target).isActive = true;
                Launcher.scalePagerDown();
                return;
            default:
                ((WeatherCardView) this.target).isPressed = true;
                Launcher.scalePagerDown();
                return;
        }
    }

    @Override // app.gesture.GestureTouchListener
    public void onLongPress() {
        // Unlike onSingleTap, this only records the long press in the target's second flag and
        // calls nothing on Launcher; in the default branch the next UP rejects the tap when this
        // flag is set.
        int variant = this.tmp;
        Handler handler = Launcher.uiHandler;
        switch (variant) {
            case 0:
                ((StatusIconView) this.target).longPressTap = true;
                return;
            case 1:
                ((ToggleStatusView2) this.target).longPressTap = true;
                return;
            case 2:
                ((StatusRowView) this.target).longPressTap = true;
                return;
            case 3:
                ((IconStatusView) this.target).longPressTap = true;
                return;
            case 4:
                ((ConnectivityTile) this.target).isPressed = true;
                return;
            default:
                ((WeatherCardView) this.target).isLoaded = true;
                return;
        }
    }
}

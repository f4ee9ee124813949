/*
 * Routes taps on eleven widget layouts to LauncherUtils opener calls (Wi-Fi, Bluetooth, network
 * operator, airplane, mobile network and search), and the kind field picks the layout class to
 * cast to. onPreTouch sees each raw event. On ACTION_DOWN each branch stores the down point in two
 * float fields of the layout and clears that layout's two gesture flags. On ACTION_UP it drops
 * gestures that are not taps, then tests the stored down point, not the up point, against the
 * layout's button squares or ring segments. onSingleTap and onLongPress set those same two flags,
 * so the flags are state shared by the gesture callbacks and the raw-event handler.
 */
package app.tiles;

import android.content.Context;
import android.os.Handler;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.infographic.launcher.Launcher;

import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;
import app.weather.widget.CloudForecastView;
import app.weather.widget.CloudTempView;
import app.weather.widget.MiniWeatherCard;

// Touch listener shared by several widget layouts. The layout type is
// picked by KIND_* at construction: ACTION_DOWN stores the touch start
// and clears the gesture flags, ACTION_UP hit-tests the layout's buttons.

public final class ButtonTouchListener extends GestureTouchListener {

	// Movement beyond this many pixels between down and up is not a tap.
	private static final float SWIPE_SLOP = 80;

	/**
	 * Values for kind. Each value picks the class that layout is cast to in all three callbacks.
	 * Any value not listed reaches the default branches, which cast to MiniWeatherCard, so a kind
	 * that does not match the layout's class throws ClassCastException on the first event.
	 */
	public static final int KIND_RING = 0;
	public static final int KIND_CIRCLE = 1;
	public static final int KIND_ROW = 2;
	public static final int KIND_CONNECTIVITY = 3;
	public static final int KIND_COMPACT = 4;
	public static final int KIND_RADIAL = 5;
	public static final int KIND_QUAD = 6;
	public static final int KIND_STATUS_ICONS = 7;
	public static final int KIND_CLOUD_TEMP = 8;
	public static final int KIND_CLOUD_FORECAST = 9;
	public static final int KIND_MINI_WEATHER = 10;

	/**
	 * The view whose position and flag fields this listener reads and writes. Its runtime class
	 * must match kind.
	 */
	public final RelativeLayout layout;
	/**
	 * Context handed to every LauncherUtils call. It is the second constructor argument, not the
	 * one given to the superclass.
	 */
	public final Context context;
	public final int kind;

	/**
	 * context1 goes to GestureTouchListener, and context2 is kept for the opener calls.
	 */
	public ButtonTouchListener(RelativeLayout layout, Context context1, Context context2, int kind) {
		super(context1);
		this.kind = kind;
		this.layout = layout;
		this.context = context2;
	}

	/**
	 * Sets the first flag of the layout's pair, the one ACTION_DOWN clears and ACTION_UP passes
	 * first to isTapGesture, then calls Launcher.scalePagerDown. For the ring and mini-weather
	 * kinds the ACTION_UP code tests this flag directly, and a set flag makes it return before any
	 * hit test.
	 */
	@Override
	public void onSingleTap() {
		switch (kind) {
			case KIND_RING:
				((SelectableIconView) layout).selected = true; break;
			case KIND_CIRCLE:
				((NetworkArcView) layout).connected = true; break;
			case KIND_ROW:
				((ToggleStatusView) layout).enabled = true; break;
			case KIND_CONNECTIVITY:
				((ConnectivityTile) layout).isActive = true; break;
			case KIND_COMPACT:
				((CompactConnectivityTile) layout).isVisible = true; break;
			case KIND_RADIAL:
				((RadialStatusView) layout).pressed = true; break;
			case KIND_QUAD:
				((QuadIconView) layout).pressed = true; break;
			case KIND_STATUS_ICONS:
				((StatusIconsView) layout).wifiPressed = true; break;
			case KIND_CLOUD_TEMP:
				((CloudTempView) layout).animating = true; break;
			case KIND_CLOUD_FORECAST:
				((CloudForecastView) layout).animating = true; break;
			default:
				((MiniWeatherCard) layout).enabled = true; break;
		}
		Launcher.scalePagerDown();
	}

	/**
	 * Sets the second flag of the same pair, the one passed second to isTapGesture or tested
	 * second inline.
	 */
	@Override
	public void onLongPress() {
		// Marks the gesture as a long press so the following ACTION_UP
		// is not taken as a tap.
		switch (kind) {
			case KIND_RING:
				((SelectableIconView) layout).highlighted = true; break;
			case KIND_CIRCLE:
				((NetworkArcView) layout).hidden = true; break;
			case KIND_ROW:
				((ToggleStatusView) layout).selected = true; break;
			case KIND_CONNECTIVITY:
				((ConnectivityTile) layout).isPressed = true; break;
			case KIND_COMPACT:
				((CompactConnectivityTile) layout).isCompact = true; break;
			case KIND_RADIAL:
				((RadialStatusView) layout).enabled = true; break;
			case KIND_QUAD:
				((QuadIconView) layout).longPressed = true; break;
			case KIND_STATUS_ICONS:
				((StatusIconsView) layout).bluetoothPressed = true; break;
			case KIND_CLOUD_TEMP:
				((CloudTempView) layout).pressed = true; break;
			case KIND_CLOUD_FORECAST:
				((CloudForecastView) layout).pressed = true; break;
			default:
				((MiniWeatherCard) layout).active = true; break;
		}
		Handler h = Launcher.uiHandler;
	}

	/**
	 * Only ACTION_DOWN and ACTION_UP do work, so ACTION_MOVE and other actions leave the stored
	 * down point and flags unchanged. Three kinds go to private methods, and the rest are handled
	 * inline with the same store, check and hit-test pattern.
	 */
	@Override
	public void onPreTouch(View v, MotionEvent event) {
		switch (kind) {
			case KIND_RING: handleRingTouch(event); break;
			case KIND_CIRCLE: handleCircularTouch(v, event); break;
			case KIND_ROW: handleRowTouch(event); break;
			// Two-by-two grid. The columns are at columnX and columnX + columnOffset, and the rows
			// are at firstRowY and secondRowY. Each button is a square of half side iconRadius.
			// ringHeight holds the down X and ringWidth the down Y.
			case KIND_CONNECTIVITY: {
				ConnectivityTile connectivityTile = (ConnectivityTile) layout;
				int action = event.getAction();
				if(action == MotionEvent.ACTION_DOWN) {
					connectivityTile.ringHeight = event.getX();
					connectivityTile.ringWidth = event.getY();	
					connectivityTile.isActive = false;
					connectivityTile.isPressed = false;
				}else if(action == MotionEvent.ACTION_UP) {
					float x = event.getX();
					float y = event.getY();
					float ringHeightTemp = connectivityTile.ringHeight;
					float ringWidthTemp = connectivityTile.ringWidth;				
					// The tests use the stored down point, so the button where the finger landed
					// counts. Each match returns, so at most one opener runs. Example: columnX
					// 100, columnOffset 150 and iconRadius 40 give X bands (60,140) and (210,290).
					// A down X of 250 with Y inside the firstRowY band calls
					// openBluetoothSettings.
					if (LauncherUtils.isTapGesture(ringHeightTemp, x, ringWidthTemp, y, connectivityTile.isActive, connectivityTile.isPressed)) {
						// Total Button: 4
						// row 1: Button 1,Button 2
						// row 2: Button 3,Button 4
						
						if (ringHeightTemp > connectivityTile.columnX - connectivityTile.iconRadius &&
								ringHeightTemp < connectivityTile.columnX + connectivityTile.iconRadius &&
																	ringWidthTemp > connectivityTile.firstRowY - connectivityTile.iconRadius &&
																	ringWidthTemp < connectivityTile.firstRowY + connectivityTile.iconRadius) {					
							LauncherUtils.openWifiSettings(context);
							return;
						}
						if (ringHeightTemp > connectivityTile.columnX + connectivityTile.columnOffset - connectivityTile.iconRadius &&
								ringHeightTemp < connectivityTile.columnX + connectivityTile.columnOffset + connectivityTile.iconRadius &&
																	ringWidthTemp > connectivityTile.firstRowY - connectivityTile.iconRadius &&
																	ringWidthTemp < connectivityTile.firstRowY + connectivityTile.iconRadius) {					
							LauncherUtils.openBluetoothSettings(context);	
							return;
						}						
						if (ringHeightTemp > connectivityTile.columnX - connectivityTile.iconRadius &&
								ringHeightTemp < connectivityTile.columnX + connectivityTile.iconRadius &&
																	ringWidthTemp > connectivityTile.secondRowY - connectivityTile.iconRadius &&
																	ringWidthTemp < connectivityTile.secondRowY + connectivityTile.iconRadius) {					
							LauncherUtils.openNetworkOperatorSettings(context);
							return;
						}
						if (ringHeightTemp > connectivityTile.columnX + connectivityTile.columnOffset - connectivityTile.iconRadius &&
								ringHeightTemp < connectivityTile.columnX + connectivityTile.columnOffset + connectivityTile.iconRadius &&
																	ringWidthTemp > connectivityTile.secondRowY - connectivityTile.iconRadius &&
																	ringWidthTemp < connectivityTile.secondRowY + connectivityTile.iconRadius) {					
							LauncherUtils.openAirplaneSettings(context);
							return;
						}																		

					}								
				}				
				break;}
			// One row of four buttons that share firstRowY, centred at centerX plus 0, 1, 2 and 3
			// times columnGap. labelScale holds the down X and ringWidth the down Y.
			case KIND_COMPACT: {
				CompactConnectivityTile compactConnectivityTile = (CompactConnectivityTile) layout;
				int action = event.getAction();
				if(action == MotionEvent.ACTION_DOWN) {
					compactConnectivityTile.labelScale = event.getX();
					compactConnectivityTile.ringWidth = event.getY();	
					compactConnectivityTile.isVisible = false;
					compactConnectivityTile.isCompact = false;
				}else if(action == MotionEvent.ACTION_UP) {
					float x = event.getX();
					float y = event.getY();
					float ringHeightTemp = compactConnectivityTile.labelScale;
					float ringWidthTemp = compactConnectivityTile.ringWidth;				
					if (LauncherUtils.isTapGesture(ringHeightTemp, x, ringWidthTemp, y, compactConnectivityTile.isVisible, compactConnectivityTile.isCompact)) {
						// Total Button: 4
						// one row: wifi, bluetooth, operator, airplane
						
						if (ringHeightTemp > compactConnectivityTile.centerX - compactConnectivityTile.iconRadius &&
								ringHeightTemp < compactConnectivityTile.centerX + compactConnectivityTile.iconRadius &&
																	ringWidthTemp > compactConnectivityTile.firstRowY - compactConnectivityTile.iconRadius &&
																	ringWidthTemp < compactConnectivityTile.firstRowY + compactConnectivityTile.iconRadius) {					
							LauncherUtils.openWifiSettings(context);
							return;
						}
						if (ringHeightTemp > compactConnectivityTile.centerX + compactConnectivityTile.columnGap - compactConnectivityTile.iconRadius &&
								ringHeightTemp < compactConnectivityTile.centerX + compactConnectivityTile.columnGap + compactConnectivityTile.iconRadius &&
																	ringWidthTemp > compactConnectivityTile.firstRowY - compactConnectivityTile.iconRadius &&
																	ringWidthTemp < compactConnectivityTile.firstRowY + compactConnectivityTile.iconRadius) {					
							LauncherUtils.openBluetoothSettings(context);	
							return;
						}						
						// Example: centerX 60, columnGap 120 and iconRadius 40 put this third
						// button between X 260 and 340. The bounds are strict, so a point exactly
						// on an edge hits nothing.
						if (ringHeightTemp > compactConnectivityTile.centerX + compactConnectivityTile.columnGap * 2 - compactConnectivityTile.iconRadius &&
								ringHeightTemp < compactConnectivityTile.centerX + compactConnectivityTile.columnGap * 2 + compactConnectivityTile.iconRadius &&
																	ringWidthTemp > compactConnectivityTile.firstRowY - compactConnectivityTile.iconRadius &&
																	ringWidthTemp < compactConnectivityTile.firstRowY + compactConnectivityTile.iconRadius) {					
							LauncherUtils.openNetworkOperatorSettings(context);
							return;
						}
						if (ringHeightTemp > compactConnectivityTile.centerX + compactConnectivityTile.columnGap * 3 - compactConnectivityTile.iconRadius &&
								ringHeightTemp < compactConnectivityTile.centerX + compactConnectivityTile.columnGap * 3+ compactConnectivityTile.iconRadius &&
																	ringWidthTemp > compactConnectivityTile.firstRowY - compactConnectivityTile.iconRadius &&
																	ringWidthTemp < compactConnectivityTile.firstRowY + compactConnectivityTile.iconRadius) {					
							LauncherUtils.openAirplaneSettings(context);
							return;
						}																		

					}								
				}				
				break;}
			// Two-by-two grid with columns lx and rx, rows ty and by, and half side radius.
			// spacing stores the down X and density the down Y. Each match returns.
			case KIND_RADIAL: {
				RadialStatusView radialStatusView = (RadialStatusView) layout;
				int action = event.getAction();
				if(action == MotionEvent.ACTION_DOWN) {
					radialStatusView.spacing = event.getX();
					radialStatusView.density = event.getY();	
					radialStatusView.pressed = false;
					radialStatusView.enabled = false;
				}else if(action == MotionEvent.ACTION_UP) {
					float x = event.getX();
					float y = event.getY();
					float ringHeightTemp = radialStatusView.spacing;
					float ringWidthTemp = radialStatusView.density;				
					if (LauncherUtils.isTapGesture(ringHeightTemp, x, ringWidthTemp, y, radialStatusView.pressed, radialStatusView.enabled)) {
						// Total Button: 4
						// row 1: Button 1,Button 2
						// row 2: Button 3,Button 4

						if (ringHeightTemp > radialStatusView.lx - radialStatusView.radius &&
								ringHeightTemp < radialStatusView.lx + radialStatusView.radius &&
																	ringWidthTemp > radialStatusView.ty - radialStatusView.radius &&
																	ringWidthTemp < radialStatusView.ty + radialStatusView.radius) {					
							LauncherUtils.openWifiSettings(context);
							return;
						}
						if (ringHeightTemp > radialStatusView.rx - radialStatusView.radius &&
								ringHeightTemp < radialStatusView.rx + radialStatusView.radius &&
																	ringWidthTemp > radialStatusView.ty - radialStatusView.radius &&
																	ringWidthTemp < radialStatusView.ty + radialStatusView.radius) {					
							LauncherUtils.openBluetoothSettings(context);
							return;
						}						
						if (ringHeightTemp > radialStatusView.lx - radialStatusView.radius &&
								ringHeightTemp < radialStatusView.lx + radialStatusView.radius &&
																	ringWidthTemp > radialStatusView.by - radialStatusView.radius &&
																	ringWidthTemp < radialStatusView.by + radialStatusView.radius) {					
							LauncherUtils.openNetworkOperatorSettings(context);
							return;
						}
						if (ringHeightTemp > radialStatusView.rx - radialStatusView.radius &&
								ringHeightTemp < radialStatusView.rx + radialStatusView.radius &&
																	ringWidthTemp > radialStatusView.by - radialStatusView.radius &&
																	ringWidthTemp < radialStatusView.by + radialStatusView.radius) {					
							LauncherUtils.openAirplaneSettings(context);
							return;
						}

					}								
				}				
				break;}
			// One row of four buttons around centerY, centred at 0.5, 1.5, 2.5 and 3.5 times
			// width, each with half side unit*3. Example: width 100 and unit 10 give X bands
			// (20,80), (120,180), (220,280) and (320,380).
			case KIND_QUAD: {
				QuadIconView quadIconView = (QuadIconView) layout;
				int action = event.getAction();
				if(action == MotionEvent.ACTION_DOWN) {
					quadIconView.touchX = event.getX();
					quadIconView.touchY = event.getY();
					quadIconView.pressed = false;
					quadIconView.longPressed = false;
				}else if(action == MotionEvent.ACTION_UP) {
					float x = event.getX();
					float y = event.getY();
					float ringHeightTemp = quadIconView.touchX;
					float ringWidthTemp = quadIconView.touchY;				
					// These four tests have no return, so every one is evaluated. The third and
					// fourth openers come in the order airplane then operator, the reverse of the
					// connectivity kinds.
					if (LauncherUtils.isTapGesture(ringHeightTemp, x, ringWidthTemp, y, quadIconView.pressed, quadIconView.longPressed)) {
						// Total Button: 4
						// one row: wifi, bluetooth, airplane, operator

						if (ringHeightTemp > quadIconView.width/2.0F - quadIconView.unit*3 &&
								ringHeightTemp < quadIconView.width/2.0F + quadIconView.unit*3 &&
																	ringWidthTemp > quadIconView.centerY - quadIconView.unit*3 &&
																	ringWidthTemp < quadIconView.centerY + quadIconView.unit*3) {					
							LauncherUtils.openWifiSettings(context);
						}
						if (ringHeightTemp > quadIconView.width*3/2.0F - quadIconView.unit*3 &&
								ringHeightTemp < quadIconView.width*3/2.0F + quadIconView.unit*3 &&
																	ringWidthTemp > quadIconView.centerY - quadIconView.unit*3 &&
																	ringWidthTemp < quadIconView.centerY + quadIconView.unit*3) {					
							LauncherUtils.openBluetoothSettings(context);	
						}						
						if (ringHeightTemp > quadIconView.width*5/2.0F - quadIconView.unit*3 &&
								ringHeightTemp < quadIconView.width*5/2.0F+ quadIconView.unit*3 &&
																	ringWidthTemp > quadIconView.centerY - quadIconView.unit*3 &&
																	ringWidthTemp < quadIconView.centerY + quadIconView.unit*3) {					
							LauncherUtils.openAirplaneSettings(context);
						}
						if (ringHeightTemp > quadIconView.width*7/2.0F - quadIconView.unit*3 &&
								ringHeightTemp < quadIconView.width*7/2.0F + quadIconView.unit*3 &&
																	ringWidthTemp > quadIconView.centerY - quadIconView.unit*3 &&
																	ringWidthTemp < quadIconView.centerY + quadIconView.unit*3) {					
							LauncherUtils.openNetworkOperatorSettings(context);
						}																		

					}								
				}				
				break;}
			// The down X is written to touchY and the down Y to touchX. ACTION_UP reads them back
			// into the same locals, so the hit tests still compare X with leftX/rightX and Y with
			// topY/bottomY.
			case KIND_STATUS_ICONS: {
				StatusIconsView statusIconsView = (StatusIconsView) layout;
				int action = event.getAction();
				if(action == MotionEvent.ACTION_DOWN) {
					statusIconsView.touchY = event.getX();
					statusIconsView.touchX = event.getY();	
					statusIconsView.wifiPressed = false;
					statusIconsView.bluetoothPressed = false;
				}else if(action == MotionEvent.ACTION_UP) {
					float x = event.getX();
					float y = event.getY();
					float ringHeightTemp = statusIconsView.touchY;
					float ringWidthTemp = statusIconsView.touchX;				
					// Grid of half side iconHalf. The top row calls the Wi-Fi and Bluetooth
					// openers and the bottom row the airplane then operator openers. There is no
					// return after a match, so all four tests run.
					if (LauncherUtils.isTapGesture(ringHeightTemp, x, ringWidthTemp, y, statusIconsView.wifiPressed, statusIconsView.bluetoothPressed)) {
						// Total Button: 4
						// row 1: Button 1,Button 2 -- wifi, bluetooth
						// row 2: Button 3,Button 4 -- airplane, operator
						
						if (ringHeightTemp > statusIconsView.leftX - statusIconsView.iconHalf &&
								ringHeightTemp < statusIconsView.leftX + statusIconsView.iconHalf &&
															ringWidthTemp > statusIconsView.topY - statusIconsView.iconHalf &&
															ringWidthTemp < statusIconsView.topY + statusIconsView.iconHalf) {					
							LauncherUtils.openWifiSettings(context);	
						}
						if (ringHeightTemp > statusIconsView.rightX - statusIconsView.iconHalf &&
								ringHeightTemp < statusIconsView.rightX + statusIconsView.iconHalf &&
															ringWidthTemp > statusIconsView.topY - statusIconsView.iconHalf &&
															ringWidthTemp < statusIconsView.topY + statusIconsView.iconHalf) {					
							LauncherUtils.openBluetoothSettings(context);									
						}						
						if (ringHeightTemp > statusIconsView.leftX - statusIconsView.iconHalf &&
								ringHeightTemp < statusIconsView.leftX + statusIconsView.iconHalf &&
															ringWidthTemp > statusIconsView.bottomY - statusIconsView.iconHalf &&
															ringWidthTemp < statusIconsView.bottomY + statusIconsView.iconHalf) {					
							LauncherUtils.openAirplaneSettings(context);
						}
						if (ringHeightTemp > statusIconsView.rightX - statusIconsView.iconHalf &&
								ringHeightTemp < statusIconsView.rightX + statusIconsView.iconHalf &&
															ringWidthTemp > statusIconsView.bottomY - statusIconsView.iconHalf &&
															ringWidthTemp < statusIconsView.bottomY + statusIconsView.iconHalf) {					
							LauncherUtils.openNetworkOperatorSettings(context);		
						}																		

					}								
				}				
				break;}
			// Single target: a square of half side cloudRadius around (centerX, centerY) calls
			// showSearchFragment. shiftY holds the down X and shiftX the down Y, and both are read
			// back the same way on ACTION_UP.
			case KIND_CLOUD_TEMP: {
				CloudTempView cloudTempView = (CloudTempView) layout;
				int action = event.getAction();
				if(action == MotionEvent.ACTION_DOWN) {
					cloudTempView.shiftY = event.getX();
					cloudTempView.shiftX = event.getY();	
					cloudTempView.animating = false;
					cloudTempView.pressed = false;
				}else if(action == MotionEvent.ACTION_UP) {
					float x = event.getX();
					float y = event.getY();
					float ringHeightTemp = cloudTempView.shiftY;
					float ringWidthTemp = cloudTempView.shiftX;				
					if (LauncherUtils.isTapGesture(ringHeightTemp, x, ringWidthTemp, y, cloudTempView.animating, cloudTempView.pressed)) {
						// Example: centerX 150, centerY 120 and cloudRadius 60 accept down points
						// with X in (90,210) and Y in (60,180).
						if (ringHeightTemp > cloudTempView.centerX - cloudTempView.cloudRadius &&
								ringHeightTemp < cloudTempView.centerX + cloudTempView.cloudRadius &&
																	ringWidthTemp > cloudTempView.centerY - cloudTempView.cloudRadius &&
																	ringWidthTemp < cloudTempView.centerY + cloudTempView.cloudRadius) {					
							LauncherUtils.showSearchFragment(context);	
						}																		
					}
				}
				break;}
			// Same handling as the cloud-temperature kind, using CloudForecastView's fields.
			case KIND_CLOUD_FORECAST: {
				CloudForecastView cloudForecastView = (CloudForecastView) layout;
				int action = event.getAction();
				if(action == MotionEvent.ACTION_DOWN) {
					cloudForecastView.shiftY = event.getX();
					cloudForecastView.shiftX = event.getY();	
					cloudForecastView.animating = false;
					cloudForecastView.pressed = false;
				}else if(action == MotionEvent.ACTION_UP) {
					float x = event.getX();
					float y = event.getY();
					float ringHeightTemp = cloudForecastView.shiftY;
					float ringWidthTemp = cloudForecastView.shiftX;				
					if (LauncherUtils.isTapGesture(ringHeightTemp, x, ringWidthTemp, y, cloudForecastView.animating, cloudForecastView.pressed)) {
						if (ringHeightTemp > cloudForecastView.centerX - cloudForecastView.cloudRadius &&
								ringHeightTemp < cloudForecastView.centerX + cloudForecastView.cloudRadius &&
																	ringWidthTemp > cloudForecastView.centerY - cloudForecastView.cloudRadius &&
																	ringWidthTemp < cloudForecastView.centerY + cloudForecastView.cloudRadius) {					
							LauncherUtils.showSearchFragment(context);	
						}																		
					}
				}
				break;}
			// Covers KIND_MINI_WEATHER and any unlisted kind. The stored point is read before
			// ACTION_DOWN overwrites it, so on ACTION_UP the two temps hold the down point of the
			// current gesture.
			default: {
				MiniWeatherCard miniWeatherLayout = (MiniWeatherCard) layout;
				int action = event.getAction();
				float touchStartXTemp = miniWeatherLayout.offset;
				float touchStartYTemp = miniWeatherLayout.margin;
				if(action == MotionEvent.ACTION_DOWN) {
					miniWeatherLayout.offset = event.getX();
					miniWeatherLayout.margin = event.getY();	
					miniWeatherLayout.enabled = false;
					miniWeatherLayout.active = false;
				}else if(action == MotionEvent.ACTION_UP) {
					float x = event.getX();
					float y = event.getY();
					// The tap check here is done inline instead of through isTapGesture. A set
					// flag, or a move of more than SWIPE_SLOP on either axis, ends the gesture.
					// Example: down at (200,100) and up at (290,110) is a 90 px move in X, over
					// 80, so nothing opens.
					if (miniWeatherLayout.enabled
							||
							miniWeatherLayout.active
							|| (Math.abs(touchStartXTemp - x) > SWIPE_SLOP)
							|| (Math.abs(touchStartYTemp - y) > SWIPE_SLOP)) {		
						return;						
					}

					// The target is a square of half side labelSize around (halfWidth,
					// halfHeight).
					if (touchStartXTemp > miniWeatherLayout.halfWidth - miniWeatherLayout.labelSize &&
							touchStartXTemp < miniWeatherLayout.halfWidth + miniWeatherLayout.labelSize &&
																touchStartYTemp > miniWeatherLayout.halfHeight - miniWeatherLayout.labelSize &&
																touchStartYTemp < miniWeatherLayout.halfHeight + miniWeatherLayout.labelSize) {					
						LauncherUtils.showSearchFragment(context);	
					}
				}
				break;}
		}
	}

	/**
	 * Uses the same inline tap rule as the mini-weather branch. The four buttons form a grid of
	 * leftColumnX/rightColumnX by topRowY/bottomRowY with half side iconRadius. The tests have no
	 * return, so each one is evaluated.
	 */
	private void handleRingTouch(MotionEvent event) {
		SelectableIconView ring = (SelectableIconView) layout;
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			ring.offsetX = event.getX();
			ring.offsetY = event.getY();
			// Flags are per gesture; clear them on every ACTION_DOWN.
			ring.selected = false;
			ring.highlighted = false;
		} else if (action == MotionEvent.ACTION_UP) {
			float x = event.getX();
			float y = event.getY();
			float startX = ring.offsetX;
			float startY = ring.offsetY;
			// Example: down at (100,100) and up at (150,170) moves 50 and 70, both within 80, so
			// the hit tests run on (100,100).
			if (ring.selected || ring.highlighted
					|| (Math.abs(startX - x) > SWIPE_SLOP) || (Math.abs(startY - y) > SWIPE_SLOP)) {
				return;
			}
			if (startX > ring.leftColumnX - ring.iconRadius && startX < ring.leftColumnX + ring.iconRadius
					&& startY > ring.topRowY - ring.iconRadius && startY < ring.topRowY + ring.iconRadius) {
				LauncherUtils.openWifiSettings(context);
			}

			if (startX > ring.rightColumnX - ring.iconRadius && startX < ring.rightColumnX + ring.iconRadius
					&& startY > ring.topRowY - ring.iconRadius && startY < ring.topRowY + ring.iconRadius) {
				LauncherUtils.openBluetoothSettings(context);
			}

			if (startX > ring.leftColumnX - ring.iconRadius && startX < ring.leftColumnX + ring.iconRadius
					&& startY > ring.bottomRowY - ring.iconRadius && startY < ring.bottomRowY + ring.iconRadius) {
				LauncherUtils.openAirplaneSettings(context);
			}

			if (startX > ring.rightColumnX - ring.iconRadius && startX < ring.rightColumnX + ring.iconRadius
					&& startY > ring.bottomRowY - ring.iconRadius && startY < ring.bottomRowY + ring.iconRadius) {
				LauncherUtils.openNetworkOperatorSettings(context);
			}
		}
	}

	/**
	 * The buttons here are arc segments of a ring. ACTION_DOWN stores the down X in gaugeHeight
	 * and the down Y in gaugeSize, and precomputes the distance and angle from (0, radius).
	 * ACTION_UP then checks the tap, the distance band and the angle segment, in that order.
	 */
	private void handleCircularTouch(View v, MotionEvent event) {
		NetworkArcView circularNetwork = (NetworkArcView) layout;
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			circularNetwork.gaugeHeight = event.getX();
			circularNetwork.gaugeSize = event.getY();
			circularNetwork.connected = false;
			circularNetwork.hidden = false;
			// Polar coordinates of the touch point around (0, centerY).
			float distanceX = Math.abs(0.0F - circularNetwork.gaugeHeight);
			float distanceY = Math.abs(circularNetwork.radius - circularNetwork.gaugeSize);
			// Straight-line distance from (0, radius) to the down point.
			circularNetwork.touchDistance = Math.sqrt(distanceY * distanceY + distanceX * distanceX);
			double deltaY = circularNetwork.radius - circularNetwork.gaugeSize;
			// atan2 gives -180 to 180 degrees, and adding 180 maps that to 0 to 360. Example: down
			// X 100 with Y equal to radius gives atan2(0,-100) = 180, so 360. Y = radius + 100
			// gives atan2(-100,-100) = -135, so 45. Y = radius - 100 gives 135, so 315.
			circularNetwork.angle = Math.toDegrees(Math.atan2(deltaY, 0.0F - circularNetwork.gaugeHeight)) + 180.0;
		} else if (action == MotionEvent.ACTION_UP) {
			float x = event.getX();
			float y = event.getY();
			if (LauncherUtils.isTapGesture(circularNetwork.gaugeHeight, x, circularNetwork.gaugeSize, y, circularNetwork.connected, circularNetwork.hidden)) {
				// Only down points whose distance lies strictly between segmentInnerDia and
				// segmentDia reach the angle tests.
				if (circularNetwork.touchDistance > circularNetwork.segmentInnerDia && circularNetwork.touchDistance < circularNetwork.segmentDia) {
					// Each button covers an angle segment of the ring.
					double angle = circularNetwork.angle;
					// Segments are tested in order and each match returns, so a later, wider range
					// only gets the angles left over. The result is 270–306.6 Wi-Fi, 306.6–343.2
					// Bluetooth, 343.2–360 and 0–17.25 operator, 17.25–53.85 airplane, and
					// 53.85–90.45 mobile network. In the examples above, 360 gives operator, 315
					// gives Bluetooth and 45 gives airplane, and angles from 90.45 to 270 match no
					// segment.
					if (angle > 270 && angle < 306.6f) {
						LauncherUtils.openWifiSettings(context);
						// Haptic feedback on v follows only a matched segment, so a touch outside
						// every segment gives none.
						v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
						return;
					}
					if (angle > 270 && angle < 343.2f) {
						LauncherUtils.openBluetoothSettings(context);
						v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
						return;
					}
					if ((angle > 270 && angle <= 360) || (angle >= 0 && angle < 17.25)) {
						LauncherUtils.openNetworkOperatorSettings(context);
						v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
						return;
					}
					if (angle > 17.25 && angle < 53.85f) {
						LauncherUtils.openAirplaneSettings(context);
						v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
						return;
					}
					if (angle > 17.25 && angle < 90.45f) {
						LauncherUtils.openMobileNetworkSettings(context);
						v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
					}
				}
			}
		}
	}

	/**
	 * Vertical column of four buttons at X centerX and Y at 1, 3, 5 and 7 times rowSpacing, each
	 * with half side circleRadius. offset holds the down X and scale the down Y.
	 */
	private void handleRowTouch(MotionEvent event) {
		ToggleStatusView row = (ToggleStatusView) layout;
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			row.offset = event.getX();
			row.scale = event.getY();
			row.enabled = false;
			row.selected = false;
		} else if (action == MotionEvent.ACTION_UP) {
			float x = event.getX();
			float y = event.getY();
			float offset = row.offset;
			float scale = row.scale;
			// A gesture that isTapGesture rejects returns before any hit test.
			if (!LauncherUtils.isTapGesture(offset, x, scale, y, row.enabled, row.selected)) {
				return;
			}
			if (offset > row.centerX - row.circleRadius && offset < row.centerX + row.circleRadius
					&& scale > row.rowSpacing - row.circleRadius && scale < row.rowSpacing + row.circleRadius) {
				LauncherUtils.openWifiSettings(context);
				return;
			}
			// Example: rowSpacing 50 and circleRadius 20 give Y bands (30,70), (130,170),
			// (230,270) and (330,370). Each match returns, so at most one opener runs.
			if (offset > row.centerX - row.circleRadius && offset < row.centerX + row.circleRadius
					&& scale > row.rowSpacing * 3 - row.circleRadius && scale < row.rowSpacing * 3 + row.circleRadius) {
				LauncherUtils.openBluetoothSettings(context);
				return;
			}
			if (offset > row.centerX - row.circleRadius && offset < row.centerX + row.circleRadius
					&& scale > row.rowSpacing * 5 - row.circleRadius && scale < row.rowSpacing * 5 + row.circleRadius) {
				LauncherUtils.openNetworkOperatorSettings(context);
				return;
			}
			if (offset > row.centerX - row.circleRadius && offset < row.centerX + row.circleRadius
					&& scale > row.rowSpacing * 7 - row.circleRadius && scale < row.rowSpacing * 7 + row.circleRadius) {
				LauncherUtils.openAirplaneSettings(context);
			}
		}
	}
}

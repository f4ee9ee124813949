/*
 * Handles touches on a LabeledTileView whose five buttons sit in one row at iconY, and calls the
 * LauncherUtils opener for the button under a tap's down point. ACTION_DOWN records the down point
 * on the tile and clears its two flags, and onSingleTap and onLongPress set them. ACTION_UP passes
 * both flags to isTapGesture before the hit tests.
 */
package app.tiles;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.alvaria.infographic.launcher.Launcher;

import app.gesture.GestureTouchListener;
import app.gesture.LauncherUtils;

public final class SingleButtonTouchListener extends GestureTouchListener {

	public final Context context;
	/**
	 * Tile width used to place the second, fourth and fifth button centres. It is final, so later
	 * size changes of the tile are not seen here.
	 */
	public final int width;
	public final LabeledTileView circularInfoTile;

	public SingleButtonTouchListener(LabeledTileView temp1, Context context1, Context context2, int width1) {
		super(context1);
		circularInfoTile = temp1;
		context = context2;
		width = width1;
	}

	/**
	 * Sets labelsVisible, the first flag passed to isTapGesture on ACTION_UP, then calls
	 * Launcher.scalePagerDown.
	 */
	@Override
	public void onSingleTap() {
		circularInfoTile.labelsVisible = true;
		Launcher.scalePagerDown();
	}

	@Override
	public void onLongPress() {
		// Marks the gesture as a long press so the following ACTION_UP
		// is not taken as a tap.
		circularInfoTile.iconsVisible = true;
		Handler h = Launcher.uiHandler;
	}

	@Override
	public void onPreTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if(action == MotionEvent.ACTION_DOWN) {
			// The down X is kept in scaleY and the down Y in scaleX. ACTION_UP reads them back in
			// that order, so tempX is X and tempY is Y.
			circularInfoTile.scaleY = event.getX();
			circularInfoTile.scaleX = event.getY();
			// Flags are per gesture; clear them on every ACTION_DOWN.
			circularInfoTile.labelsVisible = false;
			circularInfoTile.iconsVisible = false;
		}else if(action == MotionEvent.ACTION_UP) {
			float x = event.getX();
			float y = event.getY();
			float tempX = circularInfoTile.scaleY;
			float tempY = circularInfoTile.scaleX;				
			// The button centres from the left are margin, width/4 + iconSpacing, centerX,
			// 3*width/4 - iconSpacing and width - margin. Each button is a square of half side
			// iconRadius, and the first match returns.
			if (LauncherUtils.isTapGesture(tempX, x, tempY, y, circularInfoTile.labelsVisible, circularInfoTile.iconsVisible)) {
				// Check which button being touched
				if (tempX > circularInfoTile.margin - circularInfoTile.iconRadius &&
						tempX < circularInfoTile.margin + circularInfoTile.iconRadius &&tempY > circularInfoTile.iconY - circularInfoTile.iconRadius &&
						tempY < circularInfoTile.iconY + circularInfoTile.iconRadius) {					 
					LauncherUtils.openWifiSettings(context);

					return;
				}
				// width >> 2 is width / 4 rounded down for a non-negative width, and width * 3 >>
				// 2 is (width * 3) / 4 because * binds tighter than >>. Example: width 400 and
				// iconSpacing 20 give centres 120 here and 280 for the fourth button.
				if (tempX > (width >> 2) + circularInfoTile.iconSpacing - circularInfoTile.iconRadius && tempX < (width >> 2) + circularInfoTile.iconSpacing + circularInfoTile.iconRadius && tempY > circularInfoTile.iconY - circularInfoTile.iconRadius &&
						tempY < circularInfoTile.iconY + circularInfoTile.iconRadius) {					 
					LauncherUtils.openBluetoothSettings(context);

					return;
				}			
				if (tempX > circularInfoTile.centerX - circularInfoTile.iconRadius && tempX < circularInfoTile.centerX + circularInfoTile.iconRadius && tempY > circularInfoTile.iconY - circularInfoTile.iconRadius &&
						tempY < circularInfoTile.iconY + circularInfoTile.iconRadius) {					 
					LauncherUtils.openNetworkOperatorSettings(context);

					return;
				}	
				if (tempX > (width * 3 >> 2) - circularInfoTile.iconSpacing - circularInfoTile.iconRadius && tempX < (width * 3 >> 2) - circularInfoTile.iconSpacing + circularInfoTile.iconRadius && tempY > circularInfoTile.iconY - circularInfoTile.iconRadius &&
						tempY < circularInfoTile.iconY + circularInfoTile.iconRadius) {					 
					LauncherUtils.openAirplaneSettings(context);

					return;
				}	
				if (tempX > width - circularInfoTile.margin - circularInfoTile.iconRadius && tempX < width - circularInfoTile.margin + circularInfoTile.iconRadius && tempY > circularInfoTile.iconY - circularInfoTile.iconRadius &&
						tempY < circularInfoTile.iconY + circularInfoTile.iconRadius) {					 
					LauncherUtils.openMobileNetworkSettings(context);
					return;
				}																					

			}								
		}
	}
}

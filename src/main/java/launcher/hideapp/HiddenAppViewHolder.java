/*
 * Handles taps and long presses on a hidden-app tile. A tap reads the bound position tag, takes
 * the package and activity names from the adapter's list, and launches the app through
 * LauncherUtils with skipRecents set. A long press clears HiddenAppsFragment's shared overlay,
 * fills it with a bottom panel, then makes the overlay visible. The panel shows a snapshot of the
 * tile, the app label and two menu items: unhide and app info. Sizes, colors and typeface all come
 * from HiddenAppAdapter, whose apps list must match the position tags set at bind time.
 */
package launcher.hideapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gesture.LauncherUtils;
import app.home.Preconditions;
import app.hiddenapps.HiddenAppsFragment;
import app.launch.LaunchRequest;
import app.launcher.ui.DismissClickListener;
import app.ui.tile.GridTileView;
import app.unhide.UnhideClickListener;

import com.alvaria.infographic.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

public final class HiddenAppViewHolder extends RecyclerView.ViewHolder
  implements View.OnClickListener, View.OnLongClickListener {
    
    public final GridTileView iconView;
    public final HiddenAppAdapter adapter;

    public HiddenAppViewHolder(HiddenAppAdapter hiddenAppAdapter, GridTileView view) {
        super(view);
        this.adapter = hiddenAppAdapter;
        this.iconView = view;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }
  
    @Override
    public void onClick(View view) {
        // The position tag indexes the adapter's apps, while the display name comes from the name
        // tag. A position outside the list makes get throw.
        int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);
        String name = (String) view.getTag(R.string.TAG_APP_NAME);
        HiddenAppAdapter adapter = this.adapter;
        String packageName = adapter.apps.get(position).packageName;
        String activityName = adapter.apps.get(position).activityName;
        LaunchRequest launchRequest = new LaunchRequest();
        launchRequest.appName = name;
        launchRequest.activityName = activityName;
        launchRequest.packageName = packageName;
        launchRequest.skipRecents = true;
        LauncherUtils.launchApp(adapter.context, adapter.activity, launchRequest, null);
    }

    @Override
    public boolean onLongClick(final View view) {
        int position = (int) view.getTag(R.string.TAG_HIDEAPP_POSITION);
        HiddenAppAdapter adapter = this.adapter;
        String name = adapter.apps.get(position).label;
        String packageName = adapter.apps.get(position).packageName;
        // Emptying the shared overlay first leaves only this menu in it. overlayView must be
        // non-null here.
        HiddenAppsFragment.overlayView.removeAllViews();
        ViewGroup overlayView = HiddenAppsFragment.overlayView;
        Context context = adapter.context;
        Activity activity = adapter.activity;
        int width = adapter.width;
        Typeface typeface = adapter.typeface;
        RelativeLayout tileLayout = (RelativeLayout) view;
        int iconSize = adapter.iconSize;
        int textSize = adapter.fontSize;
        String primaryColor = adapter.primaryColor;
        String accentColor = adapter.accentColor;
        // Worked layout for width 1080: padding is 27, the panel is 1080-180 = 900 wide and
        // equally tall, and menu items are 720 wide and 900/7 = 128 tall.
        int padding = width / (40);
        int panelWidth = width - (width / 6);
        int panelHeight = panelWidth * 100 / 100;
        int menuItemWidth = panelWidth - (panelWidth / 5);
        int menuItemHeight = panelWidth / 7;
        RelativeLayout panelLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        panelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        panelLayout.setLayoutParams(panelParams);
        panelLayout.setBackgroundColor(Color.WHITE);
        // A clickable panel consumes taps inside it, so they do not reach the overlay behind it.
        panelLayout.setClickable(true);
        LauncherUtils.setGroupBackground(panelLayout, accentColor, "FFFFFF", padding / (5), 0);

        // snapshot of the pressed tile shown at the top of the panel
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(iconSize + padding, iconSize + padding);
        ((RelativeLayout.LayoutParams) imageParams).setMargins(0, padding * 2, 0, 0);
        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(imageParams);
        Bitmap bitmap;
        // The drawing cache must be enabled for getDrawingCache to return the tile's rendered
        // image; it is turned off again once the bitmap is made.
        tileLayout.setDrawingCacheEnabled(true);
        bitmap = Bitmap.createBitmap(tileLayout.getDrawingCache());
        tileLayout.setDrawingCacheEnabled(false);
        imageView.setImageBitmap(bitmap);
        panelLayout.addView(imageView);

        TextView appnameView = new TextView(context);
        RelativeLayout.LayoutParams valueParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ((RelativeLayout.LayoutParams) valueParams).setMargins(padding, iconSize + padding * 4, padding, padding);
        appnameView.setLayoutParams(valueParams);
        valueParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appnameView.setText(name);
        appnameView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(appnameView, 16, textSize, primaryColor, typeface, 1);
        panelLayout.addView(appnameView);

        View menuItem1 = Preconditions.createMenuItem(context, typeface, padding, panelWidth, menuItemWidth, menuItemHeight, R.drawable.set_hideapp, context.getResources().getString(R.string.unHideApp), textSize);
        // Items are placed from the panel's bottom. With the numbers above, the first sits at y =
        // 900-256-162 = 482 and the second at 900-128-108 = 664. That puts them 182 apart: one
        // item height plus two paddings.
        menuItem1.setY(panelHeight - menuItemHeight * 2 - padding * 6);
        panelLayout.addView(menuItem1);

        View menuItem2 = Preconditions.createMenuItem(context, typeface, padding, panelWidth, menuItemWidth, menuItemHeight, R.drawable.ic_appinfo, context.getResources().getString(R.string.appInfo), textSize);
        menuItem2.setY(panelHeight - menuItemHeight - padding * 4);
        panelLayout.addView(menuItem2);

        // Unhide receives the package, this adapter and the activity; app info uses
        // DismissClickListener with argument 2.
        menuItem1.setOnClickListener(new UnhideClickListener(packageName, adapter, activity, context));
        menuItem2.setOnClickListener(new DismissClickListener(context, packageName, 2));
        overlayView.addView(panelLayout);
        // The overlay is made visible only after the panel is attached. Returning true consumes
        // the long press, so no click follows it.
        HiddenAppsFragment.overlayView.setVisibility(View.VISIBLE);
        return true;
    }
}

/*
 * Handles taps and long presses on launcher tiles, reading what each tile is from its view tags
 * and drawing dialogs into the shared LauncherState.dialogLayout overlay. A tap on a folder tile
 * tints the system bars, hides the pager and fills the overlay with the folder's edit panel; a tap
 * on an app tile hides any open overlay and launches the app through a LaunchRequest. A long
 * press, taken only while Launcher.panelSlideOffset is exactly 0 or 1, builds either an app menu
 * (change app, create folder, app info) or a delete-folder confirmation. Both handlers do nothing
 * while LauncherState.clickLocked is set.
 */
package app.gesture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.List;

import app.home.DialogViews;

import app.util.AndroidUtils;

import app.launch.LaunchRequest;

import app.allapps.SettingsClickListener;

import app.allapps.ActionClickListener;

import app.launcher.ui.FolderCreateListener;

import app.folder.LauncherActionListener;

import app.item.QuoteRecord;

/**
 * One instance can serve any number of tiles, since every per-tile value comes from the view's
 * tags and the rest from LauncherState.
 */
public final class IconClickListener implements View.OnLongClickListener, View.OnClickListener {

    public final Context context;
    public final Activity activity;
    /**
     * Handed on to the folder edit panel when a folder tile is tapped.
     */
    public final Prefs prefs;

    public IconClickListener(Context context, Activity activity, Prefs prefs) {

        this.context = context;
        this.activity = activity;
        this.prefs = prefs;

    }


    @Override
    public void onClick(View view) {
        // While LauncherState.clickLocked is set, a tap does nothing at all.
        if (!LauncherState.clickLocked) {
            if (view != null) {
                // A FOLDER tile with no folder-list tag falls through and does nothing; every tile
                // not typed FOLDER, including one with no type tag, is tried as an app tile.
                if (view.getTag(R.string.TAG_ICON_TYPE) != null && view.getTag(R.string.TAG_ICON_TYPE).equals("FOLDER")) {
                    if (view.getTag(R.string.TAG_FOLDER_LIST) != null) {
                        Window window = activity.getWindow();
                        // The bar colours below only take effect while the window draws the system
                        // bar backgrounds, so the flag is added first.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setNavigationBarColor(Color.parseColor("#33000000"));
                        window.setStatusBarColor(Color.parseColor("#33000000"));
                        if (LauncherState.layoutConfig != null) {

                            if (LauncherState.layoutConfig.pager != null) {
                                // INVISIBLE rather than GONE, so the pager keeps its place and
                                // size under the panel.
                                LauncherState.layoutConfig.pager.setVisibility(View.INVISIBLE);
                            }
                        }
                        LauncherState.lastClickedView = view;
                        // The panel draws the folder's apps in the tapped tile's own icon settings.
                        LauncherState.iconTheme = (IconSettings) view.getTag(R.string.TAG_ICON_SPEC);
                        // The folder's contents go to the panel as the raw list held in the tag.
                        List REL_INFO1 = (List) view.getTag(R.string.TAG_FOLDER_LIST);
                        String FOLDER_NAME = (String) view.getTag(R.string.TAG_APP_NAME);

                        // The overlay is cleared first so it holds only the new panel, and its tag
                        // records which dialog it now shows.
                        LauncherState.dialogLayout.removeAllViews();
                        LauncherState.dialogLayout.setBackgroundColor(Color.parseColor("#33000000"));
                        LauncherState.dialogLayout.setTag(R.string.TAG_WHICH_DIALOG, "DIALOG_FOLDER_LIST");
                        // The panel takes its sizes, typeface, text length and font colour from
                        // the shared layout config.
                        LauncherState.dialogLayout.addView(AndroidUtils.createFolderEditPanel(context, activity, LauncherState.layoutConfig.tabIndex, REL_INFO1, FOLDER_NAME, LauncherState.layoutConfig.typeface, LauncherState.layoutConfig.maxLength, LauncherState.layoutConfig.fontColor, prefs));
                        LauncherState.dialogLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A tile without a package tag is ignored.
                    if (view.getTag(R.string.TAG_APP_PACKAGE_NAME) != null) {

                        LauncherState.lastClickedView = view;

                        // String.valueOf turns a missing activity or name tag into the text
                        // "null", not a null reference.
                        String packageName = String.valueOf(view.getTag(R.string.TAG_APP_PACKAGE_NAME));
                        String className = String.valueOf(view.getTag(R.string.TAG_APP_ACTIVITY_NAME));
                        String appName = String.valueOf(view.getTag(R.string.TAG_APP_NAME));

                        if (LauncherState.dialogLayout != null) {
                            // Any dialog still showing is hidden before the launch.
                            if (LauncherState.dialogLayout.getVisibility() == View.VISIBLE) {
                                LauncherState.dialogLayout.setVisibility(View.GONE);
                            }
                        }

                        // The request names the package, activity and label; launchApp receives it
                        // with a null final argument.
                        LaunchRequest launchRequest = new LaunchRequest();
                        launchRequest.packageName = packageName;
                        launchRequest.activityName = className;
                        launchRequest.appName = appName;
                        launchRequest.skipRecents = false;

                        LauncherUtils.launchApp(context, activity, launchRequest, null);


                    }
                }
            }

        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (!LauncherState.clickLocked) {
            // During a panel slide, when the offset lies strictly between 0 and 1, the press is
            // ignored.
            if (Launcher.panelSlideOffset == 0.0f || Launcher.panelSlideOffset == 1.0f) {

                // isDragging is cleared and the view recorded before the tile type is checked, so
                // this happens even for tiles that get no dialog.
                LauncherState.isDragging = false;
                LauncherState.lastClickedView = view;
                // The app menu needs name, package and icon-number tags and the type ICON.
                if (view.getTag(R.string.TAG_APP_NAME) != null &&
                        view.getTag(R.string.TAG_APP_PACKAGE_NAME) != null &&
                        view.getTag(R.string.TAG_ICON_NUM) != null && view.getTag(R.string.TAG_ICON_TYPE).equals("ICON")) {

                    String appName = String.valueOf(view.getTag(R.string.TAG_APP_NAME));
                    String appPackname = String.valueOf(view.getTag(R.string.TAG_APP_PACKAGE_NAME));
                    String appClassname = String.valueOf(view.getTag(R.string.TAG_APP_ACTIVITY_NAME));

                    LauncherState.dialogLayout.removeAllViews();
                    ViewGroup dialogLayout = LauncherState.dialogLayout;
                    PanelState panelState = LauncherState.layoutConfig;
                    int tabIndex = panelState.tabIndex;
                    String themeColor = panelState.themeColor;
                    Typeface typeface = panelState.typeface;
                    int cellWidth = panelState.cellWidth;
                    int maxLength = panelState.maxLength;
                    // Both system bars take the same translucent black for as long as this dialog
                    // is up.
                    LauncherUtils.setWindowBarColors(activity, "D9000000", "D9000000");
                    // Sizes derive from tabIndex with integer division; for 1080: margin 27,
                    // dialogWidth 1080 - 180 = 900, dialogHeight 990, itemWidth 720, itemHeight
                    // 900 / 7 = 128.
                    int margin = tabIndex / 40;
                    int dialogWidth = tabIndex - tabIndex / 6;
                    int dialogHeight = dialogWidth * 110 / 100;
                    int itemWidth = dialogWidth - dialogWidth / 5;
                    int itemHeight = dialogWidth / 7;

                    RelativeLayout container = new RelativeLayout(context);
                    RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                    containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // ALIGN_PARENT_BOTTOM fixes the vertical position, so the sheet sits at the
                    // bottom, centred horizontally.
                    containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    container.setLayoutParams(containerParams);
                    // Clickable, so taps on the sheet stop there and do not reach the overlay
                    // behind it.
                    container.setClickable(true);
                    container.setBackgroundColor(Color.WHITE);

                    // Snapshot of the pressed icon shown at the top of the dialog
                    ImageView iconView = new ImageView(context);
                    // The icon is one margin larger than a cell, e.g. 200 + 27 = 227, and sits two
                    // margins below the top.
                    int iconSize = cellWidth + margin;
                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                    int doubleMargin = margin * 2;
                    iconParams.setMargins(0, doubleMargin, 0, 0);
                    iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    iconView.setLayoutParams(iconParams);
                    View selectedView = LauncherState.lastClickedView;
                    selectedView.setDrawingCacheEnabled(true);
                    // The bitmap is made while the cache is on, because switching the cache off
                    // releases the cached bitmap.
                    Bitmap iconBitmap = Bitmap.createBitmap(selectedView.getDrawingCache());
                    selectedView.setDrawingCacheEnabled(false);
                    iconView.setImageBitmap(iconBitmap);
                    container.addView(iconView);

                    TextView nameView = new TextView(context);
                    RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The icon spans 2 * margin to 3 * margin + cellWidth, so a top margin of 3 *
                    // margin + cellWidth starts the name right below it.
                    nameParams.setMargins(margin, margin * 3 + cellWidth, margin, margin);
                    nameView.setLayoutParams(nameParams);
                    nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    nameView.setText(appName);
                    nameView.setGravity(Gravity.CENTER);
                    LauncherUtils.styleTextView(nameView, 16, maxLength, "000000", typeface, 1);
                    container.addView(nameView);

                    String changeAppText = context.getResources().getString(R.string.changeApp);
                    View changeAppItem = DialogViews.createMenuItem(context, typeface, margin, dialogWidth, itemWidth, itemHeight, R.drawable.ic_change_app, changeAppText, themeColor, maxLength);
                    float containerHeight = dialogHeight;
                    float rowHeight = itemHeight;
                    // The three rows are placed up from the bottom, each one itemHeight plus two
                    // margins apart; with the numbers above they start at 380, 562 and 744, and
                    // the last ends 118 px above the bottom.
                    changeAppItem.setY(containerHeight - 3.5F * rowHeight - margin * 6);
                    container.addView(changeAppItem);
                    View createFolderItem = DialogViews.createMenuItem(context, typeface, margin, dialogWidth, itemWidth, itemHeight, R.drawable.ic_create_folder,
                            context.getResources().getString(R.string.create_folder), themeColor, maxLength);
                    createFolderItem.setY(containerHeight - 2.5F * rowHeight - margin * 4);
                    container.addView(createFolderItem);
                    View appInfoItem = DialogViews.createMenuItem(context, typeface, margin, dialogWidth, itemWidth, itemHeight, R.drawable.ic_appinfo,
                            context.getResources().getString(R.string.appInfo), themeColor, maxLength);
                    appInfoItem.setY(containerHeight - rowHeight * 1.5F - doubleMargin);
                    container.addView(appInfoItem);
                    // Each row gets its own listener: create folder receives the app's name,
                    // package and activity, app info only the package.
                    changeAppItem.setOnClickListener(new SettingsClickListener(context, 0));
                    createFolderItem.setOnClickListener(new FolderCreateListener(context, activity, appName, appPackname, appClassname, 1));
                    appInfoItem.setOnClickListener(new ActionClickListener(context, appPackname, activity));
                    // The sheet joins the overlay only once fully built, and the overlay is shown
                    // last.
                    dialogLayout.addView(container);

                    LauncherState.dialogLayout.setVisibility(View.VISIBLE);
                    return true;

                } else {
                    // A folder long press asks to delete the folder; it needs a FOLDER type and a
                    // folder-list tag.
                    if ((view.getTag(R.string.TAG_ICON_TYPE) != null && view.getTag(R.string.TAG_ICON_TYPE).equals("FOLDER"))
                            && view.getTag(R.string.TAG_FOLDER_LIST) != null
                            ) {
                        List REL_INFO1 = (List) view.getTag(R.string.TAG_FOLDER_LIST);
                        // The icon-number tag must hold an Integer, which this cast unboxes.
                        int iconNum = (int) view.getTag(R.string.TAG_ICON_NUM);
                        // The folder's colour, theme and gravity come from the first record's
                        // text, source and author, so the list must not be empty.
                        String color = ((QuoteRecord) REL_INFO1.get(0)).text;
                        String theme = ((QuoteRecord) REL_INFO1.get(0)).source;
                        String gravity = ((QuoteRecord) REL_INFO1.get(0)).author;
                        String folderId = (String) view.getTag(R.string.TAG_FOLDER_ID);
                        String folderName = (String) view.getTag(R.string.TAG_APP_NAME);
                        // This record describes the folder itself, typed FOLDER with its id; the
                        // Yes button hands it to ActionClickListener in mode 1.
                        QuoteRecord folder_rec = new QuoteRecord(iconNum, color, theme, gravity, "FOLDER", folderId, null);
                        LauncherState.dialogLayout.removeAllViews();
                        // A darker backdrop than the one the folder panel uses.
                        LauncherState.dialogLayout.setBackgroundColor(Color.parseColor("#BF000000"));

                        ViewGroup dialogLayout = LauncherState.dialogLayout;
                        PanelState panelState = LauncherState.layoutConfig;
                        int tabIndex = panelState.tabIndex;
                        Typeface typeface = panelState.typeface;
                        int cellWidth = panelState.cellWidth;
                        int maxLength = panelState.maxLength;
                        LauncherUtils.setWindowBarColors(activity, "D9000000", "D9000000");
                        // For tabIndex 1080: margin 27, dialogWidth 1080 - 108 = 972, dialogHeight
                        // 729, halfWidth 486, buttonHeight 121, and buttonWidth 486 - 121 = 365.
                        int margin = tabIndex / 40;
                        int dialogWidth = tabIndex - margin * 4;
                        int dialogHeight = dialogWidth * 75 / 100;
                        int halfWidth = dialogWidth / 2;
                        int buttonHeight = dialogWidth / 8;

                        RelativeLayout container = new RelativeLayout(context);
                        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        container.setLayoutParams(containerParams);
                        container.setClickable(true);
                        container.setBackgroundColor(Color.WHITE);

                        // Snapshot of the pressed folder shown at the top of the dialog
                        ImageView iconView = new ImageView(context);
                        int buttonWidth = halfWidth - buttonHeight;
                        int iconSize = cellWidth + margin;
                        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
                        int doubleMargin = margin * 2;
                        iconParams.setMargins(0, doubleMargin, 0, 0);
                        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        iconView.setLayoutParams(iconParams);
                        View selectedView = LauncherState.lastClickedView;
                        selectedView.setDrawingCacheEnabled(true);
                        Bitmap iconBitmap = Bitmap.createBitmap(selectedView.getDrawingCache());
                        selectedView.setDrawingCacheEnabled(false);
                        iconView.setImageBitmap(iconBitmap);
                        container.addView(iconView);

                        TextView messageView = new TextView(context);
                        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(dialogWidth * 80 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // Two margins of space sit between the icon's bottom (3 * margin +
                        // cellWidth) and the message.
                        messageParams.setMargins(margin, margin * 5 + cellWidth, margin, margin);
                        messageView.setLayoutParams(messageParams);
                        messageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        messageView.setText(context.getResources().getString(R.string.delete_folder));
                        messageView.setGravity(Gravity.CENTER);
                        messageView.setPadding(5, 0, 5, 0);
                        LauncherUtils.styleTextView(messageView, 16, maxLength, "000000", typeface, 1);
                        // Lifts any line limit, so the message wraps over as many lines as it
                        // needs.
                        messageView.setMaxLines(Integer.MAX_VALUE);
                        container.addView(messageView);

                        LinearLayout noButton = new LinearLayout(context);
                        noButton.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
                        // Both buttons share this top edge; with the numbers above it is 729 -
                        // 181.5 - 54 = 493.5.
                        float buttonY = dialogHeight - buttonHeight * 1.5F - doubleMargin;
                        noButton.setY(buttonY);
                        // No ends one margin left of centre and Yes starts one margin right of it,
                        // e.g. No from 94 to 459 and Yes from 513.
                        noButton.setX(halfWidth - buttonWidth - margin);
                        noButton.setGravity(Gravity.CENTER_VERTICAL);
                        noButton.setBackgroundColor(Color.TRANSPARENT);
                        container.addView(noButton);
                        noButton.setBackgroundResource(R.drawable.rounded_corner);
                        TextView noText = new TextView(context);
                        noText.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
                        noText.setText(context.getResources().getString(R.string.no));
                        noText.setGravity(Gravity.CENTER);
                        LauncherUtils.styleTextView(noText, 16, maxLength, "000000", typeface, 1);
                        noButton.addView(noText);
                        // The listeners sit on the text views, which fill their buttons; No goes
                        // to LauncherActionListener in mode 0.
                        noText.setOnClickListener(new LauncherActionListener(activity, 0));

                        LinearLayout yesButton = new LinearLayout(context);
                        yesButton.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, buttonHeight));
                        yesButton.setOrientation(LinearLayout.HORIZONTAL);
                        yesButton.setY(buttonY);
                        yesButton.setX(halfWidth + margin);
                        yesButton.setGravity(Gravity.CENTER_VERTICAL);
                        yesButton.setBackgroundColor(Color.TRANSPARENT);
                        container.addView(yesButton);
                        yesButton.setBackgroundResource(R.drawable.rounded_corner);
                        TextView yesText = new TextView(context);
                        yesText.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, buttonHeight));
                        yesText.setText(context.getResources().getString(R.string.yes));
                        yesText.setGravity(Gravity.CENTER);
                        LauncherUtils.styleTextView(yesText, 16, maxLength, "000000", typeface, 1);
                        yesButton.addView(yesText);
                        yesText.setOnClickListener(new ActionClickListener(context, activity, folder_rec, 1));
                        dialogLayout.addView(container);

                        LauncherState.dialogLayout.setVisibility(View.VISIBLE);

                    }
                }


            }

        }
        return true;
    }
}

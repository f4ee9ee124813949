/*
 * Holds one app icon inside an open folder and handles taps on it. A click closes the shared
 * dialog layout and launches the app named by the view's tags. A long click fills
 * LauncherState.dialogLayout with a white panel that shows a copy of the icon, the app's name and
 * two options: remove from folder and app info. Both handlers first remove the last element of the
 * adapter's data list, and the long click reads its entry from that shortened list.
 */
package app.folder;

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

import com.alvaria.infographic.launcher.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.badge.BaseIconView;

import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.grid.LauncherAdapter;
import app.home.Preconditions;
import app.item.QuoteRecord;
import app.launch.LaunchRequest;
import app.launcher.ui.DismissClickListener;

public final class FolderAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final LauncherAdapter adapter;
    public final BaseIconView itemView;

    public FolderAppHolder(final LauncherAdapter adapter, final BaseIconView itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override public final void onClick(final View view) {
        ((List) adapter.data).remove(((List) adapter.data).size() - 1);

        // Name, package and activity come from tags that the adapter set on the icon view, not
        // from the data list.
        final String appName = (String) view.getTag(R.string.TAG_APP_NAME);
        final String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
        final String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);

        // Any open dialog is closed before the launch; a null layout means none was ever created.
        if (LauncherState.dialogLayout != null) {
            LauncherState.dialogLayout.removeAllViews();
            LauncherState.dialogLayout.setVisibility(View.GONE);
        }

        final LaunchRequest launchRequest = new LaunchRequest();
        launchRequest.appName = appName;
        launchRequest.packageName = packageName;
        launchRequest.activityName = activityName;
        launchRequest.skipRecents = false;

        // adapter.items holds the Activity that the launch runs from.
        LauncherUtils.launchApp(adapter.context, (Activity) adapter.items,
                launchRequest, LauncherState.layoutConfig.pager);
    }

    @Override public final boolean onLongClick(final View v) {
        final List data = (List) adapter.data;
        data.remove(data.size() - 1);

        // Index of this icon, tagged by the adapter; it is used for both adapter.data and the
        // folder list.
        final int position = (int) v.getTag(R.string.TAG_POSITION);

        LauncherState.dialogLayout.removeAllViews();

        final ViewGroup folderContainer = LauncherState.dialogLayout;
        final Activity activity = (Activity) adapter.items;
        final String iconColor = ((IconSettings) adapter.payload).themeColor;
        // Read after the removal above, so position indexes the shortened list and size is its new
        // length.
        final QuoteRecord entry = (QuoteRecord) ((List) adapter.data).get(position);
        final Typeface typeface = ((IconSettings) adapter.payload).typeface;
        final int size = ((List) adapter.data).size();
        final View iconView = (RelativeLayout) v;
        final int iconSize = ((IconSettings) adapter.payload).size;
        final int textSize = ((IconSettings) adapter.payload).fontSize;
        final Prefs prefs = (Prefs) adapter.typeface;
        LauncherUtils.setWindowBarColors(activity, "D9000000", "D9000000");

        // Panel and option sizes derived from the screen width
        final int screenWidth = adapter.screenWidth;
        // For a 1080 px screen: margin 27, panel 900 by 855, and options 720 by 128, since 900 / 7
        // is rounded down by integer division.
        final int margin = screenWidth / 40;
        final int panelWidth = screenWidth - screenWidth / 6;
        final int panelHeight = panelWidth * 95 / 100;
        final int optionWidth = panelWidth - panelWidth / 5;
        final int optionHeight = panelWidth / 7;

        List folderList = new ArrayList<>();
        final String folderName;
        // The folder list and name come from the folder icon recorded as last clicked; without
        // one, folderList stays empty and the name is blank.
        if (LauncherState.lastClickedView != null) {
            folderList = (List) LauncherState.lastClickedView.getTag(R.string.TAG_FOLDER_LIST);
            folderName = (String) LauncherState.lastClickedView.getTag(R.string.TAG_APP_NAME);
        } else {
            folderName = "";
        }

        final Context context = adapter.context;
        final RelativeLayout panel = new RelativeLayout(context);
        final RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        panel.setLayoutParams(panelParams);
        panel.setClickable(true);
        panel.setBackgroundColor(Color.WHITE);

        // Preview of the long-pressed icon
        final ImageView previewImage = new ImageView(context);
        // The preview box is a square of iconSize plus one margin, placed two margins below the
        // panel top.
        final int previewSize = iconSize + margin;
        final RelativeLayout.LayoutParams previewParams =
                new RelativeLayout.LayoutParams(previewSize, previewSize);
        final int doubleMargin = margin * 2;
        previewParams.setMargins(0, doubleMargin, 0, 0);
        previewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        previewImage.setLayoutParams(previewParams);
        // The drawing cache is enabled just long enough to copy the icon's rendering into a bitmap
        // that the preview keeps.
        iconView.setDrawingCacheEnabled(true);
        final Bitmap bitmap = Bitmap.createBitmap(iconView.getDrawingCache());
        iconView.setDrawingCacheEnabled(false);
        previewImage.setImageBitmap(bitmap);
        panel.addView(previewImage);

        final TextView nameText = new TextView(context);
        final RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(-1, -2);
        final int quadMargin = margin * 4;
        // A top margin of iconSize plus four margins places the name one margin below the preview,
        // which ends at iconSize plus three margins.
        nameParams.setMargins(margin, iconSize + quadMargin, margin, margin);
        nameText.setLayoutParams(nameParams);
        // The rule is added after setLayoutParams but on the same params object, so it still
        // applies at layout.
        nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The displayed name is taken from the folder list at the same position, not from entry.
        nameText.setText(((QuoteRecord) folderList.get(position)).text);
        nameText.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(nameText, 16, textSize, "000000", typeface, 1);
        panel.addView(nameText);

        final View removeOption = Preconditions.createMenuItem(context, typeface, margin, panelWidth,
                optionWidth, optionHeight, R.drawable.ic_delete,
                context.getResources().getString(R.string.remove_from_folder), textSize);
        final float panelHeightF = panelHeight;
        final float optionHeightF = optionHeight;
        // Options are placed up from the panel bottom: with a panel 855 high, 128 px options and a
        // 27 px margin, remove sits at y 427 and app info at y 609, leaving a 54 px gap between
        // them.
        removeOption.setY(panelHeightF - 2.5F * optionHeightF - quadMargin);
        panel.addView(removeOption);

        final View appInfoOption = Preconditions.createMenuItem(context, typeface, margin, panelWidth,
                optionWidth, optionHeight, R.drawable.ic_appinfo,
                context.getResources().getString(R.string.appInfo), textSize);
        appInfoOption.setY(panelHeightF - optionHeightF * 1.5F - doubleMargin);
        panel.addView(appInfoOption);

        // Removal is handed the shortened data size, the folder's list, the position and name, the
        // theme color and the prefs.
        removeOption.setOnClickListener(new ShortcutClickListener(size, context, activity, entry,
                folderList, position, folderName, iconColor, prefs));
        final String packageName = entry.source;
        appInfoOption.setOnClickListener(new DismissClickListener(context, packageName, 1));

        folderContainer.addView(panel);

        LauncherState.dialogLayout.setVisibility(View.VISIBLE);
        // Consuming the long press keeps onClick from also firing and launching the app.
        return true;
    }
}

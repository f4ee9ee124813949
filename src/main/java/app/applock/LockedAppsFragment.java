/*
 * Shows a settings screen for choosing which apps are locked, and saves that choice to the
 * database. onCreateView builds the whole view tree in code and sizes it from the screen width and
 * icon preferences. It then picks one of three paths: first-time password setup, the lock prompt,
 * or the app list, which is filled by a background task. The static overlay is shared with the
 * swipe handler. When the user swipes while the overlay is hidden, saveLockedApps rewrites
 * TAB_LOCKED_APPS from the apps flagged hidden and reloads LauncherState.selectedPackages.
 */
package app.applock;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;

import app.dialog.StringResolver;
import app.database.LauncherDatabase;
import app.gesture.IconSettings;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BaseScreenFragment;
import app.launcher.tasks.LauncherAsyncTask;
import app.launcher.ui.AppEntry;
import app.launcher.ui2.DialogClickListener;
import recovery.PasswordSetupFragment;
import app.future.LayoutHelpers;

/**
 * Holds layout numbers worked out in onCreateView. It also keeps the list of app entries whose
 * hidden flags mark the apps to lock.
 */
public class LockedAppsFragment extends BaseScreenFragment {
    public ArrayList<AppEntry> appItems;
    public RecyclerView lockedAppsList;

    public int columnWidth;
    public int screenWidth;
    public Context context;
    /**
     * Static, so it is shared by every instance. isSwipeEnabled reads the overlay made by the most
     * recent onCreateView.
     */
    public static RelativeLayout overlay;
    public String backgroundColorHex,primaryColorHex,dividerColorHex,iconColorHex;
    public FragmentActivity activity;
    public Prefs settings;
    public int itemSpacing,itemSize;
    public IconSettings gridConfig;
    public int horizontalMargin, verticalMargin;
    public int textColor,iconShapeNumber;
    public String fontName;
    public Typeface typeface;
    public Launcher launcher;
    public StringResolver resourceHelper;


    /**
     * Always returns true. A swipe while the overlay is showing only hides it and resets both
     * window bars to white, with nothing saved. Otherwise the current selection is written to the
     * database before moving to the second page.
     */
    @Override
    public boolean isSwipeEnabled() {
        if( (overlay!= null) && (overlay.getVisibility() == View.VISIBLE)){
            overlay.setVisibility(View.GONE);
            LauncherUtils.setWindowBarColors((Launcher) context,"ffffff","ffffff");
            return true;
        }

        saveLockedApps();
        LauncherUtils.showSecondPage(launcher);
        return true;
    }

    /**
     * Going back moves to the first page without calling saveLockedApps, so unsaved selections are
     * not stored on this path.
     */
    @Override
    public boolean isBackEnabled() {
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    /**
     * appItems must be non-null. When it is empty, nothing is deleted or written and
     * selectedPackages is not reloaded.
     */
    public void saveLockedApps(){
        if(appItems.size() > 0){
            int count =0;
            //Filter locked apps
            ArrayList<AppEntry> lockedApps = new ArrayList<>();
            for(int i=0;i<appItems.size();i++){
                if(appItems.get(i).hidden){
                    lockedApps.add(appItems.get(i));
                }
            }

            //Save locked apps
            LauncherDatabase db = LauncherDatabase.getInstance();
            // Clears every stored row first, so the table ends up holding exactly the current
            // selection. With no hidden apps, it is simply emptied.
            db.writableDb.execSQL("delete from TAB_LOCKED_APPS");
            if(lockedApps.size() > 0){
                StringBuilder sql = new StringBuilder();
                StringBuilder values = new StringBuilder();
                // Builds one multi-row INSERT. For two apps the values read
                // "('A','p.a','p.a.Main'),\n('B','p.b','p.b.Main');". Each row is separated by a
                // comma and the last ends in a semicolon.
                while(count < lockedApps.size()){
                    // sqlEscapeString wraps each value in single quotes and doubles any quote
                    // inside it. This keeps labels such as "Bob's App" from breaking the
                    // statement.
                    String appName = DatabaseUtils.sqlEscapeString(lockedApps.get(count).label);
                    String packgName = DatabaseUtils.sqlEscapeString(lockedApps.get(count).packageName);
                    String activityName = DatabaseUtils.sqlEscapeString(lockedApps.get(count).activityName);
                    values.append("(");
                    values.append(appName);
                    values.append(",");
                    LayoutHelpers.appendFour(values,packgName,",",activityName,")");
                    if (count == lockedApps.size()-1){
                        values.append(";");
                    }else{
                        values.append(",\n");
                    }
                    count++;
                }
                sql.append("INSERT INTO TAB_LOCKED_APPS(COL_HIDDEN_APP_NAME,COL_ALL_APPS_PACKG,COL_ALL_APPS_ACTIVITY) VALUES ")
                        .append(values);
                db.writableDb.execSQL(sql.toString());
            }
            // Refreshes the shared set from what was actually stored, rather than from the
            // in-memory list.
            LauncherState.selectedPackages  = db.loadLockedApps();

        }
    }

    public LockedAppsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireContext();
        activity = requireActivity();
        launcher = (Launcher) activity;

        // Every size on this screen scales with the screen width in pixels. For example, 1080
        // gives a columnWidth of 18, which becomes the grid margin.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        columnWidth = screenWidth/60;

        settings = launcher.preferences;
        resourceHelper = launcher.resourceHelper;

        typeface = settings.getTypeface();
        textColor = settings.getFontSize();
        fontName = settings.getIconShapeColor();
        int baseWidthPercentage = settings.getIconBaseWidthPer();
        int baseHeightPercentage = settings.getIconBaseHeightPer();
        int shapeWidthPercentage = settings.getIconShapeWidthPer();
        int shapeHeightPercentage = settings.getIconShapeHeightPer();
        int imageWidthPercentage = settings.getIconImageWidthPer();
        int imageHeightPercentage = settings.getIconImageHeightPer();

        // Percentage prefs are applied in integer steps that truncate at each stage. With 1080 and
        // a base width of 20%, baseWidth is 216. A shape width of 80% then gives a
        // horizontalMargin of 172. baseHeight is also taken from the screen width, so the cell
        // stays in proportion to width.
        int baseWidth = (screenWidth * baseWidthPercentage)/100;
        int baseHeight = (screenWidth * baseHeightPercentage)/100;

        horizontalMargin = (baseWidth*shapeWidthPercentage)/100;
        verticalMargin = (baseWidth*shapeHeightPercentage)/100;
        itemSpacing = (horizontalMargin*imageWidthPercentage)/100;
        itemSize = (horizontalMargin*imageHeightPercentage)/100;
        iconShapeNumber = settings.getInt2(R.string.pref_key__icon_shape_number,0);
        int shapeColor = 15;

        // The configuration for drawing each app cell. Labels are shown and cells respond to taps
        // but not long presses.
        gridConfig = new IconSettings();
        gridConfig.size = baseWidth;
        gridConfig.height = baseHeight;
        gridConfig.margin = columnWidth;
        gridConfig.widthPercent = 90;
        gridConfig.heightPercent = 90;
        gridConfig.iconPercent = 70;
        gridConfig.fontSize = textColor;
        gridConfig.typeface = typeface;
        gridConfig.themeColor = fontName;
        gridConfig.showLabel = true;
        gridConfig.x = 0;
        gridConfig.y = 0;
        gridConfig.folderIconPercent = 0;
        gridConfig.rules = new int[]{shapeColor};
        gridConfig.clickable = true;
        gridConfig.longClickable = false;


        // Fixed palette for dark and light theme
        if(settings.isDarkMode()){
            backgroundColorHex = "000000";
            primaryColorHex = "FFFFFF";
            iconColorHex = "D3D3D3";
            dividerColorHex = "282828";
        }else{
            backgroundColorHex = "FFFFFF";
            primaryColorHex = "000000";
            iconColorHex = "000000";
            dividerColorHex = "E8E8E8";
        }
        gridConfig.textColor = primaryColorHex;

        // The root is a RelativeLayout so the overlay can sit on top of the vertical content
        // layout.
        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LauncherUtils.setDummyClickListener(mainLayout);

        LinearLayout homeLayoutTotal = new LinearLayout(context);
        homeLayoutTotal.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        homeLayoutTotal.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
        homeLayoutTotal.setOrientation(LinearLayout.VERTICAL);
        mainLayout.addView(homeLayoutTotal);

        overlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(overlayParams);
        mainLayout.addView(overlay);
        overlay.setVisibility(View.GONE);
        // The first byte is alpha, so BF (191 of 255) gives black at about 75% opacity over the
        // screen.
        overlay.setBackgroundColor(Color.parseColor("#BF000000"));
        // The second argument tells the shared click listener which view fired: 1 for the overlay,
        // 0 for the back icon.
        overlay.setOnClickListener(new FragmentClickListener(LockedAppsFragment.this,1));
        overlay.setVisibility(View.GONE);

        // The header is one eighth of the screen width tall, 135 px at 1080. Its icons are square
        // at that size, with a quarter of it, 33 px, as padding.
        int headerHeight = (screenWidth)/8;
        LinearLayout header = new LinearLayout(context);
        header.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#" + backgroundColorHex));
        homeLayoutTotal.addView(header);

        int padding = headerHeight /4;
        ImageView backImageIcon = new ImageView(context);
        backImageIcon.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        backImageIcon.setPadding(padding,padding,padding,padding);
        backImageIcon.setImageResource(R.drawable.ic_back);
        backImageIcon.setColorFilter(Color.parseColor("#" + iconColorHex));
        header.addView(backImageIcon);
        backImageIcon.setOnClickListener(new FragmentClickListener(LockedAppsFragment.this,0));

        TextView headAppText = new TextView(context);
        // Weight 1 lets the title take the width left over. The right margin of one header height
        // reserves room beside the menu icon.
        LinearLayout.LayoutParams headerTextViewParams = new LinearLayout.LayoutParams((screenWidth) - (screenWidth/12),headerHeight,1.0f);
        headerTextViewParams.setMargins(0,0,headerHeight,0);
        headAppText.setLayoutParams(headerTextViewParams);
        headAppText.setText(resourceHelper.getString(R.string.locked_app));
        LauncherUtils.styleTextView(headAppText,18,textColor,primaryColorHex,typeface,1);
        headAppText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        header.addView(headAppText);

        ImageView headerMenu = new ImageView(context);
        headerMenu.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        headerMenu.setPadding(padding,padding,padding,padding);
        headerMenu.setImageDrawable(resourceHelper.getDrawable(R.drawable.dots_vertical));
        headerMenu.setColorFilter(Color.parseColor("#" + iconColorHex));
        header.addView(headerMenu);
        headerMenu.setOnClickListener(new DialogClickListener(5,LockedAppsFragment.this,context));

        RelativeLayout divider = new RelativeLayout(context);
        // A one-pixel line in the divider colour, full width.
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#" + dividerColorHex));
        homeLayoutTotal.addView(divider);

        // Without a completed lock setup, the password setup screen replaces this one. No list is
        // built in that case.
        if (!settings.getBoolean2(R.string.pref_key__is_app_lock_done, false)) {
            PasswordSetupFragment passwordSetupFragment = new PasswordSetupFragment();
            LauncherUtils.replaceFragment(context, passwordSetupFragment);
        } else if (settings.getBoolean2(R.string.pref_key__is_app_lock_done, false) &&( settings.getBoolean2(R.string.pref_key__is_password_changed, false) || LauncherState.isLoading )) {
            LauncherState.isLoading = false;

            lockedAppsList = new RecyclerView(this.context, null);
            // Height 0 with weight 1 makes the list fill the space below the header and divider.
            LinearLayout.LayoutParams lockedAppsListParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,1.0f);
            lockedAppsList.setLayoutParams(lockedAppsListParams);
            homeLayoutTotal.addView(lockedAppsList);

            // One span with orientation 1 (VERTICAL) lays the entries out as a single-column
            // vertical list.
            LinearLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
            gridLayoutManager.setOrientation(1);
            lockedAppsList.setLayoutManager(gridLayoutManager);

            // lockedAppsList exists only in this branch, so the task started here is the only one
            // that runs with it created.
            new LauncherAsyncTask(this).execute();
        } else {
            // The lock prompt opens with empty app fields, and the action value
            // "locked_app_fragment" is passed as the origin of the request.
            LockFragment passwordSetupFragment;
            Bundle bundle = null;
                passwordSetupFragment = new LockFragment();
            bundle = new Bundle();
            bundle.putString("pkgName", "");
            bundle.putString("activityName", "");
            bundle.putString("appName", "");
            bundle.putString("action", "locked_app_fragment");
            passwordSetupFragment.setArguments(bundle);
            LauncherUtils.replaceFragment(context, passwordSetupFragment);
        }
        // mainLayout is returned on all three paths, including the ones that have already asked
        // for a fragment replacement.
        return mainLayout;
    }


}

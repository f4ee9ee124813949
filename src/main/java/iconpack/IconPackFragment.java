/*
 * Builds, entirely in code, a screen for choosing an icon pack, with a preview strip of stored app
 * entries above a scrolling grid of pack choices. onCreateView first fills the shared fields:
 * context, settings, the colors picked by dark mode, sizes derived from the screen width,
 * iconShapes and the static iconPackName. Only then does it call buildShapePicker and
 * buildIconPackList, because both builders read those fields. Each previewed entry sits inside a
 * PatternView whose shape is iconPackName, and a click on a pack cell is handed to
 * DialogClickListener together with that pack's package. Back and swipe each clear the launcher's
 * screen state and move to a launcher page.
 */
package iconpack;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import app.launcher.ui2.DialogClickListener;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import app.gesture.IconSettings;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;

import app.database.LauncherDatabase;

import app.future.LayoutHelpers;

import app.dialog.StringResolver;

import app.item.QuoteRecord;

import app.folder.OutlineLayout;

import app.ui.PatternView;

import app.home2.BaseScreenFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IconPackFragment extends BaseScreenFragment {
    public Context context;
    public Launcher launcher;
    public Prefs settings;
    public StringResolver strings;
    public FragmentActivity activity;
    public Typeface typeface;
    /**
     * Colors are six-digit hex strings without the '#'. Every use prepends '#' before
     * Color.parseColor, so a value that already carried a '#' would make parseColor throw
     * IllegalArgumentException.
     */
    public String backgroundColor, dividerColor, textColor, iconColor;
    /**
     * margin is screenWidth / 60, which is 18 px on a 1080-px wide screen, and most sizes in both
     * builders derive from it and screenWidth. textSize is the stored font size, passed to
     * styleTextView next to each view's own size number.
     */
    public int margin, textSize, screenWidth, screenHeight;
    public RelativeLayout iconPackListContainer, shapeContainer, loadingOverlay;
    public IconSettings shapeConfig;
    /**
     * Raw list filled in onCreateView from LauncherDatabase.loadAppEntries(). buildShapePicker
     * casts each element to QuoteRecord and previews at most the first eight.
     */
    public ArrayList iconShapes;
    /**
     * Static, so every instance shares it. Each call to onCreateView() overwrites it with
     * settings.getIconShapeColor(), and both builders read it as the shape for every preview.
     */
    public static String iconPackName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // requireContext and requireActivity throw if the fragment is not attached, and the cast
        // requires the host activity to be a Launcher; preferences and the string helper are then
        // taken from it.
        context = requireContext();
        activity = requireActivity();
        launcher = (Launcher) activity;
        // Loaded before the builders run, since buildShapePicker reads iconShapes while
        // onCreateView is still assembling the view tree.
        iconShapes = LauncherDatabase.getInstance().loadAppEntries();

        settings = launcher.preferences;
        strings = launcher.resourceHelper;
        typeface = settings.getTypeface();
        textSize = settings.getFontSize();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        margin = screenWidth / 60;
        // Assigned before buildShapePicker runs, which puts it as the single shape of every
        // PatternView it creates.
        iconPackName = settings.getIconShapeColor();

        LauncherUtils.applyLanguage(activity, settings);

        boolean isDarkMode = settings.isDarkMode();
        if (isDarkMode) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
        }

        // Stored shape index, 0 when unset, copied into shapeConfig.style.
        int iconshapenumber = settings.getInt2(R.string.pref_key__icon_shape_number, 0);

        int[] shapes = {12};

        // On a 1080-px wide screen iconWidth is 180, and iconHeight is 180 * 110 / 100 = 198.
        int iconWidth = screenWidth / 6;
        int iconHeight = iconWidth * 110 / 100;

        shapeConfig = new IconSettings();
        shapeConfig.size = iconWidth;
        shapeConfig.height = iconHeight;
        shapeConfig.margin = margin;
        shapeConfig.widthPercent = 90;
        shapeConfig.heightPercent = 90;
        shapeConfig.iconPercent = 70;
        shapeConfig.fontSize = textSize;
        shapeConfig.typeface = typeface;
        shapeConfig.style = iconshapenumber;
        shapeConfig.themeColor = iconPackName;
        shapeConfig.showLabel = true;
        shapeConfig.x = 0;
        shapeConfig.y = 0;
        shapeConfig.folderIconPercent = 80;
        shapeConfig.rules = shapes;
        shapeConfig.clickable = true;
        shapeConfig.longClickable = false;
        shapeConfig.textColor = textColor;

        int API = Build.VERSION.SDK_INT;

        // get the current flags
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // In dark mode the light-bar bits are cleared from the flags read above.
        if (!isDarkMode) {
            // light theme: dark status bar icons, and from API 26 dark navigation bar icons too
            if (API >= Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        else {
            flags &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        // set the new flags
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        // Both system bars take the page background, so together with the light-bar flags set
        // above, white bars get dark icons and black bars get light ones.
        activity.getWindow().setStatusBarColor(Color.parseColor("#" + backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#" + backgroundColor));

        //root container
        RelativeLayout root = new RelativeLayout(context);
        LinearLayout.LayoutParams mainLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(mainLP);
        root.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setDummyClickListener(root);

        //content column
        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams containerLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerLP);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        root.addView(container);

        //header
        int headerHeight = screenWidth / 8;
        LinearLayout header = new LinearLayout(context);
        // Header height is screenWidth / 8, which is 135 px at 1080 wide. The back button below is
        // a square of that size with a quarter of it as padding on every side.
        header.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        container.addView(header);

        // back button
        int backPadding = headerHeight / 4;
        ImageView backButton = new ImageView(context);
        backButton.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        backButton.setPadding(backPadding, backPadding, backPadding, backPadding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#" + iconColor));
        header.addView(backButton);
        // The back click goes through the activity's own back handling.
        backButton.setOnClickListener(v -> activity.onBackPressed());

        // title
        TextView title = new TextView(context);
        LinearLayout.LayoutParams titleLP = new LinearLayout.LayoutParams(screenWidth, headerHeight, 1.0f);
        // The right margin equals the back button's width. After the weight gives the title the
        // rest of the row, its centered text therefore lines up with the middle of the screen, not
        // the middle of the leftover space.
        titleLP.setMargins(0, 0, headerHeight, 0);
        title.setLayoutParams(titleLP);
        title.setText(context.getResources().getString(R.string.icon_pack));
        LauncherUtils.styleTextView(title, 18, textSize, textColor, typeface, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        header.addView(title);

        // top divider
        View headerDivider = new RelativeLayout(context);
        headerDivider.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        headerDivider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        container.addView(headerDivider);

        //shape picker container
        shapeContainer = new RelativeLayout(context);
        // The picker gets a third of the screen height and the pack list below gets two thirds,
        // with the header and the one-pixel divider stacked above both.
        RelativeLayout.LayoutParams mainContainerLP = new RelativeLayout.LayoutParams(screenWidth, screenHeight * 1 / 3);
        shapeContainer.setLayoutParams(mainContainerLP);
        shapeContainer.setBackgroundColor(Color.TRANSPARENT);
        // buildShapePicker runs here, inside onCreateView, so it sees the colors, margin and
        // iconPackName assigned above.
        shapeContainer.addView(buildShapePicker(context));
        container.addView(shapeContainer);

        //icon pack container
        iconPackListContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams iconPackListContainerLP = new RelativeLayout.LayoutParams(screenWidth, screenHeight * 2 / 3);
        iconPackListContainer.setLayoutParams(iconPackListContainerLP);
        iconPackListContainer.addView(buildIconPackList(context));
        iconPackListContainer.setBackgroundColor(Color.TRANSPARENT);
        container.addView(iconPackListContainer);

        // ─── loading overlay (hidden by default) ───
        loadingOverlay = LauncherUtils.createLoadingOverlay(context,
                screenWidth, margin,
                context.getResources().getString(R.string.please_wait),
                "#" + backgroundColor, "#" + textColor);
        // Added to root after the content column, so once made visible it draws on top of it.
        root.addView(loadingOverlay);
        loadingOverlay.setVisibility(View.GONE);

        return root;
    }

    /**
     * Draws an OutlineLayout centered in the area, with two rows of four cells over its lower
     * part, filled from iconShapes in order. At most eight entries appear, and no cell is created
     * past the end of the list. An entry whose tags list is non-null shows up to its first four
     * tags as small diagonal icons inside one PatternView. Any other entry shows its own icon,
     * padded, inside a PatternView. Every PatternView gets iconPackName as its only shape.
     */
    public final RelativeLayout buildShapePicker(Context context) {
        RelativeLayout container = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerLP = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerLP);
        container.setBackgroundColor(Color.TRANSPARENT);

        containerLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        OutlineLayout shapeContainer = new OutlineLayout(screenWidth, 1, context, textColor);
        // The outline is three quarters of the screen width plus three margins: at 1080 wide that
        // is 810 + 54 = 864 px.
        RelativeLayout.LayoutParams shapeContainerLP = new RelativeLayout.LayoutParams(screenWidth * 3 / 4 + margin * 3, ViewGroup.LayoutParams.MATCH_PARENT);
        shapeContainer.setLayoutParams(shapeContainerLP);
        shapeContainerLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(shapeContainer);
        shapeContainer.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout iconContainer = new LinearLayout(context);
        // The icon rows are two margins narrower than three quarters of the width, 810 - 36 = 774
        // px at 1080 wide, and are aligned to the bottom of the container.
        RelativeLayout.LayoutParams iconContainerLP = new RelativeLayout.LayoutParams(screenWidth * 3 / 4 - 2 * margin, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconContainer.setLayoutParams(iconContainerLP);
        iconContainerLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconContainerLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconContainer.setBackgroundColor(Color.TRANSPARENT);
        iconContainer.setOrientation(LinearLayout.VERTICAL);
        // Lifts the bottom-aligned rows by 7% of the screen height, about 164 px on a screen 2340
        // px tall.
        iconContainer.setY(-(float) screenHeight * 7 / 100);
        container.addView(iconContainer);

        // create icons for selection window
        int rowIconCount = 4;

        int rowHeight = screenWidth / 6;
        // Each cell is a quarter of the three-quarter width less half a margin: 810 / 4 - 9 = 193
        // px at 1080 wide. The rows themselves are 180 px high.
        int iconSize = screenWidth * 3 / 4 / rowIconCount - margin / 2;
        int count = 0;

        for (int i = 0; i < 2; i++) {

            LinearLayout buttonContainer = new LinearLayout(context);
            LinearLayout.LayoutParams buttonContainerLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            buttonContainer.setLayoutParams(buttonContainerLP);
            buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
            buttonContainer.setBackgroundColor(Color.TRANSPARENT);

            for (int j = 0; j <= rowIconCount - 1; j++) {

                // count runs across both rows, so cells stop once every entry is placed. With
                // three entries, the first row gets three cells and the second row is still added
                // but stays empty.
                if (count < iconShapes.size()) {
                    RelativeLayout buttonLayout = new RelativeLayout(context);
                    LayoutHelpers.applyLayoutParams(iconSize, iconSize, buttonLayout, 0);

                    if (((QuoteRecord) iconShapes.get(count)).tags != null) {

                        List<QuoteRecord> patternIcons = ((QuoteRecord) iconShapes.get(count)).tags;
                        // Sizes are percentages of screenWidth / 7. At 1080 wide the container is
                        // 154 px, the child icons are 58 px with 10 px padding, and they sit 38 px
                        // from the center.
                        int containerSize = screenWidth / 7;

                        int iconDistance = 25 * containerSize / 100;
                        int iconSizePattern = 38 * containerSize / 100;
                        int iconPadding = 7 * containerSize / 100;

                        String[] shapeArray = new String[]{iconPackName};
                        PatternView container1 = new PatternView(context, containerSize,
                                containerSize, shapeArray, 1);
                        RelativeLayout.LayoutParams container1LP = new RelativeLayout.LayoutParams(containerSize, containerSize);
                        container1.setLayoutParams(container1LP);
                        container1.setBackgroundColor(Color.TRANSPARENT);
                        container1LP.addRule(RelativeLayout.CENTER_IN_PARENT);

                        double angleRadians = 0;
                        for (int k = 0; k < patternIcons.size(); k++) {

                            // The four angles are 5π/4, 3π/4, -π/4 and π/4 radians. Screen y grows
                            // downward, so a negative sine moves the icon up, which gives the
                            // corner names below.
                            if (k == 0) {
                                // North-West
                                angleRadians = 3.9269908169872414;
                            }
                            if (k == 1) {
                                // South-West
                                angleRadians = 2.356194490192345;
                            }
                            if (k == 2) {
                                // North-East
                                angleRadians = -0.7853981633974483;
                            }
                            if (k == 3) {
                                // South-East
                                angleRadians = 0.7853981633974483;
                            }

                            // Only k from 0 to 3 gets an angle and a view, so tags beyond the
                            // fourth are never drawn.
                            if (k == 0 || k == 1 || k == 2 || k == 3) {

                                // Place the icon on a circle around the container center
                                double a = containerSize / 2;  // center of the container
                                double b1, b2;
                                // distance of the icons from the center
                                b1 = b2 = iconDistance;


                                // Worked case, k = 3 at 1080 wide: a = 77, because containerSize /
                                // 2 is integer division done before widening to double. Then x = y
                                // = (int)(77 + 38 * 0.7071) = 103, and setX/setY subtract half of
                                // 58 to put the icon's top-left corner at 74.
                                int x = (int) (a + (b1 * Math.cos(angleRadians)));  // Center x + horizontal offset
                                int y = (int) (a + (b2 * Math.sin(angleRadians)));  // Center y + vertical offset

                                ImageView imageView = new ImageView(context);
                                RelativeLayout.LayoutParams imageViewLP = new RelativeLayout.LayoutParams(iconSizePattern, iconSizePattern);
                                imageView.setLayoutParams(imageViewLP);
                                imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                                imageView.setX(x - iconSizePattern / 2.0f);  // Center the icon
                                imageView.setY(y - iconSizePattern / 2.0f);  // Center the icon
                                container1.addView(imageView);
                                // Each tag passes author then source to loadAppIcon, the same
                                // argument order the single-icon branch uses for the entry itself.
                                Drawable img = LauncherUtils.loadAppIcon(context, patternIcons.get(k).author, patternIcons.get(k).source, null, null);
                                imageView.setImageDrawable(img);

                            }
                        }
                        buttonLayout.addView(container1);

                    } else {

                        Drawable icon = LauncherUtils.loadAppIcon(context, ((QuoteRecord) iconShapes.get(count)).author, ((QuoteRecord) iconShapes.get(count)).source, null, null);

                        int marg = margin;
                        // The single-icon box is screenWidth / 7 square with two margins of
                        // padding inside it. At 1080 wide the icon drawing gets 154 - 2 * 36 = 82
                        // px.
                        int iconWidth = screenWidth / 7;
                        int iconHeight = iconWidth;
                        int innerPadding = 2 * marg;

                        String[] shapeArray = new String[]{iconPackName};
                        PatternView container1 = new PatternView(context, iconWidth, iconHeight,
                                shapeArray, 1);
                        RelativeLayout.LayoutParams container1LP = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
                        container1.setLayoutParams(container1LP);
                        container1.setBackgroundColor(Color.TRANSPARENT);
                        container1LP.addRule(RelativeLayout.CENTER_IN_PARENT);

                        ImageView iconImageView = new ImageView(context);
                        RelativeLayout.LayoutParams iconImageViewLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        iconImageView.setLayoutParams(iconImageViewLP);
                        iconImageViewLP.addRule(RelativeLayout.CENTER_IN_PARENT);
                        iconImageView.setImageDrawable(icon);
                        container1.addView(iconImageView);
                        iconImageView.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
                        buttonLayout.addView(container1);
                    }
                    buttonContainer.addView(buttonLayout);
                    // count advances only when a cell is built, so it always equals the index of
                    // the next entry not yet shown.
                    count++;
                }
            }
            iconContainer.addView(buttonContainer);
        }

        return container;
    }

    /**
     * Builds the pack choices as a scrolling grid three cells wide: first a fixed default entry,
     * then a fixed system entry, then one entry per key returned by IconPackScanner.findIconPacks.
     * appNameList and appPkgList are parallel and stay the same length, because every step adds to
     * both. Each key is split at "##" into a package and a source, and a cell's check mark is
     * visible only where the package equals the stored icon pack preference. When the scanner
     * finds nothing, two text hints are appended under the grid.
     */
    public final RelativeLayout buildIconPackList(Context context) {

        // ─── build full pack list ───
        final ArrayList<String> appNameList = new ArrayList<>();
        final ArrayList<String> appPkgList  = new ArrayList<>();

        // default + system
        appNameList.add(strings.getString(R.string.default_icon));
        // The two fixed keys end with "##", so the later split still yields two parts. Their
        // package parts are what gets compared with the stored choice.
        appPkgList.add("com.alvaria.infographic.launcher##");
        appNameList.add(strings.getString(R.string.system_icon));
        appPkgList.add("SYSTEM##");

        // installed icon packs
        Map<String, ?> iconPacks =
                IconPackScanner.findIconPacks(context);
        PackageManager pm = context.getPackageManager();
        for (Map.Entry<String, ?> entry : iconPacks.entrySet()) {
            String key = entry.getKey();
            String[] parts = key.split("##");
            ApplicationInfo info = null;
            // Only the part before "##" is used to look up a label. If the package is not found,
            // info stays null and the entry is still listed, labeled "(unknown)".
            try { info = pm.getApplicationInfo(parts[0], 0); } catch (PackageManager.NameNotFoundException ignored) {}
            appNameList.add(info != null ? (String)pm.getApplicationLabel(info) : "(unknown)");
            appPkgList.add(key);
        }

        // root fills full width
        RelativeLayout iconPackList = new RelativeLayout(context);
        RelativeLayout.LayoutParams iconPackListLP = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        iconPackList.setBackgroundColor(Color.TRANSPARENT);
        iconPackList.setLayoutParams(iconPackListLP);

        // scrollview
        ScrollView iconPackScrollView = new ScrollView(context);
        LinearLayout.LayoutParams iconPackScrollViewLP = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        iconPackScrollView.setLayoutParams(iconPackScrollViewLP);
        iconPackScrollView.setPadding(0, 0, 0, 0);
        // The scroll view starts two margins below the top of the list area, 36 px at 1080 wide.
        iconPackScrollView.setY(margin * 2);
        iconPackScrollView.setBackgroundColor(Color.TRANSPARENT);
        iconPackList.addView(iconPackScrollView);

        // inner column
        LinearLayout iconPackColumn = new LinearLayout(context);
        LinearLayout.LayoutParams iconPackColumnLP = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconPackColumn.setLayoutParams(iconPackColumnLP);
        iconPackColumn.setOrientation(LinearLayout.VERTICAL);
        iconPackColumn.setBackgroundColor(Color.TRANSPARENT);
        iconPackScrollView.addView(iconPackColumn);

        int iconSize = screenWidth / 10;
        int count = 0;

        // ─── 3 icon packs per row ───
        for (int m = 0; m < appNameList.size() - 1; m++) {

            LinearLayout buttonContainer = new LinearLayout(context);
            LinearLayout.LayoutParams buttonContainerLP = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonContainer.setLayoutParams(buttonContainerLP);
            buttonContainer.setBackgroundColor(Color.TRANSPARENT);
            buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
            iconPackColumn.addView(buttonContainer);

            int buttonWidth = screenWidth / 3;
            // Cells are a third of the screen wide and a fifth of it plus two margins tall: 360 by
            // 216 + 36 = 252 px at 1080 wide.
            int buttonHeight = screenWidth / 5;
            buttonHeight += margin * 2;

            for (int n = 0; n < 3; n++) {

                if (count < appPkgList.size()) {

                    String pkgsource = appPkgList.get(count);
                    // With limit 2, source keeps everything after the first "##", including any
                    // further "##" it contains.
                    String[] parts = pkgsource.split("##", 2);
                    final String pkg    = parts[0];
                    final String source = parts[1];

                    // background matches row background
                    RelativeLayout buttonLayout = new RelativeLayout(context);
                    RelativeLayout.LayoutParams buttonLayoutLP = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
                    buttonLayout.setLayoutParams(buttonLayoutLP);
                    buttonContainer.addView(buttonLayout);
                    buttonLayout.setBackgroundColor(Color.TRANSPARENT);

                    // icon — top-center, count 0 is default (fixed mipmap), rest via LauncherUtils
                    ImageView iconPackImageView = new ImageView(context);
                    RelativeLayout.LayoutParams iconPackImageViewLP = new RelativeLayout.LayoutParams(iconSize, iconSize);
                    iconPackImageView.setLayoutParams(iconPackImageViewLP);
                    iconPackImageViewLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    iconPackImageViewLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                    // Index 0 is the fixed default entry and uses the app's own launcher mipmap.
                    // The system entry and every installed pack go through loadAppIcon, with
                    // source passed before pkg.
                    if (count == 0) {
                        iconPackImageView.setImageResource(R.mipmap.ic_launcher);
                    } else {
                        Drawable iconPackIcon = LauncherUtils.loadAppIcon(
                                context, source, pkg, null, null);
                        iconPackImageView.setImageDrawable(iconPackIcon);
                    }

                    buttonLayout.addView(iconPackImageView);

                    // name — centered horizontally, just below icon
                    TextView appText = new TextView(context);
                    RelativeLayout.LayoutParams appTextLP = new RelativeLayout.LayoutParams(buttonWidth, iconSize * 70 / 100);
                    appTextLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The top margin puts the label half a margin below the icon: iconSize is 108
                    // at 1080 wide, so the label starts 117 px from the top, and its height is 70%
                    // of the icon size.
                    appTextLP.setMargins(0, margin / 2 + iconSize, 0, 0);
                    appText.setLayoutParams(appTextLP);
                    appText.setText(appNameList.get(count));
                    appText.setGravity(Gravity.CENTER);
                    buttonLayout.addView(appText);
                    LauncherUtils.styleTextView(appText, 11, textSize, textColor, typeface, Typeface.NORMAL);

                    // check mark — visible only on the selected icon pack
                    ImageView selectedImageView = new ImageView(context);
                    int boxSize = iconSize / 2;
                    RelativeLayout.LayoutParams selectedImageViewLP = new RelativeLayout.LayoutParams(boxSize, boxSize);
                    selectedImageViewLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // The check mark is half an icon square and starts one box height below the
                    // label's top edge, so it sits under the label text.
                    selectedImageViewLP.setMargins(0, margin / 2 + iconSize + boxSize , 0, 0);
                    selectedImageView.setLayoutParams(selectedImageViewLP);
                    selectedImageView.setImageResource(R.drawable.right_check);
                    selectedImageView.setColorFilter(Color.parseColor("#" + textColor));

                    // Read again for every cell. Its default equals the package part of the first
                    // fixed entry, so with nothing stored the default entry is checked. The system
                    // entry matches only when the stored value is "SYSTEM".
                    String selectedPkg = settings.getString2(R.string.pref_key__icon_pack_name, "com.alvaria.infographic.launcher");
                    if (pkg.equals(selectedPkg)) {
                        selectedImageView.setVisibility(View.VISIBLE);
                    } else {
                        selectedImageView.setVisibility(View.INVISIBLE);
                    }

                    buttonLayout.addView(selectedImageView);

                    // click listener — selects this icon pack and rebuilds the list
                    buttonLayout.setOnClickListener(v -> {
                        // The click is handed to a new DialogClickListener built with code 3, this
                        // fragment, and only the package part, not the full key with its source.
                        new DialogClickListener(3, this, pkg).onClick(v);
                    });

                    count++;
                }
            }
        }

        // hints shown when no icon pack is installed
        if(appNameList.size() <= 2){
            // "No Icon Pack"
            TextView popupText = new TextView(context);
            // This block runs only when appNameList holds just the two fixed entries. The same
            // popupTextLP object is set on both hint TextViews.
            RelativeLayout.LayoutParams popupTextLP = new RelativeLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupText.setLayoutParams(popupTextLP);

            int padding = screenWidth / 15;
            popupText.setPadding(padding, padding, padding, 0);
            popupText.setText(strings.getString(R.string.no_iconpack));
            // Line spacing adds 10 dp and multiplies by 0.8. Calling setMaxLines after
            // styleTextView lets the message wrap to any length.
            popupText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.8f);
            popupText.setBackgroundColor(0);
            popupText.setEllipsize(TextUtils.TruncateAt.END);
            popupText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            iconPackColumn.addView(popupText);
            LauncherUtils.styleTextView(popupText, 12, textSize, textColor, typeface, Typeface.NORMAL);
            popupText.setMaxLines(Integer.MAX_VALUE);

            // "Icon Pack"
            popupText = new TextView(context);
            popupText.setLayoutParams(popupTextLP);
            padding = screenWidth / 15;
            popupText.setPadding(padding, screenWidth / 25, padding, 0);
            popupText.setText(strings.getString(R.string.iconpack));
            popupText.setBackgroundColor(0);
            popupText.setEllipsize(TextUtils.TruncateAt.END);
            popupText.setMaxLines(1);
            // The underline marks the second hint as the tappable one, and it is kept to a single
            // line ending in an ellipsis.
            popupText.setPaintFlags(popupText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            popupText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            iconPackColumn.addView(popupText);
            LauncherUtils.styleTextView(popupText, 12, textSize, textColor, typeface, Typeface.BOLD);
            popupText.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                // The intent uses ACTION_VIEW, so the system hands the link to whichever installed
                // app handles it. The flag is set because the start goes through the passed
                // context rather than an activity call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });
        }

        return iconPackList;
    }

    @Override
    public final boolean isBackEnabled() {
        // Back clears the launcher's screen state and shows the first page without refreshing
        // icons, then returns true.
        Launcher.clearScreenState();
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    @Override
    public final boolean isSwipeEnabled() {
        // Unlike the back path, a swipe refreshes the launcher's icons first, then clears screen
        // state and shows the second page.
        launcher.refreshIcons();
        Launcher.clearScreenState();
        LauncherUtils.showSecondPage(launcher);
        return true;
    }
}

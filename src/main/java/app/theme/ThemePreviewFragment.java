/*
 * Shows a full-screen preview of one theme, opened with a bundle that holds the theme number and a
 * "YES" locked flag. onCreateView picks a black or white palette from the dark-mode preference and
 * sets the system bar flags and colours to match. It then starts a ThemeApplyTask with this
 * fragment and returns a root layout that shows a "please wait" overlay. Static helpers render a
 * theme's card into a rounded, scaled bitmap (createPreviewBitmap, then toRoundedBitmap) and build
 * an OK dialog whose button is handled by ActionClickListener. The back handler returns to the
 * launcher's first page, and the swipe handler first dismisses a visible overlay.
 */
package app.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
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

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;

import app.dialog.StringResolver;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.PanelState;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;
import app.home2.BaseScreenFragment;

public class ThemePreviewFragment extends BaseScreenFragment {
    public Context context;
    public FragmentActivity activity;
    public Launcher launcher;
    public int screenWidth,screenHeight,unitSize,baseSize;
    public RelativeLayout rootLayout,previewLayout,overlayLayout;
    /**
     * suppressBack makes the swipe handler do nothing; createMessageDialog sets messageShown.
     */
    public boolean suppressBack = false, messageShown = false;
    public String backgroundColor,textColor,iconColor,dividerColor;
    public ArrayList items;
    public ImageView previewImage;
    /**
     * layoutMode holds the theme number stored in preferences, and themeNumber holds the one
     * passed in the arguments.
     */
    public int layoutMode,themeNumber;
    public Bitmap previewBitmap;
    public Typeface typeface;
    public boolean isDarkTheme;
    public Prefs settings;

    public StringResolver launcherHelper;

    public LinearLayout contentLayout;

    /**
     * Starts as true and is replaced in onCreateView by the bundle's locked flag.
     */
    public boolean locked = true;

    @Override
    public final boolean isBackEnabled() {
        // When LauncherState.isLocked is set, the launcher restarts before the first page is
        // shown; the method always reports the event as handled.
        if(LauncherState.isLocked) {
            launcher.restartLauncher();
        }
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    @Override
    public final boolean isSwipeEnabled() {
        // The checks run in order: suppress first, then a visible overlay, and otherwise move to
        // the second page.
        if(suppressBack){
            return true;
        }else if(overlayLayout!=null&&overlayLayout.getVisibility()==View.VISIBLE){
            overlayLayout.removeAllViews();
            overlayLayout.setVisibility(View.GONE);
            LauncherUtils.setWindowBarColors(activity,backgroundColor,backgroundColor);
            if(LauncherState.isLocked) {
                launcher.restartLauncher();
                LauncherUtils.showSecondPage(launcher);
                LauncherUtils.showSecondPage(launcher);
            }
        }else{
            LauncherUtils.showSecondPage(launcher);
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireContext();
        activity = requireActivity();
        launcher = (Launcher) activity;
        settings = launcher.preferences;

        launcherHelper = launcher.resourceHelper;
        screenWidth =  getResources().getDisplayMetrics().widthPixels;
        screenHeight =  getResources().getDisplayMetrics().heightPixels;
        unitSize = screenWidth/60;
        layoutMode = settings.getThemeNumber();
        Bundle bundle = getArguments();
        bundle.getString("themeCategory");
        // Falls back to theme 1 when the argument is missing; getArguments must be non-null, or
        // the calls above throw.
        themeNumber = bundle.getInt("themeNumber",1);
        String isThemeLocked = bundle.getString("isThemeLocked");

        // The colours are six-digit hex without '#', which is prepended wherever they are parsed.
        if(settings.isDarkMode()){
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
            isDarkTheme = true;
        }
        else{
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
            isDarkTheme = false;
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        View decorView = activity.getWindow().getDecorView();
        int currentVisibility = decorView.getSystemUiVisibility();
        // Light bar flags are ORed in for the light theme and cleared for the dark one.
        if(!isDarkTheme) {
            int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // The light navigation bar flag exists from API 26 on, so below that only the light
            // status bar flag is set.
            if(sdkVersion >= 26) {
                flag = flag | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            currentVisibility = currentVisibility | flag;
        }
        else {
            // The dark palette clears both light flags, so the bars show light icons on black even
            // if a light screen set them earlier.
            currentVisibility = currentVisibility & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        decorView.setSystemUiVisibility(currentVisibility);
        activity.getWindow().setStatusBarColor(Color.parseColor("#"+backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#"+backgroundColor));

        new ThemeApplyTask(this,1,0).execute();
        // Any value other than "YES", including a missing argument, leaves the preview unlocked.
        if("YES".equals(isThemeLocked)){
            locked = true;
        }
        else{
            locked = false;
        }

        rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(frameParams);
        String themeText = context.getResources().getString(R.string.please_wait);
        rootLayout.setBackgroundColor(Color.parseColor("#"+backgroundColor));
        // The loading overlay fills the root and uses the same palette, with '#' added to each
        // colour.
        previewLayout = LauncherUtils.createLoadingOverlay(context,screenWidth, unitSize,themeText,"#"+backgroundColor,"#"+textColor);
        rootLayout.addView(previewLayout);
        LauncherUtils.setDummyClickListener(rootLayout);
        launcher.applyStatusBarTheme();
        return rootLayout;
    }

    /**
     * Appends a full-width, 1 px strip in dividerColor to the given parent.
     */
    public final void addDivider(Context context, LinearLayout parent){
        RelativeLayout dividerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams dividerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,1);
        dividerLayout.setLayoutParams(dividerLayoutParams);
        dividerLayout.setBackgroundColor(Color.parseColor("#"+dividerColor));
        parent.addView(dividerLayout);
    }

    /**
     * Appends to contentLayout, which must be set before this is called. The unitSize and context
     * parameters hide the fields of the same name, while the text size comes from the baseSize
     * field.
     */
    public final void addSettingRow(int unitSize, int resId, Context context, Typeface typeface,String text){
        LinearLayout rowLayout = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rowLayout.setLayoutParams(rowParams);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER);
        contentLayout.addView(rowLayout);

        ImageView iconImageView = new ImageView(context);
        // The icon is a square of 3 × unitSize, tinted white, and the text is bold and white with
        // a left margin of half a unit.
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(3*unitSize, 3*unitSize);
        iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconImageView.setLayoutParams(iconLayoutParams);
        iconImageView.setImageResource(resId);
        iconImageView.setColorFilter(Color.parseColor("#ffffff"));
        rowLayout.addView(iconImageView);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        textViewParams.setMargins(unitSize/2,0,0,0);
        textView.setLayoutParams(textViewParams);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        LauncherUtils.styleTextView(textView,12,baseSize,"ffffff",typeface,Typeface.BOLD);
        rowLayout.addView(textView);
    }

    /**
     * Each size is a percentage chained off the one before it, with integer division that
     * truncates. For a width of 1080: size = 18 and dockHeight = 8 × 18 + 1080 / 5 = 360. With
     * cornerRadius 50, panelSize = 540; with itemWidth 80, itemWidth = 432; with iconDimensions
     * 25, cardHeight = 108. The font is loaded from config.fontPath on every call.
     */
    public static Bitmap createPreviewBitmap(ThemePreviewFragment fragment, int width, int height, ThemeConfig config) {
        Context context = fragment.context;
        int size = width / 60;
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                config.fontPath);
        int dockHeight = 8 * size + width / 5;
        int panelSize = config.cornerRadius * width / 100;
        int paddingSize = config.outerMargin * width / 100;
        int itemWidth = config.itemWidth * panelSize / 100;
        int itemHeight = panelSize * config.itemHeight / 100;
        int cardHeight = config.iconDimensions * itemWidth / 100;
        int cardWidth = config.cardHeight * itemWidth / 100;
        int cardPadding = config.footerHeight * itemWidth / 100;

        // Panel state handed to the theme config before it builds the card
        PanelState state = new PanelState();
        // tabIndex and pageIndex get the full width and height, itemCount gets the unit size, and
        // the remaining fields get the computed sizes and the config's values. bindState runs
        // before either decorate call below.
        state.tabIndex = width;
        state.pageIndex = height;
        state.itemCount = size;
        state.cellWidth = itemWidth;
        state.cellHeight = itemHeight;
        state.iconImageWidth = cardHeight;
        state.iconImageHeight = cardWidth;
        state.fontColor = config.title;
        state.maxLength = config.sortMode;
        state.iconShapeColor = config.footerText;
        state.textSize = config.headerHeight;
        state.themeColor = config.themeColor;
        state.delay = config.textSize;
        state.duration = config.iconPadding;
        state.typeface = typeface;
        state.visible = true;
        state.dockHeight = dockHeight;
        config.bindState(state);

        RelativeLayout cardView;
        // listType must be non-null, because equals is called on it. The dock type gets a
        // bottom-aligned container of dockHeight with an arrow; every other type passes null to
        // decorate.
        if (config.listType.equals("THEME_APP_LIST_TYPE_DOCK")) {
            RelativeLayout mainLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,dockHeight);
            mainLayout.setLayoutParams(mainLayoutParams);
            // The rule is added after setLayoutParams, but it mutates the same params object, so
            // the layout still gets it.
            mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            //Create a imageView to add arrow icon
            ImageView arrowIcon = new ImageView(context);
            RelativeLayout.LayoutParams arrowIconLayoutParams = new RelativeLayout.LayoutParams(2 * size, 2 * size);
            // The arrow is a square two units wide, three units below the top and centred.
            // arrow_down rotated by 180 degrees points up.
            arrowIconLayoutParams.setMargins(0, 3 * size, 0, 0);
            arrowIconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            arrowIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            arrowIcon.setLayoutParams(arrowIconLayoutParams);
            arrowIcon.setImageResource(R.drawable.arrow_down);
            arrowIcon.setRotation(180);
            mainLayout.addView(arrowIcon);
            cardView = config.decorate(mainLayout);
        } else {
            cardView = config.decorate(null);
        }

        // Create a bitmap to draw the card view
        return toRoundedBitmap(cardView, width, height);
    }

    /**
     * Marks the fragment as showing a message and recolours both bars. Sizes worked for a width of
     * 1080: size = 27, the dialog is 972 × 486 px, the button height is 972 / 8 = 121 and the
     * button width is 486 − 121 = 365.
     */
    public static RelativeLayout createMessageDialog(ThemePreviewFragment fragment, String message){
        fragment.messageShown = true;
        LauncherUtils.setWindowBarColors(fragment.activity,"D9000000","D9000000");
        int screenWidth = fragment.screenWidth;
        int size = screenWidth / 40;
        int mainLayoutWidth = screenWidth - 4 * size;
        int mainLayoutHeight = mainLayoutWidth / 2;
        int btnHeight = mainLayoutWidth / 8;
        int btnWidth = mainLayoutHeight - btnHeight;

        RelativeLayout mainLayout = new RelativeLayout(fragment.context);
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(mainLayoutWidth, mainLayoutHeight);
        mainLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainLayout.setLayoutParams(mainLayoutParams);
        mainLayout.setClickable(true);

        mainLayout.setBackgroundColor(Color.parseColor("#"+fragment.backgroundColor));
        LauncherUtils.setGroupBackground(mainLayout,fragment.backgroundColor,"FFFFFF",size/5,0);

        TextView textView = new TextView(fragment.context);
        // The message is inset 2 units at the sides, 4 units at the top and 1 unit at the bottom.
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.setMargins(2*size,4*size,2*size,size);
        textView.setLayoutParams(textViewParams);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        LauncherUtils.styleTextView(textView,16,fragment.baseSize,fragment.textColor,fragment.typeface,Typeface.BOLD);
        // Lets a long message wrap onto as many lines as it needs.
        textView.setMaxLines(Integer.MAX_VALUE);
        mainLayout.addView(textView);

        TextView okBtn = new TextView(fragment.context);
        RelativeLayout.LayoutParams okLayoutParams = new RelativeLayout.LayoutParams(btnWidth,btnHeight);
        okBtn.setLayoutParams(okLayoutParams);
        okBtn.setText(fragment.context.getResources().getString(R.string.ok));
        okBtn.setGravity(Gravity.CENTER);
        okBtn.setBackgroundResource(R.drawable.rounded_corner_green);
        // With the figures above, the button's top is at 365 − 81 = 284 px, so its bottom sits at
        // 405 px inside the 486 px dialog.
        okBtn.setY(btnWidth - 3 * size);
        // mainLayoutHeight is half the dialog width, so subtracting half the button width centres
        // it: 486 − 182 = 304, and 304 + 365 / 2 ≈ 486.
        okBtn.setX(mainLayoutHeight - (btnWidth / 2));
        LauncherUtils.styleTextView(okBtn,15,fragment.baseSize,fragment.textColor,fragment.typeface,Typeface.BOLD);
        mainLayout.addView(okBtn);

        okBtn.setOnClickListener(new ActionClickListener(fragment,2));
        return mainLayout;
    }

    /**
     * The view is measured at exactly width × height and laid out at the origin, because it is
     * drawn without being attached to a window. A rounded rectangle serves as a mask, and the
     * view's drawing cache is drawn through it with SRC_IN, which keeps only the pixels inside the
     * rounded corners. The result is scaled to 70%, for example 1080 × 1920 becomes 756 × 1344.
     */
    public static Bitmap toRoundedBitmap(RelativeLayout view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        // width / 20 is integer division before widening to float, so 1080 gives corner radii of
        // 54 px.
        float roundPx = width/20;

        paint.setAntiAlias(true);
        int backgroundColor = Color.WHITE;
        // 0xFF424242 AND white is 0xFF424242; SRC_IN uses only the mask's alpha, which is opaque.
        paint.setColor(0xFF424242 & backgroundColor);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // The transfer mode must be set after the mask is drawn and before the view bitmap, or the
        // corners are not cut.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(view.getDrawingCache(), rect, rect, paint);
        bitmap = Bitmap.createScaledBitmap(bitmap,width*70/100,height*70/100,true);
        return bitmap;
    }
}

/*
 * Runs theme work off the UI thread for the preview fragment in one of two modes, writing its
 * results into the fragment's shared fields. In mode 1 the background step loads the font, text
 * size, stored theme number, theme list and a preview bitmap. Its post step then builds the whole
 * screen: toolbar, framed preview with a lock badge, apply button and a horizontal reel of other
 * themes. In mode 0 the pre step shows a progress card in the overlay, the background step stores
 * the chosen theme and its icon settings, and the post step shows an applied message. Mode 0 uses
 * the overlay and button container without null checks, and in this code they are created by the
 * mode 1 layout step.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;

import app.database.LauncherDatabase;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.gesture.ThemeConfig;

import app.widget4.WidgetFactory;

import app.launcher.ui2.DialogClickListener;

import app.ui.clip.MaskedIconView;

import app.future.LayoutHelpers;



import app.hiddenapps.NameComparator;

public final class ThemeApplyTask extends AsyncTask {
    public final ThemePreviewFragment host;
    /**
     * A value of 0 applies the chosen theme. Every other value takes the load-and-layout path in
     * each callback.
     */
    public int mode;

    public ThemeApplyTask(ThemePreviewFragment host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    /**
     * Background half of both modes. In the default branch any exception is printed and swallowed,
     * so the post step still runs with whatever the host fields held before. Mode 0 catches only
     * interruption.
     */
    public final void loadThemeData() {
        switch (mode) {
            case 0:
                try {
                    // The background step lasts at least 500 ms, so the progress card shown in
                    // onPreExecute stays up at least that long.
                    Thread.sleep(500L);
                    Context context = host.context;
                    FragmentActivity activity = host.activity;
                    int themeNumber = host.themeNumber;
                    Prefs settings = host.settings;
                    NameComparator comparator = LauncherUtils.PRIMARY_ORDER;
                    // This flag makes the default ActionClickListener restart the launcher when
                    // the applied message is dismissed.
                    LauncherState.isLocked = true;
                    // The chosen number is stored under the theme-number preference first. Its
                    // ThemeConfig is then built and its icon settings saved.
                    settings.putInt2(R.string.pref_key__theme_number, themeNumber);
                    ThemeConfig config = WidgetFactory.createActionItem(themeNumber, activity, context, settings);
                    LauncherUtils.saveIconSettings(context, activity, config, settings);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    this.host.settings.getThemeColor();
                    this.host.typeface = this.host.settings.getTypeface();
                    this.host.baseSize = this.host.settings.getFontSize();
                    // The stored theme number. The layout step compares it with themeNumber to
                    // decide whether this theme is already applied.
                    this.host.layoutMode = this.host.settings.getThemeNumber();
                    this.host.items = new ArrayList();
                    this.host.items = new ArrayList();
                    // Fills the list that the "you might also like" reel later shows through
                    // ThemeAdapter.
                    LauncherDatabase.getInstance().loadThemes(this.host.items);
                    LauncherUtils.applyLanguage(this.host.activity, this.host.settings);
                    LauncherUtils.initStatusItems(this.host.context);
                    int themeNumber = this.host.themeNumber;
                    ThemeConfig config = WidgetFactory
                            .createActionItem(themeNumber, this.host.activity, this.host.context, this.host.settings);
                    // The preview is rendered here on the background thread at full screen size.
                    // The layout step then shows it inside a MaskedIconView.
                    this.host.previewBitmap = ThemePreviewFragment.createPreviewBitmap(
                            this.host, host.screenWidth, host.screenHeight, config);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * UI-thread half of each mode, reached from onPostExecute. The result passed in is always
     * null, because doInBackground returns null.
     */
    public final void showThemeView(Void result) {
        switch (mode) {
            case 0:
                super.onPostExecute(result);
                LauncherState.isLocked = true;
                // Replaces the progress card from onPreExecute with the applied message. The
                // button container is cleared and given the applied label and check icon, the same
                // row the layout step builds when the theme is already current.
                this.host.overlayLayout.removeAllViews();
                this.host.overlayLayout.setVisibility(0);
                this.host.contentLayout.removeAllViews();
                Context context = this.host.context;
                this.host.addSettingRow(this.host.unitSize, R.drawable.right_check, context, this.host.typeface, context.getResources().getString(R.string.applied));
                RelativeLayout applyMsg = ThemePreviewFragment.createMessageDialog(this.host, this.host.context.getResources().getString(R.string.theme_applied));
                this.host.overlayLayout.addView(applyMsg);
                // Re-enables the back handling that onPreExecute suppressed while the apply ran.
                this.host.suppressBack = false;
                // Restores the bars from the translucent black used during the progress card.
                // Colours in these fields are hex strings without a leading "#", which the views
                // prepend before parsing.
                LauncherUtils.setWindowBarColors(this.host.activity, host.backgroundColor, host.backgroundColor);
                break;
            default:
                super.onPostExecute(result);
                // Full-screen vertical root painted with the fragment background. The overlay is
                // added to rootLayout after it and starts GONE, and both ActionClickListener and
                // mode 0 reuse it as the dialog layer.
                LinearLayout rootView = new LinearLayout(this.host.context);
                rootView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                rootView.setOrientation(LinearLayout.VERTICAL);
                rootView.setBackgroundColor(Color.parseColor("#" + this.host.backgroundColor));
                rootView.setFocusableInTouchMode(true);
                this.host.rootLayout.addView(rootView);
                this.host.overlayLayout = new RelativeLayout(this.host.context);
                RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(-1, -1);
                this.host.overlayLayout.setLayoutParams(overlayParams);
                this.host.overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                // Clickable, so touches on the dimmed layer are consumed instead of reaching the
                // views beneath.
                this.host.overlayLayout.setClickable(true);
                this.host.rootLayout.addView(this.host.overlayLayout);
                this.host.overlayLayout.setVisibility(8);
                Context iconContext = this.host.context;
                // The toolbar height and back icon size are an eighth of the screen width. For
                // example, 1080 px gives 135 px icons with 33 px padding (135 / 4, rounded down).
                int iconSize = this.host.screenWidth / 8;
                LinearLayout toolbar = new LinearLayout(iconContext);
                toolbar.setLayoutParams(new LinearLayout.LayoutParams(this.host.screenWidth, iconSize));
                toolbar.setOrientation(LinearLayout.HORIZONTAL);
                rootView.addView(toolbar);
                int iconPadding = iconSize / 4;
                ImageView backIcon = new ImageView(iconContext);
                backIcon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
                backIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                backIcon.setImageResource(R.drawable.ic_back);
                backIcon.setColorFilter(Color.parseColor("#" + this.host.iconColor));
                toolbar.addView(backIcon);
                // The back arrow uses listener type 0, which shows the launcher's second page.
                backIcon.setOnClickListener(new ActionClickListener(this.host, 0));
                TextView title = new TextView(iconContext);
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(this.host.screenWidth, iconSize, 1.0f);
                // The right margin equals the back icon's width, which keeps the title centred on
                // the screen.
                titleParams.setMargins(0, 0, iconSize, 0);
                title.setLayoutParams(titleParams);
                title.setText(this.host.launcherHelper.getString(R.string.applytheme));
                LauncherUtils.styleTextView(title, 18, this.host.baseSize, this.host.textColor, this.host.typeface, 1);
                title.setGravity(Gravity.CENTER);
                toolbar.addView(title);
                this.host.addDivider(iconContext, rootView);
                ScrollView scrollView = new ScrollView(this.host.context);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                rootView.addView(scrollView);
                // The new scroll view starts at the top.
                scrollView.fullScroll(View.FOCUS_UP);
                scrollView.scrollTo(0, 0);
                LinearLayout contentLayout = new LinearLayout(this.host.context);
                contentLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                contentLayout.setOrientation(LinearLayout.VERTICAL);
                contentLayout.setGravity(1);
                scrollView.addView(contentLayout);
                // The preview takes 55% of each screen dimension, so 1080 x 1920 gives 594 x 1056.
                // Its grey holder spans the full width at that height, and the masked preview is
                // centred in it.
                int previewWidth = this.host.screenWidth * 55 / 100;
                int previewHeight = this.host.screenHeight * 55 / 100;
                RelativeLayout previewLayout = new RelativeLayout(this.host.context);
                previewLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.host.screenWidth, previewHeight));
                previewLayout.setBackgroundColor(Color.parseColor("#66000000"));
                previewLayout.setBackgroundColor(Color.parseColor("#383838"));
                contentLayout.addView(previewLayout);
                View maskedIcon = new MaskedIconView(this.host.context, previewWidth, previewHeight, this.host.previewBitmap);
                RelativeLayout.LayoutParams maskParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                maskParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                maskedIcon.setLayoutParams(maskParams);
                maskedIcon.setBackgroundColor(0);
                previewLayout.addView(maskedIcon);
                int iw = this.host.screenWidth;
                // For a 1080 px screen and a 594 px preview, this leaves 486 px.
                int ih = iw - previewWidth;
                // Size of the lock badge, derived from the unit size and the space beside the preview
                int iconSize2 = LayoutHelpers.remainderShare(this.host.unitSize, 4, ih, 2);
                this.host.previewImage = new ImageView(this.host.context);
                RelativeLayout.LayoutParams lockParams = new RelativeLayout.LayoutParams(iconSize2, iconSize2);
                lockParams.setMargins(this.host.unitSize, 0, 0, this.host.unitSize * 3);
                // Rules 9 and 12 are ALIGN_PARENT_LEFT and ALIGN_PARENT_BOTTOM. They pin the badge
                // to the preview's lower left, one unit in from the left and three units up from
                // the bottom.
                lockParams.addRule(9);
                lockParams.addRule(12);
                this.host.previewImage.setLayoutParams(lockParams);
                int lockIconSize = this.host.unitSize * 2;
                this.host.previewImage.setPadding(lockIconSize, lockIconSize, lockIconSize, lockIconSize);
                this.host.previewImage.setImageResource(R.drawable.ic_lock);
                LayoutHelpers.setBuiltColorFilter(new StringBuilder("#"), this.host.iconColor, this.host.previewImage);
                this.host.previewImage.setBackgroundResource(R.drawable.circular_back);
                previewLayout.addView(this.host.previewImage);
                // The lock badge shows only for locked themes and is GONE otherwise.
                if (!this.host.locked) {
                    this.host.previewImage.setVisibility(8);
                }
                LinearLayout bottomBar = new LinearLayout(this.host.context);
                // The bottom bar is 14 units tall with vertical centring (gravity 16). The name
                // label uses weight 1 to take the width the button leaves.
                bottomBar.setLayoutParams(new LinearLayout.LayoutParams(-1, this.host.unitSize * 14));
                bottomBar.setOrientation(LinearLayout.HORIZONTAL);
                bottomBar.setGravity(16);
                contentLayout.addView(bottomBar);
                TextView themeName = new TextView(this.host.context);
                LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-2, -1, 1.0f);
                nameParams.setMargins(this.host.unitSize * 2, this.host.unitSize, this.host.unitSize, this.host.unitSize);
                themeName.setLayoutParams(nameParams);
                int namePadding = this.host.unitSize;
                themeName.setPadding(namePadding, namePadding, namePadding, namePadding);
                themeName.setGravity(16);
                StringBuilder nameText = new StringBuilder();
                LayoutHelpers.appendResourceString(this.host.context, R.string.theme, nameText, " ");
                // The label is the theme string passed through the helper with a space separator,
                // then the theme number, for example the theme text followed by 3.
                themeName.setText(nameText.append(this.host.themeNumber).toString());
                LauncherUtils.styleTextView(themeName, 17, this.host.baseSize, this.host.textColor, this.host.typeface, 1);
                bottomBar.addView(themeName);
                Context buttonContext = this.host.context;
                Typeface themeFont = this.host.typeface;
                int textSize = this.host.unitSize;
                // The button is a third of the screen width and six units tall. host.contentLayout
                // is repointed to it, and this is the container mode 0 later clears.
                int buttonWidth = this.host.screenWidth / 3;
                this.host.contentLayout = new LinearLayout(buttonContext);
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(buttonWidth, textSize * 6);
                btnParams.setMargins(textSize, textSize, textSize * 2, textSize);
                this.host.contentLayout.setLayoutParams(btnParams);
                this.host.contentLayout.setGravity(17);
                this.host.contentLayout.setBackgroundResource(R.drawable.rounded_corner_green);
                this.host.contentLayout.setOnClickListener(new DialogClickListener(6, this.host, buttonContext));
                // The already-current test comes first, so a current theme shows "applied" even if
                // it is locked. Otherwise a locked theme offers unlock with the lock icon, and an
                // unlocked one offers apply.
                if (this.host.layoutMode == this.host.themeNumber) {
                    String appliedText = buttonContext.getResources().getString(R.string.applied);
                    this.host.addSettingRow(textSize, R.drawable.right_check, buttonContext, themeFont, appliedText);
                } else if (this.host.locked) {
                    String unlockText = buttonContext.getResources().getString(R.string.unlock);
                    this.host.addSettingRow(textSize, R.drawable.ic_lock, buttonContext, themeFont, unlockText);
                } else {
                    String applyText = buttonContext.getResources().getString(R.string.apply);
                    this.host.addSettingRow(textSize, R.drawable.right_check, buttonContext, themeFont, applyText);
                }
                bottomBar.addView(this.host.contentLayout);
                Context statusContext = this.host.context;
                this.host.addDivider(statusContext, contentLayout);
                ArrayList items = this.host.items;
                String sectionTitle = this.host.context.getResources().getString(R.string.youmightalsolike);
                LinearLayout section = new LinearLayout(statusContext);
                LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(-2, -2);
                // Section margins come from the unit size: a unit of 10 gives 15 on the left, 30
                // on top and 10 at the bottom.
                int sectionSpacing = this.host.unitSize * 3;
                sectionParams.setMargins(sectionSpacing / 2, sectionSpacing, 0, this.host.unitSize);
                section.setLayoutParams(sectionParams);
                section.setOrientation(LinearLayout.VERTICAL);
                contentLayout.addView(section);
                LinearLayout titleRow = new LinearLayout(this.host.context);
                titleRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                titleRow.setOrientation(LinearLayout.HORIZONTAL);
                section.addView(titleRow);
                TextView sectionLabel = new TextView(this.host.context);
                sectionLabel.setLayoutParams(new LinearLayout.LayoutParams(-2, -1, 1.0f));
                LauncherUtils.styleTextView(sectionLabel, 16, this.host.baseSize, this.host.textColor, this.host.typeface, 1);
                int labelPadding = this.host.unitSize;
                sectionLabel.setPadding(labelPadding, labelPadding, labelPadding, labelPadding);
                sectionLabel.setText(sectionTitle);
                titleRow.addView(sectionLabel);
                RecyclerView reel = new RecyclerView(this.host.context, null);
                reel.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                section.addView(reel);
                // Horizontal, non-reversed reel over the theme list loaded in the background step.
                reel.setLayoutManager(new LinearLayoutManager(this.host.context, LinearLayoutManager.HORIZONTAL, false));
                ThemeAdapter adapter = new ThemeAdapter(this.host.context, this.host.activity, items, this.host.screenWidth, this.host.screenHeight, this.host.baseSize, this.host.typeface, this.host.textColor, this.host.iconColor, this.host.settings);
                reel.setAdapter(adapter);
                // Hides the loading view that onPreExecute made visible in this mode.
                if (this.host.previewLayout != null) {
                    this.host.previewLayout.setVisibility(8);
                }
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                loadThemeData();
                return null;
            default:
                loadThemeData();
                return null;
        }
    }


    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                showThemeView((Void) result);
                break;
            default:
                showThemeView((Void) result);
                break;
        }
    }


    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                this.host.overlayLayout.removeAllViews();
                this.host.overlayLayout.setVisibility(0);
                ViewGroup dialogContainer = this.host.overlayLayout;
                LauncherUtils.setWindowBarColors(this.host.activity,"D9000000","D9000000");
                // The margin is width / 40 and the card fills the width less four margins. At 1080
                // px that is a 27 px margin, a 972 px wide card, and a height of 972 / 2 + 972 / 5
                // = 486 + 194 = 680.
                int iconSize = this.host.screenWidth / 40;
                int margin = iconSize;
                int width = this.host.screenWidth;
                int iconSize2 = width - iconSize * 4;
                int dialogHeight = (iconSize2 / 2) + (iconSize2 / 5);
                RelativeLayout overlayLayout = new RelativeLayout(host.context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize2, dialogHeight);
                // Rules 14 and 12 are CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM, so the card sits
                // at the bottom centre of the overlay.
                params.addRule(14);
                params.addRule(12);
                overlayLayout.setLayoutParams(params);
                overlayLayout.setClickable(true);
                LayoutHelpers.appendBackgroundColor(new StringBuilder("#"), host.backgroundColor, overlayLayout);
                String str = host.backgroundColor;
                LauncherUtils.setGroupBackground(overlayLayout, str,"FFFFFF", margin / 5, 0);
                ProgressBar progressBar = new ProgressBar(host.context);
                // The spinner is a sixth of the width and centred (rule 13), then raised by width
                // / 12. The label below it is lowered by width / 12 plus one unit. At 1080 px that
                // is a 180 px spinner at -90 and text at +90 plus a unit.
                int progressSize = this.host.screenWidth / 6;
                RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(progressSize, progressSize);
                progressBarParams.addRule(13);
                Drawable mDrawable = progressBar.getIndeterminateDrawable();
                // MULTIPLY tints the spinner's drawable with the text colour.
                mDrawable.setColorFilter(LayoutHelpers.appendParseColor(new StringBuilder("#"), this.host.textColor), PorterDuff.Mode.MULTIPLY);
                progressBar.setLayoutParams(progressBarParams);
                progressBar.setY(-(this.host.screenWidth / 12));
                overlayLayout.addView(progressBar);
                TextView textView = new TextView(host.context);
                RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(-1, -2);
                textViewParams.addRule(13);
                textView.setLayoutParams(textViewParams);
                textView.setText(host.context.getResources().getString(R.string.applying_theme));
                textView.setTextColor(Color.parseColor("#" + host.textColor));
                textView.setGravity(17);
                textView.setTextSize(16.0f);
                textView.setY((float) ((this.host.screenWidth / 12) + this.host.unitSize));
                overlayLayout.addView(textView);
                dialogContainer.addView(overlayLayout);
                // Back presses stay suppressed until showThemeView clears this flag in mode 0.
                this.host.suppressBack = true;
                break;
            default:
                super.onPreExecute();
                // Mode 1 reveals the fragment's loading view if there is one, and showThemeView
                // hides it again.
                if (this.host.previewLayout != null) {
                    this.host.previewLayout.setVisibility(0);
                    break;
                }
                break;
        }
    }

    /**
     * Mode 1 is kept and any other value becomes 0.
     */
    public ThemeApplyTask(ThemePreviewFragment host, int mode, int extra) {
        this(host, (mode == 1) ? 1 : 0);
    }
}

/*
 * Builds the language selection screen entirely in code: a full-screen container with a header row
 * (back icon and centered title), a one-pixel divider and a list of languages. onCreateView reads
 * theme settings from the hosting Launcher, picks one of two color sets, refills the languages
 * list and then builds the views. LanguageAdapter reads this fragment's public fields, so they are
 * all assigned before it is created. Back-button and list-item clicks are handed to ClickListener
 * and ItemClickListener along with this fragment and an integer argument.
 */
package infographic.language;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.util.ArrayList;

import app.dialog.StringResolver;

import app.gesture.LauncherUtils;

import app.gesture.Prefs;

import app.home2.BaseScreenFragment;

import app.listeners.ClickListener;

import v4.ItemClickListener;

public class LanguageFragment extends BaseScreenFragment {
    public Launcher launcher;
    public int screenWidth;
    /**
     * Base spacing unit, one sixtieth of the screen width; a 1080 px wide screen gives 18, so list
     * rows get 54 px of side padding.
     */
    public int paddingUnit;
    public int fontSize;
    public Context context;
    public Prefs themeSettings;
    public StringResolver resources;
    public Typeface typeface;
    /**
     * The four colors are six-digit hex strings without the leading '#', which is added each time
     * they are parsed. LanguageAdapter passes textColor in this same form to
     * LauncherUtils.styleTextView.
     */
    public String backgroundColor;
    public String textColor;
    public String iconColor;
    public String dividerColor;
    /**
     * Final and shared by reference with LanguageAdapter, so adapter positions map directly to
     * indexes in this list.
     */
    public final ArrayList<LanguageItem> languages = new ArrayList<>();

    /**
     * Swipe and back both return true after moving the launcher to a page. A swipe refreshes
     * widgets and shows the second page; back shows the first page.
     */
    @Override
    public final boolean isSwipeEnabled() {
        launcher.refreshWidgets();
        LauncherUtils.showSecondPage(launcher);
        return true;
    }

    @Override
    public final boolean isBackEnabled() {
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        context = getContext();
        // The cast requires the hosting activity to be a Launcher. Its preferences and
        // resourceHelper supply the theme settings, drawables and strings used below.
        launcher = (Launcher) getActivity();
        // Every size below derives from the display width in pixels, so the layout scales with
        // screen width, not height.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        paddingUnit = screenWidth / 60;
        themeSettings = launcher.preferences;
        resources = launcher.resourceHelper;
        typeface = themeSettings.getTypeface();
        fontSize = themeSettings.getFontSize();

        // Only the dark-mode flag selects between the two fixed color sets; nothing else in this
        // method changes the colors.
        if (themeSettings.isDarkMode()) {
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

        // The list order is the order shown, and row positions index into it. Entries are appended
        // on each call after the list is cleared here. Codes follow Android resource qualifier
        // form, such as "zh-rCN", and include the older "iw" and "in" codes.
        languages.clear();
        languages.add(new LanguageItem("العربية(Arabic) ", "ar"));
        languages.add(new LanguageItem("Azərbaycan (Azerbaijani)", "az"));
        languages.add(new LanguageItem("简体中文 (Chinese simplified)", "zh-rCN"));
        languages.add(new LanguageItem("中國傳統的 (Chinese traditional)", "zh-rTW"));
        languages.add(new LanguageItem("Hrvatski (Croatian)", "hr"));
        languages.add(new LanguageItem("\u010de\u0161tina (Czech)", "cs"));
        languages.add(new LanguageItem("dansk (Danish)", "da"));
        languages.add(new LanguageItem("English", "en"));
        languages.add(new LanguageItem("Pilipino (Filipino)", "fil"));
        languages.add(new LanguageItem("Vied\u00e4 loppuun (Finish)", "fi"));
        languages.add(new LanguageItem("français (French)", "fr"));
        languages.add(new LanguageItem("ქართული (Georgian)", "ka"));
        languages.add(new LanguageItem("Deutsche (German)", "de"));
        languages.add(new LanguageItem("ελληνικά (Greek)", "el"));
        languages.add(new LanguageItem("עִברִית (Hebrew)", "iw"));
        languages.add(new LanguageItem("हिंदी (Hindi)", "hi"));
        languages.add(new LanguageItem("Magyar (Hungarian)", "hu"));
        languages.add(new LanguageItem("bahasa Indonesia (Indonesian)", "in"));
        languages.add(new LanguageItem("italiano (Italian)", "it"));
        languages.add(new LanguageItem("日本語 (Japanese)", "ja"));
        languages.add(new LanguageItem("한국어 (Korean)", "ko"));
        languages.add(new LanguageItem("ລາວ (Lao)", "lo"));
        languages.add(new LanguageItem("Latvietis (Latvian)", "lv"));
        languages.add(new LanguageItem("Lietuvis (Lithuanian)", "lt"));
        languages.add(new LanguageItem("Македонски (Macedonian)", "mk"));
        languages.add(new LanguageItem("Melayu (Malay)", "ms"));
        languages.add(new LanguageItem("norsk (Norwegian)", "no"));
        languages.add(new LanguageItem("فارسی(Persian)", "fa"));
        languages.add(new LanguageItem("Polskie (Polish)", "pl"));
        languages.add(new LanguageItem("português (Portugues)", "pt"));
        languages.add(new LanguageItem("Română (Romanian)", "ro"));
        languages.add(new LanguageItem("русский (Russian)", "ru"));
        languages.add(new LanguageItem("Српски (Serbian)", "sr"));
        languages.add(new LanguageItem("slovenský (Slovak)", "sk"));
        languages.add(new LanguageItem("svenska (Swedish)", "sv"));
        languages.add(new LanguageItem("தமிழ் (Tamil)", "ta"));
        languages.add(new LanguageItem("తెలుగు (Telugu)", "te"));
        languages.add(new LanguageItem("Español (Spanish)", "es"));
        languages.add(new LanguageItem("ไทย (Thai)", "th"));
        languages.add(new LanguageItem("Türk (Turkish)", "tr"));
        languages.add(new LanguageItem("український (Ukrainian)", "uk"));
        languages.add(new LanguageItem("Tiếng Việt (Vietnamese)", "vi"));

        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mainLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        LauncherUtils.setDummyClickListener(mainLayout);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        mainLayout.addView(linearLayout);

        // The header is an eighth of the screen width tall, and the icon padding is a quarter of
        // that; at 1080 px this gives 135 and 33, because integer division drops the 0.75.
        int headerHeight = screenWidth / 8;
        int headerIconPadding = headerHeight / 4;
        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerHeight));
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(headerLayout);

        ImageView headerBtn = new ImageView(context);
        headerBtn.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        headerBtn.setPadding(headerIconPadding, headerIconPadding, headerIconPadding, headerIconPadding);
        headerBtn.setImageDrawable(resources.getDrawable(R.drawable.ic_back));
        headerBtn.setColorFilter(Color.parseColor("#" + iconColor));
        headerLayout.addView(headerBtn);
        headerBtn.setOnClickListener(new ClickListener(this, 8));

        TextView headerLabel = new TextView(context);
        // The label asks for the full screen width with weight 1, so the layout shrinks it to fit.
        // At 1080 px the row wants 135 + 1080 + 135 px, which is 270 over, so the label ends up
        // 810 px wide, spanning 135 to 945.
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
                screenWidth, headerHeight, 1f
        );
        // The right margin equals the back button's width, which puts the centered title at the
        // middle of the screen rather than the middle of the space left after the button.
        textParam.setMargins(0, 0, headerHeight, 0);
        headerLabel.setLayoutParams(textParam);
        headerLabel.setText(resources.getString(R.string.language));
        LauncherUtils.styleTextView(headerLabel,18, fontSize,
                textColor, typeface, Typeface.BOLD);
        headerLabel.setGravity(Gravity.CENTER);
        headerLayout.addView(headerLabel);

        RelativeLayout line = new RelativeLayout(context);
        // One-pixel divider under the header, in the same color the list uses between its rows.
        line.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(Color.parseColor("#" + dividerColor));
        linearLayout.addView(line);

        int separatorColorHeader = Color.parseColor("#" + dividerColor);
        ColorDrawable separatorForHeader = new ColorDrawable(separatorColorHeader);
        ListView listView = new ListView(context);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout.addView(listView);
        // The divider drawable and its height are set separately; a height of 1 draws the color as
        // a thin line between rows.
        listView.setDivider(separatorForHeader);
        listView.setDividerHeight(1);
        LanguageAdapter adapter =
                new LanguageAdapter(this, context,languages, screenWidth / 6);
        listView.setAdapter(adapter);
        // Clicked positions match indexes in languages, because the adapter is built on that list.
        listView.setOnItemClickListener(new ItemClickListener(this, 1));
        return mainLayout;

    }
}

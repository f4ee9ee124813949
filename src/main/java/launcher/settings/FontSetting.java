/*
 * Builds the font picker screen in code, with no layout resource. onCreateView reads the screen
 * size, font size and dark-mode colours into fields, then lays out a header, a preview of sample
 * text and the scrolling list that buildListView makes. divider and buildListView read those
 * fields, so both must run after onCreateView has set them. Each row gets a listener holding this
 * fragment, the full font list and the row's index.
 */
package launcher.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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

import com.alvaria.infographic.launcher.Launcher;
import com.alvaria.infographic.launcher.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home2.BaseScreenFragment;

/**
 * Font type screen: a sample text preview on top and, below it, one row per bundled font, each
 * written in its own font. A tap stores the font (FontNameClickListener).
 */
public class FontSetting extends BaseScreenFragment {
    public FragmentActivity activity;
    public Launcher launcher;
    public Context context;
    public Prefs settings;
    /**
     * Pixels, read from the display metrics in onCreateView; the header, rows and spacing unit are
     * all derived from it.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * A sixtieth of the screen width; paddings and icon sizes are small multiples of it.
     */
    public int unit;
    public int fontSize;
    /**
     * The colour fields hold six hex digits without '#'; every use adds the '#' before
     * Color.parseColor.
     */
    public String textHex;
    public String lineHex;
    public String iconHex;
    public TextView previewText;
    /**
     * Child 0 is the preview, child 1 the font list, which FontNameClickListener replaces.
     */
    public LinearLayout container;

    /**
     * Back returns to the settings list, home to the first page, as on the theme list.
     */
    @Override
    public final boolean isSwipeEnabled() {
        // Every call switches the home pager as a side effect before returning true.
        LauncherUtils.showSecondPage(launcher);
        return true;
    }

    @Override
    public final boolean isBackEnabled() {
        LauncherUtils.showFirstPage(launcher);
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // requireContext and requireActivity throw if the fragment is not attached, so the view
        // can only be built while attached.
        context = requireContext();
        activity = requireActivity();
        // The host activity must be a Launcher; prefs come from it.
        launcher = (Launcher) activity;
        // Read first, because the font size, the typeface and the dark-mode choice below all come
        // from it.
        settings = launcher.preferences;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The spacing unit: 18 px on a 1080 px wide screen.
        unit = screenWidth / 60;
        fontSize = settings.getFontSize();
        String backgroundHex;
        // Dark mode gives a black background, white text, light grey icons and a dark grey
        // divider; light mode gives white, black, black and a light grey divider.
        if (settings.isDarkMode()) {
            backgroundHex = "000000";
            textHex = "FFFFFF";
            iconHex = "D3D3D3";
            lineHex = "282828";
        } else {
            backgroundHex = "FFFFFF";
            textHex = "000000";
            iconHex = "000000";
            lineHex = "E8E8E8";
        }
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#" + backgroundHex));
        LauncherUtils.setDummyClickListener(root);

        // The header is an eighth of the width tall, e.g. 135 px on a 1080 px screen; the back
        // icon is a square of that size with a quarter of it, 33 px, as padding on each side.
        int headerHeight = screenWidth / 8;
        LinearLayout header = new LinearLayout(context);
        header.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, headerHeight));
        header.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(header);
        int padding = headerHeight / 4;
        ImageView back = new ImageView(context);
        back.setLayoutParams(new LinearLayout.LayoutParams(headerHeight, headerHeight));
        back.setPadding(padding, padding, padding, padding);
        back.setImageResource(R.drawable.ic_back);
        back.setColorFilter(Color.parseColor("#" + iconHex));
        // Routes the tap through the activity's onBackPressed, the same handler the system back
        // key reaches.
        back.setOnClickListener(v -> activity.onBackPressed());
        header.addView(back);
        TextView title = new TextView(context);
        // The right margin equals the back button's width, so the title is centred on the screen.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(screenWidth, headerHeight, 1.0f);
        titleParams.setMargins(0, 0, headerHeight, 0);
        title.setLayoutParams(titleParams);
        title.setGravity(Gravity.CENTER);
        title.setText(context.getResources().getString(R.string.font_type));
        LauncherUtils.styleTextView(title, 18, fontSize, textHex, settings.getTypeface(), Typeface.BOLD);
        header.addView(title);
        root.addView(divider());

        // The container fills the rest of the root below the header and its divider.
        container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.VERTICAL);
        root.addView(container);
        LinearLayout preview = new LinearLayout(context);
        // A third of the screen for the preview, the rest for the list.
        preview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 3));
        preview.setOrientation(LinearLayout.VERTICAL);
        preview.setGravity(Gravity.CENTER);
        previewText = new TextView(context);
        previewText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        previewText.setPadding(unit * 2, unit * 2, unit * 2, unit * 2);
        previewText.setGravity(Gravity.CENTER);
        previewText.setText(context.getResources().getString(R.string.sample_text));
        // Adds 10 dp, converted to pixels for this display, to each line's height and scales the
        // font's own line height by 0.8.
        previewText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), 0.8f);
        LauncherUtils.styleTextView(previewText, 22, fontSize, textHex, settings.getTypeface(), Typeface.NORMAL);
        // Lifts any line limit so the whole sample text wraps inside the preview.
        previewText.setMaxLines(Integer.MAX_VALUE);
        preview.addView(previewText);
        preview.addView(divider());
        // Explicit indexes keep the preview and the list at the positions the container field
        // documents.
        container.addView(preview, 0);
        container.addView(buildListView(), 1);
        // Only root is returned; container and previewText stay in fields so later code can reach
        // them without searching the view tree.
        return root;
    }

    /**
     * A full-width line one pixel tall in lineHex, so it must be called after onCreateView has set
     * lineHex; the RelativeLayout serves only as a coloured box.
     */
    public final View divider() {
        View line = new RelativeLayout(context);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(Color.parseColor("#" + lineHex));
        return line;
    }

    /**
     * The bundled fonts are the files under assets/fonts, listed by their asset path, which is the
     * value stored under pref_key__font_name. The stored font shows a check mark.
     */
    public final View buildListView() {
        ArrayList<String> fonts = new ArrayList<>();
        try {
            // AssetManager.list returns bare file names inside fonts, so the folder prefix is
            // added back to make asset paths that can be opened.
            String[] names = context.getAssets().list("fonts");
            if (names != null) {
                // Sorting keeps the row order, and so each row's index, the same between builds.
                Arrays.sort(names);
                for (String name : names) {
                    fonts.add("fonts/" + name);
                }
            }
        } catch (IOException e) {
            // On a read failure the list stays empty and the screen shows no rows.
            e.printStackTrace();
        }
        // The default keeps the check mark on Lato-Regular when no font has been stored; it shows
        // only if that file is among the assets.
        String selected = settings.getString2(R.string.pref_key__font_name, "fonts/Lato-Regular.ttf");
        ScrollView scroll = new ScrollView(context);
        scroll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout list = new LinearLayout(context);
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        // Rows are a seventh of the width tall, e.g. 154 px on a 1080 px screen.
        int rowHeight = screenWidth / 7;
        for (int i = 0; i < fonts.size(); i++) {
            String font = fonts.get(i);
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Side padding of three units, 54 px on a 1080 px wide screen.
            row.setPadding(unit * 3, 0, unit * 3, 0);
            TextView name = new TextView(context);
            // Width 0 with weight 1 lets the name take all the space the check icon leaves.
            name.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            // "fonts/Lato-Regular.ttf" is shown as "Lato-Regular".
            String label = font.substring(font.lastIndexOf('/') + 1);
            // A name whose only dot is at index 0, such as ".ttf", keeps its full text, since the
            // test needs dot > 0.
            int dot = label.lastIndexOf('.');
            name.setText(dot > 0 ? label.substring(0, dot) : label);
            Typeface typeface;
            try {
                // Each row loads its own Typeface from its asset; a file that cannot be read falls
                // back to the default font rather than ending the whole list.
                typeface = Typeface.createFromAsset(context.getAssets(), font);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            LauncherUtils.styleTextView(name, 16, fontSize, textHex, typeface, Typeface.NORMAL);
            row.addView(name);
            ImageView check = new ImageView(context);
            // A square of three units, 54 px on a 1080 px screen.
            check.setLayoutParams(new LinearLayout.LayoutParams(unit * 3, unit * 3));
            check.setImageResource(R.drawable.right_check);
            check.setColorFilter(Color.parseColor("#" + textHex));
            // INVISIBLE rather than GONE keeps the icon's space, so the names line up whether a
            // row is checked or not.
            check.setVisibility(font.equals(selected) ? View.VISIBLE : View.INVISIBLE);
            row.addView(check);
            // The listener gets the whole list and this row's index, from which the tapped font is
            // known.
            row.setOnClickListener(new FontNameClickListener(this, fonts, i));
            list.addView(row);
            // A divider follows every row, the last one included.
            list.addView(divider());
        }
        return scroll;
    }
}

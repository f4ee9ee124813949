/*
 * Builds the notes screen from the shared theme settings in LauncherUi.themeSettings and returns
 * its root RelativeLayout. buildLayout first caches spacing, colour and typeface in fields. It
 * then sizes and restyles views owned by the adapter: the full-screen notes view, the add-note
 * start button, the add-notes dialog with its heading, save button, title and description editors,
 * the show-notes view and the heading add button. Only the home button, the full-screen notes view
 * and the white bar are added to the returned layout; the other adapter views are set up in place.
 * Last, either the start button or the notes view is made visible, depending on whether
 * LauncherState.hiddenApps is empty.
 */
package cropper.task;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.infographic.launcher.R;

import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.home2.LauncherUi;
import app.future.LayoutHelpers;

/**
 * Builds the notes layout.
 */
public final class NotesLayoutBuilder {

    /**
     * PROPERTIES
     */
    public Object typeface;
    /**
     * 90 percent of themeSettings.pageIndex, set in buildLayout. Most heights below are
     * percentages of this value.
     */
    public int margin;
    /**
     * The theme colour as a hex string without '#', cast to String where it is used. Prefixing
     * "#00" gives a zero alpha when it holds six hex digits.
     */
    public Comparable colorHex;
    /**
     * A copy of themeSettings.itemCount, used as the base spacing for margins and backgrounds.
     */
    public int padding;
    public Object cachedValue;

    /**
     * -------------------------------- PUBLIC METHODS ---------------------------
     */

    /**
     * Builds the notes layout and sets up the note views of the adapter.
     */
    public final RelativeLayout buildLayout() {
        // Initialization
        padding = LauncherUi.themeSettings.itemCount;
        colorHex = LauncherUi.themeSettings.themeColor;
        typeface = LauncherUi.themeSettings.typeface;

        // The multiplication runs before the integer division, so pageIndex 2000 gives margin
        // 1800. Later percentages keep the same order, for example 9 * 1800 / 100 = 162.
        margin = 90 * LauncherUi.themeSettings.pageIndex / 100;

        // General note layout
        RelativeLayout notesLayout = new RelativeLayout(LauncherUi.appContext);
        // The root is tabIndex wide and pageIndex high, the same size later given to the
        // full-screen, dialog and show-notes views.
        notesLayout.setLayoutParams(new RelativeLayout.LayoutParams(LauncherUi.themeSettings.tabIndex, LauncherUi.themeSettings.pageIndex));

        // The home button gets 5/2 of padding and 2 percent of margin; with padding 20 and margin
        // 1800 these are 50 and 36.
        notesLayout.addView(LauncherUi.createHomeButton(LauncherUi.appContext, 5 * padding / 2, 2 * margin / 100));

        LauncherUi.themeSettings.adapter.getNotesFullScreenBV().setLayoutParams(new RelativeLayout.LayoutParams(LauncherUi.themeSettings.tabIndex, LauncherUi.themeSettings.pageIndex));
        // A view can have only one parent, so the full-screen notes view is detached first.
        // Without this, a second build would make addView throw IllegalStateException.
        if (LauncherUi.themeSettings.adapter.getNotesFullScreenBV().getParent() != null)
            ((ViewGroup) LauncherUi.themeSettings.adapter.getNotesFullScreenBV().getParent()).removeView(LauncherUi.themeSettings.adapter.getNotesFullScreenBV());
        notesLayout.addView(LauncherUi.themeSettings.adapter.getNotesFullScreenBV());

        RelativeLayout addNotesButtonBV = LauncherUi.themeSettings.adapter.getAddNoteStartButtonBV();
        // The start button is a square 25 percent of tabIndex on each side, for example 270 for
        // tabIndex 1080.
        RelativeLayout.LayoutParams addNotesButtonLayoutParam = new RelativeLayout.LayoutParams(25 * LauncherUi.themeSettings.tabIndex / 100, 25 * LauncherUi.themeSettings.tabIndex / 100);
        addNotesButtonLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        addNotesButtonBV.setLayoutParams(addNotesButtonLayoutParam);

        LinearLayout layout = new LinearLayout(LauncherUi.appContext);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(LauncherUi.themeSettings.itemCount, LauncherUi.themeSettings.itemCount, LauncherUi.themeSettings.itemCount, LauncherUi.themeSettings.itemCount);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Old children are cleared so that repeated builds do not stack duplicate content in the
        // start button.
        addNotesButtonBV.removeAllViews();
        addNotesButtonBV.addView(layout);

        TextView addNotesButtonT = new TextView(LauncherUi.appContext);
        RelativeLayout.LayoutParams addNotesTextLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addNotesTextLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        addNotesButtonT.setGravity(Gravity.CENTER);
        addNotesButtonT.setLayoutParams(addNotesTextLayoutParam);

        // Left, right and bottom padding are a fixed 5 pixels; only the top padding follows
        // itemCount.
        addNotesButtonT.setPadding(5, LauncherUi.themeSettings.itemCount, 5, 5);
        LayoutHelpers.setTextResource(LauncherUi.appContext, R.string.addnote, addNotesButtonT);
        LauncherUtils.styleTextView(addNotesButtonT, 20, LauncherUi.themeSettings.maxLength, LauncherUi.themeSettings.fontColor, LauncherUi.themeSettings.typeface, 1);
        layout.addView(addNotesButtonT);

        RelativeLayout imageLayout = new RelativeLayout(LauncherUi.appContext);
        // The icon container and the image inside it are both squares 10 percent of tabIndex on
        // each side.
        RelativeLayout.LayoutParams imageLayoutlp = new RelativeLayout.LayoutParams(10 * LauncherUi.themeSettings.tabIndex / 100, 10 * LauncherUi.themeSettings.tabIndex / 100);
        imageLayoutlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageLayout.setLayoutParams(imageLayoutlp);
        // Used below as the padding on all four sides of the add image.
        int imageTopBottomMargin = LauncherUi.themeSettings.itemCount;
        layout.addView(imageLayout);

        LauncherUtils.setRoundedBackground(imageLayout, "00000000", LauncherUi.themeSettings.themeColor, LauncherUi.themeSettings.itemCount / 3);

        ImageView imageView = new ImageView(LauncherUi.appContext);
        RelativeLayout.LayoutParams ivlp = new RelativeLayout.LayoutParams(10 * LauncherUi.themeSettings.tabIndex / 100, 10 * LauncherUi.themeSettings.tabIndex / 100);
        ivlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(ivlp);
        imageView.setImageResource(R.drawable.add);
        imageView.setPadding(imageTopBottomMargin, imageTopBottomMargin, imageTopBottomMargin, imageTopBottomMargin);
        imageLayout.addView(imageView);

        // Height of the heading text
        int addNotesHeadingTextHeight = 9 * margin / 100;
        // Height of the title field
        int showNotesDialogHeight = LauncherUi.themeSettings.pageIndex / 10;

        // The heading is 9 percent of margin high and the title field a tenth of pageIndex; both
        // values also place the description field further down.
        RelativeLayout addNotesParentBV = LauncherUi.themeSettings.adapter.getAddNotesDialogBV();
        addNotesParentBV.setLayoutParams(new RelativeLayout.LayoutParams(LauncherUi.themeSettings.tabIndex, LauncherUi.themeSettings.pageIndex));
        // With a six-digit colorHex, the "#00" prefix makes the dialog background fully
        // transparent in the theme hue.
        addNotesParentBV.setBackgroundColor(Color.parseColor("#00" + (String) colorHex));

        TextView addNotesHeadingT = new TextView(LauncherUi.appContext);
        // The tag lets the next build find and remove this heading before inserting a new one.
        addNotesHeadingT.setTag("addNotesHeading");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(60 * LauncherUi.themeSettings.tabIndex / 100, addNotesHeadingTextHeight);
        addNotesHeadingT.setLayoutParams(params);
        addNotesHeadingT.setText(LauncherUi.appContext.getResources().getString(R.string.addnote));
        addNotesHeadingT.setGravity(Gravity.CENTER);
        // The rule goes on the params object that is already attached, so it still applies at the
        // next layout pass.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addNotesHeadingT.setPadding(LauncherUi.themeSettings.itemCount, LauncherUi.themeSettings.itemCount, LauncherUi.themeSettings.itemCount, LauncherUi.themeSettings.itemCount);
        // Unlike the other text views here, this one reads maxLength and fontColor from
        // LauncherState.layoutConfig rather than themeSettings.
        LauncherUtils.styleTextView(addNotesHeadingT, 20, LauncherState.layoutConfig.maxLength, LauncherState.layoutConfig.fontColor, LauncherUi.themeSettings.typeface, 1);
        // Removes the heading from a previous build. The new one is inserted at index 0, so it
        // comes first among the dialog's children.
        addNotesParentBV.removeView(addNotesParentBV.findViewWithTag("addNotesHeading"));
        addNotesParentBV.addView(addNotesHeadingT, 0);

        // The save button is a square 6 percent of margin on each side, aligned to the parent's
        // right edge.
        int addNotesHeadingButtonWidth = 6 * margin / 100;

        RelativeLayout saveNoteButtonBV = LauncherUi.themeSettings.adapter.getSaveNoteButtonBV();
        LayoutHelpers.setLayoutSizeWithRule(addNotesHeadingButtonWidth, addNotesHeadingButtonWidth, saveNoteButtonBV, RelativeLayout.ALIGN_PARENT_RIGHT);
        // Shifted left by 2.5 times itemCount and down by 2 percent of margin. The float divisors
        // keep fractional offsets, for example 36.0 for margin 1800.
        saveNoteButtonBV.setX(-5 * LauncherUi.themeSettings.itemCount / 2.0f);
        saveNoteButtonBV.setY(2 * margin / 100.0f);

        ImageView img = new ImageView(LauncherUi.appContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        img.setLayoutParams(lp);
        img.setImageResource(R.drawable.right_check);
        img.setPadding(LauncherUi.themeSettings.itemCount, LauncherUi.themeSettings.itemCount, LauncherUi.themeSettings.itemCount, LauncherUi.themeSettings.itemCount);
        // The old check icon is removed so that rebuilding does not duplicate it.
        saveNoteButtonBV.removeAllViews();
        saveNoteButtonBV.addView(img);
        LauncherUtils.setCornerBackground(img, LauncherUi.themeSettings.themeColor, "00000000", 0, LauncherUi.themeSettings.itemCount);

        int addNotesEditTextMargin = padding;

        // The title container is emptied before its new inner layout and editor are added.
        LauncherUi.themeSettings.adapter.getTitleEditTextBV().removeAllViews();
        RelativeLayout titleEditTextBV = LauncherUi.themeSettings.adapter.getTitleEditTextBV();
        RelativeLayout.LayoutParams titleEditTextParentBVLp = new RelativeLayout.LayoutParams(LauncherUi.themeSettings.tabIndex, showNotesDialogHeight);
        titleEditTextBV.setLayoutParams(titleEditTextParentBVLp);
        titleEditTextBV.setY(addNotesEditTextMargin);
        // Margins are set on params that are already attached, so they take effect at the next
        // layout pass.
        titleEditTextParentBVLp.setMargins(addNotesEditTextMargin, 2 * addNotesEditTextMargin, addNotesEditTextMargin, addNotesEditTextMargin);
        // The final translation places the title field just under the heading,
        // addNotesHeadingTextHeight from the top.
        titleEditTextBV.setY(addNotesHeadingTextHeight);

        RelativeLayout titleEditTextBV1 = new RelativeLayout(LauncherUi.appContext);
        LayoutHelpers.setLayoutSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, titleEditTextBV1);
        titleEditTextBV.addView(titleEditTextBV1, 0);

        // Set title EditText view properties
        LauncherUtils.setGroupBackground(titleEditTextBV1, (String) colorHex, LauncherUi.themeSettings.fontColor, padding / 5, padding);

        EditText addNotesEditText = new EditText(LauncherUi.appContext);
        // A generated id gives each new editor an id that is unique within the process on every
        // build.
        addNotesEditText.setId(View.generateViewId());
        addNotesEditText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        addNotesEditText.setHint(LauncherUi.appContext.getResources().getString(R.string.title));
        addNotesEditText.setHintTextColor(Color.LTGRAY);
        // Nudged down by a quarter of itemCount, with padding of twice itemCount on each side.
        addNotesEditText.setY(LauncherUi.themeSettings.itemCount / 4f);
        addNotesEditText.setGravity(Gravity.CENTER_VERTICAL);
        addNotesEditText.setPadding(LauncherUi.themeSettings.itemCount * 2, LauncherUi.themeSettings.itemCount * 2, LauncherUi.themeSettings.itemCount * 2, LauncherUi.themeSettings.itemCount * 2);
        addNotesEditText.setBackgroundColor(Color.TRANSPARENT);
        titleEditTextBV1.addView(addNotesEditText, 0);
        LauncherUtils.styleTextView(addNotesEditText, 14, 0, LauncherUi.themeSettings.fontColor, (Typeface) typeface, Typeface.NORMAL);

        int descEditTextMargin = padding;

        LauncherUi.themeSettings.adapter.getDescriptionEditTextBV().removeAllViews();
        RelativeLayout descEditTextBV = LauncherUi.themeSettings.adapter.getDescriptionEditTextBV();
        RelativeLayout.LayoutParams descEditTextLp = new RelativeLayout.LayoutParams(LauncherUi.themeSettings.tabIndex, RelativeLayout.LayoutParams.WRAP_CONTENT);
        descEditTextBV.setLayoutParams(descEditTextLp);
        // The description field sits below the heading, the title field and three paddings: with
        // heading 162, title 200 and padding 20, that is 422.
        descEditTextBV.setY(addNotesHeadingTextHeight + showNotesDialogHeight + padding * 3);
        // The minimum height is the heading height plus the title height, 362 in the same example.
        descEditTextBV.setMinimumHeight(addNotesHeadingTextHeight + showNotesDialogHeight);
        descEditTextLp.setMargins(descEditTextMargin, descEditTextMargin, descEditTextMargin, descEditTextMargin);

        RelativeLayout descEditTextParentLayoutLp = new RelativeLayout(LauncherUi.appContext);
        LayoutHelpers.setLayoutSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, descEditTextParentLayoutLp);
        descEditTextBV.addView(descEditTextParentLayoutLp, 0);

        // Unlike the title, the group background goes on the outer description container rather
        // than its inner layout.
        LauncherUtils.setGroupBackground(descEditTextBV, (String) colorHex, LauncherUi.themeSettings.fontColor, padding / 5, padding);

        EditText addNotesDescEditText = new EditText(LauncherUi.appContext);
        addNotesDescEditText.setId(View.generateViewId());

        addNotesDescEditText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addNotesDescEditText.setHint(LauncherUi.appContext.getResources().getString(R.string.description));
        addNotesDescEditText.setHintTextColor(Color.LTGRAY);
        addNotesDescEditText.setBackgroundColor(Color.TRANSPARENT);
        addNotesDescEditText.setGravity(Gravity.START);

        addNotesDescEditText.setPadding(LauncherUi.themeSettings.itemCount * 2, LauncherUi.themeSettings.itemCount * 2, LauncherUi.themeSettings.itemCount * 2, LauncherUi.themeSettings.itemCount * 2);
        addNotesDescEditText.setMinimumHeight(addNotesHeadingTextHeight + showNotesDialogHeight);
        descEditTextParentLayoutLp.addView(addNotesDescEditText, 0);
        LauncherUtils.styleTextView(addNotesDescEditText, 14, 0, LauncherUi.themeSettings.fontColor, (Typeface) typeface, Typeface.NORMAL);
        // With no line limit, the description editor can grow with its text inside its
        // WRAP_CONTENT containers.
        addNotesDescEditText.setMaxLines(Integer.MAX_VALUE);

        LauncherUi.themeSettings.adapter.getShowNotesBV().setLayoutParams(new RelativeLayout.LayoutParams(LauncherUi.themeSettings.tabIndex, LauncherUi.themeSettings.pageIndex));

        // The heading add button is a square 6 percent of margin on each side, placed 2 percent of
        // margin from the top.
        int addNoteHeadingButtonHeight = 6 * margin / 100;
        int addNoteButtonMargin = 2 * margin / 100;

        RelativeLayout addNoteHeadingButtonBV = LauncherUi.themeSettings.adapter.getAddNoteHeadingButtonBV();
        LayoutHelpers.setLayoutSizeWithRule(addNoteHeadingButtonHeight, addNoteHeadingButtonHeight, addNoteHeadingButtonBV, RelativeLayout.ALIGN_PARENT_RIGHT);
        addNoteHeadingButtonBV.setY(addNoteButtonMargin);
        LauncherUtils.setGroupBackground(addNoteHeadingButtonBV, (String) colorHex, "00000000", padding / 4, padding);
        addNoteHeadingButtonBV.setX(-5 * LauncherUi.themeSettings.itemCount / 2.0f);
        LauncherUtils.setGroupBackground(addNoteHeadingButtonBV, LauncherUi.themeSettings.themeColor, "00000000", 0, LauncherUi.themeSettings.itemCount);

        ImageView addNoteHeadingImage = new ImageView(LauncherUi.appContext);
        RelativeLayout.LayoutParams addNoteHeadingImageLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addNoteHeadingImageLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addNoteHeadingImage.setLayoutParams(addNoteHeadingImageLp);
        addNoteHeadingImage.setImageResource(R.drawable.add);
        addNoteHeadingImage.setPadding(LauncherUi.themeSettings.itemCount, LauncherUi.themeSettings.itemCount, LauncherUi.themeSettings.itemCount, LauncherUi.themeSettings.itemCount);
        addNoteHeadingButtonBV.removeAllViews();
        addNoteHeadingButtonBV.addView(addNoteHeadingImage, 0);

        // The white bar's height, 9 percent of margin, matches the heading height.
        notesLayout.addView(LauncherUi.createWhiteBar(9 * margin / 100));

        // Show the start button when there are no notes, otherwise the notes view
        if (LauncherState.hiddenApps != null) {
            // When hiddenApps is null, neither view is made visible. Neither branch hides a view;
            // each only shows one.
            if (LauncherState.hiddenApps.size() == 0)
                LauncherUi.themeSettings.adapter.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
            else
                LauncherUi.themeSettings.adapter.getShowNotesBV().setVisibility(View.VISIBLE);
        }
        return notesLayout;
    }
}

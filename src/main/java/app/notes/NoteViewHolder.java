/*
 * Binds one row of the notes list, whose entries are NoteRecord objects in
 * LauncherState.hiddenApps at the row's adapter position. A click opens that note in the add-note
 * dialog: it hides the notes list, fills the title and description edit fields and stores the
 * note's id in the shared NotesDialogState. A long press builds a yes/no confirmation dialog
 * inside LauncherState.dialogLayout, sized from NotesDialogState.dialogHeight. Its confirm button
 * carries a NoteActionListener with action 0, which deletes the note, hides the dialog and
 * refreshes the list. The cancel button gets a ClickListener on the same dialog state.
 */
package app.notes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.grid.LauncherAdapter;

import com.alvaria.infographic.launcher.R;

import ui.ClickListener;

import ui.FontHolder;

import androidx.recyclerview.widget.RecyclerView;

import app.gesture.PanelState;
import app.gesture.LauncherUtils;
import app.gesture.LauncherState;

import state.Counter;

import rating.RatingView;

import app.future.LayoutHelpers;

public final class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public TextView titleText, descriptionText;

    public NoteViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        Counter counter = LauncherAdapter.sharedCounter;
        // The adapter position indexes LauncherState.hiddenApps directly, so that list must stay
        // in adapter order; a position of NO_POSITION (-1) would throw IndexOutOfBoundsException.
        NoteRecord note = (NoteRecord) LauncherState.hiddenApps.get(getAdapterPosition());
        int id = note.noteId;
        String title = note.title;
        String desc = note.description;
        // The add-note dialog is reused as an editor: the list is hidden and the dialog shown
        // before its fields are filled.
        LauncherState.layoutConfig.adapter.getShowNotesBV().setVisibility(View.GONE);
        LauncherState.layoutConfig.adapter.getAddNotesDialogBV().setVisibility(View.VISIBLE);
        RelativeLayout titleEditTextBV = LauncherState.layoutConfig.adapter.getTitleEditTextBV();
        // Each EditText is reached as the first child of the first child of its container, so the
        // layout must keep that nesting or these casts fail.
        RelativeLayout titleLayout = (RelativeLayout) titleEditTextBV.getChildAt(0);
        EditText titleEdit = (EditText) titleLayout.getChildAt(0);
        titleEdit.setText(title);
        RelativeLayout descEditTextBV = LauncherState.layoutConfig.adapter.getDescriptionEditTextBV();
        RelativeLayout descLayout = (RelativeLayout) descEditTextBV.getChildAt(0);
        EditText descEdit = (EditText) descLayout.getChildAt(0);
        descEdit.setText(desc);
        // After this flag is set, the note's id, not its list position, goes into the dialog
        // state's selectedPosition, replacing the -1 default from NotesDialogState.
        LauncherState.isWidgetMode = true;
        ((NotesDialogState) counter.dialogState).selectedPosition = id;
    }

    @Override
    public boolean onLongClick(View view) {
        FontHolder fontHolder = LauncherAdapter.sharedTypefaces;
        // The note id is captured now and handed to the confirm button's NoteActionListener
        // further down.
        int eventId = ((NoteRecord) LauncherState.hiddenApps.get(getAdapterPosition())).noteId;

        // Clear folder container
        LauncherState.dialogLayout.removeAllViews();

        // Get the notes dialog state with UI references
        NotesDialogState notesDialogState = (NotesDialogState) fontHolder.dialogState;
        Context context = notesDialogState.context;
        // Integer division: a dialogHeight of 800 gives a spacing unit of 20 pixels.
        int unit = notesDialogState.dialogHeight / 40;
        String message = notesDialogState.dialog;
        Typeface fontType = notesDialogState.fontType;

        // Create dialog view
        int dialogWidth = notesDialogState.dialogHeight * 3 / 4;
        // Width is three quarters of the state's dialogHeight and height three quarters of that
        // width, all integer math: 800 gives a 600 by 450 dialog.
        int dialogHeight = dialogWidth * 3 / 4;
        RatingView ratingView = new RatingView(dialogWidth, dialogHeight, context, message);
        RelativeLayout.LayoutParams params;
        params = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        ratingView.setLayoutParams(params);
        // The rule can be added after setLayoutParams because the view holds this same params
        // object.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ratingView.setBackgroundColor(Color.TRANSPARENT);

        // Create header section
        RelativeLayout headerLayout = new RelativeLayout(context);
        // With unit 20 and a 600 by 450 dialog, the header is 440 by 90, placed at x 80 and y 100.
        params = new RelativeLayout.LayoutParams(dialogWidth - unit * 8, dialogHeight / 5);
        headerLayout.setLayoutParams(params);
        headerLayout.setBackgroundColor(Color.BLACK);
        headerLayout.setX(unit * 4);
        headerLayout.setY(unit * 5);
        ratingView.addView(headerLayout);

        TextView headerText = new TextView(context);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        headerText.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        headerText.setText(context.getResources().getString(R.string.delete_note));
        headerText.setTextColor(Color.WHITE);
        headerText.setEllipsize(TextUtils.TruncateAt.END);
        headerText.setMaxLines(1);
        headerText.setGravity(Gravity.CENTER);
        PanelState s = LauncherState.layoutConfig;
        LauncherUtils.styleTextView(headerText, 14, s.maxLength, s.fontColor, fontType, 1);
        headerLayout.addView(headerText);

        // Create button container
        RelativeLayout buttonContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(dialogWidth - unit * 10, dialogHeight / 7);
        buttonContainer.setLayoutParams(buttonParams);
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonContainer.setBackgroundColor(Color.TRANSPARENT);
        // With the same numbers the button row is 400 by 64 and sits at y = 337 - 50 = 287.
        buttonContainer.setY(dialogHeight * 3 / 4 - unit * 5 / 2);
        ratingView.addView(buttonContainer);

        // Create confirm ("yes") button, which deletes the note
        RelativeLayout noButton = new RelativeLayout(context);
        // Both buttons use this width, one pinned to each side of the container, leaving a gap
        // between them.
        int buttonWidth = LayoutHelpers.remainderShare(unit, 13, dialogWidth, 2);
        RelativeLayout.LayoutParams noButtonParams = new RelativeLayout.LayoutParams(buttonWidth, RelativeLayout.LayoutParams.MATCH_PARENT);

        noButton.setLayoutParams(noButtonParams);
        noButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        noButton.setBackgroundColor(Color.BLACK);
        buttonContainer.addView(noButton);
        LauncherUtils.setGroupBackground(noButton, "80" + LauncherState.layoutConfig.themeColor, LauncherState.layoutConfig.themeColor, 2, 10);

        TextView noButtonText = new TextView(context);
        RelativeLayout.LayoutParams noTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        noButtonText.setLayoutParams(noTextParams);
        noTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        noButtonText.setText(context.getResources().getString(R.string.yes));
        noButtonText.setTextColor(Color.WHITE);
        noButtonText.setEllipsize(TextUtils.TruncateAt.END);
        noButtonText.setMaxLines(1);
        noButtonText.setGravity(Gravity.CENTER);
        s = LauncherState.layoutConfig;
        LauncherUtils.styleTextView(noButtonText, 12, s.maxLength, s.fontColor, fontType, 0);
        noButton.addView(noButtonText);
        // Confirming deletes eventId and refreshes notesDialogState's adapter through
        // NoteActionListener's action 0.
        noButton.setOnClickListener(new NoteActionListener(eventId, 0, notesDialogState));

        // Create cancel ("no") button
        RelativeLayout positiveButton = new RelativeLayout(context);
        LayoutHelpers.setLayoutSizeRuleAndBackground(buttonWidth, RelativeLayout.LayoutParams.MATCH_PARENT, positiveButton, RelativeLayout.ALIGN_PARENT_RIGHT, Color.BLACK);
        buttonContainer.addView(positiveButton);
        LauncherUtils.setGroupBackground(positiveButton, "80" + LauncherState.layoutConfig.themeColor, LauncherState.layoutConfig.themeColor, 2, 10);

        TextView positiveButtonText = new TextView(context);
        RelativeLayout.LayoutParams positiveTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        positiveButtonText.setLayoutParams(positiveTextParams);
        positiveTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        positiveButtonText.setText(context.getResources().getString(R.string.no));
        positiveButtonText.setTextColor(Color.WHITE);
        positiveButtonText.setEllipsize(TextUtils.TruncateAt.END);
        positiveButtonText.setMaxLines(1);
        positiveButtonText.setGravity(Gravity.CENTER);
        s = LauncherState.layoutConfig;
        LauncherUtils.styleTextView(positiveButtonText, 12, s.maxLength, s.fontColor, fontType, 0);
        positiveButton.addView(positiveButtonText);
        positiveButton.setOnClickListener(new ClickListener(notesDialogState, 5));

        // Add dialog to container and show
        LauncherState.dialogLayout.addView(ratingView);
        // The container emptied at the start of this method is reused and made visible;
        // NoteActionListener hides it again after a delete.
        LauncherState.dialogLayout.setVisibility(View.VISIBLE);

        // Returning true consumes the long press, so the ordinary click that opens the editor does
        // not also fire.
        return true;
    }
}

/*
 * Holds what the notes screens share: the Context and Activity, the dialog message, sizes, the
 * typeface, the selected note and the views and adapter of the notes list. NoteViewHolder reads
 * context, dialog, dialogHeight and fontType to build its confirm dialog. NoteActionListener
 * refreshes adapter after a delete.
 */
package app.notes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.grid.LauncherAdapter;

import com.alvaria.infographic.launcher.utils.WrapContentGridLayoutManager;

public final class NotesDialogState {
    public final Context context;
    public final Activity activity;
    public final String dialog;
    public final int metrics;
    public final int targetHeight;
    public final int dialogHeight;
    public Typeface fontType;
    /** The colour (hex without '#') of the notes title, white as the notes page first draws it. */
    public String textColor = "ffffff";
    /**
     * -1 means no note is selected; NoteViewHolder.onClick stores a note id here, not a list
     * index.
     */
    public int selectedPosition = -1;
    public LauncherAdapter adapter;
    public WrapContentGridLayoutManager layoutManager;
    public RecyclerView notesContextMenuView;
    public TextView notesTextView;
    public RelativeLayout fullScreenLayout;
    public RelativeLayout dialogLayout;

    /**
     * Parameter order differs from field order: dialogHeight precedes targetHeight, and metrics
     * comes just before fontType.
     */
    public NotesDialogState(Context context, Activity activity, String dialog, int dialogHeight, int targetHeight, int metrics, Typeface fontType) {
        this.context = context;
        this.activity = activity;
        this.dialog = dialog;
        this.dialogHeight = dialogHeight;
        this.targetHeight = targetHeight;
        this.metrics = metrics;
        this.fontType = fontType;
    }
}

/*
 * Runs one of four click actions, chosen by actionId, and reuses three untyped fields whose
 * meaning depends on that action. The first constructor fixes actionId at 0, the notes constructor
 * fixes it at 3, and the general constructor takes any id. onClick casts the fields back to the
 * types its case expects. Actions 0 and 1 hide the shared LauncherState dialog layout and reset
 * the window bar colors after they finish.
 */
package app.allapps;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.folder.FolderHelper;
import app.gesture.LauncherState;
import app.gesture.LauncherUtils;
import app.gesture.Prefs;
import app.home.Preconditions;
import app.item.QuoteRecord;
import app.notes.NotesDialogState;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Typed as Object because each action stores something different here; for the notes action
     * this holds the fullscreen layout and activity holds the NotesDialogState.
     */
    public final Object context;
    public final Object activity;
    public final Object data;

    public final int actionId;

    public ActionClickListener(Context context, String appPackage, Activity activity) {
        actionId = 0;
        this.context = context;
        this.data = appPackage;
        this.activity = activity;
    }

    public ActionClickListener(Context context, Activity activity, Object data, int actionId) {
        this.actionId = actionId;
        this.context = context;
        this.activity = activity;
        this.data = data;
    }

    public ActionClickListener(NotesDialogState state, RelativeLayout fullscreenContent, RelativeLayout fullscreenContentControls) {
        actionId = 3;
        this.activity = state;
        this.context = fullscreenContent;
        this.data = fullscreenContentControls;
    }

    @Override
    public final void onClick(View view) {
        // Every case casts the fields to the types its constructor stored, so a
        // general-constructor id that does not match its arguments raises ClassCastException.
        switch (actionId) {
            case 0:
                LauncherUtils.openAppDetails((Context)context, (String)data);
                if (app.gesture.LauncherState.dialogLayout != null)
                    app.gesture.LauncherState.dialogLayout.setVisibility(View.GONE);

                LauncherUtils.setWindowBarColors((Activity)activity, "00000000", "02000000");
                break;
            case 1:
                Activity activity = (Activity) this.activity;
                QuoteRecord quote = (QuoteRecord) data;
                // The quote's text, source, author and language are passed on in that order; the
                // dialog is then emptied as well as hidden, unlike action 0, which only hides it.
                Preconditions.insertFolderApp(quote.text, quote.source, quote.author, quote.language);
                if (LauncherState.dialogLayout != null) {
                    LauncherState.dialogLayout.removeAllViews();
                    LauncherState.dialogLayout.setVisibility(View.GONE);
                }

                LauncherUtils.setWindowBarColors(activity, "00000000", "02000000");
                break;
            case 2:
                FolderHelper.saveFolderApps((Context)context, (Activity)this.activity, (Prefs)data);
                break;
            // Any id other than 0, 1 or 2 lands here, so the general constructor used with such an
            // id must pass the notes dialog types.
            default:
                NotesDialogState state = (NotesDialogState) this.activity;
                RelativeLayout fullscreenContent = (RelativeLayout) context;
                RelativeLayout fullscreenContentControls = (RelativeLayout) data;

                ((EditText)((RelativeLayout)state.fullScreenLayout.getChildAt(0)).getChildAt(0)).setText("");
                ((EditText)((RelativeLayout)state.dialogLayout.getChildAt(0)).getChildAt(0)).setText("");
                // Both editors are cleared before the fullscreen view is hidden and the controls
                // are shown again.
                LauncherState.isWidgetMode = false;
                fullscreenContent.setVisibility(View.GONE);
                fullscreenContentControls.setVisibility(View.VISIBLE);
        }
    }

}

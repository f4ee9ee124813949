/*
 * Supplies the dialog a DialogFragment shows: a preset dialog if one was assigned, otherwise an
 * empty AlertDialog built lazily and kept for reuse. Cancellation is forwarded to an optional
 * listener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import androidx.core.util.Preconditions;

public class CancelableDialogFragment extends DialogFragment {

    public Dialog dialog;

    public DialogInterface.OnCancelListener cancelListener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // Only this fallback path turns off showsDialog; checkNotNull throws if the fragment
            // has no context yet.
            setShowsDialog(false);
            if (alertDialog == null) {
                Context context = getContext();
                Preconditions.checkNotNull(context);
                alertDialog = new AlertDialog.Builder(context).create();
            }
            dialog = alertDialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    public AlertDialog alertDialog;
}

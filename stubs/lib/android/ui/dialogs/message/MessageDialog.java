/*
 * Stand-in for an outside dialogs library (lib.android.ui.dialogs), which no registry serves: a
 * message with two buttons, each of which tells the activity (a ButtonCallback) with the
 * dialog's request code and extras.
 */
package lib.android.ui.dialogs.message;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import lib.android.ui.dialogs.listeners.ButtonCallback;

public class MessageDialog extends DialogFragment {
    static final String MESSAGE = "message";
    static final String POSITIVE = "positive";
    static final String NEGATIVE = "negative";
    static final String REQUEST_CODE = "request_code";
    static final String EXTRAS = "extras";

    public static MessageDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new MessageDialogBuilder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final int requestCode = args.getInt(REQUEST_CODE);
        final Bundle extras = args.getBundle(EXTRAS);
        return new AlertDialog.Builder(getActivity())
                .setMessage(args.getCharSequence(MESSAGE))
                .setPositiveButton(args.getCharSequence(POSITIVE), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ((ButtonCallback) getActivity()).onPositiveButtonClicked(requestCode, extras);
                    }
                })
                .setNegativeButton(args.getCharSequence(NEGATIVE), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ((ButtonCallback) getActivity()).onNegativeButtonClicked(requestCode, extras);
                    }
                })
                .create();
    }
}

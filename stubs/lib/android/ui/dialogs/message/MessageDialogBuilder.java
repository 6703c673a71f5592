/*
 * Stand-in for an outside dialogs library (lib.android.ui.dialogs), which no registry serves: sets
 * up a MessageDialog and shows it.
 */
package lib.android.ui.dialogs.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

public class MessageDialogBuilder {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final Bundle args = new Bundle();

    MessageDialogBuilder(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public MessageDialogBuilder setMessage(int message) {
        args.putCharSequence(MessageDialog.MESSAGE, context.getText(message));
        return this;
    }

    public MessageDialogBuilder setPositiveButtonText(int text) {
        args.putCharSequence(MessageDialog.POSITIVE, context.getText(text));
        return this;
    }

    public MessageDialogBuilder setNegativeButtonText(int text) {
        args.putCharSequence(MessageDialog.NEGATIVE, context.getText(text));
        return this;
    }

    public MessageDialogBuilder setRequestCode(int requestCode) {
        args.putInt(MessageDialog.REQUEST_CODE, requestCode);
        return this;
    }

    public MessageDialogBuilder setExtras(Bundle extras) {
        args.putBundle(MessageDialog.EXTRAS, extras);
        return this;
    }

    public void show() {
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, "MessageDialog");
    }
}

/*
 * Stand-in for an outside dialogs library (lib.android.ui.dialogs), which no registry serves: what
 * the activity that shows a MessageDialog is told of its buttons.
 */
package lib.android.ui.dialogs.listeners;

import android.os.Bundle;

public interface ButtonCallback {
    void onPositiveButtonClicked(int requestCode, Bundle data);

    void onNegativeButtonClicked(int requestCode, Bundle data);
}

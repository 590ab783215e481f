/*
 * Handles a dialog button through a stored index: 0 and 2 dismiss the dialog, 1 cancels it, and
 * any other value does nothing.
 */
package app.ads;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int index;

    public DialogCancelListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0:
                // Just dismiss the dialog box
                dialog.dismiss();
                break;
            case 1:
                // Cancel the dialog
                dialog.cancel();
                break;
            case 2:
                // just dismiss the dialog box
                dialog.dismiss();
            // Case 2 falls through into default, which only breaks, so the dismiss call is its
            // only effect.
            default:
                break;
        }
    }
}

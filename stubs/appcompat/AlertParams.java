// Stand-in for the parameters of an alert dialog that the merged dialog builder su collects
// (part of the Google Mobile Ads stand-ins); su hands them to appcompat's AlertDialog.Builder.
package appcompat;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertParams {
    public final Context context;
    public int iconId;
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}

/*
 * Handles one popup menu entry, the privacy policy item, by showing a dialog that asks before
 * going on, with Open and Cancel buttons given to the shared dialog listeners. Any other item
 * returns false, so it is left to other handling.
 */
package ui;

import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import app.ads.DialogCancelListener;
import app.ads.DialogClickListener;

import com.welberel.paint.GalleryViewActivity;
import com.welberel.paint.R;

/** Handles the gallery's popup menu (res/menu/drawing_view_menu.xml). */
public final class GalleryMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final GalleryViewActivity activity;

    public GalleryMenuItemListener(GalleryViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.privacy_policy) {
            // A false return leaves other items to whatever else handles the menu.
            return false;
        }
        // Asks before leaving for the browser; DialogClickListener 0 opens the policy link.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_policy)
                .setMessage(R.string.privacy_policy_msg)
                .setPositiveButton(R.string.open, new DialogClickListener(activity, 0))
                .setNegativeButton(R.string.cancel, new DialogCancelListener(0))
                .create()
                .show();
        // Returning true tells PopupMenu that this click was consumed.
        return true;
    }
}

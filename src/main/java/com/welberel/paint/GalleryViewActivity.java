/*
 * Lists the drawings saved under Pictures/Paint in a three-column grid, with back, delete and
 * popup-menu buttons and a banner ad. onCreate builds the MediaItem list once: on Android 10 (Q)
 * and later it queries MediaStore images whose relative path contains Pictures/Paint, sorted by
 * display name, and keeps content URIs. On older versions it lists the public Pictures/Paint
 * folder through MediaFileFilter and keeps absolute paths. That list is handed to GalleryAdapter,
 * and onBackPressed reads and resets the selected flags on it. onClick dispatches the three
 * buttons by view id.
 */
package com.welberel.paint;

import app.ads.AdsActivity;
import app.ads.DialogCancelListener;
import app.ads.DialogClickListener;
import app.ui.GalleryAdapter;

import ui.GalleryMenuItemListener;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import models.MediaItem;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import data.MediaFileFilter;
import data.MediaRepository;

public class GalleryViewActivity extends AdsActivity implements View.OnClickListener {
    public GalleryAdapter adapter;
    public MediaRepository mediaRepository;
    /**
     * Filled in onCreate; onBackPressed iterates it, so it must be set before a back press
     * arrives.
     */
    public ArrayList<MediaItem> mediaItems;
    public static final int DEFAULT_POSITION = 0;
    private ArrayList<MediaItem> mediaItemsSelected = new ArrayList<>();

    @Override
    public final void onBackPressed() {
        // Back cancels a selection first: when any item is selected, the selection is cleared and
        // the activity stays open. The default back action runs only when nothing is selected.
        boolean isAnythingSelected = false;

        for (MediaItem mediaItem : mediaItems) {
            // Null entries are skipped while searching for a selection.
            if (mediaItem == null) continue;
            if (mediaItem.selected) {
                isAnythingSelected = true;
                break;
            }
        }

        if (!isAnythingSelected) {
            super.onBackPressed();
            return;
        }

        // Every flag is reset, not just the first selected one found above.
        for (int i=0; i<mediaItems.size(); i++) {
            mediaItems.get(i).selected = false;
        }
        // Both the item flags and the adapter's selectedFiles are cleared, and the whole grid is
        // rebound so no cell still shows as selected.
        adapter.selectedFiles.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            finish();
        } else if (id == R.id.delete_button) {
            // Only a confirmation dialog is built here; the work behind the positive button is
            // left to DialogClickListener, and Cancel goes to DialogCancelListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String text = getResources().getString(R.string.delete_from_gallery);
            builder.setTitle(text);
            String message = getString(R.string.delete_from_gallery_msg);
            builder.setMessage(message);
            builder.setIcon(R.drawable.ic_delete);
            DialogClickListener deleteListener = new DialogClickListener(this, 1);
            text = getString(R.string.delete);

            builder.setPositiveButton(text, deleteListener);
            DialogCancelListener activityDismissListener = new DialogCancelListener(0);
            text = getString(R.string.cancel);
            builder.setNegativeButton(text, activityDismissListener);
            builder.create().show();
        } else if (id == R.id.popup_menu_button) {
            // The anchor is looked up by the clicked id, so the menu opens next to the popup menu
            // button.
            View anchor = findViewById(id);
            PopupMenu popupMenu = new PopupMenu(this, anchor);

            // setOptionalIconsVisible is not part of the public PopupMenu API, so it is reached by
            // reflection to show item icons. Any failure is only logged and the menu still opens,
            // without icons.
            try {
                Method declaredMethod = popupMenu.getMenu().getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(popupMenu.getMenu(), Boolean.TRUE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Clicks on the inflated drawing_view_menu items go to GalleryMenuItemListener, which
            // is given this activity.
            popupMenu.getMenuInflater().inflate(R.menu.drawing_view_menu, popupMenu.getMenu());

            GalleryMenuItemListener menuItemListener = new GalleryMenuItemListener(this);
            popupMenu.setOnMenuItemClickListener(menuItemListener);
            popupMenu.show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_drawings_view);

        // The repository's context is used below for the content resolver query.
        mediaRepository = new MediaRepository(getApplicationContext());

        // Back button
        ImageButton backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        // Delete button
        ImageButton deleteButton = findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(this);

        // Popup menu button
        ImageButton popupMenuButton = findViewById(R.id.popup_menu_button);
        popupMenuButton.setOnClickListener(this);
        // The tooltip reuses the button's content description, so both give the same text.
        TooltipCompat.setTooltipText(popupMenuButton, popupMenuButton.getContentDescription());

        RecyclerView galleryGrid = findViewById(R.id.card_recycler_view);
        galleryGrid.setHasFixedSize(true);

        // Three columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
        galleryGrid.setHasFixedSize(true);

        galleryGrid.setLayoutManager(layoutManager);

        // The API level chooses between the MediaStore query and reading the folder directly.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.Q)  {
            // Query the images stored under Pictures/Paint through the MediaStore
            ArrayList<MediaItem> drawings = new ArrayList<>();
            // The % wildcards on both sides make LIKE match any relative_path that contains the
            // folder. With "Pictures" and "/" this gives %Pictures/Paint%, which matches
            // "Pictures/Paint/".
            String[] selectionArgs = {"%" + Environment.DIRECTORY_PICTURES + File.separator + "Paint" + "%"};
            Uri contentUri;
            String selection;
            if (sdk >= Build.VERSION_CODES.Q) {
                contentUri = MediaStore.Images.Media.getContentUri("external");
                selection = "relative_path like ? ";
            } else {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                selection = null;
            }
            // Only _id and _display_name are read from each row.
            String[] projection = {"_id", "_display_name", "_size", "mime_type", "_data"};
            // try-with-resources closes the cursor once the loop ends.
            try (Cursor cursor = mediaRepository.context.getContentResolver()
                    .query(contentUri, projection, selection, selectionArgs, "_display_name ASC")) {
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                while (cursor.moveToNext()) {
                    long mediaId = cursor.getLong(idColumn);
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId);
                    MediaItem mediaItem = new MediaItem();
                    mediaItem.uri = uri;
                    mediaItem.name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    mediaItem.selected = false;
                    // Items from this branch carry a uri and no path, and isContentUri tells them
                    // apart from the file-based items below.
                    mediaItem.isContentUri = true;
                    drawings.add(mediaItem);
                }
            }
            mediaItems = drawings;
        } else {
            // Read the images directly from the Pictures/Paint folder
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Paint");
            ArrayList<MediaItem> drawings = new ArrayList<>();
            if (directory.isDirectory()) {
                for (File file : directory.listFiles(MediaFileFilter.INSTANCE)) {
                    MediaItem mediaItem = new MediaItem();
                    // File items carry an absolute path and no uri.
                    mediaItem.path = file.getAbsolutePath();
                    mediaItem.name = file.getName();
                    mediaItem.selected = false;
                    mediaItem.isContentUri = false;
                    drawings.add(mediaItem);
                }
            }
            mediaItems = drawings;
        }

        adapter = new GalleryAdapter(this, mediaItems);
        galleryGrid.setAdapter(adapter);

        // Google Mobile Ads SDK
        MobileAds.initialize(this);
        AdView adView = findViewById(R.id.bannerAdView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adView.loadAd(requestBuilder.build());
    }

}

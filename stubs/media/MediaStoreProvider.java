// Stands in for the phone's media provider (authority "media"), which Robolectric lacks: it keeps
// the image rows that saving inserts in an in-memory SQLite table, the bytes written to each row in
// a real file under getFilesDir()/media/, answers queries with their selection and sort order,
// opens the stored bytes and deletes rows with their files. Registered by the start, as a phone
// has it.
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public final class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "images";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                + " mime_type TEXT, relative_path TEXT, _size INTEGER, _data TEXT,"
                + " date_added INTEGER, is_pending INTEGER DEFAULT 0)");
        return true;
    }

    private File dir() {
        File dir = new File(getContext().getFilesDir(), "media");
        dir.mkdirs();
        return dir;
    }

    /** Row id of content://media/external/images/media/<id>, or -1 for the whole collection. */
    private static long idOf(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Adds "_id = ?" to the selection when the uri names one row; args() gives its arguments. */
    private static String where(Uri uri, String selection) {
        if (idOf(uri) < 0) {
            return selection;
        }
        return selection == null || selection.isEmpty() ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    /** The selection's arguments, followed by the uri's row id when it names one. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        long id = idOf(uri);
        if (id < 0) {
            return selectionArgs;
        }
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[n + 1];
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, args, 0, n);
        }
        args[n] = String.valueOf(id);
        return args;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        row.remove("_id");
        row.put("date_added", System.currentTimeMillis() / 1000);
        long id = db.insert(TABLE, null, row);
        if (id < 0) {
            return null;
        }
        String name = row.getAsString("_display_name");
        File file = new File(dir(), id + "_" + (name == null ? "image" : name));
        ContentValues data = new ContentValues();
        data.put("_data", file.getAbsolutePath());
        data.put("_size", 0);
        db.update(TABLE, data, "_id = ?", new String[] {String.valueOf(id)});
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().contains("thumbnails")) {
            // No thumbnails are kept; callers (Glide) then read the image itself.
            return new MatrixCursor(projection == null ? new String[] {"_id"} : projection);
        }
        // _size follows the stored bytes.
        try (Cursor files = db.query(TABLE, new String[] {"_id", "_data"}, null, null, null, null, null)) {
            while (files.moveToNext()) {
                ContentValues size = new ContentValues();
                size.put("_size", new File(files.getString(1)).length());
                db.update(TABLE, size, "_id = ?", new String[] {files.getString(0)});
            }
        }
        return db.query(TABLE, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = idOf(uri);
        String path = null;
        try (Cursor c = db.query(TABLE, new String[] {"_data"}, "_id = ?", new String[] {String.valueOf(id)}, null, null, null)) {
            if (id >= 0 && c.moveToFirst()) {
                path = c.getString(0);
            }
        }
        if (path == null) {
            throw new FileNotFoundException("No media row for " + uri);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String where = where(uri, selection);
        String[] args = args(uri, selectionArgs);
        List<String> paths = new ArrayList<>();
        try (Cursor c = db.query(TABLE, new String[] {"_data"}, where, args, null, null, null)) {
            while (c.moveToNext()) {
                paths.add(c.getString(0));
            }
        }
        int count = db.delete(TABLE, where, args);
        for (String path : paths) {
            new File(path).delete();
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(TABLE, values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        if (idOf(uri) < 0) {
            return "vnd.android.cursor.dir/image";
        }
        try (Cursor c = db.query(TABLE, new String[] {"mime_type"}, where(uri, null), args(uri, null), null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}

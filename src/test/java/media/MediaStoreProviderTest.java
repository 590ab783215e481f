package media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.welberel.paint.Phone;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MediaStoreProviderTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        Phone.register();
        Phone.register(); // a second call keeps the first provider and its rows
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private Uri save(String name, String relativePath, byte[] bytes) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("mime_type", "image/png");
        values.put("relative_path", relativePath);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(bytes);
        }
        return uri;
    }

    private Cursor queryPaint() {
        return resolver.query(MediaStore.Images.Media.getContentUri("external"),
                new String[] {"_id", "_display_name", "_size", "mime_type", "_data"},
                "relative_path like ? ", new String[] {"%Pictures/Paint%"}, "_display_name ASC");
    }

    @Test
    public void keepsRowsAndBytesAnswersQueryAndDeletes() throws Exception {
        Uri b = save("b.png", "Pictures/Paint", new byte[] {1, 2, 3});
        Uri a = save("a.png", "Pictures/Paint", new byte[] {4, 5});
        save("c.png", "DCIM/Camera", new byte[] {6});
        assertTrue(a.toString().startsWith("content://media/external/images/media/"));

        String aData;
        try (Cursor c = queryPaint()) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("a.png", c.getString(c.getColumnIndexOrThrow("_display_name")));
            assertEquals(2, c.getLong(c.getColumnIndexOrThrow("_size")));
            aData = c.getString(c.getColumnIndexOrThrow("_data"));
            c.moveToNext();
            assertEquals("b.png", c.getString(1));
        }
        assertTrue(new File(aData).isFile());
        assertEquals("image/png", resolver.getType(b));
        try (InputStream in = resolver.openInputStream(b)) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }

        assertEquals(1, resolver.delete(a, null, null));
        assertFalse(new File(aData).exists()); // Robolectric's own FakeMediaProvider keeps these bytes
        try (Cursor c = queryPaint()) {
            assertEquals(1, c.getCount());
        }
        try {
            resolver.openInputStream(a).close();
            fail("deleted drawing still opens");
        } catch (FileNotFoundException expected) {
            // gone
        }
    }
}

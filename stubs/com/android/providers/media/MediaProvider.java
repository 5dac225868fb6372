// Stand-in for the device's MediaStore provider (authority "media"), which Robolectric lacks: video
// tables answer with the video files found under external storage plus the inserted rows, other
// tables with their inserted rows only. Not in the app's manifest: the start (Launch) and tests
// register it with Robolectric.setupContentProvider(MediaProvider.class, "media"); see README.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaProvider extends ContentProvider {
    /** Inserted rows by table (the Uri's path, e.g. "external/video/media"). */
    private final Map<String, List<Map<String, Object>>> inserted = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Map<String, Object> row = new HashMap<>();
        for (String key : values.keySet()) row.put(key, values.get(key));
        row.put(MediaStore.MediaColumns._ID, nextId);
        Object data = row.get(MediaStore.MediaColumns.DATA);
        if (data != null && !row.containsKey(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)) {
            row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, new File(data.toString()).getParentFile().getName());
        }
        rows(uri.getPath()).add(row);
        return ContentUris.withAppendedId(uri, nextId++);
    }

    /** Answers a whole table; selection is not supported (the app asks none). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (selection != null) throw new UnsupportedOperationException("selection: " + selection);
        List<Map<String, Object>> result = new ArrayList<>(rows(uri.getPath()));
        if (uri.getPath().contains("/video/")) {
            List<Object> known = new ArrayList<>();
            for (Map<String, Object> row : result) known.add(row.get(MediaStore.MediaColumns.DATA));
            scan(Environment.getExternalStorageDirectory(), known, result);
        }
        if (sortOrder != null) result.sort(comparator(sortOrder));
        // With a null projection, only these three columns are returned, whereas Android's media
        // provider returns every column of the table.
        String[] columns = projection != null ? projection : new String[] {
                MediaStore.MediaColumns.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATE_TAKEN};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : result) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    private List<Map<String, Object>> rows(String table) {
        if (!inserted.containsKey(table)) inserted.put(table, new ArrayList<>());
        return inserted.get(table);
    }

    /** Adds a row for each video file under dir not already listed; like Android 10+, skips Android/. */
    private static void scan(File dir, List<Object> known, List<Map<String, Object>> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                if (!file.equals(new File(Environment.getExternalStorageDirectory(), "Android"))) scan(file, known, out);
                continue;
            }
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
            if (type == null || !type.startsWith("video/") || known.contains(file.getPath())) continue;
            Map<String, Object> row = new HashMap<>();
            row.put(MediaStore.MediaColumns.DATA, file.getPath());
            row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, dir.getName());
            row.put(MediaStore.Video.Media.DATE_TAKEN, file.lastModified());
            row.put(MediaStore.MediaColumns.MIME_TYPE, type);
            out.add(row);
        }
    }

    /** "col [ASC|DESC], ..." on numbers or text; nulls first, as SQLite does. */
    private static Comparator<Map<String, Object>> comparator(String sortOrder) {
        Comparator<Map<String, Object>> all = (a, b) -> 0;
        for (String term : sortOrder.trim().split("\\s*,\\s*")) {
            String[] parts = term.split("\\s+");
            Comparator<Map<String, Object>> one = (a, b) -> compare(a.get(parts[0]), b.get(parts[0]));
            all = all.thenComparing(parts.length > 1 && parts[1].equalsIgnoreCase("DESC") ? one.reversed() : one);
        }
        return all;
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        return a.toString().compareTo(b.toString());
    }

    /**
     * This returns null for every Uri, unlike Android's media provider, which reports a MIME type
     * for its tables and items.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * This always throws, unlike Android's media provider, which deletes the matching rows and
     * returns their count.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete");
    }

    /**
     * This always throws, unlike Android's media provider, which updates the matching rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update");
    }
}

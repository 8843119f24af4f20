package com.beltavex.archeryplus.util.tool;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.beltavex.archeryplus.base.DemoCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * 文件工具: images go to the app's external pictures folder (internal files when there is none),
 * serialised objects to files/objects under a key, downloads to the external download folder.
 */
public class FileUtils {

    private static final String OBJECT_DIR = "objects";

    /**
     * Folder for saved images, created on demand.
     */
    public static String getSaveBitmapPath(Context context) {
        // getExternalFilesDir returns null when shared storage is not available. Internal storage
        // takes its place then.
        File dir = context.getExternalFilesDir("images");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The file an image of this name is (or would be) saved to; it may not exist yet.
     */
    public static File getImageFile(Context context, String name) {
        return new File(getSaveBitmapPath(context), name);
    }

    /**
     * Writes the bitmap as PNG (JPEG when the name ends in .jpg/.jpeg) and returns the file, or
     * null when writing fails.
     */
    public static File saveImage(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = getImageFile(context, name);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        // Only the name's ending picks JPEG. Any other name, with or without an extension, is
        // written as PNG, and PNG ignores the quality of 100.
        String lower = name.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            format = Bitmap.CompressFormat.JPEG;
        }
        OutputStream out = null;
        try {
            // An existing file of the same name is overwritten.
            out = new FileOutputStream(file);
            bitmap.compress(format, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            Loger.e("保存图片失败" + e);
            return null;
        } finally {
            close(out);
        }
    }

    /**
     * Training screenshots go to their own sub-folder, so they can be cleared apart from shares.
     */
    public static File saveTrainImage(Context context, Bitmap bitmap, String name) {
        return saveImage(context, bitmap, "train_" + name);
    }

    /**
     * A content Uri other apps can read (camera output, share), through the app's FileProvider.
     */
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Copies the picked content into a file of the app, since a content Uri has no path; null
     * when it cannot be read.
     */
    public static File uriToFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already names a path, so it is used as is, without copying.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Fallback name for when the provider gives no usable display name. A failed query also
        // ends with this name.
        String name = "pick_" + System.currentTimeMillis();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // getName keeps only the last path segment, and empty, "." and ".." are refused,
                // so the copy is always made inside the images folder.
                String display = new File(cursor.getString(0)).getName();
                if (!display.isEmpty() && !".".equals(display) && !"..".equals(display)) {
                    name = display;
                }
            }
        } catch (Exception e) {
            Loger.e(e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A picked file with the same display name as an earlier one overwrites it.
        File file = getImageFile(context, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            Loger.e(e.toString());
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Reads a text file from assets; "" when it is missing.
     */
    public static String getFromAssets(Context context, String name) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), "UTF-8"));
            String line;
            // readLine drops line ends and the lines are joined with none, so "a\nb" reads as
            // "ab". A failure after some lines returns what was read so far.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            Loger.e(e.toString());
        } finally {
            close(reader);
        }
        return builder.toString();
    }

    /**
     * Where a downloaded installer of this name is kept.
     */
    public static File getApkFile(Context context, String name) {
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    private static File objectFile(String key) {
        // The key is used as the file name as it stands.
        File dir = new File(DemoCache.getContext().getFilesDir(), OBJECT_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }

    /**
     * Serialises the object under key, replacing what was there.
     */
    public static void object2File(Object object, String key) {
        ObjectOutputStream out = null;
        try {
            // FileOutputStream truncates the old file first. An object that is not Serializable
            // fails here with an IOException, which is only logged.
            out = new ObjectOutputStream(new FileOutputStream(objectFile(key)));
            out.writeObject(object);
        } catch (IOException e) {
            Loger.e("保存对象失败" + e);
        } finally {
            close(out);
        }
    }

    /**
     * The object stored under key, or null when there is none or it no longer reads.
     */
    public static Object file2Object(String key) {
        File file = objectFile(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            Loger.e("读取对象失败" + e);
            return null;
        } finally {
            close(in);
        }
    }

    public static Object readObject(String key) {
        return file2Object(key);
    }

    /**
     * Drops the object stored under key.
     */
    public static void dealObject(String key) {
        File file = objectFile(key);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Close failures are ignored. The callers have already settled their result by then.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

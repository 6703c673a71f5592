/*
 * Locates the download directory on external storage and names downloaded files by a CRC32 hash of
 * the file name in their URL. A finished file is that hash plus ".trz" and a partial one adds
 * ".download", so existence checks need only the URL. It also reports whether external storage is
 * mounted and how much space is free there.
 */
package com.galdetec.download.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.raldazo.transzilla.config.Config;

import java.io.File;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

final public class StorageUtils{

    /**
     * Computed once, when the class is first loaded.
     */
    private static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    public static File getDownloadDir(Context context) {
        File appCacheDir;
        if (context != null) {
            // getExternalFilesDir can return null when external storage is unavailable.
            appCacheDir = context.getExternalFilesDir(null);

        } else {
            // Without a context, the path is built by hand from the configured app package.
            appCacheDir = new File(storageRoot + "Android/data/" + Config.getConfig().getAppPackage() + "/");
        }
        return appCacheDir;
    }

    public static boolean isExternalStorageAvailable() {
        return (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED));
    }

    public static String crc32Name(String url) {
        // get the crc32 value of the file name taken from the url
        String name = NetworkUtils.fileNameFromUrl(url);
        // getBytes uses the platform's default charset, so names with non-ASCII characters can
        // hash differently under another charset.
        byte[] buf = name.getBytes();
        Checksum checksum = new CRC32();
        checksum.update(buf, 0, buf.length);
        // %x prints the unsigned 32-bit checksum in lowercase hex with no leading zeros, e.g. a
        // value of 255 gives "ff.trz".
        return String.format("%x.trz", checksum.getValue());
    }

    public static boolean hasDownloadTemp(String url, Context context) {
        File f = new File(getDownloadDir(context), crc32Name(url) + ".download");
        return f.exists();
    }

    public static boolean fileExists(String url, Context context) {
        File f = new File(getDownloadDir(context), crc32Name(url));
        return f.exists();
    }

    public static boolean fileExistsByName(String name, Context context) {
        File f = new File(getDownloadDir(context), name);
        return f.exists();
    }


    /**
     * Calculates the available space on external storage
     */
    public static long getAvailableSpace() {
        String path = Environment.getExternalStorageDirectory().toString();
        long result = 0;
        try {
            StatFs stat = new StatFs(path);
            // Casting to long before multiplying keeps a large block count times block size from
            // overflowing int; any runtime failure, such as a bad path, returns 0.
            result = (long) stat.getAvailableBlocks() * stat.getBlockSize();
        } catch(RuntimeException e) {
            result = 0;
        }
        return result;
    }

    public static boolean isStorageMounted() {
        String state = Environment.getExternalStorageState();
        return (state.equals(Environment.MEDIA_MOUNTED));
    }

    public static void ensureDownloadDir(Context context) throws IOException {
        File dir = getDownloadDir(context);
        if(!dir.exists() || !dir.isDirectory()) {
            // mkdir creates only the last path level, so it fails, and this throws, when the
            // parent is missing or a plain file holds the path.
            if (!dir.mkdir()) throw new IOException("Can't make " + dir);
        }
    }

}

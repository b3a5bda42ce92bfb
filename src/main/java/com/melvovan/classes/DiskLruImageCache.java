/*
 * Saves bitmaps as files in the "images" folder under the app's cache directory, one file per url.
 * put writes a file and then trims the folder, and getBitmap reads one back. getBitmap also
 * refreshes the file's modification time, so trim's oldest-first order counts reads as well as
 * writes. Every public method is synchronized on the instance, so a put and its trim never
 * interleave with another call on the same cache.
 */
package com.melvovan.classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Bitmaps kept on disk under the app's cache folder, one file per url (named by the url's MD5),
 * written in the given format and quality. The least recently used files are dropped once the
 * folder grows past 10 MB.
 */
public class DiskLruImageCache {
    /**
     * 10 MiB, that is 10,485,760 bytes; trim deletes files until the folder's total is at or below
     * this.
     */
    private static final long MAX_SIZE = 10L * 1024 * 1024;
    private final File dir;
    private final Bitmap.CompressFormat format;
    private final int quality;

    public DiskLruImageCache(Context context, Bitmap.CompressFormat format, int quality) {
        this.dir = new File(context.getCacheDir(), "images");
        this.format = format;
        this.quality = quality;
        // Creates cache/images if it is missing; if it cannot be made, put's FileOutputStream
        // fails and the write is dropped.
        dir.mkdirs();
    }

    public synchronized void put(String url, Bitmap bitmap) {
        File file = fileFor(url);
        // A second put for the same url overwrites its file; on IOException, including a file that
        // cannot be opened, the partial file is removed and trim is skipped.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            file.delete();
            return;
        }
        // The new file counts in the total but has the newest modification time, so it is removed
        // last.
        trim();
    }

    /** The cached bitmap for url, or null. */
    public synchronized Bitmap getBitmap(String url) {
        File file = fileFor(url);
        if (!file.exists()) return null;
        // Marks the file as just used for trim's least-recently-used order.
        file.setLastModified(System.currentTimeMillis());
        return BitmapFactory.decodeFile(file.getPath());
    }

    public synchronized void clearCache() {
        File[] files = dir.listFiles();
        // listFiles returns null when the folder is missing or unreadable, and then nothing is
        // deleted.
        if (files != null) for (File f : files) f.delete();
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) return;
        long size = 0;
        for (File f : files) size += f.length();
        // Oldest first: with a 6 MB older file and a 5 MB newer one (11 MB), the 6 MB file is
        // deleted, size drops to 5 MB and the loop stops.
        java.util.Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; size > MAX_SIZE && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    private File fileFor(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, …) reads the digest as positive, and %032x pads it to 32 hex digits,
            // so leading zero bytes keep names the same length.
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            // Two urls with the same hashCode share one file here.
            return new File(dir, Integer.toHexString(url.hashCode()));
        }
    }
}

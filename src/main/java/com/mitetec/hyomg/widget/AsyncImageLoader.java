/*
 * Returns a bitmap at once when memory holds it. Otherwise a new thread, under one lock, checks
 * memory again, then the file cache, then downloads to the cache file, decodes and stores the
 * bitmap in memory. The result is posted to the main thread and set only if the ImageView's tag
 * equals the URL, so callers must tag the view first.
 */
package com.mitetec.hyomg.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Loads pictures by URL: from memory at once, else in the background from the file cache or the
 * network.
 */
public class AsyncImageLoader {
    private MemoryCache memoryCache;
    private FileCache fileCache;
    /**
     * Bound to the main looper so setImageBitmap runs on the UI thread, never on the loader
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public AsyncImageLoader(Context context, MemoryCache memoryCache, FileCache fileCache) {
        this.memoryCache = memoryCache;
        this.fileCache = fileCache;
    }

    // Returns the bitmap held in memory, or null after starting its load.
    public Bitmap loadBitmap(final ImageView imageView, final String url) {
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap == null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bmp = getBitmap(url);
                    // A failed load posts nothing, so the view keeps whatever the caller put
                    // there.
                    if (bmp != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A recycled row may show another URL by now.
                                if (url.equals(imageView.getTag())) {
                                    imageView.setImageBitmap(bmp);
                                }
                            }
                        });
                    }
                }
            }).start();
        }
        return bitmap;
    }

    // Synchronized so that loads run one at a time: a later load of a URL finds it in memory.
    private synchronized Bitmap getBitmap(String url) {
        // Checked again under the lock, so a thread that waited behind a load of the same URL
        // returns that bitmap without touching disk or network.
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        File file = fileCache.getFile(url);
        if (!file.exists()) {
            try {
                InputStream in = new URL(url).openStream();
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                file.delete();
                return null;
            }
        }
        bitmap = BitmapFactory.decodeFile(file.getPath());
        // Bytes that don't decode are deleted as well, so the next call downloads again; only
        // decoded bitmaps reach memory.
        if (bitmap == null) {
            file.delete();
        } else {
            memoryCache.put(url, bitmap);
        }
        return bitmap;
    }
}

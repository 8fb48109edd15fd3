/*
 * Maps a URL to its cache file for AsyncImageLoader.
 */
package com.mitetec.hyomg.widget;

import android.content.Context;

import java.io.File;

/**
 * One file per URL in the folder name under dir, made when needed.
 */
public class FileCache {
    private File cacheDir;

    public FileCache(Context context, File dir, String name) {
        cacheDir = new File(dir, name);
    }

    public File getFile(String url) {
        // mkdirs runs on every call, so a removed folder is made again; the file name is
        // url.hashCode() in decimal and may be negative.
        cacheDir.mkdirs();
        return new File(cacheDir, String.valueOf(url.hashCode()));
    }
}

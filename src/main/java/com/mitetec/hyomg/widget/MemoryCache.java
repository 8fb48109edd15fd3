/*
 * URL-to-bitmap map. ConcurrentHashMap lets loader threads put while the UI thread gets, and it
 * throws on a null key or value.
 */
package com.mitetec.hyomg.widget;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MemoryCache {
    private Map<String, Bitmap> cache = new ConcurrentHashMap<>();

    public Bitmap get(String url) {
        return cache.get(url);
    }

    public void put(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}

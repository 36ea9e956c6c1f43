/*
 * Application subclass that empties Glide's memory cache at startup and on low-memory callbacks,
 * and clears Glide's disk cache once each time the process starts.
 */
package com.BribeNor.PhotoBlenderSelfieCamera;

import android.app.Application;

import com.bumptech.glide.Glide;

public class BlenderCamApp extends Application {

    /**
     * Runs on the background thread started in onCreate.
     */
    Runnable clearDiskCacheTask = new Runnable() {
        @Override
        public void run() {
            Glide.get(BlenderCamApp.this).clearDiskCache();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Glide.get(this).clearMemory();
        // disk cache has to be cleared off the main thread
        new Thread(clearDiskCacheTask).start();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }
}

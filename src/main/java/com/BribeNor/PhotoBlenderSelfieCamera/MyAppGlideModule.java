package com.BribeNor.PhotoBlenderSelfieCamera;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds nothing of its own, so Glide's setup is whatever AppGlideModule defines.
 */
public class MyAppGlideModule extends AppGlideModule {
}

package com.BribeNor.PhotoBlenderSelfieCamera;

import module.GlideModuleBase;

/**
 * Adds nothing of its own, so Glide's setup is whatever GlideModuleBase defines.
 */
public class MyAppGlideModule extends GlideModuleBase {
}

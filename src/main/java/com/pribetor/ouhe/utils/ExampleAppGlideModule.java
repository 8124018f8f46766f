/*
 * Empty AppGlideModule subclass that overrides nothing, so Glide's default configuration applies.
 */
package com.pribetor.ouhe.utils;

import com.bumptech.glide.module.AppGlideModule;

public class ExampleAppGlideModule extends AppGlideModule {
}

/*
 * Glide module that turns off Glide's manifest module parsing.
 */
package com.renrazo.dravovik;

import com.bumptech.glide.module.AppGlideModule;

public final class CustomAppGlideModule extends AppGlideModule {
  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}

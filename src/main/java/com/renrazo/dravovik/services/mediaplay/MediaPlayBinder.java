/*
 * Binder that MediaPlayService returns from onBind, so a client in the same process can reach the
 * service object directly.
 */
package com.renrazo.dravovik.services.mediaplay;

import android.os.Binder;

public class MediaPlayBinder extends Binder {

  private MediaPlayService mediaPlayService;

  public MediaPlayBinder(MediaPlayService service) {
    this.mediaPlayService = service;
  }

  public MediaPlayService getService() {
    return mediaPlayService;
  }
}

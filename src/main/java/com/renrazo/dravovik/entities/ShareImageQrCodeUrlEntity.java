package com.renrazo.dravovik.entities;

/**
 * The QR code URLs put on share pictures, cached as JSON; clockWillpowerDaily is the one of the
 * daily willpower picture.
 */
public class ShareImageQrCodeUrlEntity {
    public String clockWillpowerDaily;

    public ShareImageQrCodeUrlEntity() {
    }
}

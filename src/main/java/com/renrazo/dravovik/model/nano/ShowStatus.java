/*
 * Declares int codes for whether content shows as published or as a preview, with 0 for unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface ShowStatus {
    // unknown status
    public static final int ShowStatusUnknown = 0;
    // 正式发布
    public static final int PublishedStatus = 1;
    // 用于预览
    public static final int PreviewStatus = 2;
}

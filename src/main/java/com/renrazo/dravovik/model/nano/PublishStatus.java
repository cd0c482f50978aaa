/*
 * Declares int codes for publishing state: draft, published, waiting to be published, or preview.
 * 0 means unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface PublishStatus {
    public static final int PublishStatusUnkown = 0;
    public static final int Draft = 1;
    public static final int Published = 2;
    public static final int ToBePublished = 3;
    public static final int Preview = 4;
}

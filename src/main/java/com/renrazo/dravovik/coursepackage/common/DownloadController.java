package com.renrazo.dravovik.coursepackage.common;

/**
 * The two sides of a lesson list's batch download: a page hears that the selection started,
 * ended in a download or was cancelled; the download toolbar tells the controller that drives it
 * (BatchDownloadPresenter) to start the download or to cancel. Every side is optional (Java
 * defaults, so Java pages implement only the ones they hear).
 */
public interface DownloadController {
    default void onSelectionStart() {
    }

    default void onSelectionEnd() {
    }

    default void onSelectionCancel() {
    }

    default void startDownload() {
    }

    default void cancelDownload() {
    }
}

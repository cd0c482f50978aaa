package com.renrazo.dravovik.common;

/**
 * Batch download of a lesson list, heard on both sides: the download toolbar tells its controller
 * that cancel or download was tapped; the controller tells the page that batch mode began, was
 * cancelled, or ended in a download. Pages name the page-side events in two forms (entered /
 * exited / confirmed, show / cancel / dismiss); the controller calls both, each side overrides
 * the ones it hears.
 */
public interface BatchDownloadListener {
    default void onCancelClick() {
    }

    default void onDownloadClick() {
    }

    default void onBatchModeEntered() {
    }

    default void onBatchModeExited() {
    }

    default void onBatchDownloadConfirmed() {
    }

    default void onShow() {
    }

    default void onCancel() {
    }

    default void onDismiss() {
    }
}

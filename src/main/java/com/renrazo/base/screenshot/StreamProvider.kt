package com.renrazo.base.screenshot

import java.io.InputStream

/**
 * Opens a picked picture's bytes when the uploader gets to it (FeedbackImageStore.uploadImage).
 */
abstract class StreamProvider {
    abstract fun openStream(): InputStream?
}

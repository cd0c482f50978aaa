/*
 * Function object that opens the system picker for images and mp4 video, with any result going
 * back to the fragment under requestCode.
 */
package com.renrazo.dravovik.im.chat.chatroom

import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment

class GalleryLauncher(
    private val fragment: Fragment, private val requestCode: Int
) : (() -> Unit) {

    override fun invoke() {
        // Does nothing when external storage is not mounted.
        if ((Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()).not()) {
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_PICK
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpg;image/png;image/jpeg;video/mp4")
        // Any exception from starting the activity is caught and ignored, so no picker appears and
        // the caller is not told.
        try {
            fragment.startActivityForResult(intent, requestCode)
        } catch (se: Exception) {
        }
    }
}

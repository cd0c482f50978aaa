/*
 * Click listener whose onClick ignores every click; it serves as a no-op negative-button handler.
 */
package com.renrazo.dravovik.courses.comment.detail

import android.view.View

class CancelClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // do nothing.
    }
}

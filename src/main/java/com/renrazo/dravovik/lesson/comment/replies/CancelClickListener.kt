/*
 * A click listener that does nothing when clicked; the reply screen's delete dialog uses it as its
 * cancel button.
 */
package com.renrazo.dravovik.lesson.comment.replies

import android.view.View

class CancelClickListener internal constructor() : android.view.View.OnClickListener {
    override fun onClick(v: View?) {
    }
}

/*
 * Display state of one image option: DEFAULT hides its mark, while RIGHT and WRONG show the
 * matching mark.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import com.meituan.robust.ChangeQuickRedirect

enum class ImageOptionStatus {
    DEFAULT,
    RIGHT,
    WRONG;

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

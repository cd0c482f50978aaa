package com.renrazo.base.utility;

import com.renrazo.doraemon.utility.BackPressedHelper;

/** Back-press hooks of pages: a page's listener is reached by BackPressedHelper's dispatch. */
public final class ViewBackPressHelper {

    private ViewBackPressHelper() {
    }

    /** onBackPressed() returns true when the page consumed the back press. */
    public interface OnBackPressListener extends BackPressedHelper.OnBackPressedListener {
    }
}

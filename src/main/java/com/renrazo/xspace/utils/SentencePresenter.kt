package com.renrazo.xspace.utils

import androidx.fragment.app.Fragment

/**
 * Presents the sentence entry of the mine tab (entrance id -100). Nothing in this program holds
 * that sentence's content or page, so presenting it shows nothing.
 */
class SentencePresenter private constructor() {

    suspend fun present(fragment: Fragment) {
    }

    companion object {
        @JvmStatic
        val instance = SentencePresenter()
    }
}

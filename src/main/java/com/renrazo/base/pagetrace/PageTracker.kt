package com.renrazo.base.pagetrace

/**
 * The pages the user has open, by name, most recent last: a page is put on top when it resumes and
 * taken off when its view is destroyed.
 */
class PageTracker {
    private val pages = ArrayList<String>()

    @Synchronized
    fun onPageResume(page: String) {
        pages.remove(page)
        pages.add(page)
    }

    @Synchronized
    fun onPageDestroy(page: String) {
        pages.remove(page)
    }

    /** The page resumed last, or null. */
    @Synchronized
    fun getCurrentPage(): String? = pages.lastOrNull()

    companion object {
        private val instance = PageTracker()

        fun getInstance(): PageTracker = instance
    }
}

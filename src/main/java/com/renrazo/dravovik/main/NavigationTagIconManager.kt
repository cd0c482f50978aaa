/*
 * Stores per-tab icon URLs and two Lottie end-frame indices from a TagIconSet in the
 * "navigation_lottie" preferences. It asks NavigationViewHelper to refresh the tabs only when a
 * stored value actually changed. While saving, each URL is also requested in advance, through the
 * image loader for the search tab or the Lottie factory for the others. The getters read the
 * stored values back, with defaults of 24 and 30 for the frame indices.
 */
package com.renrazo.dravovik.main

import android.text.TextUtils
import com.airbnb.lottie.LottieCompositionFactory
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.model.nano.TagIconSet

object NavigationTagIconManager {

    /**
     * The preferences are opened on the first getPrefs call, not when the object is created.
     */
    private val prefsLazy: Lazy<SPUtils> = unsafeLazy(NavigationPrefsFactory)

    /**
     * The tab order fixes both the index used to detect the search tab and the keys under which
     * URLs are stored.
     */
    private var tabNames = MainActivity.tabNames

    fun updateTagIcons(tagIconSet: TagIconSet?) {
        if (saveTagIcons(tagIconSet)) {
            NavigationViewHelper.updateTabs()
        }
    }

    // Returns true when any stored value changed.
    private fun saveTagIcons(tagIconSet: TagIconSet?): Boolean {
        // Both int saves run before their results are combined, so a change in one never skips the
        // other; a null set stores the defaults 24 and 30.
        val clickChanged = saveIntIfChanged("clickEndFrameIdx", tagIconSet?.clickEndFrameIdx ?: 24)
        var dirty = saveIntIfChanged("reversionEndFrameIdx", tagIconSet?.reversionEndFrameIdx ?: 30) || clickChanged

        val icons = extractTabIcons(tagIconSet)
        // A null set gives null icons, so each tab that has a stored URL is overwritten with null
        // and counts as a change.
        tabNames.forEachIndexed { index, tabName ->
            val icon = icons?.getOrNull(index)
            if (NavigationViewHelper.isSearchTab(index)) {
                loadTabIconBitmap(icon)
            } else {
                loadLottieFromUrl(icon)
            }
            // The save call comes first in the expression so that || never skips it once dirty is
            // true.
            dirty = saveStringIfChanged(tabName, icon) || dirty
        }
        return dirty
    }

    private fun saveStringIfChanged(key: String, value: String?): Boolean {
        // TextUtils.equals treats two nulls as equal, so a missing key with a null value counts as
        // no change.
        return if (!TextUtils.equals(getPrefs().getString(key, null), value)) {
            getPrefs().put(key, value)
            true
        } else {
            false
        }
    }

    private fun saveIntIfChanged(key: String, value: Int): Boolean {
        // The comparison uses whatever getInt returns for a missing key, so that value decides
        // whether a first save counts as a change.
        return if (getPrefs().getInt(key) != value) {
            getPrefs().put(key, value)
            true
        } else {
            false
        }
    }

    private fun extractTabIcons(tagIconSet: TagIconSet?): Array<String?>? {
        return tagIconSet?.let {
            // A tab name with no matching field maps to null; the array keeps the length and order
            // of tabNames.
            tabNames.map {
                when (it) {
                    "review" -> tagIconSet.course
                    "search" -> tagIconSet.search
                    "study_plan" -> tagIconSet.plan
                    "feed" -> tagIconSet.square
                    "mine" -> tagIconSet.mine
                    else -> null
                }
            }.toTypedArray()
        }
    }

    private fun loadLottieFromUrl(url: String?) {
        if (url != null) {
            LottieCompositionFactory.fromUrl(appContext, url)
        }
    }

    private fun loadTabIconBitmap(url: String?) {
        if (url != null) {
            // 44 is converted by toPx, and the URL is formatted for a square of that size before
            // it is loaded.
            val iconSize = 44.toPx()
            ImageLoaderUtils.loadBitmap(OLImageRequestBuilder(null)
                .imageUrl(ImageLoaderUtils.formatUrl(url, iconSize, iconSize)).build())
        }
    }

    fun getTabIconUrls(): Array<String?> {
        // Reads the URLs back in tabNames order; a tab that was never saved gives null.
        return tabNames.map { getPrefs().getString(it, null) }.toTypedArray()
    }

    fun getClickEndFrameIdx(): Int {
        return getPrefs().getInt("clickEndFrameIdx", 24)
    }

    fun getReversionEndFrameIdx(): Int {
        return getPrefs().getInt("reversionEndFrameIdx", 30)
    }

    fun getPrefs(): SPUtils {
        return prefsLazy.value
    }
}

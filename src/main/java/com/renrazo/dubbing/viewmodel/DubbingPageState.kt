package com.renrazo.dubbing.viewmodel

import com.renrazo.dravovik.model.nano.DubVideo

/**
 * One page of the dubbing video list: whether more follow, the offset of the next page, the
 * categories to filter by and the videos of this page.
 */
class DubbingPageState(
    val hasMore: Boolean,
    val nextOffset: Int,
    val categoryList: List<String>?,
    val videoList: List<DubVideo>?
)

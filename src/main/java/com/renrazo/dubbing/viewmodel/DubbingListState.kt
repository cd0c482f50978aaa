package com.renrazo.dubbing.viewmodel

import com.renrazo.dravovik.model.nano.DubWork

/** One page of the user's dubbing works: whether more follow, the next page's cursor and the works. */
class DubbingListState(
    val hasMore: Boolean,
    val nextCursor: Int,
    val works: List<DubWork>?
)

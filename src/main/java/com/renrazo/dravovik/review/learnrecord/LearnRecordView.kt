package com.renrazo.dravovik.review.learnrecord

import com.renrazo.base.arch.BaseArchView

/**
 * Adds nothing beyond the list page's view; the fragment implements it as its view.
 */
interface LearnRecordView : BaseArchView

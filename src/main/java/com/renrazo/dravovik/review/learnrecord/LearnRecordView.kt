package com.renrazo.dravovik.review.learnrecord

import com.renrazo.base.arch.PlayerPackage

/**
 * Adds nothing beyond PlayerPackage; the fragment implements it as its view.
 */
interface LearnRecordView : PlayerPackage

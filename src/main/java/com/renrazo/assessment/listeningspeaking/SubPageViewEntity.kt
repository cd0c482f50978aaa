/*
 * Carries one chunk together with its block and group position, play times, title and subtitle
 * flags to a scene page in a single value; preloadBitmap may be null.
 */
package com.renrazo.assessment.listeningspeaking

import android.graphics.Bitmap
import com.renrazo.dravovik.model.nano.LAOLevelTestChunk

data class ScenePlayEntity(
    val block: LAOLevelTestChunk,
    val blockIndex: Int,
    val curGroupIndex: Int,
    val totalGroupNum: Int,
    val totalPlayTime: Int,
    val currentPlayTime: Int,
    val sceneTitle: String,
    val preloadBitmap: Bitmap?,
    val isWarmType: Boolean,
    val videoSubtitle: String,
    val showSubtitle: Boolean
)

/*
 * Hands out distinct layer ids by bumping one shared counter per property and multiplying it by
 * 100, so ids sit 100 apart in declaration order.
 */
package com.renrazo.dravovik.landing.video.video.layer

// 用于管理 VideoLayer 的 Id 值，防止冲突

object VideoLayerIds {

    /**
     * Object properties are initialised top to bottom, so each ++ takes the next slot: cover 100,
     * control 400, gesture 500, tip 600, and 1500 for the last one; inserting or moving a property
     * shifts every later id.
     */
    private var layerIdCounter = 0 //每一个布局 Id*100

    val coverLayerId = (++layerIdCounter) * 100

    private val loadingLayerId = (++layerIdCounter) * 100

    private val errorLayerId = (++layerIdCounter) * 100

    val controlLayerId = (++layerIdCounter) * 100

    val gestureLayerId = (++layerIdCounter) * 100

    val tipLayerId = (++layerIdCounter) * 100

    private val completionLayerId = (++layerIdCounter) * 100

    private val progressLayerId = (++layerIdCounter) * 100

    private val topLayerId = (++layerIdCounter) * 100

    private val bottomLayerId = (++layerIdCounter) * 100

    private val rateLayerId = (++layerIdCounter) * 100

    private val lockLayerId = (++layerIdCounter) * 100

    private val maskLayerId = (++layerIdCounter) * 100

    private val toastLayerId = (++layerIdCounter) * 100

    private val endLayerId = (++layerIdCounter) * 100


}

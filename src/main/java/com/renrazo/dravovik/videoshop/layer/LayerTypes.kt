package com.renrazo.dravovik.videoshop.layer

object LayerTypes {
    /**
     * Each type is the next index times 100 in declaration order: 100, 200 … 1500. Private entries
     * still take a slot, and inserting or reordering a line shifts every later value.
     */
    private var layerIndex = 0

    // 图层1 start
    private val LAYER_TYPE_1 = ++layerIndex * 100
    /** 图层2  */
    val LAYER_TYPE_2 = ++layerIndex * 100
    /** 图层3  */
    val LAYER_TYPE_3 = ++layerIndex * 100
    /** 图层4  */
    val LAYER_TYPE_4 = ++layerIndex * 100
    /** 图层5  */
    val LAYER_TYPE_5 = ++layerIndex * 100
    /** 图层6  */
    val LAYER_TYPE_6 = ++layerIndex * 100
    /** 图层7  */
    private val LAYER_TYPE_7 = ++layerIndex * 100
    /** 图层8  */
    val LAYER_TYPE_8 = ++layerIndex * 100
    /** 图层9  */
    val LAYER_TYPE_9 = ++layerIndex * 100
    /** 图层10  */
    private val LAYER_TYPE_10 = ++layerIndex * 100

    /** 图层11  */
    val LAYER_TYPE_11 = ++layerIndex * 100
    /** 图层12  */
    val LAYER_TYPE_12 = ++layerIndex * 100
    /** 图层13  */
    private val LAYER_TYPE_13 = ++layerIndex * 100
    /** 图层14  */
    val LAYER_TYPE_14 = ++layerIndex * 100
    /** 图层15  */
    val LAYER_TYPE_15 = ++layerIndex * 100

    // The player's default layers by name. Foreplay, gesture, subtitle and play tip take the
    // slots their layers name (3, 2, 5, 9); the others take the remaining slots, in the order the
    // player adds them, below the cover (slot 1) and above.
    val instance: LayerTypes get() = this
    val layerType3 get() = LAYER_TYPE_3
    val layerType5 get() = LAYER_TYPE_5
    val layerType9 get() = LAYER_TYPE_9
    fun getLayerType2() = LAYER_TYPE_2

    val cover get() = LAYER_TYPE_1
    val gesture get() = LAYER_TYPE_2
    val forePlay get() = LAYER_TYPE_3
    val loading get() = LAYER_TYPE_4
    val subtitle get() = LAYER_TYPE_5
    val playControl get() = LAYER_TYPE_6
    val toolbar get() = LAYER_TYPE_8
    val playTip get() = LAYER_TYPE_9
    val loadFail get() = LAYER_TYPE_11
    val playSpeed get() = LAYER_TYPE_12
    val trafficTip get() = LAYER_TYPE_14
    val knowledgePoints get() = LAYER_TYPE_15

    val loadFailLayerType get() = loadFail
    fun getLoadingLayerType() = loading
    fun getPlaySpeedLayerType() = playSpeed
    fun getKnowledgePointsLayerType() = knowledgePoints
    fun getTrafficTipLayerType() = trafficTip
    fun getPlayControlLayerType() = playControl
    fun getToolbarLayerType() = toolbar

    object LayerIds {
        fun getCoverLayerId() = cover
    }
}

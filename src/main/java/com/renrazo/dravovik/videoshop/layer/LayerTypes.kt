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
}

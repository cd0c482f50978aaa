/*
 * Fixed list of the four event codes the cover layer handles.
 */
package com.renrazo.dravovik.landing.video.video.layer.cover

/**
 * desc: 封面层处理的事件类型列表
 */
class SupportedStateList : ArrayList<Int>() {
    init {
        add(115)
        add(100)
        add(112)
        add(102)
    }
}

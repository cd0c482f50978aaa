package com.renrazo.assessment.listeningspeaking.exercisecard

/**
 * 卡片生命周期封装
 */
interface CardLifecycle {

    /**
     * 卡片展示时触发
     */
    fun onCardShow()

    /**
     * 卡片移除视线时触发
     */
    fun onCardHide()

    /**
     * 卡片收起时触发
     */
    fun onCardClose()

    /**
     * 卡片刷新
     */
    fun onCardRefresh()
}

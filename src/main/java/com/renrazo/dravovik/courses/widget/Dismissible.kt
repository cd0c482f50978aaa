package com.renrazo.dravovik.courses.widget

/**
 * 此接口用于决定是否可以关闭 Dialog。
 */
interface Dismissible {
    /**
     * 这个方法用于告知外界，当前 Dialog 是否可关闭
     *
     * @return true 表示可关闭；false 表示不可关闭
     */
    fun canDismiss(): Boolean
}

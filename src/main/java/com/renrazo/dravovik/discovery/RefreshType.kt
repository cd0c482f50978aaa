/*
 * Three refresh triggers, told apart by what caused the refresh.
 */
package com.renrazo.dravovik.discovery

enum class RefreshType {
    ACTION_PURCHASE_REFRESH, // 购买课程后
    ACTION_FIRST_REFRESH, // 首次进入页面
    ACTION_NORMAL_REFRESH // 其他操作触发
}

/*
 * Three refresh kinds, named for purchase, first and normal refreshes; no behaviour attached.
 */
package com.renrazo.dravovik.audiocourse

enum class RefreshType {
    ACTION_PURCHASE_REFRESH, ACTION_FIRST_REFRESH, ACTION_NORMAL_REFRESH
}

/*
 * Lists three refresh kinds: after a purchase, first load, and normal.
 */
package com.renrazo.dravovik.coursetab

enum class RefreshType {
    ACTION_PURCHASE_REFRESH,
    ACTION_FIRST_REFRESH,
    ACTION_NORMAL_REFRESH
}

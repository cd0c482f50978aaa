/*
 * Builds from a user list the ordered, distinct, non-empty alphabetIndex values and the first list
 * position of each, which the index bar reads through getIndexList and getPositionForIndex. A null
 * or empty list leaves both empty.
 */
package com.renrazo.dravovik.im.chat.chatroom

import com.renrazo.dravovik.im.chat.bean.UserInfo
import com.renrazo.uikit.indexbar.IndexBarListener

/**
 * 截取 数据数组 char list & char position map
 */
class UserIndexProvider(userList: List<UserInfo>?) : IndexBarListener() {
    private val indexList = mutableListOf<String>()
    private val indexPositions = mutableMapOf<String, Int>()

    init {
        if (!userList.isNullOrEmpty()) {
            userList.forEachIndexed { index, item ->
                val char = item?.alphabetIndex ?: ""
                // Null items and empty indexes are skipped, and only the first occurrence counts.
                // For example, indexes A, A, B give the list [A, B] with A at 0 and B at 2.
                if (char.isNotEmpty() && !indexPositions.containsKey(char)) {
                    indexPositions[char] = index
                    indexList.add(char)
                }
            }
        }
    }

    override fun getIndexList(): MutableList<String> {
        return indexList
    }

    override fun getPositionForIndex(indexChar: String?): Int {
        // An empty, null or unknown index gives -1.
        return if (indexChar.isNullOrEmpty()) {
            -1
        } else {
            indexPositions[indexChar] ?: -1
        }

    }
}

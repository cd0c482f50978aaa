/*
 * Serializable user record that sorts role 1 first, then by a first-letter index taken from
 * nickName, with "#" entries after letters.
 */
package com.renrazo.dravovik.im.chat.bean

import com.chivox.cube.jpinyin.d
import java.io.Serializable
import java.util.Locale

class UserInfo(
        var role: Int = 0,
        var uuid: String = "",
        var headImg: String = "",
        var nickName: String = ""
): Serializable, Comparable<UserInfo> {

    /**
     * Recomputed on every read, so compareTo runs d.a several times per comparison.
     */
    val alphabetIndex: String get() {
        val hashIndex = "#"
        if(role == 1) return ""
        // Any exception from d.a returns "#" at once.
        val pinyin = try {
            d.a(this.nickName)
        } catch (e: Exception) {
            return hashIndex
        }
        // An empty result, or a first character that is not a letter such as "3", yields "#"; a
        // result "wang" yields "W".
        val firstLetter = if (pinyin.isEmpty()) hashIndex else pinyin.substring(0, 1).uppercase(
                Locale.ENGLISH
        )
        val c = firstLetter.toCharArray()
        return if (Character.isLetter(c[0])) firstLetter
        else hashIndex
    }

    override fun compareTo(other: UserInfo): Int {
        if(this.role != other.role) {
            if(this.role == 1) return -1
            if(other.role == 1) return 1
        }
        // Roles that differ but are neither 1 fall through to here; unequal indexes put "#" last,
        // otherwise plain string order applies, so two role 1 users compare equal.
        if(this.alphabetIndex != other.alphabetIndex) {
            if (this.alphabetIndex == "#") return 1
            if(other.alphabetIndex == "#") return -1
        }
        return this.alphabetIndex.compareTo(other.alphabetIndex)
    }

    override fun toString(): String {
        return "UserInfo{" +
                "headImg='" + headImg + '\''.toString() +
                ", nickName='" + nickName + '\''.toString() +
                ", uuid='" + uuid + '\''.toString() +
                ", role=" + role +
                '}'.toString()
    }
}

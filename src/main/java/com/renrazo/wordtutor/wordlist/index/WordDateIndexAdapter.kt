/*
 * Index bar source that labels each word position with the calendar day of its listTime, as
 * year-month-day in the default locale. Each method first asks the patch proxy, whose result
 * replaces the body when supported.
 */
package com.renrazo.wordtutor.wordlist.index

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.openvideo.api.model.proto.WordItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WordDateIndexAdapter(wordList: MutableList<WordItem>?) : BaseWordIndexAdapter(wordList) {

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 68283)
        if (result.isSupported) {
            return result.result as Int
        }
        return words?.size ?: 0
    }

    override fun getIndexText(position: Int): String {
        val result = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 68284)
        if (result.isSupported) {
            return result.result as String
        }
        // A new formatter is built on every call, so no formatter instance is shared between
        // calls.
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // A null list or out-of-range position gives 0, which formats as the epoch day; in a UTC
        // zone, listTime 86400 gives 1970-01-02.
        val listTime = words?.getOrNull(position)?.listTime ?: 0
        // listTime is in seconds
        return dateFormat.format(Date(listTime * 1000L))
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

package com.renrazo.wordtutor.wordlist

import android.os.Bundle
import com.openvideo.api.model.proto.WordItem

/** The empty list's title and description. */
class DialogContent(val title: String, val content: String)

/** The bottom button: its text and the schema (with extras) it opens. */
class NavigationTarget(val text: String, val url: String, val bundle: Bundle)

/** The first page: its words, the list's total and whether the sort switch shows. */
class ListStatus(val words: List<WordItem>, val totalCount: Int, val showSort: Boolean)

/** A word added to (collected) or removed from the word book elsewhere. */
class VocabularyCollectState(val vocId: Long, val collected: Boolean)

/** Bus event: word meanings shown or hidden in the word list. */
class NoticeDialog(val showExplain: Boolean)

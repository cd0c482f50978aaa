/*
 * Once its view exists, this tab reads the lesson back from its fragment arguments and adds one
 * inflated TextView per key word to a LinearLayout. With no arguments, no lesson or no key words,
 * the list stays empty.
 */
package com.renrazo.dubbing.dub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrazo.dravovik.R

/** The preview page's key-words tab: the lesson's key words, one a row. */
class DubbingKeywordsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dubbing_keywords_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.dubbing_keywords)
        PreviewData.readLesson(arguments)?.keywords?.forEach { word ->
            val row = inflater().inflate(R.layout.dubbing_keyword_item, list, false) as TextView
            row.text = word
            list.addView(row)
        }
    }

    private fun inflater(): LayoutInflater = LayoutInflater.from(requireContext())
}

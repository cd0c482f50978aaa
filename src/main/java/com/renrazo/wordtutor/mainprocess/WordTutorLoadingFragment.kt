/*
 * Shows either a spinner with the loading text, or an error message with a retry button.
 * showLoading and showError only store the state and then call render. They can run before the
 * view exists, because onViewCreated renders whatever state is stored.
 */
package com.renrazo.wordtutor.mainprocess

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrazo.dravovik.R

/**
 * The study process's loading screen (startTime: when it was made), or its error with a retry
 * that runs the given callback.
 */
class WordTutorLoadingFragment : Fragment() {

    /**
     * Set once, when the fragment is constructed, from elapsedRealtime, which clock changes do not
     * affect.
     */
    val startTime: Long = SystemClock.elapsedRealtime()

    private var errorMessage: String? = null

    private var retryCallback: Handler.Callback? = null

    fun showLoading() {
        errorMessage = null
        // With no callback stored, a retry tap does nothing. The button is also hidden in this
        // state.
        retryCallback = null
        render()
    }

    fun showError(callback: Handler.Callback?, errorMsg: String) {
        errorMessage = errorMsg
        retryCallback = callback
        render()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.word_tutor_loading_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.word_tutor_loading_retry).setOnClickListener {
            // Passes a blank obtained Message and ignores the callback's Boolean result.
            retryCallback?.handleMessage(android.os.Message.obtain())
        }
        render()
    }

    private fun render() {
        // Does nothing until the view exists.
        val root = view ?: return
        val error = errorMessage
        // A null message means the loading state.
        root.findViewById<ProgressBar>(R.id.word_tutor_loading_progress).visibility = if (error == null) View.VISIBLE else View.GONE
        root.findViewById<TextView>(R.id.word_tutor_loading_text).text = error ?: getString(R.string.word_tutor_loading)
        root.findViewById<TextView>(R.id.word_tutor_loading_retry).visibility = if (error == null) View.GONE else View.VISIBLE
    }
}

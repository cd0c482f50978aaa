package com.renrazo.base.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import org.json.JSONTokener

/** The app's web view: JavaScript and DOM storage on, as its pages need. */
@SuppressLint("SetJavaScriptEnabled")
open class IESWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    /** Told the page's vertical scroll offset on each scroll. */
    interface OnScrollChangedListener {
        fun onScrollChanged(scrollY: Int)
    }

    private var scrollListener: OnScrollChangedListener? = null

    fun setListener(listener: OnScrollChangedListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(t)
    }

    /** The entries of the text-selection menu, in order (set before enableActionMenu/prepare). */
    var actionList: List<String> = emptyList()
        @JvmName("assignActionList") set

    private var actionMenuEnabled = false
    private var actionSelectListener: ActionSelectListener? = null
    private var menuShowListener: WebMenuListener? = null

    fun setActionList(list: List<String>) {
        actionList = list
    }

    /** From now on a text selection shows actionList in place of the system's menu. */
    fun enableActionMenu() {
        actionMenuEnabled = true
    }

    fun prepare() {
        enableActionMenu()
    }

    fun setActionSelectListener(listener: ActionSelectListener?) {
        actionSelectListener = listener
    }

    fun setOnMenuShowListener(listener: WebMenuListener?) {
        menuShowListener = listener
    }

    override fun startActionMode(callback: android.view.ActionMode.Callback?, type: Int): android.view.ActionMode? {
        if (!actionMenuEnabled || actionList.isEmpty()) {
            return super.startActionMode(callback, type)
        }
        return super.startActionMode(object : android.view.ActionMode.Callback2() {
            override fun onCreateActionMode(mode: android.view.ActionMode, menu: android.view.Menu): Boolean {
                menu.clear()
                actionList.forEachIndexed { i, title -> menu.add(0, i, i, title) }
                menuShowListener?.onMenuShow()
                return true
            }

            override fun onPrepareActionMode(mode: android.view.ActionMode, menu: android.view.Menu) = false

            override fun onActionItemClicked(mode: android.view.ActionMode, item: android.view.MenuItem): Boolean {
                val action = item.title?.toString() ?: ""
                // The selected text is read from the page, then handed on with the picked entry;
                // the page answers with a JSON string, which is decoded to the text itself.
                evaluateJavascript("(function(){return window.getSelection().toString();})()") { value ->
                    val text = (value?.let { JSONTokener(it).nextValue() } as? String) ?: ""
                    actionSelectListener?.onActionSelected(action, text)
                }
                mode.finish()
                return true
            }

            override fun onDestroyActionMode(mode: android.view.ActionMode) {
                callback?.onDestroyActionMode(mode)
            }

            override fun onGetContentRect(mode: android.view.ActionMode, view: android.view.View, outRect: android.graphics.Rect) {
                if (callback is android.view.ActionMode.Callback2) callback.onGetContentRect(mode, view, outRect)
                else super.onGetContentRect(mode, view, outRect)
            }
        }, type)
    }
}

/*
 * Builds the text selection menu and handles its clicks for copying, opening a note schema and
 * translating, for text views and web views. Clicks are routed by comparing the clicked label with
 * the same string resources used to build the items, so a label changed in one place must match
 * the other. Translation bubbles are posted to the main handler rather than shown inside the click
 * callback. A web view goes through ShowBubbleTask, and a SentenceTextView gets its bubble in the
 * selection listener. Each matched item also logs a click_button event carrying the caller's
 * position.
 */
package com.renrazo.dravovik.courses.widget

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import android.widget.PopupWindow
import android.widget.TextView
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.Analytics
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.common.toast.ToastUtils

/**
 * 文本选中操作助手
 * 提供统一的选中菜单项和点击事件处理
 */
object SelectionActionHelper {

    /**
     * 构建标准的选中菜单项（复制、添加笔记、翻译...）
     * @param enableExport 是否启用导出功能（默认false）
     * @return 菜单项列表
     */
    fun buildMenuItems(enableExport: Boolean = false): ArrayList<BubblePopupWindow2.PopupItem> {
        // Copy, add note and translate are always present in that order; the export item is
        // appended last only when asked for.
        return ArrayList<BubblePopupWindow2.PopupItem>().apply {
            add(BubblePopupWindow2.PopupItem(getString(R.string.lp)))  // 复制
            add(BubblePopupWindow2.PopupItem(getString(R.string.aak))) // 添加笔记
            add(BubblePopupWindow2.PopupItem(getString(R.string.abr))) // 翻译...
            if (enableExport) {
                add(BubblePopupWindow2.PopupItem(getString(R.string.a7x)))
            }
        }
    }
    
    /**
     * 创建选中事件监听器（处理菜单项点击）
     * @param context 上下文
     * @param addNoteSchema 添加笔记的 Schema
     * @param position 位置（用于数据埋点）
     * @return SelectionListener
     */
    fun createSelectionListener(
        context: Context?,
        addNoteSchema: String?,
        position: String
    ): SelectionTextHelper.SelectionListener {
        // Each call returns a new listener that holds its own context, schema and position.
        return SelectionClickListener(context, addNoteSchema, position)
    }
    
    /**
     * 选中事件监听器实现
     */
    private class SelectionClickListener(
        private val context: Context?,
        private val addNoteSchema: String?,
        private val position: String
    ) : SelectionTextHelper.SelectionListener {
        
        override fun onTextSelected(
            selectionInfo: SelectionTextHelper.SelectionInfo,
            textView: TextView,
            itemText: String
        ) {
            // No web view is passed here, so for the translate item handleMenuClick only logs the
            // event, and the bubble comes from the block below.
            handleMenuClick(context, itemText, selectionInfo.selectedText, addNoteSchema, position)
            // A text view has no web view for handleMenuClick: its translation bubble is shown
            // over the selected range as a tapped word's is, and the text's own spans come back
            // when it closes.
            if (itemText == getString(R.string.abr) && textView is SentenceTextView) {
                val start = selectionInfo.startIndex
                val end = selectionInfo.endIndex
                // A null selection is shown as an empty string rather than skipped.
                val selectedText = selectionInfo.selectedText ?: ""
                MainHandler.getInstance().post {
                    val bubble = BubblePopupWindow(textView)
                    bubble.showLoading(start, end, selectedText, textView.spannableText, PopupWindow.OnDismissListener {
                        textView.popupListener?.onPopupDismiss(bubble)
                        textView.spannableText?.let { textView.text = it }
                    }, textView.popupListener)
                    textView.popupListener?.onPopupShow(bubble)
                }
            }
        }
    }

    // 空操作的关闭监听器
    private val noOpDismissListener = PopupWindow.OnDismissListener {
    }

    /**
     * 统一的选中菜单项点击处理
     * @param context 上下文
     * @param itemText 菜单项文本
     * @param selectedText 选中的文本
     * @param addNoteSchema 添加笔记的 Schema
     * @param position 位置（用于数据埋点）
     * @param webView WebView（翻译功能需要）
     */
    fun handleMenuClick(
        context: Context?,
        itemText: String?,
        selectedText: String?,
        addNoteSchema: String?,
        position: String,
        webView: WebView? = null
    ) {
        when {
            itemText == getString(R.string.lp) -> {
                // 复制
                com.bytedance.common.utility.a.b_2.a(context, "", selectedText ?: "")
                Analytics.onEvent("click_button", position = position, button = "copy")
            }
            itemText == getString(R.string.aak) -> {
                // 添加笔记
                if(!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showToast(context, R.string.d)
                }
                // A null or empty selection yields null extras, so the note schema opens with
                // nothing under copy_string_to_note_detail.
                val params = selectedText?.takeIf { it.isNotEmpty() }?.let {
                    Bundle().apply {
                        putString("copy_string_to_note_detail", it)
                    }
                }
                SchemaHandler.openSchema(context, addNoteSchema, params)
                Analytics.onEvent("click_button", position = position, button = "notebook")
            }
            itemText == getString(R.string.abr) -> {
                // 翻译
                webView?.let {
                    MainHandler.getInstance().post(
                        ShowBubbleTask(context, addNoteSchema, it, selectedText)
                    )
                }
                Analytics.onEvent("click_button", position = position, button = "translation")
            }
        }
    }
    
    /**
     * 显示翻译气泡的任务
     */
    private class ShowBubbleTask(
        private val context: Context?,
        private val addNoteSchema: String?,
        private val webView: WebView,
        private val selectedText: String?
    ) : Runnable {
        override fun run() {
            val bubblePopupWindow = BubblePopupWindow(context)
            // Keeps the bubble 32 (converted by toPx) short of the screen height; if that gives
            // 96, a 2000 px screen allows 1904 px.
            val maxHeightPx = getScreenHeight() - 32.toPx()
            bubblePopupWindow.showForWebView(
                webView,
                maxHeightPx,
                selectedText ?: "",
                0, 0, 0, 0,
                noOpDismissListener
            )
        }
    }
}

/*
 * Shows a conversation's members in a scrolling list with an index bar and a section decoration,
 * and hands the tapped member to the given listener. onCreateView inflates the layout and calls
 * setupViews. setupViews loads the members from ChatUserInfoCache, sorts them once and gives that
 * same list to the adapter, the decoration's MemberIndexSource and the bar's UserIndexProvider.
 * The index bar and the RecyclerView share one LinearLayoutManager. Tapping a member or the close
 * icon dismisses the dialog.
 */
package com.renrazo.dravovik.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.core.model.Conversation
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.adapter.UserListAdapter
import com.renrazo.dravovik.im.chat.bean.UserInfo
import com.renrazo.dravovik.im.chat.chatroom.MemberIndexSource
import com.renrazo.dravovik.im.chat.chatroom.UserIndexProvider
import com.renrazo.dravovik.im.chat.util.ChatUserInfoCache
import com.renrazo.uikit.indexbar.IndexBar
import com.renrazo.uikit.indexbar.decoration.IndexBarDecoration
import java.util.Collections

class ClockInMemberDialog(
    private val conversation: Conversation?,
    private val selectListener: UserSelectListener?
) : DialogFragment() {

    private var memberAdapter: UserListAdapter? = null
    private var indexDecoration: IndexBarDecoration? = null

    /**
     * This value is computed once when the dialog is constructed and is used as the decoration's
     * padding.
     */
    private val itemPadding = 30.toPx()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.pr);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with a null root, so layout params on its root element are not
        // applied from a parent.
        val contentView = inflater.inflate(R.layout.jl, null)
        setupViews(contentView)
        dialog?.window?.attributes?.windowAnimations = R.style.oh
        return contentView
    }

    fun setupViews(contentView: View) {
        contentView.findViewById<ImageView>(R.id.f8).setOnClickListener {
            dialog?.dismiss()
        }

        val title = contentView.findViewById<TextView>(R.id.title)
        title.text = getString(R.string.sf)

        val members =
            ChatUserInfoCache.getUserInfoList(conversation, conversation?.memberIds)
        // The list is sorted in place before any consumer gets it, so adapter positions and index
        // entries line up; this needs the element type to be Comparable.
        Collections.sort(members)

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val memberList = contentView.findViewById<RecyclerView>(R.id.anx)
        memberList.layoutManager = layoutManager
        memberAdapter = UserListAdapter(context, members)
        memberList.adapter = memberAdapter
        // The name and uuid go to the listener before the dialog is dismissed; with a null
        // listener the dialog is still dismissed.
        memberAdapter?.listener = object : UserListAdapter.OnUserClickListener {
            override fun onItemClick(view: View?, position: Int, userInfo: UserInfo) {
                selectListener?.onUserSelected(userInfo.nickName, userInfo.uuid)
                dialog?.dismiss()
            }
        }
        indexDecoration = IndexBarDecoration(activity)
        indexDecoration?.run {
            bold(true)
            // Colors are set only while a context is available, but the other styling below is
            // applied either way.
            context?.let {
                textColor(ContextCompat.getColor(it, R.color.o))
                backgroundColor(ContextCompat.getColor(it, R.color.e))
            }
            textSize(12.toPx())
            padding(itemPadding)
            width(20.toPx())
            strokeWidth(0.5.toPx())
            memberList.addItemDecoration(this)
        }

        val indexBar = contentView.findViewById<IndexBar>(R.id.aaz)
        indexBar.setLayoutManager(layoutManager)
        // Both index objects are built from the already sorted members list, so they match the
        // adapter's order.
        indexDecoration?.setIndexSource(MemberIndexSource(members))
        indexBar.setIndexProvider(UserIndexProvider(members))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface UserSelectListener {
        fun onUserSelected(name: String, uuid: String)
    }
}

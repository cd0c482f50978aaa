/*
 * Shows the members of a conversation as a vertical list with a letter index. launch stores the
 * Conversation in the intent, and initViews reads it back. initViews then sets the title from the
 * member count and builds a sorted user list. That one list goes to the adapter, the index
 * decoration and the tag provider. Without a Conversation extra, the title shows zero and the
 * index bar is hidden.
 */
package com.renrazo.dravovik.activity

import android.content.Intent
import android.graphics.Typeface
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.im.core.model.Conversation
import com.renrazo.base.arch.BaseVmActivity
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.adapter.UserListAdapter
import com.renrazo.dravovik.im.chat.chatroom.MemberIndexSource
import com.renrazo.dravovik.im.chat.chatroom.UserIndexProvider
import com.renrazo.dravovik.im.chat.util.ChatUserInfoCache
import com.renrazo.uikit.indexbar.ITagProvider
import com.renrazo.uikit.indexbar.IndexBar
import com.renrazo.uikit.indexbar.decoration.IndexBarDecoration

import java.io.Serializable
import java.util.Collections

class GroupUserListActivity : BaseVmActivity(){
    companion object{
        /**
         * Starts the screen from the fragment's host activity, and starts nothing if the fragment
         * or its activity is null. A null conversation is stored as a null extra, which initViews
         * handles as the empty case.
         */
        fun launch(fragment: Fragment?, conversationInfo: Conversation?) {
            val intent = Intent(fragment?.context, GroupUserListActivity::class.java)
            intent.putExtra("conversionInfo", conversationInfo as Serializable?)
            fragment?.activity?.startActivity(intent)
        }
    }
    private var rv: RecyclerView? = null
    private var mAdapter: UserListAdapter? = null
    private var indexBar: IndexBar? = null
    private var indexBarDecoration: IndexBarDecoration? = null
    /**
     * Pixel value from toPx, computed once when the activity is constructed and used as the letter
     * tool's margin.
     */
    private val sideMargin = 30.toPx()

    override fun createViewModel(): BaseViewModel {
        return obtainViewModel()
    }

    override fun initViews() {
        super.initViews()
        indexBar = findViewById(R.id.ab0)
        rv = findViewById(R.id.b0v)
        val toolBar: CommonToolbarLayout = findViewById(R.id.bi5)
        toolBar.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(type: Int) {
                // Only toolbar action type 4 closes the screen; any other action type is ignored.
                if (type == 4) {
                    onBackPressed()
                }
            }
        })

        val title = toolBar.getChildView(2)
        title?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // The is check sends both a missing extra and an extra of another type to the else branch.
        val conversationInfo = intent.getSerializableExtra("conversionInfo")
        if (conversationInfo is Conversation) {
            toolBar?.findViewById<TextView>(R.id.title)?.run {
                text = getString(R.string.t1, conversationInfo.memberIds?.size)
            }
            val conversionInfo: Conversation = conversationInfo
            val info = ChatUserInfoCache.getUserInfoList(conversationInfo, conversionInfo.memberIds);
            // Sorted in place before use. The adapter, MemberIndexSource and UserIndexProvider all
            // get this same list object, so they share one order.
            Collections.sort(info)
            val layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false)
            rv?.layoutManager = layoutManager
            mAdapter = UserListAdapter(this, info)
            rv?.adapter = mAdapter

            // Configured inside apply and added to the RecyclerView as the last step, so it is
            // attached only after all its settings are applied.
            indexBarDecoration = IndexBarDecoration(this).apply {
                showLetterTool(true)
                this@GroupUserListActivity.let {
                    setColor(ContextCompat.getColor(it, R.color.o))
                    setToolTextColor(ContextCompat.getColor(it, R.color.e))
                }
                toolSize = 12.toPx()
                toolMargin = sideMargin
                sideIndexBarWidth = 20.toPx()
                dividerHeight = 0.5.toPx()
                rv?.addItemDecoration(this)
            }
            // The index bar is given the same layout manager as the list.
            indexBar?.setIndexLayoutManager(layoutManager)
            indexBarDecoration?.setIndexSource(MemberIndexSource(info))
            indexBar?.setIndexTagProvider(UserIndexProvider(info) as ITagProvider);

        } else {
            toolBar?.findViewById<TextView>(R.id.title)?.run {
                text = getString(R.string.t1, 0)
            }
            indexBar?.visible(false)
        }

    }

    /**
     * ViewModelProvider keyed on this activity returns the same instance on repeated calls within
     * the activity's scope.
     */
    fun obtainViewModel(): GroupUserListViewModel {
        return ViewModelProvider(this).get(GroupUserListViewModel::class.java)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.b3
    }
}

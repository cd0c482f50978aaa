/*
 * Builds a settings screen for the conversation whose id comes in the "conversationId" argument,
 * resolved through g.a().a. initViews sets the toolbar title, the notice entry, the mute switch
 * and a horizontal avatar list. It then creates an h for the id, registers conversationListener on
 * it and calls b(). Member lists delivered to the listener's a(String, List<Member>) fill the
 * avatar adapter. Toggling the switch calls a(isChecked, callback) on the same h, which logs a
 * click event on success or shows a toast and puts the switch back on error.
 */
package com.renrazo.dravovik.im.chat.chatroom

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.im.core.client.IMEnum
import com.bytedance.im.core.client.a.b_2
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.model.g
import com.bytedance.im.core.model.h
import com.bytedance.im.core.model.l
import com.bytedance.im.core.model.q
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.common.widget.switchbutton.SwitchButton
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.activity.GroupUserListActivity
import com.renrazo.dravovik.adapter.AvatarListAdapter
import com.renrazo.dravovik.im.chat.chatroom.viewmodel.ConversationDetailViewModel
import com.renrazo.dravovik.im.chat.util.ChatUserInfoCache
import com.renrazo.common.toast.ToastUtils
import com.ss.android.common.lib.AppLogNewUtils

import org.json.JSONObject

class PrivateChatSetupFragment : BaseVmFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Stays null until initViews runs and stays null if no conversation matches the id; reads of
     * it use safe calls with fallbacks.
     */
    var conversation: Conversation? = null
    /**
     * Created in initViews; until then every memberManager?. call is skipped.
     */
    var memberManager: h? = null
    var members: List<Member>? = null
    var memberAdapter: AvatarListAdapter? = null
    /**
     * Set in initViews by comparing conversationType with IMEnum.a_2.a; the value decides whether
     * the title shows the member count or the peer nickname.
     */
    var isGroupChat = false
    var conversationId = ""
    var peerNickName: String? = ""


    /**
     * Only the a(String, List<Member>) override does work; every other callback is empty and a()
     * returns 0.
     */
    private val conversationListener: l = object : l {

        override fun a(): Int {
            return 0
        }

        override fun a(conversation: Conversation) {}

        override fun b(conversation: Conversation) {}
        override fun a(
            conversation: Conversation,
            i: Int
        ) {
        }

        override fun a(s: String, i: Int) {}
        override fun a(
            s: String,
            i: Int,
            list: List<Long>
        ) {
        }

        override fun a(s: String, memberList: List<Member>?) {
            // An empty non-null list returns early and keeps the members shown before it. A null
            // list passes this check, so it replaces members and is handed on to
            // ChatUserInfoCache.
            if (memberList != null && memberList.size == 0) {
                return
            }
            members = memberList
            // The listener is registered before memberAdapter is created, so a delivery that
            // arrives in between changes members but skips the adapter through the safe call.
            memberAdapter?.setUserInfos(ChatUserInfoCache.getUserInfoListForMembers(conversation, members))
        }

        override fun c(conversation: Conversation) {}
    }

    fun observeLoadingState(): BaseViewModel {
        return createViewModel()
    }

    override fun createViewModel(): ConversationDetailViewModel {
        return ViewModelProvider(this).get(ConversationDetailViewModel::class.java)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.jk
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        reportPageEnter()
        // A missing id becomes an empty string, which is still passed to h.a, g.a().a and the h
        // constructor.
        conversationId = arguments?.getString("conversationId") ?: ""
        // The value from h.a is the cache key for the peer's info, and nickName is null when the
        // cache has no entry.
        val ownerId = h.a(conversationId)
        conversation = g.a().a(conversationId)
        val info = ChatUserInfoCache.getUserInfo(ownerId)
        peerNickName = info?.nickName
        // An empty string when the conversation or its coreInfo is null.
        val notice = conversation?.coreInfo?.notice ?: ""

        requireView().findViewById<ConstraintLayout>(R.id.qk)?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                // Uri.encode keeps characters such as & or = in the notice inside the query value
                // under the key "notice", the same key NoticeFragment reads from its arguments.
                SchemaHandler.openSchema(this@PrivateChatSetupFragment.context, "ollocal://im/notice?${"notice"}=${Uri.encode(notice)}")
            }
        })

        // Matching type means a non-group chat, so the anv row and the notice entry are hidden. A
        // null conversation compares unequal and takes the group branch.
        if (conversation?.conversationType == IMEnum.a_2.a) {
            isGroupChat = false
            visible(requireView().findViewById<RelativeLayout>(R.id.anv), false)

            visible(requireView().findViewById<ConstraintLayout>(R.id.qk), false)

        } else {
            isGroupChat = true
        }
        if (isGroupChat) {
            // The count is formatted into the resource string; when conversation is null the
            // argument is null.
            requireView().findViewById<CommonToolbarLayout>(R.id.bi5).setTitle(
                getString(
                    R.string.sz,
                    conversation?.memberCount
                )
            )
        } else {
            requireView().findViewById<CommonToolbarLayout>(R.id.bi5).setTitle(
                peerNickName
            )
        }

        requireView().findViewById<CommonToolbarLayout>(R.id.bi5)
            .setChildViewVisibility(
                1,
                View.GONE
            )
        requireView().findViewById<CommonToolbarLayout>(R.id.bi5)
            .setOnToolbarActionClickListener(object :
                CommonToolbarLayout.OnToolbarActionClickListener {
                override fun onToolbarActionClick(viewName: Int) {
                    if (viewName == 4) {
                        activity?.onBackPressed()
                    }
                }
            })

        requireView().findViewById<CommonToolbarLayout>(R.id.bi5).getChildView(2)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // The initial state is set before this fragment becomes the listener, so it does not
        // trigger onCheckedChanged or a mute request. A null conversation shows the switch off.
        requireView().findViewById<SwitchButton>(R.id.bdf).setChecked(conversation?.isMute ?: false)
        requireView().findViewById<SwitchButton>(R.id.bdf).setOnCheckedChangeListener(this)

        memberManager = h(conversationId)
        // Registering comes before b() is called, so callbacks fired from that call find the
        // listener attached.
        memberManager?.a(conversationListener)

        requireView().findViewById<RecyclerView>(R.id.b0s).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        memberAdapter = AvatarListAdapter(context)
        requireView().findViewById<RecyclerView>(R.id.b0s).adapter = memberAdapter
        // Called after the adapter is attached to the RecyclerView.
        memberManager?.b()

        requireView().findViewById<TextView>(R.id.bl_)?.setText(
            getString(
                R.string.sx,
                conversation?.memberCount
            )
        )
        // Opens the member list for the current conversation, which may be null.
        requireView().findViewById<ShapeConstraintLayout>(R.id.a46)?.setOnClickListener(object :
            SafeClickListener() {
            override fun onSafeClick(v: View?) {
                GroupUserListActivity.launch(this@PrivateChatSetupFragment, conversation)
            }
        })
    }


    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Identity comparison, so a change on any other CompoundButton is ignored.
        if (buttonView === requireView().findViewById<SwitchButton>(R.id.bdf)) {
            // isChecked is captured by the callback as the requested state and later picks the
            // event status or the toast text.
            memberManager?.a(isChecked, object : b_2<Conversation?> {

                override fun a(t: Conversation?) {
                    if (isChecked) {
                        // Status is message_setup_open when the switch was turned on and
                        // message_setup_close when it was turned off.
                        sendButtonEvent("message_setup", "message_setup_open")
                    } else {
                        sendButtonEvent("message_setup", "message_setup_close")
                    }
                }

                // On failure the switch goes back to the state before the request, without
                // sending another request.
                override fun a(error: q) {
                    // The first message reports a failed enable and the second a failed disable,
                    // chosen by the requested state.
                    ToastUtils.showToast(
                        this@PrivateChatSetupFragment.context,
                        if (isChecked) "消息免打扰开启失败" else "消息免打扰关闭失败"
                    )
                    val muteSwitch = this@PrivateChatSetupFragment.requireView().findViewById<SwitchButton>(R.id.bdf)
                    // With the listener detached, setChecked cannot call back into
                    // onCheckedChanged; the listener is attached again right afterwards.
                    muteSwitch.setOnCheckedChangeListener(null)
                    muteSwitch.setChecked(!isChecked)
                    muteSwitch.setOnCheckedChangeListener(this@PrivateChatSetupFragment)
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Logs enter_page with the same page name in both content and page_name.
     */
    private fun reportPageEnter() {
        val jsonObject = JSONObject()
        val pageName = "private_chat_setup_page"
        jsonObject.put("content", pageName)
        jsonObject.put("page_name", pageName)
        AppLogNewUtils.onEventV3("enter_page", jsonObject)
    }

    /**
     * Logs click_button with the given button type and status; page_name is fixed to this screen.
     */
    private fun sendButtonEvent(buttonType: String, status: String) {
        val jsonObject = JSONObject()
        jsonObject.put("button_type", buttonType)
        jsonObject.put("status", status)
        jsonObject.put("page_name", "private_chat_setup_page")
        AppLogNewUtils.onEventV3("click_button", jsonObject)
    }

}

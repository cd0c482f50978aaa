/*
 * Shows a chat room for one conversation: it reads the conversation keys from the fragment
 * arguments, logs in first if the IM connection is down, and then builds the message list, input
 * bar and toolbar. Message changes flow from a MessageListController through messageListener into
 * MessageListAdapter, and most of them refresh the list and scroll to position 0, the newest item
 * in the reversed layout. Text, image, video, audio and queued argument messages all go through
 * the MessageSender created in initMessageList. The input bar switches among four InputType modes,
 * and recording, playback and mentions share state kept in fields.
 */
package com.renrazo.dravovik.im.chat.chatroom

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bolts.Continuation
import bolts.Task

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.im.core.client.callback.ConversationCallback
import com.bytedance.im.core.internal.utils.ConversationObserverManager
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.ConversationChangeListener
import com.bytedance.im.core.model.ConversationError
import com.bytedance.im.core.model.ConversationIdUtil
import com.bytedance.im.core.model.ConversationManager
import com.bytedance.im.core.model.LocalPropertyItem
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.MessageExtra
import com.bytedance.im.core.model.MessageListController
import com.bytedance.im.core.model.MessageListener
import com.bytedance.im.core.model.MessageMetrics
import com.bytedance.im.a.b_2 as EmojiInfo
import com.bytedance.im.emoji.EmojiManager
import com.facebook.common.util.UriUtil
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.event.ConversationReadEvent
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.media.PhotoIntentHelper
import com.renrazo.doraemon.utility.KeyboardListener
import com.renrazo.doraemon.utility.KeyboardUtils
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.LoginHelper
import com.renrazo.dravovik.R
import com.renrazo.dravovik.activity.ClockInMemberDialog
import com.renrazo.dravovik.audio.AudioPlayManager
import com.renrazo.dravovik.emoji.util.EmojiTransformUtils
import com.renrazo.dravovik.im.chat.MessageListAdapter
import com.renrazo.dravovik.im.chat.bean.MentionInfo
import com.renrazo.dravovik.im.chat.chatroom.msg.holder.VoiceMsgViewHolder
import com.renrazo.dravovik.im.chat.chatroom.viewmodel.ChatRoomViewModel
import com.renrazo.dravovik.im.chat.emoji.EmojiGroupView
import com.renrazo.dravovik.im.chat.inputExt.InputExtPanel
import com.renrazo.dravovik.im.chat.util.MediaFiles as AudioFileUtils
import com.renrazo.dravovik.im.chat.util.ChatUserInfoCache
import com.renrazo.dravovik.im.chat.util.MessageSender
import com.renrazo.dravovik.im.chat.util.StatisticUtil
import com.renrazo.dravovik.util.FileUtils2 as FileUtils
import com.renrazo.dravovik.util.MessageItemTouchListener
import com.renrazo.dravovik.audio2.AudioPlayer
import com.renrazo.dravovik.audio2.VoiceRecorder
import com.renrazo.common.toast.ToastUtils
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider

import java.io.File

import kotlinx.android.synthetic.main.fragment_chat_room.*

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ChatRoomFragment : BaseVmFragment(), View.OnClickListener, MessageListAdapter.ResendClickListener, VoiceMsgViewHolder.AudioPlayListener, EmojiGroupView.EmojiClickListener {
    /**
     * Absolute path of the file the camera should write, chosen in startTakePhoto and read again
     * when REQ_CODE_TAKE_PHOTO returns, so it must not change while the camera is open.
     */
    private var imagePath = ""
    /**
     * Millis at ACTION_DOWN of the current recording. It also names the .mp3 file, and it is reset
     * to -1 after every stop.
     */
    private var recordStartTime: Long = 0
    /**
     * Path of the file for the recording in progress, under filesDir. It is cleared to empty once
     * the recording is sent or discarded.
     */
    private var voicePath: String = ""
    private var voiceRecorder: VoiceRecorder? = null
    /**
     * Set while the finger is above the hold button or after ACTION_CANCEL. stopVoiceRecording
     * reads it to decide whether to discard the file, then resets it.
     */
    private var recordCancelled: Boolean = false
    /**
     * True from ACTION_DOWN until stopVoiceRecording runs. While it is set, playAudio refuses to
     * start playback.
     */
    private var isRecording = false
    private var messageAdapter: MessageListAdapter? = null
    /**
     * Created in initMessageList. It is stopped in onStop and destroyed in onDestroy.
     */
    private var messageListController: MessageListController? = null
    private var messageRecyclerView: RecyclerView? = null
    /**
     * The one popup that is tracked. Clicks, scrolls and list taps dismiss it through
     * dismissPopupWindow, which also sets this field to null.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Root view kept from initViews, because setupChatView may run later from an async callback
     * and needs it to find the RecyclerView.
     */
    private var chatContentView: View? = null
    private var noticeTextView: TextView? = null
    private var noticeBarView: View? = null
    /**
     * Built with reverseLayout = true, so adapter position 0 sits at the bottom and scrolling to 0
     * shows the newest message.
     */
    var layoutManager: LinearLayoutManager? = null

    override fun createViewModel(): ChatRoomViewModel {
        return ViewModelProvider(this).get(ChatRoomViewModel::class.java)
    }

    /**
     * Every click first closes the popup. Each input-type button toggles its mode: pressing the
     * button of the active mode returns to NORMAL. Entering voice mode also starts a
     * record-permission request.
     */
    override fun onClick(view: View?) {
        dismissPopupWindow()
        if (view?.id == R.id.ivSend) { // 发送按钮点击
            // Nothing is sent, and the typed text stays, until a conversation has been loaded.
            conversation?.let {
                messageSender?.sendTextWithMentions(it, etInputContent.text.toString(), mentions)
                // Mentions are cleared before the text, so the offsets stored for the old text are
                // not kept for the next message.
                mentions.clear()
                etInputContent.setText("")
            }

        } else if (view == inputTypeEmoji) { // 表情按钮点击
            if (inputType != InputType.EMOJI) {
                switchInputType(InputType.EMOJI)
            } else {
                switchInputType(InputType.NORMAL)
            }
        } else if (view == inputTypeMore) {  // 功能按钮点击
            if (inputType != InputType.EXTEND) {
                switchInputType(InputType.EXTEND)
            } else {
                switchInputType(InputType.NORMAL)
            }
        } else if (view == inputTypeVoice) {  // 语音按钮点击
            if (inputType != InputType.VOICE) {
                switchInputType(InputType.VOICE)
                requestVoicePermission()
                if (defaultRecorder == null) {
                    defaultRecorder = VoiceRecorder()
                }
            } else {
                switchInputType(InputType.NORMAL)
            }
        }
    }

    /**
     * The permissions and callbacks are stored in static fields of PermissionActivity before it
     * starts, so they must be assigned before startActivity. The grant callback runs later,
     * outside this call.
     */
    private fun requestTakePhotoPermission() {
        PermissionActivity.permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        PermissionActivity.actionOnGranted = {
            startTakePhoto()
        }
        PermissionActivity.actionOnDenied = {
        }
        val intent = Intent(activity, PermissionActivity::class.java)
        activity?.startActivity(intent)
    }

    /**
     * The grant or denial is only recorded in voicePermissionGranted. Recording does not wait for
     * it.
     */
    private fun requestVoicePermission() {
        PermissionActivity.permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        PermissionActivity.actionOnGranted = {
            voicePermissionGranted = true
        }
        PermissionActivity.actionOnDenied = {
            voicePermissionGranted = false
        }
        val intent = Intent(activity, PermissionActivity::class.java)
        activity?.startActivity(intent)
    }

    /**
     * Builds a path of the form filesDir/<millis>.jpg and passes its file URI as EXTRA_OUTPUT, so
     * the camera writes the image there. onActivityResult then sends that same path.
     */
    fun startTakePhoto() {
        imagePath = BaseApplication.getAppContext().filesDir.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getFileUri(context, File(imagePath)))
        startActivityForResult(intent, REQ_CODE_TAKE_PHOTO)
    }

    /**
     * Only RESULT_OK is handled. A cancelled picker or camera leaves nothing behind here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK -> {
                when {
                    requestCode == REQ_CODE_SELECT_MEDIA -> {
                        if (data != null && context != null) {
                            try {
                                val uri = data.data
                                // The content URI is resolved to a file-system path only to read
                                // its extension. A null path becomes an empty string, which
                                // matches no branch.
                                val path = UriUtil.getRealPathFromUri(context!!.contentResolver, uri)
                                        ?: ""
                                // Matching is a case-sensitive suffix test. A path ending in
                                // "jpeg" is sent as an image and one ending in "mp4" as a video,
                                // while a path ending in "JPG" or "gif" falls through and nothing
                                // is sent.
                                if (path.endsWith("jpg") || path.endsWith("jpeg") || path.endsWith("png")) {
                                    handleSelectedMedia(uri, true)
                                } else if (path.endsWith("mp4")) {
                                    handleSelectedMedia(uri, false)
                                }
                            } catch (e: Throwable) {
                                ToastUtils.showToast(context, R.string.chat_media_select_failed)
                            }
                        }
                    }
                    // Sends the file at imagePath as it was set before the camera started.
                    // conversation is passed as is, even when null.
                    requestCode == REQ_CODE_TAKE_PHOTO -> messageSender?.sendImage(conversation, imagePath)
                    else -> {
                    }
                }
            }
        }
    }


    /**
     * Resolves the URI to a file on a background thread, then sends on the UI thread. When no file
     * is found, an empty path is passed to the sender.
     */
    private fun handleSelectedMedia(uri: Uri?, image: Boolean) {
        Task.callInBackground {
            PhotoIntentHelper.getFileFromUri(context, uri)?.absolutePath ?: ""
        }.continueWith(Continuation<String, Unit> {
            if (image) {
                messageSender?.sendImage(conversation, it.result)
            } else {
                messageSender?.sendVideo(conversation, it.result)
            }
        }, Task.UI_THREAD_EXECUTOR)
    }


    /**
     * Playback and the controller are stopped whenever the fragment leaves the screen. onDestroy
     * later releases the player and destroys the controller.
     */
    override fun onStop() {
        super.onStop()
        audioPlayer.stop()
        messageListController?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer.release()
        messageListController?.destroy()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.fragment_chat_room
    }

    /**
     * Press-and-hold recording. DOWN starts recording, MOVE tracks whether the finger is in the
     * cancel zone, UP stops and sends unless cancelled, and CANCEL discards. It always returns
     * true, so the button consumes the whole gesture.
     */
    private val voiceTouchListener = View.OnTouchListener { _, event ->
        dismissPopupWindow()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Any playing voice message is stopped, and its completion listener is called with
                // null so its playing icon resets before recording begins.
                audioPlayer.stop() // 停止所有播放，禁止语音消息同时播放
                playCompletionListener?.onCompletion(null)
                isRecording = true
                recordStartTime = System.currentTimeMillis()
                // The same recordStartTime value names both voicePath and the file created below,
                // so the two refer to one file.
                voicePath = BaseApplication.getAppContext().filesDir.absolutePath + File.separator + recordStartTime + ".mp3"
                // If the file cannot be created, the gesture is still consumed but the recorder is
                // not prepared.
                if (!AudioFileUtils.createFileIfAbsent(BaseApplication.getAppContext().filesDir.absolutePath, recordStartTime.toString() + ".mp3")) {
                    return@OnTouchListener true
                }

                // The hint text changes only when both prepare and start succeed.
                if (voiceRecorder?.prepare(voicePath) == true) {
                    if (voiceRecorder?.start() == true) {
                        voiceInputBtn.text = "正在录音 上滑取消"
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // Stops first, so the send or discard decision is made, and then reports a click
                // on the button.
                stopVoiceRecording()
                voiceInputBtn.performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                // A gesture taken over by a parent view is treated like a user cancel, so the
                // recorded file is deleted.
                recordCancelled = true
                stopVoiceRecording()
            }
            MotionEvent.ACTION_MOVE -> {
                // event.y is relative to the button, so a negative value means the finger has
                // moved above its top edge. The flag flips only when this boundary is crossed.
                if (event.y < 0 && !recordCancelled) {
                    recordCancelled = true
                } else if (event.y >= 0 && recordCancelled) {
                    recordCancelled = false
                }
            }
        }
        true
    }

    /**
     * There are three outcomes. A cancelled recording is stopped and its file deleted. When the
     * recorder reports state 2, it is stopped and the recording is sent if it is long enough.
     * Otherwise the file is deleted. Every path resets the button, sets recordStartTime to -1 and
     * clears voicePath.
     */
    fun stopVoiceRecording() {
        isRecording = false
        if (recordCancelled) {
            voiceInputBtn.text = "按住说话"
            voiceInputBtn.setBackgroundResource(R.drawable.bg_voice_input_btn)
            ToastUtils.showToast(context, "取消发送")
            recordCancelled = false
            voiceRecorder?.stop()
            AudioFileUtils.deleteFile(voicePath)
            recordStartTime = -1
            voicePath = ""
            return
        }
        val recordEndTime = System.currentTimeMillis()
        voiceInputBtn.text = "按住说话"
        voiceInputBtn.setBackgroundResource(R.drawable.bg_voice_input_btn)
        if (voiceRecorder?.state == 2) {
            voiceRecorder?.stop()
            // Example: a press at 10,000 ms released at 10,700 ms gives 700 < 1000, so a too-short
            // toast is shown and the file is deleted.
            if (recordEndTime - recordStartTime < 1000) {
                ToastUtils.showToast(context, "录音时间太短")
                AudioFileUtils.deleteFile(voicePath)
            } else {
                // Even past one second, the duration is read back from the file. A result of 0 or
                // less is treated as too short, and the file is deleted.
                val duration = AudioFileUtils.getAudioDuration(context, voicePath)
                if (duration <= 0) {
                    ToastUtils.showToast(context, "录音时间太短")
                    FileUtils.deleteFile(voicePath)
                } else {
                    val audioDuration = (recordEndTime - recordStartTime) / 1000
                    // The duration sent is the one read from the file, not the wall-clock
                    // difference.
                    messageSender?.sendAudio(conversationId, voicePath, duration)
                }
            }
            recordStartTime = -1
            voicePath = ""
        } else {
            AudioFileUtils.deleteFile(voicePath)
            recordStartTime = -1
            voicePath = ""
        }

    }

    /**
     * With a translucent status bar, the decor view gets an insets listener that returns the
     * insets unchanged, and fitsSystemWindows is set. The keyboard observer then closes any panel
     * and scrolls to the newest message whenever its value is above 100.
     */
    private fun setupKeyboardListener() {
        activity?.window?.decorView?.let { decorView ->
            if (StatusBarHelper.isTranslucentStatusBar()) {
                ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, windowInsetsCompat -> windowInsetsCompat }
                decorView.fitsSystemWindows = true
            }
            KeyboardListener.observe(activity?.window) {
                if (it > 100) {
                    switchInputType(InputType.NORMAL)
                    messageRecyclerView?.scrollToPosition(0)
                }
            }
        }
    }


    /**
     * Written only by the record-permission callbacks.
     */
    private var voicePermissionGranted = false

    /**
     * Stays null until setupChatView or a matching conversation update fills it. Senders are
     * called with it either guarded or passed through.
     */
    private var conversation: Conversation? = null
    private var spUtils: SPUtils? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Taken from the "conversationId" argument. Incoming conversation updates are compared against
     * it.
     */
    private var conversationId: String? = ""
    private var conversationType: Int = 0
    /**
     * Parsed leniently from the arguments. It is 0 when the argument is missing or not numeric.
     */
    private var shortId: Long = 0
    private var title: String? = ""
    private var defaultRecorder: VoiceRecorder? = null
    private var peerId: Long = 0

    /**
     * Each entry stores the start and end offsets of an inserted mention in the input text. The
     * list is cleared after every send.
     */
    var mentions: MutableList<MentionInfo> = ArrayList() //文本消息输入框里@信息

    /**
     * A tap on a message closes the popup. A long press is handed to a new MsgLongClickListener
     * built with this fragment.
     */
    private inner class MessageItemTouchCallback : MessageItemTouchListener.Callback {
        override fun onItemClick(view: View?, position: Int) {
            dismissPopupWindow()
        }

        override fun onItemLongClick(view: View?, position: Int) {
            MsgLongClickListener(this@ChatRoomFragment).onItemLongClick(view, position)
        }
    }

    private val itemTouchCallback: MessageItemTouchListener.Callback = MessageItemTouchCallback()

    private val mentionListener = object : MessageListAdapter.MentionListener {
        override fun onMention(nickname: String?, uid: String?) {
            insertMention(nickname, uid)
        }
    }

    /**
     * Registered under the conversation id in initMessageList and removed in onDestroyView. The
     * cached conversation is replaced only for a matching id, and the notice bar is checked again,
     * but the adapter refreshes for any update.
     */
    private val conversationListener: ConversationChangeListener = object : EmptyConversationListener() {
        override fun getPriority(): Int {
            return 0
        }

        override fun onUpdateConversation(conversation: Conversation?, code: Int) {
            if (conversation?.conversationId == conversationId) {
                this@ChatRoomFragment.conversation = conversation
                showNoticeBar()
            }
            messageAdapter?.refresh()
        }
    }

    var lottieView: LottieAnimationView? = null

    /**
     * Each callback that updates the list refreshes the whole adapter. Sent, added and
     * first-loaded messages also scroll to position 0. The two property and status callbacks do
     * nothing.
     */
    private val messageListener: MessageListener = object : MessageListener {
        override fun onSendMessage(code: Int, message: Message, metrics: MessageMetrics) {
            messageAdapter?.refresh()
            messageRecyclerView?.scrollToPosition(0)
        }

        override fun onAddMessage(code: Int, message: Message) {
            messageAdapter?.refresh()
            messageRecyclerView?.scrollToPosition(0)
        }

        override fun onUpdateMessage(message: Message) {
            messageAdapter?.refresh()
        }

        override fun onUpdateMessages(list: List<Message>?) {
            messageAdapter?.refresh()
        }

        override fun onDeleteMessage(message: Message) {
            messageAdapter?.refresh()
        }

        override fun onGetMessages(list: List<Message>?, code: Int, extra: MessageExtra) {
            messageAdapter?.refresh()
            messageRecyclerView?.scrollToPosition(0)
            // Loading the messages counts as reading them: the conversation is marked read and a
            // ConversationReadEvent is posted for its id.
            ConversationManager.getInstance().markConversationRead(conversationId)
            BusProvider.post(ConversationReadEvent(conversationId ?: "", 0L))
        }

        override fun onQueryMessages(list: List<Message>?, code: Int, from: String) {
            messageAdapter?.refresh()
        }

        override fun onLoadOlder(list: List<Message>?, hasMore: Boolean) {
            messageAdapter?.refresh()
        }

        override fun onLoadNewer(list: List<Message>?, hasMore: Boolean) {
            messageAdapter?.refresh()
        }

        override fun onUpdatePropertyItems(msg: Message, oldPropertyItemListMap: Map<String, List<LocalPropertyItem>>, newPropertyItemListMap: Map<String, List<LocalPropertyItem>>
        ) {

        }

        override fun onMessageStatusChanged(message: Message, flag: Boolean) {

        }
    }
    /**
     * Completion listener of the voice message whose icon is in lottieView. It is called with null
     * to reset that message when another one plays, when recording starts, or on pause.
     */
    private var playCompletionListener: MediaPlayer.OnCompletionListener? = null
    /**
     * While recording, the request completes at once and nothing plays. For a different icon, the
     * previous listener is completed first, so only one message shows as playing. For the same
     * icon, the stored listener is kept and play is called again.
     */
    override fun playAudio(msgId: String, playingIcon: LottieAnimationView, listener: MediaPlayer.OnCompletionListener) {
        // 录音的时候不能播放
        if (isRecording) {
            listener.onCompletion(null)
            return
        }

        if (lottieView != playingIcon) {
            playCompletionListener?.onCompletion(null)
            playCompletionListener = listener
            lottieView = playingIcon
        }
        audioPlayer.play(msgId, listener)
    }

    /**
     * Selects which panel sits under the input bar. switchInputType maps each value to the views
     * it shows.
     */
    enum class InputType {
        NORMAL,
        EMOJI,
        EXTEND,
        VOICE
    }

    private var inputType: InputType = InputType.NORMAL
    /**
     * With the reversed layout, being unable to scroll up (-1) means the oldest loaded message is
     * visible, so older ones are requested, and being unable to scroll down means the newest is
     * visible. When the content is shorter than the view, only the older branch runs.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            dismissPopupWindow()
            if (!recyclerView.canScrollVertically(-1)) {
                // 已滑到顶部
                messageListController?.loadOlderMessages()
            } else if (!recyclerView.canScrollVertically(1)) {
                // 已滑到底部
                messageListController?.loadNewerMessages()
            }
        }
    }
    /**
     * The send button replaces the more button while there is text. INVISIBLE keeps the layout
     * space, so the input does not shift. In a group chat, text ending in '@' opens the member
     * picker.
     */
    private val inputTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.toString().isEmpty()) {
                // 发送按钮是否显示
                ivSend.visible(false)
                inputTypeMore.visible(true)

            } else {
                ivSend.visible(true)
                inputTypeMore.visibility = View.INVISIBLE
            }

            // This checks the whole text after any change, so deleting back to a trailing '@' also
            // opens the picker.
            if (s.toString().endsWith("@")) {
                if (conversation != null && conversation?.isGroupChat == true) {
                    val dialog = ClockInMemberDialog(conversation, object : ClockInMemberDialog.UserSelectListener {
                        override fun onUserSelected(nickname: String, uid: String) {
                            insertMention(nickname, uid)
                        }

                    })
                    activity?.let { dialog.show(it.supportFragmentManager, "dialog") }
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }

    private fun insertMention(nickname: String?, uid: String?) {
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(uid)) return
        val stringBuilder = StringBuffer()
        stringBuilder.append(" ")
        stringBuilder.append("@").append(nickname).append(" ")
        val editable: Editable = etInputContent.text
        val text = StringBuffer(editable)
        if (editable.isNotEmpty() && editable.endsWith('@')) {
            // 输入框末尾是@符号，先去掉
            text.deleteCharAt(editable.length - 1)
        }
        mentions.add(MentionInfo(text.length, text.length + stringBuilder.length, stringBuilder.toString(), uid
                ?: "0"))
        text.append(stringBuilder)
        // setText fires the text watcher again. The new text ends with a space, so the picker does
        // not reopen.
        etInputContent.setText(text)
        etInputContent.setSelection(text.length)
    }

    /**
     * Views are cached for setup that may happen later. If IM is not connected, the login callback
     * loads the conversation 200 ms later on the main thread. Otherwise it loads right away.
     */
    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        StatusBarHelper.setStatusBarMode(activity?.window, false)

        AudioPlayManager.stopPlay()
        initTitleView()

        chatContentView = contentView
        noticeTextView = tvNotice
        noticeBarView = noticeBar

        conversationId = arguments?.getString("conversationId")
        // Values are read with get().toString(), so a numeric or string extra both work. "123" and
        // 123L both give 123.
        shortId = arguments?.get("shortId")?.toString()?.toLongOrNull() ?: 0L
        conversationType = arguments?.get("conversationType")?.toString()?.toIntOrNull() ?: 0
        if (!LoginHelper.isImConnected() && context != null) {
            LoginHelper.login(context!!, object : LoginHelper.LoginCallback {
                override fun onComplete() {
                    mainHandler.postDelayed({ loadConversation() }, 200)
                }
            })
        } else {
            loadConversation()
        }
    }

    override fun initData() {
        super.initData()
        parseSendMessages()
    }

    /**
     * "sendMessages" holds a JSON array of objects. Each object is parsed by RoomMessage.parse,
     * and null results are skipped. Malformed JSON stops parsing at that point, keeping the
     * entries already added.
     */
    private fun parseSendMessages() {
        val sendMessagesStr = arguments?.getString("sendMessages")
        if (sendMessagesStr.isNullOrEmpty()) return
        try {
            val array = JSONArray(sendMessagesStr)
            for (i in 0 until array.length()) {
                val json = array.getJSONObject(i)
                RoomMessage.parse(json)?.let {
                    pendingMessages.add(it)
                }

            }
        } catch (e: JSONException) {
            // do nothing
        }
    }

    /**
     * Filled by parseSendMessages. It is flushed at the end of initMessageList, once messageSender
     * exists.
     */
    private var pendingMessages: MutableList<RoomMessage> = mutableListOf()

    /**
     * Sends each queued message in list order, with the current sender and conversation.
     */
    private fun sendPendingMessages() {
        pendingMessages.map {
            it.send(messageSender, conversation)
        }
    }

    fun loadConversation() {
        // 先展示缓存的会话信息
        if (!isConversationCached()) {
            // Without a cached conversation it is requested first, and the chat view is set up
            // only on success. On failure it is logged, loading is hidden and a toast is shown,
            // and the chat view is not set up.
            ConversationManager.getInstance().requestConversation(0, conversationId, shortId, conversationType, object : ConversationCallback<Conversation> {
                // setupChatView reads the conversation from ConversationManager again rather than
                // using data.
                override fun onSuccess(data: Conversation?) {
                    setupChatView()
                    hideLoading()
                }

                override fun onFailure(error: ConversationError?) {
                    ALog.d("ChatRoomFragment", "get conversation failed!!")
                    hideLoading()
                    ToastUtils.showToast(context, "加载会话失败")
                }
            })
            // Both request callbacks hide this loading indicator.
            showLoading()
        } else {
            setupChatView()
        }
    }

    /**
     * Caps the toolbar child at index 2 to 200.toPx() wide and ellipsizes it at the end.
     */
    fun initTitleView() {
        val titleView = chatToolbar.getChildView(2)
        titleView?.maxWidth = 200.toPx()
        titleView?.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * A conversation counts as cached when ConversationManager already returns it for the id.
     */
    private fun isConversationCached(): Boolean {
        return ConversationManager.getInstance().getConversation(conversationId) != null
    }

    /**
     * Runs once the conversation is available. It marks the conversation read, picks a group or
     * private title, then initMessageList creates the controller and sender before any click
     * listener or watcher is attached. A group title has the form name(count), e.g. "Team(5)" for
     * five member ids.
     */
    private fun setupChatView() {
        StatusBarHelper.setStatusBarColor(activity, getColor(R.color.chat_status_bar))
        spUtils = SPUtils.getInstance(context, "sp_im")
        peerId = ConversationIdUtil.getPeerId(conversationId)
        conversation = ConversationManager.getInstance().getConversation(conversationId)
        ConversationManager.getInstance().markConversationRead(conversationId)
        BusProvider.post(ConversationReadEvent(conversationId ?: "", 0L))
        if (conversation?.isGroupChat == true) {
            StatisticUtil.logPageShow("group_chat_page", logParams)
            title = conversation?.coreInfo?.name + "(${conversation?.memberIds?.size ?: 0})"
            chatToolbar?.setChildViewVisibility(8, View.VISIBLE)
            chatToolbar?.setChildView(8, "", context?.getDrawable(R.drawable.ic_chat_notice))
            showNoticeBar()
        } else {
            StatisticUtil.logPageShow("private_chat_page", logParams)
            // The nickname may not be cached yet. fetchUserInfos in initMessageList sets the title
            // again once member info arrives.
            val userInfo = ChatUserInfoCache.getUserInfo(peerId)
            title = userInfo?.nickName
        }
        initMessageList(chatContentView)
        setupClickListeners()

        etInputContent.addTextChangedListener(inputTextWatcher)
        chatToolbar.setTitle(title)
        chatToolbar.getChildView(2)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        chatToolbar.setChildViewVisibility(1, View.VISIBLE)
        chatToolbar.setChildView(1, "", context?.getDrawable(R.drawable.ic_chat_more))
        chatToolbar.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                if (action == 4) {
                    activity?.onBackPressed()
                }
            }
        })
        chatToolbar.getChildView(1)?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                // Opens the chat detail page for this conversation id.
                SchemaHandler.openSchema(context, "ollocal://im/chat_detail?conversationId=$conversationId")
            }
        })
        chatToolbar.getChildView(8)?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                // Opens the full notice, records it as the last seen notice, and hides the bar.
                val notice = conversation?.coreInfo?.notice
                SchemaHandler.openSchema(context, "ollocal://im/notice?notice=${Uri.encode(notice)}")
                spUtils?.put("sp_im_last_notice", notice)
                noticeBarView?.visible(false)
            }
        })
        voiceInputBtn.setOnTouchListener(voiceTouchListener)

        //软键盘显示监听
        setupKeyboardListener()
        // When app notifications are disabled and the last message type is not 30004, a system
        // message is sent into the conversation.
        if (!NotificationManagerCompat.from(BaseApplication.getAppContext()).areNotificationsEnabled() && conversation?.lastMessage?.msgType != 30004) {
            messageSender?.sendSystemMessage(conversation)
        }

    }

    /**
     * The bar is shown only for a non-empty notice that differs from the last one stored in
     * "sp_im_last_notice". This method only shows the bar; the click handlers hide it.
     */
    private fun showNoticeBar() {
        val remoteNotice = conversation?.coreInfo?.notice
        val lastNotice = spUtils?.getString("sp_im_last_notice") ?: ""
        if (!remoteNotice.isNullOrEmpty() && !TextUtils.equals(remoteNotice, lastNotice)) {
            noticeBarView?.visible(true)
            // The notice is rendered as HTML.
            noticeTextView?.text = Html.fromHtml(remoteNotice)
            noticeBarView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    SchemaHandler.openSchema(context, "ollocal://im/notice?notice=${Uri.encode(remoteNotice)}")
                    spUtils?.put("sp_im_last_notice", remoteNotice)
                    noticeBarView?.visible(false)
                }
            })
        }
    }

    private fun setupClickListeners() {
        ivSend?.setOnClickListener(this)
        emojiGroupView?.setEmojiClickListener(this)
        // Sends the same way as the ivSend path in onClick.
        emojiSendBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                conversation?.let {
                    messageSender?.sendTextWithMentions(it, etInputContent.text.toString(), mentions)
                    mentions.clear()
                    etInputContent.setText("")
                }

            }
        })
        inputTypeEmoji.setOnClickListener(this)
        inputTypeVoice.setOnClickListener(this)
        inputTypeMore.setOnClickListener(this)
        inputExtPanel.setInputExtClickListener(object : InputExtPanel.InputExtClickListener {
            override fun onInputExtClick(type: InputExtPanel.InputExtType?) {
                // Photo opens the gallery picker for images and videos. Take-photo asks for camera
                // and storage permissions first.
                if (type == InputExtPanel.InputExtType.TYPE_PHOTO) {
                    startGalleryActivity(this@ChatRoomFragment, REQ_CODE_SELECT_MEDIA)
                } else if (type == InputExtPanel.InputExtType.TYPE_TAKE_PHOTO) {
                    requestTakePhotoPermission()
                }
            }
        })
    }


    /**
     * Does nothing when no popup is open.
     */
    fun dismissPopupWindow() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(context)
    }

    private fun showSoftKeyboard() {
        KeyboardUtils.showSoftInput(context)
    }

    /**
     * An entry with no text is ignored. The entry with code -10000 sends a DEL key down/up pair to
     * the field. Any other entry inserts its text at the cursor, the whole string is parsed again
     * into emoji spans, and the cursor moves past the insert. Example: "ab" with the cursor at 1
     * and a 3-char text becomes "a" + text + "b", with the selection at 4.
     */
    override fun onEmojiClick(emojiInfo: EmojiInfo?) {
        if (emojiInfo == null || TextUtils.isEmpty(emojiInfo.text)) return
        val selectionStart = etInputContent.selectionStart
        val string = StringBuilder(EmojiTransformUtils.getPlainText(etInputContent))
        if (emojiInfo.code == -10000) {
            var event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            etInputContent.onKeyDown(KeyEvent.KEYCODE_DEL, event)
            event = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
            etInputContent.onKeyUp(KeyEvent.KEYCODE_DEL, event)
        } else {
            string.insert(selectionStart, emojiInfo.text)
            val spannableStringBuilder = EmojiManager.getInstance().parseEmoji(context, string.toString())
            etInputContent.setText(spannableStringBuilder)
            etInputContent.setSelection(selectionStart + emojiInfo.text.length)
        }
    }

    /**
     * After storage permission, opens ACTION_GET_CONTENT limited to image and video MIME types.
     * The result is delivered to the given fragment with requestCode. PermissionActivity is
     * started from the top activity in ActivityStack.
     */
    fun startGalleryActivity(fragment: Fragment, requestCode: Int) {
        PermissionActivity.permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionActivity.actionOnGranted = {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            fragment.startActivityForResult(intent, requestCode)
        }
        PermissionActivity.actionOnDenied = { }
        val intent = Intent(ActivityStack.getTopActivity(), PermissionActivity::class.java)
        ActivityStack.getTopActivity()?.startActivity(intent)
    }

    /**
     * Switching to the current type does nothing. inputType changes at once, but the view updates
     * run 100 ms later and read inputType then, so quick switches show only the last one. The
     * keyboard is hidden at once for every mode except NORMAL, which does not open it.
     */
    private fun switchInputType(type: InputType) {
        if (inputType == type) return
        inputType = type
        mainHandler.postDelayed({
            emojiPanel.visible(inputType == InputType.EMOJI)
            if (inputType == InputType.EXTEND) {
                inputTypeMore.setImageDrawable(context?.getDrawable(R.drawable.ic_input_more_selected))
            } else {
                inputTypeMore.setImageDrawable(context?.getDrawable(R.drawable.ic_input_more))
            }
            if (inputType == InputType.EMOJI) {
                inputTypeEmoji.setImageDrawable(context?.getDrawable(R.drawable.ic_input_emoji_selected))
            } else {
                inputTypeEmoji.setImageDrawable(context?.getDrawable(R.drawable.ic_input_emoji))
            }
            inputExtPanel.visible(inputType == InputType.EXTEND)
            // The text field shows in every mode except VOICE, where the hold-to-talk button
            // replaces it.
            etInputContent.visible(inputType == InputType.NORMAL || inputType == InputType.EMOJI || inputType == InputType.EXTEND)
            voiceInputBtn.visible(inputType == InputType.VOICE)
            val id = if (inputType == InputType.VOICE) R.drawable.ic_input_voice_selected else R.drawable.ic_input_voice
            inputTypeVoice.setImageResource(id)
        }, 100)
        if (inputType == InputType.EMOJI || inputType == InputType.EXTEND || inputType == InputType.VOICE) {
            hideSoftKeyboard()
        }
    }

    /**
     * Order matters. The controller and its observers are set up and messages start loading, then
     * the adapter and sender are built. The sender must exist before the pending messages are
     * flushed at the end.
     */
    private fun initMessageList(view: View?) {
        messageRecyclerView = view?.findViewById(R.id.rvMessages)
        messageRecyclerView?.addItemDecoration(MemberSpacingDecoration())
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        messageRecyclerView?.layoutManager = layoutManager
        // The controller falls back to an empty id when there is no conversation.
        messageListController = MessageListController(conversation?.conversationId ?: "", true, true)

        messageListController?.setEnabled(true)

        // 设置会话监听
        ConversationObserverManager.getInstance().addObserver(conversation?.conversationId ?: "", conversationListener)

        // 添加消息监听
        messageListController?.addMessageObserver(messageListener)

        // 加载会话里的消息
        messageListController?.loadMessages()

        messageAdapter = MessageListAdapter(messageListController, this, null, this)
        messageSender = MessageSender(messageAdapter)
        messageRecyclerView?.adapter = messageAdapter
        messageRecyclerView?.addOnScrollListener(scrollListener)
        messageRecyclerView?.addOnItemTouchListener(MessageItemTouchListener(context, itemTouchCallback))
        // The recorder is created only here, so recording does nothing before the chat view is set
        // up.
        voiceRecorder = VoiceRecorder()
        // Once member info arrives, the list is refreshed. In a private chat, or with no
        // conversation, the toolbar title becomes the peer's nickname.
        ChatUserInfoCache.fetchUserInfos(conversation?.memberIds, object : ChatUserInfoCache.UserInfoCallback {
            override fun onSuccess() {
                messageAdapter?.refresh()
                if (conversation == null || conversation?.isGroupChat == false) {
                    if (chatToolbar != null) {
                        chatToolbar.setTitle(ChatUserInfoCache.getUserInfo(peerId)?.nickName)
                    }
                }
            }

            override fun onError(errMsg: String) {
                ALog.d("ChatRoomFragment", errMsg)
            }
        })
        sendPendingMessages()
    }

    /**
     * Returns null before the adapter exists.
     */
    fun getMessage(position: Int): Message? {
        return messageAdapter?.getMessage(position)
    }

    /**
     * Resets the playing icon through its listener. Playback itself is stopped in onStop.
     */
    override fun onPause() {
        super.onPause()
        playCompletionListener?.onCompletion(null)
        hideSoftKeyboard()
    }

    /**
     * Empty text is ignored. Voice mode is left so the field shows, and the text is appended to
     * the current input with the cursor at the end and the keyboard shown.
     */
    override fun onResendClick(newText: String) {
        if (newText.isEmpty()) return
        if (inputType == InputType.VOICE) {
            switchInputType(InputType.NORMAL)
        }
        val edit = etInputContent
        if (edit != null) {
            edit.isFocusable = true
            edit.setText(edit.text.toString() + newText)
            edit.requestFocus()
            edit.setSelection(edit.text.length)
            showSoftKeyboard()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed under the same id key used when it was added. The controller itself is destroyed
        // later, in onDestroy.
        ConversationObserverManager.getInstance().removeObserver(conversation?.conversationId ?: "", conversationListener)
        messageSender?.release()
    }

    var messageSender: MessageSender? = null
    /**
     * Parsed again on each access from "gd_ext_json". Missing or invalid JSON gives an empty
     * object.
     */
    private val logParams: JSONObject
        get() = try { JSONObject(arguments?.getString("gd_ext_json") ?: "{}") } catch (e: JSONException) { JSONObject() }
    /**
     * Created on first use with the context at that moment.
     */
    val audioPlayer by lazy { AudioPlayer(context) }

    companion object {
        /**
         * These codes tell the gallery result from the camera result in onActivityResult.
         */
        const val REQ_CODE_SELECT_MEDIA = 1
        const val REQ_CODE_TAKE_PHOTO = 2
    }
}

/*
 * Creates chat messages (text, image, image URL, video, audio and a fixed-type system entry) and
 * tracks their attachment uploads to the end. Each send method builds a Message through the
 * companion factory and adds it to the message list. For local files, an upload starts only once
 * that add succeeds. The shared UploadManager then calls this listener, which finds the message in
 * the adapter by uuid, writes the upload state into the attachment at the task's index, and saves,
 * refreshes or sends the message. The URL image and text paths skip uploading and send at once.
 */
package com.renrazo.dravovik.im.chat.util

import android.text.TextUtils
import com.bytedance.im.core.client.callback.ConversationCallback
import com.bytedance.im.core.internal.utils.MessageUtils
import com.bytedance.im.core.model.Attachment
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.ConversationError
import com.bytedance.im.core.model.ConversationIdUtil
import com.bytedance.im.core.model.ConversationManager
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.MessageListController
import com.bytedance.im.core.proto.MessageType
import com.bytedance.im.upload.UploadEvent
import com.bytedance.im.upload.UploadListener
import com.bytedance.im.upload.UploadManager
import com.bytedance.im.upload.UploadTask
import com.bytedance.im.upload.api.UploadUtils
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.base.util.ArrayUtils
import com.renrazo.dravovik.im.chat.MessageListAdapter
import com.renrazo.dravovik.im.chat.bean.MentionInfo
import com.renrazo.dravovik.im.chat.chatroom.msg.content.TextContent
import com.renrazo.dravovik.im.chat.chatroom.msg.content.UrlImageContent
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * The adapter is used only to look up messages by uuid and, for system messages, to refresh the
 * list; with a null adapter, all five upload callbacks skip their work.
 */
class MessageSender(mAdapter: MessageListAdapter?) : UploadListener {
    private val adapter: MessageListAdapter? = mAdapter

    init {
        // Registers on the shared UploadManager, so every instance receives upload events for all
        // messages until release(); each callback ignores events whose uuid the adapter does not
        // find.
        UploadManager.getInstance().addListener(this)
    }

    /** Stops receiving upload events, when the chat screen that made this sender goes away. */
    fun release() {
        UploadManager.getInstance().removeListener(this)
    }

    /**
     * Only the attachment in memory changes here: progress is copied and status set to 0, with
     * nothing saved and no update pushed to MessageListController.
     */
    override fun onProgress(taskRecord: UploadTask) {
        val msg = adapter?.findMessageByUuid(taskRecord.uuid)
        msg?.let {
            // The task's attachment index picks the entry; as with any list get, an index outside
            // the attachments throws instead of skipping.
            val attachment = it.attachments.get(taskRecord.attachmentIndex)
            attachment.uploadProgress = taskRecord.progress
            attachment.status = 0
        }
    }

    /**
     * Sets progress 100 and status 1 and copies the server uri, vid and cover uri from the task.
     * MessageListController.updateMessage runs only when updateMsg is true; otherwise the new
     * fields exist in memory alone.
     */
    override fun onUploadSuccess(taskRecord: UploadTask, updateMsg: Boolean) {
        val msg = adapter?.findMessageByUuid(taskRecord.uuid)
        msg?.let {
            val attachment = it.attachments.get(taskRecord.attachmentIndex)
            attachment.uploadProgress = 100
            attachment.status = 1
            attachment.uri = taskRecord.uri
            attachment.vid = taskRecord.vid
            attachment.coverUri = taskRecord.coverUri
            if (updateMsg) {
                MessageListController.updateMessage(it)
            }
        }
    }

    /**
     * A failed upload resets the attachment to progress 0 with status 2 and gives the message
     * msgStatus 3. The message is saved through MessageUtils whatever the flag, and updateMsg only
     * decides whether the list is updated.
     */
    override fun onUploadFailure(failResult: UploadEvent, updateMsg: Boolean) {
        val msg = adapter?.findMessageByUuid(failResult.uuid)
        msg?.let {
            val attachment = it.attachments.get(failResult.attachmentIndex)
            attachment.uploadProgress = 0
            attachment.status = 2
            it.msgStatus = 3
            MessageUtils.saveMessage(it)
            if (updateMsg) {
                MessageListController.updateMessage(it)
            }
        }
    }

    /**
     * Stores the remote and encrypted URLs, secret key, algorithm and task ext on the attachment
     * with status 3, then saves the message. When updatedMsg is true the message goes to
     * sendMessage here, which is the only sendMessage call in this file for image, video and audio
     * messages.
     */
    override fun onFetchUrlSuccess(taskRecord: UploadTask, updatedMsg: Boolean) {
        val msg = adapter?.findMessageByUuid(taskRecord.uuid)
        msg?.let {
            val attachment = it.attachments.get(taskRecord.attachmentIndex)
            attachment.status = 3
            attachment.remoteUrl = taskRecord.remoteUrl
            attachment.encryptUrl = taskRecord.encryptUrl
            attachment.secretKey = taskRecord.secretKey
            attachment.algorithm = taskRecord.algorithm
            attachment.updateExt(taskRecord.ext)
            MessageUtils.saveMessage(it)
            if (updatedMsg) {
                MessageListController.sendMessage(it)
            }
        }
    }

    /**
     * Like onUploadFailure, this resets progress to 0 and sets msgStatus 3, but it sets attachment
     * status 4 and makes no MessageUtils.saveMessage call.
     */
    override fun onFetchFailure(failResult: UploadEvent, updatedMsg: Boolean) {
        val msg = adapter?.findMessageByUuid(failResult.uuid)
        msg?.let {
            val attachment = it.attachments.get(failResult.attachmentIndex)
            attachment.uploadProgress = 0
            attachment.status = 4
            it.msgStatus = 3
            if (updatedMsg) {
                MessageListController.updateMessage(it)
            }
        }
    }

    /**
     * Does nothing when the conversation is null or the path is null or empty; otherwise the built
     * message is marked with status 1 before it is added.
     */
    fun sendVideo(conversation: Conversation?, localPath: String?) {
        if (conversation != null && !TextUtils.isEmpty(localPath)) {
            val message = MessageFactory.buildVideoMessage(conversation, localPath)
            message?.setMsgStatus(1)
            MessageListController.addMessage(message, object : ConversationCallback<Message> {
                override fun onSuccess(msg: Message?) {
                    // The upload starts only inside addMessage's success callback, so a failed add
                    // never starts one. The message uploaded is the local one captured above, not
                    // the msg handed back.
                    UploadManager.getInstance().uploadAttachments(conversation.inboxType, message)
                }

                override fun onFailure(error: ConversationError) {
                }

            })
        }
    }

    /**
     * Same flow as sendVideo but with the image factory; the conversation's inboxType is passed on
     * to the upload.
     */
    fun sendImage(conversation: Conversation?, localPath: String?) {
        if (conversation != null && !TextUtils.isEmpty(localPath)) {
            val message = MessageFactory.buildImageMessage(conversation, localPath)
            message?.setMsgStatus(1)
            MessageListController.addMessage(message, object : ConversationCallback<Message> {
                override fun onSuccess(msg: Message?) {
                    UploadManager.getInstance().uploadAttachments(conversation.inboxType, message)
                }

                override fun onFailure(error: ConversationError) {
                }

            })
        }
    }

    /**
     * A remote image has nothing to upload, so the built message goes straight to sendMessage with
     * status 1.
     */
    fun sendUrlImage(conversation: Conversation?, url: String?, width: Int, height: Int) {
        if (conversation != null && !url.isNullOrEmpty()) {
            val message = MessageFactory.buildUrlImageMessage(conversation, url, width, height)
            message?.setMsgStatus(1)
            MessageListController.sendMessage(message)
        }
    }

    /**
     * Unlike the other media senders, this takes a conversation id and resolves it through
     * ConversationManager, doing nothing when no conversation comes back. It sets no message
     * status before adding.
     */
    fun sendAudio(conversationId: String?, localPath: String?, duration: Int) {
        if (!TextUtils.isEmpty(localPath)) {
            val conversation = ConversationManager.getInstance().getConversation(conversationId)
            conversation?.let {
                val message = MessageFactory.buildAudioMessage(it, localPath, duration)
                MessageListController.addMessage(message, object : ConversationCallback<Message> {
                    override fun onSuccess(msg: Message?) {
                        UploadManager.getInstance().uploadAttachments(it.inboxType, message)
                    }

                    override fun onFailure(error: ConversationError) {
                    }

                })
            }
        }
    }

    /**
     * Sends plain text as TextContent JSON and records mentioned user ids in the message ext; the
     * conversation, possibly null, goes to the builder as given.
     */
    fun sendTextWithMentions(conversation: Conversation?, text: String?, mentionList: MutableList<MentionInfo>) {
        // The second check runs on the trimmed text, so whitespace-only input is rejected along
        // with null and empty text.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text?.trim())) {
            val strbuffer = StringBuffer()
            mentionList.forEach {
                // A mention counts only when its left..right range lies inside the text and the
                // substring there contains its mentionTxt. For text "hi @Ann", a mention with left
                // 3, right 7, mentionTxt "@Ann" and uid 42 passes and appends "42," to the buffer.
                if (it.left >= 0 && it.right <= (text?.length ?: 0)) {
                    val mentionValue = text?.substring(it.left, it.right)
                    if (mentionValue?.contains(it.mentionTxt) == true) {
                        strbuffer.append(it.mentionUid).append(",")
                    }
                }
            }

            val content = TextContent()
            content.text = text
            val textMessage = Message.Builder().setConversation(conversation).setMsgType(MessageType.MESSAGE_TYPE_TEXT.value).setContent(ArrayUtils.toJson(content)).build()
            // The trailing comma left by the loop is dropped, so kept mentions with uids 42 and 7
            // give "42,7"; with no kept mention the ext key is never written.
            if (strbuffer.isNotEmpty()) {
                strbuffer.deleteCharAt(strbuffer.length - 1)
                textMessage.ext["s:mentioned_users"] = strbuffer.toString()
            }
            // The update runs only when the joined uid string contains the literal "[0]". Its
            // callbacks are empty, so its outcome has no effect on the send below.
            if (strbuffer.contains("[0]")) {
                ConversationIdUtil(conversation?.conversationId).update(text, object : ConversationCallback<Conversation> {
                    override fun onSuccess(conversation: Conversation?) {
                    }

                    override fun onFailure(error: ConversationError) {
                    }
                })
            }

            // Text is sent at once, with no addMessage step first.
            MessageListController.sendMessage(textMessage)
        }
    }

    /**
     * Adds a message of type 30004 with empty content to the list without sending it, then redraws
     * the whole adapter once the add succeeds.
     */
    fun sendSystemMessage(conversation: Conversation?) {
        MessageListController.addMessage(Message.Builder().setConversation(conversation).setMsgType(30004).setContent("").build(), object : ConversationCallback<Message> {
            override fun onSuccess(msg: Message?) {
                adapter?.notifyDataSetChanged()
            }

            override fun onFailure(e: ConversationError?) {
            }
        })
    }

    companion object MessageFactory {
        /**
         * Computed once when the companion is initialised and shared by the image and URL image
         * builders.
         */
        val thumbMaxWidth = 178.toPx()
        val thumbMaxHeight = 316.toPx()

        /**
         * Builds an unsent image message with one JPEG attachment for the local file, holding its
         * byte length and the hash from UploadUtils.
         */
        @JvmStatic
        fun buildImageMessage(conversation: Conversation?, localPath: String?): Message? {
            if (conversation == null || TextUtils.isEmpty(localPath)) {
                return null
            } else {
                val file = File(localPath)
                if (!file.exists()) {
                    return null
                } else {
                    var thumbWidth = thumbMaxWidth
                    var thumbHeight = thumbMaxHeight
                    val options = MediaFiles.decodeImageBounds(file)
                    // 按原图比例缩放，使缩略图不超过最大宽高
                    val width = options.outWidth.toFloat()
                    val height = options.outHeight.toFloat()
                    // Worked example with limits of 356 by 632: a 1000 by 500 image has ratio 2,
                    // exceeds the width and becomes 356 by 178. A 300 by 1200 image has ratio
                    // 0.25, fits the width, then is capped to 632 high and 158 wide. Smaller
                    // images keep their size, and toInt truncates fractions. In float division a
                    // zero height gives an infinite or NaN ratio, not an exception.
                    val ratio = width / height
                    var tw = width.toInt()
                    var th = height.toInt()
                    if (tw > thumbWidth) {
                        tw = thumbWidth
                        th = (tw / ratio).toInt()
                    }
                    // Runs on the height already cut by the width cap; this cap can only shrink
                    // the width further, so the result stays within both limits.
                    if (th > thumbHeight) {
                        th = thumbHeight
                        tw = (th * ratio).toInt()
                    }
                    thumbWidth = tw
                    thumbHeight = th

                    val message = Message.Builder().setConversation(conversation).setMsgType(MessageType.MESSAGE_TYPE_IMAGE.value).build()
                    val attachment = Attachment()
                    attachment.type = "jpg"
                    attachment.length = file.length()
                    attachment.localPath = localPath
                    attachment.msgUuid = message.uuid
                    attachment.mimeType = "image/jpeg"
                    attachment.hash = UploadUtils.getFileHash(localPath)
                    attachment.displayType = "media"
                    val ext = HashMap<String, String>()
                    ext["s:file_ext_key_need_encrypt"] = "0"
                    ext["s:file_ext_key_type"] = "file_ext_value_type_image"
                    // The thumb keys carry the scaled size and the preview keys the decoded size
                    // unchanged, so the attachment holds both the display box and the original
                    // dimensions.
                    ext["s:file_ext_key_thumb_width"] = thumbWidth.toString()
                    ext["s:file_ext_key_thumb_height"] = thumbHeight.toString()
                    ext["s:file_ext_key_preview_width"] = options.outWidth.toString()
                    ext["s:file_ext_key_preview_height"] = options.outHeight.toString()
                    attachment.ext = ext
                    attachment.needEncrypt = false
                    message.attachments = listOf<Attachment>(attachment)
                    return message
                }
            }
        }

        /**
         * Builds a message of type 30006 whose content is UrlImageContent JSON with the URL and
         * the scaled size as strings. The caller's width and height are capped the same way as
         * local images, and no attachment is made.
         */
        @JvmStatic
        fun buildUrlImageMessage(conversation: Conversation?, url: String?, width: Int, height: Int): Message? {
            if (conversation == null || url.isNullOrEmpty()) {
                return null
            } else {
                var thumbWidth = thumbMaxWidth
                var thumbHeight = thumbMaxHeight

                // 按给定宽高的比例缩放，使缩略图不超过最大宽高
                val localW = width.toFloat()
                val localH = height.toFloat()
                val localRatio = localW / localH
                var tw = localW.toInt()
                var th = localH.toInt()
                if (tw > thumbWidth) {
                    tw = thumbWidth
                    th = (tw / localRatio).toInt()
                }
                if (th > thumbHeight) {
                    th = thumbHeight
                    tw = (th * localRatio).toInt()
                }
                thumbWidth = tw
                thumbHeight = th
                val imageContent = UrlImageContent()
                imageContent.width = thumbWidth.toString()
                imageContent.height = thumbHeight.toString()
                imageContent.url = url
                return Message.Builder().setConversation(conversation).setContent(ArrayUtils.toJson(imageContent)).setMsgType(30006).build()
            }
        }

        /**
         * Builds an unsent video message with one mp4 attachment at index 0; the limits are
         * recomputed here from the same 178 and 316 values instead of read from the companion
         * fields.
         */
        @JvmStatic
        fun buildVideoMessage(conversation: Conversation?, localPath: String?): Message? {
            if (conversation == null || TextUtils.isEmpty(localPath)) {
                return null
            } else {
                val file = File(localPath)
                if (!file.exists()) {
                    return null
                } else {
                    var thumbWidth = 178.toPx()
                    var thumbHeight = 316.toPx()

                    // The frame size comes from MediaFiles.getVideoFrameSize, and the capped
                    // result goes under the video width and height keys rather than thumb keys.
                    val options = MediaFiles.getVideoFrameSize(localPath)

                    // 按视频比例缩放，使显示尺寸不超过最大宽高
                    val width = options.outWidth.toFloat()
                    val height = options.outHeight.toFloat()
                    val ratio = width / height
                    var tw = width.toInt()
                    var th = height.toInt()
                    if (tw > thumbWidth) {
                        tw = thumbWidth
                        th = (tw / ratio).toInt()
                    }
                    if (th > thumbHeight) {
                        th = thumbHeight
                        tw = (th * ratio).toInt()
                    }
                    thumbWidth = tw
                    thumbHeight = th

                    val message = Message.Builder().setConversation(conversation).setMsgType(MessageType.MESSAGE_TYPE_VIDEO.value).build()
                    val attachment = Attachment()
                    attachment.msgUuid = message.uuid
                    attachment.type = "mp4"
                    attachment.index = 0
                    attachment.length = file.length()
                    attachment.localPath = localPath
                    attachment.msgUuid = message.uuid
                    attachment.mimeType = "video/mp4"
                    attachment.hash = UploadUtils.getFileHash(localPath)
                    attachment.displayType = "media"
                    val ext = HashMap<String, String?>()
                    ext["s:file_ext_key_video_width"] = thumbWidth.toString()
                    ext["s:file_ext_key_video_height"] = thumbHeight.toString()
                    ext["s:file_ext_key_need_encrypt"] = "0"
                    ext["s:file_ext_key_type"] = "file_ext_value_type_video"
                    // The cover URL key holds the local path of the video file itself.
                    ext["s:file_ext_key_video_cover_url"] = localPath
                    attachment.ext = ext
                    message.attachments = listOf<Attachment>(attachment)
                    return message
                }
            }
        }

        /**
         * Builds an unsent audio message with one attachment and no size scaling; the duration is
         * stored as a decimal string under the audio duration key, in whatever unit the caller
         * passed.
         */
        @JvmStatic
        fun buildAudioMessage(conversation: Conversation?, localPath: String?, duration: Int): Message? {
            if (conversation == null || TextUtils.isEmpty(localPath)) {
                return null
            } else {
                val file = File(localPath)
                if (!file.exists()) {
                    return null
                } else {
                    val message = Message.Builder().setConversation(conversation).setMsgType(MessageType.MESSAGE_TYPE_AUDIO.value).build()

                    val attachment = Attachment()
                    attachment.type = "mp3"
                    attachment.length = file.length()
                    attachment.localPath = localPath
                    attachment.msgUuid = message.uuid
                    attachment.mimeType = "audio/*"
                    attachment.hash = UploadUtils.getFileHash(localPath)
                    attachment.displayType = "media"
                    val ext = HashMap<String, String>()
                    ext["s:file_ext_key_need_encrypt"] = "0"
                    ext["s:file_ext_key_type"] = "file_ext_value_type_audio"
                    ext["s:file_ext_key_audio_duration"] = duration.toString()
                    attachment.ext = ext
                    message.attachments = listOf<Attachment>(attachment)
                    return message
                }
            }
        }
    }
}

/*
 * Renders a file message as a fixed-size card with a type icon, the file name and a readable size,
 * and opens the file when the card is tapped. bind takes the first attachment and classifies its
 * MIME type once with getFileType. That FileType picks the icon in getIconRes and, through the
 * click listener, the handler in openByType: PDFs go to an ACTION_VIEW chooser and audio goes to
 * AudioPlayActivity. Each method first offers the call to PatchProxy with patchRedirect, and
 * returns the patched result when it reports isSupported.
 */
package com.renrazo.dravovik.im.chat.chatroom.msg.holder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.bridge.audio.AudioPlayActivity
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.im.chat.bean.MessageItem
import com.renrazo.common.toast.ToastUtils
import java.math.RoundingMode
import java.text.DecimalFormat

class FileMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {

    val contentLayout: ShapeConstraintLayout = itemView.findViewById(R.id.apn)

    val iconView: ImageView = itemView.findViewById(R.id.app)

    val titleView: TextView = itemView.findViewById(R.id.apq)

    val descView: TextView = itemView.findViewById(R.id.apo)

    init {
        // The size is set once at construction, not on each bind: the width comes from
        // getContentMaxWidth and the height is 84 converted by toPx, so every file card has the
        // same dimensions whatever the name length.
        contentLayout.layoutParams = contentLayout.layoutParams.apply {
            this.width = getContentMaxWidth()
            this.height = 84.toPx()
        }
    }

    override fun bind(item: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(item), this, patchRedirect, false, 42505).isSupported) {
            return
        }
        super.bind(item)

        val message = item?.message
        val attachments = message?.attachments
        val ext = message?.ext

        // With no attachments the icon, title, size and click listener are cleared and nothing
        // below runs.
        if (attachments.isNullOrEmpty()) {
            this.iconView.setImageDrawable(null)
            this.titleView.text = ""
            this.descView.text = ""
            contentLayout.setOnClickListener(null)
            return
        }

        // Only the first attachment is shown and any others are ignored; a missing mimeType
        // becomes empty, which getFileType maps to UNKNOW.
        val attachment = attachments?.get(0)
        val mimeType = attachment?.mimeType ?: ""
        val fileType = getFileType(mimeType)

        // The display name comes from the message ext map, not from the attachment; without an
        // a:file_name entry the title is empty.
        val fileName =  ext?.get("a:file_name") ?: ""

        this.iconView.setImageResource(getIconRes(fileType))
        this.titleView.text = fileName
        // A missing length falls back to 0, which formatFileSize renders as "0 B".
        this.descView.text = formatFileSize(attachment?.length?.toFloat() ?: 0f)

        contentLayout.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, patchRedirect, false, 42502).isSupported) {
                    return
                }

                // fileType, attachment and fileName are captured at bind time, so a tap opens what
                // this bind displayed.
                openByType(itemView.context, fileType, attachment!!.remoteUrl, fileName)
            }
        })
    }

    override fun createContentView(): View {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 42510)
        val contentView = if (result.isSupported) {
            result.result as View
        } else {
            // itemView is passed as parent only so the layout's params resolve; attachToRoot is
            // false, so the view is not attached here.
            LayoutInflater.from(itemView.context).inflate(R.layout.jt, itemView as ViewGroup, false)
        }
        return contentView
    }

    /**
     * 将文件大小转化为可读的字符串
     */
    private fun formatFileSize(size: Float): String {
        val result = PatchProxy.proxy(arrayOf(size), this, patchRedirect, false, 42509)
        if (result.isSupported) {
            return result.result as String
        }
        val units = mutableListOf("B", "KB", "MB", "GB")
        var size = size
        var unitIndex = 0
        // The loop divides only while the size is strictly above 1024, so 1024 stays "1024 B",
        // while 1536 becomes 1.5 with unitIndex 1 and gives "1.5 KB".
        while (size > 1024 && unitIndex < units.size) {
            size /= 1024
            unitIndex++
        }
        // FLOOR with at most two decimals truncates instead of rounding, so 1.999 KB shows as
        // "1.99 KB", not "2 KB".
        val decimalFormat = DecimalFormat("0.##").apply {
            roundingMode = RoundingMode.FLOOR
        }
        val sizeStr = decimalFormat.format(size)
        return sizeStr + " " + units[unitIndex]
    }

    /**
     * 根据文件类型返回文件所属的类型
     */
    private fun getFileType(mimeType: String): FileType {
        val result = PatchProxy.proxy(arrayOf(mimeType), this, patchRedirect, false, 42506)
        if (result.isSupported) {
            return result.result as FileType
        }
        // Matching is by case-sensitive substring, in this order: "application/pdf" gives PDF,
        // "audio/mpeg" or "audio/m4a" give AUDIO, and anything else is UNKNOW.
        return when {
            mimeType.contains("pdf") -> {
                FileType.PDF
            }
            mimeType.contains("mpeg") -> {
                FileType.AUDIO
            }
            // audio/m4a, 也算作audio
            mimeType.contains("m4a") -> {
                FileType.AUDIO
            }
            else -> {
                FileType.UNKNOW
            }
        }
    }


    /**
     * 根据文件类型返回文件icon 的资源名
     */
    private fun getIconRes(type: FileType): Int {
        val result = PatchProxy.proxy(arrayOf(type), this, patchRedirect, false, 42514)
        if (result.isSupported) {
            return result.result as Int
        }
        // The when has no else and covers every FileType, so a new enum value needs an icon branch
        // here before it compiles.
        return when (type) {
            FileType.PDF -> {
                R.drawable.abg
            }
            FileType.AUDIO -> {
                R.drawable.abf
            }
            FileType.UNKNOW -> {
                R.drawable.abh
            }
        }
    }

    private fun openByType(context: Context, fileType: FileType, url: String, title: String) {
        if (PatchProxy.proxy(arrayOf(context, fileType, url, title), this, patchRedirect, false, 42507).isSupported) {
            return
        }
        // UNKNOW reaches the empty else branch, so tapping an unrecognized file does nothing.
        when (fileType) {
            FileType.PDF -> {
                openDocument(context, url)
            }
            FileType.AUDIO -> {
                openAudio(context, url, title)

            }
            else -> {
            }
        }
    }

    private fun openDocument(context: Context, url: String) {
        if (PatchProxy.proxy(arrayOf(context, url), this, patchRedirect, false, 42511).isSupported) {
            return
        }
        // An empty URL is dropped without the toast shown when no viewer exists.
        if (url.isEmpty()) {
            return
        }

        val intent = Intent().apply {
            this.action = Intent.ACTION_VIEW
            val uri = Uri.parse(url)
            this.data = uri
        }

        // The chooser starts only when some activity can handle the ACTION_VIEW intent; otherwise
        // a toast is shown.
        if (intent.resolveActivity(itemView.context.packageManager) != null) {
            val chooser = Intent.createChooser(intent, getString(R.string.tb))
            itemView.context.startActivity(chooser)
        } else {
            ToastUtils.showToast(context, getString(R.string.tc))
        }
    }

    private fun openAudio(context: Context, url: String, title: String) {
        if (PatchProxy.proxy(arrayOf(context, url, title), this, patchRedirect, false, 42503).isSupported) {
            return
        }
        AudioPlayActivity.start(context, url, title)
    }

    enum class FileType {
        PDF, AUDIO, UNKNOW
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}

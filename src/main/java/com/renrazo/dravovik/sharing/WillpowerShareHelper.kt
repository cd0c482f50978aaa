/*
 * Builds a challenge summary image from passed-in or cached challenge data, saves it as a PNG, and
 * then opens a share panel or shares it directly. The local functions of shareWillpowerChallenge
 * form a Bolts task chain: cache reads in the background, view building on the UI thread, bitmap
 * saving in the background, then sharing on the UI thread. Each onSuccess step is skipped once an
 * earlier step fails or is cancelled, and the final continueWith always runs to report such
 * failures. The local qrCodeUrl is written by the first step and read by the second.
 */
package com.renrazo.dravovik.sharing

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bolts.Task
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.BitmapUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.ttnet.INetworkApi
import com.renrazo.base.cache.AppCacheDatabaseUtils
import com.renrazo.base.network.RetrofitCreator
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.doraemon.utility.GsonFactory
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.ShareImageQrCodeUrlEntity
import com.renrazo.dravovik.entities.WillpowerChallengeMsgEntity
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.qrcode.QrCodeUtils
import com.renrazo.share.ShareDialog
import com.renrazo.share.ShareManager
import com.renrazo.share.listener.DefaultShareListener
import com.renrazo.share.content.ShareContentFactory
import com.renrazo.share.util.ShareDirectory
import com.renrazo.common.toast.ToastUtils
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.Callable

object WillpowerShareHelper {

    @JvmStatic
    fun shareWillpowerChallenge(activity: Activity, func: String, jsonParams: String?, platform: String, dialog: Dialog?, challengeMsg: WillpowerChallengeMsgEntity?) {
        // Only this exact platform string sets the flag handed to ShareContentFactory.
        val isWeixinMoments = platform == "weixin_moments"
        // set while loading the cached entities, read when building the share view
        var qrCodeUrl: String? = ""

        // Runs on a background thread. Both cache reads are keyed by the account session token, or
        // by an empty key when there is no account module or token.
        fun loadChallengeMsg(): WillpowerChallengeMsgEntity? {
            var accountId = ModuleManager.getAccountModule()?.sessionToken
                    ?: ""
            val cacheEntity = AppCacheDatabaseUtils.getCacheDao().getCache("key_share_image_rqcode_url",
                    accountId)

            // A missing cache row gives a null string, which Gson turns into a null entity.
            // qrCodeUrl then becomes null and the share view falls back to the search text.
            val shareImageQrCodeUrlEntity = GsonFactory.getGson().fromJson(cacheEntity?.content?.let { String(it) },
                    ShareImageQrCodeUrlEntity::class.java)
            qrCodeUrl = shareImageQrCodeUrlEntity?.clockWillpowerDaily
            // A challengeMsg passed by the caller wins. Only when it is null is the cached message
            // parsed, and null is returned if that row is missing too.
            return challengeMsg ?: AppCacheDatabaseUtils.getCacheDao().getCache("key_willpower_challenge_msg", accountId)?.content?.let {
                val gson = GsonFactory.getGson()
                val msgString = String(it)
                gson.fromJson(msgString, WillpowerChallengeMsgEntity::class.java)
            }
        }

        // Runs on the UI thread. It returns null when no challenge message was found, and the next
        // step then returns an empty path.
        fun buildShareView(msgTask: Task<WillpowerChallengeMsgEntity?>?): View? {
            msgTask?.result?.let {
                // The LinearLayout only supplies layout params for inflation; the view is not
                // attached to it.
                val viewGroup = LinearLayout(activity)
                val view = activity.layoutInflater.inflate(R.layout.tc, viewGroup, false)
                // The region icon is first set to the bundled drawable. It is then requested from
                // the region value as a circle, with that drawable as placeholder and error image.
                if (!TextUtils.isEmpty(ModuleManager.getAccountModule()?.region)) {
                    val regionIconIv = view.findViewById<EZImageView>(R.id.ez)
                    ImageLoaderUtils.loadImage(OLImageRequestBuilder(regionIconIv).imageResId(R.drawable.ahd).build())
                    ImageLoaderUtils.loadImage(OLImageRequestBuilder(regionIconIv).imageUrl(ModuleManager.getAccountModule()?.region).asCircle(true).placeHolderRes(R.drawable.ahd).errorPlaceHolderRes(R.drawable.ahd).build())
                }
                // icon
                val iconIv = view.findViewById<ImageView>(R.id.bpg)
                // Challenge types other than 1 to 3 keep whatever image the layout defines.
                when (it.challenge_type) {
                    1 -> iconIv.setImageResource(R.drawable.aha)
                    2 -> iconIv.setImageResource(R.drawable.ahb)
                    3 -> iconIv.setImageResource(R.drawable.ahc)
                }

                // create title
                val tvTitle = view.findViewById<TextView>(R.id.title)
                UIUtils.setText(tvTitle, it.title)
                //create subTitle
                val tvSubTitle = view.findViewById<TextView>(R.id.bcz)
                UIUtils.setText(tvSubTitle, it?.sub_title)
                // create sharing text
                val tvShareText = view.findViewById<TextView>(R.id.vv)
                UIUtils.setText(tvShareText, it?.share_text)
                // nums of total punch-in
                val tvTotalPunch = view.findViewById<TextView>(R.id.r2)
                tvTotalPunch?.typeface = Typeface.DEFAULT_BOLD
                UIUtils.setText(tvTotalPunch, it?.clock_in_cnt.toString())
                // total study time
                val tvTotalStudyTime = view.findViewById<TextView>(R.id.bbp)
                tvTotalStudyTime?.typeface = Typeface.DEFAULT_BOLD
                // The duration is divided by 3600 to get hours. Below 36000 it keeps one decimal,
                // e.g. 5400 gives "1.5". From 36000 it is rounded to a whole number, e.g. 40000
                // gives 11.11 and then "11". A null duration shows as "0.0".
                val totalStudyHrs = if ((it?.study_duration ?: 0) < 3600 * 10) {
                    DecimalFormat("0.0").format((it?.study_duration?.toFloat() ?: 0f) / (3600)).toString()
                } else {
                    Math.round((it?.study_duration?.toFloat() ?: 0f) / 3600).toString()
                }
                UIUtils.setText(tvTotalStudyTime, totalStudyHrs)

                // today's study minutes
                val courseLoop = view.findViewById<TextView>(R.id.aie)
                courseLoop?.typeface = Typeface.DEFAULT_BOLD
                // Divided by 60, e.g. 600 shows as 10.
                UIUtils.setText(courseLoop, (it?.let { it.today_study_duration / 60 }).toString())

                // create share tips/qrCode
                val tvSearchDesc = view.findViewById<TextView>(R.id.b8h)
                // loadChallengeMsg set qrCodeUrl in the earlier background step, so it is already
                // filled in here. A null or empty value shows the search hint instead of a QR
                // code.
                if (!TextUtils.isEmpty(qrCodeUrl)) {
                    tvSearchDesc?.text = "长按识别二维码和我一起挑战自己的意志力"
                    val ivQrCode = view.findViewById<ImageView>(R.id.azf)
                    ivQrCode.setImageBitmap(QrCodeUtils.instance.createQrCodeBitmap(
                            qrCodeUrl, 128))
                } else {
                    tvSearchDesc?.text = "搜索下载【示例课堂】App和我一起挑战意志力"
                }

                return view
            }
            return null
        }

        // Runs in the background. It renders the built view to a bitmap and writes it to the share
        // directory under a fixed file name, so each share overwrites the previous image. It
        // returns the absolute path, or an empty string when there was no view or saving failed.
        fun saveShareImage(shareViewTask: Task<View?>?): String? {
            if (shareViewTask?.result == null) return ""

            val resultBitmap = KYViewUtils.getBitmapFromView(shareViewTask.result)
            val path = ShareDirectory.getShareDir(activity)
            return if (BitmapUtils.saveBitmap(resultBitmap, path.absolutePath, "challenging_image_share.png")) {
                File(path, "challenging_image_share.png").absolutePath
            } else ""
        }

        fun handleShareResult(imagePathTask: Task<String?>?): Void? {
            // Checked because this runs after asynchronous work, by which time the activity may be
            // finishing.
            if (activity != null
                    && !activity.isFinishing
                    && imagePathTask?.result != null) {
                val shareContent = ShareContentFactory.createImageContent(isWeixinMoments, imagePathTask?.result)
                // "showSharePanel" opens a ShareDialog that carries ShareListener and jsonParams
                // as extra data. "share" shares straight through ShareManager with an inline
                // listener. Any other func does nothing.
                when (func) {
                    "showSharePanel" -> {
                        val shareDialog = ShareDialog(activity, shareContent,
                                createJsonObject(jsonParams))
                        shareDialog.shareListener = ShareListener(shareDialog)
                        shareDialog.show()
                    }
                    "share" -> {
                        ShareManager.getInstance().setExtraParams(createJsonObject(jsonParams)).share(activity, shareContent,
                                object : DefaultShareListener() {
                                    override fun onShareFinish(pStatusCode: Int) {
                                        super.onShareFinish(pStatusCode)
                                        dialog?.dismiss()
                                        // a server switch decides whether the share is reported here or when it starts
                                        if (AppSwitchSettings.isReportShareAfterWechatSdkCallbackEnabled()) {
                                            ShareManager.getInstance().reportShare(3, pStatusCode)
                                        }
                                    }

                                    override fun onShareStart(pStatusCode: Int) {
                                        super.onShareStart(pStatusCode)
                                        if (!AppSwitchSettings.isReportShareAfterWechatSdkCallbackEnabled()) {
                                            ShareManager.getInstance().reportShare(3, pStatusCode)
                                        }
                                    }

                                    override fun createNetworkApi(baseUrl: String?): INetworkApi? {
                                        return RetrofitCreator.createOkService(baseUrl
                                                ?: "", INetworkApi::class.java)
                                    }
                                })
                    }
                    else -> {
                    }
                }
            }

            return null
        }

        // Receives the chain's final task, into which a fault or cancellation from any earlier
        // step propagates. It shows a toast and hands the exception, when there is one, to
        // ExceptionMonitor. A cancelled task has no error, so only the toast appears.
        fun reportError(task: Task<Void?>?): Void? {
            if (task?.isCancelled == true || task?.isFaulted == true) {
                ToastUtils.showToast(activity, R.string.a8x)
                task?.error?.let {
                    ExceptionMonitor.ensureNotReachHere(it)
                }
            }

            return null
        }

        // The steps must keep this order and these executors: view building and sharing need the
        // UI thread, while cache reads and bitmap saving stay off it.
        Task.callInBackground(Callable<WillpowerChallengeMsgEntity?> {
            loadChallengeMsg()
        }).onSuccess({
            buildShareView(it)
        }, Task.UI_THREAD_EXECUTOR).onSuccess({
            saveShareImage(it)
        }, Task.BACKGROUND_EXECUTOR).onSuccess({
            handleShareResult(it)
        }, Task.UI_THREAD_EXECUTOR).continueWith({
            reportError(it)
        })
    }

}

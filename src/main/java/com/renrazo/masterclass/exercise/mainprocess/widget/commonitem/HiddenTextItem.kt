/*
 * Shows a sentence whose English text is masked by stars until the user taps a toggle, with an
 * optional Chinese line and two audio buttons, one for the original recording and one for the
 * user's own. Callers supply text through setEnText and setCnText and choose what is shown through
 * the set...Visible methods. The toggle flips between showEnText and showStarredText using
 * enTextHidden. Each text change re-runs adjustWidth, which caps the content container at the
 * screen width minus 68dp. Audio taps go to the AudioClickListener together with the matching
 * lottie view and source.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.courses.widget.SentenceTextView
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.masterclass.exercise.mainprocess.widget.AudioClickListener
import com.renrazo.masterclass.exercise.mainprocess.widget.ExerciseBindable
import com.ss.android.agilelogger.ALog

class HiddenTextItem @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, ExerciseBindable {

    /**
     * This holds the real English sentence, kept apart from enTextView because that view may be
     * showing stars instead.
     */
    private var enText: CharSequence = ""

    // 原音播放
    var audioEntity: AudioStructEntity? = null
    // 我的发音播放
    var audioLocalUrl: String? = null
    // 音频播放监听器
    private var audioViewClickListener: AudioClickListener? = null

    private var contentContainer: LinearLayout? = null
    private var enTextView: SentenceTextView? = null
    /**
     * This is true while stars are shown, and the toggle uses it to decide which text to show
     * next.
     */
    private var enTextHidden = true
    private var cnTextView: TextView? = null
    private var tipsClickView: View? = null
    private var mineAudioView: View? = null
    private var originAudioView: View? = null
    private var toggleIcon: ImageView? = null
    private var toggleText: TextView? = null
    private var mineAudioLottieView: CoveredLottieView? = null
    private var originAudioLottieView: CoveredLottieView? = null

    init {
        // R.layout.no is another area's layout (same short name): this row's layout is masterclass_hidden_text.
        val view = inflate(context, R.layout.masterclass_hidden_text, this)
        contentContainer = view.findViewById(R.id.b1e)
        enTextView = view.findViewById(R.id.zf)
        cnTextView = view.findViewById(R.id.qp)
        tipsClickView = view.findViewById(R.id.bh8)
        mineAudioView = view.findViewById(R.id.anl)
        originAudioView = view.findViewById(R.id.ast)

        toggleIcon = view.findViewById(R.id.bh7)
        toggleText = view.findViewById(R.id.bh9)

        mineAudioLottieView = view.findViewById(R.id.ank)
        originAudioLottieView = view.findViewById(R.id.ass)

        tipsClickView?.setOnClickListener(this)
        mineAudioView?.setOnClickListener(this)
        originAudioView?.setOnClickListener(this)

        // The item starts masked and silent: stars, no Chinese line, the toggle visible and both
        // audio buttons hidden. Since enText is still empty here, the starred text is empty too.
        setEnTextVisible(false)
        setCnTextVisible(false)
        setTipsClickVisible(true)
        setOriginAudioVisible(false)
        setMineAudioVisible(false)
        enTextView?.typeface = FontTypeUtils.sMuliBoldFontTypeface
    }

    /**
     * This only stores the text and does not redraw enTextView. The new sentence or its stars
     * appear only after setEnTextVisible is called or the toggle is tapped.
     */
    fun setEnText(enText: CharSequence) {
        this.enText = enText
        adjustWidth()
    }

    fun setCnText(cnText: CharSequence) {
        cnTextView?.text = cnText
        // Width is adjusted in a post, after the new text has been set on the view.
        cnTextView?.post {
            adjustWidth()
        }
    }

    /**
     * 是否显示英文句子
     */
    fun setEnTextVisible(visible: Boolean) {
        if (visible) showEnText() else showStarredText()
    }

    fun setCnTextVisible(visible: Boolean) {
        cnTextView?.visible(visible)
    }

    fun setTipsClickVisible(visible: Boolean) {
        tipsClickView?.visible(visible)
    }

    /**
     * 设置原音按钮是否显示
     */
    fun setOriginAudioVisible(visible: Boolean) {
        originAudioView?.visible(visible)
    }

    /**
     * 设置我的发音按钮是否显示
     */
    fun setMineAudioVisible(visible: Boolean) {
        mineAudioView?.visible(visible)
    }

    private fun showStarredText() {
        enTextHidden = true
        toggleIcon?.setImageResource(R.drawable.a3x)
        toggleText?.text = context.getString(R.string.a3g)
        // The star count comes from enText's measured width, not from the text currently in the
        // view.
        enTextView?.text = getStarByEnText()
        enTextView?.post {
            adjustWidth()
        }
    }

    private fun showEnText() {
        enTextHidden = false
        toggleIcon?.setImageResource(R.drawable.a11)
        toggleText?.text = context.getString(R.string.op)
        enTextView?.text = enText
        enTextView?.post {
            adjustWidth()
        }
    }

    private fun getStarByEnText(): String {
        // 按英文文本宽度每 20dp 生成一个星号，至少一个
        if (enText.isEmpty()) return ""
        // If enTextView is missing, the width is 0, which still gives one star below.
        val tvWidth = enTextView?.paint?.measureText(enText.toString()) ?: 0f
        // Each star stands for 20dp of text width. At density 2, a 130px sentence gives 130 / 40 =
        // 3.25, which truncates to 3 stars, shown as "*   *   *   ".
        var starCount = (tvWidth / 20.toPx()).toInt()
        // Text narrower than 20dp would truncate to 0, so at least one star is forced.
        if (starCount == 0) {
            starCount = 1
        }
        ALog.d("HiddenTextItem", "tvWidth = " + tvWidth + ", starCount = " + starCount)
        var starText = ""
        for (i in 0 until starCount) {
            // Each star is followed by three spaces, so the masked line takes more room than the
            // stars alone.
            starText += "*   "
        }
        return starText
    }

    private fun toggleEnText() {
        if (enTextHidden) {
            showEnText()
        } else {
            showStarredText()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.bh8 -> {
                toggleEnText()
            }
            R.id.anl -> {
                playMineAudio()
            }
            R.id.ast -> {
                playOriginAudio()
            }
        }
    }

    /**
     * The container is measured with no limit in either direction to find its natural width. Only
     * when that width is over the limit is a fixed width set, and a width set here is never
     * widened again by this method. For example, at 1080px screen width and density 3 the limit is
     * 1080 - 204 = 876px, so a natural width of 950px is set to 876px.
     */
    private fun adjustWidth() {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentContainer?.measure(widthSpec, widthSpec)
        if ((contentContainer?.measuredWidth ?: 0) > getScreenWidth() - 68.toPx()) {
            val layoutParams = contentContainer?.layoutParams
            layoutParams?.width = getScreenWidth() - 68.toPx()
            contentContainer?.layoutParams = layoutParams
        }
    }

    fun setOnAudioViewClickListener(listener: AudioClickListener) {
        audioViewClickListener = listener
    }

    /**
     * Sends the original audio entity with a null URL, so the listener can tell this from the
     * user's own recording. Nothing happens if no listener is set.
     */
    override fun playOriginAudio() {
        audioViewClickListener?.invoke(originAudioLottieView, audioEntity, null)
    }

    /**
     * Sends the user's local recording URL with a null entity, animating the user's lottie view
     * rather than the original one.
     */
    override fun playMineAudio() {
        audioViewClickListener?.invoke(mineAudioLottieView, null, audioLocalUrl)
    }
}

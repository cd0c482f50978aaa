/*
 * Wraps a LessonMenuLayout in an overlay that animates in and out and hosts a switch toggling
 * lesson mode between 1 and 3. bindMenu stores the listeners and chooses which sections show for
 * the given mode; setMode then fills the switch intro and wires the switch. Flipping the switch
 * mutates the response, asks the menu to dismiss, saves the mode in shared preferences, logs a
 * click event and sends a change-mode request whose result is ignored. When the menu reports a
 * dismissal, onDismiss forwards it to the MenuGuideActionListener.
 */
package com.renrazo.dravovik.lesson.step

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.LessonRefineV3Response
import com.renrazo.dravovik.model.nano.ReqOfUserChangeMode
import com.renrazo.dravovik.model.nano.RespOfUserChangeMode
import com.renrazo.network.NetworkExecutor
import com.ss.android.common.event.EventLogger
import org.json.JSONObject

class LessonMenuGuideLayout : RelativeLayout, LessonMenuLayout.DismissListener {

    /**
     * Provides the one- and two-argument constructors; every constructor reaches the
     * three-argument one, which inflates the views.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    var menuLayout: LessonMenuLayout? = null
    var guideListener: GuideListener? = null
    private var contentContainer: ViewGroup? = null
    private var titleText: TextView? = null
    private var switchIntroView: View? = null
    private var modeSwitch: Switch? = null
    private lateinit var showAnimation: Animation
    private lateinit var hideAnimation: Animation
    private var actionListener: MenuGuideActionListener? = null

    /**
     * Mode 0 shows the content container, mode 1 shows the switch intro, and any other value hides
     * both.
     */
    private var mode = 1

    /**
     * For example, data with 4 rows formats R.string.om with 4 for the title; this layout is
     * passed to the menu as its dismiss listener.
     */
    fun bindMenu(listener: GuideListener,
                 selectListener: LessonMenuLayout.SelectListener?,
                 menuGuideActionListener: MenuGuideActionListener,
                 data: Array<Array<String>>,
                 mode: Int,
                 step: Int?) {
        this.mode = mode
        this.guideListener = listener
        this.actionListener = menuGuideActionListener
        contentContainer?.visibility = if (mode == 0) View.VISIBLE else View.GONE
        switchIntroView?.visibility = if (mode == 1) View.VISIBLE else View.GONE
        titleText?.text = context.getString(R.string.om, data.size)

        menuLayout?.bind(this, selectListener,data, mode, step)
    }

    fun setMode(response: LessonRefineV3Response?){
        // The intro is only ever hidden here, never shown, so its visibility otherwise stays as
        // bindMenu left it.
        if(response?.switchIntro?.title.isNullOrEmpty()){
            switchIntroView?.visibility = View.GONE
        }
        menuLayout?.setMode(response)

        val titleView = switchIntroView?.findViewById<TextView>(R.id.ajd)
        val subtitleView = switchIntroView?.findViewById<TextView>(R.id.ajb)

        titleView?.text = response?.switchIntro?.title
        subtitleView?.text = response?.switchIntro?.subtitle

        // A clickable intro consumes taps instead of letting them fall through to views behind it.
        switchIntroView?.isClickable = true
        // The listener is detached while isChecked is set, so the programmatic change sends no
        // request and logs no event.
        modeSwitch?.setOnCheckedChangeListener(null)
        // Checked only for mode 3; a null response leaves the switch off.
        modeSwitch?.isChecked = response != null && response.mode == 3
        modeSwitch?.setOnCheckedChangeListener { compoundButton, b ->
            response?.mode = if (b) 3 else 1
            menuLayout?.postDismiss(b)

            val sp: SPUtils = SPUtils.getInstance(context, "lesson_detail_switch")
            sp.put("dialogue_switch_mode", response?.mode ?: 1)

            var obj = JSONObject()
            obj.put("button_type", if (b) "incisive_explanation2core_dialogue" else "core_dialogue2incisive_explanation")
            obj.put("position", "incisive_explanation")
            EventLogger.log("click_button", obj)

            val params = ReqOfUserChangeMode()
            // Switch on sends mode 3, off sends 1.
            params.type = 1
            params.lessonRefineMode = if (b) 3 else 1
            val call = ApiFactory.getEzClientApi().userChangeMode(params)
            NetworkExecutor.enqueue(call, userChangeCallback)
        }
    }

    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.gp, this, true)
        menuLayout = rootView.findViewById(R.id.a2v)
        contentContainer = rootView.findViewById(R.id.rk)
        titleText = rootView.findViewById(R.id.yu)
        switchIntroView = rootView.findViewById(R.id.aje)
        modeSwitch = rootView.findViewById(R.id.aja)
        // A ViewGroup skips drawing by default; this makes its draw pass run.
        setWillNotDraw(false)

        // Setting even a null click listener makes these views clickable, so taps inside them are
        // consumed and do not reach this layout.
        contentContainer?.setOnClickListener(null)
        menuLayout?.setOnClickListener(null)

        showAnimation = AnimationUtils.loadAnimation(context, R.anim.ak)
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                guideListener?.onShowEnd()
            }

            override fun onAnimationStart(animation: Animation?) {
                guideListener?.onShowStart()
            }
        })

        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.al)
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // GONE is applied only after the hide animation finishes, so the view stays visible
            // while it plays.
            override fun onAnimationEnd(animation: Animation?) {
                guideListener?.onHideEnd()
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
                guideListener?.onHideStart()
            }
        })
    }

    /**
     * With showAnim false the view appears at once and the show callbacks on GuideListener never
     * fire.
     */
    fun showGuide(showAnim: Boolean) {
        visibility = View.VISIBLE
        if (showAnim) {
            startAnimation(showAnimation)
        }
    }

    /**
     * Starts the animation whatever the current visibility, so each call fires the hide callbacks
     * again.
     */
    fun hideGuide() {
        startAnimation(hideAnimation)
    }

    override fun onDismiss() {
        actionListener?.onGuideAction()
    }

    interface GuideListener {
        fun onShowStart()
        fun onShowEnd()
        fun onHideStart()
        fun onHideEnd()
    }

    interface MenuGuideActionListener {
        fun onGuideAction()
    }

    /**
     * A single shared callback; both methods are empty, so responses and failures have no effect.
     */
    val userChangeCallback = UserChangeModeCallback()

    class UserChangeModeCallback: Callback<RespOfUserChangeMode> {
        override fun onResponse(call: Call<RespOfUserChangeMode>?, response: SsResponse<RespOfUserChangeMode>?) {

        }

        override fun onFailure(call: Call<RespOfUserChangeMode>?, t: Throwable?) {

        }

    }
}

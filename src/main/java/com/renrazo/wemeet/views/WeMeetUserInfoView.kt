/*
 * Draws one seat tile: an avatar, a name, a level badge, a seat number and a bottom icon, plus a
 * rotating ring for in-room users. bindUser picks one of three looks: empty when there is no user,
 * in room with the number shown and an optional rotating ring, or left with a dimmed placeholder
 * name and a mask. The number and the bottom icon sit on one side, chosen by setNumberAndMicSide,
 * and updateNumberBackground, setNumber and updateMicState write only to the side stored in
 * iconSide. turnsAnimator turns rotatingView once every nine seconds and is paused, resumed, or
 * cancelled and restarted as the look and the window attachment change.
 */
package com.renrazo.wemeet.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.WeMeetUserInfo
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.wemeet.mainprocess.managers.StatusHelper

class WeMeetUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Whether the number uses the highlighted background; set only by updateNumberBackground.
     */
    private var selected = false
    private lateinit var avatarBoard: View
    lateinit var rotatingView: View
    private lateinit var nameView: TextView
    private lateinit var emptyView: View
    private lateinit var leaveRoomMask: View
    private lateinit var userMaskView: View

    private lateinit var avatarView: EZImageView
    private lateinit var topLeftText: TextView
    private lateinit var topRightText: TextView
    private lateinit var bottomLeftIcon: ImageView
    private lateinit var bottomRightIcon: ImageView
    private lateinit var levelIcon: ImageView
    private lateinit var microphoneAnimation: LottieAnimationView

    /**
     * One full turn from 0 to 360 degrees, written to rotatingView's rotation on every frame.
     */
    private val turnsAnimator = ValueAnimator.ofFloat(0.0f, 360.0f)
    /**
     * Side that holds the number and the bottom icon; it must be set before
     * updateNumberBackground, setNumber or updateMicState, since they read it.
     */
    private var iconSide: IconSide = IconSide.LEFT_SIDE
    private var avatarUrl: String? = ""


    init {
        LayoutInflater.from(context).inflate(
            R.layout.pe,
            this,
            true
        )
        avatarView = findViewById(R.id.vz)
        nameView = findViewById(R.id.aqb)
        emptyView = findViewById(R.id.arz)
        topLeftText = findViewById(R.id.aq8)
        topRightText = findViewById(R.id.aq9)
        bottomLeftIcon = findViewById(R.id.vc)
        bottomRightIcon = findViewById(R.id.vd)
        levelIcon = findViewById(R.id.vn)
        avatarBoard = findViewById(R.id.ars)
        rotatingView = findViewById(R.id.as9)
        userMaskView = findViewById(R.id.as_)
        microphoneAnimation = findViewById(R.id.a25)
        leaveRoomMask = findViewById(R.id.as2)
        turnsAnimator.apply {
            interpolator = LinearInterpolator()
            duration = 9000
            repeatCount = ValueAnimator.INFINITE
            // Frames whose value is not a Float are skipped.
            addUpdateListener {
                rotatingView.rotation = it.animatedValue as? Float ?: return@addUpdateListener
            }
        }
        // The side is set before the background call, so the background lands on the left number.
        setNumberAndMicSide(IconSide.LEFT_SIDE)
        updateNumberBackground(false)
        showEmpty()
    }


    /**
     * Restyles only the number on the current side; after a side change, call it again to style
     * the new side.
     */
    fun updateNumberBackground(selected: Boolean) {
        this.selected = selected
        val backgroundId: Int = if (this.selected) {
            R.drawable.lu
        } else {
            R.drawable.lv
        }
        if (iconSide == IconSide.LEFT_SIDE) {
            topLeftText.setBackgroundResource(backgroundId)
        } else {
            topRightText.setBackgroundResource(backgroundId)
        }
    }


    fun setNumberAndMicSide(side: IconSide) {
        iconSide = side
        if (side == IconSide.LEFT_SIDE) {
            topLeftText.visibility = View.VISIBLE
            bottomLeftIcon.visibility = View.VISIBLE
            topRightText.visibility = View.INVISIBLE
            bottomRightIcon.visibility = View.INVISIBLE
        } else {
            topLeftText.visibility = View.INVISIBLE
            bottomLeftIcon.visibility = View.INVISIBLE
            topRightText.visibility = View.VISIBLE
            bottomRightIcon.visibility = View.VISIBLE
        }
        // Resets to the no-mic state: the chosen side's bottom icon is shown, and the mask and mic
        // animation are hidden.
        updateMicState(false)
    }


    /**
     * A null seat, or a seat without userInfo, clears the tile. Otherwise the number is
     * highlighted when the user's id as text equals the account module's user id; both being null
     * also counts as equal.
     */
    fun bindUser(user: StatusHelper.SeatInfo?, animate: Boolean) {
        val userInfo = user?.userInfo
        if (user == null || userInfo == null) {
            showEmpty()
            updateNumberBackground(false)
            return
        }
        avatarView.visibility = View.VISIBLE
        loadAvatar(userInfo.base?.avatarUrl)
        val mine = ModuleManager.getAccountModule()?.getUserId()
        updateNumberBackground(userInfo.base?.userId?.toString() == mine)
        // Only in-room users get their seat number written; a user who has left keeps whatever
        // number text was already there.
        if (user.inRoom) {
            showUserInfoAnimated(userInfo, animate)
            setNumber(user.number)
        } else {
            showUserInfo(userInfo)
        }
    }

    /**
     * With mic true, the side's bottom icon gives way to the mask and a playing mic animation;
     * false reverses this without stopping the animation.
     */
    private fun updateMicState(mic: Boolean) {
        if (mic) {
            if (iconSide == IconSide.LEFT_SIDE) {
                bottomLeftIcon.visibility = View.INVISIBLE
            } else {
                bottomRightIcon.visibility = View.INVISIBLE
            }
            userMaskView.visibility = View.VISIBLE
            microphoneAnimation.visibility = View.VISIBLE
            microphoneAnimation.playAnimation()
        } else {
            if (iconSide == IconSide.LEFT_SIDE) {
                bottomLeftIcon.visibility = View.VISIBLE
            } else {
                bottomRightIcon.visibility = View.VISIBLE
            }
            userMaskView.visibility = View.INVISIBLE
            microphoneAnimation.visibility = View.INVISIBLE
        }
    }


    fun setNumber(number: Int) {
        if (iconSide == IconSide.LEFT_SIDE) {
            topLeftText.text = "$number"
        } else {
            topRightText.text = "$number"
        }
    }

    /**
     * Restores the active name style (12 dp, full opacity, normal color), so a tile reused after
     * the left look does not keep the dimmed style.
     */
    private fun setNameText(newText: String?) {
        nameView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            12.0f
        )
        nameView.alpha = 1.0f
        nameView.setTextColor(resources.getColor(R.color.q2))
        nameView.text = newText
    }

    private fun setLevelIcon(level: String?) {
        levelIcon.visibility = View.VISIBLE
        // Six level codes map to badge images; any other value, including null, hides the badge.
        when (level) {
            "A1" -> {
                levelIcon.setImageResource(R.drawable.a69)
                return
            }
            "A2" -> {
                levelIcon.setImageResource(R.drawable.a6_)
                return
            }
            "B1" -> {
                levelIcon.setImageResource(R.drawable.a6a)
                return
            }
            "B2" -> {
                levelIcon.setImageResource(R.drawable.a6b)
                return
            }
            "C1" -> {
                levelIcon.setImageResource(R.drawable.a6c)
                return
            }
            "C2" -> {
                levelIcon.setImageResource(R.drawable.a6d)
                return
            }
            else -> levelIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * The left look shows the mask, pauses and hides the ring, and shows no bottom icon.
     */
    private fun showUserInfo(userInfo: WeMeetUserInfo) {
        hideBottomIcons()
        leaveRoomMask.visibility = View.VISIBLE
        microphoneAnimation.visibility = View.INVISIBLE
        emptyView.visibility = View.INVISIBLE
        userMaskView.visibility = View.INVISIBLE
        avatarBoard.visibility = View.VISIBLE
        avatarBoard.setBackgroundResource(R.drawable.lq)
        turnsAnimator.pause()
        rotatingView.visibility = View.INVISIBLE
        setNameText(userInfo.base?.userName)
        setLevelIcon(userInfo.level)
        // This overrides the name and level set above: the name becomes a fixed string at 10 dp
        // and 0.2 opacity, and the badge is hidden.
        nameView.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            10.0f
        )
        nameView.setText(R.string.a4y)
        nameView.alpha = 0.2f
        nameView.setTextColor(resources.getColor(R.color.ph))
        levelIcon.visibility = View.INVISIBLE

    }


    private fun showUserInfoAnimated(userInfo: WeMeetUserInfo, animate: Boolean) {
        leaveRoomMask.visibility = View.GONE
        emptyView.visibility = View.INVISIBLE
        userMaskView.visibility = View.INVISIBLE
        avatarBoard.visibility = View.VISIBLE
        // With animate, the ring replaces the avatar board. resume is used when the animator is
        // paused, and start when it was never started or was cancelled on detach.
        if (animate) {
            avatarBoard.visibility = View.INVISIBLE
            rotatingView.visibility = View.VISIBLE
            if (turnsAnimator.isStarted) {
                turnsAnimator.resume()
            } else {
                turnsAnimator.start()
            }
        } else {
            rotatingView.visibility = View.INVISIBLE
            avatarBoard.setBackgroundResource(R.drawable.lr)
            turnsAnimator.pause()
        }
        setNameText(userInfo.base?.userName)
        levelIcon.visibility = View.VISIBLE
        setLevelIcon(userInfo.level)
    }

    /**
     * In the empty look only emptyView stays visible; the ring is paused, not cancelled.
     */
    private fun showEmpty() {
        hideBottomIcons()
        turnsAnimator.pause()
        rotatingView.visibility = View.INVISIBLE
        leaveRoomMask.visibility = View.INVISIBLE
        avatarBoard.visibility = View.INVISIBLE
        microphoneAnimation.visibility = View.INVISIBLE
        userMaskView.visibility = View.INVISIBLE
        nameView.text = ""
        levelIcon.visibility = View.INVISIBLE
        emptyView.visibility = View.VISIBLE
        avatarView.visibility = View.INVISIBLE
    }

    /**
     * 加载头像
     */
    private fun loadAvatar(avatarUrl: String?) {
        emptyView.visibility = View.INVISIBLE
        avatarBoard.visibility = View.VISIBLE
        this.avatarUrl = avatarUrl
        // A missing or empty URL shows a bundled default image instead of loading from the
        // network.
        if (avatarUrl == null ||
            avatarUrl.isEmpty()
        ) {
            avatarView.setActualImageResource(R.drawable.a06)
        } else {
            ImageLoaderUtils.loadAvatar(
                avatarView,
                avatarUrl
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onDetachedFromWindow cancels the animator, so isStarted is false on reattach and the
        // ring restarts if it was showing.
        if (rotatingView.visibility == View.VISIBLE && !turnsAnimator.isStarted) {
            turnsAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling keeps the endless animation from running while the view is detached.
        turnsAnimator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * 隐藏左右底部图标
     */
    private fun hideBottomIcons() {
        bottomLeftIcon.visibility = View.INVISIBLE
        bottomRightIcon.visibility = View.INVISIBLE
    }


    /**
     * LEFT_SIDE is applied in init.
     */
    enum class IconSide {
        LEFT_SIDE,
        RIGHT_SIDE
    }

    companion object
}

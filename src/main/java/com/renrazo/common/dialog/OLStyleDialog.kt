/*
 * Builds an alert-style dialog on top of OLDialog from a fixed layout. Chained setters fill in the
 * title, body text, buttons, close icon and top image, and each returns the same dialog. Most text
 * setters ignore empty input. Before the dialog is shown, onPreShow shows a spacer only when a
 * button is visible. It then caps the scroll view so the rounded container stays within maxHeight.
 * Touches that start outside the content view go to an optional listener before the base handling
 * runs.
 */
package com.renrazo.common.dialog

import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.renrazo.common.dialog.animator.BaseDialogAnimator
import com.renrazo.common.dialog.animator.ScaleDialogAnimator
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.addOnPreDrawListener
import com.renrazo.doraemon.utility.delegate
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.isTouchInside
import com.renrazo.doraemon.utility.isVisible
import com.renrazo.doraemon.utility.setRoundCorners
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.updateLayoutParams
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R

open class OLStyleDialog(context: Context) : OLDialog(context, R.layout.i4), DialogCallback {
    private var outsideTouchListener: (() -> Unit)? = null
    /**
     * Passed to the base class through setUpContent. Within this class it is assigned only here.
     */
    private var animator: BaseDialogAnimator = ScaleDialogAnimator()
    /**
     * Sixty percent of the screen height, computed once at construction: a 2000 px screen gives
     * 1200 px.
     */
    private val maxHeight = (getScreenHeight() * 0.6f).toInt()
    /**
     * When false, adjustHeight returns at once and the scroll view is never capped.
     */
    private var autoAdjustHeight = true

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so maxHeight is
        // already set when setupViews reads it.
        setupViews()
    }

    override fun setUpContent(): BaseDialogAnimator {
        return animator
    }

    private fun setupViews() {
        findViewById<ConstraintLayout>(R.id.bcd)?.apply {
            // Sets 16 dp rounded corners and 4 dp bottom padding, then caps the container at
            // maxHeight.
            setRoundCorners(16.toPxF())
            setPadding(0, 0, 0, 4.toPx())
            setMaxHeight(this@OLStyleDialog.maxHeight)
        }

        findViewById<Barrier>(R.id.bcf)?.apply {
            // The barrier tracks whichever of these four views reaches furthest in its direction,
            // so views constrained to it follow the largest one.
            referencedIds = intArrayOf(R.id.biq, R.id.bch, R.id.bci, R.id.bcj)
        }

        findViewById<Group>(R.id.bc5)?.apply {
            // The group ties the visibility of bc6 and bch together; setCloseButton shows both at
            // once.
            referencedIds = intArrayOf(R.id.bc6, R.id.bch)
        }

        // Registers the dialog as its own DialogCallback.
        addStatusListener(this)
    }

    fun setDialogTitle(text: CharSequence): OLStyleDialog {
        // Empty text leaves the title view in its layout default state.
        if (text.isEmpty()) {
            return this
        }
        findViewById<TextView>(R.id.bce)?.apply {
            setText(text)
        }
        findViewById<TextView>(R.id.bce)?.apply { visible(true) }
        return this
    }

    fun setContent(text: CharSequence): OLStyleDialog {
        if (text.isEmpty()) {
            return this
        }
        findViewById<TextView>(R.id.bc_)?.apply {
            setText(text)
        }
        findViewById<TextView>(R.id.bc_)?.apply { visible(true) }
        return this
    }

    /**
     * Changes only the body text's gravity, for example Gravity.CENTER.
     */
    fun adjustTranslation(gravity: Int): OLStyleDialog {
        findViewById<TextView>(R.id.bc_)?.apply {
            setGravity(gravity)
        }
        return this
    }


    /**
     * Unlike the negative setters, this shows the button even for empty text. A null function just
     * dismisses.
     */
    fun setPositiveButton(buttonText: CharSequence, function: (() -> Unit)?): OLStyleDialog {
        findViewById<ShapeButton>(R.id.bc7)?.apply {
            visible(true)
            text = buttonText
            setOnClickListener {
                function?.invoke()
                dismiss()
            }
        }
        return this
    }

    fun setNegativeButton(buttonText: CharSequence, function: (() -> Unit)? = null): OLStyleDialog {
        if (buttonText.isEmpty()) {
            return this
        }

        findViewById<ShapeButton>(R.id.bc4)?.apply {
            visible(true)
            text = buttonText
            setOnClickListener {
                function?.invoke()
                dismiss()
            }
        }
        return this
    }

    /**
     * A click dismisses only when the function returns true; a null function counts as true.
     */
    fun setNegativeButtonConditional(buttonText: CharSequence, function: (() -> Boolean)?): OLStyleDialog {
        if (buttonText.isEmpty()) {
            return this
        }

        findViewById<ShapeButton>(R.id.bc4)?.apply {
            visible(true)
            text = buttonText
            setOnClickListener {
                val res = function?.invoke() ?: true
                if (res) {
                    dismiss()
                }
            }
        }
        return this
    }

    /**
     * Shows the whole group, not just the icon, and a click runs the function before dismissing.
     */
    fun setCloseButton(function: (() -> Unit)? = null): OLStyleDialog {
        findViewById<ImageView>(R.id.bc6)?.apply {
            delegate()
        }

        findViewById<Group>(R.id.bc5)?.apply {
            visible(true)
        }

        findViewById<ImageView>(R.id.bc6)?.apply {
            setOnClickListener {
                function?.invoke()
                dismiss()
            }
        }
        return this
    }

    /**
     * Stored here and read only by onTouchEvent.
     */
    fun setOutsideTouchListener(function: (() -> Unit)?): OLStyleDialog {
        outsideTouchListener = function
        return this
    }

    fun setTopImage(url: String, function: ((EZImageView) -> Unit)? = null): OLStyleDialog {
        // With an empty url, nothing is shown or loaded and the function is not called.
        if (!TextUtils.isEmpty(url)) {
            findViewById<EZImageView>(R.id.bcj)?.apply { visible(true) }

            OLImageRequestBuilder(findViewById(R.id.bcj))
                .imageUrl(url)
                .build().apply {
                    ImageLoaderUtils.loadImage(this)
                }

            // Hands the same view to the caller after the load request has been issued.
            function?.invoke(findViewById(R.id.bcj))
        }
        return this
    }

    override fun onPreShow() {
        findViewById<Space>(R.id.bcc)?.apply {
            // The spacer shows only if the negative button bc4 or the positive button bc7 is
            // visible.
            visible(this@OLStyleDialog.findViewById<ShapeButton>(R.id.bc4).isVisible() || this@OLStyleDialog.findViewById<ShapeButton>(R.id.bc7).isVisible())
        }
        adjustHeight()
    }

    // Caps the content scroll view so the whole dialog stays within maxHeight
    private fun adjustHeight() {
        if (!autoAdjustHeight) return
        findViewById<ConstraintLayout>(R.id.bcd)?.apply {
            addOnPreDrawListener {
                // A container shorter than maxHeight needs no capping.
                if (this@OLStyleDialog.findViewById<ConstraintLayout>(R.id.bcd).height < this@OLStyleDialog.maxHeight) {
                    return@addOnPreDrawListener
                }
                val contentTop = this@OLStyleDialog.findViewById<ScrollView>(R.id.bc9).top - this@OLStyleDialog.findViewById<Space>(R.id.bcg).top
                val contentBottom = this@OLStyleDialog.findViewById<Space>(R.id.bc2).bottom - this@OLStyleDialog.findViewById<ScrollView>(R.id.bc9).bottom
                // With maxHeight 1200, contentTop 200 and contentBottom 150, the scroll view may
                // be at most 850 px.
                val contentMaxHeight = this@OLStyleDialog.maxHeight - contentTop - contentBottom
                // A scroll view of 1000 px exceeds 850, so it is set to 850. One that is already
                // shorter is left alone.
                if ((this@OLStyleDialog.findViewById<ScrollView>(R.id.bc9)?.height ?: 0) > contentMaxHeight) {
                    this@OLStyleDialog.findViewById<ScrollView>(R.id.bc9)?.updateLayoutParams { height = contentMaxHeight }
                    // After capping, adds 30 dp of bottom padding to the body text and shows bc8.
                    this@OLStyleDialog.findViewById<TextView>(R.id.bc_)?.setPadding(0, 0, 0, 30.toPx())
                    this@OLStyleDialog.findViewById<ShapeButton>(R.id.bc8)?.visible(true)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Notify the listener when a touch starts outside the dialog content
        if (contentView.isTouchInside(event) == false && event.action == MotionEvent.ACTION_DOWN) {
            outsideTouchListener?.invoke()
        }
        // Returns the base result, so outside-touch behavior such as cancelling is unchanged.
        return super.onTouchEvent(event)
    }

    companion object
}

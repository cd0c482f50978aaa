/*
 * Builds a system-style dialog on layout R.layout.i5 with a title, content text and up to two
 * buttons, animated by a ScaleDialogAnimator. Construction rounds and pads the bdy container, caps
 * it at maxHeight and registers the dialog as its own status listener. Callers chain setTitle,
 * setContent and the button setters before showing. onPreShow then sets the button-row views from
 * which buttons were revealed, and shrinks the bdu scroll view if the dialog would exceed
 * maxHeight. Each method first offers its call to PatchProxy and runs its own body only when that
 * is not supported.
 */
package com.renrazo.common.dialog

import android.content.Context
import android.view.View
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.dialog.animator.BaseDialogAnimator
import com.renrazo.common.dialog.animator.ScaleDialogAnimator
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.addOnPreDrawListener
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.isVisible
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.setRoundCorners
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.updateLayoutParams
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R

open class OLSystemDialog(
    context: Context
) : OLDialog(
    context,
    R.layout.i5
),
    DialogCallback {

    /**
     * Returned to the base dialog from setUpContent.
     */
    private var animator4: BaseDialogAnimator = ScaleDialogAnimator()

    /**
     * Fixed at construction as 60% of getScreenHeight(), truncated; for example 2000 gives 1200.
     * It is both the container's max height and the threshold checked in adjustContentHeight.
     */
    @JvmField
    val maxHeight = (getScreenHeight() * 0.6f).toInt()

    /**
     * Gates adjustContentHeight; when false, the scroll area keeps its natural height.
     */
    private var adjustHeightEnabled = true

    /**
     * Runs after the property initializers above, so maxHeight is already set when initLayout
     * reads it.
     */
    init {
        initLayout()
    }

    /**
     * If PatchProxy does not support the call, it falls back to DialogCallback's default
     * implementation, named explicitly through super<DialogCallback>.
     */
    override fun onPreDismiss(dismissBlock: () -> Unit): Boolean {
        val result = PatchProxy.proxy(arrayOf(dismissBlock), this, changeQuickRedirect, false, 26811)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            return super<DialogCallback>.onPreDismiss(dismissBlock)
        }
    }

    override fun onShow2() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26805).isSupported) {
            super<DialogCallback>.onShow2()
        }
    }

    override fun onDismiss2() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26817).isSupported) {
            super<DialogCallback>.onDismiss2()
        }
    }

    /**
     * Hands the scale animator to the base dialog.
     */
    override fun setUpContent(): BaseDialogAnimator {
        return animator4
    }

    /**
     * Called from init, so it runs during construction; if bdy is not found, its styling is
     * skipped but the listener is still registered.
     */
    fun initLayout() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26804).isSupported) {
            findViewById<ConstraintLayout>(R.id.bdy)?.run {
                setRoundCorners(16.toPxF())

                setPadding(0, 12.toPx(), 0, 0)

                // Caps the container, while adjustContentHeight later shrinks the scroll view so
                // the content below it still fits under this cap.
                setMaxHeight(this@OLSystemDialog.maxHeight)

            }
            // Registers this dialog, which implements DialogCallback, as a status listener on
            // itself.
            addStatusListener(this)
        }
    }

    /**
     * Sets the title text and makes bdz visible, returning this so calls can be chained.
     */
    fun setTitle(text: String): OLSystemDialog {
        val result = PatchProxy.proxy(arrayOf(text), this, changeQuickRedirect, false, 26816)
        if (result.isSupported) {
            return result.result as OLSystemDialog
        } else {
            findViewById<TextView>(R.id.bdz).text = text
            (findViewById<TextView>(R.id.bdz)).visible(true)
            return this
        }
    }

    /**
     * Sets the content text only and leaves its visibility unchanged.
     */
    fun setContent(text: String): OLSystemDialog {
        val result = PatchProxy.proxy(arrayOf(text), this, changeQuickRedirect, false, 26814)
        if (result.isSupported) {
            return result.result as OLSystemDialog
        } else {
            findViewById<TextView>(R.id.bdv).text = text
            return this
        }
    }

    /**
     * Reveals bds with the given label; a click runs block if one was given and then always
     * dismisses. Calling this again replaces the earlier listener.
     */
    fun setPositiveButton(buttonText: String, block: (() -> Unit)? = null): OLSystemDialog {
        val result = PatchProxy.proxy(
            arrayOf(buttonText, block),
            this,
            changeQuickRedirect,
            false,
            26818
        )
        if (result.isSupported) {
            return result.result as OLSystemDialog
        } else {
            findViewById<ShapeButton>(R.id.bds)?.visible(true)
            findViewById<ShapeButton>(R.id.bds)?.text = buttonText
            findViewById<ShapeButton>(R.id.bds)?.setOnClickListener(object : View.OnClickListener {
                // This field shadows the companion's changeQuickRedirect inside onClick.
                private var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onClick(v: View) {
                    if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 26803)
                            .isSupported
                    ) {
                        block?.invoke()
                        this@OLSystemDialog.dismiss()
                    }
                }
            })
            return this
        }
    }

    /**
     * Same as setPositiveButton but for bdr; the dialog dismisses after the click even when block
     * is null.
     */
    fun setNegativeButton(buttonText: String, block: (() -> Unit)? = null): OLSystemDialog {
        val result = PatchProxy.proxy(
            arrayOf(buttonText, block),
            this,
            changeQuickRedirect,
            false,
            26812
        )
        if (result.isSupported) {
            return result.result as OLSystemDialog
        } else {


            findViewById<ShapeButton>(R.id.bdr)?.visible(true)
            findViewById<ShapeButton>(R.id.bdr)?.text = buttonText
            findViewById<ShapeButton>(R.id.bdr)?.setOnClickListener(object : View.OnClickListener {
                private var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onClick(v: View) {
                    if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 26802)
                            .isSupported
                    ) {
                        block?.invoke()
                        this@OLSystemDialog.dismiss()
                    }
                }
            })
            return this
        }
    }

    /**
     * Visibility is updated first, so the pre-draw height check measures the final button row.
     */
    override fun onPreShow() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26815).isSupported) {
            updateButtonVisibility()
            adjustContentHeight()
        }
    }

    /**
     * A button counts as visible only if it is found and isVisible. For example, with only bds
     * visible, be0 is hidden and bdw shown; with neither visible, both are hidden.
     */
    private fun updateButtonVisibility() {
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26808).isSupported) {
            var buttonVisible = false
            val lButtonVisible = findViewById<ShapeButton>(R.id.bdr)?.run {
                isVisible()
            } ?: false
            val rButtonVisible = findViewById<ShapeButton>(R.id.bds)?.run {
                isVisible()
            } ?: false

            val bothButtonsVisible = lButtonVisible && rButtonVisible

            if (lButtonVisible || rButtonVisible) {
                buttonVisible = true
            }

            findViewById<View>(R.id.be0)?.run {
                visible(bothButtonsVisible)
            }

            findViewById<View>(R.id.bdw)?.run {
                visible(buttonVisible)
            }
        }
    }

    // Shrinks the content scroll view when the dialog would grow past maxHeight.
    private fun adjustContentHeight() {
        // The check runs in a pre-draw listener because the heights are only known after layout.
        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26810).isSupported) {
            if (adjustHeightEnabled) {
                findViewById<ConstraintLayout>(R.id.bdy)?.run {
                    addOnPreDrawListener {
                        // Acts only once the container has reached maxHeight, which, given the cap
                        // set in initLayout, means its content overflowed.
                        if (this@OLSystemDialog.findViewById<ConstraintLayout>(R.id.bdy).height < this@OLSystemDialog.maxHeight) {
                            return@addOnPreDrawListener
                        }

                        val scrollTop = this@OLSystemDialog.findViewById<ScrollView>(R.id.bdu).top
                        val buttonBarBottom =
                            this@OLSystemDialog.findViewById<Space>(R.id.bdq).bottom - this@OLSystemDialog.findViewById<ScrollView>(R.id.bdu).bottom
                        // maxHeight minus the space above the scroll view and the gap from its
                        // bottom to bdq's bottom; for example 1200 - 100 - 200 gives 900.
                        val targetHeight = this@OLSystemDialog.maxHeight - scrollTop - buttonBarBottom

                        // Resizes only when the scroll view is taller than the target, so on later
                        // passes, once it is at the target, nothing changes again.
                        if (this@OLSystemDialog.findViewById<ScrollView>(R.id.bdu)?.height ?: 0 > targetHeight) {
                            this@OLSystemDialog.findViewById<ScrollView>(R.id.bdu)?.updateLayoutParams { height = targetHeight }

                            this@OLSystemDialog.findViewById<TextView>(R.id.bdv)?.run {
                                // Once the scroll area is capped, the content text gets 30 dp of
                                // bottom padding and bdt is hidden.
                                setPadding(0, 0, 0, 30.toPx())
                            }
                            this@OLSystemDialog.findViewById<ShapeButton>(R.id.bdt)?.run {
                                setGone()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Shows a full-width dialog pinned to the bottom of the window with three option buttons, and
 * reports which one the user taps. The constructor inflates the layout, sizes the window and looks
 * up the buttons before attaching click listeners, because the listeners are set through the
 * looked-up fields. highlightOption restyles the buttons for the current choice, and onClick turns
 * a tap into a count of 1, 2 or 3; the dialog never dismisses itself and leaves that to whoever
 * receives the count.
 */
package com.renrazo.wordtutor.mainprocess.learn.settings

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class LearnSettingDialog(context: Context) : Dialog(context, R.style.h), View.OnClickListener {

    /**
     * Receives the chosen count; taps made while it is null are dropped.
     */
    var listener: LearnSettingListener? = null

    private var option1Button: ShapeButton? = null
    private var option2Button: ShapeButton? = null
    private var option3Button: ShapeButton? = null

    init {
        this.setContentView(R.layout.s8)
        setCanceledOnTouchOutside(true)
        configureWindow()
        bindViews()
        setClickListeners()
    }

    private fun setClickListeners() {
        option1Button?.setOnClickListener(this)
        option2Button?.setOnClickListener(this)
        option3Button?.setOnClickListener(this)
    }

    private fun bindViews() {
        option1Button = findViewById(R.id.arr)
        option2Button = findViewById(R.id.bpc)
        option3Button = findViewById(R.id.bgr)
    }

    private fun configureWindow() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Resets all three buttons to the unselected fill and text colors, then gives the selected
     * colors to the button matching option. For example, 2 restyles only the second button, and
     * any value outside 1 to 3 leaves all three unselected.
     */
    fun highlightOption(option: Int) {
        option1Button?.let {
            it.updateAppearance(fillColor = getColor(R.color.iz))
            it.setTextColor(getColor(R.color.j6))
        }
        option2Button?.let {
            it.updateAppearance(fillColor = getColor(R.color.iz))
            it.setTextColor(getColor(R.color.j6))
        }
        option3Button?.let {
            it.updateAppearance(fillColor = getColor(R.color.iz))
            it.setTextColor(getColor(R.color.j6))
        }

        when (option) {
            1 -> {
                option1Button?.let {
                    it.updateAppearance(fillColor = getColor(R.color.g6))
            it.setTextColor(getColor(R.color.r))
                }
            }
            2 -> {
                option2Button?.let {
                    it.updateAppearance(fillColor = getColor(R.color.g6))
            it.setTextColor(getColor(R.color.r))
                }
            }
            3 -> {
                option3Button?.let {
                    it.updateAppearance(fillColor = getColor(R.color.g6))
            it.setTextColor(getColor(R.color.r))
                }
            }
        }
    }

    /**
     * Maps the tapped view id to its position, so a tap on the second button calls
     * onCountSelected(2).
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.arr -> {
                listener?.onCountSelected(1)
            }
            R.id.bpc -> {
                listener?.onCountSelected(2)
            }
            R.id.bgr -> {
                listener?.onCountSelected(3)
            }
        }
    }
}

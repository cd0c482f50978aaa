/*
 * Lets the user enter and submit a nickname. onViewCreated looks up the views, wires the back
 * action, and adds a click handler that logs an event and then hands the trimmed, non-blank text
 * to the presenter. A text watcher switches the submit button between a pale and a bright color
 * scheme depending on whether the field holds non-blank text; it only restyles the button and
 * never disables it. The fragment also implements the view callbacks showKeyboard and
 * finishActivity for the presenter to use.
 */
package com.renrazo.dravovik.account.profilesettings

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.dravovik.account.R
import com.renrazo.dravovik.commonlib.kt.hideSoftInput
import com.renrazo.dravovik.commonlib.kt.showSoftInput
import com.ss.android.common.event.EventLogger
import org.json.JSONObject

@RouteFragment
class NickNameSettingFragment : BaseFragment(), NickNameSettingView {
    /**
     * The click handler casts presenter back to NickNameSettingPresenter and silently does nothing
     * if the cast fails, so this factory must keep returning that type.
     */
    override fun createPresenter(context: Context?): MvpPresenter<out Any>? = newPresenter(context)

    private var toolbar: CommonToolbarLayout? = null
    private var editText: EditText? = null
    private var submitButton: ShapeButton? = null

    override fun getLayoutId(): Int {
        return R.layout.nick_name_setting_fragment
    }

    fun newPresenter(context: Context?): NickNameSettingPresenter = NickNameSettingPresenter(context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.toolbar = view?.findViewById(R.id.toolbar)
        this.submitButton = view?.findViewById(R.id.submit_btn)
        this.toolbar?.let {
            // action 4 is the back button
            it.setActionItem(4, "", R.drawable.icon_back_arrow)
            // Only action id 4 closes the hosting activity; any other toolbar action is ignored.
            it.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
                override fun onToolbarActionClick(actionId: Int) {
                    if (actionId == 4) {
                        activity?.finish()
                    }
                }

            })
        }
        this.editText = view?.findViewById(R.id.edit_user_info)
        submitButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The event is logged before the text is checked, so blank submissions are still
                // counted as clicks.
                val jsonObject = JSONObject()
                jsonObject.put("button_type", "nickname_submit")
                jsonObject.put("position", "nickname_edit")
                EventLogger.onEvent("click_button", jsonObject)
                editText?.let { editText ->
                    val text = editText.text?.toString()?.trim() ?: ""
                    if (!TextUtils.isEmpty(text)) {
                        (presenter as? NickNameSettingPresenter)?.submitNickName(text)
                    }
                }
            }
        })
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val str = s.toString()
                // The check uses trimmed text, so whitespace-only input such as "  " gets the pale
                // scheme, matching what the click handler rejects.
                if (TextUtils.isEmpty(str.trim())) {
                    //禁用状态的button
                    submitButton?.updateButtonBackground(
                        shapeColor = Color.parseColor("#A2E8D3"),
                        strokeUpColor = Color.parseColor("#A5EFDF")
                    )
                } else {
                    submitButton?.updateButtonBackground(
                        shapeColor = Color.parseColor("#00EDB3"),
                        strokeUpColor = Color.parseColor("#00C67B")
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard as the view is torn down so it does not stay open after leaving the
        // screen.
        editText?.apply {
            hideSoftInput()
        }
    }

    override fun onRetry() {
    }

    /**
     * The parameter is ignored; the keyboard always opens for this fragment's own nickname field.
     */
    override fun showKeyboard(editText: View?) {
        this.editText?.apply {
            showSoftInput()
        }
    }

    /**
     * Closes the whole hosting activity rather than only popping this fragment.
     */
    override fun finishActivity() {
        activity?.finish()
    }
}

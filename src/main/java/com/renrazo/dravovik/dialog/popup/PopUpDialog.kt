/*
 * Shows a centered dialog with a title, subtitle and one action button filled from a PopUpContent.
 * The constructor sets the layout, sizes the window, then binds the content, so the dialog is
 * ready to show once built. The action button opens the content's schema through SchemaHandler and
 * dismisses; the close view only dismisses.
 */
package com.renrazo.dravovik.dialog.popup

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.common.utility.DimensionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.PopUpContent

class PopUpDialog(context: Context, popupContent: PopUpContent) : Dialog(context, R.style.f6) {
    private var closeView: View? = null
    private var confirmButton: View? = null

    init {
        setContentView(R.layout.o9)
        setupWindow()
        // Runs after setContentView, because bindContent looks up its views in that layout.
        bindContent(popupContent)
    }

    private fun bindContent(content: PopUpContent) {
        if (PatchProxy.proxy(arrayOf(content), this, changeQuickRedirect, false, 37920).isSupported) {
            return
        }
        // The same view also receives okText below, so the confirm button is the view showing that
        // label.
        this.confirmButton = findViewById<View>(R.id.a3u)
        this.closeView = findViewById<View>(R.id.r9)

        this.confirmButton?.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 37918).isSupported) {
                return@setOnClickListener
            }

            // The schema is opened before dismiss, while this dialog's context is still the one
            // passed in.
            SchemaHandler.openSchema(this.context, content.schema)
            this.dismiss()
        }
        this.closeView?.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 37919).isSupported) {
                return@setOnClickListener
            }

            this.dismiss()
        }

        findViewById<TextView>(R.id.title).text = content.title
        findViewById<TextView>(R.id.vz).text = content.subTitle
        findViewById<TextView>(R.id.a3u).text = content.okText
    }

    private fun setupWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 37921).isSupported) {
            return
        }
        val window = window!!
        with(window.attributes) {
            // If dipToPx gives 228 for 76dp, a 1080-pixel screen yields an 852-pixel dialog, 38dp
            // in from each side.
            this.width = DimensionUtils.getScreenWidth(context) - DimensionUtils.dipToPx(context, 76.0f).toInt()
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.gravity = Gravity.CENTER
            this.y = -DimensionUtils.dipToPx(context, 50.0f).toInt()
        }
        // Assigning the attributes back makes the window apply the new size, gravity and upward
        // offset.
        window.attributes = window.attributes
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Picks and attaches a single fragment for an activity from its launch extras. On first creation
 * it builds a schema path from uri_host and uri_path. It then creates the fragment from that path
 * through SchemaHandler or, when no host is given, by reflection on a class name stored under the
 * fragment key. The fragment receives the whole extras bundle and fills the content area, while
 * missing extras or no fragment finish the activity. Back presses are swallowed on the video
 * dialogue schema and otherwise passed to the fragment manager.
 */
package com.renrazo.base.arch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.Logger
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.BackPressedHelper

class CommonPresenter(context: Context) : AbsMvpPresenter<MvpView>(context) {

    var schemaUri: String? = null

    override fun onCreate(extras: Bundle?, savedInstanceState: Bundle?) {
        super.onCreate(extras, savedInstanceState)
        // Skipped on restore, since the fragment manager brings back the fragment added earlier.
        if (savedInstanceState == null) {
            parseUri(extras)
            attachFragment(extras)
        }
    }

    private fun parseUri(intentBundle: Bundle?) {
        if (intentBundle == null) {
            (context as? Activity)?.finish()
            return
        }
        if (intentBundle.containsKey("uri_host")) {
            val host = intentBundle.getString("uri_host")
            val path = intentBundle.getString("uri_path")
            // For example, host landing and path /video_dialogue give //landing/video_dialogue; an
            // empty path adds nothing.
            schemaUri = "//" + host +
                    if (TextUtils.isEmpty(path)) "" else path
        }
    }

    private fun attachFragment(intentBundle: Bundle?) {
        if (intentBundle == null) {
            (context as? Activity)?.finish()
            return
        }
        var fragment: Fragment? = null
        if (intentBundle.containsKey("uri_host")) {
            if (!TextUtils.isEmpty(schemaUri)) {
                fragment = SchemaHandler.convertSchema2Fragment(schemaUri)
            }
        } else if (intentBundle.containsKey(fragmentKey)) {
            val cName = intentBundle.getString(fragmentKey) ?: ""
            if (!TextUtils.isEmpty(cName)) {
                try {
                    // This needs a public no-argument Fragment subclass; any failure leaves
                    // fragment null, which finishes the activity below.
                    fragment = Class.forName(cName).newInstance() as Fragment
                } catch (e: Exception) {
                    Logger.debug()
                }

            }
        }
        if (fragment == null) {
            (context as? Activity)?.finish()
            return
        }
        fragment.arguments= intentBundle
        if (context is FragmentActivity) {
            (context as FragmentActivity).supportFragmentManager
                    .beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Handles a back press.
     *
     * @return true if the back press was consumed
     */
    fun handleBackPressed(): Boolean {
        if (isVideoDialogue) {
            return true
        }
        if (context is FragmentActivity) {
            return BackPressedHelper.dispatchBackPressedEvent((context as FragmentActivity).supportFragmentManager)
        }
        return false
    }

    val isVideoDialogue: Boolean
        get() = TextUtils.equals("//landing/video_dialogue", schemaUri)

    fun isVideoDialogueSchema(): Boolean {
        return TextUtils.equals("//landing/video_dialogue", schemaUri)
    }


    companion object {

        private val TAG = CommonActivity::class.java.simpleName
        private var fragmentKey = "fragment"
    }
}

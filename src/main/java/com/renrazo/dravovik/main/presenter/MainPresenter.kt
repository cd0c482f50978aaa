package com.renrazo.dravovik.main.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.frameworks.base.mvp.AbsMvpPresenter
import com.bytedance.retrofit2.Callback
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.Analytics
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.main.view.MainView
import com.renrazo.dravovik.model.nano.RespOfPromptedWindow
import com.renrazo.modulemanager.ModuleManager
import java.lang.ref.WeakReference

/**
 * The main page's presenter: the user's data, the server's prompted window (the floating badge),
 * the page a link asks for, and the tab events.
 */
class MainPresenter(context: Context) : AbsMvpPresenter<MainView>(context) {
    private var activityRef: WeakReference<Activity>? = null

    /** Refreshes the signed-in user's profile. */
    fun fetchUserData() {
        ModuleManager.getAccountModule()?.syncProfile()
    }

    fun bindActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun requestPromptedWindow(callback: Callback<RespOfPromptedWindow>) {
        ApiFactory.getEzClientApi().promptedWindow().enqueue(callback)
    }

    /** A page the start intent asks for ("schema" extra) opens over the main page. */
    fun checkPopups(activity: Activity) {
        handleExtras(activity.intent?.extras)
        activity.intent?.removeExtra("schema")
    }

    /** Whether the intent opens the mine tab at one of its pages. */
    fun isMineSchema(intent: Intent?): Boolean {
        return TextUtils.equals(intent?.getStringExtra("tab_name"), "mine") && !getMineSchema(intent).isNullOrEmpty()
    }

    /** The page of the mine tab that the intent asks for. */
    fun getMineSchema(intent: Intent?): String? = intent?.getStringExtra("mine_schema")

    fun onTabChanged(tabName: String, previousTab: String?) {
        Analytics.logClickEvent(tabName, previousTab)
    }

    /** A "schema" extra (not a mine-tab page) opens its page once. */
    fun handleExtras(extras: Bundle?) {
        val schema = extras?.getString("schema")
        if (schema.isNullOrEmpty()) return
        extras.remove("schema")
        SchemaHandler.openSchema(activityRef?.get() ?: context, schema)
    }

    /** Leaving the app from the main page: the web pages' bridge is told. */
    fun onExit() {
        ModuleManager.getWebViewModule()?.onAppExit()
    }

    fun onSuspendedWindowShown() {
        Analytics.logShowEvent("suspended_window", "main")
    }

    fun onSuspendedWindowClosed() {
        Analytics.logClickEvent("close", "suspended_window")
    }
}

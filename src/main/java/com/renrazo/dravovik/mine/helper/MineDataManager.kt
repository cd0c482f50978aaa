package com.renrazo.dravovik.mine.helper

import android.app.Activity
import android.content.Context
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.model.nano.EntranceV2
import com.renrazo.dravovik.model.nano.EntranceGroup
import com.renrazo.dravovik.model.nano.VocabularyBookCard

/**
 * What the mine tab shows before its requests answer: the signed-in user, and the entrance groups
 * and word-book card of its last load (MineViewModel keeps them here). Also the tab's guards for
 * leaving it: a gone activity opens nothing, and the guide tip shows once.
 */
object MineDataManager {

    @Volatile
    private var entranceGroups: List<EntranceGroup>? = null

    @Volatile
    private var vocabularyBookCard: VocabularyBookCard? = null

    @JvmStatic
    fun getUserFromCache(): UserEntity? {
        val manager = LoginManager.getInstance()
        return if (manager.isLogin) manager.currentUser else null
    }

    @JvmStatic
    fun cacheEntranceGroups(groups: List<EntranceGroup>?) {
        entranceGroups = groups
    }

    @JvmStatic
    fun cacheVocabularyBookCard(card: VocabularyBookCard?) {
        vocabularyBookCard = card
    }

    /** The entrance groups of the last load, or none before the first. */
    @JvmStatic
    fun getDefaultEntranceGroupList(): List<EntranceGroup>? = entranceGroups

    @JvmStatic
    fun getDefaultVocabularyBookCard(): VocabularyBookCard? = vocabularyBookCard

    /** Entrances the app adds after the server's own: none beyond what the server sends. */
    @JvmStatic
    fun getDefaultEntrances(): List<EntranceV2>? = null

    /** Whether the page's activity is gone, so that nothing should be opened from it (from: the caller's code). */
    @JvmStatic
    fun isActivityDestroyed(context: Context, from: Int): Boolean {
        val activity = context as? Activity ?: return false
        return activity.isFinishing || activity.isDestroyed
    }

    /** The group view's call: the entrance's schema, opened as openSchemaIfAllowed does. */
    val instance get() = this

    fun openSchema(context: Context, authorityRequired: String?, schema: String?) = openSchemaIfAllowed(context, 1, schema)

    @JvmStatic
    fun openSchemaIfAllowed(context: Context, from: Int, schema: String?) {
        if (schema.isNullOrEmpty() || isActivityDestroyed(context, from)) return
        SchemaHandler.openSchema(context, schema)
    }

    private const val SP_NAME = "mine_data"
    private const val KEY_TIPS_SHOWN = "mine_guide_tips_shown"

    /** The guide tip shows once: true the first time, false after. */
    @JvmStatic
    fun canShowTips(): Boolean {
        val context = com.renrazo.doraemon.utility.getAppContext()
        val sp = SPUtils.getInstance(context, SP_NAME)
        if (sp.getBoolean(KEY_TIPS_SHOWN, false)) return false
        sp.put(KEY_TIPS_SHOWN, true)
        return true
    }
}

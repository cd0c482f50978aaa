/*
 * Stores the search history as one JSON array string under "items" in private preferences. Each
 * read parses the whole list, and each change rewrites it whole. Every public DAO method is
 * synchronized on the single DAO, so a read-modify-write such as insert cannot interleave with
 * another. The lock is reentrant, which lets insert and delete call getAll while holding it.
 */
package com.renrazo.dravovik.search.dictionary

import android.content.Context
import com.renrazo.doraemon.utility.getAppContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The search history, oldest first, kept in the app's preferences as a JSON list of
 * {word, meaning}.
 */
object SearchHistoryStore {

    private val dao = SearchHistoryDao()

    @JvmStatic
    fun dao(): SearchHistoryDao = dao

    class SearchHistoryDao {
        private val prefs by lazy { getAppContext().getSharedPreferences("search_history", Context.MODE_PRIVATE) }

        @Synchronized
        fun getAll(): List<SearchHistoryEntity> {
            // Text that does not parse falls back to an empty list instead of throwing.
            val array = try {
                JSONArray(prefs.getString("items", "[]"))
            } catch (e: Exception) {
                JSONArray()
            }
            return (0 until array.length()).map { i ->
                val obj = array.optJSONObject(i) ?: JSONObject()
                SearchHistoryEntity().apply {
                    word = obj.optString("word")
                    meaning = obj.optString("meaning")
                }
            }
        }

        @Synchronized
        fun insert(entity: SearchHistoryEntity) {
            save(getAll() + entity)
        }

        @Synchronized
        fun delete(entity: SearchHistoryEntity) {
            val all = getAll().toMutableList()
            // Only the first entry matching both fields is removed, so a duplicated entry loses
            // one copy per call.
            val index = all.indexOfFirst { it.word == entity.word && it.meaning == entity.meaning }
            if (index >= 0) {
                all.removeAt(index)
                save(all)
            }
        }

        @Synchronized
        fun deleteAll(entities: List<Any?>?) {
            entities?.filterIsInstance<SearchHistoryEntity>()?.forEach { delete(it) }
        }

        private fun save(list: List<SearchHistoryEntity>) {
            val array = JSONArray()
            list.forEach { array.put(JSONObject().put("word", it.word).put("meaning", it.meaning)) }
            prefs.edit().putString("items", array.toString()).commit()
        }
    }
}

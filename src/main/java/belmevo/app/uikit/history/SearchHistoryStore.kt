/*
 * Keeps search history in one shared-preferences key and rewrites the whole JSON array on every
 * add; the single instance holds no state of its own.
 */
package belmevo.app.uikit.history

import android.content.Context
import belmevo.app.fundamental.contextutil.AppContextHolder
import org.json.JSONArray

/**
 * The queries searched, newest first, each once (a JSON array in the preferences "search_history").
 */
class SearchHistoryStore private constructor() {
    fun addHistory(text: String) {
        val prefs = AppContextHolder.getContext().getSharedPreferences("search_history", Context.MODE_PRIVATE)
        // A missing key reads as "[]", so the first add starts from an empty list.
        val old = JSONArray(prefs.getString("history", "[]"))
        // The new text goes first and any equal older entry is skipped, so ["b","a"] plus "a"
        // becomes ["a","b"].
        val history = JSONArray().put(text)
        for (i in 0 until old.length()) {
            if (old.getString(i) != text) {
                history.put(old.getString(i))
            }
        }
        // apply writes asynchronously and returns without waiting for the write.
        prefs.edit().putString("history", history.toString()).apply()
    }

    companion object {
        private val instance = SearchHistoryStore()

        @JvmStatic
        fun getInstance() = instance
    }
}

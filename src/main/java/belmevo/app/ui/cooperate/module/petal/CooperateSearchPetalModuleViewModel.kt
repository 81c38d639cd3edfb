/*
 * Fetches up to three search suggestions for typed text from a remote suggestion API and publishes
 * them through the module's data field. search resets data to an empty list, remembers the text
 * and queues a GET request. The success callback parses the JSON and accepts only a reply that
 * echoes the latest searchText. When the stored ISO country, compared in lower case, is cn or us,
 * no request is made and data keeps its previous value.
 */
package belmevo.app.ui.cooperate.module.petal

import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import belmevo.app.fundamental.NetworkCommunication.request.SuggestionRequest
import belmevo.app.ui.cooperate.common.component.PetalComponent
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchAwareViewModel
import belmevo.app.uikit.framework.module.ModuleViewModel

/**
 * cn、us 以外地区显示 PetalSearch 搜索建议
 */
class CooperateSearchPetalModuleViewModel : ModuleViewModel<List<String>>(),
        SearchAwareViewModel {
    lateinit var searchText: String

    private val component = PetalComponent.getInstance()

    private val excludedCountries = setOf("cn", "us")

    override fun search(text: String?) {
        if (text == null) {
            return
        }

        if (component.uiKitBaseSharedPreferences.isoCountry.lowercase() in excludedCountries) {
            return
        }

        searchText = text

        // Cleared before the request, so earlier suggestions disappear while loading; a failed or
        // rejected reply leaves the list empty.
        data.set(listOf())

        val query = URLEncoder.encode(text, "UTF-8")

        val request = SuggestionRequest(
                Request.Method.GET,
                "https://petalsearch.com/search/api/v1/open-suggestion?q=$query&from=YOUR_PETAL_FROM_ID",
                "获取PetalSearch提示词",
                { onSuggestionsLoaded(it) },
                { onSuggestionError(it) },
                "UTF-8"
        )
        component.requestQueue.add(request)
    }

    private fun onSuggestionsLoaded(json: String) {
        val type = object : TypeToken<List<Any>>() {}.type
        // Malformed JSON becomes a null result through runCatching instead of throwing.
        val apiListResult = runCatching {
            Gson().fromJson<List<Any>>(json, type)
        }
        val apiList = apiListResult.getOrNull()

        // The reply must be a two-element array for the current text whose second item is a list.
        // For example, ["q", ["a","b","c","d"]] gives ["a","b","c"]. Non-string entries among the
        // first three are dropped; a reply for older text is ignored.
        val response = apiList?.takeIf { it.size == 2 && it[0] == searchText }
        val suggestions = (response?.get(1) as? List<*>)?.take(3)?.mapNotNull { it as? String }

        if (suggestions != null) {
            data.set(suggestions)
        }
    }

    private fun onSuggestionError(error: VolleyError) {
    }
}

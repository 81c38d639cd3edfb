/*
 * Search result view model that takes the query from the launching intent and records it in the
 * search history. It then passes that query, and each later value of queryText, to every module
 * view model that implements SearchAwareViewModel. Unlike the search page, these changes reach the
 * modules with no delay.
 */
package belmevo.app.uikit.activityandfragment.searchresult.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.databinding.Observable
import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchAwareViewModel
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.module.ModuleViewModel
import belmevo.app.uikit.framework.toolbox.InstanceUtils
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.history.SearchHistoryStore

/**
 * 搜索结果页面的viewModel
 */

class YQSearchResultViewModel(val moduleViewModels: List<ModuleViewModel<*>>) : MVVMViewModel() {

    @InstanceUtils.InstanceStateField
    val queryText = YQObservableString()

    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        intent ?: return false
        val action = intent.action
        val data = intent.data
        // A VIEW intent whose URI has text=shoes gives shoes; any other intent, or a VIEW intent
        // with no data, uses the string extra named text.
        val text = if (Intent.ACTION_VIEW == action && data != null) {
            data.getQueryParameter("text")
        } else {
            intent.getStringExtra("text")
        }

        // Null or empty text returns false before anything is stored in history or any callback is
        // registered.
        if (text.isNullOrEmpty()) {
            return false
        }

        // 存储当前的查询文本
        SearchHistoryStore.getInstance().addHistory(text)
        // Each value, this first one included, searches every SearchAwareViewModel at once.
        queryText.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    moduleViewModels.forEach { moduleViewModel ->
                        (moduleViewModel as? SearchAwareViewModel)?.search(queryText.get())
                    }
                }
            }
        )
        queryText.set(text)
        return true
    }
}

/*
 * Holds the search page's query and sends it, debounced, to every module view model that
 * implements SearchAwareViewModel. Each change to query reposts one shared Runnable, so only the
 * latest value is searched. The pendingSearch flag is set by handleIntent and cleared by that
 * Runnable, and it makes a query arriving from an intent search at once. Activity results are
 * passed on to all module view models.
 */
package belmevo.app.uikit.activityandfragment.search.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.databinding.Observable
import belmevo.app.fundamental.Tools.DelayedTasks
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.module.ModuleViewModel
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * 搜索页面的viewModel
 *
 */

class YQSearchViewModel(val moduleViewModels: List<ModuleViewModel<*>>) : MVVMViewModel() {
    @JvmField
    val query = YQObservableString()

    init {
        query.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Removing the task first means typing a and then ab within 500 ms cancels the
                // search for a, so only ab runs, 500 ms after the last change; an empty query or
                // one set from an intent runs with no delay.
                DelayedTasks.removeCallbacks(searchTask)
                DelayedTasks.postDelayed(
                    searchTask,
                    if (query.get().isNullOrEmpty() || pendingSearch) 0L else 500L
                )
            }
        })
    }

    private var pendingSearch = false

    /**
     * 处理输入的intent
     */
    fun handleIntent(intent: Intent) {
        // Must be set before handleArguments, because query.set there fires the callback that reads
        // this flag.
        pendingSearch = true
        if (!handleArguments(Bundle(), intent)){
            navigationEvent.navigate(1)
        }
    }

    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        // 解析intent，获取query 参数
        intent ?: return false
        val action = intent.action
        val data = intent.data
        val text = if (Intent.ACTION_VIEW == action && data != null) {
            data.getQueryParameter("text")
        } else {
            intent.getStringExtra("text")
        }
        query.set(text ?: "")
        return true
    }

    private val searchTask = Runnable {
        val text = query.get()
        moduleViewModels.forEach { moduleViewModel ->
            (moduleViewModel as? SearchAwareViewModel)?.search(text)
        }
        // Cleared only after the search has run, so later typing is debounced again.
        pendingSearch = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        moduleViewModels.forEach { moduleViewModel ->
            moduleViewModel.onActivityResult(requestCode, resultCode, data)
        }
    }
}

/*
 * Builds the search page from its view model. The search toolbar goes into the page's toolbar
 * container and is tied to vm.query. The module list goes into the content container. Typing only
 * updates the query; navigation happens only on the keyboard's search action.
 */
package belmevo.app.uikit.activityandfragment.search.binding

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.activityandfragment.search.viewmodel.YQSearchViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.ToolbarCommonSearchV2Binding
import belmevo.app.uikit.databinding.ViewCommonRecyclerWithLoadingEmptyBinding
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.uikit.framework.module.ModuleBinding
import belmevo.app.uikit.framework.module.ModuleRootBinding
import belmevo.app.uikit.framework.module.ModuleViewModel

/**
 * The search page: the search field edits the query, its search key opens the results page
 * (20001), and the modules fill the list below.
 */
class YQSearchBinding(moduleBindingMap: Map<Class<out ModuleViewModel<*>>, ModuleBinding<*>>) : ViewModelBinding<YQSearchViewModel, ActivityBaseBinding>() {
    /**
     * Created once per binding, so every bind reuses the same module bindings for the list.
     */
    private val moduleRootBinding = ModuleRootBinding<ViewCommonRecyclerWithLoadingEmptyBinding>(moduleBindingMap, false)

    override fun bind(binder: Binder, vm: YQSearchViewModel, vb: ActivityBaseBinding) {
        // The cast assumes IdResources.searchToolbar inflates a ToolbarCommonSearchV2Binding; any
        // other layout throws ClassCastException.
        val toolbar = BindingUtils.inflate(vb.toolbar, IdResources.searchToolbar) as ToolbarCommonSearchV2Binding
        // Must run before the editor listener is used, because the listener reads vm.query, which
        // setQuery keeps in step with the typed text.
        toolbar.setQuery(vm.query)
        toolbar.setOnBackClick { vm.navigationEvent.navigate(1) }
        toolbar.searchBar.searchInput.editText.run {
            // IME_ACTION_SEARCH shows a search key; the listener ignores the action id, so any
            // editor action goes through it.
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { _, _, _ ->
                val text = vm.query.get()
                // A null or empty query is ignored, yet the listener still returns true, so the
                // action is consumed either way.
                if (!text.isNullOrEmpty()) {
                    vm.navigationEvent.navigate(20001, text)
                }
                true
            }
        }
        val content = BindingUtils.inflateContent(vb.content)
        // The list needs a layout manager before the modules fill it; rows stack vertically.
        content.recyclerView.layoutManager = LinearLayoutManager(content.root.context)
        moduleRootBinding.bind(vm.moduleViewModels, content)
    }
}

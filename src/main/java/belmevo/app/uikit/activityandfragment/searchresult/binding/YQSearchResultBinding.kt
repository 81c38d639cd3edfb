/*
 * Binds the search result page: a read-only toolbar that shows the view model's query, and a
 * recycler content area that starts with no data. bind wires the toolbar, prepares the content
 * view, and only then hands the content to ModuleRootBinding along with the module view models.
 * Taps on the toolbar become navigation events instead of being handled here.
 */
package belmevo.app.uikit.activityandfragment.searchresult.binding

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import belmevo.app.resource.keys.ListState
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.activityandfragment.searchresult.viewmodel.YQSearchResultViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.ViewCommonRecyclerWithLoadingEmptyBinding
import belmevo.app.uikit.databinding.ToolbarCommonSearchV2Binding
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.uikit.framework.module.ModuleBinding
import belmevo.app.uikit.framework.module.ModuleRootBinding
import belmevo.app.uikit.framework.module.ModuleViewModel

class YQSearchResultBinding(moduleBindingMap: Map<Class<out ModuleViewModel<*>>, ModuleBinding<*>>) : ViewModelBinding<YQSearchResultViewModel, ActivityBaseBinding>() {

    /**
     * Created lazily on the first bind, from the map passed to the constructor.
     */
    private val moduleRootBinding by lazy {
        ModuleRootBinding<ViewCommonRecyclerWithLoadingEmptyBinding>(moduleBindingMap, false)
    }

    private fun bindToolbar(vm: YQSearchResultViewModel, toolbar: ToolbarCommonSearchV2Binding) {
        // 为输入框绑定viewModel
        toolbar.searchBar.searchInput.editText.run {
            // The field is not focusable, so tapping it does not edit the query here; the click
            // instead sends navigation code 20002 with the current query text.
            isFocusable = false
            setOnClickListener {
                onSearchFieldClick(vm, it)
            }
        }
        toolbar.setQuery(vm.queryText)
        toolbar.setOnBackClick {
            onBackClick(vm, it)
        }
    }

    private fun onSearchFieldClick(vm: YQSearchResultViewModel, view: View) {
        vm.navigationEvent.navigate(20002, vm.queryText.get())
    }

    private fun onBackClick(vm: YQSearchResultViewModel, view: View) {
        vm.navigationEvent.navigate(1)
    }

    private fun setupContent(content: ViewCommonRecyclerWithLoadingEmptyBinding) {
        content.run {
            setLoading(false)
            // Starts in the no-data state with loading off, before the modules are bound.
            setState(ListState.noData.text)
            recyclerView.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(content.root.context)
            }
        }
    }

    override fun bind(binder: Binder, viewModel: YQSearchResultViewModel, vb: ActivityBaseBinding) {
        // The inflated toolbar is cast to ToolbarCommonSearchV2Binding, so the layout behind
        // IdResources.searchToolbar must produce that binding type or the cast throws.
        bindToolbar(viewModel, BindingUtils.inflate(vb.toolbar, IdResources.searchToolbar) as ToolbarCommonSearchV2Binding)
        val content = BindingUtils.inflateContent(vb.content)
        setupContent(content)
        // 绑定moduleViewModel
        moduleRootBinding.bind(viewModel.moduleViewModels, content)
    }
}

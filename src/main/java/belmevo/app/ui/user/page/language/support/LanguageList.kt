/*
 * Builds a language picker page for any activity from a names resource. The resource file's
 * ordered keys give the rows, and each key's text from names is that row's label. The toolbar's
 * back button sends navigation code 1 through the activity's view model, and a tap passes the key
 * at the tapped position to choose.
 */
package belmevo.app.ui.user.page.language.support

import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import belmevo.app.resource.ProviderNames
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.uikit.framework.toolbox.MVVMActivity

/**
 * A language picker: a toolbar titled title over the languages of names' file by their names, the
 * one keyed current checked. A tap hands the language's key to choose; back sends 1.
 */
fun MVVMActivity<*>.languageList(title: String, names: ProviderNames, current: String?, choose: (String) -> Unit): View {
    val keys = ProviderNames.provider().getResourceFile(names.javaClass).orderedKeys
    val page = ActivityBaseBinding.inflate(layoutInflater)
    (BindingUtils.inflate(page.toolbar, IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding).apply {
        setTitle(title)
        setNavigationClick { getViewModel().navigationEvent.navigate(1) }
    }
    page.content.addView(ListView(this).apply {
        choiceMode = ListView.CHOICE_MODE_SINGLE
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, keys.map { names.getTextForKey(it) })
        // indexOf gives -1 when current is null or is not a key of the file.
        setItemChecked(keys.indexOf(current), true)
        setOnItemClickListener { _, _, position, _ -> choose(keys[position]) }
    })
    return page.root
}

/*
 * Supplies ViewPager pages from TabItems. Each page is inflated into the container and bound when
 * created. The returned Page pairs the root view with its Binder, so destroyItem can unbind the
 * page and remove its view.
 */
package belmevo.app.uikit.binding.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

/**
 * Pages of a ViewPager, each a data-bound layout bound by the binding added for its id; the tabs
 * take their titles from the items.
 */
class TabBindingAdapter : PagerAdapter() {
    private val bindings = HashMap<Int, ViewModelBinding<Any?, ViewDataBinding>>()
    private var items: List<TabItem> = emptyList()

    private class Page(val vb: ViewDataBinding, val binder: Binder)

    @Suppress("UNCHECKED_CAST")
    fun add(id: Int, binding: ViewModelBinding<*, *>) {
        bindings[id] = binding as ViewModelBinding<Any?, ViewDataBinding>
    }

    fun submit(items: List<TabItem>) {
        this.items = items
        // Pages already created stay as they are, because the default getItemPosition reports them
        // as unchanged; the count and titles are refreshed.
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    override fun getPageTitle(position: Int) = items[position].title

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        // attachToParent is true, so the root is added to the container here; destroyItem undoes
        // this with removeView.
        val vb = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(container.context), item.id, container, true)
        return Page(vb, bindings.getValue(item.id).bind(item.data, vb))
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        (page as Page).binder.unbind()
        container.removeView(page.vb.root)
    }

    /**
     * Matches by identity against the root inflated for that page.
     */
    override fun isViewFromObject(view: View, page: Any) = view === (page as Page).vb.root
}

package belmevo.app.uikit.binding.pager

/**
 * One page of a TabBindingAdapter: id is the layout to inflate, data what its binding gets.
 */
class TabItem(val id: Int, val data: Any?, val title: String?)

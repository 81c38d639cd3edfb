package belmevo.app.uikit.binding.list

/**
 * One row of a BinderItemList: id is the layout to inflate, value what its binding gets.
 */
class BinderItem(@JvmField val id: Int, @JvmField val value: Any?)

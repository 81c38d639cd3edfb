package belmevo.app.uikit.binding.list

/**
 * One row of a BinderItemList: the layout to inflate and the data its binding gets.
 */
class BinderItem(@JvmField val layoutId: Int, @JvmField val data: Any?)

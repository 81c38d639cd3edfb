/*
 * Binds generic rows by passing an array of variable id and value pairs to setVariable, so a row
 * layout needs no binding class of its own.
 */
package belmevo.app.uikit.model.item

import androidx.databinding.ViewDataBinding
import belmevo.app.fundamental.Tools.pair.DataPair
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding

/**
 * The binding of a row whose layout needs nothing but its variables bound: a value that is an
 * array of DataPair(variable id, value) sets each variable on the row's binding.
 */
open class DefaultItem : ViewModelBinding<Any?, ViewDataBinding>() {
    override fun bind(binder: Binder, vm: Any?, vb: ViewDataBinding) {
        (vm as? Array<*>)?.forEach {
            // Each element must be a DataPair and its first value an Int, otherwise the casts
            // throw; setVariable skips ids that the layout does not declare.
            val pair = it as DataPair<*, *>
            vb.setVariable(pair.first() as Int, pair.second())
        }
    }
}

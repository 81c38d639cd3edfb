/*
 * Inflates data-bound layouts straight into a container with attachToParent set to true, so the
 * view is already added when the binding comes back. inflateContent casts the result, which throws
 * if the layout's binding is of another class.
 */
package belmevo.app.uikit.databinding.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.databinding.ViewCommonRecyclerWithLoadingEmptyBinding

object BindingUtils {
    /**
     * Inflates the bound layout layoutId into container (a page shell's toolbar or content) and
     * returns its binding.
     */
    @JvmStatic
    fun inflate(container: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(container.context), layoutId, container, true)

    /**
     * Inflates the list content (a list with its loading and empty state) into container.
     */
    @JvmStatic
    fun inflateContent(container: ViewGroup) =
        inflate(container, IdResources.viewCommonRecyclerWithLoadingEmpty) as ViewCommonRecyclerWithLoadingEmptyBinding
}

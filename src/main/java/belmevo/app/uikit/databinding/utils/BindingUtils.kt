package belmevo.app.uikit.databinding.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object BindingUtils {
    /**
     * Inflates the bound layout layoutId into container (a page shell's toolbar or content) and
     * returns its binding.
     */
    @JvmStatic
    fun inflate(container: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(container.context), layoutId, container, true)
}

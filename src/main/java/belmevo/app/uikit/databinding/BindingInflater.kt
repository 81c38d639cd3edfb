package belmevo.app.uikit.databinding

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding

/** Inflates the plans page: a toolbar over its content. */
object BindingInflater {
    fun inflate(inflater: LayoutInflater): ViewDataBinding = ActivityBaseBinding.inflate(inflater)
}

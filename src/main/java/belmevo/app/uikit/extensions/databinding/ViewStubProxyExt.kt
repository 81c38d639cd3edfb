/*
 * Returns a ViewStubProxy's binding, inflating the stub on first use.
 */
package belmevo.app.uikit.extensions.databinding

import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy

/**
 * The binding of the stub's layout, inflating it first if need be.
 */
fun ViewStubProxy.requireBinding(): ViewDataBinding {
    // Null once the stub is inflated, so later calls skip this and return the same binding.
    viewStub?.inflate()
    return binding
}

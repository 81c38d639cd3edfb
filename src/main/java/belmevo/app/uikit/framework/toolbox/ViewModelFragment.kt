/*
 * Sets up the view model the first time onCreateView needs it and keeps it for every later view
 * the fragment creates. The first time through, it either wires the view model itself or leaves
 * that to the host activity, depending on whether the host holds the same instance.
 */
package belmevo.app.uikit.framework.toolbox

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import belmevo.app.uikit.utils.ToastUtils

/**
 * A fragment page made of a view model and the view createView binds to it. A view model of its
 * own gets the fragment's arguments and lifecycle, and its messages show; one shared with the host
 * MVVMActivity already gets them from the host. Results of pages the fragment opened go to the view model either way.
 */
abstract class ViewModelFragment<VM : MVVMViewModel> : Fragment() {
    /**
     * Stored after the first creation, so when the fragment's view is recreated it reuses the view
     * model and does not register callbacks or observers a second time.
     */
    private var viewModel: VM? = null

    protected abstract fun createViewModel(): VM?

    protected abstract fun createView(viewModel: VM): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // createViewModel runs only while no view model is stored; a null result makes
        // onCreateView return null, so the fragment shows no view.
        val vm = viewModel ?: createViewModel()?.also {
            viewModel = it
            // This is an identity check; if the host is not an MVVMActivity the comparison is
            // against null, so the view model is always wired here.
            if (it !== (activity as? MVVMActivity<*>)?.getViewModel()) {
                it.handleArguments(arguments ?: Bundle(), activity?.intent)
                it.messageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        ToastUtils.show(it.messageEvent.get())
                    }
                })
                // Observes the fragment's lifecycle and not the host's, so onCreate sets the
                // fragment as lifecycleOwner.
                lifecycle.addObserver(it)
            }
        } ?: return null
        return createView(vm)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.onActivityResult(requestCode, resultCode, data)
    }
}

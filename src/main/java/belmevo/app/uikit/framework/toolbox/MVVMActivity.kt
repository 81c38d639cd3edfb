/*
 * Runs the page's setup in onCreate: it creates the view model, checks the arguments, toasts each
 * message, adds the view model as a lifecycle observer and sets the content view, in that order.
 * Activity results are passed to the view model after the base class handles them.
 */
package belmevo.app.uikit.framework.toolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import belmevo.app.uikit.utils.ToastUtils

/**
 * A page made of a view model and the view createContentView binds to it. The view model gets the
 * intent's extras (the page closes when it refuses them), the lifecycle and the results.
 */
abstract class MVVMActivity<VM : MVVMViewModel> : AppCompatActivity() {
    /**
     * Set first thing in onCreate, so getViewModel throws UninitializedPropertyAccessException if
     * called before that.
     */
    private lateinit var viewModel: VM

    fun getViewModel(): VM = viewModel

    protected abstract fun createViewModel(): VM

    protected abstract fun createContentView(viewModel: VM): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        // Missing extras become an empty Bundle, so handleArguments never sees a null argument
        // bundle.
        if (!viewModel.handleArguments(intent.extras ?: Bundle(), intent)) {
            finish()
            // Returning here skips every step below, so a refused page registers no observers and
            // sets no content view.
            return
        }
        // Each change to messageEvent shows the current value as a short toast.
        viewModel.messageEvent.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                ToastUtils.show(viewModel.messageEvent.get())
            }
        })
        // Added before the content view is created, so the view model follows this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        setContentView(createContentView(viewModel))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }
}

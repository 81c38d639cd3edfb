/*
 * Base for view model bindings. Subclasses fill a fresh Binder in the protected bind, and the
 * public bind returns it so the caller can undo everything with one unbind.
 */
package belmevo.app.uikit.binding

/**
 * Binds a view model to its views.
 */
abstract class ViewModelBinding<VM, VB> {
    protected abstract fun bind(binder: Binder, vm: VM, vb: VB)

    /**
     * Sets up a newly made view once, before its first bind.
     */
    open fun initView(vb: VB) {
    }

    /**
     * Binds vm to vb; the returned binder undoes it.
     */
    fun bind(vm: VM, vb: VB): Binder = Binder().also { bind(it, vm, vb) }
}

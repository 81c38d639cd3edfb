/*
 * Binds a language row through three properties whose setters store the value and write it to the
 * row at once; reading a property returns the stored value.
 */
package belmevo.app.ui.user.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import belmevo.app.ui.user.R

/**
 * A language row: what it sets, the language it is set to, and what a tap does.
 */
class ItemCommonUserLanguageBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * The text view is found by id on each assignment, and a missing id throws through !!.
     */
    var title: String? = null
        set(value) { field = value; root.findViewById<TextView>(R.id.languageTitle)!!.text = value }
    var subtitle: String? = null
        set(value) { field = value; root.findViewById<TextView>(R.id.languageSubtitle)!!.text = value }
    /**
     * The listener is set on the root, so a tap anywhere on the row fires it.
     */
    var onClick: View.OnClickListener? = null
        set(value) { field = value; root.setOnClickListener(value) }
}

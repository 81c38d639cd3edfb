/*
 * Binds the payment-result dialog through Kotlin properties whose setters store the value and
 * write it straight to a view. Assigning a property is therefore the whole update, with no
 * pending-binding pass. Text properties go to text views found by id, the button's text, colour,
 * listener and margins go to the payButton view, and the background goes to the root. The
 * companion's inflate builds the binding from the dialog layout without a parent.
 */
package belmevo.app.ui.user.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import belmevo.app.ui.user.R

/**
 * A payment's result: its tips, the provider and the amount on a background of the outcome's
 * colour, and one button.
 */
class DialogPayCallbackBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Looked up once with !!, so a layout without payButton fails when the binding is built rather
     * than on first use.
     */
    private val button = root.findViewById<TextView>(R.id.payButton)!!

    init {
        setRootTag(root)
    }

    /**
     * Looks the view up again on every call. A missing id throws NullPointerException through !!.
     */
    private fun show(id: Int, text: String?) {
        root.findViewById<TextView>(id)!!.text = text
    }

    /**
     * Only stored; unlike the other properties, setting it changes no view.
     */
    var isSucceed = false
    var tips: String? = null
        set(value) { field = value; show(R.id.payTips, value) }
    var paymentMethodString: String? = null
        set(value) { field = value; show(R.id.payMethodLabel, value) }
    var providerString: String? = null
        set(value) { field = value; show(R.id.payProvider, value) }
    var totalPaymentString: String? = null
        set(value) { field = value; show(R.id.payAmountLabel, value) }
    var priceString: String? = null
        set(value) { field = value; show(R.id.payPrice, value) }
    var buttonString: String? = null
        set(value) { field = value; button.text = value }
    /** A colour resource. */
    var backgroundColorId = 0
        set(value) { field = value; root.setBackgroundResource(value) }
    /**
     * This is a colour value passed to setTextColor, not a resource id like backgroundColorId.
     */
    var buttonTextColor = 0
        set(value) { field = value; button.setTextColor(value) }
    var onClick: View.OnClickListener? = null
        set(value) { field = value; button.setOnClickListener(value) }
    /**
     * Edits the existing layout params in place without requesting a layout, so the margin takes
     * effect at the next layout pass. The cast fails if the button's params are not
     * MarginLayoutParams.
     */
    var marginLeft = 0
        set(value) { field = value; (button.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = value }
    var marginRight = 0
        set(value) { field = value; (button.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = value }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogPayCallbackBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_pay_callback, null, false)
    }
}

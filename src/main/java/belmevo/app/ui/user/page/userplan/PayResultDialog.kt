/*
 * Builds a payment result dialog that cannot be cancelled, with every value taken from fragment
 * arguments. If the activity or the arguments are missing, it falls back to the base dialog.
 * IS_SUCCEED chooses the tip text, background colour and button text colour, and the button
 * reports 1 or 2 through action. The title bar is removed and isCancelable is cleared, so the
 * button is the only way out.
 */
package belmevo.app.ui.user.page.userplan

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import belmevo.app.resource.keys.DialogStrings
import belmevo.app.resource.keys.PayFieldStrings
import belmevo.app.resource.keys.PayProviderStrings
import belmevo.app.resource.keys.PayResultStrings
import belmevo.app.ui.user.UserColors
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.databinding.DialogPayCallbackBinding
import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment
import belmevo.app.uikit.utils.DisplayUtils

class PayResultDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        if (arguments == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        val activity=activity!!
        val alertDialog = AlertDialog.Builder(activity)
        val viewBinding=DialogPayCallbackBinding.inflate(LayoutInflater.from(context))
        // Bundle.getBoolean returns false for a missing key, so absent arguments show the failure
        // layout.
        viewBinding.isSucceed=arguments!!.getBoolean("IS_SUCCEED")
        viewBinding.tips=if (viewBinding.isSucceed) PayResultStrings.sbSuccessDesc.text
        else arguments!!.getString("MESSAGE")
        viewBinding.paymentMethodString=PayFieldStrings.paymentProvider.text
        //支付商类型
        viewBinding.providerString=PayProviderStrings.names.getTextForKey(arguments!!.getInt("RES_PROVIDER_KEY", -1).takeIf { it > -1 }?.toString()?:"51")
        viewBinding.totalPaymentString = PayFieldStrings.paymentAmount.text
        //支付金额
        viewBinding.priceString = arguments!!.getString("PRICE_STRING")
        // The background is a colour id, while the button text colour is resolved to a value here
        // through the context.
        viewBinding.backgroundColorId = if (viewBinding.isSucceed) UserColors.primary else UserColors.secondary
        viewBinding.buttonTextColor=DisplayUtils.getColor(context!!,if (viewBinding.isSucceed) UserColors.onPrimary else UserColors.onSecondary)
        viewBinding.buttonString= DialogStrings.positiveButton.text
        // 1 = payment succeeded, 2 = payment failed
        viewBinding.onClick=View.OnClickListener {
            action(if (viewBinding.isSucceed) 1 else 2)
        }
        // The same inset is used for both the left and right margins.
        val insert= UserDimens.buttonInsertLeftRight
        viewBinding.marginLeft= DisplayUtils.getDimens(insert)
        viewBinding.marginRight= DisplayUtils.getDimens(insert)
        alertDialog.setView(viewBinding.root)
        val alert=alertDialog.create()
        // Removes the title bar from the created dialog before it is returned.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Clearing isCancelable stops the back key and outside taps from dismissing the dialog.
        isCancelable=false
        return alert;
    }


    companion object{

        private val TAG = PayResultDialog::class.java.simpleName

    }




}

/*
 * Prepares the consent block. It inflates the stub once and builds the description text with a
 * link span over each of two phrases. It then hands the text and the canSubmit observable to the
 * layout binding.
 */
package belmevo.app.ui.base.binding.block

import android.text.SpannableString
import android.view.View
import androidx.databinding.ViewStubProxy
import belmevo.app.resource.keys.V7UserPOauthKeys
import belmevo.app.ui.user.UserColors
import belmevo.app.ui.user.databinding.ViewCommonPrivacyAgreementBinding
import belmevo.app.uikit.databinding.observable.YQObservableBoolean
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.utils.DisplayUtils
import belmevo.app.uikit.widget.LinkSpan

/**
 * The privacy consent block: inflates its stub and binds its box both ways to canSubmit; the
 * terms and privacy phrases of its text send 10007 and 10008 (the licence and privacy documents).
 */
object UserCommonPrivacyAgreeStubBindHelper {
    fun bind(stub: ViewStubProxy, viewModel: MVVMViewModel, canSubmit: YQObservableBoolean) {
        // A ViewStub can be inflated only once, so a rebind reuses the binding from the first
        // inflation.
        if (!stub.isInflated) {
            stub.viewStub.inflate()
        }
        val vb = stub.binding as ViewCommonPrivacyAgreementBinding
        val text = SpannableString(V7UserPOauthKeys.mbOAuthServiceAgreementDesc.text)
        val color = DisplayUtils.getColor(vb.root.context, UserColors.linkColor)
        for ((phrase, code) in listOf(V7UserPOauthKeys.mbOAuthFieldServiceAgreement.text to 10007,
                V7UserPOauthKeys.mbOAuthFieldPrivacyPolicy.text to 10008)) {
            // Only the first occurrence of each phrase is linked. A tap on a link sends that
            // phrase's code through the model's navigationEvent.
            val start = text.indexOf(phrase)
            text.setSpan(object : LinkSpan("", color) {
                override fun onClick(widget: View) = viewModel.navigationEvent.navigate(code)
            }, start, start + phrase.length, 0)
        }
        vb.setText(text)
        // The observable itself is passed, not its current value, so later changes reach the box.
        vb.setChecked(canSubmit)
    }
}

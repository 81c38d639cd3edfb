package belmevo.app.ui.base.binding.block

import androidx.databinding.ViewStubProxy
import belmevo.app.resource.keys.V7UserPOauthKeys
import belmevo.app.ui.user.databinding.ViewCommonPrivacyAgreementBinding
import belmevo.app.uikit.databinding.observable.YQObservableBoolean
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

/**
 * The privacy consent block: inflates its stub and binds its box both ways to canSubmit.
 */
object UserCommonPrivacyAgreeStubBindHelper {
    fun bind(stub: ViewStubProxy, viewModel: MVVMViewModel, canSubmit: YQObservableBoolean) {
        if (!stub.isInflated) {
            stub.viewStub.inflate()
        }
        val vb = stub.binding as ViewCommonPrivacyAgreementBinding
        vb.setText(V7UserPOauthKeys.mbOAuthServiceAgreementDesc.text)
        vb.setChecked(canSubmit)
    }
}

/*
 * Binds the email-input screen to UserEntranceViewModel. It fills title, placeholder and button
 * texts from resource keys and keeps the submit button enabled only while an account is typed. A
 * submit asks the view model to check the account. The view model answers through
 * imageVerifyEvent, which this binding turns into a swap to the login or register fragment.
 * Authorization and privacy-agreement blocks are bound by helper classes.
 */
package belmevo.app.ui.user.page.userentrance.emailinput.binding

import android.view.View
import androidx.fragment.app.FragmentManager
import belmevo.app.resource.keys.AppUserCenterPEntranceKeys
import belmevo.app.ui.base.binding.block.AuthorizeBlockBindHelper
import belmevo.app.ui.base.binding.block.UserCommonPrivacyAgreeStubBindHelper
import belmevo.app.ui.user.AnimRes
import belmevo.app.ui.user.UserIds
import belmevo.app.ui.user.databinding.ViewUserEntranceEmailInputBinding
import belmevo.app.ui.user.page.userentrance.login.LoginFragment
import belmevo.app.ui.user.page.userentrance.register.RegisterFragment
import belmevo.app.ui.user.page.userentrance.viewmodel.UserEntranceViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.utils.hideSoftInput
import belmevo.app.uikit.utils.showSoftInput

class UserEntranceEmailInputBinding(
  private val fragmentManager: FragmentManager
) : ViewModelBinding<UserEntranceViewModel, ViewUserEntranceEmailInputBinding>() {

  override fun bind(binder: Binder, viewModel: UserEntranceViewModel, vb: ViewUserEntranceEmailInputBinding) {
    // 控制登录注册窗体行为
    binder.observe(viewModel.imageVerifyEvent) { b ->
      if (b != null) {
        // A null value is ignored; true leads to login and false to register.
        if (b) {
          // 立马跳转登录
          if (fragmentManager.findFragmentByTag(
              "login"
            ) == null
          ) {
            fragmentManager.beginTransaction()
              .setCustomAnimations(AnimRes.switchEnter, AnimRes.switchExit)
              .replace(UserIds.fragmentContainer, LoginFragment(), "login").commit()
          }
        } else {
          // 立马跳转注册
          if (fragmentManager.findFragmentByTag(
              "register"
            ) == null
          ) {
            fragmentManager.beginTransaction()
              .setCustomAnimations(AnimRes.switchEnter, AnimRes.switchExit)
              .replace(UserIds.fragmentContainer, RegisterFragment(), "register")
              .commit()
          }
        }
      }
      emptyArray<Binder>()
    }
    vb.setTitle(AppUserCenterPEntranceKeys.emailInputTitle.text)
    vb.emailInput.run {
      setPlaceholder(AppUserCenterPEntranceKeys.emailInputEmailInputPlaceholder.text)
      setValue(viewModel.account)
      // The keyboard is opened on the inner edit text after a delay of 200, tied to the view
      // model's lifecycle owner.
      showSoftInput(inputView.editTextView, viewModel.lifecycleOwner, 200)
    }
    vb.setBtnLabel(AppUserCenterPEntranceKeys.emailInputBtnLabel.text)
    vb.setOnSubmitClick { v: View ->
      // 提交点击
      viewModel.checkAccountAndRequest()
      // The keyboard is hidden after the account check has been started.
      hideSoftInput(v)
    }
    binder.observe(viewModel.account) { s: String? ->
      vb.submitButton.isEnabled = !s.isNullOrEmpty()
      emptyArray<Binder>()
    }
    // authorize
    AuthorizeBlockBindHelper.bind(
      binder,
      vb.authorizeInclude, viewModel,
    )
    // The privacy-agreement stub is bound with the view model's canSubmit value.
    UserCommonPrivacyAgreeStubBindHelper.bind(
      vb.privacyAgreementViewStub,
      viewModel,
      viewModel.canSubmit
    )
  }
}

/*
 * Lets a logged-in user switch to a new country index and sends the change to the server as a
 * Volley request. handleArguments seeds countryIndex from the stored user model and refuses when
 * there is none. changeCountry builds the request through accountApi, queues it and keeps it in
 * requestState until one of the two callbacks clears it. On success the stored model gets the new
 * country and a navigation event fires. Every failure path sends an analytics event with value 0
 * and shows a message.
 */
package belmevo.app.ui.user.page.usercountry.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.android.volley.Response
import com.android.volley.VolleyError
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.network.volley.request.ApiResponse
import belmevo.app.fundamental.analytics.Analytics
import belmevo.app.ui.user.ErrorMessages
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.databinding.observable.YQObservableInt
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

// 负责处理登录后的用户国家切换
class UserCountryViewModel : MVVMViewModel() {
  /**
   * Fetched once when the view model is built; its userModel is both read for the user id and
   * written back after a successful change.
   */
  private val userRepository = UserComponent.getInstance().userLoginManager

  private var countries: ObservableList<Any> = ObservableArrayList()
  val countryIndex = YQObservableInt()
  /**
   * Non-null exactly while a change request is in flight; changeCountry uses it as a guard and
   * both callbacks reset it to null.
   */
  val requestState = ObservableField<ApiRequest<*>?>()
  val countryName = YQObservableString()
  override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
    if (userRepository.userModel == null) {
      //already logout
      return false
    }
    countryIndex.set(userRepository.userModel.country())
    return super.handleArguments(argument, intent)
  }

  fun changeCountry(newCountryIndex: Int) {
    // While a request is pending, further calls do nothing, so repeated taps send only one change.
    if (requestState.get() != null) {
      return
    }
    val request = UserComponent.getInstance().accountApi
      .changeCountryRequest(this.userRepository.userModel.userId, newCountryIndex,
        ApiRequest.Listener { response -> onCountryChanged(this, newCountryIndex, response) },
        Response.ErrorListener { error -> onCountryChangeFailed(this, error) })
    UserComponent.getInstance().requestQueue.add(request)
    requestState.set(request)
  }

  private fun onCountryChangeFailed(viewModel: UserCountryViewModel, error: VolleyError) {
    // The last analytics argument is 0L on every failure path and 1L on success.
    Analytics.sendEvent("其它-我的账号", null, "修改国家", 0L)
    viewModel.requestState.set(null)
    viewModel.messageEvent.showNetworkError()
  }

  private fun onCountryChanged(viewModel: UserCountryViewModel, newCountryIndex: Int, response: ApiResponse<*>) {
    viewModel.requestState.set(null)
    // Only code 0 counts as success; any other code is turned into a user-facing message by
    // ErrorMessages.
    if (response.code == 0) {
      Analytics.sendEvent("其它-我的账号", null, "修改国家", 1L)
      userRepository.let { userA ->
        val newInfo = userA.userModel
        newInfo.updateCountry( newCountryIndex)
        // The mutated model is assigned back through the repository's userModel property, not just
        // changed in place.
        userA.userModel = newInfo
        viewModel.navigationEvent.navigate(1)
        viewModel.messageEvent.showSuccess()
      }
    } else {
      Analytics.sendEvent("其它-我的账号", null, "修改国家", 0L)
      viewModel.messageEvent.show(ErrorMessages.resolveErrorMessage( response))
    }
  }

}

/*
 * Holds the observable state for an image verification code and fetches that image over the
 * network. sendCode asks accountApi for an image of the current code type and queues the request,
 * keeping it in request until a callback clears it, so only one fetch runs at a time. On success,
 * updateImage turns the response data into a drawable: either a base64 string under "Base64" in a
 * map, or a Bitmap. On error, it shows a placeholder and a toast. When the type is
 * CodeType.UNNEEDED, sendCode, reset and updateImage all return without doing anything.
 */
package belmevo.app.ui.base.vertify

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.databinding.ObservableField
import com.android.volley.VolleyError
import belmevo.app.core.network.volley.request.ApiRequest
import belmevo.app.core.network.volley.request.ApiResponse
import belmevo.app.resource.keys.CommonStrings
import belmevo.app.ui.user.DrawableRes
import belmevo.app.ui.user.di.UserComponent
import belmevo.app.uikit.databinding.observable.YQObservableString
import belmevo.app.uikit.utils.DisplayUtils
import belmevo.app.uikit.utils.ToastUtils

class VerifyCodePresenter(_codeType: CodeType) {

    private var codeType = _codeType
    var forceRefresh = false
    /**
     * Returns the type passed back through CodeTypeMapper.fromCode, not the stored instance
     * itself.
     */
    fun getCodeType() = CodeTypeMapper.fromCode(codeType.code)

    val imageVisible = ObservableField<Boolean>(false)
    val image = ObservableField<Drawable>()
    val errorMessage = YQObservableString(null)
    /**
     * Non-null while a fetch is in flight; sendCode refuses to start another until a callback sets
     * it back to null.
     */
    val request = ObservableField<ApiRequest<*>?>()
    private fun decodeBitmap(base64: String): Bitmap {
        // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
        // catches it.
        val byte = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(byte, 0, byte.size)
    }

    fun updateImage(response: ApiResponse<*>?, codes: IntArray? = null, success: Boolean? = null, newType: CodeType? = null) {
        // The new type is applied first, so the UNNEEDED check below already uses it.
        if (newType != null) this.codeType = newType
        if (codeType == CodeType.UNNEEDED) return
        val data = response?.data
        // Each path that yields no bitmap clears image and hides it the same way before returning.
        if (data == null) {
            image.set(null)
            imageVisible.set(false)
            return
        }
        val bitmap = when (data) {
            is Map<*, *> -> {
                val base64 = data["Base64"] as? String
                if (base64.isNullOrEmpty()) {
                    image.set(null)
                    imageVisible.set(false)
                    return
                }
                decodeBitmap(base64)
            }
            is Bitmap -> {
                data
            }
            else -> {
                image.set(null)
                imageVisible.set(false)
                return
            }
        }
        // Force a refresh when the response code's presence in codes matches success
        if (success != null && codes?.contains(response!!.code) == success) {
            forceRefresh = true
        }
        imageVisible.set(true)
        image.set(BitmapDrawable(DisplayUtils.getResources(), bitmap))
    }

    fun reset() {
        if (codeType == CodeType.UNNEEDED) return
        errorMessage.set(null)
        // Clears the error and shows the placeholder, but does not touch an in-flight request or
        // imageVisible.
        image.set(DisplayUtils.drawable(DrawableRes.placeholder))
    }

    fun sendCode() {
        if (codeType == CodeType.UNNEEDED) return
        if (request.get() != null) return
        image.set(DisplayUtils.drawable(DrawableRes.loading))
        val apiRequest = UserComponent.getInstance().accountApi.requestCodeImage(codeType.code, { onRequestSuccess(this, it) }, { onRequestError(this, it) })

        // The request is stored before it is queued, so the in-flight guard is already in place
        // when either callback runs.
        request.set(apiRequest)
        UserComponent.getInstance().requestQueue.add(apiRequest)
    }

    companion object {
        private fun onRequestSuccess(presenter: VerifyCodePresenter, response: ApiResponse<*>) {
            // Clearing request first lets the next sendCode, for example a resend, start a new
            // fetch.
            presenter.request.set(null)
            presenter.updateImage(response)
        }

        private fun onRequestError(presenter: VerifyCodePresenter, error: VolleyError) {
            presenter.request.set(null)
            // On failure the image shows a placeholder, not the loading drawable, and imageVisible
            // keeps its last value.
            presenter.image.set(DisplayUtils.drawable(DrawableRes.placeholder))
            ToastUtils.show(CommonStrings.requestFailed.text)
        }
    }
}

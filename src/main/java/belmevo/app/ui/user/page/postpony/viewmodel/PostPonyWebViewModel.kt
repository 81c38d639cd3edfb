/*
 * Loads the home page before the base class handles the arguments, so the base class's answer
 * still decides whether the page opens. A result reaches navigation only when all three checks
 * pass.
 */
package belmevo.app.ui.user.page.postpony.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import belmevo.app.uikit.activityandfragment.partner.viewmodel.BasePartnerViewModel

/**
 * The PostPony page: it opens on the partner's home; when the page it opened for 20001 answers
 * with an error code, that code's message shows (20002).
 */
class PostPonyWebViewModel : BasePartnerViewModel() {
    override fun handleArguments(argument: Bundle, intent: Intent?): Boolean {
        loadUrl("https://postpony.parcel.example/")
        return super.handleArguments(argument, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing intent or a missing extra both count as code 0, which shows nothing; for
        // example, RESULT_OK with code 5 navigates with "5".
        val code = data?.getIntExtra("code", 0) ?: 0
        if (requestCode == 20001 && resultCode == Activity.RESULT_OK && code != 0) {
            navigationEvent.navigate(20002, code.toString())
        }
    }
}

/*
 * Shows a dialog that cannot be cancelled, listing a privacy summary whose last line holds two
 * clickable policy titles. The user can then agree or disagree. Agreeing stores the current
 * version code in shared preferences, posts an empty fragment result under REQUEST_KEY to the
 * activity's fragment manager, and closes the dialog. Disagreeing shows a toast and finishes the
 * task's activities. The button listeners are attached from the show listener, because the buttons
 * only exist once the dialog is shown.
 */
package belmevo.app.ui.privacy

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View

import androidx.fragment.app.DialogFragment

import belmevo.app.R
import belmevo.app.application.YQApplication
import belmevo.app.fundamental.contextutil.AppContextHolder
import belmevo.app.uikit.utils.DisplayUtils
import belmevo.app.uikit.utils.ToastUtils

class PrivacyAgreementDialogFragment : DialogFragment() {

    companion object {
        /**
         * The bundle sent under this key is empty, so its arrival is the only signal that the user
         * agreed.
         */
        const val REQUEST_KEY = "PrivacyAgreementDialogFragment"
    }

    /**
     * This is built lazily on first use by the adapter in onCreateDialog: five plain strings, then
     * one spannable line.
     */
    private val summaryItems: Array<CharSequence?> by lazy {
        arrayOf(
            "17TRACK 注重用户的隐私，根据相关监管要求，为了更好的保护您的权益，请仔细阅读 17TRACK《隐私政策》，特向您说明如下：",
            "1.为向您提供基本的包裹查询服务，我们会遵循正当，合法，必要的原则收集和使用必要的信息；",
            "2.基于您的授权我们可能会收集和使用您的相关信息，您有权拒绝或取消授权；",
            "3.未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途；",
            "4.您可以对上述信息进行访问、更正、删除、以及注销账户。",
            SpannableStringBuilder("详细信息请查阅 17TRACK《许可协议》和《隐私政策》。")
                .also {
                    // Makes the two agreement titles in the last line clickable
                    for (item in listOf("《许可协议》", "《隐私政策》").withIndex()) {
                        if (activity == null) {
                            continue
                        }
                        // This finds the first occurrence of the title; each title appears once in
                        // the line, so the span covers exactly that title.
                        val index = it.indexOf(item.value)
                        // The pair's index (0 or 1) tells the span which screen to open.
                        it.setSpan(PolicyLinkSpan(item, this), index, index + item.value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
        )
    }
    private val summaryAdapter by lazy {
        SummaryAdapter(
            requireActivity(),
            summaryItems
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no activity, the default dialog is returned and the summary is never built.
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        // Back presses and outside touches cannot close the dialog, so the user has to choose a
        // button.
        isCancelable = false
        return AlertDialog.Builder(activity)
            .setTitle("用户隐私政策概要")
            .setAdapter(summaryAdapter, null)
            .setPositiveButton(
                "同意",
                null
            )
            .setNegativeButton(
                "不同意",
                null
            )
            .create().apply {
                // getButton returns null until the dialog is shown, which is why the buttons are
                // configured here.
                setOnShowListener(::configureButtons)
            }
    }

    private fun configureButtons(di: DialogInterface) {
        val dialog = di as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(::onAgreeClick)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
            setTextColor(
                DisplayUtils.getColor(
                    requireActivity(),
                    R.color.text_color_secondary
                )
            )
        }.setOnClickListener(::onDisagreeClick)
    }

    private fun onAgreeClick(view: View) {
        // Stores the version code for which the agreement was accepted.
        YQApplication.getComponent().uiBaseSharedPreferences()
            .privacyAgreementShowVersion = AppContextHolder.versionCode
        activity?.supportFragmentManager?.setFragmentResult(
            REQUEST_KEY,
            Bundle()
        )
        dialog?.cancel()
    }

    private fun onDisagreeClick(view: View) {
        ToastUtils.show("您需要同意本隐私政策才能继续使用17TRACK")
        // Finishes this activity and those below it in the same task, ending the app's visible
        // flow.
        activity?.finishAffinity()
    }
}

/*
 * Each check returns false for null. isValidPassword also fails when confirm is null or differs in
 * any character.
 */
package belmevo.app.util.text.validation

import android.util.Patterns

/**
 * The account forms' checks: an account is an email address; a password has 6 to 16 characters.
 */
object ValidationUtils {
    /**
     * The text is trimmed before matching, so surrounding spaces pass, but the caller's string is
     * left as it was.
     */
    fun isValidAccount(account: String?): Boolean =
        account != null && Patterns.EMAIL_ADDRESS.matcher(account.trim()).matches()

    /**
     * Both bounds are inclusive and counted in UTF-16 chars: 6 and 16 pass, while 5 and 17 fail.
     */
    fun isValid(password: String?): Boolean = password != null && password.length in 6..16

    /** A valid password, typed the same twice. */
    fun isValidPassword(password: String?, confirm: String?): Boolean = isValid(password) && password == confirm
}

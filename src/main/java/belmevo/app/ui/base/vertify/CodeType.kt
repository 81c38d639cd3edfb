/*
 * Maps account-server codes to captcha purposes. fromCode gives UNNEEDED for a null or unknown
 * code, e.g. 7.
 */
package belmevo.app.ui.base.vertify

/**
 * What a captcha image is for; code is its kind on the account server.
 */
enum class CodeType(val code: Int) {
    UNNEEDED(0), SIGN_UP(1), SIGN_IN(2), RESET_PASSWORD(3)
}

object CodeTypeMapper {
    fun fromCode(code: Int?): CodeType = CodeType.values().firstOrNull { it.code == code } ?: CodeType.UNNEEDED
}

/*
 * Checks a password against four independent rules and returns each result separately, so callers
 * can show per-rule status and use isAllValid as the combined pass.
 */
package com.evretra.bls.uilib.utils

object PasswordCheckUtils {
    data class PasswordRuleState(
        val lengthValid: Boolean,
        val upperLowerValid: Boolean,
        val digitValid: Boolean,
        val specialValid: Boolean
    ) {
        val isAllValid: Boolean
            get() = lengthValid && upperLowerValid && digitValid && specialValid
    }

    fun checkPasswordRules(password: String): PasswordRuleState {
        return PasswordRuleState(
            lengthValid = password.length in 8..15,
            upperLowerValid = password.any { it.isUpperCase() } && password.any { it.isLowerCase() },
            digitValid = password.any { it.isDigit() },
            specialValid = !password.all { it.isLetterOrDigit() }
        )
    }
}

/*
 * Declares an annotation for properties and parameters, with three distinct int constants in its
 * companion object.
 */
package com.evretra.bls.mine.forgetPassword

/**
 * Runtime retention keeps the annotation readable through reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class ForgetPswPhoneType {
    companion object {
        const val TYPE_FORGET_PSW = 0
        const val TYPE_SET_PSW = 1
        const val TYPE_RESET_PSW = 2
    }
}

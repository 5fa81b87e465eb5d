/*
 * A runtime-retained annotation for type uses, with no members of its own. Its companion holds
 * four Int constants, 0 through 3, named modify, fingerprint, face and biometric.
 */
package com.evretra.bls.wallet.password.model

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class VerifyPayPasswordType() {
    companion object {
        const val TYPE_MODIFY = 0
        const val TYPE_FINGERPRINT = 1
        const val TYPE_FACE = 2
        const val TYPE_BIOMETRIC = 3
    }
}

/*
 * Has no fields, so only its type carries meaning when it is passed around.
 */
package com.evretra.bls.wallet.password.model

class SetPayPasswordSuccessEvent {
}

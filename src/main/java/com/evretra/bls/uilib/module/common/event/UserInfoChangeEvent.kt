/*
 * Marker event with no data; only its type carries meaning.
 */
package com.evretra.bls.uilib.module.common.event

class UserInfoChangeEvent

/*
 * Defines an immutable event that carries one success flag and is compared by value.
 */
package com.evretra.bls.uilib.event

data class LoginByScanEvent(val isSuccess: Boolean);

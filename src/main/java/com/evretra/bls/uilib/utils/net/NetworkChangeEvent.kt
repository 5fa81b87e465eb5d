/*
 * An empty event class whose meaning lies only in its type.
 */
package com.evretra.bls.uilib.utils.net

class NetworkChangeEvent

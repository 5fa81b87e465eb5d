/*
 * Declares nothing, so only the type of an instance carries meaning.
 */
package com.evretra.bls.uilib.utils.push.event;

public class RefreshSubscribeRedPointEvent {
}

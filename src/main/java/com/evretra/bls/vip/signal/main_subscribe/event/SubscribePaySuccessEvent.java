/*
 * A marker event class that carries no data.
 */
package com.evretra.bls.vip.signal.main_subscribe.event;

public class SubscribePaySuccessEvent {
}

/*
 * An empty class whose instances carry no data beyond their type.
 */
package com.evretra.bls.uilib.utils.push.event;

public class RefreshPersonalInfoEvent {
}

/*
 * Marker event with no fields, so the type of the object alone carries the signal.
 */
package com.evretra.bls.news.event;

public class NewsSysAlarmChangeEvent {
}

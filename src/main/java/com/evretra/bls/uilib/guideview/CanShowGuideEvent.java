/*
 * Declares an empty class whose instances carry only their type.
 */
package com.evretra.bls.uilib.guideview;

public class CanShowGuideEvent {
}

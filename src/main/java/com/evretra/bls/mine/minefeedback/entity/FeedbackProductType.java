/*
 * Integer product codes sent as the feedback request's product type, picked per build flavor.
 */
package com.evretra.bls.mine.minefeedback.entity;

public @interface FeedbackProductType {
    int FASTBULL = 20;
    int FBCJ = 37;
}

package com.galvenia.any.exp;

/**
 * Thrown when the SDK aggregator is misconfigured or called with unusable parameters.
 */
public class STLAnyException extends RuntimeException {

    public STLAnyException(String message) {
        super(message);
    }
}

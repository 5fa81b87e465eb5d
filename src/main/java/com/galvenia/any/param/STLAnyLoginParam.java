package com.galvenia.any.param;

/**
 * Parameters of a login request; a login needs none beyond the SDK id.
 */
public class STLAnyLoginParam {
}

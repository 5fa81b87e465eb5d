package com.evretra.bls.uilib.utils.svg;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type of the app's Glide requests (GlideRequests keeps its defaults as one).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}

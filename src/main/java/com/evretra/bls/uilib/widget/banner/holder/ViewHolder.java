/*
 * Two-step page contract: createView builds a page's view, then onBindView fills it with data.
 */
package com.evretra.bls.uilib.widget.banner.holder;

import android.content.Context;
import android.view.View;

public interface ViewHolder<T> {
    View createView(Context context, int position);
    
    void onBindView(Context context, T data, int position);
}

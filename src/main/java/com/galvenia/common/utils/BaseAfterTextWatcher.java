package com.galvenia.common.utils;

import android.text.TextWatcher;

/**
 * A TextWatcher for callers that only need afterTextChanged.
 */
public abstract class BaseAfterTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

package com.evretra.bls.uilib.utils.permission;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * A lifecycle observer with empty callbacks, to override only the ones needed.
 */
public class DefaultLifecycle implements DefaultLifecycleObserver {
}

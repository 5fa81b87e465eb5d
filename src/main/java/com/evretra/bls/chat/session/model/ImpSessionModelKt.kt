/*
 * Declares one top-level compile-time constant for this package.
 */
package com.evretra.bls.chat.session.model

/**
 * As a const, the value is inlined at each use site, so callers must be recompiled when it
 * changes.
 */
const val SESSION_PAGE_SIZE = 100

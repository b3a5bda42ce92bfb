package com.dalsalio.TrustDefender.internal;

import android.content.Context;

import javax.annotation.Nonnull;

/**
 * Holds the context the collectors read platform services from.
 */
final class ContextHolder {

    private ContextHolder() {
    }

    static final class ContextRef {
        @Nonnull
        final Context context;

        ContextRef(@Nonnull Context context) {
            this.context = context;
        }
    }
}

package com.linecorp.linelite.app.module.base.util;

/**
 * Callback with no parameters and no return value.
 */

public interface VoidCallback {
    /**
     * The callback's entry point, which has no parameters and no return
     * value.
     */
    public void invoke();

    /**
     * Shared instance whose invoke() does nothing, usable in place of a null callback.
     */
    public static final VoidCallback NO_OP = new NoOpCallbackImpl();
}

/*
 * VoidCallback whose invoke does nothing, for callers that need a callback but no action.
 */
package com.linecorp.linelite.app.module.base.util;

final class NoOpCallbackImpl
        implements VoidCallback
{
    @Override
    public final void invoke() {}
}

/*
 * Base for command parameters that are backed by a native object. The final createNativeInstance
 * hook hands off to createParameter, which subclasses override to build their own native instance,
 * and destruction goes to a native call.
 */
package com.linecorp.andromeda.core.session.command;

import com.linecorp.andromeda.core.session.NativeObject;

public class CommandParameter extends NativeObject
{

    // Override methods for NativeObject

    @Override
    protected final long createNativeInstance()
    {
        return this.createParameter();
    }

    @Override
    protected final void destroyNativeInstance(final long nativeInstance)
    {
        this.nDestroyNativeInstance(nativeInstance);
    }

    // Native methods

    private native void nDestroyNativeInstance(final long nativeInstance);

    // Protected methods

    protected long createParameter()
    {
        // The default builds no native instance and yields 0.
        return 0;
    }

}

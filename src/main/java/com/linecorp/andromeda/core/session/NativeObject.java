package com.linecorp.andromeda.core.session;

/**
 * Base of the objects that stand for a native instance (command parameters, query buffers):
 * a subclass creates the instance and destroys it.
 */
public abstract class NativeObject
{

    protected abstract long createNativeInstance();

    protected abstract void destroyNativeInstance(final long nativeInstance);

}

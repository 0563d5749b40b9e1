/*
 * Base for query result buffers backed by native objects. The final createNativeInstance hook asks
 * the subclass's createNativeQuery for the instance, destruction goes to native code, and reset is
 * an empty hook that subclasses extend.
 */
package com.linecorp.andromeda.core.session.query;

import com.linecorp.andromeda.core.session.NativeObject;

public abstract class QueryBuffer extends NativeObject
{

    /**
     * Shared buffer sizes; the user-name size is the same as BUFFER_SIZE_64.
     */
    public static final int BUFFER_SIZE_USERNAME = 64;

    public static final int BUFFER_SIZE_64 = 64;
    public static final int BUFFER_SIZE_128 = 128;
    public static final int BUFFER_SIZE_256 = 256;
    public static final int BUFFER_SIZE_512 = 512;
    public static final int BUFFER_SIZE_1024 = 1024;

    // Override methods for NativeObject

    @Override
    protected final long createNativeInstance()
    {
        return this.createNativeQuery();
    }

    @Override
    protected final void destroyNativeInstance(final long nativeInstance)
    {
        this.nDestroyInstance(nativeInstance);
    }

    // Native methods

    private native void nDestroyInstance(final long nativeInstance);

    // Public methods

    public void reset()
    {
    }

    // Abstract methods

    protected abstract long createNativeQuery();

}

/*
 * Declares one method that returns a native handle as a long.
 */
package com.linecorp.andromeda.video.out;

public interface NativeHandleProvider {
    long getNativeHandle();
}

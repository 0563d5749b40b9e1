/*
 * No-op pool callbacks; subclasses override only the events they need.
 */
package com.linecorp.andromeda.common;

public class PoolListener<T> {
    public void onObjectReleased(T object) {
    }

    public void onObjectDestroyed(T object) {
    }
}

/*
 * Makes pooled objects; validate returning true makes the pool destroy them.
 */
package com.linecorp.andromeda.common;

public interface PoolObjectFactory<T> {
    public T create();

    public boolean validate(T object);
}

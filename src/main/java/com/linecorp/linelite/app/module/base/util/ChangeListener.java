package com.linecorp.linelite.app.module.base.util;

/**
 * Told of a changed value by the source it was added to (a cache, a contact list, an input). A
 * listener overrides onChanged, or onChange, which onChanged passes the value to.
 */
public interface ChangeListener {

    default void onChanged(Object value) {
        onChange(value);
    }

    default void onChange(Object value) {
    }
}

package com.linecorp.linelite.app.base;

/**
 * Declares a single no-argument supplier of one boolean flag.
 */
public interface FlagProvider {

    boolean getFlag();
}

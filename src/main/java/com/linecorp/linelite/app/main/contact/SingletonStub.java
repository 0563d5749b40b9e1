/*
 * Holds one lazily created instance, made on the first getInstance call and returned on every
 * later one.
 */
package com.linecorp.linelite.app.main.contact;

public final class SingletonStub {
    private static SingletonStub instance = null;
    
    public static SingletonStub getInstance() {
        if (instance == null) {
            instance = new SingletonStub();
        }
        return instance;
    }

    private SingletonStub() {
    }
}

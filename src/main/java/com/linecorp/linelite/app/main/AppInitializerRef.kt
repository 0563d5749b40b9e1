/*
 * Wraps the appInitializer property of an AppRuntime as a bound, mutable Kotlin property
 * reference, so it can be read and written through the reflection-style get and set.
 */
package com.linecorp.linelite.app.main

import app.core.Module
import app.core.AppRuntime
import kotlin.jvm.internal.MutablePropertyReference0Impl

class AppInitializerRef(receiver: AppRuntime) : MutablePropertyReference0Impl(receiver, AppRuntime::class.java, "appInitializer", "getAppInitializer()Lcom/linecorp/linelite/app/main/AppInitializer;", 0) {

    override fun get(): Any? {
        return (receiver as AppRuntime).appInitializer
    }

    /**
     * The value must be a Module; any other non-null type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as AppRuntime).appInitializer = value as Module
    }
}

/*
 * Mutable property reference to the callSession property of one fragment, which is bound as its
 * receiver. Reads and writes go through that receiver, while name, owner and signature describe
 * the property for Kotlin reflection.
 */
package com.linecorp.linelite.ui.android.voip

import com.linecorp.linelite.app.module.voip.GroupCallSession
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class GroupCallScreenFragmentCallSessionRef(fragment: GroupCallScreenFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (receiver as GroupCallScreenFragment).callSession
    }

    /**
     * The cast to GroupCallSession throws for null or any other type, so the property is never
     * assigned.
     */
    override fun set(value: Any?) {
        (receiver as GroupCallScreenFragment).callSession = value as GroupCallSession
    }

    override val name: String get() {
        return "callSession"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(GroupCallScreenFragment::class.java)
    }

    /**
     * JVM getter descriptor: no arguments, returning GroupCallSession.
     */
    override fun getSignature(): String {
        return "getCallSession()Lcom/linecorp/linelite/app/module/voip/GroupCallSession;"
    }
}

/*
 * Exposes CallScreenFragment's callSession as a Kotlin reflective property. get and set read and
 * write it through the receiver, casting to the fragment and to CallSession?, while name, owner
 * and signature describe its getter.
 */
package com.linecorp.linelite.ui.android.voip

import com.linecorp.andromeda.core.session.CallSession
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CallSessionProperty(receiver: CallScreenFragment) :
    MutablePropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as CallScreenFragment).callSession
    }

    override fun set(value: Any?) {
        (receiver as CallScreenFragment).callSession = value as CallSession?
    }

    override val name: String
        get() = "callSession"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CallScreenFragment::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor of the getter: no arguments, returns CallSession.
        return "getCallSession()Lcom/linecorp/andromeda/core/session/CallSession;"
    }
}

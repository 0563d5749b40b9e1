/*
 * Binds a ChatLiveFragment's targetId string to a mutable property reference, reading and writing
 * that fragment's field directly.
 */
package com.linecorp.linelite.ui.android.voip

import com.linecorp.linelite.ui.android.voip.ChatLiveFragment
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class ChatLiveFragmentTargetIdRef(receiver: ChatLiveFragment) : MutablePropertyReference0(receiver) {

	override fun get(): Any? = (receiver as ChatLiveFragment).targetId
	/**
	 * Only a non-null String passes the cast; any other value throws before targetId is assigned.
	 */
	override fun set(value: Any?) { (receiver as ChatLiveFragment).targetId = value as String }
	override val name = "targetId"
	override fun getOwner(): KDeclarationContainer = ChatLiveFragment::class
	/**
	 * This matches the JVM getter of the String property: no arguments, returning
	 * java.lang.String.
	 */
	override fun getSignature(): String = "getTargetId()Ljava/lang/String;"
}

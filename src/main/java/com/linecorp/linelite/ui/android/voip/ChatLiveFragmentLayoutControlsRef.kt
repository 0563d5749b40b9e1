/*
 * Exposes the layoutControls view of one ChatLiveFragment as a bound, mutable property reference
 * whose get and set act on that fragment's own field.
 */
package com.linecorp.linelite.ui.android.voip

import com.linecorp.linelite.ui.android.voip.ChatLiveFragment
import android.view.View
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class ChatLiveFragmentLayoutControlsRef(receiver: ChatLiveFragment) : MutablePropertyReference0(receiver) {

	override fun get(): Any? = (receiver as ChatLiveFragment).layoutControls
	/**
	 * The unchecked-style cast throws for null or anything that is not a View, so no assignment
	 * happens then.
	 */
	override fun set(value: Any?) { (receiver as ChatLiveFragment).layoutControls = value as View }
	override val name = "layoutControls"
	override fun getOwner(): KDeclarationContainer = ChatLiveFragment::class
	override fun getSignature(): String = "getLayoutControls()Landroid/view/View;"
}

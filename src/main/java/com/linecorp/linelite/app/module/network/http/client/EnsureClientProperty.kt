package com.linecorp.linelite.app.module.network.http.client

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer
import okhttp3.OkHttpClient

/**
 * Exposes LiteLegyClient.client as a mutable "client" property reference whose getter and setter
 * go straight to that field. Setting it casts the value to OkHttpClient, so anything else fails.
 */
internal class EnsureClientProperty(receiver: Any?) : MutablePropertyReference0(receiver) {
    override fun getName() = "client"
    override fun getOwner(): KDeclarationContainer = LiteLegyClient::class
    override fun getSignature() = "getClient()Lokhttp3/OkHttpClient;"

    override fun get() = LiteLegyClient.client

    override fun set(value: Any?) {
        LiteLegyClient.client = value as OkHttpClient
    }
}

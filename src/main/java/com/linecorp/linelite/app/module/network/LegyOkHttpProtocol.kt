/*
 * Lists the choices for the OkHttp protocol setting. AUTO carries no protocol, and HTTP2 maps to
 * OkHttp's prior-knowledge HTTP/2.
 */
package com.linecorp.linelite.app.module.network

import okhttp3.Protocol

enum class LegyOkHttpProtocol(val protocol: Protocol?) {
    AUTO(null),
    HTTP_1_1(Protocol.HTTP_1_1),
    HTTP2(Protocol.H2_PRIOR_KNOWLEDGE)
}

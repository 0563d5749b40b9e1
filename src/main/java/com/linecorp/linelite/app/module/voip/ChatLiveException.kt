/*
 * Exception that carries a chat live Code; HOST_IS_ME is its only value.
 */
package com.linecorp.linelite.app.module.voip

class ChatLiveException : Exception {
    val code: Code

    constructor(code: Code) {
        this.code = code
    }

    enum class Code {
        HOST_IS_ME
    }
}

/*
 * An IOException subtype, with or without a reason message, for a failed login authentication.
 */
package com.linecorp.linelite.app.module.base.util

import java.io.IOException

class LoginAuthFailException : IOException {
    constructor() : super()

    constructor(reason: String) : super(reason)
}

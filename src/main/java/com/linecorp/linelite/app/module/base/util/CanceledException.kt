/*
 * An IOException subtype, with or without a reason message, that signals cancellation.
 */
package com.linecorp.linelite.app.module.base.util

import java.io.IOException

class CanceledException : IOException {
    constructor() : super()

    constructor(reason: String) : super(reason)
}

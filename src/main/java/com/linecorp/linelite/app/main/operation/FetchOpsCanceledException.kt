package com.linecorp.linelite.app.main.operation

import x.a.a.l.c

/**
 * Canceled fetch; the exception passed in is handed to c.
 */
class FetchOpsCanceledException(e: Exception) : c(e)

/*
 * Signals fetchOps callers that the LEGY stream closed or was absent.
 */
package com.linecorp.linelite.app.module.network.legy

import java.io.IOException

class LegyStreamDisconnectedException : IOException("LEGY Stream disconnected.")

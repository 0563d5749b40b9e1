package app.legy

/**
 * body is null only when OkHttp gave the async path no response body.
 */
class LegyResponse(val code: Int, val body: ByteArray?)

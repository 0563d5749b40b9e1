/*
 * Status code and fully read body; the body is null when a sendAsync() response has none.
 */
package app.legy

class LegyResponse(@JvmField val code: Int, @JvmField val body: ByteArray?)

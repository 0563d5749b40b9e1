/*
 * Holds the last request id handed out; callers increment it under its lock, so ids start at 1.
 */
package app.legy

object RequestIdCounter {
    var lastId = 0
}

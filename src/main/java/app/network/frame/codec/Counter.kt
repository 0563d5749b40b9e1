/*
 * Mutable integer holder that starts at zero.
 */
package app.network.frame.codec

class Counter {
    var value = 0
}

/*
 * Two event constants, Connect and Disconnect, with no attached behavior.
 */
package com.linecorp.andromeda.core;

enum AndromedaCore$CommonEvent {
    Connect,
    Disconnect
}

/*
 * Queries whether the network is connected and whether it is suspended.
 */
package com.linecorp.linelite.app.module.network;

public interface NetworkStateChecker {
   boolean isConnected();

   boolean isSuspended();
}

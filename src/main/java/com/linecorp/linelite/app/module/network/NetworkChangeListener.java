/*
 * Callback that NetworkChangeBroadcaster invokes when NetworkStateManager broadcasts a network
 * change.
 */
package com.linecorp.linelite.app.module.network;

public interface NetworkChangeListener {
   void onChanged();
}

/*
 * Task that delivers a network-change event to each listener registered with NetworkStateManager,
 * calling onChanged on each in list order. It works from a copy of the listener Vector, so
 * listeners added or removed during delivery do not disturb the loop.
 */
package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.module.base.executor.NameBaseForwardPurgeRunnable;

import java.util.Iterator;
import java.util.Vector;

final class NetworkChangeBroadcaster extends NameBaseForwardPurgeRunnable {
   private NetworkStateManager manager;

   NetworkChangeBroadcaster(NetworkStateManager manager, String name) {
      super(name);
      this.manager = manager;
   }

   @Override
   public final void run() {
      // Reads the manager's package-private Vector directly; if that Vector is null, nothing is
      // sent.
      if(this.manager.listeners != null) {
          // Copy the listeners so they are notified outside the lock
          Vector snapshot = new Vector();
         synchronized(this.manager.listeners) {
             Iterator iterator = this.manager.listeners.iterator();

            NetworkChangeListener listener;
            while(iterator.hasNext()) {
               listener = (NetworkChangeListener)iterator.next();
               snapshot.addElement(listener);
            }
         }

         Iterator snapshotIterator = snapshot.iterator();

         while(snapshotIterator.hasNext()) {
             NetworkChangeListener listener = (NetworkChangeListener)snapshotIterator.next();
            listener.onChanged();
         }

      }
   }
}

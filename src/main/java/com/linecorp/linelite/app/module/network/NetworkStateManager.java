/*
 * Singleton that holds network-change listeners and notifies them asynchronously through a
 * NetworkChangeBroadcaster task. It also offers static checks for login state and for Wi-Fi-like
 * network types.
 */
package com.linecorp.linelite.app.module.network;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.executor.jobs.CommonLibHolder;

import java.util.Vector;

public final class NetworkStateManager {
    private static NetworkStateManager INSTANCE = new NetworkStateManager();
   /**
    * NetworkChangeBroadcaster reads this Vector and copies it under the Vector's own lock.
    */
   Vector listeners = new Vector();

   private NetworkStateManager() {
   }

   public static NetworkStateManager getInstance() {
      return INSTANCE;
   }

   public static boolean isLoggedIn() {
      return AppRuntime.lineAccountInfo.isLoggedIn();
   }

   /**
    * Removing first keeps each listener in the list only once; re-adding a listener moves it to
    * the end of the notification order.
    */
   public final synchronized void addListener(NetworkChangeListener listener) {
      this.listeners.removeElement(listener);
      this.listeners.addElement(listener);
   }

   public final synchronized void removeListener(NetworkChangeListener listener) {
      this.listeners.removeElement(listener);
   }

   /**
    * Listeners are not called inline; a NetworkChangeBroadcaster task is handed to the CommonLib executor.
    */
   public final void broadcastChange() {
       NetworkStateManager manager = this;
       String taskName = "NSM.broadcastNSC";

       NetworkChangeBroadcaster broadcaster = new NetworkChangeBroadcaster(manager, taskName);
      CommonLibHolder.getExecutor().execute(broadcaster);
   }

   /**
    * WIFI and UNKNOWN give true; every other type, null included, gives false.
    */
   public static boolean isWifiOrUnknown(NetworkType type) {
      boolean result;
      if(type != NetworkType.WIFI && type != NetworkType.UNKNOWN) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }
}

package com.linecorp.linelite.app.module.network;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.module.base.executor.pool.TaskExecutor;

import java.util.Vector;

public final class NetworkStateManager {
    private static NetworkStateManager INSTANCE = new NetworkStateManager();
   Vector listeners = new Vector();

   private NetworkStateManager() {
   }

   public static NetworkStateManager getInstance() {
      return INSTANCE;
   }

   public static boolean isLoggedIn() {
      return AppServices.getInstance().getDeviceInfo().isLoggedIn();
   }

   /**
    * Removing first keeps each listener registered once and moves it to the end of the
    * notification order.
    */
   public final synchronized void addListener(NetworkChangeListener listener) {
      this.listeners.removeElement(listener);
      this.listeners.addElement(listener);
   }

   public final synchronized void removeListener(NetworkChangeListener listener) {
      this.listeners.removeElement(listener);
   }

   /**
    * Listeners are not called inline; a NetworkChangeBroadcaster task is handed to TaskExecutor.
    */
   public final void broadcastChange() {
       NetworkStateManager manager = this;
       String taskName = "NSM.broadcastNSC";

       NetworkChangeBroadcaster broadcaster = new NetworkChangeBroadcaster(manager, taskName);
      TaskExecutor.getInstance().execute(broadcaster);
   }

   /**
    * Only DIRECT and null give false.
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

/*
 * Process-wide singleton that serializes connection setup for each client. connect builds a
 * request from the caller's client and endpoint and the cached connection type, which is resolved
 * from Wi-Fi state on first use. Under that client's lock it attaches a pending connection if one
 * exists, and otherwise runs the checker. It throws IOException when the check fails. lockFor
 * hands out one lock object per client.
 */
package d.a.a.b.a.d.connection;

import app.net.transport.ConnectionType;
import app.net.socket.SocketConnection;
import app.net.socket.SocketClient;
import app.core.AppRuntime;

import java.io.IOException;
import java.util.Hashtable;

public final class ConnectionManager {
   /**
    * volatile makes the double-checked locking in getInstance publish a fully constructed manager.
    */
   public static volatile ConnectionManager instance;
   public ConnectionChecker checker = new ConnectionChecker();
   public ConnectData connectData = null;
   public Hashtable locks = new Hashtable();

   public static ConnectionManager getInstance() {
      if(instance == null) {
         synchronized(ConnectionManager.class) {
            if(instance == null) {
               instance = new ConnectionManager();
            }
         }
      }

      return instance;
   }

   public void connect(ConnectData data) throws IOException {
      ConnectData request;
      SocketClient client;
      synchronized(this) {
         if(this.connectData == null) {
            this.resolveConnectType();
         }

         ConnectData current = this.connectData;
         // The type comes from the cached data. The endpoint is first copied from the cache but
         // then replaced by the caller's, so the request ends up with the caller's client and
         // endpoint.
         request = new ConnectData(null, null, current.connType);
         request.connInfo = current.connInfo;
         client = request.connection = data.connection;
         request.connInfo = data.connInfo;
      }

      boolean connected;
      synchronized(this.lockFor(client)) {
         // A connection reported by getOldConnection is attached directly without running a check.
         SocketConnection pending = request.connection.getOldConnection();
         connected = true;
         if(pending != null) {
            request.connection.attach(pending);
         } else if(this.checker.checkConnection(request) == null) {
            SocketConnection checked = request.connection.getOldConnection();
            if(checked != null) {
               request.connection.attach(checked);
            }
         } else {
            connected = false;
         }
      }

      if(!connected) {
         throw new IOException("connect failed");
      }
   }

   /**
    * Locks are keyed through the client's equals and hashCode. Nothing in this class removes
    * entries, so each lock stays in the table for the manager's lifetime.
    */
   public Object lockFor(SocketClient client) {
      synchronized(this.locks) {
         Object lock = this.locks.get(client);
         if(lock == null) {
            lock = new Object();
            this.locks.put(client, lock);
         }

         return lock;
      }
   }

   public void resolveConnectType() {
      synchronized(this) {
         ConnectionType type;
         // WIFI is chosen when Wi-Fi is connected, DIRECT in every other case.
         if(AppRuntime.getNetworkMonitor().isWifiConnected()) {
            type = ConnectionType.WIFI;
         } else {
            type = ConnectionType.DIRECT;
         }

         this.connectData = new ConnectData(null, null, type);
      }
   }
}

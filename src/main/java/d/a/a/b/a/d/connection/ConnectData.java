/*
 * Bundles a client socket, a server endpoint and a connection type into one value used as a
 * connection request. Equality compares the client and the type by reference and the endpoint by
 * equals. NONE is a shared instance with both references null.
 */
package d.a.a.b.a.d.connection;

import app.net.transport.ConnectionType;
import app.conninfo.ServerEndpoint;
import app.net.socket.SocketClient;

public final class ConnectData {
   public static final ConnectData NONE = new ConnectData((SocketClient)null, (ServerEndpoint)null, ConnectionType.NONE);
   public SocketClient connection = null;
   public ConnectionType connType = ConnectionType.NONE;
   public ServerEndpoint connInfo = null;

   public ConnectData(SocketClient connection, ServerEndpoint connInfo, ConnectionType connType) {
      this.connection = connection;
      this.connInfo = connInfo;
      this.connType = connType;
   }

   @Override
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(!(other instanceof ConnectData)) {
         return false;
      } else {
         ConnectData data = (ConnectData)other;
         // The client is compared by reference, so requests for two distinct clients never match,
         // even if those clients would compare equal.
         if(this.connection != data.connection) {
            return false;
         } else {
            ServerEndpoint info = this.connInfo;
            ServerEndpoint otherInfo = data.connInfo;
            // Endpoints match when they are the same reference (both null included) or both are
            // non-null and equal.
            if(info != otherInfo) {
               if(info == null || otherInfo == null || !info.equals(otherInfo)) {
                  return false;
               }
            }

            return this.connType == data.connType;
         }
      }
   }

   @Override
   public int hashCode() {
      // Identity hashes for the client and the type mirror the reference checks in equals, so
      // equal requests hash alike; a null endpoint adds 0.
      int result = System.identityHashCode(this.connection);
      result = 31 * result + (this.connInfo == null ? 0 : this.connInfo.hashCode());
      result = 31 * result + System.identityHashCode(this.connType);
      return result;
   }

   @Override
   public String toString() {
      // The client socket is left out of the text, so two requests for different clients can print
      // the same.
      StringBuilder builder = new StringBuilder("[ConnectData : connType=");
      builder.append(this.connType);
      builder.append(", connInfo=");
      builder.append(this.connInfo);
      builder.append("]");
      return builder.toString();
   }
}

/*
 * Decides whether a client's connection must be re-established and, if so, opens a fresh session
 * and hands its socket connection to that client. checkConnection asks the client once without
 * locking, then again under the per-client lock from ConnectionManager, so a thread that finds the
 * work already done does not repeat it. checkAndLog wraps runCheck with start and end log lines.
 * As a session listener, only onText acts: it wakes threads waiting on the session's monitor.
 */
package d.a.a.b.a.d.connection;

import app.net.socket.AsyncSocket;
import app.net.socket.SocketConnection;
import app.net.socket.SocketClient;
import d.a.a.b.a.d.spdy.frame.SpdyFrame;
import app.net.transport.session.SpdyClientSession;
import app.net.transport.session.SpdyListener;
import app.net.transport.session.SpdySession;
import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.spdy.SpdyException;

import java.io.IOException;

public class ConnectionChecker implements SpdyListener {
   public SpdyClientSession session;

   @Override
   public void onText(SpdySession session, String text) {
      // notify needs the session's monitor held; calling it outside this block would throw
      // IllegalMonitorStateException.
      synchronized(session) {
         session.notify();
      }
   }

   public Throwable checkConnection(ConnectData data) {
      // The same clock value is used for both needsReconnect calls, so the second test judges the
      // request at the same instant as the first.
      long now = AppUtilKt.getClockSkew();
      boolean needsReconnect = data.connection.needsReconnect(now, data);
      boolean hot = true;
      Throwable error = null;
      if(needsReconnect) {
         synchronized(ConnectionManager.getInstance().lockFor(data.connection)) {
            // Double check under the client's lock: another thread may have re-established the
            // connection while this one waited, and then no second check runs.
            if(data.connection.needsReconnect(now, data)) {
               error = this.checkAndLog(data);
               hot = false;
            }
         }
      }

      // hot stays true whenever either test said no reconnect is needed, so the request is logged
      // as already connected.
      if(hot) {
         LOG.log(LOG.LEVEL.INFO, "ORG CONNECTION HOT : REQ=" + data);
      }

      // Null means either no check ran or the check succeeded; otherwise it is the failure from
      // runCheck.
      return error;
   }

   public final Throwable runCheck(ConnectData data) {
      SpdyClientSession checkSession;
      try {
         // The new session is stored under this object's monitor and given this checker as
         // listener, so its text events reach onText.
         synchronized(this) {
            (this.session = checkSession = new SpdyClientSession()).setListener(this);
         }
      } catch (Throwable e) {
         // If creating the session throws, the socket held by the session in the field is handed
         // to the requesting client the same way as on success, and the original throwable is then
         // rethrown.
         SocketClient target = data.connection;
         SocketClient checkClient = this.session;
         ((AsyncSocket)checkClient.connection).setHandler(null);
         SocketConnection connection = checkClient.connection;
         target.attach(connection);
         target.lastAttachTime = AppUtilKt.getClockSkew();
         SpdySession targetSession = (SpdySession)target;
         targetSession.listener.onFrameWritten(targetSession, connection);
         throw e;
      }

      Throwable error;
      try {
         // Every throwable from connect is caught and becomes the result instead of propagating to
         // the caller.
         checkSession.connect(data, 0L);
         error = null;
      } catch (SpdyException e) {
         error = e;
      } catch (IOException e) {
         error = e;
      } catch (Throwable e) {
         error = e;
      }

      // On failure the check session's connection is closed and nothing is attached to the
      // requesting client.
      if(error != null) {
         ((AsyncSocket)checkSession.connection).close(true);
         LOG.logTagged("SPDY_STRATEGY", "CHECK FAILED : ex=" + error);
      } else {
         // hand the checked connection over to the requesting client
         SocketClient target = data.connection;
         SocketClient checkClient = checkSession;
         ((AsyncSocket)checkClient.connection).setHandler(null);
         SocketConnection connection = checkClient.connection;
         target.attach(connection);
         target.lastAttachTime = AppUtilKt.getClockSkew();
         SpdySession targetSession = (SpdySession)target;
         targetSession.listener.onFrameWritten(targetSession, connection);
      }

      return error;
   }

   public Throwable checkAndLog(ConnectData data) {
      // Taking and releasing this monitor makes the call wait until any thread inside runCheck's
      // session-creation block has left it.
      synchronized(this) {
      }

      LOG.logTagged("SPDY_STRATEGY", "CHECK START : " + data);
      try {
         // The finally block logs the end even when runCheck throws.
         return this.runCheck(data);
      } finally {
         LOG.logTagged("SPDY_STRATEGY", "CHECK END : " + data);
      }
   }

   /**
    * The frame and close callbacks do nothing; the checker only reacts to text events.
    */
   @Override
   public void onFrameRead(SpdySession session, SpdyFrame frame) {
   }

   @Override
   public void onFrameWritten(SpdySession session, SocketConnection connection) {
   }

   @Override
   public void onClosed(SpdySession session) {
   }
}

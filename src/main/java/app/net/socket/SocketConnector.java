/*
 * Opens a TCP socket, wrapped in TLS when the endpoint asks for it, and wraps it in a
 * SocketSession whose connection id comes from a process-wide sequence.
 */
package app.net.socket;

import com.linecorp.linelite.app.module.network.conninfo.ConnInfoSecure;

import app.conninfo.ServerEndpoint;
import d.a.a.b.a.d.connection.ConnectData;
import app.core.AppRuntime;
import app.net.transport.ConnectionType;
import app.util.CommonUtils;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

public class SocketConnector {
    public static int connectionCounter;

    public static SocketSession createSocket(ConnectData connection) throws IOException {
        int i;
        synchronized (SocketConnector.class) {
            i = connectionCounter;
            connectionCounter = i + 1;
        }
        // Records the chosen transport on the caller's ConnectData, so that object shows whether
        // TLS was used.
        connection.connType = ConnInfoSecure.TLS == connection.connInfo.secure ? ConnectionType.SECURE : ConnectionType.PLAIN;
        ServerEndpoint connInfo = connection.connInfo;
        String host = connInfo.getHost();
        int port = connInfo.getPort();
        // Checked before any socket is created; the blocking connect happens inside the socket
        // constructors.
        CommonUtils.assertNetworkEnabled();
        Socket socket = ConnInfoSecure.TLS == connInfo.secure ? SSLSocketFactory.getDefault().createSocket(host, port) : new Socket(host, port);
        return new SocketSession(connection, socket, i);
    }
}

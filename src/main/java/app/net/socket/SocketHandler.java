package app.net.socket;

import java.io.IOException;

public interface SocketHandler {
    void onConnected();

    /**
     * Only the first length bytes of data are valid, and the array is reused by the next read.
     */
    void onData(byte[] data, int length) throws IOException;

    void onDisconnected();

    void onLog(String message);

    void onReady();
}

package app.net.socket;

import java.io.IOException;

public interface SocketHandler {
    void onConnected();

    /**
     * Only the first i bytes of bArr are valid, and the array is reused by the next read.
     */
    void onData(byte[] bArr, int i) throws IOException;

    void onDisconnected();

    void onLog(String str);

    void onReady();
}

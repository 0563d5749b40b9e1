/*
 * Turns a Thrift call into one request/response exchange through a LegyClient. createFetchStream
 * wraps a LegyExchange in a compact protocol. Writes collect the serialized call in the exchange's
 * buffer. flush sends the buffer as one request with headers chosen by path, checks the status and
 * keeps the body as the input that reads then consume. The buffer and input are shared by these
 * calls, so a call must be fully written and flushed before its result is read.
 */
package app.legy;

import com.linecorp.linelite.app.main.operation.FetchOperationException;
import com.linecorp.linelite.app.main.operation.FetchOpsCanceledException;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ConnectionFailException;

import app.util.CommonUtils;
import app.core.AppRuntime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Creates protocols whose transport sends each flushed request through a {@link LegyClient}.
 */
public class LegyFetcher implements ResponseMarker {

    /**
     * Each call gets its own exchange, so buffered bytes and response input are never shared
     * between streams; the two -1 arguments are passed as the protocol's string and container
     * length limits.
     */
    public TProtocol createFetchStream(LegyClient fetcher, String path) {
        LegyExchange lExchange = new LegyExchange(fetcher, path);
        return new TCompactProtocol(lExchange, -1L, -1L);
    }

    /**
     * Transport that holds one request in memory until flush and then serves the reply body from
     * memory.
     */
    public static class LegyExchange extends TTransport {
        public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        public final LegyClient fetcher;
        public final String path;
        /**
         * Stays null until a successful flush; read refuses to run before that.
         */
        public InputStream input = null;

        public LegyExchange(LegyClient fetcher, String path) {
            this.fetcher = fetcher;
            this.path = path;
        }

        @Override
        public void write(byte[] array, int offset, int length) {
            buffer.write(array, offset, length);
        }

        /**
         * Copies the default headers and then adds path-specific ones, so a path header overrides
         * a default of the same name.
         */
        public final void addRequestHeaders(LegyRequest request, byte[] buffer) {
            Hashtable<String, String> headers = LegyHeaders.getInstance().buildHeaders();
            for (String key : headers.keySet()) {
                request.setHeader(key, headers.get(key));
            }

            // For /P5 the app state goes in as single letters: F or B for foreground, w or m for
            // the network check.
            if ("/P5".equals(path)) {
                request.setHeader("X-LAS", AppRuntime.getApplicationEventManager().foreground ? "F" : "B");
                request.setHeader("X-LAM", AppRuntime.getDeviceInfoProvider().isNetworkConnected() ? "w" : "m");
                request.setHeader("X-LAC", AppRuntime.getDeviceInfoProvider().getSimOperator());
            }

            // In a compact-protocol message, bytes 0 and 1 hold the protocol id and the
            // version/type, so the varint read here starts at offset 2.
            if ("/CA5".equals(path) || "/ECA5".equals(path)) {
                int encodedInt = 0;
                // Each byte gives 7 data bits, least significant group first, and a set high bit
                // means another byte follows; for bytes 0x96 0x01 the value is 0x16 | (0x01 << 7)
                // = 150.
                for (int shift = 0, i = 2; ; shift += 7) { //Parse int from varint
                    byte b = buffer[i++];
                    encodedInt |= (b & 0x7F) << shift; //Extract data bits
                    if ((b & 0x80) != 0x80) {
                        break; //Break out because MSB bit is not set
                    }
                }

                // Zigzag maps even values to non-negative and odd values to negative numbers: 150
                // becomes 75 and 3 becomes -2.
                int decodedInt = (encodedInt >>> 1) ^ -(encodedInt & 1); //32 bit zigzag decoding

                request.setHeader("x-lai", String.valueOf(decodedInt));
            }
        }

        /**
         * A null response or any status other than 200 ends the call here, and the previous input
         * is then kept unchanged.
         */
        public void checkResponse(LegyResponse response) throws TTransportException {
            if (response == null) {
                throw new TTransportException("HTTP Response is null");
            }
            // 204 and 410 raise FetchOperationException carrying the code, so callers can tell
            // them apart from plain transport errors.
            switch (response.code) {
                case 200:
                    break;
                case 204:
                case 410:
                    throw new FetchOperationException(response.code, "Response code:" + response.code);
                default:
                    throw new TTransportException("HTTP Response code: " + response.code);
            }
            input = new ByteArrayInputStream(response.body);
        }

        /**
         * Serves bytes from the last response; once the body is used up it throws instead of
         * returning -1, which fails a parse that expects more data.
         */
        @Override
        public int read(byte[] array, int offset, int length) throws TTransportException {
            if (input == null) {
                throw new TTransportException("Response buffer is empty, no request.");
            }
            try {
                int count = input.read(array, offset, length);
                if (count == -1) {
                    throw new TTransportException("No more data available.");
                }
                return count;
            } catch (IOException io) {
                throw new TTransportException(io);
            }
        }

        /**
         * The transport has no connection of its own, so it always reports open and open does
         * nothing.
         */
        @Override
        public boolean isOpen() {
            return true;
        }

        @Override
        public void open() {
        }

        /**
         * Drops the response input, so later reads fail until the next flush.
         */
        @Override
        public void close() {
            if (input != null) {
                CommonUtils.closeQuietly(input);
                input = null;
            }
        }

        /**
         * Sends everything written since the last flush as one request body.
         */
        @Override
        public void flush() {
            try {
                byte[] bytes = buffer.toByteArray();
                // Reset before sending, so a failed send does not leave the old bytes to be sent
                // again with the next call.
                buffer.reset();

                // Logs the method name, read as bytes[3] bytes from offset 4, when byte 4 is in
                // the 'A'..'z' range; this layout holds while the sequence id varint is one byte,
                // and any failure is ignored.
                if (bytes.length >= 4 && bytes[4] >= 'A' && bytes[4] <= 'z') {
                    try {
                        LOG.infoFormat("api", "" + new String(bytes, 4, (int) bytes[3]));
                    } catch (Exception fail) {
                        // IGNORE
                    }
                }

                try {
                    LegyRequest request = new LegyRequest(path);
                    addRequestHeaders(request, bytes);
                    request.setBody("application/x-thrift", bytes);
                    checkResponse(fetcher.send(request));
                } catch (ConnectionFailException e) {
                    throw new TTransportException(1, e.toString());
                } catch (FetchOpsCanceledException e) {
                    throw e;
                } catch (IOException io) {
                    // An IOException that wraps a TTransportException is unwrapped, so callers see
                    // the original transport error.
                    if (io.getCause() instanceof TTransportException) {
                        throw (TTransportException) io.getCause();
                    }
                    throw new TTransportException(io);
                }
            } catch (Throwable t) {
                // flush does not declare checked exceptions, so every failure, checked or not, is
                // thrown on through rethrow.
                throw rethrow(t);
            }
        }

        /**
         * The cast to the type variable T is erased, so any Throwable is thrown without the
         * compiler requiring it to be declared; the return type only lets callers write "throw
         * rethrow(t)".
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}

/*
 * Encrypts outgoing requests and decrypts responses for the encrypted endpoint, and handles some
 * response headers. encryptRequest moves auth headers and the original URL into a payload built by
 * buildPayload, encrypts it with encrypt and sends it to /enc as one body, as frames or as chunked
 * data. decryptResponse reverses this: decryptFrames decrypts each frame, and parseDecrypted
 * splits the headers from the body. The X-LE value le is a bit set that both sides read: 0x04 adds
 * a leading byte equal to le and 0x02 adds a 4-byte check value from hmac. The header handlers
 * store a next-access token or schedule a connection-info refresh.
 */
package app.legy;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.conninfo.ConnectionInfoRefresher;

import app.util.StringUtil;
import app.util.BinaryBuffer;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.agreement.account.AuthStore;
import app.legy.http.HttpRequest;
import app.legy.http.HttpResponse;
import app.crypto.Base64Codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

import okhttp3.Headers;

/**
 * Only static members; state used across calls comes from AppRuntime and from the request and
 * response objects passed in.
 */
public class LegyUtil {

    /**
     * Headers and body of a decrypted Legy response.
     */
    public interface DecryptResult {
        Hashtable getHeaders();

        byte[] getBody();
    }

    /**
     * 暗号化時のヘッダ (X-LE)
     * prefix時 0x04 || xle
     * HMAC時   0x02 || xlemac
     */
    private static final int LEGY_PREFIX = 0x04;
    /**
     * Bit in le that appends or checks the 4-byte value from hmac.
     */
    private static final int LEGY_HMAC = 0x02;

    /**
     * Passed as the second argument of every crypt call in both directions.
     */
    public static byte[] fixedKey = StringUtil.hexToByteArray("4e09483e38f5ff7280127b9efb5c2d33");

    /**
     * Erasure lets the cast throw any Throwable without declaring it; used so checked exceptions
     * pass through methods that do not declare them.
     */
    static private <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * aes128xle decrypt
     */
    public static byte[] decrypt(byte[] keyEncoded, byte[] encryptedData, int le)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {

        // The check value is taken from the last 4 bytes and compared before decryption, so the
        // data is at least 4 bytes long when this bit is set.
        if ((le & LEGY_HMAC) == LEGY_HMAC) {
            byte[] xlemac = Arrays.copyOfRange(encryptedData, encryptedData.length - 4, encryptedData.length);
            encryptedData = Arrays.copyOf(encryptedData, encryptedData.length - 4);
            byte[] hashedData = hmac(keyEncoded, encryptedData);
            if (!Arrays.equals(xlemac, hashedData)) {
                throw new RuntimeException("LEGY HMAC Mismatch");
            }
        }

        // The last argument is false here and true in encrypt, choosing the direction.
        byte[] decryptedData = AppRuntime.getCryptoUtil().crypt(keyEncoded, fixedKey, encryptedData, false);
        if ((le & LEGY_PREFIX) == LEGY_PREFIX) {
            // The first decrypted byte must equal le itself; with le 7 it must be 0x07, and it is
            // then removed.
            if (le != decryptedData[0]) {
                throw new RuntimeException("LEGY PREFIX Mismatch. xle=" + le + ", prefix=" + decryptedData[0]);
            }
            decryptedData = Arrays.copyOfRange(decryptedData, 1, decryptedData.length);
        }
        return decryptedData;
    }

    /**
     * Decrypts a response in place; a response without an x-le header is left as it is.
     */
    public static void decryptResponse(byte[] decodedKey, HttpResponse response) throws IOException {
        Hashtable responseHeaders = response.headers;
        // The header table is read with the lower-case name, so the keys must be stored in lower
        // case.
        boolean hasLeHeader = responseHeaders != null && responseHeaders.get("X-LE".toLowerCase()) != null;
        if (!hasLeHeader) {
            return;
        }

        int le = 0;
        try {
            le = Integer.parseInt(response.getHeader("X-LE".toLowerCase()));
        } catch (Exception ex) {
            throw new IOException("X-LE parse error");
        }
        // Checked after parsing le, so a bad X-LE value is reported before a missing key.
        if (decodedKey == null) {
            throw new IOException("aes128key not generated");
        }
        try {
            // The body and its chunk sizes are taken first and then cleared, so the response never
            // keeps ciphertext next to plaintext.
            byte[] totalData = response.getBody();
            Vector<Integer> totalSizes = response.chunks;
            response.body.clear();
            response.chunks = null;

            // Decrypted headers are added to the existing ones; the same name is overwritten by
            // the decrypted value.
            DecryptResult dResult = decryptFrames(totalData, totalSizes, decodedKey, le);
            //Headers - update headers
            Hashtable headers_dest = response.headers;
            Hashtable headers_src = dResult.getHeaders();
            Enumeration srcKeys = headers_src.keys();
            while (srcKeys.hasMoreElements()) {
                Object srcKey = srcKeys.nextElement();
                headers_dest.put(srcKey, headers_src.get(srcKey));
            }

            // The response is cleared again before writing, then content-length is set to the
            // plaintext size, or "0" when there is no body.
            byte[] decrypted = dResult.getBody();
            response.body.clear();
            response.chunks = null;
            if (decrypted != null) {
                response.body.write(decrypted);
            }
            String contentLength = (decrypted != null ? decrypted.length : 0) + "";
            if (response.headers == null) {
                response.headers = new Hashtable<>();
            }
            response.headers.put("content-length", contentLength);
        } catch (Exception ex) {
            LOG.errorFormat("LegyUtil", "decryptResponse : error=" + ex);
            throw new IOException(ex.toString());
        }
    }

    /**
     * Decrypts one body or a series of frames and parses the joined plaintext; any failure is
     * logged and thrown on unchanged.
     */
    public static DecryptResult decryptFrames(byte[] encryptedData,
                                              Vector<Integer> frameList, byte[] decodedKey, int le) {
        try {
            byte[] dFrameData;
            BinaryBuffer dFull = new BinaryBuffer();
            // With no size list, or just one size, the whole body is treated as a single frame.
            if (frameList == null || frameList.size() == 1) {
                dFull.write(decrypt(decodedKey, encryptedData, le));
            } else {
                int totalFrameListSize = 0;
                for (int fSize : frameList) {
                    totalFrameListSize += fSize;
                }
                // The sizes must add up to the body length exactly; for sizes 8204 and 120 the
                // body must be 8324 bytes.
                if (encryptedData.length != totalFrameListSize) {
                    throw new Exception("encryptedData.size=" + encryptedData.length +
                            ", totalFrameListSize=" + totalFrameListSize);
                }

                int readOffset = 0;
                // Each frame is decrypted on its own, with its own prefix and check value, and the
                // plaintexts are joined in order.
                for (int fSize : frameList) {
                    byte[] fData = new byte[fSize];
                    System.arraycopy(encryptedData, readOffset, fData, 0, fSize);
                    readOffset += fSize;
                    dFrameData = decrypt(decodedKey, fData, le);
                    dFull.write(dFrameData);
                }
            }

            return parseDecrypted(dFull);
        } catch (Exception ex) {
            LOG.logFullException(ex, "");
            throw rethrow(ex);
        }
    }

    /**
     * Reads the plaintext as a leading unsigned short, a header count, that many key/value string
     * pairs, and the remaining bytes as the body.
     */
    public static DecryptResult parseDecrypted(BinaryBuffer decryptedData) throws IOException {
        // The first short is not used when it is non-zero; when it is zero, two more bytes are
        // skipped before the header count.
        int version = decryptedData.readUnsignedShort(false);
        if (version == 0) {
            // a leading zero is followed by two bytes that are skipped
            decryptedData.skip(2);
        }

        //headers
        Hashtable headers = new Hashtable<String, String>();
        int headersSize = decryptedData.readUnsignedShort(false);
        for (int i = 0; i < headersSize; i++) {
            headers.put(decryptedData.readString(false), decryptedData.readString(false));
        }

        // the remaining bytes are the content
        int bodySize = decryptedData.length() - decryptedData.position();
        // The body is whatever follows the headers; the buffer is cleared once it is copied out.
        byte[] body = new byte[bodySize];
        decryptedData.read(body, 0, bodySize);
        decryptedData.clear();

        // The result holds the parsed table and array directly.
        return new DecryptResult() {
            @Override
            public Hashtable getHeaders() {
                return headers;
            }

            @Override
            public byte[] getBody() {
                return body;
            }
        };
    }

    /**
     * Builds the plain payload.
     * <p>
     * |header block size | 'header block' | 'body' |
     * 2byte               'header block'   'body'
     * <p>
     * header block:
     * |header count | key | value | key | value | ...
     * 2byte         each key and value written as a string
     * <p>
     */
    public static byte[] buildPayload(Hashtable headers, byte[] body) throws UnsupportedEncodingException {
        // Layout: a 2-byte size of the header block, the block (2-byte count, then key and value
        // strings), then the raw body.
        BinaryBuffer bodyBuffer = new BinaryBuffer();

        BinaryBuffer headerData = new BinaryBuffer();

        // The count is always written, so the block has at least 2 bytes; no headers and a 10-byte
        // body give 2 + 2 + 10 = 14 bytes.
        headerData.writeShort(headers.size(), false);
        Enumeration<String> heads = headers.keys();
        while (heads.hasMoreElements()) {
            String headerKey = heads.nextElement();
            String headerVal = (String) headers.get(headerKey);
            headerData.writeString(headerKey, false);
            headerData.writeString(headerVal, false);
        }

        bodyBuffer.writeShort(headerData.length(), false);
        if (headerData.length() > 0) {
            bodyBuffer.write(headerData.toByteArray());
        }
        bodyBuffer.write(body);
        return bodyBuffer.toByteArray();
    }

    /**
     * Request Encryption
     * Moves the auth headers and the path into an encrypted payload and sends the request to /enc.
     * Payloads under 8188 bytes go in a single body; larger ones are split into frames
     * or sent with chunked transfer encoding.
     */
    public static void encryptRequest(
            HttpRequest request, byte[] decodedKey, boolean needKPV, boolean useChunked) throws IOException {
        // The body is built before the headers change, so it does not depend on the header moves
        // below.
        byte[] requestBody = request.buildBody();
        Hashtable headersEncrypted = new Hashtable();

        //encrypt headers
        for (String authHeaderName : authHeaderNames) {
            String authHeaderValue = request.getHeader(authHeaderName);
            if (authHeaderValue != null) {
                headersEncrypted.put(authHeaderName, authHeaderValue);
                request.removeHeader(authHeaderName);
            }
        }
        // The original URL goes into the encrypted headers as x-lpqs and is kept in resolvedUrl,
        // while the request itself is sent to /enc.
        headersEncrypted.put("x-lpqs", request.url);
        request.resolvedUrl = request.url;
        request.url = "/enc";

        if (headersEncrypted.isEmpty() && (requestBody == null || requestBody.length == 0)) {
            if (request.headers != null) {
                request.headers.remove("X-LE");
            }
            return;
        }

        // Failing here leaves the request already changed: auth headers moved out and the URL set
        // to /enc.
        if (decodedKey == null) {
            throw new IOException("aes128 key not generated");
        }

        try {
            // When asked, the AES key is sent along, wrapped with RSA in X-LCS, with X-LPV set to
            // 1.
            if (needKPV) {
                request.addHeader("X-LCS", encryptAesKey(decodedKey));
                request.addHeader("X-LPV", String.valueOf(1));
            }

            if (requestBody != null && requestBody.length >= 0) {
                // X-LE-ORG carries the plaintext body length before payload wrapping and
                // encryption.
                request.addHeader("X-LE-ORG", requestBody.length + "");
                byte[] legyContent = buildPayload(headersEncrypted, requestBody);
                // The size of the header part of the payload, used so splitFrames can keep those
                // bytes in the first frame.
                int headerLength = legyContent.length - requestBody.length;

                // 7 has both the 0x04 and 0x02 bits set, so every part gets the le byte in front
                // and a 4-byte check value at the end.
                int le = 7;
                // Below 8188 bytes the payload is encrypted as one block; a 500-byte payload is
                // sent as one encrypted body.
                if (legyContent.length < 8188) {
                    //encrypt in single package
                    request.setBody(encrypt(decodedKey, legyContent, le));
                } else {
                    // When useChunked is true, each encrypted frame becomes its own entry in
                    // bodyChunks; otherwise one body in HTTP chunked format is built.
                    if (useChunked) {
                        request.bodyChunks.removeAllElements();
                        Vector<byte[]> cryptedFrames = splitFrames(decodedKey, headerLength, legyContent,
                                8188, le);
                        for (int i = 0; i < cryptedFrames.size(); i++) {
                            byte[] cryptedFrame = cryptedFrames.elementAt(i);
                            request.bodyChunks.addElement(new BinaryBuffer(cryptedFrame));
                        }
                    } else {
                        request.setBody(encryptChunked(decodedKey, legyContent, 8188, le));
                        request.addHeader("Transfer-Encoding", "chunked");
                    }
                }
                // X-LE is added only after the body is set, so le is sent only together with
                // encrypted data.
                request.addHeader("X-LE", String.valueOf(le));
            } else {
                if (request.headers != null) {
                    request.headers.remove("X-LE");
                }
            }

        } catch (Exception ex) {
            // Any failure here is reported as an IOException holding only the cause's text.
            throw new IOException(ex.toString());
        }
    }

    /**
     * Headers moved into the encrypted payload.
     */
    public static String[] authHeaderNames = {"X-Line-Access", "X-Line-ChannelToken", "X-Line-Mid"};

    /**
     * Encrypt using chunked
     */
    public static byte[] encryptChunked(byte[] encodedKey, byte[] srcBytes, int max_chunk_size, int le)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, ShortBufferException {

        // Splits the plaintext into pieces of max_chunk_size - 1 bytes, encrypts each on its own
        // and writes it as an HTTP/1.1 chunk.
        ByteArrayInputStream bais = new ByteArrayInputStream(srcBytes);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // One byte less than the limit leaves room for the le prefix byte; with 8188, 20000 bytes
        // give pieces of 8187, 8187 and 3626.
        byte[] buf = new byte[max_chunk_size - 1];
        ByteArrayOutputStream targetBytes = new ByteArrayOutputStream();

        while (bais.available() > 0) {
            int len = bais.read(buf);
            targetBytes.reset();
            targetBytes.write(buf, 0, len);
            byte[] outdata = encrypt(encodedKey, targetBytes.toByteArray(), le);
            // The chunk size line is the encrypted length in hexadecimal, since prefix and check
            // value make it longer than the plaintext piece.
            baos.write(Integer.toHexString(outdata.length).getBytes()); // Size
            baos.write("\r\n".getBytes());
            baos.write(outdata); // Encrypted Data
            baos.write("\r\n".getBytes()); // \r\n
        }
        // A zero-size chunk and an empty line end the chunked body.
        baos.write("0\r\n\r\n".getBytes());

        return baos.toByteArray();
    }

    /**
     * Splits the plaintext into separately encrypted frames, returned in order.
     */
    public static Vector<byte[]> splitFrames(byte[] encodedKey, int headerLength, byte[] srcBytes,
                                             int max_chunk_size, int le)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, ShortBufferException {

        ByteArrayInputStream bais = new ByteArrayInputStream(srcBytes);
        Vector<byte[]> cryptedFrames = new Vector<byte[]>();
        boolean isFirstFrame = true;

        // The buffer is large enough for either a long header part or a normal frame.
        byte[] buf = new byte[Math.max(headerLength, max_chunk_size)];
        ByteArrayOutputStream targetBytes = new ByteArrayOutputStream();
        while (bais.available() > 0) {
            int len;
            // A header part longer than the limit is read whole into the first frame; with
            // headerLength 9000 and limit 8188, the frames are 9000 bytes, then 8187 each.
            if (isFirstFrame) {
                if (headerLength > max_chunk_size) {
                    len = bais.read(buf, 0, headerLength);
                } else {
                    len = bais.read(buf, 0, max_chunk_size - 1);
                }
            } else {
                len = bais.read(buf, 0, max_chunk_size - 1);
            }
            targetBytes.reset();
            targetBytes.write(buf, 0, len);
            // Every frame is encrypted with the same key and le, so each carries its own prefix
            // and check value.
            byte[] outdata = encrypt(encodedKey, targetBytes.toByteArray(), le);

            cryptedFrames.addElement(outdata);
            isFirstFrame = false;
        }

        return cryptedFrames;
    }

    /**
     * Encrypts srcBytes, adding the xle prefix byte and the HMAC as le asks.
     */
    public static byte[] encrypt(byte[] encodedKey, byte[] srcBytes, int le)
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, ShortBufferException {

        // add legy prefix
        if ((le & LEGY_PREFIX) == LEGY_PREFIX) {
            // With the prefix bit, le's low byte is put in front of the plaintext, which decrypt
            // checks and removes.
            ByteArrayOutputStream targetBytes = new ByteArrayOutputStream();
            targetBytes.write(le);
            targetBytes.write(srcBytes);
            srcBytes = targetBytes.toByteArray();
        }

        // The last argument true chooses the encrypt direction; decrypt passes false.
        byte[] encryptedData = AppRuntime.getCryptoUtil().crypt(encodedKey, fixedKey, srcBytes, true);
        // The 4-byte value from hmac is computed over the ciphertext and appended after it,
        // matching the order decrypt checks.
        if ((le & LEGY_HMAC) == LEGY_HMAC) {
            ByteArrayOutputStream targetBytes = new ByteArrayOutputStream();
            targetBytes.write(encryptedData);
            targetBytes.write(hmac(encodedKey, encryptedData));
            encryptedData = targetBytes.toByteArray();
        }
        return encryptedData;
    }

    /**
     * Encrypts the AES key with the server RSA public key and prefixes it with "0008".
     */
    public static String encryptAesKey(byte[] encodedKey)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // The returned string is "0008" followed by the Base64 of the RSA-encrypted key.
        StringBuffer sb = new StringBuffer();
        sb.append("0008");
        // The public key is built from a fixed hex modulus and public exponent 65537.
        RSAPublicKeySpec keySpec = new RSAPublicKeySpec(new BigInteger("B0C0BA1C061E32AE11E7D7B6C91C3A5B53964F6B7D69EA62029E1F6D2097CD18FB036F41380140BCA97302E6F8A31375DCDB7C75B701F88080B9FC839CDE4D777FAF5E00F111767FB31DBFC2E15B0B70777AF48D291E2129CB3CD2CB91B3C68BE847968BE6C0536A1821CEFC05BAA1373C74582CD94896CC045C35565B14FC743F5DD894B9FA299794126B44B6E3A5D79B026699744ED2FEDB36FAF168D57471BBE21A43AF4E506DD7E45EAC8147313C374B02C39C23A8953CF70AE1395763AB3D90A60B49E598F473C147F1A31C6CFFAA8576964DA0E447FECE6641E9D2CAA3E4987F1304E9472563C7DDE37593A6992252B94B9E267146FFA0D451ABDC03D7",
                16), new BigInteger("10001", 16));
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
        // OAEP padding is applied, so encrypting the same key twice gives different output.
        Cipher cipher = Cipher.getInstance("RSA/NONE/OAEPPadding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        sb.append(Base64Codec.encode(cipher.doFinal(encodedKey)));
        return sb.toString();
    }

    /**
     * Returns a 4-byte check value for data under a 16-byte key; the same key and data always give
     * the same 4 bytes.
     */
    public static byte[] hmac(byte[] keyByte, byte[] dataByte) {
        try {
            // Keys other than exactly 16 bytes are rejected before any hashing.
            if (keyByte == null || keyByte.length != 16) {
                throw new RuntimeException("aeskey length error");
            }

            // key_opad is the key XORed with 0x5c byte by byte, and keyForHmac is key_opad XORed
            // again with 0x6a.
            byte[] key_opad = new byte[16];
            byte[] keyForHmac = new byte[16];
            for (int i = 0; i < 16; i++) {
                key_opad[i] = (byte) (0x5c ^ keyByte[i]);
                keyForHmac[i] = (byte) (0x6a ^ key_opad[i]);
            }

            // Inner step: murmurHash32 with seed 0 over keyForHmac followed by the data.
            ByteArrayOutputStream macStream = new ByteArrayOutputStream();
            macStream.write(keyForHmac);
            macStream.write(dataByte);
            byte[] macHashKey = macStream.toByteArray();

            // Outer step: key_opad followed by the inner hash as 4 big-endian bytes.
            ByteArrayOutputStream macBytes_stream = new ByteArrayOutputStream();
            macBytes_stream.write(key_opad);
            macBytes_stream.write(ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN)
                    .putInt(AppUtilKt.murmurHash32(macHashKey, 0)).array());
            byte[] macBytes = macBytes_stream.toByteArray();

            // The result is the murmurHash32 of the outer bytes as 4 big-endian bytes.
            return ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN)
                    .putInt(AppUtilKt.murmurHash32(macBytes, 0)).array();
        } catch (Throwable t) {
            // Exceptions from the streams are checked, so they pass through rethrow to keep the
            // signature free of them.
            throw rethrow(t);
        }
    }

    /**
     * Handles X-Line-Next-Access and x-lcr in the response headers; stops at the first of them.
     */
    public static void handleResponseHeaders(Hashtable headers, Runnable updateServerConfig) {
        // Stops at the first header that is either name, matched without case; if both are
        // present, Hashtable iteration order decides which one is handled.
        for (Object headerKeyObj : headers.keySet()) {
            String headerKey = (String) headerKeyObj;
            String headerValue = (String) headers.get(headerKey);

            if ("X-Line-Next-Access".equalsIgnoreCase(headerKey)) {
                handleNextAccess(headerValue);
                updateServerConfig.run();
                break;
            } else if ("x-lcr".equalsIgnoreCase(headerKey)) {
                // A missing or unparsable value becomes -1, and only positive values schedule a
                // refresh.
                long lcr = AppUtilKt.parseLongOrDefault(headerValue, -1,
                        "LegyUtil.handleLegyResponseHeaders1 x-lcr");
                if (lcr > 0) {
                    ConnectionInfoRefresher.instance.scheduleRefresh(lcr);
                }
                break;
            }
        }
    }

    /**
     * Same handling as handleResponseHeaders for OkHttp headers, which keep their order and may
     * repeat a name.
     */
    public static void handleOkHttpHeaders(Headers headers, Runnable updateServerConfig) {
        for (int i = 0; i < headers.size(); i++) {
            String headerKey = headers.name(i);
            // For a repeated name, Headers.get returns the last value, whatever position i is at.
            String headerValue = headers.get(headerKey);

            if ("X-Line-Next-Access".equalsIgnoreCase(headerKey)) {
                handleNextAccess(headerValue);
                updateServerConfig.run();
                break;
            } else if ("x-lcr".equalsIgnoreCase(headerKey)) {
                long lcr = AppUtilKt.parseLongOrDefault(headerValue, -1,
                        "LegyUtil.handleLegyResponseHeaders2 x-lcr");
                if (lcr > 0) {
                    ConnectionInfoRefresher.instance.scheduleRefresh(lcr);
                }
                break;
            }
        }
    }

    /**
     * Stores the token from X-Line-Next-Access.
     */
    public static void handleNextAccess(String nextAccess) {
        // If not verified, do nothing
        if (!AppRuntime.isAccountVerified()) {
            // The token is stored only for verified accounts; a null value is ignored.
            return;
        }
        if (nextAccess != null) {
            LOG.log(LOG.LEVEL.WARN, "handle_X_LINE_NEXT_ACCESS");
            AuthStore.instance.setSecondaryAuthToken(nextAccess);
        }
    }

    /**
     * Adds the app state headers to a general request, unlike LegyExchange, which sets them only
     * on /P5.
     */
    public static void addAppStateHeaders(HttpRequest request, boolean foreground) {
        request.addHeader("X-LAS", foreground ? "F" : "B");
        request.addHeader("X-LAM", AppRuntime.getDeviceInfoProvider().isNetworkConnected() ? "w" : "m");
        String lacValue = AppRuntime.getDeviceInfoProvider().getSimOperator();
        // X-LAC is left out when the SIM operator is empty.
        if (!StringUtil.isEmpty(lacValue)) {
            request.addHeader("X-LAC", lacValue);
        }
    }

    /**
     * Sets the header from the saved headers, or removes it when no value was saved.
     */
    public static void restoreHeader(HttpRequest request, String headerName) {
        // Saved values come from extraHeaders; with no table, or an empty value, the header is
        // removed instead.
        Hashtable savedHeaders = request.extraHeaders;
        String savedValue;
        if (savedHeaders != null) {
            savedValue = (String) savedHeaders.get(headerName);
        } else {
            savedValue = null;
        }
        if (!StringUtil.isEmpty(savedValue)) {
            request.addHeader(headerName, savedValue);
        } else {
            Hashtable requestHeaders = request.headers;
            if (requestHeaders != null) {
                requestHeaders.remove(headerName);
            }
        }
    }
}

// Stands in for the app's whole server side on this machine: one HTTPS endpoint (JDK HttpsServer,
// self-signed certificate made at start) that answers the gateway's Thrift paths (/S4, /P5,
// /api/v4/TalkService.do, /api/v4p/rs, /acct/..., /BUDDY4, /V4, /SHOP4, /CH4, ...; the handler is
// chosen by the method name), the GET /200 health check, the /Q and /LF1 login long polls, object
// storage (/r/..., /os/...) and the sticker files (/products/..., /stickershop/...).
// Start: new StubServer("127.0.0.1").start(443); a test trusts it through trustStorePath() (a
// PKCS12 trust store, password trustStorePassword()), sslContext(), trustManager() or
// installDefaultTrust().
package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.apache.thrift.TApplicationException;

import stubs.server.Store.Err;
import stubs.server.Store.Fail;
import stubs.server.Store.Session;
import stubs.server.ThriftCodec.Call;
import stubs.server.ThriftCodec.S;

public final class StubServer {
    /** How long fetchOps and the login long polls are held before they answer empty. */
    static long LONG_POLL_MS = Long.getLong("stub.longPollMs", 20000L);
    /** How long the login polls (/Q, /LF1, checkQrCodeVerified, checkPinCodeVerified) wait, under the app's 110 s. */
    static long LOGIN_POLL_MS = Long.getLong("stub.loginPollMs", 100000L);
    static volatile String HOST = "localhost";

    /** A long poll that ran out: answered with HTTP 410, which the app reads as a timeout. */
    static final class Gone extends RuntimeException {
        Gone() {
            super("timeout");
        }
    }

    /** What a handler sees of the request. */
    public static final class Ctx {
        public final String path;
        public final Session session;
        public final Map<String, List<String>> headers;

        Ctx(String path, Session session, Map<String, List<String>> headers) {
            this.path = path;
            this.session = session;
            this.headers = headers;
        }
    }

    /** One Thrift method: its args struct in, its result struct out (field 0 or none). */
    public interface Handler {
        S handle(Ctx c, S args) throws Exception;
    }

    static Session need(Ctx c) {
        if (c.session == null) {
            throw new Fail(Err.AUTHENTICATION_FAILED, "not logged in");
        }
        return c.session;
    }

    private final String host;
    private final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final AuthService auth;
    private final TalkService talk;
    private final ExtraServices extra;
    private final Media media;
    private HttpsServer server;
    private ExecutorService pool;
    private Path dir;
    private Path trustStore;
    private X509Certificate certificate;
    private final String password = Store.hex(8);

    /** A server for this host name or address (used in the certificate and in URLs it hands out). */
    public StubServer(String host) {
        this.host = host;
        HOST = host;
        auth = new AuthService(store, host);
        talk = new TalkService(store, auth, LONG_POLL_MS);
        extra = new ExtraServices(store, talk, host);
        media = new Media(store, talk);
        auth.register(handlers);
        talk.register(handlers);
        extra.register(handlers);
        // more in a category than getPopularBuddyLists previews, so that its More opens the rest
        for (String spec : System.getProperty("stub.officialAccounts",
                "Notices:popular,City Transit:popular,Weather Today:popular,Daily Recipes:popular").split(",")) {
            String[] p = spec.split(":", 2);
            if (!p[0].isBlank()) {
                extra.addOfficial(p[0].trim(), p.length > 1 ? p[1].trim() : "popular");
            }
        }
    }

    public StubServer() {
        this("127.0.0.1");
    }

    public synchronized StubServer start(int port) throws Exception {
        dir = Files.createTempDirectory("stub-tls");
        Path ks = dir.resolve("stub-keystore.p12");
        StringBuilder san = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1");
        if (!host.equals("localhost") && !host.equals("127.0.0.1")) {
            san.append(host.matches("[0-9.]+|[0-9a-fA-F:]+") ? ",ip:" : ",dns:").append(host);
        }
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + host, "-ext", san.toString(), "-keystore", ks.toString(), "-storetype", "PKCS12",
                "-storepass", password, "-keypass", password).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
            throw new IOException("keytool failed: " + out);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) {
            keys.load(in, password.toCharArray());
        }
        certificate = (X509Certificate) keys.getCertificate("stub");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stub", certificate);
        trustStore = dir.resolve("stub-truststore.p12");
        try (OutputStream o = Files.newOutputStream(trustStore)) {
            trust.store(o, trustStorePassword().toCharArray());
        }
        Files.writeString(dir.resolve("stub-cert.pem"), "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(certificate.getEncoded())
                + "\n-----END CERTIFICATE-----\n");

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(host.equals("localhost") ? "127.0.0.1" : host, port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** The PIN last "sent" to this phone number (or confirmation code sent to this email). */
    public String lastPin(String phoneOrEmail) {
        if (phoneOrEmail.contains("@")) {
            return store.sentPins.get(phoneOrEmail);
        }
        for (Map.Entry<String, String> e : store.sentPins.entrySet()) {
            if (Store.samePhone(e.getKey(), phoneOrEmail)) {
                return e.getValue();
            }
        }
        return null;
    }

    public X509Certificate certificate() {
        return certificate;
    }

    /** A PKCS12 trust store holding only this server's certificate. */
    public Path trustStorePath() {
        return trustStore;
    }

    public String trustStorePassword() {
        return "changeit";
    }

    public X509TrustManager trustManager() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("stub", certificate);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    /** A client SSLContext that trusts this server. */
    public SSLContext sslContext() throws Exception {
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(null, new TrustManager[]{trustManager()}, null);
        return c;
    }

    /**
     * Makes this JVM trust the server by default (the trust-store system properties, the default
     * SSLContext and HttpsURLConnection's factory), for a run that cannot pass a trust manager.
     */
    public void installDefaultTrust() throws Exception {
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", trustStorePassword());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        SSLContext ctx = sslContext();
        SSLContext.setDefault(ctx);
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, List<String>> headers = ex.getRequestHeaders();
            Session session = store.sessionFor(Media.first(headers, "X-Line-Access"));
            if (path.equals("/200")) {
                send(ex, new Media.Reply(200, "OK".getBytes(StandardCharsets.UTF_8), "text/plain"));
                return;
            }
            if (path.equals("/Q") || path.equals("/LF1")) {
                String json = auth.pollVerifier(path, Media.first(headers, "X-Line-Access"), LOGIN_POLL_MS);
                send(ex, json == null ? Media.text(410, "{}") : Media.text(200, json));
                return;
            }
            if (path.equals("/acct/web/auth")) {
                send(ex, auth.webCheck(Media.first(headers, "Authorization")));
                return;
            }
            String type = Media.first(headers, "Content-Type");
            boolean thrift = "POST".equals(method) && body.length > 1
                    && ((type != null && type.contains("thrift")) || (body[0] & 0xff) == 0x82 || (body[0] & 0xff) == 0x80)
                    && !path.startsWith("/os/") && !path.startsWith("/r/") && !path.endsWith(".obs");
            if (thrift) {
                byte[] reply;
                try {
                    reply = thrift(path, body, headers, session);
                } catch (Gone g) {
                    send(ex, Media.text(410, "{}"));
                    return;
                }
                send(ex, new Media.Reply(200, reply, "application/x-thrift"));
            } else if (path.equals("/vl/log") && session != null) {
                // a call's end: the engine's statistics, zlib-compressed JSON; a one-to-one call's record is filed
                String log = new String(new java.util.zip.InflaterInputStream(new java.io.ByteArrayInputStream(body)).readAllBytes(), StandardCharsets.UTF_8);
                extra.callEnded(session.mid, log);
                store.callLogs.computeIfAbsent(session.mid, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(log);
                send(ex, Media.text(200, "{}"));
            } else if (path.equals("/mh/api/v44/web/getUrl.json")) {
                send(ex, media.homeUrl(ex.getRequestURI().getQuery(), session, host));
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                send(ex, media.get(path, Media.first(headers, "Range")));
            } else {
                send(ex, media.post(path, body, headers, session));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, Media.text(500, "{}"));
        } finally {
            ex.close();
        }
    }

    private byte[] thrift(String path, byte[] body, Map<String, List<String>> headers, Session session) throws Exception {
        Call call = ThriftCodec.decode(body);
        String name = call.name;
        if (name.equals("setPassword") && call.args.has(3)) {
            name = "setPassword@talk";
        }
        if (name.isEmpty()) {
            name = unnamed(call.args);
        }
        Handler h = handlers.get(name);
        if (h == null) {
            return ThriftCodec.exception(call, TApplicationException.UNKNOWN_METHOD, "unknown method " + call.name);
        }
        try {
            S result = h.handle(new Ctx(path, session, headers), call.args);
            return ThriftCodec.reply(call, result);
        } catch (Gone g) {
            throw g;
        } catch (Fail f) {
            S e = new S(Store.F.EX_CODE, f.code, Store.F.EX_REASON, String.valueOf(f.getMessage()));
            return ThriftCodec.reply(call, new S(1, e));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return ThriftCodec.exception(call, TApplicationException.INTERNAL_ERROR, String.valueOf(e));
        }
    }

    /**
     * The E2EE key calls the app sends with an empty method name (RpcClient2, E2eeManager), told
     * apart by their args struct's fields as the app's client writes them.
     */
    static String unnamed(S a) {
        if (a.get(2) instanceof Boolean) {
            return "getE2EEPublicKeysEx";       // ignoreE2EEStatus(2), syncReason(3)
        }
        if (a.get(2) instanceof S) {
            return "registerE2EEPublicKey";     // reqSeq(1), publicKey(2)
        }
        if (a.get(1) instanceof Integer) {
            return "respondE2EEKeyExchange";    // reqSeq(1), encryptedKeyChain(2), hashKeyChain(3)
        }
        if (a.get(2) instanceof byte[] && a.get(4) instanceof Integer) {
            return "getE2EEPublicKey";          // mid(2), keyVersion(3), keyId(4)
        }
        return a.get(2) instanceof byte[] && a.size() == 1 ? "negotiateE2EEPublicKey" : ""; // mid(2)
    }

    private static void send(HttpExchange ex, Media.Reply r) throws IOException {
        for (Map.Entry<String, String> h : r.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(r.status, head || r.body.length == 0 ? -1 : r.body.length);
        if (!head && r.body.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                new ByteArrayInputStream(r.body).transferTo(o);
            }
        }
    }

    /** java stubs.server.StubServer [port] [host]: runs until killed, printing where its trust is. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        StubServer s = new StubServer(host).start(port);
        System.out.println("stub server on https://" + host + ":" + s.port() + " trustStore=" + s.trustStorePath()
                + " password=" + s.trustStorePassword());
        Thread.currentThread().join();
    }
}

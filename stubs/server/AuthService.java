// Stands in for the account and login services: phone registration and migration
// (/acct/pais/v1, PrimaryLoginSession.kt), the older email login with an RSA key and loginZ, the
// secondary device's QR/PIN login (/acct/lp/lgn/sq/v1, long polls on /Q and /LF1) and the primary's
// approval of it. PINs are "sent" by recording them in Store.sentPins and printing them.
package stubs.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.interfaces.XECPublicKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.Store.Account;
import stubs.server.Store.Err;
import stubs.server.Store.Fail;
import stubs.server.Store.Session;
import stubs.server.ThriftCodec.S;

final class AuthService {
    /** VerifMethod values offered for a phone (SMS first, then a voice call). */
    static final int VERIF_SMS = 1, VERIF_TTS = 2;
    /** AuthErrorCode VERIFICATION_FAILED: the code the /acct/pais/v1 client's AuthException carries. */
    static final int AUTH_VERIFICATION_FAILED = 2;
    /** GetAcctVerifMethodResponse.availableMethod: 1 no password yet, 2 password. */
    static final int ACCT_NO_PASSWORD = 1, ACCT_PASSWORD = 2;
    /** LoginResult.type of loginZ: success, or confirm the PIN on the primary device. */
    static final int LOGIN_SUCCESS = 1, LOGIN_REQUIRE_DEVICE_CONFIRM = 3;
    /** Field ids of RSAKey, LoginResult and QrCodeLoginResponse, whose classes the tree lacks. */
    static final int RSA_KEYNM = 1, RSA_N = 2, RSA_E = 3, RSA_SESSION_KEY = 4;
    static final int LR_TOKEN = 1, LR_CERT = 2, LR_VERIFIER = 3, LR_PIN = 4, LR_TYPE = 5, LR_BIND_TIME = 6;
    /** ErrorCode SUCCESS and CANCEL, as verifyQrcodeWithE2EE reports the primary's answer. */
    static final int ERR_SUCCESS = 95, ERR_CANCEL = 96;
    static final int QR_CERT = 1, QR_TOKEN = 2, QR_BIND_TIME = 3, QR_META = 4;
    /** IdentityCredentialResponse.responseType: LoginResponseType SUCCESS. */
    static final int CREDENTIAL_SUCCESS = 0;
    /** PinCodeErrorCode values the QR/PIN login services answer: wrong PIN, not allowed, unknown session. */
    static final int PIN_VERIFICATION_FAILED = 2, PIN_NOT_ALLOWED_QR_CODE_LOGIN = 3, PIN_INVALID_CONTEXT = 6;
    /** SecondAuthMethod SKIP and WEB_BASED. */
    static final int SECOND_AUTH_SKIP = 1, SECOND_AUTH_WEB_BASED = 2;
    /**
     * The app's own QR login links (AuSchemeProcessor's pattern, custom scheme au/lgn/...): the QR
     * code the primary scans (au/lgn/sq/<session>; the new device appends ?secret=...) and the PIN
     * prompt the primary is sent (au/lgn/sqp/<session>) in a NOTIFIED_REDIRECT.
     */
    static final String APP_SCHEME = System.getProperty("stub.appScheme", "line");
    static final String QR_LINK = APP_SCHEME + "://au/lgn/sq/", PIN_LINK = APP_SCHEME + "://au/lgn/sqp/";

    /** One registration or login attempt, keyed by its authSessionId. */
    static final class Attempt {
        final String id = Store.hex(16);
        String phone, region, udid, pin, displayName, password, verifier, certificate;
        boolean phoneVerified, accountVerified, qrScanned, pinVerified, cancelled, webChecked;
        Account account;
        KeyPair serverKey;
        byte[] clientPublic, clientNonce, serverNonce;
        Map<Object, Object> metaData;
        String qrPin;
    }

    private final Store store;
    private final String host;
    final Map<String, Attempt> attempts = new ConcurrentHashMap<>();
    private final Map<String, String> certificates = new ConcurrentHashMap<>();
    private final KeyPair rsa;
    private final String rsaKeyName = Store.hex(4);

    AuthService(Store store, String host) {
        this.store = store;
        this.host = host;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            rsa = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, StubServer.Handler> h) {
        h.put("openSession", (c, a) -> new S(0, attempt(null).id));
        h.put("openAuthSession", (c, a) -> new S(0, attempt(null).id));
        h.put("createSession", (c, a) -> new S(0, new S(1, attempt(null).id)));
        h.put("getPhoneVerifMethod", (c, a) -> {
            Attempt t = attempt(a.str(1));
            phone(t, a);
            return new S(0, new S(1, List.of(VERIF_SMS, VERIF_TTS), 3, pretty(t)));
        });
        h.put("sendPinCodeForPhone", (c, a) -> {
            Attempt t = attempt(a.str(1));
            phone(t, a);
            sendPin(t);
            return new S(0, new S(1, List.of(VERIF_SMS, VERIF_TTS)));
        });
        h.put("verifyPhone", (c, a) -> {
            Attempt t = attempt(a.str(1));
            phone(t, a);
            if (t.pin == null || !t.pin.equals(a.str(4))) {
                throw new Fail(AUTH_VERIFICATION_FAILED, "wrong PIN");
            }
            t.phoneVerified = true;
            t.account = store.byPhone(t.phone);
            S res = new S(2, t.account != null, 3, sameDevice(t));
            if (t.account != null) {
                res.set(11, userProfile(t.account));
            }
            return new S(0, res);
        });
        h.put("validateProfile", (c, a) -> {
            Attempt t = attempt(a.str(1));
            String name = a.str(2);
            if (name == null || name.trim().isEmpty() || name.length() > 20) {
                throw new Fail(Err.ILLEGAL_ARGUMENT, "invalid display name");
            }
            t.displayName = name.trim();
            return new S(0, new S());
        });
        h.put("exchangeEncryptionKey", (c, a) -> new S(0, exchangeKey(attempt(a.str(1)), a.struct(2))));
        h.put("setPassword", (c, a) -> {
            Attempt t = attempt(a.str(1));
            t.password = decryptPassword(t, a.struct(2));
            if (t.account != null && t.accountVerified) {
                t.account.password = t.password;
            }
            return new S(0, new S());
        });
        h.put("registerPrimaryUsingPhone", (c, a) -> {
            Attempt t = attempt(a.str(2) != null ? a.str(2) : a.str(1));
            if (!t.phoneVerified) {
                throw new Fail(Err.INVALID_STATE, "phone not verified");
            }
            if (store.byPhone(t.phone) != null) {
                throw new Fail(Err.INVALID_STATE, "phone already registered");
            }
            if (t.displayName == null) {
                throw new Fail(Err.INVALID_STATE, "profile not validated");
            }
            Account acc = new Account();
            acc.phone = t.phone;
            acc.region = t.region;
            acc.name = t.displayName;
            acc.password = t.password;
            acc.udid = t.udid;
            acc.stickerPackages.add(1L);
            store.accounts.put(acc.mid, acc);
            t.account = acc;
            return new S(0, new S(1, store.newSession(acc, false).token));
        });
        h.put("getAcctVerifMethod", (c, a) -> {
            Attempt t = attempt(a.str(1));
            Account acc = identify(a.struct(2));
            t.account = acc;
            return new S(0, new S(1, acc.password != null ? ACCT_PASSWORD : ACCT_NO_PASSWORD,
                    2, t.phoneVerified && acc.phone != null && acc == store.byPhone(t.phone)));
        });
        h.put("verifyAccountUsingPwd", (c, a) -> {
            Attempt t = attempt(a.str(1));
            Account acc = identify(a.struct(2));
            String pw = decryptPassword(t, a.struct(3));
            if (acc.password == null || !acc.password.equals(pw)) {
                throw new Fail(AUTH_VERIFICATION_FAILED, "wrong password");
            }
            t.account = acc;
            t.accountVerified = true;
            return new S(0, new S(2, userProfile(acc)));
        });
        h.put("getUserProfile", (c, a) -> new S(0, new S(1, userProfile(identify(a.struct(2))))));
        h.put("getSecondAuthMethod", (c, a) -> {
            Attempt t = attempt(a.str(1));
            return new S(0, new S(1, t.account != null && t.account.webSecondAuth ? SECOND_AUTH_WEB_BASED : SECOND_AUTH_SKIP));
        });
        h.put("issueWebAuthDetailsForAcctVerif", (c, a) -> {
            Attempt t = attempt(a.str(1));
            t.account = identify(a.struct(2));
            return new S(0, new S(1, webAuth(t)));
        });
        h.put("issueWebAuthDetailsForSecondAuth", (c, a) -> new S(0, new S(1, webAuth(attempt(a.str(1))))));
        h.put("migratePrimaryUsingPhone", (c, a) -> {
            Attempt t = attempt(a.str(1));
            Account acc = t.account;
            if (!t.phoneVerified || acc == null || (acc != store.byPhone(t.phone) && !t.accountVerified)) {
                throw new Fail(Err.INVALID_STATE, "phone not verified for an account");
            }
            if (acc.password != null && !t.accountVerified && !sameDevice(t)) {
                throw new Fail(Err.NOT_AUTHENTICATED, "password not verified");
            }
            Account holder = store.byPhone(t.phone);
            if (holder != null && holder != acc) {
                throw new Fail(Err.INVALID_STATE, "phone belongs to another account");
            }
            if (acc.webSecondAuth && !t.webChecked) {
                throw new Fail(AUTH_VERIFICATION_FAILED, "web check not passed");
            }
            acc.phone = t.phone; // an account found by email moves to the phone verified here
            acc.udid = t.udid;
            if (acc.password == null && t.password != null) {
                acc.password = t.password;
            }
            store.sessions.values().removeIf(s -> s.mid.equals(acc.mid) && !s.secondary);
            return new S(0, new S(1, store.newSession(acc, false).token));
        });
        h.put("requestAccountPasswordReset", (c, a) -> {
            Account acc = store.byEmail(a.str(2));
            if (acc == null) {
                acc = store.byPhone(a.str(2));
            }
            if (acc == null) {
                throw new Fail(Err.INVALID_IDENTITY_CREDENTIAL, "no such account");
            }
            acc.password = null;
            // This console line is all that stands for the reset mail. No mail leaves the stub.
            System.out.println("[stub] password reset mail for " + acc.mid);
            return new S();
        });

        // older email/password login of a secondary device
        h.put("getRSAKeyInfo", (c, a) -> new S(0, rsaKey()));
        h.put("getAuthRSAKey", (c, a) -> new S(0, rsaKey()));
        h.put("loginZ", (c, a) -> new S(0, loginZ(a.struct(2))));
        h.put("verifyIdentityCredential", (c, a) -> {
            credentialAccount(a);
            return new S(0, new S(2, CREDENTIAL_SUCCESS));
        });
        h.put("verifyQrcode", (c, a) -> new S(0, approve(c, a.str(2), a.str(3), null, true)));
        h.put("verifyQrcodeWithE2EE", (c, a) -> {
            Map<Object, Object> meta = new java.util.LinkedHashMap<>();
            int code = a.i32(4, ERR_SUCCESS);
            meta.put("errorCode", code == ERR_SUCCESS ? "SUCCESS" : code == ERR_CANCEL ? "CANCEL" : Integer.toString(code));
            if (a.has(5)) {
                meta.put("publicKey", b64Text(a.struct(5).get(4)));
                meta.put("keyId", Integer.toString(a.struct(5).i32(2, 0)));
            }
            if (a.has(6)) {
                meta.put("encryptedKeyChain", b64Text(a.get(6)));
            }
            if (a.has(7)) {
                meta.put("hashKeyChain", b64Text(a.get(7)));
            }
            return new S(0, approve(c, a.str(2), a.str(3), meta, false));
        });
        h.put("confirmE2EELogin", (c, a) -> {
            Attempt t = a.str(1) == null ? null : verifiers.get(a.str(1));
            if (t == null || !t.pinVerified) {
                throw new Fail(Err.INVALID_STATE, "login not approved");
            }
            return new S(0, a.str(1));
        });

        // secondary login by QR code and PIN (the new device's side)
        h.put("createQrCode", (c, a) -> {
            Attempt t = qrAttempt(a.struct(1).str(1));
            return new S(0, new S(1, QR_LINK + t.id));
        });
        h.put("checkQrCodeVerified", (c, a) -> {
            Attempt t = qrAttempt(a.struct(1).str(1));
            await(t, () -> t.qrScanned);
            return new S(0, new S());
        });
        h.put("verifyCertificate", (c, a) -> {
            Attempt t = qrAttempt(a.struct(1).str(1));
            String cert = a.struct(1).str(2);
            if (cert == null || t.account == null || !t.account.mid.equals(certificates.get(cert))) {
                throw new Fail(PIN_VERIFICATION_FAILED, "certificate not valid");
            }
            t.pinVerified = true;
            return new S(0, new S());
        });
        h.put("createPinCode", (c, a) -> {
            Attempt t = qrAttempt(a.struct(1).str(1));
            if (!t.qrScanned) {
                throw new Fail(PIN_INVALID_CONTEXT, "QR code not scanned");
            }
            t.qrPin = Store.digits(6);
            // the primary that scanned the code is told to ask for the PIN: param1 the link,
            // param2 "1" = param3 holds the seconds the prompt stays valid (SchemeRouter)
            store.op(t.account.mid, Store.Op.NOTIFIED_REDIRECT, 0, PIN_LINK + t.id, "1",
                    Long.toString(StubServer.LOGIN_POLL_MS / 1000), null);
            return new S(0, new S(1, t.qrPin));
        });
        h.put("checkPinCodeVerified", (c, a) -> {
            Attempt t = qrAttempt(a.struct(1).str(1));
            await(t, () -> t.pinVerified || t.cancelled);
            if (t.cancelled) {
                throw new Fail(PIN_INVALID_CONTEXT, "cancelled on the primary device");
            }
            return new S(0, new S());
        });
        h.put("qrCodeLogin", (c, a) -> {
            S req = a.struct(1);
            Attempt t = qrAttempt(req.str(1));
            if (!t.qrScanned || t.account == null || (t.qrPin != null && !t.pinVerified)) {
                throw new Fail(PIN_INVALID_CONTEXT, "not approved");
            }
            Session s = store.newSession(t.account, true);
            s.systemName = req.str(2) != null ? req.str(2) : "Android OS";
            String cert = Store.hex(16);
            certificates.put(cert, t.account.mid);
            S res = new S(QR_CERT, cert, QR_TOKEN, s.token, QR_BIND_TIME, System.currentTimeMillis());
            if (t.metaData != null && !t.metaData.isEmpty()) {
                res.set(QR_META, t.metaData);
            }
            attempts.remove(t.id);
            return new S(0, res);
        });

        // the primary device's side of the QR login
        h.put("getLoginActorContext", (c, a) -> {
            Attempt t = qrAttempt(a.struct(1).str(1));
            return new S(0, new S(1, "ANDROIDSECONDARY", 2, t.region != null ? t.region : "local"));
        });
        h.put("verifyQrCode", (c, a) -> {
            Session me = StubServer.need(c);
            S req = a.struct(1);
            Attempt t = qrAttempt(req.str(1));
            Account acc = store.account(me.mid);
            if (Boolean.FALSE.equals(acc.settings.get(24))) {
                throw new Fail(PIN_NOT_ALLOWED_QR_CODE_LOGIN, "secondary login not allowed");
            }
            synchronized (t) {
                t.account = acc;
                t.metaData = req.map(2);
                t.qrScanned = true;
                t.notifyAll();
            }
            return new S(0, new S());
        });
        h.put("verifyPinCode", (c, a) -> {
            StubServer.need(c);
            S req = a.struct(1);
            Attempt t = qrAttempt(req.str(1));
            if (t.qrPin == null || !t.qrPin.equals(req.str(2))) {
                throw new Fail(PIN_VERIFICATION_FAILED, "wrong PIN");
            }
            synchronized (t) {
                t.pinVerified = true;
                t.notifyAll();
            }
            return new S(0, new S());
        });
        h.put("cancelPinCode", (c, a) -> {
            Attempt t = qrAttempt(a.struct(1).str(1));
            synchronized (t) {
                t.cancelled = true;
                t.notifyAll();
            }
            return new S(0, new S());
        });
    }

    Attempt attempt(String id) {
        if (id == null) {
            Attempt t = new Attempt();
            attempts.put(t.id, t);
            return t;
        }
        Attempt t = attempts.get(id);
        if (t == null && id.contains("/")) {
            // a scanned QR code: the callback URL whose last path segment is the session
            String path = id.replaceAll("[?#].*$", "");
            t = attempts.get(path.substring(path.lastIndexOf('/') + 1));
        }
        if (t == null) {
            throw new Fail(Err.NOT_AVAILABLE_SESSION, "no such auth session");
        }
        return t;
    }

    /** attempt() for the QR/PIN login services, whose errors carry a PinCodeErrorCode. */
    private Attempt qrAttempt(String id) {
        try {
            return attempt(id);
        } catch (Fail f) {
            throw new Fail(PIN_INVALID_CONTEXT, f.getMessage());
        }
    }

    private void phone(Attempt t, S a) {
        S dev = a.struct(2), num = a.struct(3);
        if (dev.has(1)) {
            t.udid = dev.str(1);
        }
        String p = num.str(1);
        if (p == null || Store.normalizePhone(p).length() < 4) {
            throw new Fail(Err.ILLEGAL_ARGUMENT, "invalid phone number");
        }
        if (t.phone != null && !Store.samePhone(p, t.phone)) {
            t.phoneVerified = false;
            t.pin = null;
        }
        t.phone = p;
        t.region = num.str(2);
    }

    /** The verified phone's account was registered on or last moved to the device asking (verifyPhone's sameUdidFromAccount). */
    private static boolean sameDevice(Attempt t) {
        return t.account != null && t.udid != null && t.udid.equals(t.account.udid);
    }

    private static String pretty(Attempt t) {
        return t.phone.trim();
    }

    private void sendPin(Attempt t) {
        t.pin = Store.digits(6);
        store.putPin(t.phone, t.pin);
        System.out.println("[stub] PIN for " + t.phone + ": " + t.pin);
    }

    /** The account's name and picture, the picture as a full URL that the app downloads as it is. */
    S userProfile(Account a) {
        return new S(1, a.name, 2, a.picturePath.isEmpty() ? null : "https://" + host + a.picturePath);
    }

    /** An AccountIdentifier (type, identifier, countryCode): a phone number, email or user ID. */
    Account identify(S id) {
        String v = id.str(2);
        Account acc = store.byPhone(v);
        if (acc == null) {
            acc = store.byEmail(v);
        }
        if (acc == null) {
            acc = store.byUserId(v);
        }
        if (acc == null) {
            throw new Fail(Err.NO_SUCH_IDENTITY_IDENFIER, "no account for " + v);
        }
        return acc;
    }

    private S webAuth(Attempt t) {
        return new S(1, "https://" + host + "/acct/web/auth", 2, t.id);
    }

    /** webAuth's page, opened with the attempt as its Authorization: the check passed, it sends the app its accepted link. */
    Media.Reply webCheck(String id) {
        Attempt t = id == null ? null : attempts.get(id);
        if (t == null) {
            return Media.text(404, "{}");
        }
        t.webChecked = true;
        Media.Reply r = new Media.Reply(302, new byte[0], "text/html");
        r.headers.put("Location", "lineconnect://accepted");
        return r;
    }

    // X25519 key exchange for the password: the client sends its public key and a nonce
    private S exchangeKey(Attempt t, S req) throws Exception {
        t.clientPublic = Store.decodeB64(req.str(2));
        t.clientNonce = Store.decodeB64(req.str(3));
        KeyPairGenerator g = KeyPairGenerator.getInstance("X25519");
        t.serverKey = g.generateKeyPair();
        t.serverNonce = new byte[16];
        Store.RANDOM.nextBytes(t.serverNonce);
        BigInteger u = ((XECPublicKey) t.serverKey.getPublic()).getU();
        byte[] be = u.toByteArray();
        byte[] le = new byte[32];
        for (int i = 0; i < 32 && i < be.length; i++) {
            le[i] = be[be.length - 1 - i];
        }
        Base64.Encoder b64 = Base64.getEncoder();
        return new S(1, b64.encodeToString(le), 2, b64.encodeToString(t.serverNonce));
    }

    /**
     * Undoes PrimaryLoginSession.encryptPassword: master = SHA-256("master_key" | shared | client
     * nonce | server nonce), aes = SHA-256("aes_key" | master) split into key and IV, hmac key =
     * SHA-256("hmac_key" | master); cipherText = AES-CBC(password) | HMAC-SHA256(that).
     */
    String decryptPassword(Attempt t, S enc) {
        if (t.serverKey == null || enc.str(2) == null) {
            throw new Fail(Err.INVALID_STATE, "no encryption key exchanged");
        }
        try {
            byte[] le = t.clientPublic.clone();
            le[31] &= 0x7f;
            byte[] be = new byte[32];
            for (int i = 0; i < 32; i++) {
                be[i] = le[31 - i];
            }
            PublicKey peer = KeyFactory.getInstance("XDH").generatePublic(
                    new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, be)));
            KeyAgreement ka = KeyAgreement.getInstance("X25519");
            ka.init(t.serverKey.getPrivate());
            ka.doPhase(peer, true);
            byte[] shared = ka.generateSecret();
            byte[] master = sha256("master_key".getBytes(StandardCharsets.UTF_8), shared, t.clientNonce, t.serverNonce);
            byte[] aes = sha256("aes_key".getBytes(StandardCharsets.UTF_8), master);
            byte[] hmacKey = sha256("hmac_key".getBytes(StandardCharsets.UTF_8), master);
            byte[] all = Store.decodeB64(enc.str(2));
            byte[] payload = Arrays.copyOf(all, all.length - 32);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(hmacKey, "HmacSHA256"));
            if (!java.security.MessageDigest.isEqual(mac.doFinal(payload), Arrays.copyOfRange(all, all.length - 32, all.length))) {
                throw new Fail(Err.INVALID_PASSWORD_FORMAT, "password MAC mismatch");
            }
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(aes, 16), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(aes, 16, 32)));
            String pw = new String(c.doFinal(payload), StandardCharsets.UTF_8);
            if (pw.length() < 4) {
                throw new Fail(Err.INVALID_PASSWORD_FORMAT, "password too short");
            }
            return pw;
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Fail(Err.INVALID_PASSWORD_FORMAT, "password not readable: " + e);
        }
    }

    static byte[] sha256(byte[]... parts) throws Exception {
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
        for (byte[] p : parts) {
            md.update(p);
        }
        return md.digest();
    }

    private S rsaKey() {
        RSAPublicKey pub = (RSAPublicKey) rsa.getPublic();
        return new S(RSA_KEYNM, rsaKeyName, RSA_N, pub.getModulus().toString(16),
                RSA_E, pub.getPublicExponent().toString(16), RSA_SESSION_KEY, Store.hex(8));
    }

    /**
     * The plain parts of the RSA-encrypted credential in a request (any hex string field, in any
     * nested struct): the text is read as length-prefixed parts, or split at control characters.
     */
    List<String> credentialParts(S req) {
        List<String> hex = new ArrayList<>();
        collectHex(req, hex);
        for (String s : hex) {
            byte[] plain;
            try {
                Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
                plain = c.doFinal(unhex(s));
            } catch (Exception ignored) {
                continue;
            }
            List<String> parts = new ArrayList<>();
            int i = 0;
            while (i < plain.length) {
                int n = plain[i] & 0xff;
                if (n == 0 || i + 1 + n > plain.length) {
                    break;
                }
                parts.add(new String(plain, i + 1, n, StandardCharsets.UTF_8));
                i += 1 + n;
            }
            if (i != plain.length || parts.isEmpty()) {
                parts.clear();
                for (String p : new String(plain, StandardCharsets.UTF_8).split("[\\x00-\\x1f]+")) {
                    if (!p.isEmpty()) {
                        parts.add(p);
                    }
                }
            }
            return parts;
        }
        return new ArrayList<>();
    }

    private static void collectHex(Object v, List<String> out) {
        if (v instanceof byte[]) {
            String s = ThriftCodec.text(v);
            if (s.length() >= 64 && s.length() % 2 == 0 && s.matches("[0-9a-fA-F]+")) {
                out.add(s);
            }
        } else if (v instanceof S) {
            for (Object x : ((S) v).values()) {
                collectHex(x, out);
            }
        }
    }

    private static byte[] unhex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** The account whose identifier (email or phone) and password are both in the credential. */
    private Account credentialAccount(S req) {
        List<String> parts = credentialParts(req);
        for (Object v : req.values()) {
            if (v instanceof byte[]) {
                parts.add(ThriftCodec.text(v));
            }
        }
        for (Account a : store.accounts.values()) {
            if (a.unregistered || a.password == null || !parts.contains(a.password)) {
                continue;
            }
            for (String p : parts) {
                if ((a.email != null && p.equalsIgnoreCase(a.email))
                        || (a.phone != null && Store.samePhone(p, a.phone) && !p.equals(a.password))) {
                    return a;
                }
            }
        }
        throw new Fail(Err.INVALID_IDENTITY_CREDENTIAL, "wrong identifier or password");
    }

    /**
     * loginZ: with a verifier the primary device has approved, or a certificate issued before,
     * the login succeeds; a first credential login asks for the PIN to be confirmed on the primary
     * device, which the new device waits for on /Q.
     */
    private S loginZ(S req) {
        for (Object v : req.values()) {
            String s = ThriftCodec.text(v instanceof byte[] ? v : null);
            Attempt t = s == null ? null : verifiers.get(s);
            if (t != null && t.pinVerified) {
                verifiers.remove(s);
                return success(t.account);
            }
            if (s != null && certificates.containsKey(s) && store.accounts.containsKey(certificates.get(s))) {
                return success(store.accounts.get(certificates.get(s)));
            }
        }
        Account acc = credentialAccount(req);
        Attempt t = attempt(null);
        t.account = acc;
        t.verifier = Store.hex(16);
        t.pin = Store.digits(6);
        verifiers.put(t.verifier, t);
        // the primary is asked to confirm: NOTIFIED_REDIRECT au/desktop/<verifier>, with the
        // request's secret (field 10) and e2eeVersion (field 11) when it logs in with E2EE
        // (SecondaryLoginPinHandler reads exactly these two query parameters)
        String link = APP_SCHEME + "://au/desktop/" + t.verifier;
        if (req.get(10) instanceof byte[] && req.i32(11, 0) > 0) {
            link += "?secret=" + java.net.URLEncoder.encode(b64Text(req.get(10)), StandardCharsets.UTF_8)
                    + "&e2eeVersion=" + req.i32(11, 0);
        }
        store.op(acc.mid, Store.Op.NOTIFIED_REDIRECT, 0, link, "1", Long.toString(StubServer.LOGIN_POLL_MS / 1000), null);
        return new S(LR_VERIFIER, t.verifier, LR_PIN, t.pin, LR_TYPE, LOGIN_REQUIRE_DEVICE_CONFIRM);
    }

    final Map<String, Attempt> verifiers = new ConcurrentHashMap<>();

    private S success(Account acc) {
        Session s = store.newSession(acc, true);
        String cert = Store.hex(16);
        certificates.put(cert, acc.mid);
        return new S(LR_TOKEN, s.token, LR_CERT, cert, LR_TYPE, LOGIN_SUCCESS, LR_BIND_TIME, System.currentTimeMillis());
    }

    /** verifyQrcode(WithE2EE) from the primary: it confirms a waiting login's PIN. */
    private String approve(StubServer.Ctx c, String verifier, String pin, Map<Object, Object> meta, boolean checkPin) {
        Session me = StubServer.need(c);
        Attempt t = verifier == null ? null : verifiers.get(verifier);
        if (t == null || !t.account.mid.equals(me.mid)) {
            throw new Fail(Err.NOT_FOUND, "no login waiting for this verifier");
        }
        if (checkPin && pin != null && !pin.isEmpty() && !pin.equals(t.pin)) {
            throw new Fail(Err.INVALID_PIN_CODE, "wrong PIN");
        }
        synchronized (t) {
            t.metaData = meta;
            t.pinVerified = true;
            t.notifyAll();
        }
        return verifier;
    }

    /**
     * The /Q and /LF1 long polls: once the primary has approved they answer the verifier (/Q:
     * result.authPhase QRCODE_VERIFIED) or the E2EE metadata (/LF1: authPhase PIN_CODE_DELIVERED);
     * null (410) on timeout.
     */
    String pollVerifier(String path, String verifier, long millis) throws InterruptedException {
        Attempt t = verifier == null ? null : verifiers.get(verifier);
        if (t == null) {
            return null;
        }
        synchronized (t) {
            long until = System.currentTimeMillis() + millis;
            while (!t.pinVerified && System.currentTimeMillis() < until) {
                t.wait(Math.max(1, until - System.currentTimeMillis()));
            }
        }
        if (!t.pinVerified) {
            return null;
        }
        StringBuilder meta = new StringBuilder("{");
        Map<Object, Object> m = t.metaData != null ? t.metaData : Map.of("errorCode", "SUCCESS");
        for (Map.Entry<Object, Object> e : m.entrySet()) {
            meta.append(meta.length() > 1 ? "," : "").append('"').append(e.getKey()).append("\":\"")
                    .append(ThriftCodec.text(e.getValue())).append('"');
        }
        meta.append('}');
        String phase = path.equals("/LF1") ? "PIN_CODE_DELIVERED" : "QRCODE_VERIFIED";
        return "{\"authPhase\":\"" + phase + "\",\"result\":{\"authPhase\":\"QRCODE_VERIFIED\",\"verifier\":\""
                + verifier + "\",\"metadata\":" + meta + "},\"timestamp\":\"" + System.currentTimeMillis() + "\"}";
    }

    /** Key material as the login JSON carries it: base64 text kept, raw bytes encoded. */
    private static String b64Text(Object v) {
        String s = ThriftCodec.text(v);
        if (s != null && s.matches("[A-Za-z0-9+/=_-]+") && s.length() % 4 == 0) {
            return s;
        }
        return v instanceof byte[] ? Base64.getEncoder().encodeToString((byte[]) v) : s;
    }

    interface Cond {
        boolean ok();
    }

    private static void await(Attempt t, Cond cond) throws InterruptedException {
        long until = System.currentTimeMillis() + StubServer.LOGIN_POLL_MS;
        synchronized (t) {
            while (!cond.ok()) {
                long left = until - System.currentTimeMillis();
                if (left <= 0) {
                    throw new StubServer.Gone();
                }
                t.wait(left);
            }
        }
    }
}

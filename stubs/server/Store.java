// Stands in for the server's databases: accounts, sessions and tokens, contacts, chats and groups,
// messages, the per-user operation log with rising revisions, call links and stored media, all in
// memory for one run. Also holds the wire numbers and field ids the handlers share.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.ThriftCodec.S;

public final class Store {

    /**
     * Operation types, as the ordinals listed by the app's OpType.getName() (AppUtilKt.kt).
     */
    public static final class Op {
        public static final int END_OF_OPERATION = 0, UPDATE_PROFILE = 1, UPDATE_SETTINGS = 2,
                NOTIFIED_UPDATE_PROFILE = 3, REGISTER_USERID = 4, ADD_CONTACT = 5, NOTIFIED_ADD_CONTACT = 6,
                BLOCK_CONTACT = 7, UNBLOCK_CONTACT = 8, NOTIFIED_RECOMMEND_CONTACT = 9, LEAVE_ROOM = 28,
                SEND_MESSAGE = 30, RECEIVE_MESSAGE = 31, SEND_CHAT_CHECKED = 35, SEND_CHAT_REMOVED = 36,
                NOTIFIED_UPDATE_PURCHASES = 47, UPDATE_CONTACT = 49, NOTIFIED_REDIRECT = 52, NOTIFIED_READ_MESSAGE = 55,
                NOTIFIED_JOIN_CHAT = 59, NOTIFIED_LEAVE_CHAT = 60, DESTROY_MESSAGE = 63,
                NOTIFIED_DESTROY_MESSAGE = 64, NOTIFIED_BLOCK_CONTACT = 67, NOTIFIED_UNBLOCK_CONTACT = 68,
                REGISTER_E2EE_PUBLICKEY = 71, CREATE_CHAT = 104, UPDATE_CHAT = 105, NOTIFIED_UPDATE_CHAT = 106,
                INVITE_INTO_CHAT = 107, NOTIFIED_INVITE_INTO_CHAT = 108, CANCEL_CHAT_INVITATION = 109,
                NOTIFIED_CANCEL_CHAT_INVITATION = 110, DELETE_SELF_FROM_CHAT = 111,
                NOTIFIED_DELETE_SELF_FROM_CHAT = 112, ACCEPT_CHAT_INVITATION = 113,
                NOTIFIED_ACCEPT_CHAT_INVITATION = 114, REJECT_CHAT_INVITATION = 115,
                DELETE_OTHER_FROM_CHAT = 116, NOTIFIED_DELETE_OTHER_FROM_CHAT = 117;
    }

    /** ErrorCode values of app/rpc/result/ErrorCode.java. */
    public static final class Err {
        public static final int ILLEGAL_ARGUMENT = 0, AUTHENTICATION_FAILED = 1, INVALID_STATE = 3, EXCESSIVE_ACCESS = 4,
                NOT_FOUND = 5, INVALID_MID = 6, INVALID_LENGTH = 10, NOT_CERTIFICATED = 42, NOT_AVAILABLE_USER = 7, NOT_A_MEMBER = 9,
                NOT_AUTHORIZED_SESSION = 11, NOT_AVAILABLE_SESSION = 14, NOT_AUTHENTICATED = 17,
                INVALID_IDENTITY_CREDENTIAL = 18, NOT_AVAILABLE_IDENTITY_IDENTIFIER = 19,
                NO_SUCH_IDENTITY_IDENFIER = 21, NOT_YOUR_MESSAGE = 28, NOT_ALLOWED_SECONDARY_DEVICE = 43,
                INVALID_PIN_CODE = 44, ACCOUNT_MIGRATION_PINCODE_NOT_MATCHED = 64, INVALID_PASSWORD_FORMAT = 66,
                MESSAGE_NOT_FOUND = 62, PREVENTED_JOIN_BY_TICKET = 70, NOT_AN_INVITEE = 108;
    }

    /**
     * Field ids of structs whose classes the tree does not hold (the client's Message, Contact,
     * Profile, TalkException and friends): the stub reads and writes only these, and the classes
     * written for the app must carry the same ids.
     */
    public static final class F {
        // TalkException (same layout as the tree's ShopException): code, reason, parameterMap
        public static final int EX_CODE = 1, EX_REASON = 2, EX_PARAMS = 3;
        // Message (the stub reads only these and passes the rest through)
        public static final int MSG_FROM = 1, MSG_TO = 2, MSG_TO_TYPE = 3, MSG_ID = 4, MSG_CREATED = 5,
                MSG_DELIVERED = 6, MSG_CONTENT_TYPE = 9, MSG_CONTENT_METADATA = 11;
        // ChatMessage.toType (ChatType) values
        public static final int TO_USER = 0, TO_ROOM = 1, TO_GROUP = 2;
        // Contact (app/rpc/result/Contact.java): settings is the i64 ContactSetting mask, flags 0x20 official account
        public static final int C_MID = 1, C_TYPE = 2, C_STATUS = 3, C_NAME = 4, C_PICTURE_STATUS = 5,
                C_STATUS_MESSAGE = 6, C_NAME_OVERRIDDEN = 7, C_SETTINGS = 8, C_PICTURE_PATH = 9, C_FLAGS = 10;
        public static final int C_FLAG_OFFICIAL = 0x20;
        // Profile (app/rpc/result/Profile.java)
        public static final int P_MID = 1, P_USERID = 2, P_NAME = 3, P_STATUS_MESSAGE = 4, P_PICTURE_PATH = 5,
                P_PICTURE_STATUS = 6;
    }

    /** ContactStatus / ContactRelation values used in Contact.status. */
    public static final int STATUS_FRIEND = 1, STATUS_FRIEND_BLOCKED = 2, STATUS_RECOMMEND = 3,
            STATUS_RECOMMEND_BLOCKED = 4;

    public static final SecureRandom RANDOM = new SecureRandom();

    public static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /** A thrown reply: the method's declared exception with an ErrorCode and reason. */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    public static final class Account {
        public final String mid = "u" + hex(16);
        public String phone, region, email, password, userId, migrationPin;
        /** The device (its udid) the account was registered on or last moved to, as verifyPhone's sameUdidFromAccount tells. */
        public String udid;
        public String name = "", statusMessage = "", picturePath = "", pictureStatus = "";
        public final long created = System.currentTimeMillis();
        public final S settings = new S();
        public final Set<String> friends = ConcurrentHashMap.newKeySet(), blocked = ConcurrentHashMap.newKeySet(),
                recommendations = ConcurrentHashMap.newKeySet(), blockedRecommendations = ConcurrentHashMap.newKeySet();
        /** per contact: ContactSetting flag -> value (favourite, hidden, display name override...). */
        public final Map<String, Map<Integer, String>> contactSettings = new ConcurrentHashMap<>();
        /** per contact: how it came to this account (the ContactType its adder named), its Contact.type. */
        public final Map<String, Integer> contactTypes = new ConcurrentHashMap<>();
        public final Map<String, Boolean> chatNotificationsOff = new ConcurrentHashMap<>();
        public final Set<String> chatsRemoved = ConcurrentHashMap.newKeySet();
        public final List<S> ops = new ArrayList<>();
        public long revision;
        public final Set<Long> stickerPackages = new LinkedHashSet<>();
        public final List<S> e2eeKeys = new java.util.concurrent.CopyOnWriteArrayList<>();
        public volatile boolean unregistered;
        /** A login to this account needs the web-based second check (getSecondAuthMethod WEB_BASED). */
        public boolean webSecondAuth;
        /** An official account (ExtraServices.addOfficial). */
        public boolean official;
        /** The country this account last asked getPopularBuddyLists for. */
        public volatile String buddyCountry;
    }

    /** A logged-in device: its token is "mid:base64(seed)" as LineAccountInfo splits it. */
    public static final class Session {
        public final String mid, token, tokenKey = hex(8);
        public final byte[] seed = new byte[20];
        public String systemName = "Android", appType = "ANDROID", deviceName = "";
        public final long created = System.currentTimeMillis();
        public final boolean secondary;
        public long endSentAt = -1;

        Session(String mid, boolean secondary) {
            RANDOM.nextBytes(seed);
            this.mid = mid;
            this.secondary = secondary;
            this.token = mid + ":" + Base64.getEncoder().encodeToString(seed);
        }
    }

    public static final class Chat {
        public final String mid;
        public int type;
        public String name = "", picturePath = "", creator;
        public final long created = System.currentTimeMillis();
        public final Map<String, Long> members = new ConcurrentHashMap<>(), invitees = new ConcurrentHashMap<>();
        public boolean preventedJoinByTicket = true;
        public final String ticket = hex(6);

        Chat(String mid) {
            this.mid = mid;
        }
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The server's country groups (EconomicAreaFlag value -> ISO codes) that getCountries answers. */
    public final Map<Integer, Set<String>> countryGroups = new ConcurrentHashMap<>(Map.of(1, new LinkedHashSet<>(List.of(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE", "IT", "LV", "LI",
            "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE"))));
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final Map<String, Chat> chats = new ConcurrentHashMap<>();
    public final Map<String, S> messages = new ConcurrentHashMap<>();
    public final Map<String, String> messageChat = new ConcurrentHashMap<>();
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    public final Map<String, String> objectTypes = new ConcurrentHashMap<>();
    public final Map<String, S> callUrls = new ConcurrentHashMap<>();
    /** active group calls per chat: member mid -> joined time. */
    public final Map<String, Map<String, Long>> groupCalls = new ConcurrentHashMap<>();
    /** the call logs each account's device sent at a call's end (/vl/log, the engine's statistics as JSON), oldest first. */
    public final Map<String, List<String>> callLogs = new ConcurrentHashMap<>();
    /**
     * The server's configuration as getConfigurations answers it: each key the app reads (switches
     * "Y"/"N", sizes and limits as numbers, the transcoding policy as key=value pairs).
     */
    public final Map<String, String> configurations = new ConcurrentHashMap<>();
    {
        String[] keys = {"function.chatroom.message.reply", "Y", "function.chatroom.message.unsend", "Y",
                "function.chatroom.message.unsend.mark", "Y", "function.chatroom.message.unsend.timelimit", "86400000",
                "function.e2ee", "Y", "function.voip.e2ee", "N", "function.groupcall.meeting", "Y",
                "function.keep.keepchat", "N", "function.video.transcoding.policy", "bitrate=1.5,width=1280,height=720",
                "group.max_size", "200", "room.max_size", "100"};
        for (int i = 0; i < keys.length; i += 2) {
            configurations.put(keys[i], keys[i + 1]);
        }
    }
    /** The revision getConfigurations answers with. */
    public volatile long configurationRevision = 1;
    /**
     * The emoji the object storage's emoji package (/r/linelite/res/package_lite.zip) offers: the
     * emoji panel's categories, in the panel's order, each with its emoji.
     */
    public final Map<String, List<String>> emojiPanels = new java.util.LinkedHashMap<>();
    {
        int[][] panels = {{0x1F600, 0x1F602, 0x1F609}, {0x1F436, 0x1F431}, {0x1F34E, 0x1F370}, {0x26BD, 0x1F3B8},
                {0x1F4A1, 0x1F381}, {0x1F697, 0x2708}, {0x1F3C1}, {0x2764, 0x2B50}};
        String[] names = {"people", "nature", "food", "activity", "objects", "travel", "flags", "symbols"};
        for (int i = 0; i < names.length; i++) {
            List<String> emoji = new ArrayList<>();
            for (int cp : panels[i]) {
                emoji.add(new String(Character.toChars(cp)));
            }
            emojiPanels.put(names[i], emoji);
        }
    }
    /** PINs "sent" to phones, newest last, so a run or test can read what the user would get. */
    public final Map<String, String> sentPins = new ConcurrentHashMap<>();
    private final AtomicLong messageIds = new AtomicLong(System.currentTimeMillis() * 10);

    public String nextMessageId() {
        return Long.toString(messageIds.incrementAndGet());
    }

    public Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (!a.unregistered && samePhone(phone, a.phone)) {
                return a;
            }
        }
        return null;
    }

    /** Same number, with or without a leading 0 or an international prefix ("+81 90..." = "090..."). */
    public static boolean samePhone(String x, String y) {
        String a = normalizePhone(x), b = normalizePhone(y);
        if (a == null || b == null || a.isEmpty() || b.isEmpty()) {
            return false;
        }
        String longer = a.length() >= b.length() ? a : b, shorter = longer == a ? b : a;
        return longer.equals(shorter) || (shorter.length() >= 8 && longer.endsWith(shorter) && longer.length() - shorter.length() <= 3);
    }

    public Account byUserId(String userId) {
        for (Account a : accounts.values()) {
            if (!a.unregistered && userId != null && userId.equalsIgnoreCase(a.userId)) {
                return a;
            }
        }
        return null;
    }

    public Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (!a.unregistered && email != null && email.equalsIgnoreCase(a.email)) {
                return a;
            }
        }
        return null;
    }

    public static String normalizePhone(String phone) {
        if (phone == null) {
            return null;
        }
        String d = phone.replaceAll("[^0-9]", "");
        return d.startsWith("0") ? d.substring(1) : d;
    }

    /** Records the PIN "sent" to a phone (replacing older ones for the same number) or email. */
    public void putPin(String phoneOrEmail, String pin) {
        if (phoneOrEmail.contains("@")) {
            sentPins.put(phoneOrEmail, pin);
            return;
        }
        sentPins.keySet().removeIf(k -> samePhone(k, phoneOrEmail));
        sentPins.put(normalizePhone(phoneOrEmail), pin);
    }

    public Session newSession(Account a, boolean secondary) {
        Session s = new Session(a.mid, secondary);
        sessions.put(s.token, s);
        return s;
    }

    /**
     * The session an X-Line-Access header names: the token as issued, or the signed form
     * "mid:base64(payload).base64(header).base64(HMAC-SHA1)" keyed by the token's seed.
     */
    public Session sessionFor(String access) {
        if (access == null || access.isEmpty()) {
            return null;
        }
        Session direct = sessions.get(access);
        if (direct != null) {
            return direct;
        }
        int colon = access.indexOf(':');
        if (colon < 0) {
            return null;
        }
        String mid = access.substring(0, colon);
        String[] parts = access.substring(colon + 1).split("\\.");
        if (parts.length != 3) {
            return null;
        }
        byte[] msg = (parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8);
        byte[] sig = decodeB64(parts[2]);
        for (Session s : sessions.values()) {
            if (!s.mid.equals(mid)) {
                continue;
            }
            try {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(s.seed, "HmacSHA1"));
                if (java.security.MessageDigest.isEqual(mac.doFinal(msg), sig)) {
                    return s;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static byte[] decodeB64(String s) {
        try {
            return Base64.getMimeDecoder().decode(s.replace('-', '+').replace('_', '/'));
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    /** Appends an operation to a user's log and wakes any fetchOps held for that user. */
    public S op(String mid, int type, int reqSeq, String p1, String p2, String p3, S message) {
        Account a = accounts.get(mid);
        if (a == null) {
            return null;
        }
        synchronized (a) {
            S op = new S();
            op.set(1, ++a.revision).set(2, System.currentTimeMillis()).set(3, type).set(4, reqSeq);
            op.set(7, 0).set(10, p1).set(11, p2).set(12, p3).set(20, message);
            a.ops.add(op);
            a.notifyAll();
            return op;
        }
    }

    /**
     * Operations after localRev, up to count; when none are there yet it waits up to holdMillis.
     * The batch that reaches the newest revision ends with END_OF_OPERATION, whose params carry
     * the individual revision (with the notification status after a U+001E) and the global revision.
     */
    public List<S> fetch(Session s, long localRev, int count, long holdMillis) throws InterruptedException {
        Account a = accounts.get(s.mid);
        List<S> out = new ArrayList<>();
        if (a == null) {
            return out;
        }
        synchronized (a) {
            if (a.revision <= localRev && s.endSentAt == a.revision) {
                long until = System.currentTimeMillis() + holdMillis;
                while (a.revision <= localRev) {
                    long left = until - System.currentTimeMillis();
                    if (left <= 0) {
                        break;
                    }
                    a.wait(left);
                }
            }
            int max = count <= 0 ? 100 : count;
            for (S op : a.ops) {
                if (op.num(1, 0) > localRev && out.size() < max) {
                    out.add(op);
                }
            }
            long last = out.isEmpty() ? Math.max(localRev, 0) : out.get(out.size() - 1).num(1, 0);
            if (last >= a.revision) {
                S end = new S();
                end.set(1, a.revision).set(2, System.currentTimeMillis()).set(3, Op.END_OF_OPERATION).set(4, 0);
                end.set(7, 0).set(10, a.revision + "\u001e0").set(11, Long.toString(a.revision));
                out.add(end);
                s.endSentAt = a.revision;
            }
        }
        return out;
    }

    public Chat newChat(int type, String creator) {
        Chat c = new Chat((type == TalkService.CHAT_TYPE_ROOM ? "r" : "c") + hex(16)); // a room's mid starts with r, a group's with c
        c.type = type;
        c.creator = creator;
        chats.put(c.mid, c);
        return c;
    }

    public Chat chat(String mid) {
        Chat c = mid == null ? null : chats.get(mid);
        if (c == null) {
            throw new Fail(Err.NOT_FOUND, "no chat " + mid);
        }
        return c;
    }

    public Account account(String mid) {
        Account a = mid == null ? null : accounts.get(mid);
        if (a == null || a.unregistered) {
            throw new Fail(Err.NOT_AVAILABLE_USER, "no user " + mid);
        }
        return a;
    }

    /** Everyone an event in a chat concerns: its members and invitees. */
    public Set<String> audience(Chat c) {
        Set<String> out = new LinkedHashSet<>(c.members.keySet());
        out.addAll(c.invitees.keySet());
        return out;
    }
}

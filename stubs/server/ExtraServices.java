// Stands in for the smaller services: official accounts (/BUDDY4), owned sticker packages
// (/SHOP4), channel tokens and auto-login URLs (/CH4), and calls (/V4): call routes that point the
// app's stand-in call engine at this host, group calls per chat (their start and end filed in the
// chat as CALL messages), and call links. A one-to-one call's end (the first call log a device of
// the pair posts, naming the call by its to-zone, which is the call's token) files its record in the
// pair's chat.
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.Store.Account;
import stubs.server.Store.Chat;
import stubs.server.Store.Err;
import stubs.server.Store.Fail;
import stubs.server.Store.Op;
import stubs.server.ThriftCodec.S;

final class ExtraServices {
    /** NOTIFIED_RECEIVED_CALL, and the ports the call routes name on this host. */
    static final int OP_NOTIFIED_RECEIVED_CALL = 50, VOIP_UDP_PORT = 10000, VOIP_TCP_PORT = 10001;
    /** Field ids of BuddyList, ProductSimpleList/ProductSimple, ChannelToken and GroupCall. */
    static final int BL_CLASSIFICATION = 1, BL_NAME = 2, BL_TOTAL = 3, BL_CONTACTS = 4;
    /** The accounts of a category getPopularBuddyLists shows; getBuddyContacts lists all of them. */
    static final int BL_PREVIEW = 3;
    static final int PSL_LIST = 1, PSL_HAS_NEXT = 2;
    static final int PS_PRODUCT_ID = 1, PS_PACKAGE_ID = 2, PS_VERSION = 3, PS_ORDER = 4, PS_VALID_UNTIL = 5, PS_DEFAULT = 6;
    static final int CT_TOKEN = 1, CT_EXPIRES = 2;
    static final int GC_ACTIVE = 1, GC_HOST = 2, GC_MEMBERS = 3, GC_MEDIA = 4;
    /** ContentType CALL, a call's record in a chat, and the MediaMode names by value (GC_MEDIA_TYPE). */
    static final int CONTENT_TYPE_CALL = 6;
    static final String[] MEDIA_MODES = {"UNKNOWN", "AUDIO", "VIDEO", "LIVE"};
    /** The running server's calls, which the engine stand-in (CallEngine) tells of a member's group call session ending. */
    static volatile ExtraServices running;

    private final Store store;
    private final TalkService talk;
    private final String host;
    /** official accounts: mid -> classification, in the order they were added */
    final Map<String, String> officials = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, String> channelTokens = new ConcurrentHashMap<>();
    private final Map<String, String> groupCallHosts = new ConcurrentHashMap<>();
    private final Map<String, Integer> groupCallMedia = new ConcurrentHashMap<>();
    /** One-to-one calls routed and not yet ended, oldest first: caller, callee, media (AUDIO, VIDEO), token. */
    private final List<String[]> openCalls = new java.util.concurrent.CopyOnWriteArrayList<>();

    ExtraServices(Store store, TalkService talk, String host) {
        this.store = store;
        this.talk = talk;
        this.host = host;
        running = this;
    }

    /** A member's group call session ended: they leave the call; when the last leaves, it ends. */
    void leaveGroupCall(String chatMid, String mid) {
        Map<String, Long> call = chatMid == null ? null : store.groupCalls.get(chatMid);
        if (call != null && call.remove(mid) != null && call.isEmpty()) {
            fileGroupCall(store.accounts.get(mid), chatMid, "E");
        }
    }

    /** Files a group call's start (S) or end (E) in its chat from this member. */
    private void fileGroupCall(Account from, String chatMid, String event) {
        Map<String, String> meta = new LinkedHashMap<>();
        meta.put("RESULT", "INFO");
        meta.put("GC_EVT_TYPE", event);
        meta.put("GC_MEDIA_TYPE", MEDIA_MODES[groupCallMedia.getOrDefault(chatMid, 0)]);
        meta.put("GC_CHAT_MID", chatMid);
        fileCall(from, chatMid, meta);
    }

    /** Files a call's record (a CALL message with this metadata) from the account to the chat, as sendMessage files a message. */
    private void fileCall(Account from, String to, Map<String, String> meta) {
        talk.send(from, 0, new S(Store.F.MSG_TO, to, Store.F.MSG_CONTENT_TYPE, CONTENT_TYPE_CALL, Store.F.MSG_CONTENT_METADATA, meta));
    }

    /** Adds an official account that the buddy lists offer. */
    Account addOfficial(String name, String classification) {
        Account a = new Account();
        a.name = name;
        a.statusMessage = classification;
        a.official = true;
        store.accounts.put(a.mid, a);
        officials.put(a.mid, classification);
        return a;
    }

    /**
     * A device's call log (the engine's statistics: "term", the termination code, and for a
     * one-to-one call "duration", ms connected or -1, and "zone", the session's name: the call's
     * to-zone, which this server names by the call's token) ends that account's open call of that
     * token: its record, a CALL message from the caller, is sent as the caller's own message is. Connected:
     * NORMAL with its duration; else REJECTED when the callee ended it (THIS codes 1-12) or the
     * caller was told PEER_DECLINED (52), and CANCELED when the caller hung up first.
     */
    void callEnded(String mid, String log) {
        java.util.regex.Matcher term = java.util.regex.Pattern.compile("\"term\":(\\d+)").matcher(log);
        java.util.regex.Matcher duration = java.util.regex.Pattern.compile("\"duration\":(-?\\d+)").matcher(log);
        // an outgoing call's session name is the to-zone with the call server's domain after it
        java.util.regex.Matcher zone = java.util.regex.Pattern.compile("\"zone\":\"([^\".]*)").matcher(log);
        String token = zone.find() ? zone.group(1) : null;
        String[] call = null;
        for (String[] c : openCalls) {
            if ((c[0].equals(mid) || c[1].equals(mid)) && c[3].equals(token)) {
                call = c;
            }
        }
        if (!term.find() || !duration.find() || call == null || !openCalls.remove(call)) {
            return; // a group call's or live's log, or the other device's log of a call filed already
        }
        int code = Integer.parseInt(term.group(1));
        long ms = Long.parseLong(duration.group(1));
        Map<String, String> meta = new LinkedHashMap<>();
        meta.put("RESULT", ms >= 0 ? "NORMAL" : (mid.equals(call[1]) && code >= 1 && code <= 12) || code == 52 ? "REJECTED" : "CANCELED");
        if (ms >= 0) {
            meta.put("DURATION", Long.toString(ms));
        }
        meta.put("GC_MEDIA_TYPE", call[2]);
        fileCall(store.account(call[0]), call[1], meta);
    }

    void register(Map<String, StubServer.Handler> h) {
        // --- official accounts
        h.put("getPopularBuddyLists", (c, a) -> {
            Account me = talk.me(c);
            me.buddyCountry = a.str(3);
            Map<String, List<Object>> byClass = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : officials.entrySet()) {
                byClass.computeIfAbsent(e.getValue(), k -> new ArrayList<>()).add(talk.contact(me, store.accounts.get(e.getKey())));
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byClass.entrySet()) {
                // a preview of the category's first accounts, with its full total (the app offers More for the rest)
                out.add(new S(BL_CLASSIFICATION, e.getKey(), BL_NAME, e.getKey(), BL_TOTAL, e.getValue().size(),
                        BL_CONTACTS, new ArrayList<>(e.getValue().subList(0, Math.min(BL_PREVIEW, e.getValue().size())))));
            }
            return new S(0, out);
        });
        h.put("getBuddyContacts", (c, a) -> {
            Account me = talk.me(c);
            String cls = a.str(4);
            List<Object> all = new ArrayList<>();
            for (Map.Entry<String, String> e : officials.entrySet()) {
                if (cls == null || cls.isEmpty() || cls.equals(e.getValue())) {
                    all.add(talk.contact(me, store.accounts.get(e.getKey())));
                }
            }
            int from = Math.max(0, a.i32(5, 0)), n = a.i32(6, all.size());
            return new S(0, new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + Math.max(0, n)))));
        });
        h.put("getBuddyDetail", (c, a) -> {
            String mid = a.str(4);
            if (mid == null || !officials.containsKey(mid)) {
                throw new Fail(Err.NOT_FOUND, "no official account " + mid);
            }
            long followers = 0;
            for (Account o : store.accounts.values()) {
                if (o.friends.contains(mid)) {
                    followers++;
                }
            }
            return new S(0, new S(1, mid, 2, followers, 3, false, 4, false, 5, true, 7, false, 28, true));
        });

        // --- sticker packages owned
        h.put("getActivePurchaseVersions", (c, a) -> {
            Account me = talk.me(c);
            List<Object> list = new ArrayList<>();
            int order = 0;
            List<Long> owned;
            synchronized (me) {
                owned = new ArrayList<>(me.stickerPackages);
            }
            long start = a.num(2, 0);
            int size = a.i32(3, 9999);
            for (int i = (int) start; i < owned.size() && list.size() < size; i++) {
                long id = owned.get(i);
                list.add(new S(PS_PRODUCT_ID, Long.toString(id), PS_PACKAGE_ID, id, PS_VERSION, 1, PS_ORDER, order++,
                        PS_VALID_UNTIL, 0L, PS_DEFAULT, id == 1L));
            }
            return new S(0, new S(PSL_LIST, list, PSL_HAS_NEXT, start + list.size() < owned.size()));
        });
        h.put("notifyDownloaded", (c, a) -> {
            Account me = talk.me(c);
            long id = a.num(2, -1);
            boolean added;
            synchronized (me) {
                added = me.stickerPackages.add(id);
            }
            if (added) {
                store.op(me.mid, Op.NOTIFIED_UPDATE_PURCHASES, 0, Long.toString(id), null, null, null);
            }
            return new S(0, 1L);
        });

        // --- channels
        h.put("issueChannelToken", (c, a) -> {
            Account me = talk.me(c);
            String token = Store.hex(16);
            channelTokens.put(token, me.mid + " " + a.str(1));
            return new S(0, new S(CT_TOKEN, token, CT_EXPIRES, System.currentTimeMillis() + 86400000L));
        });
        h.put("getReturnUrlWithRequestTokenForAutoLogin", (c, a) -> {
            Account me = talk.me(c);
            S req = a.struct(2);
            String url = req.str(1);
            if (url == null || url.isEmpty()) {
                throw new Fail(Err.ILLEGAL_ARGUMENT, "no URL");
            }
            String token = Store.hex(16);
            channelTokens.put(token, me.mid);
            String ret = url + (url.contains("?") ? "&" : "?") + "requestToken=" + token;
            return new S(0, new S(1, ret, 2, ret));
        });

        // --- calls
        h.put("acquireCallRoute", (c, a) -> {
            Account me = talk.me(c);
            Account to = store.account(a.str(2));
            if (to.blocked.contains(me.mid)) {
                // an unreachable callee, as the call screen tells it (FreeCallScreenFragment.showCallError)
                throw new Fail(Err.INVALID_MID, "cannot call this user");
            }
            String token = Store.hex(12);
            // param3: the call's push data as the callee's ReceiveCallAction reads it (k: CV video,
            // else audio; n: token; h, p, vp: the engine's host and ports; vfz, vtz, vc: zones and room);
            // the to-zone is the token: the app hands the engine the to-zone (its session's name), not the token
            String push = "{\"k\":\"" + (a.i32(3, 0) == 2 ? "CV" : "CA") + "\",\"n\":\"" + token + "\",\"h\":\"" + host
                    + "\",\"p\":" + VOIP_UDP_PORT + ",\"vp\":" + VOIP_TCP_PORT + ",\"q\":\"M\",\"vfz\":\"local\",\"vtz\":\"" + token + "\",\"vc\":\"" + token + "\"}";
            store.op(to.mid, OP_NOTIFIED_RECEIVED_CALL, 0, me.mid, Integer.toString(a.i32(3, 0)), push, null);
            openCalls.add(new String[] {me.mid, to.mid, a.i32(3, 0) == 2 ? "VIDEO" : "AUDIO", token});
            return new S(0, new S(1, token, 2, 0, 3, host, 4, VOIP_UDP_PORT, 5, VOIP_TCP_PORT, 6, "local", 7, token,
                    8, false, 10, to.mid, 12, token, 13, Store.hex(8), 16, true));
        });
        h.put("acquireGroupCallRoute", (c, a) -> {
            Account me = talk.me(c);
            Chat ch = store.chat(a.str(2));
            if (!ch.members.containsKey(me.mid)) {
                throw new Fail(Err.NOT_A_MEMBER, "not a member");
            }
            Map<String, Long> call = store.groupCalls.computeIfAbsent(ch.mid, k -> new ConcurrentHashMap<>());
            boolean started = call.isEmpty();
            call.put(me.mid, System.currentTimeMillis());
            if (started) {
                groupCallHosts.put(ch.mid, me.mid);
                groupCallMedia.put(ch.mid, a.i32(3, 0));
                fileGroupCall(me, ch.mid, "S");
                for (String mid : ch.members.keySet()) {
                    if (!mid.equals(me.mid)) {
                        // param3 "CO": a group call, for which ReceiveCallAction opens no one-to-one session
                        store.op(mid, OP_NOTIFIED_RECEIVED_CALL, 0, ch.mid, me.mid, "{\"k\":\"CO\",\"m\":" + a.i32(3, 0) + "}", null);
                    }
                }
            }
            String token = Store.hex(12);
            return new S(0, new S(1, token, 2, new S(1, host, 2, VOIP_TCP_PORT, 3, "local"),
                    3, new S(1, host, 2, VOIP_UDP_PORT, 3, "local"), 4, groupCallHosts.get(ch.mid), 5, a.list(5), 6, 1, 7, host,
                    8, VOIP_UDP_PORT, 9, VOIP_TCP_PORT, 10, "local", 11, token, 12, host, 13, VOIP_UDP_PORT,
                    14, "local", 15, host));
        });
        h.put("getGroupCall", (c, a) -> {
            Account me = talk.me(c);
            Chat ch = store.chat(a.str(2));
            if (!ch.members.containsKey(me.mid)) {
                throw new Fail(Err.NOT_A_MEMBER, "not a member");
            }
            Map<String, Long> call = store.groupCalls.getOrDefault(ch.mid, new LinkedHashMap<>());
            S res = new S(GC_ACTIVE, !call.isEmpty(), GC_MEMBERS, new ArrayList<>(call.keySet()));
            if (!call.isEmpty()) {
                res.set(GC_HOST, groupCallHosts.get(ch.mid)).set(GC_MEDIA, groupCallMedia.getOrDefault(ch.mid, 0));
            }
            return new S(0, res);
        });
        h.put("createGroupCallUrl", (c, a) -> {
            Account me = talk.me(c);
            String title = a.struct(2).str(1);
            // a 32-character link id, as the call link screen reads it (UrlGroupCallScreenActivity)
            S url = new S(1, Store.hex(16), 2, title == null ? "" : title, 3, System.currentTimeMillis());
            store.callUrls.put(url.str(1), url.copy().set(100, me.mid));
            return new S(0, new S(1, url));
        });
        h.put("getGroupCallUrls", (c, a) -> {
            Account me = talk.me(c);
            List<Object> out = new ArrayList<>();
            for (S u : store.callUrls.values()) {
                if (me.mid.equals(u.str(100))) {
                    out.add(publicUrl(u));
                }
            }
            return new S(0, new S(1, out));
        });
        h.put("getGroupCallUrlInfo", (c, a) -> {
            S u = callUrl(a.struct(2).str(1));
            return new S(0, new S(1, u.str(2), 2, u.num(3, 0)));
        });
        h.put("updateGroupCallUrl", (c, a) -> {
            S req = a.struct(2);
            S u = ownUrl(c, req.str(1));
            String title = req.struct(2).str(1);
            if (title != null) {
                u.set(2, title);
            }
            return new S(0, new S());
        });
        h.put("deleteGroupCallUrl", (c, a) -> {
            S u = ownUrl(c, a.struct(2).str(1));
            store.callUrls.remove(u.str(1));
            return new S(0, new S());
        });
        h.put("joinChatByCallUrl", (c, a) -> {
            Account me = talk.me(c);
            S u = callUrl(a.struct(2).str(1));
            String chatMid = u.str(101);
            Chat ch = chatMid == null ? null : store.chats.get(chatMid);
            if (ch == null) {
                ch = store.newChat(TalkService.CHAT_TYPE_GROUP, u.str(100));
                ch.name = u.str(2);
                ch.members.put(u.str(100), System.currentTimeMillis());
                u.set(101, ch.mid);
                store.op(u.str(100), Op.CREATE_CHAT, 0, ch.mid, null, null, null);
            }
            if (!ch.members.containsKey(me.mid)) {
                ch.invitees.remove(me.mid);
                ch.members.put(me.mid, System.currentTimeMillis());
                store.op(me.mid, Op.ACCEPT_CHAT_INVITATION, a.struct(2).i32(2, 0), ch.mid, null, null, null);
                for (String mid : new LinkedHashSet<>(ch.members.keySet())) {
                    if (!mid.equals(me.mid)) {
                        store.op(mid, Op.NOTIFIED_JOIN_CHAT, 0, ch.mid, me.mid, String.join(TalkService.RS, ch.members.keySet()), null);
                    }
                }
            }
            return new S(0, new S(1, talk.chat(me, ch, true, true)));
        });
    }

    private S callUrl(String id) {
        S u = id == null ? null : store.callUrls.get(id);
        if (u == null) {
            throw new Fail(Err.NOT_FOUND, "no such call link");
        }
        return u;
    }

    private S ownUrl(StubServer.Ctx c, String id) {
        S u = callUrl(id);
        if (!StubServer.need(c).mid.equals(u.str(100))) {
            throw new Fail(Err.NOT_FOUND, "not your call link");
        }
        return u;
    }

    private static S publicUrl(S u) {
        return new S(1, u.str(1), 2, u.str(2), 3, u.num(3, 0));
    }
}

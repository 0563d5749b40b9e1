// Stands in for the talk service (/S4, /api/v4/TalkService.do, /api/v4p/rs, /P5): profile and
// settings, contacts, blocks and recommendations, chats and groups (a group's changes filed in it
// as CHATEVENT messages), messages and the operation log that fetchOps serves, devices and
// sessions, identifiers, phone change and E2EE keys.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.Store.Account;
import stubs.server.Store.Chat;
import stubs.server.Store.Err;
import stubs.server.Store.F;
import stubs.server.Store.Fail;
import stubs.server.Store.Op;
import stubs.server.Store.Session;
import stubs.server.ThriftCodec.S;

final class TalkService {
    /** ProfileAttribute values of updateProfileAttribute. */
    static final int PA_DISPLAY_NAME = 1, PA_STATUS_MESSAGE = 2, PA_PICTURE_STATUS = 3;
    /** ContactSetting flags (bit masks) of updateContactSetting. */
    static final int CS_NOTIFICATION_DISABLE = 1, CS_DISPLAY_NAME_OVERRIDE = 2, CS_CONTACT_HIDE = 4,
            CS_FAVORITE = 8, CS_DELETE = 16;
    /** ChatType2 values (Chat.type): a room (several users, no name) and a group; createChat keeps the client's type. */
    static final int CHAT_TYPE_ROOM = 1, CHAT_TYPE_GROUP = 0;
    /** createChat refuses an account that made this many chats in the last minute (EXCESSIVE_ACCESS). */
    static final int CHATS_PER_MINUTE = 20;
    /** Field ids of Ticket, LoginSession, VerificationSessionData and ContactModification. */
    static final int TICKET_ID = 1, TICKET_EXPIRES = 2, TICKET_MAX_USE = 3;
    static final int LS_TOKEN_KEY = 1, LS_EXPIRES = 2, LS_APP_TYPE = 3, LS_SYSTEM_NAME = 4, LS_LOCATION = 5;
    static final int VS_SESSION_ID = 1, VS_METHOD = 2, VS_PHONE = 3, VS_SUPPORTED_METHODS = 4;
    /** ApplicationType of a listed session: every client of this server is the Android app (ANDROIDLITE). */
    static final int APP_TYPE_ANDROIDLITE = 0;
    /** Settings.emailConfirmationStatus (id 44) and its EmailConfirmationStatus values. */
    static final int SET_EMAIL_CONFIRMATION_STATUS = 44, EMAIL_REGISTERED = 1, EMAIL_REGISTERED_UNCONFIRMED = 2;
    /** VerifyPhoneNumberResponse.verificationResult (id 1): OK_NOT_REGISTERED_YET, as startUpdateVerification refuses numbers in use. */
    static final int VPR_RESULT = 1, VERIFIED_NOT_REGISTERED_YET = 1;
    static final int CM_TYPE = 1, CM_LUID = 2;
    static final String RS = "\u001e", US = "\u001f";
    /** ContentType CHATEVENT: a group's event line (LOC_KEY, LOC_ARGS) as the room's system lines read it. */
    static final int CONTENT_TYPE_CHATEVENT = 18;
    /** IdentityCredentialResponse.responseType: LoginResponseType has SUCCESS (0) only. */
    static final int CREDENTIAL_SUCCESS = AuthService.CREDENTIAL_SUCCESS;

    private final Store store;
    private final long holdMillis;
    final Map<String, String> tickets = new ConcurrentHashMap<>();
    /** phone change sessions: id -> [mid, phone, region, pin, verified]. */
    private final Map<String, String[]> phoneChanges = new ConcurrentHashMap<>();
    /** email confirmations: auth session id -> [mid, email, password, code, forced]. */
    private final Map<String, String[]> identifiers = new ConcurrentHashMap<>();
    private final AuthService auth;

    TalkService(Store store, AuthService auth, long holdMillis) {
        this.store = store;
        this.auth = auth;
        this.holdMillis = holdMillis;
    }

    void register(Map<String, StubServer.Handler> h) {
        // --- operations
        h.put("fetchOps", (c, a) -> {
            Session s = StubServer.need(c);
            return new S(0, store.fetch(s, a.num(2, -1), a.i32(3, 50), holdMillis));
        });
        h.put("getServerTime", (c, a) -> new S(0, System.currentTimeMillis()));
        h.put("noop", (c, a) -> {
            StubServer.need(c); // an ended session is refused (AUTHENTICATION_FAILED), as on every call
            return new S();
        });
        h.put("getCountries", (c, a) -> new S(0, new LinkedHashSet<>(store.countryGroups.getOrDefault(a.i32(2, 0), Set.of()))));

        // --- profile and settings
        h.put("getProfile", (c, a) -> new S(0, profile(me(c))));
        h.put("updateProfileAttribute", (c, a) -> {
            Account me = me(c);
            int attr = a.i32(2, -1);
            String v = a.str(3) == null ? "" : a.str(3);
            if (attr == PA_DISPLAY_NAME) {
                if (v.trim().isEmpty()) {
                    throw new Fail(Err.INVALID_LENGTH, "empty name");
                }
                me.name = v.trim();
            } else if (attr == PA_STATUS_MESSAGE) {
                me.statusMessage = v;
            } else if (attr == PA_PICTURE_STATUS) {
                me.pictureStatus = v;
            } else {
                throw new Fail(Err.ILLEGAL_ARGUMENT, "unknown attribute " + attr);
            }
            profileChanged(me, a.i32(1, 0), attr);
            return new S();
        });
        h.put("getSettings", (c, a) -> new S(0, settings(me(c))));
        h.put("updateSettingsAttributes2", (c, a) -> {
            Account me = me(c);
            S in = a.struct(3);
            Set<Object> done = new LinkedHashSet<>();
            for (Object attr : a.list(4)) {
                int id = ((Number) attr).intValue();
                if (in.has(id)) {
                    me.settings.set(id, in.get(id));
                }
                done.add(id);
            }
            store.op(me.mid, Op.UPDATE_SETTINGS, a.i32(1, 0), joinAttrs(done), null, null, null);
            return new S(0, done);
        });
        h.put("getConfigurations", (c, a) -> new S(0, new S(1, store.configurationRevision, 2, new LinkedHashMap<>(store.configurations))));
        h.put("updateNotificationToken", (c, a) -> new S());
        h.put("notifyUpdated", (c, a) -> new S());

        // --- contacts
        h.put("getAllContactIds", (c, a) -> new S(0, new ArrayList<>(me(c).friends)));
        h.put("getRecommendationIds", (c, a) -> new S(0, new ArrayList<>(me(c).recommendations)));
        h.put("getBlockedContactIds", (c, a) -> new S(0, new ArrayList<>(me(c).blocked)));
        h.put("getBlockedRecommendationIds", (c, a) -> new S(0, new ArrayList<>(me(c).blockedRecommendations)));
        h.put("getContacts", (c, a) -> {
            Account me = me(c);
            List<Object> out = new ArrayList<>();
            for (String mid : a.strings(2)) {
                Account o = store.accounts.get(mid);
                if (o != null) {
                    out.add(contact(me, o));
                }
            }
            return new S(0, out);
        });
        h.put("getContact", (c, a) -> new S(0, contact(me(c), store.account(a.str(2)))));
        h.put("findContactByUserid", (c, a) -> {
            Account o = store.byUserId(a.str(2));
            if (o == null || Boolean.FALSE.equals(o.settings.get(22))) {
                throw new Fail(Err.NOT_FOUND, "no user with that ID");
            }
            return new S(0, contact(me(c), o));
        });
        h.put("findAndAddContactsByMid", (c, a) -> {
            Account me = me(c);
            Account o = store.account(a.str(2));
            addFriend(me, o, a.i32(1, 0), a.i32(3, 0), a.str(4));
            Map<Object, Object> out = new LinkedHashMap<>();
            out.put(o.mid, contact(me, o));
            return new S(0, out);
        });
        h.put("syncContacts", (c, a) -> new S(0, syncContacts(me(c), a.list(2), a.i32(1, 0))));
        h.put("blockContact", (c, a) -> {
            Account me = me(c);
            String mid = store.account(a.str(2)).mid;
            me.blocked.add(mid);
            store.op(me.mid, Op.BLOCK_CONTACT, a.i32(1, 0), mid, null, null, null);
            store.op(mid, Op.NOTIFIED_BLOCK_CONTACT, 0, me.mid, null, null, null);
            return new S();
        });
        h.put("unblockContact", (c, a) -> {
            Account me = me(c);
            String mid = a.str(2);
            if (!me.blocked.remove(mid)) {
                throw new Fail(Err.INVALID_STATE, "not blocked");
            }
            store.op(me.mid, Op.UNBLOCK_CONTACT, a.i32(1, 0), mid, null, null, null);
            store.op(mid, Op.NOTIFIED_UNBLOCK_CONTACT, 0, me.mid, null, null, null);
            return new S();
        });
        h.put("blockRecommendation", (c, a) -> {
            Account me = me(c);
            String mid = a.str(2);
            if (!me.recommendations.remove(mid)) {
                throw new Fail(Err.NOT_FOUND, "not recommended");
            }
            me.blockedRecommendations.add(mid);
            store.op(me.mid, Op.UPDATE_CONTACT, a.i32(1, 0), mid, null, null, null);
            return new S();
        });
        h.put("unblockRecommendation", (c, a) -> {
            Account me = me(c);
            String mid = a.str(2);
            if (!me.blockedRecommendations.remove(mid)) {
                throw new Fail(Err.NOT_FOUND, "not blocked");
            }
            me.recommendations.add(mid);
            store.op(me.mid, Op.UPDATE_CONTACT, a.i32(1, 0), mid, null, null, null);
            return new S();
        });
        h.put("updateContactSetting", (c, a) -> {
            Account me = me(c);
            String mid = store.account(a.str(2)).mid;
            int flag = a.i32(3, 0);
            String v = a.str(4);
            if (flag == CS_DELETE && "true".equals(v)) {
                me.friends.remove(mid);
                me.contactSettings.remove(mid);
            } else {
                me.contactSettings.computeIfAbsent(mid, k -> new ConcurrentHashMap<>()).put(flag, v == null ? "" : v);
            }
            store.op(me.mid, Op.UPDATE_CONTACT, a.i32(1, 0), mid, Integer.toString(flag), null, null);
            return new S();
        });
        h.put("generateUserTicket", (c, a) -> {
            Account me = me(c);
            String id = Store.hex(5);
            tickets.put(id, me.mid);
            return new S(0, new S(TICKET_ID, id, TICKET_EXPIRES, a.num(3, 0), TICKET_MAX_USE, a.i32(4, 0)));
        });
        h.put("inviteFriendsBySms", (c, a) -> {
            Account me = me(c);
            for (String p : a.strings(2)) {
                // In this stub an invitation is only printed to standard output and nothing is
                // sent to the numbers, where the real service would send each of them an SMS.
                System.out.println("[stub] SMS invitation from " + me.name + " to " + p);
            }
            return new S();
        });
        h.put("isUseridAvailable", (c, a) -> new S(0, validUserId(a.str(2)) && store.byUserId(a.str(2)) == null));
        h.put("registerUserid", (c, a) -> {
            Account me = me(c);
            String id = a.str(2);
            if (me.userId != null || !validUserId(id) || store.byUserId(id) != null) {
                return new S(0, false);
            }
            me.userId = id;
            store.op(me.mid, Op.REGISTER_USERID, a.i32(1, 0), id, null, null, null);
            return new S(0, true);
        });

        // --- chats and groups
        h.put("getAllChatMids", (c, a) -> {
            Account me = me(c);
            S req = a.struct(1);
            Set<Object> members = new LinkedHashSet<>(), invited = new LinkedHashSet<>();
            for (Chat ch : store.chats.values()) {
                if (ch.members.containsKey(me.mid) && req.bool(1, true)) {
                    members.add(ch.mid);
                }
                if (ch.invitees.containsKey(me.mid) && req.bool(2, true)) {
                    invited.add(ch.mid);
                }
            }
            return new S(0, new S(1, members, 2, invited));
        });
        h.put("getChats", (c, a) -> {
            Account me = me(c);
            S req = a.struct(1);
            List<Object> out = new ArrayList<>();
            for (String mid : req.strings(1)) {
                Chat ch = store.chats.get(mid);
                if (ch != null && (ch.members.containsKey(me.mid) || ch.invitees.containsKey(me.mid))) {
                    out.add(chat(me, ch, req.bool(2, true), req.bool(3, true)));
                }
            }
            return new S(0, new S(1, out));
        });
        h.put("createChat", (c, a) -> {
            Account me = me(c);
            S req = a.struct(1);
            long minuteAgo = System.currentTimeMillis() - 60_000;
            if (store.chats.values().stream().filter(x -> me.mid.equals(x.creator) && x.created > minuteAgo).count() >= CHATS_PER_MINUTE) {
                throw new Fail(Err.EXCESSIVE_ACCESS, "too many chats created");
            }
            Chat ch = store.newChat(req.i32(2, CHAT_TYPE_GROUP), me.mid);
            ch.name = req.str(3) == null ? "" : req.str(3);
            ch.picturePath = req.str(5) == null ? "" : req.str(5);
            ch.members.put(me.mid, System.currentTimeMillis());
            List<String> invited = new ArrayList<>();
            for (Object t : req.list(4)) {
                Account o = store.accounts.get(ThriftCodec.text(t));
                if (o != null && !o.mid.equals(me.mid)) {
                    ch.invitees.put(o.mid, System.currentTimeMillis());
                    invited.add(o.mid);
                }
            }
            store.op(me.mid, Op.CREATE_CHAT, req.i32(1, 0), ch.mid, null, null, null);
            for (String mid : invited) {
                store.op(mid, Op.NOTIFIED_INVITE_INTO_CHAT, 0, ch.mid, me.mid, String.join(RS, invited), null);
            }
            if (!invited.isEmpty()) {
                chatEvent(me, ch, "C_MI", me.mid, String.join(US, invited));
            }
            return new S(0, new S(1, chat(me, ch, true, true)));
        });
        h.put("updateChat", (c, a) -> {
            Account me = me(c);
            S req = a.struct(1);
            S in = req.struct(2);
            Chat ch = member(me, in.str(2));
            // The request carries the whole chat; only the attribute it names (UpdatedChatAttribute) changes.
            int attr = req.i32(3, 0);
            if (attr == 1 && in.str(6) != null && !in.str(6).isEmpty()) { // NAME
                ch.name = in.str(6);
            }
            if (attr == 2 && in.has(5)) { // FAVORITE_TIMESTAMP: the pin time, 0 unpins
                me.contactSettings.computeIfAbsent(ch.mid, k -> new ConcurrentHashMap<>()).put(CS_FAVORITE, Long.toString(in.num(5, 0)));
            }
            store.op(me.mid, Op.UPDATE_CHAT, req.i32(1, 0), ch.mid, Integer.toString(attr), null, null);
            for (String mid : store.audience(ch)) {
                if (!mid.equals(me.mid)) {
                    store.op(mid, Op.NOTIFIED_UPDATE_CHAT, 0, ch.mid, me.mid, Integer.toString(attr), null);
                }
            }
            if (attr == 1 && ch.name.equals(in.str(6))) {
                chatEvent(me, ch, "C_SN", me.mid, ch.name);
            }
            return new S(0, new S());
        });
        h.put("inviteIntoChat", (c, a) -> {
            Account me = me(c);
            S req = a.struct(1);
            Chat ch = member(me, req.str(2));
            List<String> invited = new ArrayList<>();
            for (Object t : req.list(3)) {
                String mid = store.account(ThriftCodec.text(t)).mid;
                if (!ch.members.containsKey(mid) && !ch.invitees.containsKey(mid)) {
                    ch.invitees.put(mid, System.currentTimeMillis());
                    invited.add(mid);
                }
            }
            String list = String.join(RS, invited);
            store.op(me.mid, Op.INVITE_INTO_CHAT, req.i32(1, 0), ch.mid, list, null, null);
            for (String mid : store.audience(ch)) {
                if (!mid.equals(me.mid)) {
                    store.op(mid, Op.NOTIFIED_INVITE_INTO_CHAT, 0, ch.mid, me.mid, list, null);
                }
            }
            if (!invited.isEmpty()) {
                chatEvent(me, ch, "C_MI", me.mid, String.join(US, invited));
            }
            return new S(0, new S());
        });
        h.put("cancelChatInvitation", (c, a) -> {
            Account me = me(c);
            S req = a.struct(1);
            Chat ch = member(me, req.str(2));
            List<String> gone = new ArrayList<>();
            for (Object t : req.list(3)) {
                String mid = ThriftCodec.text(t);
                if (ch.invitees.remove(mid) != null) {
                    gone.add(mid);
                }
            }
            String list = String.join(RS, gone);
            store.op(me.mid, Op.CANCEL_CHAT_INVITATION, req.i32(1, 0), ch.mid, list, null, null);
            for (String mid : store.audience(ch)) {
                if (!mid.equals(me.mid)) {
                    store.op(mid, Op.NOTIFIED_CANCEL_CHAT_INVITATION, 0, ch.mid, me.mid, list, null);
                }
            }
            for (String mid : gone) {
                store.op(mid, Op.NOTIFIED_CANCEL_CHAT_INVITATION, 0, ch.mid, me.mid, list, null);
            }
            if (!gone.isEmpty()) {
                chatEvent(me, ch, "C_IC", me.mid, String.join(US, gone));
            }
            return new S(0, new S());
        });
        h.put("deleteOtherFromChat", (c, a) -> {
            Account me = me(c);
            S req = a.struct(1);
            Chat ch = member(me, req.str(2));
            List<String> gone = new ArrayList<>();
            for (Object t : req.list(3)) {
                String mid = ThriftCodec.text(t);
                if (!mid.equals(me.mid) && ch.members.remove(mid) != null) {
                    gone.add(mid);
                }
            }
            String list = String.join(RS, gone);
            store.op(me.mid, Op.DELETE_OTHER_FROM_CHAT, req.i32(1, 0), ch.mid, list, null, null);
            Set<String> told = store.audience(ch);
            told.addAll(gone);
            for (String mid : told) {
                if (!mid.equals(me.mid)) {
                    store.op(mid, Op.NOTIFIED_DELETE_OTHER_FROM_CHAT, 0, ch.mid, me.mid, list, null);
                }
            }
            if (!gone.isEmpty()) {
                chatEvent(me, ch, "C_MR", me.mid, String.join(US, gone));
            }
            return new S(0, new S());
        });
        h.put("acceptChatInvitation", (c, a) -> {
            Account me = me(c);
            S req = a.struct(1);
            Chat ch = store.chat(req.str(2));
            if (ch.invitees.remove(me.mid) == null) {
                throw new Fail(Err.NOT_AN_INVITEE, "not invited");
            }
            ch.members.put(me.mid, System.currentTimeMillis());
            store.op(me.mid, Op.ACCEPT_CHAT_INVITATION, req.i32(1, 0), ch.mid, null, null, null);
            for (String mid : store.audience(ch)) {
                if (!mid.equals(me.mid)) {
                    store.op(mid, Op.NOTIFIED_ACCEPT_CHAT_INVITATION, 0, ch.mid, me.mid,
                            String.join(RS, ch.members.keySet()), null);
                }
            }
            chatEvent(me, ch, "C_MJ", me.mid);
            return new S(0, new S());
        });
        h.put("rejectChatInvitation", (c, a) -> {
            Account me = me(c);
            S req = a.struct(1);
            Chat ch = store.chat(req.str(2));
            if (ch.invitees.remove(me.mid) == null) {
                throw new Fail(Err.NOT_AN_INVITEE, "not invited");
            }
            store.op(me.mid, Op.REJECT_CHAT_INVITATION, req.i32(1, 0), ch.mid, null, null, null);
            for (String mid : store.audience(ch)) {
                store.op(mid, Op.NOTIFIED_CANCEL_CHAT_INVITATION, 0, ch.mid, me.mid, me.mid, null);
            }
            return new S(0, new S());
        });
        h.put("deleteSelfFromChat", (c, a) -> {
            Account me = me(c);
            S req = a.struct(1);
            leave(me, store.chat(req.str(2)), req.i32(1, 0));
            return new S(0, new S());
        });
        h.put("createRoom", (c, a) -> {
            Account me = me(c);
            Chat ch = store.newChat(CHAT_TYPE_ROOM, me.mid);
            long now = System.currentTimeMillis();
            ch.members.put(me.mid, now);
            for (Object t : a.list(2)) {
                Account o = store.accounts.get(ThriftCodec.text(t));
                if (o != null) {
                    ch.members.put(o.mid, now);
                }
            }
            store.op(me.mid, Op.CREATE_CHAT, a.i32(1, 0), ch.mid, null, null, null);
            for (String mid : ch.members.keySet()) {
                if (!mid.equals(me.mid)) {
                    store.op(mid, Op.NOTIFIED_JOIN_CHAT, 0, ch.mid, me.mid, null, null);
                }
            }
            return new S(0, room(me, ch));
        });
        h.put("getRoom", (c, a) -> new S(0, room(me(c), member(me(c), a.str(2)))));
        h.put("leaveRoom", (c, a) -> {
            Account me = me(c);
            leave(me, store.chat(a.str(2)), a.i32(1, 0));
            return new S();
        });
        h.put("setNotificationsEnabled", (c, a) -> {
            Account me = me(c);
            me.chatNotificationsOff.put(a.str(3), !a.bool(4, true));
            store.op(me.mid, Op.UPDATE_CHAT, a.i32(1, 0), a.str(3), null, null, null);
            return new S();
        });
        h.put("sendChatRemoved", (c, a) -> {
            Account me = me(c);
            me.chatsRemoved.add(a.str(2));
            store.op(me.mid, Op.SEND_CHAT_REMOVED, a.i32(1, 0), a.str(2), a.str(3), null, null);
            return new S();
        });
        h.put("sendChatChecked", (c, a) -> {
            Account me = me(c);
            String chatMid = a.str(2), last = a.str(3);
            // param2 is the last read message's id: the account's other devices keep it as the chat's read mark (ChatOpenHandler)
            store.op(me.mid, Op.SEND_CHAT_CHECKED, a.i32(1, 0), chatMid, last, last, null);
            for (String mid : peers(me, chatMid)) {
                store.op(mid, Op.NOTIFIED_READ_MESSAGE, 0, chatSeenBy(mid, me.mid, chatMid), me.mid, last, null);
            }
            return new S();
        });

        // --- messages
        h.put("sendMessage", (c, a) -> new S(0, send(me(c), a.i32(1, 0), a.struct(2))));
        h.put("unsendMessage", (c, a) -> {
            Account me = me(c);
            String id = a.str(2);
            S msg = id == null ? null : store.messages.get(id);
            if (msg == null) {
                throw new Fail(Err.MESSAGE_NOT_FOUND, "no message " + id);
            }
            if (!me.mid.equals(msg.str(F.MSG_FROM))) {
                throw new Fail(Err.NOT_YOUR_MESSAGE, "not your message");
            }
            String chatMid = msg.str(F.MSG_TO);
            store.messages.remove(id);
            store.op(me.mid, Op.DESTROY_MESSAGE, a.i32(1, 0), chatMid, id, null, null);
            for (String mid : peers(me, chatMid)) {
                store.op(mid, Op.NOTIFIED_DESTROY_MESSAGE, 0, chatSeenBy(mid, me.mid, chatMid), id, null, null);
            }
            return new S();
        });

        // --- devices, sessions, account
        h.put("getSessions", (c, a) -> {
            Session s = StubServer.need(c);
            List<Object> out = new ArrayList<>();
            for (Session o : store.sessions.values()) {
                if (o.mid.equals(s.mid)) {
                    out.add(new S(LS_TOKEN_KEY, o.tokenKey, LS_EXPIRES, o.created + 365L * 86400000L,
                            LS_APP_TYPE, APP_TYPE_ANDROIDLITE, LS_SYSTEM_NAME, o.systemName, LS_LOCATION, "local"));
                }
            }
            return new S(0, out);
        });
        h.put("logoutSession", (c, a) -> {
            Session s = StubServer.need(c);
            String key = a.str(2);
            if (!store.sessions.values().removeIf(o -> o.mid.equals(s.mid) && o.tokenKey.equals(key))) {
                throw new Fail(Err.NOT_FOUND, "no such session");
            }
            return new S();
        });
        h.put("logoutZ", (c, a) -> {
            store.sessions.remove(StubServer.need(c).token);
            return new S();
        });
        h.put("unregisterUserAndDevice", (c, a) -> {
            Account me = me(c);
            store.sessions.values().removeIf(o -> o.mid.equals(me.mid));
            for (Account o : store.accounts.values()) {
                o.friends.remove(me.mid);
                o.recommendations.remove(me.mid);
            }
            for (Chat ch : store.chats.values()) {
                if (ch.members.containsKey(me.mid) || ch.invitees.containsKey(me.mid)) {
                    leave(me, ch, 0);
                }
            }
            // set last: whoever sees the account gone sees its sessions and chats gone too
            me.unregistered = true;
            return new S(0, "");
        });
        h.put("updateAccountMigrationPincode", (c, a) -> {
            String pin = a.str(2);
            // any characters, up to 20 (the app's PIN screen caps its own input; no digit rule)
            if (pin != null && pin.length() > 20) {
                throw new Fail(Err.INVALID_LENGTH, "PIN longer than 20 characters");
            }
            me(c).migrationPin = pin == null || pin.isEmpty() ? null : pin;
            store.op(me(c).mid, Op.UPDATE_SETTINGS, 0, "45", null, null, null);
            return new S();
        });
        h.put("issueTokenForAccountMigrationSettings", (c, a) -> {
            Account me = me(c);
            String token = Store.hex(12);
            tickets.put("migration:" + token, me.mid);
            return new S(0, new S(1, "https://" + StubServer.HOST + "/acct/migration", 2, token, 3, "/", 4, !a.bool(2, false)));
        });

        // --- phone number change
        h.put("startUpdateVerification", (c, a) -> {
            Account me = me(c);
            String phone = a.str(4);
            if (phone == null || Store.normalizePhone(phone).length() < 4) {
                throw new Fail(Err.ILLEGAL_ARGUMENT, "invalid phone number");
            }
            if (store.byPhone(phone) != null && store.byPhone(phone) != me) {
                throw new Fail(Err.INVALID_STATE, "phone in use");
            }
            String id = Store.hex(8);
            String pin = Store.digits(4);
            phoneChanges.put(id, new String[]{me.mid, phone, a.str(2), pin, null});
            store.putPin(phone, pin);
            // The PIN is printed and kept in the store, where StubServer.lastPin reads it back. It
            // is not sent by SMS or by call, as the real verification would.
            System.out.println("[stub] PIN for " + phone + ": " + pin);
            return new S(0, new S(VS_SESSION_ID, id, VS_METHOD, AuthService.VERIF_SMS, VS_PHONE, phone,
                    VS_SUPPORTED_METHODS, List.of(AuthService.VERIF_SMS, AuthService.VERIF_TTS)));
        });
        h.put("resendPinCode", (c, a) -> {
            String[] pc = phoneChange(c, a.str(2));
            pc[3] = Store.digits(4);
            store.putPin(pc[1], pc[3]);
            // A resent PIN replaces the old one in the session and in the store. Like the first
            // PIN, it is only printed, not delivered to the phone.
            System.out.println("[stub] PIN for " + pc[1] + ": " + pc[3]);
            return new S();
        });
        h.put("changeVerificationMethod", (c, a) -> {
            String[] pc = phoneChange(c, a.str(2));
            return new S(0, new S(VS_SESSION_ID, a.str(2), VS_METHOD, a.i32(3, AuthService.VERIF_SMS), VS_PHONE, pc[1],
                    VS_SUPPORTED_METHODS, List.of(AuthService.VERIF_SMS, AuthService.VERIF_TTS)));
        });
        h.put("verifyPhoneNumber", (c, a) -> {
            String[] pc = phoneChange(c, a.str(2));
            if (!pc[3].equals(a.str(3))) {
                // a wrong PIN is answered as the result FAILED (0), which the app's page tells
                return new S(0, new S(VPR_RESULT, 0));
            }
            pc[4] = "ok";
            return new S(0, new S(VPR_RESULT, VERIFIED_NOT_REGISTERED_YET));
        });
        h.put("finishUpdateVerification", (c, a) -> {
            String[] pc = phoneChange(c, a.str(2));
            if (pc[4] == null) {
                throw new Fail(Err.INVALID_STATE, "PIN not verified");
            }
            Account me = me(c);
            me.phone = pc[1];
            me.region = pc[2] != null ? pc[2] : me.region;
            phoneChanges.remove(a.str(2));
            profileChanged(me, 0, PA_DISPLAY_NAME);
            return new S();
        });

        // --- email and password
        h.put("setIdentifier", (c, a) -> new S(0, startIdentifier(c, a.str(2), a.struct(3), true)));
        h.put("setIdentifierAndPassword", (c, a) -> {
            S started = startIdentifier(c, a.str(2), a.struct(3), true);
            // A second device's email screen (SettingRegisterEmailActivity) asks no confirmation and
            // has no code page: its email and password count at once. The phone's pages send the
            // same request and then ask for the code.
            if (StubServer.need(c).secondary) {
                registerIdentifier(me(c), started.str(3));
                return new S(0, new S(2, CREDENTIAL_SUCCESS));
            }
            return new S(0, started);
        });
        h.put("updateIdentifier", (c, a) -> new S(0, startIdentifier(c, a.str(2), a.struct(3), true)));
        h.put("resendIdentifierConfirmation", (c, a) -> {
            String[] p = identifiers.get(a.str(2));
            if (p == null) {
                throw new Fail(Err.NOT_AVAILABLE_SESSION, "nothing to confirm");
            }
            p[3] = Store.digits(4);
            // The new confirmation code is only printed and kept in the store for lastPin, where
            // the real service would email it to the address.
            System.out.println("[stub] confirmation code for " + p[1] + ": " + p[3]);
            store.putPin(p[1], p[3]);
            return new S(0, new S(2, CREDENTIAL_SUCCESS, 3, a.str(2), 4, 600L));
        });
        h.put("confirmIdentifier", (c, a) -> {
            Account me = me(c);
            String[] p = identifiers.get(a.str(2));
            if (p == null || !p[0].equals(me.mid)) {
                throw new Fail(Err.NOT_AVAILABLE_SESSION, "nothing to confirm");
            }
            if (!p[3].equals(a.struct(3).struct(5).str(3))) {
                throw new Fail(Err.INVALID_PIN_CODE, "wrong code");
            }
            Account other = store.byEmail(p[1]);
            if (other != null && other != me && p[4] == null) {
                throw new Fail(Err.NOT_AVAILABLE_IDENTITY_IDENTIFIER, "email in use");
            }
            registerIdentifier(me, a.str(2));
            // an email set without a password asks for the password to go with it (metaData field 1)
            return new S(0, p[2] != null ? new S(2, CREDENTIAL_SUCCESS)
                    : new S(1, new LinkedHashMap<Object, Object>(Map.of("requiredAction", "updatePassword")), 2, CREDENTIAL_SUCCESS));
        });
        h.put("removeIdentifier", (c, a) -> {
            Account me = me(c);
            if (me.email == null) {
                throw new Fail(Err.NOT_FOUND, "no email registered");
            }
            me.email = null;
            store.op(me.mid, Op.UPDATE_SETTINGS, 0, "41", null, null, null);
            return new S(0, new S(2, CREDENTIAL_SUCCESS));
        });
        Handler2 pw = (c, a) -> {
            Account me = me(c);
            List<String> parts = auth.credentialParts(a.struct(3));
            String password = parts.isEmpty() ? null : parts.get(parts.size() - 1);
            if (password == null || password.length() < 4) {
                throw new Fail(Err.INVALID_PASSWORD_FORMAT, "invalid password");
            }
            me.password = password;
            return new S(0, new S(2, CREDENTIAL_SUCCESS));
        };
        h.put("updatePassword", pw::handle);
        h.put("setPassword@talk", pw::handle);

        // --- E2EE keys
        h.put("registerE2EEPublicKey", (c, a) -> {
            Account me = me(c);
            S key = a.struct(2).copy();
            synchronized (me) {
                if (key.i32(2, 0) == 0) {
                    key.set(2, me.e2eeKeys.size() + 1);
                }
                key.set(5, System.currentTimeMillis());
                me.e2eeKeys.add(key);
            }
            me.settings.set(61, true);
            // param1 is JSON with the keyId (RegisterE2eePublicKeyHandler logs out on any other form)
            store.op(me.mid, Op.REGISTER_E2EE_PUBLICKEY, a.i32(1, 0), "{\"keyId\":" + key.i32(2, 0) + "}", null, null, null);
            return new S(0, key);
        });
        h.put("getE2EEPublicKeysEx", (c, a) -> new S(0, new ArrayList<>(me(c).e2eeKeys)));
        h.put("getE2EEPublicKey", (c, a) -> {
            me(c);
            Account o = store.account(a.str(2));
            for (S k : o.e2eeKeys) {
                if (k.i32(2, -1) == a.i32(4, -2)) {
                    return new S(0, k);
                }
            }
            throw new Fail(Err.NOT_FOUND, "no such key");
        });
        h.put("negotiateE2EEPublicKey", (c, a) -> {
            me(c);
            Account o = store.account(a.str(2));
            S res = new S(1, new LinkedHashSet<>(), 3, 1);
            if (!o.e2eeKeys.isEmpty()) {
                res.set(2, o.e2eeKeys.get(o.e2eeKeys.size() - 1));
            }
            return new S(0, res);
        });
        h.put("respondE2EEKeyExchange", (c, a) -> {
            Account me = me(c);
            me.settings.set(61, true);
            return new S();
        });
    }

    interface Handler2 {
        S handle(StubServer.Ctx c, S a) throws Exception;
    }

    Account me(StubServer.Ctx c) {
        return store.account(StubServer.need(c).mid);
    }

    private String[] phoneChange(StubServer.Ctx c, String id) {
        String[] pc = id == null ? null : phoneChanges.get(id);
        if (pc == null || !pc[0].equals(StubServer.need(c).mid)) {
            throw new Fail(Err.NOT_AVAILABLE_SESSION, "no such verification session");
        }
        return pc;
    }

    private S startIdentifier(StubServer.Ctx c, String sid, S req, boolean withPassword) {
        Account me = me(c);
        List<String> parts = auth.credentialParts(req);
        String email = null, password = null;
        for (String p : parts) {
            if (p.contains("@")) {
                email = p;
            } else if (email != null) {
                password = p;
            }
        }
        if (email == null) {
            throw new Fail(Err.ILLEGAL_ARGUMENT, "no email in the credential");
        }
        // the user's confirmation (confirmationRequest, id 5: forceRegistration, id 2) takes an email
        // in use over from the account that holds it once the code is confirmed
        boolean force = req.struct(5).bool(2, false);
        Account other = store.byEmail(email);
        if (other != null && other != me && !force) {
            throw new Fail(Err.NOT_AVAILABLE_IDENTITY_IDENTIFIER, "email in use");
        }
        String code = Store.digits(4);
        String key = sid != null ? sid : Store.hex(8);
        identifiers.put(key, new String[]{me.mid, email, withPassword ? password : null, code, force ? "force" : null});
        store.putPin(email, code);
        // The code is printed and stored for lastPin rather than mailed to the address, so a test
        // reads it from the store instead of from an inbox.
        System.out.println("[stub] confirmation code for " + email + ": " + code);
        return new S(2, CREDENTIAL_SUCCESS, 3, key, 4, 600L);
    }

    /** The email (and password) held for the code of key become the account's. */
    private void registerIdentifier(Account me, String key) {
        String[] p = identifiers.remove(key);
        Account other = store.byEmail(p[1]);
        if (other != null && other != me) {
            other.email = null;
            store.op(other.mid, Op.UPDATE_SETTINGS, 0, "41", null, null, null);
        }
        me.email = p[1];
        if (p[2] != null) {
            me.password = p[2];
        }
        store.op(me.mid, Op.UPDATE_SETTINGS, 0, "41", null, null, null);
    }

    private static boolean validUserId(String id) {
        return id != null && id.matches("[a-z0-9._-]{4,20}");
    }

    private static String joinAttrs(Set<Object> attrs) {
        StringBuilder sb = new StringBuilder();
        for (Object o : attrs) {
            sb.append(sb.length() == 0 ? "" : RS).append(o);
        }
        return sb.toString();
    }

    void profileChanged(Account me, int reqSeq, int attr) {
        store.op(me.mid, Op.UPDATE_PROFILE, reqSeq, Integer.toString(attr), null, null, null);
        Set<String> told = new LinkedHashSet<>();
        for (Account o : store.accounts.values()) {
            if (o.friends.contains(me.mid)) {
                told.add(o.mid);
            }
        }
        for (String mid : told) {
            store.op(mid, Op.NOTIFIED_UPDATE_PROFILE, 0, me.mid, Integer.toString(attr), null, null);
        }
    }

    S profile(Account a) {
        return new S(F.P_MID, a.mid, F.P_USERID, a.userId, F.P_NAME, a.name, F.P_PICTURE_STATUS, a.pictureStatus,
                F.P_STATUS_MESSAGE, a.statusMessage, F.P_PICTURE_PATH, a.picturePath);
    }

    S settings(Account a) {
        S s = new S();
        // defaults a new account starts with, then what the user changed
        s.set(10, true).set(12, true).set(13, true).set(14, true).set(15, true);
        s.set(20, true).set(21, true).set(22, true).set(24, true).set(43, a.phone != null);
        s.set(61, false);
        if (a.email != null) {
            s.set(41, a.email);
        }
        // emailConfirmationStatus: confirmed email or a password, or a setIdentifier still waiting for its code
        if (a.email != null || a.password != null) {
            s.set(SET_EMAIL_CONFIRMATION_STATUS, EMAIL_REGISTERED);
        } else if (identifiers.values().stream().anyMatch(p -> p[0].equals(a.mid))) {
            s.set(SET_EMAIL_CONFIRMATION_STATUS, EMAIL_REGISTERED_UNCONFIRMED);
        }
        s.set(45, a.migrationPin != null ? 1 : 0);
        s.putAll(a.settings);
        return s;
    }

    S contact(Account viewer, Account o) {
        int status;
        if (viewer.friends.contains(o.mid)) {
            status = viewer.blocked.contains(o.mid) ? Store.STATUS_FRIEND_BLOCKED : Store.STATUS_FRIEND;
        } else if (viewer.recommendations.contains(o.mid)) {
            status = Store.STATUS_RECOMMEND;
        } else if (viewer.blockedRecommendations.contains(o.mid)) {
            status = Store.STATUS_RECOMMEND_BLOCKED;
        } else {
            status = viewer.blocked.contains(o.mid) ? Store.STATUS_FRIEND_BLOCKED : 0;
        }
        int flags = 0;
        String override = null;
        Map<Integer, String> cs = viewer.contactSettings.get(o.mid);
        if (cs != null) {
            for (Map.Entry<Integer, String> e : cs.entrySet()) {
                if (e.getKey() == CS_DISPLAY_NAME_OVERRIDE) {
                    override = e.getValue().isEmpty() ? null : e.getValue();
                } else if ("true".equals(e.getValue())) {
                    flags |= e.getKey();
                }
            }
        }
        if (Boolean.TRUE.equals(viewer.chatNotificationsOff.get(o.mid))) {
            flags |= CS_NOTIFICATION_DISABLE;
        }
        return new S(F.C_MID, o.mid, F.C_TYPE, viewer.contactTypes.getOrDefault(o.mid, 0), F.C_STATUS, status,
                F.C_NAME, o.name, F.C_PICTURE_STATUS, o.pictureStatus, F.C_STATUS_MESSAGE, o.statusMessage,
                F.C_NAME_OVERRIDDEN, override, F.C_SETTINGS, (long) flags, F.C_PICTURE_PATH, o.picturePath,
                F.C_FLAGS, o.official ? F.C_FLAG_OFFICIAL : 0);
    }

    S chat(Account viewer, Chat c, boolean withMembers, boolean withInvitees) {
        S ge = new S(1, c.creator, 2, c.preventedJoinByTicket, 3, c.ticket);
        ge.set(4, withMembers ? new LinkedHashMap<Object, Object>(c.members) : new LinkedHashMap<>());
        ge.set(5, withInvitees ? new LinkedHashMap<Object, Object>(c.invitees) : new LinkedHashMap<>());
        Map<Integer, String> cs = viewer.contactSettings.get(c.mid);
        long fav = 0;
        if (cs != null && cs.get(CS_FAVORITE) != null && cs.get(CS_FAVORITE).matches("[0-9]+")) {
            fav = Long.parseLong(cs.get(CS_FAVORITE));
        }
        return new S(1, c.type, 2, c.mid, 3, c.created, 4, Boolean.TRUE.equals(viewer.chatNotificationsOff.get(c.mid)),
                5, fav, 6, c.name, 7, c.picturePath, 8, new S(1, ge));
    }

    /** A Room struct: 1 mid, 2 member contacts, 3 notifications off. */
    S room(Account viewer, Chat c) {
        List<Object> contacts = new ArrayList<>();
        for (String mid : c.members.keySet()) {
            Account o = store.accounts.get(mid);
            if (o != null && !o.mid.equals(viewer.mid)) {
                contacts.add(contact(viewer, o));
            }
        }
        return new S(1, c.mid, 2, contacts, 3, Boolean.TRUE.equals(viewer.chatNotificationsOff.get(c.mid)));
    }

    private Chat member(Account me, String chatMid) {
        Chat ch = store.chat(chatMid);
        if (!ch.members.containsKey(me.mid)) {
            throw new Fail(Err.NOT_A_MEMBER, "not a member of " + chatMid);
        }
        return ch;
    }

    private void leave(Account me, Chat ch, int reqSeq) {
        boolean wasMember = ch.members.remove(me.mid) != null;
        ch.invitees.remove(me.mid);
        store.op(me.mid, Op.DELETE_SELF_FROM_CHAT, reqSeq, ch.mid, null, null, null);
        if (wasMember) {
            for (String mid : store.audience(ch)) {
                store.op(mid, Op.NOTIFIED_DELETE_SELF_FROM_CHAT, 0, ch.mid, me.mid, null, null);
            }
            chatEvent(me, ch, "C_ML", me.mid);
        }
        if (ch.members.isEmpty()) {
            store.chats.remove(ch.mid);
        }
    }

    /**
     * Files a group's event from the member who made it: a CHATEVENT message (LOC_KEY, and LOC_ARGS
     * joined by U+001E, a list of members within one by U+001F) to its members and invitees, the
     * member's own devices getting it as their sent message.
     */
    void chatEvent(Account from, Chat ch, String key, String... args) {
        if (ch.type != CHAT_TYPE_GROUP) {
            return;
        }
        Map<String, String> meta = new LinkedHashMap<>();
        meta.put("LOC_KEY", key);
        meta.put("LOC_ARGS", String.join(RS, args));
        S msg = stored(from, ch.mid, F.TO_GROUP, new S(F.MSG_TO, ch.mid, F.MSG_CONTENT_TYPE, CONTENT_TYPE_CHATEVENT, F.MSG_CONTENT_METADATA, meta));
        for (String mid : store.audience(ch)) {
            store.op(mid, mid.equals(from.mid) ? Op.SEND_MESSAGE : Op.RECEIVE_MESSAGE, 0, null, null, null, msg);
        }
    }

    void addFriend(Account me, Account o, int reqSeq, int type, String reference) {
        if (o == me) {
            throw new Fail(Err.INVALID_MID, "cannot add yourself");
        }
        me.friends.add(o.mid);
        me.recommendations.remove(o.mid);
        if (!o.friends.contains(me.mid) && !o.blockedRecommendations.contains(me.mid) && !o.blocked.contains(me.mid)) {
            o.recommendations.add(me.mid);
            o.contactTypes.put(me.mid, type);
            store.op(o.mid, Op.NOTIFIED_RECOMMEND_CONTACT, 0, me.mid, reference, null, null);
        }
        store.op(me.mid, Op.ADD_CONTACT, reqSeq, o.mid, reference, null, null);
        store.op(o.mid, Op.NOTIFIED_ADD_CONTACT, 0, me.mid, null, null, null);
    }

    /** syncContacts: each local contact whose phone numbers, emails or IDs match an account. */
    private Map<Object, Object> syncContacts(Account me, List<Object> local, int reqSeq) {
        Map<Object, Object> out = new LinkedHashMap<>();
        for (Object o : local) {
            if (!(o instanceof S)) {
                continue;
            }
            S m = (S) o;
            String luid = m.str(CM_LUID);
            List<String> keys = new ArrayList<>();
            strings(m, keys);
            for (String k : keys) {
                Account a = k.contains("@") ? store.byEmail(k) : store.byPhone(k);
                if (a == null) {
                    a = store.byUserId(k);
                }
                if (a == null || a == me || Boolean.FALSE.equals(a.settings.get(21))) {
                    continue;
                }
                if (!me.friends.contains(a.mid) && !me.blocked.contains(a.mid)) {
                    addFriend(me, a, reqSeq, 0, "sync");
                }
                out.put(luid + ":" + a.mid, new S(1, contact(me, a), 2, luid, 11, 1, 12, k));
            }
        }
        return out;
    }

    private static void strings(Object v, List<String> out) {
        if (v instanceof byte[]) {
            out.add(new String((byte[]) v, StandardCharsets.UTF_8));
        } else if (v instanceof String) {
            out.add((String) v);
        } else if (v instanceof S) {
            for (Object x : ((S) v).values()) {
                strings(x, out);
            }
        } else if (v instanceof java.util.Collection) {
            for (Object x : (java.util.Collection<?>) v) {
                strings(x, out);
            }
        }
    }

    /** The others a message or read receipt in this chat goes to. */
    private List<String> peers(Account me, String chatMid) {
        List<String> out = new ArrayList<>();
        Chat ch = chatMid == null ? null : store.chats.get(chatMid);
        if (ch != null) {
            for (String mid : ch.members.keySet()) {
                if (!mid.equals(me.mid)) {
                    out.add(mid);
                }
            }
        } else if (chatMid != null && store.accounts.containsKey(chatMid) && !chatMid.equals(me.mid)) {
            Account o = store.accounts.get(chatMid);
            if (!o.blocked.contains(me.mid)) {
                out.add(chatMid);
            }
        }
        return out;
    }

    /** How a receiver names the chat: the group, or for a one-to-one chat the other user. */
    private String chatSeenBy(String receiver, String sender, String chatMid) {
        return store.chats.containsKey(chatMid) ? chatMid : sender;
    }

    S send(Account me, int seq, S in) {
        String to = in.str(F.MSG_TO);
        if (to == null) {
            throw new Fail(Err.ILLEGAL_ARGUMENT, "message has no receiver");
        }
        Chat ch = store.chats.get(to);
        if (ch != null && !ch.members.containsKey(me.mid)) {
            throw new Fail(Err.NOT_A_MEMBER, "not a member of " + to);
        }
        if (ch == null) {
            store.account(to);
        }
        S msg = in.copy();
        // the receiver reads contentType unchecked
        if (!msg.has(F.MSG_CONTENT_TYPE)) {
            msg.set(F.MSG_CONTENT_TYPE, 0);
        }
        stored(me, to, ch == null ? F.TO_USER : ch.type == CHAT_TYPE_ROOM ? F.TO_ROOM : F.TO_GROUP, msg);
        me.chatsRemoved.remove(to);
        store.op(me.mid, Op.SEND_MESSAGE, seq, null, null, null, msg);
        for (String mid : peers(me, to)) {
            store.op(mid, Op.RECEIVE_MESSAGE, 0, null, null, null, msg);
        }
        return msg;
    }

    /** Stores a message from the account to the chat or user: its sender, a new id, its times and toType (the receiver files it by toType, getChatId). */
    private S stored(Account from, String to, int toType, S msg) {
        long now = System.currentTimeMillis();
        String id = store.nextMessageId();
        msg.set(F.MSG_FROM, from.mid).set(F.MSG_ID, id).set(F.MSG_CREATED, now).set(F.MSG_DELIVERED, now).set(F.MSG_TO_TYPE, toType);
        store.messages.put(id, msg);
        store.messageChat.put(id, to);
        return msg;
    }
}

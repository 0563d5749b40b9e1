/*
 * Integer-coded kinds of chat history entries, with one shared constant per kind. Ids 0 to 21 are
 * message contents, negative ids -1 to -10 are membership and chat events, and -999 is the
 * catch-all. getType turns a stored code into its shared constant, and getTypeString turns an id
 * back into a name using the arTypes array for 0 to 21 and a switch for the rest. Equality and
 * hashCode rely only on typeId. So deserialized objects, or ones from the public no-arg
 * constructor, match the constants by value even though they are different objects.
 */
package com.linecorp.linelite.app.main.chat;

import app.util.LogBuilder;

import java.io.Serializable;

public class HistoryType implements Serializable {

    private static final long serialVersionUID = 231670190434809131L;

    /**
     * Content ids 0 to 21 must stay equal to their index in arTypes. Adding a kind needs a new
     * constant, a getType case and an arTypes entry in the matching position.
     */
    public static final HistoryType MESSAGE = new HistoryType(0);

    public static final HistoryType IMAGE = new HistoryType(1);

    public static final HistoryType VIDEO = new HistoryType(2);

    public static final HistoryType AUDIO = new HistoryType(3);

    public static final HistoryType HTML = new HistoryType(4);

    public static final HistoryType PDF = new HistoryType(5);

    public static final HistoryType CALL = new HistoryType(6);

    public static final HistoryType STICKER = new HistoryType(7);

    public static final HistoryType PRESENCE = new HistoryType(8);

    public static final HistoryType GIFT = new HistoryType(9);

    public static final HistoryType GROUPBOARD = new HistoryType(10);

    public static final HistoryType APPLINK = new HistoryType(11);

    public static final HistoryType LINK = new HistoryType(12);

    public static final HistoryType CONTACT = new HistoryType(13);

    public static final HistoryType FILE = new HistoryType(14);

    public static final HistoryType LOCATION = new HistoryType(15);

    public static final HistoryType POSTNOTIFICATION = new HistoryType(16);

    public static final HistoryType RICH = new HistoryType(17);

    public static final HistoryType CHATEVENT = new HistoryType(18);

    public static final HistoryType MUSIC = new HistoryType(19);

    public static final HistoryType PAYMENT = new HistoryType(20);

    public static final HistoryType EXTIMAGE = new HistoryType(21);

    /**
     * Negative ids are named by the switch in getTypeString, not by arTypes.
     */
    public static final HistoryType INVITE = new HistoryType(-1);

    public static final HistoryType LEAVE = new HistoryType(-2);

    public static final HistoryType CHANGE_GROUP_THUMBNAIL = new HistoryType(-3);

    public static final HistoryType CHANGE_GROUP_NAME = new HistoryType(-4);

    public static final HistoryType ADD_FRIEND_ALERT = new HistoryType(-5);

    public static final HistoryType WITHDRAW_FRIEND = new HistoryType(-6);

    public static final HistoryType JOIN = new HistoryType(-7);

    public static final HistoryType CANCEL_INVITATION = new HistoryType(-8);

    public static final HistoryType KICKOUT_FROM_GROUP = new HistoryType(-9);

    public static final HistoryType KEEP_CHAT_GUIDE = new HistoryType(-10);

    /**
     * Fallback returned by getType for any id it does not list.
     */
    public static final HistoryType UNKNOWN = new HistoryType(-999);



    /**
     * Returns the shared constants, so == works on its results. For example, getType(15) gives
     * LOCATION, while getType(22) and getType(-11) both give UNKNOWN.
     */
    public final static HistoryType getType(int id) {
        switch (id) {
            case 0:
                return MESSAGE;
            case 1:
                return IMAGE;
            case 2:
                return VIDEO;
            case 3:
                return AUDIO;
            case 4:
                return HTML;
            case 5:
                return PDF;
            case 6:
                return CALL;
            case 7:
                return STICKER;
            case 8:
                return PRESENCE;
            case 9:
                return GIFT;
            case 10:
                return GROUPBOARD;
            case 11:
                return APPLINK;
            case 12:
                return LINK;
            case 13:
                return CONTACT;
            case 14:
                return FILE;
            case 15:
                return LOCATION;
            case 16:
                return POSTNOTIFICATION;
            case 17:
                return RICH;
            case 18:
                return CHATEVENT;
            case 19:
                return MUSIC;
            case 20:
                return PAYMENT;
            case 21:
                return EXTIMAGE;
            case -1:
                return INVITE;
            case -2:
                return LEAVE;
            case -3:
                return CHANGE_GROUP_THUMBNAIL;
            case -4:
                return CHANGE_GROUP_NAME;
            case -5:
                return ADD_FRIEND_ALERT;
            case -6:
                return WITHDRAW_FRIEND;
            case -7:
                return JOIN;
            case -8:
                return CANCEL_INVITATION;
            case -9:
                return KICKOUT_FROM_GROUP;
            case -10:
                return KEEP_CHAT_GUIDE;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Index equals typeId for 0 to 21, so reordering entries would mislabel every content type.
     */
    private static String[] arTypes = {
            "MESSAGE", "IMAGE", "VIDEO", "AUDIO", "HTML", "PDF", "CALL", "STICKER",
            "PRESENCE", "GIFT", "GROUPBOARD", "APPLINK", "LINK", "CONTACT", "FILE", "LOCATION", "POSTNOTIFICATION",
            "RICH", "CHATEVENT", "MUSIC", "PAYMENT", "EXTIMAGE"
    };

    private int typeId;

    /**
     * Leaves typeId at 0, so an object built this way equals MESSAGE.
     */
    public HistoryType() {
    }

    private HistoryType(int id) {
        this.typeId = id;
    }

    /**
     * This is an overload, not an override. It is picked only when the argument's static type is
     * HistoryType, and for non-null arguments it agrees with equals(Object).
     */
    public boolean equals(HistoryType type) {
        if (type == null) {
            return false;
        }
        return this.typeId == type.getId();
    }

    public final int getId() {
        return typeId;
    }

    public String getTypeString() {
        // Ids 0 to 21 are read from the array; for example, typeId 3 gives "AUDIO". An id of 22 or
        // more, or a negative one, falls through to the switch.
        if ((this.typeId >= 0) && (this.typeId < arTypes.length)) {
            return arTypes[typeId];
        }
        switch (this.typeId) {
            case -999:
                return "UNKNOWN";
            case -1:
                return "INVITE";
            case -2:
                return "LEAVE";
            case -3:
                return "CHANGE_GROUP_THUMBNAIL";
            case -4:
                return "CHANGE_GROUP_NAME";
            case -5:
                return "ADD_FRIEND_ALERT";
            case -6:
                return "WITHDRAW_FRIEND";
            case -7:
                return "JOIN";
            case -8:
                return "CANCEL_INVITATION";
            case -9:
                return "KICKOUT_FROM_GROUP";
            case -10:
                return "KEEP_CHAT_GUIDE";
        }

        // Reached for ids neither the array nor the switch covers. For example, id 30 gives
        // "UNKNOWN ID : 30".
        return LogBuilder.builder("UNKNOWN ID : ").append(this.typeId).toString();
    }

    @Override
    public int hashCode() {
        // Uses the same typeId as equals(Object), so equal instances share a hash and work as map
        // keys.
        return this.typeId;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof HistoryType) && (((HistoryType) o).getId() == this.typeId);
    }
}

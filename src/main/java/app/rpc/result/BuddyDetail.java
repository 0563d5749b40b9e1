/*
 * Holds a Thrift struct of 28 fields and serializes it in two wire encodings, chosen by the
 * protocol in use. read and write look up the protocol's scheme class in SCHEMES and pass the
 * struct to one of two schemes. The standard scheme writes tagged fields in ascending id order,
 * and its reader skips ids it doesn't know and values of the wrong type. The tuple scheme writes a
 * 28-bit presence mask, then only the present values in enum declaration order. Primitive fields
 * share the int issetBitfield, which the two readers set and the tuple writer reads; reference
 * fields count as present when non-null.
 */
package app.rpc.result;

import org.apache.thrift.EncodingUtils;
import app.util.LogBuilder;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.TException;

/**
 * Every field is public and may be assigned directly. Assigning a primitive field this way leaves
 * issetBitfield unchanged, so the tuple writer treats that field as absent while the standard
 * writer still sends it.
 */
public class BuddyDetail implements TBase, Serializable, Cloneable, Comparable {

    /**
     * Keyed by the scheme class a protocol reports through getScheme. It is declared before the
     * static block that fills it, so textual order ensures the map exists when the two factories
     * are put in. A protocol reporting any class other than the two registered ones gets null from
     * this map.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Assigned once, in the last static block, as an unmodifiable view over an EnumMap, so
     * iteration follows BuddyDetailField declaration order rather than thrift id order.
     */
    public static final Map<BuddyDetailField, FieldMetaData> META_DATA_MAP;
    public static final TStruct STRUCT_DESC = new TStruct("BuddyDetail");
    /**
     * Each descriptor pairs the wire name with a Thrift type code and the field id. The standard
     * writer emits these headers, and the standard reader's switch must expect the same id and
     * type pairs, or incoming values are skipped.
     */
    public static final TField MID_FIELD_DESC = new TField("mid", (byte) 11, (short) 1);
    public static final TField MEMBER_COUNT_FIELD_DESC = new TField("memberCount", (byte) 10, (short) 2);
    public static final TField ON_AIR_FIELD_DESC = new TField("onAir", (byte) 2, (short) 3);
    public static final TField BUSINESS_ACCOUNT_FIELD_DESC = new TField("businessAccount", (byte) 2, (short) 4);
    public static final TField ADDABLE_FIELD_DESC = new TField("addable", (byte) 2, (short) 5);
    /**
     * The set descriptor carries Thrift's set type code. Its elements go over the wire as i32
     * values, declared in the set header the writer builds.
     */
    public static final TField ACCEPTABLE_CONTENT_TYPES_FIELD_DESC = new TField("acceptableContentTypes", (byte) 14, (short) 6);
    public static final TField CAPABLE_MYHOME_FIELD_DESC = new TField("capableMyhome", (byte) 2, (short) 7);
    public static final TField FREE_PHONE_CALLABLE_FIELD_DESC = new TField("freePhoneCallable", (byte) 2, (short) 8);
    public static final TField PHONE_NUMBER_TO_DIAL_FIELD_DESC = new TField("phoneNumberToDial", (byte) 11, (short) 9);
    public static final TField NEED_PERMISSION_APPROVAL_FIELD_DESC = new TField("needPermissionApproval", (byte) 2, (short) 10);
    public static final TField CHANNEL_ID_FIELD_DESC = new TField("channelId", (byte) 8, (short) 11);
    public static final TField CHANNEL_PROVIDER_NAME_FIELD_DESC = new TField("channelProviderName", (byte) 11, (short) 12);
    public static final TField ICON_TYPE_FIELD_DESC = new TField("iconType", (byte) 8, (short) 13);
    public static final TField BOT_TYPE_FIELD_DESC = new TField("botType", (byte) 8, (short) 14);
    public static final TField SHOW_RICH_MENU_FIELD_DESC = new TField("showRichMenu", (byte) 2, (short) 15);
    public static final TField RICH_MENU_REVISION_FIELD_DESC = new TField("richMenuRevision", (byte) 10, (short) 16);
    public static final TField ON_AIR_LABEL_FIELD_DESC = new TField("onAirLabel", (byte) 8, (short) 17);
    /**
     * Declared here next to onAirLabel, but it carries id 27, so the standard writer emits it
     * after searchId to keep ids ascending.
     */
    public static final TField ON_AIR_VERSION_FIELD_DESC = new TField("onAirVersion", (byte) 8, (short) 27);
    public static final TField USE_THEME_FIELD_DESC = new TField("useTheme", (byte) 2, (short) 18);
    public static final TField THEME_ID_FIELD_DESC = new TField("themeId", (byte) 11, (short) 19);
    public static final TField USE_BAR_FIELD_DESC = new TField("useBar", (byte) 2, (short) 20);
    public static final TField BAR_REVISION_FIELD_DESC = new TField("barRevision", (byte) 10, (short) 21);
    public static final TField USE_BACKGROUND_FIELD_DESC = new TField("useBackground", (byte) 2, (short) 22);
    public static final TField BACKGROUND_ID_FIELD_DESC = new TField("backgroundId", (byte) 11, (short) 23);
    public static final TField STATUS_BAR_ENABLED_FIELD_DESC = new TField("statusBarEnabled", (byte) 2, (short) 24);
    public static final TField STATUS_BAR_REVISION_FIELD_DESC = new TField("statusBarRevision", (byte) 10, (short) 25);
    public static final TField SEARCH_ID_FIELD_DESC = new TField("searchId", (byte) 11, (short) 26);
    public static final TField BLOCKABLE_FIELD_DESC = new TField("blockable", (byte) 2, (short) 28);
    /**
     * Reference-typed fields use null for absent: both writers omit a null field. Neither reader
     * assigns a field missing from its input, so an instance that is read into again keeps its
     * earlier value there.
     */
    public String backgroundId;
    /**
     * Written as its code field and decoded by a fixed mapping of 0 and 1 in both readers, not by
     * a lookup on BroadcastState.
     */
    public BroadcastState onAirLabel;
    public BotType botType;
    public boolean needPermissionApproval;
    public String mid;
    /**
     * Elements are written as their value ints and rebuilt through ContentType.findByValue. Each
     * read that sees this field replaces the whole set with a new HashSet.
     */
    public Set<ContentType> acceptableContentTypes;
    public boolean addable;
    public String searchId;
    public boolean freePhoneCallable;
    public boolean statusBarEnabled;
    public String themeId;
    public String phoneNumberToDial;
    public String channelProviderName;
    public boolean businessAccount;
    public boolean useBar;
    public int onAirVersion;
    public boolean useBackground;
    public boolean blockable;
    public long statusBarRevision;
    public boolean useTheme;
    public int iconType;
    public boolean onAir;
    public long richMenuRevision;
    public boolean capableMyhome;
    public long memberCount;
    public int channelId;
    public boolean showRichMenu;
    // One bit per primitive field, marking whether it has been assigned
    public int issetBitfield = 0;
    public long barRevision;

    static {
        // Both factories are registered under the base scheme classes. read and write look up the
        // class returned by protocol.getScheme against these keys.
        SCHEMES.put(StandardScheme.class, new BuddyDetailStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new BuddyDetailTupleSchemeFactory());
    }

    /**
     * Declaration order matters. The tuple scheme's presence slot for each field equals its
     * position in this list, so ON_AIR_VERSION at position 17 uses slot 17 even though its id is
     * 27. The tuple schemes hardcode those slot numbers, so reordering constants here does not
     * update them.
     */
    public enum BuddyDetailField implements TFieldIdEnum {
        MID((short) 1, "mid"),
        MEMBER_COUNT((short) 2, "memberCount"),
        ON_AIR((short) 3, "onAir"),
        BUSINESS_ACCOUNT((short) 4, "businessAccount"),
        ADDABLE((short) 5, "addable"),
        ACCEPTABLE_CONTENT_TYPES((short) 6, "acceptableContentTypes"),
        CAPABLE_MYHOME((short) 7, "capableMyhome"),
        FREE_PHONE_CALLABLE((short) 8, "freePhoneCallable"),
        PHONE_NUMBER_TO_DIAL((short) 9, "phoneNumberToDial"),
        NEED_PERMISSION_APPROVAL((short) 10, "needPermissionApproval"),
        CHANNEL_ID((short) 11, "channelId"),
        CHANNEL_PROVIDER_NAME((short) 12, "channelProviderName"),
        ICON_TYPE((short) 13, "iconType"),
        BOT_TYPE((short) 14, "botType"),
        SHOW_RICH_MENU((short) 15, "showRichMenu"),
        RICH_MENU_REVISION((short) 16, "richMenuRevision"),
        ON_AIR_LABEL((short) 17, "onAirLabel"),
        ON_AIR_VERSION((short) 27, "onAirVersion"),
        USE_THEME((short) 18, "useTheme"),
        THEME_ID((short) 19, "themeId"),
        USE_BAR((short) 20, "useBar"),
        BAR_REVISION((short) 21, "barRevision"),
        USE_BACKGROUND((short) 22, "useBackground"),
        BACKGROUND_ID((short) 23, "backgroundId"),
        STATUS_BAR_ENABLED((short) 24, "statusBarEnabled"),
        STATUS_BAR_REVISION((short) 25, "statusBarRevision"),
        SEARCH_ID((short) 26, "searchId"),
        BLOCKABLE((short) 28, "blockable");

        /**
         * Maps each wire name to its constant. A name that is not in the list returns null from
         * this HashMap.
         */
        public static final Map<String, BuddyDetailField> BY_NAME = new HashMap<>();

        public final short thriftId;

        public final String fieldName;

        static {
            // Enum constants are initialised before the enum's static blocks run, so every
            // constant and its fieldName already exist when this loop fills BY_NAME.
            for (BuddyDetailField buddyDetailField : EnumSet.allOf(BuddyDetailField.class)) {
                BY_NAME.put(buddyDetailField.fieldName, buddyDetailField);
            }
        }

        BuddyDetailField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Tagged encoding: each field travels with its id and type. Fields can therefore arrive in any
     * order, and the reader can step over ids it does not know.
     */
    public static class BuddyDetailStandardScheme extends StandardScheme {
        public BuddyDetailStandardScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            BuddyDetail buddyDetail = (BuddyDetail) base;
            protocol.writeStructBegin(BuddyDetail.STRUCT_DESC);
            if (buddyDetail.mid != null) {
                protocol.writeFieldBegin(BuddyDetail.MID_FIELD_DESC);
                protocol.writeString(buddyDetail.mid);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(BuddyDetail.MEMBER_COUNT_FIELD_DESC);
            protocol.writeI64(buddyDetail.memberCount);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(BuddyDetail.ON_AIR_FIELD_DESC);
            protocol.writeBool(buddyDetail.onAir);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(BuddyDetail.BUSINESS_ACCOUNT_FIELD_DESC);
            protocol.writeBool(buddyDetail.businessAccount);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(BuddyDetail.ADDABLE_FIELD_DESC);
            protocol.writeBool(buddyDetail.addable);
            protocol.writeFieldEnd();
            // A null set is left out. An empty set is still written, with size 0, and reads back
            // as an empty set rather than null.
            if (buddyDetail.acceptableContentTypes != null) {
                protocol.writeFieldBegin(BuddyDetail.ACCEPTABLE_CONTENT_TYPES_FIELD_DESC);
                // The header declares the element type as i32 and the current size. The size must
                // equal the number of writeI32 calls that follow, or the reader loses its place in
                // the stream.
                protocol.writeSetBegin(new TSet((byte) 8, buddyDetail.acceptableContentTypes.size()));
                Iterator<ContentType> it = buddyDetail.acceptableContentTypes.iterator();
                while (it.hasNext()) {
                    protocol.writeI32(it.next().value);
                }
                protocol.writeSetEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(BuddyDetail.CAPABLE_MYHOME_FIELD_DESC);
            protocol.writeBool(buddyDetail.capableMyhome);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(BuddyDetail.FREE_PHONE_CALLABLE_FIELD_DESC);
            protocol.writeBool(buddyDetail.freePhoneCallable);
            protocol.writeFieldEnd();
            if (buddyDetail.phoneNumberToDial != null) {
                protocol.writeFieldBegin(BuddyDetail.PHONE_NUMBER_TO_DIAL_FIELD_DESC);
                protocol.writeString(buddyDetail.phoneNumberToDial);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(BuddyDetail.NEED_PERMISSION_APPROVAL_FIELD_DESC);
            protocol.writeBool(buddyDetail.needPermissionApproval);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(BuddyDetail.CHANNEL_ID_FIELD_DESC);
            protocol.writeI32(buddyDetail.channelId);
            protocol.writeFieldEnd();
            if (buddyDetail.channelProviderName != null) {
                protocol.writeFieldBegin(BuddyDetail.CHANNEL_PROVIDER_NAME_FIELD_DESC);
                protocol.writeString(buddyDetail.channelProviderName);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(BuddyDetail.ICON_TYPE_FIELD_DESC);
            protocol.writeI32(buddyDetail.iconType);
            protocol.writeFieldEnd();
            if (buddyDetail.botType != null) {
                protocol.writeFieldBegin(BuddyDetail.BOT_TYPE_FIELD_DESC);
                // Enums go over the wire as ints: botType sends its value field, while onAirLabel
                // below sends its code field.
                protocol.writeI32(buddyDetail.botType.value);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(BuddyDetail.SHOW_RICH_MENU_FIELD_DESC);
            protocol.writeBool(buddyDetail.showRichMenu);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(BuddyDetail.RICH_MENU_REVISION_FIELD_DESC);
            protocol.writeI64(buddyDetail.richMenuRevision);
            protocol.writeFieldEnd();
            if (buddyDetail.onAirLabel != null) {
                protocol.writeFieldBegin(BuddyDetail.ON_AIR_LABEL_FIELD_DESC);
                protocol.writeI32(buddyDetail.onAirLabel.code);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(BuddyDetail.USE_THEME_FIELD_DESC);
            protocol.writeBool(buddyDetail.useTheme);
            protocol.writeFieldEnd();
            if (buddyDetail.themeId != null) {
                protocol.writeFieldBegin(BuddyDetail.THEME_ID_FIELD_DESC);
                protocol.writeString(buddyDetail.themeId);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(BuddyDetail.USE_BAR_FIELD_DESC);
            protocol.writeBool(buddyDetail.useBar);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(BuddyDetail.BAR_REVISION_FIELD_DESC);
            protocol.writeI64(buddyDetail.barRevision);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(BuddyDetail.USE_BACKGROUND_FIELD_DESC);
            protocol.writeBool(buddyDetail.useBackground);
            protocol.writeFieldEnd();
            if (buddyDetail.backgroundId != null) {
                protocol.writeFieldBegin(BuddyDetail.BACKGROUND_ID_FIELD_DESC);
                protocol.writeString(buddyDetail.backgroundId);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin(BuddyDetail.STATUS_BAR_ENABLED_FIELD_DESC);
            protocol.writeBool(buddyDetail.statusBarEnabled);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(BuddyDetail.STATUS_BAR_REVISION_FIELD_DESC);
            protocol.writeI64(buddyDetail.statusBarRevision);
            protocol.writeFieldEnd();
            if (buddyDetail.searchId != null) {
                protocol.writeFieldBegin(BuddyDetail.SEARCH_ID_FIELD_DESC);
                protocol.writeString(buddyDetail.searchId);
                protocol.writeFieldEnd();
            }
            // Id 27 is written after 26 and before 28, so the output stays in id order even though
            // the enum lists this field after id 17.
            protocol.writeFieldBegin(BuddyDetail.ON_AIR_VERSION_FIELD_DESC);
            protocol.writeI32(buddyDetail.onAirVersion);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin(BuddyDetail.BLOCKABLE_FIELD_DESC);
            protocol.writeBool(buddyDetail.blockable);
            protocol.writeFieldEnd();
            // The stop marker is a field header with type 0, which is the value the reader's loop
            // tests for.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            BuddyDetail buddyDetail = (BuddyDetail) base;
            protocol.readStructBegin();
            while (true) {
                // For the stop marker only the type in the header is meaningful, which is why type
                // is tested before the switch on id.
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                // readStructEnd is called before returning, matching the readStructBegin above so
                // the protocol's struct nesting stays balanced.
                if (type == 0) {
                    protocol.readStructEnd();
                    return;
                }
                switch (field.id) {
                    case 1:
                        if (type != 11) {
                            // Integer.MAX_VALUE is the depth limit given to skip, so a mistyped
                            // value is consumed whole, however deeply its containers nest.
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            // Strings have no isset bit: assigning a non-null value is what marks
                            // them present for both writers.
                            buddyDetail.mid = protocol.readString();
                            break;
                        }
                    case 2:
                        if (type != 10) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.memberCount = protocol.readI64();
                            // Isset bit numbers follow the order of the primitive fields in the
                            // enum, not their ids. memberCount is 0, onAir 1, and so on through
                            // richMenuRevision at 10. onAirVersion takes 11, so useTheme is 12 and
                            // blockable is 18.
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 0, true);
                            break;
                        }
                    case 3:
                        if (type != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.onAir = protocol.readBool();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 1, true);
                            break;
                        }
                    case 4:
                        if (type != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.businessAccount = protocol.readBool();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 2, true);
                            break;
                        }
                    case 5:
                        if (type != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.addable = protocol.readBool();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 3, true);
                            break;
                        }
                    case 6:
                        if (type != 14) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            TSet setHeader = protocol.readSetBegin();
                            // Capacity is twice the declared size so the default 0.75 load factor
                            // does not force a resize. For 5 elements the capacity is 10, which
                            // HashMap rounds up to 16, leaving room for 12 entries. A negative
                            // size from the stream makes the HashSet constructor throw
                            // IllegalArgumentException before any element is read.
                            buddyDetail.acceptableContentTypes = new HashSet<>(setHeader.size * 2);
                            for (int i = 0; i < setHeader.size; i++) {
                                // Equal values in the stream collapse into one set entry, so the
                                // set can end up smaller than setHeader.size.
                                ContentType contentType = ContentType.findByValue(protocol.readI32());
                                buddyDetail.acceptableContentTypes.add(contentType);
                            }
                            protocol.readSetEnd();
                            break;
                        }
                    case 7:
                        if (type != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.capableMyhome = protocol.readBool();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 4, true);
                            break;
                        }
                    case 8:
                        if (type != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.freePhoneCallable = protocol.readBool();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 5, true);
                            break;
                        }
                    case 9:
                        if (type != 11) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.phoneNumberToDial = protocol.readString();
                            break;
                        }
                    case 10:
                        if (type != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.needPermissionApproval = protocol.readBool();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 6, true);
                            break;
                        }
                    case 11:
                        if (type != 8) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.channelId = protocol.readI32();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 7, true);
                            break;
                        }
                    case 12:
                        if (type != 11) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.channelProviderName = protocol.readString();
                            break;
                        }
                    case 13:
                        if (type != 8) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.iconType = protocol.readI32();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 8, true);
                            break;
                        }
                    case 14:
                        if (type != 8) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            // botType gets no isset bit; like the strings and the set, it counts
                            // as present by being non-null.
                            buddyDetail.botType = BotType.findByValue(protocol.readI32());
                            break;
                        }
                    case 15:
                        if (type != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.showRichMenu = protocol.readBool();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 9, true);
                            break;
                        }
                    case 16:
                        if (type != 10) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.richMenuRevision = protocol.readI64();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 10, true);
                            break;
                        }
                    case 17:
                        if (type != 8) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            // 0 is ON_AIR, 1 is LIVE, anything else is unknown
                            int labelValue = protocol.readI32();
                            // When the code maps to null, onAirLabel becomes absent, so writing
                            // this struct again leaves out field 17 instead of resending the code
                            // it read.
                            buddyDetail.onAirLabel = labelValue != 0 ? labelValue != 1 ? null : BroadcastState.LIVE : BroadcastState.ON_AIR;
                            break;
                        }
                    case 18:
                        if (type != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.useTheme = protocol.readBool();
                            // useTheme, id 18, uses bit 12 because bit 11 belongs to onAirVersion,
                            // which comes before it in the enum.
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 12, true);
                            break;
                        }
                    case 19:
                        if (type != 11) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.themeId = protocol.readString();
                            break;
                        }
                    case 20:
                        if (type != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.useBar = protocol.readBool();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 13, true);
                            break;
                        }
                    case 21:
                        if (type != 10) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.barRevision = protocol.readI64();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 14, true);
                            break;
                        }
                    case 22:
                        if (type != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.useBackground = protocol.readBool();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 15, true);
                            break;
                        }
                    case 23:
                        if (type != 11) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.backgroundId = protocol.readString();
                            break;
                        }
                    case 24:
                        if (type != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.statusBarEnabled = protocol.readBool();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 16, true);
                            break;
                        }
                    case 25:
                        if (type != 10) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.statusBarRevision = protocol.readI64();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 17, true);
                            break;
                        }
                    case 26:
                        if (type != 11) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.searchId = protocol.readString();
                            break;
                        }
                    case 27:
                        if (type != 8) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.onAirVersion = protocol.readI32();
                            // Bit 11 matches onAirVersion's place among the primitives in enum
                            // order. The tuple writer tests the same bit before sending this value
                            // in tuple slot 17.
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 11, true);
                            break;
                        }
                    case 28:
                        if (type != 2) {
                            TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                            break;
                        } else {
                            buddyDetail.blockable = protocol.readBool();
                            buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 18, true);
                            break;
                        }
                    default:
                        // Ids outside 1 to 28 are consumed and dropped here, so the next field
                        // header is read from the right position.
                        TProtocolUtil.skip(protocol, type, Integer.MAX_VALUE);
                        break;
                }
                // Runs after every field, skipped ones included, matching the writeFieldEnd the
                // writer issues after each field.
                protocol.readFieldEnd();
            }
        }
    }

    /**
     * Each call returns a new standard scheme. The scheme class has no fields, so any instance
     * works the same.
     */
    public static class BuddyDetailStandardSchemeFactory implements SchemeFactory {
        public BuddyDetailStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new BuddyDetailStandardScheme();
        }
    }

    /**
     * Compact encoding with no per-field tags. Both ends must agree on the 28 presence slots and
     * on the order of values, so a change to write must be mirrored in read.
     */
    public static class BuddyDetailTupleScheme extends TupleScheme {
        public BuddyDetailTupleScheme() {
        }

        @Override
        public void write(TProtocol protocol, TBase base) throws TException {
            BuddyDetail buddyDetail = (BuddyDetail) base;
            // The cast throws ClassCastException for any protocol that is not a TTupleProtocol.
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (buddyDetail.mid != null) {
                bitSet.set(0);
            }
            // Tuple slots and isset bits are offset from each other: isset bit 0, memberCount,
            // becomes slot 1 because slot 0 belongs to mid, the first field.
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 0)) {
                bitSet.set(1);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 1)) {
                bitSet.set(2);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 2)) {
                bitSet.set(3);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 3)) {
                bitSet.set(4);
            }
            if (buddyDetail.acceptableContentTypes != null) {
                bitSet.set(5);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 4)) {
                bitSet.set(6);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 5)) {
                bitSet.set(7);
            }
            if (buddyDetail.phoneNumberToDial != null) {
                bitSet.set(8);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 6)) {
                bitSet.set(9);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 7)) {
                bitSet.set(10);
            }
            if (buddyDetail.channelProviderName != null) {
                bitSet.set(11);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 8)) {
                bitSet.set(12);
            }
            if (buddyDetail.botType != null) {
                bitSet.set(13);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 9)) {
                bitSet.set(14);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 10)) {
                bitSet.set(15);
            }
            if (buddyDetail.onAirLabel != null) {
                bitSet.set(16);
            }
            // Isset bit 11, onAirVersion, goes to slot 17 right after onAirLabel's slot 16,
            // following enum order rather than its id 27.
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 11)) {
                bitSet.set(17);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 12)) {
                bitSet.set(18);
            }
            if (buddyDetail.themeId != null) {
                bitSet.set(19);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 13)) {
                bitSet.set(20);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 14)) {
                bitSet.set(21);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 15)) {
                bitSet.set(22);
            }
            if (buddyDetail.backgroundId != null) {
                bitSet.set(23);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 16)) {
                bitSet.set(24);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 17)) {
                bitSet.set(25);
            }
            if (buddyDetail.searchId != null) {
                bitSet.set(26);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 18)) {
                bitSet.set(27);
            }
            // Writes exactly 28 bits, one per field; the reader must call readBitSet with the same
            // count.
            tuple.writeBitSet(bitSet, 28);
            if (buddyDetail.mid != null) {
                tuple.writeString(buddyDetail.mid);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 0)) {
                tuple.writeI64(buddyDetail.memberCount);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 1)) {
                tuple.writeBool(buddyDetail.onAir);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 2)) {
                tuple.writeBool(buddyDetail.businessAccount);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 3)) {
                tuple.writeBool(buddyDetail.addable);
            }
            // An empty but non-null set is still marked present and written as size 0, so it reads
            // back as an empty set.
            if (buddyDetail.acceptableContentTypes != null) {
                // Unlike the standard scheme there is no set header, only the size as an i32
                // followed by each element's value.
                tuple.writeI32(buddyDetail.acceptableContentTypes.size());
                Iterator<ContentType> it = buddyDetail.acceptableContentTypes.iterator();
                while (it.hasNext()) {
                    tuple.writeI32(it.next().value);
                }
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 4)) {
                tuple.writeBool(buddyDetail.capableMyhome);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 5)) {
                tuple.writeBool(buddyDetail.freePhoneCallable);
            }
            if (buddyDetail.phoneNumberToDial != null) {
                tuple.writeString(buddyDetail.phoneNumberToDial);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 6)) {
                tuple.writeBool(buddyDetail.needPermissionApproval);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 7)) {
                tuple.writeI32(buddyDetail.channelId);
            }
            if (buddyDetail.channelProviderName != null) {
                tuple.writeString(buddyDetail.channelProviderName);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 8)) {
                tuple.writeI32(buddyDetail.iconType);
            }
            if (buddyDetail.botType != null) {
                tuple.writeI32(buddyDetail.botType.value);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 9)) {
                tuple.writeBool(buddyDetail.showRichMenu);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 10)) {
                tuple.writeI64(buddyDetail.richMenuRevision);
            }
            if (buddyDetail.onAirLabel != null) {
                // Sent as the code field; the reader turns 0 and 1 back into constants and any
                // other value into null.
                tuple.writeI32(buddyDetail.onAirLabel.code);
            }
            // onAirVersion is written directly after onAirLabel, at the place its slot 17 implies,
            // not last as in the standard scheme.
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 11)) {
                tuple.writeI32(buddyDetail.onAirVersion);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 12)) {
                tuple.writeBool(buddyDetail.useTheme);
            }
            if (buddyDetail.themeId != null) {
                tuple.writeString(buddyDetail.themeId);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 13)) {
                tuple.writeBool(buddyDetail.useBar);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 14)) {
                tuple.writeI64(buddyDetail.barRevision);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 15)) {
                tuple.writeBool(buddyDetail.useBackground);
            }
            if (buddyDetail.backgroundId != null) {
                tuple.writeString(buddyDetail.backgroundId);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 16)) {
                tuple.writeBool(buddyDetail.statusBarEnabled);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 17)) {
                tuple.writeI64(buddyDetail.statusBarRevision);
            }
            if (buddyDetail.searchId != null) {
                tuple.writeString(buddyDetail.searchId);
            }
            if (EncodingUtils.testBit(buddyDetail.issetBitfield, 18)) {
                tuple.writeBool(buddyDetail.blockable);
            }
        }

        @Override
        public void read(TProtocol protocol, TBase base) throws TException {
            BuddyDetail buddyDetail = (BuddyDetail) base;
            TTupleProtocol tuple = (TTupleProtocol) protocol;
            // Must match the 28 bits passed to writeBitSet; a different count would shift every
            // value that follows.
            BitSet incoming = tuple.readBitSet(28);
            if (incoming.get(0)) {
                buddyDetail.mid = tuple.readString();
            }
            if (incoming.get(1)) {
                buddyDetail.memberCount = tuple.readI64();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 0, true);
            }
            if (incoming.get(2)) {
                buddyDetail.onAir = tuple.readBool();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 1, true);
            }
            if (incoming.get(3)) {
                buddyDetail.businessAccount = tuple.readBool();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 2, true);
            }
            if (incoming.get(4)) {
                buddyDetail.addable = tuple.readBool();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 3, true);
            }
            if (incoming.get(5)) {
                int size = tuple.readI32();
                // Uses the same doubled capacity as the standard reader. The size comes straight
                // from the stream, so a negative value throws in the HashSet constructor.
                buddyDetail.acceptableContentTypes = new HashSet<>(size * 2);
                for (int i = 0; i < size; i++) {
                    ContentType contentType = ContentType.findByValue(tuple.readI32());
                    buddyDetail.acceptableContentTypes.add(contentType);
                }
            }
            if (incoming.get(6)) {
                buddyDetail.capableMyhome = tuple.readBool();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 4, true);
            }
            if (incoming.get(7)) {
                buddyDetail.freePhoneCallable = tuple.readBool();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 5, true);
            }
            if (incoming.get(8)) {
                buddyDetail.phoneNumberToDial = tuple.readString();
            }
            if (incoming.get(9)) {
                buddyDetail.needPermissionApproval = tuple.readBool();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 6, true);
            }
            if (incoming.get(10)) {
                buddyDetail.channelId = tuple.readI32();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 7, true);
            }
            if (incoming.get(11)) {
                buddyDetail.channelProviderName = tuple.readString();
            }
            if (incoming.get(12)) {
                buddyDetail.iconType = tuple.readI32();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 8, true);
            }
            if (incoming.get(13)) {
                buddyDetail.botType = BotType.findByValue(tuple.readI32());
            }
            if (incoming.get(14)) {
                buddyDetail.showRichMenu = tuple.readBool();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 9, true);
            }
            if (incoming.get(15)) {
                buddyDetail.richMenuRevision = tuple.readI64();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 10, true);
            }
            if (incoming.get(16)) {
                // 0 is ON_AIR, 1 is LIVE, anything else is unknown
                int labelValue = tuple.readI32();
                // Decodes exactly as the standard reader does, so in both encodings a code other
                // than 0 or 1 leaves the field absent.
                buddyDetail.onAirLabel = labelValue != 0 ? labelValue != 1 ? null : BroadcastState.LIVE : BroadcastState.ON_AIR;
            }
            if (incoming.get(17)) {
                // Slot 17 sets isset bit 11, the same pairing the tuple writer tests.
                buddyDetail.onAirVersion = tuple.readI32();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 11, true);
            }
            if (incoming.get(18)) {
                buddyDetail.useTheme = tuple.readBool();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 12, true);
            }
            if (incoming.get(19)) {
                buddyDetail.themeId = tuple.readString();
            }
            if (incoming.get(20)) {
                buddyDetail.useBar = tuple.readBool();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 13, true);
            }
            if (incoming.get(21)) {
                buddyDetail.barRevision = tuple.readI64();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 14, true);
            }
            if (incoming.get(22)) {
                buddyDetail.useBackground = tuple.readBool();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 15, true);
            }
            if (incoming.get(23)) {
                buddyDetail.backgroundId = tuple.readString();
            }
            if (incoming.get(24)) {
                buddyDetail.statusBarEnabled = tuple.readBool();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 16, true);
            }
            if (incoming.get(25)) {
                buddyDetail.statusBarRevision = tuple.readI64();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 17, true);
            }
            if (incoming.get(26)) {
                buddyDetail.searchId = tuple.readString();
            }
            if (incoming.get(27)) {
                // The last slot, 27, maps to isset bit 18, the highest bit this class uses; bits
                // 19 to 31 of issetBitfield are never set here.
                buddyDetail.blockable = tuple.readBool();
                buddyDetail.issetBitfield = EncodingUtils.setBit(buddyDetail.issetBitfield, 18, true);
            }
        }
    }

    /**
     * Built the same way as the standard factory: each call returns a new tuple scheme, which has
     * no fields.
     */
    public static class BuddyDetailTupleSchemeFactory implements SchemeFactory {
        public BuddyDetailTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new BuddyDetailTupleScheme();
        }
    }

    static {
        // Built as an EnumMap so entries follow the enum, then wrapped with unmodifiableMap before
        // it is published. The byte 3 in every FieldMetaData is Thrift's default requirement
        // level, so no field is marked required.
        EnumMap<BuddyDetailField, FieldMetaData> enumMap = new EnumMap<>(BuddyDetailField.class);
        enumMap.put(BuddyDetailField.MID, new FieldMetaData("mid", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(BuddyDetailField.MEMBER_COUNT, new FieldMetaData("memberCount", (byte) 3, new FieldValueMetaData((byte) 10)));
        enumMap.put(BuddyDetailField.ON_AIR, new FieldMetaData("onAir", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(BuddyDetailField.BUSINESS_ACCOUNT, new FieldMetaData("businessAccount", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(BuddyDetailField.ADDABLE, new FieldMetaData("addable", (byte) 3, new FieldValueMetaData((byte) 2)));
        // Described as a set whose elements are enums of ContentType, although on the wire the
        // elements are written as i32 values.
        enumMap.put(BuddyDetailField.ACCEPTABLE_CONTENT_TYPES, new FieldMetaData("acceptableContentTypes", (byte) 3, new SetMetaData((byte) 14, new EnumMetaData((byte) 16, ContentType.class))));
        enumMap.put(BuddyDetailField.CAPABLE_MYHOME, new FieldMetaData("capableMyhome", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(BuddyDetailField.FREE_PHONE_CALLABLE, new FieldMetaData("freePhoneCallable", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(BuddyDetailField.PHONE_NUMBER_TO_DIAL, new FieldMetaData("phoneNumberToDial", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(BuddyDetailField.NEED_PERMISSION_APPROVAL, new FieldMetaData("needPermissionApproval", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(BuddyDetailField.CHANNEL_ID, new FieldMetaData("channelId", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(BuddyDetailField.CHANNEL_PROVIDER_NAME, new FieldMetaData("channelProviderName", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(BuddyDetailField.ICON_TYPE, new FieldMetaData("iconType", (byte) 3, new FieldValueMetaData((byte) 8)));
        // The enum-valued fields are described with Thrift's enum type and their Java class, while
        // both schemes move them as plain ints.
        enumMap.put(BuddyDetailField.BOT_TYPE, new FieldMetaData("botType", (byte) 3, new EnumMetaData((byte) 16, BotType.class)));
        enumMap.put(BuddyDetailField.SHOW_RICH_MENU, new FieldMetaData("showRichMenu", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(BuddyDetailField.RICH_MENU_REVISION, new FieldMetaData("richMenuRevision", (byte) 3, new FieldValueMetaData((byte) 10)));
        enumMap.put(BuddyDetailField.ON_AIR_LABEL, new FieldMetaData("onAirLabel", (byte) 3, new EnumMetaData((byte) 16, BroadcastState.class)));
        enumMap.put(BuddyDetailField.ON_AIR_VERSION, new FieldMetaData("onAirVersion", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(BuddyDetailField.USE_THEME, new FieldMetaData("useTheme", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(BuddyDetailField.THEME_ID, new FieldMetaData("themeId", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(BuddyDetailField.USE_BAR, new FieldMetaData("useBar", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(BuddyDetailField.BAR_REVISION, new FieldMetaData("barRevision", (byte) 3, new FieldValueMetaData((byte) 10)));
        enumMap.put(BuddyDetailField.USE_BACKGROUND, new FieldMetaData("useBackground", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(BuddyDetailField.BACKGROUND_ID, new FieldMetaData("backgroundId", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(BuddyDetailField.STATUS_BAR_ENABLED, new FieldMetaData("statusBarEnabled", (byte) 3, new FieldValueMetaData((byte) 2)));
        enumMap.put(BuddyDetailField.STATUS_BAR_REVISION, new FieldMetaData("statusBarRevision", (byte) 3, new FieldValueMetaData((byte) 10)));
        enumMap.put(BuddyDetailField.SEARCH_ID, new FieldMetaData("searchId", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(BuddyDetailField.BLOCKABLE, new FieldMetaData("blockable", (byte) 3, new FieldValueMetaData((byte) 2)));
        META_DATA_MAP = Collections.unmodifiableMap(enumMap);
        // Registers the map in Thrift's FieldMetaData registry under BuddyDetail.class, where code
        // that holds only the class can look up its fields.
        FieldMetaData.addStructMetaDataMap(BuddyDetail.class, META_DATA_MAP);
    }

    @Override
    public int compareTo(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Builds BuddyDetail( followed by name:value pairs for all 28 fields in enum order, separated
     * by ", " and closed with ")". Null references print as null. Primitive fields are printed
     * whatever their isset bit, so an unassigned memberCount shows 0.
     */
    @Override
    public String toString() {
        StringBuilder builder = LogBuilder.newBuilder("BuddyDetail(", "mid:");
        String str = this.mid;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
        }
        builder.append(", ");
        builder.append("memberCount:");
        // The separator and the next field's label are passed into each helper call rather than
        // appended here. Moving a field therefore means changing the label argument of the call
        // before it.
        LogBuilder.appendLong(builder, this.memberCount, ", ", "onAir:");
        LogBuilder.appendBoolean(builder, this.onAir, ", ", "businessAccount:");
        LogBuilder.appendBoolean(builder, this.businessAccount, ", ", "addable:");
        LogBuilder.appendBoolean(builder, this.addable, ", ", "acceptableContentTypes:");
        Set<ContentType> set = this.acceptableContentTypes;
        if (set == null) {
            builder.append("null");
        } else {
            builder.append(set);
        }
        builder.append(", ");
        builder.append("capableMyhome:");
        LogBuilder.appendBoolean(builder, this.capableMyhome, ", ", "freePhoneCallable:");
        LogBuilder.appendBoolean(builder, this.freePhoneCallable, ", ", "phoneNumberToDial:");
        String str2 = this.phoneNumberToDial;
        if (str2 == null) {
            builder.append("null");
        } else {
            builder.append(str2);
        }
        builder.append(", ");
        builder.append("needPermissionApproval:");
        LogBuilder.appendBoolean(builder, this.needPermissionApproval, ", ", "channelId:");
        LogBuilder.appendInt(builder, this.channelId, ", ", "channelProviderName:");
        String str3 = this.channelProviderName;
        if (str3 == null) {
            builder.append("null");
        } else {
            builder.append(str3);
        }
        builder.append(", ");
        builder.append("iconType:");
        LogBuilder.appendInt(builder, this.iconType, ", ", "botType:");
        BotType botType = this.botType;
        if (botType == null) {
            builder.append("null");
        } else {
            builder.append(botType);
        }
        builder.append(", ");
        builder.append("showRichMenu:");
        LogBuilder.appendBoolean(builder, this.showRichMenu, ", ", "richMenuRevision:");
        LogBuilder.appendLong(builder, this.richMenuRevision, ", ", "onAirLabel:");
        BroadcastState broadcastState = this.onAirLabel;
        if (broadcastState == null) {
            builder.append("null");
        } else {
            builder.append(broadcastState);
        }
        builder.append(", ");
        builder.append("onAirVersion:");
        LogBuilder.appendInt(builder, this.onAirVersion, ", ", "useTheme:");
        LogBuilder.appendBoolean(builder, this.useTheme, ", ", "themeId:");
        String str4 = this.themeId;
        if (str4 == null) {
            builder.append("null");
        } else {
            builder.append(str4);
        }
        builder.append(", ");
        builder.append("useBar:");
        LogBuilder.appendBoolean(builder, this.useBar, ", ", "barRevision:");
        LogBuilder.appendLong(builder, this.barRevision, ", ", "useBackground:");
        LogBuilder.appendBoolean(builder, this.useBackground, ", ", "backgroundId:");
        String str5 = this.backgroundId;
        if (str5 == null) {
            builder.append("null");
        } else {
            builder.append(str5);
        }
        builder.append(", ");
        builder.append("statusBarEnabled:");
        LogBuilder.appendBoolean(builder, this.statusBarEnabled, ", ", "statusBarRevision:");
        LogBuilder.appendLong(builder, this.statusBarRevision, ", ", "searchId:");
        String str6 = this.searchId;
        if (str6 == null) {
            builder.append("null");
        } else {
            builder.append(str6);
        }
        // blockable is added last, together with the closing parenthesis, through appendAndBuild,
        // and its result is the returned string.
        return LogBuilder.appendAndBuild(builder.append(", ").append("blockable:"), this.blockable, ")");
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        // Picks the scheme by the protocol's scheme class in SCHEMES and gets a new scheme from
        // the factory on each call.
        SCHEMES.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        // Uses the same lookup as read, so the protocol family chosen here decides whether tagged
        // or tuple encoding is written, and the data must be read back with that same family.
        SCHEMES.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    /**
     * The 28 constants use every thrift id from 1 to 28 with no gaps. Matching an id to a constant
     * is left to ThriftStructSupport.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(BuddyDetailField.class, fieldId);
    }

    /**
     * Within this class only the two readers set bits in issetBitfield; a direct assignment to a
     * public primitive field does not, which any presence check on primitives will reflect.
     */
    public boolean isSet(TFieldIdEnum field) {
        return ThriftStructSupport.isSet(this, field);
    }

    public Object getFieldValue(TFieldIdEnum field) {
        return ThriftStructSupport.getFieldValue(this, field);
    }

    public void setFieldValue(TFieldIdEnum field, Object value) {
        ThriftStructSupport.setFieldValue(this, field, value);
    }

    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}

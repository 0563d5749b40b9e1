/*
 * Holds a settings record as a Thrift struct named Settings with 65 fields: booleans, 64-bit
 * timestamps, strings, enums and two enum-keyed string maps. It converts the record to and from a
 * Thrift protocol. write and read look up the protocol's scheme class in SCHEMES and pass the
 * object to a new StandardScheme or TupleScheme, and both work on the public fields directly.
 * Primitive fields record presence in the shared issetBitfield, while strings, enums and maps
 * count as present when they are non-null. The standard scheme tags each value with its id and
 * writes in ascending id order. The tuple scheme writes a 65-bit presence mask and then bare
 * values in SettingField declaration order.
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
import java.util.Map;
import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.TException;

/**
 * The class declares no constructor, so a new instance starts with every boolean false, every long
 * 0, every reference null and issetBitfield 0, and nothing is marked present. The fields are
 * public and can be assigned directly, but such an assignment leaves issetBitfield unchanged. A
 * primitive assigned that way is still written by the standard scheme, which ignores the bits. The
 * tuple scheme drops it, because it sends only primitives whose bit is set.
 */
public class Settings2 implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Passed to writeStructBegin by the standard writer. The standard reader calls readStructBegin
     * but discards what it returns, so this name plays no part in matching incoming data; fields
     * are matched only by id and type.
     */
    public static final TStruct STRUCT_DESC = new TStruct("Settings");
    /**
     * Each descriptor pairs a wire name with a Thrift type byte and a field id. The type bytes are
     * the library's TType codes: 2 is BOOL, 8 is I32, 10 is I64, 11 is STRING and 13 is MAP. The
     * standard reader compares each incoming type byte with the same code before decoding. A type
     * changed here but not in the reader's case would make that field be skipped on input.
     */
    public static final TField NOTIFICATION_ENABLE_FIELD_DESC = new TField("notificationEnable", (byte) 2, (short) 10);
    /**
     * Type 10 marks a 64-bit field, which the metadata names Timestamp. Its presence lives in
     * issetBitfield bit 1, between the bits of the booleans around it. Bits are numbered in
     * SettingField declaration order and count only primitive fields.
     */
    public static final TField NOTIFICATION_MUTE_EXPIRATION_FIELD_DESC = new TField("notificationMuteExpiration", (byte) 10, (short) 11);
    public static final TField NOTIFICATION_NEW_MESSAGE_FIELD_DESC = new TField("notificationNewMessage", (byte) 2, (short) 12);
    public static final TField NOTIFICATION_GROUP_INVITATION_FIELD_DESC = new TField("notificationGroupInvitation", (byte) 2, (short) 13);
    public static final TField NOTIFICATION_SHOW_MESSAGE_FIELD_DESC = new TField("notificationShowMessage", (byte) 2, (short) 14);
    public static final TField NOTIFICATION_INCOMING_CALL_FIELD_DESC = new TField("notificationIncomingCall", (byte) 2, (short) 15);
    /**
     * Type 11 strings have no isset bit. Both writers test them for null instead and leave a null
     * string off the wire entirely, so an empty string and an absent one stay distinguishable.
     */
    public static final TField NOTIFICATION_SOUND_MESSAGE_FIELD_DESC = new TField("notificationSoundMessage", (byte) 11, (short) 16);
    public static final TField NOTIFICATION_SOUND_GROUP_FIELD_DESC = new TField("notificationSoundGroup", (byte) 11, (short) 17);
    public static final TField NOTIFICATION_DISABLED_WITH_SUB_FIELD_DESC = new TField("notificationDisabledWithSub", (byte) 2, (short) 18);
    public static final TField NOTIFICATION_PAYMENT_FIELD_DESC = new TField("notificationPayment", (byte) 2, (short) 19);
    /**
     * Ids do not follow declaration order: notificationMention is declared in the notification
     * group but has id 68. The standard writer goes by id, so it sends this field between
     * agreementSquareTime (67) and botUseAgreementAcceptedAt (69). The tuple scheme and toString
     * go by declaration, so they put it eleventh, at mask bit 10.
     */
    public static final TField NOTIFICATION_MENTION_FIELD_DESC = new TField("notificationMention", (byte) 2, (short) 68);
    public static final TField NOTIFICATION_THUMBNAIL_FIELD_DESC = new TField("notificationThumbnail", (byte) 2, (short) 72);
    public static final TField NOTIFICATION_BADGE_TALK_ONLY_FIELD_DESC = new TField("notificationBadgeTalkOnly", (byte) 2, (short) 93);
    public static final TField PRIVACY_SYNC_CONTACTS_FIELD_DESC = new TField("privacySyncContacts", (byte) 2, (short) 20);
    public static final TField PRIVACY_SEARCH_BY_PHONE_NUMBER_FIELD_DESC = new TField("privacySearchByPhoneNumber", (byte) 2, (short) 21);
    public static final TField PRIVACY_SEARCH_BY_USERID_FIELD_DESC = new TField("privacySearchByUserid", (byte) 2, (short) 22);
    public static final TField PRIVACY_SEARCH_BY_EMAIL_FIELD_DESC = new TField("privacySearchByEmail", (byte) 2, (short) 23);
    public static final TField PRIVACY_ALLOW_SECONDARY_DEVICE_LOGIN_FIELD_DESC = new TField("privacyAllowSecondaryDeviceLogin", (byte) 2, (short) 24);
    public static final TField PRIVACY_PROFILE_IMAGE_POST_TO_MYHOME_FIELD_DESC = new TField("privacyProfileImagePostToMyhome", (byte) 2, (short) 25);
    public static final TField PRIVACY_PROFILE_MUSIC_POST_TO_MYHOME_FIELD_DESC = new TField("privacyProfileMusicPostToMyhome", (byte) 2, (short) 63);
    /**
     * Enum-valued fields travel as type 8, a plain I32 holding the constant's value, and only the
     * metadata records the enum class. Ids 85 and 81 here are declared in the reverse of their
     * numeric order, which matters only to the tuple scheme and toString.
     */
    public static final TField PRIVACY_ALLOW_PROFILE_HISTORY_FIELD_DESC = new TField("privacyAllowProfileHistory", (byte) 8, (short) 85);
    public static final TField PRIVACY_STATUS_MESSAGE_HISTORY_FIELD_DESC = new TField("privacyStatusMessageHistory", (byte) 8, (short) 81);
    public static final TField PRIVACY_RECEIVE_MESSAGES_FROM_NOT_FRIEND_FIELD_DESC = new TField("privacyReceiveMessagesFromNotFriend", (byte) 2, (short) 26);
    public static final TField PRIVACY_AGREE_USE_LINE_COIN_TO_PAID_CALL_FIELD_DESC = new TField("privacyAgreeUseLineCoinToPaidCall", (byte) 2, (short) 27);
    public static final TField PRIVACY_AGREE_USE_PAID_CALL_FIELD_DESC = new TField("privacyAgreeUsePaidCall", (byte) 2, (short) 28);
    public static final TField PRIVACY_ALLOW_FRIEND_REQUEST_FIELD_DESC = new TField("privacyAllowFriendRequest", (byte) 2, (short) 29);
    public static final TField PRIVACY_ALLOW_NEARBY_FIELD_DESC = new TField("privacyAllowNearby", (byte) 2, (short) 65);
    public static final TField PRIVACY_SHARE_PERSONAL_INFO_TO_FRIENDS_FIELD_DESC = new TField("privacySharePersonalInfoToFriends", (byte) 8, (short) 78);
    public static final TField PRIVACY_AGE_RESULT_FIELD_DESC = new TField("privacyAgeResult", (byte) 8, (short) 88);
    public static final TField PRIVACY_AGE_RESULT_RECEIVED_FIELD_DESC = new TField("privacyAgeResultReceived", (byte) 2, (short) 89);
    public static final TField PRIVACY_ALLOW_FOLLOW_FIELD_DESC = new TField("privacyAllowFollow", (byte) 2, (short) 91);
    public static final TField PRIVACY_SHOW_FOLLOW_LIST_FIELD_DESC = new TField("privacyShowFollowList", (byte) 2, (short) 92);
    /**
     * contactMyTicket, id 30, is the highest id handled by the outer switch of the standard
     * reader. Ids from 40 up reach their cases through that switch's nested default branches.
     */
    public static final TField CONTACT_MY_TICKET_FIELD_DESC = new TField("contactMyTicket", (byte) 11, (short) 30);
    public static final TField IDENTITY_PROVIDER_FIELD_DESC = new TField("identityProvider", (byte) 8, (short) 40);
    public static final TField IDENTITY_IDENTIFIER_FIELD_DESC = new TField("identityIdentifier", (byte) 11, (short) 41);
    /**
     * Type 13 is MAP. The writer follows this descriptor with a TMap header whose key type is 8
     * and value type 11, so each key travels as its enum's I32 value and not under the enum type
     * code.
     */
    public static final TField SNS_ACCOUNTS_FIELD_DESC = new TField("snsAccounts", (byte) 13, (short) 42);
    public static final TField PHONE_REGISTRATION_FIELD_DESC = new TField("phoneRegistration", (byte) 2, (short) 43);
    public static final TField EMAIL_CONFIRMATION_STATUS_FIELD_DESC = new TField("emailConfirmationStatus", (byte) 8, (short) 44);
    public static final TField ACCOUNT_MIGRATION_PINCODE_TYPE_FIELD_DESC = new TField("accountMigrationPincodeType", (byte) 8, (short) 45);
    public static final TField ENFORCED_INPUT_ACCOUNT_MIGRATION_PINCODE_FIELD_DESC = new TField("enforcedInputAccountMigrationPincode", (byte) 2, (short) 46);
    public static final TField SECURITY_CENTER_SETTINGS_TYPE_FIELD_DESC = new TField("securityCenterSettingsType", (byte) 8, (short) 47);
    public static final TField ALLOW_UNREGISTRATION_SECONDARY_DEVICE_FIELD_DESC = new TField("allowUnregistrationSecondaryDevice", (byte) 2, (short) 48);
    public static final TField PREFERENCE_LOCALE_FIELD_DESC = new TField("preferenceLocale", (byte) 11, (short) 50);
    /**
     * customModes is encoded the same way as snsAccounts: an enum-keyed map of strings, with a
     * TMap header in the standard scheme and a bare count in the tuple scheme.
     */
    public static final TField CUSTOM_MODES_FIELD_DESC = new TField("customModes", (byte) 13, (short) 60);
    public static final TField E2EE_ENABLE_FIELD_DESC = new TField("e2eeEnable", (byte) 2, (short) 61);
    public static final TField HITOKOTO_BACKUP_REQUESTED_FIELD_DESC = new TField("hitokotoBackupRequested", (byte) 2, (short) 62);
    /**
     * From id 66 on, most fields are I64 timestamps whose presence bits run from 31 upward in
     * declaration order. agreementNearbyTime is bit 31, and agreementMid, the last one declared,
     * is bit 48.
     */
    public static final TField AGREEMENT_NEARBY_TIME_FIELD_DESC = new TField("agreementNearbyTime", (byte) 10, (short) 66);
    public static final TField AGREEMENT_SQUARE_TIME_FIELD_DESC = new TField("agreementSquareTime", (byte) 10, (short) 67);
    public static final TField BOT_USE_AGREEMENT_ACCEPTED_AT_FIELD_DESC = new TField("botUseAgreementAcceptedAt", (byte) 10, (short) 69);
    public static final TField AGREEMENT_SHAKE_FUNCTION_FIELD_DESC = new TField("agreementShakeFunction", (byte) 10, (short) 70);
    public static final TField AGREEMENT_MOBILE_CONTACT_NAME_FIELD_DESC = new TField("agreementMobileContactName", (byte) 10, (short) 71);
    public static final TField AGREEMENT_SOUND_TO_TEXT_FIELD_DESC = new TField("agreementSoundToText", (byte) 10, (short) 73);
    /**
     * privacyPolicyVersion is a string placed among the I64 agreement fields, so it takes no isset
     * bit. That is why agreementAdByWebAccess, declared right after it, uses bit 37, one past
     * agreementSoundToText's 36.
     */
    public static final TField PRIVACY_POLICY_VERSION_FIELD_DESC = new TField("privacyPolicyVersion", (byte) 11, (short) 74);
    public static final TField AGREEMENT_AD_BY_WEB_ACCESS_FIELD_DESC = new TField("agreementAdByWebAccess", (byte) 10, (short) 75);
    public static final TField AGREEMENT_PHONE_NUMBER_MATCHING_FIELD_DESC = new TField("agreementPhoneNumberMatching", (byte) 10, (short) 76);
    public static final TField AGREEMENT_COMMUNICATION_INFO_FIELD_DESC = new TField("agreementCommunicationInfo", (byte) 10, (short) 77);
    public static final TField AGREEMENT_THINGS_WIRELESS_COMMUNICATION_FIELD_DESC = new TField("agreementThingsWirelessCommunication", (byte) 10, (short) 79);
    public static final TField AGREEMENT_GDPR_FIELD_DESC = new TField("agreementGdpr", (byte) 10, (short) 80);
    public static final TField AGREEMENT_PROVIDE_LOCATION_FIELD_DESC = new TField("agreementProvideLocation", (byte) 10, (short) 82);
    public static final TField AGREEMENT_BEACON_FIELD_DESC = new TField("agreementBeacon", (byte) 10, (short) 83);
    public static final TField AGREEMENT_CONTENTS_SUGGEST_FIELD_DESC = new TField("agreementContentsSuggest", (byte) 10, (short) 86);
    public static final TField AGREEMENT_CONTENTS_SUGGEST_DATA_COLLECTION_FIELD_DESC = new TField("agreementContentsSuggestDataCollection", (byte) 10, (short) 87);
    public static final TField AGREEMENT_OCR_IMAGE_COLLECTION_FIELD_DESC = new TField("agreementOcrImageCollection", (byte) 10, (short) 90);
    public static final TField AGREEMENT_ICNA_FIELD_DESC = new TField("agreementIcna", (byte) 10, (short) 94);
    /**
     * agreementMid carries id 96, the highest. No descriptor uses 95, 84 or 64, and the standard
     * reader skips any field that arrives with those ids.
     */
    public static final TField AGREEMENT_MID_FIELD_DESC = new TField("agreementMid", (byte) 10, (short) 96);
    /**
     * Maps a protocol's scheme class, as returned by TProtocol.getScheme(), to the factory for
     * this struct's matching scheme. The static initializer fills it once with two entries. write
     * and read look it up on every call and build a fresh scheme object from the factory each
     * time.
     */
    public static final Map<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Field metadata keyed by SettingField. The static initializer builds it and wraps it
     * unmodifiable, so callers can read it but any put or remove through this reference throws
     * UnsupportedOperationException.
     */
    public static final Map<SettingField, FieldMetaData> metaDataMap;

    /**
     * Primitive fields default to false or 0, and their value alone cannot show whether they are
     * present. issetBitfield makes that distinction, and bit 0 belongs to this field.
     */
    public boolean notificationEnable;
    public long notificationMuteExpiration;
    public boolean notificationNewMessage;
    public boolean notificationGroupInvitation;
    public boolean notificationShowMessage;
    public boolean notificationIncomingCall;
    /**
     * Strings, enums and maps use null for absent. Both schemes' writers check for null before
     * emitting them, and neither has an isset bit for these fields.
     */
    public String notificationSoundMessage;
    public String notificationSoundGroup;
    public boolean notificationDisabledWithSub;
    public boolean notificationPayment;
    public boolean notificationMention;
    public boolean notificationThumbnail;
    public boolean notificationBadgeTalkOnly;
    public boolean privacySyncContacts;
    public boolean privacySearchByPhoneNumber;
    public boolean privacySearchByUserid;
    public boolean privacySearchByEmail;
    public boolean privacyAllowSecondaryDeviceLogin;
    public boolean privacyProfileImagePostToMyhome;
    public boolean privacyProfileMusicPostToMyhome;
    /**
     * Enums are decoded in two ways. Most go through their enum's findByValue. This field and
     * privacyStatusMessageHistory are decoded through literal number checks, in both the standard
     * and the tuple reader.
     */
    public GroupRole privacyAllowProfileHistory;
    public Visibility privacyStatusMessageHistory;
    public boolean privacyReceiveMessagesFromNotFriend;
    public boolean privacyAgreeUseLineCoinToPaidCall;
    public boolean privacyAgreeUsePaidCall;
    public boolean privacyAllowFriendRequest;
    public boolean privacyAllowNearby;
    public PersonalInfoSharing privacySharePersonalInfoToFriends;
    public AgeResult privacyAgeResult;
    public boolean privacyAgeResultReceived;
    public boolean privacyAllowFollow;
    public boolean privacyShowFollowList;
    public String contactMyTicket;
    public IdentityProvider identityProvider;
    public String identityIdentifier;
    /**
     * Keyed by SnsType. Both readers build a new HashMap sized from the incoming count and assign
     * it here, which replaces any map held before instead of merging into it.
     */
    public Map<SnsType, String> snsAccounts;
    public boolean phoneRegistration;
    public EmailConfirmationStatus emailConfirmationStatus;
    public PinState accountMigrationPincodeType;
    public boolean enforcedInputAccountMigrationPincode;
    public SecurityCenterSettingsType securityCenterSettingsType;
    public boolean allowUnregistrationSecondaryDevice;
    public String preferenceLocale;
    public Map<CustomMode, String> customModes;
    public boolean e2eeEnable;
    public boolean hitokotoBackupRequested;
    public long agreementNearbyTime;
    public long agreementSquareTime;
    /**
     * botUseAgreementAcceptedAt is bit 33. Both readers mark it present by calling
     * EncodingUtils.setBit on bit 33 directly.
     */
    public long botUseAgreementAcceptedAt;
    public long agreementShakeFunction;
    public long agreementMobileContactName;
    public long agreementSoundToText;
    public String privacyPolicyVersion;
    public long agreementAdByWebAccess;
    public long agreementPhoneNumberMatching;
    public long agreementCommunicationInfo;
    public long agreementThingsWirelessCommunication;
    public long agreementGdpr;
    public long agreementProvideLocation;
    public long agreementBeacon;
    public long agreementContentsSuggest;
    public long agreementContentsSuggestDataCollection;
    public long agreementOcrImageCollection;
    public long agreementIcna;
    public long agreementMid;
    // one bit per primitive field, recording whether it has been set
    public long issetBitfield = 0L;

    static {
        // The keys are the library's own scheme classes, because getScheme() reports those. The
        // values build this class's nested subclasses of them. A protocol that reports any other
        // scheme class finds no entry in the map.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // An EnumMap iterates in SettingField declaration order. The registered metadata therefore
        // lists fields in the order the tuple scheme and toString use, not by id.
        EnumMap<SettingField, FieldMetaData> map = new EnumMap<>(SettingField.class);
        // Requirement byte 3 is the library's DEFAULT requirement type, neither REQUIRED (1) nor
        // OPTIONAL (2), and every entry in this map uses it. The second argument to
        // FieldValueMetaData is the wire type, here 2 for BOOL.
        map.put(SettingField.NOTIFICATION_ENABLE, new FieldMetaData("notificationEnable", (byte) 3, new FieldValueMetaData((byte) 2)));
        // The extra argument names a typedef, Timestamp, for the I64 value. All 19 I64 fields
        // carry it in their metadata, while the descriptors and both schemes treat them as plain
        // I64.
        map.put(SettingField.NOTIFICATION_MUTE_EXPIRATION, new FieldMetaData("notificationMuteExpiration", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.NOTIFICATION_NEW_MESSAGE, new FieldMetaData("notificationNewMessage", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.NOTIFICATION_GROUP_INVITATION, new FieldMetaData("notificationGroupInvitation", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.NOTIFICATION_SHOW_MESSAGE, new FieldMetaData("notificationShowMessage", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.NOTIFICATION_INCOMING_CALL, new FieldMetaData("notificationIncomingCall", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.NOTIFICATION_SOUND_MESSAGE, new FieldMetaData("notificationSoundMessage", (byte) 3, new FieldValueMetaData((byte) 11)));
        map.put(SettingField.NOTIFICATION_SOUND_GROUP, new FieldMetaData("notificationSoundGroup", (byte) 3, new FieldValueMetaData((byte) 11)));
        map.put(SettingField.NOTIFICATION_DISABLED_WITH_SUB, new FieldMetaData("notificationDisabledWithSub", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.NOTIFICATION_PAYMENT, new FieldMetaData("notificationPayment", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.NOTIFICATION_MENTION, new FieldMetaData("notificationMention", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.NOTIFICATION_THUMBNAIL, new FieldMetaData("notificationThumbnail", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.NOTIFICATION_BADGE_TALK_ONLY, new FieldMetaData("notificationBadgeTalkOnly", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_SYNC_CONTACTS, new FieldMetaData("privacySyncContacts", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_SEARCH_BY_PHONE_NUMBER, new FieldMetaData("privacySearchByPhoneNumber", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_SEARCH_BY_USERID, new FieldMetaData("privacySearchByUserid", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_SEARCH_BY_EMAIL, new FieldMetaData("privacySearchByEmail", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_ALLOW_SECONDARY_DEVICE_LOGIN, new FieldMetaData("privacyAllowSecondaryDeviceLogin", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_PROFILE_IMAGE_POST_TO_MYHOME, new FieldMetaData("privacyProfileImagePostToMyhome", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_PROFILE_MUSIC_POST_TO_MYHOME, new FieldMetaData("privacyProfileMusicPostToMyhome", (byte) 3, new FieldValueMetaData((byte) 2)));
        // Type 16 is ENUM in the library's type codes and appears only in metadata. The descriptor
        // for this same field says 8, because the schemes write enums as I32 values.
        map.put(SettingField.PRIVACY_ALLOW_PROFILE_HISTORY, new FieldMetaData("privacyAllowProfileHistory", (byte) 3, new EnumMetaData((byte) 16, GroupRole.class)));
        map.put(SettingField.PRIVACY_STATUS_MESSAGE_HISTORY, new FieldMetaData("privacyStatusMessageHistory", (byte) 3, new EnumMetaData((byte) 16, Visibility.class)));
        map.put(SettingField.PRIVACY_RECEIVE_MESSAGES_FROM_NOT_FRIEND, new FieldMetaData("privacyReceiveMessagesFromNotFriend", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_AGREE_USE_LINE_COIN_TO_PAID_CALL, new FieldMetaData("privacyAgreeUseLineCoinToPaidCall", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_AGREE_USE_PAID_CALL, new FieldMetaData("privacyAgreeUsePaidCall", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_ALLOW_FRIEND_REQUEST, new FieldMetaData("privacyAllowFriendRequest", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_ALLOW_NEARBY, new FieldMetaData("privacyAllowNearby", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_SHARE_PERSONAL_INFO_TO_FRIENDS, new FieldMetaData("privacySharePersonalInfoToFriends", (byte) 3, new EnumMetaData((byte) 16, PersonalInfoSharing.class)));
        map.put(SettingField.PRIVACY_AGE_RESULT, new FieldMetaData("privacyAgeResult", (byte) 3, new EnumMetaData((byte) 16, AgeResult.class)));
        map.put(SettingField.PRIVACY_AGE_RESULT_RECEIVED, new FieldMetaData("privacyAgeResultReceived", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_ALLOW_FOLLOW, new FieldMetaData("privacyAllowFollow", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PRIVACY_SHOW_FOLLOW_LIST, new FieldMetaData("privacyShowFollowList", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.CONTACT_MY_TICKET, new FieldMetaData("contactMyTicket", (byte) 3, new FieldValueMetaData((byte) 11)));
        map.put(SettingField.IDENTITY_PROVIDER, new FieldMetaData("identityProvider", (byte) 3, new EnumMetaData((byte) 16, IdentityProvider.class)));
        map.put(SettingField.IDENTITY_IDENTIFIER, new FieldMetaData("identityIdentifier", (byte) 3, new FieldValueMetaData((byte) 11)));
        // Describes a map from an enum key to a string value. The header the standard writer sends
        // uses I32 (8) for the key type in place of this enum code.
        map.put(SettingField.SNS_ACCOUNTS, new FieldMetaData("snsAccounts", (byte) 3, new MapMetaData((byte) 13, new EnumMetaData((byte) 16, SnsType.class), new FieldValueMetaData((byte) 11))));
        map.put(SettingField.PHONE_REGISTRATION, new FieldMetaData("phoneRegistration", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.EMAIL_CONFIRMATION_STATUS, new FieldMetaData("emailConfirmationStatus", (byte) 3, new EnumMetaData((byte) 16, EmailConfirmationStatus.class)));
        map.put(SettingField.ACCOUNT_MIGRATION_PINCODE_TYPE, new FieldMetaData("accountMigrationPincodeType", (byte) 3, new EnumMetaData((byte) 16, PinState.class)));
        map.put(SettingField.ENFORCED_INPUT_ACCOUNT_MIGRATION_PINCODE, new FieldMetaData("enforcedInputAccountMigrationPincode", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.SECURITY_CENTER_SETTINGS_TYPE, new FieldMetaData("securityCenterSettingsType", (byte) 3, new EnumMetaData((byte) 16, SecurityCenterSettingsType.class)));
        map.put(SettingField.ALLOW_UNREGISTRATION_SECONDARY_DEVICE, new FieldMetaData("allowUnregistrationSecondaryDevice", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.PREFERENCE_LOCALE, new FieldMetaData("preferenceLocale", (byte) 3, new FieldValueMetaData((byte) 11)));
        map.put(SettingField.CUSTOM_MODES, new FieldMetaData("customModes", (byte) 3, new MapMetaData((byte) 13, new EnumMetaData((byte) 16, CustomMode.class), new FieldValueMetaData((byte) 11))));
        map.put(SettingField.E2EE_ENABLE, new FieldMetaData("e2eeEnable", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.HITOKOTO_BACKUP_REQUESTED, new FieldMetaData("hitokotoBackupRequested", (byte) 3, new FieldValueMetaData((byte) 2)));
        map.put(SettingField.AGREEMENT_NEARBY_TIME, new FieldMetaData("agreementNearbyTime", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_SQUARE_TIME, new FieldMetaData("agreementSquareTime", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.BOT_USE_AGREEMENT_ACCEPTED_AT, new FieldMetaData("botUseAgreementAcceptedAt", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_SHAKE_FUNCTION, new FieldMetaData("agreementShakeFunction", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_MOBILE_CONTACT_NAME, new FieldMetaData("agreementMobileContactName", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_SOUND_TO_TEXT, new FieldMetaData("agreementSoundToText", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.PRIVACY_POLICY_VERSION, new FieldMetaData("privacyPolicyVersion", (byte) 3, new FieldValueMetaData((byte) 11)));
        map.put(SettingField.AGREEMENT_AD_BY_WEB_ACCESS, new FieldMetaData("agreementAdByWebAccess", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_PHONE_NUMBER_MATCHING, new FieldMetaData("agreementPhoneNumberMatching", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_COMMUNICATION_INFO, new FieldMetaData("agreementCommunicationInfo", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_THINGS_WIRELESS_COMMUNICATION, new FieldMetaData("agreementThingsWirelessCommunication", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_GDPR, new FieldMetaData("agreementGdpr", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_PROVIDE_LOCATION, new FieldMetaData("agreementProvideLocation", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_BEACON, new FieldMetaData("agreementBeacon", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_CONTENTS_SUGGEST, new FieldMetaData("agreementContentsSuggest", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_CONTENTS_SUGGEST_DATA_COLLECTION, new FieldMetaData("agreementContentsSuggestDataCollection", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_OCR_IMAGE_COLLECTION, new FieldMetaData("agreementOcrImageCollection", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_ICNA, new FieldMetaData("agreementIcna", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        map.put(SettingField.AGREEMENT_MID, new FieldMetaData("agreementMid", (byte) 3, new FieldValueMetaData((byte) 10, "Timestamp")));
        metaDataMap = Collections.unmodifiableMap(map);
        // Registers the map under Settings2.class in the library's global struct-metadata table,
        // where FieldMetaData.getStructMetaDataMap(Settings2.class) can find it. This runs once,
        // during class initialization, after the map has been frozen.
        FieldMetaData.addStructMetaDataMap(Settings2.class, metaDataMap);
    }

    /**
     * Writes only isset bit 29, which records whether e2eeEnable is present, and leaves the
     * e2eeEnable value as it is. Passing true marks the field present and passing false clears the
     * mark. Both readers assign the field first and then call this with true.
     */
    public void setE2eeEnable(boolean z) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 29, z);
    }

    /**
     * Sets or clears isset bit 41, the presence of agreementGdpr, without touching the long
     * itself. After a direct assignment to agreementGdpr, calling this with true is what lets the
     * tuple writer include the value.
     */
    public void setAgreementGdpr(boolean z) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 41, z);
    }

    /**
     * Sets or clears isset bit 47, the presence of agreementIcna. Both readers call it with true
     * right after storing the value they read. The tuple mask carries this bit at position 63.
     */
    public void setAgreementIcna(boolean z) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 47, z);
    }

    /**
     * Sets or clears isset bit 11, the presence of privacySyncContacts. The tuple writer tests
     * this bit to decide whether to emit the value, which it places at mask position 13.
     */
    public void setPrivacySyncContacts(boolean z) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 11, z);
    }

    /**
     * Sets or clears isset bit 12, the presence of privacySearchByPhoneNumber. It maps to tuple
     * mask bit 14, two higher, because of the two sound strings earlier in declaration order.
     */
    public void setPrivacySearchByPhoneNumber(boolean z) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 12, z);
    }

    /**
     * Sets or clears isset bit 13, the presence of privacySearchByUserid, which maps to tuple mask
     * bit 15. It leaves the boolean value itself unchanged.
     */
    public void setPrivacySearchByUserid(boolean z) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 13, z);
    }

    /**
     * Sets or clears isset bit 16, the presence of privacyProfileImagePostToMyhome. It appears
     * here before the bit-15 method below, and the order of these methods in the file has no
     * effect.
     */
    public void setPrivacyProfileImagePostToMyhome(boolean z) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 16, z);
    }

    /**
     * Sets or clears isset bit 15, the presence of privacyAllowSecondaryDeviceLogin. The tuple
     * writer maps it to mask bit 17.
     */
    public void setPrivacyAllowSecondaryDeviceLogin(boolean z) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 15, z);
    }

    /**
     * Sets or clears isset bit 0, the presence of notificationEnable, the first declared field.
     * Isset bit 0 and tuple mask bit 0 coincide here, before the sound strings shift the mask
     * positions.
     */
    public void setNotificationEnable(boolean z) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 0, z);
    }

    /**
     * Sets or clears isset bit 6, the presence of notificationDisabledWithSub. Its tuple mask
     * position is 8, because mask bits 6 and 7 go to the two sound strings, which have no isset
     * bit.
     */
    public void setNotificationDisabledWithSub(boolean z) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 6, z);
    }

    /**
     * Sets or clears isset bit 5, the presence of notificationIncomingCall. Both readers call it
     * after assigning the value they read.
     */
    public void setNotificationIncomingCall(boolean z) {
        this.issetBitfield = EncodingUtils.setBit(this.issetBitfield, 5, z);
    }

    @Override
    public void write(TProtocol prot) throws TException {
        // Looks up the factory for the protocol's scheme class and lets a new scheme serialize
        // this instance. The tuple path works only when the protocol is a TTupleProtocol, because
        // TupleScheme casts it to one.
        SCHEMES.get(prot.getScheme()).getScheme().write(prot, this);
    }

    @Override
    public void read(TProtocol prot) throws TException {
        // Fills this same instance in place. Fields absent from the input keep whatever value and
        // isset bit they held before, since neither scheme resets the object first.
        SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
    }

    @Override
    public String toString() {
        // The opening text and the first label both go to LogBuilder.newBuilder, so each later
        // field appends its own label, its value and then the ", " separator. Every field is
        // printed in SettingField declaration order, whatever its isset bit. An unset boolean
        // therefore prints as false and an unset long as 0.
        StringBuilder build = LogBuilder.newBuilder("Settings(", "notificationEnable:");
        build.append(this.notificationEnable);
        build.append(", ");
        build.append("notificationMuteExpiration:");
        build.append(this.notificationMuteExpiration);
        build.append(", ");
        build.append("notificationNewMessage:");
        build.append(this.notificationNewMessage);
        build.append(", ");
        build.append("notificationGroupInvitation:");
        build.append(this.notificationGroupInvitation);
        build.append(", ");
        build.append("notificationShowMessage:");
        build.append(this.notificationShowMessage);
        build.append(", ");
        build.append("notificationIncomingCall:");
        build.append(this.notificationIncomingCall);
        build.append(", ");
        build.append("notificationSoundMessage:");
        // A null string prints as the text null and is not omitted. The output keeps one label for
        // each of the 65 fields, and the same pattern repeats for every reference field below.
        String str = this.notificationSoundMessage;
        if (str == null) {
            build.append("null");
        } else {
            build.append(str);
        }
        build.append(", ");
        build.append("notificationSoundGroup:");
        String str2 = this.notificationSoundGroup;
        if (str2 == null) {
            build.append("null");
        } else {
            build.append(str2);
        }
        build.append(", ");
        build.append("notificationDisabledWithSub:");
        build.append(this.notificationDisabledWithSub);
        build.append(", ");
        build.append("notificationPayment:");
        build.append(this.notificationPayment);
        build.append(", ");
        build.append("notificationMention:");
        build.append(this.notificationMention);
        build.append(", ");
        build.append("notificationThumbnail:");
        build.append(this.notificationThumbnail);
        build.append(", ");
        build.append("notificationBadgeTalkOnly:");
        build.append(this.notificationBadgeTalkOnly);
        build.append(", ");
        build.append("privacySyncContacts:");
        build.append(this.privacySyncContacts);
        build.append(", ");
        build.append("privacySearchByPhoneNumber:");
        build.append(this.privacySearchByPhoneNumber);
        build.append(", ");
        build.append("privacySearchByUserid:");
        build.append(this.privacySearchByUserid);
        build.append(", ");
        build.append("privacySearchByEmail:");
        build.append(this.privacySearchByEmail);
        build.append(", ");
        build.append("privacyAllowSecondaryDeviceLogin:");
        build.append(this.privacyAllowSecondaryDeviceLogin);
        build.append(", ");
        build.append("privacyProfileImagePostToMyhome:");
        build.append(this.privacyProfileImagePostToMyhome);
        build.append(", ");
        build.append("privacyProfileMusicPostToMyhome:");
        build.append(this.privacyProfileMusicPostToMyhome);
        build.append(", ");
        build.append("privacyAllowProfileHistory:");
        // Enum fields print through the constant's own toString, or as null. The number the
        // constant carries on the wire is not shown here.
        GroupRole profileHistory = this.privacyAllowProfileHistory;
        if (profileHistory == null) {
            build.append("null");
        } else {
            build.append(profileHistory);
        }
        build.append(", ");
        build.append("privacyStatusMessageHistory:");
        Visibility statusHistory = this.privacyStatusMessageHistory;
        if (statusHistory == null) {
            build.append("null");
        } else {
            build.append(statusHistory);
        }
        build.append(", ");
        build.append("privacyReceiveMessagesFromNotFriend:");
        build.append(this.privacyReceiveMessagesFromNotFriend);
        build.append(", ");
        build.append("privacyAgreeUseLineCoinToPaidCall:");
        build.append(this.privacyAgreeUseLineCoinToPaidCall);
        build.append(", ");
        build.append("privacyAgreeUsePaidCall:");
        build.append(this.privacyAgreeUsePaidCall);
        build.append(", ");
        build.append("privacyAllowFriendRequest:");
        build.append(this.privacyAllowFriendRequest);
        build.append(", ");
        build.append("privacyAllowNearby:");
        build.append(this.privacyAllowNearby);
        build.append(", ");
        build.append("privacySharePersonalInfoToFriends:");
        PersonalInfoSharing sharing = this.privacySharePersonalInfoToFriends;
        if (sharing == null) {
            build.append("null");
        } else {
            build.append(sharing);
        }
        build.append(", ");
        build.append("privacyAgeResult:");
        AgeResult ageResult = this.privacyAgeResult;
        if (ageResult == null) {
            build.append("null");
        } else {
            build.append(ageResult);
        }
        build.append(", ");
        build.append("privacyAgeResultReceived:");
        build.append(this.privacyAgeResultReceived);
        build.append(", ");
        build.append("privacyAllowFollow:");
        build.append(this.privacyAllowFollow);
        build.append(", ");
        build.append("privacyShowFollowList:");
        build.append(this.privacyShowFollowList);
        build.append(", ");
        build.append("contactMyTicket:");
        String str3 = this.contactMyTicket;
        if (str3 == null) {
            build.append("null");
        } else {
            build.append(str3);
        }
        build.append(", ");
        build.append("identityProvider:");
        IdentityProvider provider = this.identityProvider;
        if (provider == null) {
            build.append("null");
        } else {
            build.append(provider);
        }
        build.append(", ");
        build.append("identityIdentifier:");
        String str4 = this.identityIdentifier;
        if (str4 == null) {
            build.append("null");
        } else {
            build.append(str4);
        }
        build.append(", ");
        build.append("snsAccounts:");
        // A map prints through its own toString, with entries in the map's iteration order. For a
        // HashMap that order is not tied to the order the entries were inserted.
        Map<SnsType, String> map = this.snsAccounts;
        if (map == null) {
            build.append("null");
        } else {
            build.append(map);
        }
        build.append(", ");
        build.append("phoneRegistration:");
        build.append(this.phoneRegistration);
        build.append(", ");
        build.append("emailConfirmationStatus:");
        EmailConfirmationStatus emailStatus = this.emailConfirmationStatus;
        if (emailStatus == null) {
            build.append("null");
        } else {
            build.append(emailStatus);
        }
        build.append(", ");
        build.append("accountMigrationPincodeType:");
        PinState pinState = this.accountMigrationPincodeType;
        if (pinState == null) {
            build.append("null");
        } else {
            build.append(pinState);
        }
        build.append(", ");
        build.append("enforcedInputAccountMigrationPincode:");
        build.append(this.enforcedInputAccountMigrationPincode);
        build.append(", ");
        build.append("securityCenterSettingsType:");
        SecurityCenterSettingsType securityType = this.securityCenterSettingsType;
        if (securityType == null) {
            build.append("null");
        } else {
            build.append(securityType);
        }
        build.append(", ");
        build.append("allowUnregistrationSecondaryDevice:");
        build.append(this.allowUnregistrationSecondaryDevice);
        build.append(", ");
        build.append("preferenceLocale:");
        String str5 = this.preferenceLocale;
        if (str5 == null) {
            build.append("null");
        } else {
            build.append(str5);
        }
        build.append(", ");
        build.append("customModes:");
        Map<CustomMode, String> map2 = this.customModes;
        if (map2 == null) {
            build.append("null");
        } else {
            build.append(map2);
        }
        build.append(", ");
        build.append("e2eeEnable:");
        build.append(this.e2eeEnable);
        build.append(", ");
        build.append("hitokotoBackupRequested:");
        build.append(this.hitokotoBackupRequested);
        build.append(", ");
        build.append("agreementNearbyTime:");
        build.append(this.agreementNearbyTime);
        build.append(", ");
        build.append("agreementSquareTime:");
        build.append(this.agreementSquareTime);
        build.append(", ");
        build.append("botUseAgreementAcceptedAt:");
        build.append(this.botUseAgreementAcceptedAt);
        build.append(", ");
        build.append("agreementShakeFunction:");
        build.append(this.agreementShakeFunction);
        build.append(", ");
        build.append("agreementMobileContactName:");
        build.append(this.agreementMobileContactName);
        build.append(", ");
        build.append("agreementSoundToText:");
        build.append(this.agreementSoundToText);
        build.append(", ");
        build.append("privacyPolicyVersion:");
        String str6 = this.privacyPolicyVersion;
        if (str6 == null) {
            build.append("null");
        } else {
            build.append(str6);
        }
        build.append(", ");
        build.append("agreementAdByWebAccess:");
        build.append(this.agreementAdByWebAccess);
        build.append(", ");
        build.append("agreementPhoneNumberMatching:");
        build.append(this.agreementPhoneNumberMatching);
        build.append(", ");
        build.append("agreementCommunicationInfo:");
        build.append(this.agreementCommunicationInfo);
        build.append(", ");
        build.append("agreementThingsWirelessCommunication:");
        build.append(this.agreementThingsWirelessCommunication);
        build.append(", ");
        build.append("agreementGdpr:");
        build.append(this.agreementGdpr);
        build.append(", ");
        build.append("agreementProvideLocation:");
        build.append(this.agreementProvideLocation);
        build.append(", ");
        build.append("agreementBeacon:");
        build.append(this.agreementBeacon);
        build.append(", ");
        build.append("agreementContentsSuggest:");
        build.append(this.agreementContentsSuggest);
        build.append(", ");
        build.append("agreementContentsSuggestDataCollection:");
        build.append(this.agreementContentsSuggestDataCollection);
        build.append(", ");
        build.append("agreementOcrImageCollection:");
        build.append(this.agreementOcrImageCollection);
        build.append(", ");
        build.append("agreementIcna:");
        build.append(this.agreementIcna);
        build.append(", ");
        build.append("agreementMid:");
        build.append(this.agreementMid);
        // The closing parenthesis follows agreementMid, the last declared field, with no trailing
        // separator.
        build.append(")");
        return build.toString();
    }

    @Override
    public boolean equals(Object obj) {
        throw new RuntimeException("thrift compaction");
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object obj) {
        Settings2 other = (Settings2) obj;
        throw new RuntimeException("thrift compaction");
    }

    /**
     * Field identifiers for this struct, one constant for each of the 65 fields. Declaration order
     * sets the order of toString and of the metadata EnumMap. Each constant's ordinal also equals
     * its tuple mask bit, from NOTIFICATION_ENABLE at 0 to AGREEMENT_MID at 64. The tuple scheme
     * writes those bits as literals, so they do not follow the enum if constants are reordered.
     */
    public enum SettingField implements TFieldIdEnum {
        NOTIFICATION_ENABLE((short) 10, "notificationEnable"),
        NOTIFICATION_MUTE_EXPIRATION((short) 11, "notificationMuteExpiration"),
        NOTIFICATION_NEW_MESSAGE((short) 12, "notificationNewMessage"),
        NOTIFICATION_GROUP_INVITATION((short) 13, "notificationGroupInvitation"),
        NOTIFICATION_SHOW_MESSAGE((short) 14, "notificationShowMessage"),
        NOTIFICATION_INCOMING_CALL((short) 15, "notificationIncomingCall"),
        NOTIFICATION_SOUND_MESSAGE((short) 16, "notificationSoundMessage"),
        NOTIFICATION_SOUND_GROUP((short) 17, "notificationSoundGroup"),
        NOTIFICATION_DISABLED_WITH_SUB((short) 18, "notificationDisabledWithSub"),
        NOTIFICATION_PAYMENT((short) 19, "notificationPayment"),
        NOTIFICATION_MENTION((short) 68, "notificationMention"),
        NOTIFICATION_THUMBNAIL((short) 72, "notificationThumbnail"),
        NOTIFICATION_BADGE_TALK_ONLY((short) 93, "notificationBadgeTalkOnly"),
        PRIVACY_SYNC_CONTACTS((short) 20, "privacySyncContacts"),
        PRIVACY_SEARCH_BY_PHONE_NUMBER((short) 21, "privacySearchByPhoneNumber"),
        PRIVACY_SEARCH_BY_USERID((short) 22, "privacySearchByUserid"),
        PRIVACY_SEARCH_BY_EMAIL((short) 23, "privacySearchByEmail"),
        PRIVACY_ALLOW_SECONDARY_DEVICE_LOGIN((short) 24, "privacyAllowSecondaryDeviceLogin"),
        PRIVACY_PROFILE_IMAGE_POST_TO_MYHOME((short) 25, "privacyProfileImagePostToMyhome"),
        PRIVACY_PROFILE_MUSIC_POST_TO_MYHOME((short) 63, "privacyProfileMusicPostToMyhome"),
        PRIVACY_ALLOW_PROFILE_HISTORY((short) 85, "privacyAllowProfileHistory"),
        PRIVACY_STATUS_MESSAGE_HISTORY((short) 81, "privacyStatusMessageHistory"),
        PRIVACY_RECEIVE_MESSAGES_FROM_NOT_FRIEND((short) 26, "privacyReceiveMessagesFromNotFriend"),
        PRIVACY_AGREE_USE_LINE_COIN_TO_PAID_CALL((short) 27, "privacyAgreeUseLineCoinToPaidCall"),
        PRIVACY_AGREE_USE_PAID_CALL((short) 28, "privacyAgreeUsePaidCall"),
        PRIVACY_ALLOW_FRIEND_REQUEST((short) 29, "privacyAllowFriendRequest"),
        PRIVACY_ALLOW_NEARBY((short) 65, "privacyAllowNearby"),
        PRIVACY_SHARE_PERSONAL_INFO_TO_FRIENDS((short) 78, "privacySharePersonalInfoToFriends"),
        PRIVACY_AGE_RESULT((short) 88, "privacyAgeResult"),
        PRIVACY_AGE_RESULT_RECEIVED((short) 89, "privacyAgeResultReceived"),
        PRIVACY_ALLOW_FOLLOW((short) 91, "privacyAllowFollow"),
        PRIVACY_SHOW_FOLLOW_LIST((short) 92, "privacyShowFollowList"),
        CONTACT_MY_TICKET((short) 30, "contactMyTicket"),
        IDENTITY_PROVIDER((short) 40, "identityProvider"),
        IDENTITY_IDENTIFIER((short) 41, "identityIdentifier"),
        SNS_ACCOUNTS((short) 42, "snsAccounts"),
        PHONE_REGISTRATION((short) 43, "phoneRegistration"),
        EMAIL_CONFIRMATION_STATUS((short) 44, "emailConfirmationStatus"),
        ACCOUNT_MIGRATION_PINCODE_TYPE((short) 45, "accountMigrationPincodeType"),
        ENFORCED_INPUT_ACCOUNT_MIGRATION_PINCODE((short) 46, "enforcedInputAccountMigrationPincode"),
        SECURITY_CENTER_SETTINGS_TYPE((short) 47, "securityCenterSettingsType"),
        ALLOW_UNREGISTRATION_SECONDARY_DEVICE((short) 48, "allowUnregistrationSecondaryDevice"),
        PREFERENCE_LOCALE((short) 50, "preferenceLocale"),
        CUSTOM_MODES((short) 60, "customModes"),
        E2EE_ENABLE((short) 61, "e2eeEnable"),
        HITOKOTO_BACKUP_REQUESTED((short) 62, "hitokotoBackupRequested"),
        AGREEMENT_NEARBY_TIME((short) 66, "agreementNearbyTime"),
        AGREEMENT_SQUARE_TIME((short) 67, "agreementSquareTime"),
        BOT_USE_AGREEMENT_ACCEPTED_AT((short) 69, "botUseAgreementAcceptedAt"),
        AGREEMENT_SHAKE_FUNCTION((short) 70, "agreementShakeFunction"),
        AGREEMENT_MOBILE_CONTACT_NAME((short) 71, "agreementMobileContactName"),
        AGREEMENT_SOUND_TO_TEXT((short) 73, "agreementSoundToText"),
        PRIVACY_POLICY_VERSION((short) 74, "privacyPolicyVersion"),
        AGREEMENT_AD_BY_WEB_ACCESS((short) 75, "agreementAdByWebAccess"),
        AGREEMENT_PHONE_NUMBER_MATCHING((short) 76, "agreementPhoneNumberMatching"),
        AGREEMENT_COMMUNICATION_INFO((short) 77, "agreementCommunicationInfo"),
        AGREEMENT_THINGS_WIRELESS_COMMUNICATION((short) 79, "agreementThingsWirelessCommunication"),
        AGREEMENT_GDPR((short) 80, "agreementGdpr"),
        AGREEMENT_PROVIDE_LOCATION((short) 82, "agreementProvideLocation"),
        AGREEMENT_BEACON((short) 83, "agreementBeacon"),
        AGREEMENT_CONTENTS_SUGGEST((short) 86, "agreementContentsSuggest"),
        AGREEMENT_CONTENTS_SUGGEST_DATA_COLLECTION((short) 87, "agreementContentsSuggestDataCollection"),
        AGREEMENT_OCR_IMAGE_COLLECTION((short) 90, "agreementOcrImageCollection"),
        AGREEMENT_ICNA((short) 94, "agreementIcna"),
        AGREEMENT_MID((short) 96, "agreementMid");

        /**
         * Lookup from wire name, for example "notificationEnable" and not the constant name, to
         * the constant. The static block below fills it once. HashMap.get returns null for a name
         * that matches no field.
         */
        public static final Map<String, SettingField> BY_NAME = new HashMap<>();
        public final short thriftId;
        public final String fieldName;

        static {
            // Runs after every constant exists, because an enum's constants are initialized before
            // its other static members. The 65 wire names are distinct, so no entry overwrites
            // another.
            for (SettingField settingField : EnumSet.allOf(SettingField.class)) {
                BY_NAME.put(settingField.fieldName, settingField);
            }
        }

        /**
         * Stores the wire id and the wire name. Both are final and are exposed through
         * getThriftFieldId and getFieldName.
         */
        SettingField(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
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
     * Field-tagged encoding: each value goes out after its id and type byte. A reader can
     * therefore skip ids it does not know, and the order on the wire does not need to match the
     * reader's switch.
     */
    public static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        public StandardScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            // The cast makes a TBase of any other class fail with ClassCastException before
            // anything is written.
            Settings2 settings2 = (Settings2) base;
            prot.writeStructBegin(Settings2.STRUCT_DESC);
            // Primitive fields are written unconditionally, whatever issetBitfield holds. A
            // boolean that was never set goes out as false, and a standard reader that receives it
            // marks it present.
            prot.writeFieldBegin(Settings2.NOTIFICATION_ENABLE_FIELD_DESC);
            prot.writeBool(settings2.notificationEnable);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.NOTIFICATION_MUTE_EXPIRATION_FIELD_DESC);
            prot.writeI64(settings2.notificationMuteExpiration);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.NOTIFICATION_NEW_MESSAGE_FIELD_DESC);
            prot.writeBool(settings2.notificationNewMessage);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.NOTIFICATION_GROUP_INVITATION_FIELD_DESC);
            prot.writeBool(settings2.notificationGroupInvitation);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.NOTIFICATION_SHOW_MESSAGE_FIELD_DESC);
            prot.writeBool(settings2.notificationShowMessage);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.NOTIFICATION_INCOMING_CALL_FIELD_DESC);
            prot.writeBool(settings2.notificationIncomingCall);
            prot.writeFieldEnd();
            // A nullable field is written only when it is non-null. Leaving the field out is how
            // absence is conveyed, since the reader leaves a field it never sees as it was.
            if (settings2.notificationSoundMessage != null) {
                prot.writeFieldBegin(Settings2.NOTIFICATION_SOUND_MESSAGE_FIELD_DESC);
                prot.writeString(settings2.notificationSoundMessage);
                prot.writeFieldEnd();
            }
            if (settings2.notificationSoundGroup != null) {
                prot.writeFieldBegin(Settings2.NOTIFICATION_SOUND_GROUP_FIELD_DESC);
                prot.writeString(settings2.notificationSoundGroup);
                prot.writeFieldEnd();
            }
            prot.writeFieldBegin(Settings2.NOTIFICATION_DISABLED_WITH_SUB_FIELD_DESC);
            prot.writeBool(settings2.notificationDisabledWithSub);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.NOTIFICATION_PAYMENT_FIELD_DESC);
            prot.writeBool(settings2.notificationPayment);
            prot.writeFieldEnd();
            // Fields go out in ascending id order: 10 to 30, then 40 to 48, 50, 60 to 63, and 65
            // upward. Declaration order would differ. By declaration, notificationMention (68)
            // would follow notificationPayment (19), but here privacySyncContacts (20) comes next.
            prot.writeFieldBegin(Settings2.PRIVACY_SYNC_CONTACTS_FIELD_DESC);
            prot.writeBool(settings2.privacySyncContacts);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_SEARCH_BY_PHONE_NUMBER_FIELD_DESC);
            prot.writeBool(settings2.privacySearchByPhoneNumber);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_SEARCH_BY_USERID_FIELD_DESC);
            prot.writeBool(settings2.privacySearchByUserid);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_SEARCH_BY_EMAIL_FIELD_DESC);
            prot.writeBool(settings2.privacySearchByEmail);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_ALLOW_SECONDARY_DEVICE_LOGIN_FIELD_DESC);
            prot.writeBool(settings2.privacyAllowSecondaryDeviceLogin);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_PROFILE_IMAGE_POST_TO_MYHOME_FIELD_DESC);
            prot.writeBool(settings2.privacyProfileImagePostToMyhome);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_RECEIVE_MESSAGES_FROM_NOT_FRIEND_FIELD_DESC);
            prot.writeBool(settings2.privacyReceiveMessagesFromNotFriend);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_AGREE_USE_LINE_COIN_TO_PAID_CALL_FIELD_DESC);
            prot.writeBool(settings2.privacyAgreeUseLineCoinToPaidCall);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_AGREE_USE_PAID_CALL_FIELD_DESC);
            prot.writeBool(settings2.privacyAgreeUsePaidCall);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_ALLOW_FRIEND_REQUEST_FIELD_DESC);
            prot.writeBool(settings2.privacyAllowFriendRequest);
            prot.writeFieldEnd();
            if (settings2.contactMyTicket != null) {
                prot.writeFieldBegin(Settings2.CONTACT_MY_TICKET_FIELD_DESC);
                prot.writeString(settings2.contactMyTicket);
                prot.writeFieldEnd();
            }
            // An enum is written as its constant's value, an I32. The reader maps the number back
            // through findByValue or, for fields 81 and 85, through literal checks.
            if (settings2.identityProvider != null) {
                prot.writeFieldBegin(Settings2.IDENTITY_PROVIDER_FIELD_DESC);
                prot.writeI32(settings2.identityProvider.value);
                prot.writeFieldEnd();
            }
            if (settings2.identityIdentifier != null) {
                prot.writeFieldBegin(Settings2.IDENTITY_IDENTIFIER_FIELD_DESC);
                prot.writeString(settings2.identityIdentifier);
                prot.writeFieldEnd();
            }
            if (settings2.snsAccounts != null) {
                prot.writeFieldBegin(Settings2.SNS_ACCOUNTS_FIELD_DESC);
                // The header puts the entry count up front, and the reader loops exactly that many
                // times, so the count must match the entries that follow. Each key must be
                // non-null, because its value field is read to produce the I32.
                prot.writeMapBegin(new TMap((byte) 8, (byte) 11, settings2.snsAccounts.size()));
                // Each entry is written key then value, the same order in which the reader's put
                // call evaluates its arguments.
                for (Map.Entry<SnsType, String> entry : settings2.snsAccounts.entrySet()) {
                    prot.writeI32(entry.getKey().value);
                    prot.writeString(entry.getValue());
                }
                prot.writeMapEnd();
                prot.writeFieldEnd();
            }
            prot.writeFieldBegin(Settings2.PHONE_REGISTRATION_FIELD_DESC);
            prot.writeBool(settings2.phoneRegistration);
            prot.writeFieldEnd();
            if (settings2.emailConfirmationStatus != null) {
                prot.writeFieldBegin(Settings2.EMAIL_CONFIRMATION_STATUS_FIELD_DESC);
                prot.writeI32(settings2.emailConfirmationStatus.value);
                prot.writeFieldEnd();
            }
            if (settings2.accountMigrationPincodeType != null) {
                prot.writeFieldBegin(Settings2.ACCOUNT_MIGRATION_PINCODE_TYPE_FIELD_DESC);
                prot.writeI32(settings2.accountMigrationPincodeType.value);
                prot.writeFieldEnd();
            }
            prot.writeFieldBegin(Settings2.ENFORCED_INPUT_ACCOUNT_MIGRATION_PINCODE_FIELD_DESC);
            prot.writeBool(settings2.enforcedInputAccountMigrationPincode);
            prot.writeFieldEnd();
            if (settings2.securityCenterSettingsType != null) {
                prot.writeFieldBegin(Settings2.SECURITY_CENTER_SETTINGS_TYPE_FIELD_DESC);
                prot.writeI32(settings2.securityCenterSettingsType.value);
                prot.writeFieldEnd();
            }
            prot.writeFieldBegin(Settings2.ALLOW_UNREGISTRATION_SECONDARY_DEVICE_FIELD_DESC);
            prot.writeBool(settings2.allowUnregistrationSecondaryDevice);
            prot.writeFieldEnd();
            if (settings2.preferenceLocale != null) {
                prot.writeFieldBegin(Settings2.PREFERENCE_LOCALE_FIELD_DESC);
                prot.writeString(settings2.preferenceLocale);
                prot.writeFieldEnd();
            }
            if (settings2.customModes != null) {
                prot.writeFieldBegin(Settings2.CUSTOM_MODES_FIELD_DESC);
                prot.writeMapBegin(new TMap((byte) 8, (byte) 11, settings2.customModes.size()));
                for (Map.Entry<CustomMode, String> entry : settings2.customModes.entrySet()) {
                    prot.writeI32(entry.getKey().value);
                    prot.writeString(entry.getValue());
                }
                prot.writeMapEnd();
                prot.writeFieldEnd();
            }
            // e2eeEnable (61) and hitokotoBackupRequested (62) are followed by
            // privacyProfileMusicPostToMyhome (63) and privacyAllowNearby (65). Those two are
            // declared in the privacy group but written here because of their ids.
            prot.writeFieldBegin(Settings2.E2EE_ENABLE_FIELD_DESC);
            prot.writeBool(settings2.e2eeEnable);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.HITOKOTO_BACKUP_REQUESTED_FIELD_DESC);
            prot.writeBool(settings2.hitokotoBackupRequested);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_PROFILE_MUSIC_POST_TO_MYHOME_FIELD_DESC);
            prot.writeBool(settings2.privacyProfileMusicPostToMyhome);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_ALLOW_NEARBY_FIELD_DESC);
            prot.writeBool(settings2.privacyAllowNearby);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.AGREEMENT_NEARBY_TIME_FIELD_DESC);
            prot.writeI64(settings2.agreementNearbyTime);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.AGREEMENT_SQUARE_TIME_FIELD_DESC);
            prot.writeI64(settings2.agreementSquareTime);
            prot.writeFieldEnd();
            // notificationMention, id 68, is written here in id order, between the 67 and 69
            // timestamps.
            prot.writeFieldBegin(Settings2.NOTIFICATION_MENTION_FIELD_DESC);
            prot.writeBool(settings2.notificationMention);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.BOT_USE_AGREEMENT_ACCEPTED_AT_FIELD_DESC);
            prot.writeI64(settings2.botUseAgreementAcceptedAt);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.AGREEMENT_SHAKE_FUNCTION_FIELD_DESC);
            prot.writeI64(settings2.agreementShakeFunction);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.AGREEMENT_MOBILE_CONTACT_NAME_FIELD_DESC);
            prot.writeI64(settings2.agreementMobileContactName);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.NOTIFICATION_THUMBNAIL_FIELD_DESC);
            prot.writeBool(settings2.notificationThumbnail);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.AGREEMENT_SOUND_TO_TEXT_FIELD_DESC);
            prot.writeI64(settings2.agreementSoundToText);
            prot.writeFieldEnd();
            if (settings2.privacyPolicyVersion != null) {
                prot.writeFieldBegin(Settings2.PRIVACY_POLICY_VERSION_FIELD_DESC);
                prot.writeString(settings2.privacyPolicyVersion);
                prot.writeFieldEnd();
            }
            prot.writeFieldBegin(Settings2.AGREEMENT_AD_BY_WEB_ACCESS_FIELD_DESC);
            prot.writeI64(settings2.agreementAdByWebAccess);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.AGREEMENT_PHONE_NUMBER_MATCHING_FIELD_DESC);
            prot.writeI64(settings2.agreementPhoneNumberMatching);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.AGREEMENT_COMMUNICATION_INFO_FIELD_DESC);
            prot.writeI64(settings2.agreementCommunicationInfo);
            prot.writeFieldEnd();
            // privacySharePersonalInfoToFriends (78) is conditional. When it is null, the output
            // goes from field 77 straight to field 79.
            if (settings2.privacySharePersonalInfoToFriends != null) {
                prot.writeFieldBegin(Settings2.PRIVACY_SHARE_PERSONAL_INFO_TO_FRIENDS_FIELD_DESC);
                prot.writeI32(settings2.privacySharePersonalInfoToFriends.value);
                prot.writeFieldEnd();
            }
            prot.writeFieldBegin(Settings2.AGREEMENT_THINGS_WIRELESS_COMMUNICATION_FIELD_DESC);
            prot.writeI64(settings2.agreementThingsWirelessCommunication);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.AGREEMENT_GDPR_FIELD_DESC);
            prot.writeI64(settings2.agreementGdpr);
            prot.writeFieldEnd();
            // privacyStatusMessageHistory (81) is written as its constant's value. The reader
            // accepts only the numbers 1 and 2 for this field.
            if (settings2.privacyStatusMessageHistory != null) {
                prot.writeFieldBegin(Settings2.PRIVACY_STATUS_MESSAGE_HISTORY_FIELD_DESC);
                prot.writeI32(settings2.privacyStatusMessageHistory.value);
                prot.writeFieldEnd();
            }
            prot.writeFieldBegin(Settings2.AGREEMENT_PROVIDE_LOCATION_FIELD_DESC);
            prot.writeI64(settings2.agreementProvideLocation);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.AGREEMENT_BEACON_FIELD_DESC);
            prot.writeI64(settings2.agreementBeacon);
            prot.writeFieldEnd();
            // The standard writer has no field 84, so the output goes from 83 to 85, or to 86 when
            // privacyAllowProfileHistory is null. The reader maps only 0 and 1 for this field.
            if (settings2.privacyAllowProfileHistory != null) {
                prot.writeFieldBegin(Settings2.PRIVACY_ALLOW_PROFILE_HISTORY_FIELD_DESC);
                prot.writeI32(settings2.privacyAllowProfileHistory.value);
                prot.writeFieldEnd();
            }
            prot.writeFieldBegin(Settings2.AGREEMENT_CONTENTS_SUGGEST_FIELD_DESC);
            prot.writeI64(settings2.agreementContentsSuggest);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.AGREEMENT_CONTENTS_SUGGEST_DATA_COLLECTION_FIELD_DESC);
            prot.writeI64(settings2.agreementContentsSuggestDataCollection);
            prot.writeFieldEnd();
            if (settings2.privacyAgeResult != null) {
                prot.writeFieldBegin(Settings2.PRIVACY_AGE_RESULT_FIELD_DESC);
                prot.writeI32(settings2.privacyAgeResult.value);
                prot.writeFieldEnd();
            }
            prot.writeFieldBegin(Settings2.PRIVACY_AGE_RESULT_RECEIVED_FIELD_DESC);
            prot.writeBool(settings2.privacyAgeResultReceived);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.AGREEMENT_OCR_IMAGE_COLLECTION_FIELD_DESC);
            prot.writeI64(settings2.agreementOcrImageCollection);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_ALLOW_FOLLOW_FIELD_DESC);
            prot.writeBool(settings2.privacyAllowFollow);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.PRIVACY_SHOW_FOLLOW_LIST_FIELD_DESC);
            prot.writeBool(settings2.privacyShowFollowList);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.NOTIFICATION_BADGE_TALK_ONLY_FIELD_DESC);
            prot.writeBool(settings2.notificationBadgeTalkOnly);
            prot.writeFieldEnd();
            prot.writeFieldBegin(Settings2.AGREEMENT_ICNA_FIELD_DESC);
            prot.writeI64(settings2.agreementIcna);
            prot.writeFieldEnd();
            // agreementMid, id 96, is the highest id and the final field written. Its value goes
            // through LogBuilder.writeLastI64 in place of writeI64 and writeFieldEnd. This method
            // calls nothing after it, so any field added here goes before this pair of calls.
            prot.writeFieldBegin(Settings2.AGREEMENT_MID_FIELD_DESC);
            LogBuilder.writeLastI64(prot, settings2.agreementMid);
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            // Reads fields until the STOP marker, in whatever order they arrive, and dispatches on
            // id. A value under an unknown id, or under a known id with an unexpected type, is
            // skipped without an error, and the field it would have set is left untouched.
            Settings2 settings2 = (Settings2) base;
            prot.readStructBegin();
            while (true) {
                // Type 0 is the library's STOP code and the only way out of the loop. The struct
                // end is consumed before returning.
                TField field = prot.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    prot.readStructEnd();
                    return;
                }
                // Dispatch is split across three nested switches. This one takes ids 10 to 30, its
                // default takes 40 to 48, 50 and 60 to 63, and that default's own switch takes 65
                // to 96. An id listed in none of them, such as 5, 35 or 95, passes through all
                // three defaults to a skip.
                switch (field.id) {
                    case 10:
                        // Each case accepts the value only when the incoming type byte matches the
                        // descriptor's type, here 2 for BOOL. If id 10 arrives as, say, an I32, it
                        // is skipped and notificationEnable keeps its old value and bit.
                        if (type == 2) {
                            settings2.notificationEnable = prot.readBool();
                            // The value is stored first and the presence mark second. The setter
                            // only marks bit 0, so it does not overwrite the value just read.
                            settings2.setNotificationEnable(true);
                            break;
                        }
                        // Integer.MAX_VALUE is the depth limit passed to the skip, so nested
                        // containers or structs inside an unexpected value are skipped in full and
                        // the stream stays aligned.
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 11:
                        if (type == 10) {
                            settings2.notificationMuteExpiration = prot.readI64();
                            // Sets bit 1 directly through EncodingUtils. This has the same effect
                            // as the named setters used for other fields.
                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 1, true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 12:
                        if (type == 2) {
                            settings2.notificationNewMessage = prot.readBool();
                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 2, true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 13:
                        if (type == 2) {
                            settings2.notificationGroupInvitation = prot.readBool();
                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 3, true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 14:
                        if (type == 2) {
                            settings2.notificationShowMessage = prot.readBool();
                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 4, true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 15:
                        if (type == 2) {
                            settings2.notificationIncomingCall = prot.readBool();
                            settings2.setNotificationIncomingCall(true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 16:
                        if (type == 11) {
                            // Strings get no presence bit: being non-null after the read is their
                            // mark. A string that was read replaces any earlier one.
                            settings2.notificationSoundMessage = prot.readString();
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 17:
                        if (type == 11) {
                            settings2.notificationSoundGroup = prot.readString();
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 18:
                        if (type == 2) {
                            settings2.notificationDisabledWithSub = prot.readBool();
                            // Id 18 gets bit 6, right after id 15's bit 5, because the string
                            // fields 16 and 17 between them own no bits.
                            settings2.setNotificationDisabledWithSub(true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 19:
                        if (type == 2) {
                            settings2.notificationPayment = prot.readBool();
                            // Id 19 sets bit 7, the last notification bit before the privacy
                            // group.
                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 7, true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 20:
                        if (type == 2) {
                            settings2.privacySyncContacts = prot.readBool();
                            // privacySyncContacts (20) uses bit 11, not 8. Bits 8 to 10 belong to
                            // notificationMention, notificationThumbnail and
                            // notificationBadgeTalkOnly (ids 68, 72, 93), which are declared in
                            // the notification group.
                            settings2.setPrivacySyncContacts(true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 21:
                        if (type == 2) {
                            settings2.privacySearchByPhoneNumber = prot.readBool();
                            settings2.setPrivacySearchByPhoneNumber(true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 22:
                        if (type == 2) {
                            settings2.privacySearchByUserid = prot.readBool();
                            settings2.setPrivacySearchByUserid(true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 23:
                        if (type == 2) {
                            settings2.privacySearchByEmail = prot.readBool();
                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 14, true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 24:
                        if (type == 2) {
                            settings2.privacyAllowSecondaryDeviceLogin = prot.readBool();
                            settings2.setPrivacyAllowSecondaryDeviceLogin(true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 25:
                        if (type == 2) {
                            settings2.privacyProfileImagePostToMyhome = prot.readBool();
                            settings2.setPrivacyProfileImagePostToMyhome(true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 26:
                        if (type == 2) {
                            settings2.privacyReceiveMessagesFromNotFriend = prot.readBool();
                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 18, true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 27:
                        if (type == 2) {
                            settings2.privacyAgreeUseLineCoinToPaidCall = prot.readBool();
                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 19, true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 28:
                        if (type == 2) {
                            settings2.privacyAgreeUsePaidCall = prot.readBool();
                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 20, true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 29:
                        if (type == 2) {
                            settings2.privacyAllowFriendRequest = prot.readBool();
                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 21, true);
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    case 30:
                        if (type == 11) {
                            settings2.contactMyTicket = prot.readString();
                            break;
                        }
                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                        break;
                    // Ids below 10 or above 30 land here. index is declared again for each field
                    // read, so the two map loops below both start counting at 0.
                    default:
                        int index = 0;
                        switch (field.id) {
                            case 40:
                                if (type == 8) {
                                    // The number read is passed to IdentityProvider.findByValue,
                                    // and its result is stored, replacing any earlier value.
                                    settings2.identityProvider = IdentityProvider.findByValue(prot.readI32());
                                    break;
                                }
                                TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                break;
                            case 41:
                                if (type == 11) {
                                    settings2.identityIdentifier = prot.readString();
                                    break;
                                }
                                TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                break;
                            case 42:
                                if (type == 13) {
                                    // Only the header's element count is used. The key and value
                                    // type bytes it carries are not compared with the expected 8
                                    // and 11.
                                    TMap snsMap = prot.readMapBegin();
                                    // The initial capacity is twice the count, so the entries fit
                                    // without a resize. For 3 entries the request is 6, HashMap
                                    // rounds that to a table of 8 with a threshold of 6, and 3
                                    // entries stay below it.
                                    settings2.snsAccounts = new HashMap<>(snsMap.size * 2);
                                    while (index < snsMap.size) {
                                        // Arguments are evaluated left to right, so the key's I32
                                        // is read before the value's string, as the writer sent
                                        // them. Keys that decode to the same constant overwrite
                                        // each other with the later string winning, so the map can
                                        // hold fewer entries than the count.
                                        settings2.snsAccounts.put(SnsType.findByValue(prot.readI32()), prot.readString());
                                        index++;
                                    }
                                    prot.readMapEnd();
                                    break;
                                }
                                TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                break;
                            case 43:
                                if (type == 2) {
                                    settings2.phoneRegistration = prot.readBool();
                                    // Id 43 sets bit 26, following privacyShowFollowList's 25. The
                                    // string, enum and map fields with ids 30 to 42 in between
                                    // take no bit.
                                    settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 26, true);
                                    break;
                                }
                                TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                break;
                            case 44:
                                if (type == 8) {
                                    settings2.emailConfirmationStatus = EmailConfirmationStatus.findByValue(prot.readI32());
                                    break;
                                }
                                TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                break;
                            case 45:
                                if (type == 8) {
                                    settings2.accountMigrationPincodeType = PinState.findByValue(prot.readI32());
                                    break;
                                }
                                TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                break;
                            case 46:
                                if (type == 2) {
                                    settings2.enforcedInputAccountMigrationPincode = prot.readBool();
                                    settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 27, true);
                                    break;
                                }
                                TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                break;
                            case 47:
                                if (type == 8) {
                                    settings2.securityCenterSettingsType = SecurityCenterSettingsType.findByValue(prot.readI32());
                                    break;
                                }
                                TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                break;
                            case 48:
                                if (type == 2) {
                                    settings2.allowUnregistrationSecondaryDevice = prot.readBool();
                                    settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 28, true);
                                    break;
                                }
                                TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                break;
                            case 50:
                                if (type == 11) {
                                    settings2.preferenceLocale = prot.readString();
                                    break;
                                }
                                TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                break;
                            case 60:
                                if (type == 13) {
                                    TMap modeMap = prot.readMapBegin();
                                    // Uses the same sizing and duplicate-key behaviour as
                                    // snsAccounts, with keys decoded through
                                    // CustomMode.findByValue.
                                    settings2.customModes = new HashMap<>(modeMap.size * 2);
                                    while (index < modeMap.size) {
                                        settings2.customModes.put(CustomMode.findByValue(prot.readI32()), prot.readString());
                                        index++;
                                    }
                                    prot.readMapEnd();
                                    break;
                                } else {
                                    TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                    break;
                                }
                            case 61:
                                if (type == 2) {
                                    settings2.e2eeEnable = prot.readBool();
                                    settings2.setE2eeEnable(true);
                                    break;
                                } else {
                                    TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                    break;
                                }
                            case 62:
                                if (type == 2) {
                                    settings2.hitokotoBackupRequested = prot.readBool();
                                    settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 30, true);
                                    break;
                                } else {
                                    TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                    break;
                                }
                            case 63:
                                if (type == 2) {
                                    settings2.privacyProfileMusicPostToMyhome = prot.readBool();
                                    // Id 63 sets bit 17, back among the privacy bits. Bits follow
                                    // declaration order, and privacyProfileMusicPostToMyhome is
                                    // declared right after privacyProfileImagePostToMyhome (bit
                                    // 16).
                                    settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 17, true);
                                    break;
                                } else {
                                    TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                    break;
                                }
                            // Ids outside 40 to 48, 50 and 60 to 63 continue into the innermost
                            // switch.
                            default:
                                switch (field.id) {
                                    case 65:
                                        if (type == 2) {
                                            settings2.privacyAllowNearby = prot.readBool();
                                            // Id 65 sets bit 22, right after
                                            // privacyAllowFriendRequest's 21, in declaration order
                                            // and not by id.
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 22, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 66:
                                        if (type == 10) {
                                            settings2.agreementNearbyTime = prot.readI64();
                                            // Id 66 sets bit 31, the first of the timestamp bits,
                                            // which continue in declaration order up to 48.
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 31, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 67:
                                        if (type == 10) {
                                            settings2.agreementSquareTime = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 32, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 68:
                                        if (type == 2) {
                                            settings2.notificationMention = prot.readBool();
                                            // Id 68 sets bit 8, a notification bit, even though it
                                            // arrives after the id 66 and 67 timestamps with bits
                                            // 31 and 32.
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 8, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 69:
                                        if (type == 10) {
                                            settings2.botUseAgreementAcceptedAt = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 33, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 70:
                                        if (type == 10) {
                                            settings2.agreementShakeFunction = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 34, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 71:
                                        if (type == 10) {
                                            settings2.agreementMobileContactName = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 35, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 72:
                                        if (type == 2) {
                                            settings2.notificationThumbnail = prot.readBool();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 9, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 73:
                                        if (type == 10) {
                                            settings2.agreementSoundToText = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 36, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 74:
                                        if (type == 11) {
                                            settings2.privacyPolicyVersion = prot.readString();
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 75:
                                        if (type == 10) {
                                            settings2.agreementAdByWebAccess = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 37, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 76:
                                        if (type == 10) {
                                            settings2.agreementPhoneNumberMatching = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 38, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 77:
                                        if (type == 10) {
                                            settings2.agreementCommunicationInfo = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 39, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 78:
                                        if (type == 8) {
                                            settings2.privacySharePersonalInfoToFriends = PersonalInfoSharing.findByValue(prot.readI32());
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 79:
                                        if (type == 10) {
                                            settings2.agreementThingsWirelessCommunication = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 40, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 80:
                                        if (type == 10) {
                                            settings2.agreementGdpr = prot.readI64();
                                            // Marks bit 41 through the setter. The value was
                                            // assigned on the line before.
                                            settings2.setAgreementGdpr(true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 81:
                                        if (type == 8) {
                                            // Decoded by literal numbers, not
                                            // Visibility.findByValue. 1 gives
                                            // NONE, 2 gives ALL, and any other number, 0 included,
                                            // gives null without an error. The tuple reader
                                            // repeats this mapping, so a new constant in the enum
                                            // has to be added in both places to read back as
                                            // anything but null.
                                            int statusValue = prot.readI32();
                                            Visibility status = null;
                                            if (statusValue != 1) {
                                                if (statusValue == 2) {
                                                    status = Visibility.ALL;
                                                }
                                            } else {
                                                status = Visibility.NONE;
                                            }
                                            // The assignment happens even when the number matches
                                            // neither literal. A value held from an earlier read
                                            // is then replaced by null.
                                            settings2.privacyStatusMessageHistory = status;
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 82:
                                        if (type == 10) {
                                            settings2.agreementProvideLocation = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 42, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 83:
                                        if (type == 10) {
                                            settings2.agreementBeacon = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 43, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    // Id 84, and every id not matched anywhere above, is skipped
                                    // whatever its type. This keeps the stream aligned on the next
                                    // field header.
                                    case 84:
                                    default:
                                        TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                        break;
                                    case 85:
                                        if (type == 8) {
                                            // Like field 81 above, this field is decoded by
                                            // literal numbers: 0 gives OWNER, 1 gives FRIEND, and
                                            // any other number gives null. The null is stored as
                                            // well, so it replaces an earlier value. The tuple
                                            // reader expresses the same mapping as a nested
                                            // ternary.
                                            int historyValue = prot.readI32();
                                            GroupRole history = null;
                                            if (historyValue != 0) {
                                                if (historyValue == 1) {
                                                    history = GroupRole.FRIEND;
                                                }
                                            } else {
                                                history = GroupRole.OWNER;
                                            }
                                            settings2.privacyAllowProfileHistory = history;
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 86:
                                        if (type == 10) {
                                            settings2.agreementContentsSuggest = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 44, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 87:
                                        if (type == 10) {
                                            settings2.agreementContentsSuggestDataCollection = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 45, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 88:
                                        if (type == 8) {
                                            // privacyAgeResult goes through AgeResult.findByValue,
                                            // unlike fields 81 and 85 nearby.
                                            settings2.privacyAgeResult = AgeResult.findByValue(prot.readI32());
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 89:
                                        if (type == 2) {
                                            settings2.privacyAgeResultReceived = prot.readBool();
                                            // Id 89 sets bit 23. The enum fields 78 and 88,
                                            // declared just before it, take no bit.
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 23, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 90:
                                        if (type == 10) {
                                            settings2.agreementOcrImageCollection = prot.readI64();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 46, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 91:
                                        if (type == 2) {
                                            settings2.privacyAllowFollow = prot.readBool();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 24, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 92:
                                        if (type == 2) {
                                            settings2.privacyShowFollowList = prot.readBool();
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 25, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 93:
                                        if (type == 2) {
                                            settings2.notificationBadgeTalkOnly = prot.readBool();
                                            // Id 93 sets bit 10, the last of the notification
                                            // bits.
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 10, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 94:
                                        if (type == 10) {
                                            settings2.agreementIcna = prot.readI64();
                                            settings2.setAgreementIcna(true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                    case 96:
                                        if (type == 10) {
                                            settings2.agreementMid = prot.readI64();
                                            // Id 96 sets bit 48, the highest bit in use, so bits
                                            // 49 to 63 of issetBitfield stay 0.
                                            settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 48, true);
                                            break;
                                        } else {
                                            TProtocolUtil.skip(prot, type, Integer.MAX_VALUE);
                                            break;
                                        }
                                }
                        }
                }
                // Consumes the end of the field after every case, including skipped ones. The
                // cases end with break and not return, so this line runs each time.
                prot.readFieldEnd();
            }
        }
    }

    /**
     * Registered in SCHEMES under the library's StandardScheme class. Each getScheme call returns
     * a new scheme object, and that object keeps no state between calls.
     */
    public static class StandardSchemeFactory implements SchemeFactory {
        public StandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Compact encoding used with TTupleProtocol: no ids or type bytes, only a 65-bit presence mask
     * followed by the present values, both in SettingField declaration order. Reader and writer
     * must list fields in exactly the same order, because nothing in the data lets a reader skip a
     * value it does not expect.
     */
    public static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        public TupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            Settings2 settings2 = (Settings2) base;
            // TTupleProtocol reports TupleScheme as its scheme, which is how this class is
            // reached. Any other protocol here fails the cast with ClassCastException.
            TTupleProtocol tuple = (TTupleProtocol) prot;
            // Mask positions follow declaration order over all 65 fields, while issetBitfield
            // numbers only primitive fields, so the two indexes drift apart. Isset bit 6
            // (notificationDisabledWithSub) becomes mask bit 8, because mask bits 6 and 7 go to
            // the two sound strings.
            BitSet bitSet = new BitSet();
            // A primitive enters the mask only if its isset bit is set, whatever its value. A true
            // assigned to a field without marking its bit is not sent.
            if (EncodingUtils.testBit(settings2.issetBitfield, 0)) {
                bitSet.set(0);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 1)) {
                bitSet.set(1);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 2)) {
                bitSet.set(2);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 3)) {
                bitSet.set(3);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 4)) {
                bitSet.set(4);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 5)) {
                bitSet.set(5);
            }
            // Nullable fields enter the mask when non-null. Mask bits 6 and 7 have no isset
            // counterpart.
            if (settings2.notificationSoundMessage != null) {
                bitSet.set(6);
            }
            if (settings2.notificationSoundGroup != null) {
                bitSet.set(7);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 6)) {
                bitSet.set(8);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 7)) {
                bitSet.set(9);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 8)) {
                bitSet.set(10);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 9)) {
                bitSet.set(11);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 10)) {
                bitSet.set(12);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 11)) {
                bitSet.set(13);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 12)) {
                bitSet.set(14);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 13)) {
                bitSet.set(15);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 14)) {
                bitSet.set(16);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 15)) {
                bitSet.set(17);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 16)) {
                bitSet.set(18);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 17)) {
                bitSet.set(19);
            }
            // Mask bits 20 and 21 are the two enums that are read back through literal numbers.
            // After them, isset bit 18 maps to mask bit 22, an offset of four.
            if (settings2.privacyAllowProfileHistory != null) {
                bitSet.set(20);
            }
            if (settings2.privacyStatusMessageHistory != null) {
                bitSet.set(21);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 18)) {
                bitSet.set(22);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 19)) {
                bitSet.set(23);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 20)) {
                bitSet.set(24);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 21)) {
                bitSet.set(25);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 22)) {
                bitSet.set(26);
            }
            if (settings2.privacySharePersonalInfoToFriends != null) {
                bitSet.set(27);
            }
            if (settings2.privacyAgeResult != null) {
                bitSet.set(28);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 23)) {
                bitSet.set(29);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 24)) {
                bitSet.set(30);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 25)) {
                bitSet.set(31);
            }
            // From mask bit 32 on, strings, enums and maps are interleaved with primitives. For
            // example, isset bit 26 (phoneRegistration) maps to mask bit 36.
            if (settings2.contactMyTicket != null) {
                bitSet.set(32);
            }
            if (settings2.identityProvider != null) {
                bitSet.set(33);
            }
            if (settings2.identityIdentifier != null) {
                bitSet.set(34);
            }
            if (settings2.snsAccounts != null) {
                bitSet.set(35);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 26)) {
                bitSet.set(36);
            }
            if (settings2.emailConfirmationStatus != null) {
                bitSet.set(37);
            }
            if (settings2.accountMigrationPincodeType != null) {
                bitSet.set(38);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 27)) {
                bitSet.set(39);
            }
            if (settings2.securityCenterSettingsType != null) {
                bitSet.set(40);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 28)) {
                bitSet.set(41);
            }
            if (settings2.preferenceLocale != null) {
                bitSet.set(42);
            }
            if (settings2.customModes != null) {
                bitSet.set(43);
            }
            // Isset bits 29 to 36 map to mask bits 44 to 51, an offset of 15.
            if (EncodingUtils.testBit(settings2.issetBitfield, 29)) {
                bitSet.set(44);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 30)) {
                bitSet.set(45);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 31)) {
                bitSet.set(46);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 32)) {
                bitSet.set(47);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 33)) {
                bitSet.set(48);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 34)) {
                bitSet.set(49);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 35)) {
                bitSet.set(50);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 36)) {
                bitSet.set(51);
            }
            if (settings2.privacyPolicyVersion != null) {
                bitSet.set(52);
            }
            // After privacyPolicyVersion takes mask bit 52, the offset is 16 and stays so to the
            // end: isset bit 48 (agreementMid) is mask bit 64.
            if (EncodingUtils.testBit(settings2.issetBitfield, 37)) {
                bitSet.set(53);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 38)) {
                bitSet.set(54);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 39)) {
                bitSet.set(55);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 40)) {
                bitSet.set(56);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 41)) {
                bitSet.set(57);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 42)) {
                bitSet.set(58);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 43)) {
                bitSet.set(59);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 44)) {
                bitSet.set(60);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 45)) {
                bitSet.set(61);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 46)) {
                bitSet.set(62);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 47)) {
                bitSet.set(63);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 48)) {
                bitSet.set(64);
            }
            // Writes the mask as 65 bits packed into nine bytes. The reader asks for the same
            // width, so the width has to change on both sides together.
            tuple.writeBitSet(bitSet, 65);
            // Values follow in mask order. Each is guarded by the same test that set its mask bit,
            // so the reader consumes exactly the values the mask announces.
            if (EncodingUtils.testBit(settings2.issetBitfield, 0)) {
                tuple.writeBool(settings2.notificationEnable);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 1)) {
                tuple.writeI64(settings2.notificationMuteExpiration);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 2)) {
                tuple.writeBool(settings2.notificationNewMessage);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 3)) {
                tuple.writeBool(settings2.notificationGroupInvitation);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 4)) {
                tuple.writeBool(settings2.notificationShowMessage);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 5)) {
                tuple.writeBool(settings2.notificationIncomingCall);
            }
            if (settings2.notificationSoundMessage != null) {
                tuple.writeString(settings2.notificationSoundMessage);
            }
            if (settings2.notificationSoundGroup != null) {
                tuple.writeString(settings2.notificationSoundGroup);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 6)) {
                tuple.writeBool(settings2.notificationDisabledWithSub);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 7)) {
                tuple.writeBool(settings2.notificationPayment);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 8)) {
                tuple.writeBool(settings2.notificationMention);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 9)) {
                tuple.writeBool(settings2.notificationThumbnail);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 10)) {
                tuple.writeBool(settings2.notificationBadgeTalkOnly);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 11)) {
                tuple.writeBool(settings2.privacySyncContacts);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 12)) {
                tuple.writeBool(settings2.privacySearchByPhoneNumber);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 13)) {
                tuple.writeBool(settings2.privacySearchByUserid);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 14)) {
                tuple.writeBool(settings2.privacySearchByEmail);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 15)) {
                tuple.writeBool(settings2.privacyAllowSecondaryDeviceLogin);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 16)) {
                tuple.writeBool(settings2.privacyProfileImagePostToMyhome);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 17)) {
                tuple.writeBool(settings2.privacyProfileMusicPostToMyhome);
            }
            // The enum is written as its value, an I32. The reader turns 0 into OWNER, 1 into
            // FRIEND and any other number into null.
            GroupRole profileHistory = settings2.privacyAllowProfileHistory;
            if (profileHistory != null) {
                tuple.writeI32(profileHistory.value);
            }
            Visibility statusHistory = settings2.privacyStatusMessageHistory;
            if (statusHistory != null) {
                tuple.writeI32(statusHistory.value);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 18)) {
                tuple.writeBool(settings2.privacyReceiveMessagesFromNotFriend);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 19)) {
                tuple.writeBool(settings2.privacyAgreeUseLineCoinToPaidCall);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 20)) {
                tuple.writeBool(settings2.privacyAgreeUsePaidCall);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 21)) {
                tuple.writeBool(settings2.privacyAllowFriendRequest);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 22)) {
                tuple.writeBool(settings2.privacyAllowNearby);
            }
            PersonalInfoSharing sharing = settings2.privacySharePersonalInfoToFriends;
            if (sharing != null) {
                tuple.writeI32(sharing.value);
            }
            AgeResult ageResult = settings2.privacyAgeResult;
            if (ageResult != null) {
                tuple.writeI32(ageResult.value);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 23)) {
                tuple.writeBool(settings2.privacyAgeResultReceived);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 24)) {
                tuple.writeBool(settings2.privacyAllowFollow);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 25)) {
                tuple.writeBool(settings2.privacyShowFollowList);
            }
            if (settings2.contactMyTicket != null) {
                tuple.writeString(settings2.contactMyTicket);
            }
            IdentityProvider provider = settings2.identityProvider;
            if (provider != null) {
                tuple.writeI32(provider.value);
            }
            if (settings2.identityIdentifier != null) {
                tuple.writeString(settings2.identityIdentifier);
            }
            if (settings2.snsAccounts != null) {
                // This scheme sends no TMap header for a map: only an I32 count, then the key and
                // value pairs, each key as its enum's I32 value.
                tuple.writeI32(settings2.snsAccounts.size());
                for (Map.Entry<SnsType, String> entry : settings2.snsAccounts.entrySet()) {
                    tuple.writeI32(entry.getKey().value);
                    tuple.writeString(entry.getValue());
                }
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 26)) {
                tuple.writeBool(settings2.phoneRegistration);
            }
            EmailConfirmationStatus emailStatus = settings2.emailConfirmationStatus;
            if (emailStatus != null) {
                tuple.writeI32(emailStatus.value);
            }
            PinState pinState = settings2.accountMigrationPincodeType;
            if (pinState != null) {
                tuple.writeI32(pinState.value);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 27)) {
                tuple.writeBool(settings2.enforcedInputAccountMigrationPincode);
            }
            SecurityCenterSettingsType securityType = settings2.securityCenterSettingsType;
            if (securityType != null) {
                tuple.writeI32(securityType.value);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 28)) {
                tuple.writeBool(settings2.allowUnregistrationSecondaryDevice);
            }
            if (settings2.preferenceLocale != null) {
                tuple.writeString(settings2.preferenceLocale);
            }
            if (settings2.customModes != null) {
                // customModes is written the same way as snsAccounts: a count, then key value
                // pairs in the map's iteration order.
                tuple.writeI32(settings2.customModes.size());
                for (Map.Entry<CustomMode, String> entry : settings2.customModes.entrySet()) {
                    tuple.writeI32(entry.getKey().value);
                    tuple.writeString(entry.getValue());
                }
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 29)) {
                tuple.writeBool(settings2.e2eeEnable);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 30)) {
                tuple.writeBool(settings2.hitokotoBackupRequested);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 31)) {
                tuple.writeI64(settings2.agreementNearbyTime);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 32)) {
                tuple.writeI64(settings2.agreementSquareTime);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 33)) {
                tuple.writeI64(settings2.botUseAgreementAcceptedAt);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 34)) {
                tuple.writeI64(settings2.agreementShakeFunction);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 35)) {
                tuple.writeI64(settings2.agreementMobileContactName);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 36)) {
                tuple.writeI64(settings2.agreementSoundToText);
            }
            if (settings2.privacyPolicyVersion != null) {
                tuple.writeString(settings2.privacyPolicyVersion);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 37)) {
                tuple.writeI64(settings2.agreementAdByWebAccess);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 38)) {
                tuple.writeI64(settings2.agreementPhoneNumberMatching);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 39)) {
                tuple.writeI64(settings2.agreementCommunicationInfo);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 40)) {
                tuple.writeI64(settings2.agreementThingsWirelessCommunication);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 41)) {
                tuple.writeI64(settings2.agreementGdpr);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 42)) {
                tuple.writeI64(settings2.agreementProvideLocation);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 43)) {
                tuple.writeI64(settings2.agreementBeacon);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 44)) {
                tuple.writeI64(settings2.agreementContentsSuggest);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 45)) {
                tuple.writeI64(settings2.agreementContentsSuggestDataCollection);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 46)) {
                tuple.writeI64(settings2.agreementOcrImageCollection);
            }
            if (EncodingUtils.testBit(settings2.issetBitfield, 47)) {
                tuple.writeI64(settings2.agreementIcna);
            }
            // Mask bit 64's value is the last one written, and nothing follows it. The reader
            // knows where to stop from the mask.
            if (EncodingUtils.testBit(settings2.issetBitfield, 48)) {
                tuple.writeI64(settings2.agreementMid);
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            // Reads the 65-bit mask, then each value whose bit is set, in mask order, and sets the
            // matching isset bit for primitives. Fields whose bit is clear are not touched and
            // keep any earlier value and isset bit.
            Settings2 settings2 = (Settings2) base;
            TTupleProtocol tuple = (TTupleProtocol) prot;
            // The width of 65 must match the writer's. A mismatch would shift every value that
            // follows.
            BitSet incoming = tuple.readBitSet(65);
            // Mask bit 0 pairs with isset bit 0. Further down the two indexes diverge; for
            // example, mask bit 8 sets isset bit 6.
            if (incoming.get(0)) {
                settings2.notificationEnable = tuple.readBool();
                settings2.setNotificationEnable(true);
            }
            if (incoming.get(1)) {
                settings2.notificationMuteExpiration = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 1, true);
            }
            if (incoming.get(2)) {
                settings2.notificationNewMessage = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 2, true);
            }
            if (incoming.get(3)) {
                settings2.notificationGroupInvitation = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 3, true);
            }
            if (incoming.get(4)) {
                settings2.notificationShowMessage = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 4, true);
            }
            if (incoming.get(5)) {
                settings2.notificationIncomingCall = tuple.readBool();
                settings2.setNotificationIncomingCall(true);
            }
            // A present string is read as is; its mask bit is the only presence mark it has.
            if (incoming.get(6)) {
                settings2.notificationSoundMessage = tuple.readString();
            }
            if (incoming.get(7)) {
                settings2.notificationSoundGroup = tuple.readString();
            }
            // Mask bit 8 sets isset bit 6 through the setter, the reverse of the writer's mapping.
            if (incoming.get(8)) {
                settings2.notificationDisabledWithSub = tuple.readBool();
                settings2.setNotificationDisabledWithSub(true);
            }
            if (incoming.get(9)) {
                settings2.notificationPayment = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 7, true);
            }
            if (incoming.get(10)) {
                settings2.notificationMention = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 8, true);
            }
            if (incoming.get(11)) {
                settings2.notificationThumbnail = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 9, true);
            }
            if (incoming.get(12)) {
                settings2.notificationBadgeTalkOnly = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 10, true);
            }
            if (incoming.get(13)) {
                settings2.privacySyncContacts = tuple.readBool();
                settings2.setPrivacySyncContacts(true);
            }
            if (incoming.get(14)) {
                settings2.privacySearchByPhoneNumber = tuple.readBool();
                settings2.setPrivacySearchByPhoneNumber(true);
            }
            if (incoming.get(15)) {
                settings2.privacySearchByUserid = tuple.readBool();
                settings2.setPrivacySearchByUserid(true);
            }
            if (incoming.get(16)) {
                settings2.privacySearchByEmail = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 14, true);
            }
            if (incoming.get(17)) {
                settings2.privacyAllowSecondaryDeviceLogin = tuple.readBool();
                settings2.setPrivacyAllowSecondaryDeviceLogin(true);
            }
            if (incoming.get(18)) {
                settings2.privacyProfileImagePostToMyhome = tuple.readBool();
                settings2.setPrivacyProfileImagePostToMyhome(true);
            }
            if (incoming.get(19)) {
                settings2.privacyProfileMusicPostToMyhome = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 17, true);
            }
            // Declared outside the branch that uses it and starting as null. A field-81 number
            // other than 1 or 2 therefore stores null.
            Visibility status = null;
            if (incoming.get(20)) {
                int historyValue = tuple.readI32();
                // A nested ternary: 0 gives OWNER, 1 gives FRIEND and any other number gives null.
                // Tracing 1: the first test (1 != 0) is true and the second (1 != 1) is false, so
                // FRIEND is chosen.
                settings2.privacyAllowProfileHistory = historyValue != 0 ? historyValue != 1 ? null : GroupRole.FRIEND : GroupRole.OWNER;
            }
            if (incoming.get(21)) {
                int statusValue = tuple.readI32();
                if (statusValue != 1) {
                    if (statusValue == 2) {
                        status = Visibility.ALL;
                    }
                } else {
                    status = Visibility.NONE;
                }
                settings2.privacyStatusMessageHistory = status;
            }
            if (incoming.get(22)) {
                settings2.privacyReceiveMessagesFromNotFriend = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 18, true);
            }
            if (incoming.get(23)) {
                settings2.privacyAgreeUseLineCoinToPaidCall = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 19, true);
            }
            if (incoming.get(24)) {
                settings2.privacyAgreeUsePaidCall = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 20, true);
            }
            if (incoming.get(25)) {
                settings2.privacyAllowFriendRequest = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 21, true);
            }
            if (incoming.get(26)) {
                settings2.privacyAllowNearby = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 22, true);
            }
            if (incoming.get(27)) {
                settings2.privacySharePersonalInfoToFriends = PersonalInfoSharing.findByValue(tuple.readI32());
            }
            if (incoming.get(28)) {
                settings2.privacyAgeResult = AgeResult.findByValue(tuple.readI32());
            }
            if (incoming.get(29)) {
                settings2.privacyAgeResultReceived = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 23, true);
            }
            if (incoming.get(30)) {
                settings2.privacyAllowFollow = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 24, true);
            }
            if (incoming.get(31)) {
                settings2.privacyShowFollowList = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 25, true);
            }
            if (incoming.get(32)) {
                settings2.contactMyTicket = tuple.readString();
            }
            if (incoming.get(33)) {
                settings2.identityProvider = IdentityProvider.findByValue(tuple.readI32());
            }
            if (incoming.get(34)) {
                settings2.identityIdentifier = tuple.readString();
            }
            if (incoming.get(35)) {
                // The count is a raw I32 with no header. It sets both the initial capacity and the
                // loop bound, and a negative count makes the HashMap constructor throw
                // IllegalArgumentException.
                int count = tuple.readI32();
                settings2.snsAccounts = new HashMap<>(count * 2);
                for (int index = 0; index < count; index++) {
                    // Key before value, as in the standard reader. Duplicate keys collapse, and
                    // the later string is kept.
                    settings2.snsAccounts.put(SnsType.findByValue(tuple.readI32()), tuple.readString());
                }
            }
            if (incoming.get(36)) {
                settings2.phoneRegistration = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 26, true);
            }
            if (incoming.get(37)) {
                settings2.emailConfirmationStatus = EmailConfirmationStatus.findByValue(tuple.readI32());
            }
            if (incoming.get(38)) {
                settings2.accountMigrationPincodeType = PinState.findByValue(tuple.readI32());
            }
            if (incoming.get(39)) {
                settings2.enforcedInputAccountMigrationPincode = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 27, true);
            }
            if (incoming.get(40)) {
                settings2.securityCenterSettingsType = SecurityCenterSettingsType.findByValue(tuple.readI32());
            }
            if (incoming.get(41)) {
                settings2.allowUnregistrationSecondaryDevice = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 28, true);
            }
            if (incoming.get(42)) {
                settings2.preferenceLocale = tuple.readString();
            }
            if (incoming.get(43)) {
                // Handles customModes the same way as snsAccounts: the raw count sets the capacity
                // and the loop bound.
                int count = tuple.readI32();
                settings2.customModes = new HashMap<>(count * 2);
                for (int index = 0; index < count; index++) {
                    settings2.customModes.put(CustomMode.findByValue(tuple.readI32()), tuple.readString());
                }
            }
            if (incoming.get(44)) {
                settings2.e2eeEnable = tuple.readBool();
                // Uses the setter for bit 29. Most other booleans here call EncodingUtils.setBit
                // directly, with the same effect.
                settings2.setE2eeEnable(true);
            }
            if (incoming.get(45)) {
                settings2.hitokotoBackupRequested = tuple.readBool();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 30, true);
            }
            if (incoming.get(46)) {
                settings2.agreementNearbyTime = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 31, true);
            }
            if (incoming.get(47)) {
                settings2.agreementSquareTime = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 32, true);
            }
            if (incoming.get(48)) {
                settings2.botUseAgreementAcceptedAt = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 33, true);
            }
            if (incoming.get(49)) {
                settings2.agreementShakeFunction = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 34, true);
            }
            if (incoming.get(50)) {
                settings2.agreementMobileContactName = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 35, true);
            }
            if (incoming.get(51)) {
                settings2.agreementSoundToText = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 36, true);
            }
            if (incoming.get(52)) {
                settings2.privacyPolicyVersion = tuple.readString();
            }
            if (incoming.get(53)) {
                settings2.agreementAdByWebAccess = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 37, true);
            }
            if (incoming.get(54)) {
                settings2.agreementPhoneNumberMatching = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 38, true);
            }
            if (incoming.get(55)) {
                settings2.agreementCommunicationInfo = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 39, true);
            }
            if (incoming.get(56)) {
                settings2.agreementThingsWirelessCommunication = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 40, true);
            }
            if (incoming.get(57)) {
                settings2.agreementGdpr = tuple.readI64();
                settings2.setAgreementGdpr(true);
            }
            if (incoming.get(58)) {
                settings2.agreementProvideLocation = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 42, true);
            }
            if (incoming.get(59)) {
                settings2.agreementBeacon = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 43, true);
            }
            if (incoming.get(60)) {
                settings2.agreementContentsSuggest = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 44, true);
            }
            if (incoming.get(61)) {
                settings2.agreementContentsSuggestDataCollection = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 45, true);
            }
            if (incoming.get(62)) {
                settings2.agreementOcrImageCollection = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 46, true);
            }
            if (incoming.get(63)) {
                settings2.agreementIcna = tuple.readI64();
                settings2.setAgreementIcna(true);
            }
            if (incoming.get(64)) {
                // Mask bit 64, the last, sets isset bit 48.
                settings2.agreementMid = tuple.readI64();
                settings2.issetBitfield = EncodingUtils.setBit(settings2.issetBitfield, 48, true);
            }
        }
    }

    /**
     * Registered in SCHEMES under the library's TupleScheme class. Each call to getScheme builds a
     * new scheme object.
     */
    public static class TupleSchemeFactory implements SchemeFactory {
        public TupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Maps a numeric id to a field by passing the SettingField class and the id to
     * ThriftStructSupport. The result is returned as the TFieldIdEnum interface.
     */
    public TFieldIdEnum fieldForId(int fieldId) {
        return ThriftStructSupport.fieldForId(SettingField.class, fieldId);
    }

    /**
     * isSet, getFieldValue, setFieldValue, deepCopy and clear all pass this instance to
     * ThriftStructSupport. None of them reads or writes this class's fields itself.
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

    /**
     * Returns the result of ThriftStructSupport.deepCopy typed as TBase, so callers must cast it
     * to use it as a Settings2.
     */
    public TBase deepCopy() {
        return ThriftStructSupport.deepCopy(this);
    }

    public void clear() {
        ThriftStructSupport.clear(this);
    }
}

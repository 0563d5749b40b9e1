/*
 * Lists the kinds of store, and each constant carries a fixed string that toString returns in
 * place of the constant's identifier. For every constant except one, that string equals the
 * identifier.
 */
package com.linecorp.linelite.app.module.store;

public enum StoreManager$StoreType {
        REGISTER("REGISTER"),
        CONN_INFO("CONN_INFO"),
        J2ME_COMMON("J2ME_COMMON"),
        /**
         * AppSettingStore gets its backing binary key-value store with this type.
         */
        APP_SETTING("APP_SETTING"),
        PREFERENCE("PREFERENCE"),
        LAST_UPDATED_TIME("LAST_UPDATED_TIME"),
        CONTACT_ID_TO_LOCAL_ID("CONTACT_ID_TO_LOCAL_ID"),
        LOCAL_ID_TO_CONTACT_ID("LOCAL_ID_TO_CONTACT_ID"),
        INVITED_GROUP("INVITED_GROUP"),
        JOINED_GROUP("JOINED_GROUP"),
        UNIVERSAL_NOTI_STATUS("UNIVERSAL_NOTI_STATUS"),
        STICKER_PRODUCT_STATUS("STICKER_PRODUCT_STATUS"),
        E2EE_STATUS("E2EE_STATUS"),
        ACTIVE_GROUP_CALL_TYPE("ACTIVE_GROUP_CALL_TYPE"),
        MEMBER_CACHE_TABLE("MEMBER_CACHE_TABLE"),
        CHAT_ID_TO_SEND_CHAT_CHECKED_SERVER_ID_MAP("CHAT_ID_TO_SEND_CHAT_CHECKED_SERVER_ID_MAP"),
        CHAT_DTO_STORE("CHAT_DTO_STORE"),
        PRODUCT_DTO_STORE("PRODUCT_DTO_STORE"),
        STICKER_DTO_STORE("STICKER_DTO_STORE"),
        MELDEREL_PACKGE_DTO_STORE("MELDEREL_PACKGE_DTO_STORE"),
        /**
         * This string ends with an underscore, so toString gives "USER_READ_SERVER_ID_MAP_" while
         * name() still gives "USER_READ_SERVER_ID_MAP".
         */
        USER_READ_SERVER_ID_MAP("USER_READ_SERVER_ID_MAP_"),
        CONTACT("CONTACT"),
        GROUP("GROUP"),
        ROOM("ROOM"),
        MY_PROFILE("MY_PROFILE"),
        OFFICIAL_ACCOUNT_DETAIL("OFFICIAL_ACCOUNT_DETAIL"),
        SETTING("SETTING"),
        SYNCHED_LOCAL_CONTACT("SYNCHED_LOCAL_CONTACT"),
        STICKER_PRODUCT("STICKER_PRODUCT"),
        E2EE_MY_KEY("E2EE_MY_KEY"),
        E2EE_PUBLIC_KEY("E2EE_PUBLIC_KEY"),
        E2EE_GROUP_KEY("E2EE_GROUP_KEY"),
        E2EE_DECRYPTED_GROUP_KEY("E2EE_DECRYPTED_GROUP_KEY"),
        E2EE_ENCRYPTED_MESSAGE("E2EE_ENCRYPTED_MESSAGE"),
        CHAT_SEND_WAITING_QUEUE("CHAT_SEND_WAITING_QUEUE"),
        E2EE_DECRYPT_WAITING_QUEUE("E2EE_DECRYPT_WAITING_QUEUE"),
        CONTACT_UPDATE_LIST("CONTACT_UPDATE_LIST"),
        STICKER_HISTORY_SENT_LIST("STICKER_HISTORY_SENT_LIST"),
        LAN_NOTICE_LIST("LAN_NOTICE_LIST");
        
        /**
         * Set once per constant by the constructor. Enum.name() is unaffected and keeps returning
         * the declared identifier.
         */
        private final String name;

        private StoreManager$StoreType(String name) {
            this.name = name;
        }

        @Override
        public final String toString() {
            return this.name;
        }
    }

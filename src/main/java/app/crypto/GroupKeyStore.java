/*
 * Persists each chat's encryption state as one pipe-separated string in a string map store, keyed
 * by chat id. getKeyInfo turns stored strings into MessageKeyInfo objects and putKeyInfo turns
 * them back. The single shared instance is created by E2eeManager's constructor.
 */
package app.crypto;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.cache.api.StringMapStore;
import app.chat.api.AppUtilKt;
import app.e2ee.message.MessageKeyInfo;
import app.provider.ContextProvider;
import app.provider.DefaultProvider;
import app.rpc.result.ContentType;
import app.util.StringUtil;

import java.util.HashSet;

import jp.quatenex.line.android.e2ee.E2EESpecVersion;

public class GroupKeyStore {

    /**
     * Volatile so that E2eeManager's double-checked creation never publishes a half-built store.
     */
    public static volatile GroupKeyStore instance;



    public StringMapStore store;

    /**
     * The provider must be a DefaultProvider; its context is created as a side effect of
     * construction.
     */
    public GroupKeyStore(StringMapStore store, ContextProvider contextProvider) {
        this.store = store;
        ((DefaultProvider) contextProvider).createContext();
    }




    // entries are stored as chatId|usable|keyId|contentTypes|specVersion|sequence (older entries have 4 parts)
    public MessageKeyInfo getKeyInfo(String chatMid) {
        // A missing or empty entry gives null. An entry with neither 4 nor 6 fields logs a warning
        // and also gives null, while a bad number in a field throws.
        String entry = store.get(chatMid, null);
        if (StringUtil.isEmpty(entry)) {
            return null;
        }
        MessageKeyInfo keyInfo = null;

        String tokens[] = StringUtil.splitString(entry, "|");

        int length = tokens.length;
        if (4 != length && 6!=length) {
            LOG.log(LOG.LEVEL.WARN, "ILLEGALARGUMENT convertFromString() str=" + entry);
        } else {
            String _chatMid = tokens[0];
            boolean _usable = Boolean.parseBoolean(tokens[1]);
            int _currentKeyId = Integer.parseInt(tokens[2]);
            String _contentTypes = tokens[3];

            HashSet<ContentType> contentTypes = new HashSet<>();

            // An empty types field yields an empty set. For example "c1|true|5|1,2" has 4 fields
            // and gives key id 5, types for values 1 and 2, an UNKNOWN spec version and sequence
            // 0.
            String contentTypeIds[] = _contentTypes.isEmpty() ? new String[0] : StringUtil.splitString(_contentTypes, ",");
            for (String contentTypeId : contentTypeIds) {
                contentTypes.add(ContentType.findByValue(Integer.parseInt(contentTypeId)));
            }

            E2EESpecVersion specVersion = E2EESpecVersion.UNKNOWN;
            long sequenceNumber = 0;

            if (6==length) {
                specVersion = E2EESpecVersion.toSpecVersion(Integer.parseInt(tokens[4]));
                sequenceNumber = Long.parseLong(tokens[5]);
            }

            keyInfo = new MessageKeyInfo(_chatMid, _usable, _currentKeyId, contentTypes, specVersion, sequenceNumber);
        }
        return keyInfo;
    }

    /**
     * Always writes the 6-field form, so reading it back takes the full branch of getKeyInfo. The
     * spec version must be non-null, and the store key comes from the argument rather than
     * keyInfo.chatId.
     */
    public void putKeyInfo(String chatMid, MessageKeyInfo keyInfo) {
        String v = keyInfo.chatId + "|" + String.valueOf(keyInfo.usable)
                + "|" + String.valueOf(keyInfo.currentKeyId)
                + "|" + AppUtilKt.joinMessageTypes(keyInfo.contentTypes)
                + "|" + String.valueOf(keyInfo.specVersion.getVersion())
                + "|" + String.valueOf(keyInfo.sequenceNumber);
        store.put(chatMid, v);
    }




}

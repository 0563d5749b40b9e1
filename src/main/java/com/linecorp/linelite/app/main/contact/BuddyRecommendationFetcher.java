/*
 * Requests popular buddy lists and buddy contacts from the buddy service, each through a
 * synchronous send/recv pair on a freshly created client. In both requests, non-empty developer
 * flags replace the language and country, and each replacement is logged before the call. Both
 * methods are static and read no instance state.
 */
package com.linecorp.linelite.app.main.contact;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.operation.FetchOperationException;
import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.util.Vector;

import jp.quatenex.talk.protocol.thriftv1.BuddyList;
import jp.quatenex.talk.protocol.thriftv1.BuddyServiceClient;
import app.rpc.result.Contact;

public final class BuddyRecommendationFetcher {
    /**
     * Lazy singleton with no locking; the instance holds no state.
     */
    private static BuddyRecommendationFetcher instance;

    public static BuddyRecommendationFetcher getInstance() {
        if (instance == null) {
            instance = new BuddyRecommendationFetcher();
        }
        return instance;
    }

    private BuddyRecommendationFetcher() {
    }

    /**
     * A null countryCode falls back to the account's region (its country code).
     */
    public static Vector<BuddyList> fetchRecommendedBuddies(String countryCode) throws FetchOperationException {
        String isoCode = countryCode;
        if (isoCode == null) {
            isoCode = AppRuntime.getLineAccountInfo().getRegion();
        }
        // The language always comes from the device, never from an argument.
        String language = AppRuntime.getDeviceInfoProvider().getLanguage();
        // A flag applies only when it is non-empty; the country flag overrides even a countryCode
        // passed in explicitly.
        if (!StringUtils.isEmpty(DevFlags.overrideOaListLang.getValue())) {
            LOG.info("OASR.refresh() override lang from=" + language + ", to=" + DevFlags.overrideOaListLang.getValue());
            language = DevFlags.overrideOaListLang.getValue();
        }
        if (!StringUtils.isEmpty(DevFlags.overrideOaListCountry.getValue())) {
            LOG.info("OASR.refresh() override country from=" + isoCode + ", to=" + DevFlags.overrideOaListCountry.getValue());
            isoCode = DevFlags.overrideOaListCountry.getValue();
        }
        LOG.info("OASR.refresh() lang=" + language + ", isoCode=" + isoCode);
        BuddyServiceClient thrift = AppRuntime.getThriftClientFactory().createBuddyService();
        // The send must come before the recv on the same client, because recv reads the reply to
        // the request just sent.
        thrift.sendGetPopularBuddyLists(language, isoCode);
        return thrift.recvGetPopularBuddyLists();
    }

    /**
     * Unlike fetchRecommendedBuddies, this method takes the language from the caller, and a null
     * countryCode gets no region fallback.
     */
    public static Vector<Contact> fetchSuggestedContacts(String language, String countryCode, String filter, int limit) throws FetchOperationException {
        String isoCode = countryCode;
        String lang = language;
        // A limit of zero or less skips both the flag overrides and the network call, and returns
        // an empty vector.
        if (limit > 0) {
            if (!StringUtils.isEmpty(DevFlags.overrideOaListLang.getValue())) {
                LOG.info("OASR.refresh() override lang from=" + lang + ", to=" + DevFlags.overrideOaListLang.getValue());
                lang = DevFlags.overrideOaListLang.getValue();
            }
            if (!StringUtils.isEmpty(DevFlags.overrideOaListCountry.getValue())) {
                LOG.info("OASR.refresh() override country from=" + isoCode + ", to=" + DevFlags.overrideOaListCountry.getValue());
                isoCode = DevFlags.overrideOaListCountry.getValue();
            }
            BuddyServiceClient thrift = AppRuntime.getThriftClientFactory().createBuddyService();
            thrift.sendGetBuddyContacts(lang, isoCode, filter, 0, limit);
            return thrift.recvGetBuddyContacts();
        }
        return new Vector<>();
    }
}

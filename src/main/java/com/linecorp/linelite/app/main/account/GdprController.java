/*
 * Decides whether a country code falls under GDPR rules, refreshes the country list from the
 * server into PreferenceStore, and reports the stored GDPR agreement timestamp to the server.
 * isGdprCountry reads the space-separated list that syncGdprCountries writes under
 * KEY_STRING_GDPR_COUNTRIES, and sendGdprAgreement only sends after isGdprCountry agrees. DevFlags
 * switches can turn GDPR off, force a positive answer, or make either server call fail with a
 * TException. As an OperationHandler it also hands group-invitation operations to ChatUtil.
 */
package com.linecorp.linelite.app.main.account;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.chat.ChatUtil;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.main.protocol.ProtocolUtils;
import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.DevTracer;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.store.PreferenceStore;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

import app.rpc.result.Operation;
import jp.quatenex.talk.protocol.thriftv1.OperationType3;
import jp.quatenex.talk.protocol.thriftv1.Settings2;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;
import jp.quatenex.talk.protocol.thriftv1.TwoValueEnum;

import org.apache.thrift.TException;

public final class GdprController implements OperationHandler
{
    public static boolean isGdprCountry(String countryCode)
    {
        // disableGdpr is checked before forceEnableEea, so with both on the answer is false.
        if (DevFlags.disableGdpr.getValue())
            return false;

        if (DevFlags.forceEnableEea.getValue())
            return true;

        if (StringUtils.isEmpty(countryCode))
            return false;

        PreferenceStore storePreferences = PreferenceStore.getInstance();
        // The list is re-read on every call, so a sync takes effect at the next check, and the
        // built-in list applies until a sync has stored one. The lookup is upper-cased: "de"
        // becomes "DE", which is in the built-in list.
        String[] raw = StringUtils.splitAll(storePreferences.get(
                "KEY_STRING_GDPR_COUNTRIES",
                "AT BE BG HR CY CZ DK EE FI FR DE GR HU IS IE IT LV LI LT LU MT NL NO PL PT RO SK SI ES SE GB"
        ), " ");
        Set<String> set = new HashSet<String>(Arrays.asList(raw));

        return set.contains(countryCode.toUpperCase());
    }

    public static void syncGdprCountries() throws TException
    {
        if (DevFlags.disableGdpr.getValue())
            return;

        LOG.info("[GDPR] GET_COUNTRIES");

        // Throws before contacting the server, so the stored list is left unchanged.
        if (DevFlags.forceFailApiGetCountries.getValue()) {
            final String message = "FORCE_FAIL_API_GET_COUNTRIES";
            LOG.warn(message);
            throw new TException(message);
        }

        TalkServiceClient client = AppRuntime.getThriftClientFactory().createTalkService();
        client.sendGetCountries(TwoValueEnum.valueOne);
        Hashtable countries = client.recvGetCountries();

        PreferenceStore storePreferences = PreferenceStore.getInstance();
        // Only the Hashtable keys are kept, and they must all be Strings for toArray into a
        // String[] to succeed; the joined text replaces the whole stored list.
        String eeaCountries = StringUtils.join((String[]) countries.keySet().toArray(new String[0]), " ");
        LOG.debug("updated EEA Countries() " + eeaCountries);
        storePreferences.put("KEY_STRING_GDPR_COUNTRIES", eeaCountries);
    }

    public static void sendGdprAgreement(String countryCode) throws TException
    {
        final boolean isEea = isGdprCountry(countryCode);
        final long agreementGdprTimestamp = PreferenceStore.getInstance().getAgreementGdprTimestamp();

        // Nothing is sent unless the country is in the list and a timestamp above zero has been
        // stored.
        if (isEea && agreementGdprTimestamp > 0L) {
            LOG.info("[GDPR] AGREEMENT_GDPR_TIMESTAMP");

            if (DevFlags.forceFailApiGdprAgreementTimestamp.getValue()) {
                final String message = "FORCE_FAIL_API_GDPR_AGREEMENT_TIMESTAMP";
                LOG.warn(message);
                throw new TException(message);
            }

            Settings2 params = new Settings2();
            params.setAgreementGdpr(agreementGdprTimestamp);

            AppRuntime.getThriftClientFactory().getSettingsClient()
                    .updateSettingsAttributes(0, ProtocolUtils.toAttributeSet(OperationType3.TYPE_53), params);
        }
    }

    @Override
    public void onOperation(Operation operation)
    {
        final String chatId     = operation.getParam1();
        final String requestor  = AccountInfo.getMyMid();
        final Vector<String> invitedMids = StringUtils.splitRecords(operation.getParam2());
        final long createdTime = operation.getCreatedTime();

        // Only the ChatUtil call is guarded; its failures are traced and swallowed instead of
        // reaching the caller, while errors in reading the parameters above still propagate.
        try {
            ChatUtil.getInstance().inviteIntoGroupFromOperation(chatId, requestor, invitedMids, createdTime);
        } catch (Exception e) {
            DevTracer.traceFailedOperationProcessing(e, "INVITE_INTO_GROUP");
        }
    }
}

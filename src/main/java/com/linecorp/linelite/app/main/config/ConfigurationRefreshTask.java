/*
 * Fetches the server configuration over the talk service when the shared ServerConfigurationDao
 * has none cached or holds a pending force-update reason. On success it writes the result to both
 * the dao's byte store and its in-memory fields. The task reads and writes the dao's
 * package-private fields directly, so it shares that state with requestUpdate, refresh and the
 * getters. A successful fetch clears the pending reason.
 */
package com.linecorp.linelite.app.main.config;

import app.chat.api.AppUtilKt;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.account.AuthInfoKeeper;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.DebugUtil;

import app.rpc.result.TalkServiceClient;
import app.rpc.result.Configurations;
import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

final class ConfigurationRefreshTask
    implements Runnable
{

    private ServerConfigurationDao dao;

    ConfigurationRefreshTask(ServerConfigurationDao serverconfigurationdao)
    {
        dao = serverconfigurationdao;
    }

    @Override
    public final void run()
    {
        // flag ends true only when nothing is cached or a reason is pending; otherwise run returns
        // without any network call.
        boolean flag = true;
        ServerConfigurationDao serverconfigurationdao = dao;
        if (serverconfigurationdao.configurations == null)
        {
            LOG.debug("ServerConfigurationDao", "needUpdate() true : first update");
        } else
        if (serverconfigurationdao.forceUpdateReason != null)
        {
            LOG.debug("ServerConfigurationDao", (new StringBuffer()).append("needUpdate() true : forceUpdateRequested=").append(serverconfigurationdao.forceUpdateReason).toString());
        } else
        {
            flag = false;
        }
        if (flag)
        {
            // Revision 0 is sent on the first fetch; otherwise the cached configuration's revision
            // is sent.
            long l = 0L;
            if (dao.configurations != null)
            {
                l = dao.configurations.getRevision();
            }
            String s = AuthInfoKeeper.getInstance().getTelephoneRegion();
            String s1 = AppRuntime.getDeviceInfoProvider().getLocaleRegion();
            String s2 = AppRuntime.getDeviceInfoProvider().getCarrierCode();
            String s3;
            boolean flag1;
            // an all-zero carrier code is sent as empty
            if (s2.equals("000000"))
            {
                flag1 = true;
            } else
            {
                flag1 = false;
            }
            try
            {
                if (flag1)
                {
                    s3 = "";
                } else
                {
                    s3 = s2;
                }
                LOG.debug("ServerConfigurationDao", (new StringBuffer()).append("GetConfigurations()").append((new StringBuilder()).append(" revision=").append(l).toString()).append((new StringBuilder()).append(", regionOfUsim=").append("").toString()).append((new StringBuilder()).append(", regionOfTelephone=").append(s).toString()).append((new StringBuilder()).append(", regionOfLocale=").append(s1).toString()).append((new StringBuilder()).append(", carrier=").append(s3).toString()).toString());
                TalkServiceClient authserviceclient = AppRuntime.getThriftClientFactory().createTalkService();
                // The second argument, logged as regionOfUsim, is always sent empty; the rest are
                // the telephone region, locale region and carrier read fresh on each run.
                authserviceclient.sendGetConfigurations(l, "", s, s1, s3);
                Configurations configurations = authserviceclient.getConfigurations();
                // The serialized copy goes under the key the dao constructor reads at startup, and
                // the persisted force marker is dropped, so a restart after success loads this
                // result without forcing another fetch.
                dao.store.put("LineServerConfig.configurations", AppUtilKt.serialize(configurations));
                dao.store.remove("LineServerConfig.forceUpdate");
                dao.configurations = configurations;
                // Built before forceUpdateReason is cleared so the log can still name the reason.
                String s4 = (new StringBuilder()).append("LineServerConfig.refreshIfNeed updated.").append(dao.forceUpdateReason != null ? (new StringBuilder()).append(", reason=").append(dao.forceUpdateReason).toString() : "").toString();
                DebugUtil.logDebugConfigurations(configurations, s4);
                dao.forceUpdateReason = null;
                return;
            }
            catch (ErrorInfo talkexception)
            {
                // On ErrorInfo or TException nothing in the dao changes, so a pending reason and
                // its persisted copy remain and the next run fetches again.
                LOG.error(talkexception, "LineServerConfig.refreshIfNeed");
                return;
            }
            catch (TException texception)
            {
                LOG.error(texception, "LineServerConfig.refreshIfNeed");
                return;
            }
        } else
        {
            return;
        }
    }
}

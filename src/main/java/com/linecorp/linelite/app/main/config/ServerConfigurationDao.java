/*
 * Holds the process-wide server configuration. At class load it reads a cached Thrift copy and any
 * pending force-update reason from a byte store. It answers integer lookups from the in-memory
 * copy and triggers fetches through one shared ConfigurationRefreshTask. requestUpdate persists
 * the reason and queues that task on the config executor, while refresh runs it on the caller's
 * thread.
 */
package com.linecorp.linelite.app.main.config;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.executor.pool.ConfigExecutor;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.app.module.store.cache.ByteStore;

import java.util.Hashtable;

import app.rpc.result.Configurations;

public final class ServerConfigurationDao
{

    /**
     * Built eagerly in the static initializer, so the store read and deserialization happen when
     * the class is first used.
     */
    private static ServerConfigurationDao instance = new ServerConfigurationDao(StoreManager.getInstance().getBinaryStore(StoreType.J2ME_COMMON));
    ByteStore store;
    Configurations configurations;
    /**
     * Non-null means the next refresh must fetch even with a cached configuration; mirrored under
     * LineServerConfig.forceUpdate so it survives a restart.
     */
    String forceUpdateReason;
    private Runnable refreshTask;

    private ServerConfigurationDao(ByteStore bytestore)
    {
        store = null;
        configurations = null;
        forceUpdateReason = null;
        refreshTask = new ConfigurationRefreshTask(this);
        store = bytestore;
        if (bytestore.containsKey("LineServerConfig.configurations"))
        {
            // Deserializes into a fresh object and assigns it only after thriftRead returns, so a
            // corrupt entry is logged and leaves configurations null, which makes the first
            // refresh fetch.
            Configurations configurations1 = new Configurations();
            try
            {
                AppUtilKt.thriftRead(configurations1, bytestore.get("LineServerConfig.configurations", null));
                configurations = configurations1;
            }
            catch (Exception exception)
            {
                LOG.error(exception, "ServerConfigurationDao.load() LineServerConfig.configurations");
            }
        }
        if (bytestore.containsKey("LineServerConfig.forceUpdate"))
        {
            try
            {
                // Decoded with the platform default charset, the same one getBytes uses when
                // requestUpdate writes it.
                forceUpdateReason = new String(bytestore.get("LineServerConfig.forceUpdate", null));
            }
            catch (Exception exception1)
            {
                LOG.error(exception1, "ServerConfigurationDao.load() LineServerConfig.forceUpdate");
            }
        }
    }

    public static ServerConfigurationDao getInstance()
    {
        return instance;
    }

    public final void requestUpdate(String s)
    {
        LOG.debug("ServerConfigurationDao", (new StringBuffer()).append("requestUpdateConfiguarations reason=").append(s).toString());
        // A null reason clears the in-memory flag but writes nothing to the store.
        forceUpdateReason = s;
        if (forceUpdateReason != null)
        {
            store.put("LineServerConfig.forceUpdate", forceUpdateReason.getBytes());
        }
        ConfigExecutor.getInstance().execute(refreshTask);
    }

    public final void refresh()
    {
        // Runs synchronously, including the network call when a fetch is needed.
        refreshTask.run();
    }

    /**
     * Returns null when nothing is cached or the map lacks the key; otherwise whatever
     * parseIntegerOrNull yields for the stored string, leaving defaults to callers such as
     * ServerConfigs.
     */
    public final Integer getConfigurationInt(String s)
    {
        Object obj1 = null;
        Object obj = obj1;
        if (configurations == null)
        {
            LOG.debug("ServerConfigurationDao", (new StringBuffer()).append("getConfigurationInt() cachedConfigurations is Empty. key=").append(s).toString());
            obj = obj1;
        } else
        {
            Hashtable hashtable = configurations.getConfigMap();
            if (hashtable == null || !hashtable.containsKey(s))
            {
                LOG.debug("ServerConfigurationDao", (new StringBuffer()).append("getConfigurationInt() map is Empty. key=").append(s).toString());
                return null;
            }
            obj = AppUtilKt.parseIntegerOrNull((String)hashtable.get(s), "ServerConfigurationDao.getConfigurationInt");
        }
        return ((Integer) (obj));
    }
}

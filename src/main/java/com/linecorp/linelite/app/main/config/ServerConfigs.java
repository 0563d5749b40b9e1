/*
 * Static accessors that read typed values from the shared ServerConfigurationDao and substitute a
 * built-in default when the configuration or the key is absent.
 */
package com.linecorp.linelite.app.main.config;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.Hashtable;

public final class ServerConfigs
{

    /**
     * Bound once at class load to the dao singleton, so every accessor sees whatever the refresh
     * task last stored there.
     */
    private static ServerConfigurationDao dao = ServerConfigurationDao.getInstance();

    /**
     * Falls back to 200 when getConfigurationInt returns null.
     */
    public static int getGroupMaxSize()
    {
        Integer integer = dao.getConfigurationInt("group.max_size");
        if (integer != null)
        {
            return integer.intValue();
        } else
        {
            return 200;
        }
    }

    /**
     * Falls back to 100 when getConfigurationInt returns null.
     */
    public static int getRoomMaxSize()
    {
        Integer integer = dao.getConfigurationInt("room.max_size");
        if (integer != null)
        {
            return integer.intValue();
        } else
        {
            return 100;
        }
    }

    /**
     * Reads function.e2ee inline: no cached configuration, a null map or a missing key each yield
     * null, which becomes false.
     */
    public static boolean isE2eeEnabled()
    {
        ServerConfigurationDao serverconfigurationdao = dao;
        Boolean boolean1;
        boolean flag;
        if (serverconfigurationdao.configurations == null)
        {
            LOG.debug("ServerConfigurationDao", (new StringBuffer()).append("getConfigurationBoolean() cachedConfigurations is Empty. key=").append("function.e2ee").toString());
            boolean1 = null;
        } else
        {
            Hashtable hashtable = serverconfigurationdao.configurations.getConfigMap();
            if (hashtable == null || !hashtable.containsKey("function.e2ee"))
            {
                LOG.debug("ServerConfigurationDao", (new StringBuffer()).append("getConfigurationBoolean() map is Empty. key=").append("function.e2ee").toString());
                boolean1 = null;
            } else
            {
                // Any value other than Y in either case, including a null entry, gives false; for
                // example y gives true and yes gives false.
                boolean1 = Boolean.valueOf("Y".equalsIgnoreCase((String)hashtable.get("function.e2ee")));
            }
        }
        if (boolean1 != null)
        {
            flag = boolean1.booleanValue();
        } else
        {
            flag = false;
        }
        return flag;
    }
}

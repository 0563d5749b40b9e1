/*
 * Routes NOTIFIED_REDIRECT operations by URI prefix: a registered processor whose prefix starts
 * the URI gets the rest of the URI plus an expiry time. A URI no processor claims goes to the
 * app's scheme service. One processor, for the desktop prefix, is registered, and only while the
 * disableSecondaryLoginScheme dev flag is off.
 */
package com.linecorp.linelite.app.main.secondarylogin;

import app.chat.api.AppUtilKt;
import app.core.AppRuntime;

import com.linecorp.linelite.app.main.LineApplication;

import com.linecorp.linelite.app.main.settings.DevFlags;

import java.util.HashMap;
import java.util.Iterator;

import app.rpc.result.Operation;
import app.rpc.result.OpType;

public final class SecondaryLoginManager
{
    private static final SecondaryLoginManager instance;
    /**
     * Maps each URI prefix to its processor; stays empty when the dev flag is on, so every
     * redirect then goes to the scheme service.
     */
    private HashMap processors;

    static
    {
        instance = new SecondaryLoginManager();
    }

    public static SecondaryLoginManager getInstance()
    {
        return instance;
    }

    private SecondaryLoginManager()
    {
        processors = new HashMap();
        if (!DevFlags.disableSecondaryLoginScheme.isOn())
        {
            SecondaryLoginSchemeProcessor secondaryloginschemeprocessor = new SecondaryLoginSchemeProcessor();
            // A duplicate prefix throws, and since construction runs in the static initializer it
            // would surface as a class initialization error.
            if (processors.containsKey(secondaryloginschemeprocessor.getPrefix()))
            {
                throw new RuntimeException((new StringBuffer()).append("Already added. filter=").append(secondaryloginschemeprocessor.getPrefix()).toString());
            } else
            {
                processors.put(secondaryloginschemeprocessor.getPrefix(), secondaryloginschemeprocessor);
                return;
            }
        } else
        {
            return;
        }
    }

    public final void handleRedirect(Operation operation)
    {
        int delaySeconds = 0;
        // Operations of any other type are ignored.
        if (OpType.NOTIFIED_REDIRECT.equals(operation.getType()))
        {
            String uri = operation.getParam1();
            // param2 == 1 marks param3 as an extra delay in seconds added to the operation time
            if (AppUtilKt.parseIntOrDefault(operation.getParam2(), 0, "NOTIFIED_REDIRECT.param2") == 1)
            {
                delaySeconds = AppUtilKt.parseIntOrDefault(operation.getParam3(), 0, "NOTIFIED_REDIRECT.param3");
            }
            // Example: createdTime 1000000 with param2 1 and param3 30 gives 1030000; any other
            // param2 leaves expireTime equal to createdTime.
            long expireTime = operation.getCreatedTime() + delaySeconds * 1000;
            for (Iterator iterator = processors.keySet().iterator(); iterator.hasNext();)
            {
                String prefix = (String)iterator.next();
                if (uri.startsWith(prefix))
                {
                    ((SecondaryLoginSchemeProcessor)processors.get(prefix)).process(uri.substring(prefix.length()), expireTime);
                    return;
                }
            }
            // Other links (au/lgn/sqp/ of a QR login) go to the app's scheme processors with the expiry.
            AppRuntime.getSchemeService().dispatch(LineApplication.getInstance(), uri, expireTime);
        }
    }
}

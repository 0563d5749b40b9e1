package com.linecorp.linelite.app.main.secondarylogin;

import app.chat.api.AppUtilKt;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.DateFormatter;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.net.URLDecoder;

public class SecondaryLoginSchemeProcessor
{

    public SecondaryLoginSchemeProcessor()
    {
    }

    public String getPrefix()
    {
        return "line://au/desktop/";
    }

    public void process(String scheme, long expireTime)
    {
        // the query carries the login secret, so only the path part is logged
        String loggedScheme = scheme.contains("?") ? scheme.substring(0, scheme.indexOf("?")) : scheme;
        // Delay is server time minus expiry, so it is negative while the link is still valid.
        StringBuffer stringbuffer = (new StringBuffer()).append("scheme=").append(loggedScheme).append(", expire=").append(DateFormatter.formatTimestamp(expireTime)).append("(delay=").append(DateFormatter.formatDurationMillis(AppUtilKt.getServerTime() - expireTime)).append(")");
        LOG.info((new StringBuffer()).append("[SecondaryLoginSchemeProcessor] ").append(stringbuffer.toString()).toString());
        if (scheme.contains("?"))
        {
            String verifier = scheme.substring(0, scheme.indexOf("?"));
            // Splits at the first ? only; later ? characters stay inside the query text.
            String queryParams[] = StringUtils.split(scheme.substring(1 + scheme.indexOf("?")), "&");
            String secret = null;
            int version = 0;
            for (int i = 0; i < queryParams.length; i++)
            {
                String query = queryParams[i];
                if (query.contains("="))
                {
                    String keyValue[] = StringUtils.split(query, "=");
                    // For example secret=a%2Bb&e2eeVersion=1 yields secret a+b and version 1;
                    // unknown keys are skipped, and a part without = is only logged.
                    String key = keyValue[0];
                    String value = keyValue[1];
                    if ("secret".equals(key))
                    {
                        secret = URLDecoder.decode(value);
                    } else
                    if ("e2eeVersion".equals(key))
                    {
                        version = AppUtilKt.parseIntOrDefault(value, 0, "SecondaryLoginSchemeProcessor");
                    }
                } else
                {
                    LOG.warn((new StringBuffer()).append("[SecondaryLoginSchemeProcessor] can't find '=' query=").append(query).toString());
                }
            }

            // Any other combination, such as a secret with version 0 or no secret, shows no
            // prompt.
            if (!StringUtils.isEmpty(secret) && version == 1)
            {
                AppRuntime.getNotiPresenter().showSecondaryLoginPinForE2EE(expireTime, verifier, secret);
            }
        } else
        {
            // Without a query, the whole remaining path is passed on as the scheme.
            AppRuntime.getNotiPresenter().showSecondaryLoginPin(expireTime, scheme);
        }
    }
}

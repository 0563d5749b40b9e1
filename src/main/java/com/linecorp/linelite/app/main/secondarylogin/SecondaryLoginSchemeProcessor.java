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

    public void process(String s, long l)
    {
        // the query carries the login secret, so only the path part is logged
        String loggedScheme = s.contains("?") ? s.substring(0, s.indexOf("?")) : s;
        // The logged delay is server time minus expiry, so it is negative while the link has not
        // yet expired.
        StringBuffer stringbuffer = (new StringBuffer()).append("scheme=").append(loggedScheme).append(", expire=").append(DateFormatter.formatTimestamp(l)).append("(delay=").append(DateFormatter.formatDurationMillis(AppUtilKt.getServerTime() - l)).append(")");
        LOG.info((new StringBuffer()).append("[SecondaryLoginSchemeProcessor] ").append(stringbuffer.toString()).toString());
        if (s.contains("?"))
        {
            String s1 = s.substring(0, s.indexOf("?"));
            // Pairs are split on '&' and then on '='. Only secret and e2eeVersion are read. For
            // "abc?secret=x%2By&e2eeVersion=1" the path is "abc", the secret is "x+y" and the
            // version is 1.
            String as[] = StringUtils.split(s.substring(1 + s.indexOf("?")), "&");
            String s2 = null;
            int version = 0;
            for (int i = 0; i < as.length; i++)
            {
                String s3 = as[i];
                if (s3.contains("="))
                {
                    String as1[] = StringUtils.split(s3, "=");
                    String s4 = as1[0];
                    String s5 = as1[1];
                    if ("secret".equals(s4))
                    {
                        // URLDecoder also turns '+' into a space and uses the platform default
                        // charset.
                        s2 = URLDecoder.decode(s5);
                    } else
                    if ("e2eeVersion".equals(s4))
                    {
                        version = AppUtilKt.parseIntOrDefault(s5, 0, "SecondaryLoginSchemeProcessor");
                    }
                } else
                {
                    LOG.warn((new StringBuffer()).append("[SecondaryLoginSchemeProcessor] can't find '=' query=").append(s3).toString());
                }
            }

            // With a query, login is requested only when a non-empty secret and an e2eeVersion of
            // exactly 1 are both present; otherwise the redirect is dropped. Without a query, the
            // whole remainder is passed as the path.
            if (!StringUtils.isEmpty(s2) && version == 1)
            {
                AppRuntime.getNotiPresenter().showSecondaryLoginPinForE2EE(l, s1, s2);
            }
        } else
        {
            AppRuntime.getNotiPresenter().showSecondaryLoginPin(l, s);
        }
    }
}

/*
 * Handles desktop-login links that start with the prefix it reports, and only in primary mode. A
 * link with a query is split into a path and parameters: a non-empty secret together with
 * e2eeVersion equal to 1 shows the E2EE login pin, and any other query shows nothing. A link
 * without a query is passed whole to the plain login-pin display.
 */
package com.linecorp.linelite.app.main.login;

import app.core.AppRuntime;
import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.ServerTime;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.DateFormatter;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.net.URLDecoder;

public final class SecondaryLoginPinHandler implements TimedSchemeHandler {

    @Override
    public final String getPrefix() {
        return "line://au/desktop/";
    }

    @Override
    public final void handle(String value, long time) {
        if (AppRuntime.getLineAccountInfo().isSecondaryMode()) {
            LOG.info("SecondaryLoginPinHandler SKIP. It's only available in primary mode.");
            return;
        }
        // the query carries the login secret, so only the part before it is logged
        int queryStart = value.indexOf("?");
        String schemeLog = "scheme=" + (queryStart >= 0 ? value.substring(0, queryStart) : value);
        String expireLog = ", expire=" + DateFormatter.formatTimestamp(time);
        // The delay is the server gap minus the expiry time, formatted as a duration.
        LOG.debug("[SecondaryLoginPinHandler] " + schemeLog + expireLog + ("(delay=" + DateFormatter.formatDurationMillis(ServerTime.getServerGap() - time) + ")"));
        if (value.contains("?")) {
            String path = value.substring(0, value.indexOf("?"));
            String query = value.substring(value.indexOf("?") + 1);
            String secret = null;
            int e2eeVersion = 0;
            // Parameters without '=' are logged and skipped; when a key repeats, its last value
            // wins.
            for (String param : StringUtils.split(query, "&")) {
                if (!param.contains("=")) {
                    LOG.warn("[SecondaryLoginPinHandler] can't find '=' query=" + param);
                } else {
                    // Only the first two split parts are used, so for secret=a=b any text after
                    // the second '=' is not kept.
                    String[] pair = StringUtils.split(param, "=");
                    String key = pair[0];
                    String paramValue = pair[1];
                    if ("secret".equals(key)) {
                        secret = URLDecoder.decode(paramValue);
                    } else if ("e2eeVersion".equals(key)) {
                        // A missing or unparsable version counts as 0, which makes the check below
                        // fail.
                        e2eeVersion = AppUtilKt.parseIntOrDefault(paramValue, 0, "SecondaryLoginPinHandler");
                    }
                }
            }
            if (!StringUtils.isEmpty(secret) && e2eeVersion == 1) {
                AppRuntime.getNotiPresenter().showSecondaryLoginPinForE2EE(time, path, secret);
            }
        } else {
            AppRuntime.getNotiPresenter().showSecondaryLoginPin(time, value);
        }
    }
}

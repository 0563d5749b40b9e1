/*
 * Lets callers get a new Cache without naming the class that builds it.
 */
package com.linecorp.linelite.app.module.base.dispatch;

import com.linecorp.linelite.app.module.base.util.Cache;

public interface DispatchSource {
    Cache newDispatcher();
}

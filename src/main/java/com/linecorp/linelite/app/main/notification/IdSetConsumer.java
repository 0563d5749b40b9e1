/*
 * Callback that receives a set of ids.
 */
package com.linecorp.linelite.app.main.notification;

import java.util.HashSet;

public interface IdSetConsumer
{
    void accept(HashSet hashSet);
}

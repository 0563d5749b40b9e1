/*
 * Supplies a set of ids on request.
 */
package com.linecorp.linelite.app.main.notification;

import java.util.HashSet;

public interface IdSetProvider
{
    HashSet getIdSet();
}

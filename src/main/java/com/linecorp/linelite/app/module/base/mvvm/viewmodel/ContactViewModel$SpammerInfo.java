/*
 * Four contact relationship states; unlike its sibling enums it is not a CallbackCode.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

public enum ContactViewModel$SpammerInfo {
    FRIEND,
    NOT_FRIEND,
    BLOCKED,
    UNREGISTERED
}

/*
 * Three CallbackCode values separating group info, member loading and group member updates.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

public enum GroupViewModel$CallbackType implements com.linecorp.linelite.app.module.base.mvvm.CallbackCode {
    UPDATE_LOAD_INFO,
    UPDATE_LOAD_MEMBERS,
    UPDATE_GROUP_MEMBERS
}

package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.evernote.android.job.q;

/**
 * Type tag for messages this view model dispatches.
 */
public enum BuddyViewModel$CallbackType implements q
{
    UPDATE_ONAIR_INFO
}

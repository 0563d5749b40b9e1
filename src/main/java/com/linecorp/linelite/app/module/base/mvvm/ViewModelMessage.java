package com.linecorp.linelite.app.module.base.mvvm;

import com.evernote.android.job.q;

/**
 * Payload for dispatchResult: a type tag, data and an extra; the shorter constructors leave data
 * and extra null.
 */
public final class ViewModelMessage
{
    public q type;
    public Object data;
    public Object extra;

    public ViewModelMessage(q type)
    {
        this(type, null);
    }

    public ViewModelMessage(q type, Object data)
    {
        this(type, data, null);
    }

    public ViewModelMessage(q type, Object data, Object extra)
    {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }
}

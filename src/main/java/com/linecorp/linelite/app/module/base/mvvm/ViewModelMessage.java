/*
 * Bundles a callback code with optional data and extra values; the shorter constructors pass null
 * for whatever they leave out.
 */
package com.linecorp.linelite.app.module.base.mvvm;


public final class ViewModelMessage
{
    public CallbackCode type;
    public Object data;
    public Object extra;

    public ViewModelMessage(CallbackCode type)
    {
        this(type, null);
    }

    public ViewModelMessage(CallbackCode type, Object data)
    {
        this(type, data, null);
    }

    public ViewModelMessage(CallbackCode type, Object data, Object extra)
    {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }
}

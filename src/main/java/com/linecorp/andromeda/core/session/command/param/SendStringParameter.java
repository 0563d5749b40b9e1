/*
 * Wraps one text string for a command and passes it to native code when createParameter builds the
 * instance. The no-argument constructor leaves the text null.
 */
package com.linecorp.andromeda.core.session.command.param;

import com.linecorp.andromeda.core.session.command.CommandParameter;

public class SendStringParameter extends CommandParameter
{

    private String text;

    public SendStringParameter()
    {
    }

    public SendStringParameter(final String text)
    {
        this.text = text;
    }

    // Override methods for CommandParameter

    @Override
    protected final long createParameter()
    {
        return this.nCreateInstance(this.text);
    }

    // Native methods

    private native long nCreateInstance(final String text);

}

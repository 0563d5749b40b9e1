/*
 * Pairs a text string with a target user id and passes both to native code when createParameter
 * builds the instance. With the no-argument constructor both fields stay null.
 */
package com.linecorp.andromeda.core.session.command.param;

import com.linecorp.andromeda.core.session.command.CommandParameter;

public class SendStringToUserParameter extends CommandParameter
{

    private String text;
    private String userId;

    public SendStringToUserParameter()
    {
    }

    public SendStringToUserParameter(final String text, final String userId)
    {
        this.text = text;
        this.userId = userId;
    }

    // Override methods for CommandParameter

    @Override
    protected final long createParameter()
    {
        return this.nCreateInstance(this.text, this.userId);
    }

    // Native methods

    private native long nCreateInstance(final String text, final String userId);

}

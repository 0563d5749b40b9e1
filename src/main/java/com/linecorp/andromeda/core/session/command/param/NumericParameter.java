/*
 * Wraps one int for a command. The value held when createParameter runs is copied into the native
 * constructor, so a later setValue call does not reach an instance that was already built.
 */
package com.linecorp.andromeda.core.session.command.param;

import com.linecorp.andromeda.core.session.command.CommandParameter;

public class NumericParameter extends CommandParameter
{

    private int value = 0;

    public NumericParameter()
    {
    }

    public NumericParameter(final int value)
    {
        this.value = value;
    }

    public final void setValue(final int value)
    {
        this.value = value;
    }

    // Override methods for CommandParameter

    @Override
    protected final long createParameter()
    {
        return this.nCreateParameterInstance(this.value);
    }

    // Native methods

    private native long nCreateParameterInstance(final int value);

}

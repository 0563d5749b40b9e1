/*
 * Holds up to 200 user video requests and passes them to native code as an Object array when the
 * parameter instance is created.
 */
package com.linecorp.andromeda.core.session.command.param;

import com.linecorp.andromeda.core.session.ServiceSession;
import com.linecorp.andromeda.core.session.command.CommandParameter;

import java.util.ArrayList;
import java.util.Collection;

public class RequestUserVideoParameter extends CommandParameter
{

    private final ArrayList<ServiceSession.UserVideoRequest> requests =
        new ArrayList<ServiceSession.UserVideoRequest>(200);

    public final boolean replaceRequests(final Collection<ServiceSession.UserVideoRequest> requests)
    {
        // Accepts only 1 to 200 requests. An empty or larger collection returns false and keeps
        // the previous list; for example, 201 requests leave it unchanged.
        if (requests.size() <= 200 && requests.size() != 0) {
            this.requests.clear();
            return this.requests.addAll(requests);
        }
        return false;
    }

    // Override methods for CommandParameter

    @Override
    protected final long createParameter()
    {
        return this.nCreateParameterInstance(this.requests.toArray());
    }

    // Native methods

    private native long nCreateParameterInstance(final Object[] requests);

}

/*
 * Holds an immutable query record that pairs a session type and numeric id with its query buffer.
 */
package com.linecorp.andromeda.core.session.query;

import com.linecorp.andromeda.core.session.Session;

public class Query {
    public final Session.Type type;
    public final int id;
    public final QueryBuffer buffer;


    /**
     * Package-private, so only classes in this query package can construct a Query.
     */
    Query(Session.Type type, int id, QueryBuffer buffer) {
        this.type = type;
        this.id = id;
        this.buffer = buffer;
    }


    public boolean matchesBuffer() {
        return true;
    }
}

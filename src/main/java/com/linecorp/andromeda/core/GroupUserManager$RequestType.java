/*
 * Pairs each group-user request kind with an integer priority and, for CONNECT, DISCONNECT and
 * UPDATE, the matching ServiceSession request type.
 */
package com.linecorp.andromeda.core;

import com.linecorp.andromeda.core.session.ServiceSession$UserVideoRequest$RequestType;

enum GroupUserManager$RequestType {
    CONNECT(3, ServiceSession$UserVideoRequest$RequestType.CONNECT),
    DISCONNECT(1, ServiceSession$UserVideoRequest$RequestType.DISCONNECT),
    UPDATE(2, ServiceSession$UserVideoRequest$RequestType.UPDATE),
    KEEP(4, null),
    NONE(0, null);

    /**
     * Values do not follow declaration order: KEEP 4, CONNECT 3, UPDATE 2, DISCONNECT 1, NONE 0.
     */
    public final int priority;
    /**
     * Null for KEEP and NONE.
     */
    public final ServiceSession$UserVideoRequest$RequestType requestType;

    private GroupUserManager$RequestType(int priority, ServiceSession$UserVideoRequest$RequestType requestType) {
      this.priority = priority;
      this.requestType = requestType;
    }
}

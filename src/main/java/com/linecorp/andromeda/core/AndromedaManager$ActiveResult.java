/*
 * Three result values, PERMIT, FORBID and WAIT, with no behavior.
 */
package com.linecorp.andromeda.core;

public enum AndromedaManager$ActiveResult {
    PERMIT, FORBID, WAIT
}

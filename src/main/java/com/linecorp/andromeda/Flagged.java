/*
 * Exposes one boolean query, isLocal, which CallDescriptor inherits.
 */
package com.linecorp.andromeda;

public interface Flagged {
    boolean isLocal();
}

/*
 * Declares a supplier for an extension object of type androidx.core.app.d.
 */
package com.linecorp.andromeda.video;

public interface ExtensionProvider {
    androidx.core.app.d getExtension();
}

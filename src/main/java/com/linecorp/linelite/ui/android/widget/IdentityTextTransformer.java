/*
 * Implements TextTransformer by returning the given string unchanged.
 */
package com.linecorp.linelite.ui.android.widget;

final class IdentityTextTransformer implements TextTransformer {
    @Override
    public final String transform(String text) {
        return text;
    }
}

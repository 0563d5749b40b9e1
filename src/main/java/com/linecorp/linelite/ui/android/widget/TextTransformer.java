/*
 * Turns one string into another. IDENTITY is a shared instance that returns the input unchanged.
 */
package com.linecorp.linelite.ui.android.widget;

public interface TextTransformer {
    public static TextTransformer IDENTITY = new IdentityTextTransformer();

    public String transform(String text);
}

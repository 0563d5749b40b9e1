/*
 * Input filter for ID fields that accepts a typed or pasted chunk only if every character is an
 * ASCII letter, a digit, a dot, an underscore or a hyphen.
 */
package com.linecorp.linelite.ui.android.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * id 전용 필터
 * 이메일 필터와 비슷하지만 @기호도 없다
 */
final class IdFilter implements InputFilter {
    private static final String filterPattern = "[a-zA-Z0-9._\\-]+$";

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (source.equals("")) return ""; // backspace 처리용

        String matchStr = source.toString();

        // A chunk with any other character is dropped whole, so pasting "ab!c" inserts nothing.
        if (matchStr.matches(filterPattern) == false) {
            return "";
        }
        return source;
    }
}

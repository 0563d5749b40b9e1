package com.linecorp.linelite.ui.android.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Email 형식에 맞는 문자열만 필터링
 * (유저 id 필터링에도 적용 가능)
 */
final class EmailIdFilter implements InputFilter {

    private static final String filterPattern = "[a-zA-Z0-9@._\\-]+$"; // 이메일 처리

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (source.equals("")) return ""; // backspace 처리용
        String matchStr = source.toString();

        // A single character outside the allowed set rejects the whole insertion, so a paste with
        // one bad character adds nothing.
        if (matchStr.matches(filterPattern) == false) {
            return "";
        }
        return source;
    }
}

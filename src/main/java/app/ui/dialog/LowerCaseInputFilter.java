/*
 * Lowercases text typed or pasted into an edit field using the default locale, and keeps any spans
 * the source carries.
 */
package app.ui.dialog;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.Locale;

public class LowerCaseInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Scans the inserted range and returns null, which accepts it unchanged, unless it finds
        // an uppercase character; e.g. "abc" gives null and "aBc" gives "abc".
        for (int i = start; i < end; i++) {
            if (Character.isUpperCase(source.charAt(i))) {
                char[] foo = new char[(end - start)];
                TextUtils.getChars(source, start, end, foo, 0);
                String result = new String(foo).toLowerCase(Locale.getDefault());
                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(result);
                    TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                    return sp;
                }
                return result;
            }
        }
        return null;
    }
}

/*
 * Input filter that lowercases inserted text in the default locale when it holds any uppercase
 * character, carrying over the spans of styled input. Returning null keeps the insertion as typed.
 */
package com.linecorp.linelite.ui.android.common;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.Locale;

public final class LowerCaseFilter implements InputFilter {

	public final CharSequence filter(CharSequence sourceCharSequence, int srcBegin, int srcEnd, Spanned dstSpanned, int dstBegin, int dstEnd) {
		
		for (int i = srcBegin; i < srcEnd; i++) {
			
			if (Character.isUpperCase(sourceCharSequence.charAt(i))) {
				// The whole inserted range is lowercased, not just from the first uppercase
				// character onward; inserting "aBc" is detected at i=1 and yields "abc".
				char[] arrayOfChar = new char[srcEnd - srcBegin];
				TextUtils.getChars(sourceCharSequence, srcBegin, srcEnd, arrayOfChar, 0);
				String lowerCase = new String(arrayOfChar).toLowerCase(Locale.getDefault());
				
				
				if (sourceCharSequence instanceof Spanned) {
					SpannableString spannableString = new SpannableString(lowerCase);
					// Spans go to offset 0 because the new string starts where srcBegin was.
					TextUtils.copySpansFrom((Spanned) sourceCharSequence, srcBegin, srcEnd, null, spannableString, 0);
					return spannableString;
				}
				return lowerCase;
			}
		}
		return null;
	}
}

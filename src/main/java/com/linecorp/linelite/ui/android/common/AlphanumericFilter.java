/*
 * Input filter that drops a whole insertion unless every character is a letter, digit, @, dot,
 * underscore or hyphen.
 */
package com.linecorp.linelite.ui.android.common;

import android.text.InputFilter;
import android.text.Spanned;

final class AlphanumericFilter implements InputFilter{
	
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
	  if (source.equals(""))
	    return "";
	  
	  return source.toString().matches("[a-zA-Z0-9@._\\-]+$")?source:"";
	}
}

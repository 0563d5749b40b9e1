/*
 * Shared filter instances; lengthFilters caps input at 20 characters, and each static filter is
 * reused by every field it is set on.
 */
package com.linecorp.linelite.ui.android.common;

import android.text.InputFilter;

public final class InputFilters
{
  public static final InputFilter alphanumericFilter = new AlphanumericFilter();
  public static final InputFilter characterFilter = new IdInputFilter();
  public static final InputFilter[] lengthFilters = { new InputFilter.LengthFilter(20) };
}

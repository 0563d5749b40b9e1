/*
 * Marker type: list items implementing it take a whole grid row in FullSpanSizeLookup.
 */
package com.linecorp.linelite.ui.android.listing

interface FullSpanItem

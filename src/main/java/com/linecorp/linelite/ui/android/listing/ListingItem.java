/*
 * Gives a list item a key, which the adapter uses for ids and list comparison.
 */
package com.linecorp.linelite.ui.android.listing;

public interface ListingItem {
    String getKey();
}

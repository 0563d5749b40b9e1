/*
 * An empty package-private class with no fields or methods.
 */
package com.linecorp.linelite.ui.android.widget;

final class LineMidTextTypeMap {
}

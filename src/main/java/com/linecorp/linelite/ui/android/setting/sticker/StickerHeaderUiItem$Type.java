/*
 * Selects which title a StickerHeaderUiItem shows and which event its button posts.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

public enum StickerHeaderUiItem$Type {
	Available, Downloaded
}

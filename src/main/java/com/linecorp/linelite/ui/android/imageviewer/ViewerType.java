/*
 * Names the two kinds of viewer: chat detail images and profile detail images.
 */
package com.linecorp.linelite.ui.android.imageviewer;

enum ViewerType {
	CHAT_DETAIL_IMAGE,
	PROFILE_DETAIL_IMAGE,
}

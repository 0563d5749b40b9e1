/*
 * Marks whether a single-image view shows a chat image or a profile image.
 */
package com.linecorp.linelite.ui.android.imageviewer;

enum SingleImageFragment$ViewerType {
    CHAT_DETAIL_IMAGE,
    PROFILE_DETAIL_IMAGE
}

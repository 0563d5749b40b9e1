/*
 * Image viewer CallbackCode values: three chat-history image batches, a cancel, a user action, and
 * storage, expiry, encoding, connectivity and unknown error signals.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

public enum ImageViewerViewModel$CallbackType implements com.linecorp.linelite.app.module.base.mvvm.CallbackCode {
    CHATHISTORY_RECENT_IMAGES,
    CHATHISTORY_PREV_IMAGES,
    CHATHISTORY_GRID_IMAGES,
    IMAGE_ORIGINAL_CANCELED,
    ERROR_NOT_ENOUGH_STORAGE_SPACE,
    ERROR_EXPIRED_CONTENTS,
    MEDIA_ENC_PROCESSING,
    DEVICE_NOT_ONLINE,
    USER_ACTION,
    UNKNOWN_ERROR
}

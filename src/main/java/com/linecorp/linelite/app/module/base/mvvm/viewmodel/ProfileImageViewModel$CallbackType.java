/*
 * Profile image CallbackCode values: detail image ready or absent, and thumbnail ready, prepared
 * or changed.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

public enum ProfileImageViewModel$CallbackType implements com.linecorp.linelite.app.module.base.mvvm.CallbackCode {
    UPDATE_DETAIL_IMAGE_READY,
    UPDATE_DETAIL_IMAGE_NONE,
    UPDATE_THUMBNAIL_IMAGE_READY,
    THUMBNAIL_PREPARED,
    THUMBNAIL_CHANGED
}

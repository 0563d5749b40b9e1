/*
 * Callback codes that tell listeners which part of the sticker UI to update, each implementing
 * CallbackCode. Adding or reordering constants changes their ordinal values and therefore any
 * ordinal-based comparison.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum StickerViewModel$CallbackType implements CallbackCode {
    UPDATE_PACKAGE_DOWNLOAD_COMPLETE,//パッケージダウンロード完了の更新
    UPDATE_PACKAGE_DELETED,//パッケージ削除の更新
    UPDATE_PACKAGE_STATUS,//パッケージステータスの更新
    UPDATE_PACKAGE_DOWNLOAD_PROGRESS,//パッケージダウンロードプログレスの更新
    UPDATE_REORDER_STICKER_GRID_ITEMS,
    UPDATE_SHOW_STICKER_EMOJI_LOADING,
    UPDATE_USABLE_STICKERS, //使用可能スタンプの更新
    UPDATE_STICKER_GRID_ITEMS, //グリッド表示アイテムの更新
    UPDATE_STICKER_HISTORY_LIST_UI_ITEM,
    UPDATE_MY_STICKERS,//マイスタンプリストの更新
    UPDATE_PACKAGE_THUMBNAIL,
    UPDATE_STICKER_KEY_IMAGE,//キー画像の更新
    UPDATE_STICKER_IMAGE,
    UPDATE_STICKER_GIFTBOX_LIST_UI_ITEMS,
    UPDATE_STICKER_FREES_LIST_UI_ITEMS,
}

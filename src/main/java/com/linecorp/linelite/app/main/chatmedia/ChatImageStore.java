/*
 * Keeps up to three images per chat message, keyed by local id plus a suffix: _P and _PD in an
 * external store and _D in an internal one, all under chat/<chatId>/images. Readers decode the
 * stored bytes to a Bitmap, while the save methods write raw bytes without decoding. deleteAll
 * removes all three entries.
 */
package com.linecorp.linelite.app.main.chatmedia;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.base.FileStoreProvider;
import app.ui.bitmap.BitmapUtil;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;
import com.linecorp.linelite.app.module.store.file.FileStore;

public final class ChatImageStore
{
    private FileStore previewStore;
    private FileStore dataStore;

    public ChatImageStore(FileStoreProvider storeManager, String chatId)
    {
        // Both stores share the same relative path (chat id "c1" gives chat/c1/images), but they
        // come from the external and internal providers respectively.
        this.previewStore = storeManager.getExternalFileStore(String.format("chat/%s/images", chatId));
        this.dataStore = storeManager.getInternalFileStore(String.format("chat/%s/images", chatId));
    }

    public final Bitmap getPreview(Integer localId) throws ExternalStorageException
    {
        byte[] previewBytes = this.previewStore.readFile(String.valueOf(localId) + "_P", null);
        // Null when readFile returned null; otherwise the result is whatever decodeBytesOrNull
        // yields for the bytes.
        return previewBytes != null ? BitmapUtil.decodeBytesOrNull(previewBytes) : null;
    }

    public final Bitmap getPreviewDetail(Integer localId) throws ExternalStorageException
    {
        byte[] previewDetailBytes = this.previewStore.readFile(String.valueOf(localId) + "_PD", null);
        return previewDetailBytes != null ? BitmapUtil.decodeBytesOrNull(previewDetailBytes) : null;
    }

    public final Bitmap getData(Integer localId) throws ExternalStorageException
    {
        byte[] dataBytes = this.dataStore.readFile(String.valueOf(localId) + "_D", null);
        return dataBytes != null ? BitmapUtil.decodeBytesOrNull(dataBytes) : null;
    }

    public final void savePreview(Integer localId, byte[] previewBitmap) throws ExternalStorageException
    {
        this.previewStore.writeFile(String.valueOf(localId) + "_P", previewBitmap);
    }

    public final void savePreviewDetail(Integer localId, byte[] previewDetailBitmap) throws ExternalStorageException
    {
        this.previewStore.writeFile(String.valueOf(localId) + "_PD", previewDetailBitmap);
    }

    public final void saveData(Integer localId, byte[] dataBitmap) throws ExternalStorageException
    {
        // Full image bytes go to the internal store, unlike the two previews.
        this.dataStore.writeFile(String.valueOf(localId) + "_D", dataBitmap);
    }

    public final String getPreviewDetailPath(Integer localId) throws ExternalStorageException
    {
        return this.previewStore.getFilePath(String.valueOf(localId) + "_PD");
    }

    public final String getDataPath(Integer localId) throws ExternalStorageException
    {
        return this.dataStore.getFilePath(String.valueOf(localId) + "_D");
    }

    public final void deleteAll(Integer localId) throws ExternalStorageException
    {
        // Deletes in the order _P, _PD, then _D; an exception from one delete stops the rest.
        this.previewStore.deleteFile(String.valueOf(localId) + "_P");
        this.previewStore.deleteFile(String.valueOf(localId) + "_PD");
        this.dataStore.deleteFile(String.valueOf(localId) + "_D");
    }
}

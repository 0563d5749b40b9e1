/*
 * Keeps sticker package data on disk. Each package has a key-value file store and a table store
 * named "sticker/<packageId>", plus a downloaded package archive under the cache root. Package
 * metadata is read from the file store first; otherwise it is taken from the archive, parsed, and
 * written back to the store. Custom sticker images are saved as PNG under names derived from the
 * sticker id and a transformed sound string. Most methods log exceptions and return null or do
 * nothing instead of throwing.
 */
package app.chat.media;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import app.cache.impl.FileCache;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.sticker.StickerManager;
import app.sticker.StickerPackInfo;
import app.crypto.CryptoEngine;
import app.notify.CacheDirectory;
import app.util.FileUtil;
import app.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;

public class StickerStore {
    /**
     * Supplies the files root and cache root that the package archive path and the bulk delete
     * build on.
     */
    public static CacheDirectory   storagePath = AppRuntime.getPathProvider();

 /**
  * Clears both stores of one package; the downloaded archive file is not touched here.
  */
 public static void deleteStickers(long packageId) {
        FileCache keystore = getPackageFiles(packageId);
        keystore.clear();

        StoreManager.getInstance().getTableStore("sticker" + "/" + packageId).clear();
    }

    /**
     * Only the cache-root deletion is guarded; a failure while deleting the files-root directory
     * propagates to the caller.
     */
    public static void deleteAllStickers(){
        FileUtil.deletePath(storagePath.getFilesRootPath() +       "sticker/");
        try {
            FileUtil.deletePath(storagePath.getCacheRootPath() + "sticker/");
        } catch (Exception e) {
            LOG.logFullException(e, "");
        }
    }

    /**
     * Returns null both when the entry is absent and when reading throws.
     */
    public static byte [] readProductInfo(long packageId) {
        try {
            FileCache cache = getPackageFiles(packageId);
            return cache.readBytes("productInfo.meta", null);
        } catch (Exception e) {
            LOG.logFullException(e, "");
            return null;
        }
    }

    /**
     * Opening the archive fails with IOException when there is no downloaded package. That case is
     * logged only if StickerManager reports the package as downloaded, so packages not yet
     * downloaded stay quiet.
     */
    public static StickerPackInfo loadProductInfo(long packageId) {
        byte[] productInfoBytes = readProductInfo(packageId);
        if (productInfoBytes == null) {
            // Fall back to the metadata inside the downloaded sticker package
            try {
                ByteArrayOutputStream resultData = null;
                ZipFile zipFile = new ZipFile(new File(getPackagePath(packageId)));
                ZipEntry zipEntry = zipFile.getEntry("productInfo.meta");
                InputStream is = null;

                try {
                    is = zipFile.getInputStream(zipEntry);
                    resultData = new ByteArrayOutputStream((int) zipEntry.getSize());

                    boolean success = FileUtil.copyStream(is, resultData);
                    if (success) {
                        productInfoBytes = resultData.toByteArray();
                    } else {
                        LOG.console(LOG.LEVEL.ERR, "Unable to read sticker package : " + packageId);
                        return null;
                    }

                } catch (Exception e) {
                    // After a read error productInfoBytes stays null, and the method ends with the
                    // metadata error log below.
                    LOG.logFullException(e, "packageId=" + packageId);
                } finally {
                    AppUtilKt.closeQuietly(is);
                    AppUtilKt.closeQuietly(resultData);
                    AppUtilKt.closeQuietly(zipFile);
                }
            } catch (IOException e) {
                if (StickerManager.instance.isDownloaded(packageId)) {
                    LOG.console(LOG.LEVEL.ERR, "Unable to read sticker package : " + packageId);
                }
            }
        }

        if (productInfoBytes != null) {
            String json = new String(productInfoBytes);
            StickerPackInfo pkg = null;
            try {
                pkg = StickerPackInfo.parse(json);
                try {
                    FileCache cache = getPackageFiles(packageId);
                    // The write-back comes after a successful parse, so damaged metadata is never
                    // stored and the next call reads the cached copy without opening the archive.
                    cache.writeBytes("productInfo.meta", productInfoBytes);
                } catch (Exception ee) {
                    LOG.logFullException(ee, "");
                }
            } catch (JSONException x) {
                LOG.logFullException(x, "Damaged sticker metadata: package Id " + packageId);
                return null;
            }

            return pkg;

        } else {
            LOG.console(LOG.LEVEL.ERR, "Unable to read sticker metadata of packageId " + packageId + "!!");
            return null;
        }
    }

    public static FileCache getPackageFiles(long packageId) {
        return StoreManager.getInstance().getKeyStore("sticker" + "/" + packageId);
    }

    /**
     * For package 123 this is the cache root followed by "sticker/123/stickers.pkg".
     */
    public static String getPackagePath(long packageId) {
        return storagePath.getCacheRootPath() + "sticker/" + packageId + "/" + "stickers.pkg";
    }

    /**
     * The file name is the sticker id with sound appended, for example 5 and "_ani" give "5_ani".
     */
    public static String getImagePath(long packageId, int stickerId, String sound) {
        try {
            FileCache cache = getPackageFiles(packageId);
            return cache.filePath(String.valueOf(stickerId) + sound);
        } catch (Exception e) {
            LOG.logFullException(e, "");
            return null;
        }
    }

    /**
     * Path of one file of a sticker: the sticker id followed by postfix ("_key", "_ani", ...), as
     * getImagePath builds it.
     */
    public static String getStickerFilePath(long packageId, int stickerId, String postfix) {
        return getImagePath(packageId, stickerId, postfix);
    }

    /**
     * Builds the same name saveCustomImage writes: the sticker id, "_custom_", then the hex of the
     * crypto util's transform of the UTF-8 sound bytes. A null sound fails inside the try and
     * yields null.
     */
    public static String getCustomFileKey(long packageId, int stickerId, String sound) {
        try {
            FileCache cache = getPackageFiles(packageId);
            return cache.filePath(String.valueOf(stickerId) + "_custom_" + StringUtil.toHexString(((CryptoEngine) AppRuntime.getCryptoUtil()).transform(sound.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            LOG.logFullException(e, "");
            return null;
        }
    }

    /**
     * PNG is lossless, so the quality argument 100 has no effect. Failures are only logged, and
     * the caller gets no signal.
     */
    public static void saveCustomImage(long packageId, int stickerId, String sound, Bitmap bitmap) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] bytes = stream.toByteArray();

            FileCache cache = getPackageFiles(packageId);
            cache.writeBytes(String.valueOf(stickerId) + "_custom_" + StringUtil.toHexString(((CryptoEngine) AppRuntime.getCryptoUtil()).transform(sound.getBytes(StandardCharsets.UTF_8))), bytes);
        } catch (Exception e) {
            LOG.logFullException(e, "");
        }
    }

    /**
     * The name adds "_key" before "_custom_", so getCustomFileKey does not build a path to this
     * file.
     */
    public static void saveCustomImageWithKey(long packageId, int stickerId, String sound, Bitmap bitmap) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] bytes = stream.toByteArray();

            FileCache cache = getPackageFiles(packageId);
            cache.writeBytes(String.valueOf(stickerId) + "_key" + "_custom_" + StringUtil.toHexString(((CryptoEngine) AppRuntime.getCryptoUtil()).transform(sound.getBytes(StandardCharsets.UTF_8))), bytes);
        } catch (Exception e) {
            LOG.logFullException(e, "");
        }
    }

    /**
     * Unlike the other writers, this one has no try, so store errors reach the caller.
     */
    public static void saveTabIcon(long packageId, byte[] tabIcon, boolean on) {
        FileCache fileStore = getPackageFiles(packageId);
        fileStore.writeBytes(on ? "tab_on" : "tab_off", tabIcon);
    }

}

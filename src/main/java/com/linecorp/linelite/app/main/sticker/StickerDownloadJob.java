/*
 * Performs the whole download of one sticker package as a queued job. The product is looked up in
 * StickerProductManager at construction. run then checks the network and free space, fetches the
 * tab image and the package zip, unpacks the zip, and reports the download to the talk server.
 * Progress reaches StickerManager as 0, 10, then 10 to 90 while StickerDownloadListener maps the
 * zip download, then 90 and 100. Unpacking writes each numbered key image through
 * StickerStore.writeKey and turns productInfo.meta into StickerDTOs saved in StickerCache. Any
 * exception ends run, is logged, clears the hidden flag and notifies the view model.
 */
package com.linecorp.linelite.app.main.sticker;

import addon.dynamicgrid.LiteUtils;
import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.cache.StickerStore;
import com.linecorp.linelite.app.main.sticker2.DownloadListener;
import com.linecorp.linelite.app.module.base.job.Job2;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import app.viewmodel.ViewModelResult;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;
import com.linecorp.linelite.app.module.base.util.ProgressCallback;
import com.linecorp.linelite.app.module.base.util.SecureZipInputStream;
import com.linecorp.linelite.app.module.network.NetworkNotAvailableException;
import com.linecorp.linelite.app.module.network.RemoteFileAccessor;
import com.linecorp.linelite.app.module.network.ServerType;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;
import com.linecorp.linelite.app.module.store.file.InsufficientStorageException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.quatenex.talk.protocol.thriftv1.ChatRoom;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads one package zip, unpacks key images and metadata, and tells the server. getId returns
 * the package id, which StickerDownloadManager uses to drop duplicate jobs.
 */
public final class StickerDownloadJob extends Job2 {
    /**
     * Set in the constructor to a StickerDownloadListener bound to this job. That listener reads
     * packageId and listener directly, which is why those two fields are package-private.
     */
    private ProgressCallback progressListener;
    private static final Pattern PRODUCT_META_PATTERN = Pattern.compile("^productInfo.meta$");
    /**
     * Matches entry names made of digits followed by "_key.png", such as "42_key.png".
     */
    private static final Pattern KEY_PATTERN = Pattern.compile("^[0-9]+_key.png$");

    private ChatRoom product;
    long packageId;
    DownloadListener listener;

    public StickerDownloadJob(long packageId, DownloadListener listener) {
        progressListener = new StickerDownloadListener(this);
        this.packageId = packageId;
        this.listener = listener;
        // The product is resolved once, when the job is built. If it is absent, run returns after
        // the network check without touching the hidden flag or the view model.
        this.product = StickerProductManager.getInstance().getProduct(String.valueOf(packageId), null);
    }

    @Override
    public final void run() {
        ViewModelCache classToLoad = ViewModelCache.getInstance();
        StickerViewModel model = (StickerViewModel) classToLoad.get(StickerViewModel.class);

        try {
            // Thrown with an empty message so the catch block below handles an offline device like
            // any other failure and restores the package status.
            if (!AppServices.getInstance().getPrefs().isNetworkAvailable()) {
                throw new NetworkNotAvailableException("");
            }
            if (product == null) {
                return;
            }
            // The package is hidden and the view model notified before any download starts. Every
            // failure path in the catch block undoes exactly this step.
            StickerManager.getInstance().setHidden(packageId, true);
            model.notifyPackageStatus(packageId);
            StickerManager.getInstance().setProgress(packageId, 0);

            // The tab image is fetched with the product's room id and room type, the same pair
            // used below as product id and version for the zip path. It is stored before the zip
            // download.
            StickerStore.writeTabOn(packageId, LiteUtils.downloadStickerImage(product.getRoomId(),
                    product.getRoomType()));

            StickerManager.getInstance().setProgress(packageId, 10);

            long productId = product.getRoomId();
            int version = product.getRoomType();
            final ProgressCallback progressCb = progressListener != null ? progressListener
                    : ProgressCallback.DEFAULT;

            final String downloadUrl = StickerUrls.getPackageZipPath(productId, version);
            AppServices.getInstance().getPrefs().refreshStorageInfo();

            long availableBytes = AppServices.getInstance().getPrefs().getAvailableStorageBytes();
            // 5,242,880 bytes is 5 × 1024 × 1024. The storage info is refreshed just before, so
            // the comparison uses the current free space, and the download never starts below this
            // amount.
            long requiredBytes = 5242880L;

            if (availableBytes < requiredBytes) {
                throw new InsufficientStorageException("disk space is "
                        + AppUtilKt.formatFileSize(availableBytes) + " < "
                        + AppUtilKt.formatFileSize(requiredBytes));
            }
            // The zip is saved under the product's room id, while unzip opens the path for
            // packageId. saveProduct stores products under String.valueOf(getRoomId()), and the
            // constructor looks them up by String.valueOf(packageId), so the two ids agree for any
            // product found.
            RemoteFileAccessor.getInstance().saveContentToFile(
                    ServerType.CDN_STICKER, downloadUrl,
                    StickerStore.packagePath(productId), progressCb);

            StickerManager.getInstance().setProgress(packageId, 90);

            // Runs only after saveContentToFile returns, so the whole zip is on disk before any
            // entry is read.
            unzip(packageId);

            final String language = AppServices.getInstance().getPrefs().getLanguage();
            TalkServiceClient client = AppServices.getInstance().getNetworkTransport().getTalkClient();
            // The recv call reads the server's reply to this send. If it throws, the catch block
            // runs and progress never reaches 100.
            client.sendNotifyDownloaded(packageId, language);
            client.recvNotifyDownloaded();

            StickerManager.getInstance().setProgress(packageId, 100);
            StickerManager.getInstance().removePackage(packageId);

            model.notifyNext(new ViewModelResult(StickerViewModel.CallbackType.UPDATE_PACKAGE_DOWNLOAD_COMPLETE,
                    Long.valueOf(packageId)));

        } catch (Exception e) {
            // Catches IOException, JSONException, the storage and network exceptions and any
            // runtime error from parsing alike. Each failure leads to the same reset of the hidden
            // flag and a status notification.
            LOG.error(e);
            StickerManager.getInstance().setHidden(packageId, false);
            model.notifyPackageStatus(packageId);

        }
    }

    /**
     * If the package path cannot be resolved, the error is logged and thrown on as an IOException,
     * so run treats the package as failed.
     */
    private static void unzip(long packageId) throws IOException,
            JSONException {
        File zipFile;
        try {
            zipFile = new File(StickerStore.packagePath(packageId));
        } catch (ExternalStorageException e) {
            LOG.error(e);
            throw new IOException(e);
        }
        SecureZipInputStream zipIn = null;
        try {
            // Entries are read one after another from this single stream. Each handler reads the
            // current entry's bytes straight from zipIn before the next getNextEntry.
            zipIn = new SecureZipInputStream(new BufferedInputStream(
                    new FileInputStream(zipFile)));
            while (true) {
                ZipEntry zipEntry = zipIn.getNextEntry();
                if (zipEntry == null)
                    break;

                final String fileName = zipEntry.getName();

                if (zipEntry.isDirectory()) {
                    LOG.verbose("StickerDownload.unzip() " + fileName + " is directory.");
                    continue;

                }
                if (KEY_PATTERN.matcher(fileName).matches()) {
                    try {
                        // Example: "42_key.png" gives sid "42" and stickerId 42. A digit string
                        // above Integer.MAX_VALUE makes parseInt throw NumberFormatException. That
                        // exception is not an IOException, so it passes this method's catch and
                        // reaches run's catch block.
                        final String sid = fileName.substring(0, fileName.indexOf("_key.png"));

                        final long stickerId = Integer.parseInt(sid);
                        StickerStore.writeKey(packageId, (int) stickerId,
                                AppUtilKt.readStreamBytes(zipIn));
                    } finally {
                        // Closed in finally so the stream is positioned at the next entry even
                        // when writeKey throws.
                        zipIn.closeEntry();
                    }
                } else if (PRODUCT_META_PATTERN.matcher(fileName).matches()) {
                    // parseStickerData closes this entry itself in its own finally block.
                    parseStickerData(packageId, zipIn);
                } else {
                    LOG.info("StickerDownloadJob", "unknown file. fileName=" + fileName);
                }
            }
        } catch (IOException e) {
            LOG.error(e, "zipFile=" + zipFile.getAbsolutePath());
            throw e;
        } finally {
            // zipIn is still null here when opening the FileInputStream failed.
            AppUtilKt.closeQuietly(zipIn);
        }
    }

    private static void parseStickerData(long packageId, ZipInputStream zipIn)
            throws IOException, JSONException {
        try {
            // The whole entry is read and decoded with the platform default charset. The raw bytes
            // are stored with writeMetadata before parsing, so the metadata file is written even
            // when parse then throws.
            byte[] bytes = AppUtilKt.readStreamBytes(zipIn);
            String strJsonData = new String(bytes);
            JSONObject json = new JSONObject(strJsonData);
            LOG.debug("parseStickerPackageData() packageId="
                    + json.opt("packageId") + ", "
                    + "data=" + json.toString());

            StickerStore.writeMetadata(packageId, bytes);
            StickerPackageData spd = StickerPackageData.parse(json);
            // The DTOs take their package id from the JSON's packageId, not from this method's
            // argument, so StickerCache keys follow the metadata. The version is the product's
            // room type.
            ArrayList stickers = buildStickerDtos(spd, spd.packageId,
                    StickerProductManager.getInstance().getProduct(packageId)
                            .getRoomType());
            for (int i = 0; i < stickers.size(); i++) {
                StickerDTO dto = (StickerDTO) stickers.get(i);
                StickerCache.getInstance().save(dto);
            }
        } finally {
            zipIn.closeEntry();
        }
    }

    @Override
    public final long getId() {
        return packageId;
    }

    private static ArrayList buildStickerDtos(StickerPackageData packageData, long productId,
            int version) {
        final Vector stickers = packageData.stickers;
        final ArrayList dtos = new ArrayList();
        for (StickerEntry sticker : (Vector<StickerEntry>) stickers) {
            StickerDTO dto = new StickerDTO(null);
            dto.setPackageId(productId);
            dto.setVersion(version);
            // The long id from the metadata is narrowed to int here to match the DTO and the
            // StickerCache key.
            dto.setStickerId((int) sticker.stickerId);
            dto.setImageWidth(sticker.imageWidth);
            dto.setImageHeight(sticker.imageHeight);

            dtos.add(dto);

        }
        return dtos;
    }
}

/*
 * Runs as a Job that downloads, unpacks and registers one sticker package, reporting progress
 * through StickerManager and an optional ProgressCallback. run checks connectivity and the product
 * cache, then loads product info through fetchProductInfo. It hands the zip download to
 * StickerDownloadHelper.downloadPackage, with progressListener scaling byte progress into 0 to 80.
 * It unpacks the zip with unzipPackage and, for custom-plus packs, fetches overlay images in the
 * 80 to 95 band. Finally it notifies the server and marks the package downloaded at 100. Any
 * exception in that chain clears the in-progress flag and refreshes the view model rather than
 * propagating.
 */
package app.sticker.download;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.sticker.StickerFileType;
import com.linecorp.linelite.app.main.sticker.StickerType;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;
import com.linecorp.linelite.app.module.base.util.CanceledException;
import com.linecorp.linelite.app.module.network.NetworkNotAvailableException;
import com.linecorp.linelite.app.module.network.legy.LiteLegyClient;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.chat.media.StickerStore;
import app.migration.ProgressCallback;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;
import jp.quatenex.talk.protocol.thriftv1.ProductSimple;
import app.sticker.StickerFilePatterns;
import app.sticker.StickerManager;
import app.sticker.StickerMessageEncryptor;
import app.sticker.StickerPackInfo;
import app.sticker.StickerProductCache;
import app.sticker.StickerUrls;

import app.job.Job;
import app.util.CancellableProgress;
import app.util.DownloadListener;
import app.util.FileUtil;
import app.util.SafeZipInputStream;
import app.util.StringUtil;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.crypto.CryptoEngine;
import app.ui.bitmap.ByteArrayBitmapLoader;
import app.legy.LegyFetcher;
import app.legy.ResponseMarker;
import app.cache.impl.FileCache;

import app.notify.base.CryptoInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

import org.json.JSONException;

import kotlin.text.Charsets;
import org.apache.thrift.protocol.TProtocol;

public class StickerDownloader extends Job {
    public long packageId;
    public ProductSimple packageInfo;
    public ProgressCallback callback;

    /**
     * packageInfo is looked up in StickerProductCache by the decimal string of packageId, with
     * null as the default. When it is absent, run returns without touching progress state.
     */
    public StickerDownloader(long packageId, ProgressCallback listener) {
        super();
        this.packageId = packageId;
        this.callback = listener;
        StickerProductCache cache = StickerProductCache.getInstance();
        this.packageInfo = cache.get(String.valueOf(packageId), null);
    }

    /**
     * The job id is the package id, so jobs for the same package report the same id.
     */
    @Override
    public long getId() {
        return this.packageId;
    }

    @Override
    public void run() {
        ViewModelRegistry registry = ViewModelRegistry.instance;
        StickerViewModel viewModel = registry.getViewModel(StickerViewModel.class);

        try {
            // Going offline throws NetworkNotAvailableException. The catch below logs it, so the
            // failure surfaces only as a status refresh.
            boolean isOnline = LineApplication.isOnline();
            if (!isOnline) {
                throw new NetworkNotAvailableException("");
            }

            // A missing cache entry returns before any progress value or in-progress flag is set,
            // so nothing needs resetting.
            if (this.packageInfo == null) {
                return;
            }

            boolean isEnabled = StickerProductCache.getInstance().isEnabled(this.packageInfo.packageId);
            if (!isEnabled) {
                throw new RuntimeException("Primary DoesNot Downloaded");
            }

            // Progress runs through these stages: 0 at start; 0 to 80 during the zip download via
            // progressListener; 80 after the download; 80 to 95 while custom-plus overlays are
            // fetched; 95; and 100 once the server is notified.
            int progressPtr = 0;
            StickerManager manager = StickerManager.instance;
            manager.updateProgress(packageId, progressPtr);

            manager.setInProgress(packageId, true);

            // The package is marked in progress and not downloaded before any network work. A
            // later failure therefore leaves it not downloaded, with in-progress cleared by the
            // catch.
            manager.markNotDownloaded(packageId);

            viewModel.notifyPackageStatus(packageId);

            // Product info must be loaded before downloadPackage. Its resourceType and flags pick
            // the zip URI, and its resourceType also picks the file types used to unzip.
            StickerPackInfo productInfo = fetchProductInfo(this.packageId,
                    this.packageInfo.version);

            manager.addStickers(this.packageInfo.version, productInfo);
            ProductSimple product = this.packageInfo;
            StickerDownloadHelper.downloadPackage(product.packageId, product.version,
                    productInfo, progressListener);

            progressPtr = 80;
            manager.updateProgress(packageId, progressPtr);

            StickerType stickerType = StickerType.getStickerTypeFromResourceType(productInfo.resourceType);
            unzipPackage(this.packageId, stickerType);

            String unzipDone = "unzip complete. packageId=" + this.packageId;
            LOG.log(LOG.LEVEL.INFO, unzipDone);

            boolean isCustomPlus = stickerType.isCustomPlus();
            if (isCustomPlus) {
                downloadImages(productInfo);
            }

            progressPtr = 95;
            manager.updateProgress(packageId, progressPtr);

            String language = AppRuntime.getDeviceInfoProvider().getLanguage();
            ResponseMarker responseMarker = AppRuntime.getThriftClientFactory().legyFetcher;
            LiteLegyClient client = AppRuntime.getLegyClient();
            LegyFetcher legyFetcher = (LegyFetcher) responseMarker;
            // Download completion is reported to the server with the device language, over a
            // Thrift stream on /SHOP4.
            String path = "/SHOP4";
            TProtocol stream = legyFetcher.createFetchStream(client, path);

            TalkServiceClient productInfoRequest = new TalkServiceClient(stream);
            productInfoRequest.sendNotifyDownloaded(this.packageId, language);

            progressPtr = 100;
            manager.updateProgress(packageId, progressPtr);

            manager.markDownloaded(packageId);

            ViewModelResult result = new ViewModelResult(StickerViewModel.CallbackType.UPDATE_PACKAGE_DOWNLOAD_COMPLETE, packageId);
            viewModel.notifyNext(result);
        } catch (Exception e) {
            String methodName = "";
            LOG.logFullException(e, methodName);
            StickerManager.instance.setInProgress(packageId, false);
            viewModel.notifyPackageStatus(packageId);
        }
    }

    /**
     * Uses locally stored product info when present and otherwise fetches it from metaUrl. The
     * bytes are decoded as UTF-8 and parsed before being written back as productInfo.meta, so
     * bytes that fail to parse throw JSONException and are never stored. A storage failure while
     * writing is only logged, and the parsed info is still returned.
     */
    public static StickerPackInfo fetchProductInfo(long packageId, int productVersion) throws UnsupportedEncodingException, JSONException {
        byte[] content = StickerStore.readProductInfo(packageId);
        if(content == null) {
            String productInfoUrl = StickerUrls.metaUrl(packageId, productVersion);
            content = StickerDownloadHelper.fetchBytes(productInfoUrl);
        }
        String stickerInfoStr = new String(content, "UTF-8");
        StickerPackInfo stickerPackInfo = StickerPackInfo.parse(stickerInfoStr);
        try {
            // lets the catch below compile
            if (false) {
                throw (ExternalStorageException) null;
            }
            FileCache packageFolder = StickerStore.getPackageFiles(packageId);
            packageFolder.writeBytes("productInfo.meta", content);
        } catch (ExternalStorageException logEx) {
            String exLog = "";
            LOG.logFullException(logEx, exLog);
        }
        return stickerPackInfo;
    }

    /**
     * For each sticker, posts its encrypted default text to the overlay URL and stores the
     * returned image under a key file name. Progress for sticker idx of n is 15*idx/n + 80 with
     * integer division; for example, n=4 gives 83, 87, 91 and 95. An empty list skips the loop, so
     * the division never sees zero.
     */
    public final void downloadImages(StickerPackInfo packageInfo) throws com.linecorp.linelite.app.main.shop.ShopE2EEUtilException {
        int stickerSize = packageInfo.stickers.size();

        int idx = 1;
        for (StickerPackInfo.StickerItem sticker : packageInfo.stickers) {
            long packageId = packageInfo.packageId;
            int stickerId = (int) sticker.stickerId;
            String message = sticker.defaultText;
            String overlayUri = StickerUrls.overlayUrl(packageId, stickerId);
            String embededKey;
            try {
                // lets the catch below compile
                if (false) {
                    throw (ExternalStorageException) null;
                }
                FileCache packageFiles = StickerStore.getPackageFiles(packageId);
                CryptoInterface cryptoEngine = AppRuntime.getCryptoUtil();
                Charset charset = Charsets.UTF_8;
                Object[] argValue = new Object[]{com.linecorp.linelite.app.module.crypto.Base64Codec.encodeToString(((CryptoEngine) cryptoEngine).encrypt(message.getBytes(charset)))};
                Object[] tempArr = argValue;
                // Passing the Object[] copy as the varargs array makes %s the Base64 text. Sticker
                // 42 therefore gets the file name 42_key_ followed by the Base64 of its encrypted
                // default text.
                String embdedKeyFormat = String.format("_%s", Arrays.copyOf(tempArr, tempArr.length));
                String embededFilename = stickerId + "_key" + embdedKeyFormat;
                embededKey = packageFiles.filePath(embededFilename);
            } catch (ExternalStorageException storageEx) {
                String errLog = "";
                LOG.logFullException(storageEx, errLog);
                embededKey = null;
            }
            String requestMessage = StickerMessageEncryptor.encryptMessage(message);
            byte[] imageBytes = StickerDownloadHelper.postRequest(overlayUri, requestMessage);
            ByteArrayBitmapLoader bitmapLoader = new ByteArrayBitmapLoader(imageBytes);
            // The image is written only if it decodes as a bitmap. Otherwise nothing is stored,
            // but the sticker still counts toward progress.
            if (AppUtilKt.decodeBitmapWithRetry(bitmapLoader) != null) {
                FileUtil.writeBytes(embededKey, imageBytes);
            }

            int progress = 15 * idx / stickerSize + 80;
            StickerManager.instance.updateProgress(this.packageId, progress);
            idx += 1;
        }
    }

    /**
     * Streams the downloaded zip from the package path and sorts each entry. Directories are
     * logged and skipped, tab icons go to saveTabIcon, and the product info meta entry goes to
     * productInfo.meta. Other entries are matched against the sticker type's file types in array
     * order, and the first match wins. An IOException is logged with the zip's absolute path and
     * rethrown, and the stream is closed in every case.
     */
    public static void unzipPackage(long packageId, StickerType stickerType) throws IOException {
        File zipFile = null;
        try {
            // lets the catch below compile
            if (false) {
                throw (ExternalStorageException) null;
            }
            String packagePath = StickerStore.getPackagePath(packageId);
            zipFile = new File(packagePath);
        } catch (ExternalStorageException ex) {
            String errLog = "";
            LOG.logFullException(ex, errLog);
            // A storage failure while resolving the zip path reaches the caller as an IOException.
            throw new IOException(ex);
        }
        SafeZipInputStream zipStream = null;

        try {
            InputStream inputStream = new BufferedInputStream(new FileInputStream(zipFile));
            zipStream  = new SafeZipInputStream(inputStream);
            ZipEntry entry;
            while ((entry = zipStream.getNextEntry()) != null) {
                String entryName = entry.getName();
                boolean isDirectory = entry.isDirectory();
                if(isDirectory) {
                    String dir = "StickerDownload.unzip() ";
                    String dirFmt = dir + entryName + " is directory.";
                    LOG.log(LOG.LEVEL.WARN, dirFmt);
                    continue;
                }

                boolean findTabIcon = StickerFilePatterns.tabIconPattern.matcher(entryName).matches();
                if(findTabIcon){
                    try {
                        byte[] imageData = AppUtilKt.readBytes(zipStream);
                        // Entries ending in _on.png are stored as the highlighted tab icon; any
                        // other tab icon match is stored as the normal one.
                        boolean highlight = entryName.endsWith("_on.png");
                        StickerStore.saveTabIcon(packageId, imageData, highlight);
                    } finally {
                        // closeEntry runs in finally, so each handled entry is closed even when
                        // saving it throws.
                        AppUtilKt.closeEntry(zipStream);
                    }
                    continue;
                }

                boolean findProductInfo = StickerFilePatterns.productInfoMetaPattern.matcher(entryName).matches();
                if(findProductInfo){
                    try{
                        // lets the catch below compile
                        if (false) {
                            throw (ExternalStorageException) null;
                        }
                        FileCache package2 = StickerStore.getPackageFiles(packageId);
                        String exPathStr = "productInfo.meta";
                        String productInfoMeta = package2.filePath(exPathStr);
                        FileUtil.writeStream(productInfoMeta, zipStream);
                    } catch (ExternalStorageException ex2) {
                        String exReason = "";
                        LOG.logFullException(ex2, exReason);
                    } finally {
                        AppUtilKt.closeEntry(zipStream);
                    }
                    continue;
                }

                StickerFileType[] stickerFileTypes = stickerType.getStickerFileTypes();

                StickerFileType markedType = null;

                int i = 0, length = stickerFileTypes.length;
                while(i < length) {
                    StickerFileType stickerFileType = stickerFileTypes[i];
                    Pattern entryPattern = stickerFileType.getPattern();
                    Matcher zipEntryMatcher = entryPattern.matcher(entryName);
                    boolean isPatterMatched = zipEntryMatcher.matches();
                    if(isPatterMatched){
                        markedType = stickerFileTypes[i];
                        break;
                    }

                    ++i;
                }

                // entries of no known sticker file type are skipped
                if (markedType == null) {
                    continue;
                }

                try {
                    // Key-bearing file types name entries <id>_key..., and others name them
                    // <id>.<ext>. The id is cut from just after the last separator to the last
                    // postfix: stickers/123_key.png with _key gives 123, and 123.png with . gives
                    // 123, because a missing separator's -1 plus one starts at 0. A non-numeric id
                    // makes parseInt throw, which escapes the loop after the entry is closed.
                    boolean isNeedKey = markedType.isKeyInStickerPack();
                    String postfix = ".";
                    if(isNeedKey) {
                        postfix = "_key";
                    }

                    String fileSeperator = File.separator;
                    int charPos = entryName.lastIndexOf(fileSeperator);
                    charPos += 1;
                    int targetPos = entryName.lastIndexOf(postfix);
                    String stickerId = entryName.substring(charPos, targetPos);
                    // The file type's postfix selects the stored file name under the package and
                    // sticker id.
                    String targetFileName = markedType.getPostfix();
                    int stickerIdInt = Integer.parseInt(stickerId);
                    String filePathStr = StickerStore.getStickerFilePath(packageId, stickerIdInt, targetFileName);
                    FileUtil.writeStream(filePathStr, zipStream);
                } finally {
                    AppUtilKt.closeEntry(zipStream);
                }
            }
        } catch (IOException ioLex) {
            Object[] fileLogFile = new Object[]{zipFile.getAbsolutePath()};
            Object[] errParams = fileLogFile;
            String errLogFmt = "zipFile=%s";
            String errLogString = String.format(errLogFmt, errParams);
            LOG.logFullException(ioLex, errLogString);
            throw ioLex;
        } finally {
            AppUtilKt.closeQuietly(zipStream);
        }
    }

    /**
     * Bridges byte-level download events to the per-package callback and to StickerManager. As a
     * field initializer, it reads callback and packageId from this job when each event arrives.
     */
    public DownloadListener progressListener = new CancellableProgress() {
        @Override
        public void onError(Exception ex) {
            // Only a cancellation calls onComplete on the callback. Every error, cancelled or not,
            // is logged.
            if (ex instanceof CanceledException) {
                ProgressCallback processCallback = callback;
                if (processCallback != null) {
                    String id = String.valueOf(packageId);
                    processCallback.onComplete(id);
                }
            }
            String logFormat = "downloadOnlyProgressListener";
            LOG.logFullException(ex, logFormat);
        }

        @Override
        public void onProgress(long cur, long total) {
            // Byte progress becomes a percentage; for example, 512 of 1024 gives 50. The callback
            // sees only values below 100, while StickerManager gets the value scaled to 80 percent
            // (50 becomes 40, 100 becomes 80), leaving 80 to 100 for later steps.
            int curProgress = (int) ((100 * cur) / total);
            if (curProgress < 100) {
                ProgressCallback callbackObj = callback;
                if (callbackObj != null) {
                    String packageIdStr = String.valueOf(packageId);
                    callbackObj.onProgress(packageIdStr, curProgress);
                }
            }

            StickerManager.instance.updateProgress(packageId, curProgress * 8 / 10);
        }

        @Override
        public boolean isCanceled() {
            // Cancellation is decided by the callback's onCancel for this package id. Without a
            // callback, this never reports a cancel.
            ProgressCallback callbackObj = callback;
            if(callbackObj != null) {
                String idStr = String.valueOf(packageId);
                return callbackObj.onCancel(idStr);
            }
            return false;
        }
    };
}

/*
 * Builds sticker CDN paths and fetches sticker data over HTTP: the package zip is written to a
 * file, while thumbnail, tab-icon, meta JSON and overlay-image bytes are returned in memory. Each
 * request gets a Responder from HttpClientPool for a server type, CDN_STICKER for most requests
 * and CDN_SHOP for the meta JSON. Its status code is checked before the body is returned.
 * downloadPackage picks one of three zip paths from the pack's resource type or, failing that,
 * from its animation and sound flags. It refuses to start when free space on external storage is
 * below a fixed floor. The tab-icon fetchers try bundled assets first for package ids listed in
 * StickerFilePatterns.emptyIds.
 */
package app.sticker.download;

import android.content.res.AssetManager;
import android.os.Environment;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.chat.MessageFormatter;
import com.linecorp.linelite.app.main.sticker.StickerType;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType;
import com.linecorp.linelite.app.module.store.file.InsufficientStorageException;

import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.chat.media.StickerStore;
import app.sticker.StickerFilePatterns;
import app.sticker.StickerPackInfo;
import app.sticker.StickerUrls;

import app.util.DownloadListener;
import app.util.FileUtil;
import app.net.transport.ObsService;
import app.legy.http.HttpRequest;
import app.legy.http.HttpResponse;
import app.legy.http.Responder;
import app.legy.UploadUtilsKt;
import app.net.transport.HttpClientPool;

import app.util.LogBuilder;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Hashtable;

import kotlin.text.Charsets;

public class StickerDownloadHelper {
    public static final String TAG = "m";

    public StickerDownloadHelper(){
        super();
    }

    /**
     * POSTs a UTF-8 JSON body to a CDN_STICKER path and returns the response body. The status goes
     * through throwForStatus and then checkResponseCode, with 200 and 206 listed as the accepted
     * codes. downloadImages uses this for overlay images.
     */
    public static byte[] postRequest(String uri, String body) {
        Responder responder = HttpClientPool.getClient(ConnInfoServerType.CDN_STICKER);
        Charset charset = Charsets.UTF_8;
        byte[] bodyBytes = body.getBytes(charset);
        Hashtable headers = new Hashtable<>();
        headers.put("Content-Type", "application/json");
        HttpRequest request = new HttpRequest("POST", uri, headers, bodyBytes);
        request.maxAttempts = 0;
        HttpResponse response = responder.respond(request);
        int responseCode = response.statusCode;
        UploadUtilsKt.throwForStatus(responseCode);
        UploadUtilsKt.checkResponseCode(responseCode, 200, 206);
        return response.getBody();
    }

    /**
     * GETs a CDN_STICKER path with no headers and an empty body, using NO_OP as the canceler, and
     * returns the body. Only 200 is listed as accepted, unlike the 200 and 206 in postRequest.
     * Thumbnail, tab-icon and product-info fetches all end here.
     */
    public static byte[] fetchBytes(String uri) {
        String ptrUri = uri;
        ConnInfoServerType serverType = ConnInfoServerType.CDN_STICKER;
        DownloadListener canceler = DownloadListener.NO_OP;
        Responder responder = HttpClientPool.getClient(serverType);
        HttpRequest req = new HttpRequest("GET", ptrUri, null, new byte[0]);
        req.canceler = canceler;
        HttpResponse res = responder.respond(req);

        // check response code
        int resCode = res.statusCode;
        int[] allowCodes = {200};
        UploadUtilsKt.checkResponseCode(resCode, allowCodes);
        return res.getBody();
    }

    /**
     * 从server端下载指定包含素材zip包
     */
    public static void downloadPackage(long packageId, int version, StickerPackInfo stickerPackInfo, DownloadListener listener)
            throws InsufficientStorageException {
        // A null listener is swapped for NO_OP so that downloadToFileProbeLength below always
        // receives one.
        if(listener == null) {
            listener = DownloadListener.NO_OP;
        }

        String downloadUri = null;
        boolean uriResolved = false;
        String resourceType = stickerPackInfo.resourceType;
        // A null resourceType skips this block and leaves uriResolved false, so the flag-based
        // fallback below decides the URI.
        if (resourceType != null) {
            StickerType stickerType = StickerType.getStickerTypeFromResourceType(resourceType);
            boolean isAnimation = stickerType.isAnimation();
            boolean isPopup = stickerType.isPopup();
            boolean useSound = stickerType.hasSound();
            // Any of animation, popup or sound selects the pack URL. A plain type that is also
            // custom-plus gets the custom-plus base zip; for example, package 123 gives
            // /stickershop/v1/product/123/android/sticker_custom_plus_base.zip. A plain type that
            // is not custom-plus stays unresolved.
            if(!isAnimation && !isPopup && !useSound) {
                boolean isCustomPlus = stickerType.isCustomPlus();
                if (isCustomPlus) {
                    StringBuffer sb = new StringBuffer();
                    StringBuffer sbNext = sb.append("/stickershop/v1/product/");
                    StringBuffer sbNext2 = sbNext.append(packageId);
                    StringBuffer sbNext3 = sbNext2.append("/");
                    String payLoad = "android";
                    StringBuffer sbNext4 = sbNext3.append(payLoad);
                    StringBuffer sbNext5 = sbNext4.append("/sticker_custom_plus_base.zip");
                    downloadUri = sbNext5.toString();
                    uriResolved = true;
                }
            } else {
                downloadUri = StickerUrls.packUrl(packageId, version);
                uriResolved = true;
            }
        }
        // other types fall back to the animation and sound flags
        if (!uriResolved) {
            boolean hasAnimation = stickerPackInfo.hasAnimation;
            boolean hasSound = stickerPackInfo.hasSound;
            // A package with neither animation nor sound gets the plain stickers.zip path.
            // Otherwise the pack URL is used.
            if(!hasAnimation && !hasSound) {
                // For package 123 this yields /products/ + pathForId(version) +
                // /123/android/stickers.zip.
                StringBuilder sb = LogBuilder.newBuilder("/products/");
                String uriMidStr = StickerUrls.pathForId(version);
                StringBuilder sbNext2 = sb.append(uriMidStr);
                StringBuilder sbNext3 = sbNext2.append(("/"));
                StringBuilder sbNext4 = sbNext3.append(packageId);
                StringBuilder sbNext5 = sbNext4.append("/");
                String osType = "android";
                StringBuilder sbNext6 = sbNext5.append(osType);
                StringBuilder sbNext7 = sbNext6.append("/stickers.zip");
                downloadUri = sbNext7.toString();
            } else {
                downloadUri = StickerUrls.packUrl(packageId, version);
            }
        }
        String URLFmt = "package download uri = " + downloadUri;
        LOG.debugFormat(TAG, URLFmt);
        AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
        AppRuntime.getDeviceInfoProvider().checkExternalStorageMounted();
        // The floor is 5 * 1048576 = 5242880 bytes (5 MB) free on external storage. Anything less
        // throws InsufficientStorageException, with both sizes formatted in the message.
        int availableStorage = 5;
        int bytesPerMB = 1048576;
        int spaceLimit = availableStorage * bytesPerMB;
        File externalDir = Environment.getExternalStorageDirectory();
        String externalDirStr = externalDir.toString();
        long availableSpace = FileUtil.getAvailableSpace(externalDirStr);
        if(availableSpace < spaceLimit) {
            String formattedSpaceLeft = MessageFormatter.formatFileSize(availableSpace);
            String formattedDiskSize = MessageFormatter.formatFileSize(spaceLimit);
            StringBuilder sb = LogBuilder.newBuilderWith("disk space is ");
            StringBuilder spaceLog = sb.append(formattedSpaceLeft);
            spaceLog.append(" < ");
            spaceLog.append(formattedDiskSize);
            String spaceErrorMsg = spaceLog.toString();
            throw new InsufficientStorageException(spaceErrorMsg);
        } else {
            ConnInfoServerType serverType = ConnInfoServerType.CDN_STICKER;
            String uri = downloadUri;
            // The zip is written to the package path from StickerStore, which is the same path
            // StickerDownloader.unzipPackage later reads.
            String filePath = StickerStore.getPackagePath(packageId);
            ObsService.downloadToFileProbeLength(serverType, uri, filePath, listener);
        }
    }

    /**
     * Builds /products/<pathForId(version)>/<packageId>/android/thumbnail_shop.png and fetches it
     * through fetchBytes.
     */
    public static byte[] fetchThumbnail(long packageId, int version) {
        StringBuilder sb = LogBuilder.newBuilder("/products/");
        String uriVersion = StickerUrls.pathForId(version);
        sb.append(uriVersion);
        String uriPrefix = "/";
        sb.append(uriPrefix);
        sb.append(packageId);
        sb.append(uriPrefix);
        sb.append("android");
        sb.append("/thumbnail_shop.png");
        String downloadUri = sb.toString();
        return StickerDownloadHelper.fetchBytes(downloadUri);
    }

    /**
     * Fetches meta.json under the buildStickerPath prefix from CDN_SHOP rather than CDN_STICKER.
     * Unlike fetchBytes, it uses the caller's listener as the canceler. Only 200 is accepted.
     */
    public static byte[] fetchMetaJson(int packageId, int version, DownloadListener listener) {
        String basePath = AppUtilKt.buildStickerPath(packageId, version);
        String packageUri = basePath + "meta.json";
        ConnInfoServerType serverType = ConnInfoServerType.CDN_SHOP;
        Responder responder = HttpClientPool.getClient(serverType);
        HttpRequest req = new HttpRequest("GET", packageUri, null, new byte[0]);
        req.canceler = listener;
        HttpResponse res = responder.respond(req);
        int resCode = res.statusCode;
        int[] allowCodes = {200};
        UploadUtilsKt.checkResponseCode(resCode, allowCodes);
        return res.getBody();
    }

    public static byte[] fetchTabOffImage(long packageId, int version) {
        // Ids in emptyIds are served first from the bundled asset sticker/<id>_tab_off.png. If
        // opening or reading it throws, the exception is logged, the stream is closed, and the
        // method falls through to the network path below.
        if(StickerFilePatterns.emptyIds.contains(packageId)) {
            String assetPath = "sticker/" + packageId + "_tab_off.png";
            InputStream packageInputStream = null;
            try {
                AssetManager assetManager = LineApplication.instance.getAssets();
                InputStream assetStream = packageInputStream = assetManager.open(assetPath);
                return AppUtilKt.readBytes(assetStream);
            } catch (Exception ex) {
                String logFormat = "";
                LOG.logFullException(ex, logFormat);
            }
            finally {
                AppUtilKt.closeQuietly(packageInputStream);
            }
        }

        // The int version is widened to long for pathForId. The URI follows the thumbnail layout
        // but ends in /tab_off.png.
        long longVersion = version;
        StringBuilder sb = LogBuilder.newBuilder("/products/");
        String idPath = StickerUrls.pathForId(longVersion);
        sb.append(idPath);
        String separator = "/";
        sb.append(separator);
        sb.append(packageId);
        sb.append(separator);
        sb.append("android");
        sb.append("/tab_off.png");
        String downloadUri = sb.toString();
        return fetchBytes(downloadUri);
    }

    /**
     * Works the same way as fetchTabOffImage, but uses the _tab_on.png asset and the /tab_on.png
     * network path.
     */
    public static byte[] fetchTabOnImage(long packageId, int version) {
        if(StickerFilePatterns.emptyIds.contains(packageId)) {
            String assetPath = "sticker/" + packageId + "_tab_on.png";
            InputStream assetStream = null;
            try {
                AssetManager assetManager = LineApplication.instance.getAssets();
                assetStream = assetManager.open(assetPath);
                return AppUtilKt.readBytes(assetStream);
            } catch (Exception e) {
                String logFormat = "";
                LOG.logFullException(e, logFormat);
            } finally {
                AppUtilKt.closeQuietly(assetStream);
            }
        }

        long longVersion = version;
        StringBuilder sb = LogBuilder.newBuilder("/products/");
        String uriVersion = StickerUrls.pathForId(longVersion);
        sb.append(uriVersion);
        String separator = "/";
        sb.append(separator);
        sb.append(packageId);
        sb.append(separator);
        sb.append("android");
        sb.append("/tab_on.png");
        String downloadUri = sb.toString();

        return fetchBytes(downloadUri);
    }
}

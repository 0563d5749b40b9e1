/*
 * Singleton that holds the emoji support pattern and the emoji panel set, both read from
 * EmojiImageLoader's emojiStore. The constructor tries to load both. When no support list is
 * stored yet, supportListTask is queued on the executor to fetch and store one, but that task does
 * not set pattern; the next getPattern call compiles the stored list instead. getPattern and
 * getPanelSet reload lazily with double-checked locking on volatile fields. packageTask downloads
 * and unpacks the emoji package into the store and posts a progress event, but it does not refresh
 * panelSet itself.
 */
package com.linecorp.linelite.app.main.emoji;

import org.json.JSONObject;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType;

import app.job.Job;
import app.job.JobExecutor;
import app.util.FileUtil;
import app.util.SafeZipInputStream;
import app.util.StringUtil;
import app.net.transport.ObsService;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.chat.media.EmojiImageLoader;
import app.emoji.RecentEmojiList;
import app.migration.DownloadProgress;
import app.migration.DownloadProgressRegistry;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

public class EmojiService {
    /**
     * Created when the class is first used, so that first use triggers both loads and may queue
     * the support-list fetch.
     */
    public static EmojiService instance = new EmojiService();
    // Fetches the supported-emoji pattern and stores it when none is cached yet.
    public Job supportListTask = new Job(){

        @Override
        public void run() {
            try {
                String supportPattern = EmojiImageLoader.instance.getSupportList();
                // Any non-empty stored list ends the task without refetching.
                if (!StringUtil.isEmpty(supportPattern)) {
                    return;
                }
                // The fetched bytes are decoded with the platform default charset.
                byte[] support = AppUtilKt.fetchSupportList();
                supportPattern = new String(support);
                // Compiled only to make sure the pattern is valid before it is stored.
                Pattern.compile(supportPattern);
                EmojiImageLoader.instance.emojiStore.writeBytes(
                    "support_list_ex", supportPattern.getBytes()
                );
            }
            catch (Exception e){
                LOG.logFullException(e, "");
            }
        }
    };
    public JobExecutor executor = new JobExecutor();
    /**
     * Volatile so the unlocked null check in getPattern sees a pattern published by another
     * thread.
     */
    public volatile Pattern pattern = null;

    public EmojiService() {
        // Neither load throws, since each one catches and logs its own errors, so construction
        // always completes even with an empty store.
        this.loadSupportPattern();
        this.loadPanelSet();
    }


    /**
     * While no panel data is stored, panelSet stays null, so every call takes the lock and tries
     * the load again.
     */
    public RecentEmojiList getPanelSet() {
        if (panelSet == null){
            synchronized (this){
                if (panelSet == null){
                    loadPanelSet();
                }
            }
        }

        return panelSet;
    }

    public Pattern getPattern() {
        if (pattern == null){
            synchronized (this){
                if (pattern == null){
                    loadSupportPattern();
                }
            }
        }
        return pattern;
    }



    public static enum PanelStatus {
        AVAILABLE,
        DOWNLOADING,
        NOT_DOWNLOADED;

        private PanelStatus() {
        }
    }

    public volatile RecentEmojiList panelSet = null;

    public void loadPanelSet(){
        try {
            byte[] panelJson = EmojiImageLoader.instance.emojiStore.readBytes("panel_lite", null);
            String json = null;
            if (panelJson != null){
                json = new String(panelJson);
            }
            // Missing or empty stored JSON leaves panelSet as it was.
            if (StringUtil.isEmpty(json)){
                return;
            }
            JSONObject panels = new JSONObject(json);
            RecentEmojiList panelSet = new RecentEmojiList();
            // A missing category makes getJSONArray throw, and the catch below logs it; because
            // the field is assigned only after all eight categories are in, a partial set is never
            // published.
            panelSet.put("people",panels.getJSONArray("people"));
            panelSet.put("nature",panels.getJSONArray("nature"));
            panelSet.put("food",panels.getJSONArray("food"));
            panelSet.put("activity", panels.getJSONArray("activity"));
            panelSet.put("objects", panels.getJSONArray("objects"));
            panelSet.put("travel", panels.getJSONArray("travel"));
            panelSet.put("flags", panels.getJSONArray("flags"));
            panelSet.put("symbols", panels.getJSONArray("symbols"));
            this.panelSet = panelSet;
        }
        catch (Exception e){
            LOG.logFullException(e, "");
        }
    }
    public void loadSupportPattern(){
        try{
            String supportPattern = EmojiImageLoader.instance.getSupportList();
            if (StringUtil.isEmpty(supportPattern)){
                // Fetches in the background and leaves pattern null; a later getPattern call
                // retries after the task has stored the list.
                executor.submitDefault(supportListTask);
            }
            else{
                // An invalid stored pattern throws here and is logged, and pattern stays null.
                this.pattern = Pattern.compile(supportPattern);
            }
        }
        catch (Exception e){
            LOG.logFullException(e, "");
        }

    }



    // Downloads the emoji package archive unless the panel data is already stored, then unpacks it.
    public Job packageTask = new Job() {

        // Writes every zip entry into the store under the entry's own name. An IOException is
        // logged and rethrown unchecked, so run's catch reports it through the progress object.
        // The finally block closes the stream and deletes the zip file whether or not unpacking
        // succeeded.
        void unzipPackage(String zipFile){
            File file = new File(zipFile);
            SafeZipInputStream zis = null;
        try{
                zis = new SafeZipInputStream(new BufferedInputStream(new FileInputStream(file)));
                ZipEntry ze;

                while((ze = zis.getNextEntry()) != null) {
                    String entry = ze.getName();
                    byte[] content = AppUtilKt.readAllBytes(zis);
                    EmojiImageLoader.instance.emojiStore.writeBytes(entry, content);
                }
            }catch (IOException e) {
                LOG.logFullException(e, "zipFile=" + file.getAbsolutePath());
                throw new RuntimeException(e);
            }
            finally {
                AppUtilKt.closeQuietly(zis);
                FileUtil.deletePath(zipFile);
            }

        }

        @Override
        public void run() {
            try {
                String panelJson = null;
                byte[] panelBytes = EmojiImageLoader.instance.emojiStore.readBytes("panel_lite",null);
                if (panelBytes != null){
                    panelJson = new String(panelBytes);
                }
                // Only a missing panel record starts a download; an empty stored record still
                // counts as present.
                if (panelJson == null) {
                    String emojiPackageFile = EmojiImageLoader.instance.emojiStore.filePath("package_lite.zip");
                    DownloadProgress progress = DownloadProgressRegistry.instance.getEmojiPackageProgress();
                    // Clears the previous error before a new attempt so listeners do not see a
                    // stale failure.
                    progress.exception = null;
                    ObsService.downloadToFileProbeLength(ConnInfoServerType.CDN_OBS, AppUtilKt.buildResourceUrl("package_lite.zip"), emojiPackageFile, progress);
                    unzipPackage(emojiPackageFile);
                }
                // Posted both after a download and when the package was already present, so
                // listeners always get a completion event.
                AppRuntime.getEventHub().post(EventHub.Category.Progress, EventHub.Type.Progress_emoji_package, null);
            }catch (Exception e) {
                LOG.logFullException(e, "");
                // Records the error on the shared progress object before posting, so listeners can
                // tell failure from success.
                DownloadProgressRegistry.instance.getEmojiPackageProgress().onError(e);
                AppRuntime.getEventHub().post(EventHub.Category.Progress, EventHub.Type.Progress_emoji_package,null);
            }
        }
    };
}

/*
 * Revision-1 step that moves per-prefix data from cache directories into files-directory paths in
 * three phases. Each phase updates MigrationState.label, logs its own exceptions and deletes the
 * old source directories in a finally block. Melderel entries are renamed, while sticker and chat
 * files are copied. Afterwards it removes JPEG_ temp pictures from a public Pictures folder and
 * drops the old profile image caches.
 */
package app.migration

import android.os.Environment
import app.chat.tabs.DevSettings
import app.util.FileUtil
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import java.io.File
import java.util.regex.Pattern

/**
 * Moves melderel, sticker and chat data from the old cache layout into the files directory.
 */
class LegacyDataMigration : MigrationStep(1) {

    override fun execute() {
        val app = LineApplication.getInstance()
        val filesDir = app.filesDir.absolutePath
        val cacheDir = LineApplication.getInstance().cacheDir.absolutePath
        // The non-null assertion means a missing external cache directory throws here, before any
        // phase runs.
        val externalCacheDir = LineApplication.getInstance().externalCacheDir!!.absolutePath
        // The operation-mode prefix namespaces every path below; e.g. prefix p gives
        // cache/p_melderel/ as the source and files/p/melderel/ as the target.
        val prefix = DevSettings.operationMode.get()

        // To melderel path.
        val OldPath = cacheDir + "/" + prefix + "_melderel" + "/"
        val NewPath = filesDir + "/" + prefix + "/melderel" + "/"
        log("Melderel OldPath=" + OldPath)
        log("Melderel NewPath=" + NewPath)

        try {
            MigrationState.label = "Rev1 Migration Melderel Data ..."
            val file = File(OldPath)
            if (file.exists() && file.isDirectory) {
                FileUtil.ensureParentDir(NewPath)
                // If listFiles yields null, the loop throws, the catch logs it, and the finally
                // still deletes the old directory.
                val listFile = file.listFiles()
                for (aList in listFile) {
                    val to = File(NewPath + aList.name)
                    log("MOVE " + aList.absolutePath + " >>> " + to.absolutePath)
                    // Each entry keeps its own name under NewPath; the move is a rename, not a
                    // copy.
                    aList.renameTo(to)
                }
            }
        } catch (err: Exception) {
            LOG.error(err)
        } finally {
            // Old melderel directories in both cache roots are deleted whether or not every move
            // succeeded.
            FileUtil.deletePath(cacheDir + "/" + prefix + "_melderel" + "/")
            FileUtil.deletePath(externalCacheDir + "/" + prefix + "_melderel" + "/")
        }

        // To sticker path.
        val StickerOldPath = externalCacheDir + "/" + prefix + "_stickers" + "/"
        val StickerNewPath = filesDir + "/" + prefix + "/" + "sticker" + "/"
        log("Sticker StickerOldPath=" + StickerOldPath)
        log("Sticker StickerNewPath=" + StickerNewPath)

        try {
            MigrationState.label = "Rev1 Migration Sticker Data ..."

            // The pattern needs leading digits, an underscore, then anything; e.g. 123_45 and
            // 7_abc.png match, while abc and 123 do not.
            val reg = "^(\\d+_\\d+|\\d+_.+)"
            val p = Pattern.compile(reg)
            val f = File(StickerOldPath)
            if (f.exists() && f.isDirectory) {
                val files = f.listFiles()
                var to: File?
                for (n in files) {
                    val m = p.matcher(n.name)
                    if (!m.find()) {
                        to = null
                    } else {
                        // Only the first underscore becomes a separator; e.g. 123_45_x maps to
                        // sticker/123/45_x.
                        to = File(StickerNewPath + n.name.replaceFirst("_".toRegex(), "/"))
                    }

                    if (to == null) {
                        continue
                    }
                    FileUtil.ensureParentDir(to.absolutePath)
                    // The file is copied, not moved; the finally block removes the originals.
                    FileUtil.copyFile(n.absolutePath, to.absolutePath)
                }
            }
        } catch (err: Exception) {
            LOG.error(err)
        } finally {
            FileUtil.deletePath(cacheDir + "/" + prefix + "_stickers" + "/")
            FileUtil.deletePath(externalCacheDir + "/" + prefix + "_stickers" + "/")
            // An unprefixed stickers folder is also removed.
            FileUtil.deletePath(externalCacheDir + "/stickers" + "/")
        }

        // To chat path.
        val chatOldPath = externalCacheDir + "/"

        try {
            MigrationState.label = "Rev1 Migration Chat Data ..."

            // A chat directory is one whose name holds the prefix and an underscore, then a c, u or
            // r followed by at least 20 hex digits. That run becomes id.
            val p = Pattern.compile("[c|u|r][0-9a-f]{20,}")

            val f = File(chatOldPath)
            if (f.exists() && f.isDirectory) {
                val files = f.listFiles()
                for (n in files) {
                    if (!n.isDirectory) {
                        continue
                    }
                    val m = p.matcher(n.name)
                    // Only the first match is tested, so a name whose first c/u/r run is not the
                    // one after the prefix is skipped.
                    if (!m.find() || !n.name.contains("${prefix}_" + m.group())) {
                        continue
                    }
                    try {
                        val id = m.group()
                        // Only files one level down, inside each subdirectory of the chat
                        // directory, are copied.
                        val files1 = n.listFiles()
                        for (n1 in files1) {
                            if (!n1.isDirectory) {
                                continue
                            }

                            val list = n1.listFiles()
                            for (old in list) {
                                val Path: String
                                val OldPath = old.absolutePath

                                // Inside images, the id is also stripped from file names; e.g.
                                // ext/p_cID/images/cIDx becomes ext/p/chat/cID/images/x.
                                if ("images" == n1.name) {
                                    Path = OldPath.replace("/$id", "/")
                                            .replace("/v$id", "/")
                                            .replace("${prefix}_$id", "$prefix/chat/$id")
                                } else {
                                    Path = OldPath.replace("${prefix}_$id", "$prefix/chat/$id")
                                }
                                var NewPath = Path
                                // A trailing P becomes _P, and only then is the path moved from
                                // the external cache root to the files directory; e.g.
                                // ext/p/chat/cID/a/imgP becomes files/p/chat/cID/a/img_P.
                                if (NewPath.endsWith("P")) {
                                    NewPath = NewPath.substring(0, NewPath.length - 1)
                                    NewPath += "_P"
                                    NewPath = NewPath.replace(externalCacheDir, filesDir)
                                }
                                // A trailing O becomes _D, but the path stays under the external
                                // cache root.
                                if (NewPath.endsWith("O")) {
                                    NewPath = NewPath.substring(0, NewPath.length - 1)
                                    NewPath += "_D"
                                }

                                FileUtil.ensureParentDir(NewPath)
                                FileUtil.copyFile(OldPath, NewPath)
                            }
                        }
                    } catch (ignore: Exception) {
                        LOG.error(ignore)
                    } finally {
                        log("delete old chat data. " + n.absolutePath)
                        FileUtil.deleteFile(n)
                    }
                }
            }

            val pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val lineLiteDir = File(pictureDir, "LINE-Lite")
            if (lineLiteDir.exists() && lineLiteDir.isDirectory) {
                val files = lineLiteDir.listFiles()
                for (n in files) {
                    val name = n.name
                    // Only files starting with JPEG_ are removed; any other file stays.
                    if (name.startsWith("JPEG_")) {
                        log("ChatData delete public Picture temp file=" + n.absolutePath)
                        FileUtil.deleteFileAndNotify(n)
                    }
                }
            }
        } catch (err: Exception) {
            LOG.error(err)
        } finally {
            // The melderel cache directory is deleted once more, even if the first phase already
            // removed it.
            FileUtil.deletePath(cacheDir + "/" + prefix + "_melderel" + "/")
        }

        //profile images
        FileUtil.deletePath(externalCacheDir + "/" + prefix + "_profileThumbnailImage" + "/")
        // The profile image caches are discarded from both roots, not migrated.
        FileUtil.deletePath(cacheDir + "/" + prefix + "_profileThumbnailImage" + "/")
        FileUtil.deletePath(externalCacheDir + "/" + prefix + "_profileOriginalImage" + "/")
        FileUtil.deletePath(cacheDir + "/" + prefix + "_profileOriginalImage" + "/")
    }

}

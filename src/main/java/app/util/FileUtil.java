/*
 * Wraps java.io file work for the app: copying and moving files, temp and voice files under the
 * cache root, recursive deletion with optional media rescans, size queries, and whole-stream reads
 * and writes. Temp paths come from AppRuntime's path provider, and ensureParentDir creates their
 * directories before use. Most helpers log failures and return false, null, -1 or "" instead of
 * throwing, while copyFile, readBytes and writeBytes let the exception escape. Many short methods
 * at the end are aliases that delegate unchanged.
 */
package app.util;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.chat.api.AppUtilKt;
import app.core.AppRuntime;
import app.notify.MediaScanner;
import app.notify.base.Sink;
import app.util.LogBuilder;

public class FileUtil {
	/**
	 * Delegates to copyFileChannels; on failure it logs the error and rethrows the same exception
	 * to the caller.
	 */
	public static void copyFile(String from, String to) throws IOException {
		try {
			copyFileChannels(from, to);
			LOG.infoFormat("FILE", "copyFile : " + from + " => " + to);
		} catch (IOException e) {
			LOG.errorFormat("FILE", LogBuilder.newBuilder("copyFile failed : ").append(e.toString()).append(e.getMessage()).toString());
			throw e;
		}
	}

	/**
	 * Opening the output stream truncates or creates the destination before any bytes move.
	 */
	public static void copyFileChannels(String from, String to) throws IOException {
		File srcFile = new File(from);
		File dstFile = new File(to);
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(srcFile);
			fos = new FileOutputStream(dstFile);
			FileChannel src, dst;
			src = fis.getChannel();
			dst = fos.getChannel();
			long size = src.size();
			long position = 0;
			// transferTo may move fewer bytes than requested, so the loop resumes from the new
			// position; for example, a 10 MB file could go as 8 MB and then 2 MB. A zero result
			// ends the loop so it cannot spin.
			while (position < size) {
				long transferred = src.transferTo(position, size - position, dst);
				if (transferred <= 0) {
					break;
				}
				position += transferred;
			}
		} finally {
			// Both streams are closed whether the copy finished or threw.
			CommonUtils.closeQuietly(fis);
			CommonUtils.closeQuietly(fos);
		}
	}

	public static File createTempFile() {
		// Only the parent "temp" directory is created, not the file itself; the name depends
		// solely on the current millisecond.
		File file = new File(new File(AppRuntime.getPathProvider().getCacheRootPath(), "temp"), "_temp_" + System.currentTimeMillis());
		FileUtil.ensureParentDir(file.getAbsolutePath());
		return file;
	}

	public static File createTempFileNamed(String fileName) {
		File file = new File(new File(AppRuntime.getPathProvider().getCacheRootPath(), "temp"), fileName);
		FileUtil.ensureParentDir(file.getAbsolutePath());
		return file;
	}

	public static File createVoiceFile() {
		// The name is "voice" plus the local time in yyyyMMdd_HHmmss form plus ".m4a", placed in
		// the cache temp directory.
		return createTempFileNamed("voice" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".m4a");
	}

	/** A voice file as createVoiceFile names it, created empty on disk for the recorder. */
	public static File createVoiceRecordFile() throws IOException {
		File file = createVoiceFile();
		// An existing file with that name is reused; otherwise a false result from createNewFile
		// becomes an IOException.
		if (!file.exists() && !file.createNewFile()) {
			throw new IOException("cannot create " + file.getAbsolutePath());
		}
		return file;
	}

	public static boolean deleteFile(File file) {
		return deleteTree(file, false);
	}

	/**
	 * Children are deleted first because File.delete fails on a non-empty directory. The recursion
	 * passes through deleteFile, so only the top path is rescanned, and the result reports only
	 * whether the top path was deleted.
	 */
	public static boolean deleteTree(File file, boolean notify) {
		if (file.isDirectory()) {
			for (File child : file.listFiles()) {
				deleteFile(child);
			}
		}
		boolean result = file.delete();
		if (notify) {
			Sink platformInfoProvider = AppRuntime.getPlatformInfoProvider();
			((MediaScanner) platformInfoProvider).scanMediaFile(file.getAbsolutePath(), "*/*");
		}
		return result;
	}

	/**
	 * A null or empty path counts as already deleted and returns true.
	 */
	public static boolean deletePath(String fileName) {
		if (fileName == null || StringUtil.isEmpty(fileName)) {
			return true;
		}
		return deleteTree(new File(fileName), false);
	}

	public static boolean deleteFileAndNotify(File file) {
		return deleteTree(file, true);
	}

	/**
	 * Copies in 8 KB chunks and closes both streams only on success; after an IOException it
	 * returns false and the caller still owns the streams.
	 */
	public static boolean copyStream(InputStream from, OutputStream to) {
		if (from == null || to == null) {
			return false;
		}
		try {
			byte[] bytes = new byte[8192];
			for (int i; (i = from.read(bytes)) != -1;) {
				to.write(bytes, 0, i);
			}
		} catch (IOException e) {
			return false;
		}
		AppUtilKt.closeQuietly(from);
		AppUtilKt.closeQuietly(to);
		return true;
	}

	/**
	 * Returns -1 for an empty or missing path; otherwise the usable bytes on that path's
	 * partition.
	 */
	public static long getUsableSpace(String fileName) {
		if (StringUtil.isEmpty(fileName)) {
			return -1L;
		}
		if (!FileUtil.fileExists(fileName)) {
			return -1L;
		}
		return new File(fileName).getUsableSpace();
	}

	/**
	 * Both '/' and '\\' are treated as separators, so "a/b\\c.txt" gives "c.txt", and a path
	 * ending in a separator gives "".
	 */
	public static final String getFileName(String path) {
		if (StringUtil.isEmpty(path))
			return "";
		int index = path.lastIndexOf('/');
		if (index >= 0)
			path = path.substring(index + 1);
		index = path.lastIndexOf('\\');
		if (index >= 0)
			path = path.substring(index + 1);
		if (StringUtil.isEmpty(path))
			return "";
		else
			return path;
	}

	/**
	 * File.length returns 0 for a missing file, so missing, null and empty paths all give 0.
	 */
	public static long getFileSize(String path) {
		if (path != null && path.length() > 0) {
			return new File(path).length();
		} else
			return 0L;
	}

	public static String getMediaTempDir() throws ExternalStorageException {
		// No separator is inserted, so the cache root must end with one for this to name a
		// subdirectory.
		return AppRuntime.getPathProvider().getCacheRootPath() + "media_temp";
	}

	public static synchronized boolean fileExists(String fileName) {
		if (StringUtil.isEmpty(fileName)) {
			return false;
		}
		return new File(fileName).exists();
	}

	/**
	 * Everything before the last File.separator is taken as the parent. A path without a separator
	 * throws StringIndexOutOfBoundsException, and mkdirs returns false when the directory already
	 * exists, so false does not mean failure.
	 */
	public static synchronized boolean ensureParentDir(String fileName) {
		String parent = fileName.substring(0, fileName.lastIndexOf(File.separator));
		return new File(parent).mkdirs();
	}

	/**
	 * Deletes the target, copies, and only then deletes the source. If the copy throws, the target
	 * is already gone while the source is kept, and false is returned after logging.
	 */
	public static boolean moveFile(String from, String to) {
		try {
			FileUtil.deletePath(to);
			FileUtil.copyFileChannels(from, to);
			FileUtil.deletePath(from);
			LOG.log(LOG.LEVEL.INFO, "moveFile : " + from + " => " + to);
			return true;
		} catch (Exception e) {
			LOG.logFullException(e, LogBuilder.newBuilder("moveFile failed : ").append(e.toString()).append(e.getMessage()).append(" : ").append(from).append(", ").append(to).toString());
		}
		return false;
	}

	/**
	 * A missing file gives null rather than an exception; the array is sized from the length read
	 * before the file is opened.
	 */
	public static byte[] readBytes(String fileName) throws IOException {
		byte[] data = null;
		File file = new File(fileName);
		if (file.exists()) {
			DataInputStream dis = null;
			try {
				data = new byte[(int) file.length()];
				dis = new DataInputStream(new FileInputStream(file));
				dis.readFully(data);
			} finally {
				AppUtilKt.closeQuietly(dis);
			}
		}
		return data;
	}

	/**
	 * Reads to end of stream in 100-byte chunks and decodes the bytes as UTF-8. A read error is
	 * logged and whatever arrived so far is still decoded. The stream is not closed here.
	 */
	public static String readString(InputStream is) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] data = new byte[100];
		int read = -1;
		try {
			do {
				read = is.read(data);
				if (read > 0) {
					bos.write(data, 0, read);
				}
			} while (read != -1);
		} catch (Exception e) {
			LOG.logFullException(e, "");
		}
		try {
			return new String(bos.toByteArray(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LOG.logFullException(e, "");
		}
		return "";
	}

	/**
	 * Both the input and the temp file's output stream are closed whether or not the copy
	 * succeeds.
	 */
	public static File writeToTempFile(InputStream in) throws IOException {
		FileOutputStream fos = null;
		try {
			File tempFile = FileUtil.createTempFile();
			fos = new FileOutputStream(tempFile);
			AppUtilKt.copyStream(in, fos);
			return tempFile;
		} finally {
			AppUtilKt.closeQuietly(in);
			AppUtilKt.closeQuietly(fos);
		}
	}

	/**
	 * Creates missing parent directories and overwrites any existing content. Any failure, checked
	 * or not, is rethrown unchanged through rethrowUnchecked.
	 */
	public static void writeBytes(String fileName, byte[] bytes) {
		FileUtil.ensureParentDir(fileName);
		File file = new File(fileName);
		try {
			file.createNewFile();
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				fos.write(bytes);
			} finally {
				AppUtilKt.closeQuietly(fos);
			}
		} catch (Throwable t) {
			throw FileUtil.<RuntimeException>rethrowUnchecked(t);
		}
	}

	/**
	 * Copies in 16 KB chunks. An IOException is logged rather than thrown, parent directories are
	 * not created, and the input stream is left open.
	 */
	public static void writeStream(String fileName, InputStream is) {
		OutputStream outStream = null;
		try {
			outStream = new FileOutputStream(new File(fileName));
			byte[] bytes = new byte[16 * 1024];
			for (int i = 0; (i = is.read(bytes)) != -1;) {
				outStream.write(bytes, 0, i);
			}
		} catch (IOException e) {
			LOG.logFullException(e, "");
		} finally {
			CommonUtils.closeQuietly(outStream);
		}
	}

	/**
	 * This method and the ones that follow it up to getAvailableSpace only forward to an earlier
	 * helper.
	 */
	public static boolean exists(String fileName) {
		return fileExists(fileName);
	}

	public static boolean exists2(String fileName) {
		return fileExists(fileName);
	}

	public static boolean delete(String fileName) {
		return deletePath(fileName);
	}

	public static boolean deleteFile(String fileName) {
		return deletePath(fileName);
	}

	public static boolean deleteRecursive(String fileName) {
		return deletePath(fileName);
	}

	public static boolean deleteRecursively(File file) {
		return deleteTree(file, false);
	}

	/**
	 * Same as getUsableSpace: -1 for an empty or nonexistent path.
	 */
	public static long getAvailableSpace(String fileName) {
		return getUsableSpace(fileName);
	}

	public static boolean mkdirsParent(String fileName) {
		return ensureParentDir(fileName);
	}

	public static boolean createParentDirs(String fileName) {
		return ensureParentDir(fileName);
	}

	/**
	 * Creates the directory itself and any missing parents; false when it already exists.
	 */
	public static boolean ensureDirectory(String dirPath) {
		return new File(dirPath).mkdirs();
	}

	/**
	 * Bytes of all files under the directory, subdirectories included; 0 when it is missing.
	 */
	public static long getDirectorySize(String dirPath) {
		return sizeOf(new File(dirPath));
	}

	/**
	 * A non-directory returns File.length, which is 0 when it is missing. A directory sums its
	 * children recursively, so a 3-byte file plus a subfolder holding a 5-byte file gives 8.
	 */
	private static long sizeOf(File file) {
		if (!file.isDirectory()) {
			return file.length();
		}
		long size = 0L;
		File[] children = file.listFiles();
		// listFiles returns null when the directory cannot be read, and that case adds nothing.
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	public static byte[] readFileBytes(String fileName) throws IOException {
		return readBytes(fileName);
	}

	public static String readAll(InputStream is) {
		return readString(is);
	}

	public static String readStreamAsString(InputStream is) {
		return readString(is);
	}

	public static String readStreamToString(InputStream is) {
		return readString(is);
	}

	/**
	 * Judged by the extension only, ignoring case.
	 */
	public static boolean isImageFileName(String fileName) {
		if (StringUtil.isEmpty(fileName)) {
			return false;
		}
		// Lower-casing first lets "PHOTO.JPG" match ".jpg".
		String name = fileName.toLowerCase();
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
				|| name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp");
	}

	/**
	 * A picked image whose name is empty or has no image extension cannot be sent as an image.
	 */
	public static boolean isInvalidFileName(String fileName) {
		return !isImageFileName(fileName);
	}

	/**
	 * Destination in the public pictures folder for a saved copy; the folder is created if
	 * missing.
	 */
	public static String buildFilePath(String fileName, String extension) throws ExternalStorageException {
		// ensureParentDir creates everything before the last separator, so the folder itself is
		// created only when the pictures path ends in a separator. The name and extension are
		// appended directly after it.
		String dir = AppRuntime.getPathProvider().getPicturesPath();
		ensureParentDir(dir);
		return dir + fileName + extension;
	}

	// Rethrows the given throwable unchanged, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// Because T is erased, the cast does nothing at run time. A checked exception therefore
		// passes through while the caller, by choosing RuntimeException for T, needs no throws
		// clause.
		throw (T) thrown;
	}
}

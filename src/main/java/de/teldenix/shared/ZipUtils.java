/*
 * Provides static helpers for copying streams, extracting and building zip archives, computing
 * CRC32 file checksums and turning objects into gzip-compressed Java serialization bytes and back.
 * Extraction goes through the five-argument unzip, which filters entries by prefix, rejects paths
 * with a ".." segment, writes each file through copyInputStream or its throttled variant and
 * checks the result against the entry's CRC with getChecksum. The zipFiles and zipOrders overloads
 * funnel into addFile on a Commons Compress ZipArchiveOutputStream, while zipDirectoryRecursive
 * walks a directory tree with the JDK ZipOutputStream instead.
 */
package de.teldenix.shared;

import de.teldenix.ushared.Utils;
import de.teldenix.ushared.data.OperatingSystem;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ZipUtils {

	private static final Logger LOG = LogManager.getLogger(ZipUtils.class);

	/**
	 * Both streams are closed when copying ends or fails, so the caller must not reuse them.
	 */
	public static void copyInputStream(@Nonnull final InputStream in, @Nonnull final OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int len;
		try (InputStream input = in; OutputStream output = out;) {
			while ((len = in.read(buffer)) >= 0) {
				out.write(buffer, 0, len);
			}
		}
	}

	/**
	 * Sleeps 1 ms after each chunk of up to 8192 bytes to ease load; a 1 MiB copy waits at least
	 * 128 times.
	 */
	public static void copyInputStreamLowPriority(@Nonnull final InputStream in, @Nonnull final OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int len;
		try (InputStream input = in; OutputStream output = out;) {
			while ((len = in.read(buffer)) >= 0) {
				out.write(buffer, 0, len);
				Utils.sleep(1);
			}
		}
	}

	/**
	 * Unzip a zip
	 * 
	 * @param sourceFile
	 *            the zip file to extract.
	 * @param targetDir
	 *            Target dir to extract to.
	 * @return the extracted file paths, or null on error
	 */
	public static @Nullable List<String> unzip(@Nonnull File sourceFile, @Nonnull String targetDir) throws IOException {
		return ZipUtils.unzip(sourceFile, targetDir, "", false, false);
	}

	public static @Nullable List<String> unzip(@Nonnull File sourceFile, @Nonnull String targetDir, boolean overwrite) throws IOException {
		return ZipUtils.unzip(sourceFile, targetDir, "", overwrite, false);
	}

	public static @Nullable List<String> unzip(@Nonnull File sourceFile, @Nonnull String targetDir, boolean overwrite, boolean lowpriority) throws IOException {
		return ZipUtils.unzip(sourceFile, targetDir, "", overwrite, lowpriority);
	}

	/**
	 * Unzip a zip
	 * 
	 * @param sourceFile
	 *            the zip file to extract.
	 * @param targetDir
	 *            Target dir to extract to.
	 * @param prefix
	 *            files starting with this prefix only will be retrieved
	 * @return the extracted file paths, or null on error
	 */
	public static @Nullable List<String> unzip(@Nonnull File sourceFile, @Nonnull String targetDir, @Nonnull String prefix) throws IOException {
		return ZipUtils.unzip(sourceFile, targetDir, prefix, false, false);
	}

	/**
	 * On any exception, including the IOExceptions raised inside the loop and failure to open the
	 * archive, the error is logged and null is returned, so nothing propagates to the caller.
	 * Files that already exist and are not overwritten are skipped and left out of the returned
	 * list.
	 */
	public static @Nullable List<String> unzip(@Nonnull File sourceFile, @Nonnull String targetDir, @Nonnull String prefix, boolean overwrite, boolean lowpriority) throws IOException {

		List<String> names = new ArrayList<>();
		try (ZipFile zipFile = new ZipFile(sourceFile);) {
			// Get the list of entries in zip
			String prefix2 = prefix.replace("/", File.separator);
			Enumeration<? extends ZipArchiveEntry> entries = zipFile.getEntries();
			while (entries.hasMoreElements()) {
				ZipArchiveEntry entry = entries.nextElement();
				String name = entry.getName();
				name = name.replace("/", File.separator);
				// On Mac and Linux backslash separators in entry names and in the prefix are also
				// turned into the platform separator.
				if (OperatingSystem.getOperatingSystem().isMac() || OperatingSystem.getOperatingSystem().isLinux()) {
					name = name.replaceAll("\\\\", File.separator);
					prefix2 = prefix2.replaceAll("\\\\", File.separator);
				}
				// An empty prefix selects every entry; matching is a plain string prefix test, so
				// "data" also matches "database".
				if (prefix.length() == 0 || name.startsWith(prefix2)) {
					if (entry.isDirectory()) {
						LOG.info("Directory: " + name);
					} else {
						LOG.info("Extracting file: " + name);
						// Any path part equal to ".." after trimming aborts the whole extraction,
						// which then returns null.
						if (hasParentSegment(name)) {
							throw new IOException("entry outside of target dir: " + name);
						}
						// targetDir is joined by plain concatenation, so it needs its own trailing
						// separator.
						File dir = new File(targetDir + name);
						boolean exists = dir.exists();
						if (overwrite && exists) {
							dir.delete();
							exists = false;
						}
						if (!exists) {

							// Parent directories are created first because directory entries are
							// only logged and never created.
							SharedDirs.ensureDirExists(dir.getParent());
							try (InputStream is = zipFile.getInputStream(entry); OutputStream os = new BufferedOutputStream(new FileOutputStream(targetDir + name));) {
								if (lowpriority) {
									copyInputStreamLowPriority(is, os);
								} else {
									copyInputStream(is, os);
								}
							}
							// A negative CRC means the entry carries none and the check is
							// skipped; getChecksum returns -1 on a read error, which then counts
							// as a mismatch.
							if (entry.getCrc() >= 0 && entry.getCrc() != getChecksum(targetDir + name)) {
								throw new IOException("wrong crc! file: " + targetDir + name);
							}
							names.add(targetDir + name);
						}
					}
				}
			}
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
			return null;
		}
		return names;
	}

	/**
	 * Example: "a/../b" splits into "a", "..", "b" and returns true, while "a..b" stays one part
	 * and returns false.
	 */
	private static boolean hasParentSegment(@Nonnull String name) {
		for (String part : name.split(Pattern.quote(File.separator))) {
			if ("..".equals(part.trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads the whole file through a CRC32-checked stream and returns the CRC value, or -1 if the
	 * file cannot be read.
	 */
	public static long getChecksum(final @Nonnull String fileName) {
		try (CheckedInputStream cis = new CheckedInputStream(new FileInputStream(fileName), new CRC32());) {
			long fileSize = new File(fileName).length();
			byte[] buf = new byte[128];
			// The loop body is empty because the checked stream updates the CRC as a side effect
			// of each read.
			while (cis.read(buf) >= 0) {
			}
			return cis.getChecksum().getValue();
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
		}
		return -1;
	}

	/**
	 * The buffer has the entry's declared size and reading stops when read returns 0 or less,
	 * either at end of data or once the buffer is full. Any failure, for example a missing entry
	 * or an unknown size, is logged and gives null.
	 */
	public static @Nullable byte[] getData(final @Nonnull ZipFile zipFile, final @Nonnull String file) {
		try {
			ZipArchiveEntry ze = zipFile.getEntry(file);
			InputStream is = zipFile.getInputStream(ze);
			int len;
			int fileSize = (int) ze.getSize();
			byte[] data = new byte[fileSize];
			int offset = 0;
			while ((len = is.read(data, offset, fileSize - offset)) > 0) {
				offset += len;
			}
			return data;
		} catch (Exception e) {
			LOG.error("Error getting file '" + file + "' from ZipFile " + zipFile, e);
		}
		return null;
	}

	/**
	 * Counts every entry, directory entries included.
	 */
	public static int getFileCount(final @Nonnull ZipFile zipFile) {
		Enumeration<ZipArchiveEntry> entries = zipFile.getEntries();
		int count = 0;
		while (entries.hasMoreElements()) {
			count++;
			entries.nextElement();
		}
		return count;
	}

	public static void zipFiles(final @Nonnull String sourceDir, final @Nonnull List<String> files, final @Nonnull String zipFile) throws IOException {
		zipFiles(sourceDir, files, new FileOutputStream(zipFile));
	}

	/**
	 * The digest is fed with the compressed bytes as they reach the file, so the returned hex
	 * string is the hash of the finished zip file; it is read only after zipFiles has closed the
	 * stream.
	 */
	public static @Nonnull String zipFilesWithHash(final @Nonnull String sourceDir, final @Nonnull List<String> files, final @Nonnull String zipFile, final @Nonnull MessageDigest algorithm)
			throws IOException {
		FileOutputStream fos = new FileOutputStream(zipFile);
		DigestOutputStream dos = new DigestOutputStream(fos, algorithm);
		zipFiles(sourceDir, files, dos);
		byte[] hash = algorithm.digest();
		return FileUtils.byteArray2Hex(hash);
	}

	public static void zipFiles(final @Nonnull String sourceDir, final @Nonnull List<String> files, final @Nonnull File zipFile) throws IOException {
		zipFiles(sourceDir, files, new FileOutputStream(zipFile));
	}

	public static void zipOrders(final @Nonnull List<File> files, final @Nonnull String zipFile) throws IOException {
		zipOrders(files, new FileOutputStream(zipFile));
	}

	public static void zipOrders(final @Nonnull List<File> files, final @Nonnull File zipFile) throws IOException {
		zipOrders(files, new FileOutputStream(zipFile));
	}

	public static void zipOrders(final @Nonnull List<File> files, final @Nonnull FileOutputStream fileOutputStream) throws IOException {
		try (ZipArchiveOutputStream zipOutputStream = new ZipArchiveOutputStream(fileOutputStream);) {
			zipOrders(files, zipOutputStream);
		}
	}

	/**
	 * Each given file or directory is listed recursively and its entries are stored under its own
	 * name, with its parent directory as the source base.
	 */
	public static void zipOrders(final @Nonnull List<File> files, final @Nonnull ZipArchiveOutputStream zipOutputStream) throws IOException {
		for (File f : files) {
			List<String> names = FileUtils.listFilesRecursive(f);
			zipFiles(f.getParentFile().getPath(), names, zipOutputStream, f.getName());
		}
	}

	public static void zipFiles(@Nonnull String sourceDir, @Nonnull List<String> files, OutputStream fileOutputStream) throws IOException {
		try (ZipArchiveOutputStream zipOutputStream = new ZipArchiveOutputStream(fileOutputStream);) {
			zipFiles(sourceDir, files, zipOutputStream, "");
		}
	}

	/**
	 * Writes into a stream owned by the caller and leaves it open.
	 */
	public static void zipFiles(@Nonnull String sourceDir, @Nonnull List<String> files, @Nonnull ZipArchiveOutputStream zipOutputStream, @Nonnull String subDir) throws IOException {
		for (String file : files) {
			addFile(sourceDir, file, zipOutputStream, subDir);
		}
	}

	public static void zipDirectoryRecursive(@Nonnull File directory, @Nonnull String zipName) throws IOException {
		zipDirectoryRecursive(directory, zipName, false, true);
	}

	/**
	 * inclusive makes entry names relative to the directory's parent so they start with the
	 * directory name, plus an entry for the directory itself. The output file is zipName with
	 * ".zip" appended, and with delete set every file and subdirectory found, but not the root, is
	 * marked for deletion when the JVM exits.
	 */
	public static void zipDirectoryRecursive(@Nonnull File directory, @Nonnull String zipName, boolean inclusive, boolean delete) throws IOException {
		URI base = inclusive ? directory.getParentFile().toURI() : directory.toURI();

		Deque<File> queue = new LinkedList<File>();
		queue.push(directory);
		try (OutputStream out = new FileOutputStream(zipName + ".zip");
				ZipOutputStream zout = new ZipOutputStream(out);) {
			if (inclusive) {
				String name = base.relativize(directory.toURI()).getPath();
				name = name.endsWith("/") ? name : name + "/";
				zout.putNextEntry(new ZipEntry(name));
			}
			// Using the deque as a stack gives a depth-first walk; names come from URIs, so they
			// always use forward slashes.
			while (!queue.isEmpty()) {
				directory = queue.pop();
				for (File kid : directory.listFiles()) {
					if (delete) {
						kid.deleteOnExit();
					}
					String name = base.relativize(kid.toURI()).getPath();
					if (kid.isDirectory()) {
						queue.push(kid);
						name = name.endsWith("/") ? name : name + "/";
						zout.putNextEntry(new ZipEntry(name));
					} else {
						zout.putNextEntry(new ZipEntry(name));
						copyToZip(kid, zout);
						zout.closeEntry();
					}
				}
			}
		}
	}

	private static void copyToZip(@Nonnull File file, @Nonnull OutputStream out) throws IOException {
		try (InputStream in = new FileInputStream(file);) {
			byte[] buffer = new byte[1024];
			while (true) {
				int readCount = in.read(buffer);
				if (readCount < 0) {
					break;
				}
				out.write(buffer, 0, readCount);
			}

		}

	}

	/**
	 * A non-empty subDir gains a leading separator; no separator is put between subDir and file,
	 * and the entry name is subDir followed directly by file.
	 */
	private static void addFile(@Nonnull final String sourceDir, @Nonnull final String file, @Nonnull final ZipArchiveOutputStream zipOutputStream, @Nonnull String subDir) throws IOException {
		byte[] buffer = new byte[8192];
		int len = 0;

		if (subDir.length() > 0 && !subDir.startsWith(File.separator)) {
			subDir = File.separatorChar + subDir;
		}
		File f = new File(sourceDir + File.separatorChar + subDir + file);
		ZipArchiveEntry entry = new ZipArchiveEntry(subDir + file);
		zipOutputStream.putArchiveEntry(entry);

		try (FileInputStream fis = new FileInputStream(f);) {
			while ((len = fis.read(buffer)) > 0) {
				zipOutputStream.write(buffer, 0, len);
			}
		}
		zipOutputStream.closeArchiveEntry();
	}

	/**
	 * True when the archive holds a fixed database file under dbDirName, looked up with backslash
	 * paths first and forward-slash paths second; an unreadable archive gives false.
	 */
	public static boolean isTeldenixBackup(@Nonnull File file, @Nonnull String dbDirName) {
		ZipArchiveEntry entry = null;
		try (ZipFile zipFile = new ZipFile(file)) {
			entry = zipFile.getEntry("\\" + dbDirName + "\\epikurdb.h2.db");
			if (entry == null) {
				entry = zipFile.getEntry("/" + dbDirName + "/epikurdb.h2.db");
			}
		} catch (IOException e) {
			// do Nothing
		}
		return entry != null;
	}

	/**
	 * Serializes the object through a gzip stream; finish writes the gzip trailer before the bytes
	 * are taken. On failure the error is logged and whatever bytes were already written are
	 * returned, possibly none.
	 */
	public static @Nonnull byte[] serialize2zipByteArray(@Nonnull Object o) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try (GZIPOutputStream zos = new GZIPOutputStream(baos);
				ObjectOutputStream os = new ObjectOutputStream(zos);) {
			os.writeObject(o);
			zos.finish();
			baos.close();
		} catch (Exception e) {
			LOG.error("Exception", e);
		}
		return baos.toByteArray();
	}

	/**
	 * Reverses serialize2zipByteArray; data that is not gzip, not a serialized object or of an
	 * unknown class is logged and gives null.
	 */
	public static @Nullable Object deserializeFromZipByteArray(@Nonnull byte[] data) {
		InputStream input = new ByteArrayInputStream(data);
		try (ObjectInputStream ois = new ObjectInputStream(new GZIPInputStream(input));) {
			Object o = ois.readObject();
			return o;
		} catch (Exception e) {
			LOG.error("Exception", e);
		}
		return null;
	}

}

package de.teldenix.shared;

import de.teldenix.ushared.DateUtils;
import de.teldenix.ushared.Utils;

import java.awt.Desktop;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.file.FileSystem;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.Formatter;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.security.auth.x500.X500Principal;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

public class FileUtils {
	private static final Logger		LOG						= LogManager.getLogger(FileUtils.class);
	private static final int		TEMP_DIR_ATTEMPTS		= 10000;
	private static final int		SKIP_BUFFER_SIZE		= 4096;
	private static final int		COPY_BUFFER_SIZE		= 4096;

	public static final Pattern		pattern					= Pattern.compile("<[\\p{Alnum}_]+>");

	@Nonnull
	public static File createTextFile(@Nonnull List<String> content, @Nonnull String name, @Nonnull String extension,
			boolean delete, @Nonnull String dir, @Nullable Charset charset) throws IOException {
		// A zero-length array makes toArray return one of the list's size, so an empty list writes
		// an empty file.
		return createTextFile(content.toArray(new String[0]), name, extension, delete, dir, charset);
	}

	@Nonnull
	public static File createTextFile(@Nonnull List<String> content, @Nonnull String name, @Nonnull String extension,
			boolean delete, @Nonnull String dir) throws IOException {
		return createTextFile(content.toArray(new String[0]), name, extension, delete, dir, null);
	}

	@Nonnull
	public static File createTextFile(@Nonnull List<String> content, @Nonnull String name, @Nonnull String extension,
			boolean delete, @Nullable Charset charset) throws IOException {
		return createTextFile(content.toArray(new String[0]), name, extension, delete, charset);
	}

	@Nonnull
	public static File createTextFile(@Nonnull String[] content, @Nonnull String name, @Nonnull String extension,
			boolean delete) throws IOException {
		return createTextFile(content, name, extension, delete, (Charset) null);
	}

	@Nonnull
	public static File createTextFile(@Nonnull String[] content, @Nonnull String name, @Nonnull String extension,
			boolean delete, @Nullable Charset charset) throws IOException {
		return createTextFile(content, name, extension, delete, SharedDirs.getTeldenixTempDir(), charset);
	}

	@Nonnull
	public static File createTextFile(@Nonnull String content, @Nonnull String name, boolean delete,
			@Nullable Charset charset) throws IOException {
		List<String> list = new ArrayList<>();
		list.add(content);
		return createTextFile(list, name, "txt", delete, charset);
	}

	/**
	 * @param dir
	 *          Verzeichnis in dem Datei angelegt wird
	 * @param delete
	 *          TRUE: file wird geloescht on exit
	 * @param extension
	 *          file type, z.B. "txt"
	 * @param name
	 *          Name der Datei (ohne File type)
	 * @param content
	 *          Inhalt der Datei
	 * @return File
	 * @throws IOException
	 *           IO Exception
	 */
	@Nonnull
	public static File createTextFile(@Nonnull String[] content, @Nonnull String name, @Nonnull String extension,
			boolean delete, @Nonnull String dir) throws IOException {
		return createTextFile(content, name, extension, delete, dir, null);
	}

	/**
	 * The name is only a prefix: Files.createTempFile appends random characters, so the actual
	 * file name differs from name + "." + extension; a null charset means the platform default.
	 */
	@Nonnull
	public static File createTextFile(@Nonnull String[] content, @Nonnull String name, @Nonnull String extension,
			boolean delete, @Nonnull String dir, @Nullable Charset charset) throws IOException {
		Path dirPath = Paths.get(dir);
		Path filePath = Files.createTempFile(dirPath, name, "." + extension);
		Files.write(filePath, Arrays.asList(content), charset == null ? Charset.defaultCharset() : charset);
		File file = filePath.toFile();
		if (delete) {
			file.deleteOnExit();
		}
		return file;
	}

	@Nonnull
	public static List<String> readFile(@Nonnull File file) throws IOException {
		try (FileReader fr = new FileReader(file);) {
			return readFile(fr);
		}
	}

	@Nonnull
	public static List<String> readFile(@Nonnull File file, @Nonnull String charset) throws IOException {
		try (FileInputStream fi = new FileInputStream(file);
				InputStreamReader isr = new InputStreamReader(fi, Charset.forName(charset));) {
			return readFile(isr);
		}
	}

	@Nonnull
	public static List<String> readFile(@Nonnull Reader in) throws IOException {
		List<String> content = new ArrayList<>();
		try (BufferedReader read = new BufferedReader(in);) {
			String s;
			while ((s = read.readLine()) != null) {
				content.add(s);
			}
		}
		return content;
	}

	@Nonnull
	public static StringBuffer readFileInStringBuffer(@Nonnull File file, @Nullable String charset) throws IOException {
		// The stream is closed by the try-with-resources on the reader it is wrapped in.
		FileInputStream fis = new FileInputStream(file);
		return readInputStreamInStringBuffer(charset, fis, file.length());
	}

	@Nonnull
	public static StringBuffer readBinaryFileInStringBuffer(@Nonnull byte[] data) throws IOException {
		return readBinaryFileInStringBuffer(data, null);
	}

	@Nonnull
	/**
	 * übermittelt binäre Datei als Binary in eine stringBuffer
	 *
	 * @param data
	 * @param charset
	 * @return
	 * @throws IOException
	 */
	public static StringBuffer readBinaryFileInStringBuffer(@Nonnull byte[] data, @Nullable String charset)
			throws IOException {
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		return readInputStreamInStringBuffer(charset, bais, (long) data.length);
	}

	@Nonnull
	public static StringBuffer readInputStreamInStringBuffer(@Nullable String charset, @Nonnull InputStream fis,
			@Nullable Long length) throws IOException {
		// Capacity from a byte count; intValue truncates for lengths over Integer.MAX_VALUE. Line
		// endings are normalised to "\n" and a trailing "\n" is always added after the last line.
		StringBuffer buffer = length == null ? new StringBuffer() : new StringBuffer(length.intValue());
		// An empty or null charset name falls back to the platform default decoder.
		InputStreamReader isr = StringUtils.isEmpty(charset) ? new InputStreamReader(fis)
				: new InputStreamReader(fis, charset);
		try (BufferedReader read = new BufferedReader(isr);) {
			String s;
			while ((s = read.readLine()) != null) {
				buffer.append(s).append("\n");
			}
			return buffer;
		}
	}

	/**
	 * ermittelt den Ordner von File file
	 *
	 * @param file
	 *          File
	 * @return Pfad
	 */
	@Nullable
	public static String directoryOfFile(@Nonnull String file) {
		// Returns null for an empty path, a path without parent, or a parent that does not exist
		// on disk.
		if (file == null || file.length() == 0) {
			return null;
		}
		String parent = new File(file).getParent();
		if (parent == null || parent.length() == 0) {
			return null;
		}
		File path = new File(parent);
		if (path.exists()) {
			return parent;
		}
		return null;
	}

	/**
	 * Writes in slices of at most 8192 bytes and returns the MD5 hex of exactly the bytes written;
	 * the digest is read after the stream is closed so every byte is counted.
	 */
	public static String writeWithCheckSum(Path path, byte[] bytes, OpenOption... options)
			throws IOException, NoSuchAlgorithmException{
		Objects.requireNonNull(bytes);
		final MessageDigest algorithm = MessageDigest.getInstance("MD5");
		try (OutputStream out = new DigestOutputStream(Files.newOutputStream(path, options), algorithm)) {
			int len = bytes.length;
			int n;//between 0 and 8192 (BUFFER_SIZE)
			for (int rem = len; rem > 0; rem -= n) {
				n = Math.min(rem, 8192);
				out.write(bytes, (len - rem), n);
			}
		}
		byte[] hash = algorithm.digest();
		return byteArray2Hex(hash);
	}

	@Nonnull
	public static String writeWithCheckSum(@Nonnull Path path, @Nonnull InputStream is)
			throws IOException, NoSuchAlgorithmException {

		final MessageDigest algorithm = MessageDigest.getInstance("MD5");
		try (OutputStream out = new DigestOutputStream(
				Files.newOutputStream(path, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING),
				algorithm)) {
			byte[] copyBuffer = new byte[COPY_BUFFER_SIZE];
			int len;
			// The loop stops on a read of 0 as well as -1; streams that legally return 0 would end
			// the copy early.
			while ((len = is.read(copyBuffer)) > 0) {
				out.write(copyBuffer, 0, len);
			}
		}
		byte[] hash = algorithm.digest();
		return byteArray2Hex(hash);
	}

	@Nonnull
	public static String copyFileWithCheckSum(@Nonnull Path in, @Nonnull Path out)
			throws IOException, NoSuchAlgorithmException {
		final MessageDigest algorithm = MessageDigest.getInstance("MD5");
		// One buffer is reused: flip before consuming, duplicate so the digest does not move the
		// position that the channel write needs, clear before the next read.
		ByteBuffer byteBuffer = ByteBuffer.allocate(8192);
		Path parentDir = out.getParent();
		// Create missing directories
		if (!Files.exists(parentDir)) {
			Files.createDirectories(parentDir);
		}
		try (SeekableByteChannel inChannel = Files.newByteChannel(in, StandardOpenOption.READ);
				SeekableByteChannel outChannel = Files.newByteChannel(out, StandardOpenOption.CREATE,
						StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING)) {
			// Read from input and write to output until EOF, updating the digest as we go
			while ((inChannel.read(byteBuffer)) > 0) {
				byteBuffer.flip();//Changes state from writing to reading
				algorithm.update(byteBuffer.duplicate());
				// A single write on a file channel is expected to drain the buffer; any bytes left
				// would be lost by the following clear.
				outChannel.write(byteBuffer);//read-mode as read from buffer
				byteBuffer.clear();//prepares the buffer  for reading from the channel again
			}
		}
		byte[] hash = algorithm.digest();
		return byteArray2Hex(hash);
	}

	@Nullable
	public static File writeBinaryTempFile(@Nonnull String ending, @Nonnull String dir, @Nonnull byte[] data) {
		if (data == null) {
			return null;
		}
		File file = null;
		try {
			Path path = Files.createTempFile(Paths.get(dir), null, ending);
			Files.write(path, data, StandardOpenOption.CREATE, StandardOpenOption.WRITE,
					StandardOpenOption.TRUNCATE_EXISTING);
			file = path.toFile();
			file.deleteOnExit();
		} catch (IOException e) {
			LOG.error("error creating binary temp file", e);
		}
		return file;
	}

	/**
	 * copies a complete directory with all subdirectories and files
	 *
	 * @param fromDir
	 *          source dir
	 * @param toDir
	 *          destination dir
	 */
	public static void copyDir(@Nonnull String fromDir, @Nonnull String toDir) {
		try {
			List<String> files = listFilesRecursive(new File(fromDir));
			for (String file : files) {
				// Relative names from listFilesRecursive start with a separator, so plain
				// concatenation gives toDir + "/sub/a.txt"; toDir must not end with a separator of
				// its own.
				File out = new File(toDir + file);
				SharedDirs.ensureDirExists(out.getParent());
				copyFile(fromDir + file, toDir + file);
			}
		} catch (Exception e) {
			LOG.error("exception", e);
		}
	}

	/**
	 * copies files in and out to overwrite if out already exists
	 *
	 * @param in
	 *          input file
	 * @param out
	 *          out OFile
	 * @throws IOException
	 *           IO Exception
	 */
	public static void copyFile(@Nonnull String in, @Nonnull String out) throws IOException {
		copyFile(Paths.get(in), Paths.get(out));
	}

	public static void copyFile(@Nonnull File in, @Nonnull File out) throws IOException {
		copyFile(in.toPath(), out.toPath());
	}

	public static void copyFile(@Nonnull Path in, @Nonnull Path out) throws IOException {

		LOG.debug("copy file \"" + in.toFile().getAbsolutePath() + "\" to file \"" + out.toFile().getAbsolutePath()
				+ "\"");
		Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
		LOG.debug("copy is completed");
	}

	/**
	 * @param spath
	 *          Die Liste beginnt mit diesem Pfad
	 * @return die Dateien eines Verzeichnisses und seiner Unterverzeichnisse,
	 *         relativ zu spath
	 */
	@Nonnull
	public static List<String> listFilesRecursive(@Nonnull File spath) {
		List<String> earr = new ArrayList<>();
		FileUtils.listFilesRecursive(spath, earr, "");
		return earr;
	}

	/**
	 * spath.listFiles is null for non-directories and I/O errors, so such entries are skipped
	 * rather than thrown.
	 */
	public static void listFilesRecursive(@Nonnull File spath, @Nonnull List<String> earr, @Nonnull String lpath) {
		if (spath == null || spath.listFiles() == null) {
			return;
		}
		for (File f : spath.listFiles()) {
			String ltpath = lpath + File.separatorChar + f.getName();
			String spath2 = spath + File.separator + f.getName();
			if (f.isFile()) {
				earr.add(ltpath);
			} else if (f.isDirectory()) {
				FileUtils.listFilesRecursive(new File(spath2), earr, ltpath);
			}
		}
	}

	/**
	 * @param dirPath
	 *          directory
	 * @return List<String> list with name of all files in the directory if the
	 *         directory contains no files it returns an empty list.
	 */
	@Nonnull
	public static List<String> listSubFilesNames(@Nonnull File dirPath) {
		// listFiles is null for an existing plain file, which makes the stream call throw.
		File[] list = dirPath.exists() ? dirPath.listFiles() : new File[] {};
		return Arrays.stream(list).map(File::getName).toList();
	}

	public static boolean deleteDir(@Nonnull String fname) {
		return deleteDir(fname, false);
	}

	public static boolean deleteDir(@Nonnull String fname, boolean onExit) {
		return deleteDir(new File(fname), onExit);
	}

	/**
	 * Deletes the whole tree bottom-up; a directory whose listing failed is kept (exc non-null),
	 * but the walk still reports success.
	 */
	public static boolean deleteDir(@Nonnull Path path) {
		if (!Files.exists(path)) {
			return true;
		}
		try {
			Files.walkFileTree(path, new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
					LOG.debug("Deleting file: " + file);
					Files.delete(file);
					return FileVisitResult.CONTINUE;
				}

				@Override
				public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
					LOG.debug("Deleting directory: " + dir);
					if (exc == null) {
						Files.delete(dir);
						return FileVisitResult.CONTINUE;
					} else {
						return FileVisitResult.CONTINUE;
					}
				}
			});
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
			return false;
		}
		return true;
	}

	public static boolean deleteDir(@Nonnull File dir) {
		return deleteDir(dir, false);

	}

	/**
	 * With onExit, failures of children are ignored and everything is registered for deletion at
	 * JVM exit; deleteOnExit deletes in reverse registration order, so children registered first
	 * are removed before their parent.
	 */
	public static boolean deleteDir(@Nonnull File dir, boolean onExit) {
		if (dir.isDirectory()) {
			// listFiles can return null on an I/O error, which throws here.
			File[] children = dir.listFiles();
			for (File child : children) {
				boolean success = deleteDir(child, onExit);
				if (!success) {
					if (onExit) {
						continue;
					}
					return false;
				}
			}
		}
		if (onExit) {
			dir.deleteOnExit();
			return true;
		}
		return dir.delete();
	}

	public static void deleteDirOnExit(@Nonnull File dir) {
		if (dir.isDirectory()) {
			File[] children = dir.listFiles();
			for (File child : children) {
				deleteDirOnExit(child);
			}
		}
		dir.deleteOnExit();
	}

	public static void deleteIfExists(@Nonnull Path path2file) {
		try {
			if (path2file != null) {
				Files.deleteIfExists(path2file);
			}
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
		}
	}

	public static void deleteAllIfExists(@Nonnull List<Path> pathList) {
		for (Path path2file : pathList) {
			deleteIfExists(path2file);
		}
	}

	@Nullable
	public static List<Path> moveAllIfExists(@Nonnull List<Path> pathList, @Nonnull Path toDir) {
		ArrayList<Path> errorList = null;
		for (Path path2file : pathList) {
			try {
				if (!Files.exists(toDir)) {
					SharedDirs.ensureDirExists(toDir.toAbsolutePath().toString());
				}
				Files.move(path2file, toDir.resolve(path2file.getFileName()));
			} catch (IOException e) {
				if (null == errorList) {
					errorList = new ArrayList<>();
				}
				errorList.add(path2file);
				LOG.error(e.getMessage(), e);
			}
		}
		return errorList;
	}

	public static void deleteIfExistsWithParent(@Nonnull Path path2file) {
		try {
			if (path2file != null) {
				Files.deleteIfExists(path2file);
			}
			if (path2file != null) {
				// Deletes the parent only if it is empty by then; a non-empty parent throws and is
				// logged.
				Files.deleteIfExists(path2file.getParent());
			}
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
		}
	}

	/**
	 * returns the complete list of files in the path
	 *
	 * @param dir
	 *          root path
	 * @return list of file in path
	 */
	@Nonnull
	public static List<File> getFileList(@Nonnull File dir) {
		List<File> files = new ArrayList<>();
		if (dir.isDirectory()) {
			File[] children = dir.listFiles();
			for (File child : children) {
				if (child.isDirectory()) {
					files.addAll(getFileList(child));
				} else {
					files.add(child);
				}
			}
		}
		return files;
	}

	@Nonnull
	public static String readFileAsString(@Nonnull String filePath) throws IOException {
		return readFileAsString(new File(filePath));
	}

	@Nonnull
	public static String readFileAsString(@Nonnull File file) throws IOException {
		StringBuilder fileData = new StringBuilder(1000);
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			char[] buf = new char[1024];
			int numRead;
			while ((numRead = reader.read(buf)) != -1) {
				String readData = String.valueOf(buf, 0, numRead);
				fileData.append(readData);
			}
		}
		return fileData.toString();
	}

	@Nonnull
	public static String readFileAsString(@Nonnull File file, @Nonnull Charset charSet) throws IOException {
		StringBuilder fileData = new StringBuilder(1000);
		try (BufferedReader reader = new BufferedReader(new FileReader(file, charSet))) {
			char[] buf = new char[1024];
			int numRead;
			while ((numRead = reader.read(buf)) != -1) {
				String readData = String.valueOf(buf, 0, numRead);
				fileData.append(readData);
			}
		}
		return fileData.toString();
	}

	public static void writeFile(@Nonnull File file, @Nonnull String text) throws IOException {
		try (BufferedWriter out = new BufferedWriter(new FileWriter(file));) {
			out.write(text);
		}
	}

	public static void writeFile(@Nonnull File file, @Nonnull String text, @Nonnull Charset charSet)
			throws IOException {
		try (BufferedWriter out = new BufferedWriter(new FileWriter(file, charSet));) {
			out.write(text);
		}
	}

	public static void writeFile(@Nonnull File file, @Nonnull Collection<String> text) throws IOException {
		try (BufferedWriter out = new BufferedWriter(new FileWriter(file));) {
			for (String s : text) {
				out.write(s);
				out.newLine();
			}
		}
	}

	/**
	 * @param kennung
	 *          kennung
	 * @param content
	 *          Feld-Inhalt
	 * @param colCount
	 *          maximale Zeichen pro Zeile
	 * @param write
	 *          writer
	 * @throws IOException
	 *           IO Exception
	 */
	public static void writeMultiLine(@Nonnull String kennung, @Nullable String content, int colCount,
			@Nonnull BufferedWriter write) throws IOException {
		if (content == null) {
			return;
		}
		// Splits into chunks of colCount characters; for content with newlines each line is split
		// separately, and an empty line is dropped later by writeLine.
		if (!content.contains("\n")) {
			while (content.length() > colCount) {
				FileUtils.writeLine(kennung, Utils.leftStr(content, colCount), write);
				content = content.substring(colCount);
			}
			FileUtils.writeLine(kennung, content, write);
		} else {
			String[] contents = content.split("\n");
			for (String string : contents) {
				FileUtils.writeMultiLine(kennung, string, colCount, write);
			}
		}
	}

	public static void writeLine(@Nonnull String kennung, int content, BufferedWriter write) throws IOException {
		FileUtils.writeLine(kennung, Integer.toString(content), write);
	}

	/**
	 * @param kennung
	 *          kennung
	 * @param content
	 *          Feld-Inhalt
	 * @param write
	 *          writer
	 * @throws IOException
	 *           IO Exception
	 */
	public static void writeLine(@Nonnull String kennung, @Nullable String content, @Nonnull BufferedWriter write)
			throws IOException {
		if (content == null) {
			return;
		}
		content = prepareContent(content);
		// Lines follow the "lll kkkk content CRLF" layout: three-digit length, a kennung that
		// fieldLength assumes is four characters, content and CRLF. For example "Hallo" gives 7 +
		// 5 + 2 = 14, written as "014".
		int len = fieldLength(content);
		// Empty content after cleaning yields -1, and no line is written.
		if (len == -1) {
			return;
		}

		write.write(String.format("%03d", len));
		write.write(kennung);
		write.write(content);
		write.write("\r\n");
	}

	public static void writeLine(@Nonnull String kennung, @Nullable String content, @Nonnull StringBuilder sb)
			throws IOException {
		content = prepareContent(content);
		int len = fieldLength(content);
		if (len == -1) {
			return;
		}

		sb.append(String.format("%03d", len));
		sb.append(kennung);
		sb.append(content);
		sb.append("\r\n");
	}

	/**
	 * Um Datei-Sicherheits Fehler zu vemeiden wurde moeglichen ctrl-Signale aus
	 * dem Inhalt rausnehmen
	 *
	 * @param input
	 *          it contain control characters
	 * @return the same String without any ctr-Signal in it
	 */
	@Nonnull
	public static String createGDTLine(@Nonnull String input) {
		if (input.isEmpty()) {
			return "";
		}
		// Removes every control character, CR and LF included, before measuring, so the length
		// prefix matches what is written.
		final Pattern p = Pattern.compile("[\\p{Cntrl}]", Pattern.UNICODE_CHARACTER_CLASS);
		input = input.replaceAll(p.pattern(), "");
		// 3 digits of length + text + 2 for CRLF; here the kennung is expected to be part of
		// input.
		int len = 3 + input.length() + 2;
		return String.format("%03d", len) + input + "\r\n";
	}

	/**
	 * schreibt mehrzeilige Felder über mehrere Zeilen (colCount)
	 *
	 * @param kennung
	 *          bezeichnung
	 * @param content
	 *          Inhalt
	 * @param colCount
	 *          maximale Zeichen pro Zeile
	 * @param write
	 *          writer
	 * @param optional
	 *          TRUE: leerer Inhalt wird nicht geschrieben
	 * @throws IOException
	 *           IO Exception
	 */
	public static void writeMultiLine(@Nonnull String kennung, @Nullable String content, int colCount,
			@Nonnull BufferedWriter write, boolean optional) throws IOException {
		// With optional false an empty or null value is still passed on but fieldLength still
		// skips it, so nothing is written either way.
		if (StringUtils.isEmpty(content) && optional) {
			return;
		}
		if (content == null) {
			content = "";
		}
		if (!content.contains("\n")) {
			while (content.length() > colCount) {
				FileUtils.writeLine(kennung, Utils.leftStr(content, colCount), write, false, -1);
				content = content.substring(colCount);
			}
			FileUtils.writeLine(kennung, content, write, false, -1);
		} else {
			String[] contents = content.split("\n");
			for (String string : contents) {
				FileUtils.writeMultiLine(kennung, string, colCount, write, optional);
			}
		}

	}

	/**
	 * schreibt eine Zeile in die Datei
	 *
	 * @param kennung
	 *          Kennung
	 * @param content
	 *          Inhalt
	 * @param write
	 *          writer
	 * @param optional
	 *          TRUE: leerer Inhalt wird nicht geschrieben
	 * @param maxLength
	 *          maximale Länge des Inhalts, wenn größer 0
	 * @throws IOException
	 *           IO Exception
	 */
	public static void writeLine(@Nonnull String kennung, @Nullable String content, @Nonnull BufferedWriter write,
			boolean optional, int maxLength) throws IOException {
		if (StringUtils.isEmpty(content) && optional) {
			return;
		}
		content = prepareContent(content);
		if (maxLength > 0) {
			content = Utils.leftStr(content, maxLength);
		}
		int len = fieldLength(content);
		if (len == -1) {
			return;
		}

		write.write(String.format("%03d", len));
		write.write(kennung);
		write.write(content);
		write.write("\r\n");
	}

	public static void writeLine(@Nonnull String kennung, @Nullable String content, @Nonnull StringBuilder sb,
			boolean optional, int maxLength) throws IOException {
		if (StringUtils.isEmpty(content) && optional) {
			return;
		}
		content = prepareContent(content);
		if (maxLength > 0) {
			content = Utils.leftStr(content, maxLength);
		}
		int len = fieldLength(content);
		if (len == -1) {
			return;
		}

		sb.append(String.format("%03d", len));
		sb.append(kennung);
		sb.append(content);
		sb.append("\r\n");
	}

	/**
	 * calculates the file size in a gdt-File and write it on the header
	 *
	 * @param fileName
	 *          the content of the file
	 * @return fileName containing the file size
	 */
	@Nonnull
	public static String writeFileSize(@Nonnull String fileName) {
		// 14 is the length of the inserted line itself ("014" + "8004" + 5 digits + CRLF); the
		// size assumes the input does not end with CRLF, since the join adds none.
		int size = fileName.length() + 14;
		String[] lines = fileName.split("\r\n");
		String[] ret = new String[lines.length + 1];
		ret[0] = lines[0];
		String fileSize = String.format("%03d", 14) + "8004" + StringUtils.leftPad(String.valueOf(size), 5, "0");
		ret[1] = fileSize;
		// The new size line is placed directly after the first line.
		System.arraycopy(lines, 1, ret, 2, lines.length - 1);
		return String.join("\r\n", ret);
	}

	@Nonnull
	private static String prepareContent(@Nullable String content) {
		if (content == null) {
			return "";
		}
		// Newlines become spaces before trimming so a value stays on one record line.
		return Utils.removeControlChars(content.replace('\n', ' ').trim());
	}

	public static int fieldLength(@Nullable String content) {
		if (StringUtils.isEmpty(content)) {
			return -1;
		}
		// 3 length digits + 4 kennung characters + content + 2 for CRLF.
		return 7 + content.length() + 2;
	}

	@Nonnull
	public static String calculateHash(@Nonnull MessageDigest algorithm, @Nonnull File tmp,
			@Nullable ProgressListener listener) throws Exception {
		long size = tmp.length();
		long readedSize = 0;
		int procent = 0;
		try (DigestInputStream dis = new DigestInputStream(new FileInputStream(tmp), algorithm)) {
			byte[] data = new byte[8192];
			int readed;
			while ((readed = dis.read(data)) > 0) {
				readedSize += readed;
				// Integer percent of the file size; an empty file never enters the loop, so no
				// division by zero occurs.
				int newProcent = (int) ((readedSize * 100) / size);
				if (newProcent != procent) {
					procent = newProcent;
					if (listener != null) {
						listener.progressChanged(procent);
					}
				}
			}
			byte[] hash = algorithm.digest();
			return byteArray2Hex(hash);
		}
	}

	@Nonnull
	public static String calculateHash(@Nonnull MessageDigest algorithm, @Nonnull InputStream is) throws Exception {
		try (DigestInputStream dis = new DigestInputStream(is, algorithm)) {
			byte[] data = new byte[8192];
			// Reads only to feed the digest; the data itself is discarded.
			while (dis.read(data) > 0) {
			}
			byte[] hash = algorithm.digest();
			return byteArray2Hex(hash);
		}
	}

	@Nonnull
	public static String byteArray2Hex(@Nonnull byte[] hash) {
		try (Formatter formatter = new Formatter();) {
			for (byte b : hash) {
				// Each byte becomes exactly two lowercase hex digits, e.g. 0x0a becomes "0a".
				formatter.format("%02x", b);
			}
			return formatter.toString();
		}
	}

	@Nonnull
	public static File createTempDir(@Nonnull String praefix, @Nonnull String path) {
		File baseDir = new File(path);
		// A millisecond timestamp plus counter; mkdir fails for existing names, so the first free
		// suffix wins.
		String baseName = praefix + System.currentTimeMillis() + "-";

		for (int counter = 0; counter < TEMP_DIR_ATTEMPTS; counter++) {
			File tempDir = new File(baseDir, baseName + counter);
			if (tempDir.mkdir()) {
				return tempDir;
			}
		}
		throw new IllegalStateException("Failed to create directory within " + TEMP_DIR_ATTEMPTS + " attempts (tried "
				+ baseName + "0 to " + baseName + (TEMP_DIR_ATTEMPTS - 1) + ')');
	}

	@Nonnull
	public static String getClassPath(@Nonnull String libPath, @Nonnull String[] jars) {
		StringBuilder classPath = new StringBuilder();
		for (int i = 0; i < jars.length; i++) {
			if (i > 0) {
				classPath.append(File.pathSeparator);
			}
			classPath.append(libPath).append(jars[i]);

		}
		return classPath.toString();
	}

	/**
	 * Creates a new empty file in the specified directory, using the given prefix
	 * and suffix strings to generate its name. If this method returns
	 * successfully then it is guaranteed that:
	 * <ul>
	 * <li>The file denoted by the returned abstract pathname did not exist before
	 * this method was invoked.
	 * <li>Neither this method nor any of its variants will return the same
	 * abstract pathname again in the current invocation of the virtual machine.
	 * </ul>
	 * The created file is marked to be deleted when the virtual machine exits.
	 *
	 * <p>
	 * The prefix argument must be at least three characters long. It is
	 * recommended that the prefix be a short, meaningful string such as
	 * "hjb" or "mail". The suffix argument may be null, in which case the
	 * suffix ".tmp" will be used.
	 *
	 * <p>
	 * To create the new file, the prefix and the suffix may first be adjusted to
	 * fit the limitations of the underlying platform. If the prefix is too long
	 * then it will be truncated, but its first three characters will always be
	 * preserved. If the suffix is too long then it too will be truncated, but if
	 * it begins with a period character ('.') then the period and the first three
	 * characters following it will always be preserved. Once these adjustments
	 * have been made the name of the new file will be generated by concatenating
	 * the prefix, five or more internally-generated characters, and the suffix.
	 *
	 * @param prefix
	 *          The prefix string to be used in generating the file's
	 *          name; must be at least three characters long
	 *
	 * @param suffix
	 *          The suffix string to be used in generating the file's
	 *          name; may be null, in which case the suffix ".tmp" will be used
	 *
	 * @param directory
	 *          The directory in which the file is to be created
	 *
	 * @return An abstract pathname denoting a newly-created empty file, or
	 *         null if the file could not be created
	 *
	 * @exception IllegalArgumentException
	 *              If the prefix argument contains fewer than three characters
	 *
	 * @exception SecurityException
	 *              If a security manager exists and its
	 *              SecurityManager.checkWrite(java.lang.String) method does not
	 *              allow a file to be created
	 *
	 * @see java.io.File#createTempFile(java.lang.String, java.lang.String,
	 *      java.io.File)
	 */
	@Nullable
	public static File createTempFile(@Nonnull String prefix, @Nonnull String suffix, @Nonnull String directory) {
		File tmpFile = null;
		try {
			tmpFile = File.createTempFile(prefix, suffix, new File(directory));
			tmpFile.deleteOnExit();
			LOG.debug("TempFile successfully created: " + tmpFile.getAbsolutePath());
		} catch (IOException e) {
			LOG.error("File not create:" + prefix + " ," + suffix + " ," + directory, e);
		}
		return tmpFile;
	}

	@Nullable
	public static File createTempFile(@Nonnull String prefix, @Nonnull String suffix, @Nonnull String directory,
			@Nonnull byte[] data) {
		File tmpFile = createTempFile(prefix, suffix, directory);
		if (tmpFile != null) {
			try {
				Files.write(tmpFile.toPath(), data);
			} catch (IOException e) {
				LOG.error("File can not be wrote:" + tmpFile.getAbsolutePath(), e);
				return null;
			}
		}
		return tmpFile;
	}

	/**
	 * fällt in eine Exception, wenn prefix Pflichtfeld nicht Validiert wird kann
	 * prefix <code>null</code> sein
	 *
	 * @param prefix
	 *          mindest 3 Zeichen
	 * @param suffix
	 *          in form ".blabla"
	 * @param directory
	 *          full Path
	 */
	@Nullable
	public static File createTemFileModifyingFilename(@Nonnull String prefix, @Nonnull String suffix,
			@Nonnull String directory) {
		return FileUtils.createTempFile(prepareFileName(prefix), suffix, directory);
	}

	/**
	 * Method to prepare an arbitrary name for use as a file name: the name is
	 * trimmed, umlauts are transcribed ("ä": ae, "Ä": Ae, "ö": oe, "Ö": Oe, "ü":
	 * ue, "Ü": Ue, "ß": ss), "á" and "š" become "a" and "s", blanks and some
	 * special characters become "_" and the remaining special characters are
	 * removed.
	 *
	 * @param fileName
	 * @return fileName
	 */
	@Nonnull
	public static String prepareFileName(@Nonnull String fileName) {
		// Both arrays are matched by index and must keep the same length; replaceEach handles them
		// in one pass so replaced text is never replaced again.
		String[] searchList = { " ", "ä", "Ä", "ö", "Ö", "ü", "Ü", "ß", ",", "(", ")", "&", "=", "!", "\\", "\"", "$",
				"%", "&", "'", "*", "+", "/", ":", ";", "<", ">", "?", "@", "^", "`", "{", "|", "}", "~", "®", "á", "š"};
		String[] replacementList = { "_", "ae", "Ae", "oe", "Oe", "ue", "Ue", "ss", "", "", "", "_", "_", "", "_", "_",
				"_", "_", "_", "", "", "", "_", "", "", "", "", "", "", "", "", "", "", "", "", "", "a", "s"};
		String ergStr = fileName.trim();
		ergStr = StringUtils.replaceEach(ergStr, searchList, replacementList);
		return ergStr;
	}

	/**
	 * finds the parameters in the byteSteamOfFile that match the regular
	 * expression <code>pattern</code> and returns them in a Linked-Hash-Set.
	 */
	@Nullable
	public static LinkedHashSet<String> getParameterInThisFile(@Nonnull byte[] byteSteamOfFile) {
		LinkedHashSet<String> lhset = null;
		List<String> readedLineListOfFile = null;
		try (ByteArrayInputStream bais = new ByteArrayInputStream(byteSteamOfFile);) {
			// Decodes with the platform default charset.
			readedLineListOfFile = FileUtils.readFile(new InputStreamReader(bais));
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
		}
		if (readedLineListOfFile != null) {
			lhset = new LinkedHashSet<>();
			for (String line : readedLineListOfFile) {
				Matcher mat = pattern.matcher(line);
				while (mat.find()) {
					String param = mat.group(0);
					// Strips the angle brackets, e.g. "<NAME_1>" gives "NAME_1"; the set keeps
					// first-seen order and drops duplicates.
					param = param.substring(1, param.length() - 1);
					lhset.add(param);
				}
			}
		}
		return lhset;
	}

	public static void copyBytes(@Nonnull InputStream in, @Nonnull OutputStream out, long n) throws IOException {
		byte[] copyBuffer = new byte[SKIP_BUFFER_SIZE];
		int bytesRead;
		// Copies at most n bytes and stops early at end of stream without an error.
		for (long remaining = n; remaining > 0; remaining -= bytesRead) {
			bytesRead = in.read(copyBuffer, 0, (int) Math.min(SKIP_BUFFER_SIZE, remaining));
			if (bytesRead < 0) {
				break;
			}
			out.write(copyBuffer, 0, bytesRead);
		}
	}

	/**
	 * @param in
	 *          InputStream to be copied
	 * @param out
	 *          OutputStream
	 * @param n
	 *          bytes to be copied
	 * @return check sum (MD5) of read bytes
	 * @throws IOException
	 *           IO Exception
	 * @throws NoSuchAlgorithmException
	 */
	@Nonnull
	public static String copyBytesWithCheckSum(@Nonnull InputStream in, @Nonnull OutputStream out, long n)
			throws IOException, NoSuchAlgorithmException {
		final MessageDigest algorithm = MessageDigest.getInstance("MD5");

		try (OutputStream digestOutputStream = new DigestOutputStream(out, algorithm);) {
			FileUtils.copyBytes(in, digestOutputStream, n);
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
			throw e;
		}
		// The caller's stream is closed in every case; a copy error is logged and rethrown.
		out.close();
		byte[] hash = algorithm.digest();
		return FileUtils.byteArray2Hex(hash);
	}

	public static void copyBytes(@Nonnull InputStream in, @Nonnull OutputStream out) throws IOException {
		byte[] copyBuffer = new byte[COPY_BUFFER_SIZE];
		int bytesRead;
		while ((bytesRead = in.read(copyBuffer)) > 0) {
			out.write(copyBuffer, 0, bytesRead);
		}

	}

	// accepts path string
	public static void delete(@Nonnull String string) {
		File f = new File(string);
		// If immediate deletion fails, the file is left for deletion at JVM exit.
		if (f.exists()) {
			try {
				f.delete();
			} catch (Exception e) {
			}
			if (f.exists()) {
				f.deleteOnExit();
			}
		}
	}

	public static long folderSize(@Nonnull File directory) {

		long length = 0;
		// listFiles is null for an unreadable directory, which throws.
		for (File file : directory.listFiles()) {
			if (file.isFile())
				length += file.length();
			else
				length += folderSize(file);
		}
		return length;
	}

	@Nonnull
	public static String addingSuffixIfNotExist(@Nonnull String filename, @Nonnull String suffix) {
		// Any existing extension and directory part are dropped, so the suffix always replaces
		// them.
		return FilenameUtils.getBaseName(filename) + suffix;
	}

	@Nonnull
	public static String getFileExtension(@Nonnull String filename) {
		return FilenameUtils.getExtension(filename).toLowerCase();
	}

	@Nonnull
	public static String getFileNameWithoutExtention(@Nonnull Path path2file) {
		return FilenameUtils.getBaseName(path2file.getFileName().toString());
	}

	@Nonnull
	public static List<File> convertPathToFileList(@Nonnull List<Path> pathList) {
		List<File> fileList = new ArrayList<>();
		for (Path path : pathList) {
			fileList.add(path.toFile());
		}
		return fileList;
	}

	@Nonnull
	public static List<Path> convertFileToPathList(@Nonnull List<File> fileList) {
		List<Path> pathList = new ArrayList<>();
		for (File file : fileList) {
			pathList.add(file.toPath());
		}
		return pathList;
	}

	/**
	 * @param path
	 * @return file name of the path
	 */
	@Nonnull
	public static String getFileName(@Nonnull Path path) {
		return getFileName(path.getFileName().toString());
	}

	/**
	 * @param path
	 *          where to extract file name
	 * @return file name from path
	 */
	@Nonnull
	public static String getFileName(@Nonnull String path) {
		// Backslashes become the local separator so Windows-style paths also yield their last
		// element on other systems.
		path = StringUtils.replace(path, "\\", File.separator);
		Path p1 = Paths.get(path);
		return p1.getFileName().toString();
	}

	/**
	 * Walks up to the first ancestor that is writable; the set stops a repeated absolute path from
	 * being checked twice.
	 */
	public static boolean canCreate(@Nonnull File f) {
		LOG.debug("check file \"" + f.getAbsolutePath() + "\" can be created");
		File parent = f.getParentFile();
		Set<String> pruefed = new HashSet<>();
		while (parent != null && !pruefed.contains(parent.getAbsolutePath())) {
			if (parent.canWrite()) {
				LOG.debug("pfad \"" + parent.getAbsolutePath() + "\" is writable");
				return true;
			} else {
				if (parent.exists()) {
					LOG.debug("pfad \"" + parent.getAbsolutePath() + "\" is not writable");
				} else {
					LOG.debug("pfad \"" + parent.getAbsolutePath() + "\" not exists. check pfad can be created");
				}
				pruefed.add(parent.getAbsolutePath());
			}
			parent = parent.getParentFile();
		}
		LOG.debug("file \"" + f.getAbsolutePath() + "\" can not be created");
		return false;
	}

	/**
	 * generiert eine Liste mit allen Dateien die unter dem directory in allen
	 * Unterordner enthalten sind
	 *
	 * @param directory
	 *          das gescannt werden soll
	 * @param maxDepth
	 *          maximalen Tiefe das in Unterordnern gescannt werden soll.
	 * @param filter
	 * @return eine Liste mit allen Dateien die unter dem directory in allen
	 *         Unterordner enthalten sind
	 * @throws IllegalArgumentException
	 *           {@code if(directory==NULL || maxDepth <=0)}
	 */
	@Nonnull
	public static List<Path> getAllFilesFromDirectoryRecursive(@Nullable Path directory, int maxDepth,
			@Nullable FileFilter filter) {
		if (directory == null) {
			throw new IllegalArgumentException("Directory must be not NULL!");
		}
		if (maxDepth <= 0) {
			throw new IllegalArgumentException("MaxDepth must be positive integer greater than 0!");
		}
		final List<Path> readedFiles = new LinkedList<>();
		final FileVisitor<? super Path> visitor = new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult visitFileFailed(Path file, IOException exc) {
				// SKIP_SUBTREE on a failed file is treated like CONTINUE, so unreadable entries
				// are skipped.
				return FileVisitResult.SKIP_SUBTREE;
			}

			@Override
			public FileVisitResult visitFile(Path path, BasicFileAttributes attribs) {
				if (null != filter) {
					if (!filter.accept(path.toFile())) {
						return FileVisitResult.CONTINUE;
					}
				}
				readedFiles.add(path);
				return FileVisitResult.CONTINUE;
			}

			@Override
			public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
				// The filter is applied to directories too; a rejected directory, even the start
				// directory, hides all files below it.
				if (null != filter) {
					if (!filter.accept(dir.toFile())) {
						return FileVisitResult.SKIP_SUBTREE;
					}
				}
				return super.preVisitDirectory(dir, attrs);
			}
		};
		try {
			// Symbolic links are followed; the walker reports loops to visitFileFailed, which
			// skips them.
			Files.walkFileTree(directory, EnumSet.of(FileVisitOption.FOLLOW_LINKS), maxDepth, visitor);
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
		}
		return readedFiles;
	}

	/**
	 * @param pathAsString
	 *          pfad
	 * @return null wenn falcher Pfad
	 */
	@Nullable
	public static Path createPathSafety(@Nonnull String pathAsString) {
		Path path = null;
		if (StringUtils.isNotBlank(pathAsString)) {
			try {
				path = Paths.get(pathAsString);
			} catch (Exception e) {
				LOG.error(e.getMessage(), e);
			}
		}
		return path;
	}

	/**
	 * generiert die regular expression mit wort keips
	 *
	 * @param word
	 *          das regular expression
	 * @return das regular expression
	 */
	@Nonnull
	public static String getGeneralRegExp(@Nonnull String word) {
		StringBuilder regExp = null;
		if (StringUtils.isNotBlank(word)) {
			regExp = new StringBuilder();
			char[] cs = word.toCharArray();
			for (Character c : cs) {
				// Each character becomes a two-letter class, e.g. "pdf" turns into "[pP][dD][fF]",
				// for case-insensitive matching.
				regExp.append("[").append(Character.toLowerCase(c)).append(Character.toUpperCase(c)).append("]");
			}
		}
		// Blank input is returned unchanged.
		return null != regExp ? regExp.toString() : word;
	}

	/**
	 * generiert einen case insensitive File System pattern
	 *
	 * @param extensions
	 *          das regular expression
	 * @return das regular expression
	 */
	@Nonnull
	public static String genRegExpr(@Nonnull String... extensions) {
		// Produces a glob like "*.{[pP][dD][fF],[tT][xX][tT]}".
		StringBuilder regExp = new StringBuilder("*.{");
		for (String ext : extensions) {
			regExp.append(getGeneralRegExp(ext)).append(",");
		}
		regExp.deleteCharAt(regExp.lastIndexOf(","));
		regExp.append("}");
		return regExp.toString();
	}

	/**
	 * generiert eine Liste mit allen Dateien wenn sie die regular expression
	 * treffen
	 *
	 * @param directory
	 *          das gescannt werden soll
	 * @param maxDepth
	 *          maximalen Tiefe das in Unterordnern gescannt werden soll.
	 * @param filter
	 *          der Pflicht ist, welche die zu filtrierenden Dateien beinhaltet
	 * @param extensions
	 *          extensions of files zu filtrieren
	 * @return eine Liste mit allen Dateien wenn sie die regular expression
	 *         treffen
	 * @throws IllegalArgumentException
	 *           {@code if(directory==NULL || maxDepth <=0 || extensions == NULL)}
	 */
	@Nonnull
	public static List<Path> getFilesFromDirectoryRecursive(@Nullable Path directory, int maxDepth,
			@Nullable FileFilter filter, @Nullable String... extensions) {
		if (directory == null) {
			throw new IllegalArgumentException("Directory must be not NULL!");
		}
		if (maxDepth <= 0) {
			throw new IllegalArgumentException("MaxDepth must be positive integer greater than 0!");
		}
		if (extensions != null && extensions.length > 0) {
			final List<Path> readedFiles = new LinkedList<>();
			final FileSystem fs = directory.getFileSystem();
			final String regExp = "glob:" + genRegExpr(extensions);
			final PathMatcher matcher = fs.getPathMatcher(regExp);
			final FileVisitor<? super Path> visitor = new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult visitFileFailed(Path file, IOException exc) {
					return FileVisitResult.SKIP_SUBTREE;
				}

				@Override
				public FileVisitResult visitFile(Path path, BasicFileAttributes attribs) {
					if (null != filter) {
						if (!filter.accept(path.toFile())) {
							return FileVisitResult.CONTINUE;
						}
					}
					// Only the file name is matched, because the glob has no directory part.
					if (matcher.matches(path.getFileName())) {
						readedFiles.add(path);
					} else {
						LOG.debug(String.format("File [%s] is not conform to regular expression.", path.toAbsolutePath()));
					}
					return FileVisitResult.CONTINUE;
				}

				@Override
				public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
					if (null != filter) {
						if (!filter.accept(dir.toFile())) {
							return FileVisitResult.SKIP_SUBTREE;
						}
					}
					return super.preVisitDirectory(dir, attrs);
				}
			};
			try {
				Files.walkFileTree(directory, EnumSet.of(FileVisitOption.FOLLOW_LINKS), maxDepth, visitor);
			} catch (IOException e) {
				LOG.error(e.getMessage(), e);
			}
			return readedFiles;
		} else {
			throw new IllegalArgumentException("Extensions must be set!");
		}
	}

	public static boolean downloadFile(@Nonnull File f, @Nonnull String url, @Nullable String fileMD5) {
		return downloadFile(f, url, fileMD5, 0, 0);
	}

	/**
	 * Retries by recursion: errorCounter counts transport/HTTP failures (limit 5), mddErrorCounter
	 * counts checksum mismatches (limit 3); both are carried into the next call and nothing else
	 * is kept between attempts.
	 */
	private static boolean downloadFile(@Nonnull File f, @Nonnull String url, @Nullable String fileMD5,
			int errorCounter, int mddErrorCounter) {
		long offset = 0;
		boolean success = false;
		BufferedOutputStream bout = null;
		BufferedInputStream in = null;
		HttpURLConnection con = null;
		try {
			if (f.exists()) {
				// Resume point is the current file length, so a partial file from an earlier
				// attempt is continued via the Range header instead of restarted; the int cast
				// caps it for files of 2 GiB or more.
				offset = (int) f.length();
			} else {
				f.createNewFile();
			}
			// Open Connection
			con = (HttpURLConnection) new URL(url).openConnection();
			// resume from the already downloaded part
			con.setRequestProperty("Range", "bytes=" + offset + "-");
			int code = con.getResponseCode();

			switch (code) {
				case HttpURLConnection.HTTP_OK:// OK 200
				case HttpURLConnection.HTTP_PARTIAL:// 206
					// getContentLength is -1 when the server sends no length, making the total one
					// byte short of the offset; on 200 it is the full body size, on 206 only the
					// remaining part.
					if (code == HttpURLConnection.HTTP_OK) {
						// the server sent the full body, so the download starts over
						offset = 0;
					}
					long totalDownloadSize = con.getContentLength() + offset;
					LOG.info("starting download of '" + url + "' to '" + f.getAbsolutePath() + "'; file is "
							+ (totalDownloadSize / 1048576) + "MB big.");

					in = new BufferedInputStream(con.getInputStream());
					// Opened in append mode when resuming so bytes land after the resumed offset; the
					// stream is closed through bout, both here and in finally.
					FileOutputStream fos = new FileOutputStream(f, offset > 0);

					bout = new BufferedOutputStream(fos, 8192);

					byte[] data = new byte[8192];
					int bytesRead, percent;
					long total = 0, lsize, lsizePer;
					int lastPercent = -1;
					long startTime = System.nanoTime();
					while ((bytesRead = in.read(data, 0, 8192)) >= 0) {

						// Any successful read means the connection works, so earlier transport
						// errors no longer count towards the retry limit.
						errorCounter = 0;// reset error counter

						bout.write(data, 0, bytesRead);
						total += bytesRead;
						lsize = (offset + total) * 100;
						// Percent of the whole file including the resumed part, e.g. offset 40 MB,
						// total 10 MB of 100 MB gives 50.
						lsizePer = lsize / totalDownloadSize;
						percent = (int) lsizePer;

						// log the download progress and the estimated remaining time
						if (percent <= 100 && (percent - lastPercent) > 1) {
							lastPercent = percent;
							DecimalFormat minuteFormatter = new DecimalFormat("00");
							StringBuilder sb = new StringBuilder();
							sb.append(percent);
							sb.append("%  (");
							sb.append((offset + total) / 1048576);
							sb.append(" MB von ");
							sb.append(totalDownloadSize / 1048576);
							sb.append(" MB");
							sb.append(", Restzeit ca. ");
							// Elapsed minutes times (remaining / done) for this session only;
							// remaining uses totalDownloadSize - total, so on a resumed download
							// the resumed offset is counted as still missing.
							double approxTime = ((System.nanoTime() - startTime) / 60000000000.0)
									* ((totalDownloadSize - total) / (double) total);
							int minutes = (int) Math.ceil(approxTime);
							if (minutes >= 60) {
								sb.append(minutes / 60);
								sb.append(" h ");
								sb.append(minuteFormatter.format(minutes % 60));
							} else {
								sb.append(minutes);
							}
							sb.append(" min)");
							LOG.debug(sb.toString());
						}
					}
					try {
						bout.close();
					} catch (Exception e) {
					}
					success = true;
					break;
				// 416 is expected when the file is already complete and the requested range starts
				// at its end.
				case 416:// range not satisfiable
					// file already existing, nothing to do -> success
					success = true;
					break;
				case HttpURLConnection.HTTP_FORBIDDEN:// 403
					errorCounter++;
					break;
				// 205 leads to a fresh start: the file is deleted and errorCounter is unchanged,
				// so the next attempt downloads from offset 0.
				case HttpURLConnection.HTTP_RESET:// 205
					// reset - delete file, retry
					f.delete();
					break;
				default:// unknown case, retry
					errorCounter++;
			}
			// The hash is over the whole file on disk, resumed part included; with fileMD5 null
			// every successful hash passes.
			if (success) {
				// verify md5Sum
				try {
					MessageDigest algorithm = MessageDigest.getInstance("MD5");
					String md5 = FileUtils.calculateHash(algorithm, f, null);

					if (fileMD5 != null && (!md5.equals(fileMD5))) {
						mddErrorCounter++;
						// A mismatching file is deleted so the retry starts from zero rather than
						// resuming corrupt data.
						f.delete();
						success = false;
					}
				} catch (Exception e) {
					success = false;
				}
			}
		} catch (final java.net.SocketTimeoutException e) {
			LOG.error("", e);
			errorCounter++;
		} catch (final java.net.UnknownHostException e) {
			LOG.error("", e);
			errorCounter++;
		} catch (final java.io.FileNotFoundException e) {
			LOG.error("", e);
			errorCounter++;
		} catch (final IOException e) {
			LOG.error("", e);
			errorCounter++;
		} catch (final Exception e) {
			LOG.error("", e);
			errorCounter++;
		} finally {

			if (bout != null) {
				try {
					bout.close();
				} catch (Exception e) {
				}

			}
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
			if (con != null) {
				try {
					con.disconnect();
				} catch (Exception e) {
				}
			}
		}
		// check for retry
		if (!success && errorCounter < 5 && mddErrorCounter < 3) {
			// after repeated errors wait one minute per error before retrying
			if (errorCounter > 2) {
				try {
					Thread.sleep(60 * 1000 * errorCounter);
				} catch (InterruptedException ex) {
					// ignore
				}
			}
			// An interrupt during the wait is swallowed and the retry still runs.
			return downloadFile(f, url, fileMD5, errorCounter, mddErrorCounter);
		}
		return success;
	}

	/**
	 * Opens the given file in a platform-dependent manner using the default
	 * application for it. On some platforms only text files and supported formats
	 * are allowed. The method blocks until the file is opened and the client
	 * should still not rely on that the application really opened the file. If no
	 * file type or a directory is passed, the file manager is opened.
	 */
	public static void openFile(@Nonnull File file) throws IOException {
		if (Desktop.isDesktopSupported()) {
			java.awt.Desktop.getDesktop().open(file);
		}
	}

	@Nullable
	public static String getMD5Sum(@Nonnull Path file) {
		try {
			// The output stream discards all bytes; it exists only so the copy drives the digest.
			try (
					OutputStream os = new OutputStream() {
						@Override
						public void write(int b) {
						}
					};
					InputStream fis = Files.newInputStream(file)) {
				return copyWithMD5Sum(fis, os);
			} catch (IOException e) {
				LOG.error(e.getMessage(), e);
			}
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
			return null;
		}
		return null;
	}

	@Nullable
	public static String copyWithMD5Sum(@Nonnull InputStream fis, @Nonnull OutputStream os) {
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			try (OutputStream out = new DigestOutputStream(os, algorithm);) {
				IOUtils.copy(fis, out);
			} catch (IOException e) {
				LOG.error(e.getMessage(), e);
			}
			byte[] hash = algorithm.digest();
			return byteArray2Hex(hash);
		} catch (Exception e) {
			LOG.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Detektiert den Charakter Set der File zum verzahlen dieser
	 *
	 * @param fileName
	 *          muss unbedingt ein Kriterium der File wie lat1 oder ISO enthalten
	 * @param data
	 *          Inhalt der Datei, wird geprüft wenn der Name keinen Charset
	 *          enthält
	 * @return Charset, oder null wenn nicht detektierbar
	 */
	@Nullable
	public static Charset detectCharset(@Nonnull String fileName, @Nonnull byte[] data) {
		Charset charset = FileUtils.detectCharset(fileName);
		if (charset == null) {
			charset = FileUtils.detectCharset(data);
		}
		return charset;
	}

	@Nullable
	public static Charset detectCharset(@Nonnull File file) throws IOException {
		Charset charset = FileUtils.detectCharset(file.getName());
		if (charset == null) {
			charset = FileUtils.detectCharset(Files.readAllBytes(file.toPath()));
		}
		return charset;
	}

	@Nullable
	public static Charset detectCharset(@Nonnull String fileName) {
		// Returns the first available charset whose name appears in the file name, in the sorted
		// order of availableCharsets.
		for (Charset charset : Charset.availableCharsets().values()) {
			if (StringUtils.containsIgnoreCase(fileName, charset.name())) {
				return charset;
			}
		}
		LOG.debug("Charset für " + fileName + " kann nicht bestimmt werden.");
		return null;
	}

	/**
	 * Method detects encoding for given byte array: returns the first available
	 * charset that decodes the data without error, or null if none does.
	 *
	 * @param data
	 * @return java.nio.Charset
	 */
	@Nullable
	public static Charset detectCharset(@Nonnull byte[] data) {
		// Takes the first charset, in name order, that decodes without error; nearly any byte
		// sequence is valid in some single-byte charset, so the result is often not the real
		// encoding.
		for (Charset charset : Charset.availableCharsets().values()) {
			CharsetDecoder decoder = charset.newDecoder();
			try {
				decoder.decode(ByteBuffer.wrap(data));
				return charset;
			} catch (Exception e) {
			}
		}
		return null;
	}

	public static void saveX509Cert(@Nullable JComponent parent, @Nonnull X509Certificate cert) {
		Path path = Paths.get(SharedDirs.getHomeDir()).resolve(SharedDirs.getTeldenixDir());
		SharedDirs.ensureDirExists(path + File.separator + "Zertifkate");

		X500Principal principal = cert.getSubjectX500Principal();
		X500Name x500name = new X500Name(principal.getName());
		// Takes the first CN of the subject; a certificate without CN throws here.
		RDN cn = x500name.getRDNs(BCStyle.CN)[0];
		// Only ASCII letters and digits remain, so the name is safe as a file name part.
		String PraxisName = cn.getFirst().getValue().toString().replaceAll("[^A-Za-z0-9]", "");
		String filePath = path + File.separator + "Zertifkate" + File.separator + "Zert" + PraxisName + "_"
				+ DateUtils.formatSDF(new Date()) + ".cer";
		// The dialog is shown after writing, so it only appears when writing succeeded.
		try {
			// Base64 with line breaks (chunked); no PEM header lines are added.
			byte[] dearr = Base64.encodeBase64(cert.getEncoded(), true);
			FileOutputStream fos = new FileOutputStream(filePath);
			fos.write(dearr);
			fos.close();
			JOptionPane.showMessageDialog(parent, "Zertifkat unter: " + filePath + " gespeichert.", "Zertifkat gesichert",
					JOptionPane.INFORMATION_MESSAGE);
		} catch (IOException | CertificateEncodingException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(parent, "Zertifkat konnte nicht unter: " + filePath + " gespeichert werden.",
					"Zertifkat nicht gesichert", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Removes substring after last occurrence of "."
	 *
	 * @param filename
	 *          Name des Files
	 * @return Filename ohne Endung
	 */
	@Nonnull
	public static String removeFileEnding(@Nonnull String filename) {
		if (!filename.contains(".")) {
			return filename;
		}
		// Only the last extension is removed, e.g. "a.tar.gz" becomes "a.tar"; a dot in a
		// directory part is treated the same way.
		return filename.substring(0, filename.lastIndexOf('.'));
	}

	/**
	 * Writes InputStream to File.
	 *
	 * @param in
	 * @param targetFile
	 * @throws IOException
	 */
	public static void streamToFile(@Nonnull InputStream in, @Nonnull File targetFile) throws IOException {
		try (FileOutputStream out = new FileOutputStream(targetFile);) {
			byte[] buffer = new byte[1024];
			int bytesRead;
			while ((bytesRead = in.read(buffer)) != -1) {
				out.write(buffer, 0, bytesRead);
			}
		}
	}
}

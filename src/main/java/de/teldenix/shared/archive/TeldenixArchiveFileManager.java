/*
 * Stores files in one archive file: a 4-byte signature and a 2-byte big-endian version, then
 * entries laid back to back, each a header (name length, UTF-8 name, modification time, zip flag,
 * original length, stored length) followed by raw or bzip2 data. Writers start with
 * createNewArchiveFile or buildArchive and append through addFile, which returns the entry's
 * header offset. Readers open with openArchive and either seek to such an offset or call
 * cacheHeaders to map names to offsets. Every method works through one RandomAccessFile and its
 * shared file pointer, so each operation seeks to where it needs to be before reading or writing.
 */
package de.teldenix.shared.archive;

import de.teldenix.shared.FileUtils;
import de.teldenix.shared.SharedDirs;
import de.teldenix.shared.StartProgressListener;
import de.teldenix.shared.archive.exceptions.BadFileDescriptorException;
import de.teldenix.shared.archive.exceptions.BadVersionException;
import de.teldenix.shared.archive.exceptions.PrematureEndOfFileException;
import com.google.common.primitives.Longs;
import com.google.common.primitives.Shorts;
import de.teldenix.ushared.Tupel;
import de.teldenix.ushared.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.apache.commons.io.output.CountingOutputStream;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("NestedAssignment")
public class TeldenixArchiveFileManager implements AutoCloseable {

    /**
     * Written after the signature as two big-endian bytes; openArchive accepts this version and
     * any lower one.
     */
    public static final short CURRENT_VERSION = 1;
    /**
     * Magic bytes at offset 0; together with the 2-byte version they make the 6-byte preamble,
     * which is why the entry scans start at offset 6.
     */
    public static final byte[] signature = new byte[]{'E', 'A', 'F', 'I'};

    /**
     * Modes for the int zip parameters; the code only tests for AUTO_ZIPPED or for non-zero, so
     * any other non-zero value acts like ALL_ZIPPED.
     */
    public static final int NOT_ZIPPED = 0;
    public static final int ALL_ZIPPED = 1;
    public static final int AUTO_ZIPPED = 2;

    @Nonnull
    private static final Logger LOG = LogManager.getLogger(TeldenixArchiveFileManager.class);

    /**
     * Encoding of entry names on write and read; the stored length prefix counts encoded bytes,
     * not characters.
     */
    private static final Charset charEncoding = StandardCharsets.UTF_8;

    /**
     * Chunk size of both copy loops, so the listener is told about at most this many bytes per
     * call.
     */
    private static final int BUF_SIZE = 4096;

    /**
     * Lower-case extensions for which isZipReasonable refuses compression.
     */
    @Nonnull
    private static final Set<String> NOT_ZIP_REASONABLE_FILE_ENDINGS = Set.of("jpg", "jpeg", "png", "tif", "tiff", "mp3",
        "wma", "avi", "mkv", "vob", "ogg", "wmv", "mpg", "mp4", "mov", "swf", "rm", "zip", "7z", "rar", "tar", "gzip",
        "eaf", "odt", "dmg", "deb");

    @Nonnull
    private final RandomAccessFile raf;

    /**
     * Normalized entry name to header offset; filled only by cacheHeaders, and name lookups fail
     * while it is empty.
     */
    @Nonnull
    private final HashMap<String, Long> offsetCache;
    /**
     * Header offset to decoded header, filled alongside offsetCache; when non-empty,
     * getInputStream(Long) uses it instead of rereading the file.
     */
    @Nonnull
    private final HashMap<Long, TeldenixArchiveFileHeader> headerCache;
    /**
     * Sum of the original sizes of all entries seen by the last cacheHeaders call; extractFiles
     * reports it when extracting everything.
     */
    private long size;

    @Nullable
    private TeldenixArchivListener teldenixArchivListener;

    /**
     * Private so that every instance comes from a factory that writes or checks the preamble.
     */
    private TeldenixArchiveFileManager(@Nonnull final File file, @Nonnull final String mode) throws FileNotFoundException {
        raf = new RandomAccessFile(file, mode);
        offsetCache = new HashMap<>();
        headerCache = new HashMap<>();
    }

    @Nonnull
    public static TeldenixArchiveFileManager createNewArchiveFile(@Nonnull final File file) throws IOException {
        // A failed delete is only logged; the archive is then opened in rw mode on whatever file
        // remains.
        try {
            Files.deleteIfExists(file.toPath());
        } catch (IOException e) {
            LOG.error("Problem beim Löschen des alten Archives: " + e.getMessage(), e);
        }
        TeldenixArchiveFileManager eaf = new TeldenixArchiveFileManager(file, "rw");
        // Leaves the file pointer at 6, right after the preamble, where the first addFile appends
        // its entry.
        eaf.raf.write(signature);
        eaf.raf.write(Shorts.toByteArray(CURRENT_VERSION));
        return eaf;
    }

    @Nonnull
    public static List<Long> buildArchive(@Nonnull final File archiveFilename, @Nonnull final List<File> files,
            @Nonnull List<String> names, final int zip, @Nullable StartProgressListener listener) {
        return buildArchive(archiveFilename, files, names, zip, listener, null);
    }

    /**
     * Decides per file whether to compress, then delegates. With ALL_ZIPPED every file starts as
     * zipped, with AUTO_ZIPPED only files over 25600 bytes; when there is a name for each file,
     * the name and size may still veto compression.
     */
    @Nonnull
    public static List<Long> buildArchive(@Nonnull final File archiveFilename, @Nonnull final List<File> files,
            @Nonnull List<String> names, final int zip, @Nullable StartProgressListener listener, @Nullable Integer archiveIdx) {
        List<Boolean> zippedList = new ArrayList<>();
        boolean zippedDefault = zip != 0;
        // Names must pair with files by index; on a size mismatch they are dropped and no veto by
        // extension takes place.
        if (names.size() != files.size()) {
            names = null;
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            boolean zipped = zip == AUTO_ZIPPED ? file.length() > 25600 : zippedDefault;
            if (names != null && zipped) {
                String name = names.get(i);
                // Example: with AUTO_ZIPPED, a 2,000,000-byte file named 'scan.PNG' first becomes
                // zipped, then the 'png' extension turns it off.
                zipped = isZipReasonable(name, file.length());
            }
            zippedList.add(zipped);
        }
        return buildArchive(archiveFilename, files, zippedList, listener, false, archiveIdx);
    }

    /**
     * Refuses compression above 104,857,600 bytes (100 MiB) and for the listed media and archive
     * extensions; a name without an extension qualifies. Example: 'Report.PDF' gives 'pdf', which
     * is not listed, so true; 'notes' gives an empty type and also true.
     */
    public static boolean isZipReasonable(@Nonnull final String filename, final long length) {
        if (length > 104_857_600) {
            return false;
        }

        final String type = StringUtils.substringAfterLast(filename.toLowerCase(), ".");
        if (StringUtils.isBlank(type)) {
            return true;
        }

        // check if filetype (zipped in the archive) is reasonable (e.g. ignoring .jpg and .zip)
        return !NOT_ZIP_REASONABLE_FILE_ENDINGS.contains(type);
    }

    @Nonnull
    public static List<Long> buildArchive(@Nonnull final File archiveFilename, @Nonnull final List<File> files,
            @Nonnull List<Boolean> zipped, @Nullable StartProgressListener listener, boolean forceZip) {
        return buildArchive(archiveFilename, files, zipped, listener, forceZip, null);
    }

    /**
     * Files that do not exist are skipped, so the returned offsets can be fewer than the files and
     * are not aligned by index. Any exception is logged and rethrown as an unchecked exception.
     */
    @Nonnull
    public static List<Long> buildArchive(@Nonnull final File archiveFilename, @Nonnull final List<File> files,
            @Nonnull List<Boolean> zipped, @Nullable StartProgressListener listener, boolean forceZip, @Nullable Integer archiveIdx) {
        List<Long> offsets = new ArrayList<>();
        Utils.stopWatchStart();
        try (TeldenixArchiveFileManager arc = createNewArchiveFile(archiveFilename)) {
            LOG.debug("archive created");
            // Used only to scale the progress bar; it includes missing files, whose length is 0,
            // while currSize below counts only existing ones.
            int totalSize = 0;
            for (File value : files) {
                totalSize += value.length();
            }
            if (listener != null) {
                String progressbarText = archiveIdx != null ? "Erzeuge Praxisarchiv %d...".formatted(archiveIdx) : "Erzeuge Praxisarchiv...";
                listener.showProgressBar(progressbarText, 0, totalSize, false);
            }
            int currSize = 0;
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                if (file.exists()) {
                    LOG.debug("adding file " + file);
                    currSize += file.length();
                    // Compression needs both the caller's flag and either forceZip or more than
                    // 25600 bytes. Example: a flagged 10,000-byte file with forceZip false is
                    // stored raw. Entries are named by file.getName(), so directory parts are not
                    // kept.
                    long offset = arc.addFile(file, zipped.get(i) && (forceZip || file.length() > 25600), file.getName());
                    offsets.add(offset);
                    if (listener != null) {
                        listener.setProgress(currSize, null);
                    }
                }
            }
            LOG.debug("archive created successfully, time = " + Utils.stopWatchStop() + " ms");
            if (listener != null) {
                // Sent once after the last file; the listener gets -1 here instead of a byte
                // count.
                listener.setProgress(-1, "");
            }
        } catch (final Exception e) {
            LOG.error("Exception", e);
            throw new IllegalStateException("Archiv konnte nicht erstellt werden: " + archiveFilename, e);
        }
        return offsets;
    }

    @Nonnull
    public static TeldenixArchiveFileManager openArchive(@Nonnull final File file) throws IOException,
            PrematureEndOfFileException, BadFileDescriptorException, BadVersionException {
        return openArchive(file, null, true);
    }

    /**
     * Validates the preamble, then positions the pointer: at offset when given, otherwise right
     * after the preamble at the first entry. readonly chooses mode "r", which rejects writes, or
     * "rw".
     */
    @Nonnull
    public static TeldenixArchiveFileManager openArchive(@Nonnull final File file, @Nullable Long offset, boolean readonly)
            throws IOException, PrematureEndOfFileException, BadFileDescriptorException, BadVersionException {
        //TODO: LOCK
        final byte[] buffer2 = new byte[2];
        final byte[] buffer4 = new byte[4];
        final TeldenixArchiveFileManager eaf = new TeldenixArchiveFileManager(file, readonly ? "r" : "rw");

        //signature
        if (eaf.raf.read(buffer4, 0, 4) != 4) {
            throw new PrematureEndOfFileException();
        }
        if (!Arrays.equals(buffer4, signature)) {
            throw new BadFileDescriptorException();
        }

        //version
        if (eaf.raf.read(buffer2, 0, 2) != 2) {
            throw new PrematureEndOfFileException();
        }
        final int version = Shorts.fromByteArray(buffer2);
        // Older versions pass this check and are then read with the current layout.
        if (version > CURRENT_VERSION) {
            throw new BadVersionException("archive version is " + version + ", max. supported version is " + CURRENT_VERSION);
        }
        // Skipped for null, leaving the pointer at 6.
        eaf.seek(offset);
        return eaf;
    }

    @Override
    public void close() throws IOException {
        raf.close();
    }

    /**
     * Stores the file under originalFilename, taking length and modification time from the file
     * system.
     */
    public long addFile(@Nonnull final File file, final boolean zipped, @Nonnull final String originalFilename) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return addFile(in, zipped, originalFilename, file.length(), new Date(file.lastModified()));
        }
    }

    /**
     * Truncates the archive to fileLength and moves the pointer there; passing an offset returned
     * by addFile drops that entry and every later one, and the next addFile appends at that point.
     */
    public void removeFrom(long fileLength) throws IOException {
        raf.setLength(fileLength);
        raf.seek(fileLength);
    }

    /**
     * Appends one entry at the current pointer and returns its offset. The stored-size field is
     * first written as zero and patched after the data, because the compressed size is only known
     * then. Callers must pass the true content length, since extractFiles copies at most that many
     * bytes back out. Closes is before returning.
     */
    public long addFile(@Nonnull InputStream is, boolean zipped, @Nonnull String originalFilename, long length, @Nonnull Date lastModified)
        throws IOException {
        Utils.stopWatchStart();
        final long offset = raf.getFilePointer();
        // Backslashes become slashes so names read the same whichever separator the writer used;
        // img\a.png is stored as img/a.png.
        originalFilename = originalFilename.replaceAll("\\\\", "/");

        final byte[] filenameBytes = originalFilename.getBytes(charEncoding);
        // The length prefix is a signed short, read back as such by readHeader, so names must stay
        // within 32767 encoded bytes.
        raf.write(Shorts.toByteArray((short) filenameBytes.length));
        raf.write(filenameBytes);
        raf.write(Longs.toByteArray(lastModified.getTime()));
        raf.write(zipped ? 1 : 0);
        raf.write(Longs.toByteArray(length));
        // Position of the stored-size field, remembered for the patch after the data.
        final long sizePos = raf.getFilePointer();
        raf.write(Longs.toByteArray(0L));

        // Writes through the file channel, which shares its position with raf, so the data lands
        // right after the header bytes.
        CountingOutputStream cos = new CountingOutputStream(new BufferedOutputStream(Channels.newOutputStream(raf.getChannel())));

        if (zipped) {
            // finish writes the bzip2 trailer without closing cos underneath.
            BZip2CompressorOutputStream bZip2CompressedOS = new BZip2CompressorOutputStream(cos);
            copy(is, bZip2CompressedOS);
            bZip2CompressedOS.flush();
            bZip2CompressedOS.finish();
        } else {
            copy(is, cos);
        }
        cos.flush();
        // Bytes that actually reached the file, compressed or not; this becomes dataSize.
        long fileSize = cos.getByteCount();
        raf.seek(sizePos);
        raf.write(Longs.toByteArray(fileSize));
        // Back to the end so the next addFile appends after this entry.
        raf.seek(raf.length());
        LOG.debug("fileSize = " + fileSize + ", orgSize = " + length + ", time = " + Utils.stopWatchStop() + " ms");
        is.close();
        return offset;
    }

    /**
     * Overwrites length bytes from offset with zeros in place, keeping the file length, then moves
     * the pointer to the end; length is cast to int and the whole run is held in memory.
     */
    public void emptyFileInArchive(final long offset, long length) throws IOException {
        long fileSize;
        Utils.stopWatchStart();
        raf.seek(offset);
        // Flushed, not closed: closing cos would close the raf channel and with it the archive.
        CountingOutputStream cos = new CountingOutputStream(new BufferedOutputStream(Channels.newOutputStream(raf.getChannel())));
        byte[] nullBytes = new byte[(int) length];
        Arrays.fill(nullBytes, (byte) 0);
        cos.write(nullBytes);
        cos.flush();
        fileSize = cos.getByteCount();
        raf.seek(raf.length());
        LOG.debug("fileSize = " + fileSize + ", orgSize = " + length + ", time = " + Utils.stopWatchStop() + " ms");
    }

    /**
     * Copies from until end of stream in BUF_SIZE chunks, telling the listener the count read per
     * chunk, and returns the total; neither stream is closed. When addFile compresses, the
     * reported counts are uncompressed input bytes.
     */
    @SuppressWarnings("ConstantConditions")
    public long copy(@Nonnull final InputStream from, @Nonnull final OutputStream to) throws IOException {
        final byte[] buf = new byte[BUF_SIZE];
        long total = 0;
        while (true) {
            final int r = from.read(buf);
            if (r == -1) {
                break;
            }
            to.write(buf, 0, r);
            total += r;
            if (teldenixArchivListener != null) {
                teldenixArchivListener.fileWrited(r);
            }
        }
        return total;
    }

    /**
     * Copies at most n bytes, stopping early if in ends first, and reports no total. Example: n =
     * 10,000 requests chunks of 4096, 4096 and 1808.
     */
    public void copy(@Nonnull InputStream in, @Nonnull OutputStream out, long n) throws IOException {
        byte[] copyBuffer = new byte[BUF_SIZE];
        long remaining = n;
        while (remaining > 0) {
            final int nr = in.read(copyBuffer, 0, (int) Math.min(BUF_SIZE, remaining));
            if (nr < 0) {
                break;
            }
            out.write(copyBuffer, 0, nr);
            if (teldenixArchivListener != null) {
                teldenixArchivListener.fileWrited(nr);
            }
            remaining -= nr;
        }
    }

    /**
     * Adds each listed file from sourceDir + subDir; a missing file makes addFile throw. subDir
     * gets a leading separator first, so 'img' becomes '/img' on a '/' system, and a mapping for
     * '/img' replaces that prefix in the stored name. Only AUTO_ZIPPED applies a size test;
     * extensions are not checked here.
     */
    public void addFiles(@Nonnull final String sourceDir, @Nonnull final List<String> files, @Nonnull String subDir,
            final int zip, @Nonnull final Map<String, String> subDirMapping)
            throws IOException {

        if (subDir.length() > 0 && !subDir.startsWith(File.separator)) {
            subDir = File.separatorChar + subDir;
        }

        final boolean zippedDefault = zip != 0;
        for (final String file : files) {
            // The lookup key does not change inside the loop, so every file in one call gets the
            // same stored directory.
            String dir = subDirMapping.get(subDir);
            if (dir == null) {
                dir = subDir;
            }
            final File f = new File(sourceDir + subDir + file);
            final boolean zipped = zip == AUTO_ZIPPED ? f.length() > 25600 : zippedDefault;
            addFile(new File(sourceDir + subDir + file), zipped, dir + File.separator + file);
        }
    }

    private void seek(@Nullable Long pos) throws IOException {
        if (pos != null) {
            raf.seek(pos);
        }
    }

    /**
     * Extracts every entry into targetDir.
     */
    public void extractFiles(@Nonnull final String targetDir) throws IOException, PrematureEndOfFileException {
        extractFiles(targetDir, Collections.emptySet());
    }

    public void extractFiles(@Nonnull final String defaultTargetDir, @Nonnull Set<String> filenames)
        throws IOException, PrematureEndOfFileException {
        extractFiles(defaultTargetDir, filenames, null);
    }

    /**
     * Extracts the named entries, or all when filenames is empty, loading the caches first if
     * needed; names not in the archive are skipped silently. filterList maps a name prefix to
     * another target dir, and the matching prefix is cut from the name. Entries named exactly
     * teldenixServer.properties or teldenixClient.properties after that cut are never written.
     */
    public void extractFiles(@Nonnull final String defaultTargetDir, @Nonnull Set<String> filenames,
            @Nullable final HashMap<String, String> filterList)
        throws IOException, PrematureEndOfFileException {

        if (offsetCache.isEmpty()) {
            cacheHeaders();
        }
        long size4extract = 0;
        if (filenames.isEmpty()) {
            filenames = offsetCache.keySet();
            // The total from cacheHeaders counts every entry, while only the last entry of a
            // repeated name is in offsetCache and gets extracted.
            size4extract = size;
        } else {
            for (String fileName : filenames) {
                Long offset = offsetCache.get(fileName);
                if (offset != null) {
                    TeldenixArchiveFileHeader header = headerCache.get(offset);
                    if (header == null) {
                        throw new FileNotFoundException("header with offset " + offset + " not found");
                    }
                    size4extract += header.getOrgSize();
                }
            }
        }
        if (teldenixArchivListener != null) {
            teldenixArchivListener.extractFiles(size4extract);
        }
        for (String fileName : filenames) {
            Long offset = offsetCache.get(fileName);
            if (offset != null) {

                final TeldenixArchiveFileHeader header = headerCache.get(offset);
                if (header == null) {
                    throw new FileNotFoundException("header with offset " + offset + " not found");
                }
                String orgName = header.getOriginalName();
                String targetDir = defaultTargetDir;
                String stripDir = null;
                if (filterList != null) {
                    // The first key matching in the map's iteration order decides; HashMap defines
                    // no such order, so prefixes must not overlap for a predictable result.
                    for (Map.Entry<String, String> dir : filterList.entrySet()) {
                        if (orgName.startsWith(dir.getKey())) {
                            targetDir = dir.getValue();
                            stripDir = dir.getKey();
                            break;
                        }
                    }
                }
                // Example: with filterList {'docs/' -> '/out'}, entry 'docs/a.txt' is written to
                // '/out/a.txt'.
                if (stripDir != null && orgName.startsWith(stripDir)) {
                    orgName = orgName.substring(stripDir.length());
                }
                // Comparison is on the whole remaining name, ignoring case, so
                // 'conf/teldenixServer.properties' is still extracted.
                if (!orgName.equalsIgnoreCase("teldenixServer.properties") && !orgName.equalsIgnoreCase("teldenixClient.properties")) {
                    final File target = new File(targetDir + File.separator + orgName);
                    // Canonical paths resolve '..' and links, so an entry such as '../x' that
                    // lands outside targetDir aborts the whole extraction with an IOException;
                    // files written before it stay.
                    if (!isInsideDir(new File(targetDir + File.separator), target)) {
                        throw new IOException("archive entry outside of target directory: " + header.getOriginalName());
                    }
                    // Creates missing parent directories for names with path parts.
                    SharedDirs.ensureDirExists(target.getParent());
                    // Each entry is read by offset through the header cache, which sets the
                    // pointer per entry; at most orgSize bytes are written, replacing any existing
                    // target content.
                    try (InputStream is = getInputStream(offset);
                            OutputStream os = new FileOutputStream(target)) {
                        copy(is, os, header.getOrgSize());
                    }
                } else {
                    LOG.info("DO NOT COPY PROPERTIES FROM ARCHIVE ");
                }

            }
        }
    }

    /**
     * Appending the separator keeps sibling directories from matching: with base '/out/', a target
     * '/output/x' fails the prefix test.
     */
    private static boolean isInsideDir(@Nonnull final File baseDir, @Nonnull final File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Assumes the pointer sits at the entry's data start, as it does right after readHeader;
     * returns what FileUtils.copyBytesWithCheckSum returns for the copied content.
     */
    @Nonnull
    private String extractFile(@Nonnull final OutputStream os, @Nonnull final TeldenixArchiveFileHeader header) throws IOException,
            NoSuchAlgorithmException {
        InputStream input = new BufferedInputStream(new ArchiveInputStream(raf, header.getDataSize()));
        if (header.isZipped()) {
            input = new BZip2CompressorInputStream(input);
        }
        return FileUtils.copyBytesWithCheckSum(input, os, header.getOrgSize());
    }

    /**
     * Needs cacheHeaders to have run; otherwise every name is reported as not found.
     */
    public InputStream getInputStream(@Nonnull final String filename) throws IOException, PrematureEndOfFileException {
        Long pos = offsetCache.get(filename);
        if (pos == null) {
            throw new FileNotFoundException("file not found: " + filename);
        }
        return getInputStream(pos);
    }

    /**
     * Same lookup as getInputStream(String), so the caches must be loaded; returns the whole
     * uncompressed content in memory.
     */
    public byte[] readFile(@Nonnull String filename) throws IOException, PrematureEndOfFileException {
        Long pos = offsetCache.get(filename);
        if (pos == null) {
            throw new FileNotFoundException("file not found: " + filename);
        }
        return readFile(pos);
    }

    public byte[] readFile(@Nonnull Long pos) throws IOException, PrematureEndOfFileException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (InputStream is = getInputStream(pos)) {
            FileUtils.copyBytes(is, byteArrayOutputStream);
        }
        byteArrayOutputStream.close();
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Takes an entry's header offset, not a data offset. With a loaded cache the header comes from
     * memory and an unknown offset fails; without one the header is read from disk. Either way the
     * pointer is moved to offset + headerSize, the data start, and the stream decompresses when
     * the entry is zipped.
     */
    @Nonnull
    public InputStream getInputStream(@Nonnull Long pos) throws IOException, PrematureEndOfFileException {
        TeldenixArchiveFileHeader header;
        if (!headerCache.isEmpty()) {
            header = headerCache.get(pos);
            if (header == null) {
                throw new FileNotFoundException("header with offset " + pos + " not found");
            }
        } else {
            seek(pos);
            header = readHeader();
        }
        seek(pos + header.getHeaderSize());
        InputStream input = new BufferedInputStream(new ArchiveInputStream(raf, header.getDataSize()));
        if (header.isZipped()) {
            input = new BZip2CompressorInputStream(input);
        }
        return input;
    }

    /**
     * Opens the archive read-only at offset and reads that entry's header, which leaves the
     * pointer at its data, then writes the uncompressed content to out; the archive is closed
     * afterward, out is not.
     */
    @Nonnull
    public static String extractFile(@Nonnull final File archive, @Nonnull final OutputStream out, long offset)
            throws IOException, PrematureEndOfFileException, BadVersionException, BadFileDescriptorException, NoSuchAlgorithmException {
        try (TeldenixArchiveFileManager arc = TeldenixArchiveFileManager.openArchive(archive, offset, true);) {
            final TeldenixArchiveFileHeader header = arc.readHeader();
            return arc.extractFile(out, header);
        }
    }

    /**
     * Returns the entry's stored name with its full uncompressed content, held in memory.
     */
    @Nonnull
    public static Tupel<String, byte[]> readBinaryFile(@Nonnull final File archive, long offset)
            throws IOException, PrematureEndOfFileException, BadVersionException, BadFileDescriptorException, NoSuchAlgorithmException {
        try (TeldenixArchiveFileManager arc = TeldenixArchiveFileManager.openArchive(archive, offset, true);) {
            final TeldenixArchiveFileHeader header = arc.readHeader();
            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                arc.extractFile(byteArrayOutputStream, header);
                return new Tupel<>(header.getOriginalName(), byteArrayOutputStream.toByteArray());
            }
        }
    }

    /**
     * MD5 of the entry's uncompressed content, computed by passing it through a digest stream into
     * a sink that discards every byte, then hex-encoded by FileUtils.byteArray2Hex.
     */
    @Nonnull
    public static String getCheckSumme(@Nonnull File archive, long offset)
            throws IOException, PrematureEndOfFileException, BadVersionException, BadFileDescriptorException, NoSuchAlgorithmException {
        TeldenixArchiveFileManager arc = TeldenixArchiveFileManager.openArchive(archive, offset, true);
        final TeldenixArchiveFileHeader header = arc.readHeader();
        MessageDigest md = MessageDigest.getInstance("MD5");
        @SuppressWarnings("resource") OutputStream os = new OutputStream() {
            @Override
            public void write(int b) {
            }
        };
        DigestOutputStream dos = new DigestOutputStream(os, md);
        arc.extractFile(dos, header);
        arc.close();
        dos.close();
        byte[] digest = md.digest();
        return FileUtils.byteArray2Hex(digest);
    }

    /**
     * Parses one header at the current pointer and leaves the pointer at the entry's data. A short
     * read of either part, end of file included, raises PrematureEndOfFileException, which the
     * scanning loops use to stop. Example: a 5-byte name needs a 30-byte read after the length
     * prefix and gives a header size of 32.
     */
    @Nonnull
    private TeldenixArchiveFileHeader readHeader() throws IOException, PrematureEndOfFileException {
        //TODO: LOCK
        final byte[] buffer2 = new byte[2];
        if (raf.read(buffer2) != 2) {
            throw new PrematureEndOfFileException();
        }
        // Read as a signed short, matching the cast in addFile.
        final int nameLength = Shorts.fromByteArray(buffer2);

        //        time_t 8
        //        bool   1
        //        long   8
        //        long   8
        final int headerDataLength = nameLength + 8 + 1 + 8 + 8;
        final byte[] buffer = new byte[headerDataLength];
        if (raf.read(buffer) != headerDataLength) {
            throw new PrematureEndOfFileException();
        }

        final String originalName = new String(buffer, 0, nameLength, charEncoding);
        LOG.debug("original name = '" + originalName + "'");

        final Date date = new Date(Longs.fromByteArray(Arrays.copyOfRange(buffer, nameLength,
            nameLength + 8)));
        LOG.debug("date = " + date);

        final int zip = buffer[nameLength + 8];
        // Only the byte 1 means zipped; any other value is read as not zipped.
        final boolean zipped = zip == 1;
        LOG.debug("zippped = " + zipped);

        final long orgSize = Longs.fromByteArray(Arrays.copyOfRange(buffer, nameLength + 8 + 1, nameLength + 8
                + 1 + 8));
        LOG.debug("org size = " + orgSize);

        final long dataSize = Longs.fromByteArray(Arrays.copyOfRange(buffer, nameLength + 8 + 1 + 8,
            nameLength + 8
                + 1 + 8 + 8));
        LOG.debug("size = " + dataSize);

        return new TeldenixArchiveFileHeader(originalName, date, zipped, orgSize, dataSize, 2 + nameLength
                + 8 + 1 + 8 + 8);
    }

    /**
     * Walks all entries from offset 6, recording each under its name with any '//' collapsed to
     * '/'. Example: an entry at 6 with a 32-byte header and 100 data bytes puts the next one at
     * 138. A later entry with the same name replaces the earlier one in offsetCache, while
     * headerCache keeps both. The caches are not cleared first; only size restarts at zero.
     */
    public void cacheHeaders() throws IOException {
        size = 0;
        long currPos = 6;
        while (true) {
            raf.seek(currPos);
            try {
                final TeldenixArchiveFileHeader header = readHeader();
                offsetCache.put(StringUtils.replace(header.getOriginalName(), "//", "/"), currPos);
                headerCache.put(currPos, header);
                size += header.getOrgSize();
                LOG.debug("'" + header.getOriginalName() + "' -> " + currPos);
                currPos += header.getHeaderSize() + header.getDataSize();
            } catch (PrematureEndOfFileException e) {
                break;
            }
        }
    }

    /**
     * Uses offsetCache when loaded; otherwise scans the file the way cacheHeaders does but returns
     * the first match, so with repeated names the two paths can return different entries. A
     * missing name gives FileNotFoundException.
     */
    @Nonnull
    private Long findPosition(@Nonnull String filename) throws IOException {
        if (!offsetCache.isEmpty()) {
            Long pos = offsetCache.get(filename);
            if (pos == null) {
                throw new FileNotFoundException("file not found: " + filename);
            }
            return pos;
        } else {
            long currPos = 6;
            while (true) {
                seek(currPos);
                try {
                    final TeldenixArchiveFileHeader header = readHeader();
                    String name = StringUtils.replace(header.getOriginalName(), "//", "/");
                    if (!StringUtils.equals(filename, name)) {
                        currPos += header.getDataSize() + header.getHeaderSize();
                    } else {
                        return currPos;
                    }
                } catch (PrematureEndOfFileException e) {
                    throw new FileNotFoundException("file not found: " + filename);
                }
            }
        }
    }

    /**
     * Works with or without cacheHeaders, since findPosition falls back to scanning.
     */
    public byte[] findFile(@Nonnull String filename) throws IOException, PrematureEndOfFileException {
        return readFile(findPosition(filename));
    }

    /**
     * The listener gets byte counts from both copy methods and the extraction total from
     * extractFiles.
     */
    public void setTeldenixArchivListener(@Nonnull final TeldenixArchivListener teldenixArchivListener) {
        this.teldenixArchivListener = teldenixArchivListener;
    }

}

/*
 * Collects, for one patient ID, a title, a date and the scanned files chosen for import, and turns
 * those files into JPEG thumbnails. generateThumbnails walks the selection and fills two
 * index-aligned lists: the files that got a thumbnail, and their bytes. getAllCorruptFiles is the
 * selection minus the first of these lists. The byte list can be written to a temporary directory
 * through ThumbnailSerializationHelper, and equality and hash code depend only on the patient ID.
 */
package de.teldenix.shared.scan;

import de.teldenix.shared.image.ImageFormat;
import de.teldenix.shared.image.ImageUtils;
import de.teldenix.shared.image.thumbnail.ThumbnailConfiguration;
import de.teldenix.shared.image.thumbnail.ThumbnailGeneratorUtils;
import de.teldenix.shared.image.thumbnail.ThumbnailSerializationHelper;
import de.teldenix.ushared.Tupel;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ImageImportAssignment {

    private static final Logger LOG = LogManager.getLogger(ImageImportAssignment.class);

    private final long patientID;
    @Nonnull
    private final String titel;
    @Nullable
    private final Date date;
    @Nonnull
    private List<Path> fileSelection;
    @Nullable
    private List<Path> files2store;
    @Nullable
    private ArrayList<byte[]> thumbnailsList;

    public ImageImportAssignment(final long patientID, @Nonnull final String titel) {
        this(patientID, titel, new ArrayList<Path>(), null, null);
    }

    /**
     * The given lists are kept as they are, not copied, so addSelectedFile also adds to the
     * caller's list. A null date is replaced by the current time, so date is never null after
     * construction.
     */
    public ImageImportAssignment(final long patientID, @Nonnull final String titel,
            @Nonnull final List<Path> fileSelection, @Nullable final ArrayList<byte[]> thumbnailsList,
            @Nullable final Date date) {
        super();
        this.patientID = patientID;
        this.titel = titel;
        this.fileSelection = fileSelection;
        this.thumbnailsList = thumbnailsList;
        if (date != null) {
            this.date = date;
        } else {
            final Calendar today = Calendar.getInstance();
            this.date = today.getTime();
        }
    }

    @Nullable
    public Date getDate() {
        return date;
    }

    public long getPatientID() {
        return patientID;
    }

    @Nonnull
    public String getTitel() {
        return titel;
    }

    @Nonnull
    public List<Path> getFileSelection() {
        return fileSelection;
    }

    public void addSelectedFile(@Nullable final Path path) {
        if (null != path) {
            fileSelection.add(path);
        }
    }

    @Nullable
    public List<Path> getFiles2store() {
        return files2store;
    }

    public void setFiles2store(@Nullable final List<Path> files2store) {
        this.files2store = files2store;
    }

    @Nullable
    public List<byte[]> getThumbnailsList() {
        return thumbnailsList;
    }

    @Nullable
    public Path getThumbnailsSerializableObjectAsPath(@Nonnull final String tmpDir) {
        // The list passed here is null unless it was given to the constructor or set by
        // generateThumbnails.
        return ThumbnailSerializationHelper.serialize(thumbnailsList, tmpDir);
    }

    /**
     * Generate thumbnails from all selected files.
     */
    public void generateThumbnails(@Nonnull final ThumbnailConfiguration config) {
        // An empty selection leaves files2store and thumbnailsList unchanged; otherwise
        // files2store is replaced on each call. A file counts as stored only when the generator's
        // flag is TRUE, and a null image still adds a null entry so both lists stay aligned. For
        // example, three files where the second fails give files2store [f1, f3], two thumbnails,
        // and getAllCorruptFiles [f2].
        if (!fileSelection.isEmpty()) {

            files2store = new ArrayList<>(fileSelection.size());
            final ArrayList<byte[]> thumbnailsByteList = new ArrayList<>(fileSelection.size());

            for (final Path fPath : fileSelection) {
                final Tupel<BufferedImage, Boolean> tbi = ThumbnailGeneratorUtils.generateThumbnailAsBufferedImage(
                        fPath, config);

                if ((tbi.getB() != null) && tbi.getB()) {
                    final BufferedImage buf = tbi.getA();
                    byte[] bList = null;

                    if (buf != null) {
                        bList = ImageUtils.convertBufferedImageToByteArray(buf, ImageFormat.JPG);
                    }
                    thumbnailsByteList.add(bList);
                    files2store.add(fPath);
                } else {
                    LOG.debug(String.format(
                            "Couldn't create thumbnail for file [%s].",
                            fPath.toAbsolutePath()));
                }
            }

            // If no file succeeds, thumbnailsList keeps its earlier value while files2store
            // becomes empty.
            if (!thumbnailsByteList.isEmpty()) {
                thumbnailsList = thumbnailsByteList;
            }
        }
    }

    @Nonnull
    public List<Path> getAllCorruptFiles() {
        // Before generateThumbnails has run, files2store is null, so the whole selection is
        // returned as a copy.
        final List<Path> result = new ArrayList<>(fileSelection);

        if (null != files2store) {
            result.removeAll(files2store);
        }

        return result;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit ID into an int, so patientID 5 gives 31 + 5 = 36. Title, date and files
        // play no part, which matches equals.
        result = prime * result + (int) (patientID ^ (patientID >>> 32));
        return result;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final ImageImportAssignment other = (ImageImportAssignment) obj;
        return patientID == other.patientID;
    }

    @Override
    @Nonnull
    public String toString() {
        // Leaves out date and files2store, and the byte arrays in thumbnailsList print as array
        // references rather than contents.
        return "ImageImportAssignment [patientID=" + patientID + ", titel=" + titel + ", fileSelection="
                + fileSelection + ", thumbnailsList=" + thumbnailsList + "]";
    }

}

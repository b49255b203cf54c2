/*
 * Writes a list of thumbnail byte arrays into a temporary ".ser" file with Java serialization and
 * reads such a file back. serialize returns null when the list is null or empty, no file could be
 * created or writing failed. A created file is marked for deletion when the JVM exits, even if
 * writing failed. deserialize returns null for a null file, for content that is not an ArrayList,
 * or on an I/O error.
 */
package de.teldenix.shared.image.thumbnail;

import de.teldenix.shared.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ThumbnailSerializationHelper {

  private static final Logger LOG = LogManager.getLogger(ThumbnailSerializationHelper.class);

  @Nullable
  public static Path serialize(@Nullable ArrayList<byte[]> thumbnailsList, @Nonnull String tmpImgDir) {
    Path path2file = null;
    if ((thumbnailsList != null) && !thumbnailsList.isEmpty()) {
      byte[] data = SerializationUtils.serialize(thumbnailsList);
      File file = FileUtils.createTempFile("previews", ".ser", tmpImgDir);
      if (null != file) {
        try {
          file.createNewFile();
          // Files.write replaces any content already in the file.
          Files.write(file.toPath(), data);
          path2file = file.toPath();
        } catch (IOException e) {
          LOG.error(e.getMessage(), e);
        }
        // Das erstellte File beim Beenden wieder löschen
        file.deleteOnExit();
      } else {
        LOG.debug("skip serialization because of file creation failure.");
      }
    }
    return path2file;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public static ArrayList<byte[]> deserialize(@Nullable File serObj) {
    ArrayList<byte[]> ergList = null;
    if (serObj != null) {
      try (FileInputStream serIn = new FileInputStream(serObj)) {
        Object obj = SerializationUtils.deserialize(serIn);
        if (obj instanceof ArrayList<?>) {
          ergList = (ArrayList<byte[]>) obj;
        }
      } catch (IOException e) {
        LOG.error(e.getMessage(), e);
      }
    } else {
      LOG.debug("Preview-Objekt ist NULL!");
    }
    return ergList;
  }

}

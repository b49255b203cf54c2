/*
 * Builds an archive holding a file of serialized objects and a text file, then reads both back
 * through the resource manager: the text as raw bytes by entry name, and the objects by a given
 * count.
 */
package de.teldenix.shared.res;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.teldenix.shared.archive.TeldenixArchiveFileManager;

class FilesResourceManagerTest {

	@TempDir
	Path dir;

	@Test
	void readsStreamsAndObjectsFromAnArchive() throws Exception {
		Path ser = dir.resolve("objekte.ser");
		try (ObjectOutputStream oos = new ObjectOutputStream(Files.newOutputStream(ser))) {
			oos.writeObject("Text");
			oos.writeObject(List.of(1, 2));
		}
		Path txt = Files.writeString(dir.resolve("text.txt"), "Hallo");
		File arc = dir.resolve("res.eaf").toFile();
		TeldenixArchiveFileManager.buildArchive(arc, List.of(ser.toFile(), txt.toFile()), List.of(),
				TeldenixArchiveFileManager.ALL_ZIPPED, null);

		TeldenixResourceManager rm = new TeldenixResourceManager(arc.getPath());
		try (InputStream is = rm.getInputStream("text.txt")) {
			assertArrayEquals("Hallo".getBytes(), is.readAllBytes());
		}
		// Objects come back in the order written. Asking for three from a file that holds two, or
		// naming a missing entry, gives null.
		Object[] objects = rm.readObjects("objekte.ser", 2);
		assertEquals("Text", objects[0]);
		assertEquals(List.of(1, 2), objects[1]);
		assertNull(rm.readObjects("objekte.ser", 3));
		assertNull(rm.readObjects("fehlt.ser", 1));
		rm.close();
	}
}

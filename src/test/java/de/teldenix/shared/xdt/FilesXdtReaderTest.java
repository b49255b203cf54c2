/*
 * Writes a GDT description XML and a matching ISO-8859-1 file, parses the file with XDTReader and
 * queries the result as a tree of DefaultMutableTreeNode through XDTFileContent. The description
 * gives each record type, keyed by the value of field 8000, its fields with counts and nesting,
 * and ignoreFields lists codes to drop. The test checks repeated and nested fields, ignored and
 * undescribed fields, and the skipping of an undescribed record. It also checks that one reader
 * can parse twice.
 */
package de.teldenix.shared.xdt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.teldenix.shared.FileUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilesXdtReaderTest {

	@TempDir
	Path dir;

	private static String line(String fk, String data) {
		return FileUtils.createGDTLine(fk + data);
	}

	@Test
	void parsesRecordsWithRepeatedAndNestedFields() throws Exception {
		Path desc = dir.resolve("gdt.xml");
		// count "n" lets a field repeat and count "1" allows it once. The nested field element
		// makes 6221 a child of 6220. Both record types have their own field lists, and 8100 and
		// 9206 are dropped wherever they occur.
		Files.writeString(desc, "<gdt ignoreFields=\"8100,9206\">"
				+ "<field fk=\"8000\" type=\"M\" value=\"6310\" count=\"1\" name=\"Daten\">"
				+ "<field fk=\"3000\" type=\"M\" count=\"1\" name=\"PatNr\"/>"
				+ "<field fk=\"3101\" type=\"k\" count=\"1\" name=\"Name\"/>"
				+ "<field fk=\"6220\" type=\"k\" count=\"n\" name=\"Befund\">"
				+ "<field fk=\"6221\" type=\"K\" count=\"n\" name=\"Zusatz\"/></field></field>"
				+ "<field fk=\"8000\" type=\"M\" value=\"6301\" count=\"1\" name=\"Stamm\">"
				+ "<field fk=\"3000\" type=\"M\" count=\"1\" name=\"PatNr\"/></field></gdt>");
		// The data has two 6310 records, an undescribed 9999 record and one 6301 record. 8100 is
		// an ignored field and 9901 is absent from the 6310 description.
		String gdt = line("8000", "6310") + line("8100", "00200") + line("3000", "4711") + line("3101", "Müller")
				+ line("6220", "Befund eins") + line("6221", "Zusatz a") + line("6221", "Zusatz b")
				+ line("6220", "Befund zwei") + line("9901", "Kommentar")
				+ line("8000", "6310") + line("3000", "4712") + line("6220", "Befund drei")
				+ line("8000", "9999") + line("3000", "9999")
				+ line("8000", "6301") + line("3000", "4713");
		Path file = dir.resolve("test.gdt");
		Files.write(file, gdt.getBytes(StandardCharsets.ISO_8859_1));

		XDTReader reader = new XDTReader(desc.toString());
		XDTFileContent c = reader.parseFile(file.toString(), "ISO-8859-1");
		DefaultMutableTreeNode root = c.getRoot();
		// Only the three described records become children of the root; record 9999 and its 3000
		// line leave no node.
		assertEquals(3, root.getChildCount());
		List<DefaultMutableTreeNode> recs = List.copyOf(c.getNodes("8000", "6310"));
		assertEquals(2, recs.size());
		DefaultMutableTreeNode r1 = recs.get(0), r2 = recs.get(1);
		assertEquals("4711", c.getValue("3000", r1));
		assertEquals("Müller", c.getValue("3101", r1));
		assertEquals(List.of("Befund eins", "Befund zwei"), c.getValues("6220", r1));
		// getValues searches below the record node, so it finds the 6221 values nested under the
		// first 6220.
		assertEquals(List.of("Zusatz a", "Zusatz b"), c.getValues("6221", r1));
		// getNode picks the 6220 node whose value is "Befund eins", and getValue then returns the
		// first 6221 below it.
		assertEquals("Zusatz a", c.getValue("6221", c.getNode("6220", "Befund eins", r1)));
		assertNull(c.getValue("8100", root));
		assertNull(c.getValue("9901", root));
		// the description (and its counts) is reused for the second record
		assertEquals("4712", c.getValue("3000", r2));
		assertNull(c.getValue("3101", r2));
		assertEquals(List.of("Befund drei"), c.getValues("6220", r2));
		// unknown record 9999 is skipped with its lines; 6301 has its own description
		assertEquals(List.of("4711", "4712", "4713"), c.getValues("3000", root));
		assertEquals("4713", c.getValue("3000", c.getNode("8000", "6301", root)));
		// The 8000 values list the kept record types in file order.
		assertEquals(List.of("6310", "6310", "6301"), c.getValues("8000", root));

		// the same reader parses again (platform charset variant)
		XDTFileContent c2 = reader.parseFile(file.toString());
		// Only the ASCII patient numbers are compared, because the platform charset may decode
		// "Müller" differently from ISO-8859-1.
		assertEquals(List.of("4711", "4712", "4713"), c2.getValues("3000", c2.getRoot()));
	}
}

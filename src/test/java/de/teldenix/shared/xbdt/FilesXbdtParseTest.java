/*
 * Writes a small xBDT file in Cp850 to a temporary folder, builds its index with
 * XBDTParse.createIndexIfNotExist and then reads the 6100 records through the iterator from
 * XBDTParse.parseFile. The index must exist before parseFile is called. The test expects a folder
 * XBDTIndex beside the file, with one file per record type and one line per record of that type.
 * It then checks field values, continued lines, sub-fields, LANR assignment and the end of
 * iteration.
 */
package de.teldenix.shared.xbdt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.teldenix.shared.FileUtils;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilesXbdtParseTest {

	@TempDir
	Path dir;

	/**
	 * Field code and data are joined unchanged, and FileUtils.createGDTLine frames them as one
	 * line.
	 */
	private static String line(String fk, String data) {
		return FileUtils.createGDTLine(fk + data);
	}

	@Test
	void readsRecordsOfOneTypeThroughTheIndex() throws Exception {
		// The data holds two 0020 records and two 6100 records, so each index file is expected to
		// have two lines. Record 4711 has a continued name and two 3673 diagnoses, with a 3674
		// after the first and a 5099 before the second. Record 4712 has only a patient number.
		String xbdt = line("8000", "0020") + line("9103", "01012026")
				+ line("8000", "6100") + line("3000", "4711") + line("3101", "Muster-^") + line("3101", "Schmidt")
				+ line("3673", "I10.90") + line("3674", "G") + line("5099", "123456789") + line("3673", "E11.9")
				+ line("8000", "6100") + line("3000", "4712")
				+ line("8000", "0020") + line("9103", "02012026");
		Path file = dir.resolve("daten.bdt");
		Files.write(file, xbdt.getBytes(Charset.forName("Cp850")));

		XBDTParse.createIndexIfNotExist(file.toString());
		Path index = dir.resolve("XBDTIndex");
		assertEquals(2, Files.readAllLines(index.resolve("6100")).size());
		assertEquals(2, Files.readAllLines(index.resolve("0020")).size());

		// trim() drops any whitespace or line break at the ends of the generated record-start
		// line, so only field code and type are passed as the key.
		XBDTParseIterator it = XBDTParse.parseFile(file.toString(), line("8000", "6100").trim());
		assertEquals(2, it.getCount());
		assertTrue(it.hasNext());
		XBDTParse r1 = it.next();
		// The record object is expected to be a generated class named after its record type.
		assertEquals("xBDT.generated.xBDTSyscon6100", r1.getClass().getName());
		assertEquals("4711", r1.getFieldValue("3000"));
		// a value ending in ^ is continued by the next line of the same field
		assertEquals("Muster-Schmidt", r1.getFieldValue("3101"));
		List<XBDTParse> diagnosen = r1.getFields("3673");
		assertEquals(List.of("I10.90", "E11.9"), diagnosen.stream().map(XBDTParse::getValue).toList());
		// sub-field goes to the last field read; 5099 sets the LANR of the next field
		assertEquals("G", diagnosen.get(0).getFieldValue("3674"));
		// 3674 "G" comes right after I10.90, so only the first diagnosis carries it.
		assertNull(diagnosen.get(1).getFieldValue("3674"));
		assertNull(diagnosen.get(0).getLanr());
		// 5099 stands between the two 3673 lines, so its number lands on E11.9 and not on I10.90.
		assertEquals("123456789", diagnosen.get(1).getLanr());
		// Repeated 3673 values are only reachable through getFields, and 9103 belongs to the 0020
		// records, so both give null here.
		assertNull(r1.getFieldValue("3673"));
		assertNull(r1.getFieldValue("9103"));
		assertEquals(List.of("4711"), r1.getFields("3000").stream().map(XBDTParse::getValue).toList());

		XBDTParse r2 = it.next();
		assertEquals("4712", r2.getFieldValue("3000"));
		assertNull(r2.getFieldValue("3101"));
		assertTrue(r2.getFields("3673").isEmpty());
		assertFalse(it.hasNext());
		// After the second record the iterator is exhausted: hasNext is false and next throws
		// instead of returning null.
		assertThrows(NoSuchElementException.class, it::next);

		// no index entry for a record type that the file does not hold
		assertFalse(XBDTParse.parseFile(file.toString(), line("8000", "6200").trim()).hasNext());
	}
}

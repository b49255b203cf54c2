/*
 * Writes GDT lines through FileUtils and compares the exact text, then inserts a size line with
 * writeFileSize. Each line is a three-digit length, a four-digit field id, the content and CRLF,
 * and the length counts all of them: "01380006310" is 3 + 4 + 4 + 2 = 13. Empty and null values
 * produce no line at all.
 */
package de.teldenix.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class FilesGdtLineTest {

	@Test
	void writesGdtLinesWithLengthFieldIdContentAndCrlf() throws Exception {
		StringWriter sw = new StringWriter();
		try (BufferedWriter w = new BufferedWriter(sw)) {
			FileUtils.writeLine("8000", 6310, w);
			FileUtils.writeLine("3000", "4711", w);
			// newlines become blanks, control characters go, the value is trimmed
			FileUtils.writeLine("3101", " Mül\nler\t ", w);
			FileUtils.writeLine("3102", "", w);
			FileUtils.writeLine("3103", (String) null, w);
			FileUtils.writeLine("3104", "abcdef", w, true, 3);
			FileUtils.writeLine("3105", "", w, true, -1);
			// Width 5 cuts "abcdefgh" into "abcde" (length 14) and "fgh" (length 12); in 6221 the
			// newline alone splits the value into "ab" and "cd".
			FileUtils.writeMultiLine("6220", "abcdefgh", 5, w);
			FileUtils.writeMultiLine("6221", "ab\ncd", 5, w);
			FileUtils.writeMultiLine("6222", null, 5, w, true);
			FileUtils.writeMultiLine("6223", "xyz", 2, w, false);
		}
		assertEquals("01380006310\r\n01330004711\r\n0163101Mül ler\r\n0123104abc\r\n"
				+ "0146220abcde\r\n0126220fgh\r\n0116221ab\r\n0116221cd\r\n"
				+ "0116223xy\r\n0106223z\r\n", sw.toString());
		StringBuilder sb = new StringBuilder();
		FileUtils.writeLine("3000", "1", sb);
		FileUtils.writeLine("3000", "12345", sb, false, 2);
		assertEquals("01030001\r\n011300012\r\n", sb.toString());

		// The field length is the content length plus 9, so "abc" gives 12; empty content gives
		// -1, not 9.
		assertEquals(12, FileUtils.fieldLength("abc"));
		assertEquals(-1, FileUtils.fieldLength(""));
		// The field id comes from the first four characters, and tab, CR and LF are dropped from
		// the rest, which leaves "abc".
		assertEquals("0123000abc\r\n", FileUtils.createGDTLine("3000\tab\r\nc"));
		assertEquals("", FileUtils.createGDTLine(""));

		// the 8004 line goes after the first line and gives the size of the whole result
		String gdt = "01380006310\r\n0133000471\r\n0133101abc";
		String withSize = FileUtils.writeFileSize(gdt);
		String[] lines = withSize.split("\r\n");
		assertEquals(4, lines.length);
		assertEquals("01380006310", lines[0]);
		assertTrue(lines[1].startsWith("0148004"));
		assertEquals(14, lines[1].length() + 2);
		// The size is the 5 digits after the 7-character prefix, and it equals the full result
		// length, so it includes the 14 characters of its own line.
		assertEquals(withSize.length(), Integer.parseInt(lines[1].substring(7)));
		assertEquals("0133000471", lines[2]);
	}
}

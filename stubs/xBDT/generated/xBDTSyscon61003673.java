// Stand-in for a class of the outside xBDT generator (xBDTReader.jar), which cannot be had:
// written from the reflection use in de.teldenix.shared.xbdt.XBDTParse / XBDTParseIterator.
// Field 3673 (Dauerdiagnose) of record type 6100, with its sub-field 3674.
package xBDT.generated;

import de.teldenix.shared.xbdt.XBDTParse;

public class xBDTSyscon61003673 extends XBDTParse {
	public xBDTSyscon610036733674 f3674;

	public xBDTSyscon61003673(String kennung, String value) {
		super(kennung, value);
		fields = new String[] { "3674" };
	}
}

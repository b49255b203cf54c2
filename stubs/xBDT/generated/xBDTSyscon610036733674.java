// Stand-in for a class of the outside xBDT generator (xBDTReader.jar), which cannot be had:
// written from the reflection use in de.teldenix.shared.xbdt.XBDTParse / XBDTParseIterator.
// Field 36733674 (Diagnosesicherheit) of record type 6100.
package xBDT.generated;

import de.teldenix.shared.xbdt.XBDTParse;

public class xBDTSyscon610036733674 extends XBDTParse {
	public xBDTSyscon610036733674(String kennung, String value) {
		super(kennung, value);
		fields = new String[0];
	}
}

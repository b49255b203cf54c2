// Stand-in for a class of the outside xBDT generator (xBDTReader.jar), which cannot be had:
// written from the reflection use in de.teldenix.shared.xbdt.XBDTParse / XBDTParseIterator.
// Field 3000 (Patientennummer) of record type 6100.
package xBDT.generated;

import de.teldenix.shared.xbdt.XBDTParse;

public class xBDTSyscon61003000 extends XBDTParse {
	public xBDTSyscon61003000(String kennung, String value) {
		super(kennung, value);
		fields = new String[0];
	}
}

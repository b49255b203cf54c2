// Stand-in for a class of the outside xBDT generator (xBDTReader.jar), which cannot be had:
// written from the reflection use in de.teldenix.shared.xbdt.XBDTParse / XBDTParseIterator.
// Record type 6100 (Patientenstammdaten): fields 3000 Patientennummer, 3101 Name and the
// repeatable 3673 Dauerdiagnose (with its sub-field 3674 Diagnosesicherheit).
package xBDT.generated;

import java.util.List;

import de.teldenix.shared.xbdt.XBDTParse;

public class xBDTSyscon6100 extends XBDTParse {
	public xBDTSyscon61003000 f3000;
	public xBDTSyscon61003101 f3101;
	public List<XBDTParse> f3673;

	public xBDTSyscon6100(String value) {
		super(value);
		fields = new String[] { "3000", "3101", "3673" };
	}
}

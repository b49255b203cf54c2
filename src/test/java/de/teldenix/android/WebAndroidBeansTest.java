/*
 * Checks that the Android beans survive Java serialization with their values intact, and pins the
 * text getFullInfo builds and the rule isSmsDelivered applies.
 */
package de.teldenix.android;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** The Android clients' beans as serialized objects, and the text shown on the TV app. */
class WebAndroidBeansTest {

	@SuppressWarnings("unchecked")
	private static <T> T roundTrip(T o) throws Exception {
		// Writes the object to memory and reads a new copy back, so any field the copy loses shows
		// up as a failed assertion; each bean must therefore be Serializable.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Closing the output stream flushes it before the bytes are read.
		try (ObjectOutputStream oos = new ObjectOutputStream(out)) {
			oos.writeObject(o);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(out.toByteArray()))) {
			return (T) in.readObject();
		}
	}

	@Test
	void beansSurviveSerialization() throws Exception {
		AndroidCommunication call = new AndroidCommunication(3, "Herr", "Hans", "Meier");
		call.setRoomName("2");
		// With true and salutation "Herr", getFullInfo gives salutation and last name, then the
		// platform line separator, then the room line.
		assertEquals("Herr Meier" + System.lineSeparator() + "Bitte im Raum 2", roundTrip(call).getFullInfo(true));
		SMSDeliveryReport3 r3 = new SMSDeliveryReport3(UUID.randomUUID(), "0170123456", 1);
		r3.setErrorMessage("none");
		SMSDeliveryReport3 back3 = roundTrip(r3);
		assertEquals(r3.getNotificationId(), back3.getNotificationId());
		// The value 1 handed to the constructor counts as delivered.
		assertTrue(back3.isSmsDelivered());
		assertEquals("none", back3.getErrorMessage());
		assertFalse(roundTrip(new SMSDeliveryReport("0170123456", false)).isSmsDelivered());
		assertEquals(Integer.valueOf(2), roundTrip(new SMSDeliveryReport2("0170", 2)).getSmsDelivered());
		AndroidStatusNotification st = roundTrip(new AndroidStatusNotification("1.2", new Date(5000), 10, 8, 2));
		// Joins all five values into one string so that a single assertion checks them together;
		// new Date(5000) must come back as 5000 milliseconds.
		assertEquals("1.2|5000|10|8|2",
				st.getVersionName() + "|" + st.getStartTime().getTime() + "|" + st.getSmsRequests() + "|" + st.getSmsCount() + "|" + st.getSmsErrors());
	}

	@Test
	void fullInfoAndDeliveryRules() {
		AndroidCommunication child = new AndroidCommunication(1, "Frau", "Lena", "Berg");
		child.setChild(true);
		child.setRoomName("Labor");
		// For this child with false, the first and last name come first and the room text follows
		// after a single space instead of a line break.
		assertEquals("Lena Berg Bitte im Raum Labor", child.getFullInfo(false));
		// The two-argument constructor with WELCOME gives that text back unchanged as the full
		// info.
		assertEquals(AndroidCommunication.WELCOME, new AndroidCommunication(0, AndroidCommunication.WELCOME).getFullInfo(true));
		// null, 0 and -1 all have to read as not delivered for both report kinds.
		for (Integer notDelivered : new Integer[] { null, 0, -1 }) {
			assertFalse(new SMSDeliveryReport2("1", notDelivered).isSmsDelivered());
			assertFalse(new SMSDeliveryReport3(null, "1", notDelivered).isSmsDelivered());
		}
	}
}

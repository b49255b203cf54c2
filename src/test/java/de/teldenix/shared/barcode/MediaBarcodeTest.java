/*
 * Checks that the QR code and Data Matrix images built by BarcodeUtils decode back to their input
 * text with ZXing, both with default settings and with explicit size and image type. It also
 * checks that blank content and an unknown image type are refused with IllegalArgumentException.
 * Each image goes through the decode helper, which reads it as a pure barcode of only the one
 * expected format.
 */
package de.teldenix.shared.barcode;

import static org.junit.jupiter.api.Assertions.*;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MediaBarcodeTest {

	/**
	 * Binarizes the image with HybridBinarizer and decodes only the given format. PURE_BARCODE
	 * tells ZXing that the image holds just the upright symbol, so the symbol is read directly and
	 * not searched for.
	 */
	private static String decode(BufferedImage img, BarcodeFormat format) throws Exception {
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(img)));
		return new MultiFormatReader().decode(bitmap, Map.of(DecodeHintType.POSSIBLE_FORMATS, List.of(format),
				DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
	}

	@Test
	void qrCodeAndDataMatrixDecodeToTheirText() throws Exception {
		String text = "Patient 4711: Müller, Überweisung";
		BufferedImage qr = BarcodeUtils.generateQRCode(text);
		// The one-argument overload picks the size itself; for this text the QR image comes out
		// 254 pixels wide.
		assertEquals(254, qr.getWidth());
		assertEquals(text, decode(qr, BarcodeFormat.QR_CODE));
		// Uses the highest error correction level H with a gray-scale image type; the decoded text
		// must still match, including its umlauts.
		BufferedImage qrGray = BarcodeUtils.generateQRCode(text, 10, ErrorCorrectionLevel.H, BufferedImage.TYPE_BYTE_GRAY);
		assertEquals(BufferedImage.TYPE_BYTE_GRAY, qrGray.getType());
		assertEquals(text, decode(qrGray, BarcodeFormat.QR_CODE));

		String dm = "PZN-01234567 Menge 2";
		assertEquals(dm, decode(BarcodeUtils.generateDataMatrix(dm), BarcodeFormat.DATA_MATRIX));
		BufferedImage big = BarcodeUtils.generateDataMatrix(dm, 120, BufferedImage.TYPE_INT_RGB);
		// Only a lower bound on the width is asserted for the requested size of 120, not an exact
		// value.
		assertTrue(big.getWidth() > 100);
		assertEquals(dm, decode(big, BarcodeFormat.DATA_MATRIX));
	}

	@Test
	void blankContentAndUnknownImageTypeAreRejected() {
		// A string of one space counts as blank, just like the empty string in the next check.
		assertThrows(IllegalArgumentException.class, () -> BarcodeUtils.generateQRCode(" "));
		assertThrows(IllegalArgumentException.class, () -> BarcodeUtils.generateDataMatrix(""));
		assertThrows(IllegalArgumentException.class,
				() -> BarcodeUtils.generateQRCode("x", 100, ErrorCorrectionLevel.L, 99));
		assertThrows(IllegalArgumentException.class, () -> BarcodeUtils.generateDataMatrix("x", 100, -1));
	}
}

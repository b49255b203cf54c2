/*
 * Renders text as QR Code or Data Matrix symbols into AWT images using ZXing. Both generators
 * reject blank content and unknown image types, raise the size to at least 32, and encode into a
 * BitMatrix with hints specific to the format. They then pass the matrix to the shared rasteriser,
 * which paints one black pixel for each set bit on a white background. The one-argument overloads
 * only supply defaults to the full versions.
 */
package de.teldenix.shared.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BarcodeUtils
{

	private static final Logger LOG = LogManager.getLogger(BarcodeUtils.class);

	/**
	 * Generate BufferedImage of QRCode based on given content.<br>
	 * Default<br>
	 * size = 254<br>
	 * charset = UTF-8. <br>
	 * ErrorCorrectionLevel = level L (7%) <br>
	 * ImageType = BufferedImage.TYPE_INT_RGB<br>
	 * margin = 1
	 * 
	 * @param utf8Content
	 * @return BufferedImage.
	 */
	@Nullable
	public static BufferedImage generateQRCode(@Nonnull String utf8Content)
	{
		return generateQRCode(utf8Content, 254, ErrorCorrectionLevel.L, BufferedImage.TYPE_INT_RGB);
	}

	/**
	 * Generate BufferedImage of QRCode based on given content.<br>
	 * Note: charset will ever be UTF-8 and margin will ever be 1.
	 * 
	 * @param utf8Content
	 * @param size
	 * @param errorCorrectionLevel
	 * @param imageType
	 * @return BufferedImage if someting goes wrong then NULL will be return.
	 */
	@Nullable
	public static BufferedImage generateQRCode(@Nonnull String utf8Content, int size,
											   @Nonnull ErrorCorrectionLevel errorCorrectionLevel,
											   int imageType)
	{
		if (StringUtils.isBlank(utf8Content))
		{
			throw new IllegalArgumentException("Content is NULL or empty ==> not allowed!");
		}

		// Sizes below 32 are raised to 32, so 10 becomes 32 while 254 stays unchanged; small or
		// negative values raise no error.
		size = (size < 32 ? 32 : size);
		// Only the BufferedImage type constants from TYPE_CUSTOM to TYPE_BYTE_INDEXED pass; the
		// rasteriser repeats this check.
		if (imageType < BufferedImage.TYPE_CUSTOM || imageType > BufferedImage.TYPE_BYTE_INDEXED)
		{
			throw new IllegalArgumentException(String.format(
					"Unknow imageType [%d], for more information please check java.awt.image.BufferedImage.",
					imageType));
		}

		BufferedImage qrcodeImage = null;

		// Hints fix UTF-8 encoding and a one-module quiet zone, while the caller chooses the error
		// correction level.
		Map<EncodeHintType, Object> hintMap = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hintMap.put(EncodeHintType.MARGIN, 1);
		hintMap.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
		try
		{
			QRCodeWriter qrCodeWriter = new QRCodeWriter();
			// Passing size for both sides keeps the matrix square, which the rasteriser relies on
			// because it reads only the width.
			BitMatrix byteMatrix = qrCodeWriter.encode(utf8Content, BarcodeFormat.QR_CODE, size, size, hintMap);
			qrcodeImage = generateBufferedImageFromBitMatrix(byteMatrix, imageType);
		}
		catch (WriterException e)
		{
			// Encoding failures are logged and swallowed, so the method returns the null it
			// started with.
			LOG.error("Error occurs while creation QRCode", e);
		}

		return qrcodeImage;
	}

	/**
	 * Defaults to size 32, the smallest allowed, and TYPE_INT_RGB.
	 */
	@Nullable
	public static BufferedImage generateDataMatrix(@Nonnull String utf8Content)
	{
		return generateDataMatrix(utf8Content, 32, BufferedImage.TYPE_INT_RGB);
	}

	@Nullable
	public static BufferedImage generateDataMatrix(@Nonnull String utf8Content, int size, int imageType)
	{
		if (StringUtils.isBlank(utf8Content))
		{
			throw new IllegalArgumentException("Content is NULL or empty ==> not allowed!");
		}

		size = (size < 32 ? 32 : size);
		if (imageType < BufferedImage.TYPE_CUSTOM || imageType > BufferedImage.TYPE_BYTE_INDEXED)
		{
			throw new IllegalArgumentException(String.format(
					"Unknow imageType [%d], for more information please check java.awt.image.BufferedImage.",
					imageType));
		}

		// Unlike the QR path, the content is encoded with the CP1250 character set and the symbol
		// is forced square; no margin hint is set.
		Map<EncodeHintType, Object> hintMap = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hintMap.put(EncodeHintType.CHARACTER_SET, "CP1250");
		hintMap.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);

		// Nothing is caught here, so any exception from encoding reaches the caller rather than
		// becoming a null result.
		DataMatrixWriter datamatrixWriter = new DataMatrixWriter();
		BitMatrix byteMatrix = datamatrixWriter.encode(utf8Content, BarcodeFormat.DATA_MATRIX, size, size, hintMap);
		return generateBufferedImageFromBitMatrix(byteMatrix, imageType);
	}

	/**
	 * Rasterises one pixel per bit and reads only the width, so the matrix must be square; a null
	 * matrix fails in requireNonNull with a NullPointerException.
	 */
	@Nonnull
	public static BufferedImage generateBufferedImageFromBitMatrix(@Nonnull BitMatrix byteMatrix, int imageType)
	{
		if (imageType < BufferedImage.TYPE_CUSTOM || imageType > BufferedImage.TYPE_BYTE_INDEXED)
		{
			throw new IllegalArgumentException(String.format(
					"Unknow imageType [%d], for more information please check java.awt.image.BufferedImage.",
					imageType));
		}

		int qrcodeSize = Objects.requireNonNull(byteMatrix).getWidth();
		BufferedImage qrcodeImage = new BufferedImage(qrcodeSize, qrcodeSize, imageType);
		qrcodeImage.createGraphics();

		Graphics2D graphics = (Graphics2D) qrcodeImage.getGraphics();
		// Painting the whole image white first makes unset bits white rather than the zeroed
		// pixels a new image starts with.
		graphics.setColor(Color.WHITE);
		graphics.fillRect(0, 0, qrcodeSize, qrcodeSize);
		graphics.setColor(Color.BLACK);

		for (int x = 0; x < qrcodeSize; x++)
		{
			for (int y = 0; y < qrcodeSize; y++)
			{
				// Each set bit at column x and row y becomes one black pixel, so a matrix 254 wide
				// gives a 254 by 254 image.
				if (byteMatrix.get(x, y))
				{
					graphics.fillRect(x, y, 1, 1);
				}
			}
		}
		return qrcodeImage;
	}

}

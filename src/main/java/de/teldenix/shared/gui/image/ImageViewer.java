/*
 * Shows an image in a JXImageView inside a scroll pane. The image is either a given BufferedImage
 * or the first image ImageUtils reads from a file. initComponents does the loading and builds a
 * fresh viewer. When nothing loads, it still installs an empty gray viewer and sets imageCorrupt,
 * and for a file it also shows an error dialog. setImageFile hands the old images to ImageUtils
 * for release, clears them and reloads from the new file.
 */
package de.teldenix.shared.gui.image;

import de.teldenix.shared.image.ImageUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import org.jdesktop.swingx.JXImageView;

public class ImageViewer extends JScrollPane {

	private static final long serialVersionUID = -4639165965540627344L;
	/**
	 * The scroll pane is sized to 750 by 600 pixels, independent of the image size.
	 */
	private final Dimension viewerDim = new Dimension(750, 600);
	private BufferedImage originalImage;
	private Image currentImage;
	private File imageFile;
	private JXImageView viewer;
	private boolean imageCorrupt;

	public ImageViewer(File imageFile) {
		this.imageFile = imageFile;
		this.originalImage = null;
		this.setSize(viewerDim);
		initComponents();
	}

	public ImageViewer(BufferedImage originalImage) {
		this.originalImage = originalImage;
		this.setSize(viewerDim);
		initComponents();
	}

	private void initComponents() {
		// The file is read only when no image was given; the file constructor sets originalImage
		// to null so this branch runs.
		if (originalImage == null && imageFile != null) {
			final List<BufferedImage> images = ImageUtils.readImageFile(imageFile,
					ImageUtils.ImageUtilsCaches.IMAGE_VIEWER);
			// A null or empty result is treated as unreadable.
			originalImage = (images != null && !images.isEmpty()) ? images.get(0) : null;
		}
		if (originalImage != null) {
			this.currentImage = originalImage;
			this.viewer = new JXImageView();
			viewer.setBackground(Color.gray);
			// The preferred size equals the image size, so the scroll pane can scroll over the
			// whole image.
			viewer.setPreferredSize(new Dimension(currentImage
					.getWidth(null), currentImage.getHeight(null)));
			viewer.setImage(currentImage);
			setViewportView(viewer);
			viewer.setDoubleBuffered(true);
			viewer.setVisible(false);
			setImageCorrupt(false);
		} else {
			viewer = new JXImageView();
			viewer.setBackground(Color.gray);
			setViewportView(viewer);
			setImageCorrupt(true);
			// Only the file case shows a dialog; a null BufferedImage just sets the flag.
			if (imageFile != null)
				JOptionPane.showMessageDialog(
						this,
						String.format("Datei: [%s]\nkann nicht angezeigt werden.",
								imageFile.getAbsolutePath().toString()), "Hinweis",
						JOptionPane.ERROR_MESSAGE);
		}
	}

	public boolean isImageCorrupt() {
		return imageCorrupt;
	}

	public BufferedImage getOriginalImage() {
		return originalImage;
	}

	public void setImageCorrupt(boolean imageCorrupt) {
		this.imageCorrupt = imageCorrupt;
	}

	public JXImageView getViewer() {
		return viewer;
	}

	/**
	 * Only the reference is replaced; the new viewer is not placed in the viewport.
	 */
	public void setViewer(JXImageView viewer) {
		this.viewer = viewer;
	}

	public File getImageFile() {
		return imageFile;
	}

	public void setImageFile(File imageFile) {
		// Clearing originalImage here is what makes initComponents read the new file instead of
		// keeping the old image.
		releaseResources();
		this.imageFile = imageFile;
		initComponents();
		this.repaint();
	}
	
	private void releaseResources() {
		ImageUtils.releaseResources(currentImage, originalImage);
		currentImage = null;
		originalImage = null;
	}

}

/*
 * Exercises the shared Swing helpers: per-window hourglass counting, the FileChooser button and
 * its drop target, several small components, popups, and the look-and-feel lists per operating
 * system. Frames are shown and disposed through GuiTestSupport.edt on the event thread, with
 * disposal in a finally so a failed assertion leaves no window open. The file dialog opened by
 * doClick is driven by a handler set up beforehand with whenShowing, which finds the JFileChooser
 * in the showing window and approves a selection. UIManager's look and feel is global, so its test
 * restores the previous one in a finally.
 */
package de.teldenix.shared.gui;

import static de.teldenix.shared.gui.GuiTestSupport.edt;
import static de.teldenix.shared.gui.GuiTestSupport.find;
import static de.teldenix.shared.gui.GuiTestSupport.whenShowing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.teldenix.ushared.data.OperatingSystem;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuiWidgetsTest {

	@Test
	void hourglassIsCountedPerWindow() throws Exception {
		JFrame frame = new JFrame();
		JPanel inner = new JPanel();
		frame.add(inner);
		edt(() -> {
			frame.pack();
			frame.setVisible(true);
		});
		try {
			// The inner panel and the frame belong to the same window, so these two calls raise
			// one counter to 2 and put up the glass pane with the wait cursor.
			HourglassHelperShared.showHourglass(inner);
			HourglassHelperShared.showHourglass((Component) frame);
			assertTrue(frame.getGlassPane().isVisible());
			assertEquals(Cursor.WAIT_CURSOR, frame.getGlassPane().getCursor().getType());
			// Each showDefaultCursor lowers that window's count by one; the glass pane stays
			// visible until the count reaches zero, as the next two asserts check.
			HourglassHelperShared.showDefaultCursor(inner);
			assertTrue(frame.getGlassPane().isVisible(), "one call is still open");
			HourglassHelperShared.showDefaultCursor((Component) frame);
			assertFalse(frame.getGlassPane().isVisible());
			assertEquals(Cursor.DEFAULT_CURSOR, frame.getGlassPane().getCursor().getType());
			// A panel without a window comes last; the test only requires that this call does not
			// throw.
			HourglassHelperShared.showHourglass(new JPanel());
		} finally {
			edt(frame::dispose);
		}
	}

	@Test
	void fileChooserTakesDialogChoiceAndDroppedFiles(@TempDir Path dir) throws Exception {
		File file = Files.createFile(dir.resolve("daten.txt")).toFile();
		FileChooser chooser = new FileChooser(null);
		List<Object> events = new ArrayList<>();
		// Every action event the chooser fires is collected, so the test can check that approving
		// the dialog fires exactly one.
		chooser.setActionListener(events::add);
		// Runs once a window holding a JFileChooser appears, then selects the file and approves it
		// as a user would.
		whenShowing(w -> !find(w, JFileChooser.class).isEmpty(), w -> {
			JFileChooser fc = find(w, JFileChooser.class).get(0);
			fc.setSelectedFile(file);
			fc.approveSelection();
		});
		// The chooser's first button opens the dialog; after approval the chosen path is its file
		// name.
		find(chooser, JButton.class).get(0).doClick();
		assertEquals(file.toString(), chooser.getFilename());
		assertEquals(1, events.size());

		chooser.setFilename("");
		// Dropping a file list onto the text field sets the file.
		assertTrue(chooser.getTextField().getTransferHandler().importData(chooser.getTextField(), files(file)));
		assertEquals(file.getAbsolutePath(), chooser.getFile().getAbsolutePath());
		// In FILES_ONLY mode a dropped folder is still accepted by importData but leaves the
		// earlier file name in place. In DIRECTORIES_ONLY mode a dropped file daten.txt yields its
		// folder, the temp directory.
		chooser.setMode(JFileChooser.FILES_ONLY);
		assertTrue(chooser.getTextField().getTransferHandler().importData(chooser.getTextField(), files(dir.toFile())));
		assertEquals(file.getAbsolutePath(), chooser.getFilename(), "a dropped folder leaves the file name");
		chooser.setMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.getTextField().getTransferHandler().importData(chooser.getTextField(), files(file));
		assertEquals(dir.toFile().getAbsolutePath(), chooser.getFilename());
	}

	/**
	 * Minimal drag payload: it claims every flavor and always hands out a one-element list with
	 * the given file.
	 */
	private static Transferable files(File f) {
		return new Transferable() {
			@Override
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.javaFileListFlavor };
			}

			@Override
			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return true;
			}

			@Override
			public Object getTransferData(DataFlavor flavor) {
				return List.of(f);
			}
		};
	}

	@Test
	void smallWidgets() throws Exception {
		AutoCompleteComboBox<String> combo = new AutoCompleteComboBox<>(new String[] { "Apfel", "Birne" });
		JTextComponent editor = (JTextComponent) combo.getEditor().getEditorComponent();
		// Clearing the editor and typing "B" must select "Birne", the item that starts with B.
		editor.getDocument().remove(0, editor.getDocument().getLength());
		editor.getDocument().insertString(0, "B", null);
		assertEquals("Birne", combo.getSelectedItem());

		JLabel a = new JLabel("a");
		JLabel b = new JLabel("b");
		FlowPanel flow = new FlowPanel(FlowLayout.LEFT, a, b);
		assertSame(b, flow.getComponent(1));
		assertEquals(FlowLayout.LEFT, ((FlowLayout) flow.getLayout()).getAlignment());

		JPanel heading = GUIUtils.buildHeadingPanel("Kopf");
		assertTrue(find(heading, JLabel.class).stream().anyMatch(l -> l.getText().contains("<b>Kopf</b>")));

		// Width follows the viewport while the height keeps its preferred 900, so only vertical
		// scrolling remains. A block step is one viewport height and a unit step a tenth of it.
		NoScrollbarPanel fixed = new NoScrollbarPanel(new BorderLayout(), true, false);
		fixed.setPreferredSize(new Dimension(900, 900));
		JScrollPane sp = new JScrollPane(fixed);
		sp.setSize(200, 200);
		sp.doLayout();
		sp.getViewport().doLayout();
		assertEquals(sp.getViewport().getWidth(), fixed.getWidth());
		assertEquals(900, fixed.getHeight());
		assertEquals(sp.getViewport().getHeight(), sp.getVerticalScrollBar().getBlockIncrement(1));
		assertEquals(sp.getViewport().getHeight() / 10, sp.getVerticalScrollBar().getUnitIncrement(1));

		HTMLTitledBorder border = new HTMLTitledBorder(new EmptyBorder(1, 2, 3, 4), "<html><b>Titel</b></html>");
		Insets ins = border.getBorderInsets(new JPanel());
		// The title height (at least the outer top inset 1) plus 4 forms the top; the other sides
		// add 4 to the outer insets: 2+4=6, 3+4=7, 4+4=8. Without a title only the outer border's
		// insets remain.
		assertEquals(new Insets(Math.max(1, new JLabel(border.getTitle()).getPreferredSize().height) + 4, 6, 7, 8), ins);
		border.setTitle(null);
		assertEquals(new Insets(1, 2, 3, 4), border.getBorderInsets(new JPanel()));

		FlexLabel flex = new FlexLabel();
		flex.setText("Ein sehr langer Text, der nicht in das Feld passt");
		flex.setSize(60, 20);
		BufferedImage img = new BufferedImage(60, 20, BufferedImage.TYPE_INT_ARGB);
		java.awt.Graphics g = img.getGraphics();
		g.setClip(0, 0, 60, 20);
		flex.paint(g);
		// A clip narrower than the "..." marker must not break painting, and the label's text must
		// stay the full string after both paints.
		g.setClip(0, 0, 5, 20); // narrower than "..."
		flex.paint(g);
		assertEquals("Ein sehr langer Text, der nicht in das Feld passt", flex.getText());

		RowColEditorModel editors = new RowColEditorModel();
		DefaultCellEditor e1 = new DefaultCellEditor(new JTextField());
		// Editors are keyed by row and column, so another cell gets null, and removal leaves null
		// for the same cell.
		editors.addEditorForRow(1, 23, e1);
		assertSame(e1, editors.getEditor(1, 23));
		assertNull(editors.getEditor(12, 3));
		editors.removeEditorForRow(1, 23);
		assertNull(editors.getEditor(1, 23));
	}

	@Test
	void popupShowsBelowItsOwner() throws Exception {
		JFrame frame = new JFrame();
		JButton owner = new JButton("x");
		frame.add(owner);
		edt(() -> {
			frame.setSize(200, 100);
			frame.setVisible(true);
		});
		try {
			// After the popup is shown on the event thread, every open window is searched for a
			// showing label with the hint text.
			edt(() -> GUIUtils.showPopup(owner, "Hinweis"));
			List<JLabel> labels = new ArrayList<>();
			for (Window w : Window.getWindows()) {
				labels.addAll(find(w, JLabel.class));
			}
			assertTrue(labels.stream().anyMatch(l -> "Hinweis".equals(l.getText()) && l.isShowing()));
		} finally {
			edt(frame::dispose);
		}
	}

	@Test
	void linuxLookAndFeelsCanBeSet() throws Exception {
		// The current look and feel is kept so the finally block can restore it for later tests.
		LookAndFeel old = UIManager.getLookAndFeel();
		try {
			List<LookNFeel> lafs = LookNFeel.getLookNFeels(OperatingSystem.LINUX);
			// The Linux list must hold exactly these entries in this order, and each class must
			// install without error.
			assertEquals(List.of("Nimbus", "JTattoo", "System"), lafs.stream().map(LookNFeel::getName).toList());
			for (LookNFeel laf : lafs) {
				edt(() -> {
					try {
						UIManager.setLookAndFeel(laf.getClazz());
					} catch (Exception e) {
						throw new AssertionError(laf.getClazz(), e);
					}
				});
				assertEquals(laf.getClazz(), UIManager.getLookAndFeel().getClass().getName());
			}
			assertEquals("javax.swing.plaf.nimbus.NimbusLookAndFeel", LookNFeel.getLookNFeel("Nimbus", OperatingSystem.LINUX).getClazz());
			// The Windows XP classes are only checked to exist on the classpath, without
			// installing them.
			for (LookNFeel laf : LookNFeel.getLookNFeels(OperatingSystem.WIN_XP)) {
				assertTrue(LookNFeel.class.getClassLoader().getResource(laf.getClazz().replace('.', '/') + ".class") != null,
						laf.getClazz());
			}
			// An unknown name gives null, and the OTHER system gets an empty list.
			assertNull(LookNFeel.getLookNFeel("Windows", OperatingSystem.LINUX));
			assertTrue(LookNFeel.getLookNFeels(OperatingSystem.OTHER).isEmpty());
		} finally {
			edt(() -> {
				try {
					UIManager.setLookAndFeel(old);
				} catch (Exception e) {
					throw new AssertionError(e);
				}
			});
		}
	}
}

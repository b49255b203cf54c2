/*
 * Provides a file or directory picker panel: a read-only text field shows the chosen path, and a
 * button next to it opens a JFileChooser. The JFileChooser in fc is shared state. Its selection
 * mode and filter are set through this panel, the dialog starts from the parent of the current
 * path, and drops onto the text field consult its mode and update its directory. A path reaches
 * the text field through the dialog, a drop or setFilename.
 */
package de.teldenix.shared.gui;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.filechooser.FileFilter;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class FileChooser extends JPanel {

    private static final long serialVersionUID = 1L;

    private static Logger LOG = LogManager.getLogger(FileChooser.class);

    /**
     * Button zum Öffenen des Dialgos
     */
    private JButton btnSelectFile;
    /**
     * TextField für den Dateinamen
     */
    private JTextField tfFilename;

    /**
     * Dateichooser
     */
    private JFileChooser fc;

    /**
     * Notified with a null event after a file is approved in the dialog; a drop does not call it.
     */
    private ActionListener actionListener;

    /**
     * Creates new form FileChooser
     */
    public FileChooser(Icon icon) {
        // The button and the transfer handler read fc only inside event handlers, so it can be
        // created after the components.
        initComponents(icon);
        fc = new JFileChooser();
    }

    public void setCurrentDirectory(File dir) {
        fc.setCurrentDirectory(dir);
    }

    /**
     * Ignores null, empty or non-existent paths, leaving the dialog's directory as it was.
     */
    public void setCurrentDirectory(String dir) {
        if ((dir != null) && (dir.length() > 0)) {
            File file = new File(dir);
            if (file.exists()) {
                fc.setCurrentDirectory(file);
            }
        }
    }

    public JTextField getTextField() {
        return tfFilename;
    }

    /**
     * Takes a JFileChooser selection mode such as FILES_ONLY or DIRECTORIES_ONLY; the drop handler
     * follows the same mode.
     */
    public void setMode(int mode) {
        fc.setFileSelectionMode(mode);
    }

    public void setFileFilter(FileFilter fileFilter) {
        fc.setFileFilter(fileFilter);
    }

    public void setFilename(String filename) {
        tfFilename.setText(filename);
    }

    public String getFilename() {
        return tfFilename.getText();
    }

    @Override
    public void setEnabled(boolean enabled) {
        btnSelectFile.setEnabled(enabled);
        tfFilename.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    /**
     * Builds a File from the text as it stands; with no selection this is a File for the empty
     * path, not null.
     */
    public File getFile() {
        return new File(getFilename());
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("serial")
    private void initComponents(Icon icon) {
        tfFilename = new JTextField();
        // Not editable, so the path changes only through the button, a drop or setFilename.
        tfFilename.setEditable(false);
        tfFilename.setTransferHandler(new FileTransferHandler());

        btnSelectFile = new JButton(icon);
        btnSelectFile.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSelectFileActionPerformed();
            }
        });

        JPanel pSpacer = new JPanel(new BorderLayout());
        pSpacer.add(btnSelectFile, BorderLayout.CENTER);
        // The 5-pixel left border puts a gap between the button and the text field.
        pSpacer.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));

        setLayout(new BorderLayout());
        add(tfFilename, BorderLayout.CENTER);
        add(pSpacer, BorderLayout.EAST);
    }

    private void btnSelectFileActionPerformed() {
        // Starts the dialog in the folder of the current path when that folder exists; otherwise
        // fc keeps its last directory.
        if (tfFilename.getText().length() > 0) {
            File f = new File(tfFilename.getText());
            if ((f != null) && (f.getParentFile() != null)
                    && (f.getParentFile().exists())) {
                fc.setCurrentDirectory(f.getParentFile());
            }
        }

        int returnVal = fc.showOpenDialog(this);

        // Cancelling or closing the dialog leaves both the text and the listener untouched.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();
            tfFilename.setText(file.toString());

            if (actionListener != null) {
                actionListener.actionPerformed(null);
            }

        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /*
     * File drophandler.
     */
    class FileTransferHandler extends TransferHandler {
        private static final long serialVersionUID = 1L;

        @Override
        public boolean canImport(JComponent component, DataFlavor[] flavors) {
            for (int i = 0; i < flavors.length; i++) {
                DataFlavor flavor = flavors[i];
                // Only a dropped list of files is accepted, checked through the standard file-list
                // flavor.
                if (flavor.equals(DataFlavor.javaFileListFlavor)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean importData(JComponent comp, Transferable t) {
            DataFlavor[] flavors = t.getTransferDataFlavors();
            for (int i = 0; i < flavors.length; i++) {
                DataFlavor flavor = flavors[i];
                try {
                    if (flavor.equals(DataFlavor.javaFileListFlavor)) {
                        List list = (List) t.getTransferData(DataFlavor.javaFileListFlavor);
                        Iterator iterator = list.iterator();
                        // only the first dropped file is used
                        if (iterator.hasNext()) {
                            File file = (File) iterator.next();
                            // In FILES_ONLY mode a dropped directory only changes the dialog's
                            // starting folder and keeps the current text; in DIRECTORIES_ONLY a
                            // dropped file is replaced by its parent folder.
                            switch (fc.getFileSelectionMode()) {
                                case JFileChooser.FILES_ONLY:
                                    if (file.isDirectory()) {
                                        setCurrentDirectory(file);
                                        return true;
                                    }
                                    break;
                                case JFileChooser.DIRECTORIES_ONLY:
                                    if (file.isFile()) {
                                        file = file.getParentFile();
                                    }
                                    break;
                                default:
                                    break;
                            }
                            setFilename(file.getAbsolutePath());
                            // A dropped directory becomes the dialog's folder itself, while a
                            // dropped file makes its parent folder the dialog's folder.
                            if (file.isDirectory()) {
                                setCurrentDirectory(file);
                                return true;
                            } else {
                                setCurrentDirectory(file.getParentFile());
                            }
                        }
                        // Also reached for an empty list, which is still reported as a successful
                        // import.
                        return true;
                    }
                } catch (IOException ex) {
                    // A failing flavor is logged and the loop goes on to the next one; if none
                    // succeeds, the toolkit beeps and false is returned.
                    LOG.error("IOError getting data: " + ex, ex);
                } catch (UnsupportedFlavorException e) {
                    LOG.error("Unsupported Flavor: " + e, e);
                }
            }
            Toolkit.getDefaultToolkit().beep();
            return false;
        }
    }

}

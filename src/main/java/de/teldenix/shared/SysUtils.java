/*
 * Collects static desktop helpers for Swing code: copying column widths between tables, expanding,
 * searching and selecting tree nodes, saving and restoring the tooltip delay, launching browsers,
 * mail clients, documents and other processes per operating system, clamping sizes to the screen,
 * reflective calls, process ID handling and a beta-key check against the local hostname. The
 * methods are independent of each other except for a few shared helpers: openDocument relies on
 * linuxAcroreadExists and linuxAutoOpen, and openGoogleMaps goes through openURL. The only mutable
 * static state is the saved tooltip delay.
 */
package de.teldenix.shared;

import de.teldenix.shared.utils.Hostname;
import de.teldenix.ushared.Utils;
import de.teldenix.ushared.data.OperatingSystem;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.swing.AbstractButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SysUtils {
  /**
   * Command run for PDF files on Linux; the availability probe in linuxAcroreadExists checks the
   * same name as a literal.
   */
  private static final String ACROBATONLINUX = "acroread";

  private static final Logger LOG = LogManager.getLogger(SysUtils.class);

  /**
   * Ein Verweis mit {@code eventlistener} auf die Spalten von {@code tableFrom}.
   * Wird die Breite einer Spalte veraendert, wird sie auch in {@code tableTo}
   * entsprechend angepasst.
   *
   */
  public static void enableColumnWidthConnection(@Nonnull final JTable tableFrom,
      @Nonnull final JTable tableTo) {

    // The listener stays attached for the table's lifetime. Only columnMarginChanged acts, and
    // Swing fires it while a column is resized, so each resize in tableFrom copies every width to
    // tableTo. Adding, moving or removing columns does not trigger a copy.
    tableFrom.getColumnModel().addColumnModelListener(new TableColumnModelListener() {

      @Override
      public void columnSelectionChanged(ListSelectionEvent e) {
      }

      @Override
      public void columnRemoved(TableColumnModelEvent e) {
      }

      @Override
      public void columnMoved(TableColumnModelEvent e) {
      }

      @Override
      public void columnAdded(TableColumnModelEvent e) {
      }


      @Override
      public void columnMarginChanged(ChangeEvent e) {
        copyColumnWidths(tableFrom, tableTo);
      }
    });

  }

  /*
   * Kopiert die Spaltenbreiten.
   */
  /**
   * Update the column width in {@code tableTo} from {@code tableFrom}.
   * 
   * @param tableFrom
   *          the source table
   * @param tableTo
   *          the destination table
   */
  public static void copyColumnWidths(@Nonnull JTable tableFrom, @Nonnull JTable tableTo) {
    // Walks tableFrom's view columns by index, so tableTo needs at least as many columns or
    // getColumn throws. Copies into the preferred width and touches only columns whose value
    // differs.
    for (int idxColumnView = 0; idxColumnView < tableFrom.getColumnCount(); idxColumnView++) {
      int width = tableFrom.getColumnModel().getColumn(idxColumnView).getWidth();
      TableColumn column = tableTo.getColumnModel().getColumn(idxColumnView);
      if (column.getPreferredWidth() != width)
        column.setPreferredWidth(width);
    }
  }

  /**
   * The model root must be a TreeNode; the private overload then recurses from the root path.
   */
  public static void expandAll(@Nonnull JTree tree, boolean expand) {
    TreeNode root = (TreeNode) tree.getModel().getRoot();
    // Traverse tree from root
    expandAll(tree, new TreePath(root), expand);
  }

  /**
   * Visits the tree depth-first and expands or collapses each path only after all of its
   * descendants have been handled.
   */
  private static void expandAll(@Nonnull JTree tree, @Nonnull TreePath parent, boolean expand) {
    // Traverse children
    TreeNode node = (TreeNode) parent.getLastPathComponent();
    if (node.getChildCount() >= 0) {
      Enumeration<? extends TreeNode> e = node.children();
      while (e.hasMoreElements()) {
        TreeNode n = (TreeNode) e.nextElement();
        TreePath path = parent.pathByAddingChild(n);
        expandAll(tree, path, expand);
      }
    }

    // Expansion or collapse must be done bottom-up
    if (expand) {
      tree.expandPath(parent);
    } else {
      tree.collapsePath(parent);
    }
  }

  /**
   * Never returns null: when no node matches, the root path comes back, so a root match and no
   * match look the same to the caller.
   */
  @Nonnull
  public static TreePath findElement(@Nonnull JTree tree, @Nonnull Object element) {
    TreeNode root = (TreeNode) tree.getModel().getRoot();
    TreePath rootPath = new TreePath(root);
    TreePath path = findElement(rootPath, element);
    if (path != null)
      return path;
    return rootPath;
  }

  @Nullable
  private static TreePath findElement(@Nonnull TreePath root, @Nonnull Object element) {
    // Every visited node must be a DefaultMutableTreeNode or the cast throws. Search is pre-order
    // via element.equals(userObject), so the node itself is tested before its children and the
    // first match wins.
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getLastPathComponent();

    if (element.equals(node.getUserObject())) {
      return root;
    }

    // Traverse children
    for (int i = 0; i < node.getChildCount(); i++) {
      TreeNode child = node.getChildAt(i);
      TreePath path = findElement(root.pathByAddingChild(child), element);
      if (path != null)
        return path;
    }

    return null;
  }

  /**
   * Versucht das Tree-Element "node" zu selektieren.
   *
   * Setzt ebenso die Scrollleiste vom Scrollpanel nach links ans Ende.
   */
  public static void setSelectedTreeNode(@Nonnull JTree tree, @Nonnull JScrollPane jscp,
      @Nullable DefaultMutableTreeNode node) {
    if (node != null) {
      // node.getPath() runs from the node's own root, so the node must belong to this tree's model
      // for the selection to appear. The scroll bar is reset after scrollPathToVisible because
      // that call may shift the view sideways toward deeply indented nodes.
      TreePath tp = new TreePath(node.getPath());
      tree.setSelectionPath(tp);
      tree.scrollPathToVisible(tp);
      jscp.getHorizontalScrollBar().setValue(0);
    }
  }

  /**
   * Value that restoreToolTipDelay applies; stays at 750 ms until saveToolTipDelay is called, so
   * call save before setToolTipDelay to be able to return to the original delay.
   */
  private static int toolTipDelay = 750;

  public static void saveToolTipDelay() {
    toolTipDelay = ToolTipManager.sharedInstance().getInitialDelay();
  }

  public static void setToolTipDelay(int delay) {
    ToolTipManager.sharedInstance().setInitialDelay(delay);
  }

  public static void restoreToolTipDelay() {
    setToolTipDelay(toolTipDelay);
  }

  /**
   * Has no effect on non-Mac systems; on macOS each button loses its painted border and gains
   * rollover feedback.
   */
  public static void updateButtonLook(@Nonnull AbstractButton... buttons) {
    if (OperatingSystem.getOperatingSystem().isMac()) {
      for (AbstractButton button : buttons) {
        button.setBorderPainted(false);
        button.setRolloverEnabled(true);
      }
    }
  }

  public static void logSystemConfiguration() {
    LOG.info("system properties:");
    for (Object o : System.getProperties().keySet()) {
      // The class path is skipped here because it is printed once more further down.
      if (!("java.class.path".equals(o.toString())))
        LOG.info("SysProp: " + o + " = " + System.getProperties().getProperty(o.toString()));
    }
    LOG.info("Runtime environment information:");
    LOG.info("  vm name:     " + System.getProperty("java.vm.name"));
    LOG.info("  vm version:  " + System.getProperty("java.vm.version"));
    LOG.info("  rtm version: " + System.getProperty("java.runtime.version"));
    LOG.info("  vm vendor:   " + System.getProperty("java.vm.vendor"));
    LOG.info("  class path:  " + System.getProperty("java.class.path"));
    LOG.info("  jhome path:  " + System.getProperty("java.home"));
    LOG.info("  jlib path:   " + System.getProperty("java.library.path"));
    LOG.info("  temp dir:    " + SharedDirs.getTeldenixTempDir());
    LOG.info("  os:          " + System.getProperty("os.name"));
    // Converts bytes to MB by integer division, e.g. 4294967296 bytes gives 4096MB.
    LOG.info("  maxmem:      " + Runtime.getRuntime().maxMemory() / 1024 / 1024 + "MB");
  }

  public static void openURL(@Nonnull String url) {
    url = url.trim();
    try {
      // Only input starting with "www" gets an http scheme prepended; any other text is passed on
      // unchanged and must already be a complete URI.
      if (url.startsWith("www")) {
        url = "http://" + url;

      }

      LOG.debug("Folgende Seite wird aufgerufen: " + url);

      if (SystemUtils.IS_OS_LINUX) {
        // On Linux Desktop.browse is bypassed: "which xdg-open" is run and any byte on its output
        // counts as found. xdg-open is then launched without waiting; other systems use
        // Desktop.browse. Any failure, including a malformed URI, ends in the catch below.
        if (Runtime.getRuntime().exec(new String[] { "which", "xdg-open" }).getInputStream().read() != -1) {
          Runtime.getRuntime().exec(new String[] { "xdg-open", url });
        } else {
          LOG.error("Browse URL xdg-open not supported!");
        }
      } else {
        Desktop.getDesktop().browse(new URI(url));
      }
    } catch (Exception e) {
      LOG.error("Eventuell kein Browser vorhanden.", e);
    }
  }

  public static void openURL(@Nonnull URI uri) {
    try {
      // Unlike the String overload, no scheme is added; only the path part of the URI is logged.
      LOG.debug("Folgende Seite wird aufgerufen: " + uri.getPath());
      Desktop.getDesktop().browse(uri);
    } catch (Exception e) {
      LOG.error("Eventuell kein Browser vorhanden.", e);
    }
  }

  public static void openMailToURI(@Nonnull URI uri) {
    try {
      LOG.debug("Folgende mailto-URI wird aufgerufen: " + uri.getPath());
      // Only IOException is caught; runtime exceptions from Desktop reach the caller.
      Desktop.getDesktop().mail(uri);
    } catch (IOException e) {
      LOG.error("Eventuell kein Mailprogramm vorhanden.", e);
    }
  }

  public static void openGoogleMaps(@Nonnull String... params) {
    // The parameters are combined by Utils.addWithSpace and UTF-8 encoded into the q parameter, so
    // spaces and special characters survive; because the URL starts with https, openURL leaves it
    // unchanged.
    String url = "https://maps.google.com/maps?q="
        + URLEncoder.encode(Utils.addWithSpace(params), StandardCharsets.UTF_8);
    openURL(url);
  }

  /**
   *
   * @param filename
   * @param wait
   *          wartet eine gewisse Zeit bis das Dokument geoeffnet wurde.
   */
  public static void openDocument(@Nonnull String filename, boolean wait) {
    LOG.info("opening file: '" + filename + "'");
    // Only the Windows, Mac and Linux branches set sleepForWait and fill commands; on any other
    // system nothing is launched and the method returns at once.
    boolean sleepForWait = false;
    try {
      Runtime rt = Runtime.getRuntime();

      final OperatingSystem os = OperatingSystem.getOperatingSystem();
      final List<String> commands = new ArrayList<>();
      Process executed = null;

      if (os.isWindows()) {
        commands.add("cmd");
        commands.add("/c");
        // The file name is wrapped in quotes so a path containing spaces reaches cmd as one
        // argument, which opens it with the associated program.
        commands.add("\"" + filename + "\"");
        sleepForWait = wait;
      } else if (os.isMac()) {
        commands.add("open");
        commands.add(new File(filename).toPath().toString());
        sleepForWait = wait;
      } else if (os.isLinux()) {
        sleepForWait = wait;
        File nix_file = new File(filename);
        // The check is case-insensitive and needs no dot, so "report.PDF" qualifies. If no opener
        // is found, linuxAutoOpen returns an empty array and nothing is launched.
        if (filename.toLowerCase().endsWith("pdf") && linuxAcroreadExists()) {
          commands.add(ACROBATONLINUX);
          commands.add(nix_file.getAbsolutePath());
        } else {
          commands.addAll(Arrays.asList(linuxAutoOpen(nix_file)));
        }
      }
      LOG.info("os = " + os + "/" + System.getProperty("sun.desktop") + ", command = "
          + String.join(" ", commands));

      if (!commands.isEmpty()) {
        String[] cmdArr = commands.toArray(new String[] {});

        // Setting the system property documentOpenNewMethod to true starts the process with
        // inherited standard streams; otherwise Runtime.exec is used.
        if (StringUtils.equals("true", System.getProperty("documentOpenNewMethod", "false"))) {
          executed = new ProcessBuilder(cmdArr).inheritIO().start();
        } else {
          executed = rt.exec(cmdArr);
        }
      }

      if (sleepForWait) {
        try {
          // With acroread the call blocks until the viewer exits; every other case sleeps a fixed
          // time. The acroread probe runs a second "which" process here. IOException and
          // interruption are swallowed without logging.
          if (os.isLinux() && filename.toLowerCase().endsWith("pdf") && linuxAcroreadExists()) {
            if (executed != null)
              executed.waitFor();

          } else {
            Utils.sleep(3000); // warte ein paar Sekunden
          }
        } catch (InterruptedException e1) {
        }
      }
    } catch (IOException e) {
    }
  }

  public static boolean openFileWithApplication(@Nonnull String filename,
      @Nonnull String application) {
    // Both arguments are checked despite the annotations: a null or empty application returns
    // false, and an empty file name just starts the application alone.
    if (application == null || application.isEmpty()) {
      return false;
    }

    OperatingSystem os = OperatingSystem.getOperatingSystem();
    List<String> commands = new LinkedList<>();
    // Linux runs the application directly, macOS prefixes "open", and every other system runs it
    // through "cmd /c".
    switch (os) {
    case LINUX:
      break;
    case MAC_OS:
      commands.add("open");
      break;
    default:
      commands.add("cmd");
      commands.add("/c");
      break;
    }
    commands.add(application);
    if (filename != null && !filename.isEmpty()) {
      commands.add(filename);
    }

    try {
      new ProcessBuilder(commands).start();
      // True means only that the process started, not that the application succeeded.
      return true;
    } catch (IOException e) {
      LOG.error(e.getMessage());
    }
    return false;
  }

  private static boolean linuxAcroreadExists() {
    boolean acroreadExists = false;
    try {
      // Blocks until "which" finishes; exit code 0 means acroread is on the PATH, and any
      // exception counts as absent.
      if (Runtime.getRuntime().exec(new String[] { "which", "acroread" }).waitFor() == 0) {
        acroreadExists = true;
      }
    } catch (InterruptedException | IOException e) {
    }
    return acroreadExists;
  }

  @Nonnull
  private static String[] linuxAutoOpen(@Nonnull File file) {
    List<String> commands = new LinkedList<>();
    // check for desktop-specific browser or open command
    String desktop = System.getProperty("sun.desktop");
    // GNOME and KDE get their own opener. Any other desktop, or a missing sun.desktop property,
    // falls back to probing the list below in order. The file is always passed as a file URI.
    if (desktop != null && desktop.equals("gnome")) {
      commands.add("xdg-open");
      commands.add(file.toURI().toString());
    } else if (desktop != null && desktop.equals("kde")) {
      commands.add("kde-open");
      commands.add(file.toURI().toString());
    } else {
      // use first browser sucessfully found in this list
      String[] enviroments = { "xdg-open", "kde-open", "firefox", "iceweasel", "konqueror", "opera",
          "epiphany", "mozilla", "netscape" };
      String enviroment = null;
      // The loop stops at the first entry whose "which" exits with 0, so earlier entries take
      // priority.
      for (int i = 0; i < enviroments.length && enviroment == null; i++) {
        try {
          if (Runtime.getRuntime().exec(new String[] { "which", enviroments[i] }).waitFor() == 0)
            enviroment = enviroments[i];
        } catch (InterruptedException | IOException e) {
        }
      }
      if (enviroment != null) {
        commands.add(enviroment);
        commands.add(file.toURI().toString());
      } else {
        LOG.warn("unbekannter Linux Desktop: " + desktop + "; kein Opener gefunden.");
      }
    }
    return commands.toArray(new String[] {});
  }

  /**
   * Prueft, ob die url unter dem uebergebenen Namen eine Ausgabe liefert. Eine nicht verfuegbare
   * oder nicht existierende URL liefert <code>false</code>.
   */
  public static boolean urlExists(@Nonnull String anUrl) {
    // Null is rejected despite the annotation. A malformed URL, an unreachable host or an HTTP
    // error on opening all raise IOException and give false.
    if (anUrl == null)
      return false;

    try {
      URL url = new URL(anUrl);
      url.openStream().close();
      return true;
    } catch (java.io.IOException ex) {
      return false;
    }
  }

  /**
   * Ermittelt die bevorzugte Breite.
   * 
   * @param preferedWidth
   * @return Wenn die bevorzugte Breite groesser als die maximale Breite ist, wird die maximale Breite
   *         zurueckgegeben, andernfalls die bevorzugte Breite.
   */
  public static int getPreferedWidth(int preferedWidth) {
    Dimension scrnsize = Toolkit.getDefaultToolkit().getScreenSize();

    // Caps at the screen width, e.g. 2000 on a 1920-pixel screen gives 1920, while 800 stays 800.
    return (int) Math.min(preferedWidth, scrnsize.getWidth());
  }

  /**
   * Ermittelt die bevorzugte Hoehe.
   *
   * @param preferedHeght
   * @return Wenn die bevorzugte Hoehe groesser als die maximale Hoehe ist, wird die maximale Hoehe
   *         zurueckgegeben, andernfalls die bevorzugte Hoehe.
   */
  public static int getPreferedHeight(int preferedHeght) {
    Dimension scrnsize = Toolkit.getDefaultToolkit().getScreenSize();

    // Leaves 40 pixels of screen height free, e.g. 1200 on a 1080-pixel screen gives 1040.
    return (int) Math.min(preferedHeght, scrnsize.getHeight() - 40);
  }

  @Nonnull
  public static Dimension getScreenSize() {
    return Toolkit.getDefaultToolkit().getScreenSize();
  }

  /**
   * Ruft eine Methode, deren Klasse und Parameter nur zur Laufzeit bekannt sind via Reflection auf.
   * 
   * @param obj
   *          das Objekt, dessen Methode aufgerufen werden soll
   * @param method
   *          Methodenname
   * @param args
   *          die Parameter
   */
  public static void callMethod(@Nonnull Object obj, @Nonnull String method,
      @Nullable Object... args) {
    Method m;
    try {
      Class<?> clazz = obj.getClass();
      // With arguments, the parameter types are the runtime classes of the arguments, so getMethod
      // finds only a public method declared with exactly those types: an Integer argument matches
      // m(Integer) but not m(int) or m(Object). Each argument must be non-null. Reflection errors
      // and exceptions from the invoked method are logged, not rethrown.
      if (args == null || args.length == 0) {
        m = clazz.getMethod(method);
        m.invoke(obj);
      } else {
        Class<?> clazzes[] = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
          clazzes[i] = args[i].getClass();
        }
        m = clazz.getMethod(method, clazzes);
        m.invoke(obj, args);
      }
    } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException
        | NoSuchMethodException ee) {
      LOG.error(ee.getMessage(), ee);
    }
  }

  /**
   * Startet eine neue JVM mit gleichem Classpath. Erlaubt explizit keine weiteren Parameter fuer die
   * neue JVM.
   * 
   * @param clazz
   *          muss einer java-Classe fuer eine neue JVM sein und muss eine main-Methode besitzen!
   * 
   * @param redirectStream
   *          wird nicht ausgewertet; die Ein- und Ausgaben der neuen JVM werden immer von der
   *          aktuellen JVM uebernommen
   * @return exit code
   */
  public static int startSecondJVM(@Nonnull Class<?> clazz, boolean redirectStream,
      @Nonnull List<String> args) throws Exception {

    // Builds "java.home/bin/java -cp <current class path> <class name> args", so the child uses
    // the same runtime and class path but none of this JVM's options.
    String separator = System.getProperty("file.separator");

    String classpath = System.getProperty("java.class.path");

    String path = System.getProperty("java.home") + separator + "bin" + separator + "java";

    List<String> commands = new ArrayList<>();
    commands.add(path);
    commands.add("-cp");
    commands.add(classpath);
    commands.add(clazz.getCanonicalName());
    commands.addAll(args);

    ProcessBuilder processBuilder = new ProcessBuilder(commands).inheritIO();
    Process process = processBuilder.start();

    int result = -1;
    try {
      // Blocks until the child exits and returns its exit code; an interruption returns -1.
      result = process.waitFor();
    } catch (InterruptedException e) {
    }
    return result;
  }

  public static long getPID() {
    String processName = ManagementFactory.getRuntimeMXBean().getName();
    // Takes the part before "@" in the runtime name, e.g. "12345@host" gives 12345; a name without
    // a leading number makes parseLong throw.
    return Long.parseLong(processName.split("@")[0]);
  }

  public static void kill(long pid) {
    LOG.info("kill process ID " + pid);
    try {
      Runtime rt = Runtime.getRuntime();
      if (SystemUtils.IS_OS_WINDOWS) {
        // Both commands kill forcibly and are not waited for; only failures to start them are
        // logged.
        rt.exec("taskkill /pid " + pid + " /F");
      } else {
        rt.exec("kill -9 " + pid);
      }

    } catch (Exception e) {
      LOG.error(e.getMessage(), e);
    }
  }

  public static boolean isProcessIdRunning(final long pid) {
    try {
      Runtime runtime = Runtime.getRuntime();
      String[] cmds;
      if (SystemUtils.IS_OS_WINDOWS) {
        // Both listings put the PID between spaces on its line, so a line containing " 42 " counts
        // as proof that PID 42 runs; no match or any error gives false.
        cmds = new String[] { "cmd", "/c", "tasklist /FI \"PID eq " + pid + "\"" };
      } else {
        cmds = new String[] { "ps", "-fp", String.valueOf(pid) };
      }
      Process proc = runtime.exec(cmds);

      InputStream stream = proc.getInputStream();
      InputStreamReader streamReader = new InputStreamReader(stream);
      BufferedReader reader = new BufferedReader(streamReader);
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.contains(" " + pid + " ")) {
          return true;
        }
      }
      return false;
    } catch (Exception ex) {
      LOG.error("Cannot query the tasklist for some reason.", ex);
    }
    return false;
  }

  /**
   * 
   * @param betaKey
   *          verschluesselter Hostname
   */

  public static boolean isBeta(String betaKey) {
    // Returns true only when the key matches the local hostname. A mismatch terminates the JVM
    // with status 1 instead of returning. False comes only from an empty key or from the key,
    // cipher and IO errors caught below. Invalid Base64 throws IllegalArgumentException, which is
    // not caught.
    if (StringUtils.isEmpty(betaKey)) {
      return false;
    }

    try {
      // Beta-Mode
      // -- Public Key
      InputStream keyStream = SysUtils.class
          .getResourceAsStream("/de/teldenix/shared/publicKeyExtSettings");
      // The key is read as an X.509-encoded RSA public key from the class path, so a key only
      // decrypts if it was made with the matching private key.
      if (keyStream == null) {
        throw new IOException("ext key not found");
      }
      byte[] keyBytes = keyStream.readAllBytes();

      // -- Entschluesseln
      X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
      KeyFactory kf = KeyFactory.getInstance("RSA");
      PublicKey publicKey = kf.generatePublic(spec);
      Cipher cipher = Cipher.getInstance("RSA");
      cipher.init(Cipher.DECRYPT_MODE, publicKey);
      String decryptedHostname = new String(
          cipher.doFinal(Base64.getDecoder().decode(betaKey)), StandardCharsets.UTF_8);

      boolean beta = false;
      // -- Passt der Hostname?
      String prefix = "dTg%4XD9eF[H";
      String suffix = "?XTeVVAK2!BC";
      // The decrypted text must start with the fixed prefix and end with the fixed suffix; the
      // hostname is the part between them, otherwise beta stays false.
      if (decryptedHostname.startsWith(prefix) && decryptedHostname.endsWith(suffix)) {
        String betaHostname = StringUtils.substringBetween(decryptedHostname, prefix, suffix);
        String hostname = Hostname.getHostname();
        // Stripping "local" keeps the dot, e.g. "box.local" becomes "box.", and the local name
        // must then start with "box.". The else-if does the same with the roles swapped. Without
        // ".local" on either side, the names must match exactly.
        if (betaHostname.endsWith(".local")) {
          betaHostname = StringUtils.substringBeforeLast(betaHostname, "local");
          beta = hostname.startsWith(betaHostname);
        } else if (hostname.endsWith(".local")) {
          hostname = StringUtils.substringBeforeLast(hostname, "local");
          beta = betaHostname.startsWith(hostname);
        } else {
          beta = betaHostname.equals(hostname);
        }
      }
      if (!beta) {
        LOG.error("wrong beta key");
        System.exit(1);
      }
      return true;

    } catch (IllegalBlockSizeException | BadPaddingException | NoSuchPaddingException
        | IOException | InvalidKeySpecException | InvalidKeyException
        | NoSuchAlgorithmException e) {
      LOG.error(e.getMessage(), e);
    }
    return false;
  }

}

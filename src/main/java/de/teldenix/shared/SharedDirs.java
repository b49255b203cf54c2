/*
 * Provides the folder layout under the user's home directory and a per-process temp folder that
 * also marks the process as running. During class initialization getTempDir() deletes sibling
 * folders under the Teldenix tmp parent whose lock file nobody holds, creates a fresh folder, and
 * keeps a shared lock and an open channel on its teldenixOrdner.lock file until unLockTempOrdner()
 * is called. A running process appends its datagram port to that file, and getDatagramPorts()
 * reads the ports back from every sibling folder, so one process can collect the ports of the
 * others. The remaining methods only build paths for the JRE, browser and import folders.
 */
package de.teldenix.shared;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.jdesktop.swingx.util.OS;

public class SharedDirs {
	
	private static final String BETA_JRE_DIR = "C:\\openJDK\\jdk\\";
	private static final String MAC_OS_JRE_DIR = "../PlugIns/1.17.0.jdk/Contents/Home/";
	private static final String OTHER_OS_JRE_DIR = "jdk/";
	
	/**
	 * Calls getTempDir() while the class is being initialized, so this process's temp folder is
	 * created and locked on first use of SharedDirs.
	 */
	private static final String TELDENIX_TEMP_DIR = getTempDir() + "Teldenix_Temp/";
	
	// no explicit initializers: getTempDir() above already sets these during class initialization
	@Nullable
	private static String transferOrdner;
	@Nullable
	private static String tempDirectory;
	@Nullable
	private static FileChannel fileChannel;
	@Nullable
	private static FileLock lock;
	@Nullable
	private static String teldenixDirectory;
	/**
	 * This initializer runs after the getTempDir() call made for TELDENIX_TEMP_DIR, so that call
	 * still sees 0; both 0 and -1 fail the port > 0 checks, so no port line is written until
	 * setDatagramPort() is called.
	 */
	private static int datagramPort = -1;
	
	@Nonnull
	public static synchronized String getTeldenixDir() {
		// Resolved once and then cached; one trailing slash or backslash is replaced by the
		// platform separator, e.g. a property of "Foo/" becomes "Foo" and then "Foo\" on Windows,
		// and an unset or empty property gives "Teldenix" plus the separator.
		if (teldenixDirectory == null) {
			
			teldenixDirectory = System.getProperty("teldenix.order");
			if (StringUtils.isEmpty(teldenixDirectory)) {
				teldenixDirectory = "Teldenix";
			}
			if (StringUtils.endsWithAny(teldenixDirectory, "\\", "/")) {
				teldenixDirectory = teldenixDirectory.substring(0, (teldenixDirectory.length() - 1));
			}
			teldenixDirectory = teldenixDirectory + File.separatorChar;
		}
		return teldenixDirectory;
	}
	
	/**
	 * Non-positive ports are ignored. The port is appended as a "datagramPort:<n>" line to this
	 * process's lock file and forced to disk, where other processes' getDatagramPorts() read it;
	 * once unLockTempOrdner() has closed the channel, only the in-memory value changes.
	 */
	public static synchronized void setDatagramPort(int port) {
		if (port > 0) {
			datagramPort = port;
			if (fileChannel != null && fileChannel.isOpen()) {
				ByteBuffer buf = ByteBuffer.wrap(("datagramPort:" + datagramPort + "\r\n").getBytes());
				try {
					fileChannel.write(buf);
					fileChannel.force(true);
				} catch (IOException e) {
					System.out.println(e.getMessage());
				}
			}
		}
	}
	
	@Nonnull
	public static synchronized List<Integer> getDatagramPorts() {
		return getDatagramPorts(new File(getTempParentDir()));
	}
	
	@Nonnull
	public static synchronized List<Integer> getUpdaterDatagramPorts() {
		return getDatagramPorts(new File(getUpdaterTempParentDir()));
	}
	
	@Nonnull
	public static synchronized List<Integer> getServerDatagramPorts() {
		return getDatagramPorts(new File(getServerTempParentDir()));
	}
	
	@Nonnull
	public static synchronized List<Integer> getDatagramPorts(File dir) {
		List<Integer> ports = new ArrayList<>();
		if (dir.exists() && dir.isDirectory()) {
			for (final File subDir : dir.listFiles()) {
				if (subDir.isDirectory()) {
					Path lockFilePath = dir.toPath().resolve(subDir.getName()).resolve("teldenixOrdner.lock");
					// The own folder's lock file is left alone: opening and closing a channel on it
					// would drop this process's lock; its port is known in memory.
					if (tempDirectory != null && subDir.toPath().toAbsolutePath().equals(Paths.get(tempDirectory).toAbsolutePath())) {
						if (datagramPort > 0) {
							ports.add(datagramPort);
						}
					} else if (Files.exists(lockFilePath)) {
						FileChannel fc = null;
						try {
							fc = FileChannel.open(lockFilePath, StandardOpenOption.CREATE, StandardOpenOption.WRITE);
							// tryLock() returns null when another process holds the lock, so
							// release() throws and the catch branch closes the channel and still
							// reads the port.
							FileLock lock = fc.tryLock();
							lock.release();
							fc.close();
							SharedDirs.readDatagramPort(ports, lockFilePath);
						} catch (Exception e) {
							if (fc != null && fc.isOpen()) {
								try {
									fc.close();
								} catch (Exception e1) {}
							}
							SharedDirs.readDatagramPort(ports, lockFilePath);
						}
					}
				}
			}
		}
		return ports;
	}
	
	/**
	 * Adds one entry per "datagramPort:" line with only digits after the prefix, so a process that
	 * set its port twice contributes two entries; "datagramPort:-1" or an empty value is skipped
	 * because isNumeric rejects signs and empty text. Any read or parse error ends reading that
	 * file and keeps the ports already added.
	 */
	private static void readDatagramPort(@Nonnull List<Integer> ports, @Nonnull Path lockFilePath) {
		try (BufferedReader fr = Files.newBufferedReader(lockFilePath)) {
			String line;
			while ((line = fr.readLine()) != null) {
				if (StringUtils.startsWith(line, "datagramPort:")) {
					String portS = StringUtils.substringAfter(line, "datagramPort:");
					if (StringUtils.isNumeric(portS)) {
						ports.add(Integer.parseInt(portS));
					}
				}
			}
		} catch (Exception e1) {}
		
	}
	
	@Nonnull
	public static synchronized String getTempDir() {
		// The first call removes stale folders, then creates a randomly named folder under the tmp
		// parent and caches its absolute path with a trailing separator; later calls return the
		// cache until unLockTempOrdner() clears it.
		if (tempDirectory == null) {
			String tmpPath = getTempParentDir();
			List<Path> locks4Delete = getUnlockedLockFiles(Paths.get(tmpPath));
			for (Path path : locks4Delete) {
				Path parent = path.getParent();
				if (parent != null) {
					// Immediate deletion is tried first; if any entry can't be removed, what
					// remains is registered for deletion when the JVM exits.
					if (!deleteDir(parent)) {
						deleteDir(parent.toFile(), true);
					}
				}
			}
			try {
				Path dir = Files.createTempDirectory(Paths.get(tmpPath), null);
				tempDirectory = dir.toAbsolutePath() + File.separator;
				Path lockFilePath = dir.resolve("teldenixOrdner.lock");
				// Truncation clears any content left in the file, and the "Start:" line is written
				// first so the lock below covers exactly its bytes.
				fileChannel = FileChannel.open(lockFilePath, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING, StandardOpenOption.WRITE, StandardOpenOption.READ);
				ByteBuffer buf = ByteBuffer.wrap(("Start:" + (new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date())) + "\r\n").getBytes());
				fileChannel.write(buf);
				// A shared lock over the Start line's bytes; the exclusive whole-file tryLock() in
				// getUnlockedLockFiles() and getDatagramPorts() overlaps it and fails, so the
				// folder counts as in use while this channel stays open.
				lock = fileChannel.tryLock(0, buf.limit(), true);
				// Writes a port that was set earlier, for example before unLockTempOrdner() reset
				// the folder; during class initialization datagramPort is still 0, so nothing is
				// written then.
				if (datagramPort > 0) {
					buf = ByteBuffer.wrap(("datagramPort:" + datagramPort + "\r\n").getBytes());
					fileChannel.write(buf);
					fileChannel.force(true);
				}
			} catch (IOException e) {
				// The empty result is cached on failure, so later calls don't retry creating the
				// folder.
				tempDirectory = "";
				System.out.println(e.getMessage());
			}
		}
		return tempDirectory;
	}
	
	@Nonnull
	private static String getTempParentDir() {
		// getTeldenixDir() already ends with a separator, so with home "/home/u" and the default
		// setting this yields "/home/u/Teldenix/tmp/".
		String tmpPath = getHomeDir() + getTeldenixDir();
		tmpPath = tmpPath + "tmp" + File.separatorChar;
		ensureDirExists(tmpPath);
		return tmpPath;
	}
	
	/**
	 * Same scheme as getTempParentDir(), but under a fixed folder name instead of
	 * getTeldenixDir(); getServerTempParentDir() below does the same.
	 */
	@Nonnull
	private static String getUpdaterTempParentDir() {
		String tmpPath = getHomeDir();
		tmpPath = tmpPath + "TeldenixOnlineUpdater" + File.separatorChar;
		tmpPath = tmpPath + "tmp" + File.separatorChar;
		ensureDirExists(tmpPath);
		return tmpPath;
	}
	
	@Nonnull
	private static String getServerTempParentDir() {
		String tmpPath = getHomeDir();
		tmpPath = tmpPath + "TeldenixServer" + File.separatorChar;
		tmpPath = tmpPath + "tmp" + File.separatorChar;
		ensureDirExists(tmpPath);
		return tmpPath;
	}
	
	@Nonnull
	public static List<Path> getUnlockedLockFiles(@Nonnull Path dirPath) {
		List<Path> lockFiles = new ArrayList<>();
		File dir = dirPath.toFile();
		if (dir.exists() && dir.isDirectory()) {
			for (final File subDir : dir.listFiles()) {
				if (subDir.isDirectory()) {
					Path lockFilePath = dirPath.resolve(subDir.getName()).resolve("teldenixOrdner.lock");
					FileChannel fc = null;
					try {
						fc = FileChannel.open(lockFilePath, StandardOpenOption.CREATE, StandardOpenOption.WRITE);
						FileLock lock = fc.tryLock();
						lock.release();
						fc.close();
						lockFiles.add(lockFilePath);
					} catch (Exception e) {
						if (fc != null && fc.isOpen()) {
							try {
								fc.close();
							} catch (Exception e1) {
								System.out.println(e.getMessage());
							}
						}
					}
				}
			}
		}
		return lockFiles;
	}
	
	@Nonnull
	public static synchronized String getTeldenixFileTransferTempDir() {
		// Only builds the path string from getTempDir(); the folder itself is not created here.
		if (transferOrdner == null) {
			transferOrdner = getTempDir() + "filesTransfer" + File.separatorChar;
		}
		return transferOrdner;
	}
	
	public static synchronized void unLockTempOrdner() {
		// Does nothing if the shared lock was never obtained. Otherwise it releases the lock,
		// closes its channel (the same fileChannel, so setDatagramPort() stops writing), deletes
		// the folder and clears tempDirectory, so the next getTempDir() creates and locks a new
		// one.
		if (lock != null) {
			try {
				lock.release();
				lock.close();
				lock.channel().close();
			} catch (IOException e) {
				System.out.println(e.getMessage());
			}
			try {
				deleteDir(Paths.get(tempDirectory));
			} catch (Exception e) {}
			lock = null;
			tempDirectory = null;
		}
	}
	
	@Nonnull
	public static String getTempDrive() {
		String dir = SharedDirs.getTeldenixTempDir();
		// A Windows path such as "D:\Users\..." yields "D:"; a path without a drive letter, such
		// as "/home/...", falls back to "C:".
		if (dir.length() > 1 && dir.charAt(1) == ':') {
			return dir.substring(0, 2);
		} else {
			return "C:";
		}
	}
	
	@Nonnull
	public static String getHomeDir() {
		return System.getProperty("user.home") + File.separatorChar;
	}
	
	@Nonnull
	public static String getTeldenixTempDir() {
		// Goes through ensureDirExists, so an unusable Teldenix_Temp path yields the process temp
		// folder instead.
		return ensureDirExists(TELDENIX_TEMP_DIR);
	}
	
	@Nonnull
	public static String ensureDirExists(@Nonnull String name) {
		File dir = new File(name);
		if (!dir.exists()) {
			// dir does not exist
			boolean success = dir.mkdir();
			if (success) {
				// dir successfully created
				return name;
			} else {
				// creating dir failed -> try to create parent dir
				String parent = dir.getParent();
				if (parent == null) {
					// No parent -> return temp dir
					return getTempDir();
					
				} else {
					// create recursive
					ensureDirExists(parent);
					success = dir.mkdir();
					if (success) {
						// dir successfully created
						return name;
					} else {
						// creating dir failed -> give up -> throw exception
						throw new RuntimeException("dir " + name + "can't be created!!!!!");
					}
				}
			}
		} else {
			// dir exists
			if (dir.isDirectory() && dir.canWrite()) {
				// dir is not a file and can be used to write
				return name;
			} else {
				// dir doesn't fullfill requirements -> use temp dir
				return getTempDir();
			}
		}
	}
	
	/**
	 * @param dir
	 *            directory to delete
	 * @return true if dir and all sub files are deleted successfully
	 */
	public static boolean deleteDir(@Nonnull Path dir) {
		// A path that doesn't exist counts as already deleted.
		if (!Files.exists(dir)) {
			return true;
		} else {
			try {
				// Files are deleted as they are visited and each directory after its contents; a
				// directory whose listing failed is left in place rather than ending the walk
				// there.
				Files.walkFileTree(dir, new SimpleFileVisitor<Path>() {
					@Override
					public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
						Files.delete(file);
						return FileVisitResult.CONTINUE;
					}
					
					@Override
					public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
						if (exc == null) {
							Files.delete(dir);
							return FileVisitResult.CONTINUE;
						} else {
							// directory iteration failed
							return FileVisitResult.CONTINUE;
						}
						
					}
				});
			} catch (IOException e) {
				// Any delete failure ends the walk here; entries already removed stay removed.
				System.out.println(e.getMessage());
				return false;
			}
			return true;
		}
	}
	
	/**
	 * delete a dir and all sub-files
	 * 
	 * @param dir
	 *            directory to delete
	 * @return true if all files during recursion delete successfully, false otherwise
	 */
	public static boolean deleteDir(@Nonnull File dir) {
		return deleteDir(dir, false);
	}
	
	/**
	 * delete or register to delete a dir and all sub-files on exit
	 * 
	 * @param dir
	 *            directory to delete
	 * @return true if all files during recursion delete successfully or files are registered to be deleted on exit, false otherwise
	 */
	public static boolean deleteDir(@Nonnull File dir, boolean onExit) {
		// Depth-first, so a directory is empty by the time it is deleted. Without onExit the first
		// failing child stops the walk with false; with onExit no child can fail, so every entry
		// is registered.
		if (dir.isDirectory()) {
			File[] children = dir.listFiles();
			for (File child : children) {
				boolean success = deleteDir(child, onExit);
				if (!success && !onExit) {
					return false;
				}
			}
		}
		
		// The directory is now empty so delete it
		if (onExit) {
			// deleteOnExit removes entries in reverse registration order, so children registered
			// first are removed before this directory.
			dir.deleteOnExit();
			return true;
		} else {
			return dir.delete();
		}
	}
	
	@Nonnull
	public static String getJREDir(@Nonnull String workingDir, boolean isBeta) {
		// Beta always uses the fixed Windows JDK path, whatever workingDir or OS; otherwise
		// workingDir is concatenated directly and must end with a separator, e.g. "/opt/app/"
		// gives "/opt/app/jdk/".
		if (isBeta) {
			// Beta
			return BETA_JRE_DIR;
		} else {
			// Normal
			return SystemUtils.IS_OS_MAC ? workingDir + MAC_OS_JRE_DIR : workingDir + OTHER_OS_JRE_DIR;
		}
	}
	
	public static String getJREDirMacOS() {
		return getJREDirMacOS(false);
	}
	
	@Nonnull
	public static String getJREDirMacOS(boolean isBeta) {
		// For the webservice the app dir property is joined without a separator; otherwise a beta
		// build on macOS gets the bare relative path, and all other cases prefix the app dir plus
		// a separator.
		if (SharedConstants.isWebservice()) {
			return System.getProperty("teldenix.app.dir") + MAC_OS_JRE_DIR;
		} else {
			return ((isBeta && OS.isMacOSX()) ? "" : System.getProperty("teldenix.app.dir") + File.separatorChar) + MAC_OS_JRE_DIR;
		}
	}
	
	@Nonnull
	public static String getJREDirServerLauncher(@Nonnull String workingDir, boolean isBeta) {
		// Linux gets an explicit "/" before "jdk/", and other non-Mac systems go one level up,
		// e.g. "C:\app\bin\" gives "C:\app\bin\../jdk/"; beta and macOS use getJREDir().
		if (!isBeta && !SystemUtils.IS_OS_MAC) {
			if (SystemUtils.IS_OS_LINUX) {
				return workingDir + "/" + OTHER_OS_JRE_DIR;
			} else {
				return workingDir + "../" + OTHER_OS_JRE_DIR;
			}
		} else {
			return getJREDir(workingDir, isBeta);
		}
	}
	
	@Nonnull
	public static Path getJxBrowserDir() {
		// resolve() returns getTeldenixDir() alone when that setting is an absolute path, so the
		// home dir is then dropped.
		return Paths.get(getHomeDir()).resolve(getTeldenixDir()).resolve(".jxbrowser");
	}
	
	@Nonnull
	public static Path getAWSSTDir() {
		// Joins the parts as strings, e.g. home "/home/u/" and the default setting give
		// "/home/u/Teldenix/awsst".
		return Paths.get(getHomeDir(), getTeldenixDir(), "awsst");
	}
	
	@Nonnull
	public static Path getAWSSTImportDir() {
		return getAWSSTDir().resolve("import");
	}
}

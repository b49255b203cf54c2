/*
 * Keeps the application's settings as one process-wide Properties table backed by
 * "teldenix.settings.dat" in the directory given to initSettingsFile, which must run before store
 * can write anything. initSettingsFile loads the newest settings file, or migrates from
 * java.util.prefs when none exists, then fills defaults and runs transformers. getPref and setPref
 * read and change the table, and setPref marks it changed. store saves changed data through a temp
 * file and numbered backups; it runs on demand, from a one-minute timer and from a shutdown hook,
 * always under the lock on prop.
 */
package de.teldenix.shared.utils.internalprefs;

import de.teldenix.shared.FileUtils;
import de.teldenix.shared.SharedDirs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class InternalPreferences extends Thread {

	//
	// keys of general settings
	// /////////////////////////////////////////////////////////////////////////////

	public static final String AUTOUPDATER_DISABLED = "autoupdaterDisabled";

	public static final String VIEW_INITIAL_FONT_SIZE = "fontSize";

	public static final String VIEW_INITIAL_LANGUAGE = "language";

	public static final String VIEW_INITIAL_LOCALE = "locale";

	public static final String CARD_DRIVER_SETTING_PREF = "card_reader_settings";

	public static final String IMAGE_IMPORT_SETTING_PREF = "image_import";

	public static final String IMAGE_IMPORT_AUTO_SETTING_PREF = "image_import_auto";

	public static final String SCANNER_DEVICE_SETTINGS_SETTING_PREF = "scanner_device_settings";

	public static final String CAPTURE_PREF_DEVICE = "camera";

	public static final String LDT_PATH = "ldtPath";

	public static final String LDT_ARCHIVE_PATH = "ldtArchivePath";

	public static final String CURRENT_ROOM = "currentRoom";

	public static final String MAIL_CLIENT_NAME = "mailClientName";
	public static final String MAIL_CLIENT_PATH = "mailClientPath";

	public static final String PHONE_EXTENSION_LINE = "phoneExtensionLine";
	public static final String PHONE_LOGIN_PASSWORD = "phoneLoginPassword";
	public static final String PHONE_LOGIN_ID = "phoneLoginId";
	public static final String PHONE_CONNECTION = "phoneConnection";

	public static final String GLASSES_PRESCRIPTION_VIEW = "GLASSES_PRESCRIPTION_VIEW";

	public static final String TEST_OS_PATH = "testOSPath";
	public static final String TEST_OS_IMP_EXP_PATH = "testOSImpExpPath";

	public static final String LAST_USER_LOGIN = "Last_User_Login";

	public static final String LAST_USER_BSNR = "Last_User_Bsnr";

	public static final String USERS_4_LOGIN = "Users_4_Login";

	public static final String ORDNER_4_EXPORT = "Ordner_4_Export";
	public static final String IMPFDOC_PATH = "impfDocPath";

	public static final String SIGN_LIVE_DATA = "signLiveData";

	public static final String DAKOTA_SETTINGS = "dakotaSettings";

	public static final String PRACMAN_URL = "praCManURL";
	public static final String BARCODEREADER_PORT = "barCodereaderPort";

	public static final String ONDASYS_VIEW = "ondasys_view";

	public static final String ONDASYS_QSTRY_IMPORT_DIR_PREF = "ondasys_qstry_import_dir";

	public static final String KONNEKTOR_CETP_ADDRESS = "konnektorCetpAddress";
	public static final String KONNEKTOR_CETP_PORT = "konnektorCetpPort";
	public static final String KONNEKTOR_CETP_EVENTS = "konnektorCetpEvents";
	public static final String KONNEKTOR_CETP_EVENTS_AUTO_CONFIG = KONNEKTOR_CETP_EVENTS + "AutoConfig";
	public static final String VSS_MEDIA_DEVICE_CONFIG = "vss_media_config";

	public static final String VOS_EXECUTABLE_PATH = "vos_executable_path";

	/**
	 * Also the lock for every read, write and file operation in this class.
	 */
	@Nonnull
	private static final Properties prop = new Properties();
	/**
	 * Null until initSettingsFile runs; until then store writes nothing and the temp and backup
	 * helpers throw an Error.
	 */
	@Nullable
	private static String fileName;
	/**
	 * store clears this only once the new data sits under the main name or a backup name, so a
	 * failed save is retried by the next timer run.
	 */
	private static boolean changed = false;

	/**
	 * Preferences live in "teldenix.settings.dat" inside dir; the newest of it and its numbered
	 * copies such as "teldenix.settings.dat3" is loaded.
	 */
	public static void initSettingsFile(final @Nonnull String dir,
			final @Nullable InternalPreferencesTransformer... transformers) {
		// Only the first call registers the shutdown hook and the timer, which stores after one
		// minute and then every 60 seconds. Later calls switch the directory and load into the
		// same table without clearing it.
		if (fileName == null) {
			Runtime.getRuntime().addShutdownHook(new InternalPreferences());
			final Timer tm = new Timer();
			tm.schedule(new TimerTask() {
				@Override
				public void run() {
					InternalPreferences.store();
				}
			}, 1000 * 60, 1000 * 60);
		}
		// store always writes to this plain name, even when a numbered copy was loaded, so the
		// next successful save brings the data back under it.
		fileName = dir + File.separator + "teldenix.settings.dat";
		final String parent = new File(fileName).getParent();
		final String tmpDir = parent + File.separator + "tmp" + File.separator + "dat";
		// Leftover temp files from an interrupted save are discarded before loading.
		FileUtils.deleteDir(tmpDir);
		String fileName4load = null;
		long changeTime = 0;
		final List<String> files4delete = new LinkedList<>();
		// Keeps the newest candidate by modification time and queues the others for deletion. For
		// example, ".dat" at time 100 and ".dat3" at 200 load ".dat3" and delete ".dat". On a tie,
		// the one listed first wins.
		for (final File f : new File(dir).listFiles()) {
			if (f.isFile() && StringUtils.startsWith(f.getName(), "teldenix.settings.dat")) {
				// Substring 21 is the part after "teldenix.settings.dat"; the plain file gives ""
				// and is also treated as a candidate.
				final String number = f.getName().substring(21);
				if (number.isEmpty() || StringUtils.isNumeric(number)) {
					if (changeTime < f.lastModified()) {
						changeTime = f.lastModified();
						if (fileName4load != null) {
							files4delete.add(fileName4load);
						}
						fileName4load = f.getAbsolutePath();
					}
					else {
						files4delete.add(f.getAbsolutePath());
					}
				}
			}
		}
		// With no candidate, the plain name is used; it does not exist, which leads to the
		// migration branch.
		if (fileName4load == null) {
			fileName4load = fileName;
		}
		for (final String name : files4delete) {
			final File f = new File(name);
			if (f.isFile()) {
				if (StringUtils.startsWith(f.getName(), "teldenix.settings.dat")) {
					if (f.exists()) {
						deleteFile(f);
					}
				}
			}
		}
		synchronized (prop) {
			if (new File(fileName4load).exists()) {
				try (FileInputStream fis = new FileInputStream(fileName4load)) {
					prop.load(fis);
				}
				catch (final IOException e) {
					System.out.println(e.getMessage());
				}
				// Defaults fill only keys absent from the file and do not set changed.
				final HashMap<String, String> defaults = getDefaults();
				for (final String key : defaults.keySet()) {
					final Object val = prop.get(key);
					if (val == null) {
						prop.setProperty(key, defaults.get(key));
					}
				}
			}
			else {
				// No settings file yet: copies the old java.util.prefs node for this package. It
				// skips the listed database and log keys and any key starting with "FSize_u" that
				// contains "_f".
				final Preferences prefs = Preferences.userNodeForPackage(InternalPreferences.class);
				final Set<String> keys4remove = Set.of("H2_Server_hibernate.dialect",
						"H2_Server_hibernate.connection.username", "H2_prefs", "H2_hibernate.hbm2ddl.auto",
						"H2_hibernate.connection.username", "H2_hibernate.dialect",
						"H2_Server_current_session_context_class", "H2_Server_hibernate.connection.driver_class",
						"H2_hibernate.connection.url", "H2_Server_hibernate.connection.url", "databases",
						"LOGPATH_SERVER", "selected_database", "H2_current_session_context_class",
						"H2_hibernate.default_schema", "H2_Server_prefs", "H2_Server_hibernate.connection.password",
						"H2_hibernate.connection.driver_class", "H2_Server_hibernate.default_schema", "LOGPATH",
						"H2_hibernate.connection.password", "H2_Server_hibernate.hbm2ddl.auto");
				try {
					for (final String key : prefs.keys()) {
						if (!keys4remove.contains(key)) {
							if (!key.startsWith("FSize_u") || !key.contains("_f")) {
								prop.setProperty(key, prefs.get(key, ""));
								changed = true;
							}
						}

					}
				}
				catch (final BackingStoreException e1) {
					e1.printStackTrace();
				}
				final HashMap<String, String> defaults = getDefaults();
				for (final String key : defaults.keySet()) {
					final String val = prefs.get(key, null);
					if (val == null) {
						prop.setProperty(key, defaults.get(key));
					}
				}
				store();
			}
			// Calling with no transformers still gives an empty non-null array. Transformer edits
			// do not set changed, so store writes them only if changed is already set.
			if (null != transformers) {
				for (InternalPreferencesTransformer tr : transformers) {
					tr.transform(prop);
				}
				store();
			}
		}
	}

	@Nonnull
	private static HashMap<String, String> getDefaults() {
		final HashMap<String, String> defaults = new HashMap<>();
		defaults.put(AUTOUPDATER_DISABLED, "false");
		defaults.put(VIEW_INITIAL_FONT_SIZE, "12");
		defaults.put(VIEW_INITIAL_LANGUAGE, "DE");
		defaults.put(VIEW_INITIAL_LOCALE, "de");
		return defaults;
	}

	@Nullable
	public static String getPref(final @Nonnull String key) {
		synchronized (prop) {
			return prop.getProperty(key);
		}
	}

	public static void setPref(final @Nonnull String key, @Nullable final String value,
			final boolean saveImmediately) {
		synchronized (prop) {
			// null leaves the key untouched, while an empty string removes it. changed is set only
			// on a real difference: setting "fontSize" to "12" when it already holds "12" changes
			// nothing.
			if (value != null) {
				if (StringUtils.isEmpty(value)) {
					if (prop.remove(key) != null) {
						changed = true;
					}
				}
				else if (!Objects.equals(prop.setProperty(key, value), value)) {
					changed = true;
				}
			}
			if (saveImmediately) {
				store();
			}
		}
	}

	public static void store() {
		synchronized (prop) {
			// A save writes the table to a fresh temp file and moves the current file to the next
			// numbered backup. It then moves the temp file to the main name and deletes that
			// backup. If a move fails, the temp file goes to a numbered name instead, which
			// initSettingsFile loads when it is the newest.
			if (changed && fileName != null) {
				final File fileNameTMP = getNextTMPFile();
				boolean saved = false;
				try (FileOutputStream fos = new FileOutputStream(fileNameTMP);) {
					prop.store(fos, "");
					saved = true;
				}
				catch (final IOException e) {
					System.out.println(e.getMessage());
				}
				// If writing the temp file failed, changed stays set and no file on disk is moved.
				if (saved) {
					File bakFile = null;
					try {
						final File currentFile = new File(fileName);
						boolean nameIsFree = !currentFile.exists();
						if (!nameIsFree) {
							bakFile = getNextBakFile();
							nameIsFree = rename(currentFile, bakFile);
						}
						boolean allOk = false;
						if (nameIsFree) {
							try {
								if (rename(fileNameTMP, currentFile)) {
									allOk = true;
									if (bakFile != null && bakFile.exists()) {
										deleteFile(bakFile);
									}
								}
							}
							catch (final Exception e) {
								e.printStackTrace();
							}
						}
						// Also reached when the current file could not be moved aside, leaving the
						// new data only under the numbered name.
						if (!allOk) {
							bakFile = getNextBakFile();
							try {
								if (rename(fileNameTMP, bakFile)) {
									allOk = true;
								}
							}
							catch (final Exception e) {
								e.printStackTrace();
							}
						}
						changed = !allOk;
					}
					catch (final Exception e) {
						System.out.println(e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Makes the file writable, then deletes it; exceptions are printed and swallowed.
	 */
	private static void deleteFile(final @Nonnull File bakFile) {
		checkWritable(bakFile);
		try {
			bakFile.delete();
		}
		catch (final Exception e) {
			System.out.println(e.getMessage());
		}

	}

	/**
	 * Returns false instead of throwing when renameTo fails or raises.
	 */
	private static boolean rename(final @Nonnull File currentFile, final @Nonnull File bakFile) {
		checkWritable(currentFile);
		try {
			return currentFile.renameTo(bakFile);
		}
		catch (final Exception e) {
			System.out.println(e.getMessage());
			return false;
		}
	}

	private static void checkWritable(final @Nonnull File currentFile) {
		if (!currentFile.canWrite()) {
			try {
				// ownerOnly false asks for write permission for all users.
				currentFile.setWritable(true, false);
			}
			catch (final Exception e) {
				System.out.println(e.getMessage());
			}
		}
	}

	@Nonnull
	private static File getNextTMPFile() {
		if (fileName == null) {
			throw new Error("fileName not set");
		}
		final String parent = new File(fileName).getParent();
		final String tmpDir = parent + File.separator + "tmp" + File.separator + "dat";

		SharedDirs.ensureDirExists(tmpDir);
		int i = 0;
		File ftmp;
		while (true) {
			ftmp = new File(tmpDir + File.separator + "." + i + ".dat.tmp");
			if (ftmp.isFile() && ftmp.exists()) {
				deleteFile(ftmp);
			}
			i++;
			if (!ftmp.exists()) {
				break;
			}
		}
		return ftmp;
	}

	@Nonnull
	private static File getNextBakFile() {
		if (fileName == null) {
			throw new Error("fileName not set");
		}
		int i = 1;
		File bakFile;
		while (true) {
			// Backups are named "teldenix.settings.dat1", "teldenix.settings.dat2" and so on, starting
			// at 1.
			bakFile = new File(fileName + i);
			if (bakFile.isFile() && bakFile.exists()) {
				deleteFile(bakFile);
			}
			i++;
			if (!bakFile.exists()) {
				break;
			}
		}
		return bakFile;
	}

	@Override
	public void run() {
		store();
	}

}

/*
 * Starts Log4j 2 from a configuration file or URI, then looks up the custom trace levels that
 * configuration declares and publishes them in static fields. One of the initLog4J variants must
 * run before the level fields are used, since they stay null until initLevels has run. The
 * optional log directory and file name are set as the system properties log.dir and log.file
 * before the configuration is initialized.
 */
package de.teldenix.shared.logging;

import java.io.File;
import java.io.IOException;
import java.net.URI;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class TeldenixLogger {
	@Nullable
	public static Level SERIAL_DATA_TRACE;
	@Nullable
	public static Level DEVICE_DATA_TRACE;
	@Nullable
	public static Level FORM_DATA_TRACE;
	@Nullable
	public static Level EPA_TRACE;
	@Nullable
	public static Level TI_TRACE;
	@Nullable
	public static Level SOAP_MSG_TRACE;
	@Nullable
	public static Level ERP_TRACE;
	@Nullable
	public static Level FORM_PRINT_TRACE;
	@Nullable
	public static Level RECALL_TRACE;

	/**
	 *
	 * @param logConfDir
	 *            Path to directory of log configuration file (must end with directory separator)
	 * @param logConfFile
	 *            log configuration file name
	 * @throws IOException
	 */
	public static void initLog4J(String logConfDir, String logConfFile, String logDir, String logFile) throws IOException {
		// A null name falls back to log4j2.xml. A name not ending in .xml (checked in any case)
		// skips configuration, and only the levels are looked up.
		String logConfFileToUse = logConfFile == null ? "log4j2.xml" : logConfFile;
		if (StringUtils.endsWithIgnoreCase(logConfFileToUse, ".xml")) {

			if (logDir != null) {
				System.setProperty("log.dir", logDir);
			}
			if (logFile != null) {
				System.setProperty("log.file", logFile);
			}
			// The directory is joined to the name with no separator added, so conf/ plus
			// log4j2.xml gives conf/log4j2.xml, while conf would give conflog4j2.xml.
			Configurator.initialize("config", null, new File(logConfDir + logConfFileToUse).toURI());
		}
		initLevels();
	}

	public static void initLog4J(URI logConf, String logDir, String logFile) throws IOException {
		if (logDir != null) {
			System.setProperty("log.dir", logDir);
		}
		if (logFile != null) {
			System.setProperty("log.file", logFile);
		}
		Configurator.initialize("config", null, logConf);
		initLevels();
	}

	private static void initLevels() {
		// Level.getLevel returns null for a name the loaded configuration does not define, so each
		// field is non-null only if its level is declared there.
		TeldenixLogger.SERIAL_DATA_TRACE = Level.getLevel("SERIAL_DATA_TRACE");
		TeldenixLogger.DEVICE_DATA_TRACE = Level.getLevel("DEVICE_DATA_TRACE");
		TeldenixLogger.FORM_DATA_TRACE = Level.getLevel("FORM_DATA_TRACE");
		TeldenixLogger.EPA_TRACE = Level.getLevel("EPA_TRACE");
		TeldenixLogger.TI_TRACE = Level.getLevel("TI_TRACE");
		TeldenixLogger.SOAP_MSG_TRACE = Level.getLevel("SOAP_MSG_TRACE");
		TeldenixLogger.ERP_TRACE = Level.getLevel("ERP_TRACE");
		TeldenixLogger.FORM_PRINT_TRACE = Level.getLevel("FORM_PRINT_TRACE");
		TeldenixLogger.RECALL_TRACE = Level.getLevel("RECALL_TRACE");
	}
}

/*
 * Imports files from a configured source directory into a patient store, grouping them by the
 * numeric id before the first underscore in each file name. startImport runs two scans to a depth
 * of three: first for the configured extensions, which go through saveFilesToDB, then for readable
 * image formats, which get thumbnails and go through saveToDB. Each scan builds assignments,
 * checks their ids with getExistingPatientIDs and saves the valid ones. Unknown or badly named
 * files are moved under Errors/Not-Assigned, and corrupt files are moved under Errors. Saved files
 * are deleted or moved to the move directory, and a final clean-up sorts whatever is left.
 */
package de.teldenix.shared.scan;

import de.teldenix.shared.FileUtils;
import de.teldenix.shared.collections.CollectionUtils;
import de.teldenix.shared.image.ImageFormat;
import de.teldenix.shared.image.thumbnail.ThumbnailConfiguration;
import de.teldenix.ushared.DateUtils;

import java.io.File;
import java.io.FileFilter;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * class of auto import images to dataBase, which is sorted in folder.
 * 
 */
public abstract class ImageImporter {

	protected static Logger LOG = LogManager.getLogger(ImageImporter.class);

	/**
	 * Relative path, always resolved against the source directory; it is excluded from scanning so
	 * that sorted files are not imported again.
	 */
	public static final Path ERROR_DIR = Paths.get("Errors");

	protected static final Path CORRUPT_DIR = ERROR_DIR.resolve("Corrupt");
	protected static final Path NOT_ASSIGNED_DIR = ERROR_DIR.resolve("Not-Assigned");
	protected static final Path WRONG_FORMAT_DIR = ERROR_DIR.resolve("Wrong-Format");

	/**
	 * Passed as the depth limit to every recursive file search in this class.
	 */
	private static final int MAX_DEPTH = 3;

	/**
	 * Receives every id parsed in one scan and should return those that exist. A null or empty
	 * result marks all of them invalid, so all their files go to Not-Assigned.
	 */
	@Nullable
	protected abstract List<Long> getExistingPatientIDs(final List<Long> pids);

	@Nonnull
	protected abstract ThumbnailConfiguration getThumbnailConfiguration();

	/**
	 * True means the files are deleted or moved to the move directory. False moves them to
	 * Errors/Not-Assigned/<title> with no date folder.
	 */
	protected abstract boolean saveToDB(@Nonnull final ImageImportAssignment ass);

	/**
	 * The returned assignment's corrupt-file and files-to-store lists decide what is moved and
	 * what is deleted. A null result leaves the files in place until cleanUp.
	 */
	@Nonnull
	protected abstract ImageImportAssignment saveFilesToDB(@Nonnull final ImageImportAssignment ass);

	/**
	 * Final, so the order of scan, validate, save and clean-up is fixed, and subclasses only
	 * supply the storage operations.
	 */
	public final void startImport(@Nonnull final ImageImportConfiguration config) {

		// check source directory
		final Path observPath = config.getSrcAsPath();
		if (null == observPath || config.getSrcAsPath() == null) {
			LOG.debug("Source path for auto import is NULL ==> abort image search operation.");
			return;
		}

		// create exclude directories
		final Set<File> excludeDirs = CollectionUtils.setOfNullable(config.getSrcAsPath().resolve(ERROR_DIR).toFile());
		if (config.hasMoveDir() && config.getMovAsPath() != null) {
			excludeDirs.add(config.getMovAsPath().toFile());
		}

		// create file filter
		FileFilter filter = new ImageImportFileFilter(excludeDirs);

		// looking for pdf file
		final List<String> fxtList = config.getFxt();
		// First pass, using the configured extensions. A null extension list is passed on as null.
		final List<Path> pdfFiles = FileUtils.getFilesFromDirectoryRecursive(observPath, MAX_DEPTH, filter,
				fxtList != null ? fxtList.toArray(new String[fxtList.size()]) : null);

		// start pdf file checking
		if (null != pdfFiles && !pdfFiles.isEmpty()) {
			// false selects the save path without thumbnails (saveFilesToDB).
			checkAndSafe(config, pdfFiles, false);
		}

		// looking for image files
		final List<Path> allImages = FileUtils.getFilesFromDirectoryRecursive(observPath, MAX_DEPTH, filter,
				ImageFormat.getExtensionsOf(false, ImageFormat.getReadFormats()));

		// start thumbnail creation
		if (null != allImages && !allImages.isEmpty()) {
			// true selects the thumbnail path (generateThumbnails, then saveToDB).
			checkAndSafe(config, allImages, true);
		}

		// clean up, moves wrong files and deletes remaining sub directories
		cleanUp(config);
	}

	private void checkAndSafe(@Nonnull ImageImportConfiguration config, @Nonnull List<Path> pdfFiles,
			boolean images) {
		if (null != pdfFiles) {

			final Map<Long, ImageImportAssignment> assMap = createAssignments(config, pdfFiles);
			if (null != assMap) {
				// A null result stops this pass. An empty one is logged and skipped by the save
				// methods.
				final List<Long> validPIDs = validateAssigments(config, assMap);

				if (null != validPIDs) {
					if (images) {
						genThumbnailsAndSaveAssignmentsToTeldenixDB(config, validPIDs, assMap);
					} else {
						savePDFAssignmentsToTeldenixDB(config, validPIDs, assMap);
					}
				}
			}
		} else {
			LOG.debug("No files available ==> abort checkAndSafe operation.");
		}
	}

	/**
	 * all selected picture file will be grouped by patient id. File must have
	 * at least one character before the first underscore to define the patient
	 * id. Every file should have a syntax like <br>
	 * <br>
	 * 567_myimg.tiff<br>
	 * <br>
	 * to grouping by the patient id (567) and picture name (myimg).
	 */
	@Nullable
	private Map<Long, ImageImportAssignment> createAssignments(final @Nonnull ImageImportConfiguration config,
			final @Nonnull List<Path> pathList) {
		// Stays null for an empty list, which makes checkAndSafe stop.
		Map<Long, ImageImportAssignment> map = null;
		final List<Path> notAssignableFiles = new LinkedList<>();
		if (null != pathList && !pathList.isEmpty()) {
			map = new HashMap<>();

			for (final Path path : pathList) {
				try {
					final String fileName = FileUtils.getFileNameWithoutExtention(path);
					// Example: "567_myimg.tiff" gives an id of 567 and a title of "myimg". "_x"
					// has idx 0 and is not assignable. "abc_x" throws NumberFormatException and is
					// caught below.
					final int idx = fileName.indexOf("_");
					if (idx > 0) {
						final String pidAsString = fileName.substring(0, idx);
						final Long pid = Long.valueOf(pidAsString);
						// Only the first file seen for an id sets the group's title; later files
						// with the same id, such as "567_other", join that group under "myimg".
						if (!map.containsKey(pid)) {
							final String titel = fileName.substring(idx + 1);
							map.put(pid, new ImageImportAssignment(pid, titel));
						}
						final ImageImportAssignment imgImportAss = map.get(pid);
						imgImportAss.addSelectedFile(path);
					} else {
						LOG.debug(String.format("File name is not conform with specification. Path [%s] ",
								path.toAbsolutePath()));
						notAssignableFiles.add(path);
					}
				} catch (Exception e) {
					notAssignableFiles.add(path);
					LOG.error(String.format("Error occurs by analyse of file %s ==> wrong format.",
							path.toAbsolutePath()));
				}
			}
		} else {
			LOG.debug("No image files found ==> abort assignment group creation.");
		}
		// The default overload adds a date folder, giving <src>/Errors/Not-Assigned/<date>.
		if (!notAssignableFiles.isEmpty() && config.getSrcAsPath() != null) {
			moveAllFilesIfExistsToDirectory(notAssignableFiles, config.getSrcAsPath(), NOT_ASSIGNED_DIR);
		}
		return map;
	}

	@Nullable
	private List<Long> validateAssigments(final @Nonnull ImageImportConfiguration config,
			final @Nonnull Map<Long, ImageImportAssignment> assMap) {

		List<Long> existingPIDs = null;

		if (null != assMap && !assMap.isEmpty()) {

			// get all valid patient ids
			final Set<Long> allPIDs = assMap.keySet();
			// Passes a copy of the id set, so the subclass cannot change the map's keys.
			existingPIDs = getExistingPatientIDs(new ArrayList<>(allPIDs));

			// show all wrong and not existing patient must be validated as
			// entries.
			final Set<Long> invalidPIDs = new HashSet<>(allPIDs);
			if (null != existingPIDs && !existingPIDs.isEmpty()) {
				invalidPIDs.removeAll(existingPIDs);
			} else {
				LOG.debug("Couldn't found valid patienID of list [" + allPIDs + "], result is [" + existingPIDs + "].");
			}

			// check if invalid id exists and move all files to directories
			// "not-assignment"
			if (!invalidPIDs.isEmpty()) {
				final Path notAssignDir = Paths.get(config.getSrc()).resolve(NOT_ASSIGNED_DIR);
				moveToNotAssignment(notAssignDir, invalidPIDs, assMap);
			}
		} else {
			LOG.debug("No assignment group exists ==> abort patient id validation for assignment group.");
		}
		// Returns the subclass's list unchanged, so ids it returns that have no group are skipped
		// later by the containsKey checks.
		return existingPIDs;
	}

	private void genThumbnailsAndSaveAssignmentsToTeldenixDB(@Nonnull ImageImportConfiguration config,
			@Nonnull List<Long> validPIDs, @Nonnull Map<Long, ImageImportAssignment> assMap) {
		LOG.debug("Try to save assignment to patient...");
		if (null != validPIDs && !validPIDs.isEmpty()) {
			if (null != assMap && !assMap.isEmpty()) {
				for (final Long pid : validPIDs) {
					if (assMap.containsKey(pid)) {
						final ImageImportAssignment ass = assMap.get(pid);

						// create thumbnails
						ass.generateThumbnails(getThumbnailConfiguration());

						// collect all corrupt files
						final List<Path> allCorruptFiles = ass.getAllCorruptFiles();

						// move all corrupt files if necessary
						if (null != allCorruptFiles && !allCorruptFiles.isEmpty() && config.getSrcAsPath() != null) {
							moveAllFilesIfExistsToDirectory(allCorruptFiles, config.getSrcAsPath(), CORRUPT_DIR);
						}

						// store assignment to DataBase
						final List<Path> files2store = ass.getFiles2store();
						if (null != files2store && !files2store.isEmpty()) {
							// save assignment into database
							boolean saved = saveToDB(ass);

							// determine what to do next with file to store.
							if (saved) {
								// delete all files from directories
								if (config.isDel()) {
									FileUtils.deleteAllIfExists(files2store);
								}
								// move all files to next directory
								else if (config.getMovAsPath() != null) {
									moveAllFilesIfExistsToDirectory(files2store, config.getMovAsPath(),
											createDateTimePath(), false);
								}
							} else {
								if (config.getSrcAsPath() != null) {
									moveAllFilesIfExistsToDirectory(files2store, config.getSrcAsPath(),
											NOT_ASSIGNED_DIR.resolve(ass.getTitel()), false);
								}
							}
						} else {
							LOG.debug(String.format("No file exists to persist for patient id [%d].",
									ass.getPatientID()));
						}
					}
				}
			} else {
				LOG.debug("No assignment group exists ==> abort save assignment operation.");
			}
		} else {
			LOG.debug("No valid set of patient id exists ==> abort save assignment operation.");
		}
	}

	private void savePDFAssignmentsToTeldenixDB(@Nonnull ImageImportConfiguration config,
			@Nonnull List<Long> validPIDs, @Nonnull Map<Long, ImageImportAssignment> assMap) {
		LOG.debug("Try to save assignment to patient...");
		if (null != validPIDs && !validPIDs.isEmpty()) {
			if (null != assMap && !assMap.isEmpty()) {
				for (final Long pid : validPIDs) {
					if (assMap.containsKey(pid)) {
						final ImageImportAssignment ass = assMap.get(pid);

						// store assignment to DataBase
						final List<Path> files2store = ass.getFileSelection();
						if (null != files2store && !files2store.isEmpty()) {
							// save assignment into database
							ImageImportAssignment safeResult = saveFilesToDB(ass);
							if (null != safeResult) {

								// collect all corrupt files
								final List<Path> allCorruptFiles = safeResult.getAllCorruptFiles();

								// move all corrupt files if necessary
								if (!allCorruptFiles.isEmpty() && config.getSrcAsPath() != null) {
									moveAllFilesIfExistsToDirectory(allCorruptFiles, config.getSrcAsPath(),
											NOT_ASSIGNED_DIR.resolve(ass.getTitel()), false);
								}

								// determine what to do next with file to store.
								if (config.isDel()) {
									// delete all files from source directories
									if (safeResult.getFiles2store() != null) {
										FileUtils.deleteAllIfExists(safeResult.getFiles2store());
									}
								} else if (config.getMovAsPath() != null && safeResult.getFiles2store() != null) {
									// move all success saved files to next
									// directory
									moveAllFilesIfExistsToDirectory(safeResult.getFiles2store(), config.getMovAsPath(),
											createDateTimePath(), false);
								}
							} else {
								LOG.debug(String.format("savePDFsToDB() returned NULL as result for patient id [%d].",
										ass.getPatientID()));
							}
						} else {
							LOG.debug(String.format("No file exists to persist for patient id [%d].",
									ass.getPatientID()));
						}
					}
				}
			} else {
				LOG.debug("No assignment group exists ==> abort save assignment operation.");
			}
		} else {
			LOG.debug("No valid set of patient id exists ==> abort save assignment operation.");
		}
	}

	private Path createDateTimePath() {
		// A folder named after the current date and time, created below the move directory for
		// each batch of saved files.
		return Path.of(DateUtils.formatUSDFYMDHM(new Date()));
	}

	/**
	 * Moves every remaining file of any extension to Errors/Wrong-Format/<date>, then deletes each
	 * top-level subdirectory of the source except the excluded ones.
	 */
	private void cleanUp(@Nonnull ImageImportConfiguration config) {
		StringBuilder sb = new StringBuilder("Start clean up ==> ");
		final Path srcPath = config.getSrcAsPath();
		if (null != srcPath && config.getSrcAsPath() != null) {
			// create exclude directories
			final Set<File> excludeDirs = CollectionUtils
					.setOfNullable(config.getSrcAsPath().resolve(ERROR_DIR).toFile());
			if (config.hasMoveDir() && config.getMovAsPath() != null) {
				excludeDirs.add(config.getMovAsPath().toFile());
			}
			// create file filter
			FileFilter filter = new ImageImportFileFilter(excludeDirs);

			// search all files for clean up
			final List<Path> allFiles = FileUtils.getAllFilesFromDirectoryRecursive(srcPath, MAX_DEPTH, filter);
			if (null != allFiles && !allFiles.isEmpty()) {
				moveAllFilesIfExistsToDirectory(allFiles, config.getSrcAsPath(), WRONG_FORMAT_DIR);
			}

			// delete all sub directories which are not excluded
			try (DirectoryStream<Path> ds = Files.newDirectoryStream(srcPath)) {
				for (final Path path : ds) {
					if (null != path && Files.isDirectory(path) && !excludeDirs.contains(path.toFile())) {
						FileUtils.deleteDir(path);
					}
				}
			} catch (Exception e) {
				LOG.error(e.getMessage(), e);
			}
		} else {
			sb.append("[No source dir found ==> clean up impossible] ==> ");
		}
		sb.append("clean up finished");
		LOG.debug(sb.toString());
	}

	/**
	 * Adds a date folder by default.
	 */
	private void moveAllFilesIfExistsToDirectory(final @Nonnull List<Path> files2move, final @Nonnull Path rootPath,
			final @Nonnull Path subPath) {
		moveAllFilesIfExistsToDirectory(files2move, rootPath, subPath, true);
	}

	private void moveAllFilesIfExistsToDirectory(final @Nonnull List<Path> files2move, final @Nonnull Path rootPath,
			final @Nonnull Path subPath, boolean addingDate) {
		if (null != files2move && !files2move.isEmpty()) {
			// Example: root <src> plus Errors/Corrupt plus the date gives
			// <src>/Errors/Corrupt/<date>.
			Path movePath = rootPath.resolve(subPath);

			if (addingDate) {
				movePath = movePath.resolve(DateUtils.formatGDF(new Date()));
			}
			LOG.debug(String.format("Move all files to %s.", movePath.toAbsolutePath()));
			FileUtils.moveAllIfExists(files2move, movePath);
		} else {
			LOG.debug("No files for move was found ==> abort move operation.");
		}
	}

	/**
	 * Moves each invalid group's files to a folder named after its title, so groups with the same
	 * title share one folder.
	 */
	private void moveToNotAssignment(final @Nonnull Path moveDir, final @Nonnull Set<Long> invalidPIDs,
			final @Nonnull Map<Long, ImageImportAssignment> assMap) {
		if (null != invalidPIDs && !invalidPIDs.isEmpty()) {
			if (null != assMap && !assMap.isEmpty()) {
				if (null != moveDir) {
					for (final Long pid : invalidPIDs) {
						if (assMap.containsKey(pid)) {
							final ImageImportAssignment ass = assMap.get(pid);
							Path movePath = null;
							if (StringUtils.isNotBlank(ass.getTitel())) {
								movePath = moveDir.resolve(ass.getTitel());
							} else {
								// A blank title falls back to a folder named after the current
								// date.
								movePath = moveDir.resolve(DateUtils.formatGDF(new Date()));
							}
							final List<Path> file2move = ass.getFileSelection();
							if (null != file2move && !file2move.isEmpty()) {
								FileUtils.moveAllIfExists(file2move, movePath);
							} else {
								LOG.debug(String.format("No files exists for movement to %s.", movePath.toAbsolutePath()));
							}
						}
					}
				} else {
					LOG.debug("Move directory is NULL ==> abort move operation.");
				}
			} else {
				LOG.debug("No assignment group exists ==> abort move operation.");
			}
		} else {
			LOG.debug("Invalid set of patient id is NULL or empty ==> abort move operation.");
		}
	}
}

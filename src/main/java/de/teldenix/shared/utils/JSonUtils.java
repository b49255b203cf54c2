/*
 * Converts objects to and from JSON with Jackson, optionally gzip-compressed, using strings, byte
 * arrays or files. Two static mappers share the same settings: only fields are serialized, null
 * fields are left out, and unknown enum names read as the enum's default. The pretty mapper also
 * indents its output. All reads use the compact mapper. I/O and mapping errors are logged and
 * turned into null (or an empty list) instead of being thrown.
 */
package de.teldenix.shared.utils;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JSonUtils {
	private static final Logger LOG = LogManager.getLogger(JSonUtils.class);
	
	private static final ObjectMapper mapper;
	private static final ObjectMapper prettyMapper;

	static {
		mapper = new ObjectMapper();
		// Turning off every accessor and then turning on fields of any visibility makes Jackson
		// read and write fields directly and ignore getters and setters.
		mapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		// An unrecognised enum name is read as the enum's marked default value instead of failing
		// the read.
		mapper.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE);
		prettyMapper = new ObjectMapper();
		prettyMapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
		prettyMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		prettyMapper.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE);
		prettyMapper.enable(SerializationFeature.INDENT_OUTPUT);
		prettyMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
	}
	
	private static final Charset JSON_CHARSET = StandardCharsets.UTF_8;
	
	@Nullable
	public static String createJSonString(@Nullable Object obj, boolean pretty) {
		String result = null;
		if (null != obj) {
			byte[] objArr = createJSonFileAsByteArrayFromObject(obj, pretty, false);
			if (null != objArr) {
				result = new String(objArr, JSON_CHARSET);
			}
		} else {
			LOG.debug("Given object is NULL, do nothing else.");
		}
		return result;
	}
	
	@Nullable
	public static byte[] createJSonFileAsByteArrayFromObject(@Nullable Object obj, boolean pretty, boolean zip) {
		byte[] jsonfile = null;
		// 8192 is only the buffer's starting capacity, and the buffer grows as needed.
		try (ByteArrayOutputStream fos = new ByteArrayOutputStream(8192)) {
			if (zip) {
				try (GZIPOutputStream zos = new GZIPOutputStream(fos)){
					write2mapper(zos, obj, pretty);
					zos.finish();
				} catch (IOException e) {
					LOG.error(e.getMessage(), e);
				}
			} else {
				write2mapper(fos, obj, pretty);
			}
			jsonfile = fos.toByteArray();
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
		}		
		return jsonfile;
	}

	private static void write2mapper(@Nonnull OutputStream zos, @Nullable Object obj, boolean pretty) throws IOException, JsonGenerationException, JsonMappingException {
		if (pretty) {
			prettyMapper.writeValue(zos, obj);
		} else {
			mapper.writeValue(zos, obj);
		}
	}
	
	public static void createJSonFileAsFileFromObject(@Nonnull Path path, @Nullable Object obj, boolean pretty, boolean zip) {
		// Creates the file if it is absent and truncates an existing one. Failures are only
		// logged, so the caller gets no signal.
		try (OutputStream fos = Files.newOutputStream(path, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING)){
			if (zip) {
				try (GZIPOutputStream zos = new GZIPOutputStream(fos)) {
					write2mapper(zos, obj, pretty);
					zos.finish();
				} catch (IOException e) {
					LOG.error(e.getMessage(), e);
				} 
			} else {
				write2mapper(fos, obj, pretty);
			}
			// Logs the object's toString, not its JSON.
			LOG.debug(String.format("Object [%s] successfully wrote!", obj));
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
		}
	}
	
	@Nullable
	public static <T> T restoreObjectFromUFT8JSONString(@Nullable String jsonString, @Nonnull Class<T> clazz) {
		T obj = null;
		if(StringUtils.isNotBlank(jsonString)) {
			byte[] bArr = jsonString.getBytes(JSON_CHARSET);
			obj = restoreObjectFromJSonFile(bArr, clazz, false);
		} else {
			LOG.debug("JSON-String is empty, do nothing else.");
		}
		return obj;
	}
	
	@Nonnull
	public static <T> List<T> restoreListObjectFromUFT8JSONString(@Nullable String jsonString, @Nonnull Class<T> clazz) {
		List<T> obj = new ArrayList<>();
		if(StringUtils.isNotBlank(jsonString)) {
			byte[] bArr = jsonString.getBytes(JSON_CHARSET);
			obj = restoreListObjectFromJSonFile(bArr, clazz, false);
		} else {
			LOG.debug("JSON-String is empty, do nothing else.");
		}
		return obj == null ? new ArrayList<>() : obj;
	}
	
	@Nullable
	public static <T> T restoreObjectFromJSonFile(@Nonnull byte[] jsonFile, @Nonnull Class<T> clazz, boolean zip) {
		T obj = null;
		try (ByteArrayInputStream fis = new ByteArrayInputStream(jsonFile)){
			if (zip) {
				try (InputStream zis = new GZIPInputStream(fis)) {
					obj = mapper.readValue(zis, clazz);
				} catch (IOException e) {
					LOG.error(e.getMessage(), e);
				} 
			} else {
				obj = mapper.readValue(fis, clazz);
			}
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
		}
		return obj;
	}
	
	@Nullable
	public static <T> List<T> restoreListObjectFromJSonFile(@Nonnull byte[] jsonFile, @Nonnull Class<T> clazz, boolean zip) {
		List<T> obj = null;
		try (ByteArrayInputStream fis = new ByteArrayInputStream(jsonFile)){
			if (zip) {
				try (InputStream zis = new GZIPInputStream(fis)) {
					// constructCollectionType builds List<clazz>, so the elements are bound to
					// clazz and not to generic maps.
					obj = mapper.readValue(zis, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
				} catch (IOException e) {
					LOG.error(e.getMessage(), e);
				} 
			} else {
				obj = mapper.readValue(fis, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
			}
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
		}
		return obj;
	}
	
	@Nullable
	public static <T> T restoreObjectFromJSonFile(@Nonnull Path path, @Nonnull Class<T> clazz, boolean zip) {
		T obj = null;
		try (InputStream fis = Files.newInputStream(path);){
			if (zip) {
				try (InputStream zis = new GZIPInputStream(fis)) {
					obj = mapper.readValue(zis, clazz);
				} catch (IOException e) {
					LOG.error(e.getMessage(), e);
				} 
			} else {
				obj = mapper.readValue(fis, clazz);
			}
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
		}
		return obj;
	}
	
	@Nullable
	public static <T> List<T> restoreListObjectFromJSonFile(@Nonnull Path path, @Nonnull Class<T> clazz, boolean zip) {
		List<T> obj = null;
		try (InputStream fis = Files.newInputStream(path);){
			if (zip) {
				try (InputStream zis = new GZIPInputStream(fis)) {
					obj = mapper.readValue(zis, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
				} catch (IOException e) {
					LOG.error(e.getMessage(), e);
				} 
			} else {
				obj = mapper.readValue(fis, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
			}
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
		}
		return obj;
	}
	
	@JsonIgnore
	public static <T> boolean isEqualsByJSonString(@Nullable Collection<T> first, @Nullable Collection<T> second, @Nonnull Comparator<T> comparator) {
		boolean result = false;
		if ( (null != first) && (null != second)) {
			// if counts doesn't match then return false
			if (first.size() != second.size()) {
				return false;
			}
			
			TreeSet<T>	fts = new TreeSet<T>(comparator);
			fts.addAll(first);
			TreeSet<T>	sts = new TreeSet<T>(comparator);
			sts.addAll(second);
			
			String ftsJSon = JSonUtils.createJSonString(fts, false);
			String stsJSon = JSonUtils.createJSonString(sts, false);
			
			if (StringUtils.equals(ftsJSon, stsJSon)) {
				result = true;
			}
		}
		
		return result;
	}
	
	@Nullable 
	public static JsonNode valueToTree(@Nullable Object value) {
		return mapper.valueToTree(value);
	}
}

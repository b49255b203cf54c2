/*
 * Reads a line-based record file into a tree of objects. Each line holds a three-digit total
 * length, a four-character field type and the data; getLine reads one such line in the Cp850
 * charset. A node checks a field type against its fields array, loads a subclass named after its
 * own class plus that type through the shared loader ucl, and stores the child in the public field
 * f plus type, singly or in a list. Later lines go to the newest child first. parseFile sets ucl
 * and reads offsets that createIndexIfNotExist wrote.
 */
package de.teldenix.shared.xbdt;

import com.google.common.base.Objects;

import de.teldenix.ushared.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class XBDTParse {
	private static final Logger LOG = LogManager.getLogger(XBDTParse.class);
	public static URL u;
	public static URLClassLoader ucl; 

	private String kennung;
	private String value;
	/**
	 * Newest child; following lines are offered to it first, so nested fields land under the
	 * deepest open object.
	 */
	private XBDTParse lastObject = null;
	/**
	 * parse and toString iterate this without a null check, so every parsed subclass must set it.
	 */
	protected String fields[];
	private String lanr;
	/**
	 * Static, so shared by all instances: data of a 5099 line nobody accepted waits here until the
	 * next child created anywhere takes it.
	 */
	private static String childrenLanr;
	private static Charset charset = Charset.forName("Cp850");

	public XBDTParse(String value) {
		this.value = value;
	}
	
	public XBDTParse(String kennung, String value) {
		this.kennung = kennung;
		this.value = value;
	}

	/**
	 * Feeds lines to this node until it meets objectKennung, resetting lastObject and the pending
	 * number, or end of file, or a foreign 8000 line, which is returned unparsed. Lines no node
	 * takes are only logged.
	 */
	public String parse(RandomAccessFile reader, String line, String objectKennung) {
		if (line != null) {
			while (true) { 
				if (line.equals(objectKennung)) {
					lastObject = null;
					childrenLanr = null;
					return line;
				}

				line = parse(line);
				if (line != null)
					LOG.debug("Object nicht gefunden: " + line); 

				try {
					line = getLine(reader);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				if (line == null || (line.substring(3,7).equals("8000")) && !line.equals(objectKennung))
					break; 
			}
		}
		return line;
	}

	/**
	 * Reads the three-digit length, then length minus three bytes, decoded and trimmed so counted
	 * line endings vanish; prefix 014 reads 11 more bytes. Fewer than three bytes left gives null.
	 */
	public static String getLine(RandomAccessFile reader) throws IOException {
		String line = null;
		byte[] sizeData = new byte[3];
		if (reader.read(sizeData) == 3) {
			line = new String(sizeData);
			int size = Integer.parseInt(line);
			byte data[] = new byte[size-3];
			reader.read(data);
			line += StringUtils.trim(new String(data, charset));
		}
		return line;
	}

	
	/**
	 * Type is characters 3 to 6, data the rest; an 8000 line turns its data into the type with
	 * null data. Returns null when taken, else the line.
	 */
	public String parse(String line) {
		String currFieldType = line.substring(3, 7);
		String currData = line.substring(7);

		if (currFieldType.equals("8000")) {
			currFieldType = currData;
			currData = null;
		}

		String result = parse(currFieldType, currData) ? null : line;
		
		if (result != null) {
			if ("5099".equals(currFieldType)) {
				childrenLanr = currData;
			}
		}

		return result;
	} 

	/**
	 * Tries the newest child, then a continuation where the type equals this kennung and the value
	 * ends in ^ (value abc^ plus def gives abcdef), then a new child.
	 */
	public boolean parse(String currFieldType, String currData) {
		if (lastObject != null && lastObject.parse(currFieldType, currData)) // wenn Feld dann, ...
			return true;

		if (Objects.equal(kennung, currFieldType) && StringUtils.endsWith(value, "^")) {
			value = value.substring(0, value.length() - 1) + currData;
			return true;
		}

		for (int i = 0; i < fields.length; i++) {
			if (fields[i].equals(currFieldType)) {
				// A missing child class is ignored silently and the type counts as not accepted.
				String className = getClass().getName() + currFieldType;
				try {
					Class<?> cl = Class.forName(className, true, ucl);
					@SuppressWarnings("unchecked") // der Ausnahmefall nicht schlimm!
					Constructor<XBDTParse> cons = (Constructor<XBDTParse>) cl.getConstructor(String.class, String.class);

					XBDTParse ob = cons.newInstance(currFieldType, currData);
					
					// A pending number beats the parent's own and is used by this one child only.
					if (childrenLanr != null) {
						ob.lanr = childrenLanr;
						childrenLanr = null;
					}
					else
						ob.lanr = lanr;
					
					Field fild = getClass().getField("f" + currFieldType);
					if (fild.getType() == List.class) {
						if (fild.get(this) == null)
							fild.set(this, new ArrayList<XBDTParse>());
						List<?> a = (List<?>) fild.get(this);
						@SuppressWarnings("unchecked")
						List<XBDTParse> b = (List<XBDTParse>) a;
						b.add(ob);
					} else {
						// An occupied single field refuses the line, so it falls back to an outer
						// node.
						if (fild.get(this) != null)
							return false;
						fild.set(this, ob);
					}

					lastObject = ob;
					return true;
				} catch (ClassNotFoundException e) {
				} catch (Exception e2) {
					LOG.error(e2.getMessage(),e2);
				}
			}
		}
		return false;
	}

	/**
	 * 
	 * @return Die XBDTParse Daten des entsprechenden XBDT-Objektes
	 */
	public static XBDTParseIterator parseFile(String fileName, String objectKennung) {
		// Loads offsets for this type from the index file named by objectKennung from character 7;
		// no index file means an empty iterator. Errors are logged and give null.
		try {
			XBDTParse.u = new URL("jar:file:/c:/workspace/xBDTReader/jar/xBDTReader.jar!/");
			XBDTParse.ucl = new URLClassLoader(new URL[] { XBDTParse.u });
			File f = new File(fileName);
			RandomAccessFile rf = new RandomAccessFile(f, "r");

			List<Long> positions = new ArrayList<>();
			Path path = Paths.get(fileName).getParent().resolve("XBDTIndex").resolve(objectKennung.substring(7));
			if (Files.exists(path)) {
				try (BufferedReader br = Files.newBufferedReader(path, charset)) {
					String line = null;

					while ((line = br.readLine()) != null)
						positions.add(Long.parseLong(line));
				}
			}

			return new XBDTParseIterator(rf, objectKennung, positions);
		} catch (IOException e) {
			LOG.error(e.getMessage(), e);
		} catch (SecurityException e) {
			LOG.error(e.getMessage(), e);
		} catch (IllegalArgumentException e) {
			LOG.error(e.getMessage(), e);
		}
		return null;
	}
	
	public String getValue() {
		return value;
	}

	/**
	 * 
	 * @param field
	 * @return null bei nicht vorhandenem Feld
	 */
	public String getFieldValue(String field) {
		// Returns the value of the single child in field f plus the type; null when unknown, empty
		// or a list.
		try {
			Field f = this.getClass().getField("f" + field);
			Object ob = f.get(this);
			if (ob == null)
				return null;
			
			if (!(ob instanceof XBDTParse)) {
				LOG.error("Filed " + field + " is a list!");
				return null;
			}
			
			return ((XBDTParse) ob).getValue();
		} catch (SecurityException e) {
			LOG.error(e.getMessage(), e);
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
			LOG.error(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			LOG.error(e.getMessage(), e);
		}
		return null;
	}
	
	public XBDTParse getField(String field) {
		try {
			Field f = this.getClass().getField("f" + field);
			Object ob = f.get(this);
			if (ob == null)
				return null;
			
			if (!(ob instanceof XBDTParse)) {
				LOG.error("Filed " + field + " is a list!");
				return null;
			}
			
			return (XBDTParse) ob;
		} catch (SecurityException e) {
			LOG.error(e.getMessage(), e);
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
			LOG.error(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			LOG.error(e.getMessage(), e);
		}
		return null;
	}
	
	/**
	 * Always returns a list: the stored list itself, one child wrapped, or empty for an unknown,
	 * empty or other field.
	 */
	public List<XBDTParse> getFields(String field)
    {
        try
        {
            Field f = this.getClass().getField("f" + field);
            Object ob = f.get(this);
            
            if(ob != null) {
                if(ob instanceof List)
                    return (List<XBDTParse>)ob;
                else if(ob instanceof XBDTParse)
                    return Collections.singletonList((XBDTParse)ob);
                else
                    return Collections.emptyList();           
            }
            
        }
        catch (SecurityException e)
        {
            LOG.error(e.getMessage(), e);
        }
        catch (NoSuchFieldException e)
        {
        }
        catch (IllegalArgumentException e)
        {
            LOG.error(e.getMessage(), e);
        }
        catch (IllegalAccessException e)
        {
            LOG.error(e.getMessage(), e);
        }
        return Collections.emptyList();
    }

	
	/**
	 * Writes this node as a line, then children depth first in fields order. A node without value
	 * becomes an 8000 line carrying its kennung; for value abc the count is 12, passed on as 0012.
	 */
	public String toString() {
		String ken = kennung;
		String val = value;
		
		if (value == null) {
			val = kennung;
			ken = "8000";
		}

		StringBuffer test = new StringBuffer(ken != null ? Utils.rightStr("00" + new Integer(val.length() + 9).toString(), 3 ) + ken + val + "\n": "");
		
		for (String sField: fields) {
			try {
				Field field = this.getClass().getField("f" + sField);
				Object ob = field.get(this);
				if (ob != null) {
					if (ob instanceof XBDTParse) 
						test.append(((XBDTParse) ob).toString());
					else if (ob instanceof Collection<?>) {
						for (Object subOb : (Collection<?>) ob) {
							if (subOb instanceof XBDTParse) 
								test.append(((XBDTParse) subOb).toString());
						}
					}
				}
			} catch (SecurityException e) {
				LOG.error(e.getMessage(), e);
			} catch (NoSuchFieldException e) {
				LOG.error(e.getMessage(), e);
			} catch (IllegalArgumentException e) {
				LOG.error(e.getMessage(), e);
			} catch (IllegalAccessException e) {
				LOG.error(e.getMessage(), e);
			}
		}
		
		return test.toString();
	}

	public String getLanr() {
		return lanr;
	}

	/**
	 * Runs only when the XBDTIndex directory is missing, so an existing index is left as is. Each
	 * 8000 line appends its start offset to a file named by its data.
	 */
	public static void createIndexIfNotExist(String source) {
		Path path = Paths.get(source).getParent().resolve("XBDTIndex");
		if (!Files.exists(path)) {	
			try {
				Files.createDirectories(path);
			} catch (IOException e) {
				LOG.error(e.getMessage(),e);
			}
			
			HashMap<String, BufferedWriter> key2writer = new HashMap<String, BufferedWriter>();
			
			try (RandomAccessFile rf = new RandomAccessFile(source, "r");) {
				String line = null;
				long position = 0;
				
				while ((line = getLine(rf)) != null) {
					if (line.substring(3,7).equals("8000")) {
						String dataKey = line.substring(7);
						Path indexDir = path.normalize();
						Path indexFile = path.resolve(dataKey).normalize();
						// Only keys resolving strictly inside the index directory are written.
						if (indexFile.startsWith(indexDir) && !indexFile.equals(indexDir)) {
							BufferedWriter bw = key2writer.get(dataKey);
							// One writer per key stays open for the scan; separators precede every
							// entry but the first.
							if (bw == null) {
								FileWriter fw = new FileWriter(indexFile.toFile());
								bw = new BufferedWriter(fw);  
								key2writer.put(dataKey, bw);
							}
							else
								bw.newLine();
							
							bw.write(Long.toString(position));
						}
					}
					
					position = rf.getFilePointer();
				}
				
				for (BufferedWriter bw: key2writer.values())
					bw.close();
			}
			catch (FileNotFoundException e1) {
				LOG.error(e1.getMessage(),e1);
			} catch (IOException e) {
				LOG.error(e.getMessage(),e);
			}

		}
		
	}
	

}

/*
 * Reads an XML description into a tree of XDTField nodes, then parses line-based xdt files against
 * it into an XDTFileContent tree. Each file line is split into a four-character field type at
 * positions 3 to 6 and the data that follows it. A line whose type and data, or whose type alone,
 * match a child of the description root opens a record, and read then matches the following lines
 * recursively against that child's subtree. getNextLine and consumeLine share readLine,
 * currFieldType and currData as a one-line lookahead, so one instance must not parse two files at
 * once.
 */
package de.teldenix.shared.xdt;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.swing.tree.DefaultMutableTreeNode;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Klasse zum Auslesen von xdt Dateien
 */
public class XDTReader {

	@Nonnull
	private DefaultMutableTreeNode root;
	@Nonnull
	private final Hashtable<String, DefaultMutableTreeNode> topNodes = new Hashtable<>();
	private boolean readLine;
	@Nullable
	private String currFieldType;
	@Nullable
	private String currData;
	@Nonnull
	private final Set<String> ignoreFieldsSet = new HashSet<>();

	/**
	 * 
	 * @param descFile
	 *            Datei mit xdt Beschreibung
	 */
	public XDTReader(@Nonnull String descFile) throws Exception {
		readDesc(descFile);
		for (int i = 0; i < root.getChildCount(); i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) root.getChildAt(i);
			XDTField field = (XDTField) child.getUserObject();
			// A later root child with the same fk and value replaces an earlier one in the index;
			// every root child must be a field element or the cast fails.
			topNodes.put(getKey(field.getFk(), field.getValue()), child);
		}
	}

	@Nonnull
	private String getKey(@Nullable String fk, @Nullable String value) {
		return fk + (value != null ? value : "");
	}

	@Nullable
	private DefaultMutableTreeNode getTopNode(@Nullable String fk, @Nullable String value) {
		DefaultMutableTreeNode topNode = topNodes.get(getKey(fk, value));
		if (topNode != null)
			return topNode;
		// Falls back to the fk alone: a line with fk 3456 and data xyz first tries the key
		// 3456xyz, then a top node declared under 3456 without a value.
		return topNodes.get(fk);
	}

	private void readDesc(@Nonnull String descFile) throws Exception {
		SAXBuilder builder = new SAXBuilder();
		// keine externen Entitaeten aufloesen
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		root = new DefaultMutableTreeNode();
		FileInputStream fi = new FileInputStream(descFile);
		BufferedReader reader = new BufferedReader(new InputStreamReader(fi));
		Document doc = builder.build(reader);
		Element rootElem = doc.getRootElement();
		String ignoreFields = rootElem.getAttributeValue("ignoreFields");
		if (ignoreFields != null) {
			String[] ss = ignoreFields.split(",");
			for (String s : ss) {
				// Entries are not trimmed, so a space after a comma becomes part of the ignored
				// type.
				ignoreFieldsSet.add(s);
			}
		}
		readTree(rootElem, root);
	}

	private static void readTree(@Nonnull Element element, @Nonnull DefaultMutableTreeNode node) {
		@SuppressWarnings("unchecked")
		List<Element> children = element.getChildren();
		if ("field".equals(element.getName())) {
			String fk = element.getAttributeValue("fk");
			XDTType type = XDTType.valueOf(element.getAttributeValue("type"));
			String value = element.getAttributeValue("value");
			String countS = element.getAttributeValue("count");
			// The count attribute must be present and must be either n, meaning unbounded, or an
			// integer.
			int count = countS.equals("n") ? -1 : Integer.parseInt(countS);
			String name = element.getAttributeValue("name");
			XDTField field = new XDTField(fk, type, value, count, name);
			node.setUserObject(field);
		}
		if (children != null && !children.isEmpty()) {
			for (Element child : children) {
				DefaultMutableTreeNode childNode = new DefaultMutableTreeNode();
				node.add(childNode);
				readTree(child, childNode);
			}
		}
	}

	/**
	 * 
	 * @param filename
	 *            zu parsende xdt Datei
	 * @param encoding
	 *            Encoding der xdt Datei
	 */
	@Nullable
	public XDTFileContent parseFile(@Nonnull String filename, @Nonnull String encoding) throws IOException {
		if (root == null)
			return null;
		InputStream is = new FileInputStream(filename);
		InputStreamReader ir = new InputStreamReader(is, Charset.forName(encoding));
		return parseFile(filename, new BufferedReader(ir));
	}

	/**
	 * 
	 * @param filename
	 *            zu parsende xdt Datei
	 */
	@Nullable
	public XDTFileContent parseFile(@Nonnull String filename) throws IOException {
		if (root == null)
			return null;
		return parseFile(filename, new BufferedReader(new FileReader(filename)));
	}

	@Nonnull
	private XDTFileContent parseFile(@Nonnull String filename, @Nonnull BufferedReader read) throws IOException {
		currFieldType = null;
		readLine = true;
		XDTFileContent cont = new XDTFileContent();
		while (getNextLine(read) != null) {
			consumeLine();
			DefaultMutableTreeNode topNode = getTopNode(currFieldType, currData);
			if (topNode != null) {
				DefaultMutableTreeNode child = new DefaultMutableTreeNode();
				// The record node shares the description's XDTField, so its value is the described
				// value, not the data from the line.
				child.setUserObject(topNode.getUserObject());
				cont.getRoot().add(child);
				if (topNode.getChildCount() > 0) {
					// Loads the line after the record line, which was consumed above, before the
					// children are matched.
					getNextLine(read);
					for (int i = 0; i < topNode.getChildCount(); i++) {
						read((DefaultMutableTreeNode) topNode.getChildAt(i), child, read, filename);
					}
				}
			}
		}
		read.close();
		return cont;
	}

	private void read(@Nonnull DefaultMutableTreeNode descNode, @Nonnull DefaultMutableTreeNode fileNode,
			@Nonnull BufferedReader read, @Nonnull String filename) throws IOException {
		XDTField field = (XDTField) descNode.getUserObject();
		XDTType type = field.getType();
		getNextLine(read);
		int count = field.getCount();
		// Ends at the first line whose type differs, because every XDTType is either m-like or
		// k-like; at end of file currFieldType is null, which also ends the loop.
		while (field.getCount() > 0 || field.getCount() == -1) {
			boolean fkEqual = currFieldType != null && currFieldType.equals(field.getFk());
			if (!fkEqual && type.isM())
				break;
			if (fkEqual) {
				if (field.getCount() > 0) {
					field.decCount();
				}
				XDTField f = new XDTField(field.getFk(), type, currData, 1, field.getName());
				DefaultMutableTreeNode child = new DefaultMutableTreeNode();
				fileNode.add(child);
				child.setUserObject(f);
				consumeLine();

				// After a match the next line is loaded and offered first to this field's
				// children. A line that no child matches stays unconsumed and passes to the next
				// sibling, then to the outer loop as a possible record start.
				getNextLine(read);
				for (int i = 0; i < descNode.getChildCount(); i++) {
					read((DefaultMutableTreeNode) descNode.getChildAt(i), child, read, filename);
				}
			} else if (type.isK())
				break;
		}

		// Restores the count decremented above so the same description serves the next record.
		field.setCount(count);
	}

	@Nullable
	private String getNextLine(@Nonnull BufferedReader read) throws IOException {
		if (readLine) {
			String line = read.readLine();
			if (line != null) {
				// Lines shorter than seven characters throw here; for 0123456xyz the type is 3456
				// and the data is xyz.
				currFieldType = line.substring(3, 7);
				currData = line.substring(7);
				// Type 9901 and any configured type are skipped by reading the next line
				// recursively.
				if ("9901".equals(currFieldType) || ignoreFieldsSet.contains(currFieldType))
					return getNextLine(read);
			} else {
				currFieldType = null;
				currData = null;
			}
			readLine = false;
		}
		return currFieldType;
	}

	private void consumeLine() {
		readLine = true;
	}

}

/*
 * Holds a parsed xdt tree under an empty root and searches it. Each lookup walks a subtree
 * depth-first, visiting a node before its children. It collects the nodes whose XDTField matches a
 * given fk and, when a value is supplied, that value too. The insertion-ordered set keeps the
 * visit order, so getNode returns the first match in that order and getValues lists the values in
 * the same order.
 */
package de.teldenix.shared.xdt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.swing.tree.DefaultMutableTreeNode;

public class XDTFileContent {

	@Nonnull
	private final DefaultMutableTreeNode root = new DefaultMutableTreeNode();

	@Nonnull
	public LinkedHashSet<DefaultMutableTreeNode> getNodes(@Nonnull final String fk, @Nonnull final String value) {
		return getNodes(fk, value, root);
	}

	@Nonnull
	public LinkedHashSet<DefaultMutableTreeNode> getNodes(@Nonnull String fk, @Nullable String value,
			@Nonnull DefaultMutableTreeNode node) {
		LinkedHashSet<DefaultMutableTreeNode> result = new LinkedHashSet<>();
		getNodes(fk, value, node, result);
		return result;
	}

	public void getNodes(@Nonnull String fk, @Nullable String value, @Nonnull DefaultMutableTreeNode node,
			@Nonnull LinkedHashSet<DefaultMutableTreeNode> result) {
		// The root carries no user object and is skipped; every other node must hold an XDTField
		// or the cast fails.
		XDTField field = (XDTField) node.getUserObject();
		// A null filter matches any value, while a field whose own value is null is matched only
		// by a null filter.
		if (field != null && field.getFk().equals(fk) && (value == null || value.equals(field.getValue()))) {
			result.add(node);
		}
		for (int i = 0; i < node.getChildCount(); i++) {
			getNodes(fk, value, (DefaultMutableTreeNode) node.getChildAt(i), result);
		}
	}

	@Nullable
	public DefaultMutableTreeNode getNode(@Nonnull String fk, @Nullable String value,
			@Nonnull DefaultMutableTreeNode node) {
		Set<DefaultMutableTreeNode> result = getNodes(fk, value, node);
		if (result.isEmpty()) {
			return null;
		}
		Iterator<DefaultMutableTreeNode> i = result.iterator();
		return i.next();
	}

	@Nullable
	public String getValue(@Nonnull String fk, @Nonnull DefaultMutableTreeNode node) {
		return getValue(fk, null, node);
	}

	@Nullable
	public String getValue(@Nonnull String fk, @Nullable String value, @Nonnull DefaultMutableTreeNode node) {
		DefaultMutableTreeNode n = getNode(fk, value, node);
		if (n == null)
			return null;
		return ((XDTField) n.getUserObject()).getValue();
	}

	@Nonnull
	public List<String> getValues(@Nonnull String fk, @Nonnull DefaultMutableTreeNode node) {
		return getValues(fk, null, node);
	}

	@Nonnull
	public List<String> getValues(@Nonnull String fk, @Nullable String value, @Nonnull DefaultMutableTreeNode node) {
		Set<DefaultMutableTreeNode> nodes = getNodes(fk, value, node);
		List<String> result = new ArrayList<>();
		for (DefaultMutableTreeNode n : nodes) {
			// The list may contain nulls for matched fields that have no value.
			result.add(((XDTField) n.getUserObject()).getValue());
		}
		return result;
	}

	@Nonnull
	public DefaultMutableTreeNode getRoot() {
		return root;
	}

}

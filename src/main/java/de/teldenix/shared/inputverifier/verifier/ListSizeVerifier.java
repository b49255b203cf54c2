/*
 * Reports an error while checking is enabled and the held list is null or its size lies outside
 * minSize to maxSize inclusive. listChanged replaces the list that is inspected, and enableCheck
 * switches the check off or on.
 */
package de.teldenix.shared.inputverifier.verifier;

import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.util.List;
import java.util.Set;

public class ListSizeVerifier<T> extends Verifier {

	private List<T> list;
	private String message;
	private int minSize;
	private int maxSize;
	private boolean enable;

	public ListSizeVerifier(String message, List<T> list, int minSize, int maxSize) {
		super();
		this.list = list;
		this.message = message;
		this.minSize = minSize;
		this.maxSize = maxSize;
		this.enable = true;
	}

	public void listChanged(List<T> newList) {
		this.list = newList;
	}

	@Override
	public void enableCheck(boolean enable) {
		this.enable = enable;
	}

	@Override
	protected Set<Message> checkInput() {
		// For bounds 1 and 3, sizes 0 and 4 fail.
		if (enable && (list == null || list.size() < minSize || list.size() > maxSize))
			return returnMessage(MessageType.ERROR, message);
		return null;
	}
}

/*
 * Describes one xdt field by fk, type, optional value, name and a count of allowed repetitions,
 * where -1 stands for any number. XDTReader uses it both for description entries and for parsed
 * occurrences, and it creates the occurrences with a count of 1.
 */
package de.teldenix.shared.xdt;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class XDTField {

	@Nonnull
	private final String fk;
	@Nonnull
	private final XDTType type;
	@Nullable
	private final String value;
	/**
	 * Count is the only mutable state: XDTReader decrements it while matching lines and then
	 * restores it.
	 */
	private int count;
	@Nonnull
	private final String name;

	public XDTField(@Nonnull String fk, @Nonnull XDTType type, @Nullable String value, int count, @Nonnull String name) {
		super();
		this.fk = fk;
		this.type = type;
		this.value = value;
		this.count = count;
		this.name = name;
	}

	public void decCount() {
		this.count--;
	}

	@Nonnull
	public String getFk() {
		return fk;
	}

	@Nonnull
	public XDTType getType() {
		return type;
	}

	@Nullable
	public String getValue() {
		return value;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Nonnull
	public String getName() {
		return name;
	}

	@Override
	@Nonnull
	public String toString() {
		return "fk = '" + fk + "', type = " + type + ", value = '" + value + "', count = " + count + ", name = '" + name
				+ "'";
	}

}

/*
 * Runs the items of a set through a list of constraints in order, each pass keeping only the items
 * that meet one constraint, and returns the final set or null once a pass leaves nothing.
 */
package de.teldenix.shared.constraints;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Solver<T> {
	private static final Logger LOG = LogManager.getLogger("Solver");

	@Nonnull
	private Set<T> lastSet = new HashSet<>();


	@Nullable
	public Set<T> solve(@Nonnull final Set<T> orgSet, @Nonnull final List<Constraint<T>> constraints) {
		LOG.info("item count = " + orgSet.size());
		lastSet = new HashSet<>(orgSet);
		int count = 0;
		for (final Constraint<T> constraint : constraints) {
			LOG.info("count = " + count);
			count++;
			final Set<T> newSet = new HashSet<>();
			for (final T t : lastSet) {
				if (constraint.isMet(t)) {
					newSet.add(t);
				}
			}
			// On null, lastSet still holds the survivors of the last non-empty pass, e.g. items
			// {1,2,3} with constraints "odd" then "> 5" return null while getLastSet gives {1,3}.
			if(newSet.isEmpty()){
				return null;
			}
			lastSet = newSet;
		}
		LOG.info("result:");
		for (final T t : lastSet) {
			LOG.info(t.toString());
		}
		return lastSet;
	}
	
	@Nonnull
	public Set<T> getLastSet(){
		return lastSet;
	}

	public interface Constraint<T> {
		boolean isMet(T item);
	}
}

/*
 * Holds an approval date, a creation date and a list of ApplicationHoursCounter entries that
 * starts empty. getCounter returns the live list itself, so entries added through it and through
 * addCounter end up in the same list.
 */
package de.teldenix.shared.application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplicationCounter {
	private Date dateOfApproval;
	private Date dateOfCreation;
	private List<ApplicationHoursCounter> counter;

	public ApplicationCounter(Date dateOfApproval, Date dateOfCreation) {
		this.dateOfApproval = dateOfApproval;
		this.dateOfCreation = dateOfCreation;
		this.counter = new ArrayList<ApplicationHoursCounter>();
	}

	public Date getDateOfApproval() {
		return dateOfApproval;
	}

	public Date getDateOfCreation() {
		return dateOfCreation;
	}

	public List<ApplicationHoursCounter> getCounter() {
		return counter;
	}

	public void addCounter(ApplicationHoursCounter counter) {
		this.counter.add(counter);
	}

}

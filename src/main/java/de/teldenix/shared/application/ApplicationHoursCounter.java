/*
 * Pairs a code with approved and used hour counts. The code and the approved hours are fixed at
 * construction, and only the used hours can be changed afterwards, through setHoursUsed.
 */
package de.teldenix.shared.application;

public class ApplicationHoursCounter {
	private String code;
	private int hoursApproved;
	private int hoursUsed;

	public ApplicationHoursCounter(String code, int hoursApproved, int hoursUsed) {
		this.code = code;
		this.hoursApproved = hoursApproved;
		this.hoursUsed = hoursUsed;
	}

	public String getCode() {
		return this.code;
	}

	public int getHoursApproved() {
		return this.hoursApproved;
	}

	public int getHoursUsed() {
		return this.hoursUsed;
	}

	public void setHoursUsed(int hoursUsed) {
		this.hoursUsed = hoursUsed;
	}

}

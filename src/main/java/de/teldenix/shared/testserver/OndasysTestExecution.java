/*
 * A record of one test execution: title, publisher, finish date, optional timemarker, selection
 * flag, test-info link and attached reports. Jackson reads and writes the fields directly,
 * bypassing getters and setters, and drops null fields. Identity rests on id and testInfoID only.
 * An execution with no id but with a testInfoID counts as a Hogrefe test, and toString shows
 * whichever of the two keys identifies it. The natural order uses the finish date alone, so
 * compareTo can return 0 for executions that equals treats as different, which matters in sorted
 * sets and maps.
 */
package de.teldenix.shared.testserver;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeName("OndasysTestExecution")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class OndasysTestExecution implements Comparable<OndasysTestExecution> {

	private @Nullable Long id;
	private @Nullable String title;
	private @Nullable String publisher;
	private @Nullable Date finishDate;
	/**
	 * ID of the timemarker this test execution is marked with
	 */
	private @Nullable Long timemarkerID;
	private @Nullable String timemarkerTitle;

	private @Nullable Boolean selected;

	private @Nullable Long testInfoID;

	private @Nullable List<OndasysTestExecutionReport> reports;

	public OndasysTestExecution() {
	}

	public OndasysTestExecution(final @Nullable Long id,
								final @Nullable String title,
								final @Nullable String publisher,
								final @Nullable Date finishDate,
								final @Nullable Long timemarkerID,
								final @Nullable String timemarkerTitle,
								final @Nullable Boolean selected,
								final @Nullable Long testInfoID) {
		super();
		this.id = id;
		this.title = title;
		this.publisher = publisher;
		this.finishDate = finishDate;
		this.timemarkerID = timemarkerID;
		this.timemarkerTitle = timemarkerTitle;
		this.selected = selected;
		this.testInfoID = testInfoID;
	}

	public @Nullable Long getId() {
		return id;
	}

	public void setId(final @Nullable Long id) {
		this.id = id;
	}

	public @Nullable String getTitle() {
		return title;
	}

	public void setTitle(final @Nullable String title) {
		this.title = title;
	}

	public @Nullable String getPublisher() {
		return publisher;
	}

	public void setPublisher(final @Nullable String publisher) {
		this.publisher = publisher;
	}

	public @Nullable Date getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(final @Nullable Date finishDate) {
		this.finishDate = finishDate;
	}

	public @Nullable Long getTimemarkerID() {
		return timemarkerID;
	}

	public void setTimemarkerID(final @Nullable Long timemarkerID) {
		this.timemarkerID = timemarkerID;
	}

	public @Nullable String getTimemarkerTitle() {
		return timemarkerTitle;
	}

	public void setTimemarkerTitle(final @Nullable String timemarkerTitle) {
		this.timemarkerTitle = timemarkerTitle;
	}

	public @Nullable Boolean getSelected() {
		return selected;
	}

	public void setSelected(final @Nullable Boolean selected) {
		this.selected = selected;
	}
	
	/**
	 * Treats a null flag as false, while getSelected returns the raw three-state value.
	 */
	public boolean isSelected() {
		return Boolean.TRUE.equals(selected);
	}

	public @Nullable Long getTestInfoID() {
		return testInfoID;
	}

	public void setTestInfoID(final @Nullable Long testInfoID) {
		this.testInfoID = testInfoID;
	}
	
	/**
	 * True only when id is null and testInfoID is set; if both are null, the result is false.
	 */
	public boolean isHogrefeTest() {
		return null == id && null != testInfoID;
	}

	/**
	 * Without reports this returns an immutable empty list, so callers must use addReport to add
	 * reports. Otherwise it returns the live list, and changes made through it alter this
	 * execution.
	 */
	public @Nonnull List<OndasysTestExecutionReport> getReports() {
		return null != reports ? reports : Collections.emptyList();
	}

	public void setReports(@Nullable final List<OndasysTestExecutionReport> reports) {
		this.reports = reports;
	}

	/**
	 * The list is created even for a null report, so addReport(null) turns a null field into an
	 * empty list, which then serializes as [] because NON_NULL keeps empty lists.
	 */
	public void addReport(@Nullable final OndasysTestExecutionReport report) {
		if(null == this.reports) this.reports = new LinkedList<>();
		if(null != report) this.reports.add(report);
	}

	/**
	 * Title, dates and reports are ignored; two executions with both keys null are equal.
	 */
	@Override
	public boolean equals(@Nullable final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final OndasysTestExecution that = (OndasysTestExecution) o;
		return Objects.equals(id, that.id) &&
				Objects.equals(testInfoID, that.testInfoID);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, testInfoID);
	}

	@Override
	public @Nonnull String toString(){
		// With a null id this prints, for example, "OTEX [testInfoID=7, title=X]".
		String oid = null != id ? "id=" + id : "testInfoID=" + testInfoID;
		return "OTEX [" + oid + ", title=" + title + "]";
	}

	@Override
	public int compareTo(@Nonnull final OndasysTestExecution o) {
		// Executions without a finish date sort after all finished ones.
		return Comparator.nullsLast(Comparator.<Date> naturalOrder()).compare(getFinishDate(), o.getFinishDate());
	}
}

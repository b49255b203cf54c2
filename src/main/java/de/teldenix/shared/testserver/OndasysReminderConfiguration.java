/*
 * A reminder setting that pairs a reminder type with a time-range string under the short JSON keys
 * "t" and "tr". Null fields are left out when writing and unknown keys are ignored when reading.
 * createDefaultInstance gives type NONE with the range 08:00-20:00.
 */
package de.teldenix.shared.testserver;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.teldenix.ods.enums.OndasysReminderType;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class OndasysReminderConfiguration {

	/**
	 * The time range is kept as plain text; nothing in this class parses or checks its format.
	 */
	public static final String DEFAULT_TIME_RANGE = "08:00-20:00";

	@JsonProperty(value = "t")
	private @Nullable OndasysReminderType type;

	@JsonProperty(value = "tr")
	private @Nullable String timeRange;

	public OndasysReminderConfiguration() {
		super();
	}

	public OndasysReminderConfiguration(final @Nullable OndasysReminderType type, final @Nullable String timeRange) {
		super();
		this.type = type;
		this.timeRange = timeRange;
	}

	public @Nullable OndasysReminderType getType() {
		return type;
	}

	public void setType(final @Nullable OndasysReminderType type) {
		this.type = type;
	}

	public @Nullable String getTimeRange() {
		return timeRange;
	}

	public void setTimeRange(final @Nullable String timeRange) {
		this.timeRange = timeRange;
	}

	public static @Nonnull OndasysReminderConfiguration createDefaultInstance() {
		return new OndasysReminderConfiguration(OndasysReminderType.NONE, DEFAULT_TIME_RANGE);
	}
}

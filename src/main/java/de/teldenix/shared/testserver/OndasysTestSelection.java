/*
 * A named selection of tests given by a list of IDs, plus the display flags hogrefe,
 * oneSeriePerChart and dateSerie. Jackson reads and writes the fields directly and omits null
 * ones. Each flag has a getter that returns the raw nullable Boolean and an is-method that treats
 * null as false. Equality and hashing cover all five fields, including the ID list contents and
 * their order.
 */
package de.teldenix.shared.testserver;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeName("OndasysTestSelection")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class OndasysTestSelection {

    private @Nullable String title;
    /**
     * The list passed to the constructors or setIds is kept by reference, so later changes by the
     * caller show up here.
     */
    private @Nullable List<Long> ids;
    private @Nullable Boolean hogrefe;
    private @Nullable Boolean oneSeriePerChart;
    private @Nullable Boolean dateSerie;

    public OndasysTestSelection() {
    }

    /**
     * All three flags stay null here, so the is-methods report false.
     */
    public OndasysTestSelection(final @Nullable String title, final @Nullable List<Long> ids) {
        this.title = title;
        this.ids = ids;
    }

    public OndasysTestSelection(final @Nullable String title, final @Nullable List<Long> ids, final @Nullable Boolean hogrefe, final @Nullable Boolean oneSeriePerChart, final @Nullable Boolean dateSerie) {
        this.title = title;
        this.ids = ids;
        this.hogrefe = hogrefe;
        this.oneSeriePerChart = oneSeriePerChart;
        this.dateSerie = dateSerie;
    }

    public @Nullable String getTitle() {
        return title;
    }

    public void setTitle(final @Nullable String title) {
        this.title = title;
    }

    public @Nullable List<Long> getIds() {
        return ids;
    }

    public void setIds(final @Nullable List<Long> ids) {
        this.ids = ids;
    }

    public @Nullable Boolean getHogrefe() {
        return hogrefe;
    }

    public boolean isHogrefe() {
        return Boolean.TRUE.equals(getHogrefe());
    }

    public void setHogrefe(final @Nullable Boolean hogrefe) {
        this.hogrefe = hogrefe;
    }

    public @Nullable Boolean getOneSeriePerChart() {
        return oneSeriePerChart;
    }

    public boolean isOneSeriePerChart() {
        return Boolean.TRUE.equals(getOneSeriePerChart());
    }

    public void setOneSeriePerChart(final @Nullable Boolean oneSeriePerChart) {
        this.oneSeriePerChart = oneSeriePerChart;
    }

    public @Nullable Boolean getDateSerie() {
        return dateSerie;
    }

    public boolean isDateSerie() {
        return Boolean.TRUE.equals(getDateSerie());
    }

    public void setDateSerie(final @Nullable Boolean dateSerie) {
        this.dateSerie = dateSerie;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, unlike the getClass checks in the other test
        // classes.
        if (!(o instanceof OndasysTestSelection)) return false;
        final OndasysTestSelection that = (OndasysTestSelection) o;
        return Objects.equals(title, that.title) &&
                Objects.equals(ids, that.ids) &&
                Objects.equals(hogrefe, that.hogrefe) &&
                Objects.equals(oneSeriePerChart, that.oneSeriePerChart) &&
                Objects.equals(dateSerie, that.dateSerie);
    }

    @Override
    public int hashCode() {
        // The hash depends on the ID list contents, so changing that list after the selection is
        // put in a hash-based collection leaves it filed under the old hash.
        return Objects.hash(title, ids, hogrefe, oneSeriePerChart, dateSerie);
    }

    @Override
    public @Nullable String toString() {
        return title;
    }
}

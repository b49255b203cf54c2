/*
 * One report attached to a test execution, with a name, norm, scale and related test-info ID. As
 * in OndasysTestExecution, Jackson maps the fields directly and omits null ones. Equality and
 * hashing use only id and testInfoID, so reports that differ only in name, norm or scale count as
 * the same, for example in a HashSet. toString shows id, name and testInfoID but leaves out norm
 * and scale.
 */
package de.teldenix.shared.testserver;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonTypeName("OndasysTestExecutionReport")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OndasysTestExecutionReport {

    private @Nullable Long id;
    private @Nullable String name;
    private @Nullable String norm;
    private @Nullable String scale;
    private @Nullable Long testInfoID;

    public OndasysTestExecutionReport() {
    }

    public OndasysTestExecutionReport(final @Nullable Long id, final @Nullable String name, final @Nullable String norm, final @Nullable String scale, final @Nullable Long testInfoID) {
        this.id = id;
        this.name = name;
        this.norm = norm;
        this.scale = scale;
        this.testInfoID = testInfoID;
    }

    public @Nullable Long getId() {
        return id;
    }

    public void setId(final @Nullable Long id) {
        this.id = id;
    }

    public @Nullable String getName() {
        return name;
    }

    public void setName(final @Nullable String name) {
        this.name = name;
    }

    public @Nullable String getNorm() {
        return norm;
    }

    public void setNorm(final @Nullable String norm) {
        this.norm = norm;
    }

    public @Nullable String getScale() {
        return scale;
    }

    public void setScale(final @Nullable String scale) {
        this.scale = scale;
    }

    public @Nullable Long getTestInfoID() {
        return testInfoID;
    }

    public void setTestInfoID(final @Nullable Long testInfoID) {
        this.testInfoID = testInfoID;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        // Because of the getClass check, an instance of a subclass never equals an instance of
        // this class.
        if (o == null || getClass() != o.getClass()) return false;
        final OndasysTestExecutionReport that = (OndasysTestExecutionReport) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(testInfoID, that.testInfoID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, testInfoID);
    }

    @Override
    public @Nonnull String toString() {
        // For id 3, name "Total" and no testInfoID this yields OTER{id=3, name='Total',
        // testInfoID=null}.
        return "OTER{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", testInfoID=" + testInfoID +
                '}';
    }
}

/*
 * Describes a selection of an assignment, carried as JSON. It holds an id plus a type saying what
 * that id refers to, together with many optional details such as patient, template, doctor, image
 * parameters and an access-data request. Only id, type and assignmentAbstractID define identity:
 * equals, hashCode and toString use those and no other field. findAssignmentAbstractID resolves
 * the abstract assignment id from either id or assignmentAbstractID depending on type, and
 * identifier turns that into a key string. Jackson reads and writes the fields directly, ignores
 * the accessors, and leaves null fields out of the output.
 */
package de.teldenix.shared.testserver;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * NON_NULL drops only null values, so the primitive fields are always written. Because getters and
 * setters are invisible, derived methods such as isForExchange and findAssignmentAbstractID never
 * appear in the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeName("OndasysAssignmentSelection")
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class OndasysAssignmentSelection {

    /**
     * What this id names depends on type; for ONDASYS_ASSIGNEMNT_ABSTRACT it is itself the
     * abstract assignment id.
     */
    @Nullable
    private Long id;

    @Nullable
    private OndasysAssignmentSelectionType type;

    /**
     * findAssignmentAbstractID reads this only when type is not ONDASYS_ASSIGNEMNT_ABSTRACT.
     */
    @Nullable
    private Long assignmentAbstractID;

    private boolean ondasysAssignmentID;

    @Nullable
    private String localDateTimeString;

    @Nullable
    private OndasysAccessDataRequest accessDataRequest;

    @Nullable
    private Long patientID;

    @Nullable
    private Long templateID;

    @Nullable
    private OndasysImageParameterRequest parameterRequest;

    /**
     * Null means not set; isForExchange reads null as false, while getForExchange returns it
     * unchanged.
     */
    @Nullable
    private Boolean forExchange;

    /**
     * A plain int, so a selection that lacks this value reads as 0 rather than as absent.
     */
    private int etsSendTypeOrdinal;

    private boolean dataImported;

    @Nullable
    private Long executionPatientID;

    @Nullable
    private Long executionReferencePersonID;

    @Nullable
    private String questionaryTitle;

    @Nullable
    private Boolean ondasysReminder;

    @Nullable
    private Long doctorID;

    @Nullable
    private Long lanr;

    @Nullable
    private Long bsnr;

    /**
     * Jackson can use this no-argument constructor to create instances before it sets their
     * fields.
     */
    public OndasysAssignmentSelection() {
    }

    public OndasysAssignmentSelection(@Nullable Long id, @Nullable OndasysAssignmentSelectionType type) {
        this.id = id;
        this.type = type;
    }

    @Nullable
    public Long getId() {
        return id;
    }

    public void setId(@Nullable Long id) {
        this.id = id;
    }

    @Nullable
    public OndasysAssignmentSelectionType getType() {
        return type;
    }

    public void setType(@Nullable OndasysAssignmentSelectionType type) {
        this.type = type;
    }

    @Nullable
    public Long getAssignmentAbstractID() {
        return assignmentAbstractID;
    }

    public void setAssignmentAbstractID(@Nullable Long assignmentAbstractID) {
        this.assignmentAbstractID = assignmentAbstractID;
    }

    /**
     * For example, type ONDASYS_ASSIGNEMNT_ABSTRACT with id 7 gives 7 whatever
     * assignmentAbstractID holds. Any other type with assignmentAbstractID 3 gives 3, and a null
     * type also falls through to assignmentAbstractID.
     */
    @Nullable
    public Long findAssignmentAbstractID() {
        if (getType() == OndasysAssignmentSelectionType.ONDASYS_ASSIGNEMNT_ABSTRACT) {
            return getId();
        }

        return getAssignmentAbstractID();
    }

    public boolean isOndasysAssignmentID() {
        return ondasysAssignmentID;
    }

    public void setOndasysAssignmentID(boolean ondasysAssignmentID) {
        this.ondasysAssignmentID = ondasysAssignmentID;
    }

    @Nullable
    public String getLocalDateTimeString() {
        return localDateTimeString;
    }

    public void setLocalDateTimeString(@Nullable String localDateTimeString) {
        this.localDateTimeString = localDateTimeString;
    }

    @Nullable
    public OndasysAccessDataRequest getAccessDataRequest() {
        return accessDataRequest;
    }

    public void setAccessDataRequest(@Nullable OndasysAccessDataRequest accessDataRequest) {
        this.accessDataRequest = accessDataRequest;
    }

    @Nullable
    public Long getPatientID() {
        return patientID;
    }

    public void setPatientID(@Nullable Long patientID) {
        this.patientID = patientID;
    }

    @Nullable
    public Long getTemplateID() {
        return templateID;
    }

    public void setTemplateID(@Nullable Long templateID) {
        this.templateID = templateID;
    }

    @Nullable
    public OndasysImageParameterRequest getParameterRequest() {
        return parameterRequest;
    }

    public void setParameterRequest(@Nullable OndasysImageParameterRequest parameterRequest) {
        this.parameterRequest = parameterRequest;
    }

    @Nullable
    public Boolean getForExchange() {
        return forExchange;
    }

    /**
     * Unboxes with false as the fallback, so a null forExchange never causes a
     * NullPointerException here.
     */
    public boolean isForExchange() {
        return (null != forExchange) ? forExchange : false;
    }

    public void setForExchange(@Nullable Boolean forExchange) {
        this.forExchange = forExchange;
    }

    public int getEtsSendTypeOrdinal() {
        return etsSendTypeOrdinal;
    }

    public void setEtsSendTypeOrdinal(int etsSendTypeOrdinal) {
        this.etsSendTypeOrdinal = etsSendTypeOrdinal;
    }

    public boolean isDataImported() {
        return dataImported;
    }

    public void setDataImported(boolean dataImported) {
        this.dataImported = dataImported;
    }

    @Nullable
    public Long getExecutionPatientID() {
        return executionPatientID;
    }

    public void setExecutionPatientID(@Nullable Long executionPatientID) {
        this.executionPatientID = executionPatientID;
    }

    @Nullable
    public Long getExecutionReferencePersonID() {
        return executionReferencePersonID;
    }

    public void setExecutionReferencePersonID(@Nullable Long executionReferencePersonID) {
        this.executionReferencePersonID = executionReferencePersonID;
    }

    @Nullable
    public String getQuestionaryTitle() {
        return questionaryTitle;
    }

    public void setQuestionaryTitle(@Nullable String questionaryTitle) {
        this.questionaryTitle = questionaryTitle;
    }

    @Nullable
    public Boolean getOndasysReminder() {
        return ondasysReminder;
    }

    public void setOndasysReminder(@Nullable Boolean ondasysReminder) {
        this.ondasysReminder = ondasysReminder;
    }

    @Nullable
    public Long getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(@Nullable Long doctorID) {
        this.doctorID = doctorID;
    }

    @Nullable
    public Long getLanr() {
        return lanr;
    }

    public void setLanr(@Nullable Long lanr) {
        this.lanr = lanr;
    }

    @Nullable
    public Long getBsnr() {
        return bsnr;
    }

    public void setBsnr(@Nullable Long bsnr) {
        this.bsnr = bsnr;
    }

    @Override
    @Nonnull
    public String toString() {
        // Lists only the three identity fields, the same ones equals and hashCode use.
        return "OndasysAssignmentSelectionIDIdentifier [id=" + id + ", type=" + type + ", assignmentAbstractID=" + assignmentAbstractID + "]";
    }

    @Nonnull
    public String identifier() {
        Long assID = findAssignmentAbstractID();
        String responce;
        // For example, type ONDASYS_ASSIGNEMNT_ABSTRACT with id 7 makes assID equal to id and
        // gives "assID_7". Another type with id 7 and assignmentAbstractID 3 gives
        // "assID_3__id_7". When both values are null they count as equal and give "assID_null".
        if (Objects.equals(assID, getId())) {
            responce = String.format("assID_%s", assID);
        } else {
            responce = String.format("assID_%s__id_%s", assID, getId());
        }
        return responce;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the same three fields that equals compares, so equal selections always share a
        // hash and the other details never affect it.
        result = prime * result + ((assignmentAbstractID == null) ? 0 : assignmentAbstractID.hashCode());
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses an exact class comparison, so a subclass instance never equals a plain one.
        if (getClass() != obj.getClass())
            return false;

        OndasysAssignmentSelection other = (OndasysAssignmentSelection) obj;
        if (assignmentAbstractID == null) {
            if (other.assignmentAbstractID != null)
                return false;
        } else if (!assignmentAbstractID.equals(other.assignmentAbstractID))
            return false;

        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;

        // Enum constants are singletons, so comparing references is enough and also handles null
        // on either side.
        if (type != other.type)
            return false;

        return true;
    }
}

/*
 * Holds a serializable status snapshot of the Android SMS service: version name, start time and
 * three counters for SMS requests, sent SMS and send errors. It can be filled through the
 * no-argument constructor and setters, or in one step through the full constructor, which routes
 * each value through its setter.
 */
package de.teldenix.android;

import java.io.Serializable;
import java.util.Date;

public class AndroidStatusNotification implements Serializable {

    private static final long serialVersionUID = -1786219057676812250L;

    /**
     * Version name reported by the service; stored as given, null allowed.
     */
    private String versionName;

    /**
     * Startzeit des Services
     */
    private Date startTime;

    /**
     * Anzahl Anfragen nach SMS
     */
    private int smsRequests;

    /**
     * Anzahl gesendeter SMS vom Android
     */
    private int smsCount;

    /**
     * Anzahl Fehler bei SMS-Senden
     */
    private int smsErrors;

    public AndroidStatusNotification() {
    }

    /**
     * Counters are stored as passed, with no check for negative values or for sent plus errors
     * adding up to requests.
     */
    public AndroidStatusNotification(String versionName, Date startTime, int smsRequests,
            int smsCount, int smsErrors) {
        setVersionName(versionName);
        setStartTime(startTime);
        setSmsRequests(smsRequests);
        setSmsCount(smsCount);
        setSmsErrors(smsErrors);
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public int getSmsRequests() {
        return smsRequests;
    }

    public void setSmsRequests(int smsRequests) {
        this.smsRequests = smsRequests;
    }

    public int getSmsCount() {
        return smsCount;
    }

    public void setSmsCount(int smsCount) {
        this.smsCount = smsCount;
    }

    public int getSmsErrors() {
        return smsErrors;
    }

    public void setSmsErrors(int smsErrors) {
        this.smsErrors = smsErrors;
    }
}

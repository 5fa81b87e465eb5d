/*
 * Holds one crash report as a row of the ErrorBean table of the xUtils database: the user, client
 * and device details, the log level, the message and trace, and a time. Each field maps to a
 * column through @Column. Renaming a field alone leaves the stored column name unchanged, while
 * changing a name in the annotation changes the table layout.
 */
package com.evretra.bls.uilib.module.common.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A crash report kept until it is uploaded (CrashHelper).
 */
@Table(name = "ErrorBean")
public class ErrorBean {

    /**
     * The database generates the id on insert (autoGen), so a new report leaves it at 0, and two
     * reports with identical content are still told apart by this id.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "projectId")
    private int projectId;
    /**
     * uid and projectId are int columns, so a report that never had them set keeps the default 0.
     */
    @Column(name = "uid")
    private int uid;
    @Column(name = "userName")
    private String userName;
    @Column(name = "clientType")
    private String clientType;
    @Column(name = "clientBrand")
    private String clientBrand;
    @Column(name = "clientVersion")
    private String clientVersion;
    @Column(name = "clientDeviceId")
    private String clientDeviceId;
    @Column(name = "logLever")
    private String logLever;
    @Column(name = "message")
    private String message;
    @Column(name = "logTrace")
    private String logTrace;
    /**
     * Stored as a long. Nothing here fixes its unit, which is set by the code that fills the
     * report.
     */
    @Column(name = "dateTime")
    private long dateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientBrand() {
        return clientBrand;
    }

    public void setClientBrand(String clientBrand) {
        this.clientBrand = clientBrand;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getClientDeviceId() {
        return clientDeviceId;
    }

    public void setClientDeviceId(String clientDeviceId) {
        this.clientDeviceId = clientDeviceId;
    }

    public String getLogLever() {
        return logLever;
    }

    public void setLogLever(String logLever) {
        this.logLever = logLever;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLogTrace() {
        return logTrace;
    }

    public void setLogTrace(String logTrace) {
        this.logTrace = logTrace;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

}

package com.m.toolcom.dbobject;

import com.m.toolcom.Util;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 *
 * Data object which holds informations about a database job object.
 *
 */
public class Job extends DbObject{
    
    private int jobno_;
    private int instance_;
    private String what_;
    private String interval;
    private String owner;
    
    private Date next_date;
    private Date sysdate;
    
    /**
     * This constructor leaves the owner null, so getUserInfo returns null.
     */
    public Job(int jobno, String what, Date next_date, String interval, Date sysdate) {
        this.jobno_ = jobno;        
        this.what_ = what;
        this.next_date = next_date;
        this.interval = interval;
        this.sysdate = sysdate;
    }
    
    public Job(int jobno, String what, Date next_date, String interval, Date sysdate, String owner) {
        this.jobno_ = jobno;        
        this.what_ = what;
        this.next_date = next_date;
        this.interval = interval;
        this.sysdate = sysdate;
        this.owner = owner;
    }
    
    @Override
    public int getDbObjType() {
        return DB_OBJECT_JOB;
    }
    
    @Override
    public boolean hasComments() {
        return false;
    }

    @Override
    public String getDdlStmt(boolean create) {
        return getDdlStmt(create, dbType, dbVersion);
    }
    
    @Override
    public String getDdlStmt(boolean create, int dbType, int dbVersion) {
        StringBuffer stmtBuf = new StringBuffer("");        
        
        stmtBuf.append("DECLARE \n");
        stmtBuf.append(" job_no Number; \n");
        stmtBuf.append("BEGIN \n");
        stmtBuf.append("DBMS_JOB.SUBMIT ( job_no, ");
        // escape single quotes for the SQL literal without altering the stored value
        String what = what_;
        // Quotes are doubled only in a local copy, so the stored text keeps single quotes. A null
        // job text fails here.
        if(what.contains("'")) {
            what = what.replace("'", "''");            
        }
        stmtBuf.append("'").append(what).append("', ");
        
        // A next date at or before the captured system date becomes SYSDATE, so the job runs right
        // away instead of getting a past date. Both dates must be non-null.
        if(this.next_date.compareTo(this.sysdate) <= 0) {
            stmtBuf.append("SYSDATE , ");
        } else {
            // The date and time of day go through TO_DATE with an explicit format, so the
            // session's default date format does not matter.
            stmtBuf.append("TO_DATE('").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(this.next_date))
                .append("', 'YYYY-MM-DD HH24:MI:SS'), ");
        }
        // Quotes in the interval are doubled, like those in the job text.
        stmtBuf.append("'").append(Util.duplicateSingleQuote(interval)).append("' ");        
        stmtBuf.append("); \n");
        stmtBuf.append("COMMIT; \n");
        stmtBuf.append("END; ");
        return stmtBuf.toString();
    }

    @Override
    public String getTableInfo() {
        return "";
    }
    
    @Override
    public String toString() {
        return "Job";
    }

    /**
     * Every job reports the same fixed name; getJobNo is what tells them apart.
     */
    @Override
    public String getName() {
        return "DBMS_JOB";
    }

    @Override
    public String getUserInfo() {
        return owner;
    }

    public int getJobNo() {
        return this.jobno_;
    }
    
}

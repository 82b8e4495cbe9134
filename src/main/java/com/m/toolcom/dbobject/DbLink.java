/*
 * Holds a database link's owner, name, credentials and connect string, and renders them as one
 * CREATE DATABASE LINK statement.
 */
package com.m.toolcom.dbobject;

/**
 * A class for DatabaseLink object.
 */
public class DbLink extends DbObject {

    // schema name of the object.
    private String owner;

    // name of the object.
    private String name;

    // whether the Database Link is public
    private boolean isPublic;

    // user name
    private String userName;

    // password
    private String password;

    // connect string
    private String connectString;

    private boolean ivdOwner = true;

    public DbLink(String owner, String name, String userName, String password, boolean isPublic, String connectString) {
        this.owner = owner;
        this.name = name;
        this.userName = userName;
        this.password = password;
        this.isPublic = isPublic;
        this.connectString = connectString;
    }
    
    public int getDbObjType() {
        return DbObject.DB_OBJECT_DB_LINK;
    }
    
    public String getName() {
        return this.name;
    }
    
    public String getTableInfo() {
        return "";
    }
    
    public String getUserInfo() {
        // The owner returned here is what DbObject.getSchemaObjName joins with the link name.
        return owner;
    }
    
    public boolean hasComments(){
        return false;
    }

    public String toString() {
        return null;
    }
    
    public String getDdlStmt(final boolean showOwner) {
        return this.getDdlStmt(showOwner, dbType, dbVersion);        
    }
    
    /**
     * Example: a public link L with user U, password P and connect string C gives CREATE PUBLIC
     * DATABASE LINK L CONNECT TO U IDENTIFIED BY "P" USING 'C' with a trailing space. The dbType
     * and dbVersion arguments do not change the text.
     */
    public String getDdlStmt(boolean showOwner, final int dbType, final int dbVersion) {
        StringBuffer sb = new StringBuffer("");
        sb.append("CREATE ");
        if (this.isPublic) {
            sb.append("PUBLIC ");
        }
        sb.append("DATABASE LINK ");
        sb.append(this.name).append(' ');

        // CONNECT TO is written only when both user name and password are non-null and non-empty;
        // if either is missing, neither is written.
        if ((this.userName != null) && (this.userName.length() != 0) && (this.password != null)
                && (this.password.length() != 0)) {

            sb.append("CONNECT TO ");
            sb.append(this.userName).append(' ');
            sb.append("IDENTIFIED BY ");
            // The password is written into the returned DDL in double quotes.
            sb.append('"').append(this.password).append("\" ");
        }

        sb.append("USING '");
        // A null or empty connect string still yields USING followed by an empty quoted string, so
        // the statement keeps its shape.
        if ((this.connectString != null) && (this.connectString.length() != 0)) {
            sb.append(this.connectString);
        }
        else {
            sb.append("");
        }
        sb.append("' ");

        return sb.toString();
    }

    public boolean isIvdOwner() {
        return ivdOwner;
    }

    public void setIvdOwner(final boolean ivdOwner) {
        this.ivdOwner = ivdOwner;
    }
}

/*
 * Wraps a DDL string built elsewhere and returns it unchanged from both getDdlStmt methods and
 * toString, whatever owner, type or version is passed. getName and getUserInfo both return the
 * schema name, which stays null after the two-argument constructor. getTableInfo returns the table
 * name, which is also null in that case.
 */
package com.m.toolcom.dbobject;

public class ContextIndexDdl extends DbObject {
    private String ddlStr;

    private String schemaName;

    private String tableName;

    public ContextIndexDdl(final String strDdl, final int dbVersion){
        this.ddlStr = strDdl;
    }

    public ContextIndexDdl(final String schemaName, final String tableName, final String strDdl, final int dbVersion){
        this.schemaName = schemaName;
        this.ddlStr = strDdl;
        this.tableName = tableName;
    }
    
    public String getDdlStmt(final boolean showOwner) {
        return this.ddlStr;
    }
    
    public String getDdlStmt(final boolean showOwner, final int dbType, final int dbVersion){
        return this.ddlStr;
    }
    
    public int getDbObjType() {
        return DbObject.DB_OBJECT_CONTEXT_INDEX_DDL;
    }

    public String getName(){
        return schemaName;
    }

    public String getUserInfo(){
        return schemaName;
    }

    public String toString(){
        return getDdlStmt(true);
    }

    public boolean hasComments(){
        return false;
    }

    public String getTableInfo(){
        return this.tableName;
    }

}

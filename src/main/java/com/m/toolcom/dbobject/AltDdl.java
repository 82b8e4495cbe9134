/*
 * Represents a step that switches the session's current schema. getDdlStmt builds ALTER SESSION
 * SET CURRENT_SCHEMA with the schema name passed through processDoubleQuotationOption, and
 * toString returns that same text. The stored table name is used only by getTableInfo.
 */
package com.m.toolcom.dbobject;

public class AltDdl extends DbObject {

	private String schemaName;
	private String tableName;

	public AltDdl(String schemaName, int dbType) {
		this.schemaName = schemaName;
	}


	public AltDdl(String schemaName, String tableName, int dbType) {
		this.schemaName = schemaName;
		this.tableName = tableName;
	}


	public String getDdlStmt(boolean forExtract) {
		return getDdlStmt(forExtract, 0, 0);
	}


	/**
	 * The type and version arguments do not change the output, so both overloads return the same
	 * statement.
	 */
	public String getDdlStmt(boolean forExtract, int dbType, int dbVersion) {
		StringBuffer strBuffer = new StringBuffer("");
		strBuffer.append("ALTER SESSION SET CURRENT_SCHEMA = " + processDoubleQuotationOption(schemaName));
		return strBuffer.toString();
	}


	@Override
	public int getDbObjType() {
		return DB_OBJECT_ALT_DDL;
	}


	@Override
	public String getName() {
		return schemaName;
	}


	public String getTableInfo() {
		return schemaName + "." + tableName;
	}


	public String getUserInfo() {
		return schemaName;
	}


	@Override
	public String toString() {
		return getDdlStmt(true);
	}


	@Override
	public boolean hasComments() {
		return false;
	}
}

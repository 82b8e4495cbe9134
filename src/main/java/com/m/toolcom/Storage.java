package com.m.toolcom;

/**
 * Holds the extent values of a STORAGE clause and writes that clause.
 */
public class Storage {

	protected String  initialExtent ;
	protected String  nextExtent ;
	protected String  minExtent ;
	protected String  maxExtent ;
	protected String pctIncrease ;

	/**
	 * dbType is accepted here but never stored.
	 */
	public Storage( int dbType ) {
	}

	/**
	 * Writes " STORAGE (...)" with a keyword for each value that is set and not empty, or nothing
	 * when none is set. The text starts with a space and sets no line separator of its own.
	 */
	public String getDdlStmt(boolean complete) {
		StringBuffer ddlStmt = new StringBuffer( "");

		appendValue( ddlStmt, "INITIAL", initialExtent);
		appendValue( ddlStmt, "NEXT", nextExtent);
		appendValue( ddlStmt, "MINEXTENTS", minExtent);
		appendValue( ddlStmt, "MAXEXTENTS", maxExtent);
		appendValue( ddlStmt, "PCTINCREASE", pctIncrease);

		// When nothing is set, the result is an empty string, not an empty "STORAGE ()".
		if( ddlStmt.length() == 0) return "";

		// substring(1) drops the space that starts the first value, so " INITIAL 64K" becomes
		// "INITIAL 64K".
		return " STORAGE (" + ddlStmt.substring( 1) + ")";
	}

	private static void appendValue( StringBuffer ddlStmt, String keyword, String value) {
		// Both null and empty values are skipped, so an empty string never writes a keyword on its
		// own.
		if( value != null && value.length() > 0) {
			ddlStmt.append( " " + keyword + " " + value);
		}
	}
}

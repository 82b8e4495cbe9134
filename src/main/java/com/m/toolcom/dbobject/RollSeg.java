/*
 * Builds CREATE or ALTER ROLLBACK SEGMENT text from a name plus optional PUBLIC, tablespace and
 * storage settings. The setters fill values and ivd flags, and getDdlStmt writes a setting only
 * when its flag is set and its value is non-empty or nonzero.
 */
package com.m.toolcom.dbobject;

/**
 *	Rollback Segment 
 *
 */
public class RollSeg extends DbObject{

	private String name;
	private String tsName;
	private boolean isPublic;
	private int initExt;
	private int nextExt;
	private int minExt;
	private int maxExt;

	private boolean ivdTsName;
	private boolean ivdPublic;
	private boolean ivdInitExt;
	private boolean ivdNextExt;
	private boolean ivdMinExt;
	private boolean ivdMaxExt;

	public RollSeg(String name, int dumbParam){
		this.name = name;
	}

	public String getDdlStmt(boolean isCreate){
		return getDdlStmt(isCreate, dbType, dbVersion);
	}
	
	/**
	 * CREATE when isCreate is true, ALTER otherwise; dbType and dbVersion are not read.
	 */
	public String getDdlStmt(boolean isCreate, int dbType, int dbVersion){
		StringBuffer ddlBuffer = new StringBuffer("");
		if(isCreate)
			ddlBuffer.append("CREATE ");
		else if(!isCreate)
			ddlBuffer.append("ALTER ");
		// PUBLIC needs both ivdPublic and isPublic.
		if(ivdPublic && isPublic)
			ddlBuffer.append("PUBLIC ");
		ddlBuffer.append("ROLLBACK SEGMENT " + name);

		// Null or empty tsName is skipped; otherwise the name is passed through
		// processDoubleQuotationOption before it is written.
		if(ivdTsName && tsName != null && tsName.compareTo("") != 0)
			ddlBuffer.append("\nTABLESPACE " + processDoubleQuotationOption(tsName));

		// The STORAGE block opens when any of the four flags is set, but a value of 0 is left out.
		// For example, ivdInitExt with 64 and ivdMaxExt with 0 give "\nSTORAGE (\n\tINITIAL
		// 64\n)", and flags whose values are all zero give "\nSTORAGE (\n)".
		if(ivdInitExt || ivdNextExt || ivdMinExt || ivdMaxExt){
			ddlBuffer.append("\nSTORAGE (");
			if(ivdInitExt && initExt != 0)
				ddlBuffer.append("\n\tINITIAL " + initExt);
			if(ivdNextExt && nextExt != 0)
				ddlBuffer.append("\n\tNEXT "+ nextExt);
			if(ivdMinExt && minExt != 0)
				ddlBuffer.append("\n\tMINEXTENTS " + minExt);
			if(ivdMaxExt && maxExt != 0)
				ddlBuffer.append("\n\tMAXEXTENTS " + maxExt);
			ddlBuffer.append("\n)");
		}

		return ddlBuffer.toString();
	}

	public String toString(){
		return this.name;
	}

	public String getName(){
		return this.name;
	}

	public int getDbObjType(){
		return DB_OBJECT_ROLLSEG;
	}

	public void setTsName(String tsName){
		this.tsName = tsName;
	}

	public void setIsPublic(boolean isPublic){
		this.isPublic = isPublic;
	}

	public void setInitExt(int initExt){
		this.initExt = initExt;
	}

	public void setNextExt(int nextExt){
		this.nextExt = nextExt;
	}

	public void setMinExt(int minExt){
		this.minExt = minExt;
	}

	public void setMaxExt(int maxExt){
		this.maxExt = maxExt;
	}

	public void setIvdTsName(boolean ivdTsName){
		this.ivdTsName = ivdTsName;
	}

	public void setIvdPublic(boolean ivdPublic){
		this.ivdPublic = ivdPublic;
	}

	public void setIvdInitExt(boolean ivdInitExt){
		this.ivdInitExt = ivdInitExt;
	}

	public void setIvdNextExt(boolean ivdNextExt){
		this.ivdNextExt = ivdNextExt;
	}

	public void setIvdMinExt(boolean ivdMinExt){
		this.ivdMinExt = ivdMinExt;
	}

	public void setIvdMaxExt(boolean ivdMaxExt){
		this.ivdMaxExt = ivdMaxExt;
	}

  public String getUserInfo() {
    return "";
  }

  public String getTableInfo() {
    return "";
  }

	public boolean hasComments() {
		return false;
	}
}

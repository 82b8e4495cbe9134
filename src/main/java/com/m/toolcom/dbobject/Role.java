package com.m.toolcom.dbobject;

/**
 *	Role Object
 *
 */
public class Role extends DbObject{

	private String roleName;
	private String password;
	private boolean ivdEncrypted;

	public Role(String roleName, String password, int dumbParam){
		this.roleName = roleName;
		this.password = password;
	}

	public String getDdlStmt(boolean isCreate){
		return getDdlStmt(isCreate, dbType, dbVersion);
	}
	
        /**
         * Builds CREATE ROLE when isCreate is true and ALTER ROLE otherwise; dbType and
         * dbVersion are not read.
         */
        public String getDdlStmt(boolean isCreate, int dbType, int dbVersion){
		StringBuffer ddlBuffer = new StringBuffer("");
		if(isCreate)
			ddlBuffer.append("CREATE ");
		else if(!isCreate)
			ddlBuffer.append("ALTER ");
		ddlBuffer.append("ROLE " + this.getName());
		if(password != null && !password.equals("")){
			ddlBuffer.append(" IDENTIFIED BY ");
			// The encrypted form puts the password in single quotes, the plain form in double quotes.
			if(ivdEncrypted)
				ddlBuffer.append("ENCRYPTED "  + "'" + password + "'" );
			else
				ddlBuffer.append("\"" + password + "\"");
		}else{
			// NOT IDENTIFIED is added only for ALTER; CREATE without a password gets no clause.
			if (!isCreate) {
					ddlBuffer.append(" NOT IDENTIFIED");
				}
		}
		return ddlBuffer.toString();
	}

	public String getPassWd(){
		return password;
	}

	public String toString(){
		return this.roleName;
	}

	public String getName(){
		return this.roleName;
	}

	public int getDbObjType(){
		return DB_OBJECT_ROLE;
	}

	public String getUserInfo() {
		return "";
	}

	public String getTableInfo() {
		return "";
	}
	public void setIvdEncrypted(boolean ivdEncrypted){
		this.ivdEncrypted = ivdEncrypted;
	}
	public boolean hasComments() {
		return false;
	}
}

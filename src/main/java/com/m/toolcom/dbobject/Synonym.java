package com.m.toolcom.dbobject;

/**
 * Class to generate DDL script for synonymn
 *
 */
public class Synonym extends DbObject {

    private String owner;
    private String synonymName;
    private String orgObjectName;
    private String orgObjectOwner;

    private boolean ivdOwner = true;
    private boolean ivdOrgObjectOwner = true;
    private boolean isOrReplace = false;

    /**
     * create synonymn object
     *
     * ${METH.DESC.EXAMPLE}<br>
     * (syuser,syn1,t1,user,0)
     *
     * @param owner ${DBOBJ.PARAM.OWNER comment}
     * @param synonymName ${DBOBJ.PARAM.NAME comment}
     * @param orgObjectName ${METH.PARAM.ORGNAME}
     * @param orgObjectOwner ${METH.PARAM.ORGOWNER}
     * @param dbType Database type
     */
    public Synonym(String owner, String synonymName, String orgObjectName, String orgObjectOwner, int dbType) {
        this.owner = owner;
        this.synonymName = synonymName;
        this.orgObjectName = orgObjectName;
        this.orgObjectOwner = orgObjectOwner;
        this.dbType = dbType;
        // This repeats the field default so every new synonym starts without OR REPLACE.
        isOrReplace = false;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getDdlStmt(boolean)
     */
    public String getDdlStmt(boolean isCreate) {
        return getDdlStmt(isCreate, dbType, dbVersion);
    }

    /**
     * ${METH.DESC.GETDDLSTMT}<br>
     * ${METH.DESC.FORCREATE}<br>
     * ${METH.DESC.EXAMPLE} <br>
     * CREATE SYNONYM test_synonym FOR test_schema.table
     *
     * @param isCreate ${METH.PARam.ISCREATESTMT comment}
     * @return ${METH.RETV.B}
     */
    public String getDdlStmt(boolean isCreate, int dbType, int dbVersion) {
        StringBuffer ddl = new StringBuffer("");

        // The statement always starts with CREATE, whatever isCreate is, so no ALTER or DROP form
        // is produced. OR REPLACE is added only when setOrReplace(true) was called, because the
        // constructor resets it to false.
        ddl.append("CREATE ");

        if (isOrReplace) {
            ddl.append("OR REPLACE ");
        }

        // Only the exact quoted string "PUBLIC", including the double quotes, selects the PUBLIC
        // SYNONYM form, and then no owner prefix is written. An unquoted PUBLIC takes the ordinary
        // path. A null owner throws NullPointerException here.
        if (owner.equals("\"PUBLIC\"")) {
            ddl.append("PUBLIC SYNONYM " + getName());
        } else {
            ddl.append("SYNONYM ");
            // ivdOwner starts true, so the synonym name is owner-qualified by default.
            if (ivdOwner) {
                ddl.append(owner + ".");
            }
            ddl.append(getName());
        }

        ddl.append(" FOR ");
        // The target is written as orgObjectOwner.orgObjectName while ivdOrgObjectOwner stays
        // true, which is its default. For example, owner t_schema and object tab give "FOR
        // t_schema.tab".
        if (ivdOrgObjectOwner) {
            ddl.append(orgObjectOwner + ".");
        }

        ddl.append(orgObjectName);
        return ddl.toString();
    }

    /**
     * Get the schema where the synonymn is located
     *
     * @return the name of the schema
     */
    public String getSchemaName() {
        // This returns the same value as getUserInfo. Both are the owner as it was passed in,
        // quotes included.
        return owner;
    }

    /**
     * Generate the TEXT for GUI<br>
     * ${METH.DESC.EXAMPLE}<br>
     * sy_test
     *
     * @return ${METH.RETV.B}
     */ 		
    @Override
    public String toString() {
        return synonymName;
    }

    /**
     * Get the name of the object
     *
     * @return ${METH.RETV.B}
     */ 		
    public String getName() {
        return synonymName;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getDbObjType()
     */
    @Override
    public int getDbObjType() {
        return DB_OBJECT_SYNONYM;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getUserInfo()
     */
    @Override
    public String getUserInfo() {
        return owner;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getTableInfo()
     */
    public String getTableInfo() {
        return "";
    }

    /**
     * Get validation status of owner
     *
     * @return Valid or not
     */ 		
    public boolean isIvdOwner() {
        return ivdOwner;
    }

    /**
     * Set valid status of owner
     *
     * @param ivdOwner Valid status
     */ 		
    public void setIvdOwner(boolean ivdOwner) {
        this.ivdOwner = ivdOwner;
    }

    /**
     * Set valid status of original object owner
     *
     * @param ivdOrgObjectOwner Valid status
     */ 		
    public void setIvdOrgObjectOwner(boolean ivdOrgObjectOwner) {
        this.ivdOrgObjectOwner = ivdOrgObjectOwner;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#hasComments()
     */ 		
    @Override
    public boolean hasComments() {
        return false;
    }

    /**
     * Get "or replace" status
     *
     * @return Whether there is "or replace"
     */ 		
    public boolean isOrReplace() {
        return isOrReplace;
    }

    /**
     * Set OrReplace
     *
     * @param isReplace Whether OrReplace
     */ 		
    public void setOrReplace(boolean isReplace) {
        this.isOrReplace = isReplace;
    }

    /**
     * Get original object name
     *
     * @return Original object name
     */ 		
    public String getOrgObjectName() {
        return orgObjectName;
    }

    /**
     * Assign synonymn names
     *
     * @param name Synonymn names
     */ 		
    public void setSynonymName(String name) {
        this.synonymName = name;
    }

    /**
     * Assign user names
     *
     * @param owner User name
     */ 		
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Get original object owner
     *
     * @return Original object owner
     */ 		
    public String getOrgObjectOwner() {
        return orgObjectOwner;
    }

}

package com.m.toolcom.dbobject;

/**
 * Classes to generate DDL scripts for system permissions
 */ 		
public class SysPriv extends DbObject {

    private String privilege;
    private String grantee;
    private int option;
    /**
     * This field hides the inherited dbType. The constructor sets this copy, and the
     * single-argument getDdlStmt passes it through.
     */
    private int dbType;

    /**
     * Create system permission object
     *
     * @param privilege ${DBOBJ.PARAM.OBJNAME comment}
     * @param grantee ${DBOBJ.PARAM.GRANTEE comment}
     * @param dbType ${DBOBJ.PARAM.DBTYPE comment}
     */ 		
    public SysPriv(String privilege, String grantee, int dbType) {
        this.privilege = privilege;
        this.grantee = grantee;
        this.dbType = dbType;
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
     * ${METH.DESC.FORALTER}<br>
     * ${METH.DESC.EXAMPLE} <br>
     * GRANT CREATE ANY INDEX TO TEST
     *
     * @param isCreate ${METH.RETV.B}
     * @return ${METH.RETV.B}
     */ 		
    public String getDdlStmt(boolean isCreate, int dbType, int dbVersion) {
        StringBuffer ddl = new StringBuffer("");

        // GRANT pairs with TO, and REVOKE pairs with FROM. Both keywords are chosen from the same
        // isCreate flag.
        if (isCreate) {
            ddl.append("GRANT ");
        } else if (!isCreate) {
            ddl.append("REVOKE ");
        }

        ddl.append(this.getName());

        if (isCreate) {
            ddl.append(" TO ");
        } else if (!isCreate) {
            ddl.append(" FROM ");
        }

        // The grantee goes through processDoubleQuotationOption, but the privilege name is written
        // exactly as stored.
        ddl.append(processDoubleQuotationOption(grantee));

        if (isCreate) {
            // the admin option flag value depends on the database type
            if ((dbType == ORACLE && option == 1)
                    || ((dbType == TARGET) && (option == 4))) {
                ddl.append("\nWITH ADMIN OPTION");
            }
        }

        return ddl.toString();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getName()
     */ 		
    public String getName() {
        return privilege;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#toString()
     */ 		
    @Override
    public String toString() {
        return privilege;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getDbObjType()
     */
    @Override
    public int getDbObjType() {
        return DB_OBJECT_SYSTEM_PRIVILEGE;
    }

    /**
     * Set whether options are used
     *
     * @param option Whether options are used
     */ 		
    public void setOption(int option) {
        this.option = option;
    }

    /*
     * (non-Javadoc) <br>
     * ${METH.RETV.B}
     *
     * @see com.m.toolcom.dbobject.DbObject#getUserInfo()
     */ 		
    @Override
    public String getUserInfo() {
        return grantee;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getTableInfo()
     */ 		
    public String getTableInfo() {
        return "";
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

}

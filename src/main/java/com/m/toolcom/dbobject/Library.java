/*
 * Holds a library's owner, name and file specification and renders a CREATE LIBRARY statement from
 * them. getDdlStmt writes the same CREATE form whether create is true or false. The two flags
 * change only the OR REPLACE keyword, the IS or AS word, and the owner prefix.
 */
package com.m.toolcom.dbobject;

/**
 *  Data object which holds informations about a library
 */
public class Library extends DbObject {
    
    private String owner;
    private String libraryName;
    private String fileSpec;  
    
    private boolean ivdOwner;
    private boolean isOrReplace;
    
    public Library(String owner, String libraryName, String fileSpec) {
        
        ivdOwner = true;
        isOrReplace = false;
        
        this.owner = owner;
        this.libraryName = libraryName;
        this.fileSpec = fileSpec;
    }

    @Override
    public String toString() {
        return this.libraryName;
    }
    
    @Override
    public String getName() {
        return this.libraryName;
    }

    @Override
    public int getDbObjType() {
        return DB_OBJECT_LIBRARY;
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
        stmtBuf.append("CREATE ");
        if(isOrReplace) {
            stmtBuf.append("OR REPLACE ");
        }
        stmtBuf.append("LIBRARY ");
        // The owner is joined as given, without quoting, so U and L give U.L.
        if(ivdOwner) {
            stmtBuf.append(owner + ".");
        }
        stmtBuf.append(this.getName());
        // OR REPLACE is paired with IS, and the plain form with AS. For owner U, name L and file f
        // without OR REPLACE, the result is CREATE LIBRARY U.L AS 'f'.
        if(isOrReplace) {
            stmtBuf.append(" IS ");
        } else {
            stmtBuf.append(" AS ");
        }
        stmtBuf.append("'").append(this.fileSpec).append("'");
        
        return stmtBuf.toString();
    }
    
    public boolean isOrReplace() {
        return isOrReplace;
    }

    public void setOrReplace(boolean isOrReplace) {
        this.isOrReplace = isOrReplace;
    }

    public boolean isIvdOwner() {
        return ivdOwner;
    }

    public void setIvdOwner(boolean ivdOwner) {
        this.ivdOwner = ivdOwner;
    }

    @Override
    public String getUserInfo() {
        return this.owner;
    }

    @Override
    public String getTableInfo() {
        return "";
    }
}

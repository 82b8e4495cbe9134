/*
 * Holds a directory name and path and renders them as CREATE DIRECTORY name AS 'path'; neither
 * value is quote-processed.
 */
package com.m.toolcom.dbobject;

/**
 * 概要: ディレクトリのクラス. <BR>
 */
public class Directory extends DbObject {

    private String name; // ディレクトリ名

    private String path; // ディレクトリのパス

    public Directory(final String objName, final String objPath) {
        // 引数セット
        this.name = objName;
        this.path = objPath;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getDdlStmt(final boolean showOwner) {
        return this.getDdlStmt(showOwner, dbType, dbVersion);
    }
    
    public String getDdlStmt(final boolean showOwner, final int dbType, final int dbVersion) {
        StringBuffer sb = new StringBuffer();
        sb.append("CREATE DIRECTORY ").append(name).append(" AS '").append(path).append("'");
        return sb.toString();
    }

    public int getDbObjType() {
        return DB_OBJECT_DIRECTORY;
    }

    public String getTableInfo() {
        return "";
    }

    public String getUserInfo() {
        // The owner is the fixed quoted SYS, so getSchemaObjName gives "SYS". plus the name, or
        // SYS. plus the name when quote removal is on.
        return "\"SYS\"";
    }

    public String toString() {
        return this.name;
    }

    public boolean hasComments() {
        return false;
    }

}

/*
 * Models one table constraint and renders it as an ALTER TABLE statement. The constructor and
 * setters fill the fields, and getDdlStmt reads them. constraintType picks the clause, each ivd
 * flag decides whether an optional clause appears at all, and the matching is flag picks its
 * wording. Column text comes from colList through getColumnNameList. For a foreign key, the
 * referenced Constraint supplies schema, table and columns after it receives this object's
 * quote-removal setting.
 */
package com.m.toolcom.dbobject;

import java.sql.SQLException;
import java.util.List;

/**
 * 概要: Constraintのクラス. <BR>
 */
public class Constraint extends DbObject {

    /**
     * Codes stored in constraintType. getDdlStmt writes NOT NULL through MODIFY and the other four
     * through ADD; any other value yields an ADD line with no constraint body.
     */
    public static final int CONSTRAINT_CHECK_CONDITION = 1; //CHECK

    public static final int CONSTRAINT_PRIMARY_KEY = 2; //PK

    public static final int CONSTRAINT_UNIQUE_KEY = 3; //UNIQUE

    public static final int CONSTRAINT_FOREIGN_KEY = 4; //FK

    public static final int CONSTRAINT_NOT_NULL = 5; 

    private String owner; //テーブルの所有者

    private String constraintName; //制約名

    private String tableName; //テーブル名

    private int constraintType; //制約のタイプ

    /**
     * Defaults to false, so every ADD statement ends with DISABLE unless setEnabled(true) was
     * called.
     */
    private boolean enabled; //有効無効

    private String Idxowner; //INDEXの所有者

    private String IdxName; //INDEX名

    private String searchCondition; //条件

    private String deleteRule; //DELETERULE

    /**
     * Column names as Strings. getColumnNameList casts each element and throws on a null list, so
     * set this before building DDL for any type but CHECK.
     */
    private List colList; //カラムのリスト

    /**
     * Read only for FOREIGN KEY, where it must be non-null.
     */
    private Constraint refConst; //FKの場合の参照先制約

    /**
     * When true, CONSTRAINT and the name follow ADD; otherwise the DDL carries no constraint name.
     */
    private boolean manualFlag = false; //制約名をつけるかどうか

    private boolean isNoValidated = false; //NOVALIDATEをつけるかどうか

    private boolean isDeferrable = false; //DEFERRABLE

    private boolean isInitDeferred = false; //INITIALLY DEFERRED

    /**
     * Starts true. The owner prefix appears only when both this and showOwner are true, and
     * ivdRefOwner gates the referenced schema the same way.
     */
    private boolean ivdOwner = true;

    private boolean ivdRefOwner = true;

    /**
     * These three start false, so ON DELETE and the deferral clauses stay out until a setter
     * enables them.
     */
    private boolean ivdDeleteRule = false;

    private boolean ivdDeferrable = false;

    private boolean ivdInitDeferred = false;

    /**
     * 概要: コンストラクタ. <BR>
     * @param constraintName 制約名
     * @param owner 所有者
     * @param tableName テーブル名
     * @param constraintType 制約のタイプ
     * @param dbType
     * @param dbVersion
     */
    public Constraint(String constraintName, String owner, String tableName, int constraintType, int dbType, int dbVersion) throws SQLException {
        // 引数セット
        this.constraintName = constraintName;
        this.owner = owner;
        this.tableName = tableName;
        this.constraintType = constraintType;
        //DB種別とバージョンが共に1で、制約名がTBCONで始まらない場合は制約名を明示する
        if (dbType == TARGET && dbVersion == 1 && !constraintName.startsWith("TBCON")) {
            // The name test runs only after the first two tests pass, so a null constraintName
            // throws NullPointerException only then; otherwise manualFlag stays false.
            this.setManualFlag(true);
        }
    }

    /**
     * Builds the result from objParam alone, not from this instance. Any manualFlag the
     * constructor sets is overwritten by objParam's value. colList and refConst end up as the same
     * objects in both, so a change made through one shows in the other.
     */
    public Constraint copy(final Constraint objParam) throws SQLException {
        final Constraint rtn = new Constraint(objParam.constraintName, objParam.owner, objParam.tableName, objParam.constraintType, objParam.dbType, objParam.dbVersion);
        rtn.colList = objParam.colList;
        rtn.deleteRule = objParam.deleteRule;
        rtn.enabled = objParam.enabled;
        rtn.IdxName = objParam.IdxName;
        rtn.Idxowner = objParam.Idxowner;
        rtn.isDeferrable = objParam.isDeferrable;
        rtn.isInitDeferred = objParam.isInitDeferred;
        rtn.isNoValidated = objParam.isNoValidated;
        rtn.ivdDeferrable = objParam.ivdDeferrable;
        rtn.ivdDeleteRule = objParam.ivdDeleteRule;
        rtn.ivdInitDeferred = objParam.ivdInitDeferred;
        rtn.ivdOwner = objParam.ivdOwner;
        rtn.ivdRefOwner = objParam.ivdRefOwner;
        rtn.manualFlag = objParam.manualFlag;
        rtn.owner = objParam.owner;
        rtn.refConst = objParam.refConst;
        rtn.searchCondition = objParam.searchCondition;
        
        return rtn;
    }
    
    public String getDdlStmt(final boolean showOwner) {
        return this.getDdlStmt(showOwner, dbType, dbVersion);        
    }
    
    /**
     * 概要: 制約のDDLを表示. <BR>
     */
    public String getDdlStmt(final boolean showOwner, final int dbType, final int dbVersion) {
        // Example: owner S, table T, type PK, colList [ID, NO], showOwner true, manualFlag false
        // and enabled true yield ALTER TABLE S.T ADD, a line break, PRIMARY KEY (, then the
        // tab-indented ID, and NO on their own lines, then a closing ). The dbType and dbVersion
        // arguments do not alter the text.
        final StringBuffer sb = new StringBuffer("");

        sb.append("ALTER TABLE ");
        if (showOwner && ivdOwner) {
            sb.append(processDoubleQuotationOption(owner) + ".");
        }
        sb.append(processDoubleQuotationOption(tableName));
        // NOT NULL takes the MODIFY form and skips the name, type switch, deferral and DISABLE
        // steps; only NOVALIDATE still applies.
        if (this.constraintType == CONSTRAINT_NOT_NULL) {
            sb.append(" MODIFY ");
            sb.append(getColumnNameList());
            sb.append(" NOT NULL");
        }
        else {
            sb.append(" ADD ");

            if (isManualFlag()) {
                sb.append("CONSTRAINT " + getName());
            }

            sb.append("\n");
            // 制約のタイプ
            switch (this.constraintType) {
                case CONSTRAINT_CHECK_CONDITION: { //CHECK
                    sb.append("CHECK (" + searchCondition + ")");
                    break;
                }
                case CONSTRAINT_PRIMARY_KEY: { //PK
                    sb.append("PRIMARY KEY (\n");
                    sb.append(getColumnNameList());
                    sb.append("\n)");
                    break;
                }
                case CONSTRAINT_UNIQUE_KEY: { //UNIQUE
                    sb.append("UNIQUE (\n");
                    sb.append(getColumnNameList());
                    sb.append("\n)");
                    break;
                }
                case CONSTRAINT_FOREIGN_KEY: { //FK
                    sb.append("FOREIGN KEY (\n");
                    sb.append(getColumnNameList());
                    sb.append("\n) REFERENCES ");
                    if (showOwner && ivdRefOwner) {
                        sb.append(processDoubleQuotationOption(refConst.getSchemaName()) + ".");
                    }
                    // Must run before refConst.getColumnNameList, which strips quotes according to
                    // refConst's own flag; the setting stays changed on refConst afterwards.
                    refConst.setRemoveDoubleQuotation(isRemoveDoubleQuotation());
                    sb.append(processDoubleQuotationOption(refConst.getObjectName()) + " (\n" + refConst.getColumnNameList() + "\n)");
                    if (ivdDeleteRule) {
                        sb.append(" ON DELETE ");
                        sb.append(deleteRule);
                    }
                    break;
                }
            }

            // Only primary keys get USING INDEX, and only when an index owner is set; both names
            // go in without quote processing.
            if (this.constraintType == CONSTRAINT_PRIMARY_KEY) {
                // PK
                if (Idxowner != null) {
                    sb.append(" USING INDEX " + Idxowner + "." + IdxName);
                }
            }

            // ivdDeferrable decides whether any deferral clause is written, and isDeferrable picks
            // which one; the INITIALLY clause below works the same way.
            if (ivdDeferrable) {
                if (isDeferrable) {
                    sb.append(" DEFERRABLE ");
                }
                else {
                    sb.append(" NOT DEFERRABLE ");
                }
            }

            if (ivdInitDeferred) {
                if (isInitDeferred) {
                    sb.append(" INITIALLY DEFERRED ");
                }
                else {
                    sb.append(" INITIALLY IMMEDIATE ");
                }
            }

            if (!enabled) {
                sb.append(" DISABLE");
            }
        }

        // Sits outside the if/else, so NOT NULL statements can get NOVALIDATE too.
        if (isNoValidated) {
            sb.append(" NOVALIDATE");
        }

        return sb.toString();
    }

    /**
     * 概要: カラム名のリストを返す. <BR>
     */
    public String getColumnNameList() {
        return getColumnNameList(colList);
    }
    
    public String getColumnNameList(final List objColumnList) {
        final StringBuffer sb = new StringBuffer();
        // Example: [A, B] gives a tab and A, a comma and line break, then a tab and B. An empty
        // list gives an empty string.
        for (int idx = 0; idx < objColumnList.size(); idx++) {
            sb.append("\t" + processDoubleQuotationOption((String)objColumnList.get(idx)));
            if (idx < objColumnList.size() - 1) {
                sb.append(",\n");
            }
        }
        return sb.toString();
    }

    /**
     * @see com.m.toolcom.dbobject.DbObject#toString()
     */
    public String toString() {
        return this.constraintName;
    }

    public String getSchemaName() {
        return this.owner;
    }

    public String getName() {
        return this.constraintName;
    }

    public String getObjectName() {
        return this.tableName;
    }

    public String getParamSchema() {
        // These three strip every double quote whatever isRemoveDoubleQuotation says, so a stored
        // owner "S1" becomes S1. A null field throws NullPointerException.
        return this.owner.replaceAll("\"", "");
    }

    public String getParamName() {
        return this.constraintName.replaceAll("\"", "");
    }

    public String getParamObjName() {
        return this.tableName.replaceAll("\"", "");
    }

    public String getFullName() {
        // Joins owner and name as stored, with no quote removal.
        return this.owner + "." + this.constraintName;
    }

    public int getConstraintType() {
        return constraintType;
    }

    public int getDbObjType() {
        return DbObject.DB_OBJECT_CONSTRAINT;
    }

    public List getColumns() {
        return colList;
    }

    public void setColList(final List objColList) {
        colList = objColList;
    }

    public void setEnabled(final boolean objEnable) {
        enabled = objEnable;
    }

    public void setIdxOwner(final String objOwner) {
        Idxowner = objOwner;
    }

    public void setSchemaName(final String owner) {
        this.owner = owner;
    }

    public void setIdxName(final String objIdxName) {
        IdxName = objIdxName;
    }

    public void setCondition(final String condition) {
        searchCondition = condition;
    }

    public void setRefConst(final Constraint objRefConst) {
        refConst = objRefConst;
    }

    public Constraint getRefConst() {
        return refConst;
    }

    public boolean hasComments() {
        return false;
    }

    public String getUserInfo() {
        return owner;
    }

    public String getTableInfo() {
        return owner + "." + tableName;
    }

    public boolean isManualFlag() {
        return manualFlag;
    }

    public void setManualFlag(final boolean manualFlag) {
        this.manualFlag = manualFlag;
    }

    public boolean isIvdOwner() {
        return ivdOwner;
    }

    public void setIvdOwner(final boolean ivdOwner) {
        this.ivdOwner = ivdOwner;
    }

    public boolean isIvdRefOwner() {
        return ivdRefOwner;
    }

    public void setIvdRefOwner(final boolean ivdRefOwner) {
        this.ivdRefOwner = ivdRefOwner;
    }

    public boolean isIvdDeleteRule() {
        return ivdDeleteRule;
    }

    public void setIvdDeleteRule(final boolean ivdDeleteRule) {
        this.ivdDeleteRule = ivdDeleteRule;
    }

    public String getDeleteRule() {
        return deleteRule;
    }

    public void setDeleteRule(final String deleteRule) {
        this.deleteRule = deleteRule;
    }

    public void setIvdDeferrable(final boolean ivdDeferrable) {
        this.ivdDeferrable = ivdDeferrable;
    }

    public void setIvdInitDeferred(final boolean ivdInitDeferred) {
        this.ivdInitDeferred = ivdInitDeferred;
    }

    public void setDeferrable(final boolean isDeferrable) {
        this.isDeferrable = isDeferrable;
    }

    public void setInitDeferred(final boolean isInitDeferred) {
        this.isInitDeferred = isInitDeferred;
    }

    public void setNoValidated(final boolean isNoValidated) {
        this.isNoValidated = isNoValidated;
    }
    
}

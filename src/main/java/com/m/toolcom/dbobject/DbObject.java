/*
 * Base type for the schema objects that produce DDL, with shared state that subclasses read.
 * dbType and dbVersion are passed on by a subclass's one-argument getDdlStmt to the three-argument
 * form. A quote-removal switch is applied through processDoubleQuotationOption. Partition settings
 * are kept as plain fields. Subclasses supply the name, owner, table info, DDL, comment status and
 * a numeric type code, and getSchemaObjName combines the owner and name they return. The static
 * getDbObjType turns a type code into a text label.
 */
package com.m.toolcom.dbobject;

import com.m.toolcom.DbComm;

import java.util.List;

/**
 * 概要: データベースのオブジェクト. <BR>
 * 説明: 全てのデータベースオブジェクトはこれを継承する. <br>
 */
public abstract class DbObject implements DbComm {

    /** ブロブなし. */
    public static final int NO_LOB = 0;

    /** ブロブ型. */
    public static final int BOTH_LOB = 1;

    /** 制約. */
    public static final int DB_OBJECT_CONSTRAINT = 2;

    /** インデックス. */
    public static final int DB_OBJECT_INDEX = 3;

    /** オブジェクト権限. */
    public static final int DB_OBJECT_OBJECT_PRIVILEGE = 4;

    /** パブリックシノニム. */
    public static final int DB_OBJECT_PUBLIC_SYNONYM = 5;

    /** ロール. */
    public static final int DB_OBJECT_ROLE = 6;

    /** スキーマ. */
    public static final int DB_OBJECT_SCHEMA = 7;

    /** スキーマロール. */
    public static final int DB_OBJECT_SCHEMA_ROLE = 8;

    /** シーケンス. */
    public static final int DB_OBJECT_SEQUENCE = 9;

    /** シノニム. */
    public static final int DB_OBJECT_SYNONYM = 10;

    /** システム権限. */
    public static final int DB_OBJECT_SYSTEM_PRIVILEGE = 11;

    /** テーブル. */
    public static final int DB_OBJECT_TABLE = 12;

    /** テーブルスペース. */
    public static final int DB_OBJECT_TABLESPACE = 13;

    /** ビュー. */
    public static final int DB_OBJECT_VIEW = 14;

    /** PL/SQL. */
    public static final int DB_OBJECT_PSM = 15;

    /** トリガ. */
    public static final int DB_OBJECT_TRIGGER = 16;

    /** ロールバックセグメント. */
    public static final int DB_OBJECT_ROLLSEG = 17;

    /** カラム. */
    public static final int DB_OBJECT_COLUMN = 18;

    /** ディレクトリ. */
    public static final int DB_OBJECT_DIRECTORY = 19;

    /** マテリアライズドビュー. */
    public static final int DB_OBJECT_MATERIALIZED_VIEW = 20;

    /** DBリンク. */
    public static final int DB_OBJECT_DB_LINK = 21;

    /** マテリアライズビューログ. */
    public static final int DB_OBJECT_MATERIALIZED_VIEW_LOG = 22;

    /** ごみ箱テーブル. */
    public static final int DB_OBJECT_RECYCLEBIN_TABLE = 23;

    /** ごみ箱インデックス. */
    public static final int DB_OBJECT_RECYCLEBIN_INDEX = 24;

    /** CONTEXTINDEXのDDL. */
    public static final int DB_OBJECT_CONTEXT_INDEX_DDL = 25;

    /** ライブラリ. */
    public static final int DB_OBJECT_LIBRARY = 26;

    /** 型. */
    public static final int DB_OBJECT_TYPE = 27;

    /** 型BODY. */
    public static final int DB_OBJECT_TYPE_BODY = 28;
    
    /** ファンクション. */
    public static final int DB_OBJECT_FUNCTION = 29;
    
    /** プロシージャ. */
    public static final int DB_OBJECT_PROCEDURE = 30;

    /** パッケージ. */
    public static final int DB_OBJECT_PACKAGE = 31;

    /** ジョブ. */
    public static final int DB_OBJECT_JOB = 32;

    /** パッケージBODY. */
    public static final int DB_OBJECT_PACKAGE_BODY = 33;
    
    /** スケジューラ. */
    public static final int DB_OBJECT_SCHEDULER = 34;

    /** 代替DDLオリジナル情報. */
    public static final int DB_OBJECT_ALT_DDL = 99;

    /**
     * Both default to 0 and change only through setDbType and setDbVersion. Call those before the
     * one-argument getDdlStmt of Constraint, DbLink or Directory, which pass these values on.
     */
    protected int dbType = 0;

    protected int dbVersion = 0;

    /**
     * When true, processDoubleQuotationOption removes every double quote from the names it is
     * given; Constraint also copies this setting onto its referenced constraint for foreign keys.
     */
    private boolean removeDoubleQuotation = false;

    /** パーティション情報. */
    private boolean partitioned;
    /**
     * These partition values are stored and returned as given by the accessors below. Nothing in
     * this class interprets them, and the lists are held as the caller's own objects.
     */
    private boolean isLocal;
    private boolean ivdLocal;
    private String partitioningType;
    private boolean ivdPartitioningType;
    private List partitionList;
    private boolean ivdPartitionList;
    private int partitionCount;
    private String subPartitioningType;
    private boolean ivdSubPartitioningType;
    private List partKeyColList;
    private boolean ivdPartKeyColList;

    /**
     * 概要: コンストラクタ. <BR>
     * 説明: なにもしない.
     */
    public DbObject() {
    }

    /**
     * 概要: toString. <BR>
     * 説明: オブジェクトの文字列表現を返す.
     * @return string String
     */
    public abstract String toString();

    /**
     * 概要: オブジェクト名を返す.<BR>
     * 説明: オブジェクトの名前を返す.
     * @return string String オブジェクト名
     */
    public abstract String getName();

    /**
     * 概要: ユーザ名を返す.<BR>
     * 説明: オブジェクトのユーザ名を返す.
     * @return string String オーナ名
     */
    public abstract String getUserInfo();

    /**
     * Constraint returns owner.table, ContextIndexDdl its table name, and DbLink and Directory an
     * empty string.
     */
    public abstract String getTableInfo();

    /**
     * 概要: オブジェクトをSQL文形式で返す.<BR>
     * 説明: オブジェクトのSQL文形式を返す.
     * @param flag boolean
     * @return string String
     */
    public abstract String getDdlStmt(final boolean flag);
    
    /**
     * The subclasses here build DDL in this form; their one-argument form either delegates to it
     * or, in ContextIndexDdl, returns the same stored text.
     */
    public abstract String getDdlStmt(final boolean flag, final int dbType, final int dbVersion);

    /**
     * 概要: ユーザ名.オブジェクト名を返す.<BR>
     * 説明: オブジェクトのユーザ名とオブジェクト名を返す.
     * @return String ユーザ名.オブジェクト名
     */
    public String getSchemaObjName() {
        // getUserInfo must not return null, since equals is called on it. Example: Directory
        // reports "SYS" as owner, so a directory named D yields "SYS".D, or SYS.D with quote
        // removal on.
        String userInfo = this.getUserInfo();
        //オーナが空の場合は、オブジェクト名だけを返すようにする
        String str;
        // An empty owner gives the bare name with no leading dot.
        if (userInfo.equals("")) {
            str = this.getName();
        }
        else {
            //「aaa.obj」形式の場合
            str = userInfo + "." + this.getName();
        }
        // Quote removal applies to the joined string, so owner and name are stripped together.
        return processDoubleQuotationOption(str);
    }

    /**
     * 概要: オブジェクトの種別を取得.<BR>
     * 説明: DB_OBJECT_XXXXの定義に対応させて、オブジェクトの種別を文字列で取得する
     * @param dbObjInt DB_OBJECT_XXXX
     * @return オブジェクトの種別
     */
    public static String getDbObjType(int dbObjInt) {

        // Codes with no branch fall through to the empty string, for example NO_LOB, BOTH_LOB,
        // DB_OBJECT_COLUMN, DB_OBJECT_RECYCLEBIN_INDEX and DB_OBJECT_ALT_DDL. A new type code
        // needs its own branch here to get a label.
        if (dbObjInt == DB_OBJECT_CONSTRAINT) {
            return "constraint";
        }
        else if (dbObjInt == DB_OBJECT_INDEX) {
            return "index";
        }
        else if (dbObjInt == DB_OBJECT_OBJECT_PRIVILEGE) {
            return "object privilege";
        }
        else if (dbObjInt == DB_OBJECT_PUBLIC_SYNONYM) {
            return "public synonym";
        }
        else if (dbObjInt == DB_OBJECT_ROLE) {
            return "role";
        }
        else if (dbObjInt == DB_OBJECT_SCHEMA) {
            return "schema";
        }
        else if (dbObjInt == DB_OBJECT_SCHEMA_ROLE) {
            return "schema role";
        }
        else if (dbObjInt == DB_OBJECT_SEQUENCE) {
            return "sequence";
        }
        else if (dbObjInt == DB_OBJECT_SYNONYM) {
            return "synonym";
        }
        else if (dbObjInt == DB_OBJECT_SYSTEM_PRIVILEGE) {
            return "system privilege";
        }
        else if (dbObjInt == DB_OBJECT_TABLE) {
            return "table";
        }
        else if (dbObjInt == DB_OBJECT_TABLESPACE) {
            return "tablespace";
        }
        else if (dbObjInt == DB_OBJECT_VIEW) {
            return "view";
        }
        else if (dbObjInt == DB_OBJECT_PSM) {
            return "PSM";
        }
        else if (dbObjInt == DB_OBJECT_TRIGGER) {
            return "trigger";
        }
        else if (dbObjInt == DB_OBJECT_ROLLSEG) {
            return "rollback segment";
        }
        else if (dbObjInt == DB_OBJECT_DIRECTORY) {
            return "directory";
        }
        else if (dbObjInt == DB_OBJECT_MATERIALIZED_VIEW) {
            return "materialized view";
        }
        else if (dbObjInt == DB_OBJECT_MATERIALIZED_VIEW_LOG) {
            return "materialized view log";
        }
        else if (dbObjInt == DB_OBJECT_RECYCLEBIN_TABLE) {
            return "recyclebin table";
        }
        else if (dbObjInt == DB_OBJECT_CONTEXT_INDEX_DDL) {
            return "context index";
        }
        else if (dbObjInt == DB_OBJECT_DB_LINK) {
            return "dblink";
        }
        else if (dbObjInt == DB_OBJECT_LIBRARY) {
            return "library";
        }
        else if (dbObjInt == DB_OBJECT_JOB) {
            // This label and PSM are capitalised, unlike the others, so callers comparing labels
            // must match case.
            return "Job";
        }
        else if (dbObjInt == DB_OBJECT_TYPE) {
            return "type";
        }
        else if (dbObjInt == DB_OBJECT_TYPE_BODY) {
            return "type body";
        }
        else if (dbObjInt == DB_OBJECT_FUNCTION) {
            return "function";
        }
        else if (dbObjInt == DB_OBJECT_PROCEDURE) {
            return "procedure";
        }
        else if (dbObjInt == DB_OBJECT_PACKAGE) {
            return "package";
        }
        else if (dbObjInt == DB_OBJECT_PACKAGE_BODY) {
            return "package body";
        }
        else if (dbObjInt == DB_OBJECT_SCHEDULER) {
            return "scheduler";
        } else {
            return "";
        }

    }

    /**
     * 概要: コメントを持っているかの確認.<BR> 説明:
     * コメントを持っている場合はtrue、持っていない場合はfalseを返す. <br>
     * @return boolean true：持っている / false：持っていない
     */
    public abstract boolean hasComments();

    /**
     * 概要: オブジェクトの種類を返す. <BR>
     * 説明: DB_OBJECT_XXXXで返す.
     */
    public abstract int getDbObjType();
    
    public int getDbType() {
        return this.dbType;
    }
    
    /**
     * Changes the value that one-argument getDdlStmt calls pass on. Constraint's constructor reads
     * its own dbType argument, not this field.
     */
    public void setDbType(final int dbType) {
        this.dbType = dbType;
    }

    public int getDbVersion() {
        return this.dbVersion;
    }

    public void setDbVersion(final int dbVersion) {
        this.dbVersion = dbVersion;
    }

    public boolean isRemoveDoubleQuotation() {
        return removeDoubleQuotation;
    }

    public void setRemoveDoubleQuotation(final boolean removeDoubleQuotation) {
        this.removeDoubleQuotation = removeDoubleQuotation;
    }
    
    /**
     * Example: with the flag on, "S1"."T" becomes S1.T; with it off, the string comes back
     * unchanged. A null str throws NullPointerException only when the flag is on.
     */
    public String processDoubleQuotationOption(final String str) {
        if (isRemoveDoubleQuotation()) {
            return str.replaceAll("\"", "");
        }
        else {
            return str;
        }
    }

    /**
     * 概要: スキーマ名を返す.<BR>
     * 説明: オブジェクトのユーザ名を返す.
     * @return String スキーマ名
     */
    public String getSchemaName() {
        // Subclasses that keep their own owner field, such as Constraint, override this.
        return getUserInfo();
    }

    /**
     * 概要: オブジェクト名を設定する.<BR>
     * 説明: なにもしない. 名前を持つサブクラスがオーバーライドする.
     * @param name String オブジェクト名
     */
    public void setName(final String name) {
    }

    public boolean isPartitioned() {
        return partitioned;
    }

    public void setPartitioned(boolean isPartitioned) {
        this.partitioned = isPartitioned;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setIvdLocal(boolean ivdLocal) {
        this.ivdLocal = ivdLocal;
    }

    public String getPartitioningType() {
        return partitioningType;
    }

    public void setPartitioningType(String partType) {
        this.partitioningType = partType;
    }

    public boolean isIvdPartitioningType() {
        return ivdPartitioningType;
    }

    public void setIvdPartitioningType(boolean ivdPartType) {
        this.ivdPartitioningType = ivdPartType;
    }

    public List getPartitionList() {
        return partitionList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getPartitionList.
     */
    public void setPartitionList(List partitionList) {
        this.partitionList = partitionList;
    }

    public boolean isIvdPartitionList() {
        return ivdPartitionList;
    }

    public void setIvdPartitionList(boolean ivdPartitionList) {
        this.ivdPartitionList = ivdPartitionList;
    }

    /**
     * Starts at 0 and changes only through setPartitionCount.
     */
    public int getPartitionCount() {
        return partitionCount;
    }

    public void setPartitionCount(int partCount) {
        this.partitionCount = partCount;
    }

    public String getSubPartitioningType() {
        return subPartitioningType;
    }

    public void setSubPartitioningType(String subPartType) {
        this.subPartitioningType = subPartType;
    }

    public boolean isIvdSubPartitioningType() {
        return ivdSubPartitioningType;
    }

    public void setIvdSubPartitioningType(boolean ivdSubPartType) {
        this.ivdSubPartitioningType = ivdSubPartType;
    }

    public List getPartKeyColList() {
        return partKeyColList;
    }

    public void setPartKeyColList(List partKeyCollist) {
        this.partKeyColList = partKeyCollist;
    }

    public boolean isIvdPartKeyColList() {
        return ivdPartKeyColList;
    }

    public void setIvdPartKeyColList(boolean ivdPartKeyColList) {
        this.ivdPartKeyColList = ivdPartKeyColList;
    }
}

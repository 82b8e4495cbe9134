package com.m.toolcom.dbobject;

import com.m.toolcom.PhysAttr;
import com.m.toolcom.Util;

/**
 * ex.
 * <pre>
 * CREATE MATERIALIZED VIEW LOG ON EMP 
 * TABLESPACE USERS
 *   PCTFREE 10
 *   PCTUSED 40
 *   INITRANS 1
 *   STORAGE (
 *	   INITIAL 24576
 *	   NEXT 16384
 *	   PCTINCREASE 0
 *	   FREELISTS 1
 *	   FREELIST GROUPS 1
 *		 )
 * WITH( primary key, ROWID, SEQUENCE  (..name of cols...) )
 * INCLUDING NEW VALUES;
 *
 * </pre>
 */
public class MaterializedViewLog extends DbObject {
  /**
   * Values for property: 0 means no ON COMMIT clause, 1 emits DELETE ROWS and 2 emits PRESERVE
   * ROWS.
   */
  public static final int TABLE_STANDARD        = 0;
  public static final int TABLE_GLOBAL_DELETE   = 1;
  public static final int TABLE_GLOBAL_PRESERVE = 2;


  private String logOwner;

  /**
   * ソース表の名前
   */
  private String masterName;

  /**
   * フィルタリングのための内部表の名前。
   * 未設定の場合は "MLOG$_表名" を使う。
   */
  private String logTable;
  private Column columns[];
  private int    property;                  // ON COMMIT
  private String tsName;
  private PhysAttr physAttr;
  /**
   * WITH句の
   * PRIMARY KEY
   */
  private boolean isWithPrimaryKey;
  /**
   * WITH句の
   * ROWID
   */
  private boolean isWithRowid;
  /**
   * WITH句の
   * SEQUENCE
   */
  private boolean isWithSequence;
  /**
   * WITH句の
   * フィルタ列
   */
  private boolean isWithFilterCols;
  /**
   * INCLUDING NEW VALUES(true)
   * EXCLUDING NEW VALUES(false)
   */
  private boolean isIncludeNewVal;
  private String  comment;
  //
  // 以下は、
  // プログラム実行の都合上の items
  private boolean ivdLogOwner;
  private boolean ivdProperty;
  private boolean isCache;        // CACHE(true) / NOCACHE(false)
  private boolean ivdCache;
  private boolean ivdTsName;
  private boolean ivdPhysAttr;
  private boolean ivdWith;
  private boolean ivdComment;

  /**
   * コンストラクタ<br>
   * @param logOwner  MATERIALIZED VIEW LOG のオーナ名
   * @param masterName MASTER-TABLE 名
   * @param dbType
   */
  public MaterializedViewLog(String logOwner, String masterName, int dbType) {
    this.logOwner  = logOwner;
    this.masterName = masterName;
    // A null log table makes getName use the MLOG$_ default.
    logTable = null;    // FIlter用 table
  }


  /**
   * インスタンスが指す、オブジェクトのタイプを返す。
   * @return オブジェクトのタイプ
   */
  public int getDbObjType() {
    return DB_OBJECT_MATERIALIZED_VIEW_LOG;
  }
  /**
   * Internal table name ( MLOG$_MASTER-TABLE 名)
   */
  public String getName() { return (null == logTable) ? "MLOG$_" + masterName : logTable;}
  public void setLogTable(String logTable) {this.logTable = logTable; }
  /**
   * Internal table name ( MLOG$_MASTER-TABLE 名)
   */
  public String getLogTable() { return logTable;}


  /**
   * 表の情報を返す。
   * テーブル名
   * @return 表の情報
   */
  public String getTableInfo() { return logOwner + "." + masterName;}
  /**
   * ユーザ情報
   */
  public String getUserInfo() { return logOwner; }


  /**
   * 文字列(オブジェクトの名前)での表現を返す。
   * 名前: ---表名---
   * @return オブジェクトの名前
   */
  public String toString(){
    // 文字列で、オブジェクトを表現
    return "MLOG$_" + masterName;
  }

  /**
   * コメントがある場合に<code>true</code>を返す。
   * false: 無し    true:有り
   * @return コメントの有無
   */
  public boolean hasComments(){
    // Only the ivdComment flag is checked, so this can return true while comment is null or empty,
    // a case in which getCommentStmt returns "".
    if(isIvdComment()){
      return true;
    } else {
      return false;
    }
  }


  //   
  // getter, setter
  //

  public String getLogOwner(){ return logOwner; }
  public void setLogOwner(String logOwner){this.logOwner=logOwner; }
  public String getMasterName(){ return masterName; }
  public void setMasterName(String masterName){this.masterName=masterName; }
  public Column[] getColumns(){ return columns;   }
  public void setColumns(Column[] columns){ this.columns=columns; }
  public int getProperty(){ return property;    }
  public void setProperty(int property){ this.property=property; }
  public String getTsName(){ return tsName;    }
  public void setTsName(String tsName){ this.tsName=tsName; }
  public PhysAttr getPhysAttr(){ return physAttr;   }
  public void setPhysAttr(PhysAttr physAttr){ this.physAttr=physAttr; }
  public boolean isWithPrimaryKey(){ return isWithPrimaryKey;   }
  public void setWithPrimaryKey(boolean isWithPrimaryKey){ this.isWithPrimaryKey=isWithPrimaryKey; }
  public boolean isWithRowid(){ return isWithRowid;   }
  public void setWithRowid(boolean isWithRowid){ this.isWithRowid=isWithRowid; }
  public boolean isWithSequence(){ return isWithSequence;   }
  public void setWithSequence(boolean isWithSequence){ this.isWithSequence=isWithSequence; }
  public boolean isWithFilterCols(){ return isWithFilterCols;   }
  public void setWithFilterCols(boolean isWithFilterCols){ this.isWithFilterCols=isWithFilterCols; }
  public boolean isIncludeNewVal(){ return isIncludeNewVal;   }
  public void setIncludeNewVal(boolean isIncludeNewVal){ this.isIncludeNewVal=isIncludeNewVal; }
  public String getComment(){ return comment;   }
  public void setComment(String comment){ this.comment=comment; }
  public boolean isIvdLogOwner(){ return ivdLogOwner;   }
  public void setIvdLogOwner(boolean ivdLogOwner){ this.ivdLogOwner=ivdLogOwner; }
  public boolean isIvdProperty(){ return ivdProperty;  }
  public void setIvdProperty(boolean ivdProperty){ this.ivdProperty=ivdProperty; }
  public boolean isCache(){ return isCache;   }
  public void setCache(boolean isCache){ this.isCache=isCache; }
  public boolean isIvdCache(){ return ivdCache;   }
  public void setIvdCache(boolean ivdCache){ this.ivdCache=ivdCache; }
  public boolean isIvdTsName(){ return ivdTsName;   }
  public void setIvdTsName(boolean ivdTsName){ this.ivdTsName=ivdTsName; }
  public boolean isIvdPhysAttr(){ return ivdPhysAttr;   }
  public void setIvdPhysAttr(boolean ivdPhysAttr){ this.ivdPhysAttr=ivdPhysAttr; }
  public boolean isIvdWith(){ return ivdWith;   }
  public void setIvdWith(boolean ivdWith){ this.ivdWith=ivdWith; }
  public boolean isIvdComment(){ return ivdComment;   }
  public void setIvdComment(boolean ivdComment){ this.ivdComment=ivdComment; }

  /**
   * DDL文を生成し、返す。
   *    CREATE or ALTER 文
   * @param create  <code>true</code> の場合 CREATE文、<code>false</code> の場合 ALTER文　を生成
   * @return DDL 文
   */
  public String getDdlStmt(boolean create) { return getDdlStmt(create, dbType, dbVersion); }

  /**
   * DDL文を生成し、返す。
   *    CREATE or ALTER 文
   * @param create  <code>true</code> の場合 CREATE文、<code>false</code> の場合 ALTER文　を生成
   * @param dbType  DB種別
   * @param dbVersion  DBバージョン
   * @return DDL 文
   */
  public String getDdlStmt(boolean create, int dbType, int dbVersion) {
    // Make a create statement
    StringBuffer buf = new StringBuffer();
    if (create) buf.append("CREATE ");
    else if (!create) buf.append("ALTER ");
    buf.append("MATERIALIZED VIEW LOG ON ");
    // Owner
    if (ivdLogOwner) buf.append(logOwner).append(".");
    // テーブル名
    buf.append(masterName);

    buf.append(" ");


    // オプション　property ( ON COMMIT DELETE ROWS , ON COMMIT PRESERVE ROWS ...)
    if (ivdProperty && (property != TABLE_STANDARD)) {
      if (property == TABLE_GLOBAL_DELETE) buf.append("\nON COMMIT DELETE ROWS ");
      else if (property == TABLE_GLOBAL_PRESERVE) buf.append("\nON COMMIT PRESERVE ROWS ");
    }
    // CACHE / NOCACHE
    if (ivdCache) {
      if (isCache) buf.append("\nCACHE");
      else buf.append("\nNOCACHE");
    }

    // for Non Global Temporary Table ----->
    if ((property == TABLE_STANDARD) && ivdTsName && (tsName != null) && (!tsName.equals("\"\""))) {
      if (create) {
        buf.append("\nTABLESPACE ").append(processDoubleQuotationOption(tsName));
      } else {
        // 変更する場合 MOVE TABLESPACE文にする
        buf.append("\nMOVE TABLESPACE ").append(processDoubleQuotationOption(tsName));
      }
    }    // for Non Global Temporary Table <-----


    //
    // STORAGE Area ( tab)
    if (ivdPhysAttr) buf.append(physAttr.getDdlStmt(create));

    // WITH / ADD 句
    if (ivdWith) {

      if (create) {
        buf.append("\n").append("WITH");
      } else if (!create) {
        buf.append("\n").append("ADD");
      }

      if (isWithPrimaryKey) {
        buf.append(" PRIMARY KEY, ");
      }
      if (isWithRowid) {
        buf.append(" ROWID, ");
      }
      if (isWithSequence) {
        buf.append(" SEQUENCE, ");
      }
      if (isWithFilterCols) {
        if (isWithPrimaryKey || isWithRowid || isWithSequence) {
          // Each preceding WITH keyword ends in ", ", so deleting the character two from the end
          // drops that comma and keeps the trailing space, e.g. " ROWID, " becomes " ROWID  "
          // before the column list.
          buf.deleteCharAt(buf.length() - 2);
        }
        // columns info
        makeColumnInfo(buf);
      }
      if (!isWithFilterCols) {
        // 末尾のカンマを取り除く
        buf.deleteCharAt(buf.length() - 2);
      }
      // included or excluded NEW VALUES
      if (isIncludeNewVal) {
        buf.append(" INCLUDING NEW VALUES ");
      } else {
        buf.append(" EXCLUDING NEW VALUES ");
      }
    }


    // paste to returning stringBuffer
    return buf.toString();
  }


  /**
   * columnsの情報を生成する。
   *
   * @param buf CREATE文字列のバッファ
   */
  private void makeColumnInfo(StringBuffer buf) {

    // columns must be set whenever isWithFilterCols is true; a null array throws here. An empty
    // array gives " (\n\n)".
    int lastID = this.columns.length;

    buf.append(" (\n");

    for (int i = 0; i < lastID; i++) {
      buf.append("\t" + this.columns[i].getName()); // 列名
      // 最後では、カンマ不要
      if (i < lastID - 1) {
        buf.append(",\n");
      }
    } // 列"の" doneループ

    buf.append("\n)");    // カラム情報の Done
  }


  /**
   * COMMENT文を生成し、返す。
   *
   * @return コメント文
   */

  public String getCommentStmt() {
    String COMMENT_IS = " IS ";

    StringBuffer commentStmt = new StringBuffer();

    // 読み込まれたコメントの情報が empty ( null) の場合
    if ((!ivdComment) || (comment == null) || (comment.equals(""))) {
      return "";
    }

    commentStmt.append("COMMENT ON TABLE ");
    // スキーマの情報が必要な場合
    if (ivdLogOwner) {
      commentStmt.append(logOwner + ".");
    }
    // 表名
    commentStmt.append(this.masterName);
    commentStmt.append(COMMENT_IS + "'");
    // コメント
    commentStmt.append(Util.duplicateSingleQuote(comment));
    commentStmt.append("'");

    return commentStmt.substring(0, commentStmt.length());
  }
}

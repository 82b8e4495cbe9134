package com.m.toolcom.dbobject;

import java.util.List;

/**
 * オブジェクト権限
 */
public class ObjPriv extends DbObject {

  private String privilege;
  private String grantee;
  private boolean ivdOwner = true;

  private boolean ivdColumns = true;

  private String owner;
  private String tableName;

  private boolean isDirectory = false;
  private int option;
  private List colList;


  /**
   * コンストラクタ<br>
   * @param privilege 権限名
   * @param grantee 付与されるユーザ
   * @param owner   オブジェクト権限のオーナ名
   * @param tableName オブジェクトの名前
   * @param dbType DBの種別
   */
  public ObjPriv(String privilege, String grantee, String owner, String tableName, int dbType) {
    this.privilege    = privilege;
    this.grantee      = grantee;
    this.owner        = owner;
    this.tableName    = tableName;
  }

  /**
   * DDL文を生成し、返す。
   *    GRANT or REVOKE 文
   *
   * @param grant_true GRANT文(true)か、REVOKE文(false)
   * @return DDL 文
   */
  public String getDdlStmt(boolean grant_true) { return getDdlStmt(grant_true, this.dbType, this.dbVersion); }

  /**
   * DDL文を生成し、返す。
   *    GRANT or REVOKE 文
   *
   * @param grant_true GRANT文(true)か、REVOKE文(false)
   * @return DDL 文
   */
  public String getDdlStmt(boolean grant_true,
      int dbType, int dbVersion)
  {
    StringBuffer buf = new StringBuffer("");

    if (grant_true) {
      buf.append("GRANT ");
    } else if (!grant_true) {
      buf.append("REVOKE ");
    }
    buf.append(getName());


    // [ (列) ] オプション　(INSERT, REFERENCES, UPDATEのみ)
    if (
      (ivdColumns) &&
      (privilege.equals("INSERT") ||
        privilege.equals("REFERENCES") ||
        privilege.equals("UPDATE")
      )
      ) {
      // colList must be set when this branch runs; a null list throws in getColumnNameList.
      buf.append(getColumnNameList(this.colList));
    }

    // ON <オーナ名>.<オブジェクト名> の作成
    buf.append(" ON ");
    // A directory object never takes an owner prefix, even when ivdOwner is true.
    if ((ivdOwner) && (!isDirectory)) buf.append(owner + ".");
    else if (isDirectory) buf.append("DIRECTORY ");
    buf.append(tableName);

    // TO | FROM (ユーザ名に付与、剥奪)
    if (grant_true) {
      buf.append(" TO ");
    } else if (!grant_true) {
      buf.append(" FROM ");
    }
    buf.append(grantee);


    // WITH GRANT OPTION と WITH HIERARCHY OPTION は
    // grant_trueの場合のみ
    // オプション付き
    if (grant_true) {
      // WITH GRANT OPTION
      if (option == 1) {
        buf.append("\nWITH GRANT OPTION");
      }
      // WITH HIERARCHY OPTION
      else if (option == 2) {
        buf.append("\nWITH HIERARCHY OPTION");
      }
    }
    // 文字列で DDLを返す
    return buf.toString();
  }


  /**
   * カラムリストの取得
   * (col1, col2)
   * @param list カラム情報リスト
   * @return カラムリストの文字列
   */
  private String getColumnNameList(List list) {
    StringBuffer colNames = new StringBuffer("(");
    int lastID = list.size();
    for (int i = 0; i < lastID; i++) {
      // Elements must be Strings; any other type fails this cast.
      colNames.append((String) list.get(i));
      // カンマ
      if (i < lastID - 1) {
        colNames.append(", ");
      }
    } // for 列
    colNames.append(")");

    // カラムの情報がない場合文字ブランクにする
    if (colNames.toString().equals("()")) {
      colNames = new StringBuffer("");
    }
    return colNames.toString();
  }

  /**
   * 文字列(オブジェクトの名前)での表現を返す。
   * 名前: <privilege> ON <tableName>
   *
   * @return オブジェクトの名前
   */
  public String toString() {
    return privilege + " ON " + tableName;
  }

  /**
   * オブジェクトの名前を返す。
   *
   * @return オブジェクトの名前
   */
  public String getName() { return this.privilege; }

  public String getGrantee() { return this.grantee; }
  public String getOwner() { return this.owner; }
  public String getObjName() { return this.tableName;}

  /**
   * インスタンスが指す、オブジェクトのタイプを返す。
   *
   * @return オブジェクトのタイプ
   */
  public int getDbObjType() {
    return DB_OBJECT_OBJECT_PRIVILEGE;
  }


  /**
   * オプションを設定する。
   * ON オブジェクト間での権限オプションの設定。
   * @param grant WITH GRANT OPTION(1): WITH HIERARCHY OPTION(2)
   */
  public void setOption(int grant) {
    this.option = grant;
  }

  /**
   * <privilege>[ (col1, col2 ... )] ON ... のcol1, col2 ...の部分。
   *
   * 列情報リスト の設定。
   * @param colList 列情報リスト
   */
  public void setColList(List colList) {
    this.colList = colList;
  }

  /**
   * ユーザ情報(GRANTEE 側)
   */
  public String getUserInfo() {
    return grantee;
  }

  /**
   * テーブル名(ON 側: OWNER.TABLE_NAME )
   * 情報(スキーマ、テーブルの情報)を返す。
   *
   * @return 表の情報
   */
  public String getTableInfo() {
    return owner + "." + this.tableName;
  }

  public boolean isIvdOwner() {
    return this.ivdOwner;
  }

  public void setIvdOwner(boolean ivdOwner) { this.ivdOwner = ivdOwner; }

  /**
   * INSERT, REFERENCES, UPDATE 権限で列リストを出力するかどうかを設定する。
   */
  public void setIvdColumns(boolean ivdColumns) { this.ivdColumns = ivdColumns; }


  public void setIsDirectory(boolean isDirectory) { this.isDirectory = isDirectory; }

  /**
   * コメントが付いている場合に<code>true</code>を返す。
   * ない場合、<code>false</code>
   *
   * @return false(ObjPrivにはコメントがない)
   */
  public boolean hasComments() {
    return false;
  } // ObjPrivにはコメントがない

}

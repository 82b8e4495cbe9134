package com.m.toolcom;

/**
 * 各DBの共通処理を集約したインターフェース
 */
public interface DbComm {
    /*
     * 対象DB定義
     */
    /**未定義(システム障害)*/
    int UNKNOWN_DB  = 0;

    /**グローバル対象DB*/
    int TARGET      = 1;
    /**ALL DB時にデフォルトの値とするDB定義*/
    int DEFAULT     = TARGET;

    /**Oracle*/
    int ORACLE      = 2;
    /**PostgreSQL*/
    int POSTGRESQL  = 3;
    /**DB2*/
    int DB2         = 4;
    /**SQLServer*/
    int SQLSERVER   = 5;
    /**Sybase*/
    int SYBASE      = 6;
    /**Informix*/
    int INFORMIX    = 7;
    /**My SQL*/
    int MYSQL       = 8;
    /**MS Access*/
    int MSACCESS    = 9;
    /**SQLite*/
    int SQLITE      = 10;

/*===== 以下バージョンにつき、各DBとの対応付けにつき注意 =====*/

    /*
     * DBバージョン定義
     */
    /**未定義(システム障害)*/
    int UNKNOWN_VER = 0;
    
    /**グローバルバージョンDB*/
    int TARGET_2    = 1;
    /**グローバルバージョンDB2*/
    int TARGET_3    = 2;
    /**グローバルバージョンDB3*/
    int TARGET_4    = 3;
    /**グローバルバージョンDB4*/
    int TARGET_5    = 4;

    /**グローバルバージョンDB6*/
    int TARGET_6    = 6;


    /*
     * 処理モード定義
     */
    /**CREATE文作成*/
    boolean MODE_CREATE = true;
    /**ALTER文作成*/
    boolean MODE_ALTER = false;

    /**
     * (抽象メソッド)DDL文取得
     * @param mode CREATE文/ALTER文の判定
     * @return DDL文字列
     */
    String getDdlStmt(boolean mode);

    /**
     * (抽象メソッド)DDL文取得
     * @param mode CREATE文/ALTER文の判定
     * @param targetDb 対象DB種類
     * @param targetDbVer 対象DBバージョン
     * @return DDL文字列
     */
    String getDdlStmt(boolean mode, int targetDb, int targetDbVer);
}

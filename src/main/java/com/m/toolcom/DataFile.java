/*
 * Builds the datafile part of a DDL statement: the file name, SIZE, REUSE and AUTOEXTEND with NEXT
 * and MAXSIZE. Setters fill two kinds of state. The value fields supply the content, and the ivd*
 * flags decide whether each clause is written at all. getDdlStmt passes a buffer to makeCreateDdl,
 * and ALTER mode reuses the same builder. The name is quoted and given a .dtf extension only when
 * a directory path has been set. All setters must be called before getDdlStmt, since the text is
 * built on each call from the current fields.
 */
package com.m.toolcom;

/**
 * データファイル情報オブジェクト
 */
public class DataFile implements DbComm {
    
    /**
     * データファイルディレクトリパス
     */
    private String dataFilePath;

    /**
     * データファイル名<br>
     */
    private String fileName;
    
    /**
     * ファイル初期サイズ
     */
    private long fileSize;
    
    /**
     * NEXTサイズ
     */
    private long nextSize;
    
    /**
     * 最大サイズ
     */
    private long maxSize;
    
    /**
     * 再使用有無フラグ
     */
    private boolean isReuse;
    
    /**
     * AUTO_EXTEND ON/OFFフラグ
     */
    private boolean isAutoExtOn;
    
    /**
     * 無制限フラグ<br>
     * TRUE:無制限、FALSE:設定可能
     */
    private boolean isUnlimited;

    /**
     * ファイル名出力判定フラグ
     */
    private boolean ivdFileName;
    
    /**
     * ファイルサイズ出力判定フラグ
     */
    private boolean ivdFileSize;
    
    /**
     * 再利用出力判定フラグ
     */
    private boolean ivdReuse;
    
    /**
     * 自動拡張有無出力判定フラグ
     */
    private boolean ivdAutoExt;
    
    /**
     * 次サイズ出力判定フラグ
     */
    private boolean ivdNextSize;

    /**
     * 最大サイズ出力判定フラグ
     */
    private boolean ivdMaxSize;
    
    /**
     * コンストラクタ
     * @param fileName データファイル名
     */
    public DataFile(String fileName, int dbType) {
        // Only the name is kept. Every size and flag starts at its Java default of 0 or false, and
        // the directory path starts at null, so with no setter calls getDdlStmt returns an empty
        // string because ivdFileName is false.
        this.fileName = fileName;
    }

    /**
     * {@inheritDoc}
     */
    public String getDdlStmt(boolean mode) {
        StringBuffer ddl = new StringBuffer("");
        // MODE_CREATE is true and MODE_ALTER is false, so every boolean mode reaches one of the
        // two builders.
        if (mode == MODE_CREATE) {
            makeCreateDdl(ddl);
        } else if (mode == MODE_ALTER) {
            makeAlterDdl(ddl);
        }
        return ddl.toString();
    }

    /**
     * {@inheritDoc}
     */
    public String getDdlStmt(boolean mode, int dbType, int version) {
        // The type and version arguments are not consulted, so the result always equals
        // getDdlStmt(mode).
        return getDdlStmt(mode);
    }
    /**
     * CREATE文作成
     * @param ddl 文字列バッファ
     */
    private void makeCreateDdl(StringBuffer ddl) {
        // With no directory path the name is written exactly as given, with no quotes or extension
        // change. Any non-null path, even an empty one, goes through makeFileName instead.
        if (ivdFileName) {
            if (this.dataFilePath != null) {
                makeFileName(ddl);
            } else {
                ddl.append(fileName);
            }
        }
        if (ivdFileSize) {
            ddl.append(" SIZE ").append(fileSize);
        }
        // REUSE needs both the output flag and the value, so ivdReuse true with isReuse false
        // writes nothing.
        if (ivdReuse && isReuse) {
            ddl.append(" REUSE");
        }
        if (ivdAutoExt) {
            ddl.append(" AUTOEXTEND ");
            // NEXT and MAXSIZE are reachable only with auto-extend ON. Example with a null path:
            // name users.dbf, size 100, next 10, unlimited, all flags set gives "users.dbf SIZE
            // 100 AUTOEXTEND ON NEXT 10 MAXSIZE UNLIMITED".
            if (isAutoExtOn) {
                ddl.append("ON");
                if (ivdNextSize) {
                    ddl.append(" NEXT ").append(nextSize);
                }
                if (ivdMaxSize) {
                    if (isUnlimited) {
                        ddl.append(" MAXSIZE UNLIMITED");
                    } else {
                        ddl.append(" MAXSIZE ").append(maxSize);
                    }
                }
            } else {
                ddl.append("OFF");
            }
        }
    }

    /**
     * ALTER文作成
     * @param ddl 文字列バッファ
     */
    private void makeAlterDdl(StringBuffer ddl) {
        // ALTER text comes from the same code, so both modes yield identical clauses for the same
        // field values.
        makeCreateDdl(ddl);
    }
    
    /**
     * Writes a single-quoted path made from the directory plus the base of fileName, with its last
     * extension replaced by .dtf. Example: path /u01/data and name dir/users.dbf give a slash at 3
     * and a dot at 9, so the base is users and the result is '/u01/data/users.dtf'.
     */
    private void makeFileName(StringBuffer ddl) {
        ddl.append("'");
        if (!dataFilePath.equals("")) {
            ddl.append(dataFilePath);
            // A separator is added only when one is missing, so /u01/data/ is not doubled. An
            // empty path adds no directory at all.
            if (!dataFilePath.endsWith("/")) {
                ddl.append("/");
            }
        }
        int slashIndex = fileName.lastIndexOf("/");
        int pointIndex = fileName.lastIndexOf(".");
        // If the last dot comes before the last slash, or there is no dot (both indexes -1
        // included), the whole tail after the slash is kept. For example, a.b/c becomes c.
        if (slashIndex >= pointIndex) {
            pointIndex = fileName.length();
        }
        String baseFileName = fileName.substring(
                slashIndex + 1, pointIndex);
        ddl.append(baseFileName).append(".dtf'");
    }
    
    /**
     * 
     * 初期サイズセッター
     * @param size サイズ
     */
    public void setFileSize(long size) {
        this.fileSize = size;
    }

    /**
     * 再利用有無セッター
     * @param reuse 再使用有無
     */
    public void setIsReuse(boolean reuse) {
        this.isReuse = reuse;
    }
    
    /**
     * NEXTサイズセッター
     * @param nextSize NEXTサイズ
     */
    public void setNextSize(long nextSize) {
        this.nextSize = nextSize;
    }

    /**
     * 最大サイズセッター
     * @param maxSize 最大サイズ
     */
    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }
    
    /**
     * AUTO_EXTEND ON/OFFセッタ
     * @param isOn ON/OFFフラグ
     */
    public void setIsAutoExtOn(boolean isOn) {
        this.isAutoExtOn = isOn;
    }
    
    /**
     * 最大サイズ無制限フラグセッター<br>
     * @param isOn 無制限有無
     */
    public void setIsUnlimited(boolean isOn) {
        this.isUnlimited = isOn;
    }
    
    /**
     * データファイルディレクトリパスセッター
     * @param dataFilePath データファイルディレクトリパス
     */
    public void setDataFilePath(String dataFilePath) {
        this.dataFilePath = dataFilePath;
    }

    /**
     * ファイル名出力判定フラグのセッター
     * @param ivdFileName ファイル名出力判定フラグ
     */
    public void setIvdFileName(boolean ivdFileName) {
        this.ivdFileName = ivdFileName;
    }
    
    /**
     * ファイルサイズ出力判定フラグのセッター
     * @param ivdFileSize ファイルサイズ出力判定フラグ
     */
    public void setIvdFileSize(boolean ivdFileSize) {
        this.ivdFileSize = ivdFileSize;
    }
    
    /**
     * 再利用出力判定フラグのセッター
     * @param ivdReuse 再利用出力判定フラグ
     */
    public void setIvdReuse(boolean ivdReuse) {
        this.ivdReuse = ivdReuse;
    }
    
    /**
     * 自動拡張有無出力判定フラグのセッター
     * @param ivdAutoExt 自動拡張有無出力判定フラグ
     */
    public void setIvdAutoExt(boolean ivdAutoExt) {
        this.ivdAutoExt = ivdAutoExt;
    }
    
    /**
     * 次サイズ出力判定フラグのセッター
     * @param ivdNextSize 次サイズ出力判定フラグ
     */
    public void setIvdNextSize(boolean ivdNextSize) {
        this.ivdNextSize = ivdNextSize;
    }
    
    /**
     * 最大サイズ出力判定フラグのセッター
     * @param ivdMaxSize 最大サイズ出力判定フラグ
     */
    public void setIvdMaxSize(boolean ivdMaxSize) {
        this.ivdMaxSize = ivdMaxSize;
    }
    
    /**
     * データファイル名ゲッター
     * @return データファイル名
     */
    public String getFileName() {
        return fileName;
    }
    
    /**
     * ファイルサイズゲッター
     * @return ファイルサイズ
     */
    public long getFileSize() {
        return fileSize;
    }
    
    /**
     * 次サイズゲッター
     * @return 次サイズ
     */
    public long getNextSize() {
        return nextSize;
    }

    /**
     * 最大サイズゲッター
     * @return 最大サイズ
     */
    public long getMaxSize() {
        return maxSize;
    }

    /**
     * 再利用判定ゲッター
     * @return 再利用の有無
     */
    public boolean isReuse() {
        return isReuse;
    }
    
    /**
     * 自動拡張有無判定ゲッター
     * @return 自動拡張の有無
     */
    public boolean isAutoExtOn() {
        return isAutoExtOn;
    }

    /**
     * UNLIMITED判定ゲッター
     * @return 無制限有無
     */
    public boolean isUnlimited() {
        return isUnlimited;
    }

    /**
     * データファイルディレクトリパスゲッター
     * @return データファイルディレクトリパス
     */
    public String getDataFilePath() {
        return dataFilePath;
    }

}

package com.m.toolcom.dbobject;

import com.m.toolcom.DataFile;
import com.m.toolcom.Storage;

/**
 * Class to porcess DDL script for table space
 */ 		
public class Tablespace extends DbObject {

    private String tablespaceName;
    private DataFile[] dataFiles;
    private String svrName;

    int minExt;
    int blockSize;
    int uniSize;
    private boolean isUndo;
    private boolean isLogging;
    private boolean isFrcLog;
    private boolean isOnLine;
    private boolean isPerm;
    private boolean isLocal;
    private boolean isUniform;
    private boolean isAuto;
    private boolean isEncrypted;
    private boolean isDefaultStorage;
    private boolean isBigFile;

    private Storage storage;
    private String encryptionType;

    private boolean ivdUndo;
    private boolean ivdDataFile;
    private boolean ivdMinExt;
    private boolean ivdBlockSize;
    private boolean ivdLogging;
    private boolean ivdFrcLog;
    private boolean ivdOnLine;
    private boolean ivdPerm;
    private boolean ivdExtManage;
    private boolean ivdUniSize;
    private boolean ivdSegManage;
    private boolean ivdStorage;

    /**
     * Create table space object
     *
     * @param tablespaceName ${DBOBJ.PARAM.NAME comment}
     * @param dbType ${DBOBJ.PARAM.DBTYPE comment}
     */ 		
    public Tablespace(String tablespaceName, int dbType) {
        // The dbType argument is ignored, so the inherited value is used.
        this.tablespaceName = tablespaceName;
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
     * CREATE TABLESPACE ABC_DATA EXTENT MANAGEMENT LOCAL AUTOALLOCATE
     *
     * @param isCreate ${METH.PARAM.ISCREATESTMT comment}
     * @return ${METH.RETV.B}
     */
    public String getDdlStmt(boolean isCreate, int dbType, int dbVersion) {

        StringBuffer ddl = new StringBuffer("");

        if (isCreate) {
            ddl.append("CREATE ");
        } else if (!isCreate) {
            ddl.append("ALTER ");
        }

        // Keyword order is CREATE/ALTER, then BIGFILE, UNDO, TEMPORARY, TABLESPACE and the name. A
        // temporary tablespace is expressed as ivdPerm true with isPerm false.
        if (isBigFile) {
            ddl.append("BIGFILE ");
        }

        if (ivdUndo && isUndo) {
            ddl.append("UNDO ");
        }

        // The same test, ivdPerm && !isPerm, decides TEMPFILE versus DATAFILE, and it also
        // suppresses LOGGING and ONLINE in appendOthers. Keep the four checks in step.
        if (ivdPerm && !isPerm) {
            ddl.append("TEMPORARY ");
        }

        ddl.append("TABLESPACE ");

        ddl.append(processDoubleQuotationOption(getName()));
        ddl.append(" ");

        // When ivdDataFile is set, dataFiles must be non-null or the loop throws. An empty array
        // writes the DATAFILE keyword with no entries.
        if (ivdDataFile) {
            appendDatafile(ddl, isCreate);
        }

        appendOthers(ddl, isCreate);

        if (ivdExtManage) {
            appendExtManage(ddl);
        }

        if (ivdSegManage) {
            appendSegManage(ddl);
        }

        // When ivdStorage is set, storage must be non-null.
        if (ivdStorage) {
            ddl.append(storage.getDdlStmt(isCreate));
        }

        // SERVER is written only when svrName is non-empty. Both null and "" skip it.
        if (!(svrName == null || svrName.equals(""))) {
            ddl.append("\nSERVER " + svrName);
        }

        // The encryption type is wrapped in single quotes with no escaping. A null type prints as
        // 'null'.
        if (isEncrypted) {
            ddl.append(" ENCRYPTION USING '");
            ddl.append(encryptionType);
            ddl.append("'");
        }

        if (isDefaultStorage) {
            ddl.append(" DEFAULT STORAGE (ENCRYPT) ");
        }

        return ddl.toString();
    }

    // ddl append data file
    private void appendDatafile(StringBuffer ddl, boolean isCreate) {
        // On ALTER the files are introduced with ADD, so the statement adds files instead of
        // redefining them.
        if (!isCreate) {
            ddl.append("ADD ");
        }

        if (ivdPerm && !isPerm) {
            ddl.append("TEMPFILE\n");
        } else {
            ddl.append("DATAFILE\n");
        }
        // Entries are separated by a comma and a newline, and each entry is indented with a tab.
        // Each file renders its own clause through DataFile.getDdlStmt.
        for (int i = 0; i < dataFiles.length; i++) {
            if (i > 0) {
                ddl.append(",\n");
            }
            ddl.append("\t" + dataFiles[i].getDdlStmt(isCreate));
        }
    }

    // ddl append Others
    private void appendOthers(StringBuffer ddl, boolean isCreate) {
        if (ivdMinExt) {
            ddl.append("\nMINIMUM EXTENT " + minExt);
        }

        if (ivdBlockSize) {
            ddl.append("\nBLOCKSIZE " + blockSize);
        }

        // LOGGING or NOLOGGING is not written for temporary tablespaces.
        if (ivdLogging && !(ivdPerm && !isPerm)) {
            if (isLogging) {
                ddl.append("\nLOGGING");
            } else {
                ddl.append("\nNOLOGGING");
            }
        }

        // NO FORCE LOGGING is written only on ALTER. On CREATE, a false isFrcLog writes nothing.
        if (ivdFrcLog) {
            if (isFrcLog) {
                ddl.append("\nFORCE LOGGING");
            } else {
                if (!isCreate) {
                    ddl.append("\nNO FORCE LOGGING");
                }
            }
        }

        // ONLINE or OFFLINE is likewise skipped for temporary tablespaces.
        if (ivdOnLine && !(ivdPerm && !isPerm)) {
            if (isOnLine) {
                ddl.append("\nONLINE");
            } else {
                ddl.append("\nOFFLINE");
            }
        }

        // PERMANENT is written only when the permanence flag is valid and isPerm is true.
        if (ivdPerm && isPerm) {
            ddl.append("\nPERMANENT");
        }
    }

    // ddl append extent manage
    private void appendExtManage(StringBuffer ddl) {
        ddl.append("\nEXTENT MANAGEMENT ");
        // The clause is always LOCAL. The isLocal field is not consulted here.
        ddl.append("LOCAL ");

        // With UNIFORM, SIZE follows only when ivdUniSize is set. Otherwise the bare UNIFORM
        // keyword is left.
        if (isUniform) {
            ddl.append("UNIFORM ");
            if (ivdUniSize) {
                ddl.append("SIZE " + uniSize);
            }
        } else {
            ddl.append("AUTOALLOCATE");
        }
    }

    private void appendSegManage(StringBuffer ddl) {
        ddl.append("\nSEGMENT SPACE MANAGEMENT ");

        if (isAuto) {
            ddl.append("AUTO");
        } else {
            ddl.append("MANUAL");
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#toString()
     */
    public String toString() {
        return tablespaceName;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getName()
     */
    public String getName() {
        return tablespaceName;
    }

    /**
     * ${METH.DESC.GETPARAMNAME} <br>
     * ${METH.DESC.EXNORM} <br>
     * TABLESPACE_TEST <br>
     * ${METH.DESC.EXSPEI} <br>
     * TABLESPACE_TEST<br>
     *
     * @return ${METH.RETV.B}
     */
    public String getParamName() {
        // Removes every double quote. For example, "\"TS_A\"" becomes "TS_A".
        return tablespaceName.replaceAll("\"", "");
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getDbObjType()
     */
    @Override
    public int getDbObjType() {
        return DB_OBJECT_TABLESPACE;
    }

    /**
     * Set the array of data files
     *
     * @param dataFiles dataFiles
     */
    public void setDataFiles(DataFile[] dataFiles) {
        this.dataFiles = dataFiles;
    }

    /**
     * Set server name
     *
     * @param svrName Server name
     */
    public void setSvrName(String svrName) {
        this.svrName = svrName;
    }

    /**
     * Set the mark of rollback table space (UNDO)
     *
     * @param isUndo Whether rollback table space (UNDO)
     */
    public void setIsUndo(boolean isUndo) {
        this.isUndo = isUndo;
    }

    /**
     * Set the minimum range value
     *
     * @param minExt The minimum range value
     */
    public void setMinExt(int minExt) {
        this.minExt = minExt;
    }

    /**
     * Set the block size
     *
     * @param blockSize Block size
     */
    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }

    /**
     * Set whether logs will be added to the table space
     *
     * @param isLogging Whether logs will be added to the table space
     */
    public void setIsLogging(boolean isLogging) {
        this.isLogging = isLogging;
    }

    /**
     * Set whether to force logging
     *
     * @param isFrcLog Whether to force logging
     */
    public void setIsFrcLog(boolean isFrcLog) {
        this.isFrcLog = isFrcLog;
    }

    /**
     * Set whether the state is online
     *
     * @param isOnLine Online or not
     */
    public void setIsOnLine(boolean isOnLine) {
        this.isOnLine = isOnLine;
    }

    /**
     * Set whether it is a permanent table space
     *
     * @param isPerm Whether it is a permanent table space
     */
    public void setIsPerm(boolean isPerm) {
        this.isPerm = isPerm;
    }

    /**
     * Set whether it is a local management table space
     *
     * @param isLocal Whether it is a local management table space
     */
    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    /**
     * Judge whether the space is a local table
     *
     * @return Whether it is a local table space
     */
    public boolean isLocal() {
        return isLocal;
    }

    /**
     * Get default storage
     *
     * @return Default storage
     */
    public boolean isDefaultStorage() {
        return isDefaultStorage;
    }

    /**
     * Get big file
     *
     * @return big file
     */
    public boolean isBigFile() {
        return isBigFile;
    }

    /**
     * Set whether it is equal to the range management
     *
     * @param isUniform Whether it is equal to the range management
     */
    public void setIsUniform(boolean isUniform) {
        this.isUniform = isUniform;
    }

    /**
     * Set the number of range values
     *
     * @param uniSize The number of range values
     */
    public void setUniSize(int uniSize) {
        this.uniSize = uniSize;
    }

    /**
     * Set whether segment space management is automatic
     *
     * @param isAuto Whether segment space management is automatic
     */
    public void setIsAuto(boolean isAuto) {
        this.isAuto = isAuto;
    }

    /**
     * Set valid status of rollback table space
     *
     * @param ivdUndo Valid status of rollback table space
     */
    public void setIvdUndo(boolean ivdUndo) {
        this.ivdUndo = ivdUndo;
    }

    /**
     * Set the valid status of data files
     *
     * @param ivdDataFile Valid status of data file
     */
    public void setIvdDataFile(boolean ivdDataFile) {
        this.ivdDataFile = ivdDataFile;
    }

    /**
     * Set the valid state of the minimum number of ranges
     *
     * @param ivdMinExt Valid state of minimum value
     */
    public void setIvdMinExt(boolean ivdMinExt) {
        this.ivdMinExt = ivdMinExt;
    }

    /**
     * Set the valid state of the block size
     *
     * @param ivdBlockSize Valid state of block size
     */
    public void setIvdBlockSize(boolean ivdBlockSize) {
        this.ivdBlockSize = ivdBlockSize;
    }

    /**
     * Set valid status for logs
     *
     * @param ivdLogging Valid status for logs
     */
    public void setIvdLogging(boolean ivdLogging) {
        this.ivdLogging = ivdLogging;
    }

    /**
     * Set valid status of forced logging
     *
     * @param ivdFrcLog Valid status of forced logging
     */
    public void setIvdFrcLog(boolean ivdFrcLog) {
        this.ivdFrcLog = ivdFrcLog;
    }

    /**
     * Set valid status of online
     *
     * @param ivdOnLine Valid status of online
     */
    public void setIvdOnLine(boolean ivdOnLine) {
        this.ivdOnLine = ivdOnLine;
    }

    /**
     * Set valid status for permanent storage
     *
     * @param ivdPerm Valid status for permanent storage
     */
    public void setIvdPerm(boolean ivdPerm) {
        this.ivdPerm = ivdPerm;
    }

    /**
     * Set valid status for range management
     *
     * @param ivdExtManage Valid status for range management
     */
    public void setIvdExtManage(boolean ivdExtManage) {
        this.ivdExtManage = ivdExtManage;
    }

    /**
     * Set valid status for the number of ranges
     *
     * @param ivdUniSize Valid status for the number of ranges
     */
    public void setIvdUniSize(boolean ivdUniSize) {
        this.ivdUniSize = ivdUniSize;
    }

    /**
     * Set the valid status of segment management table space
     *
     * @param ivdSegManage Valid status of segment management table space
     */
    public void setIvdSegManage(boolean ivdSegManage) {
        this.ivdSegManage = ivdSegManage;
    }

    /**
     * Set storage settings
     *
     * @param storage Storage settings
     */
    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    /**
     * Set Storage valid status
     *
     * @param ivdStorage Storage valid status
     */
    public void setIvdStorage(boolean ivdStorage) {
        this.ivdStorage = ivdStorage;
    }

    /**
     * Set encryption table space or not
     *
     * @param isEncrypted Whether to encrypt the table space
     */
    public void setIsEncrypted(boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    /**
     * Set the Default storage
     *
     * @param isDefaultStorage Whether the default storage is used
     */
    public void setDefaultStorage(boolean isDefaultStorage) {
        this.isDefaultStorage = isDefaultStorage;
    }

    /**
     * Set up bigfile
     *
     * @param isBigFile Whether to use bigfile
     */
    public void setIsBigFile(boolean isBigFile) {
        this.isBigFile = isBigFile;
    }

    /**
     * Set encryption type
     *
     * @param encryptionType Encryption type
     */
    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    /*
     * (non-Javadoc) <br>
     * ${METH.RETV.BLANK}
     *
     * @see com.m.toolcom.dbobject.DbObject#getUserInfo()
     */
    @Override
    public String getUserInfo() {
        return "";
    }

    /*
     * (non-Javadoc) <br>
     * ${METH.RETV.B}
     *
     * @see com.m.toolcom.dbobject.DbObject#getTableInfo()
     */
    @Override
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

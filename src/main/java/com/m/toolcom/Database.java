/*
 * Builds a CREATE or ALTER DATABASE statement that can resize a datafile, change its auto-extend
 * settings and rename a file. Setters store values and ivd* flags, and getDdlStmt writes one
 * statement per enabled group in the fixed order resize, autoextend, rename. File names are cut to
 * their base name, given a .dbf extension and wrapped in single quotes.
 */
package com.m.toolcom;

public class Database implements DbComm {
    private String fileName;
    private String oldFileName;
    private long fileSize;
    private long nextSize;
    private long maxSize;
    private boolean isAutoExtOn;
    private boolean isUnlimited;

    private boolean ivdResize;
    private boolean ivdRename;
    private boolean ivdAutoExtOn;
    private boolean ivdNextSize;
    private boolean ivdUnlimited;
    private boolean ivdMaxSize;
    
    /**
     * The argument is not kept and every field starts at its default. With no setter calls the
     * result is only the head, such as "ALTER DATABASE ".
     */
    public Database(int targetDb) {
    }

    public String getDdlStmt(boolean mode) {
        StringBuffer ddl = new StringBuffer("");

        if (mode == MODE_CREATE) {
            ddl.append("CREATE ");
        } else if (mode == MODE_ALTER) {
            ddl.append("ALTER ");
        }
        ddl.append("DATABASE ");
        // Each enabled clause is a statement of its own; a later one is set off by ";\n" and
        // the same head, e.g. "...RESIZE 100;\nALTER DATABASE DATAFILE ...".
        String head = ddl.toString();

        // Resize uses fileName and fileSize. For example, users.dbf with size 200 writes "DATAFILE
        // 'users.dbf' RESIZE 200".
        if (ivdResize) {
            ddl.append("DATAFILE ").append(makeFileName(fileName)).append(" RESIZE ")
                .append(fileSize);
        }
        // Any one of the four flags opens the AUTOEXTEND clause. With isAutoExtOn true each
        // enabled part follows. With it false, only ivdAutoExtOn adds OFF.
        if (ivdAutoExtOn || ivdNextSize || ivdUnlimited || ivdMaxSize) {
            // A buffer longer than the head means an earlier clause was written, so the separator
            // appears only between statements, never first.
            if (ddl.length() > head.length()) ddl.append(";\n").append(head);
            ddl.append("DATAFILE ").append(makeFileName(fileName)).append(" AUTOEXTEND ");
            if (isAutoExtOn) {
                if (ivdAutoExtOn) {
                    ddl.append("ON");
                }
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
            } else if (ivdAutoExtOn) {
                ddl.append("OFF");
            }
        }
        if (ivdRename) {
            if (ddl.length() > head.length()) ddl.append(";\n").append(head);
            // Both names pass through makeFileName, so oldFileName must be set whenever ivdRename
            // is on. For example, old a/x.old and new y.dbf give "RENAME FILE 'x.dbf' TO 'y.dbf'".
            ddl.append("RENAME FILE ").append(makeFileName(oldFileName))
                .append(" TO ").append(makeFileName(fileName));
        }
        return ddl.toString();
    }

    /**
     * {@inheritDoc}
     */
    public String getDdlStmt(boolean mode, int dbType, int version) {
        return getDdlStmt(mode);
    }

    /**
     * ファイル名を編集する。ディレクトリ部分と拡張子を取り除き、拡張子を"dbf"として
     * シングルクォーテーションで囲む。<br>
     * @param iFileName ファイル名
     * @return ファイル名
     */
    private String makeFileName(String iFileName) {
        // The directory part is dropped entirely. For example, /u01/users.dtf has its last slash
        // at 4 and last dot at 10, so the base is users and the result is 'users.dbf'. A name with
        // no dot after its last slash keeps the whole tail.
        StringBuffer newFileName = new StringBuffer("");
        newFileName.append("'");
        int slashIndex = iFileName.lastIndexOf("/");
        int pointIndex = iFileName.lastIndexOf(".");
        if (slashIndex >= pointIndex) {
            pointIndex = iFileName.length();
        }
        String baseFileName = iFileName.substring(slashIndex + 1,
                pointIndex);
        newFileName.append(baseFileName).append(".dbf'");
        
        return newFileName.toString();
    }
    
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setOldFileName(String fileName) {
        this.oldFileName = fileName;
    }
    
    public void setNextSize(long nextSize) {
        this.nextSize = nextSize;
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    public void setIsAutoExtOn(boolean isAutoExtOn) {
        this.isAutoExtOn = isAutoExtOn;
    }

    public void setIsUnlimited(boolean isUnlimited) {
        this.isUnlimited = isUnlimited;
    }

    public void setIvdResize(boolean ivdResize) {
        this.ivdResize = ivdResize;
    }

    public void setIvdRename(boolean ivdRename) {
        this.ivdRename = ivdRename;
    }

    public void setIvdAutoExtOn(boolean ivdAutoExtOn) {
        this.ivdAutoExtOn = ivdAutoExtOn;
    }

    public void setIvdNextSize(boolean ivdNextSize) {
        this.ivdNextSize = ivdNextSize;
    }

    public void setIvdUnlimited(boolean ivdUnlimited) {
        this.ivdUnlimited = ivdUnlimited;
    }

    public void setIvdMaxSize(boolean ivdMaxSize) {
        this.ivdMaxSize = ivdMaxSize;
    }

}

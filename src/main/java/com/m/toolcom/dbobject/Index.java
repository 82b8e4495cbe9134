/*
 * Holds the settings of one database index and turns them into a CREATE or ALTER INDEX statement.
 * Callers fill the object through the setters, pairing each option value with its __ivd flag, then
 * call getDdlStmt. Only clauses whose flag is true are written, so an option set without its flag
 * has no effect on the statement. getColumnNameList formats the column list, and PhysAttr and
 * IndexPartition objects add their own DDL text when their flags are on. The partitioning
 * overrides inherited from DbObject do nothing or return fixed values, so through that interface
 * the index always reports itself as not partitioned.
 */
package com.m.toolcom.dbobject;

import com.m.toolcom.IndexPartition;
import com.m.toolcom.PhysAttr;

import java.util.List;

/**
 *  Data object to hold a index - based DbObject. It contains informations about the index which are
 * necessary to create and/or edit the object
 *
 */
public class Index extends DbObject {

    /**
     * Codes for __indexType. getDdlStmt writes UNIQUE or BITMAP before INDEX, writes the RTREE,
     * XML, DOMAIN and CONTEXT forms after the column list, and adds nothing for IDX_NON_UNIQUE or
     * IDX_PRIMARY.
     */
    public static final int IDX_NON_UNIQUE = 1;
    public static final int IDX_UNIQUE = 2;
    public static final int IDX_PRIMARY = 3;
    public static final int IDX_BITMAP = 4;
    public static final int IDX_RTREE = 5;
    public static final int IDX_XML = 6;
    public static final int IDX_DOMAIN = 7;
    public static final int IDX_CONTEXT = 8;
    
    public static final String INDEX_TYPE_BITMAP = "BITMAP";
    public static final String INDEX_TYPE_DOMAIN = "DOMAIN";
    public static final String INDEX_TYPE_CONTEXT = "CONTEXT";
    public static final String INDEX_TYPE_RTREE = "R-TREE";
    public static final String INDEX_TYPE_XML = "XML";

    private String __owner;
    private String __indexName;
    private String __tableOwner;
    private String __tableName;
    private String __ordinalPostion;
    
    /**
     * Holds column names as Strings; getColumnNameList casts each element, so when __ivdColList is
     * true any other element type throws ClassCastException.
     */
    private List __colList;
    private int __indexType;    
    /**
     * Optional degrees for COMPRESS and PARALLEL; getDdlStmt writes the number only when it is
     * above zero.
     */
    private int __compValue;
    private int __paralValue;

    /**
     * A null value or a pair of double quotes means no TABLESPACE clause is written.
     */
    private String __tsName;
    /**
     * Written after RENAME TO exactly as given, without processDoubleQuotationOption, and only in
     * ALTER mode when __isRename is true.
     */
    private String __newIndexName;    

    private boolean __isLogging;
    private boolean __isOnline;
    private boolean __isCompute;
    private boolean __isSort;
    private boolean __isReverse;
    private boolean __isCompression;
    private boolean __isParallel;
    private boolean __isRename;    
    
    /**
     * Must be set whenever __ivdPhysAttr is true, because getDdlStmt calls it without a null
     * check.
     */
    private PhysAttr __physAttr;    
    
    /**
     * Each __ivd flag decides whether getDdlStmt writes the clause for the matching option; false
     * leaves the option out of the statement whatever its value.
     */
    private boolean __ivdColList;
    private boolean __ivdIndexType;
    private boolean __ivdLogging;
    private boolean __ivdOnline;
    private boolean __ivdCompute;
    private boolean __ivdTablespace;
    private boolean __ivdCompression;
    private boolean __ivdSort;
    private boolean __ivdReverse;
    private boolean __ivdParallel;
    private boolean __ivdPhysAttr;
    
    /**
     * May be null even when __ivdPartitioned is true; in that case only a line break is written.
     */
    private IndexPartition __indexPartition;    

    private boolean __ivdPartitioned;
    /**
     * These two flags start true, so owner and table names are schema-qualified unless a caller
     * clears them.
     */
    private boolean __ivdOwner = true;
    private boolean __ivdTableOwner = true;
    
    /**
     * Starts at Tablet.GTID_INVALID in the constructor and is read and written only through
     * getGtid and setGtid.
     */
    private long __gtid;
    
    /**
     * Creates new Index object with some predefined settings. The format for
     * creating index statements in Oracle is as follow: CREATE [UNIQUE]|BITMAP
     * INDEX [owner.]index_name ON [owner.]table_name &#40;column_list | expr&#41;
     * PCTFREE integer PCTUSED integer INITRANS integer MAXTRANS integer TABLESPACE
     * tablespace_name STORAGE &#40;...&#41; NOSORT|REVERSE
     * 
     * @param owner
     * @param indexName
     * @param dbType
     */
    public Index(String owner, String indexName, String tableOwner, String tableName, int dbType) {
        // Only the names are set here. Every option and __ivd flag except the two owner flags
        // starts false or zero, so a fresh object yields CREATE INDEX o.i ON o.t, with each name
        // passed through processDoubleQuotationOption.
        this.__owner = owner;
        this.__indexName = indexName;
        this.__tableOwner = tableOwner;
        this.__tableName = tableName;
        this.__gtid = Tablet.GTID_INVALID;   // default GTID
    }

    //<editor-fold defaultstate="expanded" desc="methods: getDdlStmt">
    public String getDdlStmt(boolean create) {
        // Passes the dbType and dbVersion fields inherited from DbObject to the three-argument
        // form.
        return getDdlStmt(create, this.dbType, this.dbVersion);
    }
    
    /**
     * Appends clauses in a fixed order: keyword, type prefix, qualified name, rename, ON target,
     * column list, type suffix, then logging, online, statistics, tablespace, compression, sort,
     * reverse, parallel, physical attributes and partition. The create flag chooses CREATE or
     * ALTER. It also decides whether the ON clause appears or the RENAME and REBUILD forms do. The
     * clauses from logging to parallel each begin on a new line.
     */
    public String getDdlStmt(boolean create, int dbType, int dbVersion) {

        StringBuffer stmtBuf = new StringBuffer("");

        if(create) {
            stmtBuf.append("CREATE ");
        } else if(!create){
            stmtBuf.append("ALTER ");
        }
        if(__ivdIndexType) {
            if(__indexType == IDX_UNIQUE) {
                stmtBuf.append("UNIQUE ");
            } else if(__indexType == IDX_BITMAP) {
                stmtBuf.append("BITMAP ");
            }
        }
        stmtBuf.append("INDEX ");
        if(__ivdOwner) {
            stmtBuf.append(processDoubleQuotationOption(__owner)).append(".");
        }
        stmtBuf.append(processDoubleQuotationOption(this.getName()));    
        // Renaming applies only to ALTER; in CREATE mode the flag is ignored.
        if(__isRename & !create) {
            stmtBuf.append(" RENAME TO ");
            stmtBuf.append(__newIndexName);
        }
        // Only CREATE names the table. It is qualified by the table owner when __ivdTableOwner is
        // true, so owner S and table T give ON S.T before quoting.
        if(create) {
            if(__ivdTableOwner) {
                stmtBuf.append(" ON ").append(processDoubleQuotationOption(__tableOwner));
                stmtBuf.append(".").append(processDoubleQuotationOption(__tableName));
            } else {
                stmtBuf.append(" ON ").append(processDoubleQuotationOption(__tableName));
            }
        }    
        if(__ivdColList) {        
            stmtBuf.append(getColumnNameList(__colList));
        }
        // These types follow the column list, so with IDX_CONTEXT the statement reads INDEX name
        // ON table (columns) INDEXTYPE IS CTXSYS.CONTEXT.
        if(__ivdIndexType) {
            if(__indexType == IDX_RTREE) {
                stmtBuf.append(" RTREE ");
            } else if(__indexType == IDX_XML) {
                stmtBuf.append(" XMLINDEX ");
            } else if(__indexType == IDX_DOMAIN) {
                stmtBuf.append(" CTXCATINDEX ");
            } else if(__indexType == IDX_CONTEXT) {
                stmtBuf.append(" INDEXTYPE IS CTXSYS.CONTEXT ");
            }
        }    
        // With the flag on, a false value writes NOLOGGING rather than nothing.
        if(__ivdLogging) {
            if(__isLogging) {    
                stmtBuf.append("\nLOGGING");
            } else {
                stmtBuf.append("\nNOLOGGING");
            }
        }
        // ONLINE and COMPUTE STATISTICS have no negative form, so they appear only when both the
        // flag and the value are true.
        if(__ivdOnline && __isOnline) {
            stmtBuf.append("\nONLINE");
        }
        if(__ivdCompute && __isCompute) {
            stmtBuf.append("\nCOMPUTE STATISTICS");
        }
        if(__ivdTablespace) {
            // In ALTER mode REBUILD is written even without a usable tablespace name, which gives
            // a bare REBUILD.
            if(!create) {
                stmtBuf.append("\nREBUILD ");
                if(__tsName != null && !__tsName.equals("\"\"")) {
                    stmtBuf.append("TABLESPACE ").append(processDoubleQuotationOption(__tsName));
                }
            } else {
                if(__tsName != null && !__tsName.equals("\"\"")) {
                    stmtBuf.append("\nTABLESPACE ").append(processDoubleQuotationOption(__tsName));
                }
            }
        }
        if(__ivdCompression) {
            if(__isCompression) {
                stmtBuf.append("\nCOMPRESS");
                // For example, __isCompression true with __compValue 2 appends COMPRESS 2, while a
                // value of 0 gives just COMPRESS.
                if(__compValue > 0) {
                    stmtBuf.append(" ").append(__compValue);
                }
            } else {
                stmtBuf.append("\nNOCOMPRESS");
            }
        }
        if(__ivdSort) {
            if(__isSort) {
                stmtBuf.append("\nSORT");
            } else {
                stmtBuf.append("\nNOSORT");
            }    
        }
        // REVERSE has no negative form; with the flag set and the value false, nothing is written.
        if(__ivdReverse) {
            if(__isReverse) {
                stmtBuf.append("\nREVERSE");
            }                
        }
        if(__ivdParallel) {
            if(__isParallel) {
                stmtBuf.append("\nPARALLEL");
                if(__paralValue > 0) {
                    stmtBuf.append(" ").append(__paralValue);
                }
            } else {
                stmtBuf.append("\nNOPARALLEL");
            }
        }
        // PhysAttr builds its own text for the create or alter form, and that text is appended
        // unchanged.
        if(__ivdPhysAttr) {
            stmtBuf.append(__physAttr.getDdlStmt(create));
        }        
        if(__ivdPartitioned) {
            stmtBuf.append("\n");
            if(__indexPartition != null) {
                stmtBuf.append(__indexPartition.getDdlStmt(true));
            }
        }
        return stmtBuf.toString();
    }

    @Override
    public boolean hasComments() {
        return false;
    }
    
    //</editor-fold>
    
    /**
     * Creates a list of column names witch are seperated by comma and in each line
     * a column name
     *
     * @param cols a list of all columns in the selected table to create
     *     the column information
     * @return the column information as string
     */
    private String getColumnNameList(List cols) {
        // Writes a space and an opening parenthesis, then each name on its own tab-indented line
        // with commas between, then a closing parenthesis. For names A and B the result is (, tab
        // A comma, tab B, ) on separate lines after quoting. An empty list gives the parentheses
        // with an empty line between them.
        StringBuffer colNameBuf = new StringBuffer(" (\n");
        int i;

        for(i = 0; i < cols.size(); i++) {
            colNameBuf.append("\t" + processDoubleQuotationOption((String)cols.get(i)));
            if(i < cols.size()-1) {
                colNameBuf.append(",\n");
            }
        }
        colNameBuf.append("\n)");
        if(colNameBuf.toString().equals("()")) {
            colNameBuf = new StringBuffer("");
        }
        return colNameBuf.toString();
    }
    
    //<editor-fold defaultstate="expanded" desc=" methods: getter setter toString">
    @Override
    public String toString() {
        // Gives the bare index name, without the owner.
        return this.__indexName;
    }    
    
    public IndexPartition getIndexPartition() {
        return __indexPartition;
    }    

    @Override
    public String getSchemaName() {
        return __owner;
    }
    
    @Override
    public String getName() {
        // getDdlStmt reads the name through this method, so setName changes the name used in later
        // statements.
        return this.__indexName;
    }
    
    public String getTableSchema() {
        return __tableOwner;
    }

    public String getTableName() {
        return __tableName;
    }

    @Override
    public int getDbObjType() {
        return DB_OBJECT_INDEX;
    }
    
    public void setColList(List col) {
        this.__colList = col;
    }

    public void setIndexPartition(IndexPartition indexPartition) {
        this.__indexPartition = indexPartition;
    }    

    public void setIndexType(int indexType) {
        this.__indexType = indexType;
    }

    public void setTsName(String tsName) {
        this.__tsName = tsName;
    }

    public void setIsLogging(boolean isLogging) {
        this.__isLogging = isLogging;
    }

    public void setIsOnline(boolean isOnline) {
        this.__isOnline = isOnline;
    }

    public void setIsCompute(boolean isCompute) {
        this.__isCompute = isCompute;
    }

    public void setIsSort(boolean isSort) {
        this.__isSort = isSort;
    }

    public void setIsReverse(boolean isReverse) {
        this.__isReverse = isReverse;
    }
    
    public void setIsCompression(boolean isCompression) {
        this.__isCompression = isCompression;
    }
    public void setCompValue(int compValue) {
        this.__compValue = compValue;
    }    
    public void setIsParallel(boolean isParallel) {
        this.__isParallel = isParallel;
    }
    public void setParalValue(int paralValue) {
        this.__paralValue = paralValue;
    }
    public void setPhysAttr(PhysAttr physAttr) {
        this.__physAttr = physAttr;
    }

    public void setIvdColList(boolean ivdColList) {
        this.__ivdColList = ivdColList;
    }

    public void setIvdIndexType(boolean ivdIndexType) {
        this.__ivdIndexType = ivdIndexType;
    }

    public void setIvdLogging(boolean ivdLogging) {
        this.__ivdLogging = ivdLogging;
    }

    public void setIvdOnline(boolean ivdOnline) {
        this.__ivdOnline = ivdOnline;
    }

    public void setIvdCompute(boolean ivdCompute) {
        this.__ivdCompute = ivdCompute;
    }

    public void setIvdTablespace(boolean ivdTablespace) {
        this.__ivdTablespace = ivdTablespace;
    }

    public void setIvdCompression(boolean ivdCompression) {
        this.__ivdCompression = ivdCompression;
    }

    public void setIvdSort(boolean ivdSort) {
        this.__ivdSort = ivdSort;
    }

    public void setIvdReverse(boolean ivdReverse) {
        this.__ivdReverse = ivdReverse;
    }

    public void setIvdParallel(boolean ivdParallel) {
        this.__ivdParallel = ivdParallel;
    }

    public void setIvdPhysAttr(boolean ivdPhysAttr) {
        this.__ivdPhysAttr = ivdPhysAttr;
    }

    public String getUserInfo() {
        return __owner;
    }

    public String getTableInfo() {
        StringBuffer ti = new StringBuffer();
        // Joins owner and table with a dot regardless of __ivdTableOwner, so S and T give S.T.
        ti.append(__tableOwner).append(".").append(__tableName);
        return ti.toString();
    }

    public boolean isIvdPartitioned() {
        return this.__ivdPartitioned;
    }

    public void setIvdPartitioned(boolean ivdPartitioned) {
        this.__ivdPartitioned = ivdPartitioned;
    }

    public boolean isIvdOwner() {
        return __ivdOwner;
    }

    public void setIvdOwner(boolean ivdOwner) {
        this.__ivdOwner = ivdOwner;
    }

    public boolean isIvdTableOwner() {
        return __ivdTableOwner;
    }

    public void setIvdTableOwner(boolean ivdTableOwner) {
        this.__ivdTableOwner = ivdTableOwner;
    }

    //</editor-fold>
    
    /**
     * Sets the rename flag
     * 
     * @param rename
     */
    public void setRename(boolean rename) {
        this.__isRename = rename;
    }
    
    /**
     * If TRUE, the index has to be renamed
     * 
     * @return 
     */
    public boolean isRename() {
        return this.__isRename;
    }
    
    /**
     * Sets the new name for the index, if rename flag is set to TRUE
     * 
     * @param newIndexName
     */
    public void setNewIndexName(String newIndexName) {
        this.__newIndexName = newIndexName;
    }      

    @Override
    public boolean isPartitioned() {
        // The DbObject partition methods here do nothing with their arguments and return false,
        // zero, empty strings or null. Index partitioning goes through __ivdPartitioned and
        // __indexPartition instead.
        return false;
    }

    @Override
    public void setPartitioned(boolean isPartitioned) {
    }

    @Override
    public void setIsLocal(boolean isLocal) {
    }

    @Override
    public void setIvdLocal(boolean ivdLocal) {
    }

    @Override
    public String getPartitioningType() {
        return "";
    }

    @Override
    public void setPartitioningType(String partType) {
    }

    @Override
    public boolean isIvdPartitioningType() {
        return false;
    }

    @Override
    public void setIvdPartitioningType(boolean ivdPartType) {
    }

    @Override
    public List getPartitionList() {
        return null;
    }

    @Override
    public void setPartitionList(List partitionList) {
    }

    @Override
    public boolean isIvdPartitionList() {
        return false;
    }

    @Override
    public void setIvdPartitionList(boolean ivdPartitionList) {
    }

    @Override
    public int getPartitionCount() {
        return 0;
    }

    @Override
    public void setPartitionCount(int partCount) {
    }

    @Override
    public String getSubPartitioningType() {
        return "";
    }

    @Override
    public void setSubPartitioningType(String subPartType) {
    }

    @Override
    public boolean isIvdSubPartitioningType() {
        return false;
    }

    @Override
    public void setIvdSubPartitioningType(boolean ivdSubPartType) {
    }

    @Override
    public List getPartKeyColList() {
        return null;
    }

    @Override
    public void setPartKeyColList(List partKeyCollist) {
    }

    @Override
    public boolean isIvdPartKeyColList() {
        return false;
    }

    @Override
    public void setIvdPartKeyColList(boolean ivdPartKeyColList) {
    }

    public long getGtid() {
        return this.__gtid;
    }

    public void setGtid(long gtid) {
        this.__gtid = gtid;
    }

    public String getOrdinalPostion() {
        return this.__ordinalPostion;
    }

    public void setOrdinalPostion(String ordinalPosition) {
        this.__ordinalPostion = ordinalPosition;
    }

    public List getColList() {
        return this.__colList;
    }

    @Override
    public void setName(String dbObjName) {
        this.__indexName = dbObjName;
    }

}

/*
 * Table keeps the metadata of one database table and turns it into SQL text: a CREATE TABLE
 * statement with optional temporary, external, nested, index-organized, compression, parallel,
 * partition and comment clauses, plus SELECT, COUNT and INSERT statements with bind markers.
 * Setters fill the fields and the ivd* flags, and getDdlStmt emits a clause only when its flag is
 * set. makeColumnInfo, called from getDdlStmt, rebuilds createdColumn and
 * referencingVirtualColumnList, and getDdlStmt later reads that list to append an ALTER TABLE ADD
 * for virtual columns held back from the column list. The getOrdered*Columns methods fix the
 * column order that the matching ordered SELECT and INSERT builders share, so a row read by one
 * lines up position by position with the markers of the other.
 */
package com.m.toolcom.dbobject;

import com.m.toolcom.LobColProp;
import com.m.toolcom.NestedTable;
import com.m.toolcom.Partition;
import com.m.toolcom.PhysAttr;
import com.m.toolcom.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Carries both the raw table metadata and the ivd* switches that choose which DDL clauses are
 * printed. The dbType and dbVersion given at construction are the defaults for the shorter
 * getDdlStmt overloads.
 */
public class Table extends DbObject {

    private String tableName; 	    // 테이블 명
    private String owner;           // table명의 prefix
    private String where;       	// where 조건
    private String tsName;          // tablespace 명
    private String comment;         // 테이블의 comment
    /**
     * Compared with the TABLE_* constants below. Any value other than TABLE_STANDARD makes
     * getDdlStmt print GLOBAL TEMPORARY, but only 1 and 2 produce an ON COMMIT clause.
     */
    private int property;           // global temp table인지 아닌지 property
    private PhysAttr physAttr;      // physical attribute 정보
    private boolean isCache;        // cache 여부, default는 false
    /**
     * Set to true by getOrderedColumns and getOrderedDPLColumns when they meet a reorderable
     * ANYDATA column, and never set back to false in this class.
     */
    private boolean hasAnydata;     // true if the table has an anydata column
    private Column[] columns;       // 테이블의 컬럼정보
    private LobColProp [] lobColprop; // Lob Column property information
    private Partition[] partition;  // partition 정보
    private NestedTable[] nestedTable; // nested 테이블 정보
    private String selectedPartition;   // specified partition
    /**
     * An AtomicLong, so setRowCount and addRowCount are atomic updates. copy hands the same
     * instance to the new Table, so counts added through either object show in both.
     */
    private AtomicLong rowCount;

    private boolean ivdDop = false; // if true, include parallel syntax
    /**
     * getDdlStmt maps this value as follows: 0 gives NOPARALLEL, -1 gives a bare PARALLEL, and any
     * other value gives PARALLEL followed by the number, for example 4 gives "PARALLEL 4". It is
     * printed only when ivdDop is true.
     */
    private int dop = 0;            // parallel degree

    private boolean compression = false;    // if true, compressed. default : false
    /**
     * Printed after "COMPRESS FOR " only when ivdCompression, compression and ivdCompressFor are
     * all true and the value is not null.
     */
    private String compressFor;
    private boolean rowMovement = false;

    /**
     * Read by prefix in getDdlStmt: a value starting with "IOT" adds ORGANIZATION INDEX, and a
     * value starting with "IOT_OVERFLOW" adds the INCLUDING and OVERFLOW clauses.
     */
    private String iotType;	        // index organized table type
    private String overflowTsname;  // overflow tablespace name
    private String includeColumn;   // including column name
    private int pctThreshold;       // pctthrehold for index organized table
    private String pkConstraint;    // primary key constraint name

    /**
     * Only the names of these columns are used, joined with ", " inside PRIMARY KEY(...) when
     * ivdPkColumns is set.
     */
    private Column[] pkColumns;     // primary key 컬럼

    // initial variable for external table
    private String dirName;
    /**
     * Copied as is between "ACCESS PARAMETERS (" and ")" for external tables.
     */
    private String accessParam;
    /**
     * Raw list filled one entry at a time by setLocation. Each entry is printed in single quotes
     * inside the LOCATION list.
     */
    private List locations;
    /**
     * Parallel to locations by index and filled by setLocationDir. An entry is printed as a "dir:"
     * prefix only where it differs from dirName.
     */
    private List locationDirs;
    /**
     * When null, getDdlStmt leaves out the REJECT LIMIT clause. Otherwise the text is appended as
     * is.
     */
    private String rejectLimit;
    private int exportedPartitionCnt;

    private boolean ivdTsName;      // if true, need tablespace name
    private boolean ivdProperty;    // if true, need on commit option
    private boolean ivdComment;     // if true, need comment
    private boolean ivdPhysAttr;    // if true, need print physical attribute
    private boolean ivdColList;     // if true, need column list
    private boolean ivdCache;       // if true, need cache option
    private boolean ivdPartition;   // if true, partition table
    private boolean ivdExternal;    // if true, external  table

    private boolean ivdColProp;     // if true, need lob column properties
    private boolean ivdNested;      // if true, nested table
    private boolean ivdCompression = false; // if true, compression table
    private boolean ivdCompressFor = false; // if true, include compress for option
    private boolean ivdRowMovement = false; // if true, include row movement option
    /**
     * Controls the schema prefix in the CREATE, ALTER, COMMENT and INSERT builders. The SELECT and
     * COUNT builders always put owner in front of the table name, whatever this flag says.
     */
    private boolean ivdOwner = true;    // if true, print owner
    /**
     * Gates the COMMENT statements that getDdlStmt appends. getCommentStmt does not read it.
     */
    private boolean showComments = false; // if true, get Comments
    private int dbType;                 // database type information
    private int dbVersion;              // database Version information

    /**
     * Written only by getOrderedPreparedInsertAllQuery: the 1-based position, in the ordered
     * column array, of the last identity column it met. It is not reset, so it keeps its value
     * from an earlier call when a later call meets no identity column.
     */
    private int identityColIndex = 0;
    /**
     * Appended as is after the table name and optional PARTITION clause in the hinted select.
     */
    private String flashbackTime;
    private boolean ivdIotType;
    private boolean ivdOverflowTsname;
    private boolean ivdIncludeColumn;
    private boolean ivdPkConstraint;
    private boolean ivdPkColumns;
    private boolean ivdPctThreshold;

    private int fileCnt = 0;        // number of files for this table
    /**
     * Starts as Tablet.GTID_INVALID. Tablet DDL is added to getDdlStmt output only when addTablet
     * is true, this value has been changed from GTID_INVALID and tablet is not null.
     */
    private long gtid;
    private long objid;
    private Tablet tablet;          // tablet
    /**
     * Passed to Column.getSelectName in the hinted select. It also makes the ordered insert bind
     * XML columns through XMLTYPE(?).
     */
    private boolean hasXMLTypeAsObject;

    /**
     * Replaced with a new set on each makeColumnInfo call. It holds the names of columns that the
     * CREATE column list defines before a virtual column can reference them.
     */
    private HashSet createdColumn;
    /**
     * Integer indexes into columns for virtual columns whose expression quotes a name not yet in
     * createdColumn. These columns are left out of the CREATE column list and added afterwards by
     * an ALTER TABLE ADD in getDdlStmt.
     */
    private ArrayList referencingVirtualColumnList; // referencing virtual column list

    /**
     * Values for property. TABLE_GLOBAL_DELETE and TABLE_GLOBAL_PRESERVE also choose the ON COMMIT
     * clause.
     */
    public static final int TABLE_STANDARD = 0;
    public static final int TABLE_GLOBAL_DELETE = 1; // "ON COMMIT DELETE ROWS"
    public static final int TABLE_GLOBAL_PRESERVE = 2; // "ON COMMIT PRESERVE ROWS"


    public static final String REJECT_LIMIT_NOT_SPECIFIED_VALUE = "0";
    /**
     * Placed after the ";\n" that ends the CREATE part, so the trailing ALTER TABLE is kept apart
     * from it within the one returned string.
     */
    public static final String ALTER_DELIMITER = "----ALTER_DELIMITER----\n";

    public Table(String owner, String name, int dbType) {
        // Delegates with dbVersion 0.
        this(owner, name, dbType, 0);
    }

    /**
     * Only owner, name, dbType and dbVersion are set here. gtid starts invalid and the row count
     * starts at zero. Every ivd flag starts false except ivdOwner, which starts true.
     */
    public Table(String owner, String name, int dbType, int dbVersion) {
        this.owner = owner;
        this.tableName = name;
        this.dbType = dbType;
        this.dbVersion = dbVersion;
        gtid = Tablet.GTID_INVALID;
        rowCount = new AtomicLong(0L);
    }

    /**
     * Builds the result only from otherTable; no state of this object is read. Arrays, lists,
     * physAttr, tablet, createdColumn and rowCount are shared by reference, not duplicated, so
     * changing an element of columns, or adding rows through one Table, is seen through the other.
     */
    public Table copy(Table otherTable) {
        Table retTable = new Table(otherTable.getOwner(), otherTable.getName(), otherTable.dbType, otherTable.dbVersion);

        retTable.columns = otherTable.columns; 	    // 테이블의 컬럼정보
        retTable.pkColumns = otherTable.pkColumns;
        retTable.partition = otherTable.partition;  // partition 정보
        retTable.pkConstraint = otherTable.pkConstraint;
        retTable.accessParam = otherTable.accessParam;
        retTable.comment = otherTable.comment;
        retTable.compressFor = otherTable.compressFor;
        retTable.compression = otherTable.compression;
        retTable.createdColumn = otherTable.createdColumn;
        retTable.dirName = otherTable.dirName;
        retTable.dop = otherTable.dop;
        retTable.exportedPartitionCnt = otherTable.exportedPartitionCnt;
        retTable.fileCnt = otherTable.fileCnt;
        retTable.flashbackTime = otherTable.flashbackTime;
        retTable.gtid = otherTable.gtid;
        retTable.hasAnydata = otherTable.hasAnydata;
        retTable.hasXMLTypeAsObject = otherTable.hasXMLTypeAsObject;
        retTable.identityColIndex = otherTable.identityColIndex;
        retTable.includeColumn = otherTable.includeColumn;
        retTable.iotType = otherTable.iotType;
        retTable.isCache = otherTable.isCache;
        retTable.ivdCache = otherTable.ivdCache;
        retTable.ivdColList = otherTable.ivdColList;
        retTable.ivdColProp = otherTable.ivdColProp;
        retTable.ivdComment = otherTable.ivdComment;
        retTable.ivdCompression = otherTable.ivdCompression;
        retTable.ivdCompressFor = otherTable.ivdCompressFor;
        retTable.ivdDop = otherTable.ivdDop;
        retTable.ivdExternal = otherTable.ivdExternal;
        retTable.ivdIncludeColumn = otherTable.ivdIncludeColumn;
        retTable.ivdIotType = otherTable.ivdIotType;
        retTable.ivdNested = otherTable.ivdNested;
        retTable.ivdOverflowTsname = otherTable.ivdOverflowTsname;
        retTable.ivdOwner = otherTable.ivdOwner;
        retTable.ivdPartition = otherTable.ivdPartition;
        retTable.ivdPctThreshold = otherTable.ivdPctThreshold;
        retTable.ivdPhysAttr = otherTable.ivdPhysAttr;
        retTable.ivdPkColumns = otherTable.ivdPkColumns;
        retTable.ivdPkConstraint = otherTable.ivdPkConstraint;
        retTable.ivdProperty = otherTable.ivdProperty;
        retTable.ivdRowMovement = otherTable.ivdRowMovement;
        retTable.ivdTsName = otherTable.ivdTsName;
        retTable.lobColprop = otherTable.lobColprop;
        retTable.locationDirs = otherTable.locationDirs;
        retTable.locations = otherTable.locations;
        retTable.nestedTable = otherTable.nestedTable;
        retTable.objid = otherTable.objid;
        retTable.overflowTsname = otherTable.overflowTsname;
        retTable.pctThreshold = otherTable.pctThreshold;
        retTable.physAttr = otherTable.physAttr;
        retTable.property = otherTable.property;
        retTable.rejectLimit = otherTable.rejectLimit;
        // The same AtomicLong is used, so addRowCount on the copy also raises the source table's
        // count.
        retTable.rowCount = otherTable.rowCount;
        retTable.rowMovement = otherTable.rowMovement;
        retTable.selectedPartition = otherTable.selectedPartition;
        retTable.showComments = otherTable.showComments;
        retTable.tableName = otherTable.tableName;
        retTable.tablet = otherTable.tablet;
        retTable.tsName = otherTable.tsName;
        retTable.where = otherTable.where;

        return retTable;
    }

    public String getDdlStmt(boolean insertMode) {
        // Uses the table's own dbType and dbVersion and leaves the tablet DDL out.
        return getDdlStmt(insertMode, dbType, dbVersion, false);
    }

    public String getDdlStmt(boolean insertMode, boolean addTablet) {
        // Same as the first overload, but the caller decides whether tablet DDL may be appended.
        return getDdlStmt(insertMode, dbType, dbVersion, addTablet);
    }

    public String getDdlStmt(boolean insertMode, int dbType, int dbVersion) {
        // Lets the caller override dbType and dbVersion for this call without adding tablet DDL.
        return getDdlStmt(insertMode, dbType, dbVersion, false);
    }

    /**
     * The statement is built in order: the CREATE header, the column list, one of three bodies
     * (external, nested or regular options), then comments, tablet DDL, and finally an ALTER TABLE
     * for referencing virtual columns. Pieces after the CREATE are joined with ";\n", so one
     * returned string may hold several statements. When ivdColList is false, makeColumnInfo is not
     * called and the ALTER section depends on a referencingVirtualColumnList left by an earlier
     * call, if any.
     */
    public String getDdlStmt(boolean insertMode, int dbType, int dbVersion, boolean addTablet) {
        // For MYSQL the quote-removal option is switched on for this object and stays on
        // after this call returns.
        if (dbType == MYSQL) {
            setRemoveDoubleQuotation(true);
        }

        StringBuffer buf = new StringBuffer("");
        buf.append("CREATE ");
        // global temp table
        if (property != TABLE_STANDARD) {
            buf.append("GLOBAL TEMPORARY ");
        }
        buf.append("TABLE ");

        // Both schema and table name pass through processDoubleQuotationOption here, unlike the
        // COMMENT ON TABLE text further down.
        if (ivdOwner) {
            buf.append(processDoubleQuotationOption(getSchemaName()) + ".");
        }
        buf.append(processDoubleQuotationOption(getName()));

        // column info
        if (ivdColList) {
            makeColumnInfo(buf, insertMode, dbType, dbVersion, isRemoveDoubleQuotation());
        }

        // external table
        if (ivdExternal) {
            // organization external
            buf.append("\nORGANIZATION EXTERNAL (");
            buf.append("\n\tDEFAULT DIRECTORY ");
            buf.append(dirName);
            buf.append("\n\tACCESS PARAMETERS (");
            buf.append(accessParam);
            buf.append(") ");
            buf.append("\n\tLOCATION (");
            // locations.size() is called without a null check, so setLocation must have been
            // called at least once before an external table is rendered. With entries present,
            // they are separated by a comma, a newline and an indent.
            if (locations.size() > 0) {
                for(int i = 0; i < locations.size(); i++) {
                    if (i != 0) {
                        buf.append(",\n\t          ");
                    }
                    // locationDirs is read at index i, so it needs at least as many entries as
                    // locations whenever it is not null. Example: dirName D1, locationDirs [D1,
                    // D2] and locations [a.csv, b.csv] give 'a.csv' and then D2:'b.csv'.
                    if (locationDirs != null && !locationDirs.get(i).equals(dirName)) {
                        buf.append(locationDirs.get(i));
                        buf.append(":");
                    }
                    buf.append("'");
                    buf.append(locations.get(i));
                    buf.append("'");
                }
            }
            buf.append(")");
            buf.append("\n)");

            if (rejectLimit != null) {
                buf.append("\nREJECT LIMIT ").append(rejectLimit);
            }

            // parallel option for external table
            if (ivdDop) {
                // Same dop mapping as the regular branch below; an external table has its own copy
                // because it skips that branch.
                if (0 == dop ) {
                    buf.append("\nNOPARALLEL");
                } else if (-1 == dop) {
                    buf.append("\nPARALLEL");
                } else {
                    buf.append("\nPARALLEL ");
                    buf.append(dop);
                }
            }
        } else if (ivdNested) {
            // Each nested table adds its own DDL in array order, followed by one newline.
            // nestedTable must be non-null when ivdNested is set.
            for(int i = 0; i < nestedTable.length; i++) {
                buf.append(nestedTable[i].getDdlStmt(insertMode));
            }
            buf.append("\n");
        } else {
            // Only property 1 or 2 prints a clause. Other non-standard values fall through and
            // print nothing here.
            if (ivdProperty && property != TABLE_STANDARD) {
                if (property == TABLE_GLOBAL_DELETE) {
                    buf.append("\nON COMMIT DELETE ROWS ");
                } else if (property == TABLE_GLOBAL_PRESERVE) {
                    buf.append("\nON COMMIT PRESERVE ROWS ");
                }
            }

            // With ivdCache set, the clause is always printed: CACHE when isCache is true and
            // NOCACHE otherwise.
            if (ivdCache) {
                if (isCache) {
                    buf.append("\nCACHE");
                } else {
                    buf.append("\nNOCACHE");
                }
            }

            // Checked before the property test below, so a temporary table with an "IOT" type
            // still gets ORGANIZATION INDEX.
            if (ivdIotType && iotType != null && iotType.startsWith("IOT")) {
                buf.append("\nORGANIZATION INDEX");
            }

            // physical attribute
            if (property == TABLE_STANDARD) {
                // tablespace
                if (ivdTsName && tsName != null && !tsName.equals("\"\"")) {
                    // insertMode true writes TABLESPACE, and false writes MOVE TABLESPACE, for the
                    // same name.
                    if (insertMode) {
                        buf.append("\nTABLESPACE " +
                                processDoubleQuotationOption(tsName));
                    } else {
                        buf.append("\nMOVE TABLESPACE " +
                                processDoubleQuotationOption(tsName));
                    }
                }

                if (ivdPhysAttr) {
                    // physAttr must be set whenever ivdPhysAttr is true; its text is inserted as
                    // is.
                    buf.append(physAttr.getDdlStmt(insertMode));
                }

                // Any non-null iotType takes this branch once ivdIotType is set, even one that
                // does not start with "IOT". In that case compression, row movement and LOB column
                // properties are all left out.
                if (ivdIotType && iotType != null) {
                    if (ivdPctThreshold) {
                        buf.append("\nPCTTHRESHOLD ").append(pctThreshold);
                    }

                    // Only overflow-type tables get INCLUDING and OVERFLOW; ivdOverflowTsname then
                    // adds the overflow tablespace after OVERFLOW.
                    if (iotType.startsWith("IOT_OVERFLOW")) {
                        if (ivdIncludeColumn) {
                            buf.append("\nINCLUDING ");
                            buf.append(includeColumn);
                        }
                        buf.append("\nOVERFLOW");
                        if (ivdOverflowTsname) {
                            buf.append(" TABLESPACE ");
                            buf.append(overflowTsname);
                        }
                    }
                } else {
                    // compression
                    if (ivdCompression) {
                        // With ivdCompression set but compression false, NOCOMPRESS is written and
                        // compressFor is ignored.
                        if (compression) {
                            buf.append("\nCOMPRESS ");
                            if (ivdCompressFor) {
                                if (compressFor != null) {
                                    buf.append("FOR ").append(compressFor);
                                }
                            }
                        } else {
                            buf.append("\nNOCOMPRESS ");
                        }
                    }

                    // row movement
                    if (ivdRowMovement) {
                        // With the flag set, one of the two row-movement clauses is always
                        // written, chosen by rowMovement.
                        if (rowMovement) {
                            buf.append("\nENABLE ROW MOVEMENT ");
                        } else {
                            buf.append("\nDISABLE ROW MOVEMENT ");
                        }
                    }

                    if (ivdColProp) {
                        // lobColprop must be non-null when ivdColProp is set; each entry adds its
                        // own DDL in array order.
                        for (int i = 0; i < lobColprop.length; i++) {
                            buf.append(lobColprop[i].getDdlStmt());
                        }
                    }
                }

                // parallel option
                if (ivdDop) {
                    // Example: dop -1 gives "\nPARALLEL" and dop 8 gives "\nPARALLEL 8".
                    if (0 == dop) {
                        buf.append("\nNOPARALLEL");
                    } else if (-1 == dop) {
                        buf.append("\nPARALLEL");
                    } else {
                        buf.append("\nPARALLEL ");
                        buf.append(dop);
                    }
                }

                // partition
                if (ivdPartition) {
                    // partition[0] alone supplies the partition type, key columns, interval and
                    // subpartition scheme for the whole table, so the array must have at least one
                    // entry. Example: type RANGE with key columns [C1, C2] gives "PARTITION BY
                    // RANGE(C1,C2)".
                    buf.append("\nPARTITION BY " + partition[0].getPatitionType()
                            + "(" + makeColNames(partition[0].getColName()) + ")\n");
                    // A null or empty interval writes no INTERVAL line.
                    if (partition[0].getInterval() != null && !partition[0].getInterval().equals("")) {
                        buf.append("INTERVAL " + "(" + partition[0].getInterval() + ")\n");
                    }

                    for (int i = 0; i < partition.length; i++) {
                        // True only on the first pass, so the SUBPARTITION BY line and the opening
                        // parenthesis are written once, before the first partition's DDL.
                        if (i < 1) {
                            if (partition[0].getSubPartition() != null && partition[0].getSubPartition().length > 0) {
                                buf.append("SUBPARTITION BY " + partition[0].getSubPartition()[0].getSubPartitionType() + "("
                                        + makeColNames(partition[0].getSubPartition()[0].getColumnName()) + ")\n");
                            }
                            buf.append("(");
                        }

                        buf.append(partition[i].getDdlStmt(insertMode));
                        // A comma follows every partition except the last. Three partitions give
                        // p0,p1,p2 and then the closing "\n)".
                        if (i < partition.length - 1) {
                            buf.append(",");
                        }
                    }
                    buf.append("\n)");
                }
            }
        }

        if (showComments) {
            // comments
            if (ivdComment && comment != null && !comment.equals("")) {
                // Starts a new statement after the CREATE. Here the schema and name are appended
                // without processDoubleQuotationOption, unlike the CREATE header.
                buf.append(";\nCOMMENT ON TABLE ");
                if (ivdOwner) {
                    buf.append(getSchemaName() + ".");
                }
                buf.append(getName());
                buf.append(" IS '");
                // The comment passes through Util.duplicateSingleQuote before it is wrapped in
                // single quotes.
                buf.append(Util.duplicateSingleQuote(comment));
                buf.append("'");
            }
            // The cheap check stops at the first column that has comments. After it, every
            // column's non-empty comment statement is appended, each as its own ";\n"-separated
            // statement.
            if (checkHasColumnComments()) {
                for (int i = 0; i < columns.length; i++) {
                    String comment = columns[i].getCommentStmt();
                    if (comment != null && !comment.equals("")) {
                        buf.append(";\n");
                        buf.append(comment);
                    }
                }
            }
        }

        // Both conditions are needed: addTablet asks for the tablet DDL, and gtid must have been
        // changed from GTID_INVALID. A null tablet still writes nothing.
        if (addTablet && gtid != Tablet.GTID_INVALID) {
            if (tablet != null) {
                buf.append("\n" + tablet.getDdlStmt(insertMode));
            }
        }

        // Columns held back by makeColumnInfo are added after the CREATE so that the columns their
        // expressions name already exist. Example: list [3, 5] gives ALTER TABLE s.t ADD (
        // followed by columns[3] and columns[5], each on its own indented line.
        if (this.hasReferencingVirtualColumn()) {
            buf.append(";\n");
            buf.append(ALTER_DELIMITER);

            buf.append("ALTER TABLE ");
            if (ivdOwner) {
                buf.append(processDoubleQuotationOption(getSchemaName()) + ".");
            }
            buf.append(processDoubleQuotationOption(getName()));
            buf.append("\nADD (\n");

            int rvcCnt = this.referencingVirtualColumnList.size();
            for (int i = 0; i < rvcCnt; i++) {
                // The list holds boxed Integer indexes into columns, in the order makeColumnInfo
                // found them.
                int rvcIdx = ((Integer) this.referencingVirtualColumnList.get(i)).intValue();
                buf.append("\t").append(this.columns[rvcIdx].getDdlStmt(insertMode, dbType, dbVersion));
                buf.append(",\n");
            }

            // remove last comma
            buf.setLength(buf.length() - 2);

            buf.append("\n)");
        }

        return buf.toString();
    }

    public boolean hasReferencingVirtualColumn() {
        // False before the first makeColumnInfo call, because the list is still null then.
        return this.referencingVirtualColumnList != null && !this.referencingVirtualColumnList.isEmpty();
    }

    /**
     * Joins with a bare comma and no spaces: [A, B] gives "A,B", one name gives that name alone,
     * and an empty array gives "".
     */
    private String makeColNames(String[] colNames) {
        StringBuffer buf = new StringBuffer("");
        for (int i = 0; i < colNames.length; i++) {
            if (i == 0) {
                buf.append(colNames[i]);
            } else {
                buf.append(",").append(colNames[i]);
            }
        }
        return buf.toString();
    }

    private void makeColumnInfo(StringBuffer buf, boolean insertMode, int dbType, int dbVersion, boolean removeDoubleQuotation) {
        // Runs three passes over columns. The first records the names defined directly, the second
        // decides which virtual columns must wait for an ALTER, and the third writes the column
        // definitions and the primary key.
        int icolCount = this.columns.length;
        this.createdColumn = new HashSet();

        for (int i = 0; i < icolCount; i++) {
            // ANYDATA spans three consecutive entries in columns. Only the first name is recorded,
            // and the loop skips the other two. If the first entry is virtual, no skip happens and
            // the next two entries are examined as separate columns.
            if (this.columns[i].getType() == Column.ANYDATA) {
                if (!this.columns[i].isIvdVirtual()) {
                    this.createdColumn.add(this.columns[i].getName());
                    // anydata is included 3 columns
                    i += 2;
                }
            } else {
                if (!this.columns[i].isIvdVirtual()) {
                    this.createdColumn.add(this.columns[i].getName());
                }
            }
        }

        // The second pass looks only at virtual columns with a non-empty expression. Example: A is
        // a plain column, V1 is "A"+1 and V2 is "V3"*2, with V3 defined after V2. A is already
        // recorded, so V1 passes and is recorded too. V3 is not yet recorded, so V2 is marked and
        // listed, and its definition goes into the ALTER.
        this.referencingVirtualColumnList = new ArrayList();

        for (int i = 0; i < icolCount; i++) {
            if (this.columns[i].isIvdVirtual() && this.columns[i].getDefaultExp() != null && !this.columns[i].getDefaultExp().equals("")) {
                String defaultExp = this.columns[i].getDefaultExp();

                int startPosition = 0;
                int doubleQuotaPosition = 0;
                int lastDoubleQuotaPosition = 0;

                // Reads quoted names pairwise: each opening quote is matched with the next quote,
                // and the search resumes just past the closing one.
                while ((doubleQuotaPosition = defaultExp.indexOf("\"", startPosition)) >= 0) {
                    lastDoubleQuotaPosition = defaultExp.indexOf("\"", (doubleQuotaPosition + 1));
                    String referencingVirtualColName = defaultExp.substring(doubleQuotaPosition + 1, lastDoubleQuotaPosition);
                    if (!this.createdColumn.contains(referencingVirtualColName)) {
                        // The first unknown quoted name is enough to hold the column back, so the
                        // scan stops there. This flag is only ever set in this class, never
                        // cleared.
                        this.columns[i].setReferencingVirtual(true);
                        this.referencingVirtualColumnList.add(new Integer(i));
                        break;
                    }
                    startPosition = lastDoubleQuotaPosition + 1;
                }

                // A virtual column that was not held back counts as created, so virtual columns
                // after it may reference it.
                if (!this.columns[i].isReferencingVirtual()) {
                    this.createdColumn.add(this.columns[i].getName());
                }
            }
        } // for i

        // Third pass: every column not marked as referencing virtual is written with a tab and a
        // trailing ",\n", using the quote-removal setting passed in.
        buf.append(" (\n");
        for (int j = 0; j < icolCount; j++) {
            // The ANYDATA group advances by three here even when its first entry is referencing
            // virtual, unlike the first pass in this method.
            if (this.columns[j].getType() == Column.ANYDATA) {
                this.columns[j].setRemoveDoubleQuotation(removeDoubleQuotation);
                if (!this.columns[j].isReferencingVirtual()) {
                    buf.append("\t").append(this.columns[j].getDdlStmt(insertMode, dbType, dbVersion));
                    buf.append(",\n");
                }
                // anydata is included 3 columns
                j += 2;
            } else {
                this.columns[j].setRemoveDoubleQuotation(removeDoubleQuotation);
                if (!this.columns[j].isReferencingVirtual()) {
                    buf.append("\t").append(this.columns[j].getDdlStmt(insertMode, dbType, dbVersion));
                    buf.append(",\n");
                }
            }
        }

        // remove last comma
        buf.setLength(buf.length() - 2);

        // With ivdPkConstraint set, "CONSTRAINT name" is written, and PRIMARY KEY(a, b) follows
        // only if ivdPkColumns is also set. Without it, ivdPkColumns alone writes an unnamed
        // PRIMARY KEY(a, b).
        if (this.ivdPkConstraint) {
            buf.append(",\n\t");
            buf.append("CONSTRAINT ").append(this.pkConstraint);
            if (this.ivdPkColumns) {
                buf.append(" PRIMARY KEY(");
                for (int i = 0; i < this.pkColumns.length; i++) {
                    if (i != 0) {
                        buf.append(", ");
                    }
                    buf.append(this.pkColumns[i].getName());
                }
                buf.append(")");
            }
        } else {
            if (this.ivdPkColumns) {
                buf.append(",\n\t");
                buf.append("PRIMARY KEY(");
                for (int i = 0; i < this.pkColumns.length; i++) {
                    if (i != 0) {
                        buf.append(", ");
                    }
                    buf.append(this.pkColumns[i].getName());
                }
                buf.append(")");
            }
        }

        buf.append("\n)");
    }

    /**
     * Table comment, Column Comment statement를 얻어온다.
     */
    public String[] getCommentStmt() {
        // Returns each statement separately, with no ";" terminator. showComments is not
        // consulted, and the column comments are checked one by one rather than through
        // checkHasColumnComments. With nothing to report, the result is an empty array.
        ArrayList tmpArr = new ArrayList();
        StringBuffer tmpBuf = new StringBuffer();

        if (ivdComment && comment != null && !comment.equals("")) {
            tmpBuf.append("COMMENT ON TABLE ");
            if (ivdOwner) {
                tmpBuf.append(getSchemaName() + ".");
            }
            tmpBuf.append(getName());
            tmpBuf.append(" IS '");
            tmpBuf.append(Util.duplicateSingleQuote(comment));
            tmpBuf.append("'");

            // Copies the buffer to a String; tmpBuf is used at most once, so it needs no reset.
            tmpArr.add(tmpBuf.substring(0, tmpBuf.length()));
        }
        for (int i = 0; i < columns.length; i++) {
            String comment = columns[i].getCommentStmt();
            if (comment != null && comment.length() > 0) {
                tmpArr.add(comment);
            }
        }

        return (String[]) tmpArr.toArray(new String[0]);
    }

    private boolean checkHasColumnComments() {
        // Stops at the first column that has comments and returns true. With no columns, or none
        // that have comments, the result is false.
        boolean ret = false;
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].hasComments()) {
                ret = columns[i].hasComments();
                break;
            }
        }
        return ret;
    }

    /**
     * 테이블의 커럼의 길이를 계산하여 반환
     */
    private int calBindArraySize() {
        // Adds up getLength of every column except the CLOB, XML, LONG, BLOB, GEOMETRY, VARCHAR
        // and LONGRAW types. Example: NUMBER length 22, VARCHAR length 100 and DATE length 7 give
        // 29.
        int len = 0;
        int colCnt = columns.length;
        for(int i = 0; i < colCnt; i++) {
            Column col = columns[i];
            int colType = col.getType();
            if( colType != Column.CLOB &&
                    colType != Column.XML &&
                    colType != Column.LONG &&
                    colType != Column.BLOB &&
                    colType != Column.GEOMETRY &&
                    colType != Column.VARCHAR &&
                    colType != Column.LONGRAW ) {
                len += col.getLength();
            }
        }

        return len;
    }

    /**
     * TABLE의 전체 데이터를 조회하는 query를 얻어온다.
     */
    public String getSelectAllQuery() {
        // Selects all columns in table order behind a ROWID in which each '*' becomes '0'. owner
        // is always prefixed, and where is appended as is after the alias t, so it must hold its
        // own WHERE keyword if it is meant to filter.
        StringBuffer buf = new StringBuffer("SELECT REPLACE(ROWID,'*','0'), t.* FROM ");

        buf.append(owner + ".");
        buf.append(tableName);
        buf.append(" t ");
        buf.append(where);

        return buf.substring(0, buf.length());
    }

    public String getOrderedSelectAllQuery() {
        // Uses getOrderedColumns, so plain virtual and identity columns are absent. ROWID is
        // result column 1, and ordColumns[k] is result column k + 2.
        StringBuffer buf = new StringBuffer();
        Column [] ordColumns = getOrderedColumns();

        buf.append("SELECT REPLACE(ROWID,'*','0')");
        for(int i = 0; i < ordColumns.length; i++) {
            buf.append(",").append(ordColumns[i].getSelectName());
        }
        buf.append(" FROM ");
        buf.append(owner + ".");
        buf.append(tableName);
        buf.append(" t");

        return buf.substring(0, buf.length());
    }

    /**
     * The owner parameter hides the field, so the caller picks the schema while the column list
     * and table name come from this table.
     */
    public String getOrderedSelectAllQuery(String owner) {
        StringBuffer buf = new StringBuffer();
        Column [] ordColumns = getOrderedColumns();

        buf.append("SELECT REPLACE(ROWID,'*','0')");
        for(int i = 0; i < ordColumns.length; i++) {
            buf.append(",").append(ordColumns[i].getSelectName());
        }
        buf.append(" FROM ");
        buf.append(owner + ".");
        buf.append(tableName);
        buf.append(" t");

        return buf.substring(0, buf.length());
    }

    public String getOrderedLobSelectAllQuery() {
        // Uses the LOB ordering, so its column positions match
        // getOrderedLobPreparedInsertAllQuery, not the other ordered inserts.
        StringBuffer buf = new StringBuffer();
        Column [] ordColumns = getOrderedLobColumns();

        buf.append("SELECT REPLACE(ROWID,'*','0')");
        for(int i = 0; i < ordColumns.length; i++) {
            buf.append(",").append(ordColumns[i].getSelectName());
        }
        buf.append(" FROM ");
        buf.append(owner + ".");
        buf.append(tableName);
        buf.append(" t");

        return buf.substring(0, buf.length());
    }

    public String getOrderedSelectAllQueryForTibero2() {
        // Same as getOrderedSelectAllQuery, but ROWID is selected without the REPLACE of '*'.
        StringBuffer buf = new StringBuffer();
        Column [] ordColumns = getOrderedColumns();

        buf.append("SELECT ROWID");
        for(int i = 0; i < ordColumns.length; i++) {
            buf.append(",").append(ordColumns[i].getSelectName());
        }
        buf.append(" FROM ");
        buf.append(owner + ".");
        buf.append(tableName);
        buf.append(" t");

        return buf.substring(0, buf.length());
    }

    /**
     * select시 hint를 사용하기 위한 함수
     */
    public String getOrderedSelectAllQueryUsingHint(String hint) {
        // Keeps double quotation in column names.
        return getOrderedSelectAllQueryUsingHint(hint, false);
    }

    public String getOrderedSelectAllQueryUsingHint(String hint, boolean removeDoubleQuotation) {
        StringBuffer buf = new StringBuffer();
        Column [] ordColumns = getOrderedColumns();

        buf.append("SELECT /*").append(hint).append("*/ ").append(ordColumns[0].getSelectName(removeDoubleQuotation, this.hasXMLTypeAsObject));
        for(int i = 1; i < ordColumns.length; i++) {
            // An ANYDATA column is selected as three attributes, and its two following entries are
            // skipped.
            if (ordColumns[i].getType() == Column.ANYDATA) {
                buf.append(", ").append(getAnydataWhenConditionStr(ordColumns[i].getSelectName(removeDoubleQuotation, this.hasXMLTypeAsObject)));
                i += 2;
            } else {
                buf.append(", ").append(ordColumns[i].getSelectName(removeDoubleQuotation, this.hasXMLTypeAsObject));
            }
        }
        buf.append(" FROM ");
        buf.append(owner + ".");
        buf.append(tableName);

        // A non-empty selectedPartition limits the read to that partition, written inside
        // PARTITION (...).
        if (selectedPartition != null && selectedPartition.length() > 0) {
            buf.append(" PARTITION (");
            buf.append(selectedPartition);
            buf.append(")");
        }

        if (flashbackTime != null && flashbackTime.length() > 0) {
            buf.append(" ").append(flashbackTime);
        }

        buf.append(" t");

        return buf.substring(0, buf.length());
    }

    public String getAnydataWhenConditionStr(String columnName) {
        // Example: "C" gives "C.LARGE_DATA, C.SMALL_DATA, C.ANYTYPE ", with a trailing space.
        return columnName + ".LARGE_DATA, " + columnName + ".SMALL_DATA, " + columnName + ".ANYTYPE ";
    }

    /**
     * TABLE의 recordCnt를 반환하는 query를 얻어온다.
     */
    public String getSelectCntQuery() {
        // owner is always prefixed here, whatever ivdOwner says.
        StringBuffer buf = new StringBuffer("SELECT COUNT(*) FROM ");
        buf.append(owner + ".");
        buf.append(tableName);

        return buf.substring(0, buf.length());
    }

    /**
     * Prepared Statement 사용을 위한 Insert Statement를 반환
     */
    public String getPreparedInsertAllQuery() {
        // Lists every column in declared order, virtual and identity columns included, with
        // unprocessed names, and writes one marker per column. Example for POSTGRESQL with columns
        // id (int) and doc (json): "INSERT INTO s.t (id, doc ) VALUES (?, ?::json)".
        int colCount = columns.length;

        StringBuffer buf = new StringBuffer("INSERT INTO ");
        if (ivdOwner) {
            buf.append(getSchemaName() + ".");
        }
        buf.append(getName());
        buf.append(" (");

        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                buf.append(", ");
            }
            buf.append(columns[i].getName());
        }

        buf.append(" )");
        buf.append(" VALUES (");
        for (int i = 0; i < colCount; i++) {
            buf.append("?");
            buf.append(pgCaseExp(columns[i].getTypeName()));
            if (i < colCount - 1) {
                buf.append(", ");
            }
        }

        buf.append(")");
        return buf.toString();
    }

    /**
     * postgres sql 의 cast expression 을 반환한다.
     * @param typeName
     */
    private String pgCaseExp( String typeName ) {
        // Casts are added only for POSTGRESQL. An unmatched or other type name gets no cast.
        if ( dbType != POSTGRESQL ) return "";
        String ret = "";

        // The four checks are independent and case-insensitive, so "JSONB" matches only the jsonb
        // test and gets "::jsonb". Names such as "text" get no cast.
        if( typeName.equalsIgnoreCase("xml") ) {
            ret = "::xml";
        }

        if( typeName.equalsIgnoreCase("json") ) {
            ret = "::json";
        }

        if( typeName.equalsIgnoreCase("jsonb") ) {
            ret = "::jsonb";
        }

        if( typeName.equalsIgnoreCase("interval") ) {
            ret = "::interval";
        }

        return ret;
    }

    public String getOrderedPreparedInsertAllQuery() {
        // GEOMETRY values are bound through ST_GEOMFROMWKB(?) in this form.
        return getOrderedPreparedInsertAllQuery(false);
    }

    /**
     * Prepared Statement 사용을 위한 Insert Statement를 반환
     */
    public String getOrderedPreparedInsertAllQuery(boolean isKeepPlainGeometry) {
        // Both lists follow getOrderedColumns. Identity entries are left out of the names and the
        // markers, and an ANYDATA group shows one name with three markers. Example: ordered [A, X
        // (ANYDATA), x2, x3, B] gives names "A, X, B" and values "?, ANYDATA(?,?,?), ?", five
        // binds for five entries.
        Column [] ordColumns = getOrderedColumns();

        StringBuffer buf = new StringBuffer("INSERT INTO ");
        if (ivdOwner) {
            buf.append(processDoubleQuotationOption(getSchemaName()) + ".");
        }
        buf.append(processDoubleQuotationOption(getName()));
        buf.append(" (");

        for (int i = 0; i < ordColumns.length; i++) {
            if (!ordColumns[i].isIdentity()) {
                buf.append(processDoubleQuotationOption(ordColumns[i].getName()));
                if (ordColumns[i].getType() == Column.ANYDATA) {
                    i += 2;
                }
                // After an ANYDATA skip, i points at the last of its three entries, so the
                // separator check looks at the column after the group.
                if( (i < ordColumns.length - 1) && (!ordColumns[i+1].isIdentity())) {
                    buf.append(", ");
                }
            } else {
                // Records the 1-based position of this identity entry in the ordered array;
                // getIdentityColIndex returns it afterwards.
                identityColIndex = i + 1;
            }
        }

        buf.append(" )");
        buf.append(" VALUES (");
        // The markers are walked with the same skips as the names above, so each name lines up
        // with its marker group.
        for (int i = 0; i < ordColumns.length; i++) {
            if (!ordColumns[i].isIdentity()) {
                // GEOMETRY values are bound through ST_GEOMFROMWKB unless plain geometry is kept.
                // XML values are wrapped in XMLTYPE only when hasXMLTypeAsObject is set.
                if (ordColumns[i].getType() == Column.GEOMETRY && !isKeepPlainGeometry) {
                    buf.append("ST_GEOMFROMWKB(?)");
                } else if (ordColumns[i].getType() == Column.XML && this.hasXMLTypeAsObject) {
                    buf.append("XMLTYPE(?)");
                } else if (ordColumns[i].getType() == Column.ANYDATA) {
                    // ANYDATA takes three bind markers, one for each of its three entries.
                    buf.append("ANYDATA(?,?,?)");
                    // anydata is included 3 columns
                    i += 2;
                } else {
                    buf.append("?");
                }

                // As with the names, a separator is written only when the next entry exists and is
                // not an identity column.
                if ((i < ordColumns.length - 1) && (!ordColumns[i + 1].isIdentity())) {
                    buf.append(", ");
                }
            }
        }

        buf.append(")");
        return buf.toString();
    }

    /**
     * Prepared Statement 사용을 위한 Insert Statement를 반환 :: MySQL
     */
    public String getOrderedPreparedInsertAllQueryForMySQL() {
        // Turns quote removal on for this object, and it stays on after the call. Every ordered
        // entry gets one name and one plain ?, with no ANYDATA, identity, GEOMETRY or XML special
        // cases.
        Column [] ordColumns = getOrderedColumns();

        StringBuffer buf = new StringBuffer("INSERT INTO ");
        this.setRemoveDoubleQuotation(true);
        if (ivdOwner) {
            buf.append(processDoubleQuotationOption(getSchemaName()) + ".");
        }
        buf.append(processDoubleQuotationOption(getName()));
        buf.append(" (");

        for (int i = 0; i < ordColumns.length; i++) {
            if (i > 0) {
                buf.append(", ");
            }
            buf.append(processDoubleQuotationOption(ordColumns[i].getName()));
        }

        buf.append(" )");
        buf.append(" VALUES (");
        for (int i = 0; i < ordColumns.length; i++) {
            if (i > 0) {
                buf.append(", ");
            }
            buf.append("?");
        }

        buf.append(")");
        return buf.toString();
    }

    public String getOrderedLobPreparedInsertAllQuery() {
        // Column order comes from getOrderedLobColumns, matching getOrderedLobSelectAllQuery. The
        // names come from getSelectName and are then passed through processDoubleQuotationOption.
        Column [] ordColumns = getOrderedLobColumns();

        StringBuffer buf = new StringBuffer("INSERT INTO ");
        if (ivdOwner) {
            buf.append(processDoubleQuotationOption(getSchemaName()) + ".");
        }
        buf.append(processDoubleQuotationOption(getName()));
        buf.append(" (");

        for (int i = 0; i < ordColumns.length; i++) {
            if (i > 0) {
                buf.append(", ");
            }
            buf.append(processDoubleQuotationOption(ordColumns[i].getSelectName()));
        }

        buf.append(" )");
        buf.append(" VALUES (");
        for (int i = 0; i < ordColumns.length; i++) {
            if (i > 0) {
                buf.append(", ");
            }
            buf.append("?");
        }

        buf.append(")");
        return buf.toString();
    }

    public String toString() {
        // Returns the bare table name with no schema.
        return tableName;
    }

    public String getName() {
        return tableName;
    }

    public void setName(String name) {
        tableName = name;
    }

    public String getNameWithDoubleQuotaOption() {
        return processDoubleQuotationOption(tableName);
    }

    public String getParamName() {
        // Removes every double quote: a stored name of "My" in quotes gives My.
        return tableName.replaceAll("\"","");
    }

    public String getSchemaName() {
        return owner;
    }

    public String getSchemaNameWithDoubleQuotaOption() {
        return processDoubleQuotationOption(owner);
    }

    public String getParamSchema() {
        // Like getParamName, but for the owner.
        return owner.replaceAll("\"","");
    }

    public void setColumns(Column[] cols) {
        this.columns = cols;
    }

    public Column[] getColumns() {
        return columns;
    }

    /**
     * Columns are reordered as follows: no-reorder columns and plain columns keep their original
     * order, followed by BLOB, CLOB, NCLOB, GEOMETRY, XML and need-reorder columns, then LONG and
     * LONGRAW, then TIMESATMP_LTZ. Plain virtual and identity columns are dropped. For example,
     * types [LONG, NUMBER, BLOB, TIMESATMP_LTZ] become [NUMBER, BLOB, LONG, TIMESATMP_LTZ].
     */
    public Column [] getOrderedColumns() {
        // Each index array is parallel to columns and holds either the column's own index or -1.
        // The arrays are scanned in index order, so columns keep their original relative order
        // within each group.
        List ordColList = new ArrayList();
        int [] lobIndex = new int [columns.length];
        int [] longIndex = new int [columns.length];
        int [] udtIndex = new int [columns.length];

        for(int i = 0; i < columns.length; i++ ) {
            //Do not change order. 실행순서를 변경하면 안된다.
            if( columns[i].isNoReorder() ) {
                // A no-reorder column is added as soon as it is met, among the plain columns, and
                // is kept even if it is virtual or identity.
                ordColList.add(columns[i]);
                lobIndex[i] = -1;
                longIndex[i] = -1;
                udtIndex[i] = -1;
                continue;
            }

            int type = columns[i].getType();
            // As a side effect, hasAnydata becomes true once any reorderable ANYDATA column is
            // seen, and it is never reset here.
            if (type == Column.ANYDATA) {
                hasAnydata = true;
            }
            // The LONG test comes first, so a LONG or LONGRAW column that also reports
            // isNeedReorder goes to the LONG group. Virtual or identity columns in the three
            // grouped categories are kept.
            if( type == Column.LONG ||
                    type == Column.LONGRAW ) {
                lobIndex[i] = -1;
                udtIndex[i] = -1;
                longIndex[i] = i;
            } else if( type == Column.BLOB ||
                    type == Column.CLOB ||
                    type == Column.NCLOB ||
                    type == Column.GEOMETRY ||
                    type == Column.XML ||
                    columns[i].isNeedReorder()) {
                longIndex[i] = -1;
                udtIndex[i] = -1;
                lobIndex[i] = i;
            } else if (type == Column.TIMESATMP_LTZ) {
                lobIndex[i] = -1;
                longIndex[i] = -1;
                udtIndex[i] = i;

            } else {
                // do not add virtual or identity column
                if (!columns[i].isIvdVirtual() && !columns[i].isIdentity()) {
                    ordColList.add(columns[i]);
                }
                longIndex[i] = -1;
                lobIndex[i] = -1;
                udtIndex[i] = -1;
            }
        }

        // Groups are appended in fixed order: LOB group, then LONG group, then TIMESATMP_LTZ.
        for (int i = 0; i < lobIndex.length; i++) {
            if (lobIndex[i] != -1) {
                ordColList.add(columns[lobIndex[i]]);
            }
        }

        for (int i = 0; i < longIndex.length; i++) {
            if (longIndex[i] != -1) {
                ordColList.add(columns[longIndex[i]]);
            }
        }

        for (int i = 0; i < udtIndex.length; i++) {
            if (udtIndex[i] != -1) {
                ordColList.add(columns[udtIndex[i]]);
            }
        }

        return (Column []) ordColList.toArray(new Column [0]);
    }

    /**
     * This reorders like getOrderedColumns, but the LOB group is chosen by isKindOfLobType, and
     * TIMESATMP_LTZ columns come before LONG and LONGRAW. For example, types [LONG, NUMBER,
     * TIMESATMP_LTZ] become [NUMBER, TIMESATMP_LTZ, LONG].
     */
    public Column [] getOrderedDPLColumns() {
        // Same one-pass classification as getOrderedColumns, with the same no-reorder shortcut and
        // plain-column filtering, and it also sets hasAnydata.
        List ordColList = new ArrayList();
        int [] lobIndex = new int [columns.length];
        int [] longIndex = new int [columns.length];
        int [] udtIndex = new int [columns.length];

        for(int i = 0; i < columns.length; i++ ) {
            //Do not change order. 실행순서를 변경하면 안된다.
            if( columns[i].isNoReorder() ) {
                ordColList.add(columns[i]);
                lobIndex[i] = -1;
                longIndex[i] = -1;
                udtIndex[i] = -1;
                continue;
            }

            int type = columns[i].getType();
            if (type == Column.ANYDATA) {
                hasAnydata = true;
            }
            if( type == Column.LONG ||
                    type == Column.LONGRAW ) {
                lobIndex[i] = -1;
                udtIndex[i] = -1;
                longIndex[i] = i;
            } else if( columns[i].isKindOfLobType() ||
                    columns[i].isNeedReorder()) {
                longIndex[i] = -1;
                udtIndex[i] = -1;
                lobIndex[i] = i;
            } else if (type == Column.TIMESATMP_LTZ) {
                lobIndex[i] = -1;
                longIndex[i] = -1;
                udtIndex[i] = i;

            } else {
                // do not add virtual or identity column
                if (!columns[i].isIvdVirtual() && !columns[i].isIdentity()) {
                    ordColList.add(columns[i]);
                }
                longIndex[i] = -1;
                lobIndex[i] = -1;
                udtIndex[i] = -1;
            }
        }

        for (int i = 0; i < lobIndex.length; i++) {
            if (lobIndex[i] != -1) {
                ordColList.add(columns[lobIndex[i]]);
            }
        }

        // This TIMESATMP_LTZ group is appended before the LONG group here, the reverse of
        // getOrderedColumns.
        for (int i = 0; i < udtIndex.length; i++) {
            if (udtIndex[i] != -1) {
                ordColList.add(columns[udtIndex[i]]);
            }
        }

        for (int i = 0; i < longIndex.length; i++) {
            if (longIndex[i] != -1) {
                ordColList.add(columns[longIndex[i]]);
            }
        }
        return (Column []) ordColList.toArray(new Column [0]);
    }

    /**
     * Plain columns come first, virtual and identity columns included, followed by LONG and
     * LONGRAW, then BLOB, CLOB, NCLOB, GEOMETRY and XML. No-reorder and need-reorder flags are
     * ignored.
     */
    public Column [] getOrderedLobColumns() {
        // No entry is dropped and hasAnydata is not touched. Example: [CLOB, LONG, NUMBER] gives
        // [NUMBER, LONG, CLOB].
        List ordColList = new ArrayList();
        int [] lobIndex = new int [columns.length];
        int [] longIndex = new int [columns.length];

        for(int i = 0; i < columns.length; i++ ) {
            int type = columns[i].getType();
            if( type == Column.LONG ||
                    type == Column.LONGRAW ) {
                longIndex[i] = i;
                lobIndex[i] = -1;
            } else if( type == Column.BLOB ||
                    type == Column.CLOB ||
                    type == Column.NCLOB ||
                    type == Column.GEOMETRY ||
                    type == Column.XML) {
                longIndex[i] = -1;
                lobIndex[i] = i;
            } else {
                ordColList.add(columns[i]);
                longIndex[i] = -1;
                lobIndex[i] = -1;
            }
        }

        // The LONG and LONGRAW group comes before the LOB group here, the reverse of
        // getOrderedColumns.
        for (int i = 0; i < longIndex.length; i++) {
            if (longIndex[i] != -1) {
                ordColList.add(columns[longIndex[i]]);
            }
        }

        for (int i = 0; i < lobIndex.length; i++) {
            if (lobIndex[i] != -1) {
                ordColList.add(columns[lobIndex[i]]);
            }
        }

        return (Column []) ordColList.toArray(new Column [0]);
    }

    public Column [] getNotNullableColumns() {
        // Keeps declared order; the capacity of 3 only sets the list's starting size.
        List notNullList = new ArrayList(3);
        for(int i = 0; i < columns.length; i++ ) {
            if (!columns[i].isNullable()) {
                notNullList.add(columns[i]);
            }
        }

        return (Column [])notNullList.toArray(new Column[0]);
    }

    public int getColCnt() {
        // Returns 0 before setColumns has been called or after it was given null.
        if ( columns == null ) {
            return 0;
        } else {
            return columns.length;
        }
    }

    public int getRowSize() {
        // Sums only the column lengths that calBindArraySize counts, leaving out the
        // variable-length and LOB types.
        return calBindArraySize();
    }

    public void setRowCount(long rowCount) {
        // Replaces the count atomically. It is the same counter as in any copy made from this
        // table.
        this.rowCount.set(rowCount);
    }

    public void addRowCount(long rowCount) {
        // Adds atomically, so concurrent callers sharing this table do not lose updates.
        this.rowCount.addAndGet(rowCount);
    }

    public long getRowCount() {
        return rowCount.get();
    }

    public int getDbObjType() {
        return DB_OBJECT_TABLE;
    }

    public String getTsName() {
        return tsName;
    }

    public void setTsName(String tsName) {
        this.tsName = tsName;
    }

    public String getFlashbackTime() {
        return flashbackTime;
    }

    public void setFlashbackTime(String flashbackTime) {
        this.flashbackTime = flashbackTime;
    }

    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public PhysAttr getPhysAttr() {
        return physAttr;
    }

    public void setPhysAttr(PhysAttr physAttr) {
        this.physAttr = physAttr;
    }

    public boolean getCompression() {
        return compression;
    }

    public void setCompression(boolean compression) {
        this.compression = compression;
    }

    public void setIvdCompression(boolean ivdCompression) {
        this.ivdCompression = ivdCompression;
    }

    public boolean isIvdCompression() {
        return this.ivdCompression;
    }

    public void setRowMovement(boolean rowMovement) {
        this.rowMovement = rowMovement;
    }

    public void setIvdRowMovement(boolean ivdRowMovement) {
        this.ivdRowMovement = ivdRowMovement;
    }

    public boolean isIvdRowMovement() {
        return this.ivdRowMovement;
    }

    public boolean isIvdTsName() {
        return ivdTsName;
    }

    public void setIvdTsName(boolean ivdTsName) {
        this.ivdTsName = ivdTsName;
    }

    public boolean isIvdProperty() {
        return ivdProperty;
    }

    public void setIvdProperty(boolean ivdProperty) {
        this.ivdProperty = ivdProperty;
    }

    public void setIvdComment(boolean ivdComment) {
        this.ivdComment = ivdComment;
    }

    public void setIvdColList(boolean ivdColList) {
        this.ivdColList = ivdColList;
    }

    public boolean isIvdPhysAttr() {
        return ivdPhysAttr;
    }

    public void setIvdPhysAttr(boolean ivdPhysAttr) {
        this.ivdPhysAttr = ivdPhysAttr;
    }

    public void setCache(boolean cache) {
        this.isCache = cache;
    }

    public void setIvdCache(boolean ivdCache) {
        this.ivdCache = ivdCache;
    }

    public String getUserInfo() {
        return owner;
    }

    public String getTableInfo() {
        return owner + "." + tableName;
    }

    public void setIvdPartition(boolean ivdPartition) {
        this.ivdPartition = ivdPartition;
    }

    public boolean isIvdPartition() {
        return ivdPartition;
    }

    public boolean isIvdSubPartition() {
        // Returns true as soon as any partition has a non-null, non-empty subpartition array. Both
        // a null partition array and partitions without subpartitions give false.
        boolean ret = false;
        if ( partition != null ) {
            for (int i = 0; i < partition.length; i++) {
                if (partition[i].getSubPartition() != null) {
                    ret = partition[i].getSubPartition().length > 0;
                }
                if (ret) return ret;
            }
        }
        return ret;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isIvdOwner() {
        return ivdOwner;
    }

    public void setIvdOwner(boolean ivdOwner) {
        this.ivdOwner = ivdOwner;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public void setAccessParam(String accessParam) {
        this.accessParam = accessParam;
    }

    public void setLocation(String location) {
        // Appends rather than replaces, so each call adds one more LOCATION entry; the list is
        // created on first use.
        if (locations == null) {
            locations = new ArrayList();
        }
        locations.add(location);
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public void setPartition(Partition[] partition) {
        this.partition = partition;
    }

    /**
     * Despite its name this is a setter. When true, getDdlStmt writes the nested table DDL in
     * place of all regular table options.
     */
    public void isIvdNested(boolean ivdNested) {
        this.ivdNested = ivdNested;
    }

    public void setNestedTable(NestedTable [] nestedTable) {
        this.nestedTable = nestedTable;
    }

    public void setIvdExternal(boolean ivdExternal) {
        this.ivdExternal = ivdExternal;
    }

    public boolean isIvdExternal() {
        return ivdExternal;
    }

    public boolean hasComments() {
        // True when ivdComment is set even if comment is null or empty, or when any column has
        // comments.
        return ivdComment || checkHasColumnComments();
    }

    public Partition [] getPartitions() {
        return partition;
    }

    public String getSelectedPartition() {
        return selectedPartition;
    }

    public void setSelectedPartition(String selectedPartition) {
        this.selectedPartition = selectedPartition;
    }

    public void setLobColprop(LobColProp[] lobColprop) {
        this.lobColprop = lobColprop;
    }

    public boolean isIvdColProp() {
        return ivdColProp;
    }

    public void setIvdColProp(boolean ivdColProp) {
        this.ivdColProp = ivdColProp;
    }

    public String getIotType() {
        return iotType;
    }

    public void setIotType(String iotType) {
        this.iotType = iotType;
    }

    public void setIvdIotType(boolean ivdIotType) {
        this.ivdIotType = ivdIotType;
    }

    public boolean isIvdIotType() {
        return ivdIotType;
    }

    public int getPctThreshold() {
        return pctThreshold;
    }

    public void setPctThreshold(int pctThreshold) {
        this.pctThreshold = pctThreshold;
    }

    public boolean isIvdPctThreshold() {
        return ivdPctThreshold;
    }

    public void setIvdPctThreshold(boolean ivdPctThreshold) {
        this.ivdPctThreshold = ivdPctThreshold;
    }

    public String getOverflowTsName() {
        return overflowTsname;
    }

    public void setOverflowTsName(String overflowTsname) {
        this.overflowTsname = overflowTsname;
    }

    public void setIvdOverflowTsname(boolean ivdOverflowTsname) {
        this.ivdOverflowTsname = ivdOverflowTsname;
    }

    public boolean isIvdOverflowTsname() {
        return ivdOverflowTsname;
    }

    public String getIncludeColumn() {
        return includeColumn;
    }

    public void setIncludeColumn(String includeColumn) {
        this.includeColumn = includeColumn;
    }

    public void setIvdIncludeColumn(boolean ivdIncludeColumn) {
        this.ivdIncludeColumn = ivdIncludeColumn;
    }

    public boolean isIvdIncludeColumn() {
        return ivdIncludeColumn;
    }

    public String getPkConstraint() {
        return pkConstraint;
    }

    public void setPkConstraint(String pkConstraint) {
        this.pkConstraint = pkConstraint;
    }

    public boolean isIvdPkConstraint() {
        return ivdPkConstraint;
    }

    public void setIvdPkConstraint(boolean ivdPkConstraint) {
        this.ivdPkConstraint = ivdPkConstraint;
    }

    public Column[] getPkColumns() {
        return pkColumns;
    }

    public void setPkColumns(Column[] pkColumns) {
        this.pkColumns = pkColumns;
    }

    public boolean isIvdPkColumns() {
        return ivdPkColumns;
    }

    public void setIvdPkColumns(boolean ivdPkColumns) {
        this.ivdPkColumns = ivdPkColumns;
    }

    public int getFileCnt() {
        return fileCnt;
    }

    public void setFileCnt(int fileCnt) {
        this.fileCnt = fileCnt;
    }

    public int getPartitionCnt() {
        // Counts all partitions in the array, and 0 when none were set; exportedPartitionCnt is
        // stored separately.
        if (null == partition) {
            return 0;
        }
        return partition.length;
    }

    public int getExportedPartitionCnt() {
        return exportedPartitionCnt;
    }

    public void setExportedPartitionCnt(int exportedPartitionCnt) {
        this.exportedPartitionCnt = exportedPartitionCnt;
    }

    public int getDop() {
        return dop;
    }

    public void setDop(int dop) {
        // Setting any value also turns on the parallel clause, and no setter in this class turns
        // ivdDop off again.
        this.dop = dop;
        ivdDop = true;
    }

    public long getGtid() {
        return gtid;
    }

    public void setGtid(long gtid) {
        this.gtid = gtid;
    }

    public long getObjid() {
        return objid;
    }

    public void setObjid(long objid) {
        this.objid = objid;
    }

    public Tablet getTablet() {
        return tablet;
    }

    public void setTablet(Tablet tablet) {
        this.tablet = tablet;
    }

    public void showComments(boolean isComments) {
        // Controls only the COMMENT statements inside getDdlStmt.
        this.showComments = isComments;
    }

    public void setHasXMLTypeAsObject(boolean hasXMLTypeAsObject) {
        this.hasXMLTypeAsObject = hasXMLTypeAsObject;
    }

    public int getIdentityColIndex() {
        // Stays 0 until getOrderedPreparedInsertAllQuery meets an identity column in the ordered
        // array.
        return identityColIndex;
    }

    public void setCompressFor(String compressFor) {
        this.compressFor = compressFor;
    }

    public void setIvdCompressFor(boolean ivdCompressFor) {
        this.ivdCompressFor = ivdCompressFor;
    }

    public String getRejectLimit() {
        return rejectLimit;
    }

    public void setRejectLimit(String rejectLimit) {
        this.rejectLimit = rejectLimit;
    }

    public String getDirName() {
        return dirName;
    }

    public void setLocationDir(String locationDir) {
        // Must be called in the same order as setLocation, because getDdlStmt pairs the two lists
        // by index.
        if (locationDirs == null) {
            locationDirs = new ArrayList();
        }
        locationDirs.add(locationDir);
    }
}

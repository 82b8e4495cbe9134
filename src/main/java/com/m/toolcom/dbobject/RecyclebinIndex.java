/*
 * Holds the settings of an index kept in a recycle bin and turns them into the text of a CREATE or
 * ALTER INDEX statement. Callers construct it with owners, names and index type, then use the
 * setters. Each clause has an ivd flag that decides whether it is written, and most clauses also
 * have a value field that decides its form. getDdlStmt reads all of these in one fixed order and
 * appends clause after clause, so the setters must be called before it. Owner and table owner
 * qualification start on; every other ivd flag starts false.
 */
package com.m.toolcom.dbobject;

import com.m.toolcom.PhysAttr;

import java.util.List;

public class RecyclebinIndex extends DbObject {

	/**
	 * Index type codes stored in indexType. getDdlStmt writes UNIQUE and BITMAP before INDEX,
	 * writes RTREE and XML after the column list, and writes nothing for IDX_NON_UNIQUE or
	 * IDX_PRIMARY.
	 */
	public static final int IDX_NON_UNIQUE = 1;

	public static final int IDX_UNIQUE = 2;

	public static final int IDX_PRIMARY = 3;

	public static final int IDX_BITMAP = 4;

	public static final int IDX_RTREE = 5;

	public static final int IDX_XML = 6;

	public static final String INDEX_TYPE_RTREE = "R-TREE";

	public static final String INDEX_TYPE_XML = "XML";

	private String owner;

	private String indexName;

	private String tableOwner;

	private String tableName;

	/**
	 * Column names, each cast to String when written; must be non-null whenever ivdColList is set.
	 */
	private List colList;

	private int indexType;

	/**
	 * Count appended after COMPRESS, written only when greater than zero.
	 */
	private int compValue;

	/**
	 * Degree appended after PARALLEL, written only when greater than zero.
	 */
	private int paralValue;

	private String tsName;

	/**
	 * Target name for RENAME TO, read only when isRename is set and an ALTER statement is built.
	 */
	private String newIndexName;

	private boolean isLogging;

	private boolean isOnline;

	private boolean isCompute;

	private boolean isSort;

	private boolean isReverse;

	private boolean isCompression;

	private boolean isParallel;

	private boolean isLocal;

	private boolean isPartitioned;

	private boolean isRename;

	private PhysAttr physAttr;

	// The ivd* flags decide which clauses are written into the DDL statement.
	private boolean ivdColList;

	private boolean ivdIndexType;

	private boolean ivdLogging;

	private boolean ivdOnline;

	private boolean ivdCompute;

	private boolean ivdTablespace;

	private boolean ivdCompression;

	private boolean ivdSort;

	private boolean ivdReverse;

	private boolean ivdParallel;

	private boolean ivdPhysAttr;

	private boolean ivdLocal;

	private boolean ivdPartitioned;

	/**
	 * Owner prefixes default to on, so the index and table names come out schema-qualified unless
	 * switched off.
	 */
	private boolean ivdOwner = true;

	private boolean ivdTableOwner = true;

	public RecyclebinIndex(String indexOwner, String indexName,
			String tableOwner, String tableName, int indexType) {
		this.owner = indexOwner;
		this.indexName = indexName;
		this.tableOwner = tableOwner;
		this.tableName = tableName;
		this.indexType = indexType;
	}

	/**
	 * Passes on the database type and version held by DbObject.
	 */
	public String getDdlStmt(boolean generateCreate) {
		return getDdlStmt(generateCreate, dbType, dbVersion);
	}

	public String getDdlStmt(boolean generateCreate, int dbType, int version) {
		StringBuffer idxStmt = new StringBuffer("");
		// generateCreate picks the statement kind: the ON clause only appears for CREATE, while
		// RENAME TO and REBUILD only appear for ALTER.
		if (generateCreate) {
			idxStmt.append("CREATE ");
		} else if (!generateCreate) {
			idxStmt.append("ALTER ");
		}
		if (ivdIndexType) {
			if (indexType == IDX_UNIQUE) {
				idxStmt.append("UNIQUE ");
			} else if (indexType == IDX_BITMAP) {
				idxStmt.append("BITMAP ");
			}
		}
		idxStmt.append("INDEX ");
		if (ivdOwner)
			idxStmt.append(owner + ".");
		idxStmt.append(indexName);
		// Renaming is written only for ALTER, directly after the index name and before any other
		// clause.
		if (isRename & !generateCreate) {
			idxStmt.append(" RENAME TO ");
			idxStmt.append(newIndexName);
		}
		if (generateCreate) {
			if (ivdTableOwner)
				idxStmt.append(" ON " + tableOwner + "." + tableName);
			else
				idxStmt.append(" ON " + tableName);
		}
		if (ivdColList) {
			idxStmt.append(getColumnNameList(colList));
		}
		if (ivdIndexType) {
			if (indexType == IDX_RTREE) {
				idxStmt.append(" RTREE ");
			} else if (indexType == IDX_XML) {
				idxStmt.append(" XMLINDEX ");
			}
		}
		if (ivdLogging) {
			if (isLogging) {
				idxStmt.append("\nLOGGING");
			} else {
				idxStmt.append("\nNOLOGGING");
			}
		}
		if (ivdOnline && isOnline) {
			idxStmt.append("\nONLINE");
		}
		if (ivdCompute && isCompute) {
			idxStmt.append("\nCOMPUTE STATISTICS");
		}
		// For ALTER, REBUILD is written even without a tablespace name. A null name, or one that
		// is just a pair of double quotes, adds no TABLESPACE clause in either statement kind.
		if (ivdTablespace) {
			if (!generateCreate) {
				idxStmt.append("\nREBUILD ");
				if (tsName != null && !tsName.equals("\"\""))
					idxStmt.append("TABLESPACE " + tsName);
			} else {
				if (tsName != null && !tsName.equals("\"\""))
					idxStmt.append("\nTABLESPACE " + tsName);
			}
		}
		if (ivdCompression) {
			if (isCompression) {
				idxStmt.append("\nCOMPRESS");
				// Example: compValue 2 gives a line COMPRESS 2, while 0 or a negative value leaves
				// a bare COMPRESS.
				if (compValue > 0) {
					idxStmt.append(" " + compValue);
				}
			} else {
				idxStmt.append("\nNOCOMPRESS");
			}
		}
		if (ivdSort) {
			if (isSort) {
				idxStmt.append("\nSORT");
			} else {
				idxStmt.append("\nNOSORT");
			}
		}
		if (ivdReverse && isReverse) {
			idxStmt.append("\nREVERSE");
		}
		if (ivdParallel) {
			if (isParallel) {
				idxStmt.append("\nPARALLEL");
				// Same rule as the compression count: paralValue 4 gives PARALLEL 4, and 0 gives a
				// bare PARALLEL.
				if (paralValue > 0) {
					idxStmt.append(" " + paralValue);
				}
			} else {
				idxStmt.append("\nNOPARALLEL");
			}
		}
		// physAttr must have been set whenever ivdPhysAttr is true, or this call throws a
		// NullPointerException. Its text is also chosen by generateCreate.
		if (ivdPhysAttr) {
			idxStmt.append(this.physAttr.getDdlStmt(generateCreate));
		}
		// LOCAL needs all four flags: the index must be marked partitioned and local, and both
		// clauses must be enabled.
		if (ivdPartitioned && isPartitioned && ivdLocal && isLocal)
			idxStmt.append("\nLOCAL");
		return idxStmt.toString();
	}

	/**
	 * Puts each name on its own tab-indented line, with commas between names, inside parentheses
	 * on separate lines. For names A and B the result is " (", tab A comma, tab B, then ")". A
	 * null list throws here.
	 */
	private String getColumnNameList(List colNameList) {
		StringBuffer colList = new StringBuffer(" (\n");
		for (int lc = 0; lc < colNameList.size(); lc++) {
			colList.append("\t"
					+ (String) colNameList.get(lc));
			if (lc < colNameList.size() - 1) {
				colList.append(",\n");
			}
		}
		colList.append("\n)");
		if (colList.toString().equals("()")) {
			colList = new StringBuffer("");
		}
		return colList.toString();
	}

	/**
	 * Gives the bare index name without its owner.
	 */
	public String toString() {
		return indexName;
	}

	public String getSchemaName() {
		return owner;
	}

	public String getName() {
		return indexName;
	}

	public String getTableSchema() {
		return tableOwner;
	}

	public String getTableName() {
		return tableName;
	}

	public int getDbObjType() {
		return DB_OBJECT_RECYCLEBIN_INDEX;
	}

	public void setColList(List colList) {
		this.colList = colList;
	}

	public void setIndexType(int indexType) {
		this.indexType = indexType;
	}

	public void setTsName(String tsName) {
		this.tsName = tsName;
	}

	public void setIsLogging(boolean isLogging) {
		this.isLogging = isLogging;
	}

	public void setIsOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public void setIsCompute(boolean isCompute) {
		this.isCompute = isCompute;
	}

	public void setIsSort(boolean isSort) {
		this.isSort = isSort;
	}

	public void setIsReverse(boolean isReverse) {
		this.isReverse = isReverse;
	}

	public void setIsCompression(boolean isCompression) {
		this.isCompression = isCompression;
	}

	public void setCompValue(int compValue) {
		this.compValue = compValue;
	}

	public void setIsParallel(boolean isParallel) {
		this.isParallel = isParallel;
	}

	public void setParalValue(int paralValue) {
		this.paralValue = paralValue;
	}

	public void setPhysAttr(PhysAttr physAttr) {
		this.physAttr = physAttr;
	}

	public void setIsLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public void setIvdColList(boolean ivdColList) {
		this.ivdColList = ivdColList;
	}

	public void setIvdIndexType(boolean ivdIndexType) {
		this.ivdIndexType = ivdIndexType;
	}

	public void setIvdLogging(boolean ivdLogging) {
		this.ivdLogging = ivdLogging;
	}

	public void setIvdOnline(boolean ivdOnline) {
		this.ivdOnline = ivdOnline;
	}

	public void setIvdCompute(boolean ivdCompute) {
		this.ivdCompute = ivdCompute;
	}

	public void setIvdTablespace(boolean ivdTablespace) {
		this.ivdTablespace = ivdTablespace;
	}

	public void setIvdCompression(boolean ivdCompression) {
		this.ivdCompression = ivdCompression;
	}

	public void setIvdSort(boolean ivdSort) {
		this.ivdSort = ivdSort;
	}

	public void setIvdReverse(boolean ivdReverse) {
		this.ivdReverse = ivdReverse;
	}

	public void setIvdParallel(boolean ivdParallel) {
		this.ivdParallel = ivdParallel;
	}

	public void setIvdPhysAttr(boolean ivdPhysAttr) {
		this.ivdPhysAttr = ivdPhysAttr;
	}

	public void setIvdLocal(boolean ivdLocal) {
		this.ivdLocal = ivdLocal;
	}

	public String getUserInfo() {
		return this.owner;
	}

	/**
	 * Always qualifies with tableOwner, whatever ivdTableOwner is set to.
	 */
	public String getTableInfo() {
		return this.tableOwner + "." + this.tableName;
	}

	public boolean isPartitioned() {
		return isPartitioned;
	}

	public void setPartitioned(boolean isPartitioned) {
		this.isPartitioned = isPartitioned;
	}

	public boolean isIvdPartitioned() {
		return ivdPartitioned;
	}

	public void setIvdPartitioned(boolean ivdPartitioned) {
		this.ivdPartitioned = ivdPartitioned;
	}

	public boolean isIvdOwner() {
		return ivdOwner;
	}

	public void setIvdOwner(boolean ivdOwner) {
		this.ivdOwner = ivdOwner;
	}

	public boolean isIvdTableOwner() {
		return ivdTableOwner;
	}

	public void setIvdTableOwner(boolean ivdTableOwner) {
		this.ivdTableOwner = ivdTableOwner;
	}

	/**
	 * Recycle bin indexes carry no comment text here, so this always returns false.
	 */
	public boolean hasComments() {
		return false;
	}

	/**
	 * @param isRename
	 *            The isRename to set.
	 */
	public void setRename(boolean isRename) {
		this.isRename = isRename;
	}

	public boolean isRename() {
		return isRename;
	}

	/**
	 * @param newIndexName
	 *            The newIndexName to set.
	 */
	public void setNewIndexName(String newIndexName) {
		this.newIndexName = newIndexName;
	}
}

/*
 * Holds one table's definition (owner, name, columns, storage options, partitions, LOB properties,
 * indexes) and renders it as SQL text. The outputs are a CREATE TABLE script with its index
 * statements, COMMENT ON statements, and SELECT and INSERT queries for copying rows. Callers fill
 * the fields through the setters first, and the ivd flags then choose which clauses getDdlStmt
 * writes. The DDL, comment, ordered query and insert builders read columns without a null check,
 * and getDdlStmt also reads indexes, so setColumns and setIndexes must come before those calls.
 * getOrderedSelectAllQuery and getOrderedPreparedInsertAllQuery both take their column order from
 * getOrderedColumns, so a row read by one lines up with the placeholders of the other; the LOB
 * pair does the same with getOrderedLobColumns.
 */
package com.m.toolcom.dbobject;

import com.m.toolcom.LobColProp;
import com.m.toolcom.Partition;
import com.m.toolcom.PhysAttr;
import com.m.toolcom.Util;

import java.util.ArrayList;
import java.util.List;

/**
 *	RecyclebinTable
 */
public class RecyclebinTable extends DbObject{
	/**
	 * Values for property: 0 gives an ordinary table, while 1 and 2 give a GLOBAL TEMPORARY table
	 * whose ON COMMIT clause deletes or preserves rows.
	 */
	public static final int TABLE_STANDARD = 0;
	public static final int TABLE_GLOBAL_DELETE = 1;
	public static final int TABLE_GLOBAL_PRESERVE = 2;

	private String tableName;
	private String owner;
	/**
	 * getSelectAllQuery appends this verbatim after the table alias, so a filter must carry its
	 * own keyword, such as a leading WHERE.
	 */
	private String where;

	private String tsName;
	private String comment;
	private int property;
	private PhysAttr physAttr;
	private boolean isCache;
	private Column[] columns;
	private LobColProp[] lobColprop;
	private long rowCount;
	private Partition[] partition;
	/**
	 * When non-empty, getOrderedSelectAllQueryUsingHint reads only this partition.
	 */
	private String selectedPartition;
	private RecyclebinIndex[] indexes;

	private String dirName;
	private String accessParam;
	private String location;

	//check export flag
	private boolean ivdTsName;
	private boolean ivdProperty;
	private boolean ivdComment;
	private boolean ivdPhysAttr;
	private boolean ivdColList;
	private boolean ivdCache;
	private boolean ivdPartition;
	private boolean ivdExternal;
	private boolean ivdColProp;
	/**
	 * Defaults to true, so DDL, comment and insert text get the owner prefix unless it is turned
	 * off; the SELECT builders always add the owner.
	 */
	private boolean ivdOwner = true;

	/**
	 * Only owner and tableName are set; dumbParam is not read, property starts at 0 (ordinary
	 * table), every other flag is false and the arrays are null.
	 */
	public RecyclebinTable(String owner, String tableName, int dumbParam){
		this.owner = owner;
		this.tableName = tableName;
	}

	public String getDdlStmt(boolean isCreate){
		return getDdlStmt(isCreate, dbType,  dbVersion);
	}

	public String getDdlStmt(boolean isCreate, int dbType, int dbVersion){
		StringBuffer ddlBuffer = new StringBuffer("");
		ddlBuffer.append("CREATE ");
		// Any nonzero property adds GLOBAL TEMPORARY, even when ivdProperty is false; ivdProperty
		// only controls the ON COMMIT clause below.
		if(property != TABLE_STANDARD)
			ddlBuffer.append("GLOBAL TEMPORARY ");
		ddlBuffer.append("TABLE ");
		if(ivdOwner)
			ddlBuffer.append(owner + ".");
		ddlBuffer.append(tableName);
		if(ivdColList)
			makeColumnInfo(isCreate, ddlBuffer);
		// An external table gets only the ORGANIZATION EXTERNAL block, which skips ON COMMIT,
		// CACHE, tablespace, physical attributes, LOB properties and partitioning; dirName and
		// accessParam are written as is, and location is wrapped in single quotes.
		if(ivdExternal){
			ddlBuffer.append("\n");
			ddlBuffer.append("ORGANIZATION");
			ddlBuffer.append(" EXTERNAL");
			ddlBuffer.append(" (");
			ddlBuffer.append("\n");
			ddlBuffer.append("\tDEFAULT DIRECTORY ");
			ddlBuffer.append(dirName);
			ddlBuffer.append("\n");
			ddlBuffer.append("\tACCESS PARAMETERS (");
			ddlBuffer.append(accessParam);
			ddlBuffer.append(") ");
			ddlBuffer.append("\n");
			ddlBuffer.append("\tLOCATION (");
			ddlBuffer.append("'");
			ddlBuffer.append(location);
			ddlBuffer.append("')");
			ddlBuffer.append("\n");
			ddlBuffer.append(")");
		}
		else{
			// For example, property 1 with ivdProperty true yields "CREATE GLOBAL TEMPORARY TABLE
			// S.T (...)\nON COMMIT DELETE ROWS ".
			if(ivdProperty && property != TABLE_STANDARD){
				if(property == TABLE_GLOBAL_DELETE)
					ddlBuffer.append("\nON COMMIT DELETE ROWS ");
				else if(property == TABLE_GLOBAL_PRESERVE)
					ddlBuffer.append("\nON COMMIT PRESERVE ROWS ");
			}
			if(ivdCache){
				if(isCache)
					ddlBuffer.append("\nCACHE");
				else
					ddlBuffer.append("\nNOCACHE");
			}
			// Tablespace, physical attributes, LOB properties and partitions are written only for
			// ordinary tables; a temporary table stops after the CACHE clause.
			if(property == TABLE_STANDARD){
				// A tsName of exactly two double quotes, an empty quoted name, is skipped like
				// null.
				if(ivdTsName && tsName != null && !tsName.equals("\"\""))
				{
					// isCreate true gives a CREATE-style TABLESPACE clause; false gives MOVE
					// TABLESPACE.
					if(isCreate)
						ddlBuffer.append("\nTABLESPACE " + tsName);
					else
						ddlBuffer.append("\nMOVE TABLESPACE " + tsName);
				}

				// physAttr must be set whenever ivdPhysAttr is true.
				if(ivdPhysAttr)
					ddlBuffer.append(physAttr.getDdlStmt(isCreate));

				// lobColprop must be set whenever ivdColProp is true; each entry's text is
				// appended in array order with no separator.
				if(ivdColProp){
					for(int i = 0;i < lobColprop.length;i++)
						ddlBuffer.append(lobColprop[i].getDdlStmt());
				}
				// The partition type and key columns come from the first partition only, so
				// partition must be non-empty. Two RANGE partitions on C1 give "PARTITION BY
				// RANGE(C1)\n(" + first + "," + second + "\n)".
				if(ivdPartition){
					ddlBuffer.append("\nPARTITION BY " + partition[0].getPatitionType() +
							"(" + makeColNames(partition[0].getColName()) + ")" + "\n");

					for(int i = 0;i < partition.length;i++)
					{
						// Runs only on the first pass: the SUBPARTITION BY line, taken from the
						// first partition's first subpartition, and the opening parenthesis go
						// before any partition text.
						if(i < 1)
						{
							if(partition[0].getSubPartition() != null)
							{
								if(partition[0].getSubPartition().length > 0){
									ddlBuffer.append("SUBPARTITION BY " +
											partition[0].getSubPartition()[0].getSubPartitionType() + "(" +
											makeColNames(partition[0].getSubPartition()[0].getColumnName()) + ")" + "\n");
								}
							}
							ddlBuffer.append("(");
						}

						ddlBuffer.append(partition[i].getDdlStmt(isCreate));
						if(i < partition.length - 1)
							ddlBuffer.append(",");
					}
					ddlBuffer.append("\n" + ")");
				}
			}
		}

		// Each index statement is preceded by ";\n\n", so semicolons separate the table and index
		// statements and the text ends without one; an empty array adds nothing.
		for(int i = 0;i < indexes.length;i++)
		{
			ddlBuffer.append(";\n");
			ddlBuffer.append("\n");
			ddlBuffer.append(indexes[i].getDdlStmt(isCreate));
		}

		return ddlBuffer.toString();
	}

	/**
	 * Joins names with bare commas: {"A","B"} gives "A,B", and an empty array gives "".
	 */
	private String makeColNames(String[] colNames){
		StringBuffer ddlBuffer = new StringBuffer("");
		for(int i = 0;i < colNames.length;i++){
			if(i == 0)
				ddlBuffer.append(colNames[i]);
			else
				ddlBuffer.append("," + colNames[i]);
		}
		return ddlBuffer.toString();
	}

	/**
	 * Each column's DDL goes on its own tab-indented line, with ",\n" between lines, inside " (\n"
	 * and "\n)"; two columns A and B give " (\n\tA,\n\tB\n)".
	 */
	private void makeColumnInfo(boolean isCreate, StringBuffer buffer){
		int length = columns.length;
		buffer.append(" (\n");
		for(int i = 0;i < length;i++){
			buffer.append("\t" + columns[i].getDdlStmt(isCreate));
			if(i < length - 1)
				buffer.append(",\n");
		}
		buffer.append("\n)");
	}

	/**
	 * The table comment comes first and is written only when ivdComment is set and the text is
	 * non-empty, with single quotes doubled by Util.duplicateSingleQuote. Column comment
	 * statements follow in declared order whatever ivdComment says. When there is nothing to
	 * write, an empty array is returned.
	 */
	public String[] getCommentStmt(){
		ArrayList array = new ArrayList();
		StringBuffer buffer = new StringBuffer();

		if(ivdComment && comment != null && !comment.equals("")){
			buffer.append("COMMENT ON TABLE ");
			if(ivdOwner)
				buffer.append(owner + ".");
			buffer.append(tableName);
			buffer.append(" IS ");
			buffer.append("'");
			buffer.append(Util.duplicateSingleQuote(comment));
			buffer.append("'");
			array.add(buffer.substring(0, buffer.length()));
		}

		for(int i = 0; i < columns.length;i++)
		{
			String strQuery = columns[i].getCommentStmt();
			if(strQuery != null && strQuery.length() > 0)
				array.add(strQuery);
		}
		return (String[])array.toArray(new String[0]);
	}

	/**
	 * Returns true at the first column that reports comments and false when none does.
	 */
	private boolean checkHasColumnComments(){
		for(int i = 0;i < columns.length;i++)
		{
			if(columns[i].hasComments())
				return columns[i].hasComments();
		}
		return false;
	}

	/**
	 * Adds getLength of each column whose type is not in the list below. For example, NUMBER of
	 * length 22, CLOB and CHAR of length 10 give 22 + 10 = 32.
	 */
	private int calBindArraySize(){
		int bindArraySize = 0;
		int colCnt = columns.length;
		int colType = 0;
		for(int i = 0;i < colCnt;i++){
			colType = columns[i].getType();
			// these column types are not counted in the bind array size
			if(colType != Column.CLOB
					&& colType != Column.XML
					&& colType != Column.LONG
					&& colType != Column.BLOB
					&& colType != Column.GEOMETRY
					&& colType != Column.VARCHAR
					&& colType != Column.LONGRAW)
			{
				bindArraySize += columns[i].getLength();
			}
		}
		return bindArraySize;
	}

	/**
	 * The first result column is ROWID with each '*' replaced by '0'; the owner is always
	 * prefixed, whatever ivdOwner says.
	 */
	public String getSelectAllQuery(){
		StringBuffer queryBuffer = new StringBuffer("SELECT REPLACE(ROWID,'*','0'), t.* FROM ");
		queryBuffer.append(owner + ".");
		queryBuffer.append(tableName);
		queryBuffer.append(" t ");
		queryBuffer.append(where);

		return queryBuffer.substring(0, queryBuffer.length());
	}

	/**
	 * ROWID occupies result column 1, so ordered column k is read from JDBC column k + 2.
	 */
	public String getOrderedSelectAllQuery(){
		StringBuffer queryBuffer = new StringBuffer();
		Column[] ordCols = getOrderedColumns();

		queryBuffer.append("SELECT REPLACE(ROWID,'*','0')");
		for(int i = 0;i < ordCols.length;i++){
			queryBuffer.append("," + ordCols[i].getSelectName());
		}
		queryBuffer.append(" FROM ");
		queryBuffer.append(owner + ".");
		queryBuffer.append(tableName);
		queryBuffer.append(" t");
		return queryBuffer.substring(0, queryBuffer.length());
	}

	/**
	 * The owner parameter overrides the field for this query only.
	 */
	public String getOrderedSelectAllQuery(String owner)
	{
		StringBuffer queryBuffer = new StringBuffer();
		Column[] ordCols = getOrderedColumns();

		queryBuffer.append("SELECT REPLACE(ROWID,'*','0')");
		for(int i = 0;i < ordCols.length;i++){
			queryBuffer.append("," + ordCols[i].getSelectName());
		}
		queryBuffer.append(" FROM ");
		queryBuffer.append(owner + ".");
		queryBuffer.append(tableName);
		queryBuffer.append(" t");
		return queryBuffer.substring(0, queryBuffer.length());
	}


	/**
	 * Uses getOrderedLobColumns, the same order as getOrderedLobPreparedInsertAllQuery.
	 */
	public String getOrderedLobSelectAllQuery(){
		StringBuffer queryBuffer = new StringBuffer();
		Column[] ordLobCols = getOrderedLobColumns();

		queryBuffer.append("SELECT REPLACE(ROWID,'*','0')");
		for(int i = 0;i < ordLobCols.length;i++){
			queryBuffer.append("," + ordLobCols[i].getSelectName());
		}
		queryBuffer.append(" FROM ");
		queryBuffer.append(owner + ".");
		queryBuffer.append(tableName);
		queryBuffer.append(" t");
		return queryBuffer.substring(0, queryBuffer.length());
	}

	/**
	 * Unlike the other ordered queries, ROWID is selected as is, without the '*' replacement.
	 */
	public String getOrderedSelectAllQueryForTibero2()
	{
		String COLUMN_NAME_SEP = ",";
		String FROM_SCHEMA_SEPERATOR = ".";
		String TABLE_ALIAS = " t";
		StringBuffer queryBuffer = new StringBuffer();
		Column[] ordCols = getOrderedColumns();

		queryBuffer.append("SELECT ROWID");
		for(int i = 0;i < ordCols.length;i++){
			queryBuffer.append(COLUMN_NAME_SEP + ordCols[i].getSelectName());
		}
		queryBuffer.append(" FROM ");
		queryBuffer.append(owner + FROM_SCHEMA_SEPERATOR);
		queryBuffer.append(tableName);
		queryBuffer.append(TABLE_ALIAS);
		return queryBuffer.substring(0, queryBuffer.length());
	}
	public String getOrderedSelectAllQueryUsingHint(String hint){
		StringBuffer queryBuffer = new StringBuffer();
		Column[] ordCols = getOrderedColumns();

		queryBuffer.append("SELECT /*").append(hint).append("*/ ROWID");
		for(int i = 0;i < ordCols.length;i++){
			queryBuffer.append("," + ordCols[i].getSelectName());
		}
		queryBuffer.append(" FROM ");
		queryBuffer.append(owner + ".");
		queryBuffer.append(tableName);
		if (selectedPartition != null && selectedPartition.length() > 0) {
			queryBuffer.append(" PARTITION (");
			queryBuffer.append(selectedPartition);
			queryBuffer.append(")");
		}
		queryBuffer.append(" t");

		return queryBuffer.substring(0, queryBuffer.length());
	}

	public String getSelectCntQuery(){
		StringBuffer queryBuffer = new StringBuffer("SELECT COUNT(*) FROM ");
		queryBuffer.append(owner + ".");
		queryBuffer.append(tableName);

		return queryBuffer.substring(0, queryBuffer.length());
	}

	/**
	 * There is no column list, so values must be bound in declared column order; three columns
	 * give "VALUES (?, ?, ?)".
	 */
	public String getPreparedInsertAllQuery(){
		int valCnt = columns.length;
		StringBuffer queryBuffer = new StringBuffer("INSERT INTO ");
		if(ivdOwner)
			queryBuffer.append(owner + ".");
		queryBuffer.append(tableName).append(" VALUES (");
		for(int i = 0;i < valCnt;i++){
			queryBuffer.append("?");
			if(i < valCnt - 1)
				queryBuffer.append(", ");
		}
		queryBuffer.append(")");
		return queryBuffer.toString();
	}

	/**
	 * Column names come from getName in getOrderedColumns order, so the placeholders match the
	 * result columns of getOrderedSelectAllQuery after ROWID.
	 */
	public String getOrderedPreparedInsertAllQuery(){
		Column[] ordCols = getOrderedColumns();

		StringBuffer queryBuffer = new StringBuffer("INSERT INTO ");
		if(ivdOwner)
			queryBuffer.append(owner + ".");
		queryBuffer.append(tableName);
		queryBuffer.append(" (");
		for(int i = 0;i < ordCols.length;i++)
		{
			if(i>0)
				queryBuffer.append(", ");
			queryBuffer.append(ordCols[i].getName());
		}
		queryBuffer.append(" )");
		queryBuffer.append(" VALUES (");

		for(int i = 0;i < ordCols.length;i++){
			if(i > 0)
				queryBuffer.append(", ");
			// GEOMETRY values are bound as bytes and wrapped in ST_GEOMFROMWKB.
			if(ordCols[i].getType() == Column.GEOMETRY)
				queryBuffer.append("ST_GEOMFROMWKB(?)");
			else
				queryBuffer.append("?");
		}
		queryBuffer.append(")");
		return queryBuffer.toString();
	}

	/**
	 * Names here come from getSelectName, not getName, and every value is a plain placeholder.
	 */
	public String getOrderedLobPreparedInsertAllQuery(){
		Column[] ordLobCols = getOrderedLobColumns();

		StringBuffer queryBuffer = new StringBuffer("INSERT INTO ");
		if(ivdOwner)
			queryBuffer.append(owner + ".");
		queryBuffer.append(tableName);
		queryBuffer.append(" (");
		for(int i = 0;i < ordLobCols.length;i++)
		{
			if(i>0)
				queryBuffer.append(", ");
			queryBuffer.append(ordLobCols[i].getSelectName());
		}
		queryBuffer.append(" )");
		queryBuffer.append(" VALUES (");

		for(int i = 0;i < ordLobCols.length;i++){
			if(i > 0)
				queryBuffer.append(", ");

			queryBuffer.append("?");
		}
		queryBuffer.append(")");
		return queryBuffer.toString();
	}

	public String toString(){
		return tableName;
	}

	public String getName(){
		return tableName;
	}

	/**
	 * Strips every double quote, so a quoted name "\"Emp\"" gives Emp; getParamSchema does the
	 * same for the owner.
	 */
	public String getParamName(){
		return tableName.replaceAll("\"", "");
	}

	public String getSchemaName(){
		return owner;
	}

	public String getParamSchema(){
		return owner.replaceAll("\"", "");
	}

	public void setColumns(Column[] columns){
		this.columns = columns;
	}

	public Column[] getColumns(){
		return columns;
	}

	/**
	 * Order is: other columns, then BLOB, CLOB, NCLOB, GEOMETRY, XML, then LONG and LONGRAW, each
	 * group keeping its declared order. Types [LONG,NUMBER,BLOB,CHAR] give [NUMBER,CHAR,BLOB,LONG].
	 */
	public Column[] getOrderedColumns(){
		List lsCol = new ArrayList();

		// Slot i holds i when column i belongs to that group and -1 otherwise, so the two later
		// passes add each group in declared order.
		int[] arrLobColIdx = new int[columns.length];
		int[] arrLongColIdx = new int[columns.length];
		for(int i = 0;i < columns.length;i++)
		{
			int colType = columns[i].getType();
			if(colType == Column.LONG
					|| colType == Column.LONGRAW)
			{
				arrLongColIdx[i] = i;
				arrLobColIdx[i] = -1;
				continue;

			}else if(colType == Column.BLOB
					|| colType == Column.CLOB
					|| colType == Column.NCLOB
					|| colType == Column.GEOMETRY
					|| colType == Column.XML)
			{
				arrLobColIdx[i] = i;
				arrLongColIdx[i] = -1;
				continue;
			}
			else
			{
				lsCol.add(columns[i]);
				arrLongColIdx[i] = -1;
				arrLobColIdx[i] = -1;
			}
		}

		for(int i= 0 ;i < arrLobColIdx.length;i++)
		{
			if(arrLobColIdx[i] != -1)
				lsCol.add(columns[arrLobColIdx[i]]);
		}

		for(int i = 0;i<arrLongColIdx.length;i++)
		{
			if(arrLongColIdx[i] != -1)
				lsCol.add(columns[arrLongColIdx[i]]);
		}

		return (Column[])lsCol.toArray(new Column[0]);
	}

	/**
	 * Like getOrderedColumns but LONG and LONGRAW come before the BLOB to XML group. Types
	 * [LONG,NUMBER,BLOB,CHAR] give [NUMBER,CHAR,LONG,BLOB].
	 */
	public Column[] getOrderedLobColumns(){
		List lsCol = new ArrayList();

		// Same marking as in getOrderedColumns; only the order of the two appending passes
		// differs.
		int[] arrLobColIdx = new int[columns.length];
		int[] arrLongColIdx = new int[columns.length];
		for(int i = 0;i < columns.length;i++)
		{
			int colType = columns[i].getType();
			if(colType == Column.LONG
					|| colType == Column.LONGRAW)
			{
				arrLongColIdx[i] = i;
				arrLobColIdx[i] = -1;
				continue;

			}else if(colType == Column.BLOB
					|| colType == Column.CLOB
					|| colType == Column.NCLOB
					|| colType == Column.GEOMETRY
					|| colType == Column.XML)
			{
				arrLobColIdx[i] = i;
				arrLongColIdx[i] = -1;
				continue;
			}
			else
			{
				lsCol.add(columns[i]);
				arrLongColIdx[i] = -1;
				arrLobColIdx[i] = -1;
			}
		}

		for(int i = 0;i<arrLongColIdx.length;i++)
		{
			if(arrLongColIdx[i] != -1)
				lsCol.add(columns[arrLongColIdx[i]]);
		}

		for(int i= 0 ;i < arrLobColIdx.length;i++)
		{
			if(arrLobColIdx[i] != -1)
				lsCol.add(columns[arrLobColIdx[i]]);
		}
		return (Column[])lsCol.toArray(new Column[0]);
	}

	/**
	 * Returns the columns whose isNullable is false, in declared order; the capacity of 3 only
	 * sizes the list at the start.
	 */
	public Column[] getNotNullableColumns(){
		ArrayList tmp = new ArrayList(3);
		for(int i = 0;i < columns.length;i++){
			if(!columns[i].isNullable()){
				tmp.add(columns[i]);
			}
		}
		return (Column[])tmp.toArray(new Column[0]);
	}

	public int getColCnt(){
		return columns.length;
	}

	/**
	 * Sum of lengths from calBindArraySize, so the excluded column types add nothing.
	 */
	public int getRowSize(){
		return calBindArraySize();
	}

	public void setRowCount(long rowCount){
		this.rowCount = rowCount;
	}

	public long getRowCount(){
		return rowCount;
	}

	public int getDbObjType(){
		return DB_OBJECT_RECYCLEBIN_TABLE;
	}

	public void setTsName(String tsName){
		this.tsName = tsName;
	}

	public void setProperty(int property){
		this.property = property;
	}

	public void setComment(String comment){
		this.comment = comment;
	}

	public void setPhysAttr(PhysAttr physAttr){
		this.physAttr = physAttr;
	}

	public void setIvdTsName(boolean ivdTsName){
		this.ivdTsName = ivdTsName;
	}

	public void setIvdProperty(boolean ivdProperty){
		this.ivdProperty = ivdProperty;
	}

	public void setIvdComment(boolean ivdComment){
		this.ivdComment = ivdComment;
	}

	public void setIvdColList(boolean ivdColList){
		this.ivdColList = ivdColList;
	}

	public void setIvdPhysAttr(boolean ivdPhysAttr){
		this.ivdPhysAttr = ivdPhysAttr;
	}

	public void setCache(boolean isCache){
		this.isCache = isCache;
	}

	public void setIvdCache(boolean ivdCache){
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

	/**
	 * True as soon as any partition has a non-empty subpartition array; false when partition is
	 * null or no partition has one.
	 */
	public boolean isIvdSubPartition()
	{
		boolean ivdFlag = false;
		if (partition != null)
		{
			for(int i = 0; i < partition.length; i++ )
			{
				if(partition[i].getSubPartition() != null)
					ivdFlag = partition[i].getSubPartition().length > 0;
				if(ivdFlag == true)
					return ivdFlag;
			}
		}
		else
			return ivdFlag;

		return ivdFlag;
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
		this.location = location;
	}

	public void setDirName(String dirName) {
		this.dirName = dirName;
	}

	public void setPartition(Partition[] partition) {
		this.partition = partition;
	}
	public void setIvdExternal(boolean ivdExternal) {
		this.ivdExternal = ivdExternal;
	}
	public boolean isIvdExternal() {
		return ivdExternal;
	}
	/**
	 * True when ivdComment is set, even if the comment text is empty, or when any column has
	 * comments.
	 */
	public boolean hasComments() {
		return ivdComment || checkHasColumnComments();
	}

	public Partition[] getPartitions() {
		return partition;
	}
	public String getSelectedPartition() {
		return selectedPartition;
	}
	public void setSelectedPartition(String string) {
		this.selectedPartition = string;
	}

	public void setLobColprop(LobColProp[] lobColprop) {
		this.lobColprop = lobColprop;
	}
	public boolean isIvdColProp() {
		return this.ivdColProp;
	}
	public void setIvdColProp(boolean ivdColProp) {
		this.ivdColProp = ivdColProp;
	}

	public RecyclebinIndex[] getIndexes() {
		return indexes;
	}
	public void setIndexes(RecyclebinIndex[] indexes) {
		this.indexes = indexes;
	}
}

/*
 * Holds the settings of one subpartition and renders them with getDdlStmt as a SUBPARTITION
 * clause. The type string picks the form: RANGE gets a VALUES LESS THAN bound, LIST a VALUES
 * bound, HASH no bound, and any other or null type yields only the name. Column names added
 * through setPartCol accumulate in a list, and each one produces a LOB STORE AS clause sharing the
 * single partTs, partCache, partLogging and partComp values. The private append helpers leave a
 * clause out when its value is null.
 */
package com.m.toolcom;

import java.util.ArrayList;

public class SubPartition {

	private String subPartitionType;
	private String subPartitionName;
	private String bound;
	private String iniTrans;
	private String pctFree;
	private String tableSpaceName;
	private String[] columnName;

	private String compression = null;

	/**
	 * Each setPartCol call appends here, duplicates included, and nothing removes entries;
	 * getDdlStmt emits one LOB clause per entry in insertion order.
	 */
	private ArrayList partCols = new ArrayList();
	private String partTs;
	private String partLogging;
	private String partCache;
	/**
	 * Defaults to NO, which renders as NOCOMPRESS; getDdlStmt calls equals on it whenever partCols
	 * is non-empty, so it must then be non-null.
	 */
	private String partComp = "NO";

	public SubPartition(String subPartitionType, String subPartitionName,
			String bound, String iniTrans, String pctFree, String tableSpaceName,
			String[] columnName) {
		// Delegates with compression null, so no COMPRESS or NOCOMPRESS keyword is written for
		// this subpartition.
		this(subPartitionType, subPartitionName, bound, iniTrans, pctFree, tableSpaceName, null, columnName);
	}

	public SubPartition(
			String partitionType,
			String partitionName,
			String bound,
			String iniTrans,
			String pctFree,
			String tableSpaceName) {
		// Leaves both compression and columnName null.
		this(partitionType, partitionName, bound, iniTrans, pctFree, tableSpaceName, null, null);
	}

	public SubPartition(
			String subPartitionType,
			String subPartitionName,
			String bound,
			String iniTrans,
			String pctFree,
			String tableSpaceName,
			String compression,
			String[] columnName) {

		this.subPartitionType = subPartitionType;
		this.subPartitionName = subPartitionName;
		this.bound = bound;
		this.iniTrans = iniTrans;
		this.pctFree = pctFree;
		this.tableSpaceName = tableSpaceName;
		this.compression = compression;
		this.columnName = columnName;
	}


	/**
	 * Skips null and empty values; otherwise adds the keyword and value each preceded by a space,
	 * so ("TABLESPACE", "TS1") appends " TABLESPACE TS1".
	 */
	private StringBuffer appendIfNotNull(StringBuffer sb,String str,String val) {
		if(val==null) {
			return sb;
		} else {
			if(val.length()>0) {
				sb.append(' ').append(str).append(' ').append(val);
			}
			return sb;
		}
	}

	private StringBuffer appendCompression(StringBuffer sb,String compression) {
		// Null writes nothing; exactly "YES" writes COMPRESS, and any other value, such as "yes"
		// or "NO", writes NOCOMPRESS.
		if(compression==null) {
			//default
			return sb;
		} else {
			if (compression.equals("YES")) {
				sb.append(" COMPRESS");
			} else {
				sb.append(" NOCOMPRESS");
			}
			return sb;
		}
	}


	public String getDdlStmt() {
		StringBuffer ddlStmt = new StringBuffer( "");

		// Each subpartition clause begins on a new line indented by two tabs.
		ddlStmt.append( "\n\t\t"); 

		ddlStmt.append( "SUBPARTITION ");
		ddlStmt.append( getSubPartitionName());

		if( "RANGE".equals( getSubPartitionType())) {
			ddlStmt.append( " VALUES LESS THAN (")
				.append( getBound())
				.append( ')');

			appendIfNotNull(ddlStmt,"TABLESPACE",getTableSpaceName());
			appendIfNotNull(ddlStmt,"INITRANS",getIniTrans());
			appendIfNotNull(ddlStmt,"PCTFREE",getPctFree());
			appendCompression(ddlStmt,getCompression());


			for(int i = 0; i < partCols.size(); i++)
			{
				ddlStmt.append(" LOB (");
				ddlStmt.append(partCols.get(i));
				ddlStmt.append(") STORE AS (");
				appendIfNotNull(ddlStmt, "TABLESPACE", partTs);
				appendPartCache(ddlStmt, partCache);

				appendPartLogging(ddlStmt, partLogging);

				// NO, NONE and NOCOMPRESS disable compression; any other value is written after
				// COMPRESS, so "HIGH" gives " COMPRESS HIGH".
				if(!partComp.equals("NO") && !partComp.equals("NONE") && !partComp.equals("NOCOMPRESS"))
					ddlStmt.append(" COMPRESS " + partComp);
				else
					ddlStmt.append("  NOCOMPRESS ");
				ddlStmt.append(")");

			}
		}
		else if( "LIST".equals( getSubPartitionType())) {
			ddlStmt.append( " VALUES (")
				.append( getBound())
				.append( ')');

			// LIST uses the same attribute and LOB handling as RANGE, differing only in the VALUES
			// bound.
			appendIfNotNull(ddlStmt,"TABLESPACE",getTableSpaceName());
			appendIfNotNull(ddlStmt,"INITRANS",getIniTrans());
			appendIfNotNull(ddlStmt,"PCTFREE",getPctFree());
			appendCompression(ddlStmt,getCompression());

			for(int i = 0; i < partCols.size(); i++)
			{
				ddlStmt.append(" LOB (");
				ddlStmt.append(partCols.get(i));
				ddlStmt.append(") STORE AS (");
				appendIfNotNull(ddlStmt, "TABLESPACE", partTs);
				appendPartCache(ddlStmt, partCache);
				appendPartLogging(ddlStmt, partLogging);
				if(!partComp.equals("NO") && !partComp.equals("NONE") && !partComp.equals("NOCOMPRESS"))
					ddlStmt.append(" COMPRESS " + partComp);
				else
					ddlStmt.append("  NOCOMPRESS ");

				ddlStmt.append(")");
			}
		}
		else if( "HASH".equals( getSubPartitionType())) {

			// HASH writes only the tablespace; INITRANS, PCTFREE and compression are left out even
			// when set.
			appendIfNotNull(ddlStmt,"TABLESPACE",getTableSpaceName());					

			for(int i = 0; i < partCols.size(); i++)
			{
				ddlStmt.append(" LOB (");
				ddlStmt.append(partCols.get(i));
				ddlStmt.append(") STORE AS (");
				appendIfNotNull(ddlStmt, "TABLESPACE", partTs);
				appendPartCache(ddlStmt, partCache);
				appendPartLogging(ddlStmt, partLogging);
				if(!partComp.equals("NO") && !partComp.equals("NONE") && !partComp.equals("NOCOMPRESS"))
					ddlStmt.append(" COMPRESS " + partComp);
				else
					ddlStmt.append("  NOCOMPRESS ");
				ddlStmt.append(")");
			}
		}

		return ddlStmt.toString();
	}

	public void setCompression( String string ) {
		compression = string;
	}

	public String getCompression() {
		return compression;
	}

	public String[] getColumnName() {
		return columnName;
	}

	public void setColumnName(String[] strings) {
		columnName = strings;
	}

	public String getIniTrans() {
		return iniTrans;
	}

	public void setIniTrans(String string) {
		iniTrans = string;
	}

	public String getPctFree() {
		return pctFree;
	}

	public void setPctFree(String string) {
		pctFree = string;
	}

	public String getBound() {
		return bound;
	}

	public void setBound(String string) {
		bound = string;
	}

	public String getSubPartitionName() {
		return subPartitionName;
	}

	public void setSubPartitionName(String string) {
		subPartitionName = string;
	}

	public String getSubPartitionType() {
		return subPartitionType;
	}

	public void setSubPartitionType(String string) {
		subPartitionType = string;
	}

	public String getTableSpaceName() {
		return tableSpaceName;
	}

	public void setTableSpaceName( String string ) {
		tableSpaceName = string;
	}
	private StringBuffer appendPartCache( StringBuffer ddl , String value) {
		// Null writes nothing, "YES" writes CACHE and any other value NOCACHE.
		if(value==null) {
			//do nothing (use default)
		} else {
			if("YES".equals(value)) {
				ddl.append(" CACHE ");
			} else {
				ddl.append(" NOCACHE ");
			}
		}
		return ddl;
	}

	private StringBuffer appendPartLogging( StringBuffer ddl,String value ) {
		// Unlike the cache helper, "NONE" is treated like null and writes nothing; "YES" gives
		// LOGGING and anything else NOLOGGING.
		if(value==null||value.equals("NONE")) {
			//do nothing.(use default)
		} else {
			if("YES".equals(value)) {
				ddl.append(" LOGGING ");
			} else {
				ddl.append(" NOLOGGING ");
			}
		}
		return ddl;
	}



	/**
	 * @param partCol The partCol to set.
	 */
	public void setPartCol(String partCol) {
		// Despite the setter name, this adds one more LOB column rather than replacing the
		// previous one.
		this.partCols.add(partCol);
	}
	/**
	 * @return Returns the partTs.
	 */
	public String getPartTs() {
		return partTs;
	}
	/**
	 * @param partTs The partTs to set.
	 */
	public void setPartTs(String partTs) {
		this.partTs = partTs;
	}
	/**
	 * @return Returns the partLogging.
	 */
	public String getPartLogging() {
		return partLogging;
	}
	/**
	 * @param partLogging The partLogging to set.
	 */
	public void setPartLogging(String partLogging) {
		this.partLogging = partLogging;
	}
	/**
	 * @return Returns the partCache.
	 */
	public String getPartCache() {
		return partCache;
	}
	/**
	 * @param partCache The partCache to set.
	 */
	public void setPartCache(String partCache) {
		this.partCache = partCache;
	}
	/**
	 * @return Returns the partComp.
	 */
	public String getPartComp() {
		return partComp;
	}
	/**
	 * @param partComp The partComp to set.
	 */
	public void setPartComp(String partComp) {
		this.partComp = partComp;
	}
}

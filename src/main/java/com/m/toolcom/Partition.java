/*
 * Holds the settings of one table partition and renders them as a PARTITION clause for table DDL
 * text. The constructors take growing sets of options: the shortest carry name, bound,
 * transaction, free-space and tablespace values, a larger one adds storage extents, and the
 * largest adds per-partition LOB storage. Logging, LOB cache, LOB logging and subpartitions are
 * set only through setters, so callers must set them before calling getDdlStmt. getDdlStmt picks
 * its layout from the partition type and uses small append helpers that skip absent values.
 */
package com.m.toolcom;

public class Partition {
	/**
	 * getDdlStmt matches the partition type against these with case-sensitive equals; a type
	 * matching none of them, or null, yields only the PARTITION name.
	 */
	public final static String PART_TYPE_RANGE = "RANGE";
	public final static String PART_TYPE_LIST = "LIST";
	public final static String PART_TYPE_HASH = "HASH";
	
    /**
     * Kept and returned by getColName but not written by getDdlStmt.
     */
    private String[] colName;
    private String patitionType;
    private String patitionName;
    /**
     * Inserted verbatim inside the parentheses: RANGE bound 100 gives "VALUES LESS THAN (100)",
     * and LIST bound 'A','B' gives "VALUES ('A','B')".
     */
    private String bound;
    private String iniTrans;
    private String pctFree;
    private String compression;

    /**
     * Set only through setLogging; while it is null the RANGE output carries no LOGGING or
     * NOLOGGING keyword.
     */
    private String logging;

    private String tableSpaceName;
    /**
     * Stored and returned by getInterval but not written by getDdlStmt.
     */
    private String interval; 
    private SubPartition[] subPartition;
    
    private String maxTrans;
    private String initialExtent;
    private String nextExtent;
    private String minExtents;
    private String maxExtents;
    private String pctIncrease;
    private String bufferPool;

	/**
	 * A non-null partCol is what turns on the whole LOB STORE AS clause; the other part* fields
	 * are read only in that case.
	 */
	private String partCol; //lob 列名
	private String partTs; // LOB 表空间
	private String partInRow; // lob存储形式
	private String partChunk; // lob chunk size
	private String partComp; // lob压缩
	private String partInitialExtent; // lob存储控制
	private String partNextExtent; // lob存储控制
	private String partMinExtents; // lob存储控制
	private String partMaxExtents; // lob存储控制
	private String partPctIncrease; // lob存储控制
	private String partBufferPool; // lob存储控制
	/**
	 * NO, NONE, empty or null mean no deduplication; any other text writes DEDUPLICATE.
	 */
	private String partDeduplication;
	/**
	 * Set only by setter: YES writes CACHE, any other non-null text writes NOCACHE, and null
	 * writes nothing.
	 */
	private String partCache;
	/**
	 * Set only by setter: null or NONE writes nothing, YES writes LOGGING, and anything else
	 * writes NOLOGGING.
	 */
	private String partLogging;
	
	/**
	 * Decides whether RANGE and LIST output includes the table-level STORAGE block; it stays false
	 * unless a storage-bearing constructor or setStorageOption sets it.
	 */
	boolean storageOption = false;
    private int   fileCnt = 0;	//仅用表示分区文件数,不参数与实际DDL输出
    private long  rowCnt = 0;	//仅用表示分区文件行数,不参数与实际DDL输出

    /**
     * Delegates with a null compression, so no COMPRESS or NOCOMPRESS keyword is written for this
     * partition.
     */
    public Partition (String[] colName, String patitionType, String patitionName, String bound, String iniTrans, String pctFree, String tableSpaceName) {
    	this (colName, patitionType, patitionName, bound, iniTrans, pctFree, tableSpaceName, null);
    }
    
    public Partition (String[] colName, String patitionType, String patitionName, String bound, String iniTrans, String pctFree, String tableSpaceName, String compression) {
    	this.colName = colName;
        this.patitionType = patitionType;
        this.patitionName = patitionName;
        this.bound = bound;
        this.iniTrans = iniTrans;
        this.pctFree = pctFree;
        this.tableSpaceName = tableSpaceName;
        this.compression = compression;
    }

    /**
     * Marks storageOption true whatever the arguments are, so RANGE and LIST output always has a
     * STORAGE block, which lists only the extent values that are non-empty.
     */
    public Partition (String[] colName, String patitionType, String patitionName, String bound, String iniTrans, String pctFree, String tableSpaceName, String compression, String interval, String maxTrans, String initialExtent, String nextExtent, String minExtents, String maxExtents, String pctIncrease, String bufferPool) {
        this.colName = colName;
        this.patitionType = patitionType;
        this.patitionName = patitionName;
        this.bound = bound;
        this.iniTrans = iniTrans;
        this.pctFree = pctFree;
        this.tableSpaceName = tableSpaceName;
        this.compression = compression;
        this.interval = interval;
        this.maxTrans = maxTrans;
        this.initialExtent = initialExtent;
        this.nextExtent = nextExtent;
        this.minExtents = minExtents;
        this.maxExtents = maxExtents;
        this.pctIncrease = pctIncrease;
        this.bufferPool = bufferPool;
        storageOption = true;	// 设置是否带有Storage option
    }
    
    /**
     * Adds the interval but leaves storageOption false, so no STORAGE block is written.
     */
    public Partition (String[] colName, String patitionType, String patitionName, String bound, String iniTrans, String pctFree, String tableSpaceName, String compression, String interval) {
        this.colName = colName;
        this.patitionType = patitionType;
        this.patitionName = patitionName;
        this.bound = bound;
        this.iniTrans = iniTrans;
        this.pctFree = pctFree;
        this.tableSpaceName = tableSpaceName;
        this.compression = compression;
        this.interval = interval;
    }
    
    /**
     * Sets table storage and the LOB fields in one call; partCache and partLogging are not
     * parameters and stay null until their setters run.
     */
    public Partition(String[] colName, String patitionType,
			String patitionName, String bound, String iniTrans, String pctFree,
			String tableSpaceName, String compression, String interval, String maxTrans, String initialExtent, String nextExtent, String minExtents, String maxExtents, String pctIncrease, String bufferPool,
			String partCol, String partTs, String partInRow, String partChunk, String partComp, String partInitialExtent, String partNextExtent, String partMinExtents,
			String partMaxExtents, String partPctIncrease, String partBufferPool, String partDeduplication) {
		this.colName = colName;
        this.patitionType = patitionType;
        this.patitionName = patitionName;
        this.bound = bound;
        this.iniTrans = iniTrans;
        this.pctFree = pctFree;
        this.tableSpaceName = tableSpaceName;
        this.compression = compression;
        this.interval = interval;
        this.maxTrans = maxTrans;
        this.initialExtent = initialExtent;
        this.nextExtent = nextExtent;
        this.minExtents = minExtents;
        this.maxExtents = maxExtents;
        this.pctIncrease = pctIncrease;
        this.bufferPool = bufferPool;
        
        this.partCol = partCol; //lob 列名
        this.partTs = partTs; // LOB 表空间
        this.partInRow = partInRow; // lob存储形式
        this.partChunk = partChunk; // lob chunk size
        this.partComp = partComp; // lob压缩
        this.partInitialExtent = partInitialExtent; // lob存储控制
        this.partNextExtent = partNextExtent; // lob存储控制
        this.partMinExtents = partMinExtents; // lob存储控制
        this.partMaxExtents = partMaxExtents; // lob存储控制
        this.partPctIncrease = partPctIncrease; // lob存储控制
		this.partBufferPool = partBufferPool; // lob存储控制
		this.partDeduplication = partDeduplication;
        
		// Only the four extent values decide the flag. With pctIncrease 0, bufferPool KEEP and all
		// four extents null, no STORAGE block is written and those two values are dropped.
		if (initialExtent == null && nextExtent == null && minExtents == null && maxExtents == null) {
			storageOption = false;
		}
		else {
			storageOption = true;	// 设置是否带有Storage option
		}
    }

	/**
	 * Writes " att val" only for a non-null, non-empty value and returns the same buffer;
	 * append(sb, "PCTFREE", "10") adds " PCTFREE 10", while "" adds nothing.
	 */
	private StringBuffer append(StringBuffer sb, String att, String val) {
        if(val!=null && val.length()>0) {
            sb.append(' ').append(att).append(' ').append(val);
        }
        return sb;
    }
	
	/**
	 * Only the exact text YES writes COMPRESS; any other non-null value, including yes or NO,
	 * writes NOCOMPRESS, and null writes nothing.
	 */
	private StringBuffer appendCompression(StringBuffer sb, String val){
		if (val != null) {
			if (val.equals("YES")) {
				sb.append(" COMPRESS ");
			} else {
				sb.append(" NOCOMPRESS ");
			}
		}
		return sb;
	}

	/**
	 * The null test reads the logging field while the keyword choice reads val; getDdlStmt passes
	 * getLogging(), so in that call both come from the same field.
	 */
	private StringBuffer appendLogging(StringBuffer sb, String val){
		if(logging!=null)
		{
			if ("YES".equals(val)) 
			{	sb.append(" LOGGING ");   }
			else 
			{	sb.append(" NOLOGGING "); }
		}
		return sb;
	}

	private StringBuffer appendPartCache(StringBuffer sb, String val){
		if (val != null) {
			if ("YES".equals(val)) {
				sb.append(" CACHE ");
			} else {
				sb.append(" NOCACHE ");
			}
		}
		return sb;
	}
	
	/**
	 * NONE is treated like null here, unlike appendPartCache, so a stored NONE writes no keyword.
	 */
	private StringBuffer appendPartLogging(StringBuffer sb, String val){
		if(val!=null && !val.equals("NONE"))
		{
			if ("YES".equals(val)){	sb.append(" LOGGING ");   }
			else {	sb.append(" NOLOGGING "); }
		}
		return sb;
	}

    // 只输出与DDL生成有关的最基本的内容
    public String getDdlStmt(boolean usingDQ) {
        StringBuffer sb = new StringBuffer("");
        // Every branch starts from this line, so a type outside RANGE, LIST and HASH returns just
        // "\n\tPARTITION name"; the name is written without quoting.
        sb.append("\n\tPARTITION ").append(getPatitionName());
        
        // RANGE writes, in order: the bound, TABLESPACE, INITRANS, PCTFREE, MAXTRANS, the optional
        // STORAGE block, LOGGING, COMPRESS, the optional LOB clause, then the subpartitions.
        if(PART_TYPE_RANGE.equals(getPatitionType())) {
        	sb.append(" VALUES LESS THAN (").append(getBound()).append(")");
        	
            append(sb, "TABLESPACE", getTableSpaceName());
            append(sb, "INITRANS",  getIniTrans());
            append(sb, "PCTFREE",   getPctFree());
            append(sb, "MAXTRANS",  getMaxTrans());
            
            // Extent values are appended as given, so initial 65536 and next 1048576 give "\n
            // STORAGE ( INITIAL 65536 NEXT 1048576\n    )".
            if(storageOption==true) {
                sb.append("\n STORAGE (");
                append(sb, "INITIAL",    getInitialExtent());
                append(sb, "NEXT",       getNextExtent());
                
                append(sb, "MINEXTENTS",    getMinExtents());
                append(sb, "MAXEXTENTS",    getMaxExtents());
                append(sb, "PCTINCREASE",   getPctIncrease());
                append(sb, "BUFFER_POOL",   getBufferPool());

                sb.append("\n    )");
            }

            // Logging comes before compression here; a null getLogging() skips logging, and a null
            // getCompression() skips compression.
            appendLogging       (sb, getLogging());
            appendCompression   (sb, getCompression());

            // LOB信息添加
            if(partCol!=null){
            	// The clause opens with "LOB (col) STORE AS (" and is closed by one of the two
            	// endings below: "))" after a STORAGE block, or a single ")".
            	sb.append("\n LOB (");
            	sb.append(partCol);
            	sb.append(") STORE AS (");
            	append(sb, "TABLESPACE",    partTs);
            	// partInRow is written as plain text, so ENABLE gives " ENABLE STORAGE IN ROW".
            	sb.append(" "+partInRow+" STORAGE IN ROW");
            	append(sb, "CHUNK",    partChunk);
            	appendPartCache(sb,partCache);
            	appendPartLogging(sb,partLogging);
            	
            	// "NO", "NONE" and "NOCOMPRESS" all mean NOCOMPRESS; other text follows COMPRESS,
            	// so "MEDIUM" gives " COMPRESS MEDIUM", and null writes neither.
            	if("NO".equals(partComp) || "NONE".equals(partComp) || "NOCOMPRESS".equals(partComp)) {
            		sb.append("  NOCOMPRESS "); 
            	} else if(partComp != null) {
            		sb.append(" COMPRESS "+partComp);
            	}
            	
                if(partDeduplication!=null && !partDeduplication.equals("NO") && !partDeduplication.equals("NONE") && !partDeduplication.equals("")){
                	sb.append(" DEDUPLICATE ");   
                }
            	
            	// LOB STORAGE输出
                if(checkNullDefault(partInitialExtent) && checkNullDefault(partNextExtent) && 
                		checkNullDefault(partPctIncrease) && checkNullDefault(partMinExtents) && 
                		checkNullDefault( partMaxExtents) && checkNullDefault(partBufferPool)){        		
                    // Reached only when all six LOB storage values are non-null and none contains
                    // DEFAULT. If any one of them is null or DEFAULT, the whole block is dropped,
                    // even the values that were set, and a single ")" closes STORE AS.
                    sb.append("\n STORAGE (");
                    if(!partInitialExtent.equals("DEFAULT")){append(sb, "INITIAL", partInitialExtent);}
                    if(!partNextExtent.equals("DEFAULT")){append(sb, "NEXT", partNextExtent);}
                    if(!partMinExtents.equals("DEFAULT")){append(sb, "MINEXTENTS", partMinExtents);}
                    if(!partMaxExtents.equals("DEFAULT")){append(sb, "MAXEXTENTS", partMaxExtents);}
                    if(!partPctIncrease.equals("DEFAULT")){append(sb, "PCTINCREASE", partPctIncrease);}
                    if(!partBufferPool.equals("DEFAULT")){append(sb, "BUFFER_POOL", partBufferPool);}
                    sb.append("))");
                }
            	else{sb.append(")");}
            }

            // 生成sub partition 的SQL
            if(subPartition!=null && subPartition.length>0) {
            	// The subpartition clauses are wrapped in one pair of parentheses and joined by
            	// commas, with none after the last, so three entries produce two commas.
            	sb.append("\n\t(");
        	    for(int i=0; i<subPartition.length; i++) {
        	    	sb.append(subPartition[i].getDdlStmt());
        	    	if(i<subPartition.length-1) {
        	    	    sb.append(",");
        	    	}
        	    }
        	    
        	    sb.append("\n\t)");
        	}
        } else if(PART_TYPE_LIST.equals(getPatitionType())) {
        	// LIST follows the RANGE layout except that it writes VALUES (bound), writes no
        	// LOGGING keyword, and puts compression directly after the STORAGE block.
        	sb.append(" VALUES (").append(getBound()).append(")");
            
        	append(sb, "TABLESPACE", getTableSpaceName());
            append(sb, "INITRANS",  getIniTrans());
            append(sb, "PCTFREE",   getPctFree());
            append(sb, "MAXTRANS",  getMaxTrans());
            
            if(storageOption==true) {
            	sb.append("\n STORAGE (");
                append(sb, "INITIAL",    getInitialExtent());
                append(sb, "NEXT",       getNextExtent());
                append(sb, "MINEXTENTS",    getMinExtents());
                append(sb, "MAXEXTENTS",    getMaxExtents());
                append(sb, "PCTINCREASE", getPctIncrease());
                append(sb, "BUFFER_POOL", getBufferPool());
                sb.append("\n    )");
            }
            appendCompression(sb, getCompression());
            if(partCol!=null){
            	// Same LOB clause as the RANGE branch, including the rule that STORAGE appears
            	// only when all six LOB storage values are set.
            	sb.append("\n LOB (");
            	sb.append(partCol);
            	sb.append(") STORE AS (");
            	append(sb, "TABLESPACE",    partTs);
            	sb.append(" "+partInRow+" STORAGE IN ROW");
            	append(sb, "CHUNK",    partChunk);
            	appendPartCache(sb,partCache);
            	appendPartLogging(sb,partLogging);
            	
            	if("NO".equals(partComp) || "NONE".equals(partComp) || "NOCOMPRESS".equals(partComp)) {
            		sb.append("  NOCOMPRESS "); 
            	} else if(partComp != null) {
            		sb.append(" COMPRESS "+partComp);
            	}
            	
                if(partDeduplication!=null && !partDeduplication.equals("NO") 
                		&& !partDeduplication.equals("NONE") && !partDeduplication.equals("")){
                	sb.append(" DEDUPLICATE ");   
                }
            	// LOB STORAGE输出
                if(checkNullDefault(partInitialExtent) && checkNullDefault(partNextExtent) && 
                		checkNullDefault(partPctIncrease) && checkNullDefault(partMinExtents) && 
                		checkNullDefault( partMaxExtents) && checkNullDefault(partBufferPool))
                {        		
                    sb.append("\n STORAGE (");
                    if(!partInitialExtent.equals("DEFAULT")){append(sb, "INITIAL", partInitialExtent);}
                    if(!partNextExtent.equals("DEFAULT")){append(sb, "NEXT", partNextExtent);}
                    if(!partMinExtents.equals("DEFAULT")){append(sb, "MINEXTENTS", partMinExtents);}
                    if(!partMaxExtents.equals("DEFAULT")){append(sb, "MAXEXTENTS", partMaxExtents);}
                    if(!partPctIncrease.equals("DEFAULT")){append(sb, "PCTINCREASE", partPctIncrease);}
                    if(!partBufferPool.equals("DEFAULT")){append(sb, "BUFFER_POOL", partBufferPool);}
                    sb.append("))");
                }
            	else{sb.append(")");}
            } 

            // 生成sub partition 的SQL
            if(subPartition!=null && subPartition.length>0) {
            	// Same comma-joined subpartition list as in RANGE.
            	sb.append("\n\t(");
        	    for(int i=0; i<subPartition.length; i++) {
        	    	sb.append(subPartition[i].getDdlStmt());
        	    	if(i<subPartition.length-1) {
        	    	    sb.append(",");
        	    	}
        	    }
        	    
        	    sb.append("\n\t)");
        	}
        } else if (PART_TYPE_HASH.equals(getPatitionType())) {
        	// HASH writes only the name and tablespace; its bound, storage, compression, LOB and
        	// subpartition settings are not written.
        	append(sb, "TABLESPACE", getTableSpaceName());
        }
        
        return sb.toString();
    }

    public SubPartition[] getSubPartition() {
        return subPartition;
    }

    /**
     * A null or empty array means getDdlStmt writes no subpartition list; otherwise each element's
     * getDdlStmt() is called in array order.
     */
    public void setSubPartition(SubPartition[] subPartition) {
        this.subPartition = subPartition;
    }

    public String getBound() {
        return bound;
    }

    public String[] getColName() {
        return colName;
    }

    public String getCompression() {
        return compression;
    }

    public String getIniTrans() {
        return iniTrans;
    }
    
    public String getPatitionName() {
        return patitionName;
    }

    public void setPatitionName(String patitionName) {
        this.patitionName = patitionName;
    }

    public String getMaxTrans() {
        return maxTrans;
    }

    public String getInitialExtent() {
        return initialExtent;
    }
    
    public String getNextExtent() {
        return nextExtent;
    }

    public String getMinExtents() {
        return minExtents;
    }

    public String getMaxExtents() {
        return maxExtents;
    }

    public String getPctIncrease() {
        return pctIncrease;
    }
    
    public String getBufferPool() {
        return bufferPool;
    }
    
    public String getPatitionType() {
        return patitionType;
    }

    public String getPctFree() {
        return pctFree;
    }

    public String getTableSpaceName() {
        return tableSpaceName;
    }
    
    public String getLogging() {
        return logging;
    }

    public void setLogging(String logging) {
        this.logging = logging;
    }
    
    public int getFileCnt() {return fileCnt;}
    public void setFileCnt(int fileCnt) {this.fileCnt = fileCnt;}
    
    public long getRowCnt() {return rowCnt;}
    public void setRowCnt(long rowCnt) {this.rowCnt = rowCnt;}
    
    public String getInterval() {
        return interval;
    }
    
    // 检查参数是否在数据库中已修改过非默认值
    private boolean checkNullDefault(String value) {
    	// Uses contains, not equals, so any text holding DEFAULT counts as unset, as null does;
    	// 65536 returns true and DEFAULT returns false.
    	if (value == null || value.contains("DEFAULT")) {
    		return false;
    	}
    	else {
    		return true;
    	}
    }

	public String getPartCol() {
		return this.partCol;
	}

	public void setPartCol(String partCol) {
		this.partCol = partCol;
	}

	public String getPartTs() {
		return this.partTs;
	}

	public void setPartTs(String partTs) {
		this.partTs = partTs;
	}

	public String getPartInRow() {
		return this.partInRow;
	}

	public void setPartInRow(String partInRow) {
		this.partInRow = partInRow;
	}

	public String getPartChunk() {
		return this.partChunk;
	}

	public void setPartChunk(String partChunk) {
		this.partChunk = partChunk;
	}

	public String getPartComp() {
		return this.partComp;
	}

	public void setPartComp(String partComp) {
		this.partComp = partComp;
	}

	public String getPartDeduplication() {
		return partDeduplication;
	}

	public void setPartDeduplication(String partDeduplication) {
		this.partDeduplication = partDeduplication;
	}

	public String getPartCache() {
		return partCache;
	}

	public void setPartCache(String partCache) {
		this.partCache = partCache;
	}

	public String getPartLogging() {
		return partLogging;
	}

	public void setPartLogging(String partLogging) {
		this.partLogging = partLogging;
	}

	public boolean isStorageOption() {
		return storageOption;
	}

	/**
	 * Replaces whatever the constructors computed; RANGE and LIST read the flag when getDdlStmt
	 * runs.
	 */
	public void setStorageOption(boolean storageOption) {
		this.storageOption = storageOption;
	}

}

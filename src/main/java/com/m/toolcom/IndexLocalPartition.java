/*
 * Renders one entry of a LOCAL partitioned index. For composite entries it also renders a nested
 * block of subpartitions. Options follow the name in the order LOGGING, TABLESPACE, INITRANS,
 * PCTFREE, and each is skipped when null or blank. IndexPartition joins these entries for its
 * LOCAL form.
 */
package com.m.toolcom;

import java.util.Iterator;
import java.util.List;

public class IndexLocalPartition {
    /**
     * インデックスパーティション名
     */
    private String partitionName;

    /**
     * 表領域名
     */
    private String tablespaceName;

    /**
     * 初期TRANSACTION数
     */
    private String iniTrans;
    
    /**
     * PCTFREE数
     */
    private String pctFree;
    
    /**
     * ロギング
     */
    private String logging;
    
    /**
     * コンポジットフラグ
     */
    private boolean isComposite;
    
    /**
     * サブパーティションリスト
     */
    private List indexSubPartitions;
    
    public IndexLocalPartition(String partitionName) {
        this.partitionName = partitionName;
    }
    
    public String getDdlStmt() {
        StringBuffer ddl = new StringBuffer();
        ddl.append("\tPARTITION ");
        // A null or blank name leaves a bare "PARTITION", so the database can choose the name.
        if (partitionName != null && partitionName.trim().length() > 0) {
            ddl.append(partitionName);
        }
        //以下はオプション
        if (logging != null && !logging.trim().toUpperCase().equals("NONE")) {
            if (logging.trim().toUpperCase().equals("YES")) {
                ddl.append(" LOGGING ");
            } else {
                ddl.append(" NOLOGGING ");
            }
        }
        if (tablespaceName != null && tablespaceName.trim().length() > 0) {
            ddl.append(" TABLESPACE ").append(tablespaceName);
        }
        // INITRANS and PCTFREE each start a new line at double indent, for example "\n\t\tPCTFREE
        // 10".
        if (iniTrans != null && iniTrans.trim().length() > 0) {
            ddl.append("\n\t\tINITRANS ").append(iniTrans);
        }
        if (pctFree != null && pctFree.trim().length() > 0) {
            ddl.append("\n\t\tPCTFREE ").append(pctFree);
        }
        // Composite output needs indexSubPartitions set to a list of IndexSubPartition elements.
        // Each is rendered by its own getDdlStmt and joined with ",\n" inside a parenthesised
        // block. An empty list leaves an empty block.
        if (isComposite) {
            ddl.append("\n\t(\n");
            Iterator iter = indexSubPartitions.iterator();
            while (iter.hasNext()) {
                ddl.append(((IndexSubPartition) iter.next()).getDdlStmt());
                if (iter.hasNext()) {
                    ddl.append(",\n");
                }
            }
            ddl.append("\n\t)"); 
        }
        return ddl.toString();
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
    }

    public String getTablespaceName() {
        return tablespaceName;
    }

    public void setTablespaceName(String tablespaceName) {
        this.tablespaceName = tablespaceName;
    }

    public boolean isComposite() {
        return isComposite;
    }

    public void setIsComposite(boolean isComposite) {
        this.isComposite = isComposite;
    }

    public List getIndexSubPartitions() {
        return indexSubPartitions;
    }

    public void setIndexSubPartitions(List indexSubPartitions) {
        // Stores the given list itself rather than a copy, so later changes to that list show in
        // the output.
        this.indexSubPartitions = indexSubPartitions;
    }

    public String getIniTrans() {
        return iniTrans;
    }

    public void setIniTrans(String iniTrans) {
        this.iniTrans = iniTrans;
    }

    public String getPctFree() {
        return pctFree;
    }

    public void setPctFree(String pctFree) {
        this.pctFree = pctFree;
    }

    public String getLogging() {
        return logging;
    }

    public void setLogging(String logging) {
        this.logging = logging;
    }
}

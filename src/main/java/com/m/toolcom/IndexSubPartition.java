/*
 * Renders one subpartition line at double-tab indent for a composite local index partition. The
 * name is followed by TABLESPACE and a LOGGING or NOLOGGING option, and each is skipped when null
 * or blank. INITRANS and PCTFREE go on their own lines at triple indent.
 */
package com.m.toolcom;

/**
 * インデックスサブ・パーティション情報オブジェクト
 * コンポジット構造の場合に、サブ・パーティションを定義する。
 */
public class IndexSubPartition {

    /**
     * インデックスサブ・パーティション名
     */
    private String subPartitionName;

    /**
     * 表領域名
     */
    private String tablespaceName;

    /**
     * INITRANS値
     */
    private String iniTrans;
    
    /**
     * PCTFREE値
     */
    private String pctFree;

    /**
     * Logging value. Null or NONE (trimmed, any case) omits the option, YES writes LOGGING, and
     * any other text writes NOLOGGING.
     */
    private String logging;
    
    public IndexSubPartition(String subPartitionName) {
        this.subPartitionName = subPartitionName;
    }
    
    /**
     * TABLESPACE comes before LOGGING here, unlike the partition-level entries. For example, name
     * SP1, tablespace TS1, logging no and pctFree 10 give "\t\tSUBPARTITION SP1 TABLESPACE TS1
     * NOLOGGING \n\t\t\tPCTFREE 10".
     */
    public String getDdlStmt() {
        StringBuffer ddl = new StringBuffer();
        ddl.append("\t\tSUBPARTITION ").append(subPartitionName);
        if (tablespaceName != null && tablespaceName.trim().length() > 0) {
            ddl.append(" TABLESPACE ").append(tablespaceName);
        }
        if (logging != null && !logging.trim().toUpperCase().equals("NONE")) {
            if (logging.trim().toUpperCase().equals("YES")) {
                ddl.append(" LOGGING ");
            } else {
                ddl.append(" NOLOGGING ");
            }
        }
        if (iniTrans != null && iniTrans.trim().length() > 0) {
            ddl.append("\n\t\t\tINITRANS ").append(iniTrans);
        }
        if (pctFree != null && pctFree.trim().length() > 0) {
            ddl.append("\n\t\t\tPCTFREE ").append(pctFree);
        }
        return ddl.toString();
    }

    public String getSubPartitionName() {
        return subPartitionName;
    }

    public void setSubPartitionName(String subPartitionName) {
        this.subPartitionName = subPartitionName;
    }

    public String getTablespaceName() {
        return tablespaceName;
    }

    public void setTablespaceName(String tablespaceName) {
        this.tablespaceName = tablespaceName;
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

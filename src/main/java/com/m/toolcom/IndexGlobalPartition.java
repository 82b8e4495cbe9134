/*
 * Renders one entry of a GLOBAL partitioned index as a tab-indented line, for IndexPartition to
 * join into its parenthesised list. The type given at construction picks the form. RANGE writes a
 * name and a VALUES LESS THAN bound, HASH writes an optional name, and any other type throws. Both
 * forms may add a LOGGING or NOLOGGING option and a TABLESPACE taken from the first name in the
 * list.
 */
package com.m.toolcom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IndexGlobalPartition {
    /**
     * インデックスパーティション名
     */
    private String partitionName;

    /**
     * 表領域名
     */
    private List tablespaceNames = new ArrayList();
    
    /**
     * 境界
     */
    private String bound;

    /**
     * ロギング
     */
    private String logging;
    
    /**
     * パーティション種類
     */
    private int partitionType;
    
    /**
     * The type is compared only with IndexPartition.TYPE_RANGE and TYPE_HASH. Any other value is
     * accepted here but makes getDdlStmt throw.
     */
    public IndexGlobalPartition(int partitionType) {
        this.partitionType = partitionType; 
    }
    
    public String getDdlStmt() {
        StringBuffer ddl = new StringBuffer();
        
        //
        // RANGEの場合
        //
        if (partitionType == IndexPartition.TYPE_RANGE) {
            // Example: name P1, bound 100, logging yes and tablespaces [TS1, TS2] give a tab
            // followed by "PARTITION P1 VALUES LESS THAN (100) LOGGING  TABLESPACE TS1".
            ddl.append("\t").append("PARTITION ").append(partitionName);
            ddl.append(" VALUES LESS THAN (").append(bound).append(")");
            //以下はオプション
            if (logging != null && !logging.trim().toUpperCase().equals("NONE")) {
                if (logging.trim().toUpperCase().equals("YES")) {
                    ddl.append(" LOGGING ");
                } else {
                    ddl.append(" NOLOGGING ");
                }
            }
            if (tablespaceNames != null && !tablespaceNames.isEmpty()) {
                //表領域は先頭の1つのみ使用
                Iterator iter = tablespaceNames.iterator();
                if (iter.hasNext()) {
                    String tablespaceName = (String) iter.next();
                    ddl.append(" TABLESPACE ").append(tablespaceName);
                }
            }
            
        //
        // HASHの場合
        //
        } else if (partitionType == IndexPartition.TYPE_HASH) {
            ddl.append("\t").append("PARTITION ");
            // A HASH entry may be unnamed, so a null or blank name leaves just "PARTITION".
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
            if (tablespaceNames != null && !tablespaceNames.isEmpty()) {
                //表領域は先頭の1つのみ使用
                Iterator iter = tablespaceNames.iterator();
                if (iter.hasNext()) {
                    String tablespaceName = (String) iter.next();
                    ddl.append(" TABLESPACE ").append(tablespaceName);
                }
            }
        } else {
            throw new UnsupportedOperationException("Unsupported Partition Type"
                    + partitionType);
        }
        return ddl.toString();
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
    }

    /**
     * Returns the held list itself, so names added through it change later output.
     */
    public List getTablespaceNames() {
        return tablespaceNames;
    }

    public void setTablespaceNames(List tablespaceNames) {
        this.tablespaceNames = tablespaceNames;
    }

    public String getBound() {
        return bound;
    }

    public void setBound(String bound) {
        this.bound = bound;
    }

    public String getLogging() {
        return logging;
    }

    public void setLogging(String logging) {
        this.logging = logging;
    }

}

/*
 * Builds the partitioning clause of an index, either LOCAL or GLOBAL. partitionDesc holds the
 * entries, and getDdlStmt casts them by locality: IndexLocalPartition for LOCAL and
 * IndexGlobalPartition for GLOBAL. Their text is joined with ",\n" inside parentheses. The GLOBAL
 * form writes "GLOBAL PARTITION BY" followed by RANGE or HASH and the key column list from
 * partKeyColList. Double-quote removal, when enabled, applies only to those key column names and
 * not to entry text.
 */
package com.m.toolcom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * インデックスパーティション情報オブジェクト
 */
public class IndexPartition {

    /**
     * LOCAL
     */
    public static final int LOCALITY_LOCAL = 1;
    
    /**
     * GLOBAL
     */
    public static final int LOCALITY_GLOBAL = 2;

    /**
     * RANGE
     */
    public static final int TYPE_RANGE = 1;

    /**
     * LIST
     */
    public static final int TYPE_LIST = 2;

    /**
     * HASH
     */
    public static final int TYPE_HASH = 3;

    /**
     * コンポジット
     */
    public static final int TYPE_COMPOSITE = 4;

    /**
     * パーティションの局所的種類
     */
    private int locality;
    
    /**
     * パーティションの種類
     */
    private int partitionType;
    
    /**
     * パーティション化キー列リスト
     */
    private List partKeyColList;
    
    /**
     * パーティション定義リスト
     */
    private List partitionDesc;
    
    /**
     * ダブルクォーテーションオプション状態
     * true:除去処理作動, false:除去処理無効
     * デフォルト値:false
     */
    private boolean removeDoubleQuotation = false;

    /**
     * Starts with an empty entry list, so entries can be added through getPartitionDesc without
     * calling a setter.
     */
    public IndexPartition(int locality, int partitionType) {
        partitionDesc = new ArrayList();
        this.locality = locality;
        this.partitionType = partitionType;
    }
    
    public boolean isRemoveDoubleQuotation() {
        return removeDoubleQuotation;
    }
    
    public void setRemoveDoubleQuotation(boolean removeDoubleQuotation) {
        this.removeDoubleQuotation = removeDoubleQuotation;
    }
    
    /**
     * Removes every double quote when the option is on. For example, "COL1" written with quotes
     * becomes COL1.
     */
    private String processDoubleQuotationOption(String str) {
        if (isRemoveDoubleQuotation()) {
            return str.replaceAll("\"", "");
        } else {
            return str;
        }
    }
    
    /**
     * Formats the columns one per tab-indented line inside parentheses. For example, [A, B] gives
     * " (\n\tA,\n\tB\n)". The list must not be null.
     */
    private String getColumnNameList(List list) {
        StringBuffer ddl = new StringBuffer(" (\n");
        for (int i = 0; i < list.size(); i++) {
            ddl.append("\t" + processDoubleQuotationOption((String) list.get(i)));
            if (i < list.size() - 1) {
                ddl.append(",\n");
            }
        }
        ddl.append("\n)");
        if (ddl.toString().equals("()")) {
            ddl = new StringBuffer("");
        }
        return ddl.toString();
    }

    public String getDdlStmt(boolean scriptFlg) {
        StringBuffer ddl = new StringBuffer();
        //
        // LOCALの場合
        //
        if (locality == LOCALITY_LOCAL) {
            // The parentheses are written only for the four known types. Any other type leaves the
            // entries bare after "LOCAL\n".
            ddl.append("LOCAL\n");
            if (partitionType == TYPE_RANGE 
                    || partitionType == TYPE_LIST
                    || partitionType == TYPE_HASH
                    || partitionType == TYPE_COMPOSITE) {
                ddl.append("(\n");
            }
            // Every element must be an IndexLocalPartition, or the cast throws ClassCastException.
            Iterator iter = partitionDesc.iterator();
            while (iter.hasNext()) {
                ddl.append(((IndexLocalPartition) iter.next()).getDdlStmt());
                if (iter.hasNext()) {
                    ddl.append(",\n");
                }
            }
            if (partitionType == TYPE_RANGE 
                    || partitionType == TYPE_LIST
                    || partitionType == TYPE_HASH
                    || partitionType == TYPE_COMPOSITE) {
                ddl.append("\n)");
            }
        //
        // GLOBALの場合
        //
        } else if (locality == LOCALITY_GLOBAL) {
            ddl.append("GLOBAL PARTITION BY ");
            if (partitionType == TYPE_RANGE) {
                // RANGE always writes the parentheses, even with no entries. For example, key [C1]
                // with one entry gives "GLOBAL PARTITION BY RANGE (\n\tC1\n)\n(\n" followed by the
                // entry and "\n)".
                ddl.append("RANGE");
        
                //パーティション化キー列リスト展開
                ddl.append(getColumnNameList(partKeyColList));
                ddl.append("\n").append("(\n");
        
                Iterator iter = partitionDesc.iterator();
                while (iter.hasNext()) {
                    // Every element must be an IndexGlobalPartition built with a matching type, or
                    // the cast or that entry's type check throws.
                    ddl.append(((IndexGlobalPartition) iter.next()).getDdlStmt());
                    if (iter.hasNext()) {
                        ddl.append(",\n");
                    }
                }
                ddl.append("\n)");
            } else if (partitionType == TYPE_HASH) {
                ddl.append("HASH");
                //パーティション化キー列リスト展開
                ddl.append(getColumnNameList(partKeyColList));
                // HASH may have no listed entries. With an empty list the output ends after the
                // key list and this newline.
                ddl.append("\n");
                
                // 最初のパーティションの前にのみ開き括弧を出力
                boolean first = true;
                Iterator iter = partitionDesc.iterator();
                while (iter.hasNext()) {
                    IndexGlobalPartition part = (IndexGlobalPartition) iter.next();
                    if (first) {
                        first = false;
                        ddl.append("(\n");    
                    }
                    ddl.append(part.getDdlStmt());
                    if (iter.hasNext()) {
                        ddl.append(",\n");
                    }
                }
                // 開き括弧を出力した場合のみ閉じ括弧を出力
                if (!first) {
                    ddl.append("\n)");
                }
            }
        } else {
            // Only LOCALITY_LOCAL (1) and LOCALITY_GLOBAL (2) are rendered. Any other value,
            // including an unset one, throws here.
            throw new UnsupportedOperationException("Unsupported Locality Type"
                    + locality);
        }
        
        return ddl.toString();
    }
    
    public String getPartitionName() {
        return "";
    }

    public void setPartitionName(String partitionName) {
    }

    public String getTablespaceName() {
        return "";
    }

    public void setTablespaceName(String tablespaceName) {
    }

    public boolean isComposite() {
        return false;
    }

    public void setIsComposite(boolean isComposite) {
    }

    public List getIndexSubPartitions() {
        return null;
    }

    public void setIndexSubPartitions(List indexSubPartitions) {
    }

    public String getBound() {
        return "";
    }

    public void setBound(String bound) {
        
    }

    public String getIniTrans() {
        return "";
    }

    public void setIniTrans(String iniTrans) {
        
    }
    
    public String getPctFree() {
        return "";
    }

    public void setPctFree(String pctFree) {
        
    }

    public int getLocality() {
        return locality;
    }

    public void setLocality(int locality) {
        this.locality = locality;
    }
    
    public int getPartitionType() {
        return partitionType;
    }

    public void setPartitionType(int partitionType) {
        this.partitionType = partitionType;
    }

    public List getPartKeyColList() {
        return partKeyColList;
    }

    /**
     * Must be set before getDdlStmt for GLOBAL RANGE or HASH, since the list is read there without
     * a null check.
     */
    public void setPartKeyColList(List partKeyColList) {
        this.partKeyColList = partKeyColList;
    }
    
    public List getPartitionDesc() {
        return partitionDesc;
    }

    /**
     * Replaces the entry list by reference. Its elements must match the locality used when
     * rendering.
     */
    public void setPartitionDesc(List partitionDesc) {
        this.partitionDesc = partitionDesc;
    }
}

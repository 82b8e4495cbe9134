/*
 * Holds a parent column and the name of its storage table, and renders them as a nested table
 * clause.
 */
package com.m.toolcom;

public class NestedTable
{
    private String parentTableCol;
    private String nestedTableName;
    
    public NestedTable(String parentTableCol, String compression, String nestedTableName)
    {
        this.parentTableCol = parentTableCol;
        this.nestedTableName = nestedTableName;
    }
    
    /**
     * Names are written exactly as stored, with no quoting; column ITEMS and table ITEMS_NT give
     * "\nNESTED TABLE ITEMS STORE AS ITEMS_NT".
     */
    public String getDdlStmt(boolean usingDQ)
    {
        StringBuffer buf = new StringBuffer("");

        buf.append("\nNESTED TABLE ").append(getParentTableCol());
        buf.append(" STORE AS ").append(getNestedTableName());
        
        return buf.toString();
    }
    
    public String getNestedTableName()
    {
        return nestedTableName;
    }

    public String getParentTableCol()
    {
        return parentTableCol;
    }
}

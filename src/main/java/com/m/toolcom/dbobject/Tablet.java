package com.m.toolcom.dbobject;

import java.util.List;

/**
 * Defination of a Tablet
 */
public class Tablet extends DbObject {
	
	public static final int TABLET_SHARDING_METHOD_RANDOM = 0;
    public static final int TABLET_SHARDING_METHOD_HASH   = 1;
    
    /**
     * This is 0xFFFFFFFF as a long, so it is positive at 4294967295 instead of -1 as an int would
     * be.
     */
    public static final long GTID_INVALID = 0xFFFFFFFFL; 

    /**
     * Tablet sharding method
     */
    private int method;
    
    /**
     * Tablet sharding colums
     */
    private List columns;

    /**
     * Number of tablet nodes
     */
    private int nodes;
    
    /**
     * ID of tablet nodes
     */
    private List nodeList;
    
    /**
     * Number of tablet buckets
     */
    private int buckets;
    
    /**
     * Enforced tablet sharding method
     */
    private int enforceMethod;
    
    /**
     * Number of tablet nodes after enforcement
     */
    private int enforceNodes;
    
    /**
     * ID of tablet nodes after enforcement
     */
    private List enforceNodeList;

    /**
     * When non-null, this list replaces columns in getValidColumns. That holds even when it is
     * empty, and the DDL then falls back to RANDOM.
     */
    private List enforceColumns;


    /**
     * Create tablet object
     *
     * @param method ${DBOBJ.PARAM.METHOD comment}
     * @param columns ${DBOBJ.PARAM.COLUMNS comment}
     * @param nodes ${DBOBJ.PARAM.NODES comment}
     * @param nodeList ${DBOBJ.PARAM.NODELIST comment}
     * @param buckets ${DBOBJ.PARAM.BUCKETS comment}
     */
    public Tablet(int method, List columns, int nodes, List nodeList, int buckets,
    			int enforceMethod, int enforceNodes, List enforceNodeList, List enforceColumns) {

        this.method = method;
        this.columns = columns;
        this.nodes = nodes;
        this.nodeList = nodeList;
        this.buckets = buckets;
        this.enforceMethod = enforceMethod;
        this.enforceNodes = enforceNodes;
        this.enforceNodeList = enforceNodeList;
        this.enforceColumns = enforceColumns;
    }
    
    public List getColumns()
    {
    	return this.columns;
    }
    
    public void setColumns(List columns)
    {
    	this.columns = columns;
    }
    
    // enforced columns take precedence over the original ones when set
    public List getValidColumns()
    {
    	// A null enforced list defers to the original columns. A non-null one wins even if empty.
    	if (this.enforceColumns != null)
    	{
    		return this.enforceColumns;
    	}
    	else
    	{
    		return this.columns;
    	}
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getDdlStmt(boolean)
     */
    public String getDdlStmt(boolean isCreate) {
        return getDdlStmt(isCreate, dbType, dbVersion);
    }

    /**
     * ${METH.DESC.GETDDLSTMT}
     * ${METH.DESC.ALTERDDLSTMT}
     * ${METH.DESC.EXAMPLE}<br>
     * HASH (COL1,COL2) BUCKET 500
     *
     * @param isCreate ${METH.RETV.B}
     * @return ${METH.RETV.B} <br>
     *
     */
    public String getDdlStmt(boolean isCreate, int dbType, int dbVersion) {
        StringBuffer ddl = new StringBuffer("");
        
        // The sharding method comes only from enforceMethod. The method field is not consulted
        // when building the DDL.
        int dstMethod = enforceMethod;
        
        // With no valid columns, the output is forced to RANDOM whatever method was enforced. This
        // also guards the size() and get() calls below against null.
        if (this.getValidColumns() == null || this.getValidColumns().size() == 0)
        {
        	dstMethod = TABLET_SHARDING_METHOD_RANDOM;
        }
        
        // A method other than 0 or 1 writes nothing, and the result is just the newline.
        if (dstMethod == TABLET_SHARDING_METHOD_RANDOM)
        {
            ddl.append("RANDOM");
        }
        else if(dstMethod == TABLET_SHARDING_METHOD_HASH)
        {        	
        	if(this.getValidColumns().size() > 0)
        	{
        		int colsNum = this.getValidColumns().size();
	            ddl.append("HASH");
	            
	            ddl.append(" (");
	            
	            // The columns are joined with commas and no spaces. For example, [C1, C2] with 500
	            // buckets gives "HASH (C1,C2) BUCKET 500".
	            for (int i = 0; i < colsNum; i++)
	            {
	                ddl.append(this.getValidColumns().get(i));

	                if (i < colsNum - 1)
	                {
	                    ddl.append(",");
	                }
	            }
	
	            ddl.append(")");
	            
	            // A bucket count of 0 leaves out the BUCKET clause.
	            if(buckets != 0)
	            {
	                ddl.append(" BUCKET " + Integer.toString(buckets));
	            }
        	}
        	else
        	{
        		ddl.append("RANDOM");
        	}
           
        }

        // Every result ends with a newline, so callers can append the next clause directly.
        ddl.append("\n");
        return ddl.toString();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#toString()
     */
    public String toString() {
        // This returns null, unlike the other objects here, which return their name. Callers must
        // not expect text for display.
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getName()
     */
    public String getName() {
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getUserInfo()
     */
    public String getUserInfo() {
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getTableInfo()
     */
    public String getTableInfo() {
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#getDbObjType()
     */
    public int getDbObjType() {
        return 0;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.m.toolcom.dbobject.DbObject#hasComments()
     */
    public boolean hasComments() {
        return false;
    }

	public List getEnforceColumns() {
		return enforceColumns;
	}

	public void setEnforceColumns(List enforceColumns) {
		this.enforceColumns = enforceColumns;
	}
	
	public int getEnforceMethod() {
		return enforceMethod;
	}
	
	public void setEnforceMethod(int eMethod) {
		this.enforceMethod = eMethod;
	}
}

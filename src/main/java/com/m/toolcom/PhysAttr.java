/*
 * Collects the PCTFREE, PCTUSED, INITRANS, MAXTRANS and LOGGING settings of a segment, together
 * with the extent strings declared in Storage, and renders them as DDL text. Each setting has a
 * paired ivd flag, and getDdlStmt writes a clause only when that flag is true, so a caller must
 * set both the value and its flag. setPctFree and setIniTrans adjust their input according to the
 * dbType given to the constructor, so that type is fixed at construction.
 */
package com.m.toolcom;

public class PhysAttr extends Storage {

	public static final int GAP_INITRANS = 0;
    /**
     * Evaluates to 2; setIniTrans stores it when the ORACLE branch receives zero.
     */
    public static final int DEFAULT_INITRANS = GAP_INITRANS + 2;
    public static final int DEFAULT_PCTFREE = 10;

	/**
	 * Read by setPctFree and setIniTrans to choose how an incoming value is stored.
	 */
	private int dbType;

    private int pctFree;
	private int pctUsed ;
	private int iniTrans ;
	private int maxTrans ;
	private boolean logging ;

	private boolean ivdPctFree ;
	private boolean ivdPctUsed ;
	private boolean ivdIniTrans ;
	private boolean ivdMaxTrans ;
	private boolean ivdLogging ;


	public PhysAttr( int dbType ) {
		super( dbType);
		this.dbType= dbType;
	}

	public String getDdlStmt(boolean complete) {
		StringBuffer ddlStmt = new StringBuffer( "");
		// Records whether a clause has been written, so a newline goes between clauses but not
		// before the first; with ivdPctFree and ivdMaxTrans set and values 10 and 255, the text is
		// a newline, PCTFREE 10, a newline, then MAXTRANS 255.
		boolean bLine= false;

		ddlStmt.append( "\n");

		if( ivdPctFree) {
			ddlStmt.append( "PCTFREE " + pctFree);
			bLine= true;
		}
		if( ivdPctUsed) {
			if( bLine) ddlStmt.append( "\n");

			ddlStmt.append( "PCTUSED " + pctUsed);
			bLine= true;

		}
		if( ivdIniTrans) {
			if( bLine) ddlStmt.append( "\n");

			ddlStmt.append( "INITRANS " + iniTrans);
			bLine= true;

		}
		if( ivdMaxTrans) {
			if( bLine) ddlStmt.append( "\n");

			ddlStmt.append( "MAXTRANS " + maxTrans);
			bLine= true;
		}

		// The Storage text sits between MAXTRANS and LOGGING, and complete is only passed on here;
		// bLine is not changed by it, so when none of the four clauses above was written, LOGGING
		// follows the Storage text with no newline before it.
		ddlStmt.append( super.getDdlStmt(complete));

		if( ivdLogging) {
			if( bLine) ddlStmt.append( "\n");

			if( logging == true) {
				ddlStmt.append( "LOGGING");
			}
			else {
				ddlStmt.append( "NOLOGGING");
			}
			bLine = true;
		}

		return ddlStmt.toString();
	}

	//  for ddl
    public void setPctFree( int pctFree ) {

        // For TARGET the value is kept as is; for ORACLE, zero becomes 10; for any other dbType the
        // call leaves pctFree unchanged.
        if( dbType == DbComm.TARGET) this.pctFree= pctFree;
        else if( dbType == DbComm.ORACLE) {
        	if(pctFree == 0)
        		this.pctFree= DEFAULT_PCTFREE;
        	else
        		this.pctFree= pctFree;
        }
    }

    /**
     * Unlike setPctFree and setIniTrans, this stores the value unchanged whatever dbType is.
     */
    public void setPctUsed( int pctUsed ) {

        this.pctUsed = pctUsed;
    }

    public void setIniTrans( int iniTrans ) {

        if( dbType == DbComm.TARGET) this.iniTrans= iniTrans;
        else if( dbType == DbComm.ORACLE) {
        	// For ORACLE, zero becomes 2 and 255 is kept; other values get GAP_INITRANS added,
        	// which is 0, so 5 stays 5.
        	if(iniTrans == 0)
        		this.iniTrans= DEFAULT_INITRANS;
        	else if(iniTrans == 255)
        		this.iniTrans= iniTrans;
        	else
        		this.iniTrans= iniTrans + GAP_INITRANS;
        }
    }

    public void setMaxTrans( int maxTrans ) {

        this.maxTrans = maxTrans;
    }

	public boolean isIvdPctFree() {
		return ivdPctFree;
	}

    //for ivd
	public void setIvdPctFree(boolean ivdPctFree ) {

		this.ivdPctFree = ivdPctFree;
	}

	public void setIvdPctUsed(boolean ivdPctUsed )  {

		this.ivdPctUsed = ivdPctUsed;
	}

	public boolean isIvdIniTrans() {
		return ivdIniTrans;
	}

	public void setIvdIniTrans(boolean ivdIniTrans ) {
		this.ivdIniTrans = ivdIniTrans;
	}

	public void setIvdMaxTrans(boolean ivdMaxTrans ) {
		this.ivdMaxTrans = ivdMaxTrans;
	}

	public int getPctFree()
	{
		return pctFree;
	}

	public int getPctUsed()
	{
		return pctUsed;
	}

	public int getIniTrans()
	{
		return iniTrans;
	}

	public int getMaxTrans()
	{
		return maxTrans;
	}

	public boolean isIvdLogging() {
		return ivdLogging;
	}

	public void setIvdLogging(boolean ivdLogging) {
		this.ivdLogging = ivdLogging;
	}

	public boolean isLogging() {
		return logging;
	}


	//for storage

    public void setInitialExtent( String initial_extent ) {

        // This and the next four setters assign fields declared in Storage; the strings are stored
        // without parsing.
        this.initialExtent = initial_extent;
    }

    public void setNextExtent( String next_extent ) {

        this.nextExtent = next_extent;
    }

    public void setMinExtents( String min_extents ) {

        this.minExtent = min_extents;
    }

    public void setMaxExtetns( String max_extents ) {

        this.maxExtent = max_extents;
    }

    public void setPctIncrease( String pct_increase ) {

        this.pctIncrease = pct_increase;
    }

    // for logging
	public void setLogging( boolean logging ) {
		this.logging = logging;
	}
}

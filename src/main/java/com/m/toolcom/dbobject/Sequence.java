package com.m.toolcom.dbobject;

import java.math.BigDecimal;

/**
 * Oracle or DM Sequence
 */
public class Sequence extends DbObject {

    private String owner;
    private String sequenceName;
    private long incrementBy;
    private long cache;
    private BigDecimal minValue;
    private BigDecimal maxValue;
    private BigDecimal start;
    private String cycle;
    private String order;

    private boolean ivdIncrementBy;
    private boolean ivdMinValue;
    private boolean ivdMaxValue;
    private boolean ivdCycle;
    private boolean ivdCache;
    private boolean ivdOrder;
    private boolean ivdOwner = true;

    /**
     * Construct sequence object
     *
     * @param owner ${DBOBJ.PARAM.OWNER comment}
     * @param sequenceName ${DBOBJ.PARAM.NAME comment}
     * @param dbType db type
     */
    public Sequence(String owner, String sequenceName, int dbType) {
        // The dbType argument is not stored here, so the single-argument getDdlStmt uses the
        // inherited dbType and dbVersion fields.
        this.owner = owner;
        this.sequenceName = sequenceName;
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
     * ${METH.DESC.GETDDLSTMT}<br>
     * ${METH.DESC.FORCREATE}<br>
     * ${METH.DESC.FORALTER}<br>
     * ${METH.DESC.EXAMPLE} <br>
     * CREATE SEQUENCE abc_seq
     *
     * @param isCreate ${METH.PARAM.ISCREATESTMT comment}
     * @return ${METH.RETV.B}
     */
    public String getDdlStmt(boolean isCreate, int dbType, int dbVersion) {
        StringBuffer ddl = new StringBuffer("");

        if (isCreate) {
            ddl.append("CREATE ");
        } else if (!isCreate) {
            ddl.append("ALTER ");
        }

        // The statement always opens with CREATE or ALTER followed by SEQUENCE, then the optional
        // owner and the name, and then only the clauses whose ivd flag is set.
        ddl.append("SEQUENCE ");
        // ivdOwner starts true, so the name is qualified as owner.name unless a caller clears the
        // flag. A null owner would print as "null.".
        if (ivdOwner) {
            ddl.append(owner + ".");
        }

        ddl.append(sequenceName);
        // START WITH is written only for CREATE. On ALTER it is skipped even when start is set.
        if (isCreate && start != null) {
            ddl.append("\nSTART WITH ").append(start);
        }

        // An increment of 0 counts as unset, so no INCREMENT BY clause is written even when
        // ivdIncrementBy is true.
        if (ivdIncrementBy && incrementBy != 0) {
            ddl.append("\nINCREMENT BY ").append(incrementBy);
        }

        // MINVALUE and MAXVALUE need both the flag and a non-null value. A null value with the
        // flag set leaves the clause out, with no error.
        if (ivdMinValue && minValue != null) {
            ddl.append("\nMINVALUE ").append(minValue);
        }

        if (ivdMaxValue && maxValue != null) {
            ddl.append("\nMAXVALUE ").append(maxValue.toString());
        }

        if (ivdCycle) {
            // Only the exact string "Y" gives CYCLE. null, "N", "y" or any other value gives
            // NOCYCLE once the flag is set.
            if (cycle != null && "Y".equals(cycle))
                ddl.append("\nCYCLE ");
            else
                ddl.append("\nNOCYCLE ");
        }

        if (ivdCache) {
            // A cache of 1 or less, including 0 and negative values, is written as NOCACHE. For
            // example, 20 gives "CACHE 20" and 1 gives "NOCACHE".
            if (cache > 1) {
                ddl.append("\nCACHE ").append(cache);
            } else {
                ddl.append("\nNOCACHE ");
            }
        }

        if (ivdOrder) {
            // Same rule as cycle: only "Y" gives ORDER, and everything else gives NOORDER.
            if (order != null && "Y".equals(order))
                ddl.append("\nORDER ");
            else
                ddl.append("\nNOORDER ");
        }
        return ddl.toString();
    }

    /**
     * Generate TEXT for GUI<br>
     * ${METH.DESC.EXAMPLE} <br>
     * abc_seq
     *
     * @return ${METH.RETV.B}
     */
    @Override
    public String toString() {
        return sequenceName;
    }

    /**
     * Get object name in DB
     *
     * @return ${METH.RETV.B}
     */
    public String getName() {
        return sequenceName;
    }

    /**
     * Get database object type
     *
     * @return ${METH.RETV.B}
     */
    @Override
    public int getDbObjType() {
        return DB_OBJECT_SEQUENCE;
    }

    /**
     * Set increment value
     *
     * @param incrementBy The increment value
     */
    public void setIncrementBy(long incrementBy) {
        this.incrementBy = incrementBy;
    }

    /**
     * Set minimum value
     *
     * @param minValue Minimum value
     */
    public void setMinValue(BigDecimal minValue) {
        this.minValue = minValue;
    }

    /**
     * Set maximum value
     *
     * @param maxValue Maximum value
     */
    public void setMaxValue(BigDecimal maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Set cycle property
     *
     * @param cycle Cycle property value
     */
    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    /**
     * Set start value
     *
     * @param start Start value
     */
    public void setStart(BigDecimal start) {
        this.start = start;
    }

    /**
     * Set cache property
     *
     * @param cache Cache property value
     */
    public void setCache(long cache) {
        this.cache = cache;
    }

    /**
     * Set order property
     *
     * @param order Order property value
     */
    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Set increment valid status
     *
     * @param ivdIncrementBy Valid status
     */
    public void setIvdIncrementBy(boolean ivdIncrementBy) {
        this.ivdIncrementBy = ivdIncrementBy;
    }

    /**
     * Set minimum valid status
     *
     * @param ivdMinValue Valid status
     */
    public void setIvdMinValue(boolean ivdMinValue) {
        this.ivdMinValue = ivdMinValue;
    }

    /**
     * Set maximum valid status
     *
     * @param ivdMaxValue Valid status
     */
    public void setIvdMaxValue(boolean ivdMaxValue) {
        this.ivdMaxValue = ivdMaxValue;
    }

    /**
     * Set cyle valid status
     *
     * @param ivdCycle Valid status
     */
    public void setIvdCycle(boolean ivdCycle) {
        this.ivdCycle = ivdCycle;
    }

    /**
     * Set cache valid status
     *
     * @param ivdCache Valid status
     */
    public void setIvdCache(boolean ivdCache) {
        this.ivdCache = ivdCache;
    }

    /**
     * Set order valid status
     *
     * @param ivdOrder Valid status
     */
    public void setIvdOrder(boolean ivdOrder) {
        this.ivdOrder = ivdOrder;
    }

    /**
     * Get user information
     *
     * @return ${METH.RETV.B}
     */
    @Override
    public String getUserInfo() {
        return owner;
    }

    /**
     * Get table information
     *
     * @return ${METH.RETV.B}
     */
    public String getTableInfo() {
        return "";
    }

    /**
     * Get validation status of owner
     *
     * @return Valid or not
     */
    public boolean isIvdOwner() {
        return ivdOwner;
    }

    /**
     * Set valid status of owner
     *
     * @param ivdOwner Valid status
     */
    public void setIvdOwner(boolean ivdOwner) {
        this.ivdOwner = ivdOwner;
    }

    /**
     * Get whether the object has comment information
     *
     * @return ${METH.RETV.B}
     */
    @Override
    public boolean hasComments() {
        return false;
    }

    public long getIncrementBy() {
        return incrementBy;
    }

    public long getCache() {
        return cache;
    }

    public BigDecimal getMaxValue() {
        return maxValue;
    }

    /**
     * Get cycle property value
     *
     * @return Cycle property value
     */
    public String getCycle() {
        return cycle;
    }

    /**
     * Get order property value
     *
     * @return Order property value
     */
    public String getOrder() {
        return order;
    }

    public BigDecimal getMinValue() {
        return minValue;
    }
}

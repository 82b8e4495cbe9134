/*
 * Checks Sequence DDL in create and alter form. Each flagged clause is written on its own line in
 * a fixed order, and the alter form drops START WITH.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import org.junit.jupiter.api.Test;

class SequenceTest {

    /**
     * Flags every clause and varies only cache and cycle text, so tests can reach both
     * CACHE/NOCACHE and CYCLE/NOCYCLE outputs.
     */
    private static Sequence sequence(long cache, String cycle) {
        Sequence seq = new Sequence("APP", "S1", 2);
        seq.setStart(new BigDecimal("100"));
        seq.setIncrementBy(5);
        seq.setIvdIncrementBy(true);
        seq.setMinValue(BigDecimal.ONE);
        seq.setIvdMinValue(true);
        seq.setMaxValue(new BigDecimal("999999999999999999999999999"));
        seq.setIvdMaxValue(true);
        seq.setCache(cache);
        seq.setIvdCache(true);
        seq.setCycle(cycle);
        seq.setIvdCycle(true);
        seq.setOrder("Y");
        seq.setIvdOrder(true);
        return seq;
    }

    @Test
    void createSequenceWritesEveryFlaggedClause() {
        assertEquals("CREATE SEQUENCE APP.S1\nSTART WITH 100\nINCREMENT BY 5\nMINVALUE 1"
                + "\nMAXVALUE 999999999999999999999999999\nCYCLE \nCACHE 20\nORDER ", sequence(20, "Y").getDdlStmt(true));
    }

    @Test
    void alterSkipsStartAndCacheCycleRulesApply() {
        // Here cache 1 with cycle "y" comes out as NOCACHE and NOCYCLE. A zero increment and a
        // null minimum are omitted, a null order gives NOORDER, and clearing the owner flag drops
        // the APP prefix.
        Sequence seq = sequence(1, "y");
        seq.setIncrementBy(0);
        seq.setMinValue(null);
        seq.setOrder(null);
        seq.setIvdOwner(false);
        assertEquals("ALTER SEQUENCE S1\nMAXVALUE 999999999999999999999999999\nNOCYCLE \nNOCACHE \nNOORDER ",
                seq.getDdlStmt(false));
    }
}

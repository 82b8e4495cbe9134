/*
 * Checks that RollSeg builds rollback-segment DDL. A CREATE statement writes only the flagged
 * clauses and strips the double quotes from the tablespace name. A flagged next extent that was
 * never given a size is left out. A bare ALTER names only the segment.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RollSegTest {

    @Test
    void rollbackSegmentWritesFlaggedNonZeroExtents() {
        RollSeg seg = new RollSeg("RBS1", 0);
        seg.setIsPublic(true);
        seg.setIvdPublic(true);
        seg.setTsName("\"RBS\"");
        seg.setIvdTsName(true);
        seg.setRemoveDoubleQuotation(true);
        seg.setInitExt(1024);
        seg.setIvdInitExt(true);
        seg.setMaxExt(10);
        seg.setIvdMaxExt(true);
        seg.setIvdNextExt(true);
        assertEquals("CREATE PUBLIC ROLLBACK SEGMENT RBS1\nTABLESPACE RBS\nSTORAGE (\n\tINITIAL 1024\n\tMAXEXTENTS 10\n)",
                seg.getDdlStmt(true));
        assertEquals("ALTER ROLLBACK SEGMENT RBS2", new RollSeg("RBS2", 0).getDdlStmt(false));
    }
}

/*
 * Checks the physical attribute text that PhysAttr writes for several database types. Each
 * attribute goes on its own line, with STORAGE and LOGGING placed after them.
 */
package com.m.toolcom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PhysAttrTest {

    /**
     * Sets PCTFREE and INITRANS together with their Ivd flags so that both lines are written.
     */
    private static PhysAttr attr(int dbType, int pctFree, int iniTrans) {
        PhysAttr attr = new PhysAttr(dbType);
        attr.setPctFree(pctFree);
        attr.setIniTrans(iniTrans);
        attr.setIvdPctFree(true);
        attr.setIvdIniTrans(true);
        return attr;
    }

    @Test
    void defaultsDependOnDbType() {
        // Type 1 writes zeros as given, and type 2 replaces zero PCTFREE and INITRANS with 10 and
        // 2. Type 3 writes 0 even for values of 5.
        assertEquals("\nPCTFREE 0\nINITRANS 0", attr(1, 0, 0).getDdlStmt(true));
        assertEquals("\nPCTFREE 10\nINITRANS 2", attr(2, 0, 0).getDdlStmt(true));
        assertEquals("\nPCTFREE 5\nINITRANS 255", attr(2, 5, 255).getDdlStmt(true));
        assertEquals("\nPCTFREE 0\nINITRANS 0", attr(3, 5, 5).getDdlStmt(true));
    }

    @Test
    void storageSitsBeforeLoggingOnTheLastAttributeLine() {
        PhysAttr attr = new PhysAttr(2);
        attr.setPctUsed(40);
        attr.setIvdPctUsed(true);
        attr.setMaxTrans(255);
        attr.setIvdMaxTrans(true);
        attr.setNextExtent("1M");
        attr.setMaxExtetns("UNLIMITED");
        attr.setIvdLogging(true);
        // The STORAGE clause joins the MAXTRANS line. Logging left false, with its Ivd flag set,
        // writes NOLOGGING on a new line.
        assertEquals("\nPCTUSED 40\nMAXTRANS 255 STORAGE (NEXT 1M MAXEXTENTS UNLIMITED)\nNOLOGGING", attr.getDdlStmt(true));

        PhysAttr bare = new PhysAttr(2);
        bare.setLogging(true);
        bare.setIvdLogging(true);
        bare.setPctIncrease("0");
        // With no attribute lines, STORAGE follows the leading newline directly, and LOGGING is
        // joined to it without a space.
        assertEquals("\n STORAGE (PCTINCREASE 0)LOGGING", bare.getDdlStmt(true));
    }
}

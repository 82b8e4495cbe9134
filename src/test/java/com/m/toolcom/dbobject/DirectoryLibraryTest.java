/*
 * Checks the CREATE DIRECTORY and CREATE LIBRARY text, and the owner a directory reports.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DirectoryLibraryTest {

    @Test
    void directoryIsOwnedBySys() {
        Directory dir = new Directory("DATA_DIR", "/u01/data");
        assertEquals("CREATE DIRECTORY DATA_DIR AS '/u01/data'", dir.getDdlStmt(true));
        // The CREATE text has no owner, yet the schema name reports a quoted SYS.
        assertEquals("\"SYS\".DATA_DIR", dir.getSchemaObjName());
    }

    @Test
    void libraryUsesIsWithOrReplace() {
        Library lib = new Library("APP", "LIB1", "/lib/x.so");
        assertEquals("CREATE LIBRARY APP.LIB1 AS '/lib/x.so'", lib.getDdlStmt(true));
        lib.setOrReplace(true);
        lib.setIvdOwner(false);
        // OR REPLACE switches the keyword from AS to IS, and with the owner flag off the owner is
        // left out.
        assertEquals("CREATE OR REPLACE LIBRARY LIB1 IS '/lib/x.so'", lib.getDdlStmt(true));
    }
}

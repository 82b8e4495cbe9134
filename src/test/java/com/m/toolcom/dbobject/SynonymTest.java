/*
 * Checks Synonym DDL. OR REPLACE and both owner prefixes follow their flags. Only an owner given
 * as quoted PUBLIC makes a public synonym; unquoted PUBLIC is written as an ordinary schema
 * prefix.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SynonymTest {

    @Test
    void privateAndPublicSynonyms() {
        Synonym priv = new Synonym("APP", "EMP", "EMPLOYEES", "HR", 2);
        priv.setOrReplace(true);
        assertEquals("CREATE OR REPLACE SYNONYM APP.EMP FOR HR.EMPLOYEES", priv.getDdlStmt(true));
        priv.setIvdOwner(false);
        priv.setIvdOrgObjectOwner(false);
        assertEquals("CREATE OR REPLACE SYNONYM EMP FOR EMPLOYEES", priv.getDdlStmt(false));

        assertEquals("CREATE PUBLIC SYNONYM EMP FOR HR.EMPLOYEES",
                new Synonym("\"PUBLIC\"", "EMP", "EMPLOYEES", "HR", 2).getDdlStmt(true));
        assertEquals("CREATE SYNONYM PUBLIC.EMP FOR HR.EMPLOYEES",
                new Synonym("PUBLIC", "EMP", "EMPLOYEES", "HR", 2).getDdlStmt(true));
    }
}

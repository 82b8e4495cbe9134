/*
 * Checks two statement holders: AltDdl, which writes a schema switch for its owner, and
 * ContextIndexDdl, which returns its stored statement.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AltDdlTest {

    @Test
    void schemaSwitchAndContextIndexPassThrough() {
        AltDdl alt = new AltDdl("\"APP\"", "T", 2);
        assertEquals("ALTER SESSION SET CURRENT_SCHEMA = \"APP\"", alt.getDdlStmt(true));
        alt.setRemoveDoubleQuotation(true);
        // Once the flag is set, toString gives the same statement with the double quotes removed
        // from the owner.
        assertEquals("ALTER SESSION SET CURRENT_SCHEMA = APP", alt.toString());

        String ddl = "CREATE INDEX APP.T_CTX ON APP.T(DOC) INDEXTYPE IS CTXSYS.CONTEXT";
        ContextIndexDdl ctx = new ContextIndexDdl("APP", "T", ddl, 0);
        assertEquals(ddl, ctx.getDdlStmt(true));
        // The one-argument and three-argument forms both return the stored text unchanged,
        // whatever the create flag.
        assertEquals(ddl, ctx.getDdlStmt(false, 2, 0));
    }
}

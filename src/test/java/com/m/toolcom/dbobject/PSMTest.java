/*
 * Checks how PSM renders stored program text for database type 2. It adds CREATE OR REPLACE when
 * no CREATE keyword comes before the object's name, ignoring comments and string literals. It
 * inserts DISABLE for a disabled trigger and handles empty text.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Each test fails past ten seconds, and SEPARATE_THREAD lets JUnit stop waiting even if the code
 * under test never returns.
 */
@Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class PSMTest {

    private static String ddl(String name, String text) {
        return new PSM(name, "APP", text, 2).getDdlStmt(true);
    }

    @Test
    void createOrReplaceIsAddedOnlyWhenCreateDoesNotPrecedeTheName() {
        assertEquals("CREATE OR REPLACE\nPROCEDURE P1 IS\nBEGIN NULL; END;", ddl("P1", "PROCEDURE P1 IS\nBEGIN NULL; END;"));

        // CREATE comes before p1 in lower case, and the P1 inside the comment and the literal are
        // not taken as the name, so the text is kept as is.
        String created = "/* P1 'old' */ create or replace procedure p1(a NUMBER) IS\nBEGIN x := 'P1'; END;";
        assertEquals(created, ddl("P1", created));
        String quoted = "-- P1\nCREATE FUNCTION \"Mixed\" RETURN NUMBER IS BEGIN RETURN 1; END;";
        // A quoted name matches the same quoted text, found past a leading line comment.
        assertEquals(quoted, ddl("\"Mixed\"", quoted));

        // CREATE appears only in line and block comments and a literal, so the prefix is still
        // added.
        String hidden = "PACKAGE P1 IS\n-- CREATE P1 later\n/* CREATE P1 */ c CONSTANT VARCHAR2(9) := 'CREATE P1';\nEND;";
        assertEquals("CREATE OR REPLACE\n" + hidden, ddl("P1", hidden));
        // The name CREATE itself does not count as a CREATE keyword before the name.
        assertEquals("CREATE OR REPLACE\nPROCEDURE \"CREATE\" IS BEGIN NULL; END;",
                ddl("CREATE", "PROCEDURE \"CREATE\" IS BEGIN NULL; END;"));
    }

    @Test
    void disabledStatusGoesBeforeBeginOrCall() {
        PSM trigger = new PSM("TRG1", "APP", "CREATE OR REPLACE TRIGGER TRG1 BEFORE INSERT ON T ENABLE\nBEGIN NULL; END;",
                DbObject.getDbObjType(16), 2);
        trigger.setStatus("DISABLED");
        // ENABLE is removed but its space stays, and a newline with DISABLE goes before BEGIN.
        assertEquals("CREATE OR REPLACE TRIGGER TRG1 BEFORE INSERT ON T \nDISABLE BEGIN NULL; END;", trigger.getDdlStmt(true));
        assertEquals(16, trigger.getDbObjType());

        PSM call = new PSM("TRG2", "APP", "CREATE TRIGGER TRG2 AFTER LOGON ON DATABASE CALL audit_it", 2);
        call.setStatus("DISABLED");
        // With no BEGIN, DISABLE goes before CALL.
        assertEquals("CREATE TRIGGER TRG2 AFTER LOGON ON DATABASE DISABLE CALL audit_it", call.getDdlStmt(true));
        PSM neither = new PSM("TRG3", "APP", "CREATE TRIGGER TRG3 COMPOUND TRIGGER END;", 2);
        neither.setStatus("DISABLED");
        // Without BEGIN or CALL the text is unchanged, and the four-argument constructor gives
        // type code 15.
        assertEquals("CREATE TRIGGER TRG3 COMPOUND TRIGGER END;", neither.getDdlStmt(true));
        assertEquals(15, neither.getDbObjType());
    }

    @Test
    void emptyTextGivesNothingOrAWrappedPlaceholder() {
        PSM psm = new PSM("P1", "APP", "", "package body", 2);
        assertEquals("", psm.getDdlStmt(true));
        psm.setWrappingFlag(true);
        // With the wrapping flag, empty text yields a block that does nothing and names owner and
        // object in a comment. The type name package body maps to code 33.
        assertEquals("BEGIN\n-- skipping wrapped PSM object : APP.P1\nnull;\nEND;\n", psm.getDdlStmt(true));
        assertEquals(33, psm.getDbObjType());
    }
}

/*
 * Checks the ALTER TABLE text that Constraint writes for each constraint type. It also checks how
 * the manual flag, enabled and validated state, deferral, owner and quote settings change that
 * text. A helper builds enabled, manual constraints on APP.T for database type 2.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class ConstraintTest {

    /**
     * Setting the manual flag and enabled means the name is written as ADD CONSTRAINT name and no
     * DISABLE follows.
     */
    private static Constraint constraint(String name, int type, String... columns) throws Exception {
        Constraint constraint = new Constraint(name, "APP", "T", type, 2, 0);
        constraint.setManualFlag(true);
        constraint.setEnabled(true);
        constraint.setColList(Arrays.asList(columns));
        return constraint;
    }

    @Test
    void eachConstraintTypeWritesItsAlterTable() throws Exception {
        // Key columns go one per line, each after a tab, with commas between them.
        assertEquals("ALTER TABLE APP.T ADD CONSTRAINT T_PK\nPRIMARY KEY (\n\tID,\n\tNO\n)",
                constraint("T_PK", Constraint.CONSTRAINT_PRIMARY_KEY, "ID", "NO").getDdlStmt(true));
        assertEquals("ALTER TABLE APP.T ADD CONSTRAINT T_UK\nUNIQUE (\n\tCODE\n)",
                constraint("T_UK", Constraint.CONSTRAINT_UNIQUE_KEY, "CODE").getDdlStmt(true));
        Constraint check = constraint("T_CK", Constraint.CONSTRAINT_CHECK_CONDITION);
        check.setCondition("ID > 0");
        assertEquals("ALTER TABLE APP.T ADD CONSTRAINT T_CK\nCHECK (ID > 0)", check.getDdlStmt(true));
        // A NOT NULL constraint becomes MODIFY of its single column, with no constraint name.
        assertEquals("ALTER TABLE APP.T MODIFY \tNAME NOT NULL",
                constraint("T_NN", Constraint.CONSTRAINT_NOT_NULL, "NAME").getDdlStmt(true));

        // The parent key has a quoted owner, table and column, and is not manual.
        Constraint parent = new Constraint("P_PK", "\"REF\"", "\"P\"", Constraint.CONSTRAINT_PRIMARY_KEY, 2, 0);
        parent.setColList(Arrays.asList("\"PID\""));
        Constraint fk = constraint("T_FK", Constraint.CONSTRAINT_FOREIGN_KEY, "PID");
        fk.setRefConst(parent);
        fk.setRemoveDoubleQuotation(true);
        fk.setDeleteRule("CASCADE");
        fk.setIvdDeleteRule(true);
        // Removing quotes on the child also strips them from the referenced table and column. The
        // delete rule is written because its Ivd flag is set.
        assertEquals("ALTER TABLE APP.T ADD CONSTRAINT T_FK\nFOREIGN KEY (\n\tPID\n) REFERENCES REF.P (\n\tPID\n) ON DELETE CASCADE",
                fk.getDdlStmt(true));
        // With create false, the owner prefix is dropped on both the table and the referenced
        // table.
        assertEquals("ALTER TABLE T ADD CONSTRAINT T_FK\nFOREIGN KEY (\n\tPID\n) REFERENCES P (\n\tPID\n) ON DELETE CASCADE",
                fk.getDdlStmt(false));
    }

    @Test
    void stateClausesAndNamingRules() throws Exception {
        Constraint pk = constraint("T_PK", Constraint.CONSTRAINT_PRIMARY_KEY, "ID");
        pk.setManualFlag(false);
        pk.setEnabled(false);
        pk.setNoValidated(true);
        pk.setIdxOwner("APP");
        pk.setIdxName("T_PK_IX");
        pk.setIvdDeferrable(true);
        pk.setDeferrable(true);
        pk.setIvdInitDeferred(true);
        pk.setIvdOwner(false);
        // Without the manual flag the name is dropped. With the owner flag off the table is
        // written as T, while the index keeps APP. Deferrable with its flag writes INITIALLY
        // IMMEDIATE, since no deferred value was set. Disabled and not validated gives DISABLE
        // NOVALIDATE.
        assertEquals("ALTER TABLE T ADD \nPRIMARY KEY (\n\tID\n) USING INDEX APP.T_PK_IX DEFERRABLE  INITIALLY IMMEDIATE "
                + " DISABLE NOVALIDATE", pk.getDdlStmt(true));

        Constraint nn = constraint("T_NN", Constraint.CONSTRAINT_NOT_NULL, "NAME");
        nn.setEnabled(false);
        nn.setNoValidated(true);
        // For NOT NULL, a disabled constraint that is not validated writes only NOVALIDATE.
        assertEquals("ALTER TABLE APP.T MODIFY \tNAME NOT NULL NOVALIDATE", nn.getDdlStmt(true));

        // Built directly, a constraint has no condition, so CHECK (null) is written, followed by
        // DISABLE. Under type 1 the name C1 is kept.
        assertEquals("ALTER TABLE APP.T ADD CONSTRAINT C1\nCHECK (null) DISABLE",
                new Constraint("C1", "APP", "T", Constraint.CONSTRAINT_CHECK_CONDITION, 1, 1).getDdlStmt(true));
        // Under type 1 the name TBCON1 is dropped, and under type 2 even C1 is dropped.
        assertEquals("ALTER TABLE APP.T ADD \nCHECK (null) DISABLE",
                new Constraint("TBCON1", "APP", "T", Constraint.CONSTRAINT_CHECK_CONDITION, 1, 1).getDdlStmt(true));
        assertEquals("ALTER TABLE APP.T ADD \nCHECK (null) DISABLE",
                new Constraint("C1", "APP", "T", Constraint.CONSTRAINT_CHECK_CONDITION, 2, 1).getDdlStmt(true));
    }
}

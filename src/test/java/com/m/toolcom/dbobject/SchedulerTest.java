/*
 * Checks the PL/SQL blocks generated for job objects. A Job becomes an anonymous block around
 * DBMS_JOB.SUBMIT. Scheduler jobs, programs, chains, chain rules and chain steps become
 * DBMS_SCHEDULER calls with named arguments. Each scheduler object is set up through its
 * constructor and setters, and initialize() runs before getDdlStmt. The expected strings show
 * single quotes inside text doubled, as SQL literals need.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Date;
import java.sql.Timestamp;
import org.junit.jupiter.api.Test;

class SchedulerTest {

    /**
     * Builds the expected SET_ATTRIBUTE call that follows CREATE_JOB or CREATE_PROGRAM, trailing
     * newline included. The value is spliced in unquoted, so callers pass numbers, booleans or
     * constants exactly as they must appear.
     */
    private static String attribute(String name, String attribute, String value) {
        return "DBMS_SCHEDULER.SET_ATTRIBUTE(\nname  => '" + name + "', \nattribute  => '" + attribute
                + "', \nvalue  => " + value + ");\n";
    }

    @Test
    void dbmsJobSubmitsQuotedWhatAndNextDate() {
        // This next date is written through TO_DATE with its time of day kept. The second job's
        // earlier next date is replaced by SYSDATE, while its NULL interval is still quoted as
        // text.
        Date next = new Date(Timestamp.valueOf("2030-01-01 06:30:00").getTime());
        Job job = new Job(1, "proc('x');", next, "NEXT_DAY(SYSDATE, 'MONDAY')", Date.valueOf("2026-12-12"));
        assertEquals("DECLARE \n job_no Number; \nBEGIN \nDBMS_JOB.SUBMIT ( job_no, 'proc(''x'');', "
                + "TO_DATE('2030-01-01 06:30:00', 'YYYY-MM-DD HH24:MI:SS'), 'NEXT_DAY(SYSDATE, ''MONDAY'')' ); \nCOMMIT; \nEND; ",
                job.getDdlStmt(true));
        Job due = new Job(2, "p;", Date.valueOf("2020-01-01"), "NULL", Date.valueOf("2026-12-12"), "APP");
        assertEquals("DECLARE \n job_no Number; \nBEGIN \nDBMS_JOB.SUBMIT ( job_no, 'p;', SYSDATE , 'NULL' ); \nCOMMIT; \nEND; ",
                due.getDdlStmt(true));
    }

    @Test
    void schedulerJobWritesNamedArgumentsAndNonZeroAttributes() {
        // PLSQL_BLOCK is emitted as PSM_BLOCK and the start date text is quoted as given. The null
        // and "null" arguments add no clause. Priority, logging level and restartable are not
        // CREATE_JOB arguments, so each becomes a separate SET_ATTRIBUTE call, with FULL mapped to
        // DBMS_SCHEDULER.LOGGING_FULL.
        SchedulerJob job = new SchedulerJob("J1", "PLSQL_BLOCK", "BEGIN x('a'); END;", "01-JAN-30", null, "null", "FREQ=DAILY");
        job.setEnabled("TRUE");
        job.setAutoDrop("FALSE");
        job.setComments("it's");
        job.setJobPriority(3);
        job.setLoggingLevel("FULL");
        job.setRestartable("TRUE");
        // initialize() is called after all setters and before getDdlStmt, the order every test in
        // this file follows.
        job.initialize();
        assertEquals("BEGIN\nDBMS_SCHEDULER.CREATE_JOB(\njob_name => 'J1', \njob_type => 'PSM_BLOCK', "
                + "\njob_action => 'BEGIN x(''a''); END;', \nstart_date => '01-JAN-30', \nrepeat_interval => 'FREQ=DAILY', "
                + "\nenabled => TRUE, \nauto_drop => FALSE, \ncomments => 'it''s', \nnumber_of_arguments => 0);\n"
                + attribute("J1", "job_priority", "3") + attribute("J1", "logging_level", "DBMS_SCHEDULER.LOGGING_FULL")
                + attribute("J1", "restartable", "TRUE") + "END;", job.getDdlStmt(true));

        // A STORED_PROCEDURE action is wrapped as BEGIN APP.PROC; END; and also typed as
        // PSM_BLOCK. The quoted-empty and null arguments add nothing, so only number_of_arguments
        // => 0 follows the action.
        SchedulerJob proc = new SchedulerJob("J2", "STORED_PROCEDURE", "APP.PROC", null, "\"\"", null, null);
        proc.initialize();
        assertEquals("BEGIN\nDBMS_SCHEDULER.CREATE_JOB(\njob_name => 'J2', \njob_type => 'PSM_BLOCK', "
                + "\njob_action => 'BEGIN APP.PROC; END;', \nnumber_of_arguments => 0);\nEND;", proc.getDdlStmt(true));
    }

    @Test
    void programsChainsRulesAndSteps() {
        // Unlike a job, a program keeps STORED_PROCEDURE as its type and leaves its action
        // unwrapped. Argument count, enabled flag and comment come from the constructor, while max
        // runs becomes a SET_ATTRIBUTE call.
        SchedulerProgram program = new SchedulerProgram("P1", "STORED_PROCEDURE", "APP.PROC", 2, "FALSE", "c");
        program.setMaxRuns(5);
        program.initialize();
        assertEquals("BEGIN\nDBMS_SCHEDULER.CREATE_PROGRAM(\nprogram_name => 'P1', \nprogram_type => 'STORED_PROCEDURE', "
                + "\nprogram_action => 'APP.PROC', \nnumber_of_arguments => 2, \nenabled => FALSE, \ncomments => 'c');\n"
                + attribute("P1", "max_runs", "5") + "END;", program.getDdlStmt(true));

        // The empty rule-set-neighbour argument adds no clause, and the apostrophe in the comment
        // is doubled.
        SchedulerChain chain = new SchedulerChain("C1", "RS1", "", "Ann's");
        chain.initialize();
        assertEquals("BEGIN\nDBMS_SCHEDULER.CREATE_CHAIN(\nchain_name => 'C1', \nrule_set_name => 'RS1', \ncomments => 'Ann''s');\nEND;",
                chain.getDdlStmt(true));
        // The null last argument adds no clause, so rule_name closes the argument list.
        SchedulerChainRule rule = new SchedulerChainRule("C1", "S1 COMPLETED", "START S2", "R1", null);
        rule.initialize();
        assertEquals("BEGIN\nDBMS_SCHEDULER.DEFINE_CHAIN_RULE(\nchain_name => 'C1', \ncondition => 'S1 COMPLETED', "
                + "\naction => 'START S2', \nrule_name => 'R1');\nEND;", rule.getDdlStmt(true));
        SchedulerChainStep step = new SchedulerChainStep("C1", "S1", "P1");
        step.initialize();
        assertEquals("BEGIN\nDBMS_SCHEDULER.DEFINE_CHAIN_STEP(\nchain_name => 'C1', \nstep_name => 'S1', "
                + "\nprogram_name => 'P1');\nEND;", step.getDdlStmt(true));
    }
}

/*
 * Checks DDL and comment statements for views, materialized views and materialized view logs. Each
 * object is filled through value and Ivd flag setters. getDdlStmt then gives the create or alter
 * text, and the comment getters give COMMENT ON statements with apostrophes doubled.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.m.toolcom.Partition;
import com.m.toolcom.PhysAttr;
import com.m.toolcom.SubPartition;
import org.junit.jupiter.api.Test;

class ViewTest {

    /**
     * The columns belong to APP.V, which is why the materialized view's column comment reads
     * APP.V.ID. The comment flag is set only when a comment exists, so a null comment yields no
     * statement.
     */
    private static Column commented(String name, String comment) {
        Column column = new Column("APP", "V", name, "DATE", 2);
        column.setComment(comment);
        column.setIvdComment(comment != null);
        return column;
    }

    @Test
    void viewDdlAndComments() {
        // A plain view is written as CREATE OR REPLACE FORCE with its column list, and the flagged
        // check option adds WITH CHECK OPTION.
        View view = new View("APP", "V", "SELECT ID, NAME FROM T", 2);
        view.setColumns(new Column[] {commented("ID", "key"), commented("NAME", null)});
        view.setIvdOption(true);
        view.setCheckOption(true);
        view.setComment("Ann's view");
        view.setIvdComment(true);
        assertEquals("CREATE OR REPLACE FORCE VIEW APP.V (ID, NAME)\nAS\nSELECT ID, NAME FROM T\nWITH CHECK OPTION ",
                view.getDdlStmt(true));
        // Only ID has a comment, so the array holds the table comment and one column comment.
        assertArrayEquals(new String[] {"COMMENT ON TABLE APP.V IS 'Ann''s view'", "COMMENT ON COLUMN APP.V.ID IS 'key'"},
                view.getCommentStmt());

        // This SYS-owned GV$X view is written with GLOBAL and, with the owner flag cleared, no
        // prefix. The stored text is copied after AS unchanged, even though it is itself a CREATE
        // statement.
        View global = new View("SYS", "GV$X", "CREATE VIEW GV$X AS SELECT 1 FROM DUAL", 2);
        global.setColumns(new Column[0]);
        global.setIvdOwner(false);
        assertEquals("CREATE OR REPLACE GLOBAL FORCE VIEW GV$X\nAS\nCREATE VIEW GV$X AS SELECT 1 FROM DUAL",
                global.getDdlStmt(true));
        // With full text on, the stored text is returned as the whole statement instead of being
        // wrapped. With the option and this flag value set, the closing clause is WITH READ ONLY.
        global.setFullText(true);
        global.setIvdOption(true);
        global.setFlag(0x4000);
        assertEquals("CREATE VIEW GV$X AS SELECT 1 FROM DUAL\nWITH READ ONLY ", global.getDdlStmt(true));
    }

    @Test
    void materializedViewDdlWithPartitionsAndComments() {
        // PCTFREE comes from the physical attributes and dop 0 writes NOPARALLEL. The partition
        // header takes SUBPARTITION BY HASH(NAME) from P1's only subpartition.
        PhysAttr physAttr = new PhysAttr(2);
        physAttr.setPctFree(5);
        physAttr.setIvdPctFree(true);
        Partition p1 = new Partition(new String[] {"ID"}, Partition.PART_TYPE_RANGE, "P1", "100", null, null, null);
        p1.setSubPartition(new SubPartition[] {new SubPartition("HASH", "SP1", null, null, null, null, new String[] {"NAME"})});
        MaterializedView mv = new MaterializedView("APP", "MV", 0);
        mv.setIvdOwner(true);
        mv.setColumns(new Column[] {commented("ID", "it's"), commented("NAME", null)});
        mv.setIvdColList(true);
        mv.setTsName("USERS");
        mv.setIvdTsName(true);
        mv.setPhysAttr(physAttr);
        mv.setIvdPhysAttr(true);
        mv.setDop(0);
        mv.setPartition(new Partition[] {p1});
        mv.setIvdPartition(true);
        // Build, refresh, row id, next function and query rewrite each add a line after the
        // partitions. Refresh with FAST writes ON DEMAND WITH ROWID NEXT SYSDATE + 1.
        mv.setBuild(true);
        mv.setBuildMode("IMMEDIATE");
        mv.setRefresh(true);
        mv.setAutoFast("FAST");
        mv.setIvdWithRowId(true);
        mv.setWithRowid(true);
        mv.setAutoFun("SYSDATE + 1");
        mv.setEnableQueryRewrite(true);
        mv.setSelectQuery("SELECT ID, NAME FROM T");
        mv.setComment("summary");
        mv.setIvdComment(true);

        assertEquals("CREATE MATERIALIZED VIEW APP.MV \n(\n\tID,\n\tNAME\n)\nTABLESPACE USERS \nPCTFREE 5 \nNOPARALLEL "
                + "\nPARTITION BY RANGE(ID)\nSUBPARTITION BY HASH(NAME)\n(\n\tPARTITION P1 VALUES LESS THAN (100)"
                + "\n\t(\n\t\tSUBPARTITION SP1\n\t)\n)\nBUILD IMMEDIATE \nREFRESH FAST ON DEMAND WITH ROWID NEXT SYSDATE + 1 "
                + "\nENABLE QUERY REWRITE \nAS SELECT ID, NAME FROM T ", mv.getDdlStmt(true));
        // Both comment getters return the same statements. The object comment uses MATERIALIZED
        // VIEW, and only ID, whose comment is set, gets a column statement.
        String[] comments = {"COMMENT ON MATERIALIZED VIEW APP.MV IS 'summary'", "COMMENT ON COLUMN APP.V.ID IS 'it''s'"};
        assertArrayEquals(comments, mv.getCommentStmts());
        assertArrayEquals(comments, mv.getCommentStmt());
        // The owner flag is never set on this view, so its comment names MV2 alone.
        MaterializedView bare = new MaterializedView("APP", "MV2", 0);
        bare.setComment("c");
        bare.setIvdComment(true);
        assertArrayEquals(new String[] {"COMMENT ON MATERIALIZED VIEW MV2 IS 'c'"}, bare.getCommentStmt());

        // On a prebuilt table, the alter form writes MOVE TABLESPACE ... ON PREBUILT TABLE WITHOUT
        // REDUCED PRECISION with a STORAGE clause for the initial extent and buffer pool. Clearing
        // the partition and column-list flags removes those sections, and the query is not
        // repeated.
        mv.setOnPrebuiltTable(true);
        mv.setIvdPartition(false);
        mv.setivdStorage(true);
        mv.setInitialExtent(65536);
        mv.setBufferPool("KEEP");
        mv.setIvdColList(false);
        assertEquals("ALTER MATERIALIZED VIEW APP.MV \n\nMOVE TABLESPACE USERS ON PREBUILT TABLE WITHOUT REDUCED PRECISION "
                + "STORAGE ( INITIAL  65536  BUFFER_POOL  KEEP)\nBUILD IMMEDIATE \nREFRESH FAST ON DEMAND WITH ROWID NEXT SYSDATE + 1 "
                + "\nENABLE QUERY REWRITE ", mv.getDdlStmt(false));
    }

    @Test
    void materializedViewLogWithFilterColumnsAndComment() {
        // With filter columns on, the column list follows WITH ROWID, SEQUENCE, and the new-values
        // flag adds INCLUDING NEW VALUES.
        MaterializedViewLog log = new MaterializedViewLog("APP", "T", 2);
        log.setIvdLogOwner(true);
        log.setTsName("USERS");
        log.setIvdTsName(true);
        log.setIvdWith(true);
        log.setWithRowid(true);
        log.setWithSequence(true);
        log.setWithFilterCols(true);
        log.setColumns(new Column[] {new Column("A", "DATE", 2), new Column("B", "DATE", 2)});
        log.setIncludeNewVal(true);
        log.setComment("Al's log");
        log.setIvdComment(true);
        assertEquals("CREATE MATERIALIZED VIEW LOG ON APP.T \nTABLESPACE USERS\nWITH ROWID,  SEQUENCE  (\n\tA,\n\tB\n)"
                + " INCLUDING NEW VALUES ", log.getDdlStmt(true));
        // The log's comment targets the master table APP.T, not the log table.
        assertEquals("COMMENT ON TABLE APP.T IS 'Al''s log'", log.getCommentStmt());

        log.setWithFilterCols(false);
        log.setIncludeNewVal(false);
        // The cache is flagged but false, so NOCACHE is written. The alter form uses MOVE
        // TABLESPACE and ADD instead of WITH, and clearing the two flags drops the column list and
        // gives EXCLUDING NEW VALUES.
        log.setIvdCache(true);
        assertEquals("ALTER MATERIALIZED VIEW LOG ON APP.T \nNOCACHE\nMOVE TABLESPACE USERS\nADD ROWID,  SEQUENCE "
                + " EXCLUDING NEW VALUES ", log.getDdlStmt(false));
        // getName returns the log table name, MLOG$_ followed by the master table name, rather
        // than T.
        assertEquals("MLOG$_T", log.getName());
    }
}

/*
 * Checks RecyclebinTable and RecyclebinIndex. The table's CREATE text covers columns, tablespace,
 * and range partitions with hash subpartitions, followed by the DDL of its indexes. The test also
 * checks its comment statements and the select, count and insert queries built from it.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.m.toolcom.Partition;
import com.m.toolcom.SubPartition;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class RecyclebinTest {

    /**
     * Builds a bitmap, local, partitioned index on ID, with the Ivd flags set for columns, type,
     * partitioning and locality.
     */
    private static RecyclebinIndex index() {
        RecyclebinIndex index = new RecyclebinIndex("APP", "BIN$IX", "APP", "BIN$T", RecyclebinIndex.IDX_BITMAP);
        index.setColList(Arrays.asList("ID"));
        index.setIvdColList(true);
        index.setIvdIndexType(true);
        index.setPartitioned(true);
        index.setIvdPartitioned(true);
        index.setIsLocal(true);
        index.setIvdLocal(true);
        return index;
    }

    @Test
    void recyclebinTableWritesColumnsPartitionsAndItsIndexes() {
        Column id = new Column("ID", "NUMBER", 2);
        Column doc = new Column("DOC", "BLOB", 2);
        Partition p1 = new Partition(new String[] {"ID"}, Partition.PART_TYPE_RANGE, "P1", "100", null, null, null);
        p1.setSubPartition(new SubPartition[] {new SubPartition("HASH", "SP1", null, null, null, null, new String[] {"NAME"})});
        RecyclebinTable table = new RecyclebinTable("APP", "BIN$T", 0);
        // CREATE TABLE lists DOC then ID as given, but the ordered queries below list ID first.
        table.setColumns(new Column[] {doc, id});
        table.setIvdColList(true);
        table.setTsName("USERS");
        table.setIvdTsName(true);
        table.setPartition(new Partition[] {p1});
        table.setIvdPartition(true);
        // The index statement follows the table's, separated by a semicolon and a blank line.
        table.setIndexes(new RecyclebinIndex[] {index()});
        table.setComment("x'y");
        table.setIvdComment(true);

        assertEquals("CREATE TABLE APP.BIN$T (\n\tDOC BLOB,\n\tID NUMBER\n)\nTABLESPACE USERS"
                + "\nPARTITION BY RANGE(ID)\nSUBPARTITION BY HASH(NAME)\n(\n\tPARTITION P1 VALUES LESS THAN (100)"
                + "\n\t(\n\t\tSUBPARTITION SP1\n\t)\n);\n\nCREATE BITMAP INDEX APP.BIN$IX ON APP.BIN$T (\n\tID\n)\nLOCAL",
                table.getDdlStmt(true));
        // The comment's single quote is doubled.
        assertArrayEquals(new String[] {"COMMENT ON TABLE APP.BIN$T IS 'x''y'"}, table.getCommentStmt());

        table.setWhere("");
        // With an empty where text the query ends in a space.
        assertEquals("SELECT REPLACE(ROWID,'*','0'), t.* FROM APP.BIN$T t ", table.getSelectAllQuery());
        // The ordered select lists columns through the t alias and replaces * in ROWID with 0.
        assertEquals("SELECT REPLACE(ROWID,'*','0'),t.ID,t.DOC FROM APP.BIN$T t", table.getOrderedSelectAllQuery());
        table.setSelectedPartition("P1");
        // With a selected partition and a hint, the query names the partition and selects ROWID
        // unchanged.
        assertEquals("SELECT /*PARALLEL*/ ROWID,t.ID,t.DOC FROM APP.BIN$T PARTITION (P1) t",
                table.getOrderedSelectAllQueryUsingHint("PARALLEL"));
        // The count query has no partition clause even with a partition selected.
        assertEquals("SELECT COUNT(*) FROM APP.BIN$T", table.getSelectCntQuery());
        assertEquals("INSERT INTO APP.BIN$T (ID, DOC ) VALUES (?, ?)", table.getOrderedPreparedInsertAllQuery());
        // Without a column list, the insert gives only one parameter marker per column.
        assertEquals("INSERT INTO APP.BIN$T VALUES (?, ?)", table.getPreparedInsertAllQuery());
    }

    @Test
    void recyclebinIndexAlterForm() {
        RecyclebinIndex index = index();
        index.setIvdIndexType(false);
        index.setRename(true);
        index.setNewIndexName("IX1");
        index.setIvdTablespace(true);
        index.setTsName("\"\"");
        index.setIvdLocal(false);
        index.setIvdOwner(false);
        // The owner flag off drops APP, and rename writes RENAME TO IX1 with the column list still
        // following. With the type and locality flags off, neither BITMAP nor LOCAL appears. A
        // tablespace of two double quotes writes nothing after REBUILD.
        assertEquals("ALTER INDEX BIN$IX RENAME TO IX1 (\n\tID\n)\nREBUILD ", index.getDdlStmt(false));
    }
}

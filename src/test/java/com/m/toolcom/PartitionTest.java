/*
 * Checks the partition clause text that Partition writes, including its LOB STORE AS clause, its
 * physical attributes and nested SubPartition clauses. Each expected string starts with a newline
 * and a tab.
 */
package com.m.toolcom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PartitionTest {

    /**
     * Builds a partition whose LOB part has compression MEDIUM and deduplication YES. Type, bound,
     * NEXT and PCTINCREASE are left to the caller so each case can null one of them.
     */
    private static Partition lobPartition(String type, String bound, String next, String pctIncrease) {
        return new Partition(new String[] {"ID"}, type, "P1", bound, null, null, "TS1",
                null, null, null, null, null, null, null, null, null,
                "DOC", "LOBS", "ENABLE", "8192", "MEDIUM", "1M", next, "1", "10", pctIncrease, "KEEP", "YES");
    }

    @Test
    void lobStorageIsWrittenOnlyWhenEveryLobValueIsSet() {
        // Every LOB storage value is set here, so the text ends with a STORAGE clause that carries
        // BUFFER_POOL. Compression NO gives NOCOMPRESS, and deduplication NO writes nothing.
        Partition full = new Partition(new String[] {"ID"}, Partition.PART_TYPE_RANGE, "P1", "10", null, null, "TS1",
                null, null, null, null, null, null, null, null, null,
                "DOC", "LOBS", "ENABLE", "8192", "NO", "1M", "2M", "1", "10", "0", "KEEP", "NO");
        // Cache YES adds CACHE. Logging NONE adds no word, which leaves the extra spaces seen in
        // the expected text.
        full.setPartCache("YES");
        full.setPartLogging("NONE");
        assertEquals("\n\tPARTITION P1 VALUES LESS THAN (10) TABLESPACE TS1"
                + "\n LOB (DOC) STORE AS ( TABLESPACE LOBS ENABLE STORAGE IN ROW CHUNK 8192 CACHE   NOCOMPRESS "
                + "\n STORAGE ( INITIAL 1M NEXT 2M MINEXTENTS 1 MAXEXTENTS 10 PCTINCREASE 0 BUFFER_POOL KEEP))",
                full.getDdlStmt(true));

        // NEXT is null, so the LOB STORAGE clause is left out even though the other storage values
        // are set.
        assertEquals("\n\tPARTITION P1 VALUES LESS THAN (10) TABLESPACE TS1"
                + "\n LOB (DOC) STORE AS ( TABLESPACE LOBS ENABLE STORAGE IN ROW CHUNK 8192 COMPRESS MEDIUM DEDUPLICATE )",
                lobPartition(Partition.PART_TYPE_RANGE, "10", null, "0").getDdlStmt(true));
        // A list partition writes VALUES with the bound as given instead of VALUES LESS THAN. A
        // null PCTINCREASE drops the LOB STORAGE clause the same way a null NEXT does.
        assertEquals("\n\tPARTITION P1 VALUES ('A') TABLESPACE TS1"
                + "\n LOB (DOC) STORE AS ( TABLESPACE LOBS ENABLE STORAGE IN ROW CHUNK 8192 COMPRESS MEDIUM DEDUPLICATE )",
                lobPartition(Partition.PART_TYPE_LIST, "'A'", "2M", null).getDdlStmt(true));
        Partition noComp = lobPartition(Partition.PART_TYPE_RANGE, "10", "2M", "0");
        // With compression null, neither COMPRESS nor NOCOMPRESS is written, and the complete
        // storage values bring the STORAGE clause back.
        noComp.setPartComp(null);
        assertEquals("\n\tPARTITION P1 VALUES LESS THAN (10) TABLESPACE TS1"
                + "\n LOB (DOC) STORE AS ( TABLESPACE LOBS ENABLE STORAGE IN ROW CHUNK 8192 DEDUPLICATE "
                + "\n STORAGE ( INITIAL 1M NEXT 2M MINEXTENTS 1 MAXEXTENTS 10 PCTINCREASE 0 BUFFER_POOL KEEP))",
                noComp.getDdlStmt(true));
    }

    @Test
    void partitionStorageLoggingAndSubpartitionLobs() {
        // Null arguments drop their keywords. Only INITRANS, PCTFREE and MAXTRANS remain, plus
        // INITIAL, MAXEXTENTS and BUFFER_POOL inside STORAGE.
        Partition part = new Partition(new String[] {"ID"}, Partition.PART_TYPE_RANGE, "P1", "10", "2", "5", null,
                "NO", null, "255", "64K", null, null, "UNLIMITED", null, "DEFAULT");
        part.setLogging("YES");
        SubPartition sub = new SubPartition("LIST", "SP1", "'X'", "", null, "TS2", "YES", new String[] {"CODE"});
        sub.setPartCol("DOC");
        // A second setPartCol call adds a second LOB clause, DOC then PIC, and both share the same
        // tablespace, cache, logging and compression.
        sub.setPartCol("PIC");
        sub.setPartTs("LOBS");
        sub.setPartCache("NO");
        sub.setPartLogging("NO");
        sub.setPartComp("HIGH");
        // The OTHER subpartition writes only its name, without its values or tablespace.
        part.setSubPartition(new SubPartition[] {sub, new SubPartition("OTHER", "SP2", "1", "2", "3", "TS3")});
        assertEquals("\n\tPARTITION P1 VALUES LESS THAN (10) INITRANS 2 PCTFREE 5 MAXTRANS 255"
                + "\n STORAGE ( INITIAL 64K MAXEXTENTS UNLIMITED BUFFER_POOL DEFAULT\n    ) LOGGING  NOCOMPRESS "
                + "\n\t(\n\t\tSUBPARTITION SP1 VALUES ('X') TABLESPACE TS2 COMPRESS"
                + " LOB (DOC) STORE AS ( TABLESPACE LOBS NOCACHE  NOLOGGING  COMPRESS HIGH)"
                + " LOB (PIC) STORE AS ( TABLESPACE LOBS NOCACHE  NOLOGGING  COMPRESS HIGH),\n\t\tSUBPARTITION SP2\n\t)",
                part.getDdlStmt(true));
    }
}

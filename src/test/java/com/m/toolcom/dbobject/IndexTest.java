/*
 * Checks the CREATE and ALTER INDEX text from Index, mostly its partition part from
 * IndexPartition. That part covers local, composite, global range and global hash descriptions.
 * One helper builds a one-column index on APP.T for database type 2 that writes its columns and
 * partitioning. Another builds a global partition from its type, name, bound, logging and
 * tablespaces. The expected strings fix the tab depth: partitions at one tab, subpartitions at
 * two, and extra attribute lines one tab deeper.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.m.toolcom.IndexGlobalPartition;
import com.m.toolcom.IndexLocalPartition;
import com.m.toolcom.IndexPartition;
import com.m.toolcom.IndexSubPartition;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class IndexTest {

    private static Index index(IndexPartition partition) {
        Index index = new Index("APP", "T_IX", "APP", "T", 2);
        index.setColList(Arrays.asList("ID"));
        index.setIvdColList(true);
        index.setIndexPartition(partition);
        index.setIvdPartitioned(true);
        return index;
    }

    private static IndexGlobalPartition global(int type, String name, String bound, String logging, List tablespaces) {
        IndexGlobalPartition part = new IndexGlobalPartition(type);
        part.setPartitionName(name);
        part.setBound(bound);
        part.setLogging(logging);
        part.setTablespaceNames(tablespaces);
        return part;
    }

    @Test
    void createIndexWithLocalCompositePartitions() {
        IndexLocalPartition p1 = new IndexLocalPartition("P1");
        p1.setTablespaceName("TS1");
        // PCTFREE goes on its own line two tabs deep, after the partition name and tablespace.
        p1.setPctFree("10");
        IndexLocalPartition p2 = new IndexLocalPartition("P2");
        p2.setLogging("NONE");
        // Logging NONE writes nothing, and the composite flag makes P2 write its subpartitions in
        // their own parenthesized block.
        p2.setIsComposite(true);
        IndexSubPartition sp1 = new IndexSubPartition("SP1");
        sp1.setTablespaceName("TS2");
        IndexSubPartition sp2 = new IndexSubPartition("SP2");
        sp2.setLogging("YES");
        // LOGGING is followed by a space, and INITRANS goes on a new line three tabs deep.
        sp2.setIniTrans("4");
        p2.setIndexSubPartitions(Arrays.asList(sp1, sp2));
        IndexPartition local = new IndexPartition(IndexPartition.LOCALITY_LOCAL, IndexPartition.TYPE_COMPOSITE);
        local.setPartitionDesc(Arrays.asList(p1, p2));
        Index index = index(local);
        index.setColList(Arrays.asList("ID", "NAME"));
        index.setIndexType(Index.IDX_UNIQUE);
        index.setIvdIndexType(true);
        index.setTsName("USERS");
        index.setIvdTablespace(true);
        index.setIsParallel(true);
        index.setParalValue(4);
        index.setIvdParallel(true);

        // Clauses come in this order: column list, TABLESPACE, PARALLEL, then LOCAL and the
        // partition list. P1 has no subpartition block because it is not composite.
        assertEquals("CREATE UNIQUE INDEX APP.T_IX ON APP.T (\n\tID,\n\tNAME\n)\nTABLESPACE USERS\nPARALLEL 4\n"
                + "LOCAL\n(\n\tPARTITION P1 TABLESPACE TS1\n\t\tPCTFREE 10,\n\tPARTITION P2\n\t(\n"
                + "\t\tSUBPARTITION SP1 TABLESPACE TS2,\n\t\tSUBPARTITION SP2 LOGGING \n\t\t\tINITRANS 4\n\t)\n)",
                index.getDdlStmt(true));
    }

    @Test
    void createIndexWithGlobalRangeAndHashPartitions() {
        IndexPartition range = new IndexPartition(IndexPartition.LOCALITY_GLOBAL, IndexPartition.TYPE_RANGE);
        range.setPartKeyColList(Arrays.asList("ID"));
        range.setPartitionDesc(Arrays.asList(
                global(IndexPartition.TYPE_RANGE, "G1", "100", "NO", Arrays.asList("TS1", "TS2")),
                global(IndexPartition.TYPE_RANGE, "G2", "MAXVALUE", null, null)));
        // G2 has neither logging nor tablespaces, so only its bound is written.
        assertEquals("CREATE INDEX APP.T_IX ON APP.T (\n\tID\n)\nGLOBAL PARTITION BY RANGE (\n\tID\n)\n(\n"
                + "\tPARTITION G1 VALUES LESS THAN (100) NOLOGGING  TABLESPACE TS1,\n"
                + "\tPARTITION G2 VALUES LESS THAN (MAXVALUE)\n)", index(range).getDdlStmt(true));

        IndexPartition hash = new IndexPartition(IndexPartition.LOCALITY_GLOBAL, IndexPartition.TYPE_HASH);
        hash.setPartKeyColList(Arrays.asList("\"ID\""));
        // Removing quotes on the partition strips the quoted key column. A partition named by a
        // single space writes two spaces before TABLESPACE.
        hash.setRemoveDoubleQuotation(true);
        hash.setPartitionDesc(Arrays.asList(global(IndexPartition.TYPE_HASH, " ", null, null, Arrays.asList("TS1"))));
        assertEquals("CREATE INDEX APP.T_IX ON APP.T (\n\tID\n)\nGLOBAL PARTITION BY HASH (\n\tID\n)\n(\n"
                + "\tPARTITION  TABLESPACE TS1\n)", index(hash).getDdlStmt(true));
        hash.setPartitionDesc(Arrays.asList());
        // With no partition descriptions, the partition text stops after the key column list,
        // without a parenthesized list.
        assertEquals("GLOBAL PARTITION BY HASH (\n\tID\n)\n", hash.getDdlStmt(true));
    }

    @Test
    void alterIndexRenamesAndRebuilds() {
        Index index = new Index("\"APP\"", "\"T_IX\"", "APP", "T", 2);
        index.setRemoveDoubleQuotation(true);
        index.setRename(true);
        index.setNewIndexName("T_IX2");
        index.setIvdTablespace(true);
        index.setIsCompression(true);
        index.setIvdCompression(true);
        index.setIvdReverse(true);
        index.setIvdSort(true);
        // Rename gives RENAME TO, the quotes on owner and name are stripped, and REBUILD is
        // followed by a space with no tablespace set yet. The reverse flag writes nothing here.
        assertEquals("ALTER INDEX APP.T_IX RENAME TO T_IX2\nREBUILD \nCOMPRESS\nNOSORT", index.getDdlStmt(false));
        index.setTsName("USERS");
        index.setRename(false);
        // Without an Ivd flag on the column list, the CREATE text has no columns after ON APP.T,
        // and the rename no longer applies.
        assertEquals("CREATE INDEX APP.T_IX ON APP.T\nTABLESPACE USERS\nCOMPRESS\nNOSORT", index.getDdlStmt(true));
    }

    @Test
    void unknownLocalityOrGlobalPartitionTypeThrows() {
        // A locality of 3 makes getDdlStmt throw UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> index(new IndexPartition(3, IndexPartition.TYPE_RANGE)).getDdlStmt(true));
        IndexPartition list = new IndexPartition(IndexPartition.LOCALITY_GLOBAL, IndexPartition.TYPE_RANGE);
        list.setPartKeyColList(Arrays.asList("ID"));
        list.setPartitionDesc(Arrays.asList(global(IndexPartition.TYPE_LIST, "G1", "1", null, null)));
        // A list-type partition inside global range partitioning also throws.
        assertThrows(UnsupportedOperationException.class, () -> index(list).getDdlStmt(true));
    }
}

/*
 * Checks how Table renders CREATE TABLE DDL, covering columns, key, storage, LOB, partition and
 * organization options. It also checks the select, count and prepared insert queries for several
 * dialect codes. A helper builds table APP.T with its column list flagged; each test turns on
 * clauses through paired value and Ivd setters, then compares the text. The ordered queries list
 * columns in the order getOrderedColumns returns, which the last test pins down.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.m.toolcom.LobColProp;
import com.m.toolcom.NestedTable;
import com.m.toolcom.Partition;
import com.m.toolcom.PhysAttr;
import com.m.toolcom.SubPartition;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class TableTest {

    /**
     * Every column is tied to APP.T so it matches the table the helper below creates.
     */
    private static Column column(String name, String type, int dbType) {
        return new Column("APP", "T", name, type, dbType);
    }

    /**
     * Flags the column list so the CREATE text always carries the column definitions.
     */
    private static Table table(Column... columns) {
        Table table = new Table("APP", "T", 2);
        table.setColumns(columns);
        table.setIvdColList(true);
        return table;
    }

    @Test
    void createTableWritesColumnsKeyOptionsCommentAndLaterVirtualColumn() {
        // ID gets precision 10 and a flagged NOT NULL. NAME's length 20 times size ratio 3 is
        // written as 60 BYTE. DOC is a CLOB that later receives a LOB storage clause.
        Column id = column("ID", "NUMBER", 2);
        id.setPrec(10);
        id.setIvdNullable(true);
        id.setNullable("N");
        Column name = column("NAME", "VARCHAR2", 2);
        name.setLength(20);
        name.setSizeRatio(3);
        Column doc = column("DOC", "CLOB", 2);
        // V1's expression refers to V2, which follows it in the column list, so the expected text
        // moves V1 into an ALTER TABLE ADD after the delimiter. V2 refers to the earlier ID and
        // stays inline.
        Column v1 = column("V1", "NUMBER", 2);
        v1.setIvdVirtual(true);
        v1.setDefaultExp("\"V2\" + 1");
        Column v2 = column("V2", "NUMBER", 2);
        v2.setIvdVirtual(true);
        v2.setDefaultExp("\"ID\" * 2");
        Table table = table(id, name, doc, v1, v2);
        table.setPkConstraint("T_PK");
        table.setIvdPkConstraint(true);
        table.setPkColumns(new Column[] {id});
        table.setIvdPkColumns(true);
        table.setTsName("USERS");
        table.setIvdTsName(true);
        table.setCompression(true);
        table.setIvdCompression(true);
        table.setCompressFor("OLTP");
        table.setIvdCompressFor(true);
        table.setRowMovement(true);
        table.setIvdRowMovement(true);
        table.setLobColprop(new LobColProp[] {new LobColProp("DOC", true, "T_DOC_SEG", "LOBS")});
        table.setIvdColProp(true);
        // Dop has no flag setter here, yet PARALLEL 4 is still written.
        table.setDop(4);
        table.setComment("Bob's table");
        table.setIvdComment(true);
        // showComments(true) appends COMMENT ON TABLE after a semicolon, with the apostrophe
        // doubled.
        table.showComments(true);

        // Statements are joined by a semicolon and newline, and the deferred virtual column
        // follows the ----ALTER_DELIMITER---- marker line.
        assertEquals("CREATE TABLE APP.T (\n"
                + "\tID NUMBER(10) NOT NULL,\n"
                + "\tNAME VARCHAR2(60 BYTE),\n"
                + "\tDOC CLOB,\n"
                + "\tV2 NUMBER GENERATED ALWAYS AS (\"ID\" * 2) VIRTUAL,\n"
                + "\tCONSTRAINT T_PK PRIMARY KEY(ID)\n)"
                + "\nTABLESPACE USERS\nCOMPRESS FOR OLTP\nENABLE ROW MOVEMENT "
                + "\nLOB (DOC) STORE AS T_DOC_SEG\n\t( TABLESPACE LOBS ENABLE STORAGE IN ROW  )"
                + "\nPARALLEL 4"
                + ";\nCOMMENT ON TABLE APP.T IS 'Bob''s table'"
                + ";\n----ALTER_DELIMITER----\nALTER TABLE APP.T\nADD (\n"
                + "\tV1 NUMBER GENERATED ALWAYS AS (\"V2\" + 1) VIRTUAL\n)", table.getDdlStmt(true));
        // The copy must carry every setting that affects DDL, because its statement has to match
        // the original exactly.
        assertEquals(table.getDdlStmt(true), table.copy(table).getDdlStmt(true));
    }

    @Test
    void physAttrWritesStorageOnlyWhenAnExtentIsSet() {
        // With only PCTFREE set, the physical attributes add no STORAGE clause.
        PhysAttr physAttr = new PhysAttr(2);
        physAttr.setPctFree(15);
        physAttr.setIvdPctFree(true);
        Table table = table(column("ID", "DATE", 2));
        table.setPhysAttr(physAttr);
        table.setIvdPhysAttr(true);
        assertEquals("CREATE TABLE APP.T (\n\tID DATE\n)\nPCTFREE 15", table.getDdlStmt(true));

        // Initial and next extents bring in STORAGE. The empty max-extents string is left out, so
        // an empty value counts as unset.
        physAttr.setInitialExtent("64K");
        physAttr.setNextExtent("128K");
        physAttr.setMaxExtetns("");
        assertEquals("CREATE TABLE APP.T (\n\tID DATE\n)\nPCTFREE 15 STORAGE (INITIAL 64K NEXT 128K)",
                table.getDdlStmt(true));
    }

    @Test
    void tableVariantsIotExternalNestedAndTablet() {
        // IOT_OVERFLOW writes ORGANIZATION INDEX followed by the threshold, the INCLUDING column
        // and the overflow tablespace. The flagged compression produces no clause in this variant.
        Table iot = table(column("ID", "DATE", 2));
        iot.setIotType("IOT_OVERFLOW");
        iot.setIvdIotType(true);
        iot.setPctThreshold(30);
        iot.setIvdPctThreshold(true);
        iot.setIncludeColumn("ID");
        iot.setIvdIncludeColumn(true);
        iot.setOverflowTsName("OVF");
        iot.setIvdOverflowTsname(true);
        iot.setCompression(true);
        iot.setIvdCompression(true);
        assertEquals("CREATE TABLE APP.T (\n\tID DATE\n)\nORGANIZATION INDEX"
                + "\nPCTTHRESHOLD 30\nINCLUDING ID\nOVERFLOW TABLESPACE OVF", iot.getDdlStmt(true));

        // Each setLocation/setLocationDir pair adds a location rather than replacing the last,
        // since both appear. The first file, whose directory matches the default, is written bare;
        // the second gets its DIR2: prefix.
        Table ext = table(column("ID", "DATE", 2));
        ext.setIvdExternal(true);
        ext.setDirName("DIR1");
        ext.setAccessParam("FIELDS TERMINATED BY ','");
        ext.setLocation("a.csv");
        ext.setLocationDir("DIR1");
        ext.setLocation("b.csv");
        ext.setLocationDir("DIR2");
        ext.setRejectLimit("UNLIMITED");
        assertEquals("CREATE TABLE APP.T (\n\tID DATE\n)\nORGANIZATION EXTERNAL (\n\tDEFAULT DIRECTORY DIR1"
                + "\n\tACCESS PARAMETERS (FIELDS TERMINATED BY ',') \n\tLOCATION ('a.csv',\n\t          DIR2:'b.csv')"
                + "\n)\nREJECT LIMIT UNLIMITED", ext.getDdlStmt(true));

        // isIvdNested(true) turns on the nested table clause. With the second argument true,
        // getDdlStmt adds a HASH clause built from the tablet's column list; with false it is left
        // out.
        Table nested = table(column("ID", "DATE", 2));
        nested.isIvdNested(true);
        nested.setNestedTable(new NestedTable[] {new NestedTable("ITEMS", null, "ITEMS_TAB")});
        nested.setGtid(7);
        nested.setTablet(new Tablet(0, null, 2, null, 0, 1, 2, null, Arrays.asList("ID", "NAME")));
        assertEquals("CREATE TABLE APP.T (\n\tID DATE\n)\nNESTED TABLE ITEMS STORE AS ITEMS_TAB\n"
                + "\nHASH (ID,NAME)\n", nested.getDdlStmt(true, true));
        assertEquals("CREATE TABLE APP.T (\n\tID DATE\n)\nNESTED TABLE ITEMS STORE AS ITEMS_TAB\n",
                nested.getDdlStmt(true, false));
    }

    @Test
    void partitionedTableWritesRangeHeaderSubpartitionsAndEachPartition() {
        // P1's HASH subpartitions on NAME and CODE supply the table-level SUBPARTITION BY
        // HASH(NAME,CODE) header. P1's "10" shows up as PCTFREE 10 and P2's trailing "YES" as
        // COMPRESS.
        String[] key = {"ID"};
        Partition p1 = new Partition(key, Partition.PART_TYPE_RANGE, "P1", "100", null, "10", "USERS");
        p1.setSubPartition(new SubPartition[] {
            new SubPartition("HASH", "SP1", null, null, null, "TS1", new String[] {"NAME", "CODE"}),
            new SubPartition("HASH", "SP2", null, null, null, "TS2", new String[] {"NAME", "CODE"})});
        Partition p2 = new Partition(key, Partition.PART_TYPE_RANGE, "P2", "MAXVALUE", null, null, null, "YES");
        Table table = table(column("ID", "DATE", 2));
        table.setPartition(new Partition[] {p1, p2});
        table.setIvdPartition(true);

        assertEquals("CREATE TABLE APP.T (\n\tID DATE\n)\nPARTITION BY RANGE(ID)\nSUBPARTITION BY HASH(NAME,CODE)\n("
                + "\n\tPARTITION P1 VALUES LESS THAN (100) TABLESPACE USERS PCTFREE 10"
                + "\n\t(\n\t\tSUBPARTITION SP1 TABLESPACE TS1,\n\t\tSUBPARTITION SP2 TABLESPACE TS2\n\t),"
                + "\n\tPARTITION P2 VALUES LESS THAN (MAXVALUE) COMPRESS \n)", table.getDdlStmt(true));
    }

    @Test
    void listAndHashPartitionsWriteTheirOwnClauses() {
        // A LIST partition writes VALUES with its literal list. The long constructor's "2", "NO"
        // and "1M" become INITRANS 2, NOCOMPRESS and STORAGE INITIAL 1M. The HASH partition writes
        // only its name and tablespace, so its "X", "2" and "10" do not appear. Each text starts
        // with newline and tab so a table can concatenate partitions.
        String[] key = {"CODE"};
        Partition list = new Partition(key, Partition.PART_TYPE_LIST, "P_A", "'A','B'", "2", null, "TS1",
                "NO", null, null, "1M", null, null, null, null, null);
        Partition hash = new Partition(key, Partition.PART_TYPE_HASH, "P_H", "X", "2", "10", "TS2");
        assertEquals("\n\tPARTITION P_A VALUES ('A','B') TABLESPACE TS1 INITRANS 2\n STORAGE ( INITIAL 1M\n    ) NOCOMPRESS ",
                list.getDdlStmt(true));
        assertEquals("\n\tPARTITION P_H TABLESPACE TS2", hash.getDdlStmt(true));
    }

    @Test
    void dataQueriesSelectCountAndInsertForEachDialect() {
        // Columns are declared out of order. The plain select uses t.* and the where clause. The
        // ordered select follows getOrderedColumns: NUMBER, then CLOB, then the SDO_GEOMETRY
        // column wrapped in SDO_UTIL.TO_WKBGEOMETRY, then LONG RAW. Neither the ordered select nor
        // the count carries the where clause.
        Column id = column("ID", "NUMBER", 2);
        Column doc = column("DOC", "CLOB", 2);
        Column raw = column("RAW_LONG", "LONG RAW", 2);
        Column shape = column("SHAPE", "SDO_GEOMETRY", 2);
        Table table = table(raw, doc, id, shape);
        table.setWhere("WHERE ID > 0");

        assertEquals("SELECT REPLACE(ROWID,'*','0'), t.* FROM APP.T t WHERE ID > 0", table.getSelectAllQuery());
        assertEquals("SELECT REPLACE(ROWID,'*','0'),t.ID,t.DOC,SDO_UTIL.TO_WKBGEOMETRY(t.SHAPE),t.RAW_LONG FROM APP.T t",
                table.getOrderedSelectAllQuery());
        // With a partition and flashback text set, the hinted query puts both between table and
        // alias and wraps the hint in a block comment. It drops the ROWID column and returns SHAPE
        // without conversion.
        table.setSelectedPartition("P1");
        table.setFlashbackTime("AS OF SCN 42");
        assertEquals("SELECT /*FULL(t)*/ t.ID, t.DOC, t.SHAPE, t.RAW_LONG FROM APP.T PARTITION (P1) AS OF SCN 42 t",
                table.getOrderedSelectAllQueryUsingHint("FULL(t)", true));
        assertEquals("SELECT COUNT(*) FROM APP.T", table.getSelectCntQuery());
        assertEquals("INSERT INTO APP.T (ID, DOC, SHAPE, RAW_LONG ) VALUES (?, ?, ?, ?)",
                table.getOrderedPreparedInsertAllQuery(true));

        // With type code 8, the insert strips quotes from all names. The ordered select
        // backtick-quotes each column but keeps the quoted owner and table.
        Table my = new Table("\"APP\"", "\"T\"", 8);
        my.setColumns(new Column[] {column("\"ID\"", "INT", 8), column("\"NOTE\"", "TEXT", 8)});
        assertEquals("INSERT INTO APP.T (ID, NOTE ) VALUES (?, ?)", my.getOrderedPreparedInsertAllQueryForMySQL());
        assertEquals("SELECT REPLACE(ROWID,'*','0'),t.`ID`,t.`NOTE` FROM \"APP\".\"T\" t", my.getOrderedSelectAllQuery());

        // With type code 3, a jsonb column gets a ?::jsonb placeholder. The ordered select casts
        // NUMBER to NUMERIC and converts inet through host()::varchar.
        Table pg = new Table("app", "t", 3);
        pg.setColumns(new Column[] {column("id", "NUMBER", 3), column("doc", "jsonb", 3), column("addr", "inet", 3)});
        assertEquals("INSERT INTO app.t (id, doc, addr ) VALUES (?, ?::jsonb, ?)", pg.getPreparedInsertAllQuery());
        assertEquals("SELECT REPLACE(ROWID,'*','0'),id::NUMERIC,doc,host(addr)::varchar FROM app.t t",
                pg.getOrderedSelectAllQuery());
    }

    @Test
    void orderedColumnsPutLobsThenLongsThenLocalTimestampsAndDropVirtualAndIdentity() {
        // getOrderedColumns drops the virtual and identity columns and returns P, F, B, L, Z.
        // getOrderedLobColumns keeps all seven as P, Z, V, I, L, B, F. The prepared insert follows
        // the first order.
        Column lng = column("L", "LONG", 2);
        Column plain = column("P", "NUMBER", 2);
        Column blob = column("B", "BLOB", 2);
        Column ltz = column("Z", "TIMESTAMP(6) WITH LOCAL TIME ZONE", 2);
        Column virtual = column("V", "NUMBER", 2);
        virtual.setIvdVirtual(true);
        Column identity = column("I", "NUMBER", 2);
        identity.setIdentity("ALWAYS");
        Column fixed = column("F", "CLOB", 2);
        fixed.setNoReorder(true);
        Table table = table(lng, plain, blob, ltz, virtual, identity, fixed);

        assertArrayEquals(new Column[] {plain, fixed, blob, lng, ltz}, table.getOrderedColumns());
        assertArrayEquals(new Column[] {plain, ltz, virtual, identity, lng, blob, fixed}, table.getOrderedLobColumns());
        assertEquals("INSERT INTO APP.T (P, F, B, L, Z ) VALUES (?, ?, ?, ?, ?)", table.getOrderedPreparedInsertAllQuery());
    }
}

/*
 * Checks Tablespace DDL for permanent, temporary and undo tablespaces in create and alter form.
 * Data files are listed one per line with size, reuse and autoextend clauses. Logging, extent and
 * segment management, storage, server and encryption clauses follow them. A helper builds each
 * DataFile with a directory and a flagged file name.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.m.toolcom.DataFile;
import com.m.toolcom.PhysAttr;
import org.junit.jupiter.api.Test;

class TablespaceTest {

    /**
     * When the path is non-null, the written name is that path plus the file's base name with a
     * .dtf extension, in quotes. A null path leaves the name as given and unquoted.
     */
    private static DataFile file(String name, String path) {
        DataFile file = new DataFile(name, 2);
        file.setDataFilePath(path);
        file.setIvdFileName(true);
        return file;
    }

    @Test
    void createTablespaceWritesDataFilesAndStorage() {
        // The first file writes SIZE 1048576 REUSE. The second writes AUTOEXTEND ON NEXT 65536
        // MAXSIZE UNLIMITED, and files are separated by a comma and newline.
        DataFile first = file("/old/dir/ts1.dbf", "/u01/data");
        first.setFileSize(1048576);
        first.setIvdFileSize(true);
        first.setIsReuse(true);
        first.setIvdReuse(true);
        DataFile second = file("ts2.dbf", null);
        second.setIsAutoExtOn(true);
        second.setIvdAutoExt(true);
        second.setNextSize(65536);
        second.setIvdNextSize(true);
        second.setIsUnlimited(true);
        second.setIvdMaxSize(true);
        // These storage values have no flags of their own, yet once the tablespace storage flag is
        // set they appear as STORAGE (INITIAL 1M MINEXTENTS 1 PCTINCREASE 0).
        PhysAttr storage = new PhysAttr(2);
        storage.setInitialExtent("1M");
        storage.setMinExtents("1");
        storage.setPctIncrease("0");
        Tablespace ts = new Tablespace("TS1", 2);
        ts.setDataFiles(new DataFile[] {first, second});
        ts.setIvdDataFile(true);
        ts.setIvdLogging(true);
        ts.setIsLogging(true);
        ts.setIvdExtManage(true);
        ts.setIvdSegManage(true);
        ts.setIsAuto(true);
        ts.setStorage(storage);
        ts.setIvdStorage(true);

        assertEquals("CREATE TABLESPACE TS1 DATAFILE\n\t'/u01/data/ts1.dtf' SIZE 1048576 REUSE,\n"
                + "\tts2.dbf AUTOEXTEND ON NEXT 65536 MAXSIZE UNLIMITED\nLOGGING"
                + "\nEXTENT MANAGEMENT LOCAL AUTOALLOCATE\nSEGMENT SPACE MANAGEMENT AUTO"
                + "\n STORAGE (INITIAL 1M MINEXTENTS 1 PCTINCREASE 0)", ts.getDdlStmt(true));
    }

    @Test
    void temporaryAlterAndFileNameRules() {
        // An empty path keeps just the base name, quoted and with .dtf. The path "/d/" joins
        // without a doubled slash. Flagged autoextend with nothing set writes AUTOEXTEND OFF, and
        // the flagged, never-set next size adds nothing.
        DataFile noExt = file("dir.v/temp01", "");
        noExt.setIvdAutoExt(true);
        noExt.setIvdNextSize(true);
        Tablespace ts = new Tablespace("TEMP1", 2);
        ts.setDataFiles(new DataFile[] {noExt, file("t2.f", "/d/")});
        ts.setIvdDataFile(true);
        // The permanence value is never set, so this is a TEMPORARY tablespace and the alter form
        // writes ADD TEMPFILE. Of the flagged logging, online and force-logging values, only NO
        // FORCE LOGGING appears. Uniform size 1024 and the encryption type follow on the extent
        // line.
        ts.setIvdPerm(true);
        ts.setIvdLogging(true);
        ts.setIvdOnLine(true);
        ts.setIvdFrcLog(true);
        ts.setIvdExtManage(true);
        ts.setIsUniform(true);
        ts.setUniSize(1024);
        ts.setIvdUniSize(true);
        ts.setSvrName("");
        ts.setIsEncrypted(true);
        ts.setEncryptionType("AES128");
        assertEquals("ALTER TEMPORARY TABLESPACE TEMP1 ADD TEMPFILE\n\t'temp01.dtf' AUTOEXTEND OFF,\n\t'/d/t2.dtf'"
                + "\nNO FORCE LOGGING\nEXTENT MANAGEMENT LOCAL UNIFORM SIZE 1024 ENCRYPTION USING 'AES128'",
                ts.getDdlStmt(false));

        // For this undo tablespace, the online value is flagged but never set and is written as
        // OFFLINE, followed by PERMANENT. A non-empty server name with default storage adds SERVER
        // S1 DEFAULT STORAGE (ENCRYPT).
        Tablespace undo = new Tablespace("UNDO1", 2);
        undo.setIsBigFile(true);
        undo.setIvdUndo(true);
        undo.setIsUndo(true);
        undo.setIvdPerm(true);
        undo.setIsPerm(true);
        undo.setIvdOnLine(true);
        undo.setIvdFrcLog(true);
        undo.setSvrName("S1");
        undo.setDefaultStorage(true);
        assertEquals("CREATE BIGFILE UNDO TABLESPACE UNDO1 \nOFFLINE\nPERMANENT\nSERVER S1 DEFAULT STORAGE (ENCRYPT) ",
                undo.getDdlStmt(true));
    }
}

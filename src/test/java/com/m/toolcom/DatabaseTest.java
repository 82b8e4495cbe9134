/*
 * Checks the DATAFILE statements that Database writes for database type 2: resize, autoextend and
 * rename, each requested through its Ivd flag. The expected text keeps only the base name of a
 * file and appends .dbf. Several requested actions come out as separate statements joined by a
 * semicolon and newline.
 */
package com.m.toolcom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DatabaseTest {

    @Test
    void alterDatabaseWritesResizeAutoextendAndRename() {
        Database resize = new Database(2);
        resize.setFileName("/u01/data/users01.dat");
        resize.setFileSize(2048);
        resize.setIvdResize(true);
        // /u01/data/users01.dat becomes 'users01.dbf': the directory and the extension are dropped
        // before .dbf is added.
        assertEquals("ALTER DATABASE DATAFILE 'users01.dbf' RESIZE 2048", resize.getDdlStmt(false));

        Database auto = new Database(2);
        auto.setFileName("users01");
        auto.setIsAutoExtOn(true);
        auto.setIvdAutoExtOn(true);
        auto.setNextSize(10);
        auto.setIvdNextSize(true);
        auto.setMaxSize(100);
        auto.setIvdMaxSize(true);
        // A bare name still gets .dbf, and NEXT and MAXSIZE follow AUTOEXTEND ON because both of
        // their Ivd flags are set.
        assertEquals("ALTER DATABASE DATAFILE 'users01.dbf' AUTOEXTEND ON NEXT 10 MAXSIZE 100", auto.getDdlStmt(false));

        Database rename = new Database(2);
        rename.setOldFileName("/a.b/old");
        rename.setFileName("new.f");
        rename.setIvdRename(true);
        // The dot inside the directory /a.b does not end up in the name: only old is kept.
        assertEquals("ALTER DATABASE RENAME FILE 'old.dbf' TO 'new.dbf'", rename.getDdlStmt(false));

        rename.setFileSize(10);
        rename.setIvdResize(true);
        rename.setIvdAutoExtOn(true);
        // Resize and autoextend each add a statement ahead of the rename, and both use the new
        // name. Autoextend is OFF because isAutoExtOn was never set on this object. Only the last
        // statement has no terminator.
        assertEquals("ALTER DATABASE DATAFILE 'new.dbf' RESIZE 10;\nALTER DATABASE DATAFILE 'new.dbf' AUTOEXTEND OFF;"
                + "\nALTER DATABASE RENAME FILE 'old.dbf' TO 'new.dbf'", rename.getDdlStmt(false));
    }

    @Test
    void autoextendFlagsChooseOnOffOrNothing() {
        Database db = new Database(2);
        db.setFileName("f");
        db.setIvdAutoExtOn(true);
        // getDdlStmt(true) switches ALTER to CREATE and leaves the rest of the text the same.
        assertEquals("CREATE DATABASE DATAFILE 'f.dbf' AUTOEXTEND OFF", db.getDdlStmt(true));
        db.setIvdAutoExtOn(false);
        db.setIvdUnlimited(true);
        db.setIsAutoExtOn(true);
        db.setIsUnlimited(true);
        // With the unlimited flags set but IvdAutoExtOn cleared, the text stops after AUTOEXTEND
        // and a space, with no ON.
        assertEquals("ALTER DATABASE DATAFILE 'f.dbf' AUTOEXTEND ", db.getDdlStmt(false));
        db.setIvdMaxSize(true);
        // MAXSIZE UNLIMITED appears only once IvdMaxSize is set, and it is written after two
        // spaces.
        assertEquals("ALTER DATABASE DATAFILE 'f.dbf' AUTOEXTEND  MAXSIZE UNLIMITED", db.getDdlStmt(false));
    }
}

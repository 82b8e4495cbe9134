/*
 * Checks the user, role, object privilege and system privilege statements. The boolean passed to
 * getDdlStmt picks CREATE or ALTER for users and roles, and GRANT or REVOKE for privileges.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import org.junit.jupiter.api.Test;

class PrivilegeTest {

    @Test
    void createAndAlterUser() {
        Schema user = new Schema("\"APP\"", "pa'ss", 1);
        user.setIvdEncrypted(true);
        user.setTsName("\"USERS\"");
        user.setIvdTsName(true);
        user.setTempTsName("TEMP");
        user.setIvdTempTsName(true);
        user.setProfile("");
        user.setIvdProfile(true);
        user.setIvdPwExpire(true);
        user.setIvdAccount(true);
        // An encrypted password goes in single quotes with its own quote doubled, giving 'pa''ss'.
        // An empty profile writes no line although its flag is set. The expire and account flags,
        // with no unlock, give PASSWORD EXPIRE and ACCOUNT LOCK.
        assertEquals("CREATE USER \"APP\" IDENTIFIED BY ENCRYPTED 'pa''ss'\nDEFAULT TABLESPACE \"USERS\""
                + "\nTEMPORARY TABLESPACE TEMP\nPASSWORD EXPIRE\nACCOUNT LOCK", user.getDdlStmt(true));

        Schema plain = new Schema("APP", "my secret", 1);
        plain.setUnlock(true);
        plain.setIvdAccount(true);
        // A plain password is put in double quotes, and the unlock setting turns the account line
        // into ACCOUNT UNLOCK.
        assertEquals("ALTER USER APP IDENTIFIED BY \"my secret\"\nACCOUNT UNLOCK", plain.getDdlStmt(false));
        // The three-argument form with 8 and 0 writes CREATE SCHEMA, with the quotes removed from
        // the name.
        assertEquals("CREATE SCHEMA APP", new Schema("\"APP\"", "x", 1).getDdlStmt(true, 8, 0));
    }

    @Test
    void createAndAlterRole() {
        Role role = new Role("R1", "pw", 0);
        assertEquals("CREATE ROLE R1 IDENTIFIED BY \"pw\"", role.getDdlStmt(true));
        role.setIvdEncrypted(true);
        // A plain role password is double-quoted, and the encrypted flag switches it to single
        // quotes.
        assertEquals("ALTER ROLE R1 IDENTIFIED BY ENCRYPTED 'pw'", role.getDdlStmt(false));
        assertEquals("CREATE ROLE R2", new Role("R2", "", 0).getDdlStmt(true));
        // An empty password writes no IDENTIFIED clause on create, and a null one writes NOT
        // IDENTIFIED on alter.
        assertEquals("ALTER ROLE R2 NOT IDENTIFIED", new Role("R2", null, 0).getDdlStmt(false));
    }

    @Test
    void objectPrivilegeGrantAndRevoke() {
        ObjPriv update = new ObjPriv("UPDATE", "BOB", "APP", "T", 2);
        update.setColList(Arrays.asList("A", "B"));
        update.setOption(1);
        // Option 1 adds WITH GRANT OPTION after the column list in parentheses.
        assertEquals("GRANT UPDATE(A, B) ON APP.T TO BOB\nWITH GRANT OPTION", update.getDdlStmt(true));
        // REVOKE drops the option and uses FROM instead of TO.
        assertEquals("REVOKE UPDATE(A, B) ON APP.T FROM BOB", update.getDdlStmt(false));

        ObjPriv select = new ObjPriv("SELECT", "BOB", "APP", "T", 2);
        select.setOption(2);
        // Option 2 writes WITH HIERARCHY OPTION.
        assertEquals("GRANT SELECT ON APP.T TO BOB\nWITH HIERARCHY OPTION", select.getDdlStmt(true));
        ObjPriv insert = new ObjPriv("INSERT", "BOB", "SYS", "D1", 2);
        insert.setColList(Collections.emptyList());
        insert.setIsDirectory(true);
        // An empty column list adds no parentheses, and the directory flag writes ON DIRECTORY
        // without the owner.
        assertEquals("GRANT INSERT ON DIRECTORY D1 TO BOB", insert.getDdlStmt(true));
    }

    @Test
    void systemPrivilegeAdminOptionDependsOnDbType() {
        SysPriv priv = new SysPriv("CREATE SESSION", "\"BOB\"", 2);
        priv.setOption(1);
        priv.setRemoveDoubleQuotation(true);
        assertEquals("GRANT CREATE SESSION TO BOB\nWITH ADMIN OPTION", priv.getDdlStmt(true));
        assertEquals("REVOKE CREATE SESSION FROM BOB", priv.getDdlStmt(false));
        SysPriv other = new SysPriv("CREATE TABLE", "BOB", 1);
        other.setOption(1);
        // Under type 1, option 1 adds no ADMIN OPTION and option 4 does. Under type 2, option 1 is
        // enough.
        assertEquals("GRANT CREATE TABLE TO BOB", other.getDdlStmt(true));
        other.setOption(4);
        assertEquals("GRANT CREATE TABLE TO BOB\nWITH ADMIN OPTION", other.getDdlStmt(true));
    }
}

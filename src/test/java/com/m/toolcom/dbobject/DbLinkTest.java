/*
 * Checks the CREATE DATABASE LINK text, including the PUBLIC flag, the CONNECT TO clause and the
 * USING string.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DbLinkTest {

    @Test
    void connectToNeedsUserAndPassword() {
        assertEquals("CREATE PUBLIC DATABASE LINK L1 CONNECT TO BOB IDENTIFIED BY \"pw\" USING 'remote' ",
                new DbLink("APP", "L1", "BOB", "pw", true, "remote").getDdlStmt(true));
        // An empty password drops CONNECT TO even with a user set, and a null connect string
        // becomes USING ''.
        assertEquals("CREATE DATABASE LINK L2 USING '' ",
                new DbLink("APP", "L2", "BOB", "", false, null).getDdlStmt(true));
    }
}

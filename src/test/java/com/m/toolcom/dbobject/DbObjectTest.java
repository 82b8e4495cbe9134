/*
 * Checks two DbObject helpers: the owner.name form of an object's name, and the type name looked
 * up from a type code.
 */
package com.m.toolcom.dbobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DbObjectTest {

    @Test
    void schemaObjectNameJoinsOwnerAndNameAndCanDropQuotes() {
        Table table = new Table("\"APP\"", "\"T\"", 2);
        assertEquals("\"APP\".\"T\"", table.getSchemaObjName());
        // The flag strips the double quotes from both the owner and the name.
        table.setRemoveDoubleQuotation(true);
        assertEquals("APP.T", table.getSchemaObjName());
        // A role has no owner, so its name is written alone.
        assertEquals("R1", new Role("R1", null, 0).getSchemaObjName());
    }

    @Test
    void objectTypeNamesByCode() {
        assertEquals("constraint", DbObject.getDbObjType(DbObject.DB_OBJECT_CONSTRAINT));
        assertEquals("materialized view log", DbObject.getDbObjType(DbObject.DB_OBJECT_MATERIALIZED_VIEW_LOG));
        assertEquals("package body", DbObject.getDbObjType(DbObject.DB_OBJECT_PACKAGE_BODY));
        assertEquals("scheduler", DbObject.getDbObjType(DbObject.DB_OBJECT_SCHEDULER));
        // Codes without a type name, such as the column code and NO_LOB, give an empty string
        // rather than null.
        assertEquals("", DbObject.getDbObjType(DbObject.DB_OBJECT_COLUMN));
        assertEquals("", DbObject.getDbObjType(DbObject.NO_LOB));
    }
}

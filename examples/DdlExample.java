/*
 * Configures each object through setters for database type 2 and pairs most values with their Ivd
 * flag. It then asks each object for getDdlStmt(true) and adds the terminator itself. The four
 * objects share only the owner APP, the table EMP and the type value. The constraint and the index
 * name EMP's columns by string, not through the Column objects.
 */
import com.m.toolcom.PhysAttr;
import com.m.toolcom.dbobject.Column;
import com.m.toolcom.dbobject.Constraint;
import com.m.toolcom.dbobject.Index;
import com.m.toolcom.dbobject.Sequence;
import com.m.toolcom.dbobject.Table;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Builds a table with two columns and storage values, its primary key, an index on it and a
 * sequence, and prints the DDL of each.
 */
public class DdlExample {

    public static void main(String[] args) throws Exception {
        // The same type value goes to every constructor, PhysAttr included, so all parts render
        // for one database type.
        final int dbType = 2;

        Column id = new Column("APP", "EMP", "ID", "NUMBER", dbType);
        id.setPrec(10);
        id.setIvdNullable(true);
        // Nullability is given as the string N, not a boolean, and is paired with its Ivd flag set
        // just above.
        id.setNullable("N");
        Column name = new Column("APP", "EMP", "NAME", "VARCHAR2", dbType);
        name.setLength(50);
        // NAME gets a length of 50 and a size ratio of 1, neither paired with an Ivd flag.
        name.setSizeRatio(1);

        PhysAttr physAttr = new PhysAttr(dbType);
        physAttr.setPctFree(20);
        physAttr.setIvdPctFree(true);
        physAttr.setInitialExtent("64K");
        physAttr.setNextExtent("1M");

        Table table = new Table("APP", "EMP", dbType);
        table.setColumns(new Column[] {id, name});
        table.setIvdColList(true);
        table.setPhysAttr(physAttr);
        table.setIvdPhysAttr(true);
        // The statement terminator and blank line are added here because the text returned by
        // getDdlStmt carries none.
        System.out.println(table.getDdlStmt(true) + ";\n");

        Constraint pk = new Constraint("EMP_PK", "APP", "EMP", Constraint.CONSTRAINT_PRIMARY_KEY, dbType, 0);
        // With the manual flag and enabled set, the constraint keeps its name EMP_PK and no
        // DISABLE is written, as the constraint tests show.
        pk.setManualFlag(true);
        pk.setEnabled(true);
        pk.setColList(Arrays.asList("ID"));
        System.out.println(pk.getDdlStmt(true) + ";\n");

        // Index owner and name come first, then the owner and name of the indexed table.
        Index index = new Index("APP", "EMP_NAME_IX", "APP", "EMP", dbType);
        index.setColList(Arrays.asList("NAME"));
        index.setIvdColList(true);
        System.out.println(index.getDdlStmt(true) + ";\n");

        Sequence sequence = new Sequence("APP", "EMP_SEQ", dbType);
        sequence.setStart(BigDecimal.ONE);
        sequence.setIncrementBy(1);
        sequence.setIvdIncrementBy(true);
        sequence.setCache(20);
        sequence.setIvdCache(true);
        System.out.println(sequence.getDdlStmt(true) + ";");
    }
}

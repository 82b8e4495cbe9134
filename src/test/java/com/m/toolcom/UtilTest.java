/*
 * Checks the Util helpers: quoting and defaults for strings, hex output, padding, byte-order
 * conversions between numbers and arrays, a bit test, and directory creation and removal.
 */
package com.m.toolcom;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilTest {

    @Test
    void textHelpersAndByteConversionsRoundTrip() {
        // A is one byte, 0x41, and é is two UTF-8 bytes, C3 A9, giving six upper-case hex digits.
        assertEquals("41C3A9", Util.toHexaString("A\u00e9", "UTF-8"));
        assertEquals("O''Neil''s", Util.duplicateSingleQuote("O'Neil's"));
        assertNull(Util.duplicateSingleQuote(null));
        assertEquals("", Util.checkNull(null));
        assertEquals("---", Util.makeSpaceStr('-', 3));
        assertEquals("d", Util.getEmptyString(null, "d"));
        // A length of 5 needs 3 bytes of padding, and a length of 8 needs none.
        assertEquals(3, Util.getPadLength(5));
        assertEquals(0, Util.getPadLength(8));

        byte[] buf = new byte[6];
        // int2bytes writes the most significant byte first from offset 1 and returns the count
        // written, 4. Bytes 0 and 5 stay untouched.
        assertEquals(4, Util.int2bytes(0x01020304, buf, 1, 4));
        assertArrayEquals(new byte[] {0, 1, 2, 3, 4, 0}, buf);
        assertEquals(0x01020304, Util.byte2int(buf, 1, 4));
        // The R variants use the reverse byte order, so the same four bytes read back as
        // 0x04030201.
        assertEquals(0x04030201, Util.byte2intR(buf, 1, 4));
        Util.int2bytesR(0xCAFE, buf, 0, 2);
        // int2bytesR puts the low byte 0xFE first.
        assertArrayEquals(new byte[] {(byte) 0xFE, (byte) 0xCA}, new byte[] {buf[0], buf[1]});
        assertEquals(0xCAFE, Util.byte2intR(buf, 0, 2));
        byte[] lbuf = new byte[8];
        Util.long2bytes(-2L, lbuf, 0, 8);
        assertEquals(-2L, Util.byte2long(lbuf, 0, 8));
        // Five bytes hold a value above 32 bits, which the long variants keep whole through the
        // round trip.
        Util.long2bytesR(0x1122334455L, lbuf, 0, 5);
        assertEquals(0x1122334455L, Util.byte2longR(lbuf, 0, 5));
    }

    @Test
    void bitmapTestCountsBitsFromTheRight() {
        // 0b00100100 has bits 2 and 5 set, counting from 0 at the right, so bit 2 is true and bit
        // 3 is false.
        assertTrue(Util.getBitmapAt(2, 0b00100100));
        assertFalse(Util.getBitmapAt(3, 0b00100100));
    }

    @Test
    void makeDirectoryEmptiesAndRecreatesIt(@TempDir Path tmp) throws Exception {
        File dir = tmp.resolve("work").toFile();
        Files.createDirectories(dir.toPath());
        Files.writeString(dir.toPath().resolve("old.txt"), "x");
        // makeDirectory on an existing directory that holds a file gives back an empty directory
        // at the same path.
        File made = Util.makeDirectory(dir.getPath());
        assertTrue(made.isDirectory());
        assertEquals(0, made.list().length);
        Util.removeDirectory(dir.getPath());
        assertFalse(dir.exists());
    }
}

/*
 * Runs ToolcomVersion.main with System.out redirected to a buffer, then checks the printed name
 * line and build time line.
 */
package com.m.toolcom;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class ToolcomVersionTest {

    @Test
    void mainPrintsProductVersionAndBuildTime() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            ToolcomVersion.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String printed = buffer.toString();
        assertTrue(printed.contains("\ntoolcom 1   (Build 0)\n"), printed);
        // The build time must sit on its own line in yyyy-MM-ddTHH:mm:ssZ form, and (?s) lets .*
        // cross line breaks.
        assertTrue(printed.matches("(?s).*\nCompiled at \\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z\n.*"), printed);
    }
}

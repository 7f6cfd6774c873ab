/*
 * Runs the plugin inside the stub server for each test, feeding sender-prefixed lines on standard
 * input and matching the captured "name: message" transcript against a regex. Alice and bob share
 * one world while carol is alone in another, so the expected recipient counts show whether chat
 * was held to the sender's world.
 */
package daltaro.worldchat;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
    String serve(String lines) throws Exception {
        var out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out));
        // Only carol holds wc.toggle and wc.bypass, which is why alice is refused /wctoggle.
        Bukkit.main("alice:overworld bob:overworld carol:nether:wc.toggle,wc.bypass".split(" "));
        return out.toString();
    }

    @Test
    public void wctoggleNeedsPermissionAndFlips() throws Exception {
        assertTrue(serve("alice /wctoggle\ncarol /wctoggle\ncarol /wctoggle\n")
                .matches("alice: .*not allowed.*\nalice: /wctoggle\ncarol: .*disabled.*\ncarol: .*been enabled.*\n"));
    }

    @Test
    public void wcHelpGoesToPlayersOnly() throws Exception {
        assertTrue(serve("alice /wc\nconsole /wc\n").matches("(alice: .*\n){8}console: /wc\n"));
    }

    @Test
    public void chatStaysInWorldUnlessBypassedOrOff() throws Exception {
        assertTrue(serve("alice hi\ncarol hi\ncarol /wctoggle\nalice hi\n")
                .matches("alice: <alice> hi\nbob: <alice> hi\n(\\w+: <carol> hi\n){3}carol: .*\n(\\w+: <alice> hi\n){3}"));
    }
}

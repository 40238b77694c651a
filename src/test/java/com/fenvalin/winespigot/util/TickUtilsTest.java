/*
 * Checks the tick helpers against a current tick fixed at 40. A tick counts as the nth when 40
 * divides evenly by n, and only then does doIfNthTick run its action and return true.
 */
package com.fenvalin.winespigot.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.junit.jupiter.api.Test;

class TickUtilsTest {
    @Test
    void runsOnlyOnEveryNthTick() {
        MinecraftServer.currentTick = 40;
        AtomicInteger runs = new AtomicInteger();

        assertTrue(TickUtils.doIfNthTick(20, runs::incrementAndGet));
        assertFalse(TickUtils.doIfNthTick(30, runs::incrementAndGet));
        assertEquals(1, runs.get());
        assertTrue(TickUtils.isNthTick(8));
        assertFalse(TickUtils.isNthTick(7));
        // An n of 0 throws ArithmeticException, the integer error for a remainder by zero.
        assertThrows(ArithmeticException.class, () -> TickUtils.isNthTick(0));
    }
}

/*
 * Checks that with ProtocolLib absent, ProtocolLibAccess reports no support both before and after
 * setupAccess, and that running a task through it throws instead of running it.
 */
package com.fenvalin.winespigot.access;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fenvalin.winespigot.TestServer;

import java.nio.file.Path;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProtocolLibAccessTest {
    @Test
    void withoutProtocolLibNothingIsSupported(@TempDir Path dir) throws Exception {
        TestServer.load(dir, null);
        assertFalse(ProtocolLibAccess.isSupported());

        // The anonymous plugin overrides only the loader and enabled-state methods and reports
        // itself enabled.
        ProtocolLibAccess.setupAccess(new Plugin() {
            @Override
            public PluginLoader getPluginLoader() {
                return new JavaPluginLoader();
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        });
        assertFalse(ProtocolLibAccess.isSupported());
        assertThrows(RuntimeException.class, () -> ProtocolLibAccess.runExecution(new Object(), () -> { }));
    }
}

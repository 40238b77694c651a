package com.destroystokyo.paper.event.executor.asm;

import java.io.IOException;
import java.io.InputStream;

import org.bukkit.craftbukkit.libs.org.objectweb.asm.ClassReader;
import org.bukkit.craftbukkit.libs.org.objectweb.asm.tree.ClassNode;

/**
 * Allows defining classes on the provided ClassLoader.
 */
public interface ClassDefiner {
    
    /**
     * Returns if access checks should be bypassed when defining a class.
     * @return If access checks should be bypassed
     */
    default boolean isBypassAccessChecks() {
        return false;
    }
    
    /**
     * Defines class bytes and returns the created class
     * @param loader The classloader to define on
     * @param name The name of the class
     * @param bytes The bytes of the class
     * @return The defined class
     */
    Class<?> defineClass(ClassLoader loader, String name, byte[] bytes);

    /**
     * Gets an instance of ClassDefiner to use.
     * @return The class definer instance
     */
    static ClassDefiner getInstance() {
        return SafeClassDefiner.INSTANCE;
    }

    /**
     * Checks whether the class file version of the given class is at least 50 (Java 6).
     * @param clazz the class to check
     * @return whether the class version is at least 50
     */
    static boolean classVersionSupported(Class<?> clazz) {
        int version = getClassVersion(clazz);
        // -1 means the class was null or its class file could not be read, and both count as
        // unsupported.
        if (version == -1) return false;
        return version >= 50;
    }

    static int getClassVersion(Class<?> clazz) {
        if (clazz == null)
            return -1;
        try (InputStream in = clazz.getResourceAsStream("/" + clazz.getName().replace('.', '/') + ".class")) {
            // The class file is read through the class's own loader, so a class that a plugin's
            // loader loaded is found too; a missing or unreadable file throws IOException.
            ClassReader reader = new ClassReader(in);
            ClassNode node = new ClassNode();
            // Flags 0 parses the whole class, though only the major version is read.
            reader.accept(node, 0);
            return node.version;
        } catch (IOException exc) {
            return -1;
        }
    }
}

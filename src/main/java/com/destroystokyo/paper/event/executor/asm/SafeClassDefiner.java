/*
 * Turns generated class bytes into classes. defineClass finds or makes the one child loader for
 * the given parent in a concurrent map, then defines the class there while holding that child's
 * lock, so two threads never define into the same loader at once.
 */
package com.destroystokyo.paper.event.executor.asm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Defines each class in a child class loader of the given loader, so the class sees the parent's
 * classes. One child loader is made per parent and reused. Access checks are not bypassed.
 */
public class SafeClassDefiner implements ClassDefiner {
    public static final SafeClassDefiner INSTANCE = new SafeClassDefiner();

    /**
     * Keyed by the parent loader; nothing here ever removes an entry.
     */
    private final Map<ClassLoader, GeneratedClassLoader> loaders = new ConcurrentHashMap<>();

    private SafeClassDefiner() {}

    @Override
    public Class<?> defineClass(ClassLoader loader, String name, byte[] bytes) {
        GeneratedClassLoader generatedLoader = loaders.computeIfAbsent(loader, GeneratedClassLoader::new);
        // A second class with the same name in one child loader makes defineClass throw a
        // LinkageError.
        synchronized (generatedLoader) {
            return generatedLoader.define(name, bytes);
        }
    }

    private static class GeneratedClassLoader extends ClassLoader {
        GeneratedClassLoader(ClassLoader parent) {
            super(parent);
        }

        Class<?> define(String name, byte[] bytes) {
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}

/*
 * Checks the class definer through the ClassDefiner interface, using classes that ASM builds on
 * the fly. Each generated class extends the nested Base, so the test can cast instances and call
 * get() without reflection. That works only if the generated class resolves Base through the
 * parent loader. A second test checks the class-file version helpers on a JDK class, on
 * ClassDefiner itself and on a class that a separate URLClassLoader loads from disk.
 */
package com.destroystokyo.paper.event.executor.asm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

class SafeClassDefinerTest {
    /** A class that extends this package's Base and returns text from get(). */
    private static byte[] generate(String name, String text) {
        String internalName = name.replace('.', '/');
        String base = Base.class.getName().replace('.', '/');
        // COMPUTE_FRAMES and COMPUTE_MAXS make ASM work out stack sizes and frames, which is why
        // visitMaxs receives zeros.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
        // V1_8 writes class-file version 52, a version the second test expects to be supported.
        writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, internalName, null, base, null);
        MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitVarInsn(Opcodes.ALOAD, 0);
        // The constructor must call Base's no-argument constructor, or the verifier rejects the
        // class.
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, base, "<init>", "()V", false);
        init.visitInsn(Opcodes.RETURN);
        init.visitMaxs(0, 0);
        init.visitEnd();
        MethodVisitor get = writer.visitMethod(Opcodes.ACC_PUBLIC, "get", "()Ljava/lang/Object;", null, null);
        get.visitLdcInsn(text);
        get.visitInsn(Opcodes.ARETURN);
        get.visitMaxs(0, 0);
        get.visitEnd();
        writer.visitEnd();
        return writer.toByteArray();
    }

    /**
     * Public and static so that a class in another loader and package can extend it and be cast
     * back to it.
     */
    public abstract static class Base implements Supplier<Object> {
    }

    @Test
    void definesAGeneratedClassThatSeesItsParentsClasses() throws Exception {
        ClassDefiner definer = ClassDefiner.getInstance();
        ClassLoader parent = getClass().getClassLoader();

        Class<?> first = definer.defineClass(parent, "generated.First", generate("generated.First", "one"));
        Class<?> second = definer.defineClass(parent, "generated.Second", generate("generated.Second", "two"));

        assertEquals("one", ((Base) first.getConstructor().newInstance()).get());
        assertEquals("two", ((Base) second.getConstructor().newInstance()).get());
        // Defining a second class under the same parent reuses the child loader, so both classes
        // share one loader whose parent is the loader passed in.
        assertSame(parent, first.getClassLoader().getParent());
        assertSame(first.getClassLoader(), second.getClassLoader());
        assertFalse(definer.isBypassAccessChecks());
    }

    @Test
    void readsClassFileVersions(@TempDir Path dir) throws Exception {
        assertTrue(ClassDefiner.classVersionSupported(String.class));
        assertEquals(52, ClassDefiner.getClassVersion(ClassDefiner.class));
        // A null class is reported as unsupported rather than throwing.
        assertFalse(ClassDefiner.classVersionSupported(null));

        // A class that a plugin's own loader loaded, as a plugin's listener is.
        Files.write(dir.resolve("Listener.class"), generate("Listener", "plugin"));
        // The loader's parent is the test's loader, so Base still resolves; try-with-resources
        // closes it after the check.
        try (URLClassLoader plugin = new URLClassLoader(new URL[]{dir.toUri().toURL()}, getClass().getClassLoader())) {
            assertTrue(ClassDefiner.classVersionSupported(plugin.loadClass("Listener")));
        }
    }
}

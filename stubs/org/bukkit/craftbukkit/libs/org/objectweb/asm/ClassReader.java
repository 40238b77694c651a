// Stand-in for the server's relocated ASM ClassReader: hands on to org.ow2.asm.
package org.bukkit.craftbukkit.libs.org.objectweb.asm;

import java.io.IOException;
import java.io.InputStream;

public class ClassReader extends org.objectweb.asm.ClassReader {
    public ClassReader(InputStream classFile) throws IOException {
        super(classFile);
    }
}

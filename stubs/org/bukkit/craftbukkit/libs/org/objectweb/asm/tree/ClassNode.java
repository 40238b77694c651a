// Stand-in for the server's relocated ASM ClassNode: hands on to org.ow2.asm.
package org.bukkit.craftbukkit.libs.org.objectweb.asm.tree;

import org.objectweb.asm.Opcodes;

public class ClassNode extends org.objectweb.asm.tree.ClassNode {
    public ClassNode() {
        super(Opcodes.ASM9);
    }
}

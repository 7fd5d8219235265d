/*
 * Rewrites a class's bytes so that each eligible method body moves to a private twin and is
 * replaced by a stub that calls a MethodInjectHandler. createClass reads the bytes through the
 * context loader, passes them through Enhancer, and defines the result. It then matches the
 * defined methods to the indices Enhancer recorded and fills three static fields that the stubs
 * read. The enhanced list is the shared state: its position i is the constant built into stub i
 * and the slot in $methods and $originals for that method.
 */
package jallalor.webap.toolkit.bytecode;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;

import jallalor.webap.toolkit.bytecode.asm.MethodInjectHandler;

/**
 * 类增强器: 用ASM改写一个类, 使它声明的每个方法都经过 MethodInjectHandler
 *
 * 改写后的类定义在线程上下文类加载器中, 所以必须在任何代码加载该类之前调用.
 */
public class ClassEnhancer {
    private static final String ORIGINAL_SUFFIX = "$original";
    private static final String HANDLER_FIELD = "$handler";
    private static final String METHODS_FIELD = "$methods";
    private static final String ORIGINALS_FIELD = "$originals";

    private static final Type HANDLER_TYPE = Type.getType(MethodInjectHandler.class);
    private static final Type METHODS_TYPE = Type.getType(Method[].class);
    /**
     * Must match the descriptor of MethodInjectHandler.invoke, which the stubs call with
     * invokeinterface.
     */
    private static final org.objectweb.asm.commons.Method INVOKE = new org.objectweb.asm.commons.Method("invoke",
            "(Ljava/lang/Object;Ljava/lang/reflect/Method;Ljava/lang/reflect/Method;[Ljava/lang/Object;)Ljava/lang/Object;");

    /**
     * Enhances and defines the named class.
     *
     * @param enhanceBridges false leaves the compiler's bridge methods as they are: they forward to
     *                       the enhanced methods
     */
    public void createClass(String className, MethodInjectHandler handler, boolean enhanceBridges)
            throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        byte[] original;
        // The resource name comes from the binary name, so a.b.C becomes a/b/C.class.
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            if (in == null)
                throw new ClassNotFoundException(className);
            original = in.readAllBytes();
        }

        // COMPUTE_MAXS sizes stack and locals; the stubs contain no branches, so they need no
        // stack map frames.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        List<String> enhanced = new ArrayList<String>();
        new ClassReader(original).accept(new Enhancer(writer, enhanceBridges, enhanced), 0);
        byte[] bytes = writer.toByteArray();

        // ClassLoader.defineClass is protected, so it is reached through reflection and made
        // accessible before the rewritten bytes are defined in the context loader.
        Method define = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class,
                int.class);
        define.setAccessible(true);
        Class<?> clazz = (Class<?>) define.invoke(loader, className, bytes, 0, bytes.length);

        Method[] methods = new Method[enhanced.size()];
        Method[] originals = new Method[enhanced.size()];
        // Methods are matched by name plus descriptor. A stub is found under its own key. A twin
        // such as get$original(Ljava/lang/String;)V maps back by turning $original( into (, which
        // gives get(Ljava/lang/String;)V and so the same index.
        for (Method m : clazz.getDeclaredMethods()) {
            String nameAndDesc = m.getName() + Type.getMethodDescriptor(m);
            int i = enhanced.indexOf(nameAndDesc);
            if (i >= 0)
                methods[i] = m;
            else if (m.getName().endsWith(ORIGINAL_SUFFIX)) {
                i = enhanced.indexOf(nameAndDesc.replace(ORIGINAL_SUFFIX + "(", "("));
                // The twins are private, so reflective calls on them need access enabled.
                m.setAccessible(true);
                originals[i] = m;
            }
        }
        // Every stub reads these three static fields on each call, so they must hold values before
        // any enhanced method runs; getField finds them because Enhancer declares them public.
        clazz.getField(METHODS_FIELD).set(null, methods);
        clazz.getField(ORIGINALS_FIELD).set(null, originals);
        clazz.getField(HANDLER_FIELD).set(null, handler);
    }

    /**
     * Keeps each original body as a private method NAME$original and writes in its place a method
     * that hands the call to the handler.
     */
    private static class Enhancer extends ClassVisitor {
        private final boolean enhanceBridges;
        private final List<String> enhanced;
        /**
         * Internal name of the class being visited, set in visit and used by the stubs to address
         * the static fields.
         */
        private String owner;

        Enhancer(ClassVisitor cv, boolean enhanceBridges, List<String> enhanced) {
            super(Opcodes.ASM9, cv);
            this.enhanceBridges = enhanceBridges;
            this.enhanced = enhanced;
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName,
                String[] interfaces) {
            super.visit(version, access, name, signature, superName, interfaces);
            owner = name;
            int fieldAccess = Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC | Opcodes.ACC_SYNTHETIC;
            super.visitField(fieldAccess, HANDLER_FIELD, HANDLER_TYPE.getDescriptor(), null, null);
            super.visitField(fieldAccess, METHODS_FIELD, METHODS_TYPE.getDescriptor(), null, null);
            super.visitField(fieldAccess, ORIGINALS_FIELD, METHODS_TYPE.getDescriptor(), null, null);
        }

        @Override
        public MethodVisitor visitMethod(int access, String name, String desc, String signature,
                String[] exceptions) {
            // Passed through unchanged: constructors and static initializers, abstract and native
            // methods (which have no body to move), and bridges unless enhanceBridges is true.
            if (name.startsWith("<") || (access & (Opcodes.ACC_ABSTRACT | Opcodes.ACC_NATIVE)) != 0
                    || ((access & Opcodes.ACC_BRIDGE) != 0 && !enhanceBridges))
                return super.visitMethod(access, name, desc, signature, exceptions);

            // The index is taken before the stub is written because the stub pushes it as a
            // constant.
            int index = enhanced.size();
            enhanced.add(name + desc);
            writeHandOver(access, name, desc, signature, exceptions, index);

            // Example: public static int f(int) keeps a public static stub named f, and its body
            // becomes private static synthetic f$original. The static, final and synchronized bits
            // are kept.
            int keptAccess = (access & ~(Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED | Opcodes.ACC_BRIDGE
                    | Opcodes.ACC_VARARGS)) | Opcodes.ACC_PRIVATE | Opcodes.ACC_SYNTHETIC;
            // The returned visitor receives the original code, so the body lands in the twin.
            return super.visitMethod(keptAccess, name + ORIGINAL_SUFFIX, desc, signature, exceptions);
        }

        /**
         * return (R) $handler.invoke(this or null, $methods[index], $originals[index], args)
         */
        private void writeHandOver(int access, String name, String desc, String signature, String[] exceptions,
                int index) {
            MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
            GeneratorAdapter g = new GeneratorAdapter(mv, access, name, desc);
            g.visitCode();
            Type ownerType = Type.getObjectType(owner);
            g.getStatic(ownerType, HANDLER_FIELD, HANDLER_TYPE);
            if ((access & Opcodes.ACC_STATIC) != 0)
                g.visitInsn(Opcodes.ACONST_NULL);
            else
                g.loadThis();
            g.getStatic(ownerType, METHODS_FIELD, METHODS_TYPE);
            g.push(index);
            g.arrayLoad(Type.getType(Method.class));
            g.getStatic(ownerType, ORIGINALS_FIELD, METHODS_TYPE);
            g.push(index);
            g.arrayLoad(Type.getType(Method.class));
            // Arguments are boxed into a fresh Object array, with primitives wrapped.
            g.loadArgArray();
            // Bytecode does not check declared exceptions, so any Throwable the handler throws
            // leaves the enhanced method unchanged.
            g.invokeInterface(HANDLER_TYPE, INVOKE);
            Type returnType = Type.getReturnType(desc);
            // For void the handler's result is dropped. Otherwise it is cast to the return type,
            // and a primitive is unwrapped, so the handler must return a non-null box; for numeric
            // types any Number works, through its xxxValue method.
            if (returnType == Type.VOID_TYPE)
                g.pop();
            else
                g.unbox(returnType);
            g.returnValue();
            g.endMethod();
        }
    }
}

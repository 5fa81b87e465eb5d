/*
 * Stand-in for AndroidAOP's Gradle plug-in weaving step (the plug-in is served for Gradle only, not for
 * Maven): only what this app's annotations need. Run on the compiled classes (pom.xml, process-classes):
 *     java -cp asm.jar:asm-tree.jar AopWeaver.java <classes dir>     (-Daopweaver.list=true lists the methods)
 *
 * A method carrying an annotation a.b.Name for which a cut creator "Name$$AndroidAopClass" exists in a.b
 * or an enclosing package (the convention the AndroidAopJoinPoint stand-in looks cuts up by) is rewritten
 * into the woven form the stand-in runs:
 *   - its body moves to the private method "name$$<hash>$$AndroidAOP" (same descriptor, no annotations);
 *   - a private static "name$$<hash>$$AndroidAOP$invoke(Object target, Object[] args)" calls that body,
 *     and is handed to the join point as its InvokeMethod (a lambda, no extra class);
 *   - the method itself keeps its name, descriptor and annotations, and runs
 *     new AndroidAopJoinPoint(...).joinPointExecute(args, null), which runs the cuts, then the body.
 * Methods already in woven form in the sources (they call AndroidAopJoinPoint, or AspectJ's aspectOf())
 * are left as they are, so no cut runs twice; so are bridge/synthetic copies (javac copies annotations
 * onto bridges), abstract/native methods and interfaces. Results go back through Conversions (void,
 * objects, int/long/float/boolean). No Kotlin suspend function carries these annotations here.
 */

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Handle;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.InvokeDynamicInsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class AopWeaver implements Opcodes {
    private static final String JOIN_POINT = "com/flyjingfish/android_aop_annotation/AndroidAopJoinPoint";
    private static final String INVOKE_METHOD = "com/flyjingfish/android_aop_annotation/utils/InvokeMethod";
    private static final String INVOKE_DESC = "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;";
    private static final Handle METAFACTORY = new Handle(H_INVOKESTATIC, "java/lang/invoke/LambdaMetafactory",
            "metafactory", "(Ljava/lang/invoke/MethodHandles$Lookup;Ljava/lang/String;Ljava/lang/invoke/MethodType;"
            + "Ljava/lang/invoke/MethodType;Ljava/lang/invoke/MethodHandle;Ljava/lang/invoke/MethodType;)"
            + "Ljava/lang/invoke/CallSite;", false);

    private static Path root;

    public static void main(String[] args) throws Exception {
        root = Paths.get(args[0]);
        List<Path> files;
        try (Stream<Path> s = Files.walk(root)) {
            files = s.filter(p -> p.toString().endsWith(".class")).toList();
        }
        int woven = 0;
        for (Path file : files) {
            ClassNode cn = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(cn, 0);
            if ((cn.access & ACC_INTERFACE) != 0) {
                continue;
            }
            List<MethodNode> todo = new ArrayList<>();
            for (MethodNode mn : cn.methods) {
                // Bridges copy the annotations of the method they call: weaving them too would run each cut twice.
                if (!mn.name.startsWith("<") && (mn.access & (ACC_ABSTRACT | ACC_NATIVE | ACC_BRIDGE | ACC_SYNTHETIC)) == 0
                        && hasCut(mn) && !alreadyWoven(cn, mn)) {
                    todo.add(mn);
                }
            }
            List<MethodNode> added = new ArrayList<>();
            for (MethodNode mn : todo) {
                if (Boolean.getBoolean("aopweaver.list")) {
                    System.out.println("AopWeaver: " + cn.name + "." + mn.name + mn.desc + " (" + cn.sourceFile + ")");
                }
                weave(cn, mn, added);
                woven++;
            }
            if (!added.isEmpty()) {
                cn.methods.addAll(added);
                ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
                cn.accept(cw);
                Files.write(file, cw.toByteArray());
            }
        }
        System.out.println("AopWeaver: " + woven + " methods woven in " + root);
    }

    /** True when one of the method's annotations has a cut creator "Name$$AndroidAopClass". */
    private static boolean hasCut(MethodNode mn) {
        if (mn.visibleAnnotations == null) {
            return false;
        }
        for (AnnotationNode an : mn.visibleAnnotations) {
            String name = Type.getType(an.desc).getInternalName();
            String simple = name.substring(name.lastIndexOf('/') + 1);
            for (String pkg = name.substring(0, Math.max(0, name.lastIndexOf('/'))); ; pkg = pkg.substring(0, Math.max(0, pkg.lastIndexOf('/')))) {
                if (Files.exists(root.resolve((pkg.isEmpty() ? "" : pkg + "/") + simple + "$$AndroidAopClass.class"))) {
                    return true;
                }
                if (pkg.isEmpty()) {
                    break;
                }
            }
        }
        return false;
    }

    /** The sources already hold this method in woven form (AndroidAOP's or AspectJ's). */
    private static boolean alreadyWoven(ClassNode cn, MethodNode mn) {
        for (AbstractInsnNode in : mn.instructions) {
            if (in instanceof MethodInsnNode m && (m.owner.equals(JOIN_POINT) || m.name.equals("aspectOf")
                    || m.owner.startsWith("org/aspectj/"))) {
                return true;
            }
        }
        for (MethodNode other : cn.methods) {
            if (other.name.startsWith(mn.name + "$$") && other.name.endsWith("$$AndroidAOP")) {
                return true;
            }
        }
        return false;
    }

    private static void weave(ClassNode cn, MethodNode mn, List<MethodNode> added) throws Exception {
        boolean isStatic = (mn.access & ACC_STATIC) != 0;
        Type[] params = Type.getArgumentTypes(mn.desc);
        Type ret = Type.getReturnType(mn.desc);
        String hash = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest((cn.name + "." + mn.name + mn.desc).getBytes(StandardCharsets.UTF_8))));
        String bodyName = mn.name + "$$" + hash + "$$AndroidAOP";
        String bridgeName = bodyName + "$invoke";

        // The wrapper keeps the method's name, access, signature and annotations.
        MethodNode wrapper = new MethodNode(mn.access & ~ACC_SYNCHRONIZED, mn.name, mn.desc, mn.signature,
                mn.exceptions.toArray(new String[0]));
        wrapper.visibleAnnotations = mn.visibleAnnotations;
        wrapper.invisibleAnnotations = mn.invisibleAnnotations;
        wrapper.visibleParameterAnnotations = mn.visibleParameterAnnotations;
        wrapper.invisibleParameterAnnotations = mn.invisibleParameterAnnotations;
        wrapper.visibleAnnotableParameterCount = mn.visibleAnnotableParameterCount;
        wrapper.invisibleAnnotableParameterCount = mn.invisibleAnnotableParameterCount;
        wrapper.parameters = mn.parameters;
        InsnList w = wrapper.instructions;
        w.add(new TypeInsnNode(NEW, JOIN_POINT));
        w.add(new InsnNode(DUP));
        w.add(new LdcInsnNode(cn.name.replace('/', '_') + "$Invoke" + hash));
        w.add(new LdcInsnNode(Type.getObjectType(cn.name)));
        w.add(new LdcInsnNode(mn.name));
        w.add(new LdcInsnNode(bodyName));
        w.add(new InsnNode(ICONST_0));
        w.add(isStatic ? new InsnNode(ACONST_NULL) : new VarInsnNode(ALOAD, 0));
        w.add(new MethodInsnNode(INVOKESPECIAL, JOIN_POINT, "<init>",
                "(Ljava/lang/String;Ljava/lang/Class;Ljava/lang/String;Ljava/lang/String;ZLjava/lang/Object;)V", false));
        w.add(new InsnNode(DUP));
        pushInt(w, params.length);
        w.add(new TypeInsnNode(ANEWARRAY, "java/lang/Class"));
        for (int i = 0; i < params.length; i++) {
            w.add(new InsnNode(DUP));
            pushInt(w, i);
            if (params[i].getSort() <= Type.DOUBLE) {
                w.add(new FieldInsnNode(GETSTATIC, box(params[i]), "TYPE", "Ljava/lang/Class;"));
            } else {
                w.add(new LdcInsnNode(params[i]));
            }
            w.add(new InsnNode(AASTORE));
        }
        w.add(new MethodInsnNode(INVOKEVIRTUAL, JOIN_POINT, "setArgClasses", "([Ljava/lang/Class;)V", false));
        w.add(new InsnNode(DUP));
        Type invokeType = Type.getMethodType(INVOKE_DESC);
        w.add(new InvokeDynamicInsnNode("invoke", "()L" + INVOKE_METHOD + ";", METAFACTORY, invokeType,
                new Handle(H_INVOKESTATIC, cn.name, bridgeName, INVOKE_DESC, false), invokeType));
        w.add(new InsnNode(ICONST_0));
        w.add(new MethodInsnNode(INVOKEVIRTUAL, JOIN_POINT, "setInvokeMethod", "(L" + INVOKE_METHOD + ";Z)V", false));
        pushInt(w, params.length);
        w.add(new TypeInsnNode(ANEWARRAY, "java/lang/Object"));
        for (int i = 0, slot = isStatic ? 0 : 1; i < params.length; slot += params[i].getSize(), i++) {
            w.add(new InsnNode(DUP));
            pushInt(w, i);
            w.add(new VarInsnNode(params[i].getOpcode(ILOAD), slot));
            if (params[i].getSort() <= Type.DOUBLE) {
                w.add(new MethodInsnNode(INVOKESTATIC, box(params[i]), "valueOf",
                        "(" + params[i].getDescriptor() + ")L" + box(params[i]) + ";", false));
            }
            w.add(new InsnNode(AASTORE));
        }
        w.add(new InsnNode(ACONST_NULL));
        w.add(new MethodInsnNode(INVOKEVIRTUAL, JOIN_POINT, "joinPointExecute",
                "([Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", false));
        if (ret.getSort() == Type.VOID) {
            w.add(new InsnNode(POP));
        } else if (ret.getSort() <= Type.DOUBLE) {
            if (ret.getSort() != Type.INT && ret.getSort() != Type.LONG && ret.getSort() != Type.FLOAT
                    && ret.getSort() != Type.BOOLEAN) {
                throw new IllegalStateException("Conversions has no " + ret.getClassName() + "Value: " + cn.name + "." + mn.name);
            }
            // A cut that did not run the body (a blocked click) gives null: the type's default.
            w.add(new MethodInsnNode(INVOKESTATIC, "com/flyjingfish/android_aop_annotation/Conversions",
                    ret.getClassName() + "Value", "(Ljava/lang/Object;)" + ret.getDescriptor(), false));
        } else {
            w.add(new TypeInsnNode(CHECKCAST, ret.getInternalName()));
        }
        w.add(new InsnNode(ret.getOpcode(IRETURN)));

        // The bridge the join point calls: unpacks target and args, runs the body, boxes its result.
        MethodNode bridge = new MethodNode(ACC_PRIVATE | ACC_STATIC | ACC_SYNTHETIC, bridgeName, INVOKE_DESC, null, null);
        InsnList b = bridge.instructions;
        if (!isStatic) {
            b.add(new VarInsnNode(ALOAD, 0));
            b.add(new TypeInsnNode(CHECKCAST, cn.name));
        }
        for (int i = 0; i < params.length; i++) {
            b.add(new VarInsnNode(ALOAD, 1));
            pushInt(b, i);
            b.add(new InsnNode(AALOAD));
            if (params[i].getSort() <= Type.DOUBLE) {
                b.add(new TypeInsnNode(CHECKCAST, box(params[i])));
                b.add(new MethodInsnNode(INVOKEVIRTUAL, box(params[i]), params[i].getClassName() + "Value",
                        "()" + params[i].getDescriptor(), false));
            } else if (!params[i].getInternalName().equals("java/lang/Object")) {
                b.add(new TypeInsnNode(CHECKCAST, params[i].getInternalName()));
            }
        }
        b.add(new MethodInsnNode(isStatic ? INVOKESTATIC : INVOKESPECIAL, cn.name, bodyName, mn.desc, false));
        if (ret.getSort() == Type.VOID) {
            b.add(new InsnNode(ACONST_NULL));
        } else if (ret.getSort() <= Type.DOUBLE) {
            b.add(new MethodInsnNode(INVOKESTATIC, box(ret), "valueOf",
                    "(" + ret.getDescriptor() + ")L" + box(ret) + ";", false));
        }
        b.add(new InsnNode(ARETURN));

        // The original method node becomes the body: private, under its new name, without annotations.
        mn.name = bodyName;
        mn.access = (mn.access & ~(ACC_PUBLIC | ACC_PROTECTED | ACC_BRIDGE | ACC_VARARGS)) | ACC_PRIVATE | ACC_SYNTHETIC;
        mn.visibleAnnotations = null;
        mn.invisibleAnnotations = null;
        mn.visibleParameterAnnotations = null;
        mn.invisibleParameterAnnotations = null;
        mn.visibleAnnotableParameterCount = 0;
        mn.invisibleAnnotableParameterCount = 0;
        mn.parameters = null;
        added.add(wrapper);
        added.add(bridge);
    }

    private static String box(Type t) {
        switch (t.getSort()) {
            case Type.BOOLEAN: return "java/lang/Boolean";
            case Type.CHAR: return "java/lang/Character";
            case Type.BYTE: return "java/lang/Byte";
            case Type.SHORT: return "java/lang/Short";
            case Type.INT: return "java/lang/Integer";
            case Type.FLOAT: return "java/lang/Float";
            case Type.LONG: return "java/lang/Long";
            default: return "java/lang/Double";
        }
    }

    private static void pushInt(InsnList list, int value) {
        list.add(value <= 5 ? new InsnNode(ICONST_0 + value) : new IntInsnNode(BIPUSH, value));
    }
}

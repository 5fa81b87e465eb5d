/*
 * Stand-in for AndroidAOP 2.x (not served by any registry; the served 1.3.1 has another, final
 * AndroidAopJoinPoint that the 2.x woven code cannot call): only the members this app's woven code calls.
 *
 * The woven wrapper method keeps the annotations; its body was moved to "name$$<hash>$$AndroidAOP" and
 * is reached through the InvokeMethod given to setInvokeMethod. joinPointExecute reads the wrapper's
 * annotations and runs, in order, the cut of each annotation that has one, then the body.
 * The real plugin records at build time which cut belongs to which annotation; here the cut creator
 * of annotation a.b.Name is found by its generated name "Name$$AndroidAopClass", looked up in a.b and
 * then in each enclosing package.
 */
package com.flyjingfish.android_aop_annotation;

import com.flyjingfish.android_aop_annotation.base.BasePointCut;
import com.flyjingfish.android_aop_annotation.base.BasePointCutCreator;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidAopJoinPoint {
    private static final String CREATOR_SUFFIX = "$$AndroidAopClass";
    private static final BasePointCutCreator NO_CREATOR = () -> null;
    private static final Map<Class<?>, BasePointCutCreator> CREATORS = new ConcurrentHashMap<>();

    private final Class<?> targetClass;
    private final String methodName;
    private final Object target;
    private Class<?>[] argClasses = new Class<?>[0];
    private InvokeMethod invokeMethod;
    private volatile List<Cut> cuts;

    private static final class Cut {
        final Annotation annotation;
        final BasePointCutCreator creator;

        Cut(Annotation annotation, BasePointCutCreator creator) {
            this.annotation = annotation;
            this.creator = creator;
        }
    }

    public AndroidAopJoinPoint(String invokeClassName, Class<?> targetClass, String methodName,
                               String originalMethodName, boolean isSuspend, Object target) {
        this.targetClass = targetClass;
        this.methodName = methodName;
        this.target = target;
    }

    public void setCutMatchClassNames(String[] cutMatchClassNames) {
        // Match-class cuts: this app has none.
    }

    public void setArgClasses(Class<?>[] argClasses) {
        this.argClasses = argClasses == null ? new Class<?>[0] : argClasses;
    }

    public void setParamNames(String[] paramNames) {
        // Only used by cuts that read parameter names; this app's cuts do not.
    }

    public void setReturnClass(Class<?> returnClass) {
        // Results go back through Conversions, which maps a null result to the default value.
    }

    public void setInvokeMethod(InvokeMethod invokeMethod, boolean isLambda) {
        this.invokeMethod = invokeMethod;
    }

    /** Runs the cuts of the method's annotations and then the method body; returns the result. */
    public Object joinPointExecute(Object[] args, Object continuation) {
        Object[] callArgs = args == null ? new Object[0] : args;
        try {
            return run(cuts(), 0, callArgs);
        } catch (Throwable t) {
            throw AndroidAopJoinPoint.<RuntimeException>sneakyThrow(t);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object run(List<Cut> cutList, int index, Object[] args) throws Throwable {
        if (index >= cutList.size()) {
            return invokeMethod.invoke(target, args);
        }
        Cut cut = cutList.get(index);
        BasePointCut pointCut = cut.creator.newInstance();
        ProceedJoinPoint joinPoint = new ProceedJoinPoint(targetClass, target,
                () -> run(cutList, index + 1, args));
        if (pointCut == null) {
            return joinPoint.proceed();
        }
        return pointCut.invoke(joinPoint, cut.annotation);
    }

    private List<Cut> cuts() {
        List<Cut> list = cuts;
        if (list == null) {
            list = new ArrayList<>();
            Method method = findMethod();
            if (method != null) {
                for (Annotation annotation : method.getDeclaredAnnotations()) {
                    BasePointCutCreator creator = creatorFor(annotation.annotationType());
                    if (creator != NO_CREATOR) {
                        list.add(new Cut(annotation, creator));
                    }
                }
            }
            cuts = list;
        }
        return list;
    }

    private Method findMethod() {
        try {
            return targetClass.getDeclaredMethod(methodName, argClasses);
        } catch (NoSuchMethodException e) {
            for (Method m : targetClass.getDeclaredMethods()) {
                if (m.getName().equals(methodName) && m.getParameterTypes().length == argClasses.length) {
                    return m;
                }
            }
            return null;
        }
    }

    private static BasePointCutCreator creatorFor(Class<? extends Annotation> type) {
        BasePointCutCreator cached = CREATORS.get(type);
        if (cached != null) {
            return cached;
        }
        BasePointCutCreator found = NO_CREATOR;
        String name = type.getName();
        int dot = name.lastIndexOf('.');
        String pkg = dot < 0 ? "" : name.substring(0, dot);
        String simple = type.getSimpleName();
        while (true) {
            String candidate = (pkg.isEmpty() ? "" : pkg + ".") + simple + CREATOR_SUFFIX;
            try {
                Class<?> c = Class.forName(candidate, true, type.getClassLoader());
                if (BasePointCutCreator.class.isAssignableFrom(c)) {
                    found = (BasePointCutCreator) c.getDeclaredConstructor().newInstance();
                    break;
                }
            } catch (ReflectiveOperationException | LinkageError ignored) {
                // not in this package
            }
            if (pkg.isEmpty()) {
                break;
            }
            int cut = pkg.lastIndexOf('.');
            pkg = cut < 0 ? "" : pkg.substring(0, cut);
        }
        CREATORS.put(type, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}

package app.rpc.result;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TCompactProtocol;

/**
 * The field access that {@link TBase} asks of every struct (fieldForId, isSet, getFieldValue,
 * setFieldValue, deepCopy, clear), done once for the structs of the tree, which only carry their
 * read and write schemes. A field is found by the thrift name of its {@link TFieldIdEnum} constant:
 * the struct member of that name, or the one that differs from it only in case or a leading
 * underscore. A struct's own isSetX() method, where it has one, answers isSet, and its
 * setXIsSet(boolean), where it has one, is kept in step by setFieldValue.
 */
public final class ThriftStructSupport {
    private ThriftStructSupport() {
    }

    /** The constant of the fields enum with the given thrift id, or null when there is none. */
    public static <F extends TFieldIdEnum> F fieldForId(Class<F> fields, int fieldId) {
        F[] constants = fields.getEnumConstants();
        if (constants != null) {
            for (F field : constants) {
                if (field.getThriftFieldId() == fieldId) {
                    return field;
                }
            }
        }
        return null;
    }

    public static boolean isSet(TBase<?, ?> struct, TFieldIdEnum field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        Method isSet = findMethod(struct.getClass(), "isSet" + capitalize(field.getFieldName()));
        if (isSet != null && isSet.getParameterTypes().length == 0) {
            try {
                return (Boolean) isSet.invoke(struct);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return getFieldValue(struct, field) != null;
    }

    public static Object getFieldValue(TBase<?, ?> struct, TFieldIdEnum field) {
        try {
            return member(struct.getClass(), field).get(struct);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the member; a null value unsets it (a primitive goes back to 0 or false). */
    public static void setFieldValue(TBase<?, ?> struct, TFieldIdEnum field, Object value) {
        Field member = member(struct.getClass(), field);
        try {
            if (value == null && member.getType().isPrimitive()) {
                member.set(struct, defaultValue(member.getType()));
            } else {
                member.set(struct, value);
            }
            Method isSetSetter = findMethod(struct.getClass(),
                    "set" + capitalize(field.getFieldName()) + "IsSet", boolean.class);
            if (isSetSetter != null) {
                isSetSetter.invoke(struct, value != null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy sharing nothing with the original: the struct written out and read into a new one. */
    @SuppressWarnings("unchecked")
    public static <T extends TBase> T deepCopy(T struct) {
        try {
            T copy = (T) struct.getClass().newInstance();
            byte[] bytes = new TSerializer(new TCompactProtocol.Factory()).serialize(struct);
            new TDeserializer(new TCompactProtocol.Factory()).deserialize(copy, bytes);
            return copy;
        } catch (ReflectiveOperationException | TException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts every member back to the value a newly made struct has. */
    public static void clear(TBase<?, ?> struct) {
        try {
            Object fresh = struct.getClass().newInstance();
            for (Class<?> c = struct.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                if (Throwable.class.isAssignableFrom(c) && !TBase.class.isAssignableFrom(c)) {
                    break;
                }
                for (Field member : c.getDeclaredFields()) {
                    int mod = member.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
                        continue;
                    }
                    member.setAccessible(true);
                    member.set(struct, member.get(fresh));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Orders two structs as generated thrift code does: structs of different classes by class
     * name, otherwise member by member in declaration order, an unset (null) member first.
     */
    public static int compareTo(TBase<?, ?> struct, Object other) {
        if (!struct.getClass().equals(other.getClass())) {
            return struct.getClass().getName().compareTo(other.getClass().getName());
        }
        try {
            for (Field member : struct.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(member.getModifiers())) {
                    continue;
                }
                member.setAccessible(true);
                int result = compareValues(member.get(struct), member.get(other));
                if (result != 0) {
                    return result;
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof byte[]) {
            return TBaseHelper.compareTo((byte[]) a, (byte[]) b);
        }
        if (a instanceof boolean[]) {
            boolean[] x = (boolean[]) a;
            boolean[] y = (boolean[]) b;
            for (int i = 0; i < Math.min(x.length, y.length); i++) {
                if (x[i] != y[i]) {
                    return x[i] ? 1 : -1;
                }
            }
            return x.length - y.length;
        }
        if (a instanceof List) {
            return TBaseHelper.compareTo((List) a, (List) b);
        }
        if (a instanceof Set) {
            return TBaseHelper.compareTo((Set) a, (Set) b);
        }
        if (a instanceof Map) {
            return TBaseHelper.compareTo((Map) a, (Map) b);
        }
        if (a instanceof Comparable) {
            return TBaseHelper.compareTo((Comparable) a, (Comparable) b);
        }
        return 0;
    }

    private static Field member(Class<?> type, TFieldIdEnum field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        String name = field.getFieldName();
        Field loose = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field member : c.getDeclaredFields()) {
                if (Modifier.isStatic(member.getModifiers())) {
                    continue;
                }
                String memberName = member.getName();
                if (memberName.equals(name)) {
                    member.setAccessible(true);
                    return member;
                }
                String bare = memberName.startsWith("_") ? memberName.substring(1) : memberName;
                if (loose == null && bare.equalsIgnoreCase(name)) {
                    loose = member;
                }
            }
        }
        if (loose == null) {
            throw new IllegalArgumentException("Field " + name + " doesn't exist!");
        }
        loose.setAccessible(true);
        return loose;
    }

    private static Method findMethod(Class<?> type, String name, Class<?>... params) {
        try {
            return type.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static String capitalize(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    private static Object defaultValue(Class<?> primitive) {
        if (primitive == boolean.class) {
            return Boolean.FALSE;
        }
        if (primitive == char.class) {
            return (char) 0;
        }
        if (primitive == byte.class) {
            return (byte) 0;
        }
        if (primitive == short.class) {
            return (short) 0;
        }
        if (primitive == int.class) {
            return 0;
        }
        if (primitive == long.class) {
            return 0L;
        }
        if (primitive == float.class) {
            return 0f;
        }
        return 0d;
    }
}

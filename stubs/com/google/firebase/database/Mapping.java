// Stand-in for Firebase Realtime Database (not served by any registry here): turns objects into
// the plain data tree (Map, List, String, Long, Double, Boolean) and maps tree nodes back onto
// classes through their setters and public fields.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mapping {
    private Mapping() {
    }

    /**
     * Copies an object into plain data: numbers become Long (whole types) or Double, maps and
     * collections are copied, other objects become maps of their public fields plus their getters
     * for properties without a public field. Null entries and empty maps/lists are dropped, as
     * the database keeps no empty nodes.
     */
    static Object toTree(Object obj) {
        if (obj == null || obj instanceof String || obj instanceof Boolean) {
            return obj;
        }
        if (obj instanceof Double || obj instanceof Float) {
            return ((Number) obj).doubleValue();
        }
        if (obj instanceof Number) {
            return ((Number) obj).longValue();
        }
        if (obj instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) obj).entrySet()) {
                Object v = toTree(e.getValue());
                if (v != null) {
                    out.put(String.valueOf(e.getKey()), v);
                }
            }
            return out.isEmpty() ? null : out;
        }
        if (obj instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object e : (Collection<?>) obj) {
                out.add(toTree(e));
            }
            return out.isEmpty() ? null : out;
        }
        return toTree(beanProperties(obj));
    }

    private static Map<String, Object> beanProperties(Object obj) {
        Map<String, Object> props = new LinkedHashMap<>();
        try {
            for (Field f : obj.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    props.put(f.getName(), f.get(obj));
                }
            }
            for (Method m : obj.getClass().getMethods()) {
                String prop = getterProperty(m);
                if (prop != null && !props.containsKey(prop)) {
                    props.put(prop, m.invoke(obj));
                }
            }
        } catch (IllegalAccessException e) {
            throw new DatabaseException("Cannot read " + obj.getClass().getName() + ": " + e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
        return props;
    }

    private static String getterProperty(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0
                || m.getDeclaringClass() == Object.class) {
            return null;
        }
        String n = m.getName();
        String rest;
        if (n.startsWith("get") && n.length() > 3) {
            rest = n.substring(3);
        } else if (n.startsWith("is") && n.length() > 2
                && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            rest = n.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    @SuppressWarnings("unchecked")
    static <T> T fromTree(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType
                ? ((ParameterizedType) type).getRawType() : type);
        if (raw == Object.class) {
            return toTree(value);
        }
        if (raw == String.class) {
            return expect(value, String.class, type);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return expect(value, Boolean.class, type);
        }
        if (raw == Integer.class || raw == int.class) {
            // A whole number outside the int range is cut down by intValue() in this stub.
            // Firebase instead throws a DatabaseException for a value outside the 32-bit integer
            // range.
            return expect(value, Number.class, type).intValue();
        }
        if (raw == Long.class || raw == long.class) {
            return expect(value, Number.class, type).longValue();
        }
        if (raw == Double.class || raw == double.class) {
            return expect(value, Number.class, type).doubleValue();
        }
        if (raw == Float.class || raw == float.class) {
            return expect(value, Number.class, type).floatValue();
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!raw.isAssignableFrom(HashMap.class)) {
                throw new DatabaseException("Unsupported map type " + type);
            }
            Type valueType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) expect(value, Map.class, type)).entrySet()) {
                out.put((String) e.getKey(), convert(e.getValue(), valueType));
            }
            return out;
        }
        if (List.class.isAssignableFrom(raw)) {
            if (!raw.isAssignableFrom(ArrayList.class)) {
                throw new DatabaseException("Unsupported list type " + type);
            }
            Type elementType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> out = new ArrayList<>();
            for (Object e : (List<?>) expect(value, List.class, type)) {
                out.add(convert(e, elementType));
            }
            return out;
        }
        return toBean(expect(value, Map.class, type), raw);
    }

    private static <V> V expect(Object value, Class<V> wanted, Type target) {
        if (!wanted.isInstance(value)) {
            throw new DatabaseException("Failed to convert a value of type "
                    + value.getClass().getName() + " to " + target.getTypeName());
        }
        return wanted.cast(value);
    }

    /** Extra properties with neither a setter nor a public field are ignored. */
    private static Object toBean(Map<?, ?> map, Class<?> type) {
        try {
            Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object bean = ctor.newInstance();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String name = (String) e.getKey();
                Method setter = findSetter(type, name);
                if (setter != null) {
                    Object v = convert(e.getValue(), setter.getGenericParameterTypes()[0]);
                    if (v != null) {
                        setter.invoke(bean, v);
                    }
                    continue;
                }
                Field field = findField(type, name);
                if (field != null) {
                    Object v = convert(e.getValue(), field.getGenericType());
                    if (v != null) {
                        field.set(bean, v);
                    }
                }
            }
            return bean;
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new DatabaseException("Cannot create " + type.getName() + ": " + e);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    private static Method findSetter(Class<?> type, String name) {
        String wanted = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : type.getMethods()) {
            if (m.getName().equals(wanted) && m.getParameterCount() == 1
                    && !Modifier.isStatic(m.getModifiers())) {
                return m;
            }
        }
        return null;
    }

    private static Field findField(Class<?> type, String name) {
        try {
            Field f = type.getField(name);
            int mod = f.getModifiers();
            return Modifier.isStatic(mod) || Modifier.isFinal(mod) ? null : f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new DatabaseException(String.valueOf(cause));
    }
}

package com.zalderio.boss.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and model of an MVP screen from the type arguments of its base class.
 */
public class CreateUtil {

    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Class<?> cls = o.getClass();
        // o must extend a class whose type arguments are given; i picks one, 0 for the first.
        while (!(cls.getGenericSuperclass() instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
        }
        Type type = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[i];
        try {
            // The argument must be a plain class with an accessible no-argument constructor.
            return ((Class<T>) type).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

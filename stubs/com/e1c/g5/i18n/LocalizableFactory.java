// Stand-in for the platform module com.e1c.g5i18n.
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;

public final class LocalizableFactory {

    private LocalizableFactory() {
    }

    /**
     * @return an instance of the {@link Localizable} interface whose methods answer their {@link RuString} text.
     */
    public static <T> T create(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(
                type.getClassLoader(),
                new Class<?>[] {type},
                (proxy, method, args) -> method.getAnnotation(RuString.class).value()
        ));
    }
}

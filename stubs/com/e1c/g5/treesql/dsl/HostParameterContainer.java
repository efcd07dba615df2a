// Stand-in for the platform module treesql.model.
package com.e1c.g5.treesql.dsl;

import java.util.HashMap;
import java.util.Map;

/**
 * The values of a statement's parameters, by name.
 */
public final class HostParameterContainer {

    private final Map<String, Object> values = new HashMap<>();

    private HostParameterContainer() {
    }

    /**
     * @param namesAndValues a parameter's name followed by its value, for each parameter
     */
    public static HostParameterContainer of(Object... namesAndValues) {
        HostParameterContainer container = new HostParameterContainer();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            container.values.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return container;
    }

    public Object get(String name) {
        return values.get(name);
    }
}

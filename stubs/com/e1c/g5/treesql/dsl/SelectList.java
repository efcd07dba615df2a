// Stand-in for the platform module treesql.model.
package com.e1c.g5.treesql.dsl;

import java.util.Arrays;
import java.util.stream.Collectors;

public record SelectList(String sql) {

    public static SelectList select(QueryConstruct.Part... fields) {
        return new SelectList(Arrays.stream(fields).map(QueryConstruct.Part::sql).collect(Collectors.joining(", ")));
    }
}

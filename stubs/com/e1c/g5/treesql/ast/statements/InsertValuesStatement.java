// Stand-in for the platform module treesql.model: the statement as SQL text and the names of its parameters.
package com.e1c.g5.treesql.ast.statements;

import java.util.List;

public record InsertValuesStatement(String sql, List<?> parameters) {
}

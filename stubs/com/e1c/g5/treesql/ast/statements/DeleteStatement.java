// Stand-in for the platform module treesql.model: the statement as SQL text and the values of its '?' marks.
package com.e1c.g5.treesql.ast.statements;

import java.util.List;

public record DeleteStatement(String sql, List<?> values) {
}

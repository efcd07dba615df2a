// Stand-in for the platform module treesql.model: the statement as SQL text.
package com.e1c.g5.treesql.ast.statements;

public record SelectStatement(String sql) {
}

// Stand-in for the platform module treesql.model: builds the statements as SQL text.
package com.e1c.g5.treesql.dsl;

import com.e1c.g5.treesql.ast.statements.DeleteStatement;
import com.e1c.g5.treesql.ast.statements.InsertValuesStatement;
import com.e1c.g5.treesql.ast.statements.SelectStatement;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class QueryConstruct {

    private QueryConstruct() {
    }

    /**
     * A part of a statement: its SQL text and the values of its '?' marks
     * (for {@link #parameters}, the names of the host parameters).
     */
    public record Part(String sql, List<?> values) {

        public Part inValues(Collection<?> in) {
            return new Part(sql + " IN (" + marks(in.size()) + ")", List.copyOf(in));
        }
    }

    public static Part field(String name) {
        return new Part(name, List.of());
    }

    public static Part from(String table) {
        return new Part("FROM " + table, List.of());
    }

    public static Part into(String table) {
        return new Part("INTO " + table, List.of());
    }

    public static Part columns(String... names) {
        return new Part("(" + String.join(", ", names) + ")", List.of());
    }

    public static Part parameters(String... names) {
        return new Part("VALUES (" + marks(names.length) + ")", List.of(names));
    }

    public static Part where(Part condition) {
        return new Part("WHERE " + condition.sql(), condition.values());
    }

    public static SelectStatement selectQuery(SelectList select, Part from) {
        return new SelectStatement("SELECT " + select.sql() + " " + from.sql());
    }

    public static InsertValuesStatement insert(Part into, Part columns, Part parameters) {
        return new InsertValuesStatement(
                "INSERT " + into.sql() + " " + columns.sql() + " " + parameters.sql(), parameters.values());
    }

    public static DeleteStatement delete(Part from, Part where) {
        return new DeleteStatement("DELETE " + from.sql() + " " + where.sql(), where.values());
    }

    private static String marks(int count) {
        return String.join(", ", Collections.nCopies(count, "?"));
    }
}

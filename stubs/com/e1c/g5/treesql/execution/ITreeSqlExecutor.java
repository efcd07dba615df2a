// Stand-in for the platform module treesql.execution.
package com.e1c.g5.treesql.execution;

import com.e1c.g5.treesql.ast.statements.DeleteStatement;
import com.e1c.g5.treesql.ast.statements.InsertValuesStatement;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5.treesql.dsl.HostParameterContainer;

/**
 * Runs statements in the database of the application.
 */
public interface ITreeSqlExecutor {

    ITreeSqlRowSet executeQuery(SelectStatement select);

    void executeDml(InsertValuesStatement insert, HostParameterContainer parameters);

    void executeDml(DeleteStatement delete);
}

// Stand-in for the platform module treesql.execution.
package com.e1c.g5.treesql.execution;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.bytes.ByteString;

import java.math.BigDecimal;
import java.util.UUID;

/**
 * The rows that a query gives.
 */
public interface ITreeSqlRowSet extends Iterable<ITreeSqlRowSet.Row>, AutoCloseable {

    @Override
    void close();

    interface Row {

        UUID getUuid(String column);

        @Nullable
        ByteString getBytes(String column);

        @Nullable
        BigDecimal getNumberOrNull(String column);
    }
}

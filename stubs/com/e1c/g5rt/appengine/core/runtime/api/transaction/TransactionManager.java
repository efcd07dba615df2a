// Stand-in for the platform module com.e1c.g5rt.appengine.core.runtime.api.
package com.e1c.g5rt.appengine.core.runtime.api.transaction;

public interface TransactionManager {

    /**
     * Fails when no transaction is active.
     */
    void requireTransaction();

    boolean isTransactionActive();

    /**
     * Adds a listener to the end of the active transaction.
     */
    void addListener(TransactionListener listener);
}

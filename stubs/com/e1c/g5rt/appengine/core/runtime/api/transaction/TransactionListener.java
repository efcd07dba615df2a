// Stand-in for the platform module com.e1c.g5rt.appengine.core.runtime.api.
package com.e1c.g5rt.appengine.core.runtime.api.transaction;

public interface TransactionListener {

    void onPrepare();

    void onRollback();

    void onCommit();
}

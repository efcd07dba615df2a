// Stand-in for the platform module com.e1c.g5rt.appengine.core.lock.espi.
package com.e1c.g5rt.appengine.core.lock.espi;

public enum LockMode {
    EXCLUSIVE
}

// Stand-in for the platform module com.e1c.g5rt.appengine.core.lock.runtime: an in-process exclusive lock per name.
package com.e1c.g5rt.appengine.core.lock.runtime;

import com.e1c.g5rt.appengine.core.lock.espi.LockMode;

import java.io.Closeable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class LockManager {

    private final Map<String, ReentrantLock> locks = new ConcurrentHashMap<>();

    /**
     * Waits for the lock of the named resource and holds it until the returned handle is closed.
     */
    public Closeable lock(String space, String resource, String key, LockMode mode) {
        ReentrantLock lock = locks.computeIfAbsent(space + '/' + resource + '/' + key, name -> new ReentrantLock());
        lock.lock();
        return lock::unlock;
    }
}

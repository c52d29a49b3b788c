/*
 * Stand-in for part of the DLNA sender SDK (com.pelnemex.dlnasender, vendor AAR; the tree has only
 * some of its classes): background executors. Each runs its tasks one at a time on a daemon thread
 * named "DLNASender-<name>", which ends when idle.
 */
package com.pelnemex.dlnasender.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {
    private static final Map<String, Executor> NAMED = new HashMap<>();

    private BackgroundExecutor() {
    }

    /** The one executor for this name, shared by every caller that names it. */
    public static synchronized Executor named(String name) {
        Executor executor = NAMED.get(name);
        if (executor == null) {
            executor = newExecutor(name);
            NAMED.put(name, executor);
        }
        return executor;
    }

    /** A new executor of its own. */
    public static Executor newExecutor(final String name) {
        return new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
            Thread thread = new Thread(r, "DLNASender-" + name);
            thread.setDaemon(true);
            return thread;
        });
    }
}

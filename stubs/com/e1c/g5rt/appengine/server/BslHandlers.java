// Stand-in for the BSL runtime (module com.e1c.g5rt.appengine.core.bsl.runtime):
// resolves the handler names that the host registers.
package com.e1c.g5rt.appengine.server;

import com.e1c.g5rt.appengine.core.bsl.runtime.api.IBslHandlerEncoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BslHandlers implements IBslHandlerEncoder {

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    public void register(String name, Handler handler) {
        handlers.put(name, handler);
    }

    @Override
    public Handler resolve(String name) throws HandlerResolveException {
        Handler handler = handlers.get(name);
        if (handler == null) {
            throw new HandlerResolveException(name);
        }
        return handler;
    }
}

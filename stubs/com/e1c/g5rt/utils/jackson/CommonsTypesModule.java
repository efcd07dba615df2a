// Stand-in for the platform module com.e1c.g5rt.utils.jackson.
package com.e1c.g5rt.utils.jackson;

import com.fasterxml.jackson.databind.module.SimpleModule;

/**
 * The JSON forms of the platform's common types; the commands of this module use none of them.
 */
public final class CommonsTypesModule extends SimpleModule {

    public CommonsTypesModule() {
        super("CommonsTypesModule");
    }
}

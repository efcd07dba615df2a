/**
 * Declares the scheduled-job runtime module: the modules it reads, the packages it makes visible
 * to other modules, and the package it opens for reflection.
 */
module com.e1c.g5rt.appengine.core.scheduledjob.runtime {
    requires com.e1c.annotations;
    requires com.e1c.g5i18n;
    requires com.e1c.g5rt.appengine.core.backgroundjob.runtime;
    requires com.e1c.g5rt.appengine.core.bsl.runtime;
    requires com.e1c.g5rt.appengine.core.commons;
    requires com.e1c.g5rt.appengine.core.datalayer.common;
    requires com.e1c.g5rt.appengine.core.lock.espi;
    requires com.e1c.g5rt.appengine.core.lock.runtime;
    requires com.e1c.g5rt.appengine.core.mdd.common;
    requires com.e1c.g5rt.appengine.core.rtmetadata.api;
    requires com.e1c.g5rt.appengine.core.runtime.api;
    requires com.e1c.g5rt.appengine.core.scheduledjob.common;
    requires com.e1c.g5rt.appengine.core.scheduledjob.espi;
    requires com.e1c.g5rt.appengine.core.scheduledjob.json;
    requires com.e1c.g5rt.bytes;
    requires com.e1c.g5rt.types;
    requires com.e1c.g5rt.utils.common;
    requires com.e1c.g5rt.utils.jackson;
    requires com.fasterxml.jackson.annotation;
    requires com.fasterxml.jackson.core;
    requires com.fasterxml.jackson.databind;
    requires com.fasterxml.jackson.datatype.threetenbp;
    requires dagger;
    requires datalayer.misc;
    requires datalayer.views;
    requires java.compiler;
    requires javax.inject;
    requires org.slf4j;
    requires org.threeten.bp;
    requires streamsupport;
    requires treesql.execution;
    requires treesql.model;

    // The public runtime package and the component package can be read by any module that requires
    // this one.
    exports com.e1c.g5rt.appengine.core.scheduledjob.runtime;
    exports com.e1c.g5rt.appengine.core.scheduledjob.runtime.component;
    // The internal package is exported only to application.runtime.server, so no other module can
    // compile against it.
    exports com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal to
        application.runtime.server;

    // The package is opened, not just exported, so the i18n library and Jackson databind can reach
    // its members reflectively at run time, including non-public ones. Removing either name breaks
    // reflective access for that library.
    opens com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal to
        com.e1c.g5i18n, com.fasterxml.jackson.databind;
}

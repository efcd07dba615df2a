/*
 * Declares a cache view grouped by class and keyed by UUID, two save operations for schedule and
 * update commands, and eviction by a collection of UUIDs.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduleCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobUpdateCommand;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

/**
 * Предоставляет доступ к кэшу объектов команд и параметров вызовов заданий.
 */
public interface ScheduledJobRegistry {

  Map<Class<?>, Map<UUID, Object>> getCacheByClass();

  void saveJob(final JobScheduleCommand command);

  void saveJobUpdate(final JobUpdateCommand command);

  void evictIds(final Collection<UUID> ids);
}

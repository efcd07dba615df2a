package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

/**
 * <p>Стратегия публикации команды запуска регламентного задания.</p>
 */
public enum ScheduleJobCommandPublishStrategy {
    /**
     * Passed to publish and publishJob to choose how a command is published.
     */
    AUTO,
    WITH_TRANSACTION,
    WITHOUT_TRANSACTION
}

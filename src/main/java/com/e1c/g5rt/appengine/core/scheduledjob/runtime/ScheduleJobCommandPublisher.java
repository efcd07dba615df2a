package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobCommandHandle;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobId;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduleCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobUpdateCommand;

import java.util.Map;

/**
 ** Публикация команды запуска регламентного задания.
 */
public interface ScheduleJobCommandPublisher {
    /**
     * Публикует команду запуска регламентного задания.
     */
    JobCommandHandle publish(JobScheduleCommand scheduleCommand, ScheduleJobCommandPublishStrategy strategy);

  /**
   * Отменяет выполнение Регламентного задания с указанным идентификатором.
   */
  void cancel(JobId jobId);

  /**
   * Публикует команду изменения регламентного задания.
   */
    JobCommandHandle publishJob(JobUpdateCommand jobDefinition, ScheduleJobCommandPublishStrategy strategy);

    /**
     * @return Команду на регл.задание с указанным идентификатором или {@code null} в случае её отсутствия.
     */
    @Nullable
    JobCommandHandle findJobCommand(JobId jobId);

    /**
     * Returns null when there is no result for this job id.
     */
    @Nullable
    JobCommandHandle findResult(JobId jobId);

    /**
     * Returns null when there is no status for this job id.
     */
    @Nullable
    JobCommandHandle findStatus(JobId jobId);

    /**
     * Command handles keyed by name.
     */
    Map<String, JobCommandHandle> getCommandsByName();
}

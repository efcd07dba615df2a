/*
 * Localizable message interface whose single method returns the description text of the hang-jobs
 * system job. Messages is the instance that LocalizableFactory creates for it.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
public interface IMessageList {

    @RuString("Системное запланированное задание, которое при запуске принудительно контролирует публикацию заданий, запущенных в транзакции")
    String hang_jobs_publisher_description();

    IMessageList Messages = LocalizableFactory.create(IMessageList.class);

}

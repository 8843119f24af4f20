/*
 * Task fetch outcome: a TaskEntity on success; it declares no error method itself.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.sign.TaskEntity;

public interface TaskView extends BaseErrorPageView {
    void getTaskSuccess(TaskEntity taskEntity);
}

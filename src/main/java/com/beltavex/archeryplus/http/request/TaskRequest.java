package com.beltavex.archeryplus.http.request;

/**
 * Number of the points task being reported as done.
 */
public class TaskRequest extends BaseRequest {

    /**
     * Set only through the constructor, because there is no setter.
     */
    private int task;

    public TaskRequest(int task) {
        this.task = task;
    }
}

/*
 * Overloads submmitBounty on BasePresenter: one form takes three strings and the other a single
 * task id.
 */
package com.beltavex.archeryplus.presenter;

public interface SubmmitBountyPresent extends BasePresenter {

    void submmitBounty(String bountyId,String content,String address);

    void submmitBounty(String taskId);
}

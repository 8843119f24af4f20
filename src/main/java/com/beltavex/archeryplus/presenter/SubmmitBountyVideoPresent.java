/*
 * Overloads submmitBountyVideo on BasePresenter by arity, with three or four strings; the extra
 * one is num.
 */
package com.beltavex.archeryplus.presenter;

public interface SubmmitBountyVideoPresent extends BasePresenter {

    void submmitBountyVideo(String value, String address, String remake);

    void submmitBountyVideo(String value,String num,String address,String remake);
}

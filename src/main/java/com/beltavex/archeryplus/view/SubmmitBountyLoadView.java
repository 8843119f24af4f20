/*
 * Bounty submission outcomes. A class that implements this and SubmmitBountyVideoLoadView needs
 * only one submmitError(int), because the two signatures match.
 */
package com.beltavex.archeryplus.view;

public interface SubmmitBountyLoadView extends BaseTipsView {
    void submmitBountySuccess();
    void submmitError(int exception2);
}

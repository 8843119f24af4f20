/*
 * Callbacks for an invite: inviteSuccess carries no data, and inviteError carries only a code.
 */
package com.beltavex.archeryplus.view;

/**
 * Battle invitation result.
 */
public interface InviteBattleLoadView extends BaseTipsView {
    void inviteSuccess();

    void inviteError(int code);
}

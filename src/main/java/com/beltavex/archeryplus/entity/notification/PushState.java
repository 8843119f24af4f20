/*
 * Holds six independent on/off flags, each false until its setter runs, read and written through
 * plain accessors. Its compareTo tests whether all six flags are equal rather than defining an
 * order.
 */
package com.beltavex.archeryplus.entity.notification;

public class PushState implements Comparable<PushState> {
    private boolean system;
    private boolean follow;
    private boolean friend;
    private boolean invite;
    private boolean reply;
    private boolean thumbup;

    public PushState() {

    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isInvite() {
        return invite;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public boolean isThumbup() {
        return thumbup;
    }

    public void setThumbup(boolean thumbup) {
        this.thumbup = thumbup;
    }

    // Returns -1 when any flag differs, 0 when all flags are equal
    @Override
    public int compareTo(PushState another) {
        // Every flag is checked even after one differs, since hasChanged only records whether at
        // least one pair failed to match; a null argument throws NullPointerException at the first
        // field access.
        boolean hasChanged = false;
        if (this.system != another.system) {
            hasChanged = true;
        }
        if (this.follow != another.follow) {
            hasChanged = true;
        }
        if (this.friend != another.friend) {
            hasChanged = true;
        }
        if (this.invite != another.invite) {
            hasChanged = true;
        }
        if (this.reply != another.reply) {
            hasChanged = true;
        }
        if (this.thumbup != another.thumbup) {
            hasChanged = true;
        }
        // The result is never positive, so a.compareTo(b) and b.compareTo(a) both return -1 when,
        // say, only thumbup differs, and both return 0 when all six match.
        if (hasChanged) {
            return -1;
        }
        return 0;
    }
}

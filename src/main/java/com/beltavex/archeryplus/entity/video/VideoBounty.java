/*
 * Adds nothing to BountyRank except declaring the type Serializable.
 */
package com.beltavex.archeryplus.entity.video;

import com.beltavex.archeryplus.entity.bounty.BountyRank;

import java.io.Serializable;

public class VideoBounty extends BountyRank implements Serializable {

}

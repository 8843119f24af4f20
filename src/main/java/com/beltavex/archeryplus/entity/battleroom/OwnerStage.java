package com.beltavex.archeryplus.entity.battleroom;

/**
 * Stage of one side of a room while the game is prepared; callers read only the combined stage.
 */
public class OwnerStage {
}

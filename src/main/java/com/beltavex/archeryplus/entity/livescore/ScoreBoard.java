/*
 * Holds a stage number, a list of integer set results and, in the nested ScoresBean, two separate
 * arrow lists, one for the owner side and one for the joiner side.
 */
package com.beltavex.archeryplus.entity.livescore;

import java.util.List;

/**
 * Score board of a live battle: the stage, the set results and the arrows of each side.
 */
public class ScoreBoard {

    private int stage;
    /**
     * A boxed Integer list, so entries may be null and need care when unboxed to int.
     */
    private List<Integer> results;
    private ScoresBean scores;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public List<Integer> getResults() {
        return results;
    }

    public void setResults(List<Integer> results) {
        this.results = results;
    }

    public ScoresBean getScores() {
        return scores;
    }

    public void setScores(ScoresBean scores) {
        this.scores = scores;
    }

    public static class ScoresBean {

        /**
         * Arrow values are kept as strings, not numbers, so any sum must parse them first.
         */
        private List<String> owner;
        private List<String> joiner;

        public List<String> getOwner() {
            return owner;
        }

        public void setOwner(List<String> owner) {
            this.owner = owner;
        }

        public List<String> getJoiner() {
            return joiner;
        }

        public void setJoiner(List<String> joiner) {
            this.joiner = joiner;
        }
    }
}

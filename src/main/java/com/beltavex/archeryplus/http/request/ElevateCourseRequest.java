package com.beltavex.archeryplus.http.request;

/**
 * A course evaluation: the text and the score.
 */
public class ElevateCourseRequest extends BaseRequest {

    private String content;
    private int score;

    /**
     * The score is sent as given. This class puts no range on it.
     */
    public ElevateCourseRequest(String content, int score) {
        this.content = content;
        this.score = score;
    }
}

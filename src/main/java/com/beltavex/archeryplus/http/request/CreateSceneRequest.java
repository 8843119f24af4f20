package com.beltavex.archeryplus.http.request;

/**
 * A new arena scene: its title and photo url.
 */
public class CreateSceneRequest extends BaseRequest {

    private String title;
    private String photo;

    /**
     * Both are JSON strings, and a null one is left out of the body.
     */
    public CreateSceneRequest(String title, String photo) {
        this.title = title;
        this.photo = photo;
    }
}

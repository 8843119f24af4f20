/*
 * Callbacks for creating a Scene, or failing with an integer code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arena.Scene;

public interface CreateSceneLoadView extends BaseTipsView {
    void createSuccess(Scene scene);

    void createError(int errorCode);
}

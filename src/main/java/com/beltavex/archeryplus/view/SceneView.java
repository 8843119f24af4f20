/*
 * Delivers the SceneEntity to a screen with an error page.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.arena.SceneEntity;

public interface SceneView extends BaseErrorPageView {
    void getSceneSuccess(SceneEntity sceneEntity);
}

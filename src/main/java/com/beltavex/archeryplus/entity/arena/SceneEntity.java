package com.beltavex.archeryplus.entity.arena;

import java.util.List;

/**
 * Wraps a list of Scene in environments, which stays null until it is set.
 */
public class SceneEntity {


    private List<Scene> environments;

    public List<Scene> getEnvironments() {
        return environments;
    }

    public void setEnvironments(List<Scene> environments) {
        this.environments = environments;
    }
}

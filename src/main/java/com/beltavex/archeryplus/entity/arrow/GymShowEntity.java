/*
 * Plain holder for the featured gym's id, name, cover and background image, with no logic. It is
 * not Serializable, unlike the arena and battle types.
 */
package com.beltavex.archeryplus.entity.arrow;

/**
 * The featured gym (older gym screens).
 */
public class GymShowEntity {

    private String id;
    private String name;
    private String cover;
    /**
     * The field and its accessors are spelled "backgroud". Renaming them changes the name that any
     * name-based mapping looks for.
     */
    private String backgroud;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBackgroud() {
        return backgroud;
    }

    public void setBackgroud(String backgroud) {
        this.backgroud = backgroud;
    }
}

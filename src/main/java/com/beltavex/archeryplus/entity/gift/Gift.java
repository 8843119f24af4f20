/*
 * Mutable holder for one gift definition: an id and a name, an icon, a resource and a saved file
 * name, plus three int fields. Every value passes through its get/set pair unchanged.
 */
package com.beltavex.archeryplus.entity.gift;

/**
 * A gift that can be sent in a live room; resource is the animation file, fileName where it was
 * saved.
 */
public class Gift {

    private String id;
    private String name;
    private String icon;
    private String resource;
    /**
     * Set separately from resource, so it stays null until some caller records it.
     */
    private String fileName;
    /**
     * type, version and diamond are plain ints that default to 0; no range is enforced here.
     */
    private int type;
    private int version;
    private int diamond;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }
}

/*
 * One editable choice of the create-room form: a title, a hint, the option list and the chosen
 * value, all set through the constructor or the setters.
 */
package com.beltavex.archeryplus.entity.battle;

import java.util.List;

/**
 * One choice of the create-room form: a title, the hint shown before choosing, the options and the
 * chosen value.
 */
public class CreateItem {

    private String title;
    private String hint;
    /**
     * The options offered. value is a separate String and is never checked against this list.
     */
    private List<String> list;
    private String value;

    /**
     * Stores all four arguments as given, without copying the list or checking for null. Because
     * this constructor is declared, the class has no no-argument constructor.
     */
    public CreateItem(String title, String hint, List<String> list, String value) {
        this.title = title;
        this.hint = hint;
        this.list = list;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

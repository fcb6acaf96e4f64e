/*
 * Holds a category's id, name and icon address. It is Serializable so lists of categories can
 * travel in intent extras.
 */
package com.lanrano.khoshnevi30.entities;

import java.io.Serializable;

/**
 * A parsed category record: its id, name and icon address.
 */
public class Category implements Serializable {
    private int id = 0;
    /**
     * A record without a Name or Icon element keeps these empty strings.
     */
    private String name = "";
    private String icon = "";

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getIcon() {
        return icon;
    }
}

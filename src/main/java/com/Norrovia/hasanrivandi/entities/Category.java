package com.Norrovia.hasanrivandi.entities;

import java.io.Serializable;

/**
 * One category of the feed. Serializable so it can travel in an Intent or fragment arguments.
 * Fields start as 0 and empty text unless a setter passes null.
 */
public class Category implements Serializable {
    private int id = 0;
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

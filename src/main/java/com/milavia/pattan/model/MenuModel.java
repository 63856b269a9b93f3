package com.milavia.pattan.model;

/**
 * One entry of the drawer menu: its name and image resource (0 for none).
 */
public class MenuModel {
    String name;
    int img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}

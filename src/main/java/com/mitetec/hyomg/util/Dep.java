/*
 * Immutable holder that DepFragment creates and passes to DepAdapter; both fields are set once in
 * the constructor.
 */
package com.mitetec.hyomg.util;

/**
 * A department: its name and the URL of its photo.
 */
public class Dep {
    private String name;
    private String imgSrc;

    public Dep(String name, String imgSrc) {
        this.name = name;
        this.imgSrc = imgSrc;
    }

    public String getName() {
        return name;
    }

    public String getImgSrc() {
        return imgSrc;
    }
}

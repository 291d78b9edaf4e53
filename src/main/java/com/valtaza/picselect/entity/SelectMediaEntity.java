package com.valtaza.picselect.entity;

/**
 * One media entry of the maker's media-select screen.
 */
public class SelectMediaEntity {
    /**
     * File path of the media item this entry stands for.
     */
    public String path;
}

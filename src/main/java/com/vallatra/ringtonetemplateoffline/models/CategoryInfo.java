package com.vallatra.ringtonetemplateoffline.models;

/**
 * A tile of the categories grid: its name and the address of its picture.
 */
public class CategoryInfo {
    private String name;
    private String imageUrl;

    /**
     * Both values are stored as given, null included.
     */
    public CategoryInfo(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

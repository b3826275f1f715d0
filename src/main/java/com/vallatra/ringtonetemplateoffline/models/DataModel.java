package com.vallatra.ringtonetemplateoffline.models;

/**
 * A row of the drawer: an icon resource and its label.
 */
public class DataModel {
    /**
     * icon is a drawable resource id, and name is the label shown beside it.
     */
    public int icon;
    public String name;

    public DataModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}

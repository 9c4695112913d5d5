/*
 * Immutable holder for one row of the links table, passed between the database helper, the
 * adapters and the activities. The id means nothing before insertion, and the timestamp is text
 * holding whole seconds, which the database casts to a number when sorting.
 */
package com.app.freecoinsspinlinksdailynew.model;

/** createdTimestamp is in seconds since 1970. */
public class LinkData {
    private int id;
    private String categoryId;
    private String description;
    private String link;
    private String createdTimestamp;

    public LinkData(int id, String categoryId, String description, String link, String createdTimestamp) {
        this.id = id;
        this.categoryId = categoryId;
        this.description = description;
        this.link = link;
        this.createdTimestamp = createdTimestamp;
    }

    public int getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }
}

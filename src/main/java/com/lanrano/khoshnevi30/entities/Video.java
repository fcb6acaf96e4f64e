/*
 * Carries one parsed video entry. It holds the video's identifiers, title, category, description
 * and several URL strings, plus one Tags object and one Links list. VideoHandler creates a Video
 * at each Video start tag and sets each field as the matching child element ends, so fields the
 * feed omits keep their defaults.
 */
package com.lanrano.khoshnevi30.entities;

import java.io.Serializable;

public class Video implements Serializable {
    /**
     * Numeric fields default to 0 and string fields to empty text, so an unset field reads as
     * empty rather than null.
     */
    private int ID = 0;
    private int CatID = 0;
    private String TITLE = "";
    private String CatName = "";
    private String Description = "";
    private String Thumbnail = "";
    private String VastURL = "";
    private String VideoLink = "";
    private String FullURL = "";
    private String ShareURL = "";
    /**
     * Duration and Resolution are kept as the raw element text, not parsed into numbers.
     */
    private String Duration = "";
    private String Resolution = "";
    /**
     * Tags and Links start as empty objects, so getTags and getLinks return non-null unless a
     * setter is given null.
     */
    private Tags tags = new Tags();
    private Links links = new Links();

    public void setID(int ID) {
        this.ID = ID;
    }
    public int getID() {
        return ID;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }
    public String getTITLE() {
        return TITLE;
    }

    public void setCatName(String catName) {
        this.CatName = catName;
    }
    public String getCatName() {
        return CatName;
    }

    public void setCatID(int catID) {
        this.CatID = catID;
    }
    public int getCatID() {
        return CatID;
    }

    public void setDescription(String description) {
        this.Description = description;
    }
    public String getDescription() {
        return Description;
    }

    public void setThumbnail(String thumbnail) {
        this.Thumbnail = thumbnail;
    }
    public String getThumbnail() {
        return Thumbnail;
    }

    public void setVastURL(String vastURL) {
        this.VastURL = vastURL;
    }
    public String getVastURL() {
        return VastURL;
    }

    public void setVideoLink(String videoLink) {
        this.VideoLink = videoLink;
    }
    public String getVideoLink() {
        return VideoLink;
    }

    public void setFullURL(String fullURL) {
        this.FullURL = fullURL;
    }
    public String getFullURL() {
        return FullURL;
    }

    public void setShareURL(String shareURL) {
        this.ShareURL = shareURL;
    }
    public String getShareURL() {
        return ShareURL;
    }

    public void setDuration(String duration) {
        this.Duration = duration;
    }
    public String getDuration() {
        return Duration;
    }

    public void setResolution(String resolution) {
        this.Resolution = resolution;
    }
    public String getResolution() {
        return Resolution;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }
    public Tags getTags() {
        return tags;
    }

    public void setLinks(Links links) {
        // Replaces the whole list reference with the one passed in; VideoHandler passes the list
        // it built for this video.
        this.links = links;
    }
    public Links getLinks() {
        return links;
    }
}

/*
 * Holds one link entry of a video as three strings: the address, the format and the quality. Each
 * stays null until the three-argument constructor or a setter fills it.
 */
package com.lanrano.khoshnevi30.entities;

import java.io.Serializable;

public class Link implements Serializable {
    String Url = null;
    String Format = null;
    String Quality = null;

    /**
     * The empty constructor lets VideoHandler create a Link at its start tag and fill it as the
     * child elements end.
     */
    public Link(){}

    public Link(String url , String format , String quality){
        Url = url;
        Format = format;
        Quality = quality;
    }

    public void setUrl(String url) {
        Url = url;
    }
    public String getUrl() {
        return Url;
    }

    public void setFormat(String format) {
        Format = format;
    }
    public String getFormat() {
        return Format;
    }

    public void setQuality(String quality) {
        Quality = quality;
    }
    public String getQuality() {
        return Quality;
    }

}

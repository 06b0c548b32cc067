/*
 * Serializable holder for one link: its URL, format and quality, each kept as a plain string.
 */
package com.Norrovia.hasanrivandi.entities;

import java.io.Serializable;

public class Link implements Serializable {
    /**
     * Fields start empty rather than null; setters store whatever they receive without checks.
     */
    private String Url ="";
    private String Format ="";
    private String Quality ="";

    public void setUrl(String url){
        Url = url;
    }
    public String getUrl(){
        return Url;
    }

    public void setFormat(String format){
        Format = format;
    }
    public String getFormat(){
        return Format;
    }

    public void setQuality(String quality){
        Quality = quality;
    }
    public String getQuality(){
        return Quality;
    }
}

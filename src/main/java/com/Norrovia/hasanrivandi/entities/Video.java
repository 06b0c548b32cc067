/*
 * Serializable record of one video: its ID and category ID, text fields such as title,
 * description, duration and resolution, several URLs, plus its Tags and its Links list. It is a
 * plain bean with one getter and setter per field and no validation. Tags and Links are
 * Serializable too, so a whole Video, nested objects included, can be put into an Intent extra or
 * Bundle.
 */
package com.Norrovia.hasanrivandi.entities;

import java.io.Serializable;

public class Video implements Serializable {

    /**
     * Numbers default to 0 and strings to empty, so getters return null only after a setter was
     * given null.
     */
    private int ID =0;
    private int CatID =0;
    private String TITLE ="";
    private String CatName ="";
    private String Description ="";
    private String Thumbnail ="";
    private String VastURL ="";
    private String VideoLink ="";
    private String FullURL ="";
    private String ShareURL ="";
    private String Duration ="";
    private String Resolution ="";
    /**
     * Each Video starts with its own empty Tags and Links, so callers can fill them through the
     * getters without calling a setter first.
     */
    private Tags tags = new Tags();
    private Links links = new Links();


    public void setID(int id){
        ID = id;
    }
    public int getID(){
        return ID;
    }

    public void setTITLE(String title){
        TITLE = title;
    }
    public String getTITLE(){
        return TITLE;
    }


    public void setCatName(String catName){
        CatName = catName;
    }
    public String getCatName(){
        return CatName;
    }

    public void setCatID(int catId){
        CatID = catId;
    }
    public int getCatID(){
        return CatID;
    }

    public void setDescription(String des){
        Description = des;
    }
    public String getDescription(){
        return Description;
    }

    public void setThumbnail(String thumbnail){
        Thumbnail = thumbnail;
    }
    public String getThumbnail(){
        return Thumbnail;
    }


    public void setVastURL(String vastUrl){
        VastURL= vastUrl;
    }
    public String getVastURL(){
        return VastURL;
    }

    public void setVideoLink(String videoLink){
        VideoLink = videoLink;
    }
    public String getVideoLink(){
        return VideoLink;
    }

    public void setFullURL(String fullURL){
        FullURL = fullURL;
    }
    public String getFullURL(){
        return FullURL;
    }

    public void setShareURL(String shareURL){
        ShareURL = shareURL;
    }
    public  String getShareURL(){
        return ShareURL;
    }

    public void setDuration(String duration){
        Duration = duration;
    }
    public String getDuration(){
        return Duration;
    }

    public void setResolution(String resolution){
        Resolution =resolution;
    }
    public String getResolution(){
        return Resolution;
    }

    public void setTags(Tags tag){
        tags = tag;
    }
    public Tags getTags(){
        return tags;
    }

    /**
     * Stores the given list by reference, so later changes to that Links object show up in this
     * Video.
     */
    public void setLinks(Links link){
        links = link;
    }
    public Links getLinks(){
        return links;
    }
}

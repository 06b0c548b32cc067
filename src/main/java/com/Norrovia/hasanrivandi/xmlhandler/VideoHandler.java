/*
 * SAX handler that builds Video objects, each with nested Tags, Links and Link elements.
 * startElement creates a fresh object for each of these four containers and clears the text
 * buffer, and characters collects element text. endElement stores the buffer into the field named
 * by the closing element and attaches finished containers to their parent: Link to Links, Links
 * and Tags to the Video, and the Video to the list. The inItem flag routes an ID inside Tags to
 * the Tags object instead of the Video.
 */
package com.Norrovia.hasanrivandi.xmlhandler;

import android.util.Log;

import com.Norrovia.hasanrivandi.entities.Link;
import com.Norrovia.hasanrivandi.entities.Links;
import com.Norrovia.hasanrivandi.entities.Tags;
import com.Norrovia.hasanrivandi.entities.Video;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class VideoHandler extends DefaultHandler {
    // ===========================================================
    // Fields
    // ===========================================================

    ArrayList<Video> videoList = new ArrayList<>();




    public ArrayList<Video> getVideoList() {

        Log.w("categories", "" + videoList.size());
        return videoList;

        }



    Boolean currentElement = false;
    String currentValue = "";


    Video video;
    Tags tags;
    Links links;
    /**
     * Each field holds the object currently being filled, and a new start tag of that kind
     * replaces it. A field element that arrives before its container has been created throws a
     * NullPointerException.
     */
    Link link;
    // true while inside a Tags element, so its ID goes to the tags
    Boolean inItem = false;


    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {

        currentElement = true;
        currentValue = "";
        if (localName.equals("Video")) {
            video = new Video();
        } else if (localName.equals("Tags")) {
            // Set before the Tags object exists and cleared when Tags closes. An ID after </Tags>
            // therefore goes back to the video.
            inItem = true;
            tags = new Tags();
        } else if (localName.equals("Links")){
            links = new Links();
        } else if (localName.equals("Link")){
            link = new Link();
        }



    }






    public void endElement(String uri, String localName, String qName) throws SAXException {
        currentElement = false;

        // For <Video><ID>7</ID><Tags><ID>3</ID></Tags></Video>, the first ID sets the video ID to
        // 7 while inItem is false, and the second sets the tags ID to 3 while inItem is true.
        if (qName.equalsIgnoreCase("ID")) {
            if (inItem){
                tags.setID(Integer.parseInt(currentValue));
            } else {
                video.setID(Integer.parseInt(currentValue));
                Log.d("id", currentValue );
            }
        } else if (qName.equalsIgnoreCase("TITLE")) {
            video.setTITLE(currentValue);
        } else if (qName.equalsIgnoreCase("CatName")) {
            video.setCatName(currentValue);
        } else if (qName.equalsIgnoreCase("CatID")) {
            // Like both ID branches, this uses parseInt. Non-numeric text throws, which ends the
            // parse and makes the caller return an empty list.
            video.setCatID(Integer.parseInt(currentValue));
        } else if (qName.equalsIgnoreCase("Description")) {
            video.setDescription(currentValue);
        } else if (qName.equalsIgnoreCase("Thumbnail")) {
            video.setThumbnail(currentValue);
        } else if (qName.equalsIgnoreCase("VastURL")) {
            video.setVastURL(currentValue);
        } else if (qName.equalsIgnoreCase("VideoLink")) {
            video.setVideoLink(currentValue);
        } else if (qName.equalsIgnoreCase("FullURL")) {
            video.setFullURL(currentValue);
        } else if (qName.equalsIgnoreCase("ShareURL")) {
            video.setShareURL(currentValue);
        } else if (qName.equalsIgnoreCase("Duration")) {
            video.setDuration(currentValue);
        } else if (qName.equals("Resolution")) {
            video.setResolution(currentValue);
        } else if (qName.equalsIgnoreCase("Tags")) {
            inItem = false;
            video.setTags(tags);
        } else if (qName.equalsIgnoreCase("Url")){
            link.setUrl(currentValue);
            Log.i("setUrl ", currentValue);
        } else if (qName.equalsIgnoreCase("Format")){
            link.setFormat(currentValue);
            Log.i("setFormat ", currentValue);
        } else if (qName.equalsIgnoreCase("Quality")){
            link.setQuality(currentValue);
        }else if (qName.equalsIgnoreCase("Link")){
            // Hands the finished Link to the current Links container, which reaches the video when
            // Links closes.
            links.add(link);
        } else if (qName.equalsIgnoreCase("Links")){
            video.setLinks(links);
        } else if (qName.equalsIgnoreCase("Video")){
           // A Video joins the list only when its end tag is seen, so a document cut off inside a
           // Video leaves that video out.
           videoList.add(video);
        }



    }

    /**
     * Text of one element can arrive in several calls, so it is concatenated onto the buffer
     * cleared by startElement.
     */
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        /** If we're currently in any element we append each tiny bit */
        if (currentElement) {

            currentValue = currentValue + new String(ch, start, length);

        }
    }

}

/*
 * Turns an XML feed into a list of Video objects through SAX callbacks. startElement creates a
 * fresh Video, Tags, Links or Link, characters gathers the element text, and endElement stores
 * that text into the current object. Finished Link objects go into Links, and Links and Tags are
 * attached to the Video. A Video joins videoList only at its end tag, and children must sit inside
 * their parent because the current objects start null.
 */
package com.lanrano.khoshnevi30.xmlHandler;

import android.util.Log;

import com.lanrano.khoshnevi30.entities.Link;
import com.lanrano.khoshnevi30.entities.Links;
import com.lanrano.khoshnevi30.entities.Tags;
import com.lanrano.khoshnevi30.entities.Video;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class VideoHandler extends DefaultHandler {
    /**
     * Set on each start tag and cleared on each end tag, so text between an end tag and the next
     * start tag is not collected.
     */
    Boolean currentElement = false;
    /**
     * True between a Tags start and its end, so an ID element there sets the tag ID instead of the
     * video ID.
     */
    Boolean inItem = false;
    String currentValue = "";
    Video video;
    Tags tags;
    Link link;
    Links links;
    ArrayList<Video> videoList = new ArrayList<>();

    /**
     * Logs the list size, then returns the list itself, which keeps growing if parsing continues.
     */
    public ArrayList<Video> getVideoList(){
        Log.w("categories", String.valueOf(videoList.size()));
        return videoList;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        currentElement = true;
        // Cleared here so that parent text read before this child does not leak into the child's
        // value.
        currentValue = "";

        if (localName.equals("Video")){
            video = new Video();
        }else if (localName.equals("Tags")){
            inItem = true;
            tags = new Tags();
        }
        else if (localName.equals("Links")){
            links = new Links();
        }
        else if (localName.equals("Link")){
            link = new Link();
        }

    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        currentElement = false;
        // For example, <Video><ID>5</ID><Tags><ID>2</ID></Tags></Video> gives a video ID of 5 and
        // a tag ID of 2.
        if (qName.equalsIgnoreCase("ID")){
            if (inItem){
                // parseInt throws NumberFormatException on empty or non-numeric text, which stops
                // the parse; CatID behaves the same way.
                tags.setID(Integer.parseInt(currentValue));
            }else {
                video.setID(Integer.parseInt(currentValue));
                Log.d("id", currentValue);
            }
        }
        else if (qName.equalsIgnoreCase("TITLE"))
                video.setTITLE(currentValue);
        else if(qName.equalsIgnoreCase("CatName"))
                video.setCatName(currentValue);
        else if(qName.equalsIgnoreCase("CatID"))
            video.setCatID(Integer.parseInt(currentValue));
        else if(qName.equalsIgnoreCase("Description"))
                video.setDescription(currentValue);
        else if(qName.equalsIgnoreCase("Thumbnail"))
                video.setThumbnail(currentValue);
        else if(qName.equalsIgnoreCase("VastURL"))
                video.setVastURL(currentValue);
        else if(qName.equalsIgnoreCase("VideoLink"))
                video.setVideoLink(currentValue);
        else if(qName.equalsIgnoreCase("FullURL"))
                video.setFullURL(currentValue);
        else if(qName.equalsIgnoreCase("ShareURL"))
            video.setShareURL(currentValue);
        else if(qName.equalsIgnoreCase("Duration"))
                video.setDuration(currentValue);
        else if(qName.equals("Resolution"))
                video.setResolution(currentValue);
        else if (qName.equalsIgnoreCase("Tags")){
            inItem = false;
            // Leaving Tags resets inItem, so IDs that come later go to the video again.
            video.setTags(tags);
        }
        else if (qName.equalsIgnoreCase("Url")) {
            link.setUrl(currentValue);
            Log.i("setUrl ", currentValue);
        }
        else if (qName.equalsIgnoreCase("Format")){
            link.setFormat(currentValue);
            Log.i("setFormat ", currentValue);
        }
        else if (qName.equalsIgnoreCase("Quality"))
            link.setQuality(currentValue);
        else if (qName.equalsIgnoreCase("Link"))
            links.add(link);
        else if (qName.equalsIgnoreCase("Links")){
            // Attaches the list built since the Links start tag; each Link was added to it when
            // its own end tag arrived.
            video.setLinks(links);
        }
        else if (qName.equalsIgnoreCase("Video")){
            videoList.add(video);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        if (currentElement)  {
            // Appends rather than assigns because SAX may deliver one element's text in several
            // chunks.
            currentValue = currentValue + new String(ch, start, length);
        }

    }
}

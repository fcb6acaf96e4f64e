/*
 * Holds the endpoint prefixes and intent-extra keys shared by the screens, turns XML responses
 * into Category and Video lists through SAX handlers, and opens the privacy link or the store
 * rating page chosen by a string resource. A videos URL is built by concatenation:
 * base_get_videos_url, a pid value, base_get_videos_url_2, then the tag id. Both parsers hand back
 * a list rather than throw: they take the handler's list once parsing succeeds, so a failure
 * during parsing leaves the empty list, and the loops that follow only build a string for the log.
 */
package com.lanrano.khoshnevi30.Utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.lanrano.khoshnevi30.R;
import com.lanrano.khoshnevi30.entities.Category;
import com.lanrano.khoshnevi30.entities.Link;
import com.lanrano.khoshnevi30.entities.Video;
import com.lanrano.khoshnevi30.xmlHandler.Categoryhandler;
import com.lanrano.khoshnevi30.xmlHandler.VideoHandler;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class Utils {

    /**
     * Prefix to which a pid value is appended directly.
     */
    public static final String base_cat_url = "http://api1.media-catalog.example/api/v1/getTagList.php?pid=";
    public static final String base_get_videos_url = "http://api1.media-catalog.example/api/v1/getVideosByTag.php?pid=";
    /**
     * Separator placed between the pid value and the tag id, so a pid of X and tag 7 end the URL
     * in pid=X&tid=7.
     */
    public static final String base_get_videos_url_2 = "&tid=";
    /**
     * Intent-extra keys: key_categories carries the category list into MainActivity,
     * key_click_category the chosen Category into AllVideosActivity, and key_click_video the Video
     * passed to the detail screen.
     */
    public static final String key_categories = "categories";
    public static final String key_click_category = "category";
    public static final String key_click_video = "video";
    private static String TAG = Utils.class.getSimpleName();

    /**
     * Parses the category XML with Categoryhandler and returns its list; on any exception the
     * result is whatever categories held at that moment, which is empty if the parse itself
     * failed.
     */
    public static ArrayList<Category> parse_xml_categories(String result) {
        String parsedData = "";

        ArrayList<Category> categories = new ArrayList<>();
        Log.w(TAG, "Result Xml Categories= " + result);
        try {
            Log.w(TAG, "Parsing xml categories Start!");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // never load external entities
            xr.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Categoryhandler XMLHandler = new Categoryhandler();
            xr.setContentHandler(XMLHandler);
            InputSource inStream = new InputSource();
            inStream.setCharacterStream(new StringReader(result));
            xr.parse(inStream);
            // The handler's list replaces the empty one only after parse returns, so an exception
            // thrown by the logging loop below still returns the full list through the catch.
            categories = XMLHandler.getCategoryList();
            // Builds a text dump for the log only; it does not change the list.
            for (int i = 0; i < categories.size(); i++) {
                Category category = categories.get(i);
                parsedData += "Category " + (i + 1) + "Detail-----&gt;" + "\n";
                parsedData += category.getId() + "\n";
                parsedData += category.getName() + "\n";
                parsedData += category.getIcon() + "\n";
            }

            Log.w("Data", parsedData);
            Log.w("ParsingXmlpopulating", " categories size= " + categories.size() + " ,Done");

            return categories;
        } catch (Exception e) {
            Log.w("AndroidParseXMLActivity", e);
            return categories;
        }

    }

    /**
     * Same flow as parse_xml_categories with VideoHandler, except that the return sits after the
     * catch, so the result is the handler's list once parse has finished and an empty list if
     * parsing failed.
     */
    public static ArrayList<Video> parse_xml_videos(String result) {
        String parsedData = "";
        ArrayList<Video> videos = new ArrayList<>();
        try {

            Log.w("AndroidParseXMLActivity", "Start");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true); // VideoHandler.startElement matches localName
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            // never load external entities
            xr.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            VideoHandler XMLHandler = new VideoHandler();

            xr.setContentHandler(XMLHandler);
            InputSource inStream = new InputSource();
            inStream.setCharacterStream(new StringReader(result));
            xr.parse(inStream);

            Log.w("response", result);
            videos = XMLHandler.getVideoList();

            for (int i = 0; i < videos.size(); i++) {
                Video video = videos.get(i);
                parsedData += "Category " + (i + 1) + "Detail-----&gt;" + "\n";
                parsedData += video.getID() + "\n";
                parsedData += video.getTITLE() + "\n";
                parsedData += video.getCatName() + "\n";
                parsedData += video.getCatID() + "\n";
                parsedData += video.getDescription() + "\n";
                parsedData += video.getThumbnail() + "\n";
                parsedData += video.getVastURL() + "\n";
                parsedData += video.getVideoLink() + "\n";
                parsedData += video.getFullURL() + "\n";
                parsedData += video.getShareURL() + "\n";
                parsedData += video.getDuration() + "\n";
                parsedData += video.getResolution() + "\n";
                parsedData += (video.getTags().getID()) + "\n";

                // Each link adds its url, format and quality, then a blank line, to the log dump.
                StringBuilder builder = new StringBuilder();
                ArrayList<Link> links = video.getLinks();
                for (int linkIndex = 0; linkIndex < links.size(); linkIndex++) {
                    Link link = links.get(linkIndex);
                    String lnk = link.getUrl() + "\n"
                            + link.getFormat() + "\n"
                            + link.getQuality() + "\n";
                    builder.append(lnk).append("\n");

                }
                parsedData += builder.toString();
                parsedData += video.getLinks().size() + "\n";


            }

            Log.w("Data", parsedData);
            Log.w("videosize ", "" + videos.size());

            Log.w("ParsingXmlpopulating", "Done");
        } catch (Exception e) {
            Log.w("AndroidParseXMLActivity", e);
        }
        return videos;
    }

    /**
     * Opens the privacy_link string resource in whatever app handles ACTION_VIEW; a failure such
     * as no handler is printed and otherwise ignored.
     */
    public static void privacyPolicy(Context context) {

        try {
            String url = context.getString(R.string.privacy_link);
            Intent i1 = new Intent(Intent.ACTION_VIEW);
            i1.setData(Uri.parse(url));
            context.startActivity(i1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the store by the market_type resource, compared without case: "p" opens Google Play,
     * "c" Bazaar, "m" Myket, and any other value does nothing.
     */
    public static void openAppRating(Context context) {


        String market_type = context.getResources().getString(R.string.market_type);


        if (market_type.toLowerCase().equalsIgnoreCase("p"))
            openGooglePlay(context);
        else if (market_type.toLowerCase().equalsIgnoreCase("c")) {

            openBazzarRatePage(context);


        } else if (market_type.toLowerCase().equalsIgnoreCase("m"))
            openMyketRate(context);

    }


    public static void openGooglePlay(Context context) {

        String appId = context.getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appId));
        boolean marketFound = false;

        // find all applications able to handle our rateIntent
        final List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(rateIntent, 0);
        for (ResolveInfo otherApp : otherApps) {

            // look for Google Play application
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending")) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // make sure it does NOT open in the stack of your activity
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // task reparenting if needed
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // if the Google Play was already open in a search result
                //  this make sure it still go to the app page you requested
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // this make sure only the Google Play app is allowed to
                // intercept the intent
                rateIntent.setComponent(componentName);

                context.startActivity(rateIntent);
                marketFound = true;
                // Stop at the first Play Store match so the page opens only once.
                break;

            }
        }

        // if GP not present on device, open web browser
        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_link) + appId));
            context.startActivity(webIntent);
        }
    }

    /**
     * setPackage restricts the intent to the Bazaar app, so when that app is not installed
     * startActivity throws and the catch opens the app_link_cafe web page instead; a failure of
     * that fallback is not caught.
     */
    public static void openBazzarRatePage(Context context) {

        String pkg = context.getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setData(Uri.parse("bazaar://details?id=" + pkg));
            intent.setPackage("com.farsitel.bazaar");

            context.startActivity(intent);
        } catch (Exception e) {

            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.app_link_cafe) + context.getPackageName())));
        }
    }

    /**
     * No package is set here, so the fallback to the app_link_myket page runs only when no
     * installed app handles the myket scheme.
     */
    public static void openMyketRate(Context context) {
        String pkg = context.getPackageName();
        try {
            String url = "myket://comment?id=" + pkg;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.app_link_myket) + context.getPackageName())));
        }
    }

}

package com.veltarex.ramzanstatus.MainAct;

import com.veltarex.ramzanstatus.Models.DataModel;
import com.veltarex.ramzanstatus.Models.NewsModel;
import com.veltarex.ramzanstatus.PhotoModel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Process-wide data shared between screens. The static lists are filled elsewhere and live until
 * the process ends.
 */
public class Gloabls {
    public static String dataUrl="http://203.0.113.10/SaraikiStatusVideo/islamicDb.json";
    public  static ArrayList<DataModel> ramzanList=new ArrayList<>();
    public  static ArrayList<DataModel> traavihList=new ArrayList<>();
    public  static ArrayList<DataModel> tilawatList=new ArrayList<>();
    public  static ArrayList<DataModel> naatList=new ArrayList<>();
    public  static ArrayList<DataModel> generalList=new ArrayList<>();
    public  static ArrayList<NewsModel> newsFeedList=new ArrayList<>();
    public  static ArrayList<PhotoModel> photoList=new ArrayList<>();
    public static String getFileNameFromURL(String urlString) {
        if (urlString == null) {
            return "";
        }
        try {
            URL url = new URL(urlString);
            String host = url.getHost();
            if (host.length() > 0 && urlString.endsWith(host)) {
                // handle ...example.com
                return "";
            }
        } catch (MalformedURLException e) {
            return "";
        }

        int startIndex = urlString.lastIndexOf('/') + 1;
        int length = urlString.length();

        // find end index for ?
        int lastQMPos = urlString.lastIndexOf('?');
        if (lastQMPos == -1) {
            lastQMPos = length;
        }

        // find end index for #
        int lastHashPos = urlString.lastIndexOf('#');
        if (lastHashPos == -1) {
            lastHashPos = length;
        }

        // calculate the end index
        int endIndex = Math.min(lastQMPos, lastHashPos);
        return urlString.substring(startIndex, endIndex);
    }


}

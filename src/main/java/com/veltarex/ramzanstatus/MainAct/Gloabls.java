/*
 * Holds app-wide static state: the two JSON source URLs, one list per content category for videos,
 * news and photos, a shared Volley image loader, and a helper that pulls a file name out of a URL.
 * Screens read these lists directly, for example MainActivity's search reads generalList and
 * PhotoFragment reads photoList.
 */
package com.veltarex.ramzanstatus.MainAct;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.veltarex.ramzanstatus.Models.DataModel;
import com.veltarex.ramzanstatus.Models.NewsModel;
import com.veltarex.ramzanstatus.PhotoModel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class Gloabls {
    public static String dataUrl="http://203.0.113.10/SaraikiStatusVideo/islamicDb.json";
    // The content server that Splash posts to; runs and tests point it at this machine.
    public static String contentUrl="http://203.0.113.10/SaraikiStatusVideo/RamzanDb.json";
    /**
     * Each list is created empty when the class loads, so readers never get null but may get an
     * empty list.
     */
    public  static ArrayList<DataModel> ramzanList=new ArrayList<>();
    public  static ArrayList<DataModel> traavihList=new ArrayList<>();
    public  static ArrayList<DataModel> tilawatList=new ArrayList<>();
    public  static ArrayList<DataModel> naatList=new ArrayList<>();
    public  static ArrayList<DataModel> generalList=new ArrayList<>();
    public  static ArrayList<NewsModel> newsFeedList=new ArrayList<>();
    public  static ArrayList<PhotoModel> photoList=new ArrayList<>();
    private static ImageLoader imageLoader;

    /**
     * The one image loader of the lists, over MainActivity.requestQueue, which Splash makes.
     */
    public static ImageLoader getImageLoader() {
        // Built on the first call and reused afterwards, so MainActivity.requestQueue must already
        // be set when this first runs; the loader keeps the queue it was given.
        if (imageLoader == null) {
            imageLoader = new ImageLoader(MainActivity.requestQueue, new ImageLoader.ImageCache() {
                // sizeOf is not overridden, so the size counts entries: at most 50 bitmaps, with
                // the least recently used dropped first.
                private final LruCache<String, Bitmap> cache = new LruCache<>(50);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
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

        int length = urlString.length();

        // find end index for ?
        int firstQMPos = urlString.indexOf('?');
        if (firstQMPos == -1) {
            firstQMPos = length;
        }

        // find end index for #
        int firstHashPos = urlString.indexOf('#');
        if (firstHashPos == -1) {
            firstHashPos = length;
        }

        // calculate the end index
        int endIndex = Math.min(firstQMPos, firstHashPos);
        // Searching backward from endIndex - 1 skips any / inside the query or fragment; the +1
        // steps past the slash, or gives 0 when there is none.
        int startIndex = urlString.lastIndexOf('/', endIndex - 1) + 1;
        return urlString.substring(startIndex, endIndex);
    }


}

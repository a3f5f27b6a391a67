/*
 * Loads all app content with one Volley POST to Gloabls.contentUrl, then opens MainActivity and
 * closes itself. The response holds six categories, and each one is parsed into its own static
 * list in Gloabls. Four of those parsers also append to Gloabls.generalList. The request queue is
 * a static field on MainActivity that is created here when missing. MainActivity is started after
 * a parsed response, after a JSON error and after a network error.
 */
package com.veltarex.ramzanstatus.TabCategories;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.veltarex.ramzanstatus.MainAct.Gloabls;
import com.veltarex.ramzanstatus.MainAct.MainActivity;
import com.veltarex.ramzanstatus.Models.DataModel;
import com.veltarex.ramzanstatus.Models.NewsModel;
import com.veltarex.ramzanstatus.PhotoModel;
import com.veltarex.ramzanstatus.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {

    AVLoadingIndicatorView avi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Reuses a queue that already exists in the process and builds one only the first time.
        if (MainActivity.requestQueue == null) {
            MainActivity.requestQueue = Volley.newRequestQueue(this);
        }
        avi = findViewById(R.id.avi);
        getData();
    }

    private void getData() {

        // Clears the shared queue's cache before each fetch so a stored earlier response is not
        // reused.
        MainActivity.requestQueue.getCache().clear();
        StringRequest myReq = new StringRequest(Request.Method.POST,
                Gloabls.contentUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        // A null body sends the whole request again through getData instead of
                        // moving on.
                        if (response == null) {
                            getData();
                            return;
                        }

                        try {

                            // All six category objects and their "links" arrays are read before
                            // any parsing starts. If any key is missing, getJSONObject throws and
                            // the catch is reached with no list filled at all.
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray traavih = jsonObj.getJSONObject("Traavih").getJSONArray("links");
                            JSONArray trend = jsonObj.getJSONObject("Newsfeed").getJSONArray("links");
                            JSONArray naat = jsonObj.getJSONObject("Naat").getJSONArray("links");
                            JSONArray ramzan = jsonObj.getJSONObject("Ramzan").getJSONArray("links");
                            JSONArray tilawat = jsonObj.getJSONObject("Tilawat").getJSONArray("links");
                            JSONArray photo = jsonObj.getJSONObject("Photo").getJSONArray("links");

                            // The parse calls run in this order, so generalList gets Traavih,
                            // Naat, Ramzan and then Tilawat items. News and photos never go into
                            // it.
                            parseJsonTraavih(traavih);
                            parseJsonTrending(trend);
                            parseJsonNaat(naat);
                            parseJsonRamzan(ramzan);
                            parseJsonTilawat(tilawat);
                            parseJsonImage(photo);

                        } catch (JSONException e) {

                        }

                        // Runs even when parsing threw. Calling finish removes the splash from the
                        // back stack, so Back from MainActivity does not return here.
                        Intent it = new Intent(Splash.this, MainActivity.class);
                        startActivity(it);
                        Splash.this.finish();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure the lists keep whatever they held, and the user still
                // reaches MainActivity.
                Toast.makeText(Splash.this, "Could not load the statuses, check the connection", Toast.LENGTH_LONG).show();
                startActivity(new Intent(Splash.this, MainActivity.class));
                Splash.this.finish();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Overriding getParams is how a Volley StringRequest puts form fields into the
                // POST body.
                Map<String, String> params = new HashMap<>();

                params.put("username", "1");
                params.put("pass", "1");
                return params;
            }
        };
        MainActivity.requestQueue.add(myReq);
    }


    /**
     * Reads link, imgUrl, songName and Date from each entry into a DataModel. The entry is added
     * to traavihList and to generalList. If an element is not a JSON object, the cast throws and
     * the exception is swallowed: items added before it stay, but the reverse is skipped. Nothing
     * here clears the lists, so each run appends to them.
     */
    private void parseJsonTraavih(JSONArray array) {

        try {

            for (int i = 0; i < array.length(); i++) {

                JSONObject c = (JSONObject) array.get(i);

                DataModel model = new DataModel();

                model.mediaFireLink = c.optString("link");
                model.imgUrl = c.optString("imgUrl");
                model.songName = c.optString("songName");
                model.dateid = c.optString("Date");
                Gloabls.traavihList.add(model);
                Gloabls.generalList.add(model);
            }
            // Only the category list is reversed; generalList keeps JSON order. For links [A,B,C],
            // traavihList becomes [C,B,A] while generalList gets A,B,C.
            Collections.reverse(Gloabls.traavihList);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds each entry the same way as the Traavih parser, filling naatList and generalList, then
     * reverses naatList only.
     */
    private void parseJsonNaat(JSONArray array) {

        try {
            for (int i = 0; i < array.length(); i++) {

                JSONObject c = (JSONObject) array.get(i);

                DataModel model = new DataModel();

                model.mediaFireLink = c.optString("link");
                model.imgUrl = c.optString("imgUrl");
                model.songName = c.optString("songName");
                model.dateid = c.optString("Date");
                Gloabls.naatList.add(model);
                Gloabls.generalList.add(model);
            }
            Collections.reverse(Gloabls.naatList);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds each entry the same way, but the targets are tilawatList and generalList; only
     * tilawatList is reversed.
     */
    private void parseJsonTilawat(JSONArray array) {

        try {
            for (int i = 0; i < array.length(); i++) {

                JSONObject c = (JSONObject) array.get(i);
                DataModel model = new DataModel();

                model.mediaFireLink = c.optString("link");
                model.imgUrl = c.optString("imgUrl");
                model.songName = c.optString("songName");
                model.dateid = c.optString("Date");

                Gloabls.tilawatList.add(model);
                Gloabls.generalList.add(model);
            }
            Collections.reverse(Gloabls.tilawatList);
        } catch (Exception ignored) {
        }
    }

    /**
     * Uses the same entry mapping as the other DataModel parsers. The targets are ramzanList and
     * generalList, and only ramzanList is reversed.
     */
    private void parseJsonRamzan(JSONArray array) {

        try {
            for (int i = 0; i < array.length(); i++) {

                JSONObject c = (JSONObject) array.get(i);
                DataModel model = new DataModel();

                model.mediaFireLink = c.optString("link");
                model.imgUrl = c.optString("imgUrl");
                model.songName = c.optString("songName");
                model.dateid = c.optString("Date");

                Gloabls.ramzanList.add(model);
                Gloabls.generalList.add(model);
            }
            Collections.reverse(Gloabls.ramzanList);
        } catch (Exception ignored) {
        }
    }

    /**
     * News entries become NewsModel objects with Detail and imgTitle in place of Date. They go
     * only to newsFeedList, which is reversed so the last entry shows first.
     */
    private void parseJsonTrending(JSONArray array) {

        try {
            for (int i = 0; i < array.length(); i++) {

                JSONObject c = (JSONObject) array.get(i);

                NewsModel model = new NewsModel();

                model.mediaFireLink = c.optString("link");
                model.imgUrl = c.optString("imgUrl");
                model.songName = c.optString("songName");
                model.detail = c.optString("Detail");
                model.titleImage = c.optString("imgTitle");

                Gloabls.newsFeedList.add(model);
            }
            Collections.reverse(Gloabls.newsFeedList);

        } catch (Exception ignored) {
        }
    }

    /**
     * Photo entries keep only imgUrl and text. photoList is reversed after the loop, so a bad
     * element that throws also leaves it unreversed.
     */
    private void parseJsonImage(JSONArray array) {

        try {
            for (int i = 0; i < array.length(); i++) {

                JSONObject c = (JSONObject) array.get(i);
                PhotoModel model = new PhotoModel();

                model.imgUrl = c.optString("imgUrl");
                model.text = c.optString("text");
                Gloabls.photoList.add(model);
            }

            Collections.reverse(Gloabls.photoList);

        } catch (Exception ignored) {
        }
    }
}

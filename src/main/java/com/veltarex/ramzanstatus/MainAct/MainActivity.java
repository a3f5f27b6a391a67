/*
 * Runs the main screen: a tabbed pager of six content fragments, a banner ad, a button that opens
 * the inherited navigation drawer, and a search mode that swaps the tabs for a grid filtered as
 * the user types. onCreate wires everything, and BaseActivity.onPostCreate later sets up the
 * drawer from the same main_drawer layout. Search state lives in the header and container
 * visibilities plus videoAdapter, which is rebuilt from Gloabls.generalList each time search opens
 * and is fed by the text watcher. Back asks for confirmation before closing the task's activities
 * and ending the process.
 */
package com.veltarex.ramzanstatus.MainAct;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.veltarex.ramzanstatus.AdMananger;
import com.veltarex.ramzanstatus.FragmentAdapter;
import com.veltarex.ramzanstatus.NewsFeedFragment;
import com.veltarex.ramzanstatus.PhotoFragment;
import com.veltarex.ramzanstatus.R;
import com.veltarex.ramzanstatus.TabCategories.Naat;
import com.veltarex.ramzanstatus.TabCategories.Ramzan;
import com.veltarex.ramzanstatus.TabCategories.Tilawat;
import com.veltarex.ramzanstatus.TabCategories.Traavih;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Parallel to fragmentList: the title at index i labels the fragment at index i, and both
     * lists are filled only through ViewPagerAdapter.addFrag.
     */
    public List<String> stringList;
    public List<Fragment> fragmentList;
    TabLayout tabLayout;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    private static final String TAG ="MainActivity" ;
    /**
     * Static and set from outside this class; Gloabls.getImageLoader builds its loader over it.
     */
    public static RequestQueue requestQueue;
    private RelativeLayout normalHeader,searchheader,searchlayout,crossbtn,fragmentcontainer;
    private GridView searchGrid;
    private EditText searchEdit;
    /**
     * Null until the search layout is first tapped; the text watcher skips filtering while it is
     * null.
     */
    private FragmentAdapter videoAdapter;

    ImageView menubtn;
    AdMananger adMananger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view looked up below must exist in main_drawer, since listeners are set on them
        // straight away.
        setContentView(R.layout.main_drawer);
        normalHeader=findViewById(R.id.dummy);
        searchheader=findViewById(R.id.searchheader);
        searchlayout=findViewById(R.id.searchlayout);
        crossbtn=findViewById(R.id.crossbtn);
        searchGrid=findViewById(R.id.searchGrid);
        fragmentcontainer=findViewById(R.id.fragmentcontainer);
        searchEdit=findViewById(R.id.searchEdit);
        fragmentList = new ArrayList<>();
        stringList = new ArrayList<>();
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        menubtn=findViewById(R.id.menu);
        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
            }
        });
        adMananger=new AdMananger();

        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Tab order follows the order of the addFrag calls, with Trend at position 0 and Naat at
        // position 5.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        NewsFeedFragment newsFeedFragment = new NewsFeedFragment();
        viewPagerAdapter.addFrag(newsFeedFragment, "Trend");
        PhotoFragment statusFragment = new PhotoFragment();
        viewPagerAdapter.addFrag(statusFragment, "Photo Status");
        Tilawat tilawat = new Tilawat();
        viewPagerAdapter.addFrag(tilawat, "Tilawat");
        Ramzan ramzan = new Ramzan();
        viewPagerAdapter.addFrag(ramzan, "Ramzan");
        Traavih traavih = new Traavih();
        viewPagerAdapter.addFrag(traavih, "Traavih");
        Naat naat = new Naat();
        viewPagerAdapter.addFrag(naat, "Naat");


        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager creates one tab per page titled by getPageTitle; the listeners below
        // keep tab and page selection in step both ways.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        searchlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering search hides the normal header and the tab container. A fresh adapter
                // is made on each entry, so earlier filtering is not carried over, though the text
                // in searchEdit stays.
                searchheader.setVisibility(View.VISIBLE);
                normalHeader.setVisibility(View.GONE);
                fragmentcontainer.setVisibility(View.GONE);
                setSearchData();
            }
        });
        crossbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Leaving search restores the tabs but keeps videoAdapter and the typed text.
                searchheader.setVisibility(View.GONE);
                normalHeader.setVisibility(View.VISIBLE);
                fragmentcontainer.setVisibility(View.VISIBLE);
                searchGrid.setVisibility(View.GONE);
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text typed before search is first opened is ignored; after that, each change
                // refilters the current adapter.
                if(videoAdapter!=null){
                    videoAdapter.getFilter().filter(editable);
                }
            }
        });

    }
    private void setSearchData(){
        searchGrid.setVisibility(View.VISIBLE);
        // Reads the shared list as it is at the moment search opens.
        videoAdapter=new FragmentAdapter(MainActivity.this,Gloabls.generalList);
        searchGrid.setAdapter(videoAdapter);
    }


    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("Exit!")
                .setMessage("Realy Are You Sure...?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // finishAffinity closes this task's activities, then System.exit ends the
                        // process as well.
                        finishAffinity();
                        System.exit(0);
                    }
                })

                .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
    /**
     * Serves pages from the activity's fragmentList and stringList rather than its own fields; in
     * onCreate all addFrag calls come before setAdapter.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        public void addFrag(Fragment frag, String str) {
            fragmentList.add(frag);
            stringList.add(str);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return stringList.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the same stored instance on each call; FragmentPagerAdapter asks for it only
            // when the FragmentManager holds no fragment for that position.
            return fragmentList.get(i);
        }
    }



    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected void onRestart(){
        super.onRestart();

    }


}

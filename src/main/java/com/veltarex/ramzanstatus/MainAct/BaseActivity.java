/*
 * Gives each subclassing activity a left navigation drawer whose list rows open a privacy page, an
 * email request dialog, a share sheet, the store listing and the developer's store page. Setup
 * runs in onPostCreate, after the subclass's onCreate has set its layout, and stops early when
 * that layout has no drawer_layout. A tapped row's position flows from the ListView listener
 * through onNavigationItemClicked to goToNavDrawerItem, which picks the action by position. The
 * drawerLayout and listView fields are shared by those steps and by openDrawer and closeDrawer.
 */
package com.veltarex.ramzanstatus.MainAct;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.veltarex.ramzanstatus.DrawerAdapter;
import com.veltarex.ramzanstatus.Models.DrawerModel;
import com.veltarex.ramzanstatus.R;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Sentinel returned by getSelfNavDrawerItem; list positions start at 0, so while it is used no
     * row matches the current screen and every tap reaches goToNavDrawerItem.
     */
    protected static final int NAV_DRAWER_ITEM_INVALID = -1;
    DrawerLayout drawerLayout;
    DrawerAdapter drawerAdapter;
    ListView listView;
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupNavDrawer();
    }
    /**
     * Subclasses may override this to name their own row; the value is compared with list
     * positions in onNavigationItemClicked and is also passed to NavigationView.setCheckedItem.
     */
    protected int getSelfNavDrawerItem() {
        return NAV_DRAWER_ITEM_INVALID;
    }
    private void setupNavDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        // Without a drawer layout the field stays null, and openDrawer and closeDrawer then return
        // early as well.
        if (drawerLayout == null) {
            return;
        }
        ArrayList<DrawerModel> drawerModelArrayList=new ArrayList<>();
       // drawerName and drawerImage are paired by index. Adding a row means changing both arrays
       // and the positions handled in goToNavDrawerItem.
       String[] drawerName={"Privacy Policy","Request  Status","Share (v1.0) ","Rate Us","More Apps"};
       int[] drawerImage={R.mipmap.privacy,R.mipmap.request,R.mipmap.share,R.mipmap.like,R.mipmap.more};
        // Builds one DrawerModel per name, giving five rows; drawerImage must be at least as long
        // as drawerName or the index lookup throws.
        for(int j=0;j<drawerName.length;j++){
            DrawerModel drawerModel=new DrawerModel();
            drawerModel.drawerImage = drawerImage[j];
            drawerModel.drawerName = drawerName[j];
            drawerModelArrayList.add(drawerModel);
        }
        NavigationView navigationView = findViewById(R.id.navigation_view);
        listView=findViewById(R.id.lst_menu_items);


        // Divider lines between navigation menu items
        NavigationMenuView navMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        navMenuView.addItemDecoration(new DividerItemDecoration(BaseActivity.this,
                DividerItemDecoration.VERTICAL));

        drawerAdapter= new DrawerAdapter(BaseActivity.this, drawerModelArrayList);
        listView.setAdapter(drawerAdapter);
        setupDrawerSelectListener(navigationView);
        // Set selected item appropriately
        setSelectedItem(navigationView);


    }
    private void setSelectedItem(NavigationView navigationView) {
        navigationView.setCheckedItem(getSelfNavDrawerItem());
    }
    private void setupDrawerSelectListener(NavigationView navigationView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The drawer is closed on every tap, whichever action follows.
                drawerLayout.closeDrawers();
                onNavigationItemClicked(position);
            }
        });
    }

    private void onNavigationItemClicked( int index) {
        if (index == getSelfNavDrawerItem()) {
            // just close drawer
            closeDrawer();
        } else {
            goToNavDrawerItem(index);
        }

    }


    /**
     * Chooses the action by list position in drawerName order: 0 privacy page, 1 request dialog, 2
     * share text, 3 rate, 4 more apps. Any other position does nothing.
     */
    private void goToNavDrawerItem(int item) {
        if(item==0){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"));
            startActivity(browserIntent);
        }
      else  if(item==1){
            // An exception while building or showing the dialog is printed and the tap is
            // otherwise ignored.
            try {
                AlertDialog.Builder requestBuilder;
                requestBuilder = new AlertDialog.Builder(BaseActivity.this, R.style.dialogbackground);

                requestBuilder.setTitle("Request Ramzan Status");
                requestBuilder.setMessage("Press Request Video Button and type the name of video in compose email,");



                requestBuilder.setPositiveButton("Request Video", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the
                        // user types the video name into the message.
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto","requests@mail.example", null));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Islamic Status (v 1.0)");
                        startActivity(Intent.createChooser(emailIntent, "Send email..."));
                    }
                });

                // A null listener only dismisses the dialog.
                requestBuilder.setNegativeButton("Cancel", null);


                AlertDialog requestAlert = requestBuilder.create();

                requestAlert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    else if(item==2){
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Download Ramzan Status Video from the following App here: https://play.google.com/store/apps/details?id=com.veltarex.ramzanstatus");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share via"));

        }
        else if(item==3){
            try {
                // Tries the store app's market scheme first; if no app handles it, the same
                // listing opens as a web page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.veltarex.ramzanstatus")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.veltarex.ramzanstatus")));
            }
        }
        else if(item==4){
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri
                        .parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(intent);
            }
            catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
            }

        }

    }
    /**
     * Both helpers act on the start-edge drawer and do nothing when the layout had no
     * drawer_layout.
     */
    protected void openDrawer() {
        if (drawerLayout == null) {
            return;
        }
        drawerLayout.openDrawer(GravityCompat.START);
    }

    protected void closeDrawer() {
        if (drawerLayout == null) {
            return;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
    }

}

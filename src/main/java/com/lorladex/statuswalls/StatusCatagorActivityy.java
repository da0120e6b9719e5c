/*
 * Shows a grid of status categories and opens the status list for the one tapped. The grid's size
 * and cells come from ManageServer.arrayList, where each entry is a map holding a title and an
 * image address that Picasso loads into the cell. A tap stores the category title in the static
 * toolbarTitle and points StatusActiviy2.arrayListStatus at the matching ManageServer list. Only
 * then does it start StatusActiviy2, so that shared static state is already in place when the new
 * screen opens.
 */
package com.lorladex.statuswalls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.MaterialToolbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class StatusCatagorActivityy extends AppCompatActivity {
    MaterialToolbar materialToolbar;
    GridView gridView;
    HashMap<String,String>hashMap;
    /**
     * Holds the title of the most recently tapped category. It is set on every tap, even when no
     * screen is then opened.
     */
    public static String toolbarTitle="";
    public static ArrayList<HashMap<String,String>> arrayListCat=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_catagor_activityy);
        materialToolbar = findViewById(R.id.tolbar);
        gridView=findViewById(R.id.gridView_s);
        // The toolbar's navigation icon closes this screen and returns to whatever is below it in
        // the back stack.
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // The adapter reads ManageServer.arrayList directly, so the grid shows whatever that list
        // holds when the grid lays out its cells.
        catAdapter catAdapter1=new catAdapter();
        gridView.setAdapter(catAdapter1);

    }

    /**
     * Assigns the same list object rather than a copy, so later changes to
     * ManageServer.arrayListAttitude are seen through StatusActiviy2.arrayListStatus.
     */
    private void attitude()
    {

        StatusActiviy2.arrayListStatus=ManageServer.arrayListAttitude;
        Log.d("helo", "attiddute is recev to stuatus ");

    }

    /**
     * The view fields are overwritten on every getView call. The click listener therefore captures
     * the local final title rather than reading these fields.
     */
    private class catAdapter extends BaseAdapter{
        TextView textView;
        ImageView imageView;
        CardView cardView;

        @Override
        public int getCount() {
            return ManageServer.arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is not reused.
            LayoutInflater layoutInflater= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View cView=layoutInflater.inflate(R.layout.catstatus_item,parent,false);
            cardView=cView.findViewById(R.id.cardView_home);
            textView=cView.findViewById(R.id.sTitile);
            imageView=cView.findViewById(R.id.sImage);
            // Each category map is read by the keys "cat_titile" and "cat_photo".
            HashMap<String,String>hashMap=ManageServer.arrayList.get(position);
            final String catT=hashMap.get("cat_titile");
            final  String cImage=hashMap.get("cat_photo");
            Random rand = new Random();
             int rand_int1 = rand.nextInt(imageList1.length);
            textView.setText(catT);
            // The p6 drawable is shown until the remote image has loaded.
            Picasso.get().load(cImage).placeholder(R.drawable.p6).into(imageView);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toolbarTitle=catT;
                    // Matching is a case-sensitive substring test in this fixed order, and the
                    // first match wins. For example, "Sad Attitude" opens the Attitude list, while
                    // a title such as "Love" matches no branch and opens nothing.
                    if (catT.contains("Attitude")) {
                        attitude();
                        startActivity(new Intent(StatusCatagorActivityy.this, StatusActiviy2.class));
                    } else if (catT.contains("Break up")){
                        // The list is assigned before startActivity so the new screen finds it
                        // already set.
                        StatusActiviy2.arrayListStatus=ManageServer.arrayListBreakup;
                        startActivity(new Intent(StatusCatagorActivityy.this, StatusActiviy2.class));
                   }else if (catT.contains("Friends")) {
                        StatusActiviy2.arrayListStatus=ManageServer.arrayListFriends;
                        startActivity(new Intent(StatusCatagorActivityy.this, StatusActiviy2.class));
                    } else if (catT.contains("Relationship")) {
                        StatusActiviy2.arrayListStatus=ManageServer.arrayListRelationship;
                        startActivity(new Intent(StatusCatagorActivityy.this, StatusActiviy2.class));
                    } else if (catT.contains("Sad")) {
                        StatusActiviy2.arrayListStatus=ManageServer.arrayListSad;
                        startActivity(new Intent(StatusCatagorActivityy.this, StatusActiviy2.class));
                    }else if (catT.contains("Study")) {
                        StatusActiviy2.arrayListStatus=ManageServer.arrayListStudy;
                        startActivity(new Intent(StatusCatagorActivityy.this, StatusActiviy2.class));
                    }
                }
            });
             // The returned cell carries its own click listener, bound to this position's title.
             return cView;
        }
    }

    private int[] imageList1 = {
            R.drawable.p1,
            R.drawable.p3,
            R.drawable.p4,
            R.drawable.p6,
            R.drawable.tab6,
            R.drawable.tab5,
            R.drawable.tab4,
            R.drawable.tab3,
            R.drawable.tab2,
            R.drawable.tab1,


    };
}

/*
 * Lists the saved links of one category in a RecyclerView built in code, with no layout file, and
 * opens a tapped link in whatever app can view it. The category id arrives as an intent extra, and
 * the rows are read from the database once, on create.
 */
package com.app.freecoinsspinlinksdailynew.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.app.freecoinsspinlinksdailynew.adapter.LinksAdapter;
import com.app.freecoinsspinlinksdailynew.model.LinkData;
import com.app.freecoinsspinlinksdailynew.utils.DatabaseHelper;

public class CategoryDetailsActivity extends Activity {
    public static final String EXTRA_CATEGORY_ID = "categoryId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra gives null, and getLinks treats null as every category, so the list
        // would then show all links.
        recyclerView.setAdapter(new LinksAdapter(new DatabaseHelper(this).getLinks(getIntent().getStringExtra(EXTRA_CATEGORY_ID)), this));
        setContentView(recyclerView);
    }

    public void onLinkClick(LinkData linkData) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkData.getLink())));
    }
}

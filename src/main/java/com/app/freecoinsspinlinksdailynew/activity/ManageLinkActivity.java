/*
 * Edits the stored links. A form with description, link and category saves either a new row or the
 * row picked for editing, and the list below is rebuilt from the database after each save or
 * delete. editLinkData is the only state joining an edit tap to the next save; while it is null, a
 * save inserts.
 */
package com.app.freecoinsspinlinksdailynew.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.app.freecoinsspinlinksdailynew.R;
import com.app.freecoinsspinlinksdailynew.adapter.ManageLinksAdapter;
import com.app.freecoinsspinlinksdailynew.enums.CategoryEnum;
import com.app.freecoinsspinlinksdailynew.model.LinkData;
import com.app.freecoinsspinlinksdailynew.utils.DatabaseHelper;

public class ManageLinkActivity extends Activity {
    private EditText etDescription, etLink;
    private RadioGroup rgCategory;
    private RecyclerView rvLinks;
    private DatabaseHelper databaseHelper;
    private LinkData editLinkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_link);
        etDescription = findViewById(R.id.etDescription);
        etLink = findViewById(R.id.etLink);
        rgCategory = findViewById(R.id.rgCategory);
        rvLinks = findViewById(R.id.rvLinks);
        rvLinks.setLayoutManager(new LinearLayoutManager(this));
        databaseHelper = new DatabaseHelper(this);
        loadLinks();
    }

    private void loadLinks() {
        // A new adapter is built on each call instead of signalling a change, so the list matches
        // the database as just read.
        rvLinks.setAdapter(new ManageLinksAdapter(databaseHelper.getLinks(null), this));
    }

    /** The save button's android:onClick. */
    public void onClick(View v) {
        String description = etDescription.getText().toString().trim();
        String link = etLink.getText().toString().trim();
        if (description.isEmpty() || link.isEmpty()) {
            Toast.makeText(this, R.string.msg_empty_fields, Toast.LENGTH_SHORT).show();
            return;
        }
        // If no radio button is checked, or any button other than spin is checked, the link is
        // filed under coins.
        String categoryId = rgCategory.getCheckedRadioButtonId() == R.id.rbSpin ? CategoryEnum.spin.value : CategoryEnum.coins.value;
        if (editLinkData == null) {
            // The id 0 is ignored because the insert lets the database assign one; the creation
            // time is stored as whole seconds, so 12345678 ms becomes the text 12345.
            databaseHelper.addLink(new LinkData(0, categoryId, description, link, String.valueOf(System.currentTimeMillis() / 1000)));
        } else {
            // The null timestamp does no harm because the update leaves created_timestamp
            // untouched, so an edited link keeps its place in the newest-first order.
            databaseHelper.updateLink(new LinkData(editLinkData.getId(), categoryId, description, link, null));
            // Cleared so that the next save adds a new link instead of overwriting this one.
            editLinkData = null;
        }
        etDescription.setText("");
        etLink.setText("");
        loadLinks();
    }

    public void onEditClick(LinkData linkData) {
        editLinkData = linkData;
        etDescription.setText(linkData.getDescription());
        etLink.setText(linkData.getLink());
        rgCategory.check(CategoryEnum.spin.value.equals(linkData.getCategoryId()) ? R.id.rbSpin : R.id.rbCoins);
    }

    public void onDeleteClick(LinkData linkData) {
        databaseHelper.deleteLink(linkData);
        loadLinks();
    }
}

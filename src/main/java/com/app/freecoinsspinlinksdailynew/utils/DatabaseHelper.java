/*
 * Stores links in one SQLite table and offers listing, insert, update and delete by id, each
 * getting the database from SQLiteOpenHelper on demand. Rows come back as LinkData in a fixed
 * newest-first order that both list screens rely on.
 */
package com.app.freecoinsspinlinksdailynew.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.freecoinsspinlinksdailynew.model.LinkData;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "links.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE links (id INTEGER PRIMARY KEY AUTOINCREMENT, category_id TEXT, description TEXT,"
                + " link TEXT, created_timestamp TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The links of one category, or all when categoryId is null, newest first. */
    public ArrayList<LinkData> getLinks(String categoryId) {
        ArrayList<LinkData> links = new ArrayList<>();
        // The cast makes the order numeric, so a timestamp of "1000" sorts above "999", which
        // plain text comparison would reverse; id DESC breaks ties between links saved in the same
        // second, putting the later insert first.
        Cursor cursor = getReadableDatabase().query("links", null, categoryId == null ? null : "category_id = ?",
                categoryId == null ? null : new String[]{categoryId}, null, null, "CAST(created_timestamp AS INTEGER) DESC, id DESC");
        while (cursor.moveToNext()) {
            // These column indexes rely on the null projection returning columns in CREATE TABLE
            // order: id, category_id, description, link, created_timestamp.
            links.add(new LinkData(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return links;
    }

    public void addLink(LinkData linkData) {
        getWritableDatabase().execSQL("INSERT INTO links (category_id, description, link, created_timestamp) VALUES (?, ?, ?, ?)",
                new Object[]{linkData.getCategoryId(), linkData.getDescription(), linkData.getLink(), linkData.getCreatedTimestamp()});
    }

    public void updateLink(LinkData linkData) {
        // created_timestamp is left out, so editing never changes a link's position in the list.
        getWritableDatabase().execSQL("UPDATE links SET category_id = ?, description = ?, link = ? WHERE id = ?",
                new Object[]{linkData.getCategoryId(), linkData.getDescription(), linkData.getLink(), linkData.getId()});
    }

    public void deleteLink(LinkData linkData) {
        getWritableDatabase().delete("links", "id = ?", new String[]{String.valueOf(linkData.getId())});
    }
}

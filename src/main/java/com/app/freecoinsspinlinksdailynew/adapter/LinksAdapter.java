/*
 * Shows LinkData rows as cards with a description and a formatted creation date, and hands a
 * tapped row back to the hosting activity. The adapter reads the caller's list directly for both
 * count and binding. All rows share one layout and one view type. A tap calls onLinkClick on the
 * activity, which must be a CategoryDetailsActivity.
 */
package com.app.freecoinsspinlinksdailynew.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.freecoinsspinlinksdailynew.R;
import com.app.freecoinsspinlinksdailynew.activity.CategoryDetailsActivity;
import com.app.freecoinsspinlinksdailynew.model.LinkData;
import com.app.freecoinsspinlinksdailynew.utils.Utility;

import java.util.ArrayList;

public class LinksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned for every position. onCreateViewHolder ignores viewType and always inflates the
     * same layout.
     */
    private int CONTENT_TYPE = 0x01;
    /**
     * The caller's list is held by reference, so getItemCount and onBindViewHolder read whatever
     * it contains at the time.
     */
    private ArrayList<LinkData> linkDataArrayList;
    private Activity mActivity;

    public LinksAdapter(ArrayList<LinkData> linkDataArrayList, Activity mActivity) {
        this.linkDataArrayList = linkDataArrayList;
        this.mActivity = mActivity;
    }

    /**
     * Looks up the card, title and date views once for each inflated row, so binding does not
     * search the view tree again.
     */
    public static class ContentTypeViewHolder extends RecyclerView.ViewHolder {

        CardView card_category_details;
        TextView txt_cat_title, tvDate;

        public ContentTypeViewHolder(View itemView) {
            super(itemView);
            card_category_details = itemView.findViewById(R.id.card_category_details);
            txt_cat_title = itemView.findViewById(R.id.txt_cat_title);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catdetails, parent, false);
        return new ContentTypeViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return CONTENT_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder only ever returns ContentTypeViewHolder.
        ContentTypeViewHolder viewHolder = (ContentTypeViewHolder) holder;
        final LinkData linkData = linkDataArrayList.get(position);

        viewHolder.txt_cat_title.setText(linkData.getDescription());

        // A null or non-numeric timestamp throws NumberFormatException, which is caught here. In
        // that case the date text is cleared.
        try {
            // The stored value is treated as seconds. For example, "1600000000" parses to a long
            // and is then formatted with the ddMMMyy pattern.
            long timeStamp = Long.parseLong(linkData.getCreatedTimestamp());
            viewHolder.tvDate.setText(Utility.getDateFromSeconds(timeStamp, Utility.dateFormatddMMMyy));
        } catch (NumberFormatException e) {
            viewHolder.tvDate.setText("");
            e.printStackTrace();
        }

        // The listener is rebound on each bind, so a recycled card reports the item now at this
        // position. With any other activity type, the cast throws ClassCastException when the card
        // is tapped.
        viewHolder.card_category_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CategoryDetailsActivity) mActivity).onLinkClick(linkData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return linkDataArrayList.size();
    }
}

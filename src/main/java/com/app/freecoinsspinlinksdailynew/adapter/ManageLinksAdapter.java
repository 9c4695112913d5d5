/*
 * Binds LinkData rows to cards that show a description and a creation date, each with edit and
 * delete controls. Both controls pass the row's LinkData back to the hosting ManageLinkActivity.
 * The adapter reads the caller's list directly for count and binding, so the activity owns adding,
 * changing and removing entries. The host must be a ManageLinkActivity, or a tap on either control
 * throws ClassCastException.
 */
package com.app.freecoinsspinlinksdailynew.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.freecoinsspinlinksdailynew.R;
import com.app.freecoinsspinlinksdailynew.activity.ManageLinkActivity;
import com.app.freecoinsspinlinksdailynew.model.LinkData;
import com.app.freecoinsspinlinksdailynew.utils.Utility;

import java.util.ArrayList;

public class ManageLinksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LinkData> linkDataArrayList;
    private Activity mActivity;


    public ManageLinksAdapter(ArrayList<LinkData> linkDataArrayList, Activity mActivity) {
        this.linkDataArrayList = linkDataArrayList;
        this.mActivity = mActivity;
    }

    /**
     * Holds the card, title, date, edit and delete views, which are found once for each inflated
     * row.
     */
    public static class ContentTypeViewHolder extends RecyclerView.ViewHolder {

        CardView card_category_details;
        TextView txt_cat_title, tvDate,tvEdit,tvDelete;

        public ContentTypeViewHolder(View itemView) {
            super(itemView);
            card_category_details = itemView.findViewById(R.id.card_category_details);
            txt_cat_title = itemView.findViewById(R.id.txt_cat_title);
            tvEdit = itemView.findViewById(R.id.tvEdit);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is used for every position, whatever number getItemViewType reported.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_link, parent, false);
        return new ContentTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ContentTypeViewHolder viewHolder = (ContentTypeViewHolder) holder;
        // The position must lie within the list's current size. If the list shrinks without the
        // adapter being told, get throws IndexOutOfBoundsException.
        final LinkData linkData = linkDataArrayList.get(position);

        viewHolder.txt_cat_title.setText(linkData.getDescription());
        // A null or non-numeric timestamp throws NumberFormatException and is caught here. The
        // date text is then cleared.
        try {
            long timeStamp = Long.parseLong(linkData.getCreatedTimestamp());
            viewHolder.tvDate.setText(Utility.getDateFromSeconds(timeStamp, Utility.dateFormatddMMMyy));
        } catch (NumberFormatException e) {
            viewHolder.tvDate.setText("");
            e.printStackTrace();
        }

        // Both listeners capture this bind's linkData. When the holder is reused for another row,
        // they are replaced with that row's item.
        viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ManageLinkActivity) mActivity).onEditClick(linkData);
            }
        });
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ManageLinkActivity) mActivity).onDeleteClick(linkData);
            }
        });
    }


    /**
     * Returns true when getPackageInfo finds the package named by uri. Returns false when
     * PackageManager throws NameNotFoundException.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = mActivity.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return linkDataArrayList.size();
    }

    /**
     * Each position reports its own type number, so rows 0, 1 and 2 give types 0, 1 and 2.
     * onCreateViewHolder still inflates one layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

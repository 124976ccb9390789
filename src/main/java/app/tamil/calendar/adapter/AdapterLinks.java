/*
 * Shows each UrlModel as a tappable icon in a RecyclerView. The item count comes from the list
 * held here, and each row inflates list_item and shows its entry's icon drawable. A tap reports
 * only the row's position to the ClickListener passed in.
 */
package app.tamil.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tamil.calendar.R;
import app.tamil.calendar.listeners.ClickListener;
import app.tamil.calendar.model.UrlModel;

import java.util.ArrayList;

public class AdapterLinks extends RecyclerView.Adapter<AdapterLinks.ViewHolder> {

    /**
     * Stored by reference, not copied, and read on every bind and count, so changes to the list
     * show up after the usual RecyclerView notify calls.
     */
    ArrayList<UrlModel> listUrlData;
    Context mContext;
    ClickListener clickListener;

    public AdapterLinks(Context mContext, ArrayList<UrlModel> listUrlData, ClickListener clickListener) {
        this.mContext = mContext;
        this.listUrlData = listUrlData;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public AdapterLinks.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterLinks.ViewHolder holder, int position) {

        // The position indexes straight into listUrlData, so it must be below getItemCount(). The
        // click handler below captures this same position as it was when the row was bound.
        holder.imgLinks.setImageResource(listUrlData.get(position).icon);
        holder.imgLinks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listUrlData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgLinks;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgLinks = itemView.findViewById(R.id.imgLinks);
        }
    }
}

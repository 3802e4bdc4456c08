/*
 * Shows a list of image URLs in a RecyclerView, loading each into a row's ImageView through Glide,
 * and reports taps on an image to a registered click listener with the tapped position. The list
 * passed to the constructor is kept by reference, so clearAdapter empties the caller's list too. A
 * row's view type depends on whether its entry is null.
 */
package com.pelnerex.girls_number.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelnerex.girls_number.R;

import java.util.ArrayList;

public class PicsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> models = new ArrayList<>();
    private ItemClickListener mClickListener;
    private Context context;
    private int lastVisibleItem, totalItemCount;
    private boolean loading;
    private int visibleThreshold = 1;
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Empties the list in place and tells the RecyclerView to rebind everything, leaving an empty
     * grid.
     */
    public void clearAdapter() {
        models.clear();
        notifyDataSetChanged();
    }


    /**
     * Stores the list and context; every Glide load in onBindViewHolder is tied to this context.
     */
    public PicsListAdapter(ArrayList<String> models, Context context, RecyclerView recyclerView) {
        this.models = models;
        this.context = context;
    }

    public void setLoaded() {
        loading = false;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
        }
        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // Inflated with attachToRoot false so the RecyclerView itself adds the row to its parent.
        View view = inflater.inflate(R.layout.layout_row_stagged_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only rows built as ViewHolder get an image; the instanceof check leaves other holder
        // types untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            String url = models.get(position);

            // Glide crops the picture to fill the view and caches both the source and the resized
            // data on disk, so scrolling back reuses cached images instead of fetching them again.
            Glide
                    .with(context)
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.image);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView image;

        ViewHolder(View itemView) {

            super(itemView);
            image = itemView.findViewById(R.id.image);
            // The listener sits on the image, not the whole row, so taps outside the image report
            // nothing.
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current place in the data even after items shift;
            // taps are dropped when no listener is set.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return models != null ? models.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a LOADING row; any non-null URL is an ITEM.
        return models.get(position) != null ? ITEM : LOADING;
    }

    // convenience method for getting data at click position
    public String getItem(int id) {
        return models.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

}

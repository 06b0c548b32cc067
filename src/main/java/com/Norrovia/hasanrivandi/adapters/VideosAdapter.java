/*
 * Binds a list of videos to card rows that show a title, a duration and a thumbnail loaded with
 * Picasso, and passes a tapped row's video to a listener. The list is kept by reference, so
 * changes to it appear only after the owner notifies the adapter. Click handling lives in the
 * holder but reads the adapter's list and listener, so the holder's position must index that same
 * list.
 */
package com.Norrovia.hasanrivandi.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Norrovia.hasanrivandi.R;
import com.Norrovia.hasanrivandi.customviews.SquareImageView;
import com.Norrovia.hasanrivandi.entities.Video;
import com.Norrovia.hasanrivandi.interfaces.IClickVideo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosViewHolder> {
    private ArrayList<Video> videoDataList;
    private Context mContext;
    private IClickVideo listener;

    /**
     * The list may be null, since getItemCount then reports 0 and no row is bound; the listener
     * may also be null, and clicks are then ignored.
     */
    public VideosAdapter(ArrayList<Video> videoDataList, Context mContext, IClickVideo listener) {
        this.videoDataList = videoDataList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public VideosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new VideosViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_row_videos, parent, false));
    }

    @Override
    public void onBindViewHolder(VideosViewHolder holder, int position) {
        // Every bind sets the title and duration, so a recycled row never keeps the text of its
        // previous video.
        holder.txt_title_video.setText(videoDataList.get(position).getTITLE());
        holder.txtDuration.setText(videoDataList.get(position).getDuration());
        // The placeholder shows while the thumbnail loads; each bind starts a new load into the
        // recycled holder's image. A video without a thumbnail loads nothing and keeps the
        // placeholder, as Picasso refuses an empty path.
        String thumbnail = videoDataList.get(position).getThumbnail();
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(thumbnail) ? null : thumbnail)
                .placeholder(R.drawable.place_holder)
                .into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return videoDataList == null ? 0 : videoDataList.size();
    }

    public class VideosViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView txtDuration;
        TextView txt_title_video;
        SquareImageView imageView;

        VideosViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            txtDuration = itemView.findViewById(R.id.txtDuration);
            txt_title_video = itemView.findViewById(R.id.txt_title_video);
            imageView = itemView.findViewById(R.id.imageView);
            // The listener is attached once per holder rather than on each bind, and the position
            // is read at click time, so a recycled holder reports its current video.
            itemView.setOnClickListener(v -> {
                // With a null listener, or while the holder's item is being removed or updated
                // and it has no position, clicks do nothing.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                    listener.onClickVideo(videoDataList.get(getAdapterPosition()));
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}

package com.lanrano.khoshnevi30.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.khoshnevi30.R;
import com.lanrano.khoshnevi30.Utils.SquareImageView;
import com.lanrano.khoshnevi30.entities.Video;
import com.lanrano.khoshnevi30.interfaces.IClickVideo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows videos as cards; taps go to the IClickVideo listener instead of being handled here.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosViewHolder> {

    private ArrayList<Video> videoDataList;
    private Context mContext;
    private IClickVideo listener;

    public class VideosViewHolder extends RecyclerView.ViewHolder {
        TextView txtDuration;
        TextView txt_title_video;
        SquareImageView imageView;
        CardView cardView;

        public VideosViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView);
            txtDuration = itemView.findViewById(R.id.txtDuration);
            txt_title_video = itemView.findViewById(R.id.txt_title_video);
            imageView = itemView.findViewById(R.id.imageView);


            itemView.setOnClickListener(view -> {
                // With a null listener, or while the row has no position (the list is changing or
                // the row is being removed), taps do nothing. The position is read at click time,
                // not bind time.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                    listener.onClickVideo(videoDataList.get(getAdapterPosition()));
            });

        }
    }

    /**
     * The list is kept by reference, not copied; changes need a notify call to show.
     */
    public VideosAdapter(ArrayList<Video> videoDataList, Context context,IClickVideo clickVideo) {
        this.videoDataList = videoDataList;
        this.mContext = context;
        listener = clickVideo;
    }

    @Override
    public VideosViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideosViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_row_videos, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(VideosViewHolder holder, int i) {
        holder.txt_title_video.setText(videoDataList.get(i).getTITLE());
        holder.txtDuration.setText(videoDataList.get(i).getDuration());
        // The placeholder drawable shows until the thumbnail loads, and stays for a video without
        // one: the loader takes null for no image but rejects an empty path.
        String thumbnail = videoDataList.get(i).getThumbnail();
        Picasso.with(mContext).load(TextUtils.isEmpty(thumbnail) ? null : thumbnail).placeholder(R.drawable.place_holder).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return videoDataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}

/*
 * Binds a list of categories to card rows showing each name and icon, and opens AllVideosActivity
 * with the tapped category as an extra. The same list and context serve binding, counting and
 * click handling, so the list the caller passes in is what every row reads.
 */
package com.lanrano.khoshnevi30.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.khoshnevi30.R;
import com.lanrano.khoshnevi30.Utils.SquareImageView;
import com.lanrano.khoshnevi30.Utils.Utils;
import com.lanrano.khoshnevi30.activities.AllVideosActivity;
import com.lanrano.khoshnevi30.entities.Category;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * Held by reference, not copied: when the caller changes this list, the adapter must be
     * notified.
     */
    private ArrayList<Category> categoryDataList;
    private Context mContext;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;
        CardView cv;
        SquareImageView categoryIcon;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            cv = itemView.findViewById(R.id.cv);
            categoryName = itemView.findViewById(R.id.txt_title);
            categoryIcon = itemView.findViewById(R.id.person_photo);

            // The listener is attached once when the holder is created, not on each bind, so
            // recycled holders keep working without new listeners.
            itemView.setOnClickListener(view -> {

                Intent intent = new Intent(mContext, AllVideosActivity.class);
                // getAdapterPosition is read at click time, so the category matches the row's
                // current position.
                intent.putExtra(Utils.key_click_category, categoryDataList.get(getAdapterPosition()));
                mContext.startActivity(intent);

            });
        }
    }

    public CategoryAdapter(ArrayList<Category> categoryDatas, Context context) {
        this.categoryDataList = categoryDatas;
        this.mContext = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_row_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int i) {
        holder.categoryName.setText(categoryDataList.get(i).getName());
        // The placeholder drawable shows until the icon loads, and stays for a category without
        // one: the loader takes null for no image but rejects an empty path.
        String icon = categoryDataList.get(i).getIcon();
        Picasso.with(mContext).load(TextUtils.isEmpty(icon) ? null : icon).placeholder(R.drawable.place_holder).into(holder.categoryIcon);
    }

    @Override
    public int getItemCount() {
        // The row count always matches the current size of the shared list.
        return categoryDataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only defers to the superclass; it adds no behaviour.
        super.onAttachedToRecyclerView(recyclerView);
    }
}

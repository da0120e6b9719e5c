// Stand-in for com.denzcoskun:imageslider, which no registry here serves: a small working slider,
// a ViewPager2 of the slides' images loaded with Picasso. Only the members that the app calls.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageSlider extends FrameLayout {
    private final ViewPager2 viewPager;

    /**
     * Here the attributes only reach FrameLayout, so no auto-cycling or indicator dots appear. The
     * library reads its own slider attributes such as auto-cycle and period.
     */
    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageList(List<SlideModel> imageList) {
        viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(imageView) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                SlideModel slide = imageList.get(position);
                ImageView imageView = (ImageView) holder.itemView;
                imageView.setScaleType(ImageView.ScaleType.valueOf(slide.getScaleType().name()));
                Picasso.get().load(slide.getImageUrl()).into(imageView);
            }

            @Override
            public int getItemCount() {
                return imageList.size();
            }
        });
    }
}

/*
 * Pages a ViewPager through SliderModel slides, one image per page. instantiateItem inflates
 * slidingimages_layout, fills its image through loadImage and adds the page to the container.
 * destroyItem removes the page again, and isViewFromObject matches a page by the view itself,
 * because that view is the key object. Page state is neither saved nor restored.
 */
package com.milavia.pattan.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.milavia.pattan.R;
import com.milavia.pattan.model.SliderModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Slide_Image_Adapter extends PagerAdapter {


    private List<SliderModel> IMAGES;
    private LayoutInflater inflater;
    private Context context;



    public Slide_Image_Adapter(Context context,List<SliderModel> IMAGES) {
        this.context = context;
        this.IMAGES=IMAGES;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return IMAGES.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches pages by identity, because instantiateItem returns the page view itself as the
        // key.
        return view.equals(object);
    }


    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }



    /**
     * The values "1" and "2" select bundled images. Any other value is passed to Picasso as a
     * URI or path. CorosalAdapter shows its slides by the same rule.
     */
    static void loadImage(Context context, SliderModel slide, ImageView imageView) {
        // The slide's getImage must be non-null here, because equals is called on it.
        if (slide.getImage().equals("1")) {
            Picasso.with(context)
                    .load(R.mipmap.s1)
                    .into(imageView);
        }else if (slide.getImage().equals("2")) {
            Picasso.with(context)
                    .load(R.mipmap.s2)
                    .into(imageView);
        }else {

            Picasso.with(context)
                    .load(slide.getImage())
                    .into(imageView);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        ImageView imageView = imageLayout
                .findViewById(R.id.image);



        loadImage(context, IMAGES.get(position), imageView);


        // Index 0 inserts the page as the container's first child. The page view is then returned
        // as the key that destroyItem and isViewFromObject receive later.
        view.addView(imageLayout, 0);

        return imageLayout;
    }




}

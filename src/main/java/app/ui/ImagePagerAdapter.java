/*
 * Pages through drawable resource ids in a ViewPager, one item_images layout per page.
 * instantiateItem inflates the page, sets its image, adds it to the container and returns the view
 * itself as the page key. That is why isViewFromObject compares by identity and destroyItem
 * removes the same object.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final int[] images;

    public ImagePagerAdapter(Context context, int[] images){
        this.context = context;
        this.images = images;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.item_images, container, false);
        ImageView imageView = layout.findViewById(R.id.homeImageView);
        // position indexes images directly, which stays in range because getCount reports
        // images.length.
        imageView.setImageResource(images[position]);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of item_images to be a LinearLayout; any other root type
        // throws ClassCastException when a page is destroyed.
        container.removeView((LinearLayout) object);
    }

}

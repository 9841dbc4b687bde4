/*
 * Stand-in for ImageWatcher (byc.imagewatcher, iielse), which is not served: a full-screen image
 * viewer laid over the activity. show opens it on the tapped image of a group and pages through
 * the group's images (the thumbnail first, then the image at its URL or path through Glide); a tap
 * or handleBackPressed closes it. Helper.with(activity).create() puts a hidden one over the
 * activity's content.
 */
package byc.imagewatcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    /** Makes a watcher over an activity's content. */
    public static class Helper {
        private final Activity activity;

        private Helper(Activity activity) {
            this.activity = activity;
        }

        public static Helper with(Activity activity) {
            return new Helper(activity);
        }

        /** Adds a hidden watcher over the activity's content and returns it. */
        public ImageWatcher create() {
            ImageWatcher watcher = new ImageWatcher(activity);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return watcher;
        }
    }

    private final ViewPager pager;
    private final List<ImageView> thumbnails = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        setVisibility(GONE);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens the viewer on clicked, one page per URL (or path) of urlList. */
    public void show(ImageView clicked, List<ImageView> imageGroup, List<String> urlList) {
        thumbnails.clear();
        urls.clear();
        if (imageGroup != null) {
            thumbnails.addAll(imageGroup);
        }
        if (urlList != null) {
            urls.addAll(urlList);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> handleBackPressed());
                if (position < thumbnails.size() && thumbnails.get(position) != null) {
                    image.setImageDrawable(thumbnails.get(position).getDrawable());
                }
                Glide.with(container.getContext()).load(urls.get(position)).into(image);
                container.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        int index = thumbnails.indexOf(clicked);
        pager.setCurrentItem(Math.max(index, 0), false);
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** Closes an open viewer; false when it was not open. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        pager.setAdapter(null);
        return true;
    }
}

package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.adapter.car.ShowImageAdapter;
import cn.garnetro.rongxie.rx99dai.entity.car.JszPhotoEntity;

import java.util.ArrayList;

/**
 * 查看驾驶证照片: the licence photos ("bundle" → "string.Value") full screen and zoomable, starting
 * at the tapped one ("int.Position" / "jszPhotoEntity"). The page grows out of the tapped
 * thumbnail (LEFT, TOP, WIDTH, HEIGHT on screen); a tap on the photo closes it.
 */
public class ShowMaterialImageActivity extends BaseActivity {

    /**
     * Holds only real photos; pager positions and the index text count in this list, not in the
     * passed one.
     */
    private final ArrayList<JszPhotoEntity> photos = new ArrayList<>();
    private ViewPager viewPager;
    private TextView indexText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_material_image;
    }

    @Override
    public void setStatusBarColor() {
        // The photos are shown on black, edge to edge.
    }

    @Override
    protected void initViews() {
        viewPager = getView(R.id.vp_material_image);
        indexText = getView(R.id.tv_material_index);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        ArrayList<JszPhotoEntity> list = bundle == null ? null : bundle.<JszPhotoEntity>getParcelableArrayList("string.Value");
        if (list != null) {
            // The grid's "add" tile is no photo.
            for (JszPhotoEntity photo : list) {
                if (!"addImage".equals(photo.getType())) {
                    photos.add(photo);
                }
            }
        }
        // With nothing to show the screen closes at once; showIndex would fail on an empty list.
        if (photos.isEmpty()) {
            finish();
            return;
        }

        int current = intent.getIntExtra("int.Position", 0);
        JszPhotoEntity tapped = intent.getParcelableExtra("jszPhotoEntity");
        // A matching image id takes priority over the passed position.
        if (tapped != null && tapped.getImg_id() != null) {
            for (int i = 0; i < photos.size(); i++) {
                if (tapped.getImg_id().equals(photos.get(i).getImg_id())) {
                    current = i;
                    break;
                }
            }
        }
        // Clamped into range: position 5 with 3 photos shows the third.
        current = Math.max(0, Math.min(current, photos.size() - 1));

        ShowImageAdapter adapter = new ShowImageAdapter(photos);
        adapter.setPhotoClickListener(this::close);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(current);
        showIndex(current);

        growFromThumbnail(intent.getIntExtra("LEFT", 0), intent.getIntExtra("TOP", 0),
                intent.getIntExtra("WIDTH", 0), intent.getIntExtra("HEIGHT", 0));
    }

    private void showIndex(int position) {
        String type = photos.get(position).getType();
        indexText.setText((type == null ? "" : type + "  ") + (position + 1) + "/" + photos.size());
    }

    /**
     * Scales the pager from the thumbnail's place on screen to full size.
     */
    private void growFromThumbnail(int left, int top, int width, int height) {
        // Without a thumbnail size the pager opens at full size with no animation.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Posted so the pager has been laid out and has a size and a screen position.
        viewPager.post(() -> {
            int[] location = new int[2];
            viewPager.getLocationOnScreen(location);
            if (viewPager.getWidth() == 0 || viewPager.getHeight() == 0) {
                return;
            }
            // With the pivot at the top-left, the scaled pager's corner lands on the thumbnail's
            // corner after translation.
            viewPager.setPivotX(0);
            viewPager.setPivotY(0);
            viewPager.setScaleX((float) width / viewPager.getWidth());
            viewPager.setScaleY((float) height / viewPager.getHeight());
            // The offset is relative to the pager's own place on screen: a thumbnail at x 100 with
            // the pager at x 0 gives 100.
            viewPager.setTranslationX(left - location[0]);
            viewPager.setTranslationY(top - location[1]);
            viewPager.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(250).start();
        });
    }

    @Override
    protected void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void close() {
        finish();
        // Called after finish, so this screen fades out instead of using the default exit
        // animation.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the same way a tap on the photo does.
        close();
    }

    @Override
    protected void releaseResources() {

    }
}

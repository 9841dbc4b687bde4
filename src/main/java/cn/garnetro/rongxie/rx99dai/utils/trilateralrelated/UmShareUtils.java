package cn.garnetro.rongxie.rx99dai.utils.trilateralrelated;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares through the Umeng share board: a web page (url, title, text, picture) or a picture.
 * <pre>
 *     new UmShareUtils.Builder(activity).setPlatforms(UmShareUtils.getSharePlatforms())
 *             .setUrl(url).setTitle(title).setText(text).setImageRes(R.drawable.x).build().share();
 * </pre>
 */
public class UmShareUtils {

    /**
     * The builder is read only when share() runs. Later builder changes therefore still count, and
     * share() can be called again.
     */
    private final Builder builder;

    private UmShareUtils(Builder builder) {
        this.builder = builder;
    }

    /**
     * The platforms the share board offers.
     */
    public static SHARE_MEDIA[] getSharePlatforms() {
        // A new array on every call, so a caller may change the one it gets.
        return new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};
    }

    /**
     * Opens the share board. With a url the web page is shared (the picture is its thumbnail),
     * else the bitmap (the picture is its thumbnail), else the picture alone.
     */
    public void share() {
        Activity activity = builder.activity;
        // 0 means no picture. Android never assigns 0 as a resource id.
        UMImage thumb = builder.imageRes != 0 ? new UMImage(activity, builder.imageRes) : null;
        ShareAction action = new ShareAction(activity)
                .setDisplayList(builder.platforms != null ? builder.platforms : getSharePlatforms())
                .setCallback(builder.shareListener);
        // A url takes precedence: with one, any bitmap is ignored.
        if (builder.url != null) {
            UMWeb web = new UMWeb(builder.url);
            web.setTitle(builder.title);
            web.setDescription(builder.text);
            if (thumb != null) {
                web.setThumb(thumb);
            }
            action.withMedia(web);
        } else if (builder.bitmap != null) {
            UMImage image = new UMImage(activity, builder.bitmap);
            if (thumb != null) {
                image.setThumb(thumb);
            }
            action.withMedia(image);
        } else if (thumb != null) {
            // With neither url nor bitmap, the resource is shared as the picture itself. With no
            // picture at all, only the text goes.
            action.withMedia(thumb);
        }
        // The text is shared on its own as well as being the page description.
        if (builder.text != null) {
            action.withText(builder.text);
        }
        action.open();
    }

    public static class Builder {

        private final Activity activity;
        private SHARE_MEDIA[] platforms;
        private UMShareListener shareListener;
        private String url;
        private String title;
        private String text;
        /**
         * 0 until setImageRes is called, meaning no picture.
         */
        private int imageRes;
        private Bitmap bitmap;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setPlatforms(SHARE_MEDIA[] platforms) {
            this.platforms = platforms;
            return this;
        }

        public Builder setShareListener(UMShareListener shareListener) {
            this.shareListener = shareListener;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The text shared with the page (its description).
         */
        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * A drawable resource: the thumbnail of the page or bitmap shared.
         */
        public Builder setImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        /**
         * The picture shared when there is no url.
         */
        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public UmShareUtils build() {
            return new UmShareUtils(this);
        }
    }
}

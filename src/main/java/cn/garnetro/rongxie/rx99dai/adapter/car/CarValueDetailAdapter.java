package cn.garnetro.rongxie.rx99dai.adapter.car;

import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarDetailsEntity;

import java.util.List;

/**
 * Pages of the car valuation: one per car condition (一般, 良好, 优秀), each showing the price
 * for that condition and its second figure (the _f value) from the latest valuation in the list.
 */
public class CarValueDetailAdapter extends PagerAdapter {

    /**
     * This is the page order: page 0 reads the bad fields, page 1 normal, page 2 good.
     */
    private static final String[] TITLES = {"车况一般", "车况良好", "车况优秀"};

    private final List<CarDetailsEntity> details;
    private final Resources resources;

    public CarValueDetailAdapter(List<CarDetailsEntity> details, Resources resources) {
        this.details = details;
        this.resources = resources;
    }

    @Override
    public int getCount() {
        // With no valuation there are no pages at all; otherwise there are always three.
        return details.isEmpty() ? 0 : TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view is its own key object, since instantiateItem returns it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only the last valuation in the list is shown, on every page.
        CarDetailsEntity entity = details.get(details.size() - 1);
        String price;
        String second;
        switch (position) {
            case 0:
                price = entity.getBad();
                second = entity.getBad_f();
                break;
            case 1:
                price = entity.getNormal();
                second = entity.getNormal_f();
                break;
            // Any position above 1 falls through to the good fields.
            default:
                price = entity.getGood();
                second = entity.getGood_f();
                break;
        }
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);

        TextView priceText = new TextView(container.getContext());
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        priceText.setTextColor(resources.getColor(R.color.colorPrimaryDark));
        // For example, a price of "12.5" shows "12.5万", and a null or empty price shows 暂无估价.
        priceText.setText(price == null || price.isEmpty() ? "暂无估价" : price + "万");
        page.addView(priceText);

        TextView secondText = new TextView(container.getContext());
        secondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        secondText.setTextColor(resources.getColor(R.color.colorText6));
        // A null second figure shows as empty text, so the page layout keeps both lines.
        secondText.setText(second == null ? "" : second);
        page.addView(secondText);

        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

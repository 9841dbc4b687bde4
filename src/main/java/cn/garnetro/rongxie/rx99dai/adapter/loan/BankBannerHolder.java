/*
 * Supplies banner pages for banks. createView inflates one page and keeps its name, logo and phone
 * views, and updateItem fills those views from a BankEntity.DsBean. The logo is loaded through
 * Glide with a placeholder, and the phone number is made tappable.
 */
package cn.garnetro.rongxie.rx99dai.adapter.loan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.BankEntity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.Holder;

import com.bumptech.glide.Glide;

public class BankBannerHolder implements Holder<BankEntity.DsBean> {

    /**
     * Filled by createView and read by updateItem, so these views are null before createView runs.
     */
    private AppCompatTextView nameView;
    private AppCompatImageView logoView;
    private AppCompatTextView phoneView;

    /**
     * The views are kept in fields, so one holder instance serves one page view; updateItem must
     * follow createView on the same instance.
     */
    @Override
    public View createView(Context context) {
        View inflate = View.inflate(context, R.layout.item_banner_bank, null);
        nameView = (AppCompatTextView) inflate.findViewById(R.id.tv_bankname);
        logoView = (AppCompatImageView) inflate.findViewById(R.id.iv_bank_icon);
        phoneView = (AppCompatTextView) inflate.findViewById(R.id.tv_dianhua);
        return inflate;
    }

    @Override
    public void updateItem(Context context, int position, BankEntity.DsBean bean) {
        String bankname = bean.getBankname();
        String banklogo = bean.getBanklogo();
        String bankcall = bean.getBankcall();

        nameView.setText(bankname);
        // Glide shows the placeholder drawable until the logo at the given URL has loaded.
        Glide.with(context)
                .load(banklogo)
                .placeholder(R.drawable.logoshuiyin120)
                .into(logoView);
        phoneView.setText(bankcall);
        // Tapping builds an ACTION_DIAL intent with a tel: URI, so "12345" gives tel:12345; this
        // opens the dialer with the number filled in rather than placing the call. The listener is
        // replaced on each update, so it always dials the bean last bound.
        phoneView.setOnClickListener(view -> new IntentUtils.Builder(context).setAction(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + bankcall))
                .build()
                .startActivity(false));

    }
}

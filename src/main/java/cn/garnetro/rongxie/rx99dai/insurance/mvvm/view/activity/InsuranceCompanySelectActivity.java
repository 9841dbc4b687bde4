/*
 * Shows insurance companies in one scrolling list, grouped under floating headers, with a side
 * index bar that jumps between groups. The grouped data arrives as a parcelable list in the
 * launching intent, and initViews flattens it into companysTmp. The adapter, the header
 * decoration, the click handler and the index listener all read that one list by position. Tapping
 * a company posts it on RxBus under code 60003 and closes the screen.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianGongsiBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceCompanyEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceCompanyListEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceCompanyAdapter;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.widget.indexlayout.IndexLayout;
import cn.garnetro.rongxie.rx99dai.widget.recyclerview.NormalDecoration;

import java.util.ArrayList;
import java.util.List;

public class InsuranceCompanySelectActivity extends BaseBindingActivity<ActivityBaoxianGongsiBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoxian_gongsi;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        binding.titlebarBack.tvTitlebarTitle.setText("保险公司");
        // The loop below reads this list's size directly, so the launcher must always put this
        // extra.
        ArrayList<InsuranceCompanyListEntity.DataBean> companyList = getIntent().getParcelableArrayListExtra("insurance_company_entity");
        List<InsuranceCompanyEntity> companysTmp = new ArrayList<>();
        List<String> indexList = new ArrayList<>();
        String type;
        for (int i = 0; i < companyList.size(); i++) {
            InsuranceCompanyListEntity.DataBean dataBean = companyList.get(i);
            type = dataBean.getType();
            List<InsuranceCompanyEntity> list1 = dataBean.getList();
            // The index bar keeps each raw group type, including "#", while the rows get "热门"
            // instead. The index listener maps the two back together.
            indexList.add(type);
            for (int y = 0; y < list1.size(); y++) {
                InsuranceCompanyEntity companyEntity = list1.get(y);
                // This check sits in the inner loop, so it runs only for groups with at least one
                // company. A group with an empty list still gets an index entry but no rows.
                if (type.equals("#")) {
                    type = "热门";
                }
                // getHeaderName returns this label, so rows of the same group share a header name.
                companyEntity.setType(type);
                companysTmp.add(companyEntity);
            }
        }
        InsuranceCompanyAdapter adapter = new InsuranceCompanyAdapter(context, R.layout.layout_item_insurance_company, companysTmp);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes companysTmp directly, so the adapter must keep the same order
                // as the flattened list.
                RxBusBaseMessage msg = new RxBusBaseMessage(0, companysTmp.get(position));
                RxBus.getInstance().postWithCode(60003, msg);
                finishWithAnimation();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        NormalDecoration decoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int position) {
                //获取组名用于悬浮栏显示
                return companysTmp.get(position).getType();
            }
        };
        decoration.setHeaderTextColor(ContextCompat.getColor(context, R.color.colorText6));
        // The 40dp header height is converted to pixels here.
        decoration.setHeaderHeight(DensityUtils.dp2px(40f));
        decoration.setHeaderVisible(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        IndexLayout layout = binding.indexLayout;
        layout.setIndexBarHeightRatio(0.9f);
        // indexList is in group order, matching the order in which the rows were added.
        layout.getIndexBar().setIndexsList(indexList);
        layout.setCircleTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        layout.setCircleDuration(300);
        layout.setCircleRadius(150);
        layout.setCirCleTextSize(150);
        layout.setCircleColor(ContextCompat.getColor(context, R.color.colorPrimaryDarkalpa));

        // 索引"#"对应列表中显示为"热门"的分组
        layout.getIndexBar().setIndexChangeListener(index -> {
            // This linear scan stops at the first row whose type matches. Groups were added one
            // after another, so that row starts its group. For example, picking "#" matches a "热门"
            // row and scrolls to its index. If no row matches, for instance when a group is empty,
            // nothing scrolls.
            for (int i = 0; i < companysTmp.size(); i++) {
                InsuranceCompanyEntity entity = companysTmp.get(i);
                String str = entity.getType();
                if (str.equals("热门")) {
                    str = "#";
                }
                if (index.equals(str)) {
                    // An offset of 0 puts the group's first row at the top of the list.
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }


}

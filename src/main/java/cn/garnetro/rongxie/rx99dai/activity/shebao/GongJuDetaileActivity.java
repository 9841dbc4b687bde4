/*
 * Shows a titled, year-grouped list built from a GetSocialSecurity object and a title passed in
 * the launching intent. initData shows a loading dialog and splits the object's pipe-separated
 * year string. On an IO thread it groups every record's list string under the year title it
 * matches, and packs the titles, groups and column name into a GongJuAdapter. On the main thread
 * that adapter is set on the RecyclerView, and the dialog is hidden when the stream completes.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.adapter.GongJuAdapter;
import cn.garnetro.rongxie.rx99dai.entity.GetPublicAccumulationFunds;
import cn.garnetro.rongxie.rx99dai.entity.gongju.GetSocialSecurity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;

import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GongJuDetaileActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;
    private AppCompatImageView finishButton;
    private AppCompatImageView downArrowView;
    private TextView addMoreText;
    private LinearLayout shareLayout;
    private ImageView browserIcon;
    private RecyclerView recyclerView;
    private RelativeLayout titleBarLayout;
    private AppCompatImageView locationIcon;
    private ImageView updateIcon;

    /**
     * yearList holds the raw pipe-separated year string from the intent object. columnName is
     * passed unchanged to the adapter.
     */
    private String yearList, columnName;
    /**
     * Each record carries a year, read with getYAER, and a list string. Grouping matches that year
     * exactly against a split title.
     */
    private List<GetSocialSecurity.DataInfoBean> dataInfoList;

    @Override
    protected int getLayoutId() {
        return R.layout.gongju_detaile_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setStatusBarColor() {
        // The colour set first is replaced on API 23 and above by white with a light status bar.
        // Below that the bar is made translucent with alpha 68.
        StatusBarUtil.setColor(this, resources.getColor(R.color.color0072ff), 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite),0);
            StatusBarUtils.setLightStatusBar(this);
        } else {
            StatusBarUtil.setTranslucent(this, 68);
        }
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        finishButton = (AppCompatImageView) findViewById(R.id.tv_finish);
        titleText = (TextView) findViewById(R.id.tv_titlebar_title);
        downArrowView = (AppCompatImageView) findViewById(R.id.iv_xiajiantou);
        locationIcon = (AppCompatImageView) findViewById(R.id.iv_location);
        addMoreText = (TextView) findViewById(R.id.tv_add_more);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        browserIcon = (ImageView) findViewById(R.id.tv_liulanqi);
        updateIcon = (ImageView) findViewById(R.id.iv_gongju_gengxin);
        titleBarLayout = (RelativeLayout) findViewById(R.id.rl_title);
        recyclerView = (RecyclerView) findViewById(R.id.rv_gongju_recyclerview);

        titleText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        // The dialog stays up until the subscriber's onCompleted hides it. On error it is only
        // logged and not hidden here.
        showMessageDialog("数据加载中...");
        Intent intent = getIntent();
        // The intent must carry this extra. Without it the getYAER call below fails with a
        // NullPointerException.
        GetSocialSecurity getPublicAccumulationFunds = (GetSocialSecurity) intent.getSerializableExtra("gongjijin.GET_SOCIAL_SECURITY");
        String gongJuTitle = intent.getStringExtra("shebao.SHEBAO_GONGJU_TITLE");
        titleText.setText(gongJuTitle);
        backButton.setOnClickListener(this);

        yearList = getPublicAccumulationFunds.getYAER();
        columnName = getPublicAccumulationFunds.getColumnName();
        dataInfoList = getPublicAccumulationFunds.getDataInfo();
        // A limit of -1 keeps trailing empty entries. For example, "2019|2018|" gives ["2019",
        // "2018", ""], and the empty title later gets an empty group.
        String[] yearTitles = yearList.split("\\|", -1);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // This first vertical manager is replaced in bindAdapter by an explicit vertical,
        // non-reversed one once the adapter is ready.
        recyclerView.setLayoutManager(layoutManager);

        // The RecyclerView is only emitted to start the chain; the map never touches it. All the
        // grouping runs on an IO thread.
        Observable.just(recyclerView)
                .map(recyclerView -> {

                    List<GetPublicAccumulationFunds> getPublicAccumulationFundsList = new ArrayList<>();
                    List<GetPublicAccumulationFunds> dataInfoList1 = new ArrayList<>();
                    for (int index = 0; index < yearTitles.length; index++) {
                        dataInfoList1.clear();
                        getPublicAccumulationFundsList.add(new GetPublicAccumulationFunds(yearTitles[index], 1));
                        for (int fullIndex = 0; fullIndex < dataInfoList.size(); fullIndex++) {
                            String year = yearTitles[index];
                            String fullYear = dataInfoList.get(fullIndex).getYAER();
                            if (year.equals(fullYear)) {
                                String yearList = dataInfoList.get(fullIndex).getList();
                                dataInfoList1.add(new GetPublicAccumulationFunds(yearList, 2));
                            }
                        }
                        getPublicAccumulationFundsList.addAll(dataInfoList1);
                    }

                    // This local yearList shadows the String field. It holds the split titles in
                    // their original order, so list index and title index stay equal.
                    ArrayList<String> yearList = new ArrayList<>();
                    SparseArray<ArrayList<String>> stringSparseArray = new SparseArray<>();
                    // Every title is compared with every record. For example, with titles ["2019",
                    // "2018"] and records (2019, "a"), (2018, "b"), (2019, "c"), key 0 gets ["a",
                    // "c"] and key 1 gets ["b"]. A record whose year matches no title is dropped.
                    for (int index = 0; index < yearTitles.length; index++) {
                        yearList.add(yearTitles[index]);
                        ArrayList<String> listFilter = new ArrayList<>();
                        for (int fullIndex = 0; fullIndex < dataInfoList.size(); fullIndex++) {
                            String yearList1 = dataInfoList.get(fullIndex).getList();
                            String year = yearTitles[index];
                            String fullYear = dataInfoList.get(fullIndex).getYAER();
                            if (year.equals(fullYear)) {
                                listFilter.add(yearList1);
                            }
                        }
                        // Keys are title indexes 0 to n-1, so the adapter can look up a year's
                        // group by its position in yearList.
                        stringSparseArray.put(index, listFilter);
                    }
                    return new GongJuAdapter(
                            this,
                            R.layout.gongjijin_nianfen_item,
                            yearList,
                            stringSparseArray,
                            columnName,
                            0);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // A single adapter is emitted and then completion follows, so the dialog
                        // closes only after bindAdapter has run in onNext.
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("GongJuDetaileActivity---->" + e);
                    }

                    @Override
                    public void onNext(Object o) {
                        bindAdapter(((GongJuAdapter) o));
                    }

                    // This runs on the main thread because of observeOn, which the RecyclerView
                    // calls require.
                    public void bindAdapter(GongJuAdapter gongJuAdapter) {
                        final LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                        recyclerView.setLayoutManager(layoutManager1);
                        //设置适配器
                        recyclerView.setAdapter(gongJuAdapter);
                    }
                });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
        }
    }

    @Override
    protected void releaseResources() {
    }
}

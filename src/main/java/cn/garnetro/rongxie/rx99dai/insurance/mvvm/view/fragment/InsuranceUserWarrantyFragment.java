/*
 * Shows a user's insurance summary from one data object: total figures in text views, a ring pie
 * chart of insured amounts per category, a five-column grid of category chips, and a list of
 * policies. loadData or refreshData sets dataBean and calls bindViews, which fills the text, the
 * chart and both adapters. It then groups the policies by category id on an io thread into
 * categoryProductMap. Tapping a chip uses that map to add that category's policies to the shared
 * productList or remove them. Tapping a policy opens a web detail page, and tapping a policy image
 * opens a full-screen image viewer.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import byc.imagewatcher.ImageWatcher;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentYonghuBaodanBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.ImageWatcherUtils;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceHomeUserEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceHomeWarrentyTypeAdapter;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter.InsuranceWarrentyCommonAdapter;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InsuranceUserWarrantyFragment extends BaseBindingFragment<FragmentYonghuBaodanBinding> implements
		OnChartValueSelectedListener {

	/**
	 * KEY_DATA names the bundle argument read in loadData; the other four keys name extras passed
	 * to the detail web page.
	 */
	public static final String KEY_DATA = "insurance_warranty_data";
	public static final String KEY_ID = "insurance_warranty_id";
	public static final String KEY_IMGS = "insurance_warranty_IMGS";
	public static final String KEY_TEL = "insurance_warranty_tel";
	public static final String KEY_GUANWANG = "insurance_warranty_guanwang";

	private PieChart pieChart;
	private InsuranceHomeUserEntity.DataBean dataBean;
	private ImageWatcher imageWatcher;
	/**
	 * The same list instance backs productAdapter, so it is only changed in place and then
	 * followed by notifyDataSetChanged.
	 */
	private List<InsuranceHomeUserEntity.DataBean.ProductlistBean> productList = new ArrayList<>();
	/**
	 * Maps a category id to its policies; it is written on an io thread in bindViews and read on
	 * chip clicks.
	 */
	private ArrayMap<String, List<InsuranceHomeUserEntity.DataBean.ProductlistBean>> categoryProductMap = new ArrayMap<>();
	private InsuranceWarrentyCommonAdapter productAdapter;

	public InsuranceUserWarrantyFragment() {
	}

	/**
	 * Puts the data into the arguments so loadData can read it back under KEY_DATA.
	 */
	public static InsuranceUserWarrantyFragment newInstance(InsuranceHomeUserEntity.DataBean data) {
		InsuranceUserWarrantyFragment fragment = new InsuranceUserWarrantyFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(KEY_DATA, data);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_yonghu_baodan;
	}

	@Override
	protected void initViews() {
		LogUtils.log("initView");

	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void loadData() {
		LogUtils.log("initData--> ");
		// The assert runs only when assertions are enabled; otherwise a missing arguments bundle
		// fails with a NullPointerException on the next line.
		assert getArguments() != null;
		dataBean = getArguments().getParcelable(KEY_DATA);
		bindViews();

	}

	private void bindViews() {
		assert dataBean != null;
		String zongbaofei = dataBean.getZongbaofei();
		String zongbaoe = dataBean.getZongbaoe();
		int youxiaonum = dataBean.getYouxiaonum();
		String nianbaofei = dataBean.getNianbaofei();
		String daijiaobaofei = dataBean.getDaijiaobaofei();
		// 图表
		pieChart = binding.pieChart;
		setupPieChart();
		// textview
		binding.tvZbf.setText("¥" + zongbaofei);
		binding.tvZbe.setText(zongbaoe + "万");
		binding.tvYxbd.setText(String.valueOf(youxiaonum));
		binding.tvNjbf.setText("¥" + nianbaofei);
		binding.tvDjbf.setText("¥" + daijiaobaofei);
		// 产品分类
		final List<InsuranceHomeUserEntity.DataBean.CategorylistBean> categoryList = dataBean.getCategorylist();
		InsuranceHomeWarrentyTypeAdapter typeAdapter = new InsuranceHomeWarrentyTypeAdapter(context, R.layout
				.layout_item_baoxian_leixing, categoryList);
		typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// The chip's selected state is its only toggle state; each tap flips it and the
				// branch below follows the new value.
				AppCompatTextView textView = typeAdapter.getTextViews().get(position);
				textView.setSelected(!textView.isSelected());
				String categoryid = categoryList.get(position).getCategoryid();
				for (int i = 0; i < categoryProductMap.size(); i++) {
					String key = categoryProductMap.keyAt(i);
					List<InsuranceHomeUserEntity.DataBean.ProductlistBean> value = categoryProductMap.valueAt(i);
					// Only the entry whose key equals the tapped category id is acted on; until
					// grouping has finished the map is empty and the tap changes nothing in the
					// list.
					if (categoryid.equals(key)) {
						if (textView.isSelected()) {
							// Selected chips append their policies to the end of the current list,
							// so a category tapped twice on and once off returns to its earlier
							// contents.
							productList.addAll(value);
						} else {
							// Removal goes through the iterator so matching items can be dropped
							// mid-loop without a ConcurrentModificationException.
							for (Iterator<InsuranceHomeUserEntity.DataBean.ProductlistBean> iterator = productList
									.iterator(); iterator.hasNext(); ) {
								InsuranceHomeUserEntity.DataBean.ProductlistBean next = iterator.next();
								if (next.getCategoryid().equals(categoryid)) {
									iterator.remove();
								}
							}
						}
					}
				}
				productAdapter.notifyDataSetChanged();
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
		// The category chips sit in a five-column grid; scrolling is left to the enclosing layout.
		binding.recyclerViewZl.setLayoutManager(new GridLayoutManager(context, 5));
		binding.recyclerViewZl.setHasFixedSize(true);
		binding.recyclerViewZl.setNestedScrollingEnabled(false);
		binding.recyclerViewZl.setAdapter(typeAdapter);
		// 全部保单列表
		List<InsuranceHomeUserEntity.DataBean.ProductlistBean> productlist = dataBean.getProductlist();
		// productList starts with every policy; refreshData clears it first because this call
		// appends.
		productList.addAll(productlist);
		productAdapter = new InsuranceWarrentyCommonAdapter(context, R.layout
				.layout_item_baodan_shouye, productList);
		productAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// The clicked row is looked up in productList, the adapter's backing list, so
				// positions stay in step after filtering.
				InsuranceHomeUserEntity.DataBean.ProductlistBean bean = productList.get(position);
				new IntentUtils.Builder(context)
						.setClass(GongjuLinkWebViewActivity.class)
						.putExtra("gongju.TITLE", "保单详情")
						.putExtra("gongju.URL", bean.getPageurl())
						.putExtra(KEY_ID, bean.getId())
						.putExtra(KEY_IMGS, bean.getImageurls())
						.putExtra(KEY_TEL, bean.getCompanytel())
						.putExtra(KEY_GUANWANG, bean.getCompanyguanwang())
						.putExtra("gongju.NEED_CITY", "")
						.build()
						.startActivity(true);
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
		// The image viewer is built on first use only and handed to MainActivity, and later taps
		// reuse it.
		productAdapter.setImageClickCallBack((clickView, urls) -> {
			if (imageWatcher == null) {
				imageWatcher = ImageWatcherUtils.buildImageWatcher(getActivity());
				MainActivity activity = (MainActivity) getActivity();
				if (activity != null) {
					activity.setImageWatcher(imageWatcher);
				}
			}
			List<String> contentUrl = Arrays.asList(urls);
			List<ImageView> originImage = new ArrayList<>();
			// One copy of the clicked view is added per URL so both lists have the same size;
			// three URLs give three entries of clickView.
			for (int i = 0; i < contentUrl.size(); i++) {
				originImage.add(clickView);
			}
			imageWatcher.show(clickView, originImage, contentUrl);
		});
		binding.recyclerViewBd.setLayoutManager(new LinearLayoutManager(context));
		binding.recyclerViewBd.setHasFixedSize(true);
		binding.recyclerViewBd.setNestedScrollingEnabled(false);
		binding.recyclerViewBd.setAdapter(productAdapter);

		// 按分类把保单分组
		Observable.just(null)
				.subscribeOn(Schedulers.io())
				.compose(bindToLifecycle())
				.subscribe(new Action1<Object>() {
					@Override
					public void call(Object o) {
						// Clearing first keeps a second bindViews call from appending duplicates
						// to the old lists.
						categoryProductMap.clear();
						for (int i = 0; i < categoryList.size(); i++) {
							String categoryid = categoryList.get(i).getCategoryid();
							// At this point productList holds the full policy list, so every
							// category is grouped from all policies; cost is categories times
							// policies.
							for (int j = 0; j < productList.size(); j++) {
								InsuranceHomeUserEntity.DataBean.ProductlistBean bean = productList.get(j);
								if (categoryid.equals(bean.getCategoryid())) {
									List<InsuranceHomeUserEntity.DataBean.ProductlistBean> list = categoryProductMap
											.get(categoryid);
									// This is a get-or-create step; putting an existing list back
									// under its key replaces it with the same instance.
									if (list != null) {
										list.add(bean);
									} else {
										list = new ArrayList<>();
										list.add(bean);
									}
									categoryProductMap.put(categoryid, list);
								}
							}
						}
					}
				}, throwable -> {

				});
	}

	/**
	 * Configures the chart as a ring with a right-hand vertical legend and then loads its data.
	 */
	private void setupPieChart() {

		pieChart.setUsePercentValues(false);
		pieChart.getDescription().setEnabled(false);
		// The 50 extra units on the right keep space beside the ring for the legend.
		pieChart.setExtraOffsets(0, 10, 50, 10);

		pieChart.setDragDecelerationFrictionCoef(0.95f);

		pieChart.setRotationAngle(0);
		pieChart.setRotationEnabled(false);
		pieChart.setHighlightPerTapEnabled(true);

		pieChart.animateY(1000, Easing.EasingOption.EaseInOutCubic);

		pieChart.setDrawEntryLabels(false);

		pieChart.setDragDecelerationFrictionCoef(0.95f);

		pieChart.setDrawHoleEnabled(true);
		pieChart.setHoleColor(Color.WHITE);

		pieChart.setTransparentCircleColor(Color.WHITE);
		pieChart.setTransparentCircleAlpha(110);

		// Both radii are percentages of the chart radius, giving a white hole of 48% ringed by a
		// translucent band out to 58%.
		pieChart.setHoleRadius(48f);
		pieChart.setTransparentCircleRadius(58f);

		pieChart.setDrawCenterText(false);

		pieChart.setOnChartValueSelectedListener(this);

		Legend l = pieChart.getLegend();
		l.setEnabled(true);
		l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
		l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
		l.setOrientation(Legend.LegendOrientation.VERTICAL);
		l.setForm(Legend.LegendForm.DEFAULT);
		l.setFormSize(10f);
		l.setFormToTextSpace(8f);
		l.setDrawInside(false);
		l.setXEntrySpace(10f);
		l.setYEntrySpace(0f);
		// The negative offset moves the legend up by ten units within its top-right spot.
		l.setYOffset(-10f);
		l.setTextSize(14);
		l.setTextColor(ContextCompat.getColor(context, R.color.colorText6));

		updatePieData();
	}

	/**
	 * Builds one slice per category with a non-empty insured amount and labels it with its name
	 * and amount.
	 */
	private void updatePieData() {

		List<InsuranceHomeUserEntity.DataBean.CategorylistBean> categorylist = dataBean.getCategorylist();
		ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

		for (int i = 0; i < categorylist.size(); i++) {
			InsuranceHomeUserEntity.DataBean.CategorylistBean temp = categorylist.get(i);
			String categoryname = temp.getCategoryname();
			String baoe = temp.getBaoe();
			// Categories with an empty amount get no slice; any other non-numeric amount makes
			// Float.valueOf throw.
			if (baoe.isEmpty()) {
				continue;
			}
			// A name that does not already end in 险 gets it appended, e.g. 意外 becomes 意外险; an
			// empty name makes charAt throw.
			char endString = categoryname.charAt(categoryname.length() - 1);
			if (!String.valueOf(endString).equals("险")) {
				categoryname = categoryname + "险";
			}
			// The label carries the amount, e.g. "意外险  20", because slice values and entry labels
			// are not drawn and the amount shows only in the legend.
			String label = categoryname + "  " + baoe;
			entries.add(new PieEntry(Float.valueOf(baoe), label));
		}

		PieDataSet dataSet = new PieDataSet(entries, "");
		dataSet.setSliceSpace(0f);
		dataSet.setIconsOffset(new MPPointF(0, 40));
		dataSet.setSelectionShift(1f);
		dataSet.setDrawIcons(false);

		// add a lot of colors
		ArrayList<Integer> colors = new ArrayList<>();

		// Ten fixed colours are given; the chart reuses them in order when there are more slices
		// than colours.
		colors.add(ColorTemplate.rgb("#3fddb2"));
		colors.add(ColorTemplate.rgb("#0bc288"));
		colors.add(ColorTemplate.rgb("#01c2c2"));
		colors.add(ColorTemplate.rgb("#3fd0dd"));
		colors.add(ColorTemplate.rgb("#3fb6dd"));
		colors.add(ColorTemplate.rgb("#5fa0ff"));
		colors.add(ColorTemplate.rgb("#f59c54"));
		colors.add(ColorTemplate.rgb("#f5c654"));
		colors.add(ColorTemplate.rgb("#f58154"));
		colors.add(ColorTemplate.rgb("#f5549c"));

		dataSet.setColors(colors);

		PieData data = new PieData(dataSet);
		// Values are formatted to two decimals, but a text size of zero keeps them from showing on
		// the slices.
		data.setValueFormatter(new DefaultValueFormatter(2));
		data.setValueTextSize(0);
		data.setValueTextColor(ContextCompat.getColor(context, R.color.colorText6));
		pieChart.setData(data);

		// undo all highlights
		pieChart.highlightValues(null);
		pieChart.setVisibility(View.VISIBLE);
		pieChart.invalidate();
	}

	@Override
	protected void releaseResources() {

	}

	/**
	 * Selection callbacks are required by the listener interface but do nothing, so a tap only
	 * highlights the slice.
	 */
	@Override
	public void onValueSelected(Entry e, Highlight h) {

	}

	@Override
	public void onNothingSelected() {

	}

	/**
	 * Replaces the data and rebuilds everything; productList is cleared first since bindViews
	 * appends to it and the new productAdapter shares it.
	 */
	public void refreshData(InsuranceHomeUserEntity.DataBean dataBean) {
		this.dataBean = dataBean;
		productList.clear();
		bindViews();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LogUtils.log("onHiddenChanged hidden :" + hidden);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}

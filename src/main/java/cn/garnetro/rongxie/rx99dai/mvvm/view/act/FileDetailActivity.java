/*
 * Lists the saved entries in one folder. The folder is the BjBean passed as the "fileName"
 * parcelable extra. loadFileList asks LatelyViewModel for the folder's entries by token and folder
 * id, then refills laterList in place for the adapter to render. Each row has swipe actions. Move
 * opens MoveActivity with the entry and closes this screen. Delete calls refreshLately and, on
 * success, drops the entry from the local list. Pull-to-refresh closes any open swipe menu and
 * reloads. initViews creates both view models and reads fileBean before calling loadFileList, and
 * that order is required because the load uses all three.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityFileDetailBinding;
import cn.garnetro.rongxie.rx99dai.entity.BjType;
import cn.garnetro.rongxie.rx99dai.entity.LaterEntity.LaterBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LatelyViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.SwipeMenuLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class FileDetailActivity extends BaseBindingActivity<ActivityFileDetailBinding> {

    private CommonAdapter adapter;
    private LatelyViewModel latelyViewModel;
    private UserInfoViewModel userInfoViewModel;
    /**
     * The folder being shown; its id keys every list request made from this screen.
     */
    private BjType.BjBean fileBean;
    /**
     * The same list instance the adapter renders. It is cleared and refilled or trimmed in place,
     * never reassigned, so a notify call is enough to show changes.
     */
    private ArrayList<LaterBean> laterList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_detail;
    }

    @Override
    protected void initViews() {
        latelyViewModel = ViewModelProviders.of(this).get(LatelyViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);

        if (getIntent() != null) {
            fileBean = getIntent().getParcelableExtra("fileName");
            // The title bar shows the folder's info type.
            binding.titlebarBack.tvTitlebarTitle.setText(fileBean.getInfo_type());
        }
        binding.titlebarBack.tvAddMore.setText("+新建信息");
        binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row binds its title, content and last time. It also wires the swipe-menu buttons,
        // which capture this row's bean.
        adapter = new CommonAdapter<LaterBean>(context, R.layout.item_lately_recycler, laterList) {
            @Override
            protected void convert(ViewHolder holder, LaterBean lateralBean, int position) {
                holder.setText(R.id.tv_title, lateralBean.getTitle());
                holder.setText(R.id.tv_content, lateralBean.getTxt_content());
                holder.setText(R.id.tv_time, lateralBean.getLast_time());
                //移动文件夹
                holder.setOnClickListener(R.id.linear_ydwjj, v -> {
                    // Closes the open swipe menu before leaving, so it is not left open.
                    SwipeMenuLayout.getViewCache().closeMenu();
                    new IntentUtils.Builder(mContext)
                            .setClass(MoveActivity.class)
                            .putExtra("article", lateralBean)
                            .build()
                            .startActivity(true);
                    // This screen finishes after MoveActivity starts, so returning from the move
                    // does not land back on this list.
                    finishWithAnimation();
                });
                //删除常用暂存
                holder.setOnClickListener(R.id.linear_sc, (v) ->
                        latelyViewModel.refreshLately(lateralBean.getId(), userInfoViewModel.getToken(),
                                new RetrofitNetListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onFailure(Throwable e) {
                                        ToastUtils.showBottomToast(e.getMessage());
                                    }

                                    @Override
                                    public void onSuccess(Object resultBean) {
                                        SwipeMenuLayout.getViewCache().closeMenu();
                                        // The entry is removed by identity rather than by the
                                        // position captured at bind time, which may be stale.
                                        laterList.remove(lateralBean);
                                        // Called from inside the anonymous subclass, so this
                                        // refreshes this adapter itself.
                                        notifyDataSetChanged();
                                        // When the last entry is deleted, the list area is
                                        // replaced by the empty-message text.
                                        if (laterList.size() <= 0) {
                                            binding.textNoMsg.setVisibility(View.VISIBLE);
                                            binding.refreshLayout.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }));
            }
        };
        binding.recyclerView.setAdapter(adapter);
        loadFileList();
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> {
            finishWithAnimation();
        });
        //新建信息
        RxViewUtils.onViewClick(binding.titlebarBack.tvAddMore, view -> {
        });
        //刷新常用暂存
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes any cached open swipe menu before the list contents are replaced.
                if (SwipeMenuLayout.getViewCache() != null) {
                    SwipeMenuLayout.getViewCache().closeMenu();
                }
                loadFileList();
            }
        });
    }

    private void loadFileList() {
        // Needs the token from UserInfoViewModel and the folder id from fileBean, both set in
        // initViews.
        latelyViewModel.loadLatelyListByPair(userInfoViewModel.getToken(), fileBean.getId(),
                new RetrofitNetListener<ArrayList<LaterBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showBottomToast(e.getMessage());
                        // Stops the refresh spinner on failure; onComplete does the same on the
                        // success path, so the spinner stops on either outcome.
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(ArrayList<LaterBean> laterBeans) {
                        binding.refreshLayout.finishRefresh();
                        // Replaces the contents instead of appending, so a pull-to-refresh never
                        // duplicates rows.
                        laterList.clear();
                        laterList.addAll(laterBeans);
                        // A non-empty result shows the refresh layout holding the list. An empty
                        // result shows the no-message text instead.
                        if (laterBeans.size() > 0) {
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.textNoMsg.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void releaseResources() {

    }
}

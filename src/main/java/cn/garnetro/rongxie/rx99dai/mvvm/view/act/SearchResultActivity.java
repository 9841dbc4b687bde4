/*
 * Lists search results for the string extra "query", loaded through LatelyViewModel.loadMoreLately
 * with the user's token, in a RecyclerView backed by resultList. Each row has two swipe-menu
 * actions: one opens MoveActivity with the row's bean, the other calls refreshLately with the bean
 * id and, on success, drops that row from the list. Pull-to-refresh closes any open swipe menu and
 * runs the same load again. resultList is shared by the adapter and every network callback, and
 * each load clears and refills it in place.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivitySearchResultBinding;
import cn.garnetro.rongxie.rx99dai.entity.LaterEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LatelyViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.SwipeMenuLayout;


import java.util.ArrayList;

public class SearchResultActivity extends BaseBindingActivity<ActivitySearchResultBinding> {
    /**
     * Stays null when there is no intent or no "query" extra, and is passed to loadMoreLately
     * unchanged.
     */
    private String query;
    /**
     * The same instance is handed to the adapter and is only cleared, filled or shrunk in place,
     * never reassigned.
     */
    private ArrayList<LaterEntity.LaterBean> resultList = new ArrayList<>();
    private LatelyViewModel latelyViewModel;
    private UserInfoViewModel userInfoViewModel;
    private CommonAdapter commonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initViews() {

        if(getIntent() != null){
            query = getIntent().getStringExtra("query");
        }
        binding.titlebarBack.tvTitlebarTitle.setText("搜索结果");
        // Both ViewModels are scoped to this activity; the token and the loading calls come from
        // them.
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        latelyViewModel = ViewModelProviders.of(this).get(LatelyViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Rows use item_lately_recycler; convert runs for each bound row and attaches that row's
        // bean to its two menu actions.
        commonAdapter = new CommonAdapter<LaterEntity.LaterBean>(context, R.layout.item_lately_recycler,resultList) {
            @Override
            protected void convert(ViewHolder holder, LaterEntity.LaterBean bean, int position) {
                // Closes the open swipe menu before leaving, so the row is not left slid open on
                // return.
                holder.setOnClickListener(R.id.linear_ydwjj, view -> {
                    //转移
                    SwipeMenuLayout.getViewCache().closeMenu();
                    new IntentUtils
                            .Builder(context)
                            .setClass(MoveActivity.class)
                            .putExtra("article", bean)
                            .build()
                            .startActivity(true);
                });

                holder.setOnClickListener(R.id.linear_sc, view -> {
                    // Sends the row's id with the current token; the row is removed from this list
                    // only after onSuccess.
                    latelyViewModel.refreshLately(bean.getId(), userInfoViewModel.getToken(), new RetrofitNetListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(Object data) {
                            SwipeMenuLayout.getViewCache().closeMenu();//侧边栏收回来
                            // The row's bean is removed by identity, since the bind-time position
                            // may no longer match the list once other changes have completed.
                            resultList.remove(bean);
                            // This callback is inside the anonymous adapter, so this is the
                            // adapter's own notifyDataSetChanged.
                            notifyDataSetChanged();
                            // Once the last row is removed, the empty-message view is shown.
                            if (resultList.size() <= 0) {
                                binding.textNoMsg.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.showBottomToast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                });
                // Texts are read from resultList at the bound position, which is the same item as
                // bean while the list is unchanged.
                holder.setText(R.id.tv_title, resultList.get(position).getTitle());
                holder.setText(R.id.tv_content, resultList.get(position).getTxt_content());
                holder.setText(R.id.tv_time, resultList.get(position).getLast_time());
            }
        };
        binding.recyclerView.setAdapter(commonAdapter);
        loadResults();
    }

    /**
     * One request per call; on success the list is replaced with the returned items, and an empty
     * response shows the empty-message view.
     */
    private void loadResults() {
        latelyViewModel.loadMoreLately(userInfoViewModel.getToken(), query, new RetrofitNetListener<ArrayList<LaterEntity.LaterBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<LaterEntity.LaterBean> data) {
                // Clearing first makes a reload replace the old results instead of appending to
                // them.
                resultList.clear();
                if (data.size() <= 0) {
                    binding.textNoMsg.setVisibility(View.VISIBLE);
                } else {
                    resultList.addAll(data);
                }
                // Called for empty data too, so rows from an earlier load disappear.
                commonAdapter.notifyDataSetChanged();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // finishRefresh is called in onSuccess, onFailure and onComplete, so the pull
                // indicator stops whichever callback ends the request.
                binding.refreshLayout.finishRefresh();
                ToastUtils.showBottomToast(throwable.getMessage());
            }

            @Override
            public void onComplete() {
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initListeners() {
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // getViewCache() can return null here, for example when no row's menu has been opened
            // yet.
            if (SwipeMenuLayout.getViewCache() != null) {
                SwipeMenuLayout.getViewCache().closeMenu();
            }
            loadResults();
        });
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void releaseResources() {

    }
}

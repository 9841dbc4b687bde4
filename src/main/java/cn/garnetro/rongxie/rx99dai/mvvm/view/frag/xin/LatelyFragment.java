package cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentLatelyBinding;
import cn.garnetro.rongxie.rx99dai.entity.LaterEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.mvvm.model.LatelyModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.MoveActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.SearchActivity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.SwipeMenuLayout;

import java.util.ArrayList;

/**
 * 最近: the notes the user saved or opened last (MsgManagerActivity's first tab), with search and
 * per-row move to a folder and delete. The list reloads on pull and whenever the tab is shown
 * again, since moves and deletes happen on other screens too.
 */
public class LatelyFragment extends BaseBindingFragment<FragmentLatelyBinding> {

    /**
     * The adapter's own list: it is changed in place, then the adapter is notified.
     */
    private final ArrayList<LaterEntity.LaterBean> laterList = new ArrayList<>();
    private CommonAdapter<LaterEntity.LaterBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lately;
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Listeners are set on every bind, so each row's buttons act on the bean bound to it last.
        adapter = new CommonAdapter<LaterEntity.LaterBean>(context, R.layout.item_lately_recycler, laterList) {
            @Override
            protected void convert(ViewHolder holder, LaterEntity.LaterBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_content, bean.getTxt_content());
                holder.setText(R.id.tv_time, bean.getLast_time());
                //移动文件夹
                holder.setOnClickListener(R.id.linear_ydwjj, v -> {
                    // The open swipe menu is closed first, so it isn't left open when this page
                    // comes back.
                    closeSwipeMenu();
                    new IntentUtils.Builder(mContext)
                            .setClass(MoveActivity.class)
                            .putExtra("article", bean)
                            .build()
                            .startActivity(true);
                });
                //删除
                holder.setOnClickListener(R.id.linear_sc, v -> deleteInfo(bean));
            }
        };
        binding.recyclerView.setAdapter(adapter);

        RxViewUtils.throttleClick(binding.searchLayout, 1, () -> new IntentUtils.Builder(context)
                .setClass(SearchActivity.class)
                .build()
                .startActivity(true));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // An open menu is closed before the reload rebinds the rows.
            closeSwipeMenu();
            loadLately();
        });

        // loadData is empty, so the first load happens when the views are built.
        loadLately();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called on both hide and show. binding is null until the views exist, and only showing
        // again reloads.
        if (!hidden && binding != null) {
            loadLately();
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Static because the open menu comes from SwipeMenuLayout's static getViewCache, not from this
     * fragment.
     */
    private static void closeSwipeMenu() {
        // Null until a row's menu has been opened.
        if (SwipeMenuLayout.getViewCache() != null) {
            SwipeMenuLayout.getViewCache().closeMenu();
        }
    }

    private void loadLately() {
        LatelyModel.getInstance().fetchLatelyList(UserInfoModel.getInstance().getToken(),
                new RetrofitNetListener<ArrayList<LaterEntity.LaterBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ArrayList<LaterEntity.LaterBean> data) {
                        binding.refreshLayout.finishRefresh();
                        laterList.clear();
                        laterList.addAll(data);
                        adapter.notifyDataSetChanged();
                        // The empty view is set after every load, so a list emptied on another
                        // screen shows it.
                        showEmpty(laterList.isEmpty());
                    }

                    @Override
                    public void onFailure(Throwable th) {
                        // A failed load keeps the old rows and the old empty state.
                        binding.refreshLayout.finishRefresh();
                        ToastUtils.showBottomToast(th.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    private void deleteInfo(LaterEntity.LaterBean bean) {
        LatelyModel.getInstance().deleteInfo(bean.getId(), UserInfoModel.getInstance().getToken(),
                new RetrofitNetListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Closed first, so no menu stays open on the row that takes the deleted
                        // one's place.
                        closeSwipeMenu();
                        // Removed by identity, so a list that changed meanwhile loses the right row.
                        laterList.remove(bean);
                        adapter.notifyDataSetChanged();
                        showEmpty(laterList.isEmpty());
                    }

                    @Override
                    public void onFailure(Throwable th) {
                        ToastUtils.showBottomToast(th.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Exactly one of the text and the list is visible.
     */
    private void showEmpty(boolean empty) {
        binding.noMsgText.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void releaseResources() {

    }
}

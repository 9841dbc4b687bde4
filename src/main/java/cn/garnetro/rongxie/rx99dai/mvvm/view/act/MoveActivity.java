/*
 * Moves one saved article into a folder the user picks from a refreshable list. The article comes
 * from the "article" intent extra. Folders are fetched with the user's token through
 * BjTypeViewModel into a list the adapter shares, and tapping one sends the article id and folder
 * id through LatelyViewModel. On success it opens FileDetailActivity for the chosen folder and
 * closes itself. The title bar button creates a new folder through an input dialog, then posts
 * RxBus code 305 and reloads the list.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityMoveBinding;
import cn.garnetro.rongxie.rx99dai.entity.BjType;
import cn.garnetro.rongxie.rx99dai.entity.LaterEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.BjTypeViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LatelyViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.SwipeMenuLayout;

import java.util.ArrayList;

public class MoveActivity extends BaseBindingActivity<ActivityMoveBinding> {
    private UserInfoViewModel userInfoViewModel;
    private LaterEntity.LaterBean laterBean;
    /**
     * Backing list shared by reference with the adapter; loadFolders clears and refills it, so
     * positions in click callbacks index the current folders.
     */
    private ArrayList<BjType.BjBean> folders = new ArrayList<>();
    private BjTypeViewModel bjTypeViewModel;
    private CommonAdapter adapter;
    private LatelyViewModel latelyViewModel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_move;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // The article must be present, because the folder click handler calls laterBean.getId()
        // without a null check.
        if (getIntent() != null) {
            laterBean = getIntent().getParcelableExtra("article");
        }

        binding.titlebarBack.tvTitlebarTitle.setText("移动");
        binding.titlebarBack.tvAddMore.setText("新建文件夹");
        bjTypeViewModel = ViewModelProviders.of(this).get(BjTypeViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        latelyViewModel = ViewModelProviders.of(this).get(LatelyViewModel.class);
        binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
        binding.classificationRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Each row shows the folder's type name and last time.
        adapter = new CommonAdapter<BjType.BjBean>(context, R.layout.item_move_activity, folders) {
            @Override
            protected void convert(ViewHolder holder, BjType.BjBean item, int position) {
                holder.setText(R.id.tv_wjj_name, item.getInfo_type())
                        .setText(R.id.tv_time, item.getLast_time());
            }
        };
        binding.classificationRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Sends the token, the article id and the tapped folder id; a success callback is
                // treated as the move being done.
                latelyViewModel.loadLatelyFiltered(userInfoViewModel.getToken(), laterBean.getId(), folders.get(position).getId(), new RetrofitNetListener() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showBottomToast(e.getMessage());
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The tapped folder entity itself is passed under "fileName" to the detail
                        // screen, and then this screen finishes.
                        new IntentUtils.Builder(context).setClass(FileDetailActivity.class). putExtra("fileName", folders.get(position)).build().startActivity(true);
                        ToastUtils.showBottomToast("信息文件移动成功");
                        finishWithAnimation();
                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        // The first load runs here, after the adapter and its click listener are attached.
        loadFolders();
    }

    private void loadFolders() {
        // Every outcome ends the pull-to-refresh animation; on success the shared list is refilled
        // in place and the adapter notified.
        bjTypeViewModel.loadBjTypes(userInfoViewModel.getToken(), new RetrofitNetListener<ArrayList<BjType.BjBean>>() {
            @Override
            public void onComplete() {
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtils.showBottomToast(e.getMessage());
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<BjType.BjBean> data) {
                binding.refreshLayout.finishRefresh();
                folders.clear();
                folders.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListeners() {
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.tvAddMore, () -> {
            // The dialog callback returns the input view, which is cast to EditText to read the
            // typed name.
            MdDialogUtils.showInputDialog(context, "请输入分类名字", (s) -> {
                EditText editText = (EditText) s;
                bjTypeViewModel.addType(editText.getText().toString(), userInfoViewModel.getToken(), new RetrofitNetListener() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Posts code 305 on RxBus channel 0 to announce the folder change, then
                        // reloads this list.
                        RxBus.getInstance().postWithCode(0, 305);
                        loadFolders();

                    }
                });
            });

        });
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, (v) -> finishWithAnimation());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Closes any swipe menu left open so the refreshed rows don't keep an open menu from
            // before.
            if (SwipeMenuLayout.getViewCache() != null) {
                SwipeMenuLayout.getViewCache().closeMenu();
            }
            loadFolders();
        });
    }

    @Override
    protected void releaseResources() {

    }
}

package cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.FragmengClassFicationBinding;
import cn.garnetro.rongxie.rx99dai.entity.BjType;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.mvvm.model.BjTypeModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.FileDetailActivity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxCodeConstants;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import java.util.ArrayList;

/**
 * 文件夹: the user's note folders (MsgManagerActivity's second tab). A tap opens the folder's
 * notes, a long press offers to delete it. The list reloads on pull and when a folder is added
 * (305 on code 0, posted by MsgManagerActivity and MoveActivity).
 */
public class ClassificationFragment extends BaseBindingFragment<FragmengClassFicationBinding> {

    /**
     * The adapter is built on this same list, so it is only cleared and refilled in place, and
     * each change is followed by notifyDataSetChanged.
     */
    private final ArrayList<BjType.BjBean> folders = new ArrayList<>();
    private CommonAdapter<BjType.BjBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmeng_class_fication;
    }

    @Override
    protected void initViews() {
        binding.recyclerClassfication.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonAdapter<BjType.BjBean>(context, R.layout.item_move_activity, folders) {
            @Override
            protected void convert(ViewHolder holder, BjType.BjBean item, int position) {
                holder.setText(R.id.tv_wjj_name, item.getInfo_type())
                        .setText(R.id.tv_time, item.getLast_time());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // FileDetailActivity receives the whole folder bean under the key "fileName".
                new IntentUtils.Builder(context)
                        .setClass(FileDetailActivity.class)
                        .putExtra("fileName", folders.get(position))
                        .build()
                        .startActivity(true);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taken at press time, so the dialog deletes the folder that was pressed, by its
                // id.
                BjType.BjBean folder = folders.get(position);
                MdDialogUtils.showCancelableDualDialog(context, "提示", "确定要删除文件夹“" + folder.getInfo_type() + "”吗？",
                        "确定", "取消", true, v -> deleteFolder(folder), v -> {
                        });
                // True marks the long press as handled.
                return true;
            }
        });
        binding.recyclerClassfication.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadFolders());
        // Other values posted on code 0 are ignored here.
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(code -> {
            if (code == RxCodeConstants.CODE_305) {
                loadFolders();
            }
        }));

        // loadData is empty, so the folders load as soon as the views are built.
        loadFolders();
    }

    @Override
    protected void loadData() {

    }

    private void loadFolders() {
        BjTypeModel.getInstance().loadBjTypes(UserInfoModel.getInstance().getToken(),
                new RetrofitNetListener<ArrayList<BjType.BjBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ArrayList<BjType.BjBean> data) {
                        // finishRefresh runs in every outcome, so the pull indicator stops
                        // whichever callback arrives.
                        binding.refreshLayout.finishRefresh();
                        // The answer replaces the list. An empty answer clears it, and this page
                        // shows no empty view.
                        folders.clear();
                        folders.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable th) {
                        binding.refreshLayout.finishRefresh();
                        ToastUtils.showBottomToast(th.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        binding.refreshLayout.finishRefresh();
                    }
                });
    }

    private void deleteFolder(BjType.BjBean folder) {
        BjTypeModel.getInstance().deleteBjType(folder.getId(), UserInfoModel.getInstance().getToken(),
                new RetrofitNetListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The row goes only after the server confirms, and nothing is reloaded.
                        // The bean is removed by equals.
                        folders.remove(folder);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable th) {
                        // A failed delete leaves the list as it was.
                        ToastUtils.showBottomToast(th.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void releaseResources() {

    }
}

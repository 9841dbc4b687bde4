/*
 * Lists the accounts held for the current token under a source flag from the launching intent. It
 * lets the user delete an entry after confirming, or pick one to return to the caller. initData
 * fetches the list through GongJuViewModel and, on a "suc" result, builds the adapter and
 * registers this activity as its delete listener. The adapter then calls onDeleteItem for a row.
 * That wires the row's delete icon to a confirm dialog and a server delete, and the row body to a
 * result carrying the account id. Both requests end when the activity's lifecycle does.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.GongJuUserListAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityGongJuUserListBinding;
import cn.garnetro.rongxie.rx99dai.entity.gongju.DeleteUserInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.gongju.GetUserInfoEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.GongJuViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GongJuUserListActivity extends BaseBindingActivity<ActivityGongJuUserListBinding> implements GongJuUserListAdapter.OnDeleteItemClick {

    private GongJuViewModel gongJuViewModel;
    private UserInfoViewModel userInfoViewModel;
    /**
     * userId is filled from UserInfoViewModel.getToken(). sourceFlag comes from the intent, and
     * both are sent with every request from this screen.
     */
    private String userId, sourceFlag;
    /**
     * The adapter is built over this same list, so a removal here followed by notifyDataSetChanged
     * updates the display.
     */
    private List<GetUserInfoEntity.ListBean> userList;
    private GongJuUserListAdapter userListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gong_ju_user_list;
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("帐号列表");
        binding.titlebarBack.tvTitlebarTitle.setVisibility(View.VISIBLE);

        // Both view models come from ViewModelProviders scoped to this activity.
        gongJuViewModel = ViewModelProviders.of(this).get(GongJuViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);

        userId = userInfoViewModel.getToken();
        // getStringExtra returns null when the launching intent has no SHEBAO_AND_GONGJIJIN_FLAG
        // extra, and that null is then what both requests send.
        sourceFlag = getIntent().getStringExtra("SHEBAO_AND_GONGJIJIN_FLAG");
    }

    @Override
    protected void initData() {
        // bindToLifecycle ends the subscription with the activity. onStart shows the dialog before
        // the request begins, and both onCompleted and onError dismiss it.
        gongJuViewModel.getUserInfo(userId, sourceFlag)
                .compose(bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleUserInfo((GetUserInfoEntity) o);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showMessageDialog("获取中");
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        Logger.d("onError-->" + e);
                    }

                    public void handleUserInfo(GetUserInfoEntity getUserInfoEntity) {
                        String result = getUserInfoEntity.getResult();
                        // Any result other than "suc" leaves the list unset and shows nothing to
                        // the user.
                        if (result.equals("suc")) {
                            userList = getUserInfoEntity.getList();

                            // 获取用户帐号列表
                            binding.rvUserList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                            userListAdapter = new GongJuUserListAdapter(context, R.layout.item_gong_ju_user_list, userList);
                            binding.rvUserList.setAdapter(userListAdapter);
                            userListAdapter.setDeleteItemListener(GongJuUserListActivity.this);
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {
        // The title-bar back icon finishes with the activity's animation and sets no result.
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, v -> finishWithAnimation());
    }

    /**
     * The parameter sourceFlag shadows the field. The delete request uses the field, while
     * userItemId and message are what the row click returns.
     */
    @Override
    public void onDeleteItem(int position, AppCompatImageView deleteIcon, String userItemId, LinearLayout userItemLayout, String message, String sourceFlag, String userName) {
        // 删除用户列表帐号信息
        final GetUserInfoEntity.ListBean row = userList.get(position);
        RxViewUtils.onViewClick(deleteIcon, v -> MdDialogUtils.showConfirmDialog(context, "提示", "确定要删除(" + userName + ")帐号数据？", new MdDialogUtils.OnDialogConfirmListener() {
            @Override
            public void onConfirm(View v) {
                // The request sends the token, the row's account id and the activity's source
                // flag. It subscribes on IO and observes on the main thread so the list can be
                // changed in the callback.
                gongJuViewModel.deleteUserInfo(userId, userItemId, GongJuUserListActivity.this.sourceFlag)
                        .compose(bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                Logger.d("delUserInfo-->" + e);
                            }

                            @Override
                            public void onNext(Object o) {
                                handleDeleteResult((DeleteUserInfoEntity) o);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                showMessageDialog("正在删除");
                            }

                            public void handleDeleteResult(DeleteUserInfoEntity deleteUserInfoEntity) {
                                String msg = deleteUserInfoEntity.getMsg();

                                String result = deleteUserInfoEntity.getResult();
                                if (result.equals("suc")) {
                                    // The row bound here is removed by identity, so an earlier
                                    // delete that shifted the list does not change which entry goes.
                                    userList.remove(row);
                                    userListAdapter.notifyDataSetChanged();
                                }
                                // The server's message is toasted whether or not the delete
                                // succeeded.
                                ToastUtils.showBottomToast(msg);
                                // This bus event is posted after every delete response, success or
                                // not.
                                RxBus.getInstance().postWithCode(0, 419);
                            }
                        });
            }
        }));

        // 点击某项回传所选帐号
        RxViewUtils.onViewClick(userItemLayout, v -> {
            Intent intent = new Intent();
            intent.putExtra("gongju.GOngJU_USER_ITEM_ID", userItemId);
            intent.putExtra("gongju.GONGJU_FLAG", message);
            // Result code 3 carries the selected account id and the row's message. The caller
            // reads them when it receives the result.
            setResult(3, intent);
            finishWithAnimation();
        });
    }
}

/*
 * Shows customer service contact channels loaded from AccountViewModel.getKefuInfo. It adds them
 * to contactList in a fixed order and then builds a RecyclerView with a footer. A tap is handled
 * by list position: the first two open the dialer, the third opens a chat, the fourth opens a
 * group card, and the fifth copies a constant account string and offers to launch a messaging app.
 * The order of the adds in handleKefuEntity must stay the same as the cases of the click switch,
 * because each index is both where a value is stored and which action runs.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.kefu;

import android.arch.lifecycle.ViewModelProviders;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.wrapper.HeaderAndFooterWrapper;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityLianxiKefuBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.kefu.KefuEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.kefu.CustomServiceAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import rx.Subscriber;

/**
* @Title: 联系客服
* @Description: 联系客服
*/
public class ContactCustomServiceActivity extends BaseBindingActivity<ActivityLianxiKefuBinding> {

    /**
     * Filled only on a "suc" result. Index 0 is tele, 1 is ext, 2 is QQ, 3 is QQQ and 4 is the
     * fixed account string.
     */
    private List<String> contactList = new ArrayList<>();//联系方式列表

    /**
     * Set in initViews and used only by position 4 to copy the account string.
     */
    private ClipboardManager clipboardManager;//剪贴板

    /**
     * Built on first use in showWeChatDialog and reused after that.
     */
    private MaterialDialog dialog;//提示dialog

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lianxi_kefu;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("联系客服");
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    @Override
    protected void initData() {
        // compose(bindToLifecycle()) ties the request to this activity's lifecycle; onStart and
        // onCompleted/onError show and hide the loading dialog.
        ViewModelProviders.of(this).get(AccountViewModel.class).getKefuInfo().compose(bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the loading dialog, with no toast, so the
                        // list is never built.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        KefuEntity kefuEntity = (KefuEntity) o;
                        handleKefuEntity(kefuEntity);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    // Called from onNext; any result other than "suc" shows a retry toast and
                    // builds no list.
                    public void handleKefuEntity(KefuEntity kefuEntity) {
                        if (kefuEntity.getResult().equals("suc")) {
                            String mobile = kefuEntity.getTele();
                            String customPhone = kefuEntity.getExt();
                            String qq = kefuEntity.getQQ();
                            String qqQun = kefuEntity.getQQQ();
                            // The getters' values are added as they are, null included; the click
                            // cases check for null before use.
                            contactList.add(mobile);
                            contactList.add(customPhone);
                            contactList.add(qq);
                            contactList.add(qqQun);
                            contactList.add("sample_official_account");
                            // The adapter is created only after the data arrives, so an empty list
                            // is never shown.
                            initRecyclerView();
                        } else {
                            ToastUtils.showBottomToast("获取失败，请重试");
                        }
                    }
                });
    }

    //初始化列表
    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CustomServiceAdapter adapter = new CustomServiceAdapter(context, R.layout.item_lianxi_kefu, contactList);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Logger.e("position  : " + position);
                switch (position) {
                    case 0:
                    case 1:
                        new IntentUtils.Builder(context)
                                .setAction(Intent.ACTION_DIAL)
                                .setData(Uri.parse("tel:"+contactList.get(position).replace("-","")))
                                .build()
                                .startActivity(true);
                        break;
                    case 2:
                        String qqNumber = contactList.get(position);
                        if (qqNumber != null) {
                            openQqChat(qqNumber);
                        }
                        break;
                    case 3:
                        String qQuNumber = contactList.get(position);
                        if (qQuNumber != null) {
                            // The number goes into the group card URI as uin, with
                            // card_type=group.
                            String urlStr = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin="+qQuNumber+"&card_type=group&source=qrcode";
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
                            // resolveActivity returns null when no installed app handles the URI;
                            // the toast is shown in that case.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(intent);
                            } else {
                              ToastUtils.showBottomToast("QQ未安装,请先安装QQ");
                            }
                        }
                        break;
                    case 4:
                        // Checks through UMShareAPI that the app is installed before copying, so
                        // nothing is copied when it is missing.
                        if (UMShareAPI.get(context).isInstall(ContactCustomServiceActivity.this, SHARE_MEDIA.WEIXIN)) {
                            String tencentText = contactList.get(position);
                            if (tencentText != null) {
                                // Copies the account string so the user can paste it into the
                                // app's search box, as the dialog text says.
                                clipboardManager.setText(tencentText);
                                showWeChatDialog();
                            }
                        } else {
                            ToastUtils.showBottomToast("微信未安装,请先安装微信");
                        }
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        View footerView = View.inflate(context, R.layout.footer_lianxi_kefu, null);
        // The footer goes after the five contact rows through the wrapper, which becomes the
        // RecyclerView's adapter.
        headerAndFooterWrapper.addFootView(footerView);
        binding.recyclerView.setAdapter(headerAndFooterWrapper);
    }

    //打开QQ聊天界面
    private void openQqChat(String qqNumber) {
        // Builds an mqqwpa chat URI from the number and starts it only after the same
        // resolveActivity check.
        Intent intent = new IntentUtils.Builder(context).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber))
                .build()
                .getIntent();
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }else {
            ToastUtils.showBottomToast("QQ未安装,请先安装QQ");
        }
    }

    //打开微信提示框
    private void showWeChatDialog() {
        // The button listeners use the dialog field, which is already set when they run, so both
        // can close the dialog.
        if (dialog == null) {
            dialog = new MaterialDialog(this)
                    .setTitle("前往微信")
                    .setMessage("公众号复制成功,进入微信后可直接在搜索框长按粘贴公众号进行关注!\n")
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton("立即关注", v -> {
                        // Closes the dialog before launching the app so it is not still open on
                        // return.
                        dialog.dismiss();
                        openWeChat();
                    })
                    .setNegativeButton("取消", v -> dialog.dismiss());
            dialog.show();
        } else {
            dialog.show();
        }
    }

    //打开微信
    private void openWeChat() {
        try {
            Intent intent = new Intent();
            // An explicit launcher component; if it cannot be started, the exception goes to the
            // catch, which shows a toast asking the user to open the app by hand.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showBottomToast("未找到微信页面，请手动打开.");
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void releaseResources() {

    }
}

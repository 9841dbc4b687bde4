/*
 * Shows a grid of income or expense categories in five columns. The intent extras
 * account_jump_flag and yongtu_flag set the title and choose which request code is sent to
 * AccountViewModel.getIncomeOrOutTypes. Results replace the contents of typeList, which is the
 * same list object the AccountTypeAdapter shows. A bus event with code 2001 makes it load again.
 * After the first completed load, the title bar's right button becomes an edit action leading to
 * AccountEditActivity. The bottom button opens SelfDefinedEditActivity with the same two flags.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityLeixingTypeBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.IncomeOrOutTypeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang.AccountTypeAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.ViewClicklistener;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class AccountTypeActivity extends BaseBindingActivity<ActivityLeixingTypeBinding> {

    private String accountJumpFlag;
    private String yongtuFlag;
    /**
     * The adapter is given this same list object, so new results are copied into it in place
     * rather than assigned as a new list.
     */
    private List<IncomeOrOutTypeEntity.RowsBean.ListBean> typeList = new ArrayList<>();
    private AccountViewModel accountViewModel;
    /**
     * Keeps the edit-button setup in onCompleted to one run, so later reloads from the bus do not
     * attach a second click handler.
     */
    private boolean firstLoad = true;
    private AccountTypeAdapter typeAdapter;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_leixing_type;
    }

    @Override
    protected void initViews()
    {
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
    }

    @Override
    protected void initData()
    {
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        accountJumpFlag = getIntent().getStringExtra("account_jump_flag");
        yongtuFlag = getIntent().getStringExtra("yongtu_flag");
        // A value of "0" titles the screen 支出类型 (expense types) and "1" titles it 收入类型 (income
        // types). Any other value keeps the layout's title.
        switch (yongtuFlag) {
            case "0":
                binding.titlebarBack.tvTitlebarTitle.setText("支出类型");
                break;
            case "1":
                binding.titlebarBack.tvTitlebarTitle.setText("收入类型");
                break;
            default:
                break;
        }
        loadTypes();
        subscribeRxBus();
    }

    private void subscribeRxBus()
    {
        addSubscription(
                RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer code)
                    {
                        if (code == 2001) {
                            loadTypes();
                        }
                    }
                }));
    }

    private void loadTypes()
    {
        // Request type derived from the jump flag and the usage flag
        String requestCode = "";
        // Jump flag and usage flag map to a request code: "0","0" gives "1"; "0","1" gives "2";
        // "1","0" gives "3"; "1","1" gives "4". Any other pair sends an empty code.
        if (accountJumpFlag.equals("0") && yongtuFlag.equals("0")) {
            requestCode = "1";
        } else if (accountJumpFlag.equals("0") && yongtuFlag.equals("1")) {
            requestCode = "2";
        } else if (accountJumpFlag.equals("1") && yongtuFlag.equals("0")) {
            requestCode = "3";
        } else if (accountJumpFlag.equals("1") && yongtuFlag.equals("1")) {
            requestCode = "4";
        }
        accountViewModel.getIncomeOrOutTypes(requestCode)
                        .compose(bindToLifecycle())
                        .subscribe(new Subscriber<IncomeOrOutTypeEntity.RowsBean>() {
                            @Override
                            public void onCompleted()
                            {
                                if (firstLoad) {
                                    firstLoad = false;
                                    binding.progressWheel.progressWheel.setVisibility(View.GONE);
                                    binding.titlebarBack.tvAddMore.setText("编辑");
                                    binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
                                    binding.titlebarBack.tvAddMore.setTextSize(15);
                                    RxViewUtils.throttleClick(binding.titlebarBack.tvAddMore, 0, () -> {
                                        // Editing opens only when the adapter reports
                                        // isTwoTypesSelected. Otherwise a toast says there are no
                                        // custom types to edit.
                                        if (typeAdapter.isTwoTypesSelected()) {
                                            new IntentUtils.Builder(context)
                                            .setClass(AccountEditActivity.class)
                                            .putExtra("account_jump_flag", accountJumpFlag)
                                            .putExtra("yongtu_flag", yongtuFlag)
                                            .build()
                                            .startActivity(true);
                                        } else {
                                            ToastUtils.showBottomToast("您没有自定义类型，暂不可编辑");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                // An error only hides the progress wheel. firstLoad stays true, so
                                // a later successful load still sets up the edit button.
                                Logger.e("e : " + e.getMessage());
                                binding.progressWheel.progressWheel.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(IncomeOrOutTypeEntity.RowsBean rowsBean)
                            {
                                handleTypes(rowsBean);
                            }
                        });
    }

    private void handleTypes(IncomeOrOutTypeEntity.RowsBean rowsBean)
    {
        typeList.clear();
        typeList.addAll(rowsBean.getList());
        refreshAdapter();
    }

    private void refreshAdapter()
    {
        // The first result creates the grid and the adapter. Later results keep the adapter and
        // call resetSelection, and the adapter reads the refilled typeList.
        if (typeAdapter == null) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            typeAdapter = new AccountTypeAdapter(this, R.layout.item_accout_type, typeList,
                                                 accountJumpFlag, yongtuFlag);
            binding.recyclerView.setAdapter(typeAdapter);
        } else {
            typeAdapter.resetSelection();
        }
    }

    @Override
    protected void initListeners()
    {
        // The custom-type button passes both flags on, so the next screen works on the same
        // category set. Clicks are throttled with 1.
        RxViewUtils.throttleClick(binding.btnZidingyi, 1, new ViewClicklistener() {
            @Override
            public void onClick()
            {
                new IntentUtils.Builder(context)
                .setClass(SelfDefinedEditActivity.class)
                .putExtra("account_jump_flag", accountJumpFlag)
                .putExtra("yongtu_flag", yongtuFlag)
                .build()
                .startActivity(true);
            }
        });
    }

    @Override
    protected void releaseResources()
    {

    }

    public static final String ACCOUNT_TYPE_ID = "account_type_id";
}

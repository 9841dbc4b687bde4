/*
 * Shows the user's income and expense bookkeeping templates in two lists and lets the user edit
 * them. loadData reads the jump flag, gets the AccountViewModel, loads the models, listens for
 * reload requests on RxBus and wires the buttons. loadModels fetches rows and refills
 * expenseModels and incomeModels in place. setupLists binds these lists to two adapters, creating
 * them on the first call and only notifying them afterwards. The edit button toggles viewMode:
 * entering edit mode turns on editing and drag reordering, and leaving it sends the new id order
 * when an item was moved; both changes are posted on RxBus.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.jizhang;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentAccountModelBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountModelListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang.KeepAnAcoountActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang.AccountModelAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.ItemTouchCallback;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util.ModelItemTouchHelperCallback;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.ViewClicklistener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountModelFragment extends BaseBindingFragment<FragmentAccountModelBinding> {

    public static final String ADD_MODEL_EXTRA = "account_add_model";

    /**
     * Comes from newInstance as "0" or "1". loadModels maps it to the request type, and the add
     * button forwards it to KeepAnAcoountActivity.
     */
    private String jumpFlag;

    private AccountViewModel viewModel;

    /**
     * The adapters and touch callbacks stay null until the first load delivers rows to setupLists,
     * and they are reused on every reload after that.
     */
    private AccountModelAdapter incomeAdapter;
    private AccountModelAdapter expenseAdapter;

    private ModelItemTouchHelperCallback incomeTouchCallback;
    private ModelItemTouchHelperCallback expenseTouchCallback;

    /**
     * These lists are shared with the adapters. They are cleared and refilled in place, never
     * replaced, so each adapter keeps seeing the same list object.
     */
    private List<AccountModelListEntity.RowsBean.ModelBean> expenseModels = new ArrayList<>();
    private List<AccountModelListEntity.RowsBean.ModelBean> incomeModels = new ArrayList<>();

    /**
     * True while viewing and false while editing. The edit button reads the old value throughout
     * its handler and flips it only at the end.
     */
    private boolean viewMode = true;
    /**
     * Set by any drag move and cleared when the new order is sent, so an edit session without
     * moves makes no save request.
     */
    private boolean orderChanged = false;


    public static AccountModelFragment newInstance(String flag) {
        AccountModelFragment fragment = new AccountModelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account_jump_flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void loadData() {
        jumpFlag = getArguments().getString("account_jump_flag");
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class);

        loadModels();
        observeRxBus();
        setupListeners();
    }

    private void observeRxBus() {
        // code 5001 asks for the model lists to be reloaded
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(integer -> {
            // Other codes on this channel, such as 5003 and 5004 posted by the edit button, fall
            // through and are ignored.
            switch (integer) {
                case 5001:
                    loadModels();
                    break;
                default:
                    break;
            }
        }));
    }


    private void loadModels() {

        String typeFlag = "";
        // Any other flag leaves typeFlag empty, and the request is sent with an empty type.
        switch (jumpFlag) {
            case "0":
                typeFlag = "rc";
                break;
            case "1":
                typeFlag = "rq";
                break;
            default:
                break;
        }

        // bindToLifecycle ties the request to this fragment. The wheel appears in onStart and
        // hides on completion or error, and an error shows no message.
        viewModel.getAccountModels(typeFlag)
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<AccountModelListEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {
                        binding.progressWheel.progressWheel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.progressWheel.progressWheel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(AccountModelListEntity.RowsBean rowsBean) {
                        handleRows(rowsBean);
                    }

                    @Override
                    public void onStart() {
                        binding.progressWheel.progressWheel.setVisibility(View.VISIBLE);
                    }

                    public void handleRows(AccountModelListEntity.RowsBean rowsBean) {
                        // Clearing before addAll makes a reload replace the contents instead of
                        // appending to them. zc fills the expense list and sr fills the income
                        // list.
                        expenseModels.clear();
                        incomeModels.clear();

                        List<AccountModelListEntity.RowsBean.ModelBean> modelZc = rowsBean.getZc();
                        List<AccountModelListEntity.RowsBean.ModelBean> modelSr = rowsBean.getSr();

                        expenseModels.addAll(modelZc);
                        incomeModels.addAll(modelSr);

                        setupLists();
                    }
                });
    }

    private void setupLists() {

        // Each header title is shown only while its list has items.
        if (expenseModels.isEmpty()) {
            binding.headerSecond.tvTitle.setVisibility(View.GONE);
        } else {
            binding.headerSecond.tvTitle.setVisibility(View.VISIBLE);
            binding.headerSecond.tvTitle.setText("支出模版");
        }
        if (incomeModels.isEmpty()) {
            binding.headerFirst.tvTitle.setVisibility(View.GONE);
        } else {
            binding.headerFirst.tvTitle.setVisibility(View.VISIBLE);
            binding.headerFirst.tvTitle.setText("收入模版");
        }

        // The first call creates the adapter; later calls only notify it, because the same list
        // object is still in use.
        if (expenseAdapter == null) {
            expenseAdapter = new AccountModelAdapter(context, R.layout.item_account_model, expenseModels, false, "0");
            // position is the adapter position captured when delete was pressed, and it is applied
            // only after the server answers.
            expenseAdapter.setDeleteCallBack((id, position) -> viewModel.deleteAccountRecord(id)
                    .compose(bindToLifecycle())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                            ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            handleDeleteResult(baseBean);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog("删除中..");
                        }

                        public void handleDeleteResult(BaseBean result) {
                            // Only a "suc" result removes the row locally; otherwise the server
                            // message is shown and the list is left unchanged.
                            if (result.getResult().equals("suc")) {
                                expenseModels.remove(position);
                                expenseAdapter.notifyItemRemoved(position);
                                // Rebinds the rows after the removed one so their positions stay
                                // current. For example, removing position 1 of 4 leaves 3 rows and
                                // rebinds positions 1 to 2. This is skipped when the last row was
                                // removed.
                                if (position != expenseModels.size()) {
                                    expenseAdapter.notifyItemRangeChanged(position, expenseModels.size() - position);
                                }
                                if (expenseModels.isEmpty()) {
                                    binding.headerSecond.tvTitle.setVisibility(View.GONE);
                                } else {
                                    binding.headerSecond.tvTitle.setVisibility(View.VISIBLE);
                                    binding.headerSecond.tvTitle.setText("支出模版");
                                }
                            } else {
                                ToastUtils.showBottomToast(result.getMsg());
                            }
                        }
                    }));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            binding.recyclerViewExpense.setLayoutManager(layoutManager);

            if (expenseModels.isEmpty()) {
                binding.headerSecond.tvTitle.setVisibility(View.GONE);
            }
            binding.recyclerViewExpense.setAdapter(expenseAdapter);
            binding.recyclerViewExpense.setNestedScrollingEnabled(false);

            // Removing at from and inserting at to keeps the list matched to notifyItemMoved. For
            // example, moving 0 to 2 turns [a,b,c,d] into [b,c,a,d].
            expenseTouchCallback = new ModelItemTouchHelperCallback(new ItemTouchCallback() {
                @Override
                public void onItemMove(int from, int to) {
                    expenseModels.add(to, expenseModels.remove(from));
                    expenseAdapter.notifyItemMoved(from, to);
                    orderChanged = true;
                }
            });
            // Dragging stays off until the edit button turns it on.
            expenseTouchCallback.setLongPressDragEnabled(false);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(expenseTouchCallback);
            itemTouchHelper.attachToRecyclerView(binding.recyclerViewExpense);

        } else {
            if (!expenseModels.isEmpty()) {
                binding.headerSecond.tvTitle.setVisibility(View.VISIBLE);
                binding.headerSecond.tvTitle.setText("支出模版");
            }

            // The reload path refreshes the whole list. An empty list already had its title hidden
            // at the top of setupLists.
            expenseAdapter.notifyDataSetChanged();
        }

        if (incomeAdapter == null) {
            // Same setup as the expense list, but using incomeModels, headerFirst and
            // recyclerViewIncome.
            incomeAdapter = new AccountModelAdapter(context, R.layout.item_account_model, incomeModels, false, "1");
            incomeAdapter.setDeleteCallBack((id, position) -> viewModel.deleteAccountRecord(id)
                    .compose(bindToLifecycle())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                            ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            handleDeleteResult(baseBean);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog("删除中..");
                        }

                        public void handleDeleteResult(BaseBean result) {
                            if (result.getResult().equals("suc")) {
                                incomeModels.remove(position);
                                incomeAdapter.notifyItemRemoved(position);
                                if (position != incomeModels.size()) {
                                    incomeAdapter.notifyItemRangeChanged(position, incomeModels.size() - position);
                                }
                                if (incomeModels.isEmpty()) {
                                    binding.headerFirst.tvTitle.setVisibility(View.GONE);
                                } else {
                                    binding.headerFirst.tvTitle.setVisibility(View.VISIBLE);
                                    binding.headerFirst.tvTitle.setText("收入模版");
                                }
                            } else {
                                ToastUtils.showBottomToast(result.getMsg());
                            }
                        }
                    }));

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            binding.recyclerViewIncome.setLayoutManager(layoutManager);

            if (incomeModels.isEmpty()) {
                binding.headerFirst.tvTitle.setVisibility(View.GONE);
            }
            binding.recyclerViewIncome.setAdapter(incomeAdapter);
            binding.recyclerViewIncome.setNestedScrollingEnabled(false);

            incomeTouchCallback = new ModelItemTouchHelperCallback(new ItemTouchCallback() {
                @Override
                public void onItemMove(int from, int to) {
                    incomeModels.add(to, incomeModels.remove(from));
                    incomeAdapter.notifyItemMoved(from, to);
                    orderChanged = true;
                }
            });
            incomeTouchCallback.setLongPressDragEnabled(false);

            ItemTouchHelper incomeTouchHelper = new ItemTouchHelper(incomeTouchCallback);
            incomeTouchHelper.attachToRecyclerView(binding.recyclerViewIncome);
        } else {
            if (!incomeModels.isEmpty()) {
                binding.headerFirst.tvTitle.setVisibility(View.VISIBLE);
                binding.headerFirst.tvTitle.setText("收入模版");
            }

            incomeAdapter.notifyDataSetChanged();
        }
    }

    private void setupListeners() {
        // Only logs scroll metrics and changes no state.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.log("nestedScrollAxes: " + v.getNestedScrollAxes() + " maxScrollAmount: " + v.getMaxScrollAmount());
            }
        });

        // Entering edit mode is refused when both lists are empty; leaving edit mode is never
        // blocked.
        RxViewUtils.throttleClick(binding.llBianji, 0, () -> {
            if (viewMode) {
                if (expenseModels.isEmpty() && incomeModels.isEmpty()) {
                    ToastUtils.showBottomToast("暂无模版,无法编辑");
                    return;
                }
            }

            // Passing the old viewMode turns editing and drag on when entering edit mode (true)
            // and off when leaving it (false).
            expenseAdapter.setEditable(viewMode);
            incomeAdapter.setEditable(viewMode);

            expenseAdapter.notifyDataSetChanged();
            incomeAdapter.notifyDataSetChanged();

            // The add button is hidden while editing and shown again when editing ends.
            binding.llTianjia.setVisibility(viewMode ? View.GONE : View.VISIBLE);
            binding.tvBianji.setText(viewMode ? "完成" : "编辑");
            expenseTouchCallback.setLongPressDragEnabled(viewMode);
            incomeTouchCallback.setLongPressDragEnabled(viewMode);

            binding.ivBianji.setImageResource(viewMode ? R.drawable.jizhang_wancheng : R.drawable.jizhang_bianji);

            // Runs only when leaving edit mode after at least one drag.
            if (!viewMode && orderChanged) {
                orderChanged = false;

                // buffer(2) gathers both lists into one emission, so map receives [expense,
                // income] and joins every id with "|", expense ids first. For example, ids 3, 5
                // and 8 give "3|5|8"; the substring drops the trailing separator.
                Observable.just(expenseModels, incomeModels)
                        .buffer(2)//Observable<List<X>>
                        .map(lists -> {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int j = 0; j < lists.size(); j++) {
                                List<AccountModelListEntity.RowsBean.ModelBean> list = lists.get(j);
                                for (int i = 0; i < list.size(); i++) {
                                    AccountModelListEntity.RowsBean.ModelBean modelBean = list.get(i);
                                    stringBuffer.append(modelBean.getId());
                                    stringBuffer.append("|");
                                }
                            }
                            String result = stringBuffer.toString();
                            result = result.substring(0, result.length() - 1);
                            return result;
                        })
                        .compose(bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(result -> viewModel.removeAccountModel(result))
                        .subscribe(baseBean -> {
                            if (baseBean.getResult().equals("suc")) {
                                LogUtils.log("save  drag list suc");
                            }
                        }, throwable -> LogUtils.log("save  drag list error :" + throwable.getMessage()));
            }

            // 5003 when entering edit mode, 5004 when leaving it
            RxBus.getInstance().postWithCode(0, viewMode ? 5003 : 5004);
            // setAccountReady receives the old mode, which is true when editing begins, before
            // viewMode flips.
            viewModel.setAccountReady(viewMode);
            viewMode = !viewMode;
        });

        RxViewUtils.throttleClick(binding.llTianjia, 1, new ViewClicklistener() {
            @Override
            public void onClick() {
                // Clears the view model's current model, then opens KeepAnAcoountActivity with the
                // jump flag and ADD_MODEL_EXTRA set to "1".
                viewModel.setAccountModel(null);
                new IntentUtils.Builder(context)
                        .setClass(KeepAnAcoountActivity.class)
                        .putExtra("account_jump_flag", jumpFlag)
                        .putExtra(ADD_MODEL_EXTRA, "1")
                        .build()
                        .startActivity(true);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_model;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void releaseResources() {

    }
}

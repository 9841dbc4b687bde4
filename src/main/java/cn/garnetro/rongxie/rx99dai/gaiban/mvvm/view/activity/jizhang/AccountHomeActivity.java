/*
 * Shows account summaries for one of three bookkeeping categories, and offers hold-to-talk voice
 * entry of a bill. When the screen opens, when the user picks a category in the side dialog, pulls
 * to refresh, or a bus event arrives, loadAccountData asks AccountViewModel for a summary;
 * bindSummary turns it into five list rows and a month header. A long press on the microphone asks
 * for audio permission, starts the recognizer, and posts a message that starts a timer thread. The
 * touch listener then chooses between finishing and cancelling. Recognizer results come back
 * through RecordMsgHandler and go to the view model; a successful model opens the bill entry
 * screen. currentType, loading, panelShown and the voice flags are the state these paths share.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityAccountHomeBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.control.BaiduAsrRecognizerManager;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization.CommonRecogParams;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization.MessageStatusRecogListener;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization.StatusRecogListener;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization.online.OnlineRecogParams;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountHomeAdapterEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountHomeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountModelListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang.AccountHomeAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The type AccountHomeActivity home activity.
 */
public class AccountHomeActivity extends BaseBindingActivity<ActivityAccountHomeBinding> {

    /**
     * Intent extra keys read by the other accounting screens; jumpFlagExtra always carries the
     * getTypeCode value of the current category.
     */
    public static final String jumpFlagExtra = "account_jump_flag";
    public static final String listTypeExtra = "account_list_type";
    public static final String listTitleExtra = "account_list_title";
    public static final String voiceModelExtra = "account_voice_model";
    public static final String fromVoiceExtra = "account_from_voice";
    protected CommonRecogParams recogParams;
    protected int recogProductId;
    /**
     * The manager is released and nulled in onPause, so code that uses it checks for null; onStart
     * and startAsr rebuild it through initRecognizer.
     */
    protected BaiduAsrRecognizerManager asrManager;
    private AccountHomeAdapter adapter;
    /**
     * The one list that backs the summary adapter. bindSummary clears and refills it in place, and
     * later loads only call notifyDataSetChanged, so the list is never replaced. Rows go in the
     * order getToday, getTswk, getThisMonth, getNearlyYear, getWhole.
     */
    private List<AccountHomeAdapterEntity> entities = new ArrayList<>();
    private AccountViewModel viewModel;
    /**
     * Holds one of the three categoryTitles strings, and every switch that picks a load code or
     * type code matches against it. It is set in initData before the first switch runs; a Java
     * switch on a null String throws NullPointerException.
     */
    private String currentType;
    private List<String> categoryTitles = new ArrayList<>();
    private DialogPlus categoryDialog;
    /**
     * True while a summary load or a voice recognition is pending. The 30-second recognition
     * timeout reports failure only while this is still true, so every path that ends a recognition
     * clears it first.
     */
    private boolean loading;

    {
        // The insertion order sets the dialog positions 0, 1 and 2. showCategoryDialog uses those
        // positions for icons, load codes ("rc", "rq", "jd") and backgrounds, so reordering these
        // lines changes all of them.
        categoryTitles.add("日常收支");
        categoryTitles.add("人情红包");
        categoryTitles.add("借款记录");
    }

    /*================voice related=============*/
    private static final int MSG_START_RECORD = 0x110;
    /**
     * Sent by voiceTimer on every tick. VoiceUiHandler has no case for it, so it goes to the
     * default branch.
     */
    private static final int MSG_UPDATE_ELAPSED = 0x111;
    private static final int MSG_STOP_RECORD = 0x112;
    /**
     * The starting values are replaced on each isTouchOutside call with a fifth of the screen
     * width and height.
     */
    private static int touchSlopX = 10;
    private static int touchSlopY = 10;
    //State Machine
    private static final int stateIdle = 1;
    private static final int stateSpeaking = 2;
    private static final int stateCancel = 3;
    /**
     * Written by the timer thread and read on the main thread in ACTION_UP; volatile so each side
     * sees the other's writes. It grows by 0.1 about every 100 ms while voiceRunning is true.
     */
    private volatile float elapsedSeconds;
    /**
     * Set only after the RECORD_AUDIO permission is granted in the long-press path. ACTION_UP
     * without it just resets the voice state.
     */
    private boolean voiceStarted;
    private StatusRecogListener recogListener;
    private int voiceState = stateIdle;
    /**
     * Set true on the main thread when MSG_START_RECORD is handled, and it is the loop condition
     * of the timer thread; volatile so setting it false stops the loop at its next check.
     */
    private volatile boolean voiceRunning = false;
    /*================voice related=============*/

    @Override
    protected void initViews() {
        // recordMsgHandler is a field initializer, so it exists by the time this lifecycle hook
        // builds the listener around it.
        initRecognizer();
        initWaveView();
    }

    private void initWaveView() {
        binding.waveView.setDuration(5000);
        binding.waveView.setSpeed(1000);
        binding.waveView.setInitialRadius(DensityUtils.dp2px(50));
        binding.waveView.setStyle(Paint.Style.FILL);
        binding.waveView.setColor(Color.parseColor("#23dea6"));
        binding.waveView.setInterpolator(new LinearOutSlowInInterpolator());
    }

    protected void initRecognizer() {
        // The listener is given recordMsgHandler, so recognizer callbacks arrive as Messages that
        // handleRecogMessage dispatches by arg1.
        recogListener = new MessageStatusRecogListener(recordMsgHandler);
        asrManager = new BaiduAsrRecognizerManager(this, recogListener);
        recogParams = createRecogParams();
        recogProductId = 2;
    }

    private CommonRecogParams createRecogParams() {
        return new OnlineRecogParams(this);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_home;
    }

    @Override
    protected void initData() {
        // ViewModelProviders returns the same AccountViewModel instance for this activity across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        // Either a non-empty "account_title" extra or an "account_jump" extra equal to "1" opens
        // the third category, with its background and with the description block hidden. Otherwise
        // the first category loads and the layout's default background stays.
        if ((getIntent().getStringExtra("account_title")!= null && !getIntent().getStringExtra("account_title").isEmpty())
                || (getIntent().getStringExtra("account_jump") != null && getIntent().getStringExtra("account_jump").equals("1"))) {
            currentType = "借款记录";
            binding.tvTitle.setText("借款记录");
            binding.ivJizhangBg.setImageResource(R.drawable.jzb_youjieyouhuanbg);
            binding.llMiaoshu.setVisibility(View.GONE);
            loadAccountData("jd");
        } else {
            currentType = "日常收支";
            binding.tvTitle.setText("日常收支");
            loadAccountData("rc");
        }
        //清除消息推送的数据库记录
        if (getIntent().getIntExtra("gpush_payload_id", 0) != 0) {
            ViewModelProviders.of(this).get(DatabaseViewModel.class)
                    .removePushPayload(getIntent().getIntExtra("gpush_payload_id", 0));
        }
        // Subscribed after currentType is set, because the bus handler switches on it.
        subscribeRxBus();
    }

    private void subscribeRxBus() {
        // Listens for Integer events with code 0; only the value 41 reloads the current category,
        // and other values are ignored.
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(integer -> {
            if (integer == 41) {
                switch (currentType) {
                    case "日常收支":
                        loadAccountData("rc");
                        break;
                    case "人情红包":
                        loadAccountData("rq");
                        break;
                    case "借款记录":
                        loadAccountData("jd");
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    /**
     * paramsType is "rc", "rq" or "jd", matching the three category titles in order. onStart shows
     * the loading dialog before the request runs; onCompleted and onError both dismiss it, clear
     * loading and end any pull-to-refresh.
     */
    private void loadAccountData(String paramsType) {
        viewModel.getAccountHome(paramsType)
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<AccountHomeEntity.RowsBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                        loading = true;
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                        loading = false;
                        if (binding.refreshLayout != null) binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("e :" + e.getMessage());
                        dismissLoadingDialog();
                        loading = false;
                        // Titles are switched before the delayed load in the category dialog, so
                        // after a failure this sets the title text back from currentType.
                        if (currentType != null) binding.tvTitle.setText(currentType);
                        if (binding.refreshLayout != null) binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(AccountHomeEntity.RowsBean bean) {
                        bindSummary(bean);
                    }

                    // Builds one row per period from pay, income and subscript, in the order the
                    // AccountHomeAdapterEntity constructor receives them. The local names say
                    // month, year and total, but they hold pay, income and subscript.
                    public void bindSummary(AccountHomeEntity.RowsBean rowsBean) {
                        //summary
                        AccountHomeEntity.RowsBean.ListBean rowsBeanList = rowsBean.getList();

                        AccountHomeEntity.RowsBean.ListBean.TodayBean todayBean = rowsBeanList.getToday();
                        AccountHomeEntity.RowsBean.ListBean.TswkBean tswkBean = rowsBeanList.getTswk();
                        AccountHomeEntity.RowsBean.ListBean.ThisMonthBean thisMonthBean = rowsBeanList.getThisMonth();
                        AccountHomeEntity.RowsBean.ListBean.NearlyYearBean nearlyMonthBean = rowsBeanList.getNearlyYear();
                        AccountHomeEntity.RowsBean.ListBean.WholeBean wholeBean = rowsBeanList.getWhole();

                        String today_month = todayBean.getPay();
                        String today_year = todayBean.getIncome();
                        String today_total = todayBean.getSubscript();
                        AccountHomeAdapterEntity todayEntity = new AccountHomeAdapterEntity(today_month, today_year, today_total);

                        String twsk_month = tswkBean.getPay();
                        String twsk_year = tswkBean.getIncome();
                        String twsk_total = tswkBean.getSubscript();
                        AccountHomeAdapterEntity twskEntity = new AccountHomeAdapterEntity(twsk_month, twsk_year, twsk_total);

                        String thismonth_month = thisMonthBean.getPay();
                        String thismonth_year = thisMonthBean.getIncome();
                        String thismonth_total = thisMonthBean.getSubscript();
                        AccountHomeAdapterEntity thismonthEntity = new AccountHomeAdapterEntity(thismonth_month, thismonth_year, thismonth_total);

                        String nearlyyear_month = nearlyMonthBean.getPay();
                        String nearlyyear_year = nearlyMonthBean.getIncome();
                        String nearlyyear_total = nearlyMonthBean.getSubscript();
                        AccountHomeAdapterEntity nearlyyearEntity = new AccountHomeAdapterEntity(nearlyyear_month, nearlyyear_year, nearlyyear_total);

                        String whole_month = wholeBean.getPay();
                        String whole_year = wholeBean.getIncome();
                        String whole_total = wholeBean.getSubscript();
                        AccountHomeAdapterEntity wholeEntity = new AccountHomeAdapterEntity(whole_month, whole_year, whole_total);

                        // The list is cleared before refilling, so a reload always ends with
                        // exactly five rows.
                        entities.clear();
                        entities.add(todayEntity);
                        entities.add(twskEntity);
                        entities.add(thismonthEntity);
                        entities.add(nearlyyearEntity);
                        entities.add(wholeEntity);

                        // The header shows only this month's pay and income. The other periods are
                        // shown only as rows.
                        showMonthSummary(thismonth_month, thismonth_year);

                        updateAdapter();
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void showMonthSummary(String month, String year) {
        // Pay gets a leading minus and income a plus prefix. For example, pay "120.00" and income
        // "300.00" show "-120.00" and a label ending "+300.00".
        binding.tvBenyueZhichu.setText("-" + month);
        binding.tvBenyueShouru.setText("本月收入 +" + year);
    }

    private void updateAdapter() {
        // The adapter is created on the first successful load, together with its layout manager
        // and click listener. Later loads refill the same list that was passed here and only call
        // notifyDataSetChanged.
        if (adapter == null) {
            adapter = new AccountHomeAdapter(context, R.layout.item_account_home, entities);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerView.setAdapter(adapter);
            // A row click opens the list screen with the category code, the row title, and the row
            // type turned into a string by concatenation.
            adapter.setItemClickListener((type, title) -> {
                new IntentUtils.Builder(context)
                        .setClass(AccountListActivity.class)
                        .putExtra(jumpFlagExtra, getTypeCode())
                        .putExtra(listTitleExtra, title)
                        .putExtra(listTypeExtra, type + "")
                        .build().startActivity(true);
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListeners() {
        //返回
        RxViewUtils.throttleClick(binding.ivBack, 1, this::finishWithAnimation);
        //选择日常收支类型
        RxViewUtils.throttleClick(binding.tvTitle, 1, this::showCategoryDialog);
        //去记账
        RxViewUtils.throttleClick(binding.btnJiyibi, 1, () -> new IntentUtils.Builder(context)
                .setClass(KeepAnAcoountActivity.class)
                .putExtra(jumpFlagExtra, getTypeCode())
                .build().startActivity(true));


        /*================语音识别 related=============*/
        //点击显示语音识别dialog
        RxViewUtils.throttleClick(binding.ivMac, 1, this::showVoicePanel);
        // Long press opens the panel and requests RECORD_AUDIO. On grant it vibrates for 50 ms,
        // marks voiceStarted, starts the recognizer and posts MSG_START_RECORD, which starts the
        // timer. Returning true consumes the long click.
        binding.ivMac.setOnLongClickListener(v -> {
            //显示语音输入dialog
            showVoicePanel();
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(android.Manifest.permission.RECORD_AUDIO)
                    .subscribe(granted -> {
                        if (granted) {
                            //震动一下,开始录音
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            assert vibrator != null;
                            vibrator.vibrate(50);
                            voiceStarted = true;
                            startAsr();
                            voiceUiHandler.sendEmptyMessage(MSG_START_RECORD);
                            binding.waveView.start();
                            binding.ivYuyinZhuangtai.setImageResource(R.drawable.jzb_yuyinluru1);
                            binding.waveView.setVisibility(View.VISIBLE);
                            binding.tvYuyinMiaoshu.setText("正在听...");
                        } else {
                            ToastUtils.showBottomToast("权限被拒绝了,无法录音.");
                        }
                    }, error -> ToastUtils.showBottomToast("获取录音权限失败，无法录音."));
            return true;
        });
        // The listener returns false on every action, so the view's own click and long-click
        // detection still sees the same events; the long-press path above depends on this.
        binding.ivMac.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    setVoiceState(stateSpeaking);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves count only once the timer runs. Dragging more than a fifth of the
                    // screen width or height away from the icon's origin marks cancel; moving back
                    // marks speaking.
                    if (voiceRunning) {
                        if (isTouchOutside(touchX, touchY)) {
                            setVoiceState(stateCancel);
                        } else {
                            setVoiceState(stateSpeaking);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Released before the permission grant set voiceStarted, for example after a
                    // short tap, so there is nothing to stop.
                    if (!voiceStarted) {
                        resetVoiceState();
                        return false;
                    }
                    // 录音未开始或按住时间太短
                    if (!voiceRunning || elapsedSeconds < 0.6) {
                        if (voiceUiHandler.hasMessages(MSG_START_RECORD)) {
                            voiceUiHandler.removeMessages(MSG_START_RECORD);
                        }
                        cancelVoiceRecord();
                        //延迟1s后重置
                        voiceUiHandler.sendEmptyMessageDelayed(MSG_STOP_RECORD, 1000);
                        return false;
                    }
                    // The state at release decides the outcome: speaking sends the audio for a
                    // result, and cancel discards it. resetVoiceState then stops the timer loop.
                    if (voiceState == stateSpeaking) {
                        finishVoiceRecognition();
                    } else if (voiceState == stateCancel) {
                        cancelVoiceRecord();
                    }
                    resetVoiceState();
                    break;
                // A cancelled gesture clears the same flags as resetVoiceState and also drops a
                // pending start message.
                case MotionEvent.ACTION_CANCEL:
                    if (voiceUiHandler.hasMessages(MSG_START_RECORD)) {
                        voiceUiHandler.removeMessages(MSG_START_RECORD);
                    }
                    voiceStarted = false;
                    voiceRunning = false;
                    elapsedSeconds = 0;
                    setVoiceState(stateIdle);
                    break;
                default:
                    break;
            }
            return false;
        });
        RxViewUtils.throttleClick(binding.ivYuyinClose, 1, () -> hideVoicePanel(0));
        /*================语音识别 related=============*/


        //统计
        RxViewUtils.throttleClick(binding.ivTongji, 1, () -> new IntentUtils.Builder(context)
                .setClass(AccountStastisticsActivity.class)
                .build().startActivity(true));
        //刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            switch (currentType) {
                case "日常收支":
                    loadAccountData("rc");
                    break;
                case "人情红包":
                    loadAccountData("rq");
                    break;
                case "借款记录":
                    loadAccountData("jd");
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * panelShown stops a tap followed by a long press from playing the slide-in animation twice;
     * the icon and prompt are set back to their idle state.
     */
    private void showVoicePanel() {
        //显示语音输入dialog
        if (!panelShown) {
            panelShown = true;
            binding.llYuyin.setVisibility(View.VISIBLE);
            binding.waveView.setVisibility(View.INVISIBLE);
            binding.ivYuyinZhuangtai.setImageResource(R.drawable.jzb_yuyinluru);
            binding.tvYuyinMiaoshu.setText("按住说话 松开记账");
            YoYo.with(Techniques.SlideInUp)
                    .duration(300)
                    .playOn(binding.llYuyin);
        }
    }

    /**
     * The delay runs on an RxJava scheduler, so observeOn moves the UI work back to the main
     * thread. Callers pass 0 for an immediate close and 500 after a successful bill request.
     */
    private void hideVoicePanel(long delay) {
        Observable.just(null)
                .delay(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> {
                    YoYo.with(Techniques.SlideOutDown)
                            .duration(300)
                            .playOn(binding.llYuyin);
                    binding.ivYuyinZhuangtai.setImageResource(R.drawable.jzb_yuyinluru);
                    binding.waveView.setVisibility(View.INVISIBLE);
                    binding.tvYuyinMiaoshu.setText("按住说话 松开记账");
                    // Cleared only when the delayed callback runs, so during the delay the panel
                    // still counts as shown.
                    panelShown = false;
                    // The wave layout becomes visible again after the panel slides out, and the
                    // wave view's animation is stopped after that.
                    binding.waveView.setVisibility(View.VISIBLE);
                    binding.waveView.stopImmediately();
                });
    }

    /**
     * Shared by the recognition timeout, recognizer errors and bill-request errors. The panel
     * stays open with a failure prompt so the user can try again.
     */
    private void showRecognizeFailed() {
        ToastUtils.showBottomToast("未识别到语音,请重新录入");
        binding.ivYuyinZhuangtai.setImageResource(R.drawable.jzb_yuyinwenhao);
        binding.waveView.setVisibility(View.INVISIBLE);
        binding.tvYuyinMiaoshu.setText("没听清你说的");
    }

    /**
     * Maps the three titles to "0", "1" and "2" in dialog order; any other value gives "". For
     * example, the third title gives "2", which other screens receive through jumpFlagExtra.
     */
    @NonNull
    private String getTypeCode() {
        String type = "";
        switch (currentType) {
            case "日常收支":
                type = "0";
                break;
            case "人情红包":
                type = "1";
                break;
            case "借款记录":
                type = "2";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * The dialog is built once and reused; every later call only shows it. It opens from the left
     * with a 113 dp right margin and takes the full display height.
     */
    private void showCategoryDialog() {
        if (categoryDialog == null) {
            CommonAdapter mAdapter = new CommonAdapter<String>(context, R.layout.item_jizhang_select, categoryTitles) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    // Icons are chosen by position, so they follow the order of categoryTitles.
                    holder.setText(R.id.tv_content, s);
                    switch (position) {
                        case 0:
                            holder.setImageResource(R.id.iv_icon, R.drawable.jzb_richangshenghuo);
                            break;
                        case 1:
                            holder.setImageResource(R.id.iv_icon, R.drawable.jzb_renqingwanglai);
                            break;
                        case 2:
                            holder.setImageResource(R.id.iv_icon, R.drawable.jzb_youjieyouhuan);
                            break;
                        default:
                            break;
                    }
                }
            };
            categoryDialog = DialogPlus.newDialog(context)
                    .setGravity(Gravity.LEFT)
                    .setCancelable(true)
                    .setOutMostMargin(0, 0, DensityUtils.dp2px(113), 0)
                    .setHeader(R.layout.layout_head_view)
                    .setAdapter(mAdapter)
                    .setOnItemClickListener((dialog, item, view, position) -> {
                        Logger.e("position : " + position);
                        categoryDialog.dismiss();
                        // Dismissed before any check, so the dialog closes even when the selection
                        // is ignored. A position of -1 returns before categoryTitles is indexed.
                        if (position == -1) return;
                        String selectTitle = categoryTitles.get(position);
                        // Picking the category already shown closes the dialog without reloading.
                        if (currentType.equals(selectTitle)) return;
                        binding.tvTitle.setText(selectTitle);
                        currentType = selectTitle;
                        // Title and currentType change at once; after 200 ms, bound to the
                        // activity lifecycle, the matching load, background and description
                        // visibility follow the same position indices.
                        Observable.just(null)
                                .delay(200, TimeUnit.MILLISECONDS)
                                .compose(bindToLifecycle())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(a -> {
                                    switch (position) {
                                        case 0:
                                            loadAccountData("rc");
                                            binding.ivJizhangBg.setImageResource(R.drawable.jzb_shenghuojizhangbg);
                                            binding.llMiaoshu.setVisibility(View.VISIBLE);
                                            break;
                                        case 1:
                                            loadAccountData("rq");
                                            binding.ivJizhangBg.setImageResource(R.drawable.jzb_renqingwanglaibg);
                                            binding.llMiaoshu.setVisibility(View.VISIBLE);
                                            break;
                                        case 2:
                                            loadAccountData("jd");
                                            binding.ivJizhangBg.setImageResource(R.drawable.jzb_youjieyouhuanbg);
                                            binding.llMiaoshu.setVisibility(View.GONE);
                                            break;
                                        default:
                                            break;
                                    }
                                });
                    })
                    .setInAnimation(R.anim.slide_in_left)
                    .setOutAnimation(R.anim.slide_out_left)
                    .setContentHeight(getWindowManager().getDefaultDisplay().getHeight())
                    .setContentBackgroundResource(R.color.colorWhite)
                    .setOverlayBackgroundResource(R.color.colorTransform)
                    .create();
            View headerView = categoryDialog.getHeaderView();
            headerView.setOnClickListener(view -> categoryDialog.dismiss());
            categoryDialog.show();
        } else {
            categoryDialog.show();
        }
    }

    /*================ 语音识别 part ================*/

    private RecordMsgHandler recordMsgHandler = new RecordMsgHandler(this);
    private VoiceUiHandler voiceUiHandler = new VoiceUiHandler(this);

    /**
     * 判断触摸点是否超出屏幕宽高五分之一的范围
     */
    private boolean isTouchOutside(int x, int y) {
        // The slop is recomputed on every call from the current display: a screen 1080 pixels wide
        // gives 216, so x = 250 counts as outside.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        assert wm != null;
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        touchSlopX = displayMetrics.widthPixels / 5;
        touchSlopY = displayMetrics.heightPixels / 5;
        // MotionEvent x and y are relative to the microphone view, so negative values mean left of
        // or above it.
        return x < -touchSlopX || x > touchSlopX || y < -touchSlopY || y > touchSlopY;
    }

    /**
     * Setting voiceRunning false ends the timer loop at its next check, up to one 100 ms sleep
     * later.
     */
    private void resetVoiceState() {
        voiceRunning = false;
        voiceStarted = false;
        elapsedSeconds = 0;
        setVoiceState(stateIdle);
    }

    /**
     * Returns early when the state is unchanged. Otherwise it only records the new state for the
     * ACTION_UP check, because every branch is empty.
     */
    private void setVoiceState(int state) {
        if (voiceState == state) return;
        voiceState = state;
        switch (state) {
            case stateIdle:
                break;
            case stateSpeaking:
                break;
            case stateCancel:
                break;
            default:
                break;
        }
    }

    /**
     * The parameter map is created fresh on each start. A manager released in onPause is rebuilt
     * here, since resuming from a pause does not run onStart again.
     */
    protected void startAsr() {
        Map<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("accept-audio-volume", false);
        if (asrManager == null) {
            initRecognizer();
        }
        asrManager.start(inputParams);
    }

    /**
     * stop ends audio capture so the recognizer can deliver its final result through
     * RecordMsgHandler. If the panel was closed meanwhile, no waiting dialog or timeout is set up.
     */
    private void finishVoiceRecognition() {
        if (asrManager != null) {
            asrManager.stop();
        }
        binding.waveView.stop();
        if (!panelShown) {
            return;
        }
        showMessageDialog("识别中..");
        loading = true;
        // 30秒内没有识别结果则按识别失败处理
        Observable.just(null)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .delay(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(a ->{
                    // A result or error clears loading before this runs, so the timeout then does
                    // nothing. Only a recognition still pending after 30 seconds is reported as
                    // failed and cancelled.
                    if (loading) {
                        loading = false ;
                        dismissLoadingDialog();
                        showRecognizeFailed();
                        cancelVoiceRecord();
                    }
                },error ->{});
    }

    /**
     * cancel discards the recording. The panel stays visible and goes back to its hold-to-talk
     * prompt.
     */
    private void cancelVoiceRecord() {
        if (asrManager != null) {
            asrManager.cancel();
        }
        binding.waveView.stop();
        binding.ivYuyinZhuangtai.setImageResource(R.drawable.jzb_yuyinluru);
        binding.waveView.setVisibility(View.INVISIBLE);
        binding.tvYuyinMiaoshu.setText("按住说话 松开记账");
    }

    /**
     * The recognizer and its listener are dropped on every pause, so a recording in progress ends
     * here. onStart or startAsr rebuilds them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (asrManager != null) {
            asrManager.release();
            asrManager = null;
            recogListener = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (asrManager == null) {
            initRecognizer();
        }
    }

    /**
     * Stops the timer loop and releases the recognizer. The handlers have their callbacks and
     * messages removed and are then nulled; voiceTimer copies the handler field before checking it
     * for null.
     */
    @Override
    protected void releaseResources() {
        voiceRunning = false;
        if (asrManager != null) {
            asrManager.release();
        }
        if (recordMsgHandler != null) {
            recordMsgHandler.removeCallbacksAndMessages(null);
            recordMsgHandler = null;
        }
        if (voiceUiHandler != null) {
            voiceUiHandler.removeCallbacksAndMessages(null);
            voiceUiHandler = null;
        }
    }

    /**
     * The first back press closes an open voice panel; only a back press with the panel closed
     * finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if (panelShown) {
            panelShown = false;
            hideVoicePanel(0);
        } else {
            finishWithAnimation();
        }
    }

    /**
     * Read by showVoicePanel, hideVoicePanel, finishVoiceRecognition and onBackPressed to know
     * whether the voice panel is up.
     */
    private boolean panelShown = false;

    /**
     * Runs on the thread that created it, when the activity is built. Messages from
     * MessageStatusRecogListener are dispatched on arg1.
     */
    public static class RecordMsgHandler extends Handler {
        WeakReference<AccountHomeActivity> activityRef;

        private RecordMsgHandler(AccountHomeActivity context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handleRecogMessage(msg);
        }

        /**
         * arg1 6 carries the final recognized text in msg.obj; arg1 7 ends the wait and shows the
         * failure prompt. Other values are ignored.
         */
        private void handleRecogMessage(Message msg) {
            switch (msg.arg1) {
                case 6:
                    LogUtils.log("handleMsg --> " + msg.obj.toString());
                    // 最终识别结果
                    String result = msg.obj.toString().replace("\n", "").replace("\r", "");
                    requestVoiceBill(result);
                    break;
                case 7:
                    // 识别错误
                    activityRef.get().dismissLoadingDialog();
                    activityRef.get().loading = false;
                    activityRef.get().showRecognizeFailed();
                    break;
                default:
                    break;
            }
        }

        /**
         * The type sent with the text is "1" for the first category and "2" for the second; the
         * third category, or any other title, sends "". This mapping differs from getTypeCode,
         * which starts at "0".
         */
        private void requestVoiceBill(String result) {
            String type = "";
            switch (activityRef.get().currentType) {
                case "日常收支":
                    type = "1";
                    break;
                case "人情红包":
                    type = "2";
                    break;
                default:
                    break;
            }
            // The request is bound until the activity is destroyed. onCompleted closes the panel
            // after 500 ms, and onError keeps it open with the failure prompt.
            activityRef.get().viewModel.fetchAccountModel(result, type)
                    .compose(activityRef.get().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<AccountModelListEntity.RowsBean.ModelBean>() {
                        @Override
                        public void onCompleted() {
                            activityRef.get().dismissLoadingDialog();
                            activityRef.get().loading = false;
                            activityRef.get().hideVoicePanel(500);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.log("getBaiduAsrRecData error :" + e.getMessage());
                            activityRef.get().dismissLoadingDialog();
                            activityRef.get().loading = false;
                            activityRef.get().showRecognizeFailed();
                        }

                        @Override
                        public void onNext(AccountModelListEntity.RowsBean.ModelBean modelBean) {
                            onBillResult(modelBean);
                        }

                        public void onBillResult(AccountModelListEntity.RowsBean.ModelBean modelBean) {
                           // Only a result of "suc" opens the bill entry screen, with the model
                           // and a from-voice flag of "1". Any other result shows the model's
                           // message as a toast.
                           if (modelBean.getResult().equals("suc")) {
                               //success
                               new IntentUtils.Builder(activityRef.get().context)
                                       .setClass(KeepAnAcoountActivity.class)
                                       .putExtra(jumpFlagExtra, activityRef.get().getTypeCode())
                                       .putExtra(fromVoiceExtra, "1")
                                       .putExtra(voiceModelExtra, modelBean)
                                       .build().startActivity(false);
                           } else {
                               //fail
                               ToastUtils.showBottomToast(modelBean.getMsg());
                           }
                        }
                    });
        }

    }

    /**
     * Runs the main-thread side of the recording timer: MSG_START_RECORD marks recording as
     * running and starts a new thread that runs voiceTimer, and MSG_STOP_RECORD resets all voice
     * state.
     */
    private static class VoiceUiHandler extends Handler {
        WeakReference<AccountHomeActivity> activityRef;

        public VoiceUiHandler(AccountHomeActivity context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AccountHomeActivity activity = activityRef.get();
            switch (msg.what) {
                case MSG_START_RECORD:
                    // voiceRunning is set before the thread starts, so the loop condition is true
                    // on its first check.
                    activity.voiceRunning = true;
                    //timer
                    Thread thread = new Thread(activity.voiceTimer);
                    thread.start();
                    break;
                case MSG_STOP_RECORD:
                    activity.resetVoiceState();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on its own thread: every 100 ms it adds 0.1 to elapsedSeconds and sends
     * MSG_UPDATE_ELAPSED while voiceRunning stays true. The handler field is copied to a local
     * first because releaseResources may null it between the check and the send.
     */
    Runnable voiceTimer = new Runnable() {
        @Override
        public void run() {
            try {
                while (voiceRunning) {
                    Thread.sleep(100);
                    elapsedSeconds += 0.1F;
                    Handler handler = voiceUiHandler;
                    if (handler != null) handler.sendEmptyMessage(MSG_UPDATE_ELAPSED);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };
    /*================ 语音识别 part ================*/
}

/*
 * Shows one list of ledger entries for a chosen period, and lets the user record a new entry by
 * holding a button and speaking. The starting extras pick the request, the period label, the title
 * and the item layout, and each reload refills one shared list that backs a single adapter.
 * Deleting a row updates the list on the spot, tells the server, then reloads quietly and posts an
 * event that triggers reloads. A held press starts speech recognition and a background ticker that
 * times the hold. On release the audio is sent or dropped, and recognized text goes to the view
 * model, whose result opens the entry screen.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import byc.imagewatcher.ImageWatcher;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityAccountListBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.control.BaiduAsrRecognizerManager;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization.CommonRecogParams;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization.MessageStatusRecogListener;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization.StatusRecogListener;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization.online.OnlineRecogParams;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountModelListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.ImageWatcherUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang.AccountListAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DateViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.CatchBugLinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jaeger.library.StatusBarUtil;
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
 * Depends on the intent extras account_jump_flag and account_list_type being present, since both
 * are compared with equals() on the string itself as soon as the views are set up.
 */
public class AccountListActivity extends BaseBindingActivity<ActivityAccountListBinding> {

  private AccountViewModel accountViewModel;
  private DateViewModel dateViewModel;

  private String accountJumpFlag;
  private String accountListType;

  private List<AccountListEntity.RowsBean.ListBean> accountList = new ArrayList<>();
  private AccountListAdapter adapter;
  private ImageWatcher imageWatcher;

  /**
   * Set just before the quiet reload that follows a delete, so that reload shows no loading dialog
   * and does not refresh the list again; only onCompleted clears it.
   */
  private boolean skipLoading = false;
  /**
   * Holds one of the STATE_ constants; ACTION_UP reads it to decide between sending and dropping
   * the recording.
   */
  private int voiceState = 1;
  /**
   * Written on the main thread and read in a loop by the timer thread, so it is volatile; setting
   * it false ends that loop.
   */
  private volatile boolean isSampling = false;
  /**
   * Receives MSG_START_RECORD, which starts the hold timer, and MSG_STOP_RECORD, which resets the
   * voice state.
   */
  private AccountListActivity.VoiceUiHandler voiceUiHandler = new VoiceUiHandler(this);


  private static final int STATE_IDLE = 1;
  private static final int STATE_PENDING = 2;
  private static final int STATE_CANCEL_PENDING = 3;
  private static final int MSG_START_RECORD = 0x110;
  private static final int MSG_UPDATE_ELAPSED = 0x111;
  private static final int MSG_STOP_RECORD = 0x112;
  /**
   * Static and rewritten on each isOutOfTouchSlop call from the current screen size; the value 10
   * only holds until the first call.
   */
  private static int horizontalTouchSlop = 10;
  private static int verticalTouchSlop = 10;
  /**
   * Guards showVoiceHint so the slide-in animation runs once while the voice bar is already
   * showing.
   */
  private boolean isHintVisible = false;
  private RecordMsgHandler recordMsgHandler = new RecordMsgHandler(this);
  /**
   * Set only after the microphone permission is granted on a long press; ACTION_UP with this false
   * just resets the state.
   */
  private boolean isRecording;
  /**
   * Increased by 0.1 on each 100 ms tick of the timer thread and read on the main thread, so a
   * hold of about 0.6 s or more counts as long enough.
   */
  private volatile float recordSeconds;
  /**
   * True from sendRecording until a result, an error or the 30 s timeout, so the timeout shows a
   * failure only if nothing answered first.
   */
  private boolean isRecognizing;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_account_list;
  }

  @Override
  protected void setStatusBarColor() {
    StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
  }

  @SuppressLint("SetTextI18n")
  @Override
  protected void initViews() {
    binding.ivBack.setOnClickListener(v -> finishWithAnimation());
    imageWatcher = ImageWatcherUtils.buildImageWatcher(this);

    Intent intent = getIntent();
    accountJumpFlag = intent.getStringExtra("account_jump_flag");
    String accountListTitle = intent.getStringExtra("account_list_title");
    accountListType = intent.getStringExtra("account_list_type");

    // List type "0" shows today's date from the shared DateViewModel as year-month-day; every
    // other type uses the title passed in.
    if (accountListType.equals("0")) {
      DateViewModel dateViewModel = ViewModelProviders.of(this).get(DateViewModel.class);
      String accTheYear = dateViewModel.getYear().getValue();
      String accTheMonth = dateViewModel.getMonth().getValue();
      String accTheDate = dateViewModel.getDay().getValue();
      binding.tvTitle.setText(accTheYear + "-" + accTheMonth + "-" + accTheDate);
    } else {
      binding.tvTitle.setText(accountListTitle);
    }

    // Flag "2" is the lending and borrowing list, so the two totals get lend/borrow labels in
    // place of expense/income.
    if (accountJumpFlag.equals("2")) {
      binding.tvZhichuMiaoshu.setText("借出");
      binding.tvShouruMiaoshu.setText("借入");
    } else {
      binding.tvZhichuMiaoshu.setText("支出");
      binding.tvShouruMiaoshu.setText("收入");
    }

    initRecognizer();
    initRippleView();

    // The voice bar is shown only for the income and expense lists (flags "0" and "1"); other
    // flags leave its visibility unchanged.
    switch (accountJumpFlag) {
      case "0":
      case "1":
        //收入或者支出的时候才显示按住说话编辑入账按钮
        binding.rlBottomVoice.setVisibility(View.VISIBLE);
        break;
      case "2":
        //其他时候隐藏掉
        binding.rlBottomVoice.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }

  /**
   * Also called again from startRecognition after onPause has released and nulled the manager and
   * listener, so recognizer events keep reaching recordMsgHandler.
   */
  protected void initRecognizer() {
    recogListener = new MessageStatusRecogListener(recordMsgHandler);
    asrManager = new BaiduAsrRecognizerManager(this, recogListener);

    recogParams = createRecogParams();

    recogMode = 2;
  }

  //添加在线声音识别参数
  private CommonRecogParams createRecogParams() {
    OnlineRecogParams params = new OnlineRecogParams(this);
    return params;
  }

  private void initRippleView() {
    binding.waveView.setDuration(5000);
    binding.waveView.setSpeed(1000);
    binding.waveView.setInitialRadius(DensityUtils.dp2px(50));
    binding.waveView.setStyle(Paint.Style.FILL);
    binding.waveView.setColor(Color.parseColor("#23dea6"));
    binding.waveView.setInterpolator(new LinearOutSlowInInterpolator());
  }

  @Override
  protected void initData() {
    accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
    dateViewModel = ViewModelProviders.of(this).get(DateViewModel.class);

    loadAccountData();

    subscribeRxBus();
  }

  private void subscribeRxBus() {
    //订阅RxBus事件
    addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class)
        .subscribe(integer -> {
          // Code 0 with value 41 is the reload event; onDeleteResult posts the same pair, and this
          // subscription listens for it too.
          if (integer == 41) {
            //重新加载数据
            loadAccountData();
          }
        }));
  }

  @SuppressLint("SetTextI18n")
  private void loadAccountData() {
    // The request name follows the flag; an unknown flag sends an empty name.
    String actionName = "";
    switch (accountJumpFlag) {
      case "0":
        actionName = "getdtdincomeexpenditure";
        break;
      case "1":
        actionName = "gethfincomeexpenditure";
        break;
      case "2":
        actionName = "getborrowinglending";//借出借入列表
        break;
      default:
        break;
    }

    //获取传入的时间参数,将其设置为传入的时间或者账户当前时间
    Intent intent = getIntent();
    // The account_time extra wins; when it is absent or empty, the request uses the account time
    // held by DateViewModel.
    String accTimeSource = intent.getStringExtra("account_time");
    String accTime = "";
    if (accTimeSource != null) {
      accTime = accTimeSource;
    }

    //设置查询类型
    String accRangeGrade = "";
    // Maps the list type to a range keyword and the matching label, e.g. type "2" sends
    // "thisMonth".
    switch (accountListType) {
      case "0":
        //今天
        accRangeGrade = "today";
        binding.tvRizi.setText("今天");
        break;
      case "1":
        //本周
        accRangeGrade = "tswk";
        binding.tvRizi.setText("本周");
        break;
      case "2":
        //本月
        accRangeGrade = "thisMonth";
        binding.tvRizi.setText("本月");
        break;
      case "3":
        //近一年
        accRangeGrade = "nearlyYear";
        binding.tvRizi.setText("近一年");
        break;
      case "4":
        //整个时间
        accRangeGrade = "whole";
        binding.tvRizi.setText("全部时间");
        break;
      default:
        break;
    }

    // An account_year extra overrides the range chosen above: it sends "year" and the label
    // becomes that year plus a year suffix.
    String accountYear = intent.getStringExtra("account_year");
    if (accountYear != null) {
      accRangeGrade = "year";
      binding.tvRizi.setText(accountYear + "年");
    }

    accountViewModel.getAccountList(actionName,
        accTime.isEmpty() ? dateViewModel.getAccountTime().getValue() : accTime, accRangeGrade)
        .subscribe(new Subscriber<AccountListEntity.RowsBean>() {
          @Override
          public void onNext(AccountListEntity.RowsBean rowsBean) {
            onRowsLoaded(rowsBean);
          }

          @Override
          public void onStart() {
            super.onStart();
            // Quiet reloads after a delete skip the dialog, because the list has already lost the
            // row locally.
            if (!skipLoading) {
              showLoadingDialog();
            }
          }

          @Override
          public void onCompleted() {
            dismissLoadingDialog();
            isRecognizing = false;
            // Only a completed request clears the quiet-reload flag; onError leaves it as it was.
            skipLoading = false;
          }

          //请求出错
          @Override
          public void onError(Throwable throwable) {
            dismissLoadingDialog();
            isRecognizing = false;
          }

          //账目列表返回
          public void onRowsLoaded(AccountListEntity.RowsBean rowsBean) {
            String income = rowsBean.getIncome();
            String pay = rowsBean.getPay();
            List<AccountListEntity.RowsBean.ListBean> list = rowsBean.getList();
            // Refills the same list object in place so the adapter, once built from it, only needs
            // a notify call.
            accountList.clear();
            accountList.addAll(list);
            // A zero total shows as sent; any other total gets a sign, e.g. income "12.50" shows
            // "+12.50" and pay "8" shows "-8".
            binding.tvShouru.setText(
                income.equals("0") || income.equals("0.00") ? income : "+" + income);
            binding.tvZhichu.setText(
                pay.equals("0") || pay.equals("0.00") ? pay : "-" + pay);

            // On a quiet reload the totals update but the list is not redrawn, since the delete
            // handler already animated the removal.
            if (!skipLoading) {
              refreshListView();
            }
          }
        });
  }

  /**
   * An empty list shows the empty view; otherwise the adapter and layout manager are built on the
   * first call and later calls just notify a data change.
   */
  private void refreshListView() {
    if (accountList == null || accountList.size() == 0) {
      binding.tvEmpty.setVisibility(View.VISIBLE);
      binding.recyclerView.setVisibility(View.GONE);
    } else {
      //该逻辑所做的事情:
      //1.RecyclerView设置了LayoutManager
      //2.设置了数据的Adapter
      binding.tvEmpty.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.VISIBLE);

      List<ImageView> imageViews = new ArrayList<>();
      List<String> uriList = new ArrayList<>();
      // Types "0" to "2" use the per-entry layout with a tap-to-preview image listener; types "3"
      // and "4" use the yearly layout with no image listener.
      if (adapter == null) {
        switch (accountListType) {
          case "0":
          case "1":
          case "2":
            adapter = new AccountListAdapter(context, R.layout.item_account_list, accountList,
                accountListType, accountJumpFlag);
            // Each tap previews only the tapped image: both lists are cleared and then hold that
            // single view and its uri.
            adapter.setImageClickListener((imageView, uri) -> {
              imageViews.clear();
              uriList.clear();
              imageViews.add(imageView);
              uriList.add(uri);
              imageWatcher.show(imageView, imageViews, uriList);
            });
            break;
          case "3":
          case "4":
            //如果是近一年或者全部时间
            adapter = new AccountListAdapter(context, R.layout.item_account_list_year,
                accountList, accountListType, accountJumpFlag);
            break;
          default:
            break;
        }
        binding.recyclerView.setLayoutManager(new CatchBugLinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        //删除一个Item
        adapter.setDelClickListener((position, delId) -> {

          //下面做的事情:
          //1.移除列表中第positon位的数据
          //2.设置RecyclerView适配Adapter移除了该位置的条目
          //3.刷新position后面列表的数据
          accountList.remove(position);
          // Removes the row locally first so the list updates at once, before the server reply
          // arrives.
          adapter.notifyItemRemoved(position);
          // Rows after the removed one shift up and need rebinding; e.g. deleting index 1 of 5
          // leaves 4 rows and rebinds range (1, 3), while deleting the last row (index 4) skips
          // this.
          if (position != accountList.size()) {
            adapter.notifyItemRangeChanged(position, accountList.size() - position);
          }

          // Income and expense rows share one delete request, lending rows use another; any other
          // flag sends an empty name.
          String actionName = "";
          switch (accountJumpFlag) {
            case "0":
            case "1":
              actionName = "delincomeexpenditure";//删除收支列表
              break;
            case "2":
              actionName = "delborrowinglending";//删除借入借出列表
              break;
            default:
              break;
          }

          //下发(Execute)删除(delete)服务器端该项数据
          accountViewModel.deleteAccount(actionName, delId)
              .compose(bindToLifecycle())
              .subscribe(new Subscriber<BaseBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(BaseBean baseBean) {
                  onDeleteResult(baseBean);
                }

                public void onDeleteResult(BaseBean baseBean) {
                  // Only a "suc" result triggers the quiet reload for fresh totals and the reload
                  // event; a failure or error leaves the row already removed from the list.
                  if (baseBean.getResult().equals("suc")) {
                    skipLoading = true;
                    loadAccountData();
                    //发出总事件后重新加载
                    RxBus.getInstance().postWithCode(0, 41);
                  }
                }
              });
        });
      } else {
        // Reached when the adapter already exists; accountList was refilled in onRowsLoaded.
        adapter.notifyDataSetChanged();
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  protected void initListeners() {
    // Opens the manual entry screen, passing the same flag so it knows which kind of entry to
    // record.
    RxViewUtils.throttleClick(binding.tvJiyibi, 1, () -> new IntentUtils.Builder(context)
        .setClass(KeepAnAcoountActivity.class)
        .putExtra("account_jump_flag", accountJumpFlag)
        .build()
        .startActivity(true));

    //按住说话
    RxViewUtils.throttleClick(binding.ivMac, 1, () -> showVoiceHint());

    // The long press does the real start: it shows the voice bar, asks for microphone permission
    // and, if granted, vibrates for 50 ms and starts recognition.
    binding.ivMac.setOnLongClickListener(v -> {
      showVoiceHint();
      RxPermissions rxPermissions = new RxPermissions(this);
      rxPermissions
          .request(Manifest.permission.RECORD_AUDIO)
          .subscribe(aBoolean -> {
            if (aBoolean) {
              //对震动设备的初始化
              Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
              assert vibrator != null;
              vibrator.vibrate(50);//震动50ms
              // Set before recognition starts so an ACTION_UP arriving right after is treated as
              // the end of a recording.
              isRecording = true;
              startRecognition();
              // isSampling becomes true only when the handler processes this message, so until
              // then ACTION_MOVE is ignored and ACTION_UP treats the hold as too short.
              voiceUiHandler.sendEmptyMessage(MSG_START_RECORD);

              binding.waveView.start();

              binding.ivYuyinZhuangtai.setImageResource(R.drawable.jzb_yuyinluru1);
              binding.tvShanghuaQuxiao.setVisibility(View.VISIBLE);
              binding.tvYuyinMiaoshu.setText("正在听...");
            } else {
              ToastUtils.showBottomToast("权限被拒绝了,无法录音.");
            }
          }, e -> ToastUtils.showBottomToast("获取录音权限失败，无法录音."));

      return true;
    });

    // Returns false so the view's own click and long-click detection still see each event.
    binding.ivMac.setOnTouchListener((view, motionEvent) -> {
      switch (motionEvent.getAction()) {
        // Every new press starts in the pending (send) state until a move leaves the slop zone.
        case MotionEvent.ACTION_DOWN:
          setVoiceState(STATE_PENDING);
          break;
        case MotionEvent.ACTION_MOVE: {
          // Dragging beyond the slop switches to cancel-pending; dragging back inside returns to
          // pending, so the last position before release decides.
          if (isSampling) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            if (isOutOfTouchSlop(x, y)) {
              setVoiceState(STATE_CANCEL_PENDING);
            } else {
              setVoiceState(STATE_PENDING);
            }
          }
        }
        break;
        case MotionEvent.ACTION_CANCEL: {
          // If the start message is still queued, removing it keeps the timer thread from starting
          // after the gesture is gone.
          if (voiceUiHandler.hasMessages(MSG_START_RECORD)) {
            //判断是否需要移除(如果录音还未开始(消息未被处理)就移除消息)
            voiceUiHandler.removeMessages(MSG_START_RECORD);
          }
          isRecording = false;
          isSampling = false;
          recordSeconds = 0;
          setVoiceState(STATE_IDLE);
        }
        break;
        case MotionEvent.ACTION_UP: {

          // A press that never got a long press or permission only resets state.
          if (!isRecording) {
            //未在录音
            resetVoiceState();
            return false;
          }

          // Holds under about 0.6 s, or releases before sampling began, drop the audio;
          // MSG_STOP_RECORD then resets the state 1 s later.
          if (!isSampling || recordSeconds < 0.6) {
            //录音时间过短
            if (voiceUiHandler.hasMessages(MSG_START_RECORD)) {
              voiceUiHandler.removeMessages(MSG_START_RECORD);
            }
            cancelRecording();
            voiceUiHandler.sendEmptyMessageDelayed(MSG_STOP_RECORD, 1000);
          } else {
            //录音时间足够
            if (voiceState == STATE_PENDING) {
              //发送消息
              sendRecording();
            } else if (voiceState == STATE_CANCEL_PENDING) {
              //取消
              cancelRecording();
            }

            // After sending or dropping, isSampling goes false, which ends the timer thread's
            // loop, and the state returns to idle.
            resetVoiceState();
          }
        }
        break;
        default:
          break;
      }
      return false;
    });

    RxViewUtils.throttleClick(binding.ivYuyinClose, 1, () -> hideVoiceHintDelayed(0));
  }

  //显示语音提示栏
  private void showVoiceHint() {
    // The flag keeps repeated taps and long presses from replaying the slide-in.
    if (!isHintVisible) {
      isHintVisible = true;
      //显示语音提示栏
      binding.llYuyin.setVisibility(View.VISIBLE);
      binding.tvShanghuaQuxiao.setVisibility(View.INVISIBLE);
      binding.ivYuyinZhuangtai.setImageResource(R.drawable.jzb_yuyinluru);
      binding.tvYuyinMiaoshu.setText("按住说话 松开记账");
      YoYo.with(Techniques.SlideInUp)
          .duration(300)
          .playOn(binding.llYuyin);
    }
  }

  //延时某个时间消失
  private void hideVoiceHintDelayed(long timeValue) {
    // Runs the hide on the main thread after the given delay in milliseconds; 0 hides it on the
    // next main-thread pass.
    Observable.just(null)
        .delay(timeValue, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
          YoYo.with(Techniques.SlideOutDown)
              .duration(300)
              .playOn(binding.llYuyin);
          binding.ivYuyinZhuangtai.setImageResource(R.drawable.jzb_yuyinluru);
          binding.tvShanghuaQuxiao.setVisibility(View.INVISIBLE);
          binding.tvYuyinMiaoshu.setText("按住说话 松开记账");
          isHintVisible = false;
          binding.tvShanghuaQuxiao.setVisibility(View.VISIBLE);
          binding.waveView.stopImmediately();
        });
  }

  //显示识别失败
  private void showRecognizeFailed() {
    ToastUtils.showBottomToast("未识别到语音,请重新录入");
    binding.ivYuyinZhuangtai.setImageResource(R.drawable.jzb_yuyinwenhao);
    binding.tvShanghuaQuxiao.setVisibility(View.INVISIBLE);
    binding.tvYuyinMiaoshu.setText("没听清你说的");
  }

  /**
   * 按下时需要滑动的距离，超过屏幕的1/5，就进入取消模式。
   *
   * @param x 滑动的x
   * @param y 滑动的y
   */
  private boolean isOutOfTouchSlop(int x, int y) {
    // x and y come from MotionEvent.getX/getY, which are relative to the pressed view, so the slop
    // is measured from the button's own origin.
    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    assert wm != null;
    wm.getDefaultDisplay().getMetrics(metrics);
    // A fifth of the screen size each way; e.g. a 1080 by 1920 screen gives 216 px horizontally
    // and 384 px vertically.
    horizontalTouchSlop = metrics.widthPixels / 5;
    verticalTouchSlop = metrics.heightPixels / 5;
    return x < -horizontalTouchSlop || x > horizontalTouchSlop || y < -verticalTouchSlop
        || y > verticalTouchSlop;
  }

  /**
   * Clears the sampling flag (stopping the timer thread), the recording flag and the elapsed time
   * together, so the next press starts from zero.
   */
  private void resetVoiceState() {
    isSampling = false;
    isRecording = false;
    recordSeconds = 0;
    setVoiceState(STATE_IDLE);
  }

  /**
   * Stores the new state only when it differs; the value is read by ACTION_UP.
   */
  private void setVoiceState(int newState) {
    if (voiceState != newState) {
      voiceState = newState;
      switch (newState) {
        case STATE_IDLE:
          break;
        case STATE_PENDING:
          break;
        case STATE_CANCEL_PENDING:
          break;
      }
    }
  }

  /**
   * 开始识别
   */
  protected void startRecognition() {
    // Passed to the manager on start; per the inline note, the callbacks should not carry volume
    // values.
    Map<String, Object> params = new LinkedHashMap<>();
    params.put("accept-audio-volume", false);// 回调中不要音量的数值
    // onPause releases and nulls the manager, so a press after resuming rebuilds it here first.
    if (asrManager == null) {
      initRecognizer();
    }
    asrManager.start(params);
  }

  /**
   * 发送录音
   */
  private void sendRecording() {
    // Stopping, not cancelling, ends audio capture and lets the recognizer return a result for
    // what was heard.
    if (asrManager != null) {
      asrManager.stop();
    }
    binding.waveView.stop();
    showMessageDialog("识别中..");
    isRecognizing = true;
    // A 30 s watchdog bound to the activity's lifetime: if no result, error or failure has cleared
    // isRecognizing by then, it reports failure and cancels.
    Observable.just(null)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .delay(30, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
          if (isRecognizing) {
            isRecognizing = false;
            dismissLoadingDialog();
            showRecognizeFailed();
            cancelRecording();
          }
        }, throwable -> {
        });
  }

  /**
   * 取消录音
   */
  private void cancelRecording() {
    // Cancelling drops the audio without a result, then the button area returns to its idle look
    // and prompt.
    if (asrManager != null) {
      asrManager.cancel();
    }
    binding.waveView.stop();
    binding.ivYuyinZhuangtai.setImageResource(R.drawable.jzb_yuyinluru);
    binding.tvShanghuaQuxiao.setVisibility(View.INVISIBLE);
    binding.tvYuyinMiaoshu.setText("按住说话 松开记账");
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open image preview, then the voice bar, and only then leaves the
    // screen.
    if (imageWatcher.isShown()) {
      imageWatcher.handleBackPressed();
    } else if (isHintVisible) {
      isHintVisible = false;
      hideVoiceHintDelayed(0);
    } else {
      finishWithAnimation();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Releases the recognizer when the screen is paused; startRecognition rebuilds it on the next
    // press.
    if (asrManager != null) {
      asrManager.release();
      asrManager = null;
      recogListener = null;
    }
  }

  @Override
  protected void releaseResources() {
    //释放语音资源
    if (asrManager != null) {
      asrManager.release();
    }
    // Clearing both handlers drops any queued start, stop or recognizer messages before the
    // activity goes away.
    if (recordMsgHandler != null) {
      recordMsgHandler.removeCallbacksAndMessages(null);
      recordMsgHandler = null;
    }
    // Stops the timer thread's loop; the thread also checks voiceUiHandler for null before each
    // send.
    isSampling = false;
    if (voiceUiHandler != null) {
      voiceUiHandler.removeCallbacksAndMessages(null);
      voiceUiHandler = null;
    }
    if (imageWatcher != null) {
      imageWatcher.removeAllViews();
      imageWatcher = null;
    }
  }

  /**
   * Set to 2 by initRecognizer.
   */
  protected int recogMode; // 识别模式
  private StatusRecogListener recogListener;
  protected BaiduAsrRecognizerManager asrManager;
  protected CommonRecogParams recogParams;

  //新建一个记录语音的handler
  private static class VoiceUiHandler extends Handler {
    /**
     * Holds the activity only weakly, so a message still queued does not keep a finished activity
     * in memory.
     */
    WeakReference<AccountListActivity> activityRef;

    public VoiceUiHandler(AccountListActivity accountListActivity) {
      activityRef = new WeakReference<>(accountListActivity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      AccountListActivity activity = activityRef.get();
      switch (msg.what) {
        // Marks sampling as started and runs the timer on a new thread, so the hold length is
        // counted from here, not from the long press.
        case MSG_START_RECORD:
          // 开始录音
          activity.isSampling = true;
          new Thread(activity.volumeTicker).start();
          break;
        // Sent 1 s after a too-short release, so the idle state returns after the cancel has run.
        case MSG_STOP_RECORD:
          activity.resetVoiceState();
          break;
      }
    }
  }

  //录音计时器
  Runnable volumeTicker = new Runnable() {
    @Override
    public void run() {
      try {
        // Loops until isSampling goes false, adding 0.1 s per 100 ms sleep; e.g. six ticks reach
        // the 0.6 s threshold used on release.
        while (isSampling) {
          Thread.sleep(100);
          recordSeconds += 0.1f;
          VoiceUiHandler handler = AccountListActivity.this.voiceUiHandler;
          if (handler != null) {
            handler.sendEmptyMessage(MSG_UPDATE_ELAPSED);
          }
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  };

  /**
   * Receives recognizer events from MessageStatusRecogListener and turns them into an upload of
   * the recognized text or a failure message.
   */
  public static class RecordMsgHandler extends Handler {

    //weakReference to the Activity
    WeakReference<AccountListActivity> activityRef;

    private RecordMsgHandler(AccountListActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      handleRecordMessage(msg);
    }

    private void handleRecordMessage(Message msg) {
      // The status code arrives in arg1: code 6 carries the finished text in obj, code 7 reports a
      // failed recognition.
      switch (msg.arg1) {
        case 6:
          //当声音解析完成后,在这里进行数据上传
          LogUtils.log("handleMsg --> " + msg.obj.toString());
          // Line breaks are removed from the text before upload.
          String sendData = msg.obj.toString().replace("\n", "").replace("\r", "");
          uploadRecognizedText(sendData);
          break;
        case 7:
          //显示识别失败
          activityRef.get().dismissLoadingDialog();
          activityRef.get().isRecognizing = false;
          activityRef.get().showRecognizeFailed();
          break;
        default:
          break;
      }
    }

    //上传识别到的文本
    private void uploadRecognizedText(String accountText) {
      String modelType = "";
      // Flag "0" asks for model type "1" and flag "1" for type "2"; any other flag sends an empty
      // type.
      switch (activityRef.get().accountJumpFlag) {
        case "0":
          modelType = "1";
          break;
        case "1":
          modelType = "2";
          break;
        default:
          break;
      }

      // The request is bound to the activity's lifecycle; its result either opens the entry screen
      // or shows the server's message.
      activityRef.get().accountViewModel
          .fetchAccountModel(accountText, modelType)
          .compose(activityRef.get().bindToLifecycle())
          .subscribe(new Subscriber<AccountModelListEntity.RowsBean.ModelBean>() {
            @Override
            public void onCompleted() {
              // On completion the voice bar slides away after 500 ms and the recognizing flag is
              // cleared, so the 30 s watchdog does nothing.
              activityRef.get().hideVoiceHintDelayed(500);
              activityRef.get().dismissLoadingDialog();
              activityRef.get().isRecognizing = false;
            }

            @Override
            public void onError(Throwable throwable) {
              LogUtils.log("getBaiduAsrRecData error :" + throwable.getMessage());

              //请求数据失败
              activityRef.get().dismissLoadingDialog();
              activityRef.get().isRecognizing = false;
              activityRef.get().showRecognizeFailed();
            }

            @Override
            public void onNext(AccountModelListEntity.RowsBean.ModelBean modelBean) {
              onModelLoaded(modelBean);
            }

            // A "suc" result opens the entry screen with the parsed model and a voice flag of "1",
            // so that screen is filled from speech.
            public void onModelLoaded(AccountModelListEntity.RowsBean.ModelBean modelBean) {
              //识别成功
              if (modelBean.getResult().equals("suc")) {

                //跳转入账Acitivity中，但是到Activity中显示的数据是以下数据
                new IntentUtils.Builder(activityRef.get().context)
                    .setClass(KeepAnAcoountActivity.class)
                    .putExtra("account_jump_flag", activityRef.get().accountJumpFlag)
                    //语音识别标示
                    .putExtra("account_from_voice", "1")
                    //语音识别数据模型
                    .putExtra("account_voice_model", modelBean)
                    .build()
                    .startActivity(false);
              } else {
                // A non-success result shows the server's own message; the voice bar is then
                // hidden by onCompleted.
                ToastUtils.showBottomToast(modelBean.getMsg());
              }
            }
          });
    }
  }
}

/*
 * Shows a horoscope page for either a star sign or a Chinese zodiac sign, chosen by a
 * ConstellationFlag passed in the intent, with five tabbed ConstellationFragment pages. The sign
 * to show is resolved once at start-up, in this order: a date extra from the intent, then the
 * birth date stored in the local LitePal table, then the user's sign fetched from
 * ConstellationNetService, and finally the DateModel values. Once a sign is set, setupTabs builds
 * the fragments with that sign's entity. Later changes from the picker, the settings screen or an
 * RxBus refresh replace the entity and reload the fragments that already exist. The share button
 * captures the header plus the current tab's WebView into one long image, compresses it and opens
 * a Umeng share panel.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.constellation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.MultiItemTypeAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityXingzuoHomeBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.AppConfig;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.ConstellationUserEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.constellation.ConstellationEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.constellation.ZodiacEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.flag.ConstellationFlag;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.flag.ConstellationUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.netservice.ConstellationNetService;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.CaptureUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.constellation.ZodiacChoiceAdapter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.constellation.ConstellationFragment;
import cn.garnetro.rongxie.rx99dai.mvvm.model.DateModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.UmShareUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.litepal.LitePal;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * Holds the page state in fields shared by the loading, tab and update methods: flag picks the
 * branch in every switch, and only one of the two entity fields is used for a given flag.
 */
public class ConstellationHomeActivity extends BaseBindingActivity<ActivityXingzuoHomeBinding> {

    /**
     * Rebuilt by every setupTabs call with one fragment per tab, in tab order. captureLongBitmap
     * looks up the current tab by index here, and applyConstellation and applyZodiac push new
     * entities to every entry.
     */
    private List<Fragment> fragments;
    /**
     * Read from the intent in initViews before any other use, so every later switch depends on
     * initViews having run first.
     */
    private ConstellationFlag flag;
    /**
     * Current star sign in Aster mode. It must be set before setupTabs, because each new fragment
     * is given this value, and update calls compare against its name.
     */
    private ConstellationEntity constellationEntity;
    /**
     * Current zodiac sign in Zodiac mode, with the same rules as constellationEntity.
     */
    private ZodiacEntity zodiacEntity;

    /**
     * Grid picker dialog for zodiac signs, built on first use and then reused by later clicks.
     */
    private MaterialDialog dialog;
    //是否请求了重新获取用户数据
    private boolean isRequestRefresh = false;
    /**
     * enableSlowWholeDocumentDraw only works before any WebView exists, so it is called ahead of
     * super.onCreate. It lets a WebView draw its whole document instead of only the visible part,
     * which the long screenshot of a tab relies on.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBarColor() {
        // Makes the status bar translucent with an alpha of 0, so the title background image shows
        // behind it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initViews() {
        // The extra is cast to ConstellationFlag directly. The switch below and every later one
        // assume it is Aster or Zodiac.
        flag = (ConstellationFlag) getIntent().getSerializableExtra("constellation_choice_flag");
        // Aster mode uses a drawable title background and shows the blood-type button. Zodiac mode
        // uses a flat colour and shows the earthly-branch text instead.
        switch (flag) {
            case Aster:
                binding.ivTitleBg.setBackgroundResource(R.drawable.xingzuo_toububeijing);
                binding.tvTitle.setText("\u661f\u5ea7\u8fd0\u52bf");
                binding.tvDizhi.setVisibility(View.GONE);
                binding.btnXuexing.setVisibility(View.VISIBLE);
                break;
            case Zodiac:
                binding.ivTitleBg.setBackgroundColor(ContextCompat.getColor(context, R.color.colorZodiacMain));
                binding.tvTitle.setText("\u751f\u8096\u8fd0\u52bf");
                binding.tvDizhi.setVisibility(View.VISIBLE);
                binding.btnXuexing.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        loadData();
        //监听用户数据刷新
        subscribeZodiacRefresh();
    }

    /**
     * Listens for refresh requests sent on the RxBus. bindToLifecycle ends the subscription with
     * the activity.
     */
    private void subscribeZodiacRefresh() {
        // Only events sent with code 0 and an Integer payload arrive here. A payload of 1 marks
        // the page as refreshed and fetches the user's sign again.
        RxBus.getInstance().toObservableWithCode(0, Integer.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer code) {
                        // Once isRequestRefresh is set it stays true, so every later network
                        // result goes through the refresh branch of loadDataFromNet instead of the
                        // first-load branch.
                        if (code == 1) {
                            isRequestRefresh = true;
                            loadDataFromNet();
                        }
                    }
                });
    }
    /**
     * Chooses where the first sign comes from, and every path ends in setupTabs, either directly
     * or through loadDefaultDate or the network callback. The date strings are read as
     * year-month-day: "1990-05-20" gives month "05" and day "20" for star signs, and year 1990 for
     * zodiac signs.
     */
    private void loadData() {
        // A date passed in by the caller overrides any stored or remote birth date.
        String dateStr = getIntent().getStringExtra("constellation_date_flag");
        if (dateStr != null) {
            // The date must have at least three dash-separated parts, because indexes 1 and 2 are
            // read below.
            String[] dateArrays = dateStr.split("-");
            switch (flag) {
                case Aster:
                    setConstellationByDate(dateArrays[1], dateArrays[2]);
                    break;
                case Zodiac:
                    int year = Integer.valueOf(dateArrays[0]);
                    setZodiacByYear(year);
                    break;
                default:
                    break;
            }
            setupTabs();
        } else {
            // Only the first stored row is read. The refresh path deletes all rows before saving,
            // so normally there is at most one.
            ConstellationUserEntity entity = LitePal.findFirst(ConstellationUserEntity.class);
            if (entity != null) {
                //从数据库获取用户自己的生日数据
                String birthDate = entity.getBirthDate();
                // A stored row without a birth date falls back to the defaults. When no row exists
                // at all, the date is fetched from the network instead.
                if (birthDate != null) {
                    String[] arrays = birthDate.split("-");
                    switch (flag) {
                        case Aster:
                            setConstellationByDate(arrays[1], arrays[2]);
                            break;
                        case Zodiac:
                            int year = Integer.valueOf(arrays[0]);
                            setZodiacByYear(year);
                            break;
                        default:
                            break;
                    }
                    setupTabs();
                } else {
                    loadDefaultDate();
                }

            } else {
                //从网络获取用户生日数据
                loadDataFromNet();
            }
        }
    }

    /**
     * Fetches the user's sign from the server. On the first load it saves the row and builds the
     * tabs. After a refresh request it replaces the stored row and updates the existing tabs in
     * place. Any error, a result other than "suc", or a missing sign name falls back to
     * loadDefaultDate, so the tabs are still built.
     */
    private void loadDataFromNet() {
        ConstellationNetService.INSTANCE.getUserZodiac()
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<ConstellationUserEntity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress dialog opens when the subscription starts and is closed by
                        // either onCompleted or onError.
                        showMessageDialog("\u83b7\u53d6\u4e2d");
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        //加载默认数据
                        loadDefaultDate();
                    }

                    @Override
                    public void onNext(ConstellationUserEntity entity) {
                        // Only a result string equal to "suc" counts as success. Anything else
                        // shows the default sign.
                        if (entity.getResult().equals("suc")) {
                            // First load: the fragments do not exist yet, so the sign is set on
                            // the field and then setupTabs creates them with it.
                            if (!isRequestRefresh) {
                                switch (flag) {
                                    case Aster:
                                        String astro = entity.getConstellation();
                                        if (astro != null) {
                                            entity.save();//保存用户生日信息
                                            //设置当前显示星座
                                            setConstellationByName(astro);
                                            setupTabs();
                                        } else {
                                            loadDefaultDate();
                                        }
                                        break;
                                    case Zodiac:
                                        String zodiac = entity.getZodiac();
                                        if (zodiac != null) {
                                            entity.save();
                                            //设置当前显示生肖
                                            setZodiacByName(zodiac);
                                            setupTabs();
                                        } else {
                                            loadDefaultDate();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                //请求了刷新，则清空数据库，并根据重新获取的数据更新页面
                                LitePal.deleteAll(ConstellationUserEntity.class);
                                entity.save();//保存用户生日信息
                                switch (flag) {
                                    case Aster:
                                        String astroName = entity.getConstellation();
                                        // The name from the server is looked up in the shared map.
                                        // A name that is not in the map gives null, which
                                        // updateConstellation ignores, and the page stays as it
                                        // was.
                                        ConstellationEntity newConstellation =
                                                ConstellationUtils.INSTANCE.getConstellationMap().get(astroName);
                                        updateConstellation(newConstellation);
                                        break;
                                    case Zodiac:
                                        String zodiacName = entity.getZodiac();
                                        ZodiacEntity newZodiac = ConstellationUtils.INSTANCE.getZodiacMap().get(zodiacName);
                                        updateZodiac(newZodiac);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            loadDefaultDate();
                        }
                    }
                });
    }

    /**
     * 读取默认数据，无法获取用户生日数据时调用
     */
    private void loadDefaultDate() {
        // Used when no birth date is available. DateModel supplies the month and day for star
        // signs, or the year for zodiac signs, the same way an intent date would.
        switch (flag) {
            case Aster:
                setConstellationByDate(DateModel.getInstance().getMonth().getValue(),
                        DateModel.getInstance().getDay().getValue());
                break;
            case Zodiac:
                int year = Integer.valueOf(DateModel.getInstance().getYear().getValue());
                setZodiacByYear(year);
                break;
            default:
                break;
        }
        setupTabs();
    }

    /**
     * Colours the tab strip for the mode, then creates one fragment per tab label, passing the tab
     * index 0 to 4 and the current entity. Because the entity is baked into each fragment, it must
     * be set beforehand.
     */
    private void setupTabs() {

        switch (flag) {
            case Aster:
                binding.tabs.setTextSelectColor(ContextCompat.getColor(context,
                        R.color.colorAsterMain));
                binding.tabs.setIndicatorColor(ContextCompat.getColor(context, R.color.colorAsterMain));
                break;
            case Zodiac:
                binding.tabs.setTextSelectColor(ContextCompat.getColor(context,
                        R.color.colorZodiacMain));
                binding.tabs.setIndicatorColor(ContextCompat.getColor(context, R.color.colorZodiacMain));
                break;
            default:
                break;
        }
        // Five tab labels. Each label's position is the index given to its fragment.
        String[] tabArray = {"\u4eca\u65e5", "\u660e\u65e5", "\u672c\u5468", "\u672c\u6708", "\u672c\u5e74"};
        // A new list replaces any earlier one, so calling this again builds a new set of
        // fragments.
        fragments = new ArrayList<>();
        for (int i = 0; i < tabArray.length; i++) {
            Fragment fragment = null;
            // With a flag other than Aster or Zodiac the fragment stays null and is still added,
            // so the list always has one entry per label.
            switch (flag) {
                case Aster:
                    fragment = ConstellationFragment.newInstance(flag, i, constellationEntity);
                    break;
                case Zodiac:
                    fragment = ConstellationFragment.newInstance(flag, i, zodiacEntity);
                    break;
                default:
                    break;
            }
            fragments.add(fragment);
        }
        // Binds the labels and fragments to the ViewPager through the tab strip, then selects the
        // first tab.
        binding.tabs.setViewPager(binding.viewpager, tabArray, this, (ArrayList<Fragment>) fragments);
        binding.tabs.setCurrentTab(0);
    }

    /**
     * 根据日期设置星座
     * @param mMonth month
     * @param mDay day
     */
    private void setConstellationByDate(String mMonth, String mDay) {
        // Parses the month and day strings as integers, so "05" becomes 5. ConstellationUtils
        // turns them into a sign name, which is then looked up by name.
        setConstellationByName(ConstellationUtils.INSTANCE.getConstellationName(Integer.valueOf(mMonth), Integer.valueOf(mDay)));
    }
    /**
     * 根据名称设置星座
     * @param name name
     */
    private void setConstellationByName(String name) {
        // Stores the entity that the map lookup returns. showConstellation then reads it directly,
        // so the name must be a key in the map.
        constellationEntity = ConstellationUtils.INSTANCE.getConstellationMap().get(name);
        showConstellation(constellationEntity);
    }
    /**
     * 根据年份设置生肖
     * @param mYear year
     */
    private void setZodiacByYear(int mYear) {
        // The year is turned into a zodiac name by ConstellationUtils, and the name is then
        // resolved through the zodiac map.
        setZodiacByName(ConstellationUtils.INSTANCE.getZodiacName(mYear));
    }
    /**
     * 根据名称设置生肖
     * @param name name
     */
    private void setZodiacByName(String name) {
        // Stores the looked-up zodiac entity before showing it, so setupTabs and later updates can
        // use it.
        zodiacEntity = ConstellationUtils.INSTANCE.getZodiacMap().get(name);
        showZodiac(zodiacEntity);
    }

    /**
     * Fills the shared header views with the sign's icon, name and date range.
     */
    private void showConstellation(ConstellationEntity entity) {
        binding.ivXingzuo.setImageResource(entity.getResId());
        binding.tvXingzuo.setText(entity.getName());
        // Each dot in the stored date text is shown as a slash.
        binding.tvShijian.setText(entity.getDate().replace(".", "/"));
    }
    /**
     * Reuses the same header views as star signs, but fills the date line with the sign's
     * description and also sets the earthly-branch text.
     */
    private void showZodiac(ZodiacEntity entity) {
        binding.ivXingzuo.setImageResource(entity.getResId());
        binding.tvXingzuo.setText(entity.getName());
        binding.tvShijian.setText(entity.getDescribe());
        binding.tvDizhi.setText(entity.getDizhi());
    }
    @Override
    protected void initListeners() {
        // Each button is throttled through RxViewUtils with a value of 1, so rapid repeated taps
        // do not open the same screen twice.
        RxViewUtils.throttledClicks(binding.ivBack, 1).subscribe(aVoid -> finishWithAnimation());
        RxViewUtils.throttledClicks(binding.ivShezhi, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Logged-in users open the settings screen with request code 1000 * 2 + 222 =
                // 2222. onActivityResult reads the chosen date back under that code. Other users
                // are sent to log in.
                if (UserInfoModel.getInstance().isLoggedIn()) {
                    //跳转至个人信息设置界面
                    new IntentUtils.Builder(context)
                            .setClass(ConstellationSetupActivity.class)
                            .putExtra("constellation_choice_flag", flag)
                            .build()
                            .startActivityForResult(1000 * 2 + 222);
                } else {
                    UserInfoModel.getInstance().startLoginActivity(context);
                }
            }
        });
        //生成运势长图并分享
        RxViewUtils.throttledClicks(binding.ivFenxiang, 1).subscribe(aVoid -> {
            // Sharing starts only if captureLongBitmap delivers a bitmap. The file saving and
            // Luban compression then run on the io scheduler, and the result is handled on the
            // main thread.
            captureLongBitmap(longPic ->
                    Observable.just(longPic)
                    .subscribeOn(Schedulers.io())
                    .map(bitmap -> {
                        File file = null;
                        try {
                            // The image is saved as a JPEG named with the current time in
                            // milliseconds, so each share writes a new file.
                            file = FileUtils.saveBitmap(new File(AppConfig.IMAGE_DIR,
                                    "img_" + System.currentTimeMillis() + ".jpg"), bitmap);
                            // Luban's synchronous get() returns the compressed files. Only the
                            // first one is shared, through the map below.
                            List<File> compress = Luban.with(context)
                                    .load(file)
                                    .get();
                            return compress;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // On an IOException this returns null, and the filter drops it. The
                        // subscriber then gets no file, only onCompleted, which closes the dialog
                        // without sharing.
                        return null;
                    })
                    .filter(files -> files != null)
                    .map(files -> files.get(0))
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<File>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            showMessageDialog("\u751f\u6210\u4e2d");
                        }

                        @Override
                        public void onCompleted() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                            ToastUtils.showBottomToast("\u83b7\u53d6\u56fe\u7247\u5931\u8d25");
                        }

                        @Override
                        public void onNext(File file) {
                            LogUtils.log("file size : " + file.length());
                            // The same compressed file serves as both the shared image and its
                            // thumbnail, and the image is compressed by quality.
                            UMImage image = new UMImage(context, file);
                            UMImage thumb = new UMImage(context, file);
                            image.compressStyle = UMImage.CompressStyle.QUALITY;
                            image.setThumb(thumb);

                            new ShareAction(ConstellationHomeActivity.this)
                                    .setDisplayList(UmShareUtils.getSharePlatforms())
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            LogUtils.log("onResult");
                                            // The compressed file is deleted once sharing ends,
                                            // whether it succeeds, fails or is cancelled.
                                            file.delete();
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            LogUtils.log("onError :"  + throwable.getMessage());
                                            file.delete();
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            LogUtils.log("onCancel");
                                            file.delete();
                                        }
                                    })
                                    .withMedia(image)
                                    .open();
                        }
                    }));
        });
        //星座切换
        RxViewUtils.throttledClicks(binding.rlXingzuo, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Star signs are picked on a separate screen with request code 1111. Zodiac signs
                // are picked from an in-page dialog.
                switch (flag) {
                    case Aster:
                        new IntentUtils.Builder(context).setClass(ConstellationChoiceActivity.class).build().startActivityForResult(1111);
                        break;
                    case Zodiac:
                        // The dialog and its three-column grid of zodiac signs are built only on
                        // the first click. Later clicks show the same dialog again.
                        if (dialog == null) {
                            RecyclerView rvZodiac = new RecyclerView(context);
                            GridLayoutManager layoutManager =
                                    new GridLayoutManager(context, 3);
                            rvZodiac.setLayoutManager(layoutManager);
                            ArrayList<ZodiacEntity> zodiacList = ConstellationUtils.INSTANCE.getZodiacList();
                            ZodiacChoiceAdapter adapter = new ZodiacChoiceAdapter(
                                    context, R.layout.layout_item_zodiac, zodiacList);
                            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    // Picking a cell closes the dialog and switches to the sign at
                                    // that position in the list the adapter was built from.
                                    dialog.dismiss();
                                    ZodiacEntity zodiacEntity = zodiacList.get(position);
                                    updateZodiac(zodiacEntity);
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });
                            rvZodiac.setAdapter(adapter);
                            // The dialog closes when the user touches outside it, and it keeps the
                            // zodiac main colour as its background.
                            dialog = new MaterialDialog(context)
                                    .setBackgroundResource(R.color.colorZodiacMain)
                                    .setView(rvZodiac)
                                    .setCanceledOnTouchOutside(true);
                            dialog.show();
                        } else {
                            dialog.show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //血型
        RxViewUtils.throttledClicks(binding.btnXuexing, 1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the current star sign to the blood-type screen. The button is only
                // visible in Aster mode.
                new IntentUtils.Builder(context)
                        .setClass(BloodTypePassWordActivity.class)
                        .putExtra("constellation_entity_flag", constellationEntity)
                        .build()
                        .startActivity(true);
            }
        });

    }

    /**
     * Makes one tall bitmap of the header and the current tab's full web page, then hands it to
     * the callback. If the page is not ready, it shows a toast and returns without calling the
     * callback.
     */
    private void captureLongBitmap(LongBitmapCallBack callBack) {
        int curTabIndex = binding.tabs.getCurrentTab();
        ConstellationFragment fragment = (ConstellationFragment) fragments.get(curTabIndex);
        WebView webview = fragment.getWebView();
        // The current tab is found by its index in fragments, so this relies on that list matching
        // the tabs.
        if (!fragment.isPageLoaded()) {
            ToastUtils.showBottomToast("\u8bf7\u7b49\u5f85\u9875\u9762\u52a0\u8f7d\u5b8c\u6210.");
            return;
        }
        if (webview.getVisibility() == View.GONE) {
            ToastUtils.showBottomToast("\u9875\u9762\u672a\u663e\u793a\uff0c\u8bf7\u5237\u65b0.");
            return;
        }
        // The hidden capture container is shown and filled with a header snapshot, a full-length
        // snapshot of the web page and the logo.
        binding.svCapture.setVisibility(View.VISIBLE);
        Bitmap logoBitmap = CaptureUtils.captureView(binding.llCaptureHead);
        binding.ivCeshiHead.setImageBitmap(logoBitmap);

        Bitmap webviewBitmap = CaptureUtils.captureLongView(webview);
        binding.ivCeshiWebview.setImageBitmap(webviewBitmap);
        binding.ivCeshiLogo.setVisibility(View.VISIBLE);
        // Posting waits for the container to lay out with the new bitmaps. The whole container is
        // then captured, hidden again, and the result is passed to the callback on the UI thread.
        binding.svCapture.post(() -> {
            Bitmap longBitmap = CaptureUtils.captureLongView(binding.svCapture);
            binding.svCapture.setVisibility(View.GONE);

            callBack.onBitmapReady(longBitmap);
        });
    }

    /**
     * Receives the finished long bitmap from captureLongBitmap.
     */
    public interface LongBitmapCallBack {
        void onBitmapReady(Bitmap longBitmap);
    }
    /**
     * Only replaces the field. Callers must refresh the header and fragments themselves, as
     * applyConstellation does.
     */
    public void setConstellationEntity(ConstellationEntity entity) {
        this.constellationEntity = entity;
    }
    public void setZodiacEntity(ZodiacEntity entity) {
        this.zodiacEntity = entity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share SDK needs every activity result passed to it so it can finish sharing, so
        // this runs before the request codes are checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Results are used only when they are RESULT_OK and carry data. Code 1111 returns a picked
        // entity, and code 2222 returns a year-month-day date from the settings screen.
        if (resultCode == RESULT_OK && data != null) {
            if(requestCode == 1111) {
                switch (flag) {
                    case Aster:
                        ConstellationEntity entity = data.getParcelableExtra("constellation_entity_flag");
                        updateConstellation(entity);
                        break;
                    case Zodiac:
                        ZodiacEntity zodiac = data.getParcelableExtra("constellation_entity_flag");
                        updateZodiac(zodiac);
                        break;
                    default:
                        break;
                }

            } else if(requestCode == 2222) {
                //选择时间
                String dateStr = data.getStringExtra("constellation_date_flag");
                // The returned date is parsed the same way as in loadData: indexes 1 and 2 give
                // the month and day for star signs, and index 0 gives the year for zodiac signs.
                String[] dateArrays = dateStr.split("-");
                switch (flag) {
                    case Aster:
                        String astroName = ConstellationUtils.INSTANCE.getConstellationName( Integer.valueOf(dateArrays[1]),
                                Integer.valueOf(dateArrays[2]));
                        LogUtils.log("astro :" + astroName);
                        ConstellationEntity constellationEntity =
                                ConstellationUtils.INSTANCE.getConstellationMap().get(astroName);
                        updateConstellation(constellationEntity);
                        break;
                    case Zodiac:
                        String zodiacName = ConstellationUtils.INSTANCE.getZodiacName(Integer.valueOf(dateArrays[0]));
                        LogUtils.log("zodiac : " +zodiacName);
                        ZodiacEntity entity = ConstellationUtils.INSTANCE.getZodiacMap().get(zodiacName);
                        updateZodiac(entity);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Applies a new zodiac sign unless it is null or has the same name as the current one. The
     * comparison reads zodiacEntity.getName(), so a current sign must already be set.
     */
    private void updateZodiac(ZodiacEntity entity) {
        // Picking the sign already shown does nothing, which avoids reloading every tab.
        if (entity != null && entity.getName() != null && entity.getName().equals(zodiacEntity.getName())) {
            return;
        }
        if (entity != null) {
            applyZodiac(entity);
            showZodiac(entity);
        }
    }
    /**
     * Works like updateZodiac, but for star signs, comparing against constellationEntity by name.
     */
    private void updateConstellation(ConstellationEntity entity) {
        if (entity != null && entity.getName() != null && entity.getName().equals(constellationEntity.getName())) {
            return;
        }
        if (entity != null) {
            applyConstellation(entity);
            showConstellation(entity);
        }
    }

    /**
     * Stores the new sign, updates the header, then gives the sign to every fragment. Only
     * fragments whose views already exist reload their page now; the others just hold the new
     * entity.
     */
    private void applyConstellation(ConstellationEntity entity) {
        setConstellationEntity(entity);
        showConstellation(entity);
        for (int i = 0; i < fragments.size(); i++) {
            ConstellationFragment fragment = (ConstellationFragment) fragments.get(i);
            fragment.setConstellationEntity(entity);
            if (fragment.isViewCreated()) {
                //Tab页已经创建完成
                fragment.loadAsterPage();
            }
        }
    }
    /**
     * Works like applyConstellation, but for zodiac signs: it reloads created fragments with
     * loadZodiacPage.
     */
    private void applyZodiac (ZodiacEntity entity) {
        setZodiacEntity(entity);
        showZodiac(entity);
        for (int i = 0; i < fragments.size(); i++) {
            ConstellationFragment fragment = (ConstellationFragment) fragments.get(i);
            fragment.setZodiacEntity(entity);
            if (fragment.isViewCreated()) {
                fragment.loadZodiacPage();
            }
        }
    }

    /**
     * Clears every child view of the window's decor view when the base activity releases
     * resources.
     */
    @Override
    protected void releaseResources() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
    }

    /**
     * Supplies the layout that the base binding activity inflates into the binding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_xingzuo_home;
    }
}

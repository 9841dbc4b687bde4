/*
 * Collects a user's name, sex, birth date, birth time and birth place for the constellation or
 * zodiac screen, and pre-fills the form from the first locally stored ConstellationUserEntity.
 * Province, city and area names load in the background into three parallel nested lists that feed
 * a three-level picker. Both pickers come from DateViewModel and report results through LiveData
 * observed in onResume, and the picker-type fields set on each click tell that shared callback
 * which view to fill. Saving validates the form, sends it through ConstellationNetService,
 * replaces the stored record with the response and returns the birth date to the caller.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.constellation;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.content.ContextCompat;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityXingzuoShezhiBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.ConstellationUserEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.city.AreaEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.flag.ConstellationFlag;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.netservice.ConstellationNetService;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.file.AreaJsonUtils;
import cn.garnetro.rongxie.rx99dai.mvvm.model.DateModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DateViewModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConstellationSetupActivity extends BaseBindingActivity<ActivityXingzuoShezhiBinding> {

    // ********************用户公共数据********************

    //用户性别
    private List<String> sexOptions;

    // ********************时间选择器数据********************

    //年月日选择器
    private TimePickerView.Builder timePickerBuilder;

    //年月日选择器当前类型
    private int timePickerType;

    // ********************其他数据********************

    private DateViewModel dateViewModel;

    /**
     * The order of sexOptions matters: index 0 ("男") matches the stored and sent code 0, and index
     * 1 matches any other code. A timePickerType of -1 means no time picker has been opened, so
     * date results fill nothing.
     */
    public ConstellationSetupActivity() {
        sexOptions = new ArrayList<>();
        sexOptions.add("男");
        sexOptions.add("女");
        timePickerType = -1;
    }

    /**
     * 设置状态栏
     */
    @Override
    protected void setStatusBarColor() {
        // Alpha 0 makes the status bar fully transparent over the title image, and null means no
        // view is offset.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {

        // The caller must supply this extra, because switching on a null enum throws
        // NullPointerException; the flag only picks the title background and the save button
        // style.
        ConstellationFlag choiceFlag =
                (ConstellationFlag) getIntent().getSerializableExtra("constellation_choice_flag");
        switch (choiceFlag) {
            case Aster:
                binding.ivTitleBg.setBackgroundResource(R.drawable.xingzuo_toububeijing);
                binding.btnSave.setBackgroundResource(R.drawable.shape_xingzuo_btn_bg);
                break;
            case Zodiac:
                binding.ivTitleBg.setBackgroundColor(ContextCompat.getColor(context, R.color.colorZodiacMain));
                binding.btnSave.setBackgroundResource(R.drawable.shape_shengxiao_btn_bg);
                break;
        }

        dateViewModel = ViewModelProviders.of(this).get(DateViewModel.class);

        // just(null) only triggers the chain, so the LitePal read runs on the io thread. The
        // filter drops the no-record case so the form stays empty, and bindToLifecycle ends the
        // subscription with the activity.
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .map(o -> LitePal.findFirst(ConstellationUserEntity.class))
                .filter(entity -> entity != null)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(entity -> {

                    // A stored record counts as a finished setup only when it has a birth date;
                    // then the save button changes to the edit label.
                    String birthDate = entity.getBirthDate();
                    if (birthDate != null) {
                        binding.btnSave.setText("保存编辑");
                        String userName = entity.getUserName();
                        String sex = entity.getSex();
                        String birthTime = entity.getBirthTime();
                        String birthAddress = entity.getBirthAddress();

                        binding.etTruename.setText(userName);
                        // Sex is stored as "0" for 男, and any other value shows 女, the same
                        // encoding saveUserInfo sends.
                        binding.tvSex.setText(sex.equals("0") ? "男" : "女");
                        binding.tvNianyue.setText(birthDate);
                        binding.tvShijian.setText(birthTime);
                        binding.tvChushengdi.setText(birthAddress);
                    }
                });
    }

    /**
     * 获取省市区内容
     */
    @Override
    protected void initData() {
        loadAreaData();
    }

    /**
     * The three lists are parallel: provinceNames[p], cityNames[p][c] and areaNames[p][c][a]
     * describe one place, and the picker's selected indices index straight into them.
     */
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    /**
     * Each emitted province appends to all three lists at once, which keeps their indices aligned.
     * Loading is asynchronous, so the lists may still be empty or partial when the user opens the
     * picker.
     */
    private void loadAreaData() {
        AreaJsonUtils.getAreaList().compose(bindToLifecycle())
                .flatMap(Observable::from)
                .subscribe(entity -> {
                    provinceNames.add(entity.getName());
                    List<AreaEntity.CityBean> cities = entity.getCityList();
                    ArrayList<String> cityList = new ArrayList<>();
                    ArrayList<ArrayList<String>> prov2areaList = new ArrayList<>();
                    for (int i = 0; i < cities.size(); i++) {
                        AreaEntity.CityBean cityBean = cities.get(i);
                        cityList.add(cityBean.getName());
                        ArrayList<String> str = new ArrayList<>();
                        List<String> area = cityBean.getArea();
                        for (int j = 0; j < area.size(); j++) {
                            String s = area.get(j);
                            // A null area name becomes "" so every picker column holds a string.
                            if (s == null)
                                s = "";
                            str.add(s);
                        }
                        prov2areaList.add(str);
                    }
                    cityNames.add(cityList);
                    areaNames.add(prov2areaList);
                });
    }

    /**
     * 设置监听
     */
    @Override
    protected void initListeners() {

        //点击返回
        RxViewUtils.throttledClicks(binding.ivBack, 1)
                .subscribe(o -> finishWithAnimation());

        // ********************用户公共设置********************

        //设置性别
        RxViewUtils.throttledClicks(binding.tvSex, 1)
                .subscribe(o -> {
                    // The builder stays null until onResume has run, and after releaseResources;
                    // clicks in those states do nothing.
                    if (optionsPickerBuilder == null)
                        return;
                    CustomUtils.hideSoftInput(binding.tvSex);
                    // Setting the type before showing the picker tells the shared result observer
                    // in onResume to fill the sex field.
                    optionsPickerType = 0;

                    OptionsPickerView optionsPickerView = optionsPickerBuilder.build();
                    optionsPickerView.setPicker(sexOptions);
                    // The picker opens on the entry that matches the displayed text.
                    optionsPickerView.setSelectOptions(sexOptions.indexOf(binding.tvSex.getText().toString()));

                    optionsPickerView.show();
                });

        //设置出生年月
        RxViewUtils.throttledClicks(binding.tvNianyue, 1)
                .subscribe(o -> {
                    if (timePickerBuilder == null)
                        return;
                    CustomUtils.hideSoftInput(binding.tvNianyue);
                    timePickerType = 0;

                    // The same builder is reused and reconfigured on every click, so range and
                    // type must be set each time. Years run from 1950 to the current year from
                    // DateModel, and the flags show only year, month and day.
                    TimePickerView timePickerView =
                            timePickerBuilder.setRange(1950, Integer.valueOf(DateModel.getInstance().getYear().getValue()))
                                    .setType(new boolean[]{true, true, true, false, false, false})
                                    .build();
                    timePickerView.show();
                });

        //设置出生时间
        RxViewUtils.throttledClicks(binding.tvShijian, 1)
                .subscribe(o -> {
                    if (timePickerBuilder == null)
                        return;
                    CustomUtils.hideSoftInput(binding.tvShijian);
                    timePickerType = 1;

                    // Same shared builder, but only the hour and minute columns are shown;
                    // timePickerType 1 makes the callback keep the time part.
                    TimePickerView timePickerView =
                            timePickerBuilder.setRange(1950, Integer.valueOf(DateModel.getInstance().getYear().getValue()))
                                    .setType(new boolean[]{false, false, false, true, true, false})
                                    .build();
                    timePickerView.show();
                });

        //设置出生地
        RxViewUtils.throttledClicks(binding.tvChushengdi, 1)
                .subscribe(o -> {
                    if (optionsPickerBuilder == null)
                        return;
                    // Until at least one province has loaded, the click is ignored, so the picker
                    // never gets empty data.
                    if (provinceNames.isEmpty() ||
                            cityNames.isEmpty() ||
                            areaNames.isEmpty())
                        return;
                    CustomUtils.hideSoftInput(binding.tvChushengdi);

                    optionsPickerType = 1;

                    OptionsPickerView optionsPickerView = optionsPickerBuilder.build();
                    optionsPickerView.setPicker(provinceNames, cityNames, areaNames);
                    // The picker reopens at the last chosen place; the indices start at 0 before
                    // any choice.
                    optionsPickerView.setSelectOptions(provinceIndex, cityIndex, areaIndex);
                    optionsPickerView.show();
                });

        //保存数据
        RxViewUtils.throttledClicks(binding.btnSave, 1)
                .subscribe(o -> saveUserInfo());
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops; sex is not required
     * because an empty value falls back to the hint.
     */
    private void saveUserInfo() {
        String name = binding.etTruename.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.showBottomToast("请输入姓名");
            return;
        }
        // Accepts 2 to 8 characters, each a Latin letter or a CJK ideograph in U+4E00–U+9FA5. For
        // example "Li" passes, while "李4" fails and so does "李 明", since trim only strips the
        // ends.
        if (!name.matches("[a-zA-Z\\u4E00-\\u9FA5]{2,8}")) {
            ToastUtils.showBottomToast("请输入2-8位中英文");
            return;
        }
        String sex = binding.tvSex.getText().toString();
        String birthDate = binding.tvNianyue.getText().toString();
        if (birthDate.isEmpty()) {
            ToastUtils.showBottomToast("请选择出生日期");
            return;
        }
        String birthTime = binding.tvShijian.getText().toString();
        if (birthTime.isEmpty()) {
            ToastUtils.showBottomToast("请选择出生时间");
            return;
        }
        String birthAddress = binding.tvChushengdi.getText().toString();
        if (birthAddress.isEmpty()) {
            ToastUtils.showBottomToast("请选择出生地");
            return;
        }

        // Sex is reassigned here, so it is not effectively final and reaches the lambda as the
        // Observable's value instead.
        sex = sex.isEmpty() ? binding.tvSex.getHint().toString() : sex;
        String finalBirthDate = birthDate;
        Observable.just(sex)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    // "男" is sent as 0 and anything else as 1, which matches how initViews decodes
                    // the stored value.
                    int mSex = s.equals("男") ? 0 : 1;
                    return ConstellationNetService.INSTANCE
                            .setUserBirthData(name, mSex, finalBirthDate, birthTime, birthAddress);
                })
                .doOnNext(entity -> {
                    // This runs on the io thread before the switch to the main thread. Deleting
                    // any existing record before saving the response keeps exactly one local
                    // record, which initViews reads with findFirst.
                    ConstellationUserEntity userInfo = LitePal.findFirst(ConstellationUserEntity.class);
                    if (userInfo != null) {
                        userInfo.delete();
                        entity.save();
                    } else {
                        entity.save();
                    }
                })
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    // onStart runs on the subscribing thread before the request starts, which
                    // shows the progress dialog for its whole length.
                    @Override
                    public void onStart() {
                        super.onStart();
                        showMessageDialog("设置中");
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the form stays as entered, so the user can press save again.
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("设置失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        ConstellationUserEntity entity = (ConstellationUserEntity) o;
                        // Only the birth date goes back to the caller, under
                        // "constellation_date_flag", and then the activity finishes.
                        new IntentUtils.Builder(context)
                                .putExtra("constellation_date_flag", finalBirthDate)
                                .build()
                                .setResultAndFinish();
                    }
                });
    }

    // ********************选择器########################

    //选择器构造器
    private OptionsPickerView.Builder optionsPickerBuilder;

    //选项选择器当前类型
    private int optionsPickerType = -1;

    //当前选择省
    private int provinceIndex;

    //当前选择市
    private int cityIndex;

    //当前选择区
    private int areaIndex;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        //监听选择结果
        if (optionsPickerBuilder == null) {
            // The null check on the builder means the observers and builders are set up once per
            // activity instance, not on every resume.
            dateViewModel.getSelectedDate().observe(this, s -> {
                assert s != null;
                // The option result is a "-"-separated string of indices. For example "1" with
                // type 0 shows sexOptions[1] = 女, and "3-1-0" with type 1 picks province 3, its
                // city 1 and that city's area 0.
                String[] sList = s.split("-");
                // While optionsPickerType is -1, neither case matches and only the log runs.
                switch (optionsPickerType) {
                    case 0:
                        binding.tvSex.setText(sexOptions.get(Integer.valueOf(sList[0])));
                        break;
                    case 1:
                        // These indices are kept so the place picker reopens at this choice.
                        provinceIndex = Integer.parseInt(sList[0]);
                        cityIndex = Integer.parseInt(sList[1]);
                        areaIndex = Integer.parseInt(sList[2]);
                        String province = provinceNames.get(provinceIndex);
                        String city = cityNames.get(provinceIndex).get(cityIndex);
                        String area = areaNames.get(provinceIndex).get(cityIndex).get(areaIndex);
                        binding.tvChushengdi.setText(province + "-" + city + "-" + area);
                        break;
                }
                LogUtils.log("option :" + s);
            });
            optionsPickerBuilder = dateViewModel.getOptionsPickerBuilder();
        }

        if(timePickerBuilder == null){
            dateViewModel.getDateText(1).observe(this, s -> {
                assert s != null;
                // The date result is split at the space, with the date before it and the time
                // after. For "1990-05-12 08:30", type 0 shows "1990-05-12" and type 1 shows
                // "08:30".
                String[] sList = s.split(" ");
                switch (timePickerType){
                    case 0:
                        binding.tvNianyue.setText(sList[0]);
                        break;
                    case 1:
                        binding.tvShijian.setText(sList[1]);
                        break;
                }
                LogUtils.log("date :" + s);
            });
            timePickerBuilder = dateViewModel.getTimePickerBuilder();
        }
    }

    /**
     * 销毁数据
     */
    @Override
    protected void releaseResources() {
        // Clearing and nulling the area lists drops the parsed place data. Nulling the builders
        // also makes later picker clicks return early.
        provinceNames.clear();
        cityNames.clear();
        areaNames.clear();
        provinceNames = null;
        cityNames = null;
        areaNames = null;
        if (optionsPickerBuilder != null) {
            optionsPickerBuilder = null;
        }
        if(timePickerBuilder != null){
            timePickerBuilder = null;
        }
    }

    /**
     * 获取layoutId
     *
     * @return layoutId
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_xingzuo_shezhi;
    }
}

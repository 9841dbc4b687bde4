/*
 * Builds one bookkeeping form inside KeepAnAcoountActivity, either for an income/expense entry
 * (jumpFlag "0" or "1") or for a borrowing/lending entry (jumpFlag "2"), with yongtuFlag "0" or
 * "1" choosing the side of that entry. loadData reads the arguments and prefills the form from one
 * of three sources: an existing record (listBean), a passed model (modelBean), or the template
 * held by AccountViewModel. It then registers RxBus listeners and click handlers, while onResume
 * lazily builds the time and account pickers those handlers open. Handlers for shared RxBus codes
 * act only when the message code equals this fragment's yongtuFlag. Each submission builds its
 * request on an io thread through AccountViewModel and handles the reply on the main thread, where
 * it closes the page, resets for another entry or clears a saved template.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.jizhang;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentAnAccountBinding;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountContentEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountModelListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.IncomeOrOutTypeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.filter.GifSizeFilter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.EdittextUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang.AccountTypeActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang.KeepAnAcoountActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.edittext.MoneyValueFilter;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *  充记账 收支的记账页面
 *  @see KeepAnAcoountActivity
 * </pre>
 */

public class KeepAnAccountFragment extends BaseBindingFragment<FragmentAnAccountBinding>{

    /**
     * Besides being an argument key, this name is also sent as an intent extra to
     * AccountTypeActivity, so that screen reads the same key.
     */
    private static final String KEY_JUMP_FLAG = "account_jump_flag";//收支类型跳转记账 2为 借款/贷款标识
    /**
     * Public so other screens can use the same key. The values "0" and "1" choose which side of
     * the form is shown, and they are compared as strings with RxBus message codes to decide
     * whether a message belongs to this fragment.
     */
    public static final String yongtuFlagKey = "yongtu_flag";//用途类型标识
    /**
     * Argument key for an existing record. When it is present, the form opens prefilled, the save
     * button reads as an edit, and saves send that record's id instead of an empty one.
     */
    private static final String KEY_LIST_BEAN_FLAG = "account_list_bean";
    /**
     * Argument key for a model parcelable. fillFromVoiceModel copies it into the form, and while
     * it is set the template button only closes the page instead of saving.
     */
    private static final String KEY_VOICE_MODEL = "account_voice_model";
    /**
     * Argument key whose value, when non-null, stops fillFromVoiceModel from copying the type name
     * and typeId, so the user must pick a type.
     */
    public static final String voiceFlagKey = "voice_flag";
    private String voiceFlag;
    /**
     * Request code used when AccountTypeActivity is started for a result from the expense-type
     * row.
     */
    public static final int requestCodeAccountType = 220;
    /**
     * Request code given to Matisse. Because Matisse.from receives the activity, the picked image
     * comes back to the activity rather than to this fragment.
     */
    public static final int requestCodeMatisse = 11;
    private String jumpFlag;//跳转记账页面
    private String yongtuFlag;//用途标识
    /**
     * Existing record being edited, or null for a new entry. Save calls send its id or "" when
     * null, and deleteRecord reads its id without a null check, so delete needs it set.
     */
    private AccountListEntity.RowsBean.ListBean listBean;
    /**
     * Model read from the arguments. A non-null value also changes what the template button does
     * in onSaveClick.
     */
    private AccountModelListEntity.RowsBean.ModelBean modelBean;
    /**
     * Id of the last template applied by fillFromModel. It is sent with a template save only while
     * the view model reports a template is being edited; otherwise "" is sent.
     */
    private String modelId = "";
    /**
     * Set from listBean, a model or an RxBus code-40 message, and sent unchecked, possibly null,
     * with every income/expense or template save.
     */
    private String typeId;//类型Id
    /**
     * Photo to upload with the next save, encoded by FileUtils.bitmapToString at submit time or
     * sent as "" when null. It is set by RxBus code 42 or a template image, and cleared after a
     * template save and on every code-5002 message.
     */
    private Bitmap receiptBitmap;
    /**
     * Builder kept so each tap can rebuild the dialog with its own year range and visible columns;
     * created once in onResume.
     */
    private TimePickerView.Builder timePicker;//时间选择弹框
    /**
     * Which label the time picker writes to: 0 for the record date, 1 for the repayment date.
     */
    private int dateTarget;
    /**
     * Builder for the two-level account picker, created in onResume and rebuilt into a dialog on
     * each tap.
     */
    private OptionsPickerView.Builder optionsPicker;
    /**
     * Parallel to subTypeNames: index i here is the group whose account names sit at index i
     * there, which is how the picker's option1/option2 indexes map back to text.
     */
    private List<String> typeNames = new ArrayList<>();
    private List<List<String>> subTypeNames = new ArrayList<>();
    /**
     * Obtained in loadData; it supplies the type list and the template model and performs every
     * save and delete.
     */
    private AccountViewModel viewModel;
    /**
     * Chosen by the button pressed: 0 closes the page after a successful submit, and 1 keeps the
     * page open and animates the amount field clear for another entry.
     */
    private int saveMode;
    /**
     * Taken from the host activity; when non-null the save button stores a template instead of
     * submitting a record.
     */
    private String templateFlag;
    /**
     * Taken from the host activity; when non-null the template button becomes a delete button and
     * onSaveClick asks to delete listBean.
     */
    private String editFlag;

    /**
     * Creates a form for a new entry with no prefill source; only the two flags are stored in the
     * arguments.
     */
    public static KeepAnAccountFragment newInstance(String jumpFlag, String yongtuFlag) {
        KeepAnAccountFragment fragment = new KeepAnAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_JUMP_FLAG, jumpFlag);
        bundle.putString(yongtuFlagKey, yongtuFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates a form prefilled from an existing record; loadData gives this record precedence over
     * any model.
     */
    public static KeepAnAccountFragment newInstance(String jumpFlag, String yongtuFlag, AccountListEntity.RowsBean.ListBean bean) {
        KeepAnAccountFragment fragment = new KeepAnAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_JUMP_FLAG, jumpFlag);
        bundle.putString(yongtuFlagKey, yongtuFlag);
        bundle.putParcelable(KEY_LIST_BEAN_FLAG, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates a form prefilled from a model with no voice flag, so fillFromVoiceModel also copies
     * the type name and typeId.
     */
    public static KeepAnAccountFragment newInstance(String jumpFlag, String yongtuFlag, AccountModelListEntity.RowsBean.ModelBean bean) {
        KeepAnAccountFragment fragment = new KeepAnAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_JUMP_FLAG, jumpFlag);
        bundle.putString(yongtuFlagKey, yongtuFlag);
        bundle.putParcelable(KEY_VOICE_MODEL,bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the model factory, but a non-null isVoice makes fillFromVoiceModel skip the type
     * name and typeId.
     */
    public static KeepAnAccountFragment newInstance(String jumpFlag, String yongtuFlag, AccountModelListEntity.RowsBean.ModelBean bean,String isVoice) {
        KeepAnAccountFragment fragment = new KeepAnAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_JUMP_FLAG, jumpFlag);
        bundle.putString(yongtuFlagKey, yongtuFlag);
        bundle.putParcelable(KEY_VOICE_MODEL,bean);
        bundle.putString(voiceFlagKey,isVoice);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_an_account;
    }

    /**
     * Left empty; all view setup happens in loadData, after the arguments are read.
     */
    @Override
    protected void initViews() {

    }

    /**
     * Copies modelBean into the form and needs modelBean and its money non-null. Money is cut to
     * at most two decimal places without rounding: "12.345" splits into "12" and "345", the
     * three-character fraction becomes "34", giving "12.34"; "12.3" and "12" pass unchanged.
     */
    private void fillFromVoiceModel() {
        if(voiceFlag==null){
            binding.tvExpenseTypeValue.setText(modelBean.getTypename());
        }
        binding.tvAccountValue.setText(modelBean.getAccount());
        String money =modelBean.getMoney();
        if(money.contains(".")){
            String[] split = money.split("\\.");
            // A value with more than one dot splits into more than two parts and is shown as is.
            if(split.length==2){
                String s = split[1];
                if(s.length()>=3){
                    s = s.substring(0, 2);
                    money=split[0]+"."+s;
                }
            }
        }
        binding.etAmount.setText(money);
        int length = money.length();
        // The caret is clamped to 9 because loadData caps the amount at 9 characters; if the
        // filters shortened the text further, setSelection throws and the error is only logged.
        try {
            binding.etAmount.setSelection(length>=9?9:length);
        } catch (Exception e) {
            LogUtils.logError("setSelection error : " + e.getMessage());
        }
        // The remark is replaced only by a non-empty note, so a blank note keeps whatever the
        // field held.
        String note =modelBean.getNote();
        if(!(note==null||note.isEmpty())){
            binding.etRemark.setText(note);
        }
        binding.tvDateLabel.setText(modelBean.getTime());
        // typeId is copied under the same condition as the type label, so the label and the id
        // sent on save stay in step.
        if(voiceFlag == null){
            typeId = modelBean.getTypeid();
        }
    }

    @Override
    protected void loadData() {
        // Filters go in before any prefill, so amounts set from a record or model also pass
        // through MoneyValueFilter and the 9-character limit, and remarks are capped at 100
        // characters.
        binding.etAmount.setFilters(new InputFilter[]{new MoneyValueFilter(),new InputFilter.LengthFilter(9)});
        binding.etRemark.setFilters(new InputFilter[]{EdittextUtils.createEmojiFilter(),new InputFilter.LengthFilter(100)});
        // getArguments must be non-null here; every newInstance factory sets a bundle holding at
        // least both flags.
        Bundle arguments = getArguments();
        jumpFlag = arguments.getString(KEY_JUMP_FLAG);//标识跳转记账界面
         yongtuFlag = arguments.getString(yongtuFlagKey);//用途标识
         listBean = arguments.getParcelable(KEY_LIST_BEAN_FLAG);
        modelBean = arguments.getParcelable(KEY_VOICE_MODEL);
        voiceFlag = arguments.getString(voiceFlagKey);
        // The assert only runs when assertions are enabled; a null yongtuFlag would make the inner
        // string switches throw, just as a null jumpFlag makes the outer switch throw.
        assert yongtuFlag != null;
        // A jumpFlag other than "0", "1" or "2" matches no case and leaves the layout's defaults
        // in place.
        switch (jumpFlag){
            case "0":
            case "1":  //收入 支出
                switch (yongtuFlag){
                    case "0":
                        binding.etAmount.setTextColor(resources.getColor(R.color.colorTextRed));
                        binding.etAmount.setHintTextColor(resources.getColor(R.color.colorTextRed));
                        // The keyboard opens only on the expense side, with focus on the amount.
                        CustomUtils.showSoftInput(binding.etAmount);
                        binding.tvExpenseTypeHint.setText("支出类型");
                        binding.tvAccountHint.setText("支出账户(可不填)");
                        // The current time is the default date; a loaded record overwrites it a
                        // few lines later.
                        String date0 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
                        binding.tvDateLabel.setText(date0);
                        // An existing record takes precedence over a model; with neither, only the
                        // type and account hints are set.
                        if(listBean!=null){
                            binding.btnSave.setText("保存修改");
                            binding.tvExpenseTypeValue.setText(listBean.getTypeName());
                            binding.tvAccountValue.setText(listBean.getAccount());
                            binding.etAmount.setText(listBean.getMoney());
                            // getMoney must be non-null here, since its length is read right after
                            // it is set.
                            int length = listBean.getMoney().length();
                            try {
                                binding.etAmount.setSelection(length>=9?9:length);
                            } catch (Exception e) {
                                LogUtils.logError("setSelection error : " + e.getMessage());
                            }
                            binding.tvDateLabel.setText(listBean.getDate());
                            String note =listBean.getNote();
                            if(!(note==null||note.isEmpty())){
                                binding.etRemark.setText(note);
                            }
                            String imgurl = listBean.getImgurl();
                            if(!(imgurl==null || imgurl.isEmpty())){
                                // The image is loaded straight into the view from a fixed host
                                // prefix plus the stored path, so receiptBitmap stays null and a
                                // save sends "" for the image unless a new photo arrives on RxBus
                                // code 42.
                                Glide.with(context).load("https://imgaa.99dai.cn/"+imgurl).centerCrop().into(binding.ivPhoto);
                            }
                            // Keeping the record's typeId lets an edit be saved without choosing
                            // the type again.
                            typeId = listBean.getTypeid();
                            break;
                        }else if(modelBean!=null){
                            fillFromVoiceModel();
                            break;
                        }
                        binding.tvExpenseTypeValue.setHint("请选择支出类型");
                        binding.tvAccountValue.setHint("请选择支出账户");
                        break;

                    case "1":
                        binding.etAmount.setTextColor(resources.getColor(R.color.colorText15));
                        binding.etAmount.setHintTextColor(resources.getColor(R.color.colorText15));
                        binding.tvExpenseTypeHint.setText("收入类型");
                        binding.tvAccountHint.setText("收入账户(可不填)");
                        String date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
                        binding.tvDateLabel.setText(date1);
                        if(listBean!=null){
                            binding.btnSave.setText("保存修改");
                            binding.tvExpenseTypeValue.setText(listBean.getTypeName());
                            binding.tvAccountValue.setText(listBean.getAccount());
                            binding.etAmount.setText(listBean.getMoney());
                            int length = listBean.getMoney().length();
                            try {
                                binding.etAmount.setSelection(length>=9?9:length);
                            } catch (Exception e) {
                                LogUtils.logError("setSelection error : " + e.getMessage());
                            }
                            binding.tvDateLabel.setText(listBean.getDate());
                            String note =listBean.getNote();
                            if(!(note==null||note.isEmpty())){
                                binding.etRemark.setText(note);
                            }
                            String imgurl = listBean.getImgurl();
                            if(!(imgurl==null || imgurl.isEmpty())){
                                Glide.with(context).load("https://imgaa.99dai.cn/"+imgurl).centerCrop().into(binding.ivPhoto);
                            }
                            typeId = listBean.getTypeid();
                            break;
                        }else {
                            // Both model branches call the same fill, which itself checks
                            // voiceFlag, so the result depends only on modelBean being non-null.
                            if(voiceFlag !=null && modelBean!=null){
                                fillFromVoiceModel();
                                break;
                            }
                            if(modelBean!=null){
                                fillFromVoiceModel();
                                break;
                            }
                        }
                        binding.tvExpenseTypeValue.setHint("请选择收入类型");
                        binding.tvAccountValue.setHint("请选择收入账户");
                        break;
                }
                break;
            // The borrowing layout swaps the type row for borrower and repayment rows and hides
            // the template and repeat buttons, so only the save button can submit.
            case "2":   //隐藏收支类型

                binding.llExpenseType.setVisibility(View.GONE);
                binding.viewExpenseType.setVisibility(View.GONE);
                binding.llBorrower.setVisibility(View.VISIBLE);
                binding.viewBorrower.setVisibility(View.VISIBLE);
                binding.llRepaymentDate.setVisibility(View.VISIBLE);
                binding.viewRepaymentDate.setVisibility(View.VISIBLE);
                binding.btnTemplate.setVisibility(View.GONE);
                binding.btnRepeat.setVisibility(View.GONE);
                switch (yongtuFlag){
                    case "0":
                        binding.etAmount.setTextColor(resources.getColor(R.color.colorTextRed));
                        binding.etAmount.setHintTextColor(resources.getColor(R.color.colorTextRed));
                        binding.tvAccountHint.setText("借出账户");
                        binding.tvBorrowerLabel.setText("借款人");
                        binding.etBorrower.setHint("借款人姓名");
                        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
                        binding.tvDateLabel.setText(date);
                        if(listBean!=null){
                            binding.btnSave.setText("保存修改");
                            binding.etAmount.setText(listBean.getMoney());
                            int length = listBean.getMoney().length();
                            try {
                                binding.etAmount.setSelection(length>=9?9:length);
                            } catch (Exception e) {
                                LogUtils.logError("setSelection error : " + e.getMessage());
                            }
                            // For borrowing records the record date comes from getJkdate and the
                            // repayment date from getHkdate, instead of getDate.
                            binding.tvDateLabel.setText(listBean.getJkdate());
                            binding.etBorrower.setText(listBean.getName());
                            binding.tvAccountValue.setText(listBean.getAccount());
                            binding.tvRepaymentDateValue.setText(listBean.getHkdate());
                            String note =listBean.getNote();
                            if(!(note==null||note.isEmpty())){
                                binding.etRemark.setText(note);
                            }
                            String imgurl = listBean.getImgurl();
                            if(!(imgurl==null || imgurl.isEmpty())){
                                Glide.with(context).load("https://imgaa.99dai.cn/"+imgurl).centerCrop().into(binding.ivPhoto);
                            }
                            // Unlike the income/expense cases, no typeId is copied, because the
                            // borrowing submit does not send one.
                            break;
                        }
                        binding.tvAccountValue.setHint("请选择借出账户");
                        break;
                    case "1":
                        binding.etAmount.setTextColor(resources.getColor(R.color.colorText15));
                        binding.etAmount.setHintTextColor(resources.getColor(R.color.colorText15));
                        binding.tvAccountHint.setText("借入账户");
                        binding.tvBorrowerLabel.setText("出借人");
                        binding.etBorrower.setHint("出借人姓名");
                        String date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
                        binding.tvDateLabel.setText(date2);
                        // Same prefill as the lending side, with the labels switched to the lender
                        // wording set above.
                        if(listBean!=null){
                            binding.btnSave.setText("保存修改");
                            binding.etAmount.setText(listBean.getMoney());
                            int length = listBean.getMoney().length();
                            try {
                                binding.etAmount.setSelection(length>=9?9:length);
                            } catch (Exception e) {
                                LogUtils.logError("setSelection error : " + e.getMessage());
                            }
                            binding.tvDateLabel.setText(listBean.getJkdate());
                            binding.etBorrower.setText(listBean.getName());
                            binding.tvAccountValue.setText(listBean.getAccount());
                            binding.tvRepaymentDateValue.setText(listBean.getHkdate());
                            String note =listBean.getNote();
                            if(!(note==null||note.isEmpty())){
                                binding.etRemark.setText(note);
                            }
                            String imgurl = listBean.getImgurl();
                            if(!(imgurl==null || imgurl.isEmpty())){
                                Glide.with(context).load("https://imgaa.99dai.cn/"+imgurl).centerCrop().into(binding.ivPhoto);
                            }
                            break;
                        }
                        binding.tvAccountValue.setHint("请选择借入账户");
                        break;
                }
                break;
        }
        //传递过来的模版点击事件标识
         templateFlag = ((KeepAnAcoountActivity) getActivity()).getTemplateFlag();
        // The host must be a KeepAnAcoountActivity or this cast fails. Checks run in sequence, so
        // when templateFlag and editFlag are both set the later edit check overrides the save
        // button text.
        if(templateFlag !=null){
            binding.btnSave.setText("存为模版");
            binding.btnTemplate.setVisibility(View.GONE);
            binding.btnRepeat.setVisibility(View.GONE);
        }
         editFlag = ((KeepAnAcoountActivity) getActivity()).getEditFlag();
        // In edit mode the template button becomes a delete button; onSaveClick checks editFlag
        // first, so a tap asks to delete rather than save a template.
        if(editFlag!=null){
            binding.btnSave.setText("保存修改");
            binding.btnTemplate.setBackgroundResource(R.drawable.btn_bg_shape_colortext6);
            binding.btnTemplate.setText("删除");
            binding.btnRepeat.setVisibility(View.GONE);
        }
        // For a voice entry the template button is relabelled, but its click still goes to
        // onSaveClick, which closes the page when modelBean is set.
        String fromVoice = getActivity().getIntent().getStringExtra("account_from_voice");
        if(fromVoice!=null){
            binding.btnRepeat.setVisibility(View.GONE);
            binding.btnTemplate.setText("重录");
        }
        // The view model is scoped to this fragment, so each fragment instance holds its own
        // template state.
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        // When a template is being edited, the layout switches to the same single-button state
        // that an RxBus 5003 message produces.
        if(viewModel.isAccountReady()){
            binding.btnSave.setVisibility(View.GONE);
            binding.btnTemplate.setBackgroundResource(R.drawable.btn_bg_selector_new);
            binding.btnTemplate.setText("保存编辑");
            binding.btnTemplate.setTextSize(18f);
            binding.btnRepeat.setVisibility(View.GONE);
        }
        // The type list starts loading here; the account picker refuses to open until it has
        // delivered.
        loadTypeList();
        AccountModelListEntity.RowsBean.ModelBean accountModel = viewModel.getAccountModel();
        // getCodeType must be non-null for a present model. The stored template is applied only to
        // the fragment whose yongtuFlag matches it, after any argument prefill, so it overwrites
        // those fields.
        if(accountModel!=null && accountModel.getCodeType().equals(yongtuFlag)){
            fillFromModel(accountModel);
        }
        // Listeners and click handlers are attached last, after the form has been filled.
        registerRxEvents();
        bindClickListeners();

    }

    /**
     * Appends each group's name and its account sub-list in the same order, so picker indexes line
     * up. The lists are not cleared first, so repeated emissions add duplicates; errors are
     * dropped, leaving the lists empty so the account picker keeps showing its wait toast.
     */
    private void loadTypeList() {
        viewModel.getAccountContents().compose(bindToLifecycle()).subscribe(listBeen -> {
            String name;
            List<String> sub;
            for (int i = 0; i < listBeen.size(); i++) {
                AccountContentEntity.RowsBean.ListBean listBean = listBeen.get(i);
                name = listBean.getName();
                sub = listBean.getList();
                typeNames.add(name);
                subTypeNames.add(sub);
            }
        }, throwable -> {
        });
    }

    /**
     * Registers four RxBus listeners: code 40 for the type chosen, 42 for a photo, 5002 for a
     * template to apply, and code 0 carrying Integer commands that switch the button layout.
     */
    private void registerRxEvents() {
        Subscription subscribe = RxBus.getInstance().toObservableWithCode(40, RxBusBaseMessage.class)
                .subscribe(rxBusBaseMessage -> {
                    int code = rxBusBaseMessage.getCode();
                    Logger.e("code :" + code);

                    // typeId and the label change only in the fragment whose yongtuFlag matches
                    // the code.
                    IncomeOrOutTypeEntity.RowsBean.ListBean object = (IncomeOrOutTypeEntity.RowsBean.ListBean) rxBusBaseMessage.getObject();
                    if (String.valueOf(code).equals(yongtuFlag)) {
                        typeId = object.getId();
                    }
                    // Codes 0 and 1 set the same label; a code that matches yongtuFlag but is
                    // neither 0 nor 1 changes typeId while leaving the label as it was.
                    if (String.valueOf(code).equals(yongtuFlag) && code == 0) {
                        Logger.e("支出");
                        binding.tvExpenseTypeValue.setText(object.getName());
                    }else if (String.valueOf(code).equals(yongtuFlag) && code == 1) {
                        Logger.e("收入");
                        binding.tvExpenseTypeValue.setText(object.getName());
                    }
                });
        // This subscription is moved to the main thread because it touches the ImageView.
        // receiptBitmap is assigned only when the code matches.
        Subscription subscribe1 = RxBus.getInstance().toObservableWithCode(42, RxBusBaseMessage.class).observeOn(AndroidSchedulers.mainThread()).subscribe(rxBusBaseMessage -> {

                    // As with code 40, the payload is taken only when the code equals yongtuFlag,
                    // and it must be a Bitmap.
                    int code = rxBusBaseMessage.getCode();
                    if (String.valueOf(code).equals(yongtuFlag)) {
                        receiptBitmap = (Bitmap) rxBusBaseMessage.getObject();
                    }
                    if (String.valueOf(code).equals(yongtuFlag) && code == 0) {
                        if (receiptBitmap != null) {
                            binding.ivPhoto.setImageBitmap(receiptBitmap);
                        }
                    }else if (String.valueOf(code).equals(yongtuFlag) && code == 1) {
                        if (receiptBitmap != null) {
                            binding.ivPhoto.setImageBitmap(receiptBitmap);
                        }
                    }

                });

        // Applies a template picked elsewhere: matching fragments blank the form and then fill it
        // from the model.
        Subscription subscribe2 = RxBus.getInstance().toObservableWithCode(5002, RxBusBaseMessage.class).subscribe(rxBusBaseMessage -> {
            // The pending photo is dropped on every 5002 message, whatever its code, before the
            // match check runs.
            if(receiptBitmap!=null){
                receiptBitmap = null;
            }
            int code = rxBusBaseMessage.getCode();
            AccountModelListEntity.RowsBean.ModelBean object = (AccountModelListEntity.RowsBean.ModelBean) rxBusBaseMessage.getObject();
            // Both matching branches do the same work; a code matching yongtuFlag but outside 0
            // and 1 changes nothing but the photo reset.
            if (String.valueOf(code).equals(yongtuFlag) && code == 0) {
                clearInputs();
                fillFromModel(object);
            }else if (String.valueOf(code).equals(yongtuFlag) && code == 1) {
                clearInputs();
                fillFromModel(object);
            }
        });
        // Listens on code 0 for Integer commands: 5003 switches to the template-edit layout that
        // loadData also applies, 5004 restores the normal three-button layout, and any other value
        // is ignored.
        Subscription subscribe3 = RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(new Action1() {
            @Override
            public void call(Object code) {
                handleCode((Integer) code);
            }

            public void handleCode(Integer subscribe) {
                // A null Integer payload would throw on unboxing in this switch.
                switch (subscribe) {
                    case 5003:
                        binding.btnSave.setVisibility(View.GONE);
                        binding.btnTemplate.setBackgroundResource(R.drawable.btn_bg_selector_new);
                        binding.btnTemplate.setText("保存编辑");
                        binding.btnTemplate.setTextSize(18f);
                        binding.btnRepeat.setVisibility(View.GONE);
                        break;
                    case 5004:
                        binding.btnSave.setVisibility(View.VISIBLE);
                        binding.btnTemplate.setBackgroundResource(R.drawable.btn_account_shape_1);
                        binding.btnTemplate.setText("存为模版");
                        binding.btnTemplate.setTextSize(15f);
                        binding.btnRepeat.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        addSubscription(subscribe);
        addSubscription(subscribe1);
        addSubscription(subscribe2);
        addSubscription(subscribe3);
    }

    /**
     * Resets the visible fields and sets the date to now. typeId, modelId and receiptBitmap are
     * left alone, so callers fill the form again right after.
     */
    private void clearInputs() {
        binding.etAmount.setText("");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        binding.tvDateLabel.setText(time);
        binding.tvExpenseTypeValue.setText("");
        binding.tvAccountValue.setText("");
        binding.etRemark.setText("");
        binding.ivPhoto.setImageResource(R.drawable.jzb_paizhao);
    }

    /**
     * Only non-empty template values overwrite fields, so anything the model leaves blank keeps
     * its cleared or prefilled text. typeId and modelId are always replaced, even by null.
     */
    private void fillFromModel(AccountModelListEntity.RowsBean.ModelBean bean) {
        modelId = bean.getId();
        String money = bean.getMoney();
        String name = bean.getName();
        String account = bean.getAccount();
        String note = bean.getNote();
        final String imgurl = bean.getImgurl();
        typeId = bean.getTypeid();
        if(!(money==null || money.isEmpty())){
            binding.etAmount.setText(money);
        }
        if(!(name==null || name.isEmpty())){
            binding.tvExpenseTypeValue.setText(name);
        }
        if(!(account==null || account.isEmpty())){
            binding.tvAccountValue.setText(account);
        }
        if(!(note==null || note.isEmpty())){
            binding.etRemark.setText(note);
        }
        if(!(imgurl==null || imgurl.isEmpty())){
            // The image is fetched as a Bitmap rather than loaded into the view, so receiptBitmap
            // also holds it and the next save uploads it.
            Glide.with(context).load("https://imgaa.99dai.cn/"+imgurl).asBitmap().into(new SimpleTarget(){

                @Override
                public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                    setBitmap((Bitmap) resource, glideAnimation);
                }

                public void setBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation){
                    receiptBitmap = bitmap;
                    binding.ivPhoto.setImageBitmap(bitmap);
                }
            });
        }
    }

    /**
     * Nothing is released here.
     */
    @Override
    protected void releaseResources() {
    }


    /**
     * Depends on jumpFlag having been read, since it is compared directly. The picker handlers
     * dereference timePicker and optionsPicker, which only exist once onResume has run.
     */
    protected void bindClickListeners() {
        RxViewUtils.throttleClick(binding.llDate, 1, () -> {
            dateTarget = 0;
            CustomUtils.hideSoftInput(binding.llDate);
            // Shows year through minute with seconds hidden, limited to years 2017 to 2030; the
            // result goes to the record date because dateTarget is 0.
            timePicker.setRange(2017, 2030).setType(new boolean[]{true, true, true, true, true, false}).build().show();
        });
        // The repayment row exists only in the borrowing layout, so its handler is bound only for
        // jumpFlag "2".
        if (jumpFlag.equals("2")) {
            RxViewUtils.throttleClick(binding.llRepaymentDate, 1, () -> {
                dateTarget = 1;
                CustomUtils.hideSoftInput(binding.llRepaymentDate);
                // Shows only year, month and day, and dateTarget 1 makes the callback keep the
                // date part alone.
                timePicker.setRange(2017, 2030).setType(new boolean[]{true, true, true, false, false, false}).build().show();
            });
        }
        RxViewUtils.throttleClick(binding.llExpenseAccount, 1, () -> {
            CustomUtils.hideSoftInput(binding.llRepaymentDate);
            // Both lists are filled together by loadTypeList, so empty lists mean the type list
            // has not arrived or failed to load.
            if (typeNames.isEmpty() && subTypeNames.isEmpty()) {
                ToastUtils.showBottomToast("请等待数据初始化");
                return;
            }
            // A new dialog is built on each tap so it shows the current contents of both lists.
            OptionsPickerView optionsPickerView = optionsPicker.build();
            optionsPickerView.setPicker(typeNames, subTypeNames, null);
            optionsPickerView.show();
        });
        // The type screen is reachable only for income/expense; the borrowing layout hides that
        // row.
        if (jumpFlag.equals("0") || jumpFlag.equals("1")) {
            RxViewUtils.throttleClick(binding.llExpenseType, 1, () ->
                    new IntentUtils.Builder(context).setClass(AccountTypeActivity.class)
                            .putExtra(KEY_JUMP_FLAG, jumpFlag)
                            .putExtra(yongtuFlagKey, yongtuFlag)
                            .build().startActivityForResult(requestCodeAccountType));
        }
        // RxPermissions.ensure emits one Boolean per click: true only when both camera and storage
        // access are granted.
        RxViewUtils.throttledClicks(binding.ivPhoto, 1).compose(new RxPermissions(((Activity) getActivity())).ensure("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"))
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean bool) {
                                   handlePermission(bool);
                               }

                               public void handlePermission(Boolean granted) {
                                   if (granted) {
                                       // Opens Matisse for one image with camera capture through
                                       // the FileProvider authority formed from the package name
                                       // plus ".provider". The result returns to the activity
                                       // under requestCodeMatisse.
                                       Matisse.from(KeepAnAccountFragment.this.getActivity())
                                               .choose(MimeType.ofImage())
                                               .countable(false)
                                               .capture(true)
                                               .captureStrategy(new CaptureStrategy(true, KeepAnAccountFragment.this.getActivity().getPackageName() + ".provider"))
                                               .maxSelectable(1)
                                               .addFilter(new GifSizeFilter(320, 320, 5242880))
                                               .gridExpectedSize(KeepAnAccountFragment.this.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                               .restrictOrientation(1)
                                               .thumbnailScale(0.85f)
                                               .imageEngine(new GlideEngine())
                                               .originalEnable(true)
                                               .maxOriginalSize(1)
                                               .forResult(requestCodeMatisse);
                                       ((KeepAnAcoountActivity) KeepAnAccountFragment.this.getActivity()).setYongtuFlag(yongtuFlag);
                                   } else {
                                       // Reached when either permission was refused; no picker
                                       // opens.
                                       ToastUtils.showBottomToast("权限被拒绝了,无法拍照！");
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showBottomToast("获取权限错误，请重试");
                    }
                });
        // saveMode is set before either call so a successful submit closes the page; with
        // templateFlag set, the same button stores a template instead.
        RxViewUtils.throttleClick(binding.btnSave, 1, () -> {
            saveMode = 0;
            if (templateFlag != null) {
                onSaveClick();
            } else {
                onSubmitClick();
            }
        });
        // saveMode 1 makes a successful submit keep the page open and clear only the amount, so
        // the other fields carry over to the next entry.
        RxViewUtils.throttleClick(binding.btnRepeat, 1, () -> {
            saveMode = 1;
            onSubmitClick();
        });
        // onSaveClick decides what this tap does: delete in edit mode, close the page when a model
        // was passed, otherwise save a template.
        RxViewUtils.throttleClick(binding.btnTemplate, 1, () -> onSaveClick());

    }

    /**
     * Chooses the submit path by jumpFlag; any other value does nothing.
     */
    private void onSubmitClick() {
        switch (jumpFlag) {
            case "0":
            case "1":
                submitIncomeOrExpense();
                break;
            case "2":  //借贷
                submitBorrowingLending();
                break;
        }
    }

    /**
     * 提交 内容为 收入  或者 支出
     */
    private void submitIncomeOrExpense() {
        // Amount, date and type label are required in that order, and the first missing one stops
        // the submit with a toast; account and remark may be empty.
        final String amount = binding.etAmount.getText().toString().trim();
        if (amount.isEmpty()) {
            ToastUtils.showBottomToast("请输入金额");
            return;
        }
        final String date = binding.tvDateLabel.getText().toString();
        if (date.isEmpty()) {
            ToastUtils.showBottomToast("请选择日期");
            return;
        }
        // The visible type label is checked, not typeId, so a label left from a model or record
        // passes even when typeId is null.
        String typeNameHintRaw = binding.tvExpenseTypeValue.getText().toString();
        if (typeNameHintRaw.isEmpty()) {
            ToastUtils.showBottomToast("请选择" + binding.tvExpenseTypeHint.getText().toString());
            return;
        }
        final String account = binding.tvAccountValue.getText().toString();
        final String remark = binding.etRemark.getText().toString().trim();

        // Starting from just(null) on the io scheduler runs the flatMap there too, so bitmap
        // encoding and request creation stay off the main thread.
        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .flatMap(new Func1<Object, Observable<? extends BaseBean>>() {
                    @Override
                    public Observable<? extends BaseBean> call(Object o) {
                        return requestAccount(o);
                    }

                    public Observable<? extends BaseBean> requestAccount(Object specified){
                        String type = "";
                        // The pair (jumpFlag, yongtuFlag) maps to the request type: ("0","0")
                        // gives "1", ("0","1") "2", ("1","0") "3", ("1","1") "4"; any other pair
                        // sends "".
                        if (jumpFlag.equals("0") && yongtuFlag.equals("0")) {
                            type = "1";
                        } else if (jumpFlag.equals("0") && yongtuFlag.equals("1")){
                            type = "2";
                        }else if (jumpFlag.equals("1") && yongtuFlag.equals("0")){
                            type = "3";
                        }else if (jumpFlag.equals("1") && yongtuFlag.equals("1")){
                            type = "4";
                        }
                        // An empty id asks for a new record, while listBean's id updates the
                        // existing one.
                        return viewModel.saveAccount(
                                listBean==null?"":listBean.getId(),
                                type,
                                date,
                                typeId,
                                amount,
                                remark,
                                receiptBitmap == null ? "" : FileUtils.bitmapToString(receiptBitmap),
                                account
                        );
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog("记账中..");
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.e("e :"+e.getMessage());
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        handleResult(bean);



                    }
                    public void handleResult(BaseBean t) {
                        // Only the result "suc" counts as success; any other result shows the
                        // server message and keeps the form.
                        if (t.getResult().equals("suc")) {
                            ToastUtils.showBottomToast("记录成功");
                            // Posts 41 on code 0 so other listeners know a record changed, before
                            // the page is closed or reset.
                            RxBus.getInstance().postWithCode(0,41);
                            if(saveMode == 0){
                                ((KeepAnAcoountActivity)getActivity()).finishPage();
                            }else if(saveMode==1){
                                // Slides the content out, clears the amount when that animation
                                // ends, then slides it back in, 250 ms each way.
                                YoYo.with(Techniques.SlideOutLeft).duration(250).onEnd(new YoYo.AnimatorCallback() {
                                    @Override
                                    public void call(Animator animator) {
                                        binding.etAmount.setText("");
                                        YoYo.with(Techniques.SlideInRight).duration(250).playOn(binding.llContent);
                                    }
                                }).playOn(binding.llContent);
                            }
                        }else {
                            ToastUtils.showBottomToast(t.getMsg());
                        }
                    }

                });

    }

    /**
     * Branches in priority order: edit mode asks to delete, a passed model closes the page,
     * otherwise the form is saved as a template.
     */
    private void onSaveClick() {
        if (editFlag != null) {
            MdDialogUtils.showCancelableConfirmDialog(context, "提示", "确定删除吗？", "确定", true, new MdDialogUtils.OnDialogConfirmListener() {
                @Override
                public void onConfirm(View dialog) {
                    deleteRecord();
                }
            });
        } else if(modelBean!=null){
            ((KeepAnAcoountActivity) getActivity()).finishPage();
        }else {
            // The amount text is read here without trimming, unlike the submit paths, and no date
            // is required or sent.
            final String account = binding.etAmount.getText().toString();
            if (account.isEmpty()) {
                ToastUtils.showBottomToast("请输入金额");
                return;
            }
            String typeNameHintRaw = binding.tvExpenseTypeValue.getText().toString();
            if (typeNameHintRaw.isEmpty()) {
                ToastUtils.showBottomToast("请选择" + binding.tvExpenseTypeHint.getText().toString());
                return;
            }
            final String account1 = binding.tvAccountValue.getText().toString();
            final String remark = binding.etRemark.getText().toString().trim();
            Observable.just(null)
                    .subscribeOn(Schedulers.io())
                    .compose(bindToLifecycle())
                    .flatMap(new Func1<Object, Observable<? extends BaseBean>>() {

                        @Override
                        public Observable<? extends BaseBean> call(Object o) {
                            return requestAccount(o);
                        }
                        public Observable<? extends BaseBean> requestAccount(Object o) {
                            // Uses the same (jumpFlag, yongtuFlag) to type mapping as the record
                            // submit, with "" for any other pair.
                            String type = "";
                            if (jumpFlag.equals("0") && yongtuFlag.equals("0")) {
                                type = "1";
                            } else if (jumpFlag.equals("0") && yongtuFlag.equals("1")){
                                type = "2";
                            }else if (jumpFlag.equals("1") && yongtuFlag.equals("0")){
                                type = "3";
                            }else if (jumpFlag.equals("1") && yongtuFlag.equals("1")){
                                type = "4";
                            }
                            String modelId1 = "";
                            // A stored modelId is sent only while a template is being edited;
                            // otherwise "" creates a new template.
                            if(viewModel.isAccountReady()){
                                modelId1 = modelId;
                            }
                            return viewModel.saveAccountRecord(
                                    modelId1,
                                    type,
                                    account,
                                    typeId,
                                    remark,
                                    receiptBitmap == null ? "" : FileUtils.bitmapToString(receiptBitmap),
                                    account1
                            );
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            showLoadingDialog("保存中..");
                        }

                        @Override
                        public void onCompleted() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.e("e :"+e.getMessage());
                            dismissLoadingDialog();
                            ToastUtils.showBottomToast("网络不稳定,请稍后再试");
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            handleResult(bean);
                        }
                        public void handleResult(BaseBean t) {
                            // On success every field but the date is cleared and the photo reset,
                            // so the next template starts blank.
                            if (t.getResult().equals("suc")) {
                                ToastUtils.showBottomToast("保存成功");
                                //清除表单
                                binding.etAmount.setText("");
                                binding.tvExpenseTypeValue.setText("");
                                binding.tvAccountValue.setText("");
                                binding.etRemark.setText("");
                                binding.ivPhoto.setImageResource(R.drawable.jzb_paizhao);
                                receiptBitmap = null;
                                //存模板成功,清除模型
                                viewModel.setAccountModel((AccountModelListEntity.RowsBean.ModelBean) null);
                                // Posts 5001 on code 0 to tell listeners a template was saved; the
                                // page then closes only when it was opened from a template.
                                RxBus.getInstance().postWithCode(0, 5001);
                                if(templateFlag!=null){
                                    ((KeepAnAcoountActivity) getActivity()).finishPage();
                                }
                            }else {
                                ToastUtils.showBottomToast(t.getMsg());
                            }
                        }

                    });
        }
    }

    /**
     * Picks the delete endpoint by jumpFlag, and an unknown flag sends "". listBean must be set,
     * which edit mode provides.
     */
    private void deleteRecord() {
        String type = "";
        switch (jumpFlag) {
            case "0":
            case "1":
                type = "delincomeexpenditure";
                break;
            case "2":  //借贷
                type = "delborrowinglending";
                break;
        }
        String lsId = listBean.getId();
        viewModel.deleteAccount(type,lsId)
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog("删除中..");
                    }

                    // The page closes on completion whatever the result; an error only dismisses
                    // the dialog, with no toast.
                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                        ((KeepAnAcoountActivity) getActivity()).finishPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        handleResult(bean);
                    }
                    public void handleResult(BaseBean t) {
                        // Change listeners are notified only on "suc"; any other result closes the
                        // page without a message.
                        if (t.getResult().equals("suc")) {
                            RxBus.getInstance().postWithCode(0, 41);
                        }
                    }

                });

    }


    /**
     * 提交 内容为 借款/贷款
     */
    private void submitBorrowingLending() {
        // Amount, date, counterparty name and repayment date are required in that order; only the
        // account and remark may be empty.
        final String amount = binding.etAmount.getText().toString().trim();
        if (amount.isEmpty()) {
            ToastUtils.showBottomToast("请输入金额");
            return;
        }
        final String date = binding.tvDateLabel.getText().toString();
        if (date.isEmpty()) {
            ToastUtils.showBottomToast("请选择日期");
            return;
        }
        final String borrower = binding.etBorrower.getText().toString().trim();
        if (borrower.isEmpty()) {
            ToastUtils.showBottomToast("请输入借款人姓名");
            return;
        }
        final String account = binding.tvAccountValue.getText().toString();
        final String repaymentDate = binding.tvRepaymentDateValue.getText().toString();
        if (repaymentDate.isEmpty()) {
            ToastUtils.showBottomToast("请选择" + binding.tvRepaymentLabel.getText().toString());
            return;
        }
        final String remark = binding.etRemark.getText().toString().trim();

        Observable.just(null)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .flatMap(new Func1<Object, Observable<? extends BaseBean>>(){

                    @Override
                    public Observable<? extends BaseBean> call(Object o) {
                        return requestAccount(o);
                    }

                    public Observable<? extends BaseBean> requestAccount(Object specified){
                        // yongtuFlag "0" sends direction "2", and any other value sends "1"; an
                        // empty id asks for a new record.
                        return viewModel.saveAccountDetail(
                                listBean==null?"":listBean.getId(),
                                date,
                                borrower,
                                yongtuFlag.equals("0") ? "2" : "1",
                                amount,
                                repaymentDate,
                                remark,
                                receiptBitmap == null ? "" : FileUtils.bitmapToString(receiptBitmap),
                                account
                        );
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog("记账中..");
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        handleResult(bean);
                    }

                    // Same success handling as submitIncomeOrExpense: notify with 41 on code 0,
                    // then close or reset by saveMode.
                    public void handleResult(BaseBean t) {
                        if (t.getResult().equals("suc")) {
                            ToastUtils.showBottomToast("记录成功");
                            RxBus.getInstance().postWithCode(0,41);
                            if(saveMode == 0){
                                ((KeepAnAcoountActivity)getActivity()).finishPage();
                            }else if(saveMode==1){
                                YoYo.with(Techniques.SlideOutLeft).duration(250).onEnd(new YoYo.AnimatorCallback() {
                                    @Override
                                    public void call(Animator animator) {
                                        binding.etAmount.setText("");
                                        YoYo.with(Techniques.SlideInRight).duration(250).playOn(binding.llContent);
                                    }
                                }).playOn(binding.llContent);
                            }
                        }
                        else {
                            ToastUtils.showBottomToast(t.getMsg());
                        }
                    }
                });

    }




    /**
     * Builds each picker builder only once, so returning to the fragment reuses them along with
     * their stored callbacks.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        if (timePicker == null) {
            // The callback formats the picked time as "yyyy-MM-dd HH:mm" and routes it by
            // dateTarget, so each tap must set dateTarget before showing the dialog.
            timePicker = new TimePickerView.Builder(context, (date, view) -> {
                String dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                switch (dateTarget) {
                    case 0:
                        binding.tvDateLabel.setText(dateFormat);
                        break;
                    case 1:
                        // The formatted text has one space between date and time, so the first
                        // part is the "yyyy-MM-dd" date alone.
                        String[] split = dateFormat.split(" ");
                        binding.tvRepaymentDateValue.setText(split[0]);
                        break;
                }
            }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentSize(18)//滚轮文字大小
                    .setTitleSize(18)//标题文字大小
                    .setSubCalSize(16)//确定和取消按钮大小
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)
                    .setTitleColor(getResources().getColor(R.color.colorText34))//标题文字颜色
                    .setSubmitColor(getResources().getColor(R.color.colorAccent))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.colorText6))//取消按钮文字颜色
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(true)
                    .isDialog(false);
        }
        if (optionsPicker == null) {
            // Linkage makes the second column list the accounts of the selected group; option1
            // indexes typeNames and option2 indexes that group's list, joined with ">" into the
            // account label.
            optionsPicker = new OptionsPickerView.Builder(context, (option1, option2, options3, v) -> {
                String category = typeNames.get(option1);
                String account = subTypeNames.get(option1).get(option2);
                binding.tvAccountValue.setText(category + ">" + account);

            }).setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setSubCalSize(16)
                    .setTitleSize(18)
                    .setTitleColor(getResources().getColor(R.color.colorText34))//标题文字颜色
                    .setSubmitColor(getResources().getColor(R.color.colorAccent))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.colorText6))//取消按钮文字颜色
                    .setContentTextSize(18)
                    .setLinkage(true)
                    .setCyclic(false, false, false)
                    .setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(true)
                    .isDialog(false);


        }

    }
}

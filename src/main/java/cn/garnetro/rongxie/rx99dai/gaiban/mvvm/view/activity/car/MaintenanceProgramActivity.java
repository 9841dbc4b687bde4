/*
 * Lets the user tick maintenance items from the user's program list and returns the ticked ones.
 * Items ticked earlier arrive as the "selectPrograms" extra and seed selectedPrograms. The adapter
 * reads that list to set each checkbox, and row clicks write to it. Items are matched by by_name,
 * not by object identity. The "完成" title-bar action and the save button both return
 * selectedPrograms under "mProgramEntityList" with result code 222.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityMaintenanceProgramBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.ProgramEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class MaintenanceProgramActivity extends BaseBindingActivity<ActivityMaintenanceProgramBinding> {
    private ArrayList<ProgramEntity> programs = new ArrayList<>();
    private ArrayList<ProgramEntity> selectedPrograms = new ArrayList<>();
    private CommonAdapter<ProgramEntity> adapter;

    private UserInfoViewModel userInfoViewModel;
    private CarViewModel carViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_program;
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setColor(this,resources.getColor(R.color.color0072ff),0);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this,resources.getColor(R.color.colorWhite),0);
            StatusBarUtils.setLightStatusBar(this);
        }else{
            StatusBarUtil.setTranslucent(this, 68);
        }
    }

    @Override
    protected void initViews() {
        carViewModel = ViewModelProviders.of(this).get(CarViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);

        binding.titlebarBack.tvTitlebarTitle.setText("选择已保养项目");
        binding.titlebarBack.tvAddMore.setText("完成");
        binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);

        //初始化recyclerview
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Without this extra the selection starts empty.
        if (getIntent().getParcelableArrayListExtra("selectPrograms") != null) {
            selectedPrograms.addAll(getIntent().getParcelableArrayListExtra("selectPrograms"));
        }

        adapter = new CommonAdapter<ProgramEntity>(context, R.layout.layout_item_program, programs) {

            @Override
            protected void convert(ViewHolder holder, ProgramEntity bean, int position) {
                // A category heading shows on row 0 and on any row whose leibie differs from the
                // row above. For leibie A, A, B, headings appear on rows 0 and 2. Items that are
                // not grouped by category show the same heading again.
                String typei = bean.getLeibie();
                // 与上一项同类别时不显示类别标题
                if (position != 0) {
                    if (TextUtils.equals(typei, programs.get(position - 1).getLeibie())) {
                        typei = null;
                    } else {
                        typei = bean.getLeibie();
                    }
                }
                //设置title的显示
                holder.setVisible(R.id.tv_title, typei == null ? false : true);
                holder.setText(R.id.tv_title, typei);
                holder.setText(R.id.tv_content, bean.getBy_name());

                //根据之前被选中的list，修改选择框。
                CheckBox checkBox = holder.getView(R.id.checkbox);
                // Rows are recycled, so the box is reset before being re-ticked from the
                // selection.
                checkBox.setChecked(false);
                //根据已有项目，进行默认选择添加
                for (int i = 0; i < selectedPrograms.size(); i++) {
                    // Matching by name lets parcelled copies from the caller tick rows whose
                    // objects are different instances.
                    if (selectedPrograms.get(i).getBy_name().equals(bean.getBy_name())) {
                        checkBox.setChecked(true);
                    }
                }
                RxViewUtils.onViewClick(holder.getView(R.id.rootview), view -> {
                    // The box is flipped first, and its new state decides the change. Ticking
                    // appends this bean. Unticking removes entries with the same by_name.
                    checkBox.setChecked(!checkBox.isChecked());
                    if (checkBox.isChecked()) {
                        selectedPrograms.add(bean);
                    } else {
                        for (int i = 0; i < selectedPrograms.size(); i++) {
                            if (selectedPrograms.get(i).getBy_name().equals(bean.getBy_name())) {
                                selectedPrograms.remove(i);
                            }
                        }
                    }
                });
            }

        };
        binding.recyclerView.setAdapter(adapter);
        carViewModel.getProgramList(userInfoViewModel.getUserId()).observe(this,list -> {
            assert list != null;
            // Each delivered list is appended to programs and the whole list is redrawn.
            programs.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // The back action calls setResult nowhere here, so the selection is not returned this way.
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack,()->{
            finishWithAnimation();
        });
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.tvAddMore,()->{
            Intent intent = new Intent();
            // The caller reads the result under this key, paired with result code 222, which the
            // save button below repeats.
            intent.putParcelableArrayListExtra("mProgramEntityList", selectedPrograms);
            setResult(222, intent);
            finish();
        });
        RxViewUtils.clickWithNetworkCheck(binding.saveButton,()->{
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("mProgramEntityList", selectedPrograms);
            setResult(222, intent);
            finish();
        });

    }

    @Override
    protected void releaseResources() {

    }

}

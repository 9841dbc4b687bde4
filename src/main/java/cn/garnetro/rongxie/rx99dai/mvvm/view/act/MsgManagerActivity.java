/*
 * Hosts two tab fragments in one container and switches between them by hiding and showing, so
 * each fragment keeps its state once added. setupFragments builds the fragments list and sets
 * fragmentManager, and onClick depends on both, since it looks up fragments by tab index and hides
 * the one at currentIndex. Fragments are tagged with their index as a string, so after recreation
 * the existing instances are found instead of duplicated. On the folder tab the title bar offers a
 * button whose input dialog creates a new category and posts an RxBus event on success.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActMsgManagerBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin.ClassificationFragment;
import cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin.LatelyFragment;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.BjTypeViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitNetListener;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.OnViewClick;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgManagerActivity extends BaseBindingActivity<ActMsgManagerBinding> implements OnViewClick {
    /**
     * Index into fragments of the tab now shown; onClick compares and hides by it.
     */
    private int currentIndex = 0;
    /**
     * Position in this list is the tab index and also the fragment's tag.
     */
    private List<BaseBindingFragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private BjTypeViewModel bjTypeViewModel;
    private UserInfoViewModel userInfoViewModel;

    @Override
    protected void initViews() {
        bjTypeViewModel = ViewModelProviders.of(this).get(BjTypeViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        binding.titlebarBinding.tvTitlebarTitle.setText("最近");
    }

    @Override
    protected void initData() {
        setupFragments();
    }

    private void setupFragments() {
        fragmentManager = getSupportFragmentManager();
        // Tags "0" and "1" match those given in the add calls here and in onClick, which lets a
        // recreated activity find its earlier fragments.
        LatelyFragment latelyFragment = (LatelyFragment) fragmentManager.findFragmentByTag(0 + "");
        ClassificationFragment classificationFragment = (ClassificationFragment) fragmentManager.findFragmentByTag(1 + "");
        // Only the first fragment decides restoration because it is added at startup, while the
        // second is added only after its tab is first tapped.
        boolean restored = latelyFragment != null;
        if (latelyFragment == null) latelyFragment = new LatelyFragment();
        if (classificationFragment == null) classificationFragment = new ClassificationFragment();

        fragments.add(latelyFragment);
        fragments.add(classificationFragment);
        // When restored, the manager already holds the fragments, so only visibility is reset
        // rather than adding them again.
        if (restored) {
            FragmentTransaction transaction = fragmentManager.beginTransaction().show(latelyFragment);
            if (classificationFragment.isAdded()) transaction.hide(classificationFragment);
            // commitAllowingStateLoss avoids the exception commit throws if the state has already
            // been saved.
            transaction.commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().add(binding.fragmentContainer.getId(), latelyFragment, 0 + "").commitAllowingStateLoss();
        }
        // Tab 0 is selected even after restoration, matching the fragment just shown.
        currentIndex = 0;
        binding.linearLately.setSelected(true);
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.linearLately, this);
        RxViewUtils.onViewClick(binding.linearClassification, this);
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBinding.tvAddMore, () -> {
            // The dialog hands back its input view, which is cast to EditText; its text goes to
            // addType unchecked, together with the user's token.
            MdDialogUtils.showInputDialog(context, "请输入分类名字", view -> {
                EditText editText = (EditText) view;
                bjTypeViewModel.addType(editText.getText().toString(), userInfoViewModel.getToken(), new RetrofitNetListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Object data) {
                        RxBus.getInstance().postWithCode(0, 305);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            });
        });
        RxViewUtils.clickWithNetworkCheck(binding.addIcon, () -> {
        });
    }

    @Override
    public void onClick(View v) {
        // Both tabs are cleared first, so only the clicked one ends up selected.
        binding.linearLately.setSelected(false);
        binding.linearClassification.setSelected(false);
        int i;
        switch (v.getId()) {
            case R.id.linear_lately:
                binding.titlebarBinding.tvTitlebarTitle.setText("最近");
                binding.titlebarBinding.tvAddMore.setVisibility(View.GONE);
                binding.linearLately.setSelected(true);

                i = 0;
                break;
            case R.id.linear_classification:
                binding.titlebarBinding.tvTitlebarTitle.setText("文件夹");
                binding.titlebarBinding.tvAddMore.setText("+新建分类");
                binding.titlebarBinding.tvAddMore.setVisibility(View.VISIBLE);
                binding.linearClassification.setSelected(true);

                i = 1;
                break;
            // Any other view maps to tab 0 but leaves neither tab selected.
            default:
                i = 0;
                break;
        }
        // Re-tapping the current tab still updates the title bar above but makes no transaction.
        if (i == currentIndex) return;
        BaseBindingFragment nextFragment = fragments.get(i);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The second fragment is added lazily; for example, the first tap on the folder tab adds
        // it with tag "1" and then shows it.
        if (nextFragment.isAdded()) {
            fragmentTransaction.show(nextFragment);
        } else {
            fragmentTransaction.add(binding.fragmentContainer.getId(), nextFragment, i + "");
            fragmentTransaction.show(nextFragment);
        }
        fragmentTransaction.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // currentIndex must still hold the old tab here so the outgoing fragment is hidden; it is
        // updated only after the commit.
        fragmentTransaction.hide(fragments.get(currentIndex));
        fragmentTransaction.commitAllowingStateLoss();
        //记录currentIndex
        currentIndex = i;
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_msg_manager;
    }
}

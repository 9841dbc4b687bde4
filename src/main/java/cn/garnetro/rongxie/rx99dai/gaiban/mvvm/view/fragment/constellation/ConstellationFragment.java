/*
 * Loads a horoscope-style web page into a WebView, choosing the page from the arguments that
 * newInstance packs. loadData reads the flag, the index and the entity from the Bundle, turns off
 * caching and storage on the WebView, then calls one of three loaders. Each loader builds a
 * relative path and appends it to a fixed base address. The listener callbacks show and hide the
 * progress wheel and set pageLoaded, which isPageLoaded exposes to callers. onResume, onPause and
 * releaseResources pass the fragment's lifecycle on to the WebView.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.constellation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.FragmentXingzuoBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingFragment;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.constellation.ConstellationEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.constellation.ZodiacEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.flag.ConstellationFlag;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.LineBridgeWebView;

/**
 * Acts as its own WebView listener: init receives this, so page start and finish events arrive in
 * the callbacks below.
 */
public class ConstellationFragment extends BaseBindingFragment<FragmentXingzuoBinding> implements LineBridgeWebView.Listener {

    /**
     * Only the entity matching flag is used: constellationEntity for Aster and BloodType,
     * zodiacEntity for Zodiac. A value set through a setter before loadData is kept instead of the
     * Parcelable.
     */
    private ConstellationEntity constellationEntity;
    private ZodiacEntity zodiacEntity;
    private ConstellationFlag flag;
    /**
     * Index picking the period (0 today through 4 this year) for Aster and Zodiac pages, or the
     * blood type (0 A, 1 B, 2 O, 3 AB) for BloodType pages.
     */
    private int typeFlag;

    /**
     * False from each onPageStarted until the matching onPageFinished, and false before the first
     * load.
     */
    private boolean pageLoaded = false;


    /**
     * The parcelable must be a ConstellationEntity for Aster or BloodType and a ZodiacEntity for
     * Zodiac, because loadData reads it as one or the other by flag.
     */
    public static ConstellationFragment newInstance(ConstellationFlag flag, int type, Parcelable parcelable) {
        ConstellationFragment fragment = new ConstellationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("constellation_select_flag", flag);
        bundle.putInt("constellation_type_flag", type);
        bundle.putParcelable("constellation_entity_flag", parcelable);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void loadData() {
        Bundle bundle = getArguments();
        assert bundle != null;
        flag = (ConstellationFlag) bundle.getSerializable("constellation_select_flag");
        typeFlag = bundle.getInt("constellation_type_flag");

        // The null checks keep an entity already supplied through setConstellationEntity or
        // setZodiacEntity.
        switch (flag) {
            case Aster:
            case BloodType:
                if (constellationEntity == null) {
                    constellationEntity = bundle.getParcelable("constellation_entity_flag");
                }
                break;
            case Zodiac:
                if (zodiacEntity == null) {
                    zodiacEntity = bundle.getParcelable("constellation_entity_flag");
                }
                break;
            default:
                break;
        }

        // init registers this fragment as listener before any load, so the first page also reports
        // start and finish.
        binding.webView.init(getActivity(), this);
        binding.webView.setScroll(true);
        binding.webView.setShowProgressbar(false);

        // With cache, database, app cache and DOM storage off, each load fetches the page fresh
        // instead of reusing stored content.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置加载模式不使用缓存
        binding.webView.getSettings().setDatabaseEnabled(false);
        binding.webView.getSettings().setAppCacheEnabled(false);
        binding.webView.getSettings().setDomStorageEnabled(false);

        // Runs after the settings above, so the first load already uses them.
        switch (flag) {
            case Aster:
                loadAsterPage();
                break;
            case BloodType:
                loadBloodTypePage();
                break;
            case Zodiac:
                loadZodiacPage();
                break;
            default:
                break;
        }
    }


    @Override
    protected void initViews() {

    }

    /**
     * For typeFlag 2 and an English name Leo the path becomes
     * Constellation/this_week.html?ConstellationName=Leo.
     */
    public void loadAsterPage() {
        String url = "Constellation/%s.html?ConstellationName=";
        switch (typeFlag) {
            case 0:
                url = String.format(url, "today");
                break;
            case 1:
                url = String.format(url, "tomorrow");
                break;
            case 2:
                url = String.format(url, "this_week");
                break;
            case 3:
                url = String.format(url, "this_month");
                break;
            case 4:
                url = String.format(url, "this_year");
                break;
            default:
                break;
        }
        binding.webView.loadUrl("https://api.example/" + url + constellationEntity.getEnglishName());
    }

    /**
     * Both placeholders are filled in one format call; for typeFlag 3 the query ends with
     * BloodType=AB.
     */
    public void loadBloodTypePage() {
        String url = "Constellation/BloodTypeCode.html?ConstellationName=%s&BloodType=%s";
        switch (typeFlag) {
            case 0:
                url = String.format(url, constellationEntity.getEnglishName(), "A");
                break;
            case 1:
                url = String.format(url, constellationEntity.getEnglishName(), "B");
                break;
            case 2:
                url = String.format(url, constellationEntity.getEnglishName(), "O");
                break;
            case 3:
                url = String.format(url, constellationEntity.getEnglishName(), "AB");
                break;
            default:
                break;
        }
        binding.webView.loadUrl("https://api.example/" + url);
    }

    /**
     * Uses the same period mapping as loadAsterPage, but under the Zodiac path, with the zodiac's
     * pinyin as the name value.
     */
    public void loadZodiacPage() {
        String url = "Zodiac/%s.html?ZodiacName=";
        switch (typeFlag) {
            case 0:
                url = String.format(url, "today");
                break;
            case 1:
                url = String.format(url, "tomorrow");
                break;
            case 2:
                url = String.format(url, "this_week");
                break;
            case 3:
                url = String.format(url, "this_month");
                break;
            case 4:
                url = String.format(url, "this_year");
                break;
            default:
                break;
        }
        binding.webView.loadUrl("https://api.example/" + url + zodiacEntity.getPinyin());
    }

    public void setConstellationEntity(ConstellationEntity constellationEntity) {
        this.constellationEntity = constellationEntity;
    }

    public void setZodiacEntity(ZodiacEntity zodiacEntity) {
        this.zodiacEntity = zodiacEntity;
    }

    public WebView getWebView() {
        return binding.webView;
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pausing and resuming the WebView with the fragment stops the page's extra processing
        // while the fragment is paused.
        if (binding.webView != null) {
            binding.webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.webView != null) {
            binding.webView.onPause();
        }
    }

    @Override
    protected void releaseResources() {
        // Destroys the WebView, which must not be used afterwards.
        if (binding.webView != null) {
            binding.webView.destroy();
        }
    }

    @Override
    public void onJsAlert(WebView view, String url, String message, JsResult result) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // Runs for every load, including navigations inside the page, so the wheel reappears each
        // time.
        LogUtils.log(" load url : " + url);
        binding.progressWheel.progressWheel.setVisibility(View.VISIBLE);
        pageLoaded = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        binding.progressWheel.progressWheel.setVisibility(View.GONE);
        pageLoaded = true;
    }

    @Override
    public void onPageUpdate(WebView view, String url, boolean isReload) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xingzuo;
    }
}

package cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

/**
 * 描述: 图片上传结果; on result "suc" url is the uploaded picture.
 */
public class InsuranceUploadEntity extends BaseBean {

    /**
     * Check the result first, because url holds the picture only on success.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}

/*
 * Bundles references to related text and edit widgets, grouped under mailbox, company, other and
 * phone, so they can be handed around and later read or updated as one object. It holds live
 * AppCompat view objects rather than their text, so values must be read from the widgets when
 * needed. The bean keeps those widgets reachable for as long as the bean itself is referenced.
 * Every field starts null and is filled only through its own setter.
 */
package cn.garnetro.rongxie.rx99dai.entity.mindcard;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;

public class AddPhoneOrMailboxOrMoreViewBean {

    /** 邮箱 */
    private AppCompatTextView mTvMailboxType;
    /**
     * This edit field is stored separately from the text view above it, so setting one does not
     * set the other.
     */
    private AppCompatEditText mEtMailboxType;

    /** 公司 */
    private AppCompatTextView mTvCompanyType;
    /**
     * These four edit fields form the company group together with mTvCompanyType. Each is set and
     * read on its own, so any of them may still be null while the others are set.
     */
    private AppCompatEditText mEtCompanyName;
    private AppCompatEditText mEtCompanySection;
    private AppCompatEditText mEtCompanyPosition;
    private AppCompatEditText mEtCompanyAddress;

    /** 其它 */
    private AppCompatTextView mTvMoreType;
    /**
     * mTvMoreTypeName is a second text view in this group, distinct from mTvMoreType, and the
     * group's edit field is mEtMoreTypeValue.
     */
    private AppCompatTextView mTvMoreTypeName;
    private AppCompatEditText mEtMoreTypeValue;
    /**
     * The phone widgets come after the 其它 heading in the field list but are independent of the
     * more-type widgets.
     */
    private AppCompatTextView mTvPhoneType;
    private AppCompatEditText mEtPhoneType;

    /**
     * Every getter returns the stored reference as it is, which is null until the matching setter
     * has run.
     */
    public AppCompatTextView getTvMailboxType() {
        return mTvMailboxType;
    }

    public void setTvMailboxType(AppCompatTextView tvMailboxType) {
        mTvMailboxType = tvMailboxType;
    }

    public AppCompatEditText getEtMailboxType() {
        return mEtMailboxType;
    }

    public void setEtMailboxType(AppCompatEditText etMailboxType) {
        mEtMailboxType = etMailboxType;
    }

    public AppCompatTextView getTvCompanyType() {
        return mTvCompanyType;
    }

    public void setTvCompanyType(AppCompatTextView tvCompanyType) {
        mTvCompanyType = tvCompanyType;
    }

    public AppCompatEditText getEtCompanyName() {
        return mEtCompanyName;
    }

    public void setEtCompanyName(AppCompatEditText etCompanyName) {
        mEtCompanyName = etCompanyName;
    }

    public AppCompatEditText getEtCompanySection() {
        return mEtCompanySection;
    }

    public void setEtCompanySection(AppCompatEditText etCompanySection) {
        mEtCompanySection = etCompanySection;
    }

    public AppCompatEditText getEtCompanyPosition() {
        return mEtCompanyPosition;
    }

    public void setEtCompanyPosition(AppCompatEditText etCompanyPosition) {
        mEtCompanyPosition = etCompanyPosition;
    }

    public AppCompatEditText getEtCompanyAddress() {
        return mEtCompanyAddress;
    }

    public void setEtCompanyAddress(AppCompatEditText etCompanyAddress) {
        mEtCompanyAddress = etCompanyAddress;
    }

    public AppCompatTextView getTvMoreType() {
        return mTvMoreType;
    }

    public void setTvMoreType(AppCompatTextView tvMoreType) {
        mTvMoreType = tvMoreType;
    }

    public AppCompatTextView getTvMoreTypeName() {
        return mTvMoreTypeName;
    }

    public void setTvMoreTypeName(AppCompatTextView tvMoreTypeName) {
        mTvMoreTypeName = tvMoreTypeName;
    }

    public AppCompatEditText getEtMoreTypeValue() {
        return mEtMoreTypeValue;
    }

    public void setEtMoreTypeValue(AppCompatEditText etMoreTypeValue) {
        mEtMoreTypeValue = etMoreTypeValue;
    }

    public AppCompatTextView getTvPhoneType() {
        return mTvPhoneType;
    }

    public void setTvPhoneType(AppCompatTextView tvPhoneType) {
        mTvPhoneType = tvPhoneType;
    }

    public AppCompatEditText getEtPhoneType() {
        return mEtPhoneType;
    }

    public void setEtPhoneType(AppCompatEditText etPhoneType) {
        mEtPhoneType = etPhoneType;
    }
}

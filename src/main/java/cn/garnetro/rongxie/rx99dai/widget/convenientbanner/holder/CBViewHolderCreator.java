package cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder;

/**
 * Makes a new Holder for each banner page. The result must be a Holder.
 */
public interface CBViewHolderCreator<T> {

    /**
     * Called once for each page the pager builds.
     */
    T createHolder();
}
